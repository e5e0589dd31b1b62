/*
 * Opens the refUrl of the adapter's first request, after URLUtil.guessUrl supplies a scheme if
 * missing, in whichever app handles ACTION_VIEW; it reads entry 0 whatever row was clicked.
 */
package com.zaltelin.centralbankupi.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import com.zaltelin.centralbankupi.model.TransactionDetails;

class PayeeLinkClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;

    public PayeeLinkClickListener(NotificationAdapter fr) {
        adapter = fr;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(URLUtil.guessUrl(((TransactionDetails) adapter.requests.get(0)).refUrl));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        adapter.activity.startActivity(intent);
    }
}
