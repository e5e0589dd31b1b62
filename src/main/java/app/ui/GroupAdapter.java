/*
 * Recycler adapter that shows merchandise groups as grid cards with a title and an image. Binding
 * uses the group's name and its first image path when one exists, and a placeholder otherwise. It
 * also attaches a click listener that carries the row position. Holder creation binds the card's
 * views by id and fails at once if one is missing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.models.Group;
import com.talletor.merchandise.models.Images;

import java.util.ArrayList;

public final class GroupAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    /**
     * Raw list that is expected to contain Group objects; each bind casts its entry to Group.
     */
    public final ArrayList groups;

    public GroupAdapter(FragmentActivity fragmentActivity, ArrayList arrayList) {
        this.activity = fragmentActivity;
        this.groups = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemBindingViewHolder boundViewHolder = (ItemBindingViewHolder) viewHolder;
        ArrayList arrayList = this.groups;
        boundViewHolder.binding.title.setText(((Group) arrayList.get(position)).getName());
        // Every level is checked before getImages().get(0).get(0) is read. The outer list must be
        // non-null and non-empty, and its first inner list must also be non-null and non-empty. A
        // group whose first inner list is empty gets the placeholder.
        if (((Group) arrayList.get(position)).getImages() != null && !((Group) arrayList.get(position)).getImages().isEmpty() && ((Group) arrayList.get(position)).getImages().get(0) != null && !((Group) arrayList.get(position)).getImages().get(0).isEmpty()) {
            boundViewHolder.binding.image.loadImageWithPlaceholder(this.activity, R.drawable.ic_elite_sdk_egv_placeholder, ((Images) ((Group) arrayList.get(position)).getImages().get(0).get(0)).getPath());
        } else {
            AppCompatImageView imageView = boundViewHolder.binding.image;
            // Without an activity, the image view keeps whatever drawable it last showed, which
            // may come from a recycled row.
            if (this.activity != null) {
                imageView.setImageDrawable(AppCompatResources.getDrawable(this.activity, R.drawable.ic_elite_sdk_egv_placeholder));
            }
        }
        // A new listener on each bind carries the current position.
        boundViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 18));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_popular_category_grid, parent, false);
        // viewId always holds the id being looked up, so the exception names the view that is
        // missing. If ivImage is found but tvTitle is not, the message names tvTitle.
        int viewId = R.id.ivImage;
        CustomImageView ivImage = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
        if (ivImage != null) {
            viewId = R.id.tvTitle;
            CustomTextView tvTitle = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (tvTitle != null) {
                // The inflated root is cast to CardView, so the layout's root must be a CardView.
                ItemBinding2 binding = new ItemBinding2((CardView) view, ivImage, tvTitle);
                return new ItemBindingViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
