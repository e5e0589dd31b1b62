/*
 * Receive-content behavior with no handling of its own: it hands every ContentInfoCompat to
 * ViewCompat.a and returns whatever that call yields.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class ContentReceiverBehavior implements OnReceiveContentViewBehavior {
    @Nullable
    @Override
    public ContentInfoCompat onReceiveContent(@NonNull ContentInfoCompat content) {
        return ViewCompat.a(content);
    }
}
