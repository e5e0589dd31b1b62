/*
 * Lists the itinerary's travellers, one row each. A row shows the passenger type in a faded colour
 * until a first name is set. It then shows the full name in a darker colour instead. A divider
 * follows every row but the last, and a tap goes to a TravellerClickListener for that position.
 */
package app.ui;

import unnamed.UiHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.TravellerModel;

import java.util.ArrayList;

//FLIGHT
public final class TravellerAdapter extends RecyclerView.Adapter {

    public final ArrayList travellers;
    /**
     * The activity supplies the layout inflater and the text colours.
     */
    public final AppCompatActivity activity;
    public final ItineraryFragment listener;

    public TravellerAdapter(
            AppCompatActivity activity,
            ArrayList travellers,
            ItineraryFragment listener) {

        this.travellers = travellers;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity)
                .inflate(R.layout.elite_sdk_row_itinerary_traveller, parent, false);
        // missingId follows the lookups so the error names the first absent view: imgEdit, then
        // txt_name, then viewDivider.
        int missingId = R.id.imgEdit;
        // imgEdit must be present but is not stored in the binding.
        if (ViewBindings.findChildViewById(view, R.id.imgEdit) != null) {
            missingId = R.id.txt_name;
            CustomTextView nameView = ViewBindings.findChildViewById(view, R.id.txt_name);
            if (nameView != null) {
                missingId = R.id.viewDivider;
                CustomImageView dividerView = ViewBindings.findChildViewById(view, R.id.viewDivider);
                if (dividerView != null) {
                    return new BindingViewHolder8(new ItemViewBinding2((ConstraintLayout) view, nameView, dividerView));
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder8 viewHolder = (BindingViewHolder8) holder;
        ItemViewBinding2 binding = viewHolder.binding;

        // The faded colour is set on every bind because a recycled row may still carry the darker
        // colour from a named traveller.
        UiHelpers.setTextColorFromResource(
                this.activity,
                R.color.elite_sdk_black_alpha50,
                binding.nameText
        );
        // Only "ADT" and "CHD" are matched; every other code shows Infant. A null pax type makes
        // the switch throw NullPointerException.
        switch (((TravellerModel) travellers.get(position)).getPaxType()) {
            case "ADT":
                binding.nameText.setText("Adult");
                break;
            case "CHD":
                binding.nameText.setText("Child");
                break;
            default:
                binding.nameText.setText("Infant");
                break;
        }
        // A non-null first name is enough to switch to the name form; a null last name is appended
        // as the text "null".
        if (((TravellerModel) travellers.get(position)).getFirstName() != null) {
            binding.nameText.setText(
                    ((TravellerModel) travellers.get(position)).getFirstName() +
                            " " +
                            ((TravellerModel) travellers.get(position)).getLastName()
            );
            UiHelpers.setTextColorFromResource(
                    this.activity,
                    R.color.elite_sdk_black_alpha90,
                    binding.nameText
            );
        }
        // With three travellers, rows 0 and 1 show the divider and row 2 hides it.
        if (position != travellers.size() - 1) {
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.divider.setVisibility(View.GONE);
        }
        // A new listener on each bind ties the tap to this row's current position.
        binding.root.setOnClickListener(new TravellerClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.travellers.size();
    }


}
