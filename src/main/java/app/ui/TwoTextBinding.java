/*
 * View binding for a layout whose root is a text view and which exposes one child text view under
 * two names.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {

  public final TextView rootView;

  public final TextView mobilePrefixCountry;

  /** The name the traveller spinner uses for the same text. */
  public final TextView subtitleView;

  public TwoTextBinding(TextView rootView, TextView mobilePrefixCountry) {
    this.rootView = rootView;
    this.mobilePrefixCountry = mobilePrefixCountry;
    // Both fields refer to the same view, so a change made through either one shows in the other.
    this.subtitleView = mobilePrefixCountry;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
