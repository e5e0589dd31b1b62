/*
 * Holds one holiday entry: its date, weekday, description, year, state and id, each a nullable
 * String with a plain getter and setter. There are no Gson annotations, so any reflective mapping
 * matches JSON keys to these field names.
 */
package com.zaltelin.centralbank.nli.model;

import org.jetbrains.annotations.Nullable;

public final class Holiday {
    /**
     * Date, day and year are separate strings that nothing keeps consistent, so a date in one year
     * can sit beside a different holidayYear. Callers filtering by year should choose one source.
     */
    @Nullable
    private String dateOfHoliday;
    @Nullable
    private String day;
    @Nullable
    private String holidayDescription;
    @Nullable
    private String holidayYear;
    @Nullable
    private String id;
    /**
     * stateName is free text, so matching a state is a plain string comparison that is sensitive
     * to case and spacing.
     */
    @Nullable
    private String stateName;

    @Nullable
    public final String getDateOfHoliday() {
        return this.dateOfHoliday;
    }

    @Nullable
    public final String getDay() {
        return this.day;
    }

    @Nullable
    public final String getHolidayDescription() {
        return this.holidayDescription;
    }

    @Nullable
    public final String getHolidayYear() {
        return this.holidayYear;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getStateName() {
        return this.stateName;
    }

    public final void setDateOfHoliday(@Nullable String dateOfHoliday) {
        this.dateOfHoliday = dateOfHoliday;
    }

    public final void setDay(@Nullable String day) {
        this.day = day;
    }

    public final void setHolidayDescription(@Nullable String holidayDescription) {
        this.holidayDescription = holidayDescription;
    }

    public final void setHolidayYear(@Nullable String holidayYear) {
        this.holidayYear = holidayYear;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setStateName(@Nullable String stateName) {
        this.stateName = stateName;
    }
}
