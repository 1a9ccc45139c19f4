/*
 * Edit screen for one workout, which is passed in under the "workout" argument. onViewCreated
 * copies the workout's values into the name field and seven number fields, and
 * readFieldsIntoWorkout copies them back before each summary update or save. The dirty flag links
 * the listeners: edits set it, a successful save clears it, and the back callback and back button
 * use it to choose between leaving and showing the discard dialog. Starting a workout goes through
 * the click listener and DeferredTask, which save and then swap in the timer screen.
 */
package app.workout;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.quarenex.interval.FieldView;
import com.quarenex.interval.R;

import model.Workout;
import ui.FieldCallbacksProvider;
import ui.TextStyler;
import util.TimeFormat;

/**
 * Fragment to edit the settings of a workout.
 *
 * Contains convenience methods to bind the final settings into the workout
 */
public class WorkoutEditFragment extends Fragment implements FieldCallbacksProvider {

    // The workout represented by this screen
    public Workout workout;

    // View mapping
    public FieldView
            intervalField, prepField, roundsField, workField, restField, cooldownField,
            repeatsField;
    /**
     * Save button, enabled by any edit.
     */
    public TextView saveView;
    // Summary text for the workout
    public TextView summaryText;
    public EditText nameInput;

    /**
     * Set by any field or name change and cleared by a save; saveWorkout writes nothing while it
     * is false.
     */
    public boolean dirty;
    public WorkoutBackCallback backCallback;
    /**
     * Background the name field had when it was inflated, kept so focus changes can restore it.
     */
    public Drawable defaultBackground;
    /**
     * Discard dialog, built on first use by showDiscardDialog and kept for later back presses.
     */
    public Dialog dialog;

    /** Updates view text to reflect recent settings changes  */
    public final void updateSummary() {
        saveView.setEnabled(true);
        // Fields are read into the workout first so getTotalDuration reflects the values on
        // screen.
        readFieldsIntoWorkout();
        summaryText.setText(TimeFormat.formatDuration(workout.getTotalDuration()));
        TextStyler.applyTitleStyle(summaryText);
        // Set after the summary is refreshed; only a successful save clears it again.
        dirty = true;
    }

    /** Updates the workout with final values of user-specified settings. */
    public final void readFieldsIntoWorkout() {
        // Trimmed, so a name made only of spaces becomes empty and gets a default name on save.
        workout.name = nameInput.getText().toString().trim();
        workout.restBetweenRounds = intervalField.getValue();
        workout.warmUp = prepField.getValue();
        workout.rounds = roundsField.getValue();
        workout.work = workField.getValue();
        workout.rest = restField.getValue();
        workout.coolDown = cooldownField.getValue();
        workout.sets = repeatsField.getValue();
    }

    public final void saveWorkout() {
        // An unchanged workout is not written and keeps its lastEdited.
        if (!dirty) return;

        workout.lastEdited = System.currentTimeMillis();
        // Example: an empty name with the stored counter at 3 gets the default name formatted with
        // 3, and the counter moves to 4.
        if (workout.name == null || workout.name.isEmpty()) {
            workout.name = getDefaultWorkoutName();
        }
        // Returns whether the write succeeded.
        boolean diditsave = WorkoutUtils.saveWorkout(requireContext(), workout);
        // Saved changes are no longer pending, so leaving the timer after Play asks nothing.
        dirty = !diditsave;

        // A failed write keeps dirty set, so back still offers the discard dialog.
        if (!diditsave) {
            Toast.makeText(requireContext(), "Couldn't save workout", Toast.LENGTH_LONG).show();
        }
    }

     /**
      * Each call takes the next number from a counter kept in the activity's preferences, starting
      * at 1 when none is stored; the number is used up even if the save that follows fails.
      */
     String getDefaultWorkoutName() {
        SharedPreferences prefs = requireActivity().getPreferences(Context.MODE_PRIVATE);
        final String defaultNumberKey = "pref_key_default_name_number";
        int newNumber = prefs.getInt(defaultNumberKey, 1);
        String newName = String.format(getString( R.string.default_workout_name), newNumber);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(defaultNumberKey, newNumber + 1);
        // apply() writes asynchronously, while the in-memory preferences already hold the new
        // value for the next call.
        edit.apply();

        return newName;
    }

