/*
 * Gives typed access to the views of one bus-seat row layout so callers reach them without
 * repeated lookups. The static inflate method builds the row from its layout resource and looks up
 * each required child by ID in a fixed order. It returns a binding wrapping the found views, or
 * throws an exception naming the first ID it could not find. The constructor only stores
 * references, and getRoot hands back the row's top-level LinearLayout.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * Every field is final and set once by the constructor, so a binding always points at the same
 * view objects it was built with.
 */
public final class BusSeatRowBinding implements ViewBinding {
    /**
     * The inflated row itself, which is also what getRoot returns.
     */
    public final LinearLayout root;
    public final FrameLayout frame2;
    public final FrameLayout frame3;
    public final FrameLayout frame5;
    public final FrameLayout frame6;
    /**
     * Image views found under the IDs img1 to img6 during inflate.
     */
    public final CustomImageView img1;
    public final CustomImageView img2;
    public final CustomImageView img3;
    public final CustomImageView img4;
    public final CustomImageView img5;
    public final CustomImageView img6;
    /**
     * Text views found under txt_price1 to txt_price6. None of them is null when the binding comes
     * from inflate.
     */
    public final CustomTextView txtPrice1;
    public final CustomTextView txtPrice2;
    public final CustomTextView txtPrice3;
    public final CustomTextView txtPrice4;
    public final CustomTextView txtPrice5;
    public final CustomTextView txtPrice6;

    /**
     * Stores the references as given without checking them. Only inflate guarantees that every one
     * is non-null.
     */
    public BusSeatRowBinding(LinearLayout root, FrameLayout frame2, FrameLayout frame3, FrameLayout frame5, FrameLayout frame6, CustomImageView img1, CustomImageView img2, CustomImageView img3, CustomImageView img4, CustomImageView img5, CustomImageView img6, CustomTextView txtPrice1, CustomTextView txtPrice2, CustomTextView txtPrice3, CustomTextView txtPrice4, CustomTextView txtPrice5, CustomTextView txtPrice6) {
        this.root = root;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.frame5 = frame5;
        this.frame6 = frame6;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.img6 = img6;
        this.txtPrice1 = txtPrice1;
        this.txtPrice2 = txtPrice2;
        this.txtPrice3 = txtPrice3;
        this.txtPrice4 = txtPrice4;
        this.txtPrice5 = txtPrice5;
        this.txtPrice6 = txtPrice6;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The parent only supplies layout parameters, because attachToRoot is false. The caller must
     * add getRoot() to a container itself.
     */
    public static BusSeatRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.elite_sdk_row_busseats_available, parent, false);
        // Holds the ID currently being looked up, so after a failed lookup it names exactly the
        // view that was missing.
        int id;
        // Any break out of this labeled block skips the return and falls through to the exception
        // below.
        missingId:
        {
            // frame_1, and further down frame_4, are checked like every other ID, so the layout
            // must contain them for inflate to succeed.
            id = R.id.frame_1;
            FrameLayout frame1 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame1 == null) break missingId;

            id = R.id.frame_2;
            FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame2 == null) break missingId;

            id = R.id.frame_3;
            FrameLayout frame3 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame3 == null) break missingId;

            id = R.id.frame_4;
            FrameLayout frame4 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame4 == null) break missingId;

            id = R.id.frame_5;
            FrameLayout frame5 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame5 == null) break missingId;

            id = R.id.frame_6;
            FrameLayout frame6 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame6 == null) break missingId;

            // Lookups stop at the first missing view. If img4 were absent, id would still hold
            // R.id.img4 when the block is left, and the later IDs would never be searched.
            id = R.id.img1;
            CustomImageView img1 = (CustomImageView) ViewBindings.findChildViewById(view, id);
            if (img1 == null) break missingId;

            id = R.id.img2;
            CustomImageView img2 = (CustomImageView) ViewBindings.findChildViewById(view, id);
            if (img2 == null) break missingId;

            id = R.id.img3;
            CustomImageView img3 = (CustomImageView) ViewBindings.findChildViewById(view, id);
            if (img3 == null) break missingId;

            id = R.id.img4;
            CustomImageView img4 = (CustomImageView) ViewBindings.findChildViewById(view, id);
            if (img4 == null) break missingId;

            id = R.id.img5;
            CustomImageView img5 = (CustomImageView) ViewBindings.findChildViewById(view, id);
            if (img5 == null) break missingId;

            id = R.id.img6;
            CustomImageView img6 = (CustomImageView) ViewBindings.findChildViewById(view, id);
            if (img6 == null) break missingId;

            id = R.id.txt_price1;
            CustomTextView txtPrice1 = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtPrice1 == null) break missingId;

            id = R.id.txt_price2;
            CustomTextView txtPrice2 = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtPrice2 == null) break missingId;

            id = R.id.txt_price3;
            CustomTextView txtPrice3 = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtPrice3 == null) break missingId;

            id = R.id.txt_price4;
            CustomTextView txtPrice4 = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtPrice4 == null) break missingId;

            id = R.id.txt_price5;
            CustomTextView txtPrice5 = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtPrice5 == null) break missingId;

            id = R.id.txt_price6;
            CustomTextView txtPrice6 = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtPrice6 == null) break missingId;

            // The layout's top element must be a LinearLayout; any other type throws
            // ClassCastException at this cast.
            return new BusSeatRowBinding((LinearLayout) view, frame2, frame3, frame5, frame6, img1, img2, img3, img4, img5, img6, txtPrice1, txtPrice2, txtPrice3, txtPrice4, txtPrice5, txtPrice6);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // view by name rather than by a bare integer.
        String missingId = view.getResources().getResourceName(id);
        // Throwing here, instead of returning null, makes a layout without a required view fail at
        // inflation rather than at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
