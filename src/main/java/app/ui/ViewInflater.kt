package app.ui

import android.content.Intent
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.zzdf
import com.google.android.gms.internal.mlkit_vision_common.zzad
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.encoders.FieldDescriptor
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.dashboard.fragment.FeatureSearchFragment
import com.zaltelin.centralbank.fundTransfer.fragments.FundTransferFragment
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbankupi.Utils.AppPrefs
import com.zaltelin.centralbankupi.model.PaymentAddress
import com.zaltelin.centralbankupi.session.AppRegistry
import org.json.JSONObject
import org.spongycastle.asn1.ASN1ObjectIdentifier
import org.spongycastle.asn1.ASN1TaggedObject

object ViewInflater {

    /**
     * Throws ClassCastException for any non-null value, so a call passes only when the argument is
     * null.
     */
    fun requireNull(o: Any?) { if (o != null) throw ClassCastException() }

    fun addFilteredAccounts(list: ArrayList<Any?>, model: UserModel, type: String) {
        list.addAll(model.getFilteredAccTypeList(type))
    }

    /**
     * Same rule as requireNull, for a coroutine context element: only null gets through.
     */
    fun requireNullElement(element: kotlin.coroutines.CoroutineContext.Element?) {
        if (element != null) throw ClassCastException()
    }
    fun noop() {}

    /**
     * Trims the Editable before converting it to a String. Both this and the next helper count
     * only what is left after whitespace is cut from both ends, so "  ab " gives 2.
     */
    fun trimmedLength(text: EditText): Int = text.text.trim().toString().length
    fun trimmedTextLength(text: TextInputEditText): Int = text.text.toString().trim().length
    /**
     * Int arithmetic wraps on overflow. For "a" (hashCode 97) with seed 1 and multiplier 31 the
     * result is (97 + 1) * 31 = 3038.
     */
    fun combineHash(s: String, seed: Int, multiplier: Int): Int = (s.hashCode() + seed) * multiplier


    /**
     * The layout is inflated with the parent's context. When root is given and attachToRoot is
     * true, LayoutInflater returns root rather than the inflated view.
     */
    fun inflateLayout(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    fun inflateLayout(parent: ViewGroup, name: String, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    fun fieldBuilderFor(source: zzdf, builder: FieldDescriptor.Builder, name: String): FieldDescriptor.Builder {
        builder.withProperty(source.a())
        builder.build()
        return FieldDescriptor.builder(name)
    }

    fun buildDescriptor(source: zzdf, builder: FieldDescriptor.Builder): FieldDescriptor {
        builder.withProperty(source.a())
        return builder.build()
    }
    fun resolveByCode(entryIndex: Int): PaymentAddress {
        AppRegistry.getInstance()
        return AppRegistry.getEntry(entryIndex)
    }

    fun getUpiValue(): String {
        AppPrefs.getInstance()
        return AppPrefs.getUpiValue()
    }

    fun fieldBuilderForAd(source: zzad, builder: FieldDescriptor.Builder, name: String): FieldDescriptor.Builder {
        builder.withProperty(source.a())
        builder.build()
        return FieldDescriptor.builder(name)
    }

    fun buildDescriptorAd(source: zzad, builder: FieldDescriptor.Builder): FieldDescriptor {
        builder.withProperty(source.a())
        return builder.build()
    }
    fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
        builder.append(view.exceptionLabel())
        return builder.toString()
    }

    fun getUserInfo(companion: UserInfoData.Companion, key: String): String {
        // Both !! operators throw NullPointerException, one when there is no instance and one when
        // nothing is stored under the key.
        return companion.getInstance()!!.readDecryptedString(key)!!
    }

    fun concatInt(s: String, i: Int): String = StringBuilder(s).append(i).toString()
    fun concatIntString(s: String, i: Int, s2: String): String = StringBuilder(s).append(i).append(s2).toString()
    fun concatStrings(s: String, s2: String): String = StringBuilder(s).append(s2).toString()
    fun appendTagNo(tagged: ASN1TaggedObject, builder: StringBuilder): String {
        builder.append(tagged.getTagNo())
        return builder.toString()
    }
    /**
     * The returned builder is always new and empty. It does not depend on the vibration.
     */
    fun vibrateThenBuilder(vibrator: Vibrator, millis: Long): StringBuilder {
        vibrator.vibrate(millis)
        return StringBuilder()
    }


    fun buildTriple(prefix: String, number: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(number).append(suffix)

    fun newConcat(first: String, second: String): StringBuilder =
        StringBuilder().append(first).append(second)

    /**
     * intern() returns one shared instance for equal identifiers, so repeated values reuse the
     * same object.
     */
    fun internOid(value: String): ASN1ObjectIdentifier =
        ASN1ObjectIdentifier(value).intern()

    fun emptyAction() { /* no-op */ }

    fun startAndFinish(baseIntent: Intent, key: String, value: String, fragment: FeatureSearchFragment, launchIntent: Intent) {
        baseIntent.putExtra(key, value)
        fragment.startActivity(launchIntent)
        // !! throws if the fragment is no longer attached to an activity. The activity is finished
        // only after startActivity has been called.
        val activity = fragment.activity!!
        activity.finish()
    }

    fun applyDescriptorSetup(source: zzad, builder: FieldDescriptor.Builder) {
        builder.withProperty(source.a())
        builder.build()
    }

    fun showFundTransferResult(fragment: FundTransferFragment, resourceId: Int, name: String, activity: FragmentActivity, payload: JSONObject, tag: String) {
        val message = fragment.getString(resourceId)
        fragment.sendVolleyRequest(activity, payload, message, tag)
    }

    fun saveUserInfo(companion: UserInfoData.Companion, key: String, value: String) {
        // !! throws NullPointerException when no instance exists.
        companion.getInstance()!!.putEncryptedString(key, value)
    }
}
