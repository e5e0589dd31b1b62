/*
 * Shows a product's details in an expanded bottom sheet that only its own controls can close, and
 * separately fetches one product by id. showMilestoneDetails is static and self-contained: it
 * inflates the layout, fills it from the model, wires expand toggles for the description and terms
 * sections, and forwards the two action buttons to the given listener. fetchProduct keeps its
 * listener on the instance and hands the instance to the response callback.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.merchandise.models.ProductDetailsModel;

public final class MilestoneDetailsSheet {

    public static void showMilestoneDetails(FragmentActivity context, ProductDetailsModel productModel,
                                            ActionListener productListener) {
        // With no activity, the sheet is not shown and no listener is called.
        if (context == null)
            return;

        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = View.inflate(context, R.layout.elite_sdk_bottomsheet_milestone_details, null);
        dialog.setContentView(view);
        // Together with setHideable(false) below, this stops back presses, outside taps and
        // dragging from closing the sheet. Only the close icon and the two buttons dismiss it.
        dialog.setCancelable(false);
        Utils.screenRecordingDisable(dialog.getWindow(), context);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(view.findViewById(R.id.MilestondetailBottomSheet));
        mBehavior.setHideable(false);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        final CustomImageView ivClose = view.findViewById(R.id.ivClose);
        final CustomImageView ivProduct = view.findViewById(R.id.ivProduct);
        final TextView tvTitle = (CustomTextView) view.findViewById(R.id.tvTitle);
        final TextView tvProdPrice = (CustomTextView) view.findViewById(R.id.tvProdPrice);
        final CustomTextView tvDescription = view.findViewById(R.id.tvDescription);
        final TextView tvProdPoints = (CustomTextView) view.findViewById(R.id.tvProdPoints);
        final CustomTextView tvTerms = view.findViewById(R.id.tvTerms);
        final RelativeLayout rlDetailTitle = view.findViewById(R.id.rlDetailTitle);
        final RelativeLayout rlTermsTitle = view.findViewById(R.id.rlTermsTitle);
        final CustomImageView ivArrow1 = view.findViewById(R.id.ivArrow1);
        final CustomImageView ivArrow2 = view.findViewById(R.id.ivArrow2);
        final CustomButton btnAddGoal = view.findViewById(R.id.btnAddGoal);
        final CustomButton btnBuyNow = view.findViewById(R.id.btnBuyNow);

        // "Add goal" is offered only when the product is not the current goal and cannot be afforded yet
        if ((ActiveGoalFragment.selectedCart != null && ActiveGoalFragment.selectedCart.getCartProducts()
                .size() > 0 && productModel.getId().equalsIgnoreCase(ActiveGoalFragment.selectedCart
                .getCartProducts().get(0).getProduct().getId())) || Utils.getPointForAmount(context,
                productModel.getFinalPrice()) <= ApplicationDataManager.getInstance().getApplicationData()
                .getAvailablePoints())
            btnAddGoal.setVisibility(View.GONE);
        else btnAddGoal.setVisibility(View.VISIBLE);

        // Uses the first path of the first image group, so the model needs at least one image in
        // its first group.
        ivProduct.loadImageWithPlaceholder(context, R.drawable.ic_elite_sdk_milestone_place_holder,
                productModel.getImages().get(0).get(0).getPath());
        tvTitle.setText(productModel.getName());
        tvProdPrice.setText(context.getResources().getString(R.string.elite_sdk_rs) +
                " " + productModel.getFinalPrice());
        // The points shown use the same price-to-points conversion as the Add goal check above.
        tvProdPoints.setText(Utils.getFormatedNumber(Utils.getPointForAmount(context,
                productModel.getFinalPrice())) + " Pts");
        tvDescription.setText(Utils.fromHtml(productModel.getFullDesc()));
        // Terms start collapsed while the description stays visible. The terms text is set now so
        // it is ready when that section is opened.
        tvTerms.setVisibility(View.GONE);
        tvTerms.setText(context.getResources().getString(R.string.milestone_terms));

        // Each title row gets a toggle built from its own section and arrow first, plus the other
        // section and arrow.
        rlDetailTitle.setOnClickListener(new ExpandToggleListener(tvDescription, ivArrow1, context, tvTerms, ivArrow2));
        rlTermsTitle.setOnClickListener(new ExpandToggleListener(tvTerms, ivArrow2, ivArrow1, context, tvDescription));
        ivClose.setOnClickListener(v -> dialog.dismiss());

        // Both buttons dismiss the sheet before notifying the listener, and a null listener just
        // closes it. Add goal maps to onSecondaryAction and Buy now to onPrimaryAction.
        btnAddGoal.setOnClickListener(v -> {
            dialog.dismiss();
            if (productListener != null)
                productListener.onSecondaryAction();
        });

        btnBuyNow.setOnClickListener(v -> {
            dialog.dismiss();
            if (productListener != null)
                productListener.onPrimaryAction();
        });

        mBehavior.addBottomSheetCallback(new BottomSheetExpandCallback(mBehavior));
        dialog.show();
    }

    /**
     * Set by fetchProduct for the response callback, which is given this instance; a later fetch
     * replaces it.
     */
    public ProductDetailsListener listener;

    public final void fetchProduct(FragmentActivity context, String productId, ProductDetailsListener listener) {
        this.listener = listener;
        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl(AppConfig.merchandiseApiUrl);
        // The path is "Products/" plus the raw id; for example, id "P7" gives Products/P7 on the
        // merchandise base URL.
        request.setUrl("Products/" + productId);
        request.setHeaders(ModuleIdParams.getMerchandiseHeaders());
        request.setResponseType(new ProductDetailsTypeToken());
        ApiClient.getInstance().get(request, new ProductDetailCallback(this), true);
    }
}
