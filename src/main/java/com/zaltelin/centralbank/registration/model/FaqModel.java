/*
 * Mutable FAQ entry holding a question, its answer, an ordering number and an expanded flag.
 */
package com.zaltelin.centralbank.registration.model;

import org.jetbrains.annotations.Nullable;

public final class FaqModel {

    @Nullable
    private String question;
    @Nullable
    private String answer;
    /**
     * Stored as given; nothing here enforces uniqueness or a range, so any ordering by it is left
     * to callers.
     */
    private int sequenceNo;
    /**
     * Defaults to false, and setExpanded is its only writer.
     */
    private boolean isExpanded;

    @Nullable
    public final String getQuestion() {
        return question;
    }

    public final void setQuestion(@Nullable String question) {
        this.question = question;
    }

    @Nullable
    public final String getAnswer() {
        return answer;
    }

    public final void setAnswer(@Nullable String answer) {
        this.answer = answer;
    }

    public final int getSequenceNo() {
        return sequenceNo;
    }

    public final void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public final boolean isExpanded() {
        return isExpanded;
    }

    public final void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }
}
