/*
 * Lists the features returned by the FavouriteFeatureOperationWrapper singleton and lets the user
 * toggle each one's favourite flag. onCreateView copies those features and either builds
 * addFavFeatureAdapter, passing this fragment as its listener, or shows a no-items warning
 * instead. onFavFeatureAction writes the flipped flag through the wrapper first. Only when that
 * succeeds does it flip the matching adapter row and redraw it, so the stored state and the
 * displayed state change together.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import app.ui.ViewInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.hamburgernavigation.adapters.addFavFeatureAdapter
import com.zaltelin.centralbank.hamburgernavigation.listeners.iFavFeatureActionListener
import com.zaltelin.centralbank.hamburgernavigation.model.FavouriteFeatureModel
import com.zaltelin.centralbank.hamburgernavigation.model.FavouriteFeatureOperationWrapper
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers

class AddFavFeatureFragment : Fragment(), CustomDialogClick, iFavFeatureActionListener,SuccessDialogCallBack {
    lateinit var rootView: View
    lateinit var featuresRecycler:RecyclerView
    lateinit var warningText:TextView
    lateinit var dialogCallback: CustomDialogClick
    /**
     * Mutable copy of the wrapper's feature list, null when the wrapper returns null, and read by
     * position in onFavFeatureAction.
     */
    var features: MutableList<FavouriteFeatureModel>?=null
    /**
     * Initialised only when features is non-empty; the warning branch leaves it unset, so reading
     * it after that branch would throw.
     */
    lateinit var featureAdapter: addFavFeatureAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view exists, so onFavFeatureAction always has a callback to hand to
        // Utilities.
        dialogCallback=this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView=inflater.inflate(R.layout.fragment_add_fav_feature, container, false)
        warningText=rootView.findViewById(R.id.tvWarning)
        featuresRecycler=rootView.findViewById(R.id.rv_fav_feature)
        val toolbar=rootView.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar);
        val actionbar=((activity as AppCompatActivity?)!!.supportActionBar)!!
        actionbar.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar((activity as AppCompatActivity?)).title=getString(R.string.add_favourite)

        val llm=LinearLayoutManager(activity)
        llm.orientation=RecyclerView.VERTICAL
        featuresRecycler.layoutManager=llm
        // toMutableList puts the entries in a new list, so adding or removing entries here leaves
        // the wrapper's list alone, but the feature objects themselves are shared.
        features=FavouriteFeatureOperationWrapper.getInstance().getAllFeatures()?.toMutableList()
        // Null and empty are handled the same way: both hide the list and show the str_no_fav_item
        // warning.
        if(features!=null&& (features as MutableList<FavouriteFeatureModel>).isNotEmpty()){
            featureAdapter= addFavFeatureAdapter(
                activity!!,this,
                features
            )
            featuresRecycler.adapter=featureAdapter
            // Draws a divider between rows, using the same vertical orientation as the layout
            // manager.
            featuresRecycler.addItemDecoration(
                DividerItemDecoration(
                    featuresRecycler.context,
                    llm.orientation
                )
            )
            featuresRecycler.visibility=View.VISIBLE
            warningText.visibility=View.GONE
        }else{
            featuresRecycler.visibility=View.GONE
            warningText.text=getString(R.string.str_no_fav_item)
            warningText.visibility=View.VISIBLE
        }
        return rootView
    }
    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {

    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {

    }

    override fun onDialogDismissed() {
    }

    /**
     * Only the FAVOURITE tag does anything; null and other tags are ignored. Example: a row whose
     * isFavourite is true calls updateFavFlag(title, false), and on success it shows
     * remove_fav_msg with the title and marks the adapter row as not favourite.
     */
    override fun onFavFeatureAction(tag: Constants.FavFeatureTags?, position: Int) {
        if(tag== Constants.FavFeatureTags.FAVOURITE){
            val featureTitle=this!!.features!![position].featureTitle
            val existingFlag=this.features!!.get(position).isFavourite
            // The wrapper is updated first, and the row changes on screen only if it returns true;
            // otherwise a timestamped error message is shown and the row keeps its old state.
            if(FavouriteFeatureOperationWrapper.getInstance().updateFavFlag(featureTitle!!,!existingFlag)){
              Utilities.U(context!!,dialogCallback ,
                  if(existingFlag){
                      getString(R.string.remove_fav_msg, featureTitle)
                  }else{
                      getString(R.string.add_fav_msg, featureTitle)
                  }
                  ,getString(R.string.btn_ok),
                  )
                // Flips the adapter's own entry rather than this.features and redraws just that
                // row, which needs position to be valid in the adapter's list too.
                if(!featureAdapter.features.isNullOrEmpty()){
                    val feature=featureAdapter.features!![position]
                    feature.isFavourite=!feature.isFavourite
                    featureAdapter.notifyItemChanged(position)
                }
            }else{
                Utilities.S(  rootView,
                    context,
                    context!!.getString(
                        R.string.str_something_went_wrong,
                        UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
                    ))
            }
        }
    }
}
