/*
 * Opens the detail view for one redeemed-points entry. On click it copies the entry at a fixed
 * position in the adapter's list into a TransactionDetailsModel. It then passes that model, with
 * the entry's ids and channel, to Utils.onClickOfRedeemedHistory using the activity of the
 * adapter's fragment.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.talletor.Utility.Utils;
import com.talletor.common.model.PointRedemptionHistoryDto;
import com.talletor.common.model.TransactionDetailsModel;

public final class RedeemClickListener implements View.OnClickListener {
    public final RedeemHistoryAdapter adapter;
    /**
     * Set when the listener is created and used as is on click, so it indexes adapter.items as
     * they stand at click time.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        // The model copies the entry's fields one by one; the entry's payment details go into
        // transactionDetails.
        TransactionDetailsModel history = new TransactionDetailsModel();
        history.setOrderId(((PointRedemptionHistoryDto) adapter.items.get(position)).getOrderId());
        history.setOrderNo(((PointRedemptionHistoryDto) adapter.items.get(position)).getOrderNo());
        history.setDescription(((PointRedemptionHistoryDto) adapter.items.get(position)).getDescription());
        history.setAmount(((PointRedemptionHistoryDto) adapter.items.get(position)).getAmount());
        history.setStatus(((PointRedemptionHistoryDto) adapter.items.get(position)).getStatus());
        history.setTransactionDate(((PointRedemptionHistoryDto) adapter.items.get(position)).getTransactionDate());
        history.setModuleId(((PointRedemptionHistoryDto) adapter.items.get(position)).getModuleId());
        history.setTransactionDetails(((PointRedemptionHistoryDto) adapter.items.get(position)).getOrderPaymentDetails());
        history.setRequestId(((PointRedemptionHistoryDto) adapter.items.get(position)).getRequestId());
        Fragment fragment = adapter.listener;

        // The fifth argument is true only when the entry's module id equals one of the two fixed
        // ids written below; any other module id gives false.
        Utils.onClickOfRedeemedHistory(fragment.getActivity(),
                ((PointRedemptionHistoryDto) adapter.items.get(position)).getOrderId(),
                ((PointRedemptionHistoryDto) adapter.items.get(position)).getModuleId(),
                ((PointRedemptionHistoryDto) adapter.items.get(position)).getRequestId(),
                ((PointRedemptionHistoryDto) adapter.items.get(position)).getModuleId().equals("e1427d3b-db3f-11e7-960e-00155dc90735") ||
                        ((PointRedemptionHistoryDto) adapter.items.get(position)).getModuleId().equals("ba28f740-da29-11e7-960e-00155dc90735"),
                ((PointRedemptionHistoryDto) adapter.items.get(position)).getChannel(), history);
    }

    public RedeemClickListener(RedeemHistoryAdapter redeemHistoryAdapter, int i) {
        this.adapter = redeemHistoryAdapter;
        this.position = i;
    }
}
