package io.zalnero.anubhav.configuration.consent;

/**
 * Description of the consent frequency i.e. whether customer want to fetch the data only once or want to fetch them in regular interval as per the consent details.
 */

public enum FetchType {

    /**
     * Only one times fetch operation would be permitted
     */
    ONETIME,

    /**
     * Data can be fetched repeatedly.
     */
    PERIODIC
}
