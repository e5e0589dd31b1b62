/*
 * Lists point-redemption history entries as cards. onCreateViewHolder inflates the redemption item
 * layout, checks that each expected child exists and builds a RedeemItemBinding inside an
 * ItemViewHolder2. onBindViewHolder reads the PointRedemptionHistoryDto at the row position and
 * fills in the description, channel and icon, amount (in coins or currency), date, and a status
 * label with its color. It then attaches a RedeemClickListener carrying the adapter and the
 * position.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.PaymentTransactionsModel;
import com.talletor.common.model.PointRedemptionHistoryDto;

import java.util.ArrayList;

public final class RedeemHistoryAdapter extends RecyclerView.Adapter
{
    public final FragmentActivity context;
    /**
     * Holds PointRedemptionHistoryDto entries. It may be null, which getItemCount treats as empty.
     */
    public final ArrayList items; //List<PointRedemptionHistoryDto>
    public final RedeemHistoryFragment listener;

    public RedeemHistoryAdapter(FragmentActivity context, ArrayList items, RedeemHistoryFragment listener) //List<PointRedemptionHistoryDto>
    {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_redeem_history_layout, parent, false);
        // missingId tracks the lookup in progress, so the exception names the first missing child.
        int missingId = R.id.cl_redemption;
        ConstraintLayout clRedemption = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_redemption);
        if (clRedemption != null)
        {
            // The inflated root itself is the card.
            CardView cardView = (CardView) view;
            missingId = R.id.rlIcon;
            // rlIcon and tvTransactionDetail are only checked for presence; neither is kept in the
            // binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlIcon) != null)
            {
                missingId = R.id.transactionIcon;
                CustomImageView transactionIcon = (CustomImageView) ViewBindings.findChildViewById(view, R.id.transactionIcon);
                if (transactionIcon != null)
                {
                    missingId = R.id.tvBookingType;
                    CustomTextView tvBookingType = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvBookingType);
                    if (tvBookingType != null)
                    {
                        missingId = R.id.tvDetail;
                        CustomTextView tvDetail = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvDetail);
                        if (tvDetail != null)
                        {
                            missingId = R.id.tvEarnAmt;
                            CustomTextView tvEarnAmt = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvEarnAmt);
                            if (tvEarnAmt != null)
                            {
                                missingId = R.id.tvStatus;
                                CustomTextView tvStatus = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                if (tvStatus != null)
                                {
                                    missingId = R.id.tvTransactionDateTime;
                                    CustomTextView tvTransactionDateTime = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvTransactionDateTime);
                                    if (tvTransactionDateTime != null)
                                    {
                                        missingId = R.id.tvTransactionDetail;
                                        if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.tvTransactionDetail) != null)
                                        {
                                            // The CardView root is passed twice: once as the root
                                            // view and once as the card whose elevation the bind
                                            // step adjusts.
                                            RedeemItemBinding binding = new RedeemItemBinding(cardView, clRedemption, cardView, transactionIcon, tvBookingType, tvDetail, tvEarnAmt, tvStatus, tvTransactionDateTime);
                                            return new ItemViewHolder2(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ItemViewHolder2 itemViewHolder = (ItemViewHolder2) holder;
        // Setting an empty string for a null description clears text left behind by a previously
        // bound entry.
        if (((PointRedemptionHistoryDto) items.get(position)).getDescription() != null)
            itemViewHolder.binding.tvDetail.setText(((PointRedemptionHistoryDto) items.get(position)).getDescription());
        else
            itemViewHolder.binding.tvDetail.setText("");

        // A resource flag picks the card style. When it is true, the inner layout's background is
        // removed; otherwise the card's elevation is set to zero.
        boolean isCartShadowVisible = context.getResources().getBoolean(R.bool.elite_sdk_show_cart_shadow);
        if (isCartShadowVisible)
        {
            itemViewHolder.binding.clRedemption.setBackground(null);
        }
        else
        {
            itemViewHolder.binding.cl.setCardElevation(0);
        }

        // With a channel, its text and an icon chosen by module id are shown. With none, the icon
        // is cleared and NA is shown, so recycled rows do not keep an old icon.
        if (!TextUtils.isEmpty(((PointRedemptionHistoryDto) items.get(position)).getChannel()))
        {
            itemViewHolder.binding.tvBookingType.setText(((PointRedemptionHistoryDto) items.get(position)).getChannel());
            Utils.setTransactionImage(context, itemViewHolder.binding.transactionIcon, ((PointRedemptionHistoryDto) items.get(position)).getModuleId());
        }
        else
        {
            itemViewHolder.binding.transactionIcon.setImageDrawable(null);
            itemViewHolder.binding.tvBookingType.setText("NA");
        }

        // Only the first payment detail decides the unit. A payment type of COIN (any case) puts
        // the amount before the coins label. Any other type, or an empty list, puts the currency
        // string before the amount. Both use the #.## pattern, and the details list and the amount
        // must be non-null.
        if (!((PointRedemptionHistoryDto) items.get(position)).getOrderPaymentDetails().isEmpty()
            && !TextUtils.isEmpty(((PaymentTransactionsModel) ((PointRedemptionHistoryDto) items.get(position)).getOrderPaymentDetails().get(0)).getPaymentType())
            && ((PaymentTransactionsModel) ((PointRedemptionHistoryDto) items.get(position)).getOrderPaymentDetails().get(0)).getPaymentType().equalsIgnoreCase("COIN"))
        {
            itemViewHolder.binding.tvEarnAmt.setText(Utils.formatDecimalAndRounded(context, ((PointRedemptionHistoryDto) items.get(position)).getAmount().doubleValue(), "#.##") + " " + context.getString(R.string.elite_sdk_txt_coins));
        }
        else
        {
            itemViewHolder.binding.tvEarnAmt.setText(context.getString(R.string.elite_sdk_Rs) + Utils.formatDecimalAndRounded(context, ((PointRedemptionHistoryDto) items.get(position)).getAmount().doubleValue(), "#.##"));
        }

        // The transaction date is turned into a string and formatted as month, day and year, then
        // 12-hour time, separated by a bar.
        itemViewHolder.binding.tvTransactionDateTime.setText(Utils.getDateFromUnix("MMM dd, yyyy | hh:mm a", ((PointRedemptionHistoryDto) items.get(position)).getTransactionDate() + ""));

        // The label compares the lowercase status. PaymentRefunded shows Refunded,
        // PaymentCancelled shows Failed, and anything else shows the raw status. A null status
        // throws NullPointerException.
        switch (((PointRedemptionHistoryDto) items.get(position)).getStatus().toLowerCase())
        {
            case "paymentrefunded":
                itemViewHolder.binding.tvStatus.setText("Refunded");
                break;
            case "paymentcancelled":
                itemViewHolder.binding.tvStatus.setText("Failed");
                break;
            default:
                itemViewHolder.binding.tvStatus.setText(((PointRedemptionHistoryDto) items.get(position)).getStatus());
                break;
        }

        // Color uses a separate switch. Successful and paymentrefunded get the success color;
        // failed, paymentcancelled and cancelled get the failed color; any other status gets the
        // in-process color. So PaymentRefunded reads Refunded in the success color.
        switch (((PointRedemptionHistoryDto) items.get(position)).getStatus().toLowerCase())
        {
            case "successful":
            case "paymentrefunded":
                itemViewHolder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.elite_sdk_trans_success));
                break;
            case "failed":
            case "paymentcancelled":
            case "cancelled":
                itemViewHolder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.elite_sdk_trans_failed));
                break;
            default:
                itemViewHolder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.elite_sdk_trans_process));
                break;
        }

        // A new listener on each bind keeps the position current for recycled views.
        itemViewHolder.binding.rootView.setOnClickListener(new RedeemClickListener(this, position));
    }

    @Override
    public int getItemCount()
    {
        return items != null ? items.size() : 0;
    }
}
