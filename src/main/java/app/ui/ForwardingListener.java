/*
 * Passes each result id straight to the owner's operatorCallback as the selected amount.
 */
package app.ui;

public final class ForwardingListener implements StringCallback3 {
    public final RechargePlanPagerAdapter owner;

    public ForwardingListener(RechargePlanPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String id) {
        owner.operatorCallback.onAmountSelected(id);
    }
}
