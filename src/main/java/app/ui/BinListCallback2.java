/*
 * Callback pair for a BIN list request: one method receives the list on success, the other a
 * failure message.
 */
package app.ui;

import java.util.ArrayList;

public interface BinListCallback2 {
    void onBinListSuccess(ArrayList binList);
    void onBinListFailure(String errorMessage);

}
