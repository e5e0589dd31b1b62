/*
 * Connects each view of one round-trip result row to the matching field of
 * InternationalReturnWayAdapter.MyViewHolder, and releases those views later. The constructor
 * looks up twenty-two views by id in the inflated row and stores each one in the holder. unbind
 * nulls the same fields and the target, so it may run only once per binding. The holder's fields
 * and these lookups must stay in step: a holder field with no lookup here stays null, and a lookup
 * whose id is missing from the row layout throws during construction.
 */
package com.pelrolia.cboi.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class InternationalReturnWayAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    public InternationalReturnWayAdapter.MyViewHolder target;

    /**
     * Every lookup is required. If the layout lacks an id, or the view there is of another type,
     * ButterKnife throws with the quoted field name in its message, so the row layout must carry
     * all these ids.
     */
    @UiThread
    public InternationalReturnWayAdapter$MyViewHolder_ViewBinding(InternationalReturnWayAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // The departure logo and departure airline name use the plain imgAirline and
        // txt_airline_name ids, while their return counterparts carry a return prefix.
        myViewHolder.mImgDeparture = Utils.findRequiredViewAsType(view, R.id.imgAirline, "field 'mImgDeparture'", CustomImageView.class);
        myViewHolder.mDepartureAirlineName = Utils.findRequiredViewAsType(view, R.id.txt_airline_name, "field 'mDepartureAirlineName'", CustomTextView.class);
        myViewHolder.mImgReturn = Utils.findRequiredViewAsType(view, R.id.imgReturnAirline, "field 'mImgReturn'", CustomImageView.class);
        myViewHolder.mReturnAirlineName = Utils.findRequiredViewAsType(view, R.id.txt_return_airline_name, "field 'mReturnAirlineName'", CustomTextView.class);
        myViewHolder.mDepartureCity = Utils.findRequiredViewAsType(view, R.id.txt_depCity, "field 'mDepartureCity'", CustomTextView.class);
        myViewHolder.mDepartureTime = Utils.findRequiredViewAsType(view, R.id.txt_depTime, "field 'mDepartureTime'", CustomTextView.class);
        myViewHolder.mReturnCity = Utils.findRequiredViewAsType(view, R.id.txt_returnCity, "field 'mReturnCity'", CustomTextView.class);
        myViewHolder.mReturnTime = Utils.findRequiredViewAsType(view, R.id.txt_returnTime, "field 'mReturnTime'", CustomTextView.class);
        myViewHolder.mTxtDuration = Utils.findRequiredViewAsType(view, R.id.txt_duration, "field 'mTxtDuration'", CustomTextView.class);
        myViewHolder.mTxtStop = Utils.findRequiredViewAsType(view, R.id.txt_stop, "field 'mTxtStop'", CustomTextView.class);
        myViewHolder.mTxtReturnDuration = Utils.findRequiredViewAsType(view, R.id.txt_return_duration, "field 'mTxtReturnDuration'", CustomTextView.class);
        myViewHolder.mTxtReturnStop = Utils.findRequiredViewAsType(view, R.id.txt_return_stop, "field 'mTxtReturnStop'", CustomTextView.class);
        myViewHolder.mTxtArrivalCity = Utils.findRequiredViewAsType(view, R.id.txt_arrivalCity, "field 'mTxtArrivalCity'", CustomTextView.class);
        myViewHolder.mTxtArrivalTime = Utils.findRequiredViewAsType(view, R.id.txt_arrivalTime, "field 'mTxtArrivalTime'", CustomTextView.class);
        myViewHolder.mTxtNoOfDays = Utils.findRequiredViewAsType(view, R.id.txt_NoOfDays, "field 'mTxtNoOfDays'", CustomTextView.class);
        myViewHolder.mTxtReturnArrivalCity = Utils.findRequiredViewAsType(view, R.id.txt_return_arrival_city, "field 'mTxtReturnArrivalCity'", CustomTextView.class);
        myViewHolder.mTxtReturnArrivalTime = Utils.findRequiredViewAsType(view, R.id.txt_return_arrival_time, "field 'mTxtReturnArrivalTime'", CustomTextView.class);
        myViewHolder.mTxtReturnNoOfDays = Utils.findRequiredViewAsType(view, R.id.txt_return_NoOfDays, "field 'mTxtReturnNoOfDays'", CustomTextView.class);
        myViewHolder.mTxtCost = Utils.findRequiredViewAsType(view, R.id.txt_cost, "field 'mTxtCost'", CustomTextView.class);
        myViewHolder.mTxtPoints = Utils.findRequiredViewAsType(view, R.id.txt_points, "field 'mTxtPoints'", CustomTextView.class);
        myViewHolder.mTxtRefundable = Utils.findRequiredViewAsType(view, R.id.txt_refundable, "field 'mTxtRefundable'", CustomTextView.class);
        myViewHolder.mTxtMoreFlights = Utils.findRequiredViewAsType(view, R.id.txt_MoreFlights, "field 'mTxtMoreFlights'", CustomTextView.class);
    }

    /**
     * Clears the target first and then every view field, so the holder no longer keeps the row's
     * views. A second call finds the target already null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        InternationalReturnWayAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.mImgDeparture = null;
            myViewHolder.mDepartureAirlineName = null;
            myViewHolder.mImgReturn = null;
            myViewHolder.mReturnAirlineName = null;
            myViewHolder.mDepartureCity = null;
            myViewHolder.mDepartureTime = null;
            myViewHolder.mReturnCity = null;
            myViewHolder.mReturnTime = null;
            myViewHolder.mTxtDuration = null;
            myViewHolder.mTxtStop = null;
            myViewHolder.mTxtReturnDuration = null;
            myViewHolder.mTxtReturnStop = null;
            myViewHolder.mTxtArrivalCity = null;
            myViewHolder.mTxtArrivalTime = null;
            myViewHolder.mTxtNoOfDays = null;
            myViewHolder.mTxtReturnArrivalCity = null;
            myViewHolder.mTxtReturnArrivalTime = null;
            myViewHolder.mTxtReturnNoOfDays = null;
            myViewHolder.mTxtCost = null;
            myViewHolder.mTxtPoints = null;
            myViewHolder.mTxtRefundable = null;
            myViewHolder.mTxtMoreFlights = null;
            return;
        }
        // Reached only when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
