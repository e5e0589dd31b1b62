/*
 * Shows a safety screen with a single Next button, passing the safety string to DBC.showTitle. The
 * button is wired to SafetyCheckNextListener, which leaves the screen by popping the back stack.
 */
package com.zaltelin.centralbankupi.Registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;

public class SafetyCheckFragment extends Fragment {
    public View rootView;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated view is kept in rootView and returned to the framework.
        this.rootView = layoutInflater.inflate(R.layout.fragment_safety_check, viewGroup, false);
        DBC.showTitle(getResources().getString(R.string.safety));

        // The listener holds this fragment so that it can reach the fragment's FragmentManager
        // when clicked.
        this.rootView.findViewById(R.id.btnNext).setOnClickListener(new SafetyCheckNextListener(this));
        return this.rootView;
    }
}
