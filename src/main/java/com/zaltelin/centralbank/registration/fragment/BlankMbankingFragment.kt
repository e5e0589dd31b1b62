package com.zaltelin.centralbank.registration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.MyFragmentManager

/**
 * Where registration goes when biometric login is skipped: mobile banking without biometrics. It
 * holds no screen of its own and goes straight on to setting the TPIN, with the arguments it was
 * given.
 */
class BlankMbankingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_blank, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyFragmentManager.replaceFragmentAnimated(parentFragmentManager, SetMtPinFragment(), arguments)
    }
}
