/*
 * Opens the apply-for-loan-against-PPF screen: it copies the PPF and loan details from the
 * launching intent into a bundle with flowIdentifier "PPF" and adds FragmentApplyLoanAgainstPPF to
 * it. Back and toolbar handling work as in the accounts activity, but here popping starts from one
 * back-stack entry.
 */
package com.zaltelin.centralbank.account

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.hamburgernavigation.fragments.FragmentApplyLoanAgainstPPF
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers

class LoanAgainstPPFActivity : AfterLoginBaseActivity() {

    override fun onBackPressed() {
        // The non-null assertion throws if R.id.container has no fragment yet.
        val frmnt: Fragment = supportFragmentManager.findFragmentById(R.id.container)!!
        val currentTag = frmnt.javaClass.name
        // Unlike AllAcountsActivity, one entry is already enough to pop, and finish() runs only
        // when the back stack is empty.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            // The success screen must not be left with the back key
            if (currentTag != "com.zaltelin.centralbank.common.fragment.CommonSuccessFragment") {
                // While the success fragment is on screen, back is ignored.
                super.onBackPressed()
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.prepareActivity(this)
        setContentView(R.layout.activity_loan_against_ppf)


        val toolBar: ConstraintLayout = findViewById(R.id.root_view)
        val bundle = UiHelpers.stringBundle("flowIdentifier", "PPF")
        // Adding the extra to "" turns a missing extra into the text "null" rather than a null
        // value.
        bundle.putString("PPFROI",""+intent.getStringExtra("PPFROI"))
        bundle.putString("eligibility_amount",""+intent.getStringExtra("eligibility_amount"))
        bundle.putString("LOANROI",""+intent.getStringExtra("LOANROI"))
        // These two extras are passed on without that conversion, so they stay null when absent.
        bundle.putString("LOANTENURE",intent.getStringExtra("LOANTENURE"))
        bundle.putString("PPFACCOUNTNUMBER",intent.getStringExtra("PPFACCOUNTNUMBER"))
        MyFragmentManager.addFragment(
            supportFragmentManager,
            FragmentApplyLoanAgainstPPF(),
            bundle
        )

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.receipt_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        val id=item.itemId
        if (id == android.R.id.home) {
            // The up arrow goes through the same back guard as the back key, and super still runs
            // afterwards.
            onBackPressed()
        } else if (id == R.id.home_main){
            Utilities.navigateToHome(this,"");
        }
        return super.onOptionsItemSelected(item)
    }
}
