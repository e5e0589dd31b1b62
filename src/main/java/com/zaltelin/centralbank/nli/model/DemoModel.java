/*
 * Pairs a title with a URL string in a small mutable holder. Its only constructor takes both
 * values, and either may be null.
 */
package com.zaltelin.centralbank.nli.model;

import org.jetbrains.annotations.Nullable;

public final class DemoModel {

    @Nullable
    private String title;
    @Nullable
    private String url;

    /**
     * Stores both arguments as given, with no checks.
     */
    public DemoModel(@Nullable String title, @Nullable String url) {
        this.title = title;
        this.url = url;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
