/*
 * Filters file names that begin with "event", checking only the name and never the directory. Type
 * 0 also rejects names ending in an underscore; any other type accepts every such name.
 */
package app.ui;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public final int type;

    public EventFileFilter(int i) {
        this.type = i;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (this.type) {
            // For example "event_1_" is rejected here but accepted by the default branch, while
            // "event_1" passes both.
            case 0:
                Charset charset = CrashlyticsReportPersistence.d;
                return str.startsWith("event") && !str.endsWith("_");
            default:
                Charset charset2 = CrashlyticsReportPersistence.d;
                return str.startsWith("event");
        }
    }
}
