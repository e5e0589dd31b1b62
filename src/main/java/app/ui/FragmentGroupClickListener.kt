/*
 * Routes taps on the top-level rows of an expandable menu list to the screen or action each row
 * stands for. The listener is built for one owning fragment plus an integer that selects how that
 * owner is read: 0 treats it as CardOptionFragment, 1 as ServiceRequesstFragment, and any other
 * value as InsuranceAndInvestmentFragment. For the tapped group it takes the matching row model
 * from the owner's list. A row flagged as a redirect with a url is opened in an external viewer.
 * Otherwise a childless row with a tag swaps in a fragment, starts an activity, shows a dialog or
 * sends a network request, chosen by that tag. The tap is never consumed, so the list still does
 * its own expand and collapse.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ExpandableListView

import androidx.fragment.app.Fragment

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.AllAcountsActivity
import com.zaltelin.centralbank.cardservices.fragment.ApplyNewDebitCardFragment
import com.zaltelin.centralbank.cardservices.fragment.CardServicesFragment
import com.zaltelin.centralbank.cardservices.fragment.GreenPinFragment
import com.zaltelin.centralbank.cardservices.fragment.creditCard.CardOptionFragment
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.fundTransfer.fragments.SukanyaMinorDetailsFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.AEPSTXNManagementFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.AccountStatementReqFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ApplySolvencyCertificateFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ApplyStockStatementFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ClosureMMDC_RD_FDFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.DigitalChannelEnableDisableFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ECertificateFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.EmailOTPForNRIFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.GSTINFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.IMPSEnquiryFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.InwardRemittanceRequestFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.MMIDGenerationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.NEFTEnquiryFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.OpenTermDepoFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ServiceRequesstFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.URCNumberFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ViewLockerNominationFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.APYEnrollmentFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.ApplyForSukanyaSamrudhiFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.InsuranceAndInvestmentFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.JansurakshaFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.ViewAPYDetailsFragment
import com.zaltelin.centralbank.nli.fragment.FeedbackFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.ApplyProductFragment

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * The owner passed here must really be of the class that fragmentType selects. The casts inside
 * onGroupClick are unchecked, so a mismatch throws ClassCastException on the first tap rather than
 * at construction.
 */
