/*
 * Refreshes the fragment shown in the merchandise activity's fragment container after a back-stack
 * change, at most once per registration. On the first change it looks up that fragment through the
 * host callback's activity and unregisters itself. It then calls onResume on the fragment if the
 * container holds one.
 */
package app.ui;

import com.talletor.merchandise.activities.MerchandiseActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;

public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    public final MerchandiseBackCallback host;

    public BackStackChangeListener(MerchandiseBackCallback merchandiseBackCallback) {
        host = merchandiseBackCallback;
    }

    @Override
    public final void onBackStackChanged() {
        MerchandiseBackCallback merchandiseBackCallback = host;
        FragmentManager fragmentManager = merchandiseBackCallback.activity.fragmentManager;
        int i = R.id.fragmentContainer;
        Fragment findFragmentById = fragmentManager.findFragmentById(i);
        MerchandiseActivity merchandiseBaseActivity = merchandiseBackCallback.activity;
        FragmentManager fragmentManager2 = merchandiseBaseActivity.fragmentManager;
        // Removing itself inside the callback makes this listener one-shot; later back-stack
        // changes reach it only if it is registered again.
        fragmentManager2.removeOnBackStackChangedListener(this);
        if (findFragmentById != null) {
            findFragmentById.onResume();
        }
    }
}
