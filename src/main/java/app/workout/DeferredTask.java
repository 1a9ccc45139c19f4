/*
 * One Runnable type that carries a target object and a kind number; run() casts the target to the
 * type that kind expects and does one short piece of deferred work on it. Kind 0 saves the edited
 * workout and swaps in the timer screen, and kind 1 is one timer tick. The other kinds refresh
 * views or end icons, settle a side sheet, flush a queue of strings into SharedPreferences,
 * complete or fail pending requests, or forward the target to a single static call on its own
 * class. Each case returns after its work, and a target that does not match its kind throws
 * ClassCastException.
 */
package app.workout;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.customview.widget.ViewDragHelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarenex.interval.R;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.A2_2;
import com.inmobi.media.C1;
import com.inmobi.media.G0_2;
import com.inmobi.media.N_2;
import com.inmobi.media.P_2;
import com.inmobi.media.R3_2;
import com.inmobi.media.R9;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import model.Workout;
import backnav.DeferredAction;
import backnav.LaunchTask;
import callbacks.ResultCallback;
import endicon.ClearTextDelegate;
import endicon.DropdownDelegate;
import errors.LaunchError;
import messaging.BindRequest;
import messaging.PrefsQueue;
import messaging.SwitchTask;
import picker.PickerRequest;
import selector.SelectorRequest;
import sheet.SettleTracker;
import work.Scheduler;

