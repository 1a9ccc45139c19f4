/*
 * Tests MainActivity's workout list under Robolectric: first-launch defaults, deletion in edit
 * mode, opening a row in the editor, field-by-field parsing of workouts.json, and the once-a-day
 * review request. Each test builds a fresh activity through start(), which finds the list among
 * the added fragments. Rows are reached by forcing a measure and layout of the RecyclerView. Saved
 * state is checked by reading workouts.json from the files directory and the activity's
 * preferences.
 */
package app.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenex.interval.MainActivity;

import java.io.File;
import java.nio.file.Files;

import core.PurchaseController;
import model.Workout;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class WorkoutListTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @Before
    public void home() {
        // Past the launch flow, which shows once a process: each test starts on the list
        PurchaseController.instance.showLaunchFlow = false;
    }

    private WorkoutListFragment start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkoutListFragment) return (WorkoutListFragment) fragment;
        }
        throw new AssertionError("the workout list is not shown");
    }

    /**
     * A RecyclerView creates holders during layout, so the list is measured and laid out at 1080
     * by 1920 before the lookup; the result is null for a position not laid out.
     */
    private WorkoutViewHolder row(WorkoutListFragment list, int position) {
        RecyclerView recycler = list.requireView().findViewById(R.id.activity_main_list);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        return (WorkoutViewHolder) recycler.findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the whole file as a JSON array and throws if it is missing, so the test expecting no
     * file checks existence directly.
     */
    private JSONArray saved() throws Exception {
        return new JSONArray(new String(Files.readAllBytes(new File(context.getFilesDir(), "workouts.json").toPath())));
    }

    @Test
    public void firstLaunchShowsAndSavesDefaults_editModeDeletes_rowOpensEditor() throws Exception {
        WorkoutListFragment list = start();
        // A first start with no flag adds three default workouts, writes all three to the file and
        // sets the flag that stops them being added again.
        assertEquals(3, list.workouts.size());
        assertEquals(3, saved().length());
        assertTrue(controller.get().getPreferences(Context.MODE_PRIVATE).getBoolean("default workouts added", false));
        WorkoutViewHolder first = row(list, 0);
        Workout shown = list.workouts.get(0);
        assertTrue(first.nameText.getText().toString().startsWith(shown.name + "/"));

        // The edit text switches the list to editing, where a row's edit view deletes that workout
        // from memory and from the file; every remaining id must differ from the deleted one.
        list.requireView().findViewById(R.id.activity_main_edit_text).performClick();
        assertTrue(list.editing);
        row(list, 0).editView.performClick();
        assertEquals(2, list.workouts.size());
        JSONArray left = saved();
        assertEquals(2, left.length());
        for (int i = 0; i < left.length(); i++) assertTrue(left.getJSONObject(i).getLong("id") != shown.id);

        // Back first leaves edit mode; a row click then opens the editor with that workout's id in
        // the serialized workout argument.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertFalse(list.editing);
        Workout opened = list.workouts.get(1);
        row(list, 1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Fragment editor = controller.get().getSupportFragmentManager().findFragmentByTag("create fragment tag");
        assertTrue(editor instanceof WorkoutEditFragment);
        assertEquals(opened.id, ((Workout) editor.requireArguments().getSerializable("workout")).id);
    }

    @Test
    public void savedFileIsReadBackFieldByField_badEntriesKeepDefaults() throws Exception {
        // The file holds a full entry, a bare number, and an entry whose work is a string: the
        // number is dropped, while the string work and the missing fields read as 0, so two
        // workouts load.
        Files.write(new File(context.getFilesDir(), "workouts.json").toPath(), ("[{\"id\":7,\"name\":\"Hills\",\"work\":40,"
                + "\"rest\":20,\"rounds\":6,\"sets\":3,\"rest between rounds\":50,\"warm up\":60,\"cool down\":90,"
                + "\"last edited\":5000}, 12, {\"name\":\"Broken\",\"work\":\"long\",\"last edited\":10}]").getBytes());
        WorkoutListFragment list = start();
        assertEquals(2, list.workouts.size());
        Workout hills = list.workouts.get(0);
        assertEquals(7, hills.id);
        assertEquals("40 20 6 3 50 60 90", hills.work + " " + hills.rest + " " + hills.rounds + " " + hills.sets + " "
                + hills.restBetweenRounds + " " + hills.warmUp + " " + hills.coolDown);
        Workout broken = list.workouts.get(1);
        assertEquals("Broken", broken.name);
        assertEquals(0, broken.work);
        assertEquals(0, broken.sets);
        // The row labels the sets field Rounds, so Hills with sets 3 shows Rounds 3.
        assertEquals("Rounds 3", row(list, 0).setsText.getText().toString());
    }

    @Test
    public void defaultsAreNotAddedTwice() throws Exception {
        // The flag is written to the MainActivity preferences before the start, so nothing loads
        // and no file is created.
        context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putBoolean("default workouts added", true).commit();
        WorkoutListFragment list = start();
        assertEquals(0, list.workouts.size());
        assertFalse(new File(context.getFilesDir(), "workouts.json").exists());
    }

    @Test
    public void reviewRequestFailsWithoutPlayStoreAndIsAskedAtMostOnceADay() {
        // With start_workout_clicked set, a start records pref_last_shown; after that time is
        // moved back by only a second, a second start must leave it unchanged.
        context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putBoolean("start_workout_clicked", true).commit();
        start();
        long shown = controller.get().getPreferences(Context.MODE_PRIVATE).getLong("pref_last_shown", 0);
        assertTrue(shown > 0);
        controller.get().getPreferences(Context.MODE_PRIVATE).edit().putLong("pref_last_shown", shown - 1000).commit();
        controller.pause().stop().destroy();
        start();
        assertEquals(shown - 1000, controller.get().getPreferences(Context.MODE_PRIVATE).getLong("pref_last_shown", 0));
    }
}
