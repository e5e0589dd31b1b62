/*
 * Empty interface that declares no methods, only a type to implement.
 */
package app.ui;

public interface Marker2 {
}
