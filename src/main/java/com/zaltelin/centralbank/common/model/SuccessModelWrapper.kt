package com.zaltelin.centralbank.common.model

/**
 * The private constructor makes instance the only object of this class.
 */
class SuccessModelWrapper private constructor() {
    /**
     * Forwards every argument unchanged to the SuccessModel constructor.
     */
    fun createSuccessCaseModel(message: String?, refId: String?, isShowHome: Boolean, isShowDownload: Boolean, isShowsendEmail: Boolean,
                               data: List<SuccessModel.Data>?): SuccessModel {
        return SuccessModel(message, refId, isShowHome, isShowDownload,isShowsendEmail, data)
    }

    companion object {
        val instance = SuccessModelWrapper()
    }
}
