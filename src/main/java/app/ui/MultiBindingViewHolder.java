/*
 * RecyclerView holder built from any one of seven row bindings. Each constructor passes its
 * binding's root view to the base holder and stores the binding in its own field, leaving the
 * other six null. Code that binds a row must read the field that matches the constructor used for
 * it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class MultiBindingViewHolder extends RecyclerView.ViewHolder {
    public ItemCustomTextBinding departureDateBinding;
    public ConstraintBinding returnDateBinding;
    public CheckInViewBinding checkInBinding;
    public FareDetailBinding fareBinding;
    public ConstraintTextBinding layoverBinding;
    public FlightTripItemBinding routeInfoBinding;
    public TravelInfoViewBinding travelInfoBinding;

    public MultiBindingViewHolder(ItemCustomTextBinding binding) {
        // The root field differs by binding class: root, rootLayout or rootView is passed,
        // whichever the binding exposes.
        super(binding.root);
        this.departureDateBinding = binding;
    }

    public MultiBindingViewHolder(ConstraintBinding binding) {
        super(binding.rootLayout);
        this.returnDateBinding = binding;
    }

    public MultiBindingViewHolder(ConstraintTextBinding binding) {
        super(binding.rootView);
        this.layoverBinding = binding;
    }

    public MultiBindingViewHolder(CheckInViewBinding binding) {
        super(binding.root);
        this.checkInBinding = binding;
    }
    public MultiBindingViewHolder(TravelInfoViewBinding binding){
        super(binding.root);
        this.travelInfoBinding = binding;
    }


    public MultiBindingViewHolder(FlightTripItemBinding binding) {
        super(binding.root);
        this.routeInfoBinding = binding;
    }

    public MultiBindingViewHolder(FareDetailBinding binding) {
        super(binding.rootView);
        this.fareBinding = binding;
    }
}
