/*
 * Empty interface with no methods, so implementing it adds nothing but the type itself.
 */
package app.ui;

public interface Marker3 {
}
