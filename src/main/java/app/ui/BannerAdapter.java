package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.model.StaticContentResponseModel;

import java.util.ArrayList;

/**
 * The banners above an offers list, one page each: the banner's mobile picture.
 */
public final class BannerAdapter extends PagerAdapter {
    public final FragmentActivity activity;
    public final ArrayList banners;
    public final ControllerHolder holder;

    public BannerAdapter(FragmentActivity activity, ArrayList banners, ControllerHolder holder) {
        this.activity = activity;
        this.banners = banners;
        this.holder = holder;
    }

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CustomImageView image = new CustomImageView(activity, null);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        Object banner = banners.get(position);
        String url = banner instanceof StaticContentResponseModel.Banners
                ? ((StaticContentResponseModel.Banners) banner).getMobileImgURL() : String.valueOf(banner);
        image.loadImageWithPlaceholder(activity, R.drawable.ic_elite_sdk_egv_placeholder, url);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
