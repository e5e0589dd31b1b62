/*
 * Mutable security tip with a message, a flag string, an active marker and an expanded flag.
 */
package com.zaltelin.centralbank.registration.model;

import org.jetbrains.annotations.Nullable;

public final class SecurityTipsModel {
    @Nullable
    private String securityTipsMsg;
    @Nullable
    private String securityTipsFlag;
    /**
     * Held as a string, not a boolean, so its accessor isActive() returns that string, null until
     * set, and callers must compare the text themselves.
     */
    @Nullable
    private String isActive;
    /**
     * Starts false and is separate from isActive; setExpanded is its only writer.
     */
    private boolean isExpanded;

    @Nullable
    public final String getSecurityTipsMsg() {
        return securityTipsMsg;
    }

    public final void setSecurityTipsMsg(@Nullable String securityTipsMsg) {
        this.securityTipsMsg = securityTipsMsg;
    }

    @Nullable
    public final String getSecurityTipsFlag() {
        return securityTipsFlag;
    }

    public final void setSecurityTipsFlag(@Nullable String securityTipsFlag) {
        this.securityTipsFlag = securityTipsFlag;
    }

    @Nullable
    public final String isActive() {
        return isActive;
    }

    public final void setActive(@Nullable String active) {
        isActive = active;
    }

    public final boolean isExpanded() {
        return isExpanded;
    }

    public final void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
