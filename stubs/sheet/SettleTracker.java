// Stand-in for the settling tracker of material's SideSheetBehavior (material is not served):
// settle(state) records the state to settle on and marks a step pending.
package sheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

public class SettleTracker {
    public final SideSheetBehavior<?> behavior;
    public boolean pending;
    public int targetState;

    public SettleTracker(SideSheetBehavior<?> behavior) {
        this.behavior = behavior;
    }

    public void settle(int state) {
        targetState = state;
        pending = true;
    }
}
