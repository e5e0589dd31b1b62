/*
 * View binding with a RelativeLayout root and a single CustomTextView title, which getRoot returns
 * as the top view. It is shaped like ConstraintBinding except for the root type.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomTextView;

public final class RelativeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CustomTextView titleText;


    /**
     * Both views arrive already found; this binding does no lookup of its own.
     */
    public RelativeBinding(@NonNull RelativeLayout rootLayout,
                       @NonNull CustomTextView titleText) {
        this.rootLayout = rootLayout;

        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
