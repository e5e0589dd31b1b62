/*
 * Shows a static about-us screen by inflating its layout and making that layout's toolbar the host
 * activity's action bar, with an up arrow and a title from string resources.
 */
package com.zaltelin.centralbank.nli.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R

class AboutusFragment : Fragment() {
    companion object {
        val zeroValue = 0
    }
    lateinit var toolbar: Toolbar
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_about_us, container, false)
        val resources = resources

        // setSupportActionBar must run before the two supportActionBar!! calls, so that they set
        // up this toolbar and not some earlier action bar.
        toolbar = root.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title = resources.getString(R.string.str_more_about_menu)

        return root
    }

}
