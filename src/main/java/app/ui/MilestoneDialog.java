/*
 * Builds and shows a bottom sheet asking the user to confirm a product as a milestone goal. What
 * it shows depends on the static ActiveGoalFragment.selectedCart. A cart with products gets the
 * replace wording, the Yes/No layout and the cart's first product. No cart, or an empty one, gets
 * the set-new wording, the Proceed/Cancel layout and the product passed in. The confirming buttons
 * hand off to CartButtonClickListener instances that receive this object; the declining buttons
 * only dismiss the sheet.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.merchandise.models.Images;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.rpgoals.models.MilestoneViewModel;

import java.util.List;

/**
 * viewModel is kept for the listeners that receive this object; show neither reads nor sets the
 * listener field.
 */
public final class MilestoneDialog {
    public final MilestoneViewModel viewModel;
    public BottomSheetHolder listener;

    public MilestoneDialog(MilestoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * A null context returns without building or showing anything.
     */
    public void show(Context context, SalesProductModel.Products product) {
        if (context == null) {
            return;
        }

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
        View sheetView = View.inflate(context, R.layout.elite_sdk_bottomsheet_confirmation_add_goal, null);
        mBottomSheetDialog.setContentView(sheetView);
        // Neither an outside touch nor back closes the sheet, so only its buttons can close it.
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.setCancelable(false);
        Window mbsDialogWindow = mBottomSheetDialog.getWindow();
        // Screen recording is turned off for the sheet's window through Utils, which is also given
        // the context.
        Utils.screenRecordingDisable(mbsDialogWindow, context);
        LinearLayout bottomSheet = sheetView.findViewById(R.id.bottomSheet);
        // Opened fully expanded and not hideable; a BottomSheetStateCallback receives the behavior
        // and is registered for its state changes.
        final BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetBehavior.setHideable(false);
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetStateCallback(mBottomSheetBehavior));
        final CustomButton btnproceed = sheetView.findViewById(R.id.btnProceed);
        final CustomButton btncancel = sheetView.findViewById(R.id.btnCancel);
        final TextView tvSecondary = (CustomTextView) sheetView.findViewById(R.id.tvSecondaryText);
        final ProgressBar progressBar = sheetView.findViewById(R.id.progressLoader);
        final TextView tvTitle = (CustomTextView) sheetView.findViewById(R.id.tvTitle);
        final TextView tvProdPrice = (CustomTextView) sheetView.findViewById(R.id.tvProdPrice);
        final TextView tvProdPoints = (CustomTextView) sheetView.findViewById(R.id.tvProdPoints);
        final RelativeLayout rlCardView = sheetView.findViewById(R.id.rlCardView);
        final CustomImageView ivProduct = sheetView.findViewById(R.id.ivProduct);
        final AppCompatSeekBar milestoneSeekbar = sheetView.findViewById(R.id.milestoneSeekbar);
        // Disabled, so the seek bar only displays progress and takes no touch input.
        milestoneSeekbar.setEnabled(false);

        final CustomButton btnYes = sheetView.findViewById(R.id.btnYes);
        final CustomButton btnNo = sheetView.findViewById(R.id.btnNo);
        final ProgressBar progressLoaderAction = sheetView.findViewById(R.id.progressLoaderAction);
        final LinearLayout linActionLayout = sheetView.findViewById(R.id.lin_lay_action);
        final LinearLayout linConfirmLayout = sheetView.findViewById(R.id.lin_lay_confirm);
        // Read once here for the text choice; the layout choice below reads the static field again
        // with the same test.
        CartModel cartModel = ActiveGoalFragment.selectedCart;

        if (cartModel != null && cartModel.getCartProducts().size() > 0) {
            tvSecondary.setText(context.getResources().getString(R.string.elite_sdk_confirm_replace_milestone));
        } else {
            tvSecondary.setText(context.getResources().getString(R.string.elite_sdk_set_new_milestone));
        }
        SalesProductModel.Products localProduct;
        if (ActiveGoalFragment.selectedCart != null && ActiveGoalFragment.selectedCart.getCartProducts().size() > 0) {
            linActionLayout.setVisibility(View.VISIBLE);
            linConfirmLayout.setVisibility(View.GONE);
            // The cart's first product replaces the passed one for display only; both confirm
            // listeners still receive product.
            localProduct = ((CartProduct) ActiveGoalFragment.selectedCart.getCartProducts().get(0)).getProduct();
        } else {
            linActionLayout.setVisibility(View.GONE);
            linConfirmLayout.setVisibility(View.VISIBLE);
            localProduct = product;
        }


        // The image path comes from the first entry of the first list in getImages, so an empty
        // list at either level throws.
        if (localProduct != null) {
            rlCardView.setVisibility(View.VISIBLE);
            tvTitle.setText(localProduct.getName());
            ivProduct.loadImageWithPlaceholder(context, R.drawable.ic_elite_sdk_milestone_place_holder,
                    ((Images) ((List) localProduct.getImages().get(0)).get(0)).getPath());
            // The price is shown as the rupee string plus the formatted amount, and the points
            // come from Utils.getPointForAmount for the same price.
            double price = localProduct.getFinalPrice();
            tvProdPrice.setText(context.getResources().getString(R.string.elite_sdk_rupee_item) + " " + Utils.getFormatedNumber(price));
            tvProdPoints.setText(Utils.getFormatedNumber(Utils.getPointForAmount(context, price)) + " " + context.getResources().getString(R.string.elite_sdk_pts));
            // Math.min(0, 100) is 0, so the bar is always set to zero progress.
            milestoneSeekbar.setProgress(Math.min((0), 100));
        }

        // Cancel and No each get a DialogDismissClickListener built with the sheet and their own
        // int argument.
        btncancel.setOnClickListener(new DialogDismissClickListener(mBottomSheetDialog, 8));

        btnNo.setOnClickListener(new DialogDismissClickListener(mBottomSheetDialog, 9));

        // Yes and Proceed each get a CartButtonClickListener with their own loader, their own
        // button and the paired decline button. The two constructors take the sheet and the
        // product in opposite order.
        btnYes.setOnClickListener(new CartButtonClickListener(this, progressLoaderAction, btnYes, context, btnNo, mBottomSheetDialog, product));


        btnproceed.setOnClickListener(new CartButtonClickListener(this, progressBar, btnproceed, context, btncancel, product, mBottomSheetDialog));

        mBottomSheetDialog.show();
    }
}
