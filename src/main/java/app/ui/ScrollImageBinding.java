package app.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomImageView;

/**
 * Binding for a NestedScrollView root that holds a single image. getRoot returns that scroll view.
 */
public final class ScrollImageBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final CustomImageView image;

  /** The names the image screen and its pinch-zoom listener use for the same image. */
  public final CustomImageView imgProduct, imageView;

  public ScrollImageBinding(NestedScrollView rootView,
      CustomImageView image) {
    this.rootView = rootView;
    this.image = image;
    this.imgProduct = this.imageView = image;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
