/*
 * Uploads the device's push token to a server on a repeating alarm until the server accepts it.
 * onReceive holds a partial wake lock and, when the network is up, runs RegisterPushTask, which
 * calls postServiceRequest on a background thread. The response is decrypted when it carries a
 * data field, then its status decides the STB preference flag: "00" sets it true and cancels the
 * alarm, anything else clears it. FCMTokenService reads STB to decide whether to schedule the
 * alarm again.
 */
package com.zaltelin.centralbankupi.PushNotification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.PowerManager;

import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.CryptoUtils;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class FCMAlarm  extends BroadcastReceiver
{

	public static FCMAlarm instance = null;
	public JSONObject requestJson;

	static public void cancelAlarm(Context context)
	{


		// Request code 0 and an intent for this class match the PendingIntent FCMTokenService
		// registers, which is what lets AlarmManager find and cancel that alarm.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, new Intent(context, FCMAlarm.class), PendingIntent.FLAG_IMMUTABLE);


		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);


		alarmManager.cancel(sender);
		AppUtils.logDebug("NPCI", "Alarm Canceled");
	}


	/**
	 * Sends the stored encrypted mobile number, Android id and FCM token as an encrypted JSON body
	 * and returns the response body on HTTP 200, or an empty string on any other status or on
	 * connection, timeout or I/O failure.
	 */
	public String postServiceRequest() {
		BasicHttpParams httpParams = new BasicHttpParams();
		// Ten seconds each for connecting and for waiting on data, so a stalled server returns an
		// empty result after at most about twenty seconds.
		HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
		HttpConnectionParams.setSoTimeout(httpParams, 10000);
		HttpClient httpClient = new DefaultHttpClient(httpParams);




		HttpPost request = new HttpPost("https://api.example:9443/upi_cug/Middleware/Services/Request");

		request.setHeader("Accept", "application/json");
		request.setHeader("Content-type", "application/json");

		try {
			requestJson = new JSONObject();
			requestJson.put("action", "MobileService");
			requestJson.put("subAction", "updateNftnId");


			requestJson.put("entityID", "centralbank");

			JSONObject inputParam=new JSONObject();

			inputParam.put("entityID", "centralbank");

			inputParam.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
			inputParam.put("deviceID", AppPrefs.getInstance().getAndroidId());
			inputParam.put("notiificationRecId",AppPrefs.getInstance().getFcmToken());
			requestJson.put("inputParam", inputParam);

			// The whole request object is encrypted before sending, so the server receives the
			// output of getEncryptedJson rather than the plain JSON.
			String newjson = ServerRequestTask.getEncryptedJson(requestJson);
			StringEntity params =new StringEntity(newjson);
			AppUtils.logDebug("NPCI","Service INPUT : "+newjson.toString());

			request.setEntity(params);


		} catch (Exception e) {

		}
		int response_code=0;
		String result = "";
		try
		{

			HttpResponse httpResponse = httpClient.execute(request);
			// checking response
			response_code = httpResponse.getStatusLine().getStatusCode();
			Integer a2=AppConfig.timeout;
			AppUtils.logDebug("NPCI","responseCode : "+response_code);

			if (response_code == HttpStatus.SC_OK) {
				HttpEntity httpEntity = httpResponse.getEntity();
				AppUtils.logDebug("NPCI","Entity : "+ httpEntity.toString());

				String result1 = EntityUtils.toString(httpEntity);


				result=result1;
				AppUtils.logDebug("NPCI","Service RESPONSE : "+ result);
				return result;

			} else {
				return result;
			}
		} catch (HttpHostConnectException hostError){
			AppUtils.logDebug("NPCI","HttpHostConnectException ");
			return result;
		}  catch (SocketTimeoutException timeout) {
			AppUtils.logDebug("NPCI","Service Timeout");
			return result;
		} catch (IOException e) {
			AppUtils.logDebug("NPCI","IOException");
			return result;
		} finally {
			// Runs on every path, including the early returns, so each call frees its own client's
			// connections.
			httpClient.getConnectionManager().shutdown();
		}

	}



	@Override
	public void onReceive(Context context, Intent intent)
	{
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// Held until the AsyncTask finishes the request, or released at once when none is started.
		PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
		wl.acquire();
		Integer a = AppConfig.timeout;
		AppUtils.logDebug("NPCI","On Broadcast");

		// Without a network no task starts, so the wake lock is released here instead of in
		// onPostExecute.
		if(ServerRequestTask.isNetworkAvailable(context) )
		{
			AppUtils.logDebug("NPCI","Executing AsyncTask");
			RegisterPushTask task = new RegisterPushTask();
			task.wakeLock = wl;
			task.execute();
		}
		else
		{
			wl.release();
		}
	}



	public class RegisterPushTask extends AsyncTask<String, String, String>
	{

		/**
		 * Set by onReceive before execute, so it is in place by the time onPostExecute runs.
		 */
		PowerManager.WakeLock wakeLock;

		protected void onPostExecute(String result) {
			// The isHeld check avoids calling release on a lock that is no longer held, which
			// throws.
			if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
			}
		}

		@Override
		protected String doInBackground(String... params)
		{

			String response = postServiceRequest();
			String hashstring="";
			String encryptedData="";
			JSONObject jobj = new JSONObject();
			try {
				jobj = new JSONObject(response);
				if(jobj.has("data")) {
					// The key source depends on whether an encrypted mobile number is stored: the
					// session key when it is, otherwise the first 16 characters of the SHA1 key; a
					// key shorter than 16 characters throws here and the response stays
					// undecrypted.
					if(AppPrefs.getInstance().getEncrypted("FGH") != null && !AppPrefs.getInstance().getEncrypted("FGH").isEmpty() && !AppPrefs.getInstance().getEncrypted("FGH").equalsIgnoreCase("")) {
						hashstring=AppConfig.getSessionKey();
						encryptedData = jobj.optString("data");
					}
					else {
						hashstring=AppUtils.getKeyForAlgorithm("SHA1");
						hashstring=hashstring.substring(0,16);
						encryptedData = jobj.optString("data");
					}

					// The AES key is derived from the chosen string together with the Android id,
					// so the same key string gives a different AES key on another device.
					String AESKey = CryptoUtils.deriveKey(hashstring, AppPrefs.getInstance().getAndroidId());
					response=CryptoUtils.decryptAes(encryptedData,AESKey);
				}
			} catch (Exception jsonE) {

			}
			Integer a= AppConfig.timeout;
			AppUtils.logDebug("NPCI","Response : "+ response);

			try {
				// Cleared before parsing, so a response that ends in neither branch still leaves
				// STB false and the alarm keeps firing.
				AppPrefs.getInstance().putFlag("STB",false);

				// An empty response skips parsing and leaves STB false; a null one is only logged.
				if ((response != null) && (!response.equals(""))) {
					JSONObject obj = new JSONObject(response);
					if (obj.has("status")) {
						AppUtils.logDebug("NPCI","Status : " + obj.optString("status"));
						if (obj.optString("status").equals("00")) {
							Integer a2=AppConfig.timeout;
							AppUtils.logDebug("NPCI","Successfully Registered PUSH");
							AppPrefs.getInstance().putFlag("STB", true);
							Context context= AppContextHolder.getContext();
							// Success stops the repeating alarm; cancelAlarm is static, so it runs
							// against the context from AppContextHolder.
							FCMAlarm.this.cancelAlarm(context);}
						else {
							Integer a2= AppConfig.timeout;
							AppUtils.logDebug("NPCI","Failed to Register PUSH");
							AppPrefs.getInstance().putFlag("STB", false);
						}
					}
				}
				else if (response == null) {
					AppUtils.logDebug("NPCI","Failed to Register PUSH");
				}
			}
			catch (Exception e)
			{
				Integer a1=AppConfig.timeout;
				AppUtils.logDebug("NPCI","Failed to Register PUSH");
				AppPrefs.getInstance().putFlag("STB", false);
			}

			return response;
		}
	}
}
