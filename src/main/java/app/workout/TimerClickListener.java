package app.workout;

import android.view.View;

import com.quarenex.interval.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * kind 0 toggles mute, 1 steps back, 2 pauses or resumes, 3 skips ahead, 4 opens the exit dialog,
 * 5 confirms exit, any other closes it.
 */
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
                WorkoutTimerFragment owner = this.owner;
                owner.muted = !owner.muted;
                owner.pausePlayback();
                owner.soundButton.setImageResource(owner.muted ? R.drawable.ic_volume_off_fill : R.drawable.ic_volume_on_fill);
                return;
            case 1:
                this.owner.pausePlayback();
                // The pending tick is removed so the old schedule cannot overwrite the new
                // position.
                this.owner.handler.removeCallbacks(this.owner.tickRunnable);
                int i = this.owner.currentIndex;
                if (i >= 0) {
                    // Steps 0 and 1 restart from zero; later steps jump to the start of the
                    // previous step; a negative index does nothing.
                    if (i <= 1) {
                        this.owner.startTime = System.currentTimeMillis();
                        this.owner.timePast = 0;
                    } else {
                        ExerciseStep prevStep = this.owner.phases.get(this.owner.currentIndex - 1);
                        // Backdating startTime keeps elapsed equal to now minus startTime, e.g.
                        // startSeconds 30 puts it 30,000 ms ago.
                        this.owner.startTime = System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(prevStep.startSeconds);
                        this.owner.timePast = TimeUnit.SECONDS.toMillis(prevStep.startSeconds);
                    }
                    if (!this.owner.paused) {
                        this.owner.scheduleTick(false);
                        return;
                    } else {
                        // While paused the new position is stored, so resuming continues from it.
                        this.owner.savedTimePast = this.owner.timePast;
                        this.owner.updatePhaseDisplay(this.owner.timePast);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                WorkoutTimerFragment owner2 = this.owner;
                owner2.pausePlayback();
                owner2.paused = !owner2.paused;
                if (owner2.paused) {
                    owner2.savedTimePast = owner2.timePast;
                    owner2.handler.removeCallbacks(owner2.tickRunnable);
                } else {
                    // Resuming backdates the start by the time already elapsed, so paused time is
                    // not counted.
                    owner2.startTime = System.currentTimeMillis() - owner2.savedTimePast;
                    owner2.scheduleTick(false);
                }
                owner2.pauseButton.setImageResource(owner2.paused ? R.drawable.ic_play_white : R.drawable.ic_pause_white);
                return;
            case 3:
                WorkoutTimerFragment owner3 = this.owner;
                owner3.pausePlayback();
                owner3.handler.removeCallbacks(owner3.tickRunnable);
                int i2 = owner3.currentIndex + 1;
                ArrayList<ExerciseStep> phases = owner3.phases;
                // Skipping from the last step ends the workout.
                if (i2 >= phases.size()) {
                    owner3.showDoneScreen();
                    return;
                }
                ExerciseStep currentStep = phases.get(owner3.currentIndex);
                // Jumps to the current step's timeSeconds mark, e.g. 45 sets timePast to 45,000
                // ms.
                owner3.startTime = System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(currentStep.timeSeconds);
                long elapsedTime = TimeUnit.SECONDS.toMillis(currentStep.timeSeconds);
                owner3.timePast = elapsedTime;
                if (!owner3.paused) {
                    owner3.scheduleTick(false);
                    return;
                } else {
                    owner3.savedTimePast = elapsedTime;
                    owner3.updatePhaseDisplay(elapsedTime);
                    return;
                }
            case 4:
                this.owner.showExitDialog();
                return;
            case 5:
                WorkoutTimerFragment owner4 = this.owner;
                owner4.exitDialog.dismiss();
                owner4.pausePlayback();
                // Disabled so the dispatched press leaves the screen instead of reaching this
                // screen's callback again.
                owner4.backPressedCallback.setEnabled(false);
                owner4.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                this.owner.exitDialog.dismiss();
                return;
        }
    }
}
