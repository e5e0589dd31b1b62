/*
 * Pairs a BaseFragment with an int title to describe one tab, with plain getters and setters.
 * Unlike the other models here it is not Parcelable, so it is only passed around in memory.
 */
package com.pelrolia.cboi.common.model;

import com.pelrolia.cboi.common.fragment.BaseFragment;

public class HomeTabModel {
    public BaseFragment fragment;
    public int title;
    public HomeTabModel(BaseFragment fragment, int title) {
        this.fragment = fragment;
        this.title=title;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
