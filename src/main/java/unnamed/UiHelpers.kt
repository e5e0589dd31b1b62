/*
 * Small Android helpers for building strings, reading EditText text, filling Bundles, logging
 * exception messages and reaching the user and account stores, written as top-level functions and
 * extensions. The UiHelpers object forwards to them as @JvmStatic members so Java callers can
 * reach them statically. Several helpers append to a StringBuilder the caller passes in and then
 * log, show or return its whole contents, so text already in that builder comes along and the
 * builder is changed. Many use !! and throw NullPointerException on a null receiver or result
 * instead of returning null.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.talletor.common.customviews.CustomTextView
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject
import org.spongycastle.crypto.CipherParameters

/**
 * The view shows everything in the builder, not only the suffix, e.g. "Total: " plus "5" shows
 * "Total: 5".
 */
fun StringBuilder.appendAndSetText(suffix: String, target: TextView) {
    this.append(suffix)
    target.text = this.toString()
}

/**
 * The builder keeps the appended message after the log call; a null message appends "null".
 */
fun JSONException.logJsonError(builder: StringBuilder, tag: String) {
    builder.append(this.message)
    Utilities.printLog(tag, builder.toString())
}

fun EditText.getTrimmedText(): String = this.text.toString().trim()

/**
 * Unlike getTrimmedText, this keeps surrounding spaces and throws NullPointerException when the
 * receiver is null.
 */
fun EditText?.textString(): String = this!!.text.toString()

/**
 * Plain Int addition, so a sum past Int.MAX_VALUE wraps to a negative number without an error.
 */
fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

/**
 * Counts the untrimmed text, so "  ab " gives 5.
 */
fun EditText.textLength(): Int = this.text.toString().length

fun resultBundle(
    key: String,
    value: SuccessModel,
    secondKey: String,
    secondValue: String
): Bundle {
    val bundle = Bundle()
    bundle.putParcelable(key, value)
    // If secondKey equals key, this string replaces the parcelable, because a Bundle keeps one
    // value per key.
    bundle.putString(secondKey, secondValue)
    return bundle
}

fun stringBundle(key: String, value: String): Bundle {
    val bundle = Bundle()
    bundle.putString(key, value)
    return bundle
}

/**
 * The receiver is checked before the lookup; a missing id gives a NullPointerException whose text
 * begins with the caller's message.
 */
fun View?.requireViewById(id: Int, message: String): View =
    this!!.findViewById<View>(id) ?: throw NullPointerException("$message must not be null")

fun AtProtobuf.buildFieldDescriptor(builder: FieldDescriptor.Builder): FieldDescriptor {
    // The property must be set before build(), or the descriptor is built without it.
    builder.withProperty(this.build())
    return builder.build()
}

fun newAccountModel(accNum: String): AccountModel {
    val account = AccountModel()
    // Only the account number is set; other fields keep whatever AccountModel's constructor gives
    // them.
    account.accNum = accNum
    return account
}

fun EditText?.getTrimmedTextOrThrow(): String =
    this!!.text.toString().trim()

/**
 * Throws when either the account or its accNum is null.
 */
fun AccountModel?.accNumOrThrow(): String =
    this!!.accNum!!

/**
 * Throws when getInstance() returns null; a null read result is passed through.
 */
fun UserInfoData.Companion.readDecryptedOrThrow(key: String): String? =
    this.getInstance()!!.readDecryptedString(key)

/**
 * Returns the builder's whole contents, including any earlier text.
 */
fun IOException.storeErrorMessage(output: StringBuilder): String {
    output.append(this.message)
    return output.toString()
}

/**
 * For example, "Type: " with a String receiver gives "Type: java.lang.String".
 */
fun Any.prefixWithClassName(prefix: String): String = prefix + this.javaClass.name

/**
 * The time is read on every call, so two calls can give different results.
 */
fun buildTimeStampMessage(message: String): String =
    Utilities.formatTimestamp(Calendar.getInstance().timeInMillis, message)

fun concat(prefix: String, suffix: String): String = prefix + suffix

fun concatThree(first: String, second: String, third: String): String = first + second + third

fun StringBuilder.appendTwo(first: String, second: String): String {
    this.append(first)
    this.append(second)
    return this.toString()
}

fun JSONObject.optTrimmedString(key: String, defaultValue: String, expression: String): String {
    val value = this.optString(key, defaultValue)
        ?: throw NullPointerException("$expression must not be null")
    // The default value is trimmed too, so a default of " - " comes back as "-".
    return value.trim()
}

/**
 * For a receiver statically typed as CipherParameters, Kotlin picks this overload over the Any
 * version; both give the same text.
 */
fun CipherParameters.prefixWithClassName(prefix: String): String {
    return prefix + this.javaClass.name
}

fun newStringBuilder(initial: String): StringBuilder {
    return StringBuilder().append(initial)
}

fun newStringBuilder(initial: String, second: String, third: String): StringBuilder {
    return StringBuilder(initial).append(second).append(third)
}

