/*
 * Empty Fragment subclass that HotelListFragment extends as a shared base.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
