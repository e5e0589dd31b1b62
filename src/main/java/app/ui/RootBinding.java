/*
 * Pairs the root ConstraintLayout of a layout with the binding of the toolbar inside it, and
 * returns that root as the ViewBinding root view.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding2 innerBinding;

  public RootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding2 innerBinding) {
    this.rootView = rootView;
    this.innerBinding = innerBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
