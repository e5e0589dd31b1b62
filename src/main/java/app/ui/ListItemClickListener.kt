/*
 * Dispatches list-item clicks by mode. Mode 0 asks for an NCMC card balance, 1 selects or opens an
 * account, 2 removes a favourite transfer, 3 opens payee details, 4 removes a cart item, and any
 * other value acts on a goal product's button. The untyped context and item are cast by each
 * branch to the adapter and view, holder or dialog it expects, so the constructor used and the
 * mode must agree. Network branches build a JSON body through an InnerJson helper, fill its
 * inputParam, and hand it to the owning fragment's sendRequest.
 */
package app.ui

import unnamed.UiHelpers
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.AccountInfoActivity
import com.zaltelin.centralbank.cardservices.adapter.NcmcViewPagerAdapter
import com.zaltelin.centralbank.cardservices.fragment.NcmcPrepaidCardFragment
import com.zaltelin.centralbank.cardservices.model.NCMCModel
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.dashboard.adapter.AccountsAdapter
import com.zaltelin.centralbank.dashboard.adapter.FavTransactionsAdapter
import com.zaltelin.centralbank.dashboard.fragment.FavTransferFragment
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.dashboard.model.TxnHistoryModel
import com.zaltelin.centralbank.fundTransfer.adapters.CBIPayeeListAdapter
import com.zaltelin.centralbank.fundTransfer.fragment.CBIOtherPayeeListFragment
import com.zaltelin.centralbank.fundTransfer.fragment.FragmentPayeeDetails
import com.zaltelin.centralbank.fundTransfer.model.Beneficiary
import com.zaltelin.centralbank.fundTransfer.model.FundTransferModel
import com.zaltelin.centralbank.fundTransfer.services.FundTransferInnerJson
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.talletor.merchandise.models.CartProduct
import com.talletor.merchandise.models.SalesProductModel
import org.json.JSONException
import org.json.JSONObject

