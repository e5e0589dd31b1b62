/*
 * Binds the views of one seat row to a BusUpperSeatAdapter.MyViewHolder and later releases them.
 * The constructor looks up each required view by id and type and stores it on the holder. unbind
 * clears those references and the stored holder, and it may run only once.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

/**
 * ButterKnife.bind in MyViewHolder's constructor finds this class by its name, so the name has to
 * stay in this form.
 */
public class BusUpperSeatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards means the bindings are already
   * cleared.
   */
  public BusUpperSeatAdapter.MyViewHolder target;

  /**
   * Each lookup throws if source lacks the id or the view is not of the requested type. The quoted
   * field name goes into that error message, so a bad layout fails here rather than at first use.
   */
  @UiThread
  public BusUpperSeatAdapter$MyViewHolder_ViewBinding(BusUpperSeatAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mFrame1 = Utils.findRequiredViewAsType(source, R.id.frame_1, "field 'mFrame1'", FrameLayout.class);
    target.mFrame2 = Utils.findRequiredViewAsType(source, R.id.frame_2, "field 'mFrame2'", FrameLayout.class);
    target.mFrame3 = Utils.findRequiredViewAsType(source, R.id.frame_3, "field 'mFrame3'", FrameLayout.class);
    // frame_4 must be present in the layout but is not kept on the holder
    Utils.findRequiredViewAsType(source, R.id.frame_4, "field 'mFrame4'", FrameLayout.class);
    target.mFrame5 = Utils.findRequiredViewAsType(source, R.id.frame_5, "field 'mFrame5'", FrameLayout.class);
    target.mFrame6 = Utils.findRequiredViewAsType(source, R.id.frame_6, "field 'mFrame6'", FrameLayout.class);
    // img1 to img6 and txt_price1 to txt_price6 are the six seat slots, which the adapter fills
    // for seat columns 0 to 5.
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", CustomImageView.class);
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'mImg2'", CustomImageView.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'", CustomImageView.class);
    target.mImg4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'mImg4'", CustomImageView.class);
    target.mImg5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'mImg5'", CustomImageView.class);
    target.mImg6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'mImg6'", CustomImageView.class);
    target.mTxtPrice1 = Utils.findRequiredViewAsType(source, R.id.txt_price1, "field 'mTxtPrice1'", CustomTextView.class);
    target.mTxtPrice2 = Utils.findRequiredViewAsType(source, R.id.txt_price2, "field 'mTxtPrice2'", CustomTextView.class);
    target.mTxtPrice3 = Utils.findRequiredViewAsType(source, R.id.txt_price3, "field 'mTxtPrice3'", CustomTextView.class);
    target.mTxtPrice4 = Utils.findRequiredViewAsType(source, R.id.txt_price4, "field 'mTxtPrice4'", CustomTextView.class);
    target.mTxtPrice5 = Utils.findRequiredViewAsType(source, R.id.txt_price5, "field 'mTxtPrice5'", CustomTextView.class);
    target.mTxtPrice6 = Utils.findRequiredViewAsType(source, R.id.txt_price6, "field 'mTxtPrice6'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusUpperSeatAdapter.MyViewHolder target = this.target;
    // A second call fails here, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // frame_4 has no field on the holder, so there is nothing to clear for it.
    target.mFrame1 = null;
    target.mFrame2 = null;
    target.mFrame3 = null;
    target.mFrame5 = null;
    target.mFrame6 = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;
    target.mImg4 = null;
    target.mImg5 = null;
    target.mImg6 = null;
    target.mTxtPrice1 = null;
    target.mTxtPrice2 = null;
    target.mTxtPrice3 = null;
    target.mTxtPrice4 = null;
    target.mTxtPrice5 = null;
    target.mTxtPrice6 = null;
  }
}
