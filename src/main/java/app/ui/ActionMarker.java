package app.ui;

/**
 * Declares no methods. Implementing it only marks a class as this type.
 */
public interface ActionMarker {
    // Marker Interface
}
