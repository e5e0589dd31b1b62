/*
 * Holds the one SslKeyLoader reference passed in at construction.
 */
package app.ui;

public final class ProviderHolder {
    public final SslKeyLoader provider;

    public ProviderHolder(SslKeyLoader loader) {
        provider = loader;
    }
}