class FragmentGroupClickListener(owner : Fragment,fragmentType : Int):
    ExpandableListView.OnGroupClickListener{

    /**
     * Selector for the owner's class and menu: 0, 1, or any other value for the third case. It is
     * fixed for the listener's lifetime.
     */
    val fragmentType: Int
    /**
     * Source of the row lists and of the activity, resources and fragment manager that every
     * branch uses to navigate.
     */
    val owner : Fragment
    init {
        this.fragmentType= fragmentType
        this.owner= owner
    }
    /**
     * The same decision runs for each owner type. First a redirect row with a non-null url opens
     * in a browser-style intent. Otherwise, for a row with no children and a non-null
     * identifierTag, the first exact tag match wins. Rows with children, rows with no tag, and
     * unknown tags do nothing here. For example, a row with isredirect true but url null skips the
     * intent and falls through to the tag checks.
     */
    override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {


       // groupPosition indexes straight into the owner's list, so that list must be non-null and
       // at least groupPosition + 1 long. A null list fails on the !!, and a shorter list throws
       // IndexOutOfBoundsException.
       when(fragmentType){

           // Card menu: its rows come from groupList rather than items.
           0 ->{ //CardOptionFragment

               // Unchecked downcast of the owner. It only holds when the listener was built with
               // fragmentType 0.
               var cardOption= owner as CardOptionFragment

               // Both conditions are needed: the url is dereferenced with !! on the next line, so
               // a redirect row without a url must fall through.
               if(cardOption.groupList!!.get(groupPosition).isredirect && cardOption.groupList!!.get(groupPosition).url!=null)
               {
                   val url = cardOption.groupList!!.get(groupPosition).url!!
                   // An ACTION_VIEW intent with a parsed url lets the system pick the handler app.
                   // If none can handle the uri, startActivity throws ActivityNotFoundException.
                   val i = Intent(Intent.ACTION_VIEW)
                   i.setData(Uri.parse(url))
                   cardOption.startActivity(i)
               }else if(!cardOption.groupList!!.get(groupPosition).hasChild && cardOption.groupList!!.get(groupPosition).identifierTag!=null){

                   // Tags are compared case-sensitively because ignoreCase is false, so
                   // "greenpinfragment" would match nothing.
                   if(cardOption.groupList!!.get(groupPosition).identifierTag!!.equals("CardServicesFragment", false)){
                       // The new screen replaces whatever is in R.id.container and is added to the
                       // back stack, so Back returns to this menu. owner.activity is null once the
                       // fragment is detached, and the !! then throws NullPointerException.
                       MyFragmentManager.replaceFragmentWithBackStack(owner.activity?.supportFragmentManager!!,
                           CardServicesFragment(), R.id.container,null)
                   }else if(cardOption.groupList!!.get(groupPosition).identifierTag!!.equals("GreenPinFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(owner.activity?.supportFragmentManager!!,
                           GreenPinFragment(), R.id.container,null)

                   }else if(cardOption.groupList!!.get(groupPosition).identifierTag!!.equals("ApplyNewDebitCardFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(owner.activity?.supportFragmentManager!!,
                           ApplyNewDebitCardFragment(), R.id.container,null)

                   }


               }

           }
           // Service-request menu. Here the fragment manager comes from requireActivity(), which
           // throws IllegalStateException instead of NullPointerException when the owner is
           // detached.
           1 -> {

               // Unchecked downcast. It only holds when the listener was built with fragmentType
               // 1.
               var menuItems= owner as ServiceRequesstFragment

               // Same redirect rule as the card menu, but read from items.
               if(menuItems.items!!.get(groupPosition).isredirect && menuItems.items!!.get(groupPosition).url!=null)
               {
                   val url = menuItems.items!!.get(groupPosition).url!!
                   val i = Intent(Intent.ACTION_VIEW)
                   i.setData(Uri.parse(url))
                   menuItems.startActivity(i)
               }else if(!menuItems.items!!.get(groupPosition).hasChild && menuItems.items!!.get(groupPosition).identifierTag!=null){

                   // These comparisons call equals directly on identifierTag, so the mapping is by
                   // exact string. Each tag maps to the fragment named in its branch body, which
                   // is not always the fragment the tag spells.
                   if(menuItems.items!!.get(groupPosition).identifierTag.equals("PMJJBYFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           OpenTermDepoFragment(), R.id.container,null)
                   }else if(menuItems.items!!.get(groupPosition).identifierTag.equals("ClosureMMDC_RD_FDFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           ClosureMMDC_RD_FDFragment(), R.id.container,null)

                   }else if(menuItems.items!!.get(groupPosition).identifierTag.equals("NEFTEnquiryFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           NEFTEnquiryFragment(), R.id.container,null)

                   }else if(menuItems.items!!.get(groupPosition).identifierTag.equals("IMPSEnquiryFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           IMPSEnquiryFragment(), R.id.container,null)

                   }
                   else if(menuItems.items!!.get(groupPosition).identifierTag.equals("FeedbackFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           FeedbackFragment(), R.id.container,null)

                   }
                   else if(menuItems.items!!.get(groupPosition).identifierTag.equals("AccountStatementReqFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           AccountStatementReqFragment(), R.id.container,null)

                   }
                   else if(menuItems.items!!.get(groupPosition).identifierTag.equals("MMIDGenerationFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           MMIDGenerationFragment(), R.id.container,null)

                   }
                   else if(menuItems.items!!.get(groupPosition).identifierTag.equals(ApplyProductFragment.TAG, false)){

                       // Unlike the other rows, this one matches against the tag constant declared
                       // on ApplyProductFragment. It also goes through the animated replace
                       // helper, which takes no container id.
                       MyFragmentManager.replaceFragmentAnimated(menuItems.requireActivity().supportFragmentManager,
                           ApplyProductFragment(), null)
                   }
                   else if(menuItems.items!!.get(groupPosition).identifierTag.equals("ReKYCDetaailsFragment", false)){


                       // The KYC row does not navigate. It builds a request and hands it to the
                       // shared Volley queue, and it is skipped entirely when the owner has no
                       // activity.
                       if(menuItems.activity !=null) {
                           // The same GetKYCDetails value is passed as both sub-action and action.
                           // The wrapper supplies requestJson, the outer envelope that the
                           // parameters below are attached to.
                           val innerJsonObject = DashboardInnerJson(
                               menuItems.activity!!,
                               BaseRequest.SubAction.GetKYCDetails,
                               BaseRequest.Action.GetKYCDetails
                           )
                           // Captured before inputParams is filled in. The nested object is put
                           // into it by reference at the end of the try block, so the order here
                           // does not lose any fields.
                           val jsonObject: JSONObject? = innerJsonObject.requestJson

                           //Create inner JSON Object.
                           innerJsonObject.inputParams = JSONObject()

                           // Any JSONException stops filling at the failing put and is only
                           // logged. The code after the catch still sends whatever jsonObject
                           // holds at that point.
                           try {
                               innerJsonObject.inputParams!!.put(
                                   "language",
                                   "en_US"
                               )
                               // The customer id and mobile number come from the process-wide
                               // UserInfoData store under fixed keys. getInstance() must already
                               // hold a value or the !! throws.
                               innerJsonObject.inputParams!!.put(
                                   "customerId",
                                   UserInfoData.getInstance()!!.getString("THMD")
                               )
                               // Device details are built from the wrapper's own context, not the
                               // fragment's.
                               innerJsonObject.inputParams!!.put(
                                   "mobileNo",
                                   UserInfoData.getInstance()!!.getString("FKDC")
                               )

                               //Create device Json....
                               innerJsonObject.inputParams!!
                                   .put(
                                       "device",
                                       InnerJsonHandler.buildDeviceJson(
                                           innerJsonObject
                                               .context
                                       )
                                   )
                               // The entity id goes on the outer envelope, while everything else
                               // sits inside the nested "inputParam" object.
                               jsonObject!!.put(
                                   "entityId",
                                   "CBI"
                               )

                               //add inputparam object to final json object ....
                               jsonObject.put(
                                   "inputParam",
                                   innerJsonObject.inputParams
                               )
                           } catch (e: JSONException) {
                               // Failures are logged under the "CENT" tag with the exception
                               // message. They are not shown to the user.
                               Log.e(
                                   "CENT",
                                   "" + e.message
                               )
                           }


                           // The request is only sent when an outer object exists. The network
                           // check below decides between sending it and showing an error.
                           if (jsonObject != null) {
                               val activity = menuItems.activity!!
                               val message = menuItems.getString(R.string.please_wait)

                               // Without a network connection the request is never queued, so no
                               // loading message appears.
                               if (Utilities.isNetworkAvailable(activity)) {
                                   // The fragment is passed in two argument positions beside its
                                   // activity and view, together with the fixed service tag
                                   // "ReKYCDetalisService" and the "please wait" text. Whatever
                                   // sendRequest does with these arguments is bound to this
                                   // fragment instance.
                                   val queue = VolleyRequestQueue.getInstance(activity)!!
                                   queue.sendRequest(
                                       menuItems.activity,
                                       menuItems.view,
                                       menuItems,
                                       menuItems,
                                       "ReKYCDetalisService",
                                       message,
                                       jsonObject
                                   )
                               } else {
                                   val context = menuItems.context!!
                                   // The offline dialog is tagged as a network error, offers
                                   // "Retry" and "Cancel", and is tied to hostFragment, which must
                                   // be non-null.
                                   Utilities.showErrorDialog(
                                       context, menuItems.hostFragment!!,
                                       menuItems.resources.getString(R.string.str_connection_failed),
                                       Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
                                   )
                               }

                           }
                       }
                   }
                   else if( menuItems.items!!.get(groupPosition).identifierTag.equals("ECertificateFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           ECertificateFragment(), R.id.container,null)
                   }
                   else if( menuItems.items!!.get(groupPosition).identifierTag.equals("InwardRemittanceRequestFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           InwardRemittanceRequestFragment(), R.id.container,null)
                   }
                   else if( menuItems.items!!.get(groupPosition).identifierTag.equals("GSTINFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           GSTINFragment(), R.id.container,null)
                   }
                   else if( menuItems.items!!.get(groupPosition).identifierTag.equals("URCNumberFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           URCNumberFragment(), R.id.container,null)
                   }
                   else if( menuItems.items!!.get(groupPosition).identifierTag.equals("ApplySolvencyCertificateFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           ApplySolvencyCertificateFragment(), R.id.container,null)
                   }
                   else if( menuItems.items!!.get(groupPosition).identifierTag.equals("ApplyStockStatementFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           ApplyStockStatementFragment(), R.id.container,null)
                   }
                   else if( menuItems.items!!.get(groupPosition).identifierTag.equals("ViewLockerNominationFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           ViewLockerNominationFragment(), R.id.container,null)
                   }
                   else if( menuItems.items!!.get(groupPosition).identifierTag.equals("AEPSTXNManagementFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           AEPSTXNManagementFragment(), R.id.container,null)
                   }
                   else if( menuItems.items!!.get(groupPosition).identifierTag.equals("CommonDetailFragment", false)){
                       // This tag opens SukanyaMinorDetailsFragment with a localized title passed
                       // through its constructor.
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           SukanyaMinorDetailsFragment(menuItems.getString(
                               R.string.str_minors_account_details)), R.id.container,null)
                   }

                   else if(menuItems.items!!.get(groupPosition).identifierTag.equals("DigitalChannelEnableDisableFragment", false))
                   {
                       MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                           DigitalChannelEnableDisableFragment(), R.id.container,null)

                   }

                   else if(menuItems.items!!.get(groupPosition).identifierTag.equals("EmailOTPForNRIFragment", false))
                   {
                       // A stored mail value that is null or empty leads to the dialog. For null,
                       // the nullable-receiver equals returns false, so the first test passes, but
                       // the != null test then fails. For "", the first test fails. Only a
                       // non-empty address opens the OTP screen.
                       if(!UserInfoData.getInstance()!!.getString("MAIL").equals("", false)
                           && UserInfoData.getInstance()!!.getString("MAIL") != null)
                       {
                           MyFragmentManager.replaceFragmentWithBackStack(menuItems.requireActivity().supportFragmentManager,
                               EmailOTPForNRIFragment() , R.id.container, null)
                       }
                       else
                       {
                           // The informational dialog has a single OK button, with its message,
                           // button text and title taken from string resources. The trailing 1 is
                           // passed through unchanged.
                           Utilities.showCommonDialog(
                               menuItems.activity!!, menuItems.hostFragment!!,
                               Constants.ErrorDialogTag.CommonError,
                               menuItems.getString(R.string.str_mail_not_available_do_needfull),
                               menuItems.getString(R.string.btn_ok),
                               menuItems.getString(R.string.str_emai_id_not_available),
                               1)

                       }

                   }


               }

           }
           else -> {

               // Any fragmentType other than 0 or 1 lands here, so an unexpected value still casts
               // the owner to InsuranceAndInvestmentFragment.
               var  insuranceAndInvestment= owner as InsuranceAndInvestmentFragment

               // Same redirect rule as the other menus, read from this fragment's items.
               if(insuranceAndInvestment.items!!.get(groupPosition).isredirect && insuranceAndInvestment.items!!.get(groupPosition).url!=null)
               {
                   val url = insuranceAndInvestment.items!!.get(groupPosition).url!!
                   val i = Intent(Intent.ACTION_VIEW)
                   i.setData(Uri.parse(url))
                   insuranceAndInvestment.startActivity(i)
               }else if(!insuranceAndInvestment.items!!.get(groupPosition).hasChild && insuranceAndInvestment.items!!.get(groupPosition).identifierTag!=null){

                   // Two tags open the same JansurakshaFragment class. They differ only in the
                   // scheme string given to its constructor.
                   if(insuranceAndInvestment.items!!.get(groupPosition).identifierTag!!.equals("PMSBYFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(insuranceAndInvestment.activity?.supportFragmentManager!!,
                           JansurakshaFragment("PMSBY"), R.id.container,null)
                   }
                   else if(insuranceAndInvestment.items!!.get(groupPosition).identifierTag!!.equals("PMJJBYFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(insuranceAndInvestment.activity?.supportFragmentManager!!,
                           JansurakshaFragment("PMJJBY"), R.id.container,null)
                   }
                   else if(insuranceAndInvestment.items!!.get(groupPosition).identifierTag!!.equals("APYEnrollmentFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(insuranceAndInvestment.activity?.supportFragmentManager!!,
                       APYEnrollmentFragment(), R.id.container,null)
                   }
                   else if(insuranceAndInvestment.items!!.get(groupPosition).identifierTag!!.equals("ViewAPYDetailsFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(insuranceAndInvestment.activity?.supportFragmentManager!!,
                           ViewAPYDetailsFragment(), R.id.container,null)
                   }
                   else if(insuranceAndInvestment.items!!.get(groupPosition).identifierTag!!.equals("ApplyForSukanyaSamrudhiFragment", false)){
                       MyFragmentManager.replaceFragmentWithBackStack(insuranceAndInvestment.activity?.supportFragmentManager!!,
                           ApplyForSukanyaSamrudhiFragment(), R.id.container,null)
                   }
                   else if(insuranceAndInvestment.items!!.get(groupPosition).identifierTag!!.equals("MahilaSammanYojanaFragment", false)){

                       var myProductList=ArrayList<Any>()
                       // The account-list screen opens only when the user model has at least one
                       // account after filtering on "MS". With a count of 0, a dialog explains
                       // that no such account exists.
                       if(UserModel.getInstance()!!.getFilteredAccTypeList("MS").size>0) {

                           // The "flowIdentifier" extra carries the same "MS" code, so
                           // AllAcountsActivity can tell which flow started it.
                           val bundle = Intent(insuranceAndInvestment.activity, AllAcountsActivity::class.java)
                           bundle.putExtra("flowIdentifier", "MS")
                           insuranceAndInvestment.startActivity(bundle)

                       } else{
                           // The dialog is tagged so that its result can be routed, and it is
                           // bound to the fragment's self reference. That reference and the
                           // activity must both be non-null.
                           Utilities.showDialog(
                               insuranceAndInvestment.activity!!,
                               Constants.ErrorDialogTag.MahilaSammanCertificate,
                               insuranceAndInvestment.self!!,
                               "No Mahila Samman Account Found",
                               insuranceAndInvestment.resources.getString(R.string.str_appy_for_mahila_samman),
                               "Not Found")
                       }
                   }
               }

           }
       }

        // Returning false leaves the click unconsumed, so ExpandableListView still expands or
        // collapses the group even after a redirect, a navigation or a dialog has been triggered
        // above.
        return false
    }
}
