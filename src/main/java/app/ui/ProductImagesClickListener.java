/*
 * On click, puts the items of the owner's BannerIndicator into a new ZoomImageFragment's arguments
 * under "PRODUCT_IMAGES". It then adds that fragment to fragmentContainer on the back stack, so
 * pressing back removes it.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.BaseActivity;

// Opens ZoomImageFragment to show product images

public final class ProductImagesClickListener implements View.OnClickListener {

    public final SliderImageAdapter owner;

    public ProductImagesClickListener(SliderImageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        BannerIndicator bannerIndicator =owner.sliderListener;
        Fragment fragment = new ZoomImageFragment();
        Bundle bundle = new Bundle();
        // The items must be Serializable to be stored in the bundle.
        bundle.putSerializable("PRODUCT_IMAGES",bannerIndicator.items);
        fragment.setArguments(bundle);

        // The banner's activity must be a BaseActivity; the cast throws otherwise.
        FragmentTransaction fragmentTransaction = ((BaseActivity)bannerIndicator.activity).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(null);
        // add, unlike replace, keeps the screen underneath in place while the zoom view shows.
        fragmentTransaction.add(R.id.fragmentContainer,fragment).commit();
    }
}
