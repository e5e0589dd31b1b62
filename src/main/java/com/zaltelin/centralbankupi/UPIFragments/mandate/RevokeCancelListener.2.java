package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;
import android.os.Handler;

// Alert confirm — No: dismiss
class RevokeCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissal is posted, so it runs after the click handler returns.
        Handler handler = new Handler();
        handler.post(new DismissPromptTask(dialog));
    }
}
