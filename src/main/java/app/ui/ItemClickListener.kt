/*
 * Routes a tap on a list row or button to the screen or action that row stands for, with one
 * listener class serving many unrelated lists. Each instance stores a row position, a target
 * object and an integer kind when it is built. onClick switches on kind, casts target to the
 * adapter type that kind expects, and reads the row at position from that adapter or from the
 * fragment behind the adapter's listener. Kind 0 is the exception: target is a navigation Bundle
 * and position is a destination id. The kind given to the constructor must match the adapter's
 * real class, or the cast in onClick throws ClassCastException when the row is tapped.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.talletor.egiftcard.models.EgvProductModel
import com.talletor.hotel.model.Hotels
import com.talletor.hotel.model.RoomRates
import com.talletor.merchandise.models.CartProduct
import com.talletor.merchandise.models.Group
import com.talletor.merchandise.models.SalesProductModel
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.AllAcountsActivity
import com.zaltelin.centralbank.cardservices.CardServicesActivity
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.dashboard.SettingActivity
import com.zaltelin.centralbank.dashboard.adapter.FavTransactionsAdapter
import com.zaltelin.centralbank.dashboard.adapter.SearchFeatureAdapter
import com.zaltelin.centralbank.dashboard.adapter.SettingsAdapter
import com.zaltelin.centralbank.dashboard.adapter.TrackComplaintAdapter
import com.zaltelin.centralbank.dashboard.fragment.FeatureSearchFragment
import com.zaltelin.centralbank.dashboard.fragment.TrackComplaintDetailsFragment
import com.zaltelin.centralbank.fundTransfer.FundTransferActivity
import com.zaltelin.centralbank.fundTransfer.adapters.MMIDListAdapter
import com.zaltelin.centralbank.fundTransfer.adapters.ScheduleAdapter
import com.zaltelin.centralbank.fundTransfer.fragments.CancelScheduleDialogClick
import com.zaltelin.centralbank.fundTransfer.fragments.ViewScheduleFragment
import com.zaltelin.centralbank.hamburgernavigation.ChequeServicesActivity
import com.zaltelin.centralbank.hamburgernavigation.Form15ServicesActivity
import com.zaltelin.centralbank.hamburgernavigation.ServiceRequestActivity
import com.zaltelin.centralbank.hamburgernavigation.adapters.AddNickNameAdapter
import com.zaltelin.centralbank.hamburgernavigation.adapters.ChequeBookSelectionAdapter
import com.zaltelin.centralbank.hamburgernavigation.adapters.EFRMSChallengeQnAAdapter
import com.zaltelin.centralbank.hamburgernavigation.adapters.ViewLockerNominationAdapter
import com.zaltelin.centralbank.hamburgernavigation.fragments.AddNickNameResponseListener
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChequeBookListListener
import com.zaltelin.centralbank.hamburgernavigation.fragments.EfrmsInitAdapterListener
import com.zaltelin.centralbank.hamburgernavigation.fragments.ViewLockerNominationDetailsFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ViewLockerNominationFragment
import com.zaltelin.centralbank.hamburgernavigation.model.LockerInfoModel
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.insuranceAndinvestment.InsuranceAndInvestmentActivity
import com.zaltelin.centralbank.nli.adapter.LanguageAdapter
import com.zaltelin.centralbank.nli.adapter.LocateUsPincodeWiseSearchViewAdapter
import com.zaltelin.centralbank.nli.adapter.NULocateUSBranchATMAdapter
import com.zaltelin.centralbank.nli.fragment.BranchATMDetailsFragment
import com.zaltelin.centralbank.nli.fragment.LocateUsNUAddressListInitListener
import com.zaltelin.centralbank.nli.fragment.LocateUsSearchListListener
import com.zaltelin.centralbank.nli.fragment.SelectLanguageInitListener
import com.zaltelin.centralbank.nli.model.BranchATMLocationInfoModel
import com.zaltelin.centralbank.upi.UPIActivity
import com.zaltelin.centralbank.utils.CommonListAdapter
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.VASActivity
import com.zaltelin.centralbank.vas.adapters.GreenChannelDepositAdapter
import com.zaltelin.centralbank.vas.adapters.ManageNomineeListAdapter
import com.zaltelin.centralbank.vas.adapters.VASListAdapter
import com.zaltelin.centralbank.vas.fragments.ApplyProductFragment
import com.zaltelin.centralbank.vas.fragments.GreenChannelInitAdapterListener
import com.zaltelin.centralbank.vas.fragments.ManageNomineeResponseListener
import com.zaltelin.centralbank.vas.fragments.ViewNomineeDetailsFragment
import com.zaltelin.centralbank.vas.models.RegisteredNomineeDetailsResponseModel
import com.talletor.Utility.Utils
import com.talletor.egiftcard.activities.GiftCardActivity
import com.talletor.hotel.activity.HotelActivity
import com.talletor.merchandise.activities.MerchandiseActivity
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * All three fields are vals, so a listener stays bound to the values it was built with. A tap
 * always acts on the stored index, whatever the list holds at that moment.
 */
class ItemClickListener : View.OnClickListener {
  /**
   * For kinds 1 and above this is an index into the adapter's data. For kind 0 it is the
   * navigation destination id passed to navigate.
   */
  val position: Int
  /**
   * Holds a Bundle for kind 0 and a RecyclerView adapter for every other kind. It is typed Any so
   * both constructors can share it, which is why each branch casts it back before use.
   */
  val target: Any
  /**
   * Picks the branch in onClick. Values 0 through 28 have explicit branches. Any other value,
   * negative ones included, falls through to pickSalesProduct.
   */
  val kind: Int

