/*
 * RecyclerView adapter that shows point accrual records, one row per record. onCreateViewHolder
 * inflates the row and builds an EarnPointViewHolder, which binds its views and keeps the icon's
 * initial drawable. onBindViewHolder then fills that row from the record at the given position.
 * The list is held by reference, so callers must notify the adapter after changing it.
 */
package com.pelrolia.cboi.common.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.model.PointAccrualHistoryDto;

import java.util.List;

public class EarnPointAdapter extends RecyclerView.Adapter {
    public List<PointAccrualHistoryDto> pointHistory;
    public Context context;



    public EarnPointAdapter(Context context, List<PointAccrualHistoryDto> pointHistory) {
        this.context = context;
        this.pointHistory = pointHistory;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EarnPointViewHolder viewHolder = ((EarnPointViewHolder) holder);
        // A non-empty channel is shown and the layout's own icon is restored. Otherwise the row
        // shows NA and no icon. Setting both cases means a recycled row never keeps the previous
        // record's icon or text.
        if (!TextUtils.isEmpty(pointHistory.get(position).getChannel())) {
            viewHolder.transactionIcon.setImageDrawable(viewHolder.defaultIcon);
            viewHolder.tvBookingType.setText(pointHistory.get(position).getChannel());
        } else {
            viewHolder.transactionIcon.setImageDrawable(null);
            viewHolder.tvBookingType.setText("NA");
        }

        if (pointHistory.get(position) != null) {
            viewHolder.tvDetail.setText(!TextUtils.isEmpty(pointHistory.get(position).getTransactiondetails()) ? pointHistory.get(position).getTransactiondetails() : "NA");
            viewHolder.tvEarnedPoints.setText(pointHistory.get(position).getDenomination());
            // The accrual date is concatenated into a string before Utils.getDateFromUnix formats
            // it with the pattern MMM dd, yyyy.
            viewHolder.tvDate.setText(Utils.getDateFromUnix("MMM dd, yyyy", "" + pointHistory.get(position).getAccrualDate()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.elite_sdk_item_earned_layout, parent, false);
        return new EarnPointViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return pointHistory != null ? pointHistory.size() : 0;
    }

    public class EarnPointViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tvBookingType)
        public TextView tvBookingType;
        @BindView(R2.id.tvEarnedPoints)
        public TextView tvEarnedPoints;
        @BindView(R2.id.tvDetail)
        public TextView tvDetail;
        @BindView(R2.id.tvDate)
        public TextView tvDate;
        @BindView(R2.id.transactionIcon)
        public ImageView transactionIcon;
        private final Drawable defaultIcon;

        public EarnPointViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read after binding, so it holds the drawable the layout gave transactionIcon.
            // onBindViewHolder puts it back when a recycled row had its icon cleared.
            defaultIcon = transactionIcon.getDrawable();
        }
    }
}
