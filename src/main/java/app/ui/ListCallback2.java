/*
 * Delivers either a loaded list or a failure message to the caller.
 */
package app.ui;

import java.util.List;

public interface ListCallback2
{
    void onResponse(List categoryList);
    void onFailure(String message);
}
