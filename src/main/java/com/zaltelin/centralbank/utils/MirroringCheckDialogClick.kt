/*
 * A negative dialog click ends the whole process, a positive click does nothing, and the tag is
 * ignored.
 */
package com.zaltelin.centralbank.utils

import kotlin.system.exitProcess

class MirroringCheckDialogClick : CustomDialogClick {
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        // Exit status 0 reports a normal termination, not an error.
        exitProcess(0)
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }
}
