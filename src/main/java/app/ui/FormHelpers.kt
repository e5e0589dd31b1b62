/*
 * Small helpers for form fields, string building, scaling arithmetic and ASN.1 and elliptic-curve
 * values, many of them extension functions so that call sites read as member calls. The file
 * annotations expose them to Java as static methods on a FormHelpersKt facade class. The helpers
 * that use !! on their receiver throw NullPointerException when handed null instead of returning a
 * default.
 */
@file:JvmName("FormHelpersKt")
@file:JvmMultifileClass

package app.ui

import android.widget.EditText

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText
import com.zaltelin.centralbank.dashboard.model.CategoryModel
import com.zaltelin.centralbank.insuranceAndinvestment.models.Child
import com.zaltelin.centralbank.insuranceAndinvestment.models.CommonExpandableListModel
import com.zaltelin.centralbank.utils.pinview.PinView
import com.zaltelin.centralbank.vas.models.KeyValueModel

import org.spongycastle.asn1.ASN1EncodableVector
import org.spongycastle.asn1.ASN1OctetString
import org.spongycastle.asn1.ASN1Sequence
import org.spongycastle.asn1.DERSequence
import org.spongycastle.math.ec.ECFieldElement
import org.spongycastle.util.Arrays

inline fun ASN1Sequence.copyOctetsAt(i: Int): ByteArray {
    // Returns a new copy of the octets of the element at index i; getInstance fails when that
    // element is not an octet string.
    return Arrays.clone(ASN1OctetString.getInstance(getObjectAt(i)).octets)
}

inline fun EditText?.getTextLength(): Int {
    // Counts untrimmed characters, so leading and trailing spaces are included.
    return this!!.text.toString().length
}

fun scaleOffsetFloat(f: Float, f1: Float, f2: Float, f3: Float): Float {
    // Subtracts f1 before scaling: (5 - 1) * 2 + 3 gives 11.
    return (f - f1) * f2 + f3
}

fun scaleOffsetInt(i: Int, i1: Int, i2: Int, i3: Int): Int {
    // Multiplies before the integer division, so 7 * 3 / 2 + 1 gives 11 because 21 / 2 truncates
    // to 10; an i2 of 0 throws ArithmeticException, and a large product overflows before the
    // division.
    return i * i1 / i2 + i3
}

inline fun EditText?.getTrimmedTextLength(): Int {
    return this!!.text.toString().trim().length
}

fun linearLong(l: Long, l1: Long, l2: Long, l3: Long): Long {
    // Both offsets are plain additions after one product: 2 * 3 + 4 + 5 gives 15.
    return l * l1 + l2 + l3
}

inline fun AppCompatActivity?.requireActionBar(): ActionBar {
    return this!!.supportActionBar!!
}

fun createCategory(s: String): CategoryModel {
    val model = CategoryModel()
    model.catName = s
    return model
}

inline fun CommonExpandableListModel.getChildAt(i: Int): Any {
    val children: ArrayList<Child> = childList!!
    return children[i]
}

inline fun ArrayList<*>.getFromEnd(i: Int): Any? {
    // Counts back from size, so i = 1 returns the last element, while i = 0 or any i above size
    // throws IndexOutOfBoundsException.
    return get(size - i)
}

inline fun TextInputEditText?.getTextString(): String {
    return this!!.text.toString()
}

inline fun PinView?.getPinText(): String {
    return this!!.text.toString()
}

fun joinWithInts(s: String, i: Int, s1: String, i1: Int): String {
    return StringBuilder(s).append(i).append(s1).append(i1).toString()
}

fun appendLong(s: String, l: Long): String {
    return StringBuilder(s).append(l).toString()
}

fun concatFragment(s: String, fragment: Fragment, s1: String): String {
    return StringBuilder(s).append(fragment).append(s1).toString()
}

fun appendObject(s: String, o: Any?): String {
    return StringBuilder(s).append(o).toString()
}

inline fun concatThree(s: String, s1: String, s2: String): String {
    return StringBuilder(s).append(s1).append(s2).toString()
}

fun StringBuilder.appendIntAndString(i: Int, s: String): String {
    // Appends to the receiver itself and returns a snapshot, so the builder keeps the added text
    // for later appends.
    append(i)
    append(s)
    return toString()
}

inline fun ASN1Sequence.appendSequenceSize(builder: StringBuilder): String {
    builder.append(size())
    return builder.toString()
}

inline fun ClassNotFoundException.toNoClassDefError(): Throwable {
    return NoClassDefFoundError().initCause(this)
}

// Adds this vector as a sequence to the target and returns a fresh vector
inline fun ASN1EncodableVector.wrapInSequence(vector1: ASN1EncodableVector): ASN1EncodableVector {
    // The receiver itself is left unchanged; only the target gains a new element.
    vector1.add(DERSequence(this))
    return ASN1EncodableVector()
}

inline fun ECFieldElement.squarePlusAdd(element: ECFieldElement, element1: ECFieldElement): ECFieldElement {
    return square().add(element).add(element1)
}

fun castOrThrow(o: Any?) {
    // Throws ClassCastException for every argument, including null, and never returns.
    throw ClassCastException()
}

fun addKeyValue(s: String, s1: String, list: MutableList<in KeyValueModel>) {
    list.add(KeyValueModel(s, s1))
}

inline fun StringBuilder.appendFour(s: String, s1: String, s2: String, s3: String) {
    append(s)
    append(s1)
    append(s2)
    append(s3)
}

// Plain-call forms of the receiver helpers above, for callers that pass the view or activity as
// an argument.
@JvmName("requireActionBarOf")
fun requireActionBar(activity: AppCompatActivity?): ActionBar = activity.requireActionBar()

/**
 * The JvmName annotations are needed because each plain function would otherwise compile to the
 * same static signature as the extension it calls.
 */
@JvmName("textLengthOf")
fun getTextLength(field: EditText?): Int = field.getTextLength()

@JvmName("trimmedTextLengthOf")
fun getTrimmedTextLength(field: EditText?): Int = field.getTrimmedTextLength()

@JvmName("pinTextOf")
fun getPinText(pinView: PinView?): String = pinView.getPinText()

/** Colours a text view with a colour resource, read through the fragment's resources. */
fun applyTextColor(fragment: Fragment, colorRes: Int, view: android.widget.TextView) {
    // requireContext throws IllegalStateException when the fragment is not attached, so call this
    // only while it is attached.
    view.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), colorRes))
}
