/*
 * RecyclerView adapter showing at most eight merchandise groups as cards with a name and first
 * image; tapping a card opens the group's source URL through the buy-now utility.
 * onCreateViewHolder inflates the card layout and binds its children by id, throwing if one is
 * missing. onBindViewHolder also chooses card styling from a boolean resource.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.models.Group;

import java.util.ArrayList;

public final class PopularCategoryAdapter extends RecyclerView.Adapter<ProductViewHolder5> {

	final FragmentActivity context;
	final ArrayList<Group> groups;

	public PopularCategoryAdapter(FragmentActivity context, ArrayList<Group> groups) {
		this.context = context;
		this.groups = groups;
	}

	@Override
	public ProductViewHolder5 onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_popular_category, parent, false);
		CardView cardView = (CardView) view;
		// id is updated before each lookup, so the exception below names the first view that was
		// not found.
		int id = R.id.ivImage;
		CustomImageView imageView = ViewBindings.findChildViewById(view, R.id.ivImage);
		if (imageView != null) {
			id = R.id.ll_card_view;
			LinearLayout cardLayout = ViewBindings.findChildViewById(view, R.id.ll_card_view);
			if (cardLayout != null) {
				id = R.id.tvTitle;
				CustomTextView title = ViewBindings.findChildViewById(view, R.id.tvTitle);
				if (title != null) {
					PopularCategoryBinding binding = new PopularCategoryBinding(cardView, cardView, imageView, cardLayout, title);
					return new ProductViewHolder5(binding);
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onBindViewHolder(ProductViewHolder5 holder, int position) {
		holder.binding.title.setText(groups.get(position).getName());

		// With the shadow flag set, the inner layout's background is removed and the card keeps
		// its elevation; otherwise the card's elevation is set to zero.
		if (context.getResources().getBoolean(R.bool.elite_sdk_show_cart_shadow))
			holder.binding.cardLayout.setBackground(null);
		else holder.binding.cardView.setCardElevation(0f);

		// The placeholder is used when the image list is null or empty, or its first entry is null
		// or empty; only otherwise is the first image of the first entry read.
		if (groups.get(position).getImages() == null || groups.get(position).getImages().isEmpty() || groups.get(position).getImages().get(0) == null || groups.get(position).getImages().get(0).isEmpty()) {
			holder.binding.imageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_elite_sdk_egv_placeholder));
		} else {
			holder.binding.imageView.loadImageWithPlaceholder(context, R.drawable.ic_elite_sdk_egv_placeholder, groups.get(position).getImages().get(0).get(0).getPath());
		}

		// The click reads groups by the captured position when tapped.
		holder.itemView.setOnClickListener(v -> Utils.buyNowMerchandiseProduct(context, groups.get(position).getSourceUrl()));
	}

	@Override
	public int getItemCount() {
		int count = 0;

		if (groups != null) {
			// Caps the count at eight: 12 groups show 8 rows and 5 groups show 5; a null list
			// shows none.
			if (groups.size() > 8) {
				count = 8;
			} else {
				count = groups.size();
			}
		}

		return count;
	}
}
