/*
 * Activity that either writes or returns the stored "IFE" value and then finishes at once. If
 * extra "setvalue" is "Yes", it stores "Yes" only when extra "value" is also "Yes", otherwise
 * "No". Any other setvalue, missing included, returns "IFE" as extra "fpl" with result code 1.
 */
package com.zaltelin.centralbank.utils

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaltelin.CentralBank.R
import unnamed.UiHelpers

class ReturnUserObject : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_blank)
        val setValue = intent.getStringExtra("setvalue")
        val getValue = intent.getStringExtra("value")
        val userInfoData = UserInfoData.Companion

        if (setValue == "Yes") {
            if (getValue == "Yes") {
                UiHelpers.saveUserInfo(userInfoData, "IFE", "Yes")
            } else {
                UiHelpers.saveUserInfo(userInfoData, "IFE", "No")
            }
            finish()
        } else {
            val fplValue =  UiHelpers.getUserInfoValue(userInfoData, "IFE")
            val resultIntent = Intent()
            resultIntent.putExtra("fpl", fplValue)
            setResult(1, resultIntent)
            finish()
        }
    }
}
