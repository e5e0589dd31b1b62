/*
 * Static payment helpers built on the program module configs in ProgramConfiguration. The lookups
 * scan that list for the first entry matching a config key and module id and return its trimmed
 * value, or null or false when the list is null or nothing matches. startPayment uses the module's
 * payment type either to load program config first or to fetch the point balance and hand off to
 * PaymentCallback2. openPaymentFragment pushes the payment status screen, and getModuleDefaults
 * and getHeaders build module header maps.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.common.model.TransactionDetailsModel;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.models.PaymentDetailsModel;

import java.util.HashMap;

public abstract class PaymentHelper {

    /**
     * Keys and module ids compare ignoring case and the first matching entry wins; a stored value
     * of " PG " comes back as "PG".
     */
    public static String getPaymentTypeConfig(String moduleId) {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs next : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (next.getConfigKey().equalsIgnoreCase("PaymentType") && next.getModuleId().equalsIgnoreCase(moduleId)) {
                    return next.getConfigValue().trim();
                }
            }
        }
        return null;
    }

    public static void startPayment(FragmentActivity fragmentActivity, PaymentDetailsModel paymentDetailsModel) {
        String paymentTypeConfig = getPaymentTypeConfig(paymentDetailsModel.getModuleId());
        if (TextUtils.isEmpty(paymentTypeConfig)) {
            // A missing or empty payment type starts ProgramConfigLoader. The activity must be an
            // AppCompatActivity for this cast.
            new ProgramConfigLoader((AppCompatActivity) fragmentActivity, new PaymentStartAction(fragmentActivity, paymentDetailsModel)).fetchProgramConfig();
        } else if (TextUtils.isEmpty(paymentTypeConfig) && !isUpiApplicable()) {
            Utils.showAlert(fragmentActivity, fragmentActivity.getResources().getString(R.string.elite_sdk_txt_sorry), fragmentActivity.getResources().getString(R.string.elite_sdk_txt_unable_to_proceed_payment), null);
        } else {
            // With a payment type known, the static isFirstFetch flag is set before the fetch
            // starts, and PaymentCallback2 receives the type, activity and payment details.
            PointBalanceFetcher.isFirstFetch = true;
            new PointBalanceFetcher(fragmentActivity, new PaymentCallback2(paymentTypeConfig, fragmentActivity, paymentDetailsModel), true).fetchPointBalance();
        }
    }

    public static void openPaymentFragment(FragmentActivity fragmentActivity, String moduleId, String orderId, TransactionDetailsModel transactionDetailsModel) {
        // The transaction is committed only while the activity is resumed and not finishing or
        // destroyed; otherwise the call does nothing. A commit after the activity has saved its
        // state would throw, and the resumed check avoids that.
        if (!((AppCompatActivity) fragmentActivity).isFinishing() && !((AppCompatActivity) fragmentActivity).isDestroyed() && ((AppCompatActivity) fragmentActivity).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            PaymentStatusFragment paymentStatusFragment = new PaymentStatusFragment();
            Bundle bundle = new Bundle();
            // The status fragment gets its inputs under the keys "moduleId", "orderId" and
            // "transactionDetailsModel", which it must read back with the same names.
            bundle.putString("moduleId", moduleId);
            bundle.putString("orderId", orderId);
            bundle.putParcelable("transactionDetailsModel", transactionDetailsModel);
            paymentStatusFragment.setArguments(bundle);
            // The activity must be a PaymentActivity here, or the cast throws.
            FragmentManager supportFragmentManager = ((PaymentActivity) fragmentActivity).getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            // The status fragment is added on top of the current fragment rather than replacing
            // it, and is put on the back stack, so back removes the status screen and shows what
            // was under it.
            beginTransaction.addToBackStack(null);
            beginTransaction.add(R.id.fragmentContainer, paymentStatusFragment).commit();
        }
    }

    public static String getCpgSuccessUrl() {
        // Looks up "CPGSuccessUrl" for the fixed payment module id, with the same first-match,
        // ignore-case and trim rules as the payment type lookup.
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs next : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (next.getConfigKey().equalsIgnoreCase("CPGSuccessUrl") && next.getModuleId().equalsIgnoreCase("94a6ff9c-bdfa-11e7-8376-00155d0a0867")) {
                    return next.getConfigValue().trim();
                }
            }
        }
        return null;
    }

    public static String getCpgFailureUrl() {
        // Same lookup as the success URL, but for the "CPGFailureUrl" key.
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs next : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (next.getConfigKey().equalsIgnoreCase("CPGFailureUrl") && next.getModuleId().equalsIgnoreCase("94a6ff9c-bdfa-11e7-8376-00155d0a0867")) {
                    return next.getConfigValue().trim();
                }
            }
        }
        return null;
    }

    public static HashMap getModuleDefaults(String moduleId) {
        char c;
        switch (moduleId) {
            case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                c = 0;
                break;
            case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                c = 1;
                break;
            case "53d0ad6e-2f5c-11e9-9b37-00155d360e1e":
                c = 2;
                break;
            case "a875d9e5-f928-11e8-83a3-00155dc997a9":
                c = 3;
                break;
            case "ba28f740-da29-11e7-960e-00155dc90735":
                c = 4;
                break;
            case "df7691da-282f-11e8-931f-00155dc905b9":
                c = 5;
                break;
            case "a3a6b4c5-b031-11e8-8b08-00155dc9974a":
                c = 6;
                break;
            case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                c = 7;
                break;
            case "e1427d3b-db3f-11e7-960e-00155dc90735":
                c = 8;
                break;
            case "825362de-db45-11e7-960e-00155dc90735":
                c = 9;
                break;
            case "ac8469c0-d430-11e7-960e-00155dc90735":
                c = 10;
                break;
            default:
                c = '\uffff';
                break;
        }
        switch (c) {
            case 0: {
                HashMap map = new HashMap<>();
                map.put("ModuleId", "f5bd690b-d9cd-11e7-960e-00155dc90735");
                return map;
            }
            case 1:
                return ModuleIdParams.getModuleIdParamsB();
            case 2: {
                HashMap map = new HashMap<>();
                map.put("ModuleId", "53d0ad6e-2f5c-11e9-9b37-00155d360e1e");
                return map;
            }
            case 3: {
                HashMap map = new HashMap<>();
                map.put("ModuleId", "a875d9e5-f928-11e8-83a3-00155dc997a9");
                return map;
            }
            case 4:
                return ModuleIdParams.getModuleIdParamsC();
            case 5:
                return ModuleIdParams.getModuleIdParamsA();
            case 6:
                return ModuleIdParams.getModuleIdParamsG();
            case 7: {
                HashMap map = new HashMap<>();
                map.put("ModuleId", "99aff46f-bdfa-11e7-8376-00155d0a0867");
                return map;
            }
            case 8:
                return ModuleIdParams.getModuleIdParamsD();
            case 9:
                return ModuleIdParams.getModuleIdParamsF();
            case 10: {
                HashMap map = new HashMap<>();
                map.put("ModuleId", "ac8469c0-d430-11e7-960e-00155dc90735");
                return map;
            }
            default:
                return null;
        }
    }

    /**
     * The module header of a payment-service call: a new map holding only "ModuleId".
     */
    public static HashMap<String, String> getHeaders(String moduleId) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ModuleId", moduleId);
        return headers;
    }

    /**
     * Returns true only when the first entry for the fixed payment module with key
     * "IsUPIApplicable" holds "True" in any case, so "TRUE" gives true and "yes" gives false. A
     * null list or no such entry gives false.
     */
    public static boolean isUpiApplicable() {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() == null) {
            return false;
        }
        for (ProgramConfiguration.ProgramModuleConfigs next : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
            if (next.getModuleId().equalsIgnoreCase("94a6ff9c-bdfa-11e7-8376-00155d0a0867") && next.getConfigKey().equalsIgnoreCase("IsUPIApplicable")) {
                return next.getConfigValue().equalsIgnoreCase("True");
            }
        }
        return false;
    }
}
