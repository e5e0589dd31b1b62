/*
 * Shows redemption options in a RecyclerView, with each row holding an image and a title. Both
 * come from resource ids stored in a RedemptionModel. onCreateViewHolder inflates the row layout
 * and checks that its views are present. onBindViewHolder then fills the row and attaches a
 * RedemptionClickListener that knows the row's position.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.RedemptionModel;

import java.util.ArrayList;

public final class RedemptionAdapter extends RecyclerView.Adapter {

    public final FragmentActivity activity;
    public final ArrayList<RedemptionModel> items;
    public final RedemptionListBinder clickListener;


    public RedemptionAdapter(FragmentActivity activity, ArrayList<RedemptionModel> items, RedemptionListBinder binder) {
        this.activity = activity;
        this.items = items;
        this.clickListener = binder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns an ItemViewHolder5 for every view
        // type.
        ItemViewHolder5 itemViewHolder = (ItemViewHolder5) holder;
        itemViewHolder.binding.ivImage.setImageResource((items.get(position)).getRedemptionImageId());
        // The title is stored as a string resource id and resolved through the activity.
        itemViewHolder.binding.tvTitle.setText(activity.getString((items.get(position)).getRedemptionNameId()));
        // A new listener is made on every bind and holds the position at bind time, so rows must
        // be bound again after the items change.
        itemViewHolder.binding.root.setOnClickListener(new RedemptionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_redemption_layout, parent, false);
        // id tracks the view being looked up, so the exception names whichever required view is
        // missing first.
        int id = R.id.ivImage;
        ImageView ivImage = ViewBindings.findChildViewById(view, id);
        if (ivImage != null) {
            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                RedemptionItemBinding binding = new RedemptionItemBinding((LinearLayout) view, ivImage, tvTitle);
                return new ItemViewHolder5(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
