/*
 * Creates a DelegateLastClassLoader over the given dex path, which searches that path before the
 * parent for most classes.
 */
package app.ui;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderFactory {
    public static DelegateLastClassLoader createLoader(
            String dexPath, ClassLoader parentClassLoader) {
        return new DelegateLastClassLoader(dexPath, parentClassLoader);
    }

    public static void init() {}
}
