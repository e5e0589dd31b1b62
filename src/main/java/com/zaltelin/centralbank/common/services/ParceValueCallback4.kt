/*
 * Stateless dialog handler: the positive button does nothing, and the negative button terminates
 * the process directly with status 0.
 */
package com.zaltelin.centralbank.common.services

import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import kotlin.system.exitProcess

class ParceValueCallback4 : CustomDialogClick {
    override fun onPositiveClick(requestCode: Constants.ErrorDialogTag?) {

    }

    override fun onNegativeClick(requestCode: Constants.ErrorDialogTag?) {
        exitProcess(0)
    }
}
