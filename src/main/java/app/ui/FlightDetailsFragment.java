/*
 * Builds and runs a flight filter screen. onCreateView reads a parcelled response from the
 * arguments bundle, treats the first route's solutions as outbound and a second route's as
 * inbound, builds option lists for stop counts, departure time slots and airlines, and sets up
 * price, trip-duration and layover seek bars whose values go into the static filterHolder.
 * Pressing apply runs chained stages in the order stop count, departure slot, airline, price, trip
 * duration and layover, and each stage hands its survivors to the next or shows a no-flights
 * toast. The last stage calls applyFilteredSolutions, which sorts the lists, publishes them
 * through the activity-scoped view model and pops one back-stack entry. Because filterHolder is
 * static, choices outlive the fragment and are read back when the isFilterApply argument is true.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FilterResultModel;
import com.talletor.flights.model.FlightDetailsResponseModel;
import com.talletor.flights.model.FlightFilterViewModel;
import com.talletor.flights.model.FlightFilteredStopsModel;
import com.talletor.flights.model.FlightNamesModel;
import com.talletor.flights.model.Route;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.SelectedFilterHolderModel;
import com.talletor.flights.model.Solution;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Handles the apply, clear and select-all controls, and passes itself to the stop and departure
 * adapters. Most state lives in public mutable fields that the filter stages read and write in
 * turn, so a stage's result depends on what earlier stages and saveSelectedFilters left behind.
 */
public class FlightDetailsFragment extends BaseFragment implements View.OnClickListener, FilterSelectionListener {
    /**
     * Inbound solutions, taken from the second route in onCreateView. For a single route this
     * stays an empty list, and many checks use a non-empty inbound list to pick the round-trip
     * code paths.
     */
    public ArrayList<Solution> inboundSolutions;
    /**
     * Solutions of the first route. When its first solution holds more than one flight, code
     * throughout treats every solution as carrying both legs and reads the return leg at flight
     * index 1. Several methods call get(0) on this list, so it must not be empty once the view is
     * built.
     */
    public ArrayList<Solution> outboundSolutions;
    public CustomTextView resetButton;
    /**
     * Assembled by hand in onCreateView from views looked up by id. It is null until then, so the
     * seek bar setup methods and the label helpers can only run after the view exists.
     */
    public FlightFilterBinding binding;
    /**
     * Restored option lists. When isFilterApplied is true they are read from filterHolder, and a
     * non-empty restored list replaces the freshly built options for its section.
     */
    public ArrayList<FlightFilteredStopsModel> savedStops;
    public ArrayList<FlightFilteredStopsModel> savedOutboundDepartures;
    public ArrayList<FlightFilteredStopsModel> savedInboundDepartures;
    public ArrayList<FlightNamesModel> savedAirlines;
    public AppCompatActivity activity;

    /**
     * Durations here are in seconds and prices in fare units. filterHolder mostly receives
     * durations in hours, which the filter stages multiply by 3600. The selected* values are the
     * restored choices, and 0 means there is nothing to restore. clampedMaxDuration is written by
     * both the trip and the layover label helpers.
     */
    public double minTripSeconds, maxTripSeconds, selectedMinTripSeconds, selectedMaxTripSeconds,
            sliderMinPrice, sliderMaxPrice, selectedMinPrice,
            selectedMaxPrice, priceCeiling, minLayoverSeconds, maxLayoverSeconds,
            selectedMaxLayoverSeconds, currentMaxLayoverSeconds, currentMaxTripSeconds, clampedMaxDuration,
            minOutboundStopDuration, maxOutboundStopDuration,
            minInboundStopDuration, maxInboundStopDuration, minOutboundLayover,
            maxOutboundLayover, minInboundLayover, maxInboundLayover,
            firstOutboundFare, lastOutboundFare, firstInboundFare, lastInboundFare;
    /**
     * Inclusive hour range of the slot most recently mapped by setDepartureTimeSlot, read by
     * isInDepartureSlot. It is shared scratch state: each slot must be set right before its test,
     * because the next set overwrites it.
     */
    public int minDepartureHour, maxDepartureHour;
    /**
     * Read only by saveSelectedFilters. While a flag is false, the matching departure slot
     * selections are not collected, the selected slot list stays empty, and the slot stages pass
     * every solution on.
     */
    public static boolean returnFilterApplied;
    public static boolean departureFilterApplied;
    /**
     * airlineMatched is scratch output of the two airline matchers. The round-trip apply path sets
     * keepEmptyResults to true. Stages that then find nothing call applyFilteredSolutions with
     * their input or with an empty list instead of showing a toast. An empty list is ignored
     * there, so the copy placed in the filtered list at apply time stays as the result.
     */
    public boolean isInternational, isFilterApplied, airlineMatched = true,
            hideMultipleAirlines = false, keepEmptyResults = false;
    public FlightStopsAdapter2 recycledStopsAdapter;
    public FilteredStopsAdapter outboundDepartureAdapter;
    public FlightStopsAdapter inboundDepartureAdapter;
    public AirlineFilterAdapter airlineFilterAdapter;
    /**
     * Working result lists, cleared at the start of each apply and replaced by
     * applyFilteredSolutions. The airline list builders also clear them and add mixed-airline
     * solutions to the outbound one, so pressing clear or select-all changes their contents.
     */
    public final ArrayList<Solution> filteredOutboundSolutions = new ArrayList<>();
    public final ArrayList<Solution> filteredInboundSolutions = new ArrayList<>();
    /**
     * Rebuilt by saveSelectedFilters from whichever options are marked selected. Both stop lists
     * get the same stop headings. The two *Airlines lists hold departure slot labels, not airline
     * names, and feed setDepartureTimeSlot.
     */
    public final ArrayList<String> selectedOutboundStops = new ArrayList<>();
    public final ArrayList<String> selectedInboundStops = new ArrayList<>();
    public final ArrayList<String> selectedOutboundAirlines = new ArrayList<>();
    public final ArrayList<String> selectedInboundAirlines = new ArrayList<>();
    /**
     * saveSelectedFilters fills this list and its copy with the same airline names from
     * airlineOptions. The inbound chain reads the copy and the outbound chain reads the original.
     */
    public final ArrayList<String> selectedAirlineNames = new ArrayList<>();
    public final ArrayList<String> selectedAirlineNamesCopy = new ArrayList<>();
    public ArrayList<FlightNamesModel> airlineOptions = new ArrayList<>();
    public ArrayList<FlightFilteredStopsModel> stopOptions = new ArrayList<>();
    public ArrayList<FlightFilteredStopsModel> outboundDepartureOptions = new ArrayList<>();
    public ArrayList<FlightFilteredStopsModel> inboundDepartureOptions = new ArrayList<>();
    public ArrayList<Route> routes = new ArrayList<>();
    /**
     * Loaded from a string-array resource. Entries 0 to 3 are the slot labels matched by
     * setDepartureTimeSlot, and entries 4 to 7 are the second text of each slot option, so the
     * array needs at least eight items.
     */
    public String[] timeSlotLabels;
    /**
     * Static, so every instance of the fragment shares it and selections remain after the fragment
     * is gone. onCreateView reads it back, and the seek bar helpers write to it.
     */
    public static final SelectedFilterHolderModel filterHolder = new SelectedFilterHolderModel();
    public FlightFilterViewModel viewModel;
    /**
     * Reused for every publish. applyFilteredSolutions sets its lists and flag before handing it
     * to the view model.
     */
    public final FilterResultModel filterResultModel = new FilterResultModel();
    public FlightDetailsResponseModel flightDetails;
    public Bundle arguments;

    public FlightDetailsFragment() {
    }

    /**
     * Keeps the bundle in a plain field, not in the fragment arguments. When the platform
     * recreates a fragment it uses the empty constructor, so this field is then null and
     * onCreateView skips loading the solution lists.
     */
    public FlightDetailsFragment(Bundle bundle) {
        arguments = bundle;
    }

    /**
     * Turns a seek bar position into the max trip label and the stored value. The position is
     * progress rounded, plus offset, capped at the bar maximum, and a capped bar is moved back to
     * that value. Units are minutes when the longest trip is under an hour, else hours. Example:
     * progress 7.4 with offset 1 gives 8. With a bar max of 6 it becomes 6, the bar jumps to 6,
     * the label reads 6 Hrs and filterHolder stores 6.
     */
    public static void updateTripDurationLabel(FlightDetailsFragment host, double progress, SeekBar bar, int offset) {
        int pos = (int) (Math.round(progress) + offset);
        if (pos > bar.getMax()) {
            pos = bar.getMax();
            bar.setProgress(pos);
            if (host.maxTripSeconds / 3600.0 < 1.0) {
                host.binding.txtMaxHrs.setText(pos + " Min");
                filterHolder.setmMaxTripDuration(pos);
            } else {
                host.binding.txtMaxHrs.setText(pos + " Hrs");
                filterHolder.setmMaxTripDuration(pos);
            }
            // Shared with updateLayoverLabel, so it holds the value of whichever bar was capped
            // last.
            host.clampedMaxDuration = pos;
            filterHolder.setmMaxTripDuration(host.clampedMaxDuration);
        } else if (host.maxTripSeconds / 3600.0 < 1.0) {
            host.binding.txtMaxHrs.setText(pos + " Min");
            filterHolder.setmMaxTripDuration(pos);
        } else {
            host.binding.txtMaxHrs.setText(pos + " Hrs");
            // pos is already a whole number, so rounding leaves it unchanged and the stored value
            // equals the number on the label.
            filterHolder.setmMaxTripDuration(Math.round(pos));
        }
    }

    /**
     * Compares a stop heading such as "1" with the stop count of flight 0, or of flight 1 when
     * inbound is true, as decimal text. A solution with stops 1 matches "1" but not "01". Any
     * exception, such as a missing flight 1 or null stops, counts as no match.
     */
    public static boolean matchesStopCount(Solution solution, String stopCount, boolean inbound) {
        boolean match = true;
        if (!inbound) {
            try {
                if (!stopCount.equals(String.valueOf(solution.getFlights().get(0).getStops().intValue()))) {
                    match = false;
                }
            } catch (Exception e) {
                match = false;
            }
        } else {
            try {
                if (!stopCount.equals(String.valueOf(solution.getFlights().get(1).getStops().intValue()))) {
                    match = false;
                }
            } catch (Exception e) {
                match = false;
            }
        }
        return match;
    }

    /**
     * Looks up an airline by name, ignoring case, and keeps the lowest fare. An entry at 5000
     * offered 4200 drops to 4200; offered 6000, it stays at 5000. Returns true when the name is
     * found, which the list builders use to skip adding a duplicate entry.
     */
    public static boolean updateAirlineCost(ArrayList<FlightNamesModel> list, String name, double price) {
        for (FlightNamesModel m : list) {
            if (m.getmFlightName().equalsIgnoreCase(name)) {
                if (m.getmFlightCost() > price) m.setmFlightCost(price);
                return true;
            }
        }
        return false;
    }

    /**
     * Works like updateTripDurationLabel but for layovers, and it truncates progress instead of
     * rounding it. Every call marks the layover duration as changed in filterHolder, which
     * setupLayoverSeekBar reads later. A position equal to the whole hours of the shortest layover
     * shows 0 and stores 0. Example: with minLayoverSeconds 5400, 1.5 h truncates to 1, so
     * position 1 reads 0 Hrs. A stored 0 makes filterByLayover and filterByLayoverDuration skip
     * the layover test.
     */
    public static void updateLayoverLabel(FlightDetailsFragment host, double progress, SeekBar bar, int offset) {
        filterHolder.setLayoverDurationChanged(true);
        int pos = (int) progress + offset;
        if (pos > bar.getMax()) {
            pos = bar.getMax();
            if (host.maxLayoverSeconds / 3600.0 < 1.0) {
                host.binding.txtMaxLayoverHrs.setText(pos + " Min");
                filterHolder.setmMaxLayoverDuration(pos);
            } else {
                host.binding.txtMaxLayoverHrs.setText(pos + " Hrs");
                filterHolder.setmMaxLayoverDuration(pos);
            }
            host.clampedMaxDuration = pos;
            filterHolder.setmMaxLayoverDuration(host.clampedMaxDuration);
        } else {
            if (host.maxLayoverSeconds / 3600.0 < 1.0) {
                if (pos == (int) (host.minLayoverSeconds / 3600.0)) {
                    host.binding.txtMaxLayoverHrs.setText("0 Min");
                    filterHolder.setmMaxLayoverDuration(0);
                } else {
                    host.binding.txtMaxLayoverHrs.setText(pos + " Min");
                    filterHolder.setmMaxLayoverDuration(pos);
                }
            } else {
                if (pos == (int) (host.minLayoverSeconds / 3600.0)) {
                    host.binding.txtMaxLayoverHrs.setText("0 Hrs");
                    filterHolder.setmMaxLayoverDuration(0);
                } else {
                    host.binding.txtMaxLayoverHrs.setText(pos + " Hrs");
                    filterHolder.setmMaxLayoverDuration(pos);
                }
            }
        }
    }

