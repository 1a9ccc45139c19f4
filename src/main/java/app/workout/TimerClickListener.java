/*
 * Handles the timer screen's buttons, one instance per kind: mute, previous, pause or resume,
 * skip, exit, exit confirmation and exit cancel. The timer's position is kept as startTime, a
 * wall-clock origin, and timePast, the elapsed milliseconds. Moving between steps therefore shifts
 * startTime and lets the next tick recompute from it. While paused no tick runs, so each move also
 * stores savedTimePast and redraws once.
 */
package app.workout;

import android.view.View;

import com.quarenex.interval.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class TimerClickListener implements View.OnClickListener {
    public final int kind;
    public final WorkoutTimerFragment owner;

    public TimerClickListener(WorkoutTimerFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick( View v) {
        switch (kind) {
            case 0:
                owner.muted = !owner.muted;
                owner.pausePlayback();
                owner.soundButton.setImageResource(owner.muted ? R.drawable.ic_volume_off_fill : R.drawable.ic_volume_on_fill);
                return;
            case 1:
                this.owner.pausePlayback();
                this.owner.handler.removeCallbacks(this.owner.tickRunnable);
                int index = this.owner.currentIndex;
                if (index >= 0) {
                    // At the first two steps, previous restarts the workout from zero.
                    if (index <= 1) {
                        this.owner.startTime = System.currentTimeMillis();
                        this.owner.timePast = 0;
                    } else {
                        ExerciseStep prevStep = this.owner.phases.get(this.owner.currentIndex - 1);
                        // Moves back to the start of the step before the current one. Example:
                        // currentIndex 3 and phases[2].startSeconds 60 give timePast 60 000 ms and
                        // a startTime 60 s in the past.
                        this.owner.startTime = System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(prevStep.startSeconds);
                        this.owner.timePast = TimeUnit.SECONDS.toMillis(prevStep.startSeconds);
                    }
                    if (!this.owner.paused) {
                        this.owner.scheduleTick(false);
                        return;
                    } else {
                        // Saved so that resuming continues from the new position rather than from
                        // where the pause began.
                        this.owner.savedTimePast = this.owner.timePast;
                        this.owner.updatePhaseDisplay(this.owner.timePast);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                owner.pausePlayback();
                owner.paused = !owner.paused;
                if (owner.paused) {
                    owner.savedTimePast = owner.timePast;
                    owner.handler.removeCallbacks(owner.tickRunnable);
                } else {
                    // Shifts the origin so elapsed time resumes where it stopped. Example: paused
                    // with 42 000 ms saved; on resume startTime is set 42 s before now, and the
                    // next tick measures 42 s.
                    owner.startTime = System.currentTimeMillis() - owner.savedTimePast;
                    owner.scheduleTick(false);
                }
                owner.pauseButton.setImageResource(owner.paused ? R.drawable.ic_play_white : R.drawable.ic_pause_white);
                return;
            case 3:
                owner.pausePlayback();
                owner.handler.removeCallbacks(owner.tickRunnable);
                int nextIndex = owner.currentIndex + 1;
                ArrayList<ExerciseStep> phases = owner.phases;
                // Skipping past the last step ends the workout.
                if (nextIndex >= phases.size()) {
                    owner.showDoneScreen();
                    return;
                }
                ExerciseStep currentStep = phases.get(owner.currentIndex);
                // Jumps to the end offset of the current step. Example: a step ending at 90 s sets
                // timePast to 90 000 ms, so the next tick counts on from 90 s.
                owner.startTime = System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(currentStep.timeSeconds);
                long elapsedTime = TimeUnit.SECONDS.toMillis(currentStep.timeSeconds);
                owner.timePast = elapsedTime;
                if (!owner.paused) {
                    owner.scheduleTick(false);
                    return;
                } else {
                    owner.savedTimePast = elapsedTime;
                    owner.updatePhaseDisplay(elapsedTime);
                    return;
                }
            case 4:
                this.owner.showExitDialog();
                return;
            case 5:
                owner.exitDialog.dismiss();
                owner.pausePlayback();
                // Disabled first so the dispatched back press is not caught again by that callback
                // and goes on to the next handler.
                owner.backPressedCallback.setEnabled(false);
                owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                this.owner.exitDialog.dismiss();
                return;
        }
    }
}
