/*
 * Shows the user's saved favourite features in a list and lets each row be opened or removed.
 * onCreateView loads the favourites from the FavouriteFeatureOperationWrapper singleton into
 * favouriteFeatures and hands that list to favFeatureListAdapter. It then shows either the list or
 * an empty-state message. The adapter reports row taps through onFavFeatureAction with a tag and a
 * position. DELETE clears the stored flag and then drops the row, while VIEW matches the row title
 * against FavConstants and opens the matching screen in R.id.container.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.CardServicesFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.hamburgernavigation.adapters.favFeatureListAdapter
import com.zaltelin.centralbank.hamburgernavigation.listeners.iFavFeatureActionListener
import com.zaltelin.centralbank.hamburgernavigation.model.FavouriteFeatureModel
import com.zaltelin.centralbank.hamburgernavigation.model.FavouriteFeatureOperationWrapper
import com.zaltelin.centralbank.hamburgernavigation.model.FavouriteFeatureOperationWrapper.FavConstants
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.Constants.FavFeatureTags
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import app.ui.ClickRouter
import app.ui.requireActionBar
import unnamed.UiHelpers

class FavouriteFeaturesListFragment : Fragment(), CustomDialogClick,
    iFavFeatureActionListener, SuccessDialogCallBack {

    companion object {
        const val NO_VALUE = 0
    }

    private lateinit var recyclerView: RecyclerView
    /**
     * Null until onCreateView runs. onFavFeatureAction indexes it by adapter position, so its
     * order must match the rows on screen.
     */
    private var favouriteFeatures: MutableList<FavouriteFeatureModel>? = null
    lateinit var rootView: View
    /**
     * Set in onCreate and passed to showSuccessDialog as the callback target, so the dialog
     * reports back to this fragment.
     */
    var self: FavouriteFeaturesListFragment? = null
    private var adapter: favFeatureListAdapter? = null
    private lateinit var emptyWarningView: TextView
    private lateinit var addFavouriteButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_fav_feature, container, false)
        emptyWarningView = rootView.findViewById(R.id.tvWarning)
        addFavouriteButton = rootView.findViewById(R.id.btn_add_favourite)
        recyclerView = rootView.findViewById(R.id.rv_fav_feature)

        addFavouriteButton.setOnClickListener(ClickRouter(this, 0))

        // Installs this screen's toolbar as the activity's action bar with an up arrow. The
        // activity must be a non-null AppCompatActivity, or these casts and !! calls throw.
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActionBar(activity as AppCompatActivity?).title = getString(R.string.str_fav)
        val layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        recyclerView.layoutManager = layoutManager

        val favoriteManager = FavouriteFeatureOperationWrapper.Companion.instance
        // getFavouriteFeatures may return null. toMutableList makes a new mutable list rather than
        // sharing the wrapper's collection.
        favouriteFeatures = favoriteManager.getFavouriteFeatures()?.toMutableList()
        // Null and empty both take the else branch. For example, zero saved favourites hides the
        // RecyclerView and shows str_no_fav_item instead.
        if (favouriteFeatures != null && !favouriteFeatures!!.isEmpty()) {
            // This fragment fills two of the adapter's parameters. The list passed in is the same
            // object that onFavFeatureAction later reads by position.
            adapter =
                favFeatureListAdapter(activity!!, this, this, favouriteFeatures)
            recyclerView.adapter = adapter
            // The divider uses the layout manager's vertical orientation, so a line is drawn
            // between stacked rows.
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    recyclerView.context,
                    layoutManager.orientation
                )
            )
            recyclerView.visibility = View.VISIBLE
            emptyWarningView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            emptyWarningView.text = getString(R.string.str_no_fav_item)
            emptyWarningView.visibility = View.VISIBLE
        }
        return rootView
    }

    override fun onFavFeatureAction(tag: FavFeatureTags, position: Int) {
        if (tag == FavFeatureTags.DELETE) {
            // The title is read before the row is removed, so position still refers to the list as
            // it was when the row was tapped.
            val featureTitle = favouriteFeatures!![position].featureTitle
            val favoriteManager = FavouriteFeatureOperationWrapper.Companion.instance
            // updateFavFlag reports success as a Boolean. Only on true is the row removed, so a
            // failed update leaves the list unchanged and shows a snackbar stamped with the
            // current time.
            if (favoriteManager.updateFavFlag(featureTitle!!, false)) {
                Utilities.showSuccessDialog(
                    context!!, self!!,
                    getString(R.string.remove_fav_msg, featureTitle),
                    getString(R.string.btn_ok)
                )
                // This runs right after the dialog is shown. The dialog callbacks below do
                // nothing, so the row's removal does not depend on the user pressing OK.
                adapter!!.removeItem(position)
            } else {
                Utilities.showSnackBar(
                    rootView, context, context!!.getString(
                        R.string.str_something_went_wrong,
                        UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
                    )
                )
            }
        } else if (tag == FavFeatureTags.VIEW) {
            val title = favouriteFeatures!![position].featureTitle
            // Null or empty titles are ignored. A title that matches none of the FavConstants
            // entries below also does nothing.
            if (title != null && title.isNotEmpty()) {
                if (title == FavConstants.CHANGE_LOGIN_PIN.feature) {
                    // Each match hands a new fragment to
                    // MyFragmentManager.replaceFragmentWithBackStack for R.id.container. Only the
                    // two PIN entries differ in the arguments they pass.
                    MyFragmentManager.replaceFragmentWithBackStack(
                        activity!!.supportFragmentManager,
                        ChangeMpinTpinFragment(),
                        R.id.container,
                        null
                    )

                } else if (title == FavConstants.CHANGE_TPIN.feature) {
                    // ChangeMpinTpinFragment serves both PIN entries. The login-PIN entry passes
                    // no bundle, while this entry passes flowIdentifier set to VAL_TPIN.
                    val dataBundle = UiHelpers.stringBundle("flowIdentifier", "VAL_TPIN")
                    MyFragmentManager.replaceFragmentWithBackStack(
                        activity!!.supportFragmentManager,
                        ChangeMpinTpinFragment(),
                        R.id.container,
                        dataBundle
                    )

                } else if (title == FavConstants.CHEQUE_BOOK_REQUEST.feature) {
                    MyFragmentManager.replaceFragmentWithBackStack(
                        activity!!.supportFragmentManager,
                        BookRequestFragment(),
                        R.id.container,
                        null
                    )
                } else if (title == FavConstants.OPEN_NEW_FD.feature) {
                    // The FD, RD and biller entries only show a coming-soon snackbar and stay on
                    // this list.
                    Utilities.showSnackBar(rootView, context, context!!.getString(R.string.str_coming_soon))
                } else if (title == FavConstants.OPEN_NEW_RD.feature) {
                    Utilities.showSnackBar(rootView, context, context!!.getString(R.string.str_coming_soon))
                } else if (title == FavConstants.SET_CARD_LIMIT.feature) {
                    // The card-limit, block/unblock and payment-channel entries all open the same
                    // CardServicesFragment with no arguments.
                    MyFragmentManager.replaceFragmentWithBackStack(
                        activity!!.supportFragmentManager,
                        CardServicesFragment(),
                        R.id.container,
                        null
                    )
                } else if (title == FavConstants.BLOCK_UNBLOCK_CARD.feature) {
                    MyFragmentManager.replaceFragmentWithBackStack(
                        activity!!.supportFragmentManager, CardServicesFragment(), R.id.container, null
                    )
                } else if (title == FavConstants.PAYMENT_CHANNEL_SETTING.feature) {
                    MyFragmentManager.replaceFragmentWithBackStack(
                        activity!!.supportFragmentManager, CardServicesFragment(), R.id.container, null
                    )
                } else if (title == FavConstants.MANAGE_BILLER.feature) {
                    Utilities.showSnackBar(rootView, context, context!!.getString(R.string.str_coming_soon))
                } else if (title == FavConstants.CHEQUE_STATUS.feature) {
                    MyFragmentManager.replaceFragmentWithBackStack(
                        activity!!.supportFragmentManager, StatusEnquiryFragment(),
                        R.id.container, null
                    )
                }
            }
        }
    }

    /**
     * These dialog callbacks are required by the implemented interfaces and take no action on this
     * screen.
     */
    override fun onDialogDismissed() {
    }

    override fun onPositiveClick(tag: ErrorDialogTag?) {
    }

    override fun onNegativeClick(tag: ErrorDialogTag?) {
    }

}
