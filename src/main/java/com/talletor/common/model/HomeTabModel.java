/*
 * Pairs a BaseFragment with an int title value in one mutable holder, with a getter and a setter
 * for each, and no checks on either.
 */
package com.talletor.common.model;

import app.ui.BaseFragment;

public class HomeTabModel {

    private BaseFragment fragment;
    private int title;

    public HomeTabModel(BaseFragment fragment, int title) {
        this.fragment = fragment;
        this.title = title;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public int getTitle() {
        return title;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
