/*
 * Hosts the payment screen. onCreate decrypts the payment details passed in the launching Intent,
 * parses them with Gson into a PaymentDetailsModel, and hands them with the proceed flag to a
 * PaymentFragment added to the fragment container. Leaving the screen, by the system back key or
 * the toolbar back icon, goes through a yes/no confirmation. Yes returns to the home screen and
 * finishes the activity.
 */
package com.pelrolia.cboi.payment.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.Gson;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SDKCommonFields;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.ConfirmationDialogFragment;
import com.pelrolia.cboi.networking.encryptoperation.Aes256Algorithm;
import com.pelrolia.cboi.payment.fragments.PaymentFragment;
import com.pelrolia.cboi.payment.models.PaymentDetailsModel;

public class PaymentActivity extends BaseActivity {

    public PaymentDetailsModel paymentDetails;

    @BindView(R2.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R2.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elite_sdk_payment);
        // Binding must come before setSupportActionBar and setText, because mToolbar and
        // tvToolbarTitle stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        tvToolbarTitle.setText(getString(R.string.elite_sdk_payment_title));
        Gson gson = new Gson();
        String paymentResponse = getIntent().getStringExtra(SDKCommonFields.ELITE_REQUEST_ID_DETAILS);
        // The extra is passed through Aes256Algorithm.decryptGcm with
        // FcmExecutors.H(ApiConfiguration.encryptionKey) as the key. The resulting JSON replaces
        // it in the same variable before Gson parses it.
        paymentResponse = Aes256Algorithm.decryptGcm(paymentResponse, FcmExecutors.H(ApiConfiguration.encryptionKey));
        paymentDetails = gson.fromJson(paymentResponse, PaymentDetailsModel.class);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment taskListFragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SDKCommonFields.ELITE_REQUEST_ID_DETAILS, paymentDetails);
        // A missing proceed flag defaults to false.
        bundle.putBoolean(SDKCommonFields.ELITE_PAYMENT_PROCEED_STATUS, getIntent().getBooleanExtra(SDKCommonFields.ELITE_PAYMENT_PROCEED_STATUS, false));
        taskListFragment.setArguments(bundle);
        fragmentManager.beginTransaction().add(R.id.fragmentContainer, taskListFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. The yes button leaves and finishes, while the no
        // button does nothing, so the user stays on the payment screen.
        Utils.showConfirmationDialog(this,
                getString(R.string.elite_sdk_exit), getString(R.string.elite_sdk_exit_confirmation),
                getString(R.string.elite_sdk_yes_btn_txt), getString(R.string.elite_sdk_no_btn_txt),
                true, new ConfirmationDialogFragment.OnConfirmationListener() {
                    @Override
                    public void onFirstButtonClick() {
                        Utils.backToHomeScreen(PaymentActivity.this);
                        finish();
                    }

                    @Override
                    public void onSecondButtonClick() {

                    }
                });
    }

    @OnClick(R2.id.ivBack)
    public void onClickBackButton(View view) {
        // The toolbar back icon reuses the same confirmation as the system back key.
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
