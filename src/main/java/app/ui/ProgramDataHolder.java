/*
 * Holds the hotel search fragment it is given when constructed.
 */
package app.ui;

public final class ProgramDataHolder {

    public final HotelSearchFragment dataSource;

    public ProgramDataHolder(HotelSearchFragment dataSource) {
        this.dataSource = dataSource;
    }
}
