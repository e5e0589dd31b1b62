/*
 * Holds one public, mutable DpApi reference that stays null until assigned.
 */
package app.api;

public final class ApiHolder {

    public DpApi api;
}
