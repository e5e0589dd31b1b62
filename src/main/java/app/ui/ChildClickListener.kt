/*
 * Routes taps on child rows of an expandable list to the screen each row stands for. The listener
 * is built with a host fragment and a type selector, and onChildClick casts the host to the
 * matching class: 0 for CardOptionFragment, 1 for ServiceRequesstFragment, and any other value for
 * InsuranceAndInvestmentFragment. It reads the tapped Child from that host's list by group and
 * child position. A redirect child with a url is opened in an external viewer. Otherwise the
 * suffix of the child's identifierTag picks a screen to place in R.id.container with a back-stack
 * entry.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.AllAcountsActivity
import com.zaltelin.centralbank.cardservices.fragment.ActivateVirtualDebitCardFragment
import com.zaltelin.centralbank.cardservices.fragment.ApplyForVirtualDebitCardFragment
import com.zaltelin.centralbank.cardservices.fragment.ManageVirtualDebitCardFragment
import com.zaltelin.centralbank.cardservices.fragment.creditCard.CardOptionFragment
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.hamburgernavigation.fragments.ConvertNROToSavingAccountFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.InwardRemittanceRequestFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.SavingToNRIConversionFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ServiceRequesstFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.UpdateKYCReKYCFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.APYEnrollmentFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.ApplyForSukanyaSamrudhiFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.InsuranceAndInvestmentFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.PMJJBYFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.PMSBYFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.ViewAPYDetailsFragment
import com.zaltelin.centralbank.insuranceAndinvestment.models.Child
import com.zaltelin.centralbank.insuranceAndinvestment.models.CommonExpandableListModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities

/**
 * type must agree with the concrete class of fragment; the cast happens inside onChildClick, so a
 * mismatch only throws ClassCastException at the first click, not at construction.
 */
class ChildClickListener(val fragment: Fragment,val type:Int) : ExpandableListView.OnChildClickListener {

