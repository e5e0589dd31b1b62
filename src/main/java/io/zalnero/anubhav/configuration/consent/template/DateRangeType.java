package io.zalnero.anubhav.configuration.consent.template;

/**
 * Description of the type of date range selection in consent
 */

public enum DateRangeType {

    /**
     * Declaration order fixes ordinal(). Reordering changes any value stored or compared by
     * ordinal.
     */
    FIXED,

    SAME_AS_CONSENT,

    FINANCIAL_YEAR,

    CONSENT_START_RELATIVE,

    CONSENT_START_RELATIVE_MONTH_INCLUSIVE
}
