/*
 * Drives the workout editor in a Robolectric MainActivity the way a user would: it opens the
 * editor from the list's start button, changes fields through their up and down buttons and raw
 * touch events, then saves or backs out. It then checks the saved workouts file and the window's
 * text. Each test starts with a null activity, so the first openEditor call builds it and later
 * calls reuse it. The main looper is advanced by fixed simulated time so posted work and fragment
 * transactions finish before each check.
 */
package app.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarenex.interval.FieldView;
import com.quarenex.interval.MainActivity;
import com.quarenex.interval.R;

import core.PurchaseController;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void home() {
        // Past the launch flow, which shows once a process: each test starts on the list
        PurchaseController.instance.showLaunchFlow = false;
    }

    /**
     * Runs the main looper's tasks due within ms of simulated time and advances its clock, so
     * delayed work such as long-press repeats and fragment transitions happens without real
     * waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the editor for a new workout from the list's start button, as a user does. */
    private WorkoutEditFragment openEditor() {
        // Only the first call in a test builds the activity; later calls click start again on the
        // same activity, which lets one test save two workouts in one process.
        if (activity == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
            idle(1000);
        }
        activity.findViewById(R.id.activity_main_start_button).performClick();
        idle(1000);
        // The editor is looked up by the tag that the start button's transaction uses; a null here
        // means the click did not add it.
        WorkoutEditFragment editor = (WorkoutEditFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("create fragment tag");
        assertNotNull(editor);
        return editor;
    }

    /**
     * Reads the saved workouts through WorkoutUtils and returns the first entry whose name
     * matches, or null when none does, so absence can be asserted.
     */
    private JSONObject saved(String name) {
        JSONArray array = WorkoutUtils.getWorkoutsFromFile(activity);
        for (int i = 0; i < array.length(); i++) {
            if (name.equals(array.optJSONObject(i).optString("name"))) return array.optJSONObject(i);
        }
        return null;
    }

    /**
     * Walks the view tree depth-first for a TextView whose text contains the string, so a row
     * still counts when its text holds more than the name.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Sends one touch event at point (1, 1) with the current uptime as both down and event time; a
     * DOWN stays a held press until the matching UP is sent.
     */
    private static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void editedWorkoutIsSavedAndListed() throws Exception {
        WorkoutEditFragment editor = openEditor();
        // Two up clicks on the work field; the save below is expected to store a work value of 2.
        View up = editor.workField.findViewById(R.id.upButton);
        up.performClick();
        up.performClick();
        editor.nameInput.setText("Legs");
        // One up click on the repeats field, which the save is expected to store as sets equal to
        // 2.
        editor.repeatsField.findViewById(R.id.upButton).performClick();
        // the total shown is the one the timer runs: 2 rounds of one 2 s exercise
        assertEquals(util.TimeFormat.formatDuration(4), editor.summaryText.getText().toString());
        editor.saveView.performClick();
        idle(1000);

        JSONObject legs = saved("Legs");
        assertEquals(2, legs.getInt("work"));
        assertEquals(2, legs.getInt("sets"));
        // Saving removes the editor, and the list then shows the new name somewhere in the window.
        assertFalse(editor.isAdded());
        assertTrue(shows(activity.getWindow().getDecorView(), "Legs"));
    }

    @Test
    public void fieldClampsAndLongPressRepeatsUntilRelease() {
        WorkoutEditFragment editor = openEditor();
        FieldView rounds = editor.roundsField;
        // Out-of-range values are clamped rather than rejected: 150 becomes the rounds maximum 99,
        // a down click at 1 stays at 1, and the work field caps 7000 at 6000.
        rounds.setValue(150);
        assertEquals(99, rounds.getValue());
        rounds.setValue(1);
        rounds.findViewById(R.id.downButton).performClick();
        assertEquals(1, rounds.getValue());
        editor.workField.setValue(7000);
        assertEquals(6000, editor.workField.getValue());

        View up = rounds.findViewById(R.id.upButton);
        // A held press repeats the increment: after one simulated second the value must be past 3,
        // and once released it must not move during another second.
        touch(up, MotionEvent.ACTION_DOWN);
        idle(1000);
        int held = rounds.getValue();
        assertTrue(held > 3);
        touch(up, MotionEvent.ACTION_UP);
        idle(1000);
        assertEquals(held, rounds.getValue());
        // Changes made only through the field buttons still set the editor's dirty flag.
        assertTrue(editor.dirty);
    }

    @Test
    public void emptyNamesGetTheNextDefaultNumber() {
        // Two saves with no name typed; each takes the next number in the default name format, so
        // names 1 and 2 are both found.
        for (int i = 0; i < 2; i++) {
            WorkoutEditFragment editor = openEditor();
            editor.restField.findViewById(R.id.upButton).performClick();
            editor.saveView.performClick();
            idle(1000);
        }
        assertNotNull(saved(activity.getString(R.string.default_workout_name, 1)));
        assertNotNull(saved(activity.getString(R.string.default_workout_name, 2)));
    }

    @Test
    public void backWithChangesAsksAndEachButtonDoesWhatItSays() {
        WorkoutEditFragment editor = openEditor();
        // With no edits, back closes the editor directly and no dialog is created.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(1000);
        assertFalse(editor.isAdded()); // nothing changed: no question
        assertNull(ShadowDialog.getLatestDialog());

        editor = openEditor();
        editor.nameInput.setText("Dropped");
        // A trip to another app and back: the editor's callback still answers back first
        controller.pause().stop().restart().start().resume();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && editor.isAdded());
        dialog.findViewById(R.id.keepEditingButton).performClick();
        idle(1000);
        // Keep editing stays on the editor with the edits
        assertTrue(!dialog.isShowing() && editor.isAdded());
        assertEquals("Dropped", editor.nameInput.getText().toString());

        // A second back shows the same dialog again; discard removes the editor without writing
        // the workout, so no entry named Dropped exists.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(1000);
        dialog.findViewById(R.id.discardButton).performClick();
        idle(1000);
        assertFalse(editor.isAdded());
        assertNull(saved("Dropped"));
    }
}
