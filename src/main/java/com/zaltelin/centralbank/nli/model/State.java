/*
 * Mutable wrapper around one nullable string, null until setState is called.
 */
package com.zaltelin.centralbank.nli.model;

import org.jetbrains.annotations.Nullable;

public final class State {

    @Nullable
    private String state;


    @Nullable
    public final String getState() {
        return state;
    }

    public final void setState(@Nullable String state) {
        this.state = state;
    }
}