// Click handler shared by several list items; mode selects the behaviour,
// context holds the owning adapter and item the clicked view, holder or dialog.
class ListItemClickListener : View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 4 falls to the goal-product branch.
     */
    val mode: Int
    /**
     * Holds an adapter from the first constructor or any object from the second; a value of the
     * wrong class throws ClassCastException in its branch.
     */
    val context: Any
    /**
     * Holds the clicked TextView, view holder or dialog, depending on mode; the cast in each
     * branch fixes which type is required.
     */
    val item: Any?
    val position: Int

    /**
     * Used for the holder-based modes 2, 3 and the product branch, where the ViewHolder is passed
     * as item.
     */
    constructor(adapter: RecyclerView.Adapter<*>, item: Any?, position: Int, mode: Int) {
        this.mode = mode
        this.context = adapter
        this.item = item
        this.position = position
    }

    /**
     * A View or Dialog implements KeyEvent.Callback, so this form can carry a TextView (mode 0) or
     * a BottomSheetDialog (mode 4) as item.
     */
    constructor(context: Any, position: Int, source: KeyEvent.Callback?, mode: Int) {
        this.mode = mode
        this.context = context
        this.position = position
        this.item = source
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val adapter = context as NcmcViewPagerAdapter
                val cardBalanceView = item as TextView?
                val listener = adapter.customButtonListener!!
                val model = adapter.models[position] as NCMCModel
                val fragment = listener as NcmcPrepaidCardFragment
                // The card's index and its balance TextView are stored on the fragment before the
                // request is sent. The cast above requires the adapter's listener to be that
                // fragment.
                fragment.cardIndex = position
                fragment.cardBalanceView = cardBalanceView!!
                val cardNumber = model.cardNumber
                val activity = fragment.activity
                val fragmentActivity = fragment.activity!!
                val request = CardServicesInnerJson(
                    fragmentActivity,
                    BaseRequest.SubAction.NCMCBalanceEnquiryService, BaseRequest.Action.NCMCBalanceEnquiryService
                )
                val requestJson = request.requestJson
                request.inputParam = JSONObject()
                try {
                    request.inputParam!!.apply {
                        put("cardno", cardNumber)
                        put("language", "en_US")
                        put("entityId", "CBI")
                        put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                        put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                        // The device id is sent twice: as securityKey inside inputParam and as
                        // device at the top level.
                        put("securityKey", DeviceInfo.getDeviceId(fragmentActivity))
                    }
                    requestJson!!.put("entityId", "CBI")
                    requestJson.put("device", DeviceInfo.getDeviceId(fragmentActivity))
                    requestJson.put("inputParam", request.inputParam)
                } catch (e: JSONException) {
                    // The error is reported, and the request below is still sent with the fields
                    // set so far.
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }
                val progressMessage = fragment.getString(R.string.please_wait)
                fragment.sendRequest(activity!!, requestJson, progressMessage, "NCMCBalanceEnquiryService")
            }//end of case 0

            1 -> {
                val adapter = context as AccountsAdapter
                val model = item as AccountModel
                val adapterContext = adapter.context
                // In "From" mode a click only selects the account, and only when FundTransferModel
                // has an instance. The account is refused if the payee account contains its
                // number, ignoring case. Example: payee "00123456" and accNum "123456" gives a
                // match, so the toast shows. A null accNum becomes "", which any string contains.
                if (adapter.sourceType != null && adapter.sourceType == "From") {
                    val instance = FundTransferModel.getInstance()
                    if (instance != null) {
                        val payeeAccount = instance.payeeAccount
                        if (payeeAccount != null && payeeAccount.contains(model.accNum ?: "", true)) {
                            Utilities.showToast(
                                adapterContext, adapterContext.resources
                                    .getString(R.string.identical_from_to_account)
                            )
                        } else {
                            adapter.position = position
                        }
                    }
                } else {
                    // In every other source type the position is recorded first, and then
                    // AccountInfoActivity opens at that pager position on tab 0.
                    adapter.position = position
                    val accTypeCode = model.accTypeCode
                    val accountType = model.accType
                    val accSubType = model.accSubType
                    model.accNum
                    val finalPosition = adapter.position
                    val intent = Intent(adapterContext, AccountInfoActivity::class.java)
                        .putExtra("CLICK", "")
                        .putExtra("accTypeCode", accTypeCode)
                        .putExtra("accSubType", accSubType)
                        .putExtra("pagerPosition", finalPosition)
                        .putExtra("tabPosition", 0)
                    // Every branch, listed codes and else alike, puts the same accType value under
                    // "accountType".
                    when (accTypeCode) {
                        "CAA" -> intent.putExtra("accountType", accountType)
                        "TDA" -> intent.putExtra("accountType", accountType)
                        "HSS" -> intent.putExtra("accountType", accountType)
                        else -> intent.putExtra("accountType", accountType)
                    }
                    adapterContext.startActivity(intent)
                }
            }//end of case 1

            2 -> {
                val adapter = context as FavTransactionsAdapter
                val holder = item as FavTransactionsAdapter.ViewHolder
                val listener = adapter.listener!!
                holder.adapterPosition
                // The model is looked up by the position given at construction, not by the
                // holder's current adapterPosition.
                val model = adapter.transactions!![position] as TxnHistoryModel
                val fragment = listener as FavTransferFragment
                val rrn = model.rrn
                val activity = fragment.activity
                val request = FundTransferInnerJson(
                    fragment.activity!!,
                    BaseRequest.SubAction.RemoveFavoriteTransfer,
                    BaseRequest.Action.RemoveFavoriteTransfer
                )
                val requestJson = request.requestJson
                // inputParam starts from UiHelpers.newJsonObject with rrn, and then gets isFav
                // "N", the customer fields, and rrn again as referenceNo.
                request.inputParam = UiHelpers.newJsonObject(rrn, "rrn")

                try {
                    request.inputParam!!.apply {
                        put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                        put("language", "en_US")
                        put("isFav", "N")
                        put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                        put("referenceNo", rrn)
                    }
                    requestJson!!.put("inputParam", request.inputParam)
                    requestJson.put("entityId", "CBI")
                } catch (e: JSONException) {
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }
                val progressMessage = fragment.getString(R.string.please_wait)
                // fragment.activity may be null at this point; sendRequest receives it unchanged.
                fragment.sendRequest(activity, requestJson, progressMessage, "RemoveFavoriteTransfer")
            }//end of case 2

            3 -> {
                val adapter = context as CBIPayeeListAdapter
                val holder = item as CBIPayeeListAdapter.ViewHolder
                val listener = adapter.listener
                // Without a listener the click does nothing.
                if (listener != null) {
                    holder.adapterPosition
                    val beneficiary = adapter.beneficiaries!![position] as Beneficiary?
                    val fragment: CBIOtherPayeeListFragment = listener as CBIOtherPayeeListFragment
                    // The first substring match on accountCategory sets flowIdentifier. For
                    // example, "Other Bank Account IMPS(MMID)" gives "Other Beneficiary Details".
                    // With no match, the fragment's existing flowIdentifier is passed on.
                    if (fragment.accountCategory.contains("CBI Accounts")) {
                        fragment.flowIdentifier = "CBI Beneficiary Details"
                    } else if (fragment.accountCategory.contains("Other Bank Account NEFT/IMPS(P2A)")) {
                        fragment.flowIdentifier = "Other Beneficiary Details"
                    } else if (fragment.accountCategory.contains("Other Bank Account IMPS(MMID)")
                        || fragment.accountCategory.contains("IMPS-P2P")
                    ) {
                        fragment.flowIdentifier = "Other Beneficiary Details"
                    }
                    val args = Bundle()
                    args.putString("flowIdentifier", fragment.flowIdentifier)
                    args.putString("accountCategory", fragment.accountCategory)
                    args.putParcelable("ACCOUNT DETAILS", beneficiary)
                    // The fragment's context must be an AppCompatActivity whose layout contains
                    // accountsContainer; FragmentPayeeDetails replaces the content there and
                    // receives the bundle.
                    val hostActivity = fragment.context as AppCompatActivity
                    val fragmentManager = hostActivity.supportFragmentManager
                    MyFragmentManager.replaceFragmentWithTag(
                        fragmentManager, FragmentPayeeDetails(),
                        R.id.accountsContainer, args
                    )
                }
            }//end of case 3

            4 -> {
                val adapter = context as CartAdapter2
                val dialog = item as BottomSheetDialog
                val adapterContext = adapter.context
                val requester = CartRequester(adapterContext, adapter)
                // The cart entry at position must be a CartProduct; its id is passed to a new
                // CartRequester, and the dialog is dismissed once removeCartItem returns.
                requester.removeCartItem((adapter.items[position] as CartProduct).id)
                dialog.dismiss()
            }//end of case 4

            else -> {
                val adapter = context as MilestoneProductAdapter
                val holder = item as GoalProductViewHolder
                val btnTitle = holder.binding.actionButton.text.toString()
                val adapterActivity = adapter.activity
                // The button's current text decides the action, compared ignoring case. The
                // add-goal label calls onProductSelected, the buy-now label calls
                // onCategorySelected with the product id, and any other text calls
                // onProductRemoved.
                val goalSelected = btnTitle
                    .equals(adapterActivity.resources.getString(R.string.elite_sdk_add_goal), true)
                val productsList = adapter.products
                val productClickListener = adapter.clickListener
                if (goalSelected) {
                    productClickListener.onProductSelected(productsList[position] as SalesProductModel.Products)
                } else if (holder.binding.actionButton.text.toString()
                        .equals(adapterActivity.resources.getString(R.string.elite_sdk_txt_buy_now), true)
                ) {
                    productClickListener.onCategorySelected(
                        (productsList[position] as SalesProductModel.Products).id
                    )
                } else {
                    productClickListener.onProductRemoved(productsList[position] as SalesProductModel.Products)
                }
            }//end of case 5
        }//end of when
    }//end of onClick()
}//end of class
