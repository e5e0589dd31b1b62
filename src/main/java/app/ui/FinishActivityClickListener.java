/*
 * Dialog button handler that finishes the activity reached through the PaymentOrderCallback's
 * holder; that activity must be an AppCompatActivity, or the cast throws.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

// Custom click listener for finishing the activity
public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final PaymentOrderCallback holder;

    public FinishActivityClickListener(PaymentOrderCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((AppCompatActivity) holder.holder.activity).finish();
    }
}
