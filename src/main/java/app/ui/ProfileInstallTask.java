/*
 * Runnable that forwards a stored target, code and data to one of three static methods of the
 * profile installer library, chosen by kind. Kinds 0 and 1 cast the target to
 * ProfileInstaller.DiagnosticsCallback, and any other kind casts it to DeviceProfileWriter.
 */
package app.ui;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    public final Object data;

    /**
     * All four values are fixed here, so each run repeats the same call. Note that kind comes last
     * in the arguments.
     */
    public ProfileInstallTask(Object target, int code, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ProfileInstaller.b((ProfileInstaller.DiagnosticsCallback) this.target, this.code, this.data);
                return;
            case 1:
                ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback) this.target, this.code, this.data);
                return;
            default:
                DeviceProfileWriter.a((DeviceProfileWriter) this.target, this.code, this.data);
                return;
        }
    }
}
