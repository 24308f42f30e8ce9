/*
 * Describes policy pick_first as available at a fixed priority of 5; each getter returns a
 * constant and keeps no state.
 */
package app.policy.pickfirst;

import app.policy.PolicyProvider;

public final class PickFirstProvider extends PolicyProvider {

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public String getPolicyName() {
        return "pick_first";
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
