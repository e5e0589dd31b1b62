/*
 * View binding for a destination row layout. inflate looks up the row's required child views and
 * wraps the root LinearLayout, or it throws an exception naming the first view ID that is missing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;

public final class DestinationRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView locationName;
    /** Names other code uses for views of this binding. */
    @NonNull
    public final CustomTextView cityName;


  public DestinationRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView locationName) {
    this.rootView = rootView;
    this.locationName = locationName;
          // cityName is an alias of the same CustomTextView, not a second view, so text set
          // through either changes the one view.
          this.cityName = locationName;
    }

  @NonNull
  public static DestinationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToParent is false, so the caller adds the root to the parent; the parent only supplies
    // layout params.
    View rootView = inflater.inflate(R.layout.elite_sdk_hotel_destination_row, parent, false);
    int id;
    // Each lookup stores its ID in id before checking. A failed lookup breaks out of the block,
    // and the code after it names that ID in the exception.
    missingId: {
      id = R.id.tvLocationName;
      CustomTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // R.id.view is only checked for presence; it isn't kept in the binding.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new DestinationRowBinding((LinearLayout) rootView, locationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
