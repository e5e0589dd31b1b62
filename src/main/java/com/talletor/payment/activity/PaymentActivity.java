package com.talletor.payment.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.talletor.Utility.Utils;
import com.talletor.common.SDKCommonFields;
import com.talletor.common.activity.BaseActivity;
import com.talletor.payment.models.PaymentDetailsModel;
import com.zaltelin.CentralBank.R;

import app.ui.ActivityPaymentBinding;
import app.ui.AesGcmCrypto;
import app.ui.AppConfig;
import app.ui.ButtonClickListener;
import app.ui.NetworkUtils;
import app.ui.PaymentFragment;

/**
 * Hosts the payment screen. The payment details arrive under ELITE_REQUEST_ID_DETAILS as AES-GCM
 * encrypted JSON and are handed to PaymentFragment together with the MPIN result.
 */
public class PaymentActivity extends BaseActivity {

    public PaymentDetailsModel paymentDetails;
    public ActivityPaymentBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.header.mToolbar);
        binding.header.titleText.setText(getString(R.string.elite_sdk_payment_title));
        binding.header.backButton.setOnClickListener(v -> onBackPressed());
        String paymentResponse = getIntent().getStringExtra(SDKCommonFields.ELITE_REQUEST_ID_DETAILS);
        paymentResponse = AesGcmCrypto.decryptGcm(paymentResponse, NetworkUtils.toUtf8Bytes(AppConfig.encryptionKey));
        paymentDetails = new Gson().fromJson(paymentResponse, PaymentDetailsModel.class);
        Fragment fragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SDKCommonFields.ELITE_REQUEST_ID_DETAILS, paymentDetails);
        bundle.putBoolean(SDKCommonFields.ELITE_PAYMENT_PROCEED_STATUS, getIntent().getBooleanExtra(SDKCommonFields.ELITE_PAYMENT_PROCEED_STATUS, false));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commit();
    }

    /** Leaving the payment asks first; yes returns to the SDK home. */
    @Override
    public void onBackPressed() {
        Utils.showConfirmationDialog(this,
                getString(R.string.elite_sdk_exit), getString(R.string.elite_sdk_exit_confirmation),
                getString(R.string.elite_sdk_yes_btn_txt), getString(R.string.elite_sdk_no_btn_txt),
                true, new ButtonClickListener() {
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
}
