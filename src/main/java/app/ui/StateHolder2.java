/*
 * Holds one FlightSearchFragment reference, fixed when the holder is created.
 */
package app.ui;

public final class StateHolder2 {
    public final FlightSearchFragment state;

    public StateHolder2(FlightSearchFragment flightSearchFragment) {
        this.state = flightSearchFragment;
    }
}
