/*
 * One-method listener whose onButtonClick receives a Constants.SuccessActionTag, letting
 * implementers tell which action was picked.
 */
package com.zaltelin.centralbank.common.interfaces;

import com.zaltelin.centralbank.utils.Constants;

public interface SuccessFragmentButtonClick {

    void onButtonClick(Constants.SuccessActionTag actionTag);
}
