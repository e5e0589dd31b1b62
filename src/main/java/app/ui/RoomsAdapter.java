/*
 * Drives a RecyclerView of room cards, each showing one AddRoomsModel from the shared rooms list:
 * adult and child counts plus up to four child-age spinners. onCreateViewHolder inflates a card
 * and checks that every required child view exists before wrapping the views in a binding.
 * onBindViewHolder then writes the room's numbers and calls updateChildAgeViews to align ages and
 * row visibility. It then pushes the stored ages into the spinners and attaches click and
 * selection listeners tied to the bound position. Binding is not read-only, because
 * updateChildAgeViews writes into the model. isValidChildAges checks one room's ages and reports
 * the first missing one in a toast.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.model.AddRoomsModel;

import java.util.ArrayList;

public final class RoomsAdapter extends RecyclerView.Adapter {
    /**
     * Layout inflated for every card; onCreateViewHolder needs its root to be a ConstraintLayout
     * and every child ID it looks up to be present.
     */
    private static final int CARD_ROOM_ID = R.layout.cardview_add_hotel_room;
    /**
     * Filled once in the constructor with the same room objects as rooms. Rooms added to or
     * removed from rooms later do not change it, but edits to a shared room object show in both
     * lists.
     */
    public final ArrayList roomsCopy = new ArrayList<>();

    /**
     * The caller's list itself, not a copy, so the adapter and its caller read and write the same
     * rooms; every bind and check indexes into it by adapter position.
     */
    public final ArrayList<AddRoomsModel> rooms;
    public final ProgramDataHolder listener;
    /**
     * Context for the validation toasts and error strings shown by isValidChildAges.
     */
    public final FragmentActivity activity;
    /**
     * Spinner adapter over the elite_sdk_child_age string array, built once per adapter with the
     * activity passed both as context and as the third argument.
     */
    public final CustomSpinnerAdapter childAgeAdapter;

    /**
     * The list reference is stored as given, while roomsCopy takes its own snapshot of the
     * elements at this moment, so the two lists can later differ in size and order.
     */
    public RoomsAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, ProgramDataHolder programDataHolder) {
        this.activity = fragmentActivity;
        this.rooms = arrayList;
        this.roomsCopy.addAll(arrayList);
        this.listener = programDataHolder;
        // The child-age strings are read from resources once, when the adapter is made, not on
        // each bind.
        this.childAgeAdapter = new CustomSpinnerAdapter(fragmentActivity, fragmentActivity.getResources().getStringArray(R.array.elite_sdk_child_age), fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        return this.rooms.size();
    }

    /**
     * Refreshes one card from the room at position and wires its controls. Ages are synced first
     * and the spinners are set afterwards, and every listener captures the position it was bound
     * with. A card therefore shows stale numbers, and its listeners act on a stale index, until it
     * is bound again after rooms are inserted or removed.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Ends up holding the child-one spinner after the first age block; the position lookups
        // for children two to four also go through this spinner's adapter.
        Spinner spinner;
        // onCreateViewHolder only ever returns AdapterViewHolder, so this cast matches every
        // holder the RecyclerView hands back.
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) viewHolder;
        ArrayList arrayList = this.rooms;
        // The cancel icon appears only when more than one room exists, so the last room cannot be
        // cancelled from its card.
        if (arrayList.size() > 1) {
            adapterViewHolder.binding.tvCancelRoom.setVisibility(View.VISIBLE);
        } else {
            adapterViewHolder.binding.tvCancelRoom.setVisibility(View.GONE);
        }
        // The label is 1-based and comes from the position, not from the model: position 0 shows
        // Room 1 and position 2 shows Room 3, so removing a room renumbers only the cards that are
        // bound again.
        adapterViewHolder.binding.tvRoomNumber.setText("Room " + (position + 1));
        CardviewAddHotelRoomBinding binding = adapterViewHolder.binding;
        StringBuilder sb = new StringBuilder();
        // The count is turned into text before display; for a room with 2 adults the card shows
        // the text 2.
        CustomTextView adultsTextView = binding.tvValueAdult;
        sb.append(((AddRoomsModel) arrayList.get(position)).getTotalAdults());
        adultsTextView.setText(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        // tvValueChildAge shows the number of children in the room, not an age.
        CustomTextView childrenTextView = binding.tvValueChildAge;
        sb2.append(((AddRoomsModel) arrayList.get(position)).getTotalChildren());
        childrenTextView.setText(sb2.toString());
        // Runs before the spinner selections below. Any shown row whose stored age was 0 therefore
        // already holds the spinner's value when the checks read it, and ages of rows beyond the
        // child count are already 0.
        updateChildAgeViews(adapterViewHolder, position);
        // An age of 0 means not chosen. In that case the spinner is returned to its first entry.
        if (((AddRoomsModel) arrayList.get(position)).getChildOneAge() != 0) {
            spinner = binding.spinnerChildOneAge;
            // The age is matched as text, so the adapter's entries must be plain numbers: age 7
            // selects the entry whose text is 7.
            spinner.setSelection(((ArrayAdapter) spinner.getAdapter()).getPosition(((AddRoomsModel) arrayList.get(position)).getChildOneAge() + ""));
        } else {
            spinner = binding.spinnerChildOneAge;
            spinner.setSelection(0);
        }
        // Children two to four follow the same rule as child one: a stored age selects its
        // matching entry, and 0 selects the first entry.
        if (((AddRoomsModel) arrayList.get(position)).getChildTwoAge() != 0) {
            binding.spinnerChildTwoAge.setSelection(((ArrayAdapter) spinner.getAdapter()).getPosition(((AddRoomsModel) arrayList.get(position)).getChildTwoAge() + ""));
        } else {
            binding.spinnerChildTwoAge.setSelection(0);
        }
        if (((AddRoomsModel) arrayList.get(position)).getChildThreeAge() != 0) {
            binding.spinnerChildThreeAge.setSelection(((ArrayAdapter) spinner.getAdapter()).getPosition(((AddRoomsModel) arrayList.get(position)).getChildThreeAge() + ""));
        } else {
            binding.spinnerChildThreeAge.setSelection(0);
        }
        if (((AddRoomsModel) arrayList.get(position)).getChildFourAge() != 0) {
            binding.spinnerChildFourAge.setSelection(((ArrayAdapter) spinner.getAdapter()).getPosition(((AddRoomsModel) arrayList.get(position)).getChildFourAge() + ""));
        } else {
            binding.spinnerChildFourAge.setSelection(0);
        }
        // The cancel listener gets this adapter and the bound position, so it acts on whichever
        // room sat at that index when the card was bound.
        ItemClickListener itemClickListener = new ItemClickListener(this, position, 26);
        CustomImageView imageView = binding.tvCancelRoom;
        imageView.setOnClickListener(itemClickListener);
        // Each count button gets a listener holding this adapter, the holder and the bound
        // position, so the listener can change the model and update this card's views directly.
        ChildCountClickListener childCountClickListener = new ChildCountClickListener(position, adapterViewHolder, this);
        CustomImageView customImageView = binding.ivAddAdult;
        customImageView.setOnClickListener(childCountClickListener);
        AdultsDecrementListener adultsDecrementListener = new AdultsDecrementListener(position, adapterViewHolder, this);
        CustomImageView customImageView2 = binding.imgRemoveAdult;
        customImageView2.setOnClickListener(adultsDecrementListener);
        // The child add and remove buttons get their own listeners, built the same way from the
        // position, holder and adapter.
        RoomOccupancyClickListener roomOccupancyClickListener = new RoomOccupancyClickListener(position, adapterViewHolder, this);
        CustomImageView customImageView3 = binding.ivAddChild;
        customImageView3.setOnClickListener(roomOccupancyClickListener);
        RoomChildDecrementListener roomChildDecrementListener = new RoomChildDecrementListener(position, adapterViewHolder, this);
        CustomImageView customImageView4 = binding.ivRemoveChild;
        customImageView4.setOnClickListener(roomChildDecrementListener);
        // Each of the four age spinners gets its own listener, bound to its position.
        spinner.setOnItemSelectedListener(new ChildOneAgeSelectedListener(this, position));
        binding.spinnerChildTwoAge.setOnItemSelectedListener(new ChildAgeSelectedListener(this, position));
        binding.spinnerChildThreeAge.setOnItemSelectedListener(new ChildAgeSelectionListener(this, position));
        binding.spinnerChildFourAge.setOnItemSelectedListener(new ChildAgeSelectListener(this, position));
    }

    /**
     * Inflates a room card and resolves every required view ID in a fixed order, stopping at the
     * first one that is absent. Some views are only checked for presence and never kept:
     * imageInfant, ivAdult, the two image rows, six of the text views and the three dividers.
     * Removing any of these IDs from the layout makes every card creation fail.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated view is the card root that every lookup below searches.
        View inflate = ViewInflater.inflateLayout(parent, CARD_ROOM_ID, parent, false);
        // missingId always holds the ID being looked up, so the final exception names the first
        // view missing from the layout.
        int missingId = R.id.imageInfant;
        // First required view; it must exist although the binding below does not keep it.
        CustomImageView customImageView = (CustomImageView) ViewBindings.findChildViewById(inflate, R.id.imageInfant);
        if (customImageView != null) {
            missingId = R.id.imgRemoveAdult;
            CustomImageView customImageView2 = (CustomImageView) ViewBindings.findChildViewById(inflate, R.id.imgRemoveAdult);
            if (customImageView2 != null) {
                missingId = R.id.ivAddAdult;
                CustomImageView customImageView3 = (CustomImageView) ViewBindings.findChildViewById(inflate, R.id.ivAddAdult);
                if (customImageView3 != null) {
                    missingId = R.id.ivAddChild;
                    CustomImageView customImageView4 = (CustomImageView) ViewBindings.findChildViewById(inflate, R.id.ivAddChild);
                    if (customImageView4 != null) {
                        missingId = R.id.ivAdult;
                        CustomImageView customImageView5 = (CustomImageView) ViewBindings.findChildViewById(inflate, R.id.ivAdult);
                        if (customImageView5 != null) {
                            missingId = R.id.ivRemoveChild;
                            CustomImageView customImageView6 = (CustomImageView) ViewBindings.findChildViewById(inflate, R.id.ivRemoveChild);
                            if (customImageView6 != null) {
                                missingId = R.id.llImgAdult;
                                // The adult and child image rows are required as well but are not
                                // passed to the binding.
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llImgAdult);
                                if (linearLayout != null) {
                                    missingId = R.id.llImgChild;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llImgChild);
                                    if (linearLayout2 != null) {
                                        missingId = R.id.spinner_child_four_age;
                                        // The spinners are looked up in the order four, one,
                                        // three, two, which is also the order they reach the
                                        // binding.
                                        Spinner spinner = (Spinner) ViewBindings.findChildViewById(inflate, R.id.spinner_child_four_age);
                                        if (spinner != null) {
                                            missingId = R.id.spinner_child_one_age;
                                            Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(inflate, R.id.spinner_child_one_age);
                                            if (spinner2 != null) {
                                                missingId = R.id.spinner_child_three_age;
                                                Spinner spinner3 = (Spinner) ViewBindings.findChildViewById(inflate, R.id.spinner_child_three_age);
                                                if (spinner3 != null) {
                                                    missingId = R.id.spinner_child_two_age;
                                                    Spinner spinner4 = (Spinner) ViewBindings.findChildViewById(inflate, R.id.spinner_child_two_age);
                                                    if (spinner4 != null) {
                                                        missingId = R.id.tvAddNewRoom;
                                                        // tvAddNewRoom, tvAddRoomtemp, tvAdult and
                                                        // tvChildren are checked only for presence; of the
                                                        // text views, just tvRoomNumber, tvValueAdult and
                                                        // tvValueChildAge are kept.
                                                        CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(inflate, R.id.tvAddNewRoom);
                                                        if (customTextView != null) {
                                                            missingId = R.id.tvAddRoomtemp;
                                                            CustomTextView customTextView2 = (CustomTextView) ViewBindings.findChildViewById(inflate, R.id.tvAddRoomtemp);
                                                            if (customTextView2 != null) {
                                                                missingId = R.id.tvAdult;
                                                                CustomTextView customTextView3 = (CustomTextView) ViewBindings.findChildViewById(inflate, R.id.tvAdult);
                                                                if (customTextView3 != null) {
                                                                    missingId = R.id.tvCancelRoom;
                                                                    CustomImageView customImageView7 = (CustomImageView) ViewBindings.findChildViewById(inflate, R.id.tvCancelRoom);
                                                                    if (customImageView7 != null) {
                                                                        missingId = R.id.tvChildren;
                                                                        CustomTextView customTextView4 = (CustomTextView) ViewBindings.findChildViewById(inflate, R.id.tvChildren);
                                                                        if (customTextView4 != null) {
                                                                            missingId = R.id.tvRoomNumber;
                                                                            CustomTextView customTextView5 = (CustomTextView) ViewBindings.findChildViewById(inflate, R.id.tvRoomNumber);
                                                                            if (customTextView5 != null) {
                                                                                missingId = R.id.tvValueAdult;
                                                                                CustomTextView customTextView6 = (CustomTextView) ViewBindings.findChildViewById(inflate, R.id.tvValueAdult);
                                                                                if (customTextView6 != null) {
                                                                                    missingId = R.id.tvValueChildAge;
                                                                                    CustomTextView customTextView7 = (CustomTextView) ViewBindings.findChildViewById(inflate, R.id.tvValueChildAge);
                                                                                    if (customTextView7 != null) {
                                                                                        missingId = R.id.txtChildAge;
                                                                                        CustomTextView customTextView8 = (CustomTextView) ViewBindings.findChildViewById(inflate, R.id.txtChildAge);
                                                                                        if (customTextView8 != null) {
                                                                                            missingId = R.id.txtChildrenAge;
                                                                                            CustomTextView customTextView9 = (CustomTextView) ViewBindings.findChildViewById(inflate, R.id.txtChildrenAge);
                                                                                            if (customTextView9 != null) {
                                                                                                missingId = R.id.view_child_four_age;
                                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.view_child_four_age);
                                                                                                if (linearLayout3 != null) {
                                                                                                    missingId = R.id.view_child_one_age;
                                                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.view_child_one_age);
                                                                                                    if (linearLayout4 != null) {
                                                                                                        missingId = R.id.view_child_three_age;
                                                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.view_child_three_age);
                                                                                                        if (linearLayout5 != null) {
                                                                                                            missingId = R.id.view_child_two_age;
                                                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.view_child_two_age);
                                                                                                            if (linearLayout6 != null) {
                                                                                                                missingId = R.id.viewDivider1;
                                                                                                                // The three dividers are looked up only to confirm
                                                                                                                // they exist; their views are not kept.
                                                                                                                if (ViewBindings.findChildViewById(inflate, R.id.viewDivider1) != null) {
                                                                                                                    missingId = R.id.viewDivider2;
                                                                                                                    if (ViewBindings.findChildViewById(inflate, R.id.viewDivider2) != null) {
                                                                                                                        missingId = R.id.viewDividerButton;
                                                                                                                        if (ViewBindings.findChildViewById(inflate, R.id.viewDividerButton) != null) {
                                                                                                                            // The root is cast to ConstraintLayout, so a layout
                                                                                                                            // with another root type fails here with a
                                                                                                                            // ClassCastException. The found views are handed
                                                                                                                            // over in lookup order: first the adult and child
                                                                                                                            // buttons, then the spinners four, one, three, two,
                                                                                                                            // then the cancel icon, the three value texts and
                                                                                                                            // the age rows four, one, three, two.
                                                                                                                            return new AdapterViewHolder(this, new CardviewAddHotelRoomBinding((ConstraintLayout) inflate, customImageView2, customImageView3, customImageView4, customImageView6, spinner, spinner2, spinner3, spinner4, customImageView7, customTextView5, customTextView6, customTextView7, linearLayout3, linearLayout4, linearLayout5, linearLayout6));
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its full
        // resource name for the message, so the failure names the layout view to add.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Keeps the room's model and its four age rows consistent with the room's child count. Missing
     * ages of shown rows are filled from the spinners first. Rows one through count are then
     * shown, the rest hidden, and the ages of hidden rows set to 0. Example: count 2 with stored
     * ages 4, 0, 9, 0 and spinner two showing 6 ends as 4, 6, 0, 0 with rows one and two visible.
     */
    public final void updateChildAgeViews(AdapterViewHolder adapterViewHolder, int i) {
        CardviewAddHotelRoomBinding binding = adapterViewHolder.binding;
        ArrayList arrayList = this.rooms;
        // A shown row with no age in the model takes the age its spinner currently shows.
        AddRoomsModel model = (AddRoomsModel) arrayList.get(i);
        // The count limits which ages are filled here; ages above it are left for the switch below
        // to clear.
        int count = model.getTotalChildren();
        if (count >= 1 && model.getChildOneAge() == 0) {
            // The selected entry is parsed with Integer.parseInt, so every spinner entry must be
            // numeric text, or a NumberFormatException is thrown during bind.
            model.setChildOneAge(Integer.parseInt(binding.spinnerChildOneAge.getSelectedItem().toString()));
        }
        if (count >= 2 && model.getChildTwoAge() == 0) {
            model.setChildTwoAge(Integer.parseInt(binding.spinnerChildTwoAge.getSelectedItem().toString()));
        }
        if (count >= 3 && model.getChildThreeAge() == 0) {
            model.setChildThreeAge(Integer.parseInt(binding.spinnerChildThreeAge.getSelectedItem().toString()));
        }
        if (count >= 4 && model.getChildFourAge() == 0) {
            model.setChildFourAge(Integer.parseInt(binding.spinnerChildFourAge.getSelectedItem().toString()));
        }
        switch (((AddRoomsModel) arrayList.get(i)).getTotalChildren()) {
            // No children: all rows are hidden and every age is reset to 0, so raising the count
            // later starts with no stored ages.
            case 0:
                binding.viewChildOneAge.setVisibility(View.GONE);
                binding.viewChildTwoAge.setVisibility(View.GONE);
                binding.viewChildThreeAge.setVisibility(View.GONE);
                binding.viewChildFourAge.setVisibility(View.GONE);
                ((AddRoomsModel) arrayList.get(i)).setChildOneAge(0);
                ((AddRoomsModel) arrayList.get(i)).setChildTwoAge(0);
                ((AddRoomsModel) arrayList.get(i)).setChildThreeAge(0);
                ((AddRoomsModel) arrayList.get(i)).setChildFourAge(0);
                return;
            // One child: only row one stays visible, and ages two to four are cleared so a lower
            // count leaves no leftover ages.
            case 1:
                binding.viewChildOneAge.setVisibility(View.VISIBLE);
                binding.viewChildTwoAge.setVisibility(View.GONE);
                binding.viewChildThreeAge.setVisibility(View.GONE);
                binding.viewChildFourAge.setVisibility(View.GONE);
                ((AddRoomsModel) arrayList.get(i)).setChildTwoAge(0);
                ((AddRoomsModel) arrayList.get(i)).setChildThreeAge(0);
                ((AddRoomsModel) arrayList.get(i)).setChildFourAge(0);
                return;
            case 2:
                binding.viewChildOneAge.setVisibility(View.VISIBLE);
                binding.viewChildTwoAge.setVisibility(View.VISIBLE);
                binding.viewChildThreeAge.setVisibility(View.GONE);
                binding.viewChildFourAge.setVisibility(View.GONE);
                ((AddRoomsModel) arrayList.get(i)).setChildThreeAge(0);
                ((AddRoomsModel) arrayList.get(i)).setChildFourAge(0);
                return;
            case 3:
                binding.viewChildOneAge.setVisibility(View.VISIBLE);
                binding.viewChildTwoAge.setVisibility(View.VISIBLE);
                binding.viewChildThreeAge.setVisibility(View.VISIBLE);
                binding.viewChildFourAge.setVisibility(View.GONE);
                ((AddRoomsModel) arrayList.get(i)).setChildFourAge(0);
                return;
            // Four children: all rows are shown and no age is cleared.
            case 4:
                binding.viewChildOneAge.setVisibility(View.VISIBLE);
                binding.viewChildTwoAge.setVisibility(View.VISIBLE);
                binding.viewChildThreeAge.setVisibility(View.VISIBLE);
                binding.viewChildFourAge.setVisibility(View.VISIBLE);
                return;
            // A count above 4 or below 0 leaves row visibility as it was and clears no ages; a
            // count above 4 has still had all four ages filled from the spinners above.
            default:
                return;
        }
    }

    /**
     * Checks that each child of room i has an age above 0, testing ages one to four in order and
     * toasting only the first missing one. It returns true for no children or complete ages. It
     * returns false, with no message, for a child count outside 0 to 4 or for any exception.
     * Example: 3 children aged 5, 0, 7 pass the first check, fail the second, show the child-two
     * error and return false.
     */
    public final boolean isValidChildAges(int i) {
        ArrayList arrayList = this.rooms;
        try {
            int totalChildren = ((AddRoomsModel) arrayList.get(i)).getTotalChildren();
            // Seeds the result: 0 children counts as valid. Counts 1 to 3 overwrite it below, 4
            // returns separately, and any other count leaves it false.
            boolean z = totalChildren == 0;
            FragmentActivity fragmentActivity = this.activity;
            try {
                // One child: valid only when child one's age is above 0; otherwise the child-one
                // error is shown.
                if (totalChildren == 1) {
                    if (((AddRoomsModel) arrayList.get(i)).getChildOneAge() <= 0) {
                        Utils.getToastMsg(fragmentActivity, fragmentActivity.getString(R.string.elite_sdk_error_child_one_age), 0);
                        z = false;
                    } else {
                        z = true;
                    }
                }
                // Two and three children check each age in order, so only the first age at or
                // below 0 produces its toast.
                if (totalChildren == 2) {
                    if (((AddRoomsModel) arrayList.get(i)).getChildOneAge() <= 0) {
                        Utils.getToastMsg(fragmentActivity, fragmentActivity.getString(R.string.elite_sdk_error_child_one_age), 0);
                        z = false;
                    } else if (((AddRoomsModel) arrayList.get(i)).getChildTwoAge() > 0) {
                        z = true;
                    } else {
                        Utils.getToastMsg(fragmentActivity, fragmentActivity.getString(R.string.elite_sdk_error_child_two_age), 0);
                        z = false;
                    }
                }
                if (totalChildren == 3) {
                    if (((AddRoomsModel) arrayList.get(i)).getChildOneAge() <= 0) {
                        Utils.getToastMsg(fragmentActivity, fragmentActivity.getString(R.string.elite_sdk_error_child_one_age), 0);
                        z = false;
                    } else if (((AddRoomsModel) arrayList.get(i)).getChildTwoAge() <= 0) {
                        Utils.getToastMsg(fragmentActivity, fragmentActivity.getString(R.string.elite_sdk_error_child_two_age), 0);
                        z = false;
                    } else if (((AddRoomsModel) arrayList.get(i)).getChildThreeAge() > 0) {
                        z = true;
                    } else {
                        Utils.getToastMsg(fragmentActivity, fragmentActivity.getString(R.string.elite_sdk_error_child_three_age), 0);
                        z = false;
                    }
                }
                // Four children returns straight from this block; allAgesValid starts false, so
                // each early failure branch yields false after its toast.
                if (totalChildren == 4) {
                    boolean allAgesValid = false;
                    if (((AddRoomsModel) arrayList.get(i)).getChildOneAge() <= 0) {
                        Utils.getToastMsg(fragmentActivity, fragmentActivity.getString(R.string.elite_sdk_error_child_one_age), 0);
                    } else if (((AddRoomsModel) arrayList.get(i)).getChildTwoAge() <= 0) {
                        Utils.getToastMsg(fragmentActivity, fragmentActivity.getString(R.string.elite_sdk_error_child_two_age), 0);
                    } else if (((AddRoomsModel) arrayList.get(i)).getChildThreeAge() <= 0) {
                        Utils.getToastMsg(fragmentActivity, fragmentActivity.getString(R.string.elite_sdk_error_child_three_age), 0);
                    } else {
                        allAgesValid = ((AddRoomsModel) arrayList.get(i)).getChildFourAge() > 0;
                        if (!allAgesValid) {
                            Utils.getToastMsg(fragmentActivity, fragmentActivity.getString(R.string.elite_sdk_error_child_four_age), 0);
                        }
                    }
                    return allAgesValid;
                }
                return z;
            } catch (Exception unused) {
                return false;
            }
        } catch (Exception unused2) {
            return false;
        }
    }
}
