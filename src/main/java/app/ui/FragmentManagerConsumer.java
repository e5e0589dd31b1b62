/*
 * Adapts four static FragmentManager methods to the Consumer interface, and the kind fixed at
 * construction chooses which one accept calls. Kind 0 expects a Configuration, 1 an Integer, 2 a
 * MultiWindowModeChangedInfo, and any other value a PictureInPictureModeChangedInfo. The argument
 * is cast to that type, so an object of another type throws ClassCastException. The held manager
 * is always passed first.
 */
package app.ui;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {

    public final int kind;
    public final FragmentManager manager;

    public FragmentManagerConsumer(FragmentManager fragmentManager, int i) {
        this.kind = i;
        this.manager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        FragmentManager fragmentManager = this.manager;
        switch (i) {
            case 0:
                FragmentManager.d(fragmentManager, (Configuration) obj);
                return;
            case 1:
                FragmentManager.a(fragmentManager, (Integer) obj);
                return;
            case 2:
                FragmentManager.c(fragmentManager, (MultiWindowModeChangedInfo) obj);
                return;
            default:
                FragmentManager.b(fragmentManager, (PictureInPictureModeChangedInfo) obj);
                return;
        }
    }
}