    /**
     * Every path returns false, so the click is always reported to the list view as not consumed.
     */
    override fun onChildClick(
        parent: ExpandableListView?, v: View?,
        groupPosition: Int, childPosition: Int,
        id: Long
    ): Boolean {
        // Each branch repeats the same steps: cast the host, read the Child, try the redirect,
        // then match the tag; only the list source and the target screens differ.
        when(type){
            0->{
                val fragment=fragment as CardOptionFragment
                // groupList is forced non-null, so a click before the host has filled it throws.
                val groupList=fragment.groupList!!
                // Here group entries are cast to CommonExpandableListModel before getChildAt,
                // while the other branches call getChildAt on their items directly.
                val model=(groupList.get(groupPosition) as CommonExpandableListModel).getChildAt(childPosition) as Child
                // A redirect child with a url leaves through ACTION_VIEW and returns at once, so
                // it never also changes fragments; a redirect child with a null url falls through
                // to tag matching, as does every non-redirect child.
                if (model.isredirect){
                    if (model.url!=null) {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(model.url)
                            )
                        )

                        return false
                    }
                }
                // Matching uses endsWith, so a tag such as "a.b.ApplyForVirtualDebitCardFragment"
                // still picks the first branch, and a tag matching no suffix leaves the screen
                // unchanged; a null identifierTag throws here.
                if (model.identifierTag!!.endsWith("ApplyForVirtualDebitCardFragment")){
                    // Each match creates a fresh instance and passes a null bundle, so the new
                    // screen gets no arguments from the tapped row.
                    MyFragmentManager.replaceFragmentWithBackStack(  fragment.activity!!.supportFragmentManager,
                        ApplyForVirtualDebitCardFragment(), R.id.container,null)
                } else
                    if (model.identifierTag!!.endsWith("ManageVirtualDebitCardFragment")){
                    MyFragmentManager.replaceFragmentWithBackStack(  fragment.activity!!.supportFragmentManager,
                        ManageVirtualDebitCardFragment(), R.id.container,null)
                }
                    else  if (model.identifierTag!!.endsWith("ActivateVirtualDebitCardFragment")){
                    MyFragmentManager.replaceFragmentWithBackStack(  fragment.activity!!.supportFragmentManager,
                        ActivateVirtualDebitCardFragment(), R.id.container,null)
                }

             return false
            }
            1->{
                // This branch reaches the activity through requireActivity, which throws
                // IllegalStateException when the fragment is detached, while the other two
                // branches use activity!!.
                val fragment=fragment as ServiceRequesstFragment
                val items=fragment.items!!
                val model=items.get(groupPosition).getChildAt(childPosition) as Child
                if (model.isredirect){
                    if (model.url!=null) {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(model.url)
                            )
                        )

                        return false
                    }
                }
                    // Four service screens are chosen by tag suffix; none of these suffixes ends
                    // another, so at most one branch can match.
                    if (model.identifierTag!!.endsWith("InwardRemittanceRequestFragment")){
                    MyFragmentManager.replaceFragmentWithBackStack( fragment.requireActivity().supportFragmentManager,
                        InwardRemittanceRequestFragment(), R.id.container,null)
                }
                    else  if (model.identifierTag!!.endsWith("SavingToNRIConversionFragment")){
                    MyFragmentManager.replaceFragmentWithBackStack( fragment.requireActivity().supportFragmentManager,
                        SavingToNRIConversionFragment(), R.id.container,null)
                }
                    else  if (model.identifierTag!!.endsWith("ConvertNROToSavingAccountFragment")){
                    MyFragmentManager.replaceFragmentWithBackStack( fragment.requireActivity().supportFragmentManager,
                        ConvertNROToSavingAccountFragment(), R.id.container,null)
                }
                    else  if (model.identifierTag!!.endsWith("UpdateKYCReKYCFragment")){
                    MyFragmentManager.replaceFragmentWithBackStack( fragment.requireActivity().supportFragmentManager,
                        UpdateKYCReKYCFragment(), R.id.container,null)
                }
                return false
            }
            else->{
                // Any type other than 0 or 1 lands here, so a wrong type value is caught only by
                // this cast.
                val fragment=fragment as InsuranceAndInvestmentFragment

                val items=fragment.items!!
                val model=items.get(groupPosition).getChildAt(childPosition) as Child
                if (model.isredirect){
                    if (model.url!=null) {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.url)))

                        return false
                    }
                }
                // The first five suffixes open screens inside the container, while the
                // MahilaSammanYojanaFragment suffix starts an account check instead.
                if (model.identifierTag!!.endsWith("PMSBYFragment")){
                    MyFragmentManager.replaceFragmentWithBackStack(  fragment.activity!!.supportFragmentManager,
                        PMSBYFragment(), R.id.container,null)
                } else
                    if (model.identifierTag!!.endsWith("PMJJBYFragment")){
                    MyFragmentManager.replaceFragmentWithBackStack(  fragment.activity!!.supportFragmentManager,
                        PMJJBYFragment(), R.id.container,null)
                }
                    else  if (model.identifierTag!!.endsWith("APYEnrollmentFragment")){
                    MyFragmentManager.replaceFragmentWithBackStack(  fragment.activity!!.supportFragmentManager,
                        APYEnrollmentFragment(), R.id.container,null)
                }
                    else  if (model.identifierTag!!.endsWith("ViewAPYDetailsFragment")){
                    MyFragmentManager.replaceFragmentWithBackStack(  fragment.activity!!.supportFragmentManager,
                        ViewAPYDetailsFragment(), R.id.container,null)
                }
                    else  if (model.identifierTag!!.endsWith("ApplyForSukanyaSamrudhiFragment")){
                    MyFragmentManager.replaceFragmentWithBackStack(  fragment.activity!!.supportFragmentManager,
                        ApplyForSukanyaSamrudhiFragment(), R.id.container,null)
                }
                    else  if (model.identifierTag!!.endsWith("MahilaSammanYojanaFragment")){
                    val accountModelList = ArrayList<AccountModel>()
                    // UserModel.getInstance() is forced non-null, so this path needs the shared
                    // user model to be set already.
                    val userModel = UserModel.getInstance()!!
                    // Accounts are filtered by the code "MS", the same code later passed to
                    // AllAcountsActivity as flowIdentifier.
                    val list = userModel.getFilteredAccTypeList("MS")
                    var accountList: java.util.ArrayList<AccountModel>
                    accountList = list

                    // With at least one such account the flow moves to a separate activity rather
                    // than a fragment. With none, an error dialog tagged MahilaSammanCertificate
                    // is shown, with its button text taken from resources. That dialog is given
                    // fragment.self, which must be non-null.
                    if (accountList.size > 0) {
                        val intent = Intent(fragment.activity, AllAcountsActivity::class.java)
                        intent.putExtra("flowIdentifier", "MS")
                        fragment.startActivity(intent)
                    } else {

                        Utilities.showErrorDialog(
                            fragment.activity!!, Constants.ErrorDialogTag.MahilaSammanCertificate, fragment.self!!,
                            "No Mahila Samman Account Found",
                            fragment.resources.getString(R.string.str_appy_for_mahila_samman),
                            "Not Found"
                        )
                    }
                }

                return false
            }
        }
}
}
