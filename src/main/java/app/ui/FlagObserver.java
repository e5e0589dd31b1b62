/*
 * LiveData observer that copies each emitted flag into the static
 * FlightSearchFragment.returnTabSelected, which is shared by all instances.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class FlagObserver implements Observer<Boolean>{

    public FlagObserver(){}
        @Override
        public void onChanged(Boolean hasReturnTab) {
            FlightSearchFragment.returnTabSelected = hasReturnTab;
        }
    }
