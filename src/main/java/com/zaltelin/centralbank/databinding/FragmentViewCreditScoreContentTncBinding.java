package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the terms layout's text view, its toolbar and the content layout that contains the
 * toolbar.
 */
public abstract class FragmentViewCreditScoreContentTncBinding extends ViewDataBinding {
  public static final int CLASS_INIT_MARKER;

  public final AppCompatTextView cq1Text;

  public final ToolbarBinding toolbar;

  public final LinearLayout contentLayout;

  static {
    CLASS_INIT_MARKER = 0;
  }

  public FragmentViewCreditScoreContentTncBinding(Object _bindingComponent, View _root,
      AppCompatTextView cq1Text, ToolbarBinding toolbar,
      LinearLayout contentLayout) {
    // The 1 is the number of local field ids, for the toolbar only.
    super(_bindingComponent, _root, 1);
    this.cq1Text = cq1Text;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }
}
