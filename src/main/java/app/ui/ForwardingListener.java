package app.ui;

/**
 * Passes each result to the adapter's listener, which is read at call time.
 */
public final class ForwardingListener implements StringCallback3 {
    public final RechargePlansAdapter owner;

    public ForwardingListener(RechargePlansAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String id) {
        owner.listener.onResult(id);
    }
}
