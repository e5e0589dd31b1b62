/*
 * Click listener that forwards every click, with its view, to the given FlightSearchFragment's
 * onClick, adding no logic of its own.
 */
package app.ui;

import android.view.View;

public final class DelegatingClickListener2 implements View.OnClickListener {

        public final int index;
        public final FlightSearchFragment delegate;

        public DelegatingClickListener2(FlightSearchFragment delegate, int index) {
            this.index = index;
            this.delegate = delegate;
        }

        @Override
        public void onClick(View v) {
            delegate.onClick(v);
        }
    }
