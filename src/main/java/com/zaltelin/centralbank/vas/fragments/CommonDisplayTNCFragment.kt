/*
 * Shows a terms screen whose toolbar title and body text are passed in through the constructor.
 * The action bar gets an up arrow, and the back button is handled by a shared ClickRouter using
 * code 17.
 */
package com.zaltelin.centralbank.vas.fragments

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentCommonDisplayTncBinding
import app.ui.ClickRouter
import app.ui.requireActionBar

/**
 * Both values are read only in onCreateView, where they fill the toolbar title and the text view.
 */
class CommonDisplayTNCFragment(val title:String,val tncText: SpannableString) : Fragment() {
    var binding: FragmentCommonDisplayTncBinding?=null
    companion object {
        const val DEFAULT_REQUEST_CODE = 0
        val TAG = CommonDisplayTNCFragment::class.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view= inflater.inflate(R.layout.fragment_common_display_tnc, container, false)
        binding = FragmentCommonDisplayTncBinding.bind(view)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?).requireActionBar().title= title
        // A SpannableString is assigned as-is, so its styling spans are displayed.
        binding!!.tvTnc.text = tncText
        // The router tells this button apart from its other callers by code 17.
        binding!!.btnBack.setOnClickListener(ClickRouter(this, 17))
        return binding!!.root
    }
}
