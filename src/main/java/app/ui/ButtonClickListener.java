package app.ui;

// Define the interface for button click callbacks
public interface ButtonClickListener {
    /**
     * Implementers receive exactly one of these calls for each button press.
     */
    void onFirstButtonClick();
    void onSecondButtonClick();
}
