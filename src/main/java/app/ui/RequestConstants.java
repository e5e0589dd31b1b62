/*
 * Holds requestLabel, computed once when the interface is initialized, from ApiConfig.prefix and
 * "Request" through UiHelpers.appendTwo.
 */
package app.ui;

import unnamed.UiHelpers;

public interface RequestConstants {
    String requestLabel = UiHelpers.appendTwo(new StringBuilder(), ApiConfig.prefix, "Request");
}
