/*
 * Shows the cheque services menu and puts its toolbar up as the action bar, with an up arrow and
 * the cheque services title. Each of the six rows gets its own ChequeBookServiceClickListener,
 * built with this fragment and a fixed index from 0 to 5.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentChequeBookServiceBinding
import app.ui.ChequeBookServiceClickListener
import app.ui.requireActionBar

class ChequeBookServiceFragment : Fragment() {
    /**
     * Holds the inflated root so that the toolbar lookup and the return value use the same view.
     */
    private var rootView: View? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<FragmentChequeBookServiceBinding>(
                inflater,
                R.layout.fragment_cheque_book_service, container, false
            )
        // The listener tells the rows apart by the index it is given, not by view id, so each
        // row's number must stay unique and in step with the listener.
        binding.connewCheck.setOnClickListener(ChequeBookServiceClickListener(this, 0))
        binding.conReqStopPayment.setOnClickListener(ChequeBookServiceClickListener(this, 1))
        binding.conRevokestopPayment.setOnClickListener(ChequeBookServiceClickListener(this, 2))
        binding.conCheckStatus.setOnClickListener(ChequeBookServiceClickListener(this, 3))
        binding.conCheckActivation.setOnClickListener(ChequeBookServiceClickListener(this, 4))
        binding.applyProducts.setOnClickListener(ChequeBookServiceClickListener(this, 5))
        rootView = binding.root
        // The toolbar must exist in the inflated layout, and setSupportActionBar must run before
        // supportActionBar is read with `!!`.
        val toolbar: Toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActionBar(activity as AppCompatActivity?).title = getString(R.string.cheque_services)
        return rootView!!
    }
}
