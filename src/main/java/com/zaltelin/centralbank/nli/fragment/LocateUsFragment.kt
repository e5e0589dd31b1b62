/*
 * Shows the ATM and branch search screen: it sets the toolbar title and back arrow, and wires four
 * buttons. Each button gets its own LocateUsNavClickListener holding this fragment and an index
 * from 0 to 3, which is how one listener class tells the buttons apart.
 */
package com.zaltelin.centralbank.nli.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentLocateUsBinding
import app.ui.LocateUsNavClickListener
import app.ui.requireActionBar

class LocateUsFragment : Fragment() {


    /**
     * Assigned in onCreateView and read with !!, so it is only usable after the view has been
     * created.
     */
    private var binding: FragmentLocateUsBinding? = null

    companion object {
        const val DEFAULT_INDEX = 0

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentLocateUsBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))

        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).requireActionBar().setTitle(resources.getString(R.string.str_search_atm_branch_title))

        // The indices 0 to 3 follow the button order btnNuAtm, btnNuBank, btnLlAtm, btnLlBank.
        binding!!.btnNuAtm.setOnClickListener(LocateUsNavClickListener(this, 0))
        binding!!.btnNuBank.setOnClickListener(LocateUsNavClickListener(this, 1))
        binding!!.btnLlAtm.setOnClickListener(LocateUsNavClickListener(this, 2))
        binding!!.btnLlBank.setOnClickListener(LocateUsNavClickListener(this, 3))

        return binding!!.root
    }
}
