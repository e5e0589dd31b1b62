/*
 * Fragment that shows one product image inside a NestedScrollView and sets up pinch zoom. onCreate
 * reads the image URL from the PRODUCT_IMAGE argument. onCreateView inflates the layout, binds
 * img_product, loads the URL with a placeholder, creates a ScaleGestureDetector that feeds
 * PinchZoomListener, and routes touches on the root view to GestureTouchListener. zoomLevel starts
 * at 1.0.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;

public class ProductImageFragment extends BaseFragment {
    public ScrollImageBinding binding;
    public String imageUrl;
    public float zoomLevel = 1.0f;
    public ScaleGestureDetector scaleDetector;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, imageUrl stays null and that null is passed to the image load.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("PRODUCT_IMAGE");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_product_images, container, false);
        CustomImageView imgProduct = (CustomImageView) ViewBindings.findChildViewById(view, R.id.img_product);
        // img_product is required; if it is absent, the exception names its resource.
        if (imgProduct == null) {
            String resourceName = view.getResources().getResourceName(R.id.img_product);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ScrollImageBinding((NestedScrollView) view, imgProduct);
        binding.imgProduct.loadImageWithPlaceholder(getActivity(), R.drawable.ic_elite_sdk_merchandise_placeholder, this.imageUrl);
        // scaleDetector is assigned before the touch listener is installed, so it is already set
        // when the first touch reaches the root.
        scaleDetector = new ScaleGestureDetector(getActivity(), new PinchZoomListener(this));
        binding.getRoot().setOnTouchListener(new GestureTouchListener(this));
        return binding.getRoot();
    }
}
