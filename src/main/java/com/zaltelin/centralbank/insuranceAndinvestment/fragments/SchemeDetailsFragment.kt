/*
 * Shows a fixed scheme description. onCreateView inflates fragment_scheme_details and renders the
 * str_scheme_html string resource as styled text in the tv6 view. It installs the layout's toolbar
 * as the action bar, with an up arrow and the title "Scheme Details".
 */
package com.zaltelin.centralbank.insuranceAndinvestment.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.zaltelin.CentralBank.R

import app.ui.requireActionBar

class SchemeDetailsFragment : Fragment() {
    /**
     * Each view field is reassigned on every onCreateView and refers to the views of the latest
     * inflation.
     */
    private var rootView: View? = null
    private var detailsView: TextView? = null
    private var title: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_scheme_details, container, false)

        detailsView = rootView!!.findViewById(R.id.tv6)
        val str = getString(R.string.str_scheme_html)
        // FROM_HTML_MODE_LEGACY puts two newlines between block-level elements, so the resource's
        // markup shows as spaced paragraphs rather than raw tags.
        detailsView!!.text = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY)
        title = "Scheme Details"

        val toolbar = rootView!!.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?).requireActionBar().title = title
        // Zero elevation drops the toolbar's shadow.
        toolbar.elevation = 0.0f

        return rootView
    }

}
