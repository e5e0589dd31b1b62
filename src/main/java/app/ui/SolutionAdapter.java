/*
 * Fills a RecyclerView of flight solutions, one row each, using only the first flight of each
 * solution. onBindViewHolder reads that flight's segments, stop count and the first fare into
 * shared fields, then sets the airline name, price, fare category and its colour, departure and
 * arrival times, a duration with a stop label, a logo, and points when a resource flag allows it.
 * The row at selectedPosition gets a grey background and every other row a white one. The shared
 * fields are overwritten on every bind, so after each call they hold the values of the row bound
 * last.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;

import unnamed.UiHelpers;

public final class SolutionAdapter extends RecyclerView.Adapter {

  /**
   * Scratch values filled again by each onBindViewHolder call; they do not stay tied to any one
   * row.
   */
  public ArrayList<Segment> segments;
  public ArrayList<Fare> fares;
  public ArrayList<Flight> pendingFares;
  public FareSummary fareSummary;
  public double stops;

  /**
   * -1 matches no position, so no row is highlighted until a position is stored here.
   */
  public int selectedPosition = -1;

  public String arrivalTime = "";

  public final AppCompatActivity activity;

  public ArrayList<Solution> solutions;

  public final FlightResultsFragment clickListener;

  public SolutionAdapter(AppCompatActivity activity,
                         ArrayList<Solution> solutions,
                         FlightResultsFragment clickListener) {
    this.activity = activity;
    this.solutions = solutions;
    this.clickListener = clickListener;
  }

  @Override
  public final int getItemCount() {
    return this.solutions.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemViewHolder4 itemViewHolder = (ItemViewHolder4) holder;

    // Only the first flight of each solution is read; the rows assume every solution has at least
    // one flight, segment and fare.
    this.segments = ((Flight) this.solutions.get(position).getFlights().get(0)).getSegments();

    this.stops = ((Flight) this.solutions.get(position).getFlights().get(0)).getStops().intValue();

    this.fares = this.solutions.get(position).getFares();

    if (this.selectedPosition == position) {
      itemViewHolder.itemView.setBackgroundColor(this.activity.getResources().getColor(R.color.elite_sdk_grey_f1));
    } else {
      itemViewHolder.itemView.setBackgroundColor(this.activity.getResources().getColor(R.color.elite_sdk_white));
    }

    ReturnWayRowBinding binding = itemViewHolder.binding;

    binding.airlineName.setText(this.segments.get(0).getAirlineName());

    double totalFare = this.fares.get(0).getFareSummary().getTotalFare();

    // The cast drops the fraction before formatting, e.g. a total of 4599.75 is shown as 4599.
    binding.price.setText(this.activity.getString(R.string.elite_sdk_rs) + " " +
        Utils.priceFormatter((int) totalFare));

    // With a '|' the text after the first bar is shown, e.g. "X|Refundable" shows "Refundable";
    // otherwise the whole category is shown.
    if (this.fares.get(0).getFareCategory().contains("|")) {
      binding.refundable.setText(this.fares.get(0).getFareCategory().split("\\|")[1]);
    } else {
      binding.refundable.setText(this.fares.get(0).getFareCategory());
    }

    // Only text equal to "refundable", ignoring case, turns green; any other text uses the
    // tertiary colour.
    if (binding.refundable.getText().toString().equalsIgnoreCase("refundable")) {
      UiHelpers.setTextColorFromResource(this.activity, R.color.elite_sdk_green_28c, binding.refundable);
    } else {
      UiHelpers.setTextColorFromResource(this.activity, R.color.elite_sdk_tertiary_text_color, binding.refundable);
    }

    String time = this.segments.get(0).getDepartureDateTime();
    View headerView = FlightUtils.headerView;
    // The time is the part after 'T' in an ISO date-time, e.g. "…T09:45:00" passes "09:45:00" to
    // normalizeTime.
    String departureTime = FlightUtils.normalizeTime(time.split("T")[1]);
    int segmentSize = ((Flight) this.solutions.get(position).getFlights().get(0)).getSegments().size();
    CustomImageView img = binding.image;

    if (segmentSize > 1) {
      ArrayList<Segment> allSegments = ((Flight) this.solutions.get(position).getFlights().get(0)).getSegments();
      // k is the index of the last segment, whose arrival time ends the trip.
      int k = segmentSize - 1;
      this.arrivalTime = FlightUtils.normalizeTime(allSegments.get(k).getArrivalDateTime().split("T")[1]);

      // the logo is shown only when every segment is flown by the first segment's airline
      boolean isSame = false;
      String prevAirLineName = this.segments.get(0).getAirlineName();
      int seg = 1;
      // Segments 1 to k are compared with segment 0's airline, ignoring case, and the first
      // mismatch stops the loop; e.g. airlines A, A, B end with isSame false and show the
      // multiple-airline drawable.
      while (seg <= k) {
        if (prevAirLineName.equalsIgnoreCase(((Flight) this.solutions.get(position).getFlights().get(0))
            .getSegments().get(seg).getAirlineName())) {
          seg++;
          isSame = true;
          continue;
        }
        isSame = false;
        break;
      }
      if (isSame) {
        img.loadImage(this.activity, "https://media.cdn.example/AirlineLogos/" + this.segments.get(0).getAirline() + ".gif");
      } else {
        img.setImageDrawable(AppCompatResources.getDrawable(this.activity, R.drawable.elite_sdk_multiple_airline));
      }
    } else {
      this.arrivalTime = FlightUtils.normalizeTime(this.segments.get(0).getArrivalDateTime().split("T")[1]);
      // A single-segment trip always shows that airline's logo, and its arrival time is taken from
      // the same segment.
      img.loadImage(this.activity, "https://media.cdn.example/AirlineLogos/" + this.segments.get(0).getAirline() + ".gif");
    }

    // The result has the form "departure - arrival".
    String timeText = ViewInflater.newConcat(departureTime, " - ").append(this.arrivalTime).toString();
    binding.time.setText(timeText);
    // The duration text is the whole trip's elapsed time, or the first segment's duration value
    // when a date-time cannot be parsed.
    String duration = FlightUtils.formatHoursMinutes(this.segments.get(0).getDuration().intValue());
    // A parse failure leaves the first segment's own duration as the text shown.
    try {
      DateFormat simpleDate = FlightUtils.isoDateTimeFormat;
      duration = FlightUtils.formatElapsed(simpleDate.parse(((Flight) this.solutions.get(position).getFlights().get(0))
              .getSegments().get(0).getDepartureDateTime()),
          simpleDate.parse(((Flight) this.solutions.get(position).getFlights().get(0)).getSegments()
              .get(((Flight) this.solutions.get(position).getFlights().get(0)).getSegments().size() - 1)
              .getArrivalDateTime()));
    } catch (ParseException parseException) {
      // ignored
    }

    // Zero stops shows "duration | Non-Stop", one shows "duration | 1 Stop" and two shows
    // "duration | 2 Stops".
    if (this.stops != 0.0D) {
      if (this.stops == 1.0D) {
        TextAppendHelper.appendAndSetText(ViewInflater.newConcat(duration, " | "), (int) this.stops, " Stop", binding.durationStop);
      } else {
        TextAppendHelper.appendAndSetText(ViewInflater.newConcat(duration, " | "), (int) this.stops, " Stops", binding.durationStop);
      }
    } else {
      binding.durationStop.setText(duration.concat(" | Non-Stop"));
    }

    // Points come from the total fare and a rate looked up by a fixed key; when the flag is false
    // the points view is not set here.
    if (this.activity.getResources().getBoolean(R.bool.elite_sdk_show_points)) {
      String pts = Utils.formatDecimalAndRounded(this.activity,
          Utils.getPointForAmount(totalFare, Utils.getPointRate(this.activity, "ba28f740-da29-11e7-960e-00155dc90735")),
          "#.##") + " " + this.activity.getString(R.string.elite_sdk_pts);
      binding.points.setText(pts);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The row binding is inflated against the parent so the row's layout params come from the
    // RecyclerView.
    ReturnWayRowBinding binding = ReturnWayRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

    return new ItemViewHolder4(this, binding);
  }
}
