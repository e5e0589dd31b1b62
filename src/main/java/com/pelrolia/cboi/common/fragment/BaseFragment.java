/*
 * Empty Fragment subclass that the app's fragments, such as the earned points screen, extend.
 */
package com.pelrolia.cboi.common.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
