package app.ui;

/**
 * Marks the screen where the flight filter choices are made.
 */
public interface FilterSelectionListener {
}
