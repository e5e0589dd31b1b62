package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talletor.Utility.Utils;
import com.talletor.common.model.PointAccrualHistoryDto;
import com.zaltelin.CentralBank.R;

import java.util.List;

/**
 * Shows point accrual history rows. A null list yields zero rows instead of failing.
 */
public class EarnedPointsAdapter extends RecyclerView.Adapter {
    public List<PointAccrualHistoryDto> pointHistory;
    public Context context;



    public EarnedPointsAdapter(Context context, List<PointAccrualHistoryDto> pointHistory) {
        this.context = context;
        this.pointHistory = pointHistory;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EarnPointViewHolder viewHolder = ((EarnPointViewHolder) holder);
        // A null or empty channel shows "NA" and clears the transaction icon.
        if (!TextUtils.isEmpty(pointHistory.get(position).getChannel())) {
            viewHolder.transactionIcon.setImageDrawable(viewHolder.defaultIcon);
            viewHolder.tvBookingType.setText(pointHistory.get(position).getChannel());
        } else {
            viewHolder.transactionIcon.setImageDrawable(null);
            viewHolder.tvBookingType.setText("NA");
        }

        if (pointHistory.get(position) != null) {
            // Empty transaction details also fall back to "NA".
            viewHolder.tvDetail.setText(!TextUtils.isEmpty(pointHistory.get(position).getTransactiondetails()) ? pointHistory.get(position).getTransactiondetails() : "NA");
            viewHolder.tvEarnedPoints.setText(pointHistory.get(position).getDenomination());
            // The accrual date is passed on as text and shown with the pattern "MMM dd, yyyy".
            viewHolder.tvDate.setText(Utils.getDateFromUnix("MMM dd, yyyy", "" + pointHistory.get(position).getAccrualDate()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.elite_sdk_item_earned_layout, parent, false);
        return new EarnPointViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return pointHistory != null ? pointHistory.size() : 0;
    }

    /**
     * The row's views, looked up in the constructor, so every id must be present in the row
     * layout.
     */
    public class EarnPointViewHolder extends RecyclerView.ViewHolder {
        public TextView tvBookingType;
        public TextView tvEarnedPoints;
        public TextView tvDetail;
        public TextView tvDate;
        public ImageView transactionIcon;
        private final Drawable defaultIcon;

        public EarnPointViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBookingType = itemView.findViewById(R.id.tvBookingType);
            tvEarnedPoints = itemView.findViewById(R.id.tvEarnedPoints);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvDate = itemView.findViewById(R.id.tvDate);
            transactionIcon = itemView.findViewById(R.id.transactionIcon);
            defaultIcon = transactionIcon.getDrawable();
        }
    }
}