    /**
     * Groups solutions by the stop count of their first flight and keeps the cheapest first fare
     * for each group. For stops 0 at 3000, 1 at 2500 and 0 at 2800, the result holds "0" at 2800
     * and "1" at 2500. The labelled continue skips the add once a group exists. Every solution
     * needs a flight, a stop count and a fare.
     */
    public static ArrayList<FlightFilteredStopsModel> buildStopOptions(ArrayList<Solution> solutions) {
        ArrayList<FlightFilteredStopsModel> list = new ArrayList<>();
        outer:
        for (Solution s : solutions) {
            String key = String.valueOf(s.getFlights().get(0).getStops().intValue());
            double price = s.getFares().get(0).getFareSummary().getTotalFare();
            for (FlightFilteredStopsModel m : list) {
                if (m.getHeading().equalsIgnoreCase(key)) {
                    if (m.getCost() > price) m.setCost(price);
                    continue outer;
                }
            }
            list.add(new FlightFilteredStopsModel(key, price));
        }
        Collections.sort(list, new SolutionComparator(10));
        return list;
    }

    /**
     * Fills the trip range fields, then sizes the hour bar. A positive maxDuration restores saved
     * seconds; otherwise the bar starts at the longest trip. Below an hour the bar counts minutes,
     * so 2700 s gives a max of 45. Otherwise it counts whole hours: 37800 s gives a max of 10 and
     * the label 10 Hrs, while filterHolder keeps 10.5.
     */
    public final void setupTripDurationSeekBar(double minDuration, double maxDuration) {
        if (inboundSolutions != null && inboundSolutions.size() > 0) {
            computeTripDurationRange(outboundSolutions, inboundSolutions, minDuration, maxDuration);
        } else {
            computeTripDurationRange(outboundSolutions, new ArrayList<Solution>(), minDuration, maxDuration);
        }
        // Restore path. Minutes are used when either the longest trip or the saved maximum is
        // under an hour.
        if (maxDuration > 0) {
            if (maxTripSeconds / 3600.0 < 1.0 || currentMaxTripSeconds / 3600.0 < 1.0) {
                double max = (maxTripSeconds / 3600.0) * 60.0;
                binding.skHrs.setMax((int) max);
                binding.txtMaxHrs.setText((int) (currentMaxTripSeconds / 3600.0) + " Min");
                binding.skHrs.setProgress((int) (currentMaxTripSeconds / 3600.0));
                filterHolder.setmMaxTripDuration(((currentMaxTripSeconds / 3600.0) * 60.0));
            } else {
                binding.skHrs.setMax((int) (maxTripSeconds / 3600.0));
                binding.txtMaxHrs.setText((int) (currentMaxTripSeconds / 3600.0) + " Hrs");
                binding.skHrs.setProgress((int) (currentMaxTripSeconds / 3600.0));
                filterHolder.setmMaxTripDuration((currentMaxTripSeconds / 3600.0));
            }
        } else {
            if (maxTripSeconds / 3600.0 < 1.0) {
                double max = (maxTripSeconds / 3600.0) * 60.0;
                binding.skHrs.setMax((int) max);
                binding.txtMaxHrs.setText("0 Min");
                filterHolder.setmMaxTripDuration(0);
                binding.skHrs.setProgress(0);
            } else {
                binding.txtMaxHrs.setText((int) (maxTripSeconds / 3600.0) + " Hrs");
                binding.skHrs.setMax((int) (maxTripSeconds / 3600.0));
                filterHolder.setmMaxTripDuration((maxTripSeconds / 3600.0));
                binding.skHrs.setProgress((int) (maxTripSeconds / 3600.0));
            }
        }
        // Minimum label. 2700 s reads 45 Min and stores 0.75 hours. 9000 s rounds 2.5 to 3 Hrs on
        // screen while filterHolder keeps 2.5, so the filters use the exact bound.
        if (minTripSeconds / 3600.0 < 1.0) {
            double min = (minTripSeconds / 3600.0) * 60.0;
            binding.txtMinHrs.setText((int) min + " Min");
            filterHolder.setmMinTripDuration(minTripSeconds / 3600.0);
        } else {
            binding.txtMinHrs.setText(Math.round(minTripSeconds / 3600.0) + " Hrs");
            filterHolder.setmMinTripDuration((minTripSeconds / 3600.0));
        }

        // Attached after the progress is set, so the setProgress calls above do not reach
        // SeekBarListener on a freshly built view.
        binding.skHrs.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    /**
     * Finds the shortest and longest total layover. A solution's layover is the sum of the
     * positive gaps between each segment's arrival and the next segment's departure, in seconds:
     * arriving 10:00 and leaving 12:30 adds 9000. A single segment counts as 0. Any exception,
     * including a parse failure, is swallowed and leaves the range fields as they were.
     */
    public final void computeLayoverRange(ArrayList<Solution> outboundSolutions, ArrayList<Solution> inboundSolutions, double maxDuration) {
        try {
            if (inboundSolutions.size() > 0) {
                ArrayList<Double> outboundLayovers = new ArrayList<>();
                ArrayList<Double> inboundLayovers = new ArrayList<>();
                inboundLayovers.clear();
                outboundLayovers.clear();

                // Inbound solutions are read at flight 0 as well, because they belong to their own
                // route.
                for (int a = 0; a < outboundSolutions.size(); a++) {
                    int size = outboundSolutions.get(a).getFlights().get(0).getSegments().size();

                    if (size > 1) {
                        double timeDiff = 0;
                        for (int i = 0; i < size; i++) {

                            Date arrivalTime = FlightUtils.isoDateTimeFormat.parse(outboundSolutions.get(a).getFlights().get(0).getSegments().get(i).getArrivalDateTime());
                            int nextPos = i + 1;
                            if (nextPos < size) {
                                Date departureTimeNext = FlightUtils.isoDateTimeFormat.parse(outboundSolutions.get(a).getFlights().get(0).getSegments().get(nextPos).getDepartureDateTime());

                                // Gaps that are zero or negative are skipped, not subtracted from
                                // the total.
                                if (departureTimeNext.getTime() > arrivalTime.getTime()) {
                                    long diff = (departureTimeNext.getTime() - arrivalTime.getTime()) / 1000; // in seconds
                                    timeDiff += (double) diff;
                                }
                            }

                        }

                        outboundLayovers.add(timeDiff);
                    } else {

                        outboundLayovers.add((double) 0);
                    }
                }

                for (int b = 0; b < inboundSolutions.size(); b++) {
                    int size = inboundSolutions.get(b).getFlights().get(0).getSegments().size();

                    if (size > 1) {
                        double timeDiff = 0;
                        for (int i = 0; i < size; i++) {

                            Date arrivalTime = FlightUtils.isoDateTimeFormat.parse(inboundSolutions.get(b).getFlights().get(0).getSegments().get(i).getArrivalDateTime());
                            int nextPos = i + 1;
                            if (nextPos < size) {
                                Date departureTimeNext = FlightUtils.isoDateTimeFormat.parse(inboundSolutions.get(b).getFlights().get(0).getSegments().get(nextPos).getDepartureDateTime());

                                if (departureTimeNext.getTime() > arrivalTime.getTime()) {
                                    long diff = (departureTimeNext.getTime() - arrivalTime.getTime()) / 1000; // in seconds
                                    timeDiff += (double) diff;
                                }
                            }

                        }

                        inboundLayovers.add(timeDiff);
                    } else {
                        inboundLayovers.add(0.0);
                    }
                }
                if (outboundLayovers.size() > 0 && inboundLayovers.size() > 0) {
                    Collections.sort(outboundLayovers);
                    Collections.sort(inboundLayovers);

                    // Restore path: the range comes from the outbound list alone, and the saved
                    // maximum becomes the current one. Otherwise the range spans both directions.
                    // Example: outbound 0 to 9000 and inbound 1800 to 14400 give 0 to 14400.
                    if (maxDuration > 0) {
                        minLayoverSeconds = outboundLayovers.get(0);
                        maxLayoverSeconds = outboundLayovers.get(outboundLayovers.size() - 1);
                        currentMaxLayoverSeconds = maxDuration;
                    } else {
                        minOutboundLayover = outboundLayovers.get(0);
                        maxOutboundLayover = outboundLayovers.get(outboundLayovers.size() - 1);

                        minInboundLayover = inboundLayovers.get(0);
                        maxInboundLayover = inboundLayovers.get(inboundLayovers.size() - 1);

                        minLayoverSeconds = Math.min(minOutboundLayover, minInboundLayover);
                        maxLayoverSeconds = Math.max(maxOutboundLayover, maxInboundLayover);
                    }
                }
            } else {
                ArrayList<Double> outboundLayovers = new ArrayList<>();
                outboundLayovers.clear();
                for (int i = 0; i < outboundSolutions.size(); i++) {
                    // Decided from the first solution of the field, not of the parameter. When
                    // that solution has two flights, every solution's layovers are taken from
                    // flight 1; otherwise from flight 0.
                    if (this.outboundSolutions.get(0).getFlights().size() > 1) {
                        int size = outboundSolutions.get(i).getFlights().get(1).getSegments().size();

                        if (size > 1) {
                            double timeDiff = 0;
                            for (int j = 0; j < size; j++) {

                                Date arrivalTime = FlightUtils.isoDateTimeFormat.parse(outboundSolutions.get(i).getFlights().get(1).getSegments().get(j).getArrivalDateTime());
                                int nextPos = j + 1;
                                if (nextPos < size) {
                                    Date departureTimeNext = FlightUtils.isoDateTimeFormat.parse(outboundSolutions.get(i).getFlights().get(1).getSegments().get(nextPos).getDepartureDateTime());
                                    if (departureTimeNext.getTime() > arrivalTime.getTime()) {
                                        long diff = (departureTimeNext.getTime() - arrivalTime.getTime()) / 1000; // in seconds
                                        timeDiff += (double) diff;
                                    }
                                }
                            }
                            outboundLayovers.add(timeDiff);
                        } else {

                            outboundLayovers.add(0.0);
                        }
                    } else {
                        int size = outboundSolutions.get(i).getFlights().get(0).getSegments().size();
                        if (size > 1) {
                            double timeDiff = 0;
                            for (int j = 0; j < size; j++) {
                                Date arrivalTime = FlightUtils.isoDateTimeFormat.parse(outboundSolutions.get(i).getFlights().get(0).getSegments().get(j).getArrivalDateTime());
                                int nextPos = j + 1;
                                if (nextPos < size) {
                                    Date departureTimeNext = FlightUtils.isoDateTimeFormat.parse(outboundSolutions.get(i).getFlights().get(0).getSegments().get(nextPos).getDepartureDateTime());

                                    if (departureTimeNext.getTime() > arrivalTime.getTime()) {
                                        long diff = (departureTimeNext.getTime() - arrivalTime.getTime()) / 1000; // in seconds
                                        timeDiff += (double) diff;
                                    }
                                }

                            }

                            outboundLayovers.add(timeDiff);
                        } else {
                            outboundLayovers.add(0.0);
                        }
                    }
                }

                if (outboundLayovers.size() > 0) {
                    Collections.sort(outboundLayovers);

                    // Same split as the round-trip case. Restore uses the data only for the bounds
                    // and keeps the saved maximum as current; the fresh path copies the bounds
                    // directly.
                    if (maxDuration > 0) {
                        minLayoverSeconds = outboundLayovers.get(0);
                        maxLayoverSeconds = outboundLayovers.get(outboundLayovers.size() - 1);
                        currentMaxLayoverSeconds = maxDuration;
                    } else {
                        minOutboundLayover = outboundLayovers.get(0);
                        maxOutboundLayover = outboundLayovers.get(outboundLayovers.size() - 1);
                        minLayoverSeconds = minOutboundLayover;
                        maxLayoverSeconds = maxOutboundLayover;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Finds the shortest and longest trip. A trip is last segment arrival minus first segment
     * departure, in whole seconds: leaving 08:00 and arriving 13:30 gives 19800. Lists are sorted
     * ascending before their ends are read. A positive maxDuration restores: the minimum and
     * current maximum take the saved values, and the maximum comes from the outbound list.
     * Otherwise the whole range is read from the data.
     */
    public final void computeTripDurationRange(ArrayList<Solution> outbound, ArrayList<Solution> inbound, double minDuration, double maxDuration) {
        if (inbound != null && inbound.size() > 0) {
            ArrayList<Double> outboundDurations = new ArrayList<>();
            ArrayList<Double> inboundDurations = new ArrayList<>();
            outboundDurations.clear();
            inboundDurations.clear();
            for (int a = 0; a < outbound.size(); a++) {
                Date departureTime, arrivalTime;
                try {
                    departureTime = FlightUtils.isoDateTimeFormat.parse(outbound.get(a).getFlights().get(0).getSegments().get(0).getDepartureDateTime());

                    arrivalTime = FlightUtils.isoDateTimeFormat.parse(outbound.get(a).getFlights().get(0).getSegments().get(outbound.get(a).getFlights().get(0).getSegments().size() - 1).getArrivalDateTime());
                } catch (ParseException e) {
                    departureTime = null;
                    arrivalTime = null;
                }
                long diff = (arrivalTime.getTime() - departureTime.getTime()) / 1000; // in seconds
                outboundDurations.add((double) diff);
            }

            for (int b = 0; b < inbound.size(); b++) {
                ArrayList<Segment> inboundSegments = inbound.get(b).getFlights().get(0).getSegments();

                Date departureTime, arrivalTime;
                try {
                    departureTime = FlightUtils.isoDateTimeFormat.parse(inbound.get(b).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                    if (inboundSegments.size() > 1) {
                        arrivalTime = FlightUtils.isoDateTimeFormat.parse(inboundSegments.get(inboundSegments.size() - 1).getArrivalDateTime());
                    } else {
                        arrivalTime = FlightUtils.isoDateTimeFormat.parse(inboundSegments.get(0).getArrivalDateTime());
                    }

                } catch (ParseException e) {
                    departureTime = null;
                    arrivalTime = null;
                }
                long diff = (arrivalTime.getTime() - departureTime.getTime()) / 1000; // in seconds
                inboundDurations.add((double) diff);
            }

            Collections.sort(inboundDurations);
            Collections.sort(outboundDurations);

            // The restore path ignores the inbound durations. The fresh path takes the smaller
            // minimum and the larger maximum of both directions. Example: 19800..40000 and
            // 18000..36000 give 18000..40000.
            if (maxDuration > 0) {
                minTripSeconds = minDuration;
                currentMaxTripSeconds = maxDuration;
                maxTripSeconds = (Double) FormHelpersKt.getFromEnd(outboundDurations, 1);
            } else {
                minInboundStopDuration = inboundDurations.get(0);
                maxInboundStopDuration = (Double) FormHelpersKt.getFromEnd(inboundDurations, 1);

                minOutboundStopDuration = outboundDurations.get(0);
                maxOutboundStopDuration = (Double) FormHelpersKt.getFromEnd(outboundDurations, 1);

                minTripSeconds = Math.min(minOutboundStopDuration, minInboundStopDuration);
                maxTripSeconds = Math.max(maxOutboundStopDuration, maxInboundStopDuration);
            }
        } else {
            // Combined solutions. Durations are measured on the return leg at flight 1, and only
            // positive ones are kept.
            if (this.outboundSolutions.get(0).getFlights().size() > 1) {
                ArrayList<Double> outboundStopDurations = new ArrayList<>();
                outboundStopDurations.clear();
                for (int i = 0; i < outbound.size(); i++) {
                    ArrayList<Segment> segments = outbound.get(i).getFlights().get(1).getSegments();
                    Date departureTime, arrivalTime;
                    try {
                        departureTime = FlightUtils.isoDateTimeFormat.parse(segments.get(0).getDepartureDateTime());
                        if (segments.size() > 1) {
                            arrivalTime = FlightUtils.isoDateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime());
                        } else {
                            arrivalTime = FlightUtils.isoDateTimeFormat.parse(segments.get(0).getArrivalDateTime());
                        }
                    } catch (ParseException e) {
                        departureTime = null;
                        arrivalTime = null;
                    }
                    if (arrivalTime.getTime() > departureTime.getTime()) {
                        long duration = (arrivalTime.getTime() - departureTime.getTime()) / 1000; // in seconds
                        outboundStopDurations.add((double) duration);
                    }
                }

                Collections.sort(outboundStopDurations);

                if (maxDuration > 0) {
                    minTripSeconds = minDuration;
                    currentMaxTripSeconds = maxDuration;
                    maxTripSeconds = (Double) FormHelpersKt.getFromEnd(outboundStopDurations, 1);
                } else {
                    minOutboundStopDuration = outboundStopDurations.get(0);
                    maxOutboundStopDuration = (Double) FormHelpersKt.getFromEnd(outboundStopDurations, 1);
                    minTripSeconds = minOutboundStopDuration;
                    maxTripSeconds = maxOutboundStopDuration;
                }
            } else {
                // Single leg. If no positive duration is found, the list is empty and the range
                // fields keep their earlier values, which are 0 on a fresh fragment.
                ArrayList<Double> directStopDurations = new ArrayList<>();
                directStopDurations.clear();
                for (int i = 0; i < outbound.size(); i++) {
                    ArrayList<Segment> segments = outbound.get(i).getFlights().get(0).getSegments();

                    Date departureTime, arrivalTime;
                    try {
                        departureTime = FlightUtils.isoDateTimeFormat.parse(outbound.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                        if (segments.size() > 1) {
                            arrivalTime = FlightUtils.isoDateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime());

                        } else {
                            arrivalTime = FlightUtils.isoDateTimeFormat.parse(segments.get(0).getArrivalDateTime());
                        }
                    } catch (ParseException e) {
                        departureTime = null;
                        arrivalTime = null;
                    }
                    if (arrivalTime.getTime() > departureTime.getTime()) {
                        long diff = (arrivalTime.getTime() - departureTime.getTime()) / 1000; // in seconds
                        directStopDurations.add((double) diff);
                    }
                }

                Collections.sort(directStopDurations);

                if (maxDuration > 0) {
                    minTripSeconds = minDuration;
                    currentMaxTripSeconds = maxDuration;
                    if (directStopDurations.size() > 0) {
                        maxTripSeconds = (Double) FormHelpersKt.getFromEnd(directStopDurations, 1);
                    }
                } else {
                    if (directStopDurations.size() > 0) {
                        minOutboundStopDuration = directStopDurations.get(0);
                        maxOutboundStopDuration = (Double) FormHelpersKt.getFromEnd(directStopDurations, 1);
                    }

                    minTripSeconds = minOutboundStopDuration;
                    maxTripSeconds = maxOutboundStopDuration;
                }
            }
        }
    }

    /**
     * Stores a stage's result and, once complete, publishes it. A non-empty raw list replaces the
     * filtered list for its direction; an empty one leaves that list as it was. With two routes
     * nothing is published until the inbound list is non-empty. The outbound chain runs first
     * during apply and only stores its result, and the inbound chain's final call publishes both
     * lists, sorted, then pops one back-stack entry. With one route the outbound list is published
     * at once.
     */
    public final void applyFilteredSolutions(ArrayList<Solution> raw, boolean outbound) {
        try {
            if (routes.size() > 1) {
                if (raw.size() > 0) {
                    if (!outbound) {
                        filteredInboundSolutions.clear();
                        filteredInboundSolutions.addAll(raw);
                    } else {
                        filteredOutboundSolutions.clear();
                        filteredOutboundSolutions.addAll(raw);
                    }
                }
            } else {
                if (raw.size() > 0) {
                    filteredOutboundSolutions.clear();
                    filteredOutboundSolutions.addAll(raw);
                }
            }
        } catch (Exception e) {
            // A failure while storing abandons the call without publishing anything.
            return;
        }

        try {
            if (routes.size() > 1) {
                if (filteredInboundSolutions.size() > 0) {
                    Collections.sort(filteredOutboundSolutions, new SolutionComparator(12));
                    Collections.sort(filteredInboundSolutions, new SolutionComparator(12));
                    filterResultModel.setMainSolutionList(filteredOutboundSolutions);
                    filterResultModel.setMainFlybackSolutionList(filteredInboundSolutions);
                    filterResultModel.setFilterApply(isFilterApplied);
                    viewModel.setFilterResultModel(filterResultModel);
                    ((BaseActivity) getActivity()).popBackStackEntries(1);
                } else {
                    // With two routes, the no-flights toast appears only for an inbound call that
                    // leaves nothing to publish. An outbound call just waits for the inbound
                    // chain.
                    if (!outbound) {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                    }
                }
            } else {
                Collections.sort(filteredOutboundSolutions, new SolutionComparator(13));
                filterResultModel.setMainSolutionList(filteredOutboundSolutions);
                filterResultModel.setFilterApply(isFilterApplied);
                viewModel.setFilterResultModel(filterResultModel);
                ((BaseActivity) getActivity()).popBackStackEntries(1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tests a fare against the price bounds in filterHolder, inclusive at both ends. With bounds
     * 3000 and 8000, a fare of 8000 passes and 8000.5 fails. A bound of -1 means unset and makes
     * every fare fail. Both branches apply the same test, and any exception yields false.
     */
    public final boolean isWithinPriceFilter(double price) {
        boolean result = false;
        try {
            if (inboundSolutions != null && inboundSolutions.size() > 0) {
                if (filterHolder.mMinSeekPrice != -1 && filterHolder.getmMaxSeekPrice() != -1) {
                    result = price <= filterHolder.getmMaxSeekPrice() && price >= filterHolder.getmMinSeekPrice();
                }
            } else {
                result = filterHolder.getmMinSeekPrice() != -1 && filterHolder.getmMaxSeekPrice() != -1 && price <= filterHolder.getmMaxSeekPrice() && price >= filterHolder.getmMinSeekPrice();
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * True only when every segment of flight 1 has the given airline, ignoring case. Segments A,
     * a, A match A, while A, A, B stop at B and fail. The result is also written to
     * airlineMatched. A solution without flight 1, or with a null airline name, throws inside and
     * returns false.
     */
    public final boolean matchesInboundAirline(Solution solution, String airlineName) {
        try {
            int inCount = solution.getFlights().get(1).getSegments().size();

            if (inCount > 1) {
                for (int c = 0; c < inCount; c++) {
                    if (!solution.getFlights().get(1).getSegments().get(c).getAirlineName().equalsIgnoreCase(airlineName)) {
                        airlineMatched = false;
                        break;
                    } else {
                        airlineMatched = true;
                    }
                }
            } else {
                if (solution.getFlights().get(1).getSegments().get(0).getAirlineName().equalsIgnoreCase(airlineName)) {
                    airlineMatched = true;
                } else {
                    airlineMatched = false;
                }
            }

            return airlineMatched;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds the airline choices from the outbound leg of every route's solutions. Each name gets
     * its cheapest first fare and the given selected flag. Both filtered lists are cleared first.
     * For a connecting leg, isSameAirline ends as the result of comparing the last segment with
     * the first, and only then is the first segment's airline recorded. Each segment that differs
     * from the first adds the solution to filteredOutboundSolutions.
     */
    public final ArrayList<FlightNamesModel> buildAirlineFilterList(ArrayList<Route> routes, boolean selected) {
        filteredOutboundSolutions.clear();
        filteredInboundSolutions.clear();
        ArrayList<FlightNamesModel> airlineList = new ArrayList<>();
        airlineList.clear();

        boolean isSameAirline = false;
        for (Route outerRoute : routes) {
            for (Solution item : outerRoute.getSolutions()) {
                Segment outboundSegment = item.getFlights().get(0).getSegments().get(0);

                int pos = item.getFlights().get(0).getSegments().size();

                Fare fare = item.getFares().get(0);

                if (pos > 1) {
                    String searchKey = item.getFlights().get(0).getSegments().get(0).getAirlineName();

                    for (int j = 0; j <= pos - 1; j++) {
                        if (searchKey.equalsIgnoreCase(item.getFlights().get(0).getSegments().get(j).getAirlineName())) {
                            isSameAirline = true;
                        } else {
                            filteredOutboundSolutions.add(item);
                            isSameAirline = false;
                        }
                    }

                    if (isSameAirline) {
                        if (!updateAirlineCost(airlineList, searchKey, fare.getFareSummary().getTotalFare())) {
                            airlineList.add(new FlightNamesModel(
                                    searchKey,
                                    item.getFares().get(0).getFareSummary().getTotalFare(),
                                    outboundSegment.getAirline(),
                                    selected));
                        }
                    }
                } else {
                    String searchKey = outboundSegment.getAirlineName();

                    if (!updateAirlineCost(airlineList, searchKey, fare.getFareSummary().getTotalFare())) {
                        airlineList.add(new FlightNamesModel(
                                searchKey,
                                item.getFares().get(0).getFareSummary().getTotalFare(),
                                outboundSegment.getAirline(),
                                selected));
                    }
                }
            }
        }
        Collections.sort(airlineList, new SolutionComparator(11));
        return airlineList;
    }

    /**
     * Same pattern as setupTripDurationSeekBar, for layovers. On the fresh path, if a layover
     * label change was recorded in filterHolder, the bar resets to 0 and shows 0 Hrs while
     * filterHolder gets the longest layover in hours. Otherwise the bar starts at the longest
     * layover, in minutes when under an hour. Example: 2400 s gives max 40 and 0 Min; 19800 s
     * gives max 5 and 5 Hrs, with 5.5 stored.
     */
    public final void setupLayoverSeekBar(double layoverMax) {
        if (inboundSolutions != null && inboundSolutions.size() > 0) {
            computeLayoverRange(outboundSolutions, inboundSolutions, layoverMax);
        } else {
            computeLayoverRange(outboundSolutions, new ArrayList<Solution>(), layoverMax);
        }
        if (layoverMax > 0) {
            if (maxLayoverSeconds / 3600.0 < 1.0 || currentMaxLayoverSeconds / 3600.0 < 1.0) {
                double max = (maxLayoverSeconds / 3600.0) * 60.0;
                binding.sklayover.setMax((int) max);
                binding.txtMaxLayoverHrs.setText((int) (currentMaxLayoverSeconds / 3600.0) + " Min");
                binding.sklayover.setProgress((int) (currentMaxLayoverSeconds / 3600.0));
                filterHolder.setmMaxLayoverDuration(((currentMaxLayoverSeconds / 3600.0) * 60.0));
            } else {
                binding.sklayover.setMax((int) (maxLayoverSeconds / 3600.0));
                binding.txtMaxLayoverHrs.setText((int) (currentMaxLayoverSeconds / 3600.0) + " Hrs");
                binding.sklayover.setProgress((int) (currentMaxLayoverSeconds / 3600.0));
                filterHolder.setmMaxLayoverDuration((currentMaxLayoverSeconds / 3600.0));
            }
        } else {
            if (filterHolder.isLayoverDurationChanged()) {
                binding.sklayover.setMax((int) (maxLayoverSeconds / 3600.0));
                binding.txtMaxLayoverHrs.setText("0 Hrs");
                binding.sklayover.setProgress(0);
                filterHolder.setmMaxLayoverDuration((maxLayoverSeconds / 3600.0));
            } else {
                if (maxLayoverSeconds / 3600.0 < 1.0) {
                    double max = (maxLayoverSeconds / 3600.0) * 60.0;
                    binding.sklayover.setMax((int) max);
                    binding.txtMaxLayoverHrs.setText("0 Min");
                    binding.sklayover.setProgress(0);
                    filterHolder.setmMaxLayoverDuration(0);
                } else {
                    binding.txtMaxLayoverHrs.setText((int) (maxLayoverSeconds / 3600.0) + " Hrs");
                    binding.sklayover.setMax((int) (maxLayoverSeconds / 3600.0));
                    binding.sklayover.setProgress((int) (maxLayoverSeconds / 3600.0));
                    filterHolder.setmMaxLayoverDuration((maxLayoverSeconds / 3600.0));
                }
            }
        }

        // Minimum label. 2400 s reads 40 Min and stores about 0.67 hours. 5400 s rounds 1.5 to 2
        // Hrs on screen while 1.5 is stored.
        if (minLayoverSeconds / 3600.0 < 1.0) {
            double min = (minLayoverSeconds / 3600.0) * 60.0;
            binding.txtMinLayoverHrs.setText((int) min + " Min");
            filterHolder.setmMinLayoverDuration(minLayoverSeconds / 3600.0);
        } else {
            binding.txtMinLayoverHrs.setText(Math.round(minLayoverSeconds / 3600.0) + " Hrs");
            filterHolder.setmMinLayoverDuration((minLayoverSeconds / 3600.0));
        }

        binding.sklayover.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
    }

    /**
     * Sets up the single price bar, whose progress is the upper price bound. With a saved positive
     * max, the lower bound and the ceiling are restored. The bar maximum comes from the fare of
     * the item ListUtils.getItem returns for argument 1, taking the larger value across
     * directions. Otherwise the lower bound is the first solution's fare, the smaller of the two
     * directions on a round trip, and the ceiling starts at the bar maximum. Values are truncated
     * to int for the bar and the labels, so 12499.75 shows as 12499.
     */
    public final void setupPriceSeekBar(double min, double max) {
        if (max > 0) {
            sliderMinPrice = min;
            priceCeiling = max;
            lastOutboundFare = ((Solution) ListUtils.getItem(outboundSolutions, 1)).getFares().get(0).getFareSummary().getTotalFare();
            if (inboundSolutions != null && inboundSolutions.size() > 0) {
                lastInboundFare = ((Solution) ListUtils.getItem(inboundSolutions, 1)).getFares().get(0).getFareSummary().getTotalFare();
                sliderMaxPrice = Math.max(lastOutboundFare, lastInboundFare);
            } else {
                sliderMaxPrice = lastOutboundFare;
            }

            filterHolder.setmMaxSeekPrice(priceCeiling);
            filterHolder.setmMinSeekPrice(sliderMinPrice);
            binding.skPrice1.setMax((int) sliderMaxPrice);
            binding.skPrice1.setProgress((int) (priceCeiling));
        } else {
            firstOutboundFare = outboundSolutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
            lastOutboundFare = ((Solution) ListUtils.getItem(outboundSolutions, 1)).getFares().get(0).getFareSummary().getTotalFare();

            if (inboundSolutions != null && inboundSolutions.size() > 0) {
                firstInboundFare = inboundSolutions.get(0).getFares().get(0).getFareSummary().getTotalFare();
                lastInboundFare = ((Solution) ListUtils.getItem(inboundSolutions, 1)).getFares().get(0).getFareSummary().getTotalFare();

                sliderMinPrice = Math.min(firstOutboundFare, firstInboundFare);
                sliderMaxPrice = Math.max(lastOutboundFare, lastInboundFare);
            } else {
                sliderMinPrice = firstOutboundFare;
                sliderMaxPrice = lastOutboundFare;
            }

            priceCeiling = sliderMaxPrice;
            filterHolder.setmMaxSeekPrice(priceCeiling);
            filterHolder.setmMinSeekPrice(sliderMinPrice);

            binding.skPrice1.setMax((int) sliderMaxPrice);
            binding.skPrice1.setProgress((int) (priceCeiling));
        }

        binding.txtMinPrice.setText(getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter((int) (sliderMinPrice)));
        binding.txtMaxPrice.setText(getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter((int) (priceCeiling)));

        // Attached after the initial progress is set, so that setup does not reach
        // PriceSeekListener.
        binding.skPrice1.setOnSeekBarChangeListener(new PriceSeekListener(this));
    }

    /**
     * Maps one of the first four labels, ignoring case, to an inclusive hour range: 0–5, 6–12,
     * 13–18 or 19–24. An unknown label leaves the previous range in place. Callers push 6, 12 and
     * 18 o'clock up an hour when the minutes are past zero. So 12:30 becomes 13 and falls in the
     * third slot, while 12:00 stays in the second.
     */
    public final void setDepartureTimeSlot(String slotLabel) {
        if (slotLabel.equalsIgnoreCase(timeSlotLabels[0])) {
            minDepartureHour = 0;
            maxDepartureHour = 5;
        } else if (slotLabel.equalsIgnoreCase(timeSlotLabels[1])) {
            minDepartureHour = 6;
            maxDepartureHour = 12;
        } else if (slotLabel.equalsIgnoreCase(timeSlotLabels[2])) {
            minDepartureHour = 13;
            maxDepartureHour = 18;
        } else if (slotLabel.equalsIgnoreCase(timeSlotLabels[3])) {
            minDepartureHour = 19;
            maxDepartureHour = 24;
        }
    }

    /**
     * Outbound stage after the departure filter. With airlines selected, it keeps solutions whose
     * outbound leg is flown throughout by a single selected airline. With none selected and the
     * hide-multiple flag set, it ticks the checkbox and keeps solutions whose consecutive segments
     * all share an airline, ignoring case. So A, A, B is dropped and a direct flight is kept.
     * Survivors go to filterByPrice.
     */
    public final void filterByAirlineName(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            saveSelectedFilters(getString(R.string.elite_sdk_txt_airline_name));
            ArrayList<Solution> airlineChecked = new ArrayList<>();
            if (selectedAirlineNames.size() > 0) {
                for (int i = 0; i <= solutions.size() - 1; i++) {
                    for (int a = 0; a <= selectedAirlineNames.size() - 1; a++) {
                        String airlineKey = selectedAirlineNames.get(a);
                        if (matchesAirlineName(solutions.get(i), airlineKey)) {
                            airlineChecked.add(solutions.get(i));
                        }
                    }

                }

                if (airlineChecked.size() > 0) {
                    filterByPrice(airlineChecked);
                } else {
                    // With keepEmptyResults, the unfiltered input is handed on as the result
                    // instead of showing a toast.
                    if (!keepEmptyResults) {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                    } else {
                        applyFilteredSolutions(solutions, true);
                    }
                }
            } else {
                if (filterHolder.isHideMultipleAirlines()) {
                    binding.cbHideAirline.setChecked(true);
                    ArrayList<Solution> singleAirline = new ArrayList<>();
                    for (int i = 0; i < solutions.size(); i++) {
                        int segCount = solutions.get(i).getFlights().get(0).getSegments().size();
                        if (segCount > 1) {
                            boolean isSame = false;
                            for (int j = 1; j < segCount; j++) {
                                String prev = solutions.get(i).getFlights().get(0).getSegments().get(j - 1).getAirlineName();
                                String curr = solutions.get(i).getFlights().get(0).getSegments().get(j).getAirlineName();
                                if (!prev.equalsIgnoreCase(curr)) {
                                    isSame = false;
                                    break;
                                } else {
                                    isSame = true;
                                }
                            }
                            if (isSame) {
                                singleAirline.add(solutions.get(i));
                            }
                        } else {
                            singleAirline.add(solutions.get(i));
                        }
                    }
                    airlineChecked.addAll(singleAirline);
                    filterByPrice(airlineChecked);
                } else {
                    filterByPrice(solutions);
                }
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Copies the on-screen selections for one section into the selected lists and stores that
     * section's option list in filterHolder. type is compared with string resources, ignoring
     * case; any other value does nothing. The stop section fills both stop lists with the same
     * headings. The airline-name section fills selectedAirlineNames and its copy with the same
     * names, so the two always match right after this call.
     */
    public final void saveSelectedFilters(String type) {
        if (type.equalsIgnoreCase(getString(R.string.elite_sdk_txt_stop))) {
            selectedOutboundStops.clear();
            selectedInboundStops.clear();
            for (int th = 0; th < stopOptions.size(); th++) {
                if (stopOptions.get(th).isSelected()) {
                    selectedOutboundStops.add(stopOptions.get(th).getHeading());
                    selectedInboundStops.add(stopOptions.get(th).getHeading());
                }
            }
            filterHolder.setmFlightStopsList(stopOptions);
        } else if (type.equalsIgnoreCase(getString(R.string.elite_sdk_txt_airlines))) {
            selectedOutboundAirlines.clear();
            if (outboundSolutions.get(0).getFlights().size() > 1) {
                if (departureFilterApplied) {
                    for (int h = 0; h < outboundDepartureOptions.size(); h++) {
                        if (outboundDepartureOptions.get(h).isDepartureSelected()) {
                            selectedOutboundAirlines.add(outboundDepartureOptions.get(h).getHeading());
                        }
                    }
                    filterHolder.setmFlightDepartureList(outboundDepartureOptions);
                }
                selectedInboundAirlines.clear();
                if (returnFilterApplied) {
                    for (int n = 0; n < inboundDepartureOptions.size(); n++) {
                        if (inboundDepartureOptions.get(n).isDepartureSelected()) {
                            selectedInboundAirlines.add(inboundDepartureOptions.get(n).getHeading());
                        }
                    }
                    filterHolder.setmReturnDepartureList(inboundDepartureOptions);
                }
            } else {
                if (departureFilterApplied) {
                    for (int h = 0; h < outboundDepartureOptions.size(); h++) {
                        if (outboundDepartureOptions.get(h).isDepartureSelected()) {
                            selectedOutboundAirlines.add(outboundDepartureOptions.get(h).getHeading());
                        }
                    }
                    filterHolder.setmFlightDepartureList(outboundDepartureOptions);
                }
            }
            if (routes.size() > 1) {
                selectedInboundAirlines.clear();
                if (returnFilterApplied) {
                    for (int q = 0; q < inboundDepartureOptions.size(); q++) {
                        if (inboundDepartureOptions.get(q).isDepartureSelected()) {
                            selectedInboundAirlines.add(inboundDepartureOptions.get(q).getHeading());
                        }
                    }
                    filterHolder.setmReturnDepartureList(inboundDepartureOptions);
                }
            }
        } else if (type.equalsIgnoreCase(getString(R.string.elite_sdk_txt_airline_name))) {
            selectedAirlineNames.clear();
            selectedAirlineNamesCopy.clear();
            for (int j = 0; j < airlineOptions.size(); j++) {
                if (airlineOptions.get(j).isSelected()) {
                    selectedAirlineNames.add(airlineOptions.get(j).getmFlightName());
                    selectedAirlineNamesCopy.add(airlineOptions.get(j).getmFlightName());
                }
            }
            filterHolder.setmSelectedAirline(airlineOptions);
        }
    }

    /**
     * Bounds are inclusive. While the upper bound is 0, meaning no slot has been mapped yet, no
     * hour is in range. Both route branches apply the same test.
     */
    public final boolean isInDepartureSlot(int hour) {
        boolean isInRange = false;
        if (routes.size() > 1) {
            if (maxDepartureHour != 0) {
                isInRange = hour >= minDepartureHour && hour <= maxDepartureHour;
            }
        } else {
            if (maxDepartureHour != 0) {
                isInRange = hour >= minDepartureHour && hour <= maxDepartureHour;
            }
        }

        return isInRange;
    }

    /**
     * Outbound counterpart of matchesInboundAirline, testing flight 0. It is true only when every
     * segment there has the given airline, ignoring case. It also writes airlineMatched and
     * returns false on any exception.
     */
    public final boolean matchesAirlineName(Solution solution, String airlineName) {
        try {
            int outCount = solution.getFlights().get(0).getSegments().size();
            if (outCount > 1) {
                for (int c = 0; c < outCount; c++) {
                    if (!solution.getFlights().get(0).getSegments().get(c).getAirlineName().equalsIgnoreCase(airlineName)) {
                        airlineMatched = false;
                        break;
                    } else {
                        airlineMatched = true;
                    }
                }
            } else {
                if (solution.getFlights().get(0).getSegments().get(0).getAirlineName().equalsIgnoreCase(airlineName)) {
                    airlineMatched = true;
                } else {
                    airlineMatched = false;
                }
            }

            return airlineMatched;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Outbound stage after the stop filter. For each selected slot it maps the range, then tests
     * every solution's first departure hour, read from the text after T. Example: 18:45 gives hour
     * 18, pushed to 19, so it falls in the fourth slot. With nothing selected, every solution
     * passes on to filterByAirlineName.
     */
    public final void filterByDepartureTime(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            saveSelectedFilters(getString(R.string.elite_sdk_txt_airlines));
            ArrayList<Solution> outboundSelected = new ArrayList<>();

            if (selectedOutboundAirlines.size() > 0) {
                for (int k = 0; k < selectedOutboundAirlines.size(); k++) {
                    setDepartureTimeSlot(selectedOutboundAirlines.get(k));
                    for (int j = 0; j <= solutions.size() - 1; j++) {
                        String time = solutions.get(j).getFlights().get(0).getSegments().get(0).getDepartureDateTime();
                        // The code expects the normalized time to start with hour and minute
                        // numbers separated by a colon.
                        String fullTime = FlightUtils.normalizeTime(time.split("T")[1]);
                        String[] timeSplit = fullTime.split(":");
                        int key = Integer.parseInt(timeSplit[0]);
                        int minutes = Integer.parseInt(timeSplit[1]);
                        if (minutes > 0 && (key == 6 || key == 12 || key == 18)) {
                            key = key + 1;
                        }
                        if (isInDepartureSlot(key)) {
                            outboundSelected.add(solutions.get(j));
                        }
                    }
                }
                if (outboundSelected.size() > 0) {
                    filterByAirlineName(outboundSelected);
                } else {
                    if (!keepEmptyResults) {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                    } else {
                        applyFilteredSolutions(outboundSelected, true);
                    }
                }
            } else {
                filterByAirlineName(solutions);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Airline stage of the combined-leg chain. saveSelectedFilters fills both name lists
     * identically, so in the pairwise branch each name is checked against its own copy on the
     * outbound leg. Either inner outcome adds the solution, once for each matching name. With
     * nothing selected, every solution goes to filterByPrice; the hide-multiple flag only changes
     * whether a copy of the list is passed.
     */
    public final void filterByAirlineSelection(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            ArrayList<Solution> airlineChecked = new ArrayList<>();
            saveSelectedFilters(getString(R.string.elite_sdk_txt_airline_name));
            if (selectedAirlineNames.size() > 0 || selectedAirlineNamesCopy.size() > 0) {
                for (int i = 0; i <= solutions.size() - 1; i++) {
                    if (selectedAirlineNames.size() > 0 && selectedAirlineNamesCopy.size() == 0) {
                        for (int a = 0; a <= selectedAirlineNames.size() - 1; a++) {
                            String airlineKey = selectedAirlineNames.get(a);
                            if (matchesInboundAirline(solutions.get(i), airlineKey)) {
                                airlineChecked.add(solutions.get(i));
                            } else {
                                if (filterHolder.isHideMultipleAirlines()) {
                                    airlineChecked.remove(solutions.get(i));
                                }
                            }
                        }
                    } else if (selectedAirlineNames.size() == 0 && selectedAirlineNamesCopy.size() > 0) {
                        for (int a = 0; a <= selectedAirlineNamesCopy.size() - 1; a++) {
                            String airlineKey = selectedAirlineNamesCopy.get(a);
                            if (matchesInboundAirline(solutions.get(i), airlineKey)) {
                                airlineChecked.add(solutions.get(i));
                            } else {
                                if (filterHolder.isHideMultipleAirlines()) {
                                    airlineChecked.remove(solutions.get(a));
                                }
                            }
                        }
                    } else if (selectedAirlineNames.size() > 0 && selectedAirlineNamesCopy.size() > 0) {
                        for (int b = 0; b <= selectedAirlineNames.size() - 1; b++) {
                            // Both lists are indexed by b. That index stays in range because the
                            // two lists hold the same number of names after saveSelectedFilters.
                            String airlineKey = selectedAirlineNames.get(b),
                                    inKey = selectedAirlineNamesCopy.get(b);
                            if (matchesAirlineName(solutions.get(i), airlineKey)) {
                                if (matchesAirlineName(solutions.get(i), inKey)) {
                                    airlineChecked.add(solutions.get(i));
                                } else {
                                    airlineChecked.add(solutions.get(i));
                                }
                            }
                        }
                    }
                }

                // Unlike several outbound stages, this stage ignores keepEmptyResults and always
                // shows the toast when nothing matched.
                if (airlineChecked.size() > 0) {
                    filterByPrice(airlineChecked);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                if (filterHolder.isHideMultipleAirlines()) {
                    airlineChecked.addAll(solutions);
                    filterByPrice(airlineChecked);
                } else {
                    filterByPrice(solutions);
                }
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Departure-slot stage for solutions that carry both legs. It reads the outbound hour from
     * flight 0 and the return hour from flight 1, each pushed up an hour past 6, 12 or 18 o'clock.
     * With only outbound or only return slots selected, just that leg is tested. With both
     * selected, a solution needs an outbound slot and a return slot that match as a pair. With no
     * slot selected, everything goes straight to filterByAirlineSelection.
     */
    public final void filterByDepartureSlot(ArrayList<Solution> airlineChecked) {
        if (airlineChecked.size() > 0) {
            saveSelectedFilters(getString(R.string.elite_sdk_txt_airlines));
            ArrayList<Solution> possibleDepartureSelections = new ArrayList<>();

            if (selectedOutboundAirlines.size() <= 0 && selectedInboundAirlines.size() <= 0) {
                filterByAirlineSelection(airlineChecked);
            } else {
                for (int y = 0; y <= airlineChecked.size() - 1; y++) {
                    String outboundDate = airlineChecked.get(y).getFlights().get(0).getSegments().get(0).getDepartureDateTime();

                    String timeOut = FlightUtils.normalizeTime(outboundDate.split("T")[1]);
                    String timeIn = FlightUtils.normalizeTime(airlineChecked.get(y).getFlights().get(1).getSegments().get(0).getDepartureDateTime().split("T")[1]);
                    String[] timeOutSplit = timeOut.split(":");
                    String[] timeInSplit = timeIn.split(":");
                    int outKey = Integer.parseInt(timeOutSplit[0]);
                    int outMinutes = Integer.parseInt(timeOutSplit[1]);

                    if (outMinutes > 0 && (outKey == 6 || outKey == 12 || outKey == 18)) {
                        outKey = outKey + 1;
                    }

                    int inKey = Integer.parseInt(timeInSplit[0]);
                    int inMinutes = Integer.parseInt(timeInSplit[1]);

                    if (inMinutes > 0 && (inKey == 6 || inKey == 12 || inKey == 18)) {
                        inKey = inKey + 1;
                    }

                    if (selectedOutboundAirlines.size() > 0 && selectedInboundAirlines.size() == 0) {
                        for (int v = 0; v < selectedOutboundAirlines.size(); v++) {
                            setDepartureTimeSlot(selectedOutboundAirlines.get(v));
                            if (isInDepartureSlot(outKey)) {
                                possibleDepartureSelections.add(airlineChecked.get(y));
                            }
                        }
                    } else if (selectedOutboundAirlines.size() == 0 && selectedInboundAirlines.size() > 0) {
                        for (int v = 0; v < selectedInboundAirlines.size(); v++) {
                            setDepartureTimeSlot(selectedInboundAirlines.get(v));
                            if (isInDepartureSlot(inKey)) {
                                possibleDepartureSelections.add(airlineChecked.get(y));
                            }
                        }
                    } else if (selectedOutboundAirlines.size() > 0 && selectedInboundAirlines.size() > 0) {
                        for (int v = 0; v < selectedOutboundAirlines.size(); v++) {
                            for (int m = 0; m < selectedInboundAirlines.size(); m++) {
                                String outTime = selectedOutboundAirlines.get(v);
                                String inTime = selectedInboundAirlines.get(m);
                                // The outbound result is captured before setDepartureTimeSlot
                                // overwrites the shared range for the return slot. Testing after
                                // both calls would check the outbound hour against the return
                                // slot.
                                setDepartureTimeSlot(outTime);
                                boolean outboundInSlot = isInDepartureSlot(outKey);
                                setDepartureTimeSlot(inTime);
                                if (outboundInSlot && isInDepartureSlot(inKey)) {
                                    possibleDepartureSelections.add(airlineChecked.get(y));
                                }
                            }
                        }

                    }
                }
                if (possibleDepartureSelections.size() > 0) {
                    filterByAirlineSelection(possibleDepartureSelections);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                }
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Layover stage that ends the combined-leg chain. Layover here is the summed gap between each
     * arrival and the next departure, negative gaps included, in whole seconds, checked against
     * the hour bounds times 3600. If the outbound leg connects, only it is tested. Otherwise a
     * connecting return leg is tested, and two direct legs always pass. Example: with bounds of 0
     * to 3 hours, a 9000 s outbound layover passes and 12000 s fails. A stored maximum of 0 passes
     * everything through.
     */
    public final void filterByLayover(ArrayList<Solution> byPrice) {
        if (byPrice.size() > 0) {
            ArrayList<Solution> priceChecked = new ArrayList<>();
            if (filterHolder.getmMaxLayoverDuration() > 0) {
                for (int i = 0; i <= byPrice.size() - 1; i++) {
                    double fromMin = filterHolder.getmMinLayoverDuration();
                    double fromMax = filterHolder.getmMaxLayoverDuration();
                    fromMin = fromMin * 3600;
                    fromMax = fromMax * 3600;
                    int outSize = byPrice.get(i).getFlights().get(0).getSegments().size();
                    double diff = 0;
                    if (outSize > 1) {
                        for (int a = 0; a < outSize; a++) {
                            // The catch sits around each gap, so a parse failure skips only that
                            // gap and the total counts the gaps that did parse.
                            try {
                                Date dd = FlightUtils.isoDateTimeFormat.parse(byPrice.get(i).getFlights().get(0).getSegments().get(a).getArrivalDateTime());
                                if ((a + 1) < outSize) {
                                    Date da = FlightUtils.isoDateTimeFormat.parse(byPrice.get(i).getFlights().get(0).getSegments().get(a + 1).getDepartureDateTime());
                                    diff += (double) ((da.getTime() - dd.getTime()) / 1000);
                                }
                            } catch (ParseException e) {
                            }
                        }
                    }

                    double returnDiff = 0;
                    int inSize = byPrice.get(i).getFlights().get(1).getSegments().size();

                    if (inSize > 1) {
                        for (int a = 0; a < inSize; a++) {
                            try {
                                Date rds = FlightUtils.isoDateTimeFormat.parse(byPrice.get(i).getFlights().get(1).getSegments().get(a).getArrivalDateTime());
                                if ((a + 1) < inSize) {
                                    Date rda = FlightUtils.isoDateTimeFormat.parse(byPrice.get(i).getFlights().get(1).getSegments().get(a + 1).getDepartureDateTime());
                                    returnDiff += (double) ((rda.getTime() - rds.getTime()) / 1000);
                                }
                            } catch (ParseException e) {
                            }
                        }
                    }
                    if (outSize > 1) {
                        if (fromMin <= diff && diff <= fromMax) {
                            priceChecked.add(byPrice.get(i));
                        }
                    } else if (inSize > 1) {
                        if (fromMin <= returnDiff && returnDiff <= fromMax) {
                            priceChecked.add(byPrice.get(i));
                        }
                    } else {
                        priceChecked.add(byPrice.get(i));
                    }
                }
                if (priceChecked.size() > 0) {
                    applyFilteredSolutions(priceChecked, true);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                // Passing a copy matters. When no earlier stage filtered, the input can be
                // filteredOutboundSolutions itself, and applyFilteredSolutions clears that list
                // before adding raw, which would leave it empty.
                ArrayList<Solution> journey = new ArrayList<>();
                journey.clear();
                journey.addAll(byPrice);

                applyFilteredSolutions(journey, true);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Trip-duration stage for combined solutions. The outbound leg (flight 0) and the return leg
     * (flight 1) must both lie within the same bounds, in hours times 3600. Example: with 2 to 10
     * hours, or 7200 to 36000 s, legs of 19800 and 21600 s pass, while a 40000 s return fails. A
     * stored maximum of 0 skips the test.
     */
    public final void filterByTripDuration(ArrayList<Solution> byDeparture) {
        if (byDeparture.size() > 0) {
            ArrayList<Solution> airlineChecked = new ArrayList<>();
            if (filterHolder.getmMaxTripDuration() > 0) {
                for (int i = 0; i <= byDeparture.size() - 1; i++) {
                    double tripSeconds;
                    Date dd = null, da = null, rds = null, rda = null;
                    double fromMin = filterHolder.getmMinTripDuration();
                    double fromMax = filterHolder.getmMaxTripDuration();

                    fromMin = fromMin * 3600;
                    fromMax = fromMax * 3600;

                    try {
                        dd = FlightUtils.isoDateTimeFormat.parse(byDeparture.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                        da = FlightUtils.isoDateTimeFormat.parse(byDeparture.get(i).getFlights().get(0).getSegments().get(byDeparture.get(i).getFlights().get(0).getSegments().size() - 1).getArrivalDateTime());
                        rds = FlightUtils.isoDateTimeFormat.parse(byDeparture.get(i).getFlights().get(1).getSegments().get(0).getDepartureDateTime());
                        rda = FlightUtils.isoDateTimeFormat.parse(byDeparture.get(i).getFlights().get(1).getSegments().get(byDeparture.get(i).getFlights().get(1).getSegments().size() - 1).getArrivalDateTime());
                    } catch (ParseException e) {
                    }
                    double outboundSeconds = (da.getTime() - dd.getTime()) / 1000;
                    tripSeconds = (rda.getTime() - rds.getTime()) / 1000;

                    if (fromMin <= outboundSeconds && outboundSeconds <= fromMax && fromMin <= tripSeconds && tripSeconds <= fromMax) {
                        airlineChecked.add(byDeparture.get(i));
                    }
                }
                if (airlineChecked.size() > 0) {
                    filterByLayover(airlineChecked);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                filterByLayover(byDeparture);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Builds airline choices from the return leg (flight 1) of the first route's solutions, all
     * unselected, in the same way as buildAirlineFilterList. The outer loop repeats that scan once
     * per route. Repeats only meet fares already recorded, so they leave the list unchanged, while
     * filteredOutboundSolutions, cleared only at the start, collects mixed-airline solutions on
     * every pass.
     */
    public final ArrayList<FlightNamesModel> buildReturnAirlineList(ArrayList<Route> routes) {
        filteredOutboundSolutions.clear();
        ArrayList<FlightNamesModel> airlineList = new ArrayList<>();
        airlineList.clear();

        boolean isSameAirline = false;
        for (Route outerRoute : routes) {
            for (Solution item : routes.get(0).getSolutions()) {
                Segment outboundSegment = item.getFlights().get(1).getSegments().get(0);

                Fare fare = item.getFares().get(0);
                int pos = item.getFlights().get(1).getSegments().size();

                if (pos > 1) {
                    String searchKey = item.getFlights().get(1).getSegments().get(0).getAirlineName();

                    for (int j = 0; j <= pos - 1; j++) {
                        if (searchKey.equalsIgnoreCase(item.getFlights().get(1).getSegments().get(j).getAirlineName())) {
                            isSameAirline = true;
                        } else {
                            filteredOutboundSolutions.add(item);
                            isSameAirline = false;
                        }
                    }

                    if (isSameAirline) {
                        if (!updateAirlineCost(airlineList, searchKey, fare.getFareSummary().getTotalFare())) {
                            airlineList.add(new FlightNamesModel(
                                    searchKey,
                                    item.getFares().get(0).getFareSummary().getTotalFare(),
                                    outboundSegment.getAirline(),
                                    false));
                        }
                    }
                } else {

                    String searchKey = outboundSegment.getAirlineName();

                    if (!updateAirlineCost(airlineList, searchKey, fare.getFareSummary().getTotalFare())) {
                        airlineList.add(new FlightNamesModel(
                                searchKey,
                                item.getFares().get(0).getFareSummary().getTotalFare(),
                                outboundSegment.getAirline(),
                                false));
                    }
                }
            }
        }
        Collections.sort(airlineList, new SolutionComparator(14));
        return airlineList;
    }

    /**
     * Last stage of the single-leg chain. It keeps solutions whose outbound layover total lies
     * within the bounds and always keeps direct flights. Unlike filterByLayover it has no
     * zero-maximum shortcut, so with a stored maximum of 0 only direct flights and zero-gap
     * connections pass. When nothing passes and keepEmptyResults is set, the input list is
     * published instead.
     */
    public final void filterByLayoverMinutes(ArrayList<Solution> tripChecked) {
        if (tripChecked.size() > 0) {
            ArrayList<Solution> checkedLayover = new ArrayList<>();
            for (int i = 0; i <= tripChecked.size() - 1; i++) {
                double fromMin = filterHolder.getmMinLayoverDuration();
                double fromMax = filterHolder.getmMaxLayoverDuration();
                fromMin = fromMin * 3600;
                fromMax = fromMax * 3600;

                int outSize = tripChecked.get(i).getFlights().get(0).getSegments().size();

                if (outSize > 1) {
                    double diff = 0;
                    for (int a = 0; a < outSize; a++) {
                        try {
                            Date dd = FlightUtils.isoDateTimeFormat.parse(tripChecked.get(i).getFlights().get(0).getSegments().get(a).getArrivalDateTime());

                            if ((a + 1) < outSize) {
                                Date da = FlightUtils.isoDateTimeFormat.parse(tripChecked.get(i).getFlights().get(0).getSegments().get(a + 1).getDepartureDateTime());
                                diff += (double) ((da.getTime() - dd.getTime()) / 1000);
                            }
                        } catch (ParseException e) {
                        }
                    }

                    if (fromMin <= diff && diff <= fromMax) {
                        checkedLayover.add(tripChecked.get(i));
                    }
                } else {
                    checkedLayover.add(tripChecked.get(i));
                }
            }
            if (checkedLayover.size() > 0) {
                applyFilteredSolutions(checkedLayover, true);
            } else {
                if (!keepEmptyResults) {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                } else {
                    applyFilteredSolutions(tripChecked, true);
                }
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Price stage shared by the outbound and combined chains. A positive stored maximum applies
     * isWithinPriceFilter to each first fare. Solutions then go to filterByTripDuration when the
     * first outbound solution carries two flights, and to filterByTripDurationOnly otherwise.
     */
    public final void filterByPrice(ArrayList<Solution> byAirline) {
        if (byAirline.size() > 0) {
            ArrayList<Solution> priceChecked = new ArrayList<>();
            if (filterHolder.getmMaxSeekPrice() > 0) {
                for (int i = 0; i <= byAirline.size() - 1; i++) {
                    if (isWithinPriceFilter(byAirline.get(i).getFares().get(0).getFareSummary().getTotalFare())) {
                        priceChecked.add(byAirline.get(i));
                    }
                }
                if (priceChecked.size() > 0) {
                    if (outboundSolutions.get(0).getFlights().size() > 1) {
                        filterByTripDuration(priceChecked);
                    } else {
                        filterByTripDurationOnly(priceChecked);
                    }
                } else {
                    if (!keepEmptyResults) {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                    } else {
                        applyFilteredSolutions(priceChecked, true);
                    }
                }
            } else {
                if (outboundSolutions.get(0).getFlights().size() > 1) {
                    filterByTripDuration(byAirline);
                } else {
                    filterByTripDurationOnly(byAirline);
                }
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Airline stage of the inbound chain. It uses the name copy and tests flight 0 of each inbound
     * solution, then passes survivors to filterByPriceRange. The hide-multiple branch only ticks
     * the checkbox and passes every solution on.
     */
    public final void filterByAirlineNames(ArrayList<Solution> solutions) {
        if (solutions.size() > 0) {
            saveSelectedFilters(getString(R.string.elite_sdk_txt_airline_name));
            ArrayList<Solution> airlineChecked = new ArrayList<>();
            if (selectedAirlineNamesCopy.size() > 0) {
                for (int i = 0; i <= solutions.size() - 1; i++) {
                    for (int a = 0; a <= selectedAirlineNamesCopy.size() - 1; a++) {
                        String airlineKey = selectedAirlineNamesCopy.get(a);
                        if (matchesAirlineName(solutions.get(i), airlineKey)) {
                            airlineChecked.add(solutions.get(i));
                        }
                    }
                }

                if (airlineChecked.size() > 0) {
                    filterByPriceRange(airlineChecked);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                }
            } else if (filterHolder.isHideMultipleAirlines()) {
                binding.cbHideAirline.setChecked(true);
                airlineChecked.addAll(solutions);
                filterByPriceRange(airlineChecked);
            } else {
                filterByPriceRange(solutions);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * First slot stage of the inbound chain, run on stop-filtered inbound solutions. It uses the
     * return slot labels and each solution's first departure hour, with the same push past 6, 12
     * and 18 o'clock, and passes survivors to filterByAirlineNames. An empty input returns without
     * a toast.
     */
    public final void filterByReturnSlot(ArrayList<Solution> stops) {
        if (stops.size() > 0) {
            saveSelectedFilters(getString(R.string.elite_sdk_txt_airlines));
            ArrayList<Solution> inboundSelected = new ArrayList<>();
            if (selectedInboundAirlines.size() > 0) {
                for (int p = 0; p < selectedInboundAirlines.size(); p++) {
                    setDepartureTimeSlot(selectedInboundAirlines.get(p));
                    for (int j = 0; j <= stops.size() - 1; j++) {
                        String time = stops.get(j).getFlights().get(0).getSegments().get(0).getDepartureDateTime();
                        String fullTime = FlightUtils.normalizeTime(time.split("T")[1]);
                        String[] timeSplit = fullTime.split(":");
                        int key = Integer.parseInt(timeSplit[0]);
                        int minutes = Integer.parseInt(timeSplit[1]);
                        if (minutes > 0 && (key == 6 || key == 12 || key == 18)) {
                            key = key + 1;
                        }
                        if (isInDepartureSlot(key)) {
                            inboundSelected.add(stops.get(j));
                        }
                    }
                }
                if (inboundSelected.size() > 0) {
                    filterByAirlineNames(inboundSelected);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                filterByAirlineNames(stops);
            }
        }
    }

    /**
     * Layover stage that ends the inbound chain, testing flight 0 only. It calls
     * applyFilteredSolutions with outbound set to false, which fills the inbound list and so lets
     * a round trip publish. A stored maximum of 0 passes a copy of everything.
     */
    public final void filterByLayoverDuration(ArrayList<Solution> airlineChecked) {
        if (airlineChecked.size() > 0) {
            ArrayList<Solution> layoverChecked = new ArrayList<>();
            if (filterHolder.getmMaxLayoverDuration() > 0) {
                for (int i = 0; i <= airlineChecked.size() - 1; i++) {
                    double fromMin = filterHolder.getmMinLayoverDuration();
                    double fromMax = filterHolder.getmMaxLayoverDuration();
                    fromMin = fromMin * 3600;
                    fromMax = fromMax * 3600;
                    int outSize = airlineChecked.get(i).getFlights().get(0).getSegments().size();
                    if (outSize > 1) {
                        double diff = 0;
                        for (int a = 0; a < outSize; a++) {
                            try {
                                Date dd = FlightUtils.isoDateTimeFormat.parse(airlineChecked.get(i).getFlights().get(0).getSegments().get(a).getArrivalDateTime());
                                if ((a + 1) < outSize) {
                                    Date da = FlightUtils.isoDateTimeFormat.parse(airlineChecked.get(i).getFlights().get(0).getSegments().get(a + 1).getDepartureDateTime());
                                    diff += (double) ((da.getTime() - dd.getTime()) / 1000);
                                }
                            } catch (ParseException e) {
                            }
                        }
                        if (fromMin <= diff && diff <= fromMax) {
                            layoverChecked.add(airlineChecked.get(i));
                        }
                    } else {
                        layoverChecked.add(airlineChecked.get(i));
                    }
                }
                if (layoverChecked.size() > 0) {
                    applyFilteredSolutions(layoverChecked, false);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                // The copy stops filteredInboundSolutions from being cleared before its own
                // contents are added. That case arises when no earlier inbound stage filtered
                // anything.
                ArrayList<Solution> journey = new ArrayList<>();
                journey.clear();
                journey.addAll(airlineChecked);

                applyFilteredSolutions(journey, false);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Price stage of the inbound chain, using the same inclusive test as filterByPrice. With no
     * positive maximum and two routes, every solution goes on to filterByTripDurationRange.
     */
    public final void filterByPriceRange(ArrayList<Solution> byAirline) {
        if (byAirline.size() > 0) {
            ArrayList<Solution> priceChecked = new ArrayList<>();
            if (filterHolder.getmMaxSeekPrice() > 0) {
                for (int i = 0; i <= byAirline.size() - 1; i++) {
                    if (isWithinPriceFilter(byAirline.get(i).getFares().get(0).getFareSummary().getTotalFare())) {
                        priceChecked.add(byAirline.get(i));
                    }
                }
                if (priceChecked.size() > 0) {
                    filterByTripDurationRange(priceChecked);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                if (routes.size() > 1) {
                    filterByTripDurationRange(byAirline);
                } else {
                    if (priceChecked.size() > 0) {
                        filterByTripDuration(priceChecked);
                    } else {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                    }
                }
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Trip-duration stage of the inbound chain, measuring flight 0 from first departure to last
     * arrival. Example: with 1 to 4 hours the bounds are 3600 to 14400 s, so 10800 s passes. A
     * stored maximum of 0 skips the test.
     */
    public final void filterByTripDurationRange(ArrayList<Solution> priceChecked) {
        if (priceChecked.size() > 0) {
            ArrayList<Solution> airlineChecked = new ArrayList<>();
            if (filterHolder.getmMaxTripDuration() > 0) {
                for (int i = 0; i <= priceChecked.size() - 1; i++) {
                    double tripSeconds;
                    Date dd = null, da = null;
                    double fromMin = filterHolder.getmMinTripDuration();
                    double fromMax = filterHolder.getmMaxTripDuration();

                    fromMin = fromMin * 3600;
                    fromMax = fromMax * 3600;

                    try {
                        dd = FlightUtils.isoDateTimeFormat.parse(priceChecked.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                        da = FlightUtils.isoDateTimeFormat.parse(priceChecked.get(i).getFlights().get(0).getSegments().get(priceChecked.get(i).getFlights().get(0).getSegments().size() - 1).getArrivalDateTime());
                    } catch (ParseException e) {
                    }
                    tripSeconds = (da.getTime() - dd.getTime()) / 1000;

                    if (fromMin <= tripSeconds && fromMax >= tripSeconds) {
                        airlineChecked.add(priceChecked.get(i));

                    }
                }
                if (airlineChecked.size() > 0) {
                    filterByLayoverDuration(airlineChecked);
                } else {
                    Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                }
            } else {
                filterByLayoverDuration(priceChecked);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * First stage of the outbound chain. It keeps solutions whose first-flight stop count equals
     * any selected heading. Setting j to the list size ends the inner loop at the first match, so
     * each solution is added only once. With nothing selected, all solutions pass on to
     * filterByDepartureTime. An empty input returns without a toast.
     */
    public final void filterByStopCount(ArrayList<Solution> priceChecked) {
        if (priceChecked.size() > 0) {
            ArrayList<Solution> outboundStops = new ArrayList<>();
            saveSelectedFilters(getString(R.string.elite_sdk_txt_stop));
            if (selectedOutboundStops.size() > 0) {
                for (int i = 0; i <= priceChecked.size() - 1; i++) {
                    for (int j = 0; j < selectedOutboundStops.size(); j++) {
                        String stopTxt = selectedOutboundStops.get(j);
                        if (matchesStopCount(priceChecked.get(i), stopTxt, false)) {
                            outboundStops.add(priceChecked.get(i));
                            j = selectedOutboundStops.size();
                        }

                    }
                }
                if (outboundStops.size() > 0) {
                    filterByDepartureTime(outboundStops);
                } else {
                    if (!keepEmptyResults) {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                    } else {
                        applyFilteredSolutions(outboundStops, true);
                    }
                }
            } else {
                filterByDepartureTime(priceChecked);
            }
        }
    }

    /**
     * Trip-duration stage of the single-leg chain. It applies the same bounds test as
     * filterByTripDurationRange to flight 0 and hands survivors to filterByLayoverMinutes. With
     * keepEmptyResults and no survivors, the empty list goes to applyFilteredSolutions, which
     * leaves the filtered list unchanged.
     */
    public final void filterByTripDurationOnly(ArrayList<Solution> arrayList) {
        if (arrayList.size() > 0) {
            ArrayList<Solution> tripChecked = new ArrayList<>();
            if (filterHolder.getmMaxTripDuration() > 0) {
                for (int i = 0; i <= arrayList.size() - 1; i++) {
                    double fromMin, fromMax;
                    double tripSeconds;
                    Date dd = null, da = null;

                    fromMin = filterHolder.getmMinTripDuration();
                    fromMax = filterHolder.getmMaxTripDuration();
                    fromMin = fromMin * 3600;
                    fromMax = fromMax * 3600;

                    try {
                        dd = FlightUtils.isoDateTimeFormat.parse(arrayList.get(i).getFlights().get(0).getSegments().get(0).getDepartureDateTime());
                        da = FlightUtils.isoDateTimeFormat.parse(arrayList.get(i).getFlights().get(0).getSegments().get(arrayList.get(i).getFlights().get(0).getSegments().size() - 1).getArrivalDateTime());
                    } catch (ParseException e) {
                    }
                    tripSeconds = (da.getTime() - dd.getTime()) / 1000;

                    if (fromMin <= tripSeconds && fromMax >= tripSeconds) {
                        tripChecked.add(arrayList.get(i));
                    }
                }
                if (tripChecked.size() > 0) {
                    filterByLayoverMinutes(tripChecked);
                } else {
                    if (!keepEmptyResults) {
                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                    } else {
                        applyFilteredSolutions(tripChecked, true);
                    }
                }
            } else {
                filterByLayoverMinutes(arrayList);
            }
        } else {
            Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Handles the three buttons. Apply resets both filtered lists and runs the filter chains.
     * Clear and select-all rebuild the airline options, unselected or selected, and refresh the
     * adapter.
     */
    @Override
    public final void onClick(View v) {
        if (v == binding.btnApplyFilter) {
            filteredOutboundSolutions.clear();
            filteredInboundSolutions.clear();
            isFilterApplied = true;
            // Round trip over two routes. The outbound chain runs to its end first and only stores
            // its result, because the inbound filtered list is still empty; the inbound chain
            // started below then publishes both. keepEmptyResults makes several outbound stages
            // fall back to the unfiltered copy added here instead of stopping with a toast.
            if (inboundSolutions != null && inboundSolutions.size() > 0) {
                keepEmptyResults = true;
                if (outboundSolutions.size() > 0) {
                    filteredOutboundSolutions.addAll(outboundSolutions);
                    filterByStopCount(filteredOutboundSolutions);
                }
                if (inboundSolutions.size() > 0) {
                    filteredInboundSolutions.addAll(inboundSolutions);

                    ArrayList<Solution> inboundStopSelected = new ArrayList<>();
                    inboundStopSelected.clear();
                    if (filteredInboundSolutions.size() > 0) {
                        saveSelectedFilters(getString(R.string.elite_sdk_txt_stop));

                        if (selectedInboundStops.size() > 0) {
                            for (int y = 0; y <= filteredInboundSolutions.size() - 1; y++) {
                                for (int j = 0; j < selectedInboundStops.size(); j++) {
                                    String stopTxt = selectedInboundStops.get(j);
                                    // The inbound flag passed to matchesStopCount is
                                    // isInternational, so for a domestic round trip the stop count
                                    // of flight 0 of each inbound solution is compared.
                                    if (matchesStopCount(filteredInboundSolutions.get(y), stopTxt, isInternational)) {
                                        inboundStopSelected.add(filteredInboundSolutions.get(y));
                                        j = selectedInboundStops.size();
                                    }
                                }

                            }
                            if (inboundStopSelected.size() > 0) {
                                filterByReturnSlot(inboundStopSelected);
                            } else {
                                Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                            }
                        } else {
                            filterByReturnSlot(filteredInboundSolutions);
                        }
                    }
                }
            } else {
                // Single route. For international data whose solutions carry both legs, stops are
                // matched per leg and survivors go to filterByDepartureSlot. Every other case
                // starts the outbound chain at filterByStopCount.
                keepEmptyResults = false;
                if (outboundSolutions.size() > 0) {
                    filteredOutboundSolutions.addAll(outboundSolutions);
                    if (isInternational) {
                        if (outboundSolutions.get(0).getFlights().size() > 1) {
                            if (filteredOutboundSolutions.size() > 0) {
                                ArrayList<Solution> selectedBoth = new ArrayList<>();
                                saveSelectedFilters(getString(R.string.elite_sdk_txt_stop));

                                if (selectedOutboundStops.size() <= 0 && selectedInboundStops.size() <= 0) {
                                    filterByDepartureSlot(filteredOutboundSolutions);
                                } else {
                                    for (int y = 0; y <= filteredOutboundSolutions.size() - 1; y++) {
                                        if (selectedOutboundStops.size() > 0 && selectedInboundStops.size() == 0) {
                                            for (int j = 0; j < selectedOutboundStops.size(); j++) {
                                                String stopTxt = selectedOutboundStops.get(j);
                                                if (matchesStopCount(filteredOutboundSolutions.get(y), stopTxt, true)) {
                                                    selectedBoth.add(filteredOutboundSolutions.get(y));
                                                    j = selectedOutboundStops.size();
                                                }
                                            }

                                        } else if (selectedOutboundStops.size() == 0 && selectedInboundStops.size() > 0) {
                                            for (int j = 0; j < selectedInboundStops.size(); j++) {
                                                String stopTxt = selectedInboundStops.get(j);
                                                if (matchesStopCount(filteredOutboundSolutions.get(y), stopTxt, true)) {
                                                    selectedBoth.add(filteredOutboundSolutions.get(y));
                                                    j = selectedInboundStops.size();
                                                }
                                            }

                                        } else if (selectedOutboundStops.size() > 0 && selectedInboundStops.size() > 0) {
                                            // every outbound stop selection is paired with every return stop selection
                                            int j = 0;
                                            while (j < selectedOutboundStops.size()) {
                                                int k = 0;
                                                while (k < selectedInboundStops.size()) {
                                                    String outTxt = selectedOutboundStops.get(j);
                                                    String inTxt = selectedInboundStops.get(k);
                                                    if (matchesStopCount(filteredOutboundSolutions.get(y), outTxt, false) && matchesStopCount(filteredOutboundSolutions.get(y), inTxt, true)) {
                                                        selectedBoth.add(filteredOutboundSolutions.get(y));
                                                        // Setting both indexes to their sizes and continuing
                                                        // ends both loops after the first matching pair, so
                                                        // each solution is added only once.
                                                        j = selectedOutboundStops.size();
                                                        k = selectedInboundStops.size();
                                                        continue;
                                                    }
                                                    k++;
                                                }
                                                j++;
                                            }
                                        }
                                    }

                                    if (selectedBoth.size() > 0) {
                                        filterByDepartureSlot(selectedBoth);
                                    } else {
                                        Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);
                                    }
                                }
                            } else {
                                Utils.getToastMsg(activity, getString(R.string.elite_sdk_no_flights_found), Toast.LENGTH_SHORT);

                            }
                        } else {
                            filterByStopCount(filteredOutboundSolutions);
                        }
                    } else {
                        filterByStopCount(filteredOutboundSolutions);
                    }
                }
            }
        } else if (v == binding.txtClear) {
            // Rebuilding with selected set to false unticks every airline. selectedAirlineNames is
            // left as it is until saveSelectedFilters rebuilds it from the options at the next
            // apply. The builders also clear filtered lists.
            if (airlineOptions.size() > 0) {
                airlineOptions.clear();
            }
            // The check on the first solution picks the return-leg list for solutions that carry
            // both legs.
            if (outboundSolutions.get(0).getFlights().size() > 1) {
                airlineOptions.addAll(buildReturnAirlineList(routes));
            } else {
                airlineOptions.addAll(buildAirlineFilterList(routes, false));
            }
            airlineFilterAdapter.notifyDataSetChanged();
        } else if (v == binding.txtAll) {
            if (airlineOptions.size() > 0) {
                airlineOptions.clear();
            }
            if (outboundSolutions.get(0).getFlights().size() > 1) {
                airlineOptions.addAll(buildReturnAirlineList(routes));
            } else {
                airlineOptions.addAll(buildAirlineFilterList(routes, true));
            }
            // Every option is ticked and its name recorded once. buildReturnAirlineList takes no
            // selected flag, so this loop sets the flag for both kinds of list.
            selectedAirlineNames.clear();
            if (airlineOptions.size() > 0) {
                for (FlightNamesModel item : airlineOptions) {
                    item.setSelected(true);
                    if (!selectedAirlineNames.contains(item.getmFlightName())) {
                        selectedAirlineNames.add(item.getmFlightName());
                    }
                }
            }
            airlineFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates the layout and binds the required views inside the labelled block. A lookup that
     * finds nothing breaks out with id still holding that view's id, and the code after the block
     * throws, naming it. On success the method loads the solutions from the arguments, restores
     * saved selections, builds the stop, departure and airline lists with their adapters, sets up
     * the three seek bars and wires the listeners.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elite_sdk_fragment_flight_filter, container, false);
        int id = R.id.btnApplyFilter;
        missingId:
        {
            CustomButton btnApplyFilter = (CustomButton) ViewBindings.findChildViewById(view, id);
            if (btnApplyFilter == null) {
                break missingId;
            }
            id = R.id.cbHideAirline;
            AppCompatCheckBox cbHideAirline = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
            if (cbHideAirline == null) {
                break missingId;
            }
            id = R.id.layout_flights;
            ConstraintLayout layoutFlights = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layoutFlights == null) {
                break missingId;
            }
            id = R.id.rec_all_flights;
            RecyclerView recAllFlights = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recAllFlights == null) {
                break missingId;
            }
            id = R.id.rec_origin_city;
            RecyclerView recOriginCity = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recOriginCity == null) {
                break missingId;
            }
            id = R.id.rec_origin_city1;
            RecyclerView recOriginCity1 = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recOriginCity1 == null) {
                break missingId;
            }
            id = R.id.rec_stop;
            RecyclerView recStop = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recStop == null) {
                break missingId;
            }
            id = R.id.skHrs;
            AppCompatSeekBar skHrs = (AppCompatSeekBar) ViewBindings.findChildViewById(view, id);
            if (skHrs == null) {
                break missingId;
            }
            id = R.id.skPrice1;
            AppCompatSeekBar skPrice1 = (AppCompatSeekBar) ViewBindings.findChildViewById(view, id);
            if (skPrice1 == null) {
                break missingId;
            }
            id = R.id.sklayover;
            AppCompatSeekBar sklayover = (AppCompatSeekBar) ViewBindings.findChildViewById(view, id);
            if (sklayover == null) {
                break missingId;
            }
            // Some views are only checked for presence and are not kept in the binding.
            id = R.id.txt_airlines;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txt_all;
            CustomTextView txtAll = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtAll == null) {
                break missingId;
            }
            id = R.id.txt_clear;
            CustomTextView txtClear = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtClear == null) {
                break missingId;
            }
            id = R.id.txt_hide_multiple;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txt_layover_duration;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txt_max_hrs;
            CustomTextView txtMaxHrs = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtMaxHrs == null) {
                break missingId;
            }
            id = R.id.txt_max_layover_hrs;
            CustomTextView txtMaxLayoverHrs = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtMaxLayoverHrs == null) {
                break missingId;
            }
            id = R.id.txt_max_price;
            CustomTextView txtMaxPrice = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtMaxPrice == null) {
                break missingId;
            }
            id = R.id.txt_min_hrs;
            CustomTextView txtMinHrs = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtMinHrs == null) {
                break missingId;
            }
            id = R.id.txt_min_layover_hrs;
            CustomTextView txtMinLayoverHrs = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtMinLayoverHrs == null) {
                break missingId;
            }
            id = R.id.txt_min_price;
            CustomTextView txtMinPrice = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtMinPrice == null) {
                break missingId;
            }
            id = R.id.txt_origin_city;
            CustomTextView txtOriginCity = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtOriginCity == null) {
                break missingId;
            }
            id = R.id.txt_origin_city1;
            CustomTextView txtOriginCity1 = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtOriginCity1 == null) {
                break missingId;
            }
            id = R.id.txt_price;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txt_stop;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txt_trip_duration;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.viewDivider1;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.viewDivider2;
            CustomImageView viewDivider2 = (CustomImageView) ViewBindings.findChildViewById(view, id);
            if (viewDivider2 == null) {
                break missingId;
            }
            id = R.id.viewDivider3;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.viewDivider4;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.viewDivider5;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.viewDivider6;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            binding = new FlightFilterBinding((ConstraintLayout) view, btnApplyFilter, cbHideAirline,
                    layoutFlights, recAllFlights, recOriginCity, recOriginCity1, recStop, skHrs,
                    skPrice1, sklayover, txtAll, txtClear, txtMaxHrs, txtMaxLayoverHrs,
                    txtMaxPrice, txtMinHrs, txtMinLayoverHrs, txtMinPrice, txtOriginCity,
                    txtOriginCity1, viewDivider2);
            // Cached here and used as the context for adapters, layout managers and toasts.
            activity = (AppCompatActivity) getActivity();
            savedOutboundDepartures = new ArrayList<>();
            savedStops = new ArrayList<>();
            savedInboundDepartures = new ArrayList<>();
            savedAirlines = new ArrayList<>();
            outboundSolutions = new ArrayList<>();
            inboundSolutions = new ArrayList<>();
            // Expects the parcelable under main_solution_list, with outbound solutions in route 0
            // and, optionally, inbound ones in route 1. The strings originCity and destinationCity
            // label the departure rows, and isFilterApply decides whether saved choices are
            // restored.
            if (arguments != null && arguments.containsKey("main_solution_list")) {
                flightDetails = arguments.getParcelable("main_solution_list");
                outboundSolutions = flightDetails.getRoutes().get(0).getSolutions();
                if (flightDetails.getRoutes().size() > 1) {
                    inboundSolutions = flightDetails.getRoutes().get(1).getSolutions();
                }
                routes = flightDetails.getRoutes();
                isInternational = flightDetails.getInternational();
                binding.txtOriginCity.setText(getString(R.string.elite_sdk_txt_departure_from) + " " + arguments.getString("originCity"));
                isFilterApplied = arguments.getBoolean("isFilterApply");
            }

            // The second departure row is hidden by default. It is shown below when solutions
            // carry both legs or when there is an inbound route.
            binding.txtOriginCity1.setVisibility(View.GONE);
            binding.recOriginCity1.setVisibility(View.GONE);
            binding.viewDivider2.setVisibility(View.GONE);

            timeSlotLabels = this.getResources().getStringArray(R.array.EliteSdkDepartureFilter);
            // The stop and slot rows scroll horizontally; the airline list is vertical.
            binding.recStop.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            binding.recOriginCity.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            binding.recOriginCity1.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            binding.recAllFlights.setLayoutManager(new LinearLayoutManager(activity));

            //Set saved values
            savedOutboundDepartures.clear();
            savedStops.clear();
            savedInboundDepartures.clear();
            savedAirlines.clear();

            // filterHolder keeps hours, so durations are turned back into seconds: a stored 5.5
            // becomes 19800. Prices are restored unchanged.
            if (isFilterApplied) {
                savedStops = filterHolder.getmFlightStopsList();
                savedOutboundDepartures = filterHolder.getmFlightDepartureList();
                savedInboundDepartures = filterHolder.getmReturnDepartureList();
                savedAirlines = filterHolder.getmSelectedAirline();
                selectedMinPrice = filterHolder.getmMinSeekPrice();
                selectedMaxPrice = filterHolder.getmMaxSeekPrice();
                selectedMinTripSeconds = filterHolder.getmMinTripDuration() * 3600;
                selectedMaxTripSeconds = filterHolder.getmMaxTripDuration() * 3600;
                selectedMaxLayoverSeconds = filterHolder.getmMaxLayoverDuration() * 3600;

                hideMultipleAirlines = filterHolder.isHideMultipleAirlines();
            }

            // build stop filter options
            ArrayList<FlightFilteredStopsModel> savedStops = this.savedStops;
            stopOptions.clear();
            // Stop options come from the inbound solutions on a round trip and from the outbound
            // ones otherwise, unless a non-empty saved list is restored.
            if (inboundSolutions != null && inboundSolutions.size() > 0) {
                if (savedStops != null && savedStops.size() > 0) {
                    stopOptions = savedStops;
                } else {
                    stopOptions = buildStopOptions(inboundSolutions);
                }
                recycledStopsAdapter = new FlightStopsAdapter2(activity, stopOptions, this);

            } else {
                if (savedStops != null && savedStops.size() > 0) {
                    stopOptions = savedStops;
                } else {
                    stopOptions = buildStopOptions(outboundSolutions);
                }

                recycledStopsAdapter = new FlightStopsAdapter2(activity, stopOptions, this);

            }
            binding.recStop.setHasFixedSize(true);
            binding.recStop.setAdapter(recycledStopsAdapter);

            //Departure Filter
            ArrayList<FlightFilteredStopsModel> savedOutboundDepartures = this.savedOutboundDepartures;
            ArrayList<FlightFilteredStopsModel> savedInboundDepartures = this.savedInboundDepartures;
            outboundDepartureOptions.clear();
            inboundDepartureOptions.clear();

            ArrayList<FlightFilteredStopsModel> outboundCurrent = new ArrayList<>();
            ArrayList<FlightFilteredStopsModel> inboundCurrent = new ArrayList<>();

            outboundCurrent.clear();
            // Four fresh, unselected slot options, used only when nothing was saved for that
            // direction.
            buildTimeSlots(outboundCurrent);

            // Solutions that carry both legs get a second slot row for the return departure,
            // labelled with the destination city.
            if (outboundSolutions.get(0).getFlights().size() > 1) {
                inboundCurrent.clear();
                buildTimeSlots(inboundCurrent);

                // A restored list replaces the field's list object, while a fresh one is added
                // into the existing list.
                if (savedOutboundDepartures != null && savedOutboundDepartures.size() > 0) {
                    outboundDepartureOptions = savedOutboundDepartures;
                } else {
                    outboundDepartureOptions.addAll(outboundCurrent);
                }

                if (savedInboundDepartures != null && savedInboundDepartures.size() > 0) {
                    inboundDepartureOptions = savedInboundDepartures;
                } else {
                    inboundDepartureOptions.addAll(inboundCurrent);
                }

                binding.recOriginCity1.setVisibility(View.VISIBLE);
                binding.txtOriginCity1.setVisibility(View.VISIBLE);
                binding.viewDivider2.setVisibility(View.VISIBLE);
                if (arguments != null) {
                    binding.txtOriginCity1.setText(getString(R.string.elite_sdk_txt_departure_from) + " " + arguments.getString("destinationCity"));
                }

                inboundDepartureAdapter = new FlightStopsAdapter(activity, inboundDepartureOptions, this);
                binding.recOriginCity1.setHasFixedSize(true);
                binding.recOriginCity1.setAdapter(inboundDepartureAdapter);
            } else {
                if (savedOutboundDepartures != null && savedOutboundDepartures.size() > 0) {
                    outboundDepartureOptions = savedOutboundDepartures;
                } else {
                    outboundDepartureOptions.addAll(outboundCurrent);
                }
            }
            outboundDepartureAdapter = new FilteredStopsAdapter(activity, outboundDepartureOptions, this);
            binding.recOriginCity.setHasFixedSize(true);
            binding.recOriginCity.setAdapter(outboundDepartureAdapter);
            // An inbound route also gets the return slot row and its adapter.
            if (inboundSolutions != null && inboundSolutions.size() > 0) {
                inboundCurrent.clear();
                buildTimeSlots(inboundCurrent);

                if (savedInboundDepartures != null && savedInboundDepartures.size() > 0) {
                    inboundDepartureOptions = savedInboundDepartures;
                } else {
                    inboundDepartureOptions.addAll(inboundCurrent);
                }

                binding.recOriginCity1.setVisibility(View.VISIBLE);
                binding.txtOriginCity1.setVisibility(View.VISIBLE);
                binding.viewDivider2.setVisibility(View.VISIBLE);
                if (arguments != null) {
                    binding.txtOriginCity1.setText(getString(R.string.elite_sdk_txt_departure_from) + " " + arguments.getString("destinationCity"));
                }

                inboundDepartureAdapter = new FlightStopsAdapter(activity, inboundDepartureOptions, this);
                binding.recOriginCity1.setHasFixedSize(true);
                binding.recOriginCity1.setAdapter(inboundDepartureAdapter);
            }

            //Airlines Filter
            ArrayList<FlightNamesModel> savedAirlines = this.savedAirlines;
            airlineOptions.clear();
            // A restored airline list wins. Otherwise solutions with both legs list return-leg
            // airlines and single legs list outbound airlines, all unselected. The airline section
            // is hidden when no airline is found.
            if (savedAirlines != null && savedAirlines.size() > 0) {
                airlineOptions = savedAirlines;
            } else {
                if (outboundSolutions.get(0).getFlights().size() > 1) {
                    airlineOptions.addAll(buildReturnAirlineList(routes));
                } else {
                    airlineOptions.addAll(buildAirlineFilterList(routes, false));
                }
            }
            if (airlineOptions.size() == 0) {
                binding.layoutFlights.setVisibility(View.GONE);
            } else {
                binding.layoutFlights.setVisibility(View.VISIBLE);

            }

            airlineFilterAdapter = new AirlineFilterAdapter(activity, airlineOptions);
            binding.recAllFlights.setHasFixedSize(true);
            binding.recAllFlights.setAdapter(airlineFilterAdapter);

            // The seek bars are set up last and read the restored values, where 0 selects the
            // fresh path. Each writes its starting bounds into filterHolder, so a later apply
            // filters with those bounds even if no bar is moved.
            setupPriceSeekBar(selectedMinPrice, selectedMaxPrice);
            setupTripDurationSeekBar(selectedMinTripSeconds, selectedMaxTripSeconds);
            setupLayoverSeekBar(selectedMaxLayoverSeconds);

            // The checkbox is set before its listener is attached, so restoring the state does not
            // fire the listener.
            binding.cbHideAirline.setSelected(hideMultipleAirlines);
            binding.cbHideAirline.setChecked(hideMultipleAirlines);
            binding.cbHideAirline.setOnCheckedChangeListener(new HideMultipleAirlinesListener());
            binding.btnApplyFilter.setOnClickListener(new DelegatingClickListener(this, 0));
            binding.txtClear.setOnClickListener(new DelegatingClickListener(this, 1));
            binding.txtAll.setOnClickListener(new DelegatingClickListener(this, 2));
            return binding.rootView;
        }
        // Reached only when the labelled block breaks; id then names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs the base teardown first, then asks FlightUtils to set the activity header with mode
     * arguments that differ from the ones onResume uses.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        FlightUtils.setupFlightHeader(activity, 3, arguments, 1, "");
    }

    /**
     * The header view comes from FlightUtils. The reset listener is attached only if the reset
     * control is visible at resume time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        View customTitle = FlightUtils.setupFlightHeader(activity, 4, arguments, 2, "");
        if (customTitle != null) {
            resetButton = customTitle.findViewById(R.id.txtReset);
            if (resetButton.getVisibility() == View.VISIBLE) {
                resetButton.setOnClickListener(new FlightFilterClickListener(this));
            }
        }
    }

    /**
     * The view model is scoped to the activity, so the result set in applyFilteredSolutions is
     * visible to other fragments of that activity. It is assigned after onCreateView, and
     * applyFilteredSolutions is the only method here that uses it.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(FlightFilterViewModel.class);
    }

    /**
     * Appends the four slot options, pairing label i with entry i + 4 as the second text, all
     * unselected. The list passed in is not cleared here.
     */
    public final void buildTimeSlots(ArrayList<FlightFilteredStopsModel> options) {
        options.add(new FlightFilteredStopsModel(timeSlotLabels[0], timeSlotLabels[4], false));
        options.add(new FlightFilteredStopsModel(timeSlotLabels[1], timeSlotLabels[5], false));
        options.add(new FlightFilteredStopsModel(timeSlotLabels[2], timeSlotLabels[6], false));
        options.add(new FlightFilteredStopsModel(timeSlotLabels[3], timeSlotLabels[7], false));
    }
}