    public final void showDiscardDialog() {
        // The dialog is built once and reused: discard leaves unsaved (click listener kind 3), keep
        // editing only closes the dialog.
        if (dialog == null) {
            dialog = new Dialog(requireContext());
            dialog.setContentView(R.layout.dialog_discard);
            dialog.findViewById(R.id.discardButton).setOnClickListener(new WorkoutClickListener(this, 3));
            dialog.findViewById(R.id.keepEditingButton).setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }
    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WorkoutUtils.logEvent("SHOW_EDIT_SCREEN", null);
        // Without arguments workout stays null and onViewCreated then fails when it reads the
        // name, so callers must pass one.
        if (getArguments() != null) {
            // The class-typed getSerializable exists only from API 33, which is why the lookup is
            // split.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                workout = (Workout) CompatUtils.getWorkout(getArguments());
            } else {
                //noinspection deprecation
                workout = (Workout) getArguments().getSerializable("workout");
            }
        }
        backCallback = new WorkoutBackCallback(this, 0);
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed once it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workout, container, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard when the screen pauses; nameInput is bound in onViewCreated, which
        // runs before any pause.
        imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
    }

    @Override
    public final void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Find fields
        saveView = view.findViewById(R.id.saveButton);
        ImageView backView = view.findViewById(R.id.backView);

        nameInput = view.findViewById(R.id.nameInput);
        // Captured before any background change below, so it holds the inflated default.
        defaultBackground = nameInput.getBackground();
        intervalField = view.findViewById(R.id.intervalFieldView);
        prepField = view.findViewById(R.id.prepFieldView);
        roundsField = view.findViewById(R.id.roundsFieldView);
        workField = view.findViewById(R.id.workFieldView);
        restField = view.findViewById(R.id.restFieldView);
        cooldownField = view.findViewById(R.id.cooldownFieldView);
        repeatsField = view.findViewById(R.id.repeatsFieldView);
        summaryText = view.findViewById(R.id.workoutSummaryTextView);

        intervalField.setCallbacksProvider(this);
        prepField.setCallbacksProvider(this);
        roundsField.setCallbacksProvider(this);
        workField.setCallbacksProvider(this);
        restField.setCallbacksProvider(this);
        cooldownField.setCallbacksProvider(this);
        repeatsField.setCallbacksProvider(this);
        Button startButton = view.findViewById(R.id.playButton);

        Resources resources = getResources();
        Drawable icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_play_fill_rounded, null);

        if (icon != null) {
            // Compound drawables need explicit bounds; the intrinsic size keeps the icon at its
            // natural size.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            startButton.setCompoundDrawables(icon, null, null, null);
        }

        startButton.setText(R.string.btn_play_now);
        startButton.setOnClickListener(new WorkoutClickListener(this, 4));
        FrameLayout bottomPlateView = view.findViewById(R.id.bottomPlate);
        // Measures the bottom plate at the container's exact width with unbounded height to learn
        // how tall it will be before layout.
        bottomPlateView.measure(
                View.MeasureSpec.makeMeasureSpec(requireActivity().findViewById(R.id.play_fragment_container).getWidth(),
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED);
        int bottomHeight = bottomPlateView.getMeasuredHeight();

        LinearLayout form = view.findViewById(R.id.workoutScroll);
        // Bottom padding equal to that height lets the last form rows scroll clear of the plate.
        form.setPadding(0, 0, 0, bottomHeight);
        // Set button handlers
        saveView.setOnClickListener(new WorkoutClickListener(this, 0));
        backView.setOnClickListener(new WorkoutClickListener(this, 1));
        nameInput.setText(workout.name);
        // A loaded name gets the filled background at once, matching what the focus listener shows
        // for a filled field without focus.
        if (!nameInput.getText().toString().isEmpty()) {
            nameInput.setBackgroundResource(R.drawable.field_background_filled_small);
        }
        intervalField.setValue(workout.restBetweenRounds);
        prepField.setValue(workout.warmUp);
        roundsField.setValue(workout.rounds);
        workField.setValue(workout.work);
        restField.setValue(workout.rest);
        cooldownField.setValue(workout.coolDown);
        repeatsField.setValue(workout.sets);

        // Set listeners
        nameInput.setOnEditorActionListener(new EditorActionListener(this));
        nameInput.setOnFocusChangeListener(new FocusChangeListener(this, 0));

        // Added after setText so that loading the saved name does not mark the screen dirty.
        nameInput.addTextChangedListener(new WorkoutTextWatcher(this));
        // Update view text to reflect loaded settings
        summaryText.setText(TimeFormat.formatDuration(workout.getTotalDuration()));
        TextStyler.applyTitleStyle(summaryText);
    }
}
