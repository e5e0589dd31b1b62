package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class HelpDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout conlayChild;

    @NonNull
    public final LinearLayout linlayCallus;

    @NonNull
    public final LinearLayout linlayEmailus;

    @NonNull
    public final LinearLayout linlayFaq;

    @NonNull
    public final LinearLayout linlayTncs;

    @NonNull
    public final CustomTextView txtClose;

    @NonNull
    public final CustomTextView txtVersionName;

    @NonNull
    public final ConstraintLayout root;

    public HelpDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conlayChild, @NonNull LinearLayout linlayCallus, @NonNull LinearLayout linlayEmailus, @NonNull LinearLayout linlayFaq, @NonNull LinearLayout linlayTncs, @NonNull CustomTextView txtClose, @NonNull CustomTextView txtVersionName) {
        this.rootView = rootView;
        this.conlayChild = conlayChild;
        this.linlayCallus = linlayCallus;
        this.linlayEmailus = linlayEmailus;
        this.linlayFaq = linlayFaq;
        this.linlayTncs = linlayTncs;
        this.txtClose = txtClose;
        this.txtVersionName = txtVersionName;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
