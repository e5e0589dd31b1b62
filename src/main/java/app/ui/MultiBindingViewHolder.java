package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each constructor sets one binding and uses its root as the item view; all other binding fields
 * stay null, so callers read only the one matching the view type.
 */
public final class MultiBindingViewHolder extends RecyclerView.ViewHolder {
    public ItemCustomTextBinding itemCustomTextBinding;
    public ConstraintBinding constraintBinding;
    public CheckInViewBinding checkInViewBinding;
    public FareDetailBinding fareDetailBinding;
    public ConstraintTextBinding constraintTextBinding;
    public FlightTripItemBinding flightTripItemBinding;
    public TravelInfoViewBinding travelInfoViewBinding;

    public MultiBindingViewHolder(ItemCustomTextBinding binding) {
        super(binding.root);
        this.itemCustomTextBinding = binding;
    }

    public MultiBindingViewHolder(ConstraintBinding binding) {
        super(binding.rootLayout);
        this.constraintBinding = binding;
    }

    public MultiBindingViewHolder(ConstraintTextBinding binding) {
        super(binding.rootView);
        this.constraintTextBinding = binding;
    }

    public MultiBindingViewHolder(CheckInViewBinding binding) {
        super(binding.root);
        this.checkInViewBinding = binding;
    }
    public MultiBindingViewHolder(TravelInfoViewBinding binding){
        super(binding.root);
        this.travelInfoViewBinding = binding;
    }


    public MultiBindingViewHolder(FlightTripItemBinding binding) {
        super(binding.root);
        this.flightTripItemBinding = binding;
    }

    public MultiBindingViewHolder(FareDetailBinding binding) {
        super(binding.rootView);
        this.fareDetailBinding = binding;
    }
}
