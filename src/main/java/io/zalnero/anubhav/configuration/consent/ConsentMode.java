package io.zalnero.anubhav.configuration.consent;

/**
 * Enumeration type to describe the intensions of the consent from user
 */

public enum ConsentMode {

    /**
     * Declaration order fixes ordinal(). Reordering changes any value stored or compared by
     * ordinal.
     */
    VIEW,

    STORE,

    QUERY,

    STREAM

}
