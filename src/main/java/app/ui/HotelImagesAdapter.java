/*
 * Shows hotel photos as a list of image cards. onCreateViewHolder inflates the image card layout,
 * requires its ivHotelDetail child and wraps both in an ImageCardBinding held by a
 * ProductViewHolder. onBindViewHolder takes the wide-angle URL of the Images entry at that
 * position, swaps one string resource for another inside it, and loads the result with the hotel
 * placeholder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.hotel.model.Images;

import java.util.ArrayList;

public final class HotelImagesAdapter extends RecyclerView.Adapter
{
    public final ArrayList images; //List<Images>
    public final FragmentActivity context;

    public HotelImagesAdapter(FragmentActivity context, ArrayList images) //List<Images>
    {
        this.images = images;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_hotel_detail_imageview, parent, false);
        CustomImageView ivHotelDetail = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivHotelDetail);
        if (ivHotelDetail == null)
        {
            String resourceName = view.getResources().getResourceName(R.id.ivHotelDetail);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageCardBinding binding = new ImageCardBinding((CardView) view, ivHotelDetail);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        String imageUrlPath = ((Images) images.get(position)).getWideAngleImageURL();
        String updatedImageUrl = imageUrlPath;
        // String.replace swaps every occurrence of the first resource string for the second, not
        // just the first match. A null URL skips this step and is passed on as null. context must
        // be non-null here.
        if(imageUrlPath != null && imageUrlPath.contains(context.getString(R.string.elite_sdk_text_http)))
        {
            updatedImageUrl = imageUrlPath.replace(context.getString(R.string.elite_sdk_text_http), context.getString(R.string.elite_sdk_text_https));
        }

        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        productViewHolder.binding.ivHotelDetail.loadImageWithPlaceholder(context, R.drawable.elite_sdk_hotel_placeholder, updatedImageUrl);
    }

    @Override
    public int getItemCount()
    {
        // A null list yields zero rows instead of throwing.
        return images != null ? images.size() : 0;
    }
}