  /**
   * Navigation form. kind is fixed at 0, so onClick passes position as the destination id and
   * target as that destination's arguments.
   */
  constructor(position: Int, target: Bundle) {
    kind = 0
    this.position = position
    this.target = target
  }

  /**
   * Adapter form. The caller chooses kind, and it must be the number onClick pairs with this
   * adapter's class, for example 3 for SettingsAdapter or 8 for ChequeBookSelectionAdapter.
   */
  constructor(adapter: RecyclerView.Adapter<*>, position: Int, kind: Int) {
    this.kind = kind
    target = adapter
    this.position = position
  }

  /**
   * Runs on every tap. No branch checks position against the list size, so an index past the end
   * throws IndexOutOfBoundsException at the list access.
   */
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        // Finds the NavController from the clicked view's hierarchy. This throws
        // IllegalStateException if the view is not inside a navigation host.
        Navigation.findNavController(view).navigate(position, target as Bundle)
      }
      1 -> {
        // Repeat flow. The favourite transaction is handed whole to FundTransferActivity under
        // TransactionDetails, tagged with flowIdentifier fundTransfer and subflowIdentifier
        // Repeat.
        val repeatAdapter = target as FavTransactionsAdapter
        val intent = Intent(repeatAdapter.context, FundTransferActivity::class.java)
        val bundle = Bundle()
        // transactions must be non-null and the entry must implement Serializable. Otherwise the
        // !! or the cast throws before any activity starts.
        bundle.putSerializable(
          "TransactionDetails",
          repeatAdapter.transactions!![position] as Serializable
        )
        intent.putExtra("flowIdentifier", "fundTransfer")
        intent.putExtra("subflowIdentifier", "Repeat")
        intent.putExtras(bundle)
        repeatAdapter.context.startActivity(intent)
      }
      2 -> {
        // Feature search results. The adapter's listener must be non-null and must be the
        // FeatureSearchFragment itself, because the cast below has no fallback.
        val searchAdapter = target as SearchFeatureAdapter
        val listener = searchAdapter.listener!!
        val featureSearch = searchAdapter.items[position]
        val fragment = listener as FeatureSearchFragment
        // Branches are tried top to bottom with String.contains, which is case-sensitive, and only
        // the first match runs. A name containing none of the phrases does nothing, because there
        // is no else branch.
        when {
          featureSearch.billerName.contains("Request for Cheque Book") -> {
            val intent = Intent(fragment.context, ChequeServicesActivity::class.java)
            // Most in-app branches build an intent for the target activity and pass it to
            // startAndFinish along with the extra key and the flow value, instead of starting the
            // activity here.
            startAndFinish(intent, "flowIdentifier", "BookRequestFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Request for Stop Payment") -> {
            val intent = Intent(fragment.context, ChequeServicesActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "StopRevokeChequeFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Revoke Stop Payment") -> {
            val intent = Intent(fragment.context, ChequeServicesActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "RevokeChequeFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Cheque Status Enquiry") -> {
            val intent = Intent(fragment.context, ChequeServicesActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "StatusEnquiryFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Cheque Book Activation") -> {
            val intent = Intent(fragment.context, ChequeServicesActivity::class.java)
            startAndFinish(
              intent,
              "flowIdentifier",
              "ChequeBookActivationFragment",
              fragment,
              intent
            )
          }
          featureSearch.billerName.contains("Open New Time Deposit Account") -> {
            val intent = Intent(fragment.context, ServiceRequestActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "PMJJBYFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Closure of MMDC/RD/FD") -> {
            val intent = Intent(fragment.context, ServiceRequestActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "ClosureMMDC_RD_FDFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Set your Preferred User Id") -> {
            val intent = Intent(fragment.context, SettingActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "SetPreferedUserIDFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Change Login Password(MPIN)") -> {
            val intent = Intent(fragment.context, SettingActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "ChangeMPINFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Change Transaction Password(TPIN)") -> {
            val intent = Intent(fragment.context, SettingActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "ChangeMTPINFragment", fragment, intent)
          }
          featureSearch.billerName.contains("NEFT Enquiry") -> {
            val intent = Intent(fragment.context, ServiceRequestActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "NEFTEnquiryFragment", fragment, intent)
          }
          featureSearch.billerName.contains("IMPS Enquiry") -> {
            val intent = Intent(fragment.context, ServiceRequestActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "IMPSEnquiryFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Submit Feedback") -> {
            val intent = Intent(fragment.context, ServiceRequestActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "FeedbackFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Request Statement Through Email") -> {
            val intent = Intent(fragment.context, ServiceRequestActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "AccountStatementReqFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Create MMID") -> {
            val intent = Intent(fragment.context, ServiceRequestActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "MMIDGenerationFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Add Nick Name to Account") -> {
            val intent = Intent(fragment.context, SettingActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "AddNickNameFragment", fragment, intent)
          }
          // Unlike the startAndFinish branches, this one starts Form15ServicesActivity with no
          // flow extra and then finishes the host activity directly. activity!! throws if the
          // fragment has already been detached.
          featureSearch.billerName.contains("Apply 15G / 15H") -> {
            fragment.startActivity(Intent(fragment.context, Form15ServicesActivity::class.java))
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("My Portfolio") -> {
            val intent = Intent(fragment.context, VASActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "MyPortfolioFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Request for ATM Debit card") -> {
            val intent = Intent(fragment.context, CardServicesActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "ApplyNewDebitCardFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Link Aadhar No. to Account") -> {
            val intent = Intent(fragment.context, VASActivity::class.java)
            startAndFinish(
              intent,
              "flowIdentifier",
              "LinkAadharToAccountFragment",
              fragment,
              intent
            )
          }
          featureSearch.billerName.contains("Donation") -> {
            val intent = Intent(fragment.context, VASActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "DonationFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Nomination Facility") -> {
            val intent = Intent(fragment.context, VASActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "NominationVASFragment", fragment, intent)
          }
          // External branches open a web address with ACTION_VIEW, which the system hands to an
          // app that handles links. They then close the activity hosting the search screen.
          featureSearch.billerName.contains("Apply for New Account") -> {
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse(
                "https://www.netbank.example/servlet/ibs.onlineAccountOpening" +
                    ".servlets.IBSOnlineACOpeningServlet?HandleID=StartMain"
              )
            )
            fragment.startActivity(intent)
            fragment.activity!!.finish()
          }
          // The e-Locker and Apply for Locker entries open the same address.
          featureSearch.billerName.contains("e-Locker") -> {
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://www.netbank.example/servlet/ibs.servlets.IBSLockerServlet?HandleID=ApplyLink")
            )
            fragment.startActivity(intent)
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Apply for Locker") -> {
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://www.netbank.example/servlet/ibs.servlets.IBSLockerServlet?HandleID=ApplyLink")
            )
            fragment.startActivity(intent)
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Apply for Loan") -> {
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://loans.bank.example:1805/lendperfect/landing")
            )
            fragment.startActivity(intent)
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Tax Payment") -> {
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://www.bank.example/English/tax_payment.aspx")
            )
            fragment.startActivity(intent)
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Tax Credit Statement/Challan") -> {
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://www.tdscpc.gov.in/app/tapn/tdstcscredit.xhtml")
            )
            fragment.startActivity(intent)
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("National Pension Scheme (Open)") -> {
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://enps.nsdl.com/eNPS/NationalPensionSystem.html")
            )
            fragment.startActivity(intent)
            fragment.activity!!.finish()
          }
          // Both pension scheme entries, Open and Transact, open the same page.
          featureSearch.billerName.contains("National Pension Scheme (Transact)") -> {
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://enps.nsdl.com/eNPS/NationalPensionSystem.html")
            )
            fragment.startActivity(intent)
            fragment.activity!!.finish()
          }
          // Accounts and Recent Transactions both start AllAcountsActivity with the flow value
          // Accounts.
          featureSearch.billerName.contains("Accounts") -> {
            val intent = Intent(fragment.context, AllAcountsActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "Accounts", fragment, intent)
          }
          featureSearch.billerName.contains("Recent Transactions") -> {
            val intent = Intent(fragment.context, AllAcountsActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "Accounts", fragment, intent)
          }
          featureSearch.billerName.contains("Fund Transfer") -> {
            val intent = Intent(fragment.context, FundTransferActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "fundTransfer", fragment, intent)
          }
          // Two-level flow. flowIdentifier dashboardfunds is put on the intent here, and the
          // subflowIdentifier pair is what goes to startAndFinish.
          featureSearch.billerName.contains("Manage Beneficiaries") -> {
            val intent = Intent(fragment.context, AllAcountsActivity::class.java)
            intent.putExtra("flowIdentifier", "dashboardfunds")
            startAndFinish(intent, "subflowIdentifier", "Manage Beneficiary", fragment, intent)
          }
          // Starts CardServicesActivity with no flow extra, unlike Debit Card Control just below,
          // which names CardServicesFragment.
          featureSearch.billerName.contains("Cards") -> {
            fragment.startActivity(Intent(fragment.context, CardServicesActivity::class.java))
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Debit Card Control") -> {
            val intent = Intent(fragment.context, CardServicesActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "CardServicesFragment", fragment, intent)
          }
          // The credit card entries only show a message and then finish the host activity. The
          // user leaves the search screen without reaching a new one.
          featureSearch.billerName.contains("Credit Card Control") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Credit Card Services") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Credit Card Payment") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Credit Card Unbilled Transactions") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Credit Card Statement") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Credit Card Payment History") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Credit Card Reward Points") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Credit Card Service Request") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Credit Card Contact Central Card") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Block Debit Card") -> {
            val intent = Intent(fragment.context, VASActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "EnableDebitFreezeFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Block Credit Card") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("Green Pin Generation") -> {
            val intent = Intent(
              fragment.context,
              CardServicesActivity::class.java
            )
            startAndFinish(intent, "flowIdentifier", "GreenPinFragment", fragment, intent)
          }
          featureSearch.billerName.contains("NCMC/Prepaid Card") -> {
            val intent = Intent(fragment.context, CardServicesActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "NCMC", fragment, intent)
          }
          // The bill, biller, recharge and complaint entries from here on show the same message.
          // Unlike the credit card entries, they leave the search screen open.
          featureSearch.billerName.contains("Bill Payment") -> {
            Utilities.showMessage(
              fragment.context,
              "Coming Soon"
            )
          }
          featureSearch.billerName.contains("Add/Instant Pay BBPS Biller") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
          }
          featureSearch.billerName.contains("View BBPS Biller") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
          }
          featureSearch.billerName.contains("Delete BBPS Biller") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
          }
          featureSearch.billerName.contains("View Biller") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
          }
          featureSearch.billerName.contains("Add Biller") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
          }
          featureSearch.billerName.contains("Delete Biller") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
          }
          featureSearch.billerName.contains("Recharge") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
          }
          featureSearch.billerName.contains("Register BBPS Complaints") -> {
            Utilities.showMessage(
              fragment.context, "Coming Soon"
            )
          }
          // TAG!! throws NullPointerException if ApplyProductFragment.TAG is null when this entry
          // is tapped.
          featureSearch.billerName.contains("Apply Now") -> {
            val intent = Intent(fragment.context, VASActivity::class.java)
            startAndFinish(
              intent,
              "flowIdentifier",
              ApplyProductFragment.TAG!!,
              fragment,
              intent
            )
          }
          // The three UPI payment entries start the same activity and differ only in the flow
          // value: QR, VPA or IFSC.
          featureSearch.billerName.contains("Scan & Pay") -> {
            val intent = Intent(fragment.context, UPIActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "QR", fragment, intent)
          }
          featureSearch.billerName.contains("Pay to VPA") -> {
            val intent = Intent(fragment.context, UPIActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "VPA", fragment, intent)
          }
          featureSearch.billerName.contains("Pay to Account and IFSC") -> {
            val intent = Intent(fragment.context, UPIActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "IFSC", fragment, intent)
          }
          // Social Security Schemes and Insurance share the flowIdentifier
          // InsuranceAndInvestmentFragment. They differ only by the subflow value, SSS or Ins.
          featureSearch.billerName.contains("Social Security Schemes") -> {
            val intent = Intent(
              fragment.context,
              InsuranceAndInvestmentActivity::class.java
            )
            intent.putExtra("flowIdentifier", "InsuranceAndInvestmentFragment")
            startAndFinish(intent, "subflowIdentifier", "SSS", fragment, intent)
          }
          featureSearch.billerName.contains("TDS and Loan interest certificate") -> {
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://netbank.example/jsp/IBSFTPMain.jsp")
            )
            fragment.startActivity(intent)
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("PMSBY Enrollment") -> {
            val intent = Intent(
              fragment.context,
              InsuranceAndInvestmentActivity::class.java
            )
            startAndFinish(intent, "flowIdentifier", "PMSBYFragment", fragment, intent)
          }
          featureSearch.billerName.contains("PMSBY Enquiry") -> {
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://www.bank.example/English/enquirypmjby_pmsby.aspx")
            )
            fragment.startActivity(intent)
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("PMJJBY Enrollment") -> {
            val intent = Intent(
              fragment.context,
              InsuranceAndInvestmentActivity::class.java
            )
            startAndFinish(intent, "flowIdentifier", "PMJJBYFragment", fragment, intent)
          }
          featureSearch.billerName.contains("PMJJBY Enquiry") -> {
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://www.bank.example/English/enquirypmjby_pmsby.aspx")
            )
            fragment.startActivity(intent)
            fragment.activity!!.finish()
          }
          featureSearch.billerName.contains("APY Enrollment") -> {
            val intent = Intent(
              fragment.context,
              InsuranceAndInvestmentActivity::class.java
            )
            startAndFinish(intent, "flowIdentifier", "APYEnrollmentFragment", fragment, intent)
          }
          featureSearch.billerName.contains("View APY Details") -> {
            val intent = Intent(
              fragment.context,
              InsuranceAndInvestmentActivity::class.java
            )
            startAndFinish(intent, "flowIdentifier", "ViewAPYDetailsFragment", fragment, intent)
          }
          // This branch must stay above the plain Standing Instruction branch. "Create Standing
          // Instruction".contains("Standing Instruction") is true, so swapping the order would
          // send this entry to the view screen.
          featureSearch.billerName.contains("Create Standing Instruction") -> {
            val intent = Intent(fragment.context, VASActivity::class.java)
            startAndFinish(
              intent,
              "flowIdentifier",
              "StandingInstructionFragment",
              fragment,
              intent
            )
          }
          featureSearch.billerName.contains("Standing Instruction") -> {
            val intent = Intent(
              fragment.context,
              VASActivity::class.java
            )
            startAndFinish(
              intent,
              "flowIdentifier",
              "ViewStandingInstructionFragment",
              fragment,
              intent
            )
          }
          // Settings is reached only after every earlier phrase has failed to match the name.
          featureSearch.billerName.contains("Settings") -> {
            val intent = Intent(fragment.context, SettingActivity::class.java)
            startAndFinish(intent, "flowIdentifier", "SettingFragment", fragment, intent)
          }
          featureSearch.billerName.contains("Insurance") -> {
            val intent = Intent(
              fragment.context,
              InsuranceAndInvestmentActivity::class.java
            )
            intent.putExtra("flowIdentifier", "InsuranceAndInvestmentFragment")
            startAndFinish(intent, "subflowIdentifier", "Ins", fragment, intent)
          }
          featureSearch.billerName.contains("Cent UPI") -> {
            val intent = Intent(
              fragment.context, UPIActivity::class.java
            )
            startAndFinish(intent, "flowIdentifier", "", fragment, intent)
          }
          featureSearch.billerName.contains("Scheduled Payments") -> {
            val intent = Intent(
              fragment.context, FundTransferActivity::class.java
            )
            startAndFinish(intent, "flowIdentifier", "ViewSchedule", fragment, intent)
          }
        }
      }
      3 -> {
        val settingsAdapter = target as SettingsAdapter
        // If the adapter has no listener, the safe call makes the tap a no-op. Otherwise the
        // listener receives just the index.
        settingsAdapter.listener?.onItemClick(position)
      }
      4 -> {
        // The complaint details replace the current fragment in R.id.container, with the complaint
        // passed under TrackComplaintModel. The adapter's context must be an AppCompatActivity to
        // reach its supportFragmentManager.
        val complaintAdapter = target as TrackComplaintAdapter
        val bundle = Bundle()
        bundle.putSerializable(
          "TrackComplaintModel",
          complaintAdapter.complaints!![position] as Serializable
        )
        MyFragmentManager.replaceFragmentWithTag(
          (complaintAdapter.context as AppCompatActivity).supportFragmentManager,
          TrackComplaintDetailsFragment(), R.id.container, bundle
        )
      }
      5 -> {
        val listAdapter = target as MMIDListAdapter
        // Same delegation as kind 3: the MMID adapter's listener, if present, receives the index.
        listAdapter.listener?.onItemClick(position)
      }
      6 -> {
        val adapter = target as ScheduleAdapter
        val listener = adapter.buttonListener
        // Only the confirmation happens here. The chosen schedule and the fragment go to
        // CancelScheduleDialogClick, so this method sends no cancel request itself. Without a
        // buttonListener the tap does nothing.
        if (listener != null) {
          (listener as ViewScheduleFragment).run {
            // Inside run, context refers to ViewScheduleFragment's context. Each context!! throws
            // if the fragment is detached.
            Utilities.showConfirmDialog(
              context!!, Constants.ErrorDialogTag.CommonError,
              CancelScheduleDialogClick(adapter.schedules!![position], this),
              "", context!!.getString(R.string.str_confirm_cancel, ""), context!!.getString(R.string.btn_yes),
              context!!.getString(R.string.btn_no)
            )
          }
        }
      }
      7 -> {
        // handle nickname add.
        val adapter = target as AddNickNameAdapter
        // The dialog edits the nickname of fragment.accountList at position. The adapter's
        // listener must be an AddNickNameResponseListener to reach that fragment.
        val listener = adapter.nicknameListener!!
        val fragment = (listener as AddNickNameResponseListener).fragment
        val dialog = if (fragment.context != null) Dialog(fragment.context!!) else null
        val dialogView = (fragment.context as AppCompatActivity).layoutInflater
          .inflate(R.layout.add_nick_name_dialog, null)
        // remarkTextView holds the cancel button, codeTextView the OK button and remarksTextView
        // the nickname input field.
        val remarkTextView = dialogView.findViewById<Button>(R.id.btn_cancel)
        val codeTextView = dialogView.findViewById<Button>(R.id.btn_ok)
        val remarksTextView = dialogView.findViewById<EditText>(R.id.et_nickName)
        // The field is prefilled with the account's current nickname.
        remarksTextView.setText("" + fragment.accountList!![position].accountNickname)
        // OK gets a RemarksNicknameClickListener carrying the position, dialog, field and
        // fragment. Cancel gets a DialogDismissClickListener built with the dialog and the code 8.
        codeTextView.setOnClickListener(RemarksNicknameClickListener(position, dialog, remarksTextView, fragment))
        remarkTextView.setOnClickListener(DialogDismissClickListener(dialog, 8))
        dialog?.setContentView(dialogView)
        // A transparent window background and a full-width, content-height layout let the inflated
        // layout's own shape show as the dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        // Not cancelable, so the back key and taps outside the dialog do not dismiss it.
        dialog?.setCancelable(false)
        dialog?.show()
      }
      8 -> {
        val adapter = target as ChequeBookSelectionAdapter
        val listener = adapter.selectListener!!
        val fragment = (listener as ChequeBookListListener).fragment
        // Single selection. The tapped book is stored, then the loop sets isselected true only at
        // position and false everywhere else. With three books and position 1, the flags become
        // false, true, false.
        fragment.selectedChequeBook = fragment.chequeBooks!![position]
        run {
          var i = 0
          val size: Int = fragment.chequeBooks!!.size
          while (i < size) {
            fragment.chequeBooks!![i].isselected = (i == position)
            i += 1
          }
        }
        // The list is reassigned and notifyDataSetChanged redraws every row, since any row's flag
        // may have changed.
        fragment.chequeBookAdapter!!.chequeBooks = fragment.chequeBooks!!
        fragment.chequeBookAdapter!!.notifyDataSetChanged()
      }
      9 -> {
        val adapter = target as EFRMSChallengeQnAAdapter
        // Multi selection. The tapped question's flag is flipped, then the proceed button state is
        // derived from how many questions are now selected.
        adapter.questions.get(position).isselected = !adapter.questions.get(position).isselected
        val listener = adapter.selectListener!!
        val questions = adapter.questions
        val fragment = (listener as EfrmsInitAdapterListener).fragment
        val fragmentAdapter = if (fragment.adapter != null) fragment.adapter!!.questions else null
        // The count runs over fragment.adapter's questions, not the clicked adapter's list. For
        // example, if the tap turned off the only selected question, the count is 0 and the button
        // is disabled and greyed.
        var selectedCount = 0
        for (fmodel in fragmentAdapter!!) {
          //If selected change background of continue button
          if (fmodel.isselected) {
            selectedCount++
          }
        }
        // Any selection enables and restyles the proceed button, and zero selections disable it.
        // The button state therefore follows the count after each tap.
        if (selectedCount > 0) {
          fragment.binding!!.btnProceed.isEnabled = true
          fragment.binding!!.btnProceed.setBackgroundResource(R.drawable.bg_btn_outline)
          fragment.binding!!.btnProceed.setTextColor(fragment.resources.getColor(R.color.white))
        } else {
          fragment.binding!!.btnProceed.isEnabled = false
          fragment.binding!!.btnProceed.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
          fragment.binding!!.btnProceed.setTextColor(fragment.resources.getColor(R.color.dark_grey))
        }
        // Hands the clicked adapter's list to the fragment's adapter and redraws it.
        fragment.adapter!!.questions = questions
        fragment.adapter!!.notifyDataSetChanged()
      }
      10 -> {
        val adapter = target as ViewLockerNominationAdapter
        val listener = adapter.listener
        // Without a listener the tap is ignored. With one, the locker at position is passed to the
        // details screen under LOCKER_INFO, and it must be a LockerInfoModel or the cast throws.
        if (listener != null) {
          // get selected position and forward on next slide
          (listener as ViewLockerNominationFragment).run {
            val bundle = Bundle()
            bundle.putParcelable(
              "LOCKER_INFO",
              adapter.lockers!![position] as LockerInfoModel
            )
            MyFragmentManager.replaceFragmentWithTag(
              (context as AppCompatActivity).supportFragmentManager,
              ViewLockerNominationDetailsFragment(), R.id.container, bundle
            )
          }
        }
      }
      11 -> {
        val adapter = target as LanguageAdapter
        val listener = adapter.listener!!
        val fragment = (listener as SelectLanguageInitListener).fragment
        // Same single-selection loop as kind 8, applied to languages. It is followed by storing
        // the choice and applying the locale.
        fragment.selectedLanguage = fragment.languages!![position]
        for (i in fragment.languages!!.indices) {
          fragment.languages!![i].isselected = (i == position)
        }
        fragment.adapter!!.items = fragment.languages!!
        fragment.adapter!!.notifyDataSetChanged()
        val resources = fragment.resources
        val AppPrefrences = UserInfoData.getInstance()
        val editor = AppPrefrences!!.editor
        // Writes true under key ILS and commits it before the locale is changed.
        editor.putBoolean("ILS", true).commit()
        // Applies the selected language's symbol to the fragment's resources.
        Utilities.setLocale(
          resources, fragment.selectedLanguage!!.symbol
        )
        // Stores the same symbol under SL through a second editor taken from the same UserInfoData
        // instance.
        val appPrefrences = UserInfoData.getInstance()
        val symbol = fragment.selectedLanguage!!.symbol
        val editor1 = appPrefrences!!.editor
        editor1.putString("SL", symbol)
        editor1.apply()
        // The confirmation dialog comes after both preference writes. fragment.context!! and
        // instance!! throw if either is null at this point.
        Utilities.showInfoDialog(
          fragment.context!!,
          fragment.instance!!,
          fragment.getString(R.string.str_select_lang_success),
          fragment.getString(R.string.btn_ok)
        )
      }
      12 -> {
        val adapter = target as LocateUsPincodeWiseSearchViewAdapter
        val listener = adapter.listener!!
        val fragment = (listener as LocateUsSearchListListener).fragment
        // Branch mode hands the tapped result back instead of opening a screen. setFragmentResult
        // publishes it under BranchDetail with the key data, and onBackPressed pops this screen so
        // the requesting fragment is shown again.
        if (fragment.isBranchMode) {
          fragment.setFragmentResult(
            "BranchDetail",
            bundleOf("data" to fragment.searchResults[position])
          )
          fragment.activity!!.onBackPressed()
        } else {
          // Otherwise the details screen is pushed with a back stack entry, so back returns to the
          // search results. The result at position must be a BranchATMLocationInfoModel.
          MyFragmentManager.replaceFragmentWithBackStack(
            (fragment.context as AppCompatActivity).supportFragmentManager,
            BranchATMDetailsFragment(
              fragment.isAtm,
              fragment.searchResults[position] as BranchATMLocationInfoModel
            ),
            R.id.container, null
          )
        }
      }
      // Kinds 13, 15, 16, 20 through 28 and the default are handled by the private methods below,
      // each of which casts target itself.
      13 -> openMapNavigation()
      14 -> {
        val adapter = target as CommonListAdapter
        adapter.clickListener.onItemClick(position)
      }
      15 -> fetchGreenDepositEnquiry()
      16 -> openNomineeDetails()
      17 -> {
        val adapter = target as VASListAdapter
        adapter.itemSelectListener!!.onItemSelect(position)
      }
      18 -> {
        // Opens the merchandise screen for the tapped group, passing its id as subCategoryId.
        // adapter.activity is the context used to start it.
        val adapter = target as GroupAdapter
        val context: Context = adapter.activity
        val intent = Intent(context, MerchandiseActivity::class.java)
        intent.putExtra("subCategoryId", (adapter.groups[position] as Group).id)
        context.startActivity(intent)
      }
      19 -> {
        // The adapter's fragment must implement ProductSelectListener, and the entry must be a
        // SalesProductModel.Products.
        val adapter = target as ProductListAdapter
        (adapter.fragment as ProductSelectListener).onProductSelected(adapter.products[position] as SalesProductModel.Products)
      }
      20 -> openHotelDetails()
      21 -> openMerchandiseProduct()
      22 -> selectEgvProduct()
      23 -> openGiftCardDetails()
      24 -> showCancelPolicy()
      25 -> chooseSalesProduct()
      26 -> removeListItem()
      27 -> selectHotelDestination()
      28 -> openMerchandiseCategory()
      else -> pickSalesProduct()
    }
  }

  /**
   * Sends the green channel deposit enquiry for the tapped row. The selected item is stored on the
   * fragment before the activity check. rrn and account must be non-null, or !! throws before
   * anything is sent.
   */
  private fun fetchGreenDepositEnquiry() {
    val adapter = target as GreenChannelDepositAdapter
    if (adapter.listener != null) {
      (adapter.listener as GreenChannelInitAdapterListener).run {
        val greenChannelDepositListModel =
          adapter.items[position]
        fragment.depositListModel = greenChannelDepositListModel
        val rrn = adapter.items[position].rrn!!
        val account = adapter.items[position].account!!
        val activity = fragment.activity
        if (activity != null) {
          val hambugerInnerJson = HambugerInnerJson(
            activity,
            BaseRequest.SubAction.GreenDepositEnquiry,
            BaseRequest.Action.GreenDepositEnquiry
          )
          // requestJson comes from a HambugerInnerJson built for the GreenDepositEnquiry action
          // and sub-action. inputParam is filled separately and then nested inside it.
          val requestJson: JSONObject? = hambugerInnerJson.requestJson
          hambugerInnerJson.inputParam = JSONObject()
          // A JSONException while filling fields is printed, and the request is still sent with
          // whatever fields were added before it.
          try {
            hambugerInnerJson.inputParam!!.put("entityId", "CBI")
            hambugerInnerJson.inputParam!!.put("language", "en_US")
            hambugerInnerJson.inputParam!!.put(
              "mobileNo",
              UserInfoData.getInstance()!!.readDecryptedString("FKDC")
            )
            hambugerInnerJson.inputParam!!.put(
              "customerId",
              UserInfoData.getInstance()!!.readDecryptedString("THMD")
            )
            hambugerInnerJson.inputParam!!.put("referenceNo", rrn)
            hambugerInnerJson.inputParam!!.put("toAccount", account)
            requestJson!!.put("inputParam", hambugerInnerJson.inputParam)
            requestJson.put("entityId", "CBI")
          } catch (e: JSONException) {
            e.printStackTrace()
          }
          // Sent with a please-wait message and the tag GetGreenChannelDepositEnquiry as the final
          // argument.
          if (requestJson != null) fragment.sendRequest(
            fragment.activity,
            requestJson,
            fragment.getString(R.string.please_wait), "GetGreenChannelDepositEnquiry"
          )
        }
      }
    }
  }

  /**
   * Copies the tapped nominee's fields into a new RegisteredNomineeDetailsResponseModel and opens
   * the details screen with it. The adapter's listener must be a ManageNomineeResponseListener.
   */
  private fun openNomineeDetails() {
    val adapter = target as ManageNomineeListAdapter
    val listener = adapter.listener!!
    val nomineeModel = RegisteredNomineeDetailsResponseModel()
    (listener as ManageNomineeResponseListener).run {
      // Field mapping: relation fills nomineeRelationCode, refno fills rrn, guardianNameAdress
      // fills gurdianNameAndAddress, and nomineeTitle fills both nomineeTitle and titleCode.
      nomineeModel.nomineeTitle = fragment.nominees!![position].nomineeTitle
      nomineeModel.nomineeAddress = fragment.nominees!![position].nomineeAddress
      nomineeModel.nomineeRelationCode = fragment.nominees!![position].relation
      nomineeModel.nomineeName = fragment.nominees!![position].nomineeName
      nomineeModel.nomineeDOB = fragment.nominees!![position].dob
      nomineeModel.titleCode = fragment.nominees!![position].nomineeTitle
      nomineeModel.gurdianNameAndAddress = fragment.nominees!![position].guardianNameAdress
      nomineeModel.rrn = fragment.nominees!![position].refno
      val bundle = Bundle()
      bundle.putParcelable("RegisteredNomineeDetailsResponseModel", nomineeModel)
      // The model and flowIdentifier MANAGE_NOMINEE_FLOW travel in the same bundle to
      // ViewNomineeDetailsFragment.
      bundle.putString("flowIdentifier", "MANAGE_NOMINEE_FLOW")
      MyFragmentManager.replaceFragmentWithTag(
        (fragment.context as AppCompatActivity).supportFragmentManager,
        ViewNomineeDetailsFragment(), R.id.container, bundle
      )
    }
  }

  /**
   * Starts turn-by-turn navigation to the tapped branch or ATM by joining its Latitude and
   * Longitude into a google.navigation query, for example q=12.9,77.6.
   */
  private fun openMapNavigation() {
    val adapter = target as NULocateUSBranchATMAdapter
    val listener = adapter.listener!!
    (listener as LocateUsNUAddressListInitListener).run {
      try {
        val gmmIntentUri = Uri.parse(
          "google.navigation:q=" +
              (fragment.locationList[position] as BranchATMLocationInfoModel).Latitude + "," +
              (fragment.locationList[position] as BranchATMLocationInfoModel).Longitude
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Setting the package means only the maps app can take the intent. If it is not installed,
        // startActivity throws ActivityNotFoundException, which the catch prints instead of
        // crashing.
        mapIntent.setPackage("com.google.android.apps.maps")
        fragment.startActivity(mapIntent)
      } catch (ex: Exception) {
        try {
          ex.printStackTrace()
        } catch (e2: Exception) {
          e2.printStackTrace()
        }
      }
    }
  }

  /**
   * Opens the detail screen for the tapped hotel, carrying over the search context held by
   * HotelListFragment. The adapter's listener must be that fragment.
   */
  private fun openHotelDetails() {
    val hotelAdapter = target as HotelListAdapter
    val hotel =
      hotelAdapter.hotels[position] as Hotels
    val hotelId =
      hotel.hotel_id //getting hotel_id from current selected hotel
    val hotelListFragment = hotelAdapter.listener as HotelListFragment
    // Any exception while building or committing the transaction is caught and its stack trace
    // printed. The list stays on screen.
    try {
      val hotelDetailFragment = HotelDetailFragment()
      val bundle = Bundle()
      bundle.putParcelable(
        "HOTEL_DETAIL",
        hotel
      ) // putting selected hotel in bundle
      // HOTEL_SEARCH_ID is filled from the list fragment's pendingFilter.
      bundle.putString(
        "HOTEL_SEARCH_ID",
        hotelListFragment.pendingFilter
      ) //putting hotel searchId in bundle
      bundle.putString("CHECKIN_DATE", hotelListFragment.checkInDate)
      bundle.putString("CHECKOUT_DATE", hotelListFragment.checkOutDate)
      bundle.putString("HOTEL_ID", hotelId)
      // Guest and room counts are copied as plain ints. The per-room adult list and the children
      // list go in below as array lists.
      bundle.putInt("ADULT_COUNT", hotelListFragment.adultCount)
      bundle.putInt("CHILD_COUNT", hotelListFragment.childCount)
      bundle.putInt("ROOM_COUNT", hotelListFragment.roomCount)
      bundle.putString("DISPLAY_mDateList", hotelListFragment.displayDates)
      bundle.putString("LOCATION", hotelListFragment.location)
      bundle.putString("HOTEL_ROOM_TEXT", null) // putting null
      bundle.putString("LOCATION_CODE", hotelListFragment.locationCode)
      bundle.putIntegerArrayList("ADULT_LIST", hotelListFragment.adultList) // putting int list
      // childrenList must be an ArrayList whose elements are Parcelable. Otherwise the cast throws
      // and the catch prints it.
      bundle.putParcelableArrayList(
        "CHILDREN_LIST",
        hotelListFragment.childrenList as ArrayList<out Parcelable>
      ) // putting parcelable
      hotelDetailFragment.arguments = bundle
      val fragmentTransaction = (hotelListFragment.activity as HotelActivity?)!!
        .supportFragmentManager.beginTransaction()
      // add with addToBackStack keeps HotelListFragment under the new fragment, so back removes
      // the detail screen and shows the list again.
      fragmentTransaction.addToBackStack(null)
      fragmentTransaction.add(R.id.hotel_containerBase, hotelDetailFragment).commit()
    } catch (ex: Exception) {
      ex.printStackTrace()
    }
  }

  /**
   * Opens product detail for the tapped cart item. The detail fragment receives the adapter's
   * listener as pendingFragment before it is added.
   */
  private fun openMerchandiseProduct() {
    val adapter = target as CartProductAdapter
    val productId = (adapter.items[position] as CartProduct).product.id
    val fragment = adapter.listener
    val productDetailFragment = ProductDetailFragment()
    productDetailFragment.pendingFragment = fragment
    val bundle = Bundle()
    bundle.putString("productId", productId)
    productDetailFragment.arguments = bundle
    // This block has no try/catch, so a listener whose activity is null or not a
    // MerchandiseActivity throws from the !! or the cast. The detail is added over the list with a
    // back stack entry.
    val fragmentTransaction = (fragment.activity as MerchandiseActivity?)!!.supportFragmentManager.beginTransaction()
    fragmentTransaction.addToBackStack(null)
    fragmentTransaction.add(R.id.fragmentContainer, productDetailFragment).commit()
  }

  /**
   * Hides the soft keyboard and then hands the tapped voucher's id to the adapter's listener
   * through onResult.
   */
  private fun selectEgvProduct() {
    val adapter = target as EgvListAdapter
    Utils.hideKeyboard(adapter.activity)
    val egvId = (adapter.egvItems[position] as EgvProductModel).id
    adapter.listener.onResult(egvId)
  }

  private fun openGiftCardDetails() {
    val adapter = target as EgvVoucherAdapter
    Utils.hideKeyboard(adapter.activity)
    val egvId = (adapter.items[position] as EgvProductModel).id
    val fragment = adapter.listener
    // If the fragment is detached, the tap does nothing. Otherwise BuyVoucherFragment is added
    // over the list with the id under egvId and put on the back stack.
    if (fragment.activity != null) {
      val buyVoucherFragment = BuyVoucherFragment()
      val bundle = Bundle()
      bundle.putString("egvId", egvId)
      buyVoucherFragment.arguments = bundle
      val fragmentTransaction = (fragment.activity as GiftCardActivity?)!!.supportFragmentManager.beginTransaction()
      fragmentTransaction.addToBackStack(null)
      fragmentTransaction.add(R.id.fragmentContainer, buyVoucherFragment).commit()
    }
  }

  /**
   * Shows the tapped room rate's cancelPolicy text in an alert through Utils.showAlert, passing a
   * new DismissDialogListener2.
   */
  private fun showCancelPolicy() {
    val roomRatesAdapter = target as RoomRatesAdapter
    val policy = roomRatesAdapter.roomRates[position].cancelPolicy
    val dismissDialogListener2 = DismissDialogListener2()
    Utils.showAlert(roomRatesAdapter.activity, policy, dismissDialogListener2)
  }

  /**
   * The entry must be a SalesProductModel.Products, and the adapter's clickListener receives it.
   */
  private fun chooseSalesProduct() {
    val adapter = target as MilestoneProductAdapter
    val product = adapter.products[position]
    adapter.clickListener.onProductSelected(product as SalesProductModel.Products)
  }

  /**
   * Deletes the tapped room row and redraws the list. The adapter's listener supplies the bottom
   * sheet whose add-room view may be shown again.
   */
  private fun removeListItem() {
    val adapter = target as RoomsAdapter
    val fragment = adapter.listener
    // For positions 0 through 3, the add-room view is made visible before removal. For position 4
    // or more it is left unchanged. For example, deleting row 2 shows it and deleting row 5 does
    // not.
    if (position < 4) {
      fragment.dataSource.bottomSheetBinding.tvAddRoom.visibility =
        View.VISIBLE // show the view again after a room entry is deleted
    }
    // removeAt shifts every later row down by one. notifyDataSetChanged then redraws the whole
    // list rather than a single row.
    adapter.rooms.removeAt(position)
    adapter.notifyDataSetChanged()
  }

  /**
   * Passes the tapped destination to the adapter's listener through onDestinationSelected.
   */
  private fun selectHotelDestination() {
    val destinationAdapter = target as HotelDestinationAdapter
    destinationAdapter.listener.onDestinationSelected(destinationAdapter.destinations[position])
  }

  /**
   * Works like kind 18, but reads from PopularCategoryAdapter and uses the group id without
   * casting the element.
   */
  private fun openMerchandiseCategory() {
    val adapter = target as PopularCategoryAdapter
    val context = adapter.context
    val intent = Intent(context, MerchandiseActivity::class.java)
    intent.putExtra("subCategoryId", adapter.groups[position].id)
    context.startActivity(intent)
  }

  /**
   * This is the default branch. Any kind not matched above ends here, so for those kinds target
   * must be a ProductsAdapter and the offer must be a SalesProductModel.Products.
   */
  private fun pickSalesProduct() {
    val adapter = target as ProductsAdapter
    val product = adapter.offers[position] as SalesProductModel.Products
    adapter.listener.onProductSelected(product)
  }
}
