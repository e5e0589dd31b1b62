/*
 * View binding for the elite_sdk_row_filter_stop layout. inflate looks up the three required child
 * views and throws if any is missing. The constructor stores each view under two field names, so
 * root and rootView, viewBackground and layoutMainStop, title and txtTime, and cost and
 * txtTimeValue are the same objects.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;

public final class StopFilterRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutMainStop;

  @NonNull
  public final CustomTextView txtTime;

  @NonNull
  public final CustomTextView txtTimeValue;

  /** The names the filter rows use for the same views. */
  @NonNull
  public final ConstraintLayout root, viewBackground;

  @NonNull
  public final CustomTextView title, cost;

  public StopFilterRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMainStop, @NonNull CustomTextView txtTime,
      @NonNull CustomTextView txtTimeValue) {
    this.rootView = rootView;
    this.layoutMainStop = layoutMainStop;
    this.txtTime = txtTime;
    this.txtTimeValue = txtTimeValue;
    this.root = rootView;
    this.viewBackground = layoutMainStop;
    this.title = txtTime;
    this.cost = txtTimeValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StopFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToParent is false: the caller adds the view, and parent only supplies layout params.
    View rootView = inflater.inflate(R.layout.elite_sdk_row_filter_stop, parent, false);
    // id always holds the lookup in progress, so the message below names the first id that was not
    // found.
    int id;
    // Only a fully successful lookup returns from inside the labeled block; each break jumps to
    // the throw after it.
    missingId: {
      // layoutMainStop is bound to the root view when the root carries this id, otherwise to the
      // child view with this id.
      id = R.id.layoutMainStop;
      ConstraintLayout layoutMainStop = rootView.getId() == id ? (ConstraintLayout) rootView
          : ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (layoutMainStop == null) {
        break missingId;
      }

      id = R.id.txtTime;
      CustomTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTimeValue;
      CustomTextView txtTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new StopFilterRowBinding((ConstraintLayout) rootView, layoutMainStop, txtTime,
          txtTimeValue);
    }
    // For example, if txtTime is absent, id equals R.id.txtTime at the break, and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
