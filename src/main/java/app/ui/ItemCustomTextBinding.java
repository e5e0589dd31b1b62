/*
 * Holds the root layout and the text view of a single custom text item.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomTextView;

public final class ItemCustomTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView textView;
    /** Names other code uses for views of this binding. */
    @NonNull
    public final ConstraintLayout root;


  public ItemCustomTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
          this.root = rootView;
    }

  /**
   * Returns the layout passed to the constructor; no inflation happens here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
