/*
 * Shows one product image, loaded from a URL passed in the arguments, and lets the user pinch to
 * zoom it. onCreate reads the URL before onCreateView loads it with a placeholder. A touch
 * listener on the root view forwards every event to a ScaleGestureDetector, whose listener
 * multiplies a shared zoom factor and applies it to the image.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.fragment.BaseFragment;

public class ProductImagesFragment extends BaseFragment {

    @BindView(R2.id.img_product)
    public CustomImageView imgProduct;

    public String imageUrl;

    public ScaleGestureDetector scaleDetector;
    /**
     * Cumulative zoom kept across gestures; it starts at 1, so the image first shows at its
     * natural size.
     */
    public float zoomScale = 1.0f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_elite_sdk_product_images, container, false);
        ButterKnife.bind(this,rootView);

        imgProduct.loadImageWithPlaceholder(getActivity(),imageUrl ,R.drawable.ic_elite_sdk_merchandise_placeholder);

        scaleDetector = new ScaleGestureDetector(getActivity(),new ScaleListener());

        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                scaleDetector.onTouchEvent(motionEvent);

                // Returning true consumes each touch, so the detector keeps receiving the rest of
                // every gesture.
                return true;
            }
        });


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()!=null){
            // Stays null when the key is missing; onCreate runs before onCreateView, so the URL is
            // set before the image loads.
            imageUrl = getArguments().getString("PRODUCT_IMAGE");
        }

    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // Scale factors compound: from 2.0, a factor of 1.5 gives 3.0, and a factor of 6 from
            // 3.0 gives 18, which is then clamped to 10.
            zoomScale *= detector.getScaleFactor();
            // Keep the zoom between 1x and 10x
            zoomScale = Math.max(1,Math.min(zoomScale,10));

            imgProduct.setScaleX(zoomScale);
            imgProduct.setScaleY(zoomScale);

            return true;
        }
    }
}
