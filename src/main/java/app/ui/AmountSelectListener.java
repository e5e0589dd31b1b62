package app.ui;

/**
 * Receives the amount of the recharge plan the user picked.
 */
public interface AmountSelectListener {
    void onAmountSelected(String amount);
}
