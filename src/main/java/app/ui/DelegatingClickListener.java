/*
 * Click listener that forwards every click, together with the clicked view, to
 * FlightDetailsFragment.onClick. Every mode from 0 to 8, and any other value, makes the same call,
 * so the mode stored at construction does not change what happens.
 */
package app.ui;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int mode;
    public final FlightDetailsFragment delegate;

    public DelegatingClickListener(FlightDetailsFragment flightDetailsFragment, int i) {
        this.mode = i;
        this.delegate = flightDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // There is one case per mode, so a change meant for one mode belongs in its own case. The
        // default also catches values below 0 and above 8.
        switch (this.mode) {
            case 0:
                this.delegate.onClick(view);
                return;
            case 1:
                this.delegate.onClick(view);
                return;
            case 2:
                this.delegate.onClick(view);
                return;
            case 3:
                this.delegate.onClick(view);
                return;
            case 4:
                this.delegate.onClick(view);
                return;
            case 5:
                this.delegate.onClick(view);
                return;
            case 6:
                this.delegate.onClick(view);
                return;
            case 7:
                this.delegate.onClick(view);
                return;
            case 8:
                this.delegate.onClick(view);
                return;
            default:
                this.delegate.onClick(view);
                return;
        }
    }
}
