/*
 * Handles the reply to a create-order request. On success it copies the order id, processing fee
 * and amount into the payment details. It then checks the module's payment type and its fee
 * payment type against the points available. Any mismatch or shortfall shows an alert; otherwise
 * the payment screen opens with the encoded details. Failures, unsuccessful replies and a false
 * success flag become toasts with the server's message, and a null reply becomes a generic error
 * toast.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.SDKCommonFields;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.models.CreateOrderResponseModel;
import com.talletor.payment.models.PaymentDetailsModel;

import java.util.Iterator;

public final class PaymentOrderCallback implements ApiCallback
{
	public final PaymentOrderManager holder;
	public final PaymentDetailsModel details;

	public PaymentOrderCallback(PaymentOrderManager paymentOrderManager, PaymentDetailsModel paymentDetailsModel) {
		super();
		this.holder = paymentOrderManager;
		this.details = paymentDetailsModel;
	}

	@Override
	public final void onFailure(AppException error) {
		Utils.getToastMsg(holder.activity, error.getMessage(), 1);
	}

	@Override
	public final void onUnsuccessful(CommonJsonObjModel response) {
		Utils.getToastMsg(holder.activity, response.getMessage(), 1);
	}

	@Override
	public final void onSuccess(Object obj) {
		Context context;
		String str;
		Iterator it;
		ProgramConfiguration.ProgramModuleConfigs config;
		CommonJsonObjModel<CreateOrderResponseModel> commonJsonObjModel = (CommonJsonObjModel<CreateOrderResponseModel>) obj;
		PaymentOrderManager paymentOrderManager = this.holder;
		if (commonJsonObjModel != null) {
			// A reply marked successful but with no data is handled like a failure and shows the
			// server's message.
			if (!commonJsonObjModel.isSuccess() || commonJsonObjModel.getData() == null) {
				Utils.getToastMsg(paymentOrderManager.activity, commonJsonObjModel.getMessage(), 1);
			} else if (!TextUtils.isEmpty(commonJsonObjModel.getData().getOrderId())) {
				this.details.setOrderId(commonJsonObjModel.getData().getOrderId());
				this.details.setProcessingFee(commonJsonObjModel.getData().getProcessingFee());
				// The server's amount replaces the total, and the checks below read these updated
				// values back.
				this.details.setTotalAmount(commonJsonObjModel.getData().getAmount());
				PaymentOrderManager paymentOrderManager2 = this.holder;
				PaymentDetailsModel paymentDetailsModel2 = this.details;
				context = paymentOrderManager2.activity;
				String moduleId = paymentDetailsModel2.getModuleId();
				double totalAmount = paymentDetailsModel2.getTotalAmount();
				double processingFee = paymentDetailsModel2.getProcessingFee();
				// Falls back to "All" when no processing-fee payment type is configured for the module
				str = "All";
				if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
					it = ProgramConfiguration.getInstance().getProgramModuleConfigs().iterator();
					while (it.hasNext()) {
						config = (ProgramConfiguration.ProgramModuleConfigs) it.next();
						// Only the first entry with key PFPaymentType for this module counts; both
						// comparisons ignore case, and the value is trimmed.
						if (config.getConfigKey().equalsIgnoreCase("PFPaymentType") && config.getModuleId().equalsIgnoreCase(moduleId)) {
							str = config.getConfigValue().trim();
							break;
						}
					}
				}
				String paymentTypeConfig = PaymentHelper.getPaymentTypeConfig(moduleId);
				if (TextUtils.isEmpty(paymentTypeConfig)) {
					// An empty module payment type is treated as Cash.
					paymentTypeConfig = "Cash";
				}
				// The branches are tried in order, and the first one that matches shows its alert;
				// the payment screen opens only when none match. Example: type Point, fee type
				// All, total 100, fee 10 and 105 points available gives 105 < 110, so the
				// fee-by-point error is shown.
				if (paymentTypeConfig.equalsIgnoreCase("Point") && str.equalsIgnoreCase("Cash")) {
					Utils.showAlert(context, context.getResources().getString(R.string.elite_sdk_txt_insufficient_point_balance), null);
				} else if (paymentTypeConfig.equalsIgnoreCase("Point") && (str.equalsIgnoreCase("Points") || str.equalsIgnoreCase("All"))
						&& Utils.getAvailableAmount(context, moduleId) < totalAmount + processingFee) {
					Utils.showAlert(context, context.getResources().getString(R.string.elite_sdk_txt_error_pf_by_point), null);
				} else if (paymentTypeConfig.equalsIgnoreCase("Cash") && str.equalsIgnoreCase("Points")) {
					Utils.showAlert(context, context.getResources().getString(R.string.elite_sdk_txt_insufficient_point_balance), null);
				} else if (paymentTypeConfig.equalsIgnoreCase("OnlyPointOnlyCash") && str.equalsIgnoreCase("Points")
						&& Utils.getAvailableAmount(context, moduleId) < totalAmount + processingFee) {
					Utils.showAlert(context, context.getResources().getString(R.string.elite_sdk_txt_insufficient_point_balance), null);
				} else if ((paymentTypeConfig.equalsIgnoreCase("PointPlusCash") || paymentTypeConfig.equalsIgnoreCase("All")) && str.equalsIgnoreCase("Points")
						&& Utils.getAvailableAmount(context, moduleId) < processingFee) {
					Utils.showAlert(context, context.getResources().getString(R.string.elite_sdk_txt_insufficient_point_balance), null);
				} else {
					Intent intent = new Intent(paymentOrderManager2.activity, (Class<?>) PaymentActivity.class);
					// The details are serialized to JSON with Gson and encoded with the configured
					// key before being attached; whatever reads this extra must undo the same
					// encoding with the same key.
					intent.putExtra(SDKCommonFields.ELITE_REQUEST_ID_DETAILS, AesGcmCrypto.encryptGcm(new Gson().toJson(paymentDetailsModel2), NetworkUtils.toUtf8Bytes(AppConfig.encryptionKey)));
					paymentOrderManager2.activity.startActivity(intent);
				}
			} else {
				// An empty order id gets an alert whose click listener is built from this
				// callback.
				PaymentOrderManager paymentOrderManager3 = this.holder;
				Context context3 = paymentOrderManager3.activity;
				Utils.showAlert(context3, context3.getResources().getString(R.string.elite_sdk_txt_something_went_wrong), new FinishActivityClickListener(this));
			}
		} else {
			PaymentOrderManager paymentOrderManager4 = this.holder;
			Utils.getToastMsg(paymentOrderManager4.activity, paymentOrderManager4.activity.getResources().getString(R.string.elite_sdk_txt_something_went_wrong), 1);
		}
	}
}