// Verifies that the named argument is present, then creates an empty object.
fun buildJsonObject(value: String?, paramName: String): JSONObject {
    if (value == null) {
        throw NullPointerException("Parameter specified as non-null is null: parameter $paramName")
    }
    // The checked value is not stored in the returned object.
    return JSONObject()
}

fun AppCompatActivity.setTextColorFromResources(colorRes: Int, view: CustomTextView) {
    // The colour is looked up in this activity's resources each time it is called.
    view.setTextColor(this.resources.getColor(colorRes))
}

fun AppCompatActivity?.setIsOnSupportActionBar(isHome: Boolean) {
    // Throws when the activity is null or it has no support action bar.
    this!!.supportActionBar!!.setDisplayHomeAsUpEnabled(isHome)
}

fun UserModel.Companion.getFilteredAccTypeListIntoList(
    data: String,
    accTypeList: MutableList<in AccountModel>
) {
    // Adds to the list's existing entries instead of replacing them.
    this.getInstance()!!.getFilteredAccTypeList(data).let(accTypeList::addAll)
}

fun Exception.storeErrorMessage(builder: StringBuilder, tag: String) {
    builder.append(this.message)
    Utilities.printLog(tag, builder.toString())
}

/**
 * The one holder of these helpers for Kotlin and Java callers; each member hands on to the
 * function above that does the work.
 */
object UiHelpers {
    @JvmStatic
    fun appendErrorAndReport(e: Exception, builder: StringBuilder, tag: String) = e.storeErrorMessage(builder, tag)

    @JvmStatic
    fun appendExceptionAndReport(e: Exception, builder: StringBuilder, tag: String) = e.storeErrorMessage(builder, tag)

    @JvmStatic
    fun logException(e: Exception, builder: StringBuilder, tag: String) = e.storeErrorMessage(builder, tag)

    /** The current time written with the given date pattern, e.g. "dd-MM-yyyy HH:mm:ss". */
    @JvmStatic
    fun formatWithCurrentTime(pattern: String): String = buildTimeStampMessage(pattern)

    @JvmStatic
    fun getTrimmedTextOrThrow(field: EditText?): String = field.getTrimmedTextOrThrow()

    @JvmStatic
    fun getTrimmedText(field: EditText): String = field.getTrimmedText()

    @JvmStatic
    fun getText(field: EditText?): String = field.textString()

    @JvmStatic
    fun setTextColorFromResource(activity: AppCompatActivity, colorRes: Int, view: CustomTextView) =
        activity.setTextColorFromResources(colorRes, view)

    @JvmStatic
    fun setHomeUpEnabled(activity: AppCompatActivity?, enabled: Boolean) = activity.setIsOnSupportActionBar(enabled)

    @JvmStatic
    fun stringBundle(key: String, value: String): Bundle = unnamed.stringBundle(key, value)

    @JvmStatic
    fun successBundle(key: String, value: SuccessModel, secondKey: String, secondValue: String): Bundle =
        resultBundle(key, value, secondKey, secondValue)

    @JvmStatic
    fun accountWithNumber(accNum: String): AccountModel = newAccountModel(accNum)

    @JvmStatic
    fun getAccNumOrThrow(account: AccountModel?): String = account.accNumOrThrow()

    /** The stored value, or null when nothing is stored under the key. */
    @JvmStatic
    fun getUserInfoValue(companion: UserInfoData.Companion, key: String): String? = companion.readDecryptedOrThrow(key)

    @JvmStatic
    fun newJsonObject(value: String?, paramName: String): JSONObject = buildJsonObject(value, paramName)

    @JvmStatic
    fun findViewOrThrow(root: View?, id: Int, message: String): View = root.requireViewById(id, message)

    @JvmStatic
    fun optTrimmedString(json: JSONObject, key: String, defaultValue: String, expression: String): String =
        json.optTrimmedString(key, defaultValue, expression)

    @JvmStatic
    fun appendAndSetText(builder: StringBuilder, suffix: String, target: TextView) = builder.appendAndSetText(suffix, target)

    @JvmStatic
    fun appendTwo(builder: StringBuilder, first: String, second: String): String = builder.appendTwo(first, second)

    @JvmStatic
    fun newBuilderWith(initial: String): StringBuilder = newStringBuilder(initial)

    @JvmStatic
    fun newBuilderWith(initial: String, second: String, third: String): StringBuilder =
        newStringBuilder(initial, second, third)

    // The user-store and account-list helpers that app.ui callers reached through CommonHelpers.
    @JvmStatic
    fun addFilteredAccounts(list: MutableList<in AccountModel>?, model: UserModel, type: String) {
        // Throws when the list is null; existing entries stay and the filtered accounts are
        // appended.
        list!!.addAll(model.getFilteredAccTypeList(type))
    }

    @JvmStatic
    fun getUserInfo(companion: UserInfoData.Companion, key: String): String {
        // Unlike getUserInfoValue, this throws NullPointerException when the read returns null.
        return companion.getInstance()!!.readDecryptedString(key)!!
    }

    @JvmStatic
    fun saveUserInfo(companion: UserInfoData.Companion, key: String, value: String) {
        // Throws NullPointerException when getInstance() returns null, before anything is written.
        companion.getInstance()!!.putEncryptedString(key, value)
    }

}
