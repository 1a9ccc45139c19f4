/*
 * Runs the workout timer fragment in a Robolectric MainActivity and checks its phase list, the
 * shown phase and time left, speech and controls as simulated time passes. Each test starts the
 * timer either directly, with a serialized Workout in the fragment arguments, or through the
 * editor's play button, then advances the main looper by exact milliseconds. Because the package
 * is instrumented, the timer's wall-clock reads follow that looper clock, so the seconds shown are
 * exact.
 */
package app.workout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import com.quarenex.interval.MainActivity;
import com.quarenex.interval.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import core.PurchaseController;
import model.Workout;
import speech.Speaker;

@RunWith(RobolectricTestRunner.class)
// Instrumented so the timer's System.currentTimeMillis follows Robolectric's clock.
@Config(instrumentedPackages = "app.workout")
public class TimerTest {
    private MainActivity activity;
    private WorkoutTimerFragment timer;

    @Before
    public void home() {
        // Past the launch flow, which shows once a process: each test starts on the list
        PurchaseController.instance.showLaunchFlow = false;
    }

    /** Opens the timer in MainActivity the way the editor's play button does. */
    private void start(Workout workout) {
        // A fresh activity per call, so a second start in one test replaces the timer field and
        // its phase state.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        timer = new WorkoutTimerFragment();
        Bundle args = new Bundle();
        args.putSerializable("workout", workout);
        timer.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.play_fragment_container, timer, "play fragment tag").commit();
        shadowOf(getMainLooper()).idle();
    }

    /** Warm-up 0-2, Work 2-5, Rest 5-7, Rest between rounds 7-8, Work 8-11, Rest 11-13. */
    private void startSmallWorkout() {
        // Read against the schedule above, the numbers give work 3 s, rest 2 s, one exercise, 2
        // rounds with 1 s between them, a 2 s warm-up and no cool-down.
        start(new Workout("Small", 3, 2, 1, 2, 1, 2, 0));
    }

    private void idle(int millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void click(int id) {
        timer.requireView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Compares the phase label and the m:ss time-left text exactly as displayed.
     */
    private void assertShows(String phase, String timeLeft) {
        assertEquals(phase, timer.phaseText.getText().toString());
        assertEquals(timeLeft, timer.timeText.getText().toString());
    }

    @Test
    public void runsThroughThePhasesToTheDoneScreen() {
        startSmallWorkout();
        // At 0 s the warm-up shows its full 2 s, and its name was spoken on entry.
        assertShows("Warm-up", "0:02");
        assertEquals("Warm-up", shadowOf(Speaker.instance.tts).getLastSpokenText());
        idle(2000);
        assertShows("Work", "0:03");
        assertEquals("Exercise 1 of 1 · Round 1 of 2", timer.progressText.getText().toString());
        assertEquals("Work", shadowOf(Speaker.instance.tts).getLastSpokenText());
        // From 2 s, 6 s more lands at 8 s, the start of the second round's work, again with its
        // full 3 s.
        idle(6000);
        assertShows("Work", "0:03");
        assertEquals("Exercise 1 of 1 · Round 2 of 2", timer.progressText.getText().toString());
        // Another 5 s reaches 13 s, the end of the last rest, which switches to the done screen
        // with the controls gone.
        idle(5000);
        assertShows("Workout complete", "0:00");
        assertEquals(View.GONE, timer.controls.getVisibility());

        // Muted, a new phase is shown but not spoken.
        startSmallWorkout();
        // Mute is clicked before the first phase change; the count of spoken texts taken after the
        // click must not grow across the change to Work.
        click(R.id.timerSoundButton);
        int spoken = shadowOf(Speaker.instance.tts).getSpokenTextList().size();
        idle(2000);
        assertShows("Work", "0:03");
        assertEquals(spoken, shadowOf(Speaker.instance.tts).getSpokenTextList().size());
    }

    @Test
    public void playFromTheEditorThenBackAsksBeforeReturningToTheList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.activity_main_start_button).performClick();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.workFieldView).findViewById(R.id.upButton).performClick();
        activity.findViewById(R.id.playButton).performClick();
        shadowOf(getMainLooper()).idle();
        timer = (WorkoutTimerFragment) activity.getSupportFragmentManager().findFragmentByTag("play fragment tag");
        // A trip to another app and back: the timer's callback still answers back first
        controller.pause().stop().restart().start().resume();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back shows the exit dialog instead of leaving; cancel keeps the timer, the close button
        // opens the same dialog, and confirm removes the timer and leaves the list in the main
        // container.
        assertTrue(timer.exitDialog.isShowing());
        timer.exitDialog.findViewById(R.id.exitCancelButton).performClick();
        assertFalse(timer.exitDialog.isShowing());
        assertTrue(timer.isAdded());
        click(R.id.timerCloseButton);
        timer.exitDialog.findViewById(R.id.exitConfirmButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(timer.isAdded());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_fragment_container)
                instanceof WorkoutListFragment);
    }

    @Test
    public void pauseKeepsTheElapsedTime() {
        startSmallWorkout();
        // At 3 s, 1 s into the 3 s work phase, pausing freezes 0:02 through ten seconds; resuming
        // keeps that count, so 2 s later work ends and the 2 s rest begins.
        idle(3000);
        click(R.id.timerPauseButton);
        idle(10000);
        assertShows("Work", "0:02");
        click(R.id.timerPauseButton);
        assertShows("Work", "0:02");
        idle(2000);
        assertShows("Rest", "0:02");
    }

    @Test
    public void previousAndNextAtTheFirstAndLastPhase() {
        startSmallWorkout();
        idle(1000);
        // One second into the warm-up, previous stays on the first phase and shows its full 2 s
        // again.
        click(R.id.timerPreviousButton);
        assertShows("Warm-up", "0:02");
        click(R.id.timerNextButton);
        assertShows("Work", "0:03");
        // Four nexts from the first Work pass rest, rest between rounds and the second Work to the
        // last Rest; previous goes back one phase, and two nexts pass the end to the done screen.
        for (int i = 0; i < 4; i++) click(R.id.timerNextButton);
        assertShows("Rest", "0:02");
        click(R.id.timerPreviousButton);
        assertShows("Work", "0:03");
        click(R.id.timerNextButton);
        click(R.id.timerNextButton);
        assertShows("Workout complete", "0:00");
    }

    @Test
    public void zeroRestAndOneSetLeaveOutTheRests() {
        // With rest 0 and one round, only the two work phases and the cool-down remain, and the 10
        // s rest between rounds is left out; each time is the phase's end in seconds (5, 10, 13),
        // and the last equals the total duration.
        Workout workout = new Workout("One set", 5, 0, 2, 1, 10, 0, 3);
        start(workout);
        assertEquals("[StateDetails{time=5, name='Work', currentExercise=0, currentSet=0}, "
                + "StateDetails{time=10, name='Work', currentExercise=1, currentSet=0}, "
                + "StateDetails{time=13, name='Cool-down', currentExercise=1, currentSet=0}]", timer.phases.toString());
        assertEquals(workout.getTotalDuration(), timer.phases.get(2).timeSeconds);
    }
}
