package app.ui

import com.zaltelin.centralbankupi.Utils.AppPrefs
import com.zaltelin.centralbankupi.model.PaymentAddress
import com.zaltelin.centralbankupi.session.AppRegistry

// The UPI app's lookups behind the shared helpers; UPI callers read AppRegistry and AppPrefs
// directly, so these enter the build with the UPI session classes.

fun resolveByCode(entryIndex: Int): PaymentAddress {
    AppRegistry.getInstance()
    return AppRegistry.getEntry(entryIndex)
}

fun getUpiValue(): String {
    AppPrefs.getInstance()
    return AppPrefs.getUpiValue()
}