/** Runnable whose work is picked by its kind. */
public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 8 and 10 to 28 have their own cases, and every
     * other value falls to the default.
     */
    public final int kind;
    /**
     * Cast inside run() to the type the kind needs; it is not checked beforehand.
     */
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Fields are read first so the save and the timer both get the values currently on
                // screen; saveWorkout still writes nothing when the fragment is not dirty.
                WorkoutEditFragment owner = (WorkoutEditFragment) target;
                WorkoutUtils.logEvent("START_WORKOUT", null);
                owner.readFieldsIntoWorkout();
                owner.saveWorkout();
                SharedPreferences prefs = owner.requireActivity().getPreferences(Context.MODE_PRIVATE);
                // apply() stores the flag asynchronously, so the transaction below does not wait
                // for disk.
                prefs.edit().putBoolean("start_workout_clicked", true).apply();
                Log.d("ReviewUtils", "updatePrefsThatButtonClicked: ");

                FragmentManager fragmentManager = owner.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The four animations are enter, exit, pop-enter and pop-exit, with the same slide
                // pair used in both directions.
                fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                Workout workout = owner.workout;
                Fragment fragment = new WorkoutTimerFragment();
                Bundle args = new Bundle();
                // The timer reads the workout back under this same "workout" key.
                args.putSerializable("workout", workout);
                fragment.setArguments(args);
                fragmentTransaction.replace(R.id.play_fragment_container, fragment, "play fragment tag");
                fragmentTransaction.commit();
                return;
            case 1:
                WorkoutTimerFragment timer = (WorkoutTimerFragment) target;
                // A tick that runs after the fragment has detached finds no context and stops here
                // without rescheduling, which ends the tick loop.
                if (timer.getContext() == null) return;
                // A zero startTime marks the first tick, so the clock starts counting from now.
                if (timer.startTime == 0) {
                    timer.startTime = System.currentTimeMillis();
                }
                timer.timePast = System.currentTimeMillis() - timer.startTime;
                // The last phase's timeSeconds serves as the workout's end offset, so the list
                // must hold at least one phase. Example: the last phase ends at 300 s and 300 400
                // ms have passed; toSeconds gives 300, so the done screen is shown and no further
                // tick is scheduled.
                if (TimeUnit.MILLISECONDS.toSeconds(timer.timePast) >= timer.phases.get(timer.phases.size() - 1).timeSeconds) {
                    timer.showDoneScreen();
                    return;
                } else {
                    timer.updatePhaseDisplay(timer.timePast);
                    timer.scheduleTick(true);
                    return;
                }
            case 2:
                final View view = (View) target;
                InputMethodManager im = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                // SHOW_IMPLICIT makes this an implicit request, which the system may decline.
                im.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 3:
                SettleTracker tracker = (SettleTracker) target;
                // Cleared first so that a later settle request can post a new task while this one
                // runs.
                tracker.pending = false;
                SideSheetBehavior<?> behavior = tracker.behavior;
                ViewDragHelper dragHelper = behavior.i;
                // While the drag helper still reports movement, settling is started again toward
                // the same target state, so this task keeps repeating until the motion ends.
                if(dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.settle(tracker.targetState);
                } else if(behavior.h == 2) { behavior.r(tracker.targetState);
                }

                return;
            case 4:
                PrefsQueue queue = (PrefsQueue) target;
                // Locking on the queue keeps other threads from changing it while it is being
                // joined.
                synchronized (queue.queue){
                    SharedPreferences.Editor editor = queue.prefs.edit();
                    String key = queue.key;

                    StringBuilder sb = new StringBuilder();
                    Iterator<String> it = queue.queue.iterator();
                    // Each entry is followed by the separator, including the last one. Example:
                    // entries "a" and "b" with separator "," are stored as "a,b,"; an empty queue
                    // stores the empty string.
                    while (it.hasNext()) {
                        sb.append(it.next());
                        sb.append(queue.separator);
                    }
                    // commit() writes synchronously on the current thread, unlike apply().
                    editor.putString(key, sb.toString()).commit();
                }
                return;
            case 5:
                BindRequest request = (BindRequest) target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                // After logging the timeout, the request is finished by giving its task a null
                // result.
                request.task.trySetResult(null);
                return;
            case 6:
                ClearTextDelegate clearText = (ClearTextDelegate) target;
                clearText.animateIcon(true);
                return;
            case 7:
                DropdownDelegate dropdown = (DropdownDelegate) target;
                // The icon's checked state and the popupShown flag both follow whether the
                // dropdown popup is open at the moment this runs.
                boolean isPopupShowing = dropdown.autoCompleteView.isPopupShowing();
                dropdown.setIconChecked(isPopupShowing);
                dropdown.popupShown = isPopupShowing;
                return;
            case 8:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                textInputLayout.d.requestLayout();
                return;
            // Kind 9 was ProcessLifecycleOwner's delayed pause/stop; the served lifecycle-process
            // runs it itself and keeps its counters private.
            case 10:
                ((com.google.android.material.timepicker.e_2) target).l();
                return;
            case 11:
                com.vungle.ads.n_2.b((com.vungle.ads.internal.executor.e_2) target);
                return;
            case 12:
                com.vungle.ads.s_2.b((com.vungle.ads.s_2) target);
                return;
            case 13:
                com.vungle.ads.internal.load.c_2.a((com.vungle.ads.internal.load.c_2) target);
                return;
            case 14:
                com.vungle.ads.internal.util.a_2.a((com.vungle.ads.internal.util.a_2) target);
                return;
            case 15:
                DeferredAction deferred = (DeferredAction) target;
                Runnable runnable = deferred.action;
                // The action runs once and is then cleared, so running this task again does
                // nothing; if the action throws, it stays set.
                if (runnable != null) {
                    runnable.run();
                    deferred.action = null;
                    return;
                }
                return;
            case 16:
                LaunchTask.execute((LaunchTask) target);
                return;
            case 17:
                ((ResultCallback) target).onResult(null);
                return;
            case 18:
                ResultCallback selectorCallback = ((SelectorRequest) target).getCallback();
                // Error code 4 travels with the launch-failure message; kind 19 sends the same
                // pair to a picker request's callback.
                LaunchError error = new LaunchError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 4);
                selectorCallback.onError(error);
                return;
            case 19:
                ResultCallback pickerCallback = ((PickerRequest) target).getCallback();
                LaunchError pickerError = new LaunchError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 4);
                pickerCallback.onError(pickerError);
                return;
            case 20:
                Scheduler scheduler = (Scheduler) target;
                SwitchTask task = new SwitchTask(scheduler, 21);
                // Hands the work to the scheduler's executor as a SwitchTask of kind 21 instead of
                // doing it on this thread.
                scheduler.executor.execute(task);
                return;
            case 21:
                InMobiAudio.a((InMobiAudio) target);
                return;
            case 22:
                A2_2.a((A2_2) target);
                return;
            case 23:
                C1.a((C1) target);
                return;
            case 24:
                G0_2.a((G0_2) target);
                return;
            case 25:
                N_2.a((N_2) target);
                return;
            case 26:
                P_2.b((com.inmobi.media.d_2) target);
                return;
            case 27:
                P_2.a((Function0) (com.inmobi.media.c_2) target);
                return;
            case 28:
                R3_2.a((R3_2) target);
                return;
            default:
                // Any kind without its own case, including 9, negative numbers and numbers above
                // 28, lands here and needs an R9 target.
                R9.a((R9) target);
                return;
        }
    }
}
