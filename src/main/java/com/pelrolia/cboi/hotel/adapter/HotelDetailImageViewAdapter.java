/*
 * Shows hotel detail images in a RecyclerView, one CustomImageView per Images entry, loading each
 * entry's wide-angle URL with a placeholder drawable.
 */
package com.pelrolia.cboi.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R$drawable;
import com.pelrolia.cboi.R$layout;
import com.pelrolia.cboi.R$string;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.hotel.model.Images;

import java.util.List;

public class HotelDetailImageViewAdapter extends RecyclerView.Adapter {
    public List<Images> images;
    public Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the adapter's context rather than the parent's, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(context).inflate(R$layout.elite_sdk_hotel_detail_imageview,viewGroup,false);
        return new HotelImageViewHolder(view);

    }

    public HotelDetailImageViewAdapter(Context context, List<Images> images) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if(images != null)
            return  images.size();
        else return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        HotelImageViewHolder holder = (HotelImageViewHolder) viewHolder;
        // A null URL skips the rewrite below and goes to the loader unchanged.
        String image = images.get(i).getWideAngleImageURL();
        // Every occurrence of the elite_sdk_text_http resource string is replaced by the
        // elite_sdk_text_https string; a URL without it is passed through unchanged.
        if (image != null && image.contains(context.getString(R$string.elite_sdk_text_http))) {
            image = image.replace(context.getString(R$string.elite_sdk_text_http),
                    context.getString(R$string.elite_sdk_text_https));
        }
        holder.ivHotelDetail.loadImageWithPlaceholder(context, image, R$drawable.elite_sdk_hotel_placeholder);
    }

    public class HotelImageViewHolder extends RecyclerView.ViewHolder {
       // Generated view id of ivHotelDetail
       @BindView(2821)
       public CustomImageView ivHotelDetail;

        public HotelImageViewHolder(View itemView) {
            super(itemView);
            // Fills ivHotelDetail through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
