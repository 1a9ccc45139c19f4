package app.workout;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenex.interval.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import model.Workout;
import speech.Speaker;
import util.TimeFormat;

/**
 * Runs a workout: counts through its phases, showing and speaking each one.
 *
 * Elapsed time is the wall clock minus startTime; pausing and the step buttons move startTime.
 */
public class WorkoutTimerFragment extends Fragment {

    public Workout workout;
    public final ArrayList<ExerciseStep> phases = new ArrayList<>();

    /** Zero until the first tick starts the clock. */
    public long startTime;
    public long timePast;
    /** Elapsed time kept while paused. */
    public long savedTimePast;
    /** Phase shown; -1 before the first tick. */
    public int currentIndex = -1;
    public boolean paused;
    public boolean muted;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tickRunnable = new DeferredTask(this, 1);

    public TextView phaseText, timeText, progressText;
    public View controls;
    public ImageView soundButton;
    /** The pause/resume button. */
    public ImageView pauseButton;
    public Dialog exitDialog;
    public WorkoutBackCallback backPressedCallback;

    /**
     * Warm-up, then per set each exercise's work and rest, a rest between rounds after every set
     * but the last, then cool-down; zero-length phases are left out.
     */
    public final void buildPhases() {
        phases.clear();
        addPhase(R.string.timer_warm_up, workout.warmUp, 0, 0);
        for (int set = 0; set < workout.sets; set++) {
            for (int exercise = 0; exercise < workout.rounds; exercise++) {
                addPhase(R.string.timer_work, workout.work, exercise, set);
                addPhase(R.string.timer_rest, workout.rest, exercise, set);
            }
            if (set < workout.sets - 1) {
                addPhase(R.string.timer_round_rest, workout.restBetweenRounds, Math.max(workout.rounds - 1, 0), set);
            }
        }
        addPhase(R.string.timer_cool_down, workout.coolDown, Math.max(workout.rounds - 1, 0), Math.max(workout.sets - 1, 0));
    }

    private void addPhase(int name, int seconds, int exercise, int set) {
        if (seconds <= 0) return;
        int start = phases.isEmpty() ? 0 : phases.get(phases.size() - 1).timeSeconds;
        phases.add(new ExerciseStep(getString(name), start, start + seconds, exercise, set));
    }

    /** Runs the tick now, or at the next whole second of elapsed time when delayed. */
    public final void scheduleTick(boolean delayed) {
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, delayed ? 1000 - timePast % 1000 : 0);
    }

    /** Shows the phase the elapsed time falls in; a new phase's name is spoken unless muted. */
    public final void updatePhaseDisplay(long elapsed) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(elapsed);
        int index = 0;
        while (index < phases.size() - 1 && seconds >= phases.get(index).timeSeconds) {
            index++;
        }
        ExerciseStep step = phases.get(index);
        if (index != currentIndex) {
            currentIndex = index;
            if (!muted) {
                Speaker.instance.speak(step.name);
            }
        }
        phaseText.setText(step.name);
        timeText.setText(TimeFormat.formatDuration((int) (step.timeSeconds - seconds)));
        progressText.setText(getString(R.string.timer_progress, step.exerciseIndex + 1, workout.rounds, step.setIndex + 1, workout.sets));
    }

    /** Stops the phase name being spoken. */
    public final void pausePlayback() {
        Speaker.instance.stop();
    }

    public final void showExitDialog() {
        // Built once and reused; confirm is click kind 5, cancel kind 6.
        if (exitDialog == null) {
            exitDialog = new Dialog(requireContext());
            exitDialog.setContentView(R.layout.dialog_exit_timer);
            exitDialog.findViewById(R.id.exitConfirmButton).setOnClickListener(new TimerClickListener(this, 5));
            exitDialog.findViewById(R.id.exitCancelButton).setOnClickListener(new TimerClickListener(this, 6));
        }
        exitDialog.show();
    }

    /** Stops the clock and leaves only the close button. */
    public final void showDoneScreen() {
        handler.removeCallbacks(tickRunnable);
        phaseText.setText(R.string.timer_done);
        timeText.setText(TimeFormat.formatDuration(0));
        progressText.setText(null);
        controls.setVisibility(View.GONE);
        if (!muted) {
            Speaker.instance.speak(getString(R.string.timer_done));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //noinspection deprecation
        workout = (Workout) requireArguments().getSerializable("workout");
        buildPhases();
        backPressedCallback = new WorkoutBackCallback(this, 1);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_timer, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phaseText = view.findViewById(R.id.timerPhaseText);
        timeText = view.findViewById(R.id.timerTimeText);
        progressText = view.findViewById(R.id.timerProgressText);
        controls = view.findViewById(R.id.timerControls);
        soundButton = view.findViewById(R.id.timerSoundButton);
        pauseButton = view.findViewById(R.id.timerPauseButton);
        soundButton.setOnClickListener(new TimerClickListener(this, 0));
        view.findViewById(R.id.timerPreviousButton).setOnClickListener(new TimerClickListener(this, 1));
        pauseButton.setOnClickListener(new TimerClickListener(this, 2));
        view.findViewById(R.id.timerNextButton).setOnClickListener(new TimerClickListener(this, 3));
        view.findViewById(R.id.timerCloseButton).setOnClickListener(new TimerClickListener(this, 4));
        // An empty workout has nothing to count.
        if (phases.isEmpty()) {
            showDoneScreen();
        } else {
            scheduleTick(false);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(tickRunnable);
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }
}
