/*
 * Declares no members, so it carries only its type.
 */
package app.ui;

public interface FlightCabinMarker {
}
