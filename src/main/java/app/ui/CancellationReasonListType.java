/*
 * Keeps the full generic type CommonJsonArrayModel<CancellationReason> at runtime, so Gson can
 * deserialize into it despite type erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.flights.model.CancellationReason;
import com.talletor.networking.model.CommonJsonArrayModel;

class CancellationReasonListType extends TypeToken<CommonJsonArrayModel<CancellationReason>>{
	public CancellationReasonListType() {}
}
