/*
 * Offers one shared instance through a private constructor and companion, whose
 * createSuccessCaseModel passes each argument straight to the SuccessModel constructor, with
 * reference becoming refId.
 */
package com.zaltelin.centralbank.common.model

class SuccessModelWrapper private constructor() {
    fun createSuccessCaseModel(message: String?, reference: String?, isShowHome: Boolean, isShowDownload: Boolean, isShowsendEmail: Boolean,
                               dataWithNavigationModelList: List<SuccessModel.Data>?): SuccessModel {
        return SuccessModel(message, reference, isShowHome, isShowDownload,isShowsendEmail, dataWithNavigationModelList)
    }

    companion object {
        val instance = SuccessModelWrapper()
    }
}
