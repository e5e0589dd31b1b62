/*
 * Click handler whose constructor overload picks one of two flows: replacing the goal already in
 * the cart with this product, or adding the product as a goal. Both flows show the progress bar,
 * grey out and disable the primary button, and disable the secondary one, so a further tap cannot
 * send a second request. Each flow then sends one request through ApiClient to the mileage API.
 * The result goes to CartCallback2 or GoalCallback, which are handed the presenter, sheet, product
 * and context they need.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.rpgoals.models.RPGoalRequest;
import com.talletor.rpgoals.models.RemoveGoalRequest;

public final class CartButtonClickListener implements View.OnClickListener {
    /**
     * 0 for the replace flow and 1 for the add flow, fixed by which constructor runs.
     */
    public final int mode;
    public final MilestoneDialog presenter;
    public final ProgressBar progressBar;
    public final CustomButton primaryButton;
    public final Context context;
    public final CustomButton secondaryButton;
    public final BottomSheetDialog bottomSheet;
    public final SalesProductModel.Products product;

    /**
     * Mode 0 constructor. It differs from the mode 1 overload only in the order of its last two
     * parameters, so the argument order a caller uses is what picks the flow.
     */
    public CartButtonClickListener(MilestoneDialog presenter, ProgressBar progressBar, CustomButton primaryButton, Context context,
            CustomButton secondaryButton, BottomSheetDialog bottomSheet, SalesProductModel.Products product) {
        this.mode = 0;
        this.presenter = presenter;
        this.progressBar = progressBar;
        this.primaryButton = primaryButton;
        this.context = context;
        this.secondaryButton = secondaryButton;
        this.bottomSheet = bottomSheet;
        this.product = product;
    }

    public CartButtonClickListener(MilestoneDialog presenter, ProgressBar progressBar, CustomButton primaryButton, Context context,
            CustomButton secondaryButton, SalesProductModel.Products product, BottomSheetDialog bottomSheet) {
        this.mode = 1;
        this.presenter = presenter;
        this.progressBar = progressBar;
        this.primaryButton = primaryButton;
        this.context = context;
        this.secondaryButton = secondaryButton;
        this.product = product;
        this.bottomSheet = bottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fields are copied to locals; secondaryButton and progressBar are only used through
        // View methods, so they are held as View.
        int mode = this.mode;
        SalesProductModel.Products product = this.product;
        BottomSheetDialog bottomSheet = this.bottomSheet;
        View secondaryButton = this.secondaryButton;
        CustomButton primaryButton = this.primaryButton;
        Context context = this.context;
        View progressBar = this.progressBar;
        MilestoneDialog presenter = this.presenter;
        switch (mode) {
            case 0:
                {
                    // Replace the goal currently in the cart
                    presenter.getClass();
                    progressBar.setVisibility(View.VISIBLE);
                    primaryButton.setTextColor(context.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                    primaryButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources()
                            .getColor(R.color.elite_sdk_light_gray)));
                    primaryButton.setClickable(false);
                    primaryButton.setEnabled(false);
                    secondaryButton.setClickable(false);
                    secondaryButton.setEnabled(false);
                    // selectedCart is a static field read through ActiveGoalFragment. When it is
                    // null or holds no products, no request is sent.
                    CartModel selectedCart = ActiveGoalFragment.selectedCart;
                    if (selectedCart != null && selectedCart.getCartProducts().size() > 0) {
                        ValueHolder valueHolder = new ValueHolder();
                        String id = product.getId();
                        // The holder carries the presenter, sheet, product and context to
                        // CartCallback2.
                        valueHolder.data = new ProductDialogParams(presenter, bottomSheet, product, context);
                        // The request names the new product plus the id and product id of the
                        // first cart entry. Only index 0 is read, so any further cart entries are
                        // left out.
                        RemoveGoalRequest removeGoalRequest = new RemoveGoalRequest();
                        removeGoalRequest.setNewProductId(id);
                        removeGoalRequest.setCurrentCartId(((CartProduct) ActiveGoalFragment.selectedCart.getCartProducts().get(0)).getId());
                        removeGoalRequest.setCurrentProductId(((CartProduct) ActiveGoalFragment.selectedCart.getCartProducts().get(0)).getProduct().getId());
                        // The context is cast to AppCompatActivity, so this listener must be built
                        // with an activity of that type, not a plain Context.
                        removeGoalRequest.setmActivityContext((AppCompatActivity) context);
                        removeGoalRequest.setBaseUrl(AppConfig.mileageApiUrl);
                        removeGoalRequest.setUrl("Remove");
                        removeGoalRequest.setHeaders(ModuleIdParams.getHeaders());
                        removeGoalRequest.setResponseType(new CartObjResponseType());
                        ApiClient.getInstance().request(removeGoalRequest, new CartCallback2(valueHolder), false);
                    }
                    return;
                }
            default:
                {
                    // Add this product as the goal
                    presenter.getClass();
                    progressBar.setVisibility(View.VISIBLE);
                    primaryButton.setTextColor(context.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
                    primaryButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources()
                            .getColor(R.color.elite_sdk_light_gray)));
                    primaryButton.setClickable(false);
                    primaryButton.setEnabled(false);
                    secondaryButton.setClickable(false);
                    secondaryButton.setEnabled(false);
                    // A fresh MilestoneDialog sharing the presenter's viewModel. Its listener gets
                    // the sheet, so GoalCallback can reach it through the dialog.
                    MilestoneDialog milestoneDialog = new MilestoneDialog(presenter.viewModel);
                    String id = product.getId();
                    milestoneDialog.listener = new BottomSheetHolder(presenter, context, bottomSheet);
                    // Built the same way as the replace request, but it carries only the new
                    // product id and uses the "Cart" path.
                    RPGoalRequest rPGoalRequest = new RPGoalRequest();
                    rPGoalRequest.setProductId(id);
                    rPGoalRequest.setmActivityContext((AppCompatActivity) context);
                    rPGoalRequest.setBaseUrl(AppConfig.mileageApiUrl);
                    rPGoalRequest.setUrl("Cart");
                    rPGoalRequest.setHeaders(ModuleIdParams.getHeaders());
                    rPGoalRequest.setResponseType(new CartObjResponseType());
                    // GoalCallback gets the new dialog rather than the presenter, so it reaches
                    // the sheet and context through that dialog's listener.
                    ApiClient.getInstance().request(rPGoalRequest, new GoalCallback(milestoneDialog), false);
                    return;
                }
        }
    }

}
