/*
 * Holds the views of a row made of a LinearLayout root and one CustomTextView for the pax type,
 * implementing ViewBinding so getRoot hands that layout to whatever attaches the row.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomTextView;

public final class PaxTypeRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomTextView paxTypeView;

    public PaxTypeRowBinding(@NonNull LinearLayout rootLayout,
                              @NonNull CustomTextView paxTypeView) {
        this.rootLayout = rootLayout;
        this.paxTypeView = paxTypeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
