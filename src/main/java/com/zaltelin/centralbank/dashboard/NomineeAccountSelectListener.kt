/*
 * Holds the dashboard activity and the add-or-refuse nominee dialog binding for the nominee
 * account selection adapter's callbacks.
 */
package com.zaltelin.centralbank.dashboard

import com.zaltelin.centralbank.dashboard.adapter.SelectAccountForNomineeAdapter
import com.zaltelin.centralbank.databinding.AddRefuseNomineeDialogViewBinding

class NomineeAccountSelectListener(
    val activity: DashBoardNavigationActivity,
    val binding: AddRefuseNomineeDialogViewBinding
) : SelectAccountForNomineeAdapter.AccountSelectListener
