/*
 * Toggles the selection of one upper-deck seat on the bus seat map and keeps the shared deck state
 * in step. Selection is held in three places: the seat text's tag ("selected" or empty), the
 * adapter's items list, and SeatMapAdapter.filterHolder with mUpperSelectedSeats and
 * upperseatCount. Each branch changes all three together and redraws the seat image according to
 * the seat type and to whether the image tag contains "SL", which selects the sleeper drawables.
 * The count is capped at six. After every click, the fare, tax and dropPoint on the adapter's
 * seatListener are worked out again from the chosen seats.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.model.BusRowColumnSeatModel;
import com.talletor.bus.model.BusSeatsAvailModel;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

import java.util.ArrayList;

public final class SeatClickListener2 implements View.OnClickListener {
    /**
     * Adapter that created this listener; it supplies the activity for drawables and toasts, the
     * items list of chosen seats, and the seatListener that receives fare, tax and dropPoint.
     */
    public final SeatMapAdapter owner;
    public final CustomImageView seatImage;
    public final CustomTextView seatText;
    /**
     * Key used in items and mUpperSelectedSeats, and matched against each seat's getSeatNo when
     * the fare is looked up.
     */
    public final String seatNumber;
    /**
     * Compared without regard to case with "BM", "BF", "AF" and "AM"; any other value gets the
     * plain available drawable when the seat is released.
     */
    public final String seatType;
    public final BusRowColumnSeatModel seatModel;

    public SeatClickListener2(SeatMapAdapter owner, CustomImageView seatImage, CustomTextView seatText, String seatNumber, String seatType, BusRowColumnSeatModel seatModel) {
        this.owner = owner;
        this.seatImage = seatImage;
        this.seatText = seatText;
        this.seatNumber = seatNumber;
        this.seatType = seatType;
        this.seatModel = seatModel;
    }

    @Override
    public void onClick(View v) {
        
        // The deck's count chooses the branch, not this seat: below six a seat can be chosen or
        // released, at exactly six it can only be released, and above six nothing changes except
        // the fare refresh below.
        if (SeatMapAdapter.filterHolder.upperseatCount < 6) {
            // An image tag containing "NA", or a seat booked by a male or female passenger ("BM",
            // "BF"), leaves the seat untouched.
            if (!seatImage.getTag().toString().contains("NA") && !seatType.equalsIgnoreCase("BM") && !seatType.equalsIgnoreCase("BF")) {
                // An image tag containing "SL" sends the click to the later branch, which draws
                // sleeper images; otherwise the seater images are used.
                if (!seatImage.getTag().toString().contains("SL")) {
                    
                    if (!seatText.getTag().toString().contains("selected")) {
                        // A text tag without "selected" while the seat is still in
                        // mUpperSelectedSeats means it was chosen before this view was bound, so
                        // the click releases it instead of choosing it a second time.
                        if (SeatMapAdapter.filterHolder.mUpperSelectedSeats.contains(seatNumber)) {
                            seatText.setTag("");
                            // The count, items and the shared list are changed together here so
                            // that upperseatCount stays in step with the seats held.
                            SeatMapAdapter.filterHolder.upperseatCount--;
                            if (owner.items.contains(seatNumber)) {
                                owner.items.remove(seatNumber);
                            }
                            // The released seat gets back its type's drawable: "AF" gets the
                            // ladies image, "AM" the male image and any other type the available
                            // image, each set only while the adapter still has an activity.
                            if(seatType.equalsIgnoreCase("AF")){
                                if (owner.activity != null) {
                                    seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_ladies));
                                }
                            }else  if(seatType.equalsIgnoreCase("AM")){
                                if (owner.activity != null) {
                                    seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_male));
                                }
                            }else {
                                if (owner.activity != null) {
                                    seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_available));
                                }
                            }
                            SeatMapAdapter.filterHolder.mUpperSelectedSeats.remove(seatNumber);

                        } else {
                            // Reached only when the seat is neither tagged nor in
                            // mUpperSelectedSeats, so the add below cannot duplicate it; with a
                            // count of five this choice makes six, and later taps on free seats
                            // then take the limit branch.
                            seatText.setTag("selected");
                            SeatMapAdapter.filterHolder.upperseatCount++;
                            
                            if (owner.activity != null) {
                                seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_selected));
                            }
                            // The guard keeps a second copy of the seat out of items.
                            if (!owner.items.contains(seatNumber)) {
                                owner.items.add(seatNumber);
                            }
                            SeatMapAdapter.filterHolder.mUpperSelectedSeats.add(seatNumber);
                        }
                    } else {
                        // A text tag of "selected" releases the seat whether or not the shared
                        // list still holds it, which is why the removal from mUpperSelectedSeats
                        // is guarded below.
                        seatText.setTag("");
                        SeatMapAdapter.filterHolder.upperseatCount--;
                        if (owner.items.contains(seatNumber)) {
                            owner.items.remove(seatNumber);
                        }
                        
                        if(seatType.equalsIgnoreCase("AF")){
                            if (owner.activity != null) {
                                seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_ladies));
                            }
                        }else  if(seatType.equalsIgnoreCase("AM")){
                            if (owner.activity != null) {
                                seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_male));
                            }
                        }else {
                            if (owner.activity != null) {
                                seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_available));
                            }
                        }
                        
                        if (SeatMapAdapter.filterHolder.mUpperSelectedSeats.contains(seatNumber)) {
                            SeatMapAdapter.filterHolder.mUpperSelectedSeats.remove(seatNumber);
                        }

                    }
                } else {
                    
                    // Sleeper seats follow the same cases as seaters, choosing or releasing
                    // according to the text tag and the shared list, but draw the sleeper images.
                    if (!seatText.getTag().toString().contains("selected")) {
                        if (SeatMapAdapter.filterHolder.mUpperSelectedSeats.contains(seatNumber)) {
                            seatText.setTag("");

                            owner.items.remove(seatNumber);
                            SeatMapAdapter.filterHolder.upperseatCount--;
                            SeatMapAdapter.filterHolder.mUpperSelectedSeats.remove(seatNumber);
                            
                            if(seatType.equalsIgnoreCase("AF")){
                                if (owner.activity != null) {
                                    seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_sleeper_ladies));
                                }
                            }else if(seatType.equalsIgnoreCase("AM")){
                                seatImage.setImageResource(R.drawable.ic_elite_sdk_bus_sleeper_male);
                            }else {
                                if (owner.activity != null) {
                                    seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_sleeper_available));
                                }
                            }
                        } else {

                            // Choosing a sleeper updates the tag, items, the shared list and the
                            // count together, as the seater path does.
                            seatText.setTag("selected");
                            owner.items.add(seatNumber);
                            SeatMapAdapter.filterHolder.mUpperSelectedSeats.add(seatNumber);
                            SeatMapAdapter.filterHolder.upperseatCount++;
                           
                            if (owner.activity != null) {
                                seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_sleeper_selected));
                            }
                        }
                    } else {
                        
                        seatText.setTag("");

                        owner.items.remove(seatNumber);
                        SeatMapAdapter.filterHolder.upperseatCount--;
                        SeatMapAdapter.filterHolder.mUpperSelectedSeats.remove(seatNumber);
                       
                        if (seatType.equalsIgnoreCase("AF")) {
                            if (owner.activity != null) {
                                seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_sleeper_ladies));
                            }
                        } else if (seatType.equalsIgnoreCase("AM")) {
                            seatImage.setImageResource(R.drawable.ic_elite_sdk_bus_sleeper_male);
                        } else {
                            if (owner.activity != null) {
                                seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_sleeper_available));
                            }
                        }

                    }
                }
            }

        } else if (SeatMapAdapter.filterHolder.upperseatCount == 6) {
            
            // At the limit only an already selected seat can be released, also one chosen before
            // the deck's adapter was built again
            if (SeatMapAdapter.filterHolder.mUpperSelectedSeats.contains(seatNumber)) {
                seatText.setTag("");

                // Releasing at the limit brings the count down to five, so the next tap on a free
                // seat goes through the choosing branch again.
                SeatMapAdapter.filterHolder.upperseatCount--;
                owner.items.remove(seatNumber);
                SeatMapAdapter.filterHolder.mUpperSelectedSeats.remove(seatNumber);
                // The drawable is chosen by seat type and by the "SL" tag.
                if (seatType.equalsIgnoreCase("AF")) {
                    if (owner.activity != null) {
                        // For a sleeper, known by "SL" in the image tag, the sleeper form of the
                        // type's drawable is used, otherwise the seater form.
                        seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,seatImage.getTag().toString().contains("SL") ? R.drawable.ic_elite_sdk_sleeper_ladies : R.drawable.ic_elite_sdk_ladies));
                    }
                } else if (seatType.equalsIgnoreCase("AM")) {
                    if (owner.activity != null) {
                        seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,seatImage.getTag().toString().contains("SL") ? R.drawable.ic_elite_sdk_bus_sleeper_male : R.drawable.ic_elite_sdk_male));
                    }
                } else if (seatImage.getTag().toString().contains("SL")) {
                    if (owner.activity != null) {
                        seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_sleeper_available));
                    }
                } else {
                    if (owner.activity != null) {
                        seatImage.setImageDrawable(AppCompatResources.getDrawable(owner.activity,R.drawable.ic_elite_sdk_available));
                    }
                }
                SeatMapAdapter.filterHolder.mUpperSelectedSeats.remove(seatNumber);

            } else {
                // A tap on any seat not held while six are held only shows the limit message; its
                // tag, image and the count stay as they are.
                Utils.getToastMsg(owner.activity, owner.activity.getString(R.string.elite_sdk_limit_seats), 0);
                
            }
        }

        // The fare comes from the last seat still chosen, on this deck or else on the lower one,
        // so a released seat's fare does not stay. Format uses the default locale, e.g. 450.5
        // becomes "450.50". The seats are the deck's shared list, which also holds those chosen
        // before the deck's adapter was built again.
        ArrayList<String> chosen = SeatMapAdapter.filterHolder.mUpperSelectedSeats.size() > 0
                ? SeatMapAdapter.filterHolder.mUpperSelectedSeats : SeatMapAdapter.filterHolder.mLowerSelectedSeats;
        // Every departure seat is scanned and each match overwrites the one before; with chosen as
        // [U3, U7], only the entry whose seat number is U7 sets singleFare and tax.
        for (BusSeatsAvailModel seat : owner.seatListener.seatsAvailDeparture.getSeats()) {
            // The size check keeps get from failing when neither deck holds a seat; then no seat
            // matches and singleFare and tax keep their earlier values.
            if (chosen.size() > 0 && seat.getSeatNo().equals(chosen.get(chosen.size() - 1))) {
                owner.seatListener.singleFare = String.format("%.2f", seat.getBaseFare());
                // Tax is stored in its plain string form, without the two-decimal formatting used
                // for the fare.
                owner.seatListener.tax = String.valueOf(seat.getTax());
            }
        }
        if (SeatMapAdapter.filterHolder.mUpperSelectedSeats.size() > 0) {
            // dropPoint lists only upper-deck seats: the list's text [U3, U7] loses its brackets
            // and becomes "U3, U7"; with no upper seat it is emptied even while lower seats are
            // held.
            owner.seatListener.dropPoint = SeatMapAdapter.filterHolder.mUpperSelectedSeats.toString().replace("[", "").replace("]", "");
        } else {
            owner.seatListener.dropPoint = "";
        }

    }
}
