/*
 * Accepts any file whose name begins with ".ae"; the directory is ignored.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class DotAeFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
