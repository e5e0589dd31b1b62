@file:JvmName("FormHelpersKt")
@file:JvmMultifileClass

package app.ui

import com.zaltelin.centralbank.utils.UserInfoData
import unnamed.UiHelpers

// The form helpers that read or write the user store; they enter the build with it.

inline fun userInfoContains(companion: UserInfoData.Companion, s: String, s1: String, z: Boolean): Boolean {
    val data = companion.getInstance()
    // z is passed as ignoreCase to equals; a null instance throws NullPointerException.
    return data!!.readDecryptedString(s).equals(s1, z)
}

/** Receiver form of UiHelpers.saveUserInfo, for callers that import it as a function. */
fun UserInfoData.Companion.saveUserInfo(key: String, value: String) = UiHelpers.saveUserInfo(this, key, value)
