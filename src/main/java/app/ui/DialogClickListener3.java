/*
 * Dialog button listener whose action is fixed by the mode given at construction; the pressed
 * button is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.zaltelin.centralbank.SplashActivity;
import com.zaltelin.centralbank.registration.fragment.SendSmsFragment;

public final class DialogClickListener3 implements DialogInterface.OnClickListener{
    public final int mode;

    public DialogClickListener3(int i) {
        mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            // Modes 0 and 1 end the whole process with exit status 0 rather than just closing the
            // dialog.
            case 0: {
                int code = SplashActivity.defaultCode;
                System.exit(0);
                return;
            }
            case 1: {
                int code = SplashActivity.defaultCode;
                System.exit(0);
                return;
            }
            // Every other mode only dismisses the dialog.
            default: {
                int code = SendSmsFragment.defaultCode;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
