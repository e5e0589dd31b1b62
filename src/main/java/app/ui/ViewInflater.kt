/*
 * Gathers small static helpers, exposed to Java through @JvmStatic. They cover null checks that
 * throw ClassCastException, text-length and string-building shortcuts, layout inflation, ASN.1 tag
 * and OID helpers, forwards to the UiHelpers and form helper functions, and root checks built on
 * RootBeer. The members share no state and need no call order. Each one either computes from its
 * arguments or passes them on to a library or helper.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.scottyab.rootbeer.RootBeer
import com.zaltelin.centralbank.utils.pinview.PinView
import com.zaltelin.centralbank.vas.models.KeyValueModel
import org.spongycastle.asn1.ASN1ObjectIdentifier
import org.spongycastle.asn1.ASN1TaggedObject

object ViewInflater {

    /**
     * Throws ClassCastException for any non-null value and returns normally only for null.
     */
    @JvmStatic
    fun requireNull(o: Any?) { if (o != null) throw ClassCastException() }

    @JvmStatic
    fun requireNullElement(element: kotlin.coroutines.CoroutineContext.Element?) {
        if (element != null) throw ClassCastException()
    }
    @JvmStatic
    fun noop() {}

    /**
     * Trims the Editable before converting it, while trimmedTextLength converts first. Both count
     * the characters left after trimming whitespace at both ends, so "  ab " gives 2.
     */
    @JvmStatic
    fun trimmedLength(text: EditText): Int = text.text.trim().toString().length
    @JvmStatic
    fun trimmedTextLength(text: TextInputEditText): Int = text.text.toString().trim().length
    /**
     * Int arithmetic wraps on overflow. For example, "a" has hash 97, so seed 1 and multiplier 31
     * give (97 + 1) * 31 = 3038.
     */
    @JvmStatic
    fun combineHash(s: String, seed: Int, multiplier: Int): Int = (s.hashCode() + seed) * multiplier


    /**
     * The parent only supplies the context, while root and attachToRoot decide where the new view
     * is attached.
     */
    @JvmStatic
    fun inflateLayout(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    /**
     * The name argument is not used, so this overload inflates exactly as the one above.
     */
    @JvmStatic
    fun inflateLayout(parent: ViewGroup, name: String, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    @JvmStatic
    fun concatInt(s: String, i: Int): String = StringBuilder(s).append(i).toString()
    @JvmStatic
    fun concatIntString(s: String, i: Int, s2: String): String = StringBuilder(s).append(i).append(s2).toString()
    @JvmStatic
    fun concatStrings(s: String, s2: String): String = StringBuilder(s).append(s2).toString()
    /**
     * Returns the builder's whole content after the tag number is appended, not just the number.
     */
    @JvmStatic
    fun appendTagNo(tagged: ASN1TaggedObject, builder: StringBuilder): String {
        builder.append(tagged.getTagNo())
        return builder.toString()
    }
    /**
     * Vibrates for millis milliseconds, then hands back a fresh empty builder.
     */
    @JvmStatic
    fun vibrateThenBuilder(vibrator: Vibrator, millis: Long): StringBuilder {
        vibrator.vibrate(millis)
        return StringBuilder()
    }


    /** A bundle holding one string; the UPI screens pass their flow names this way. */
    @JvmStatic
    fun stringBundle(key: String, value: String): Bundle = unnamed.UiHelpers.stringBundle(key, value)

    /** The suffix stays in the builder, and the view shows the whole accumulated content. */
    @JvmStatic
    fun appendAndSetText(builder: StringBuilder, suffix: String, target: TextView) = unnamed.UiHelpers.appendAndSetText(builder, suffix, target)

    /**
     * For example, ("row", 3, "_id") gives a builder holding "row3_id".
     */
    @JvmStatic
    fun buildTriple(prefix: String, number: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(number).append(suffix)

    @JvmStatic
    fun newConcat(first: String, second: String): StringBuilder =
        StringBuilder().append(first).append(second)

    /**
     * intern() returns a shared instance for equal identifiers, so repeated calls with the same
     * string give the same object.
     */
    @JvmStatic
    fun internOid(value: String): ASN1ObjectIdentifier =
        ASN1ObjectIdentifier(value).intern()

    @JvmStatic
    fun emptyAction() { /* no-op */ }

    // The form helpers of FormHelpers.kt, for callers that reach them through this object.
    @JvmStatic
    fun requireActionBar(activity: AppCompatActivity?): ActionBar = activity.requireActionBar()

    @JvmStatic
    fun getTextLength(field: EditText?): Int = field.getTextLength()

    @JvmStatic
    fun getTrimmedTextLength(field: EditText?): Int = field.getTrimmedTextLength()

    @JvmStatic
    fun getPinText(pinView: PinView?): String = pinView.getPinText()

    @JvmStatic
    fun addKeyValue(key: String, value: String, list: MutableList<in KeyValueModel>) = app.ui.addKeyValue(key, value, list)

    /** Root is seen by RootBeer's full set of checks (su and busybox binaries, root apps, keys). */
    @JvmStatic
    fun getRootedCheck(context: Context?): Boolean = RootBeer(context).isRooted

    /** A su binary on the device's paths, or one that answers when run, counts as broken open. */
    @JvmStatic
    fun isJailBrokenCheck(context: Context?): Boolean {
        val rootBeer = RootBeer(context)
        // Either check alone is enough. The second runs only when the first finds nothing.
        return rootBeer.checkForSuBinary() || rootBeer.checkSuExists()
    }
}
