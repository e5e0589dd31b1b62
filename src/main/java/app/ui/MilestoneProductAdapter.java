/*
 * Binds milestone products into cards that show an image, price, points cost and one action
 * button. The button label depends on the user's points and the active goal cart. products is an
 * untyped list that onBindViewHolder reads as SalesProductModel.Products, so every element must be
 * of that type. The label reads two pieces of shared state: the static
 * ActiveGoalFragment.selectedCart and the available points held by ApplicationDataManager. Taps on
 * the button and on the card go to ListItemClickListener and ItemClickListener, which receive this
 * adapter and the bound position.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.merchandise.models.SalesProductModel;

import java.util.List;

public final class MilestoneProductAdapter extends RecyclerView.Adapter {

    public final FragmentActivity activity;
    public final List products;
    public final ProductListener clickListener;

    public MilestoneProductAdapter(FragmentActivity activity, List products, ProductListener productListener) {
        this.activity = activity;
        this.products = products;
        this.clickListener = productListener;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 here, the same as size() would.
        if (products.isEmpty()) return 0;
        return products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        GoalProductViewHolder holder = (GoalProductViewHolder) viewHolder;
        List<SalesProductModel.Products> products = this.products;
        // The activity doubles as the context for resources, image loading and the points
        // conversion.
        Context context = activity;

        // getImages holds lists of images; the first image of the first inner list is shown, and
        // the placeholder is used when there are none.
        if (products.get(position).getImages().size() > 0) {
            holder.binding.imgProduct.loadImageWithPlaceholder(context, R.drawable.ic_elite_sdk_milestone_place_holder,
                    products.get(position).getImages().get(0).get(0).getPath());
        } else {
            AppCompatImageView imgAppCompatImageView = holder.binding.imgProduct;
            if (context != null) {
                imgAppCompatImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_milestone_place_holder));
            }
        }

        holder.binding.txtPrice.setText(context.getResources().getString(R.string.elite_sdk_Rs) + " " +
                Utils.getFormatedNumber(products.get(position).getFinalPrice()));

        // The points figure is the final price converted by Utils.getPointForAmount, the same
        // value used to choose the button label below.
        holder.binding.txtPoints.setText(Utils.getFormatedNumber(Utils.getPointForAmount(context, products.get(position).getFinalPrice())) + " " + context.getResources().getString(R.string.elite_sdk_pts));

        holder.binding.txtProductName.setText(products.get(position).getName());

        // Buy now shows when the product's id matches, ignoring case, the first cart product of
        // the selected goal, or when its points cost fits the balance, e.g. a 500-point product
        // with 800 available; a 1200-point product outside the cart gets Add goal.
        if ((ActiveGoalFragment.selectedCart != null &&
                ActiveGoalFragment.selectedCart.getCartProducts().size() > 0 &&
                products.get(position).getId().equalsIgnoreCase(
                        ActiveGoalFragment.selectedCart.getCartProducts().get(0).getProduct().getId()))
                || Utils.getPointForAmount(context, products.get(position).getFinalPrice()) <=
                ApplicationDataManager.getInstance().getApplicationData().getAvailablePoints()) {
            holder.binding.btnAction.setText(context.getResources().getString(R.string.elite_sdk_txt_buy_now));
//             Visible Button : Buy Now
        } else {
//             Visible Button: Add Goal
            holder.binding.btnAction.setText(context.getResources().getString(R.string.elite_sdk_add_goal));
        }

        // Both listeners capture the position when bound, so later changes to the list need a
        // rebind to keep clicks on the right product.
        holder.binding.btnAction.setOnClickListener(new ListItemClickListener(this, holder, position, 5));

        holder.binding.layoutProduct.setOnClickListener(new ItemClickListener(this, position, 25));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = ViewInflater.inflateLayout(viewGroup, R.layout.elite_sdk_adapter_home_milestone_product_item, viewGroup, false);

        return new GoalProductViewHolder(view);
    }
}
