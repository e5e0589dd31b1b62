package app.ui;

import android.view.View;

/**
 * Taps on the bus search form (city and date fields, swap icon, search button; kind numbers the
 * view); the form itself decides what each view does.
 */
public final class BusHomeClickListener implements View.OnClickListener {
    public final BusHomeFragment fragment;
    public final int kind;

    public BusHomeClickListener(BusHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
