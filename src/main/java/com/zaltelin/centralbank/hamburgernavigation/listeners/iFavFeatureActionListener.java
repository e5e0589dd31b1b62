/*
 * Callback taking a Constants.FavFeatureTags value and a list position.
 */
package com.zaltelin.centralbank.hamburgernavigation.listeners;

import com.zaltelin.centralbank.utils.Constants;

public interface iFavFeatureActionListener {

    void onFavFeatureAction(Constants.FavFeatureTags transactionType, int position);
}
