/*
 * Holds one nullable feature string, with no accessors declared here.
 */
package com.zaltelin.centralbank.cardservices.model;

import org.jetbrains.annotations.Nullable;

public final class CardTypeFeatureModel {

    @Nullable
    private String feature;
}
