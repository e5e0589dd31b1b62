/*
 * Shows up to ten home-screen offers as cards, each with a brand icon, an optional multiplier
 * badge and the brand name. onCreateViewHolder inflates the partner card layout, looks up its
 * three child views in order and wraps them in an AffiliatePartnersBinding inside a
 * BindingViewHolder. onBindViewHolder then reads the HomeOffersModel at the row position to fill
 * those views and attaches an OfferClickListener carrying that position.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.eliteoffers.models.HomeImages;
import com.talletor.eliteoffers.models.HomeOffersModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class HomeOffersAdapter extends RecyclerView.Adapter 
{
    public final FragmentActivity context;
    /**
     * Holds HomeOffersModel entries; every bind casts its elements to that type.
     */
    public final ArrayList items;

    public HomeOffersAdapter(FragmentActivity context, ArrayList items)
    {
        new ArrayList<>();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() 
    {
        // Caps the row count at ten: a list of 14 offers shows 10 rows, and a list of 3 shows 3.
        return items.size() > 10 ? 10 : items.size();
    }
    
    // Inflates the item layout and binds its child views
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) 
    {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_adapter_affiliate_partners, parent, false);
        // missingId is moved ahead of each lookup, so if a child is absent the exception names the
        // first view that was not found.
        int missingId = R.id.ivAffilliatePartners;
        CustomImageView ivAffilliatePartners = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivAffilliatePartners);
        if (ivAffilliatePartners != null)
        {
            missingId = R.id.text_multiplier;
            CustomTextView textMultiplier = (CustomTextView) ViewBindings.findChildViewById(view, R.id.text_multiplier);
            if (textMultiplier != null)
            {
                missingId = R.id.txt_brand_name;
                CustomTextView txtBrandName = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_brand_name);
                if (txtBrandName != null)
                {
                    AffiliatePartnersBinding binding = new AffiliatePartnersBinding((LinearLayout) view, ivAffilliatePartners, textMultiplier, txtBrandName);
                    return new BindingViewHolder(binding);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) 
    {
        BindingViewHolder myViewHolder = (BindingViewHolder) holder;
        // A new listener is attached on every bind, so a recycled view reports its current
        // position rather than the one it was first bound to.
        myViewHolder.itemView.setOnClickListener(new OfferClickListener(this, position));

        if(((HomeOffersModel) items.get(position)).getImages() != null && ((HomeOffersModel) items.get(position)).getImages().size() > 0)
        {
            ArrayList<HomeImages> imageList = ((HomeOffersModel) items.get(position)).getImages();
            // Setting the placeholder before the search matters for recycled views. Without it, an
            // offer with no 225-wide ICON image would keep the previous offer's picture.
            if (context != null)
                myViewHolder.binding.ivAffilliatePartners.setImageDrawable(AppCompatResources.getDrawable(context, (R.drawable.ic_elite_sdk_egv_placeholder)));
            for (int j = 0; j < imageList.size(); j++)
            {
                // Only an ICON image exactly 225 wide is used, and the first match wins. If no
                // image matches, the view shows the placeholder.
                if (!TextUtils.isEmpty(imageList.get(j).getImageType()) && imageList.get(j).getImageType().equalsIgnoreCase("ICON")
                    && imageList.get(j).getWidth() == 225)
                {
                    String imagePath = imageList.get(j).getPath();
                    // Setting image URL
                    myViewHolder.binding.ivAffilliatePartners.loadImageWithPlaceholder(context, R.drawable.ic_elite_sdk_egv_placeholder, imagePath);
                    break;
                }
            }
        }
        else
        {
            // The offer has no images at all, so the placeholder is shown.
            if (context != null)
                myViewHolder.binding.ivAffilliatePartners.setImageDrawable(AppCompatResources.getDrawable(context, (R.drawable.ic_elite_sdk_egv_placeholder)));
        }

        // The badge shows only for a Multiplier incentive (in any letter case) whose value is
        // above zero. The 0.# pattern formats 3.0 as 3X and 2.5 as 2.5X.
        if (!TextUtils.isEmpty(((HomeOffersModel) items.get(position)).getIncentiveType())
            && ((HomeOffersModel) items.get(position)).getIncentiveType().equalsIgnoreCase("Multiplier")
            && ((HomeOffersModel) items.get(position)).getIncentiveValue()>0.0)
        {
            myViewHolder.binding.textMultiplier.setVisibility(View.VISIBLE);
            DecimalFormat decim = new DecimalFormat("0.#");
            myViewHolder.binding.textMultiplier.setText(decim.format(((HomeOffersModel) items.get(position)).getIncentiveValue())+"X");
        }
        else
        {
            // Unlike GONE, INVISIBLE keeps the badge's space in the layout.
            myViewHolder.binding.textMultiplier.setVisibility(View.INVISIBLE);
        }

        myViewHolder.binding.txtBrandName.setText(((HomeOffersModel) items.get(position)).getName());
    }
}
