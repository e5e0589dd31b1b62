/*
 * Receives a request's outcome: the decrypted body, or an error message that may be null.
 */
package hostapp.fisdom.com.fisdomsdk.apis;

public interface NetworkCallback {
	void onSuccess(String msg);

	void onFailure(String msg);
}
