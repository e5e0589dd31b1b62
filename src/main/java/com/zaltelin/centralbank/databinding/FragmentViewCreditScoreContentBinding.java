package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the credit score content layout that callers reach by name: the text, the
 * agree checkbox, the terms text and the proceed button.
 */
public abstract class FragmentViewCreditScoreContentBinding extends ViewDataBinding {
  public static final int CLASS_INIT_MARKER;

  public final AppCompatTextView cq2Text;

  public final Button btnProceed;

  public final CheckBox cbAgree;

  public final ToolbarBinding toolbar;

  public final LinearLayout contentLayout;

  public final TextView txtTerms;

  static {
    CLASS_INIT_MARKER = 0;
  }

  public FragmentViewCreditScoreContentBinding(Object _bindingComponent, View _root,
      AppCompatTextView cq2Text, Button btnProceed, CheckBox cbAgree,
      ToolbarBinding toolbar, LinearLayout contentLayout, TextView txtTerms) {
    // The 1 is the number of local field ids, covering only the toolbar, which the subclass
    // watches as field id 0.
    super(_bindingComponent, _root, 1);
    this.cq2Text = cq2Text;
    this.btnProceed = btnProceed;
    this.cbAgree = cbAgree;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.txtTerms = txtTerms;
  }
}
