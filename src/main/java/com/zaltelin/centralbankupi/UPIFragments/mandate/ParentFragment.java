/*
 * Runs the mandate screen: two tabbed history lists in a ViewPager, action tiles, and a QR scanner
 * that reads from the live camera or from a picked gallery image. Decoded QR text goes through
 * UpiQrParser, and collect or mandate codes are sent to the server for signature checking by
 * validateSignature. The reply comes back to onResponse, which uses the static currentAction to
 * tell which request it answers. A valid signature opens openCollectFlow or openMandateFlow in the
 * dashboard holder; any other status opens the sign-intent dialog. startScanner and stopScanner
 * must run as a pair, because they attach and detach the one scanner view and lock and unlock the
 * tiles.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.UpiQrParser;
import com.zaltelin.centralbankupi.model.QrPaymentData;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the server response listener, the camera scanner's result handler and the target passed
 * to every click, tab and dialog listener built here.
 */
public class ParentFragment extends Fragment implements ServerRequestTask.ResponseListener, ZXingScannerView.ResultHandler, MarkerInterfaceB {

	/**
	 * Static, so one value is shared by every instance; validateSignature sets it to
	 * "validateQrSignature", and any value other than that or "executeMandate" falls to the
	 * generic branch of onResponse.
	 */
	public static String currentAction;
	public LinearLayout createMandateLayout;
	public LinearLayout requestMandateLayout;
	public LinearLayout mandateHistoryLayout;
	public LinearLayout scanLayout;
	public ZXingScannerView scannerView;
	public FrameLayout qrFrameLayout;
	public RelativeLayout cameraNoteView;
	public ImageView closeQrImage;
	/**
	 * Result of the last successful parse; cleared before each scan and read by validateSignature
	 * for orgId and by both open-flow methods.
	 */
	public QrPaymentData qrPaymentData;
	public Button chooseFromGalleryButton;
	public TabLayout tabLayout;
	/**
	 * Filled with the device Android ID from AppPrefs and sent as the request's sessionToken.
	 */
	public String sessionToken;
	public ViewPager viewPager;
	public TabPagerAdapter pagerAdapter;

	public View rootView;

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		DBC.showTitle(getResources().getString(R.string.title_upi_mandate));
		rootView = inflater.inflate(R.layout.fragment_upi_mandate, container, false);
		AppCompatActivity activity = (AppCompatActivity) getActivity();
		// Assumes the host is an AppCompatActivity that has a support action bar; any other host
		// fails on the cast or the null bar.
		activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		createMandateLayout = rootView.findViewById(R.id.llCreateMandate);
		mandateHistoryLayout = rootView.findViewById(R.id.llMandateHistory);
		requestMandateLayout = rootView.findViewById(R.id.llRequestMandate);
		scanLayout = rootView.findViewById(R.id.llScan);
		AppPrefs.getInstance().getValue("FGH");
		sessionToken = AppPrefs.getInstance().getAndroidId();
		new ArrayList<>();
		tabLayout = rootView.findViewById(R.id.tabs);
		qrFrameLayout = rootView.findViewById(R.id.qrFrameLayout);
		cameraNoteView = rootView.findViewById(R.id.rlCameraNote);
		closeQrImage = rootView.findViewById(R.id.imgCloseQR);
		chooseFromGalleryButton = rootView.findViewById(R.id.btnChooseFromGallery);
		// Created once here but placed on screen only by startScanner; stopScanner takes it off
		// again.
		scannerView = new ZXingScannerView(getContext());
		viewPager = rootView.findViewById(R.id.container);
		pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
		// Both pages use the same fragment type, told apart by "Payer" or "Payee"; titles must be
		// added in the same order as fragments so tab i is labelled with titles[i].
		pagerAdapter.fragments.add(new MandateHistoryFragment2(this, "Payer"));
		pagerAdapter.titles.add("Created By Me");
		pagerAdapter.fragments.add(new MandateHistoryFragment2(this, "Payee"));
		pagerAdapter.titles.add("Created By Others");
		viewPager.setAdapter(pagerAdapter);
		// Builds the tabs from the adapter's titles, so the selection listener is added after the
		// tabs exist.
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
		createMandateLayout.setOnClickListener(new CreateMandateClickListener(this));
		mandateHistoryLayout.setOnClickListener(new MandateHistoryClickListener(this));
		requestMandateLayout.setOnClickListener(new RequestMandateClickListener(this));
		scanLayout.setOnClickListener(new ScanClickListener(this));
		closeQrImage.setOnClickListener(new CloseQrClickListener(this));
		chooseFromGalleryButton.setOnClickListener(new GalleryClickListener(this));
		getActivity();
		return rootView;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Runs only while the options menu is enabled; startScanner and handleResult switch it off
		// so the search item is hidden during a scan.
		inflater.inflate(R.menu.transaction_search, menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
		DBC dashboardActivity = ((DBC) getActivity());
		// The action bar's themed context makes the search view match the bar's styling.
		Context themedContext = dashboardActivity.getSupportActionBar().getThemedContext();
		View searchView = new SearchView(themedContext);
		EditText searchPlate = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
		searchPlate.setTextColor(getResources().getColor(R.color.Black));
		MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		MenuItemCompat.setActionView(searchItem, searchView);
	}

	@Override
	public void onResponse(String response) {
		// Null, empty or "Error"-prefixed replies show the server toast and return before any JSON
		// parsing.
		if (response == null || response.equals("") || response.startsWith("Error") || response.equals("")) {
			Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
			return;
		}
		if (currentAction.equalsIgnoreCase("executeMandate")) {
			try {
				JSONObject jsonResponse = new JSONObject(response);
				String responseCode = jsonResponse.optString("status");
				// Success means a status of "true", "00" or "SUCCESS"; a missing status reads as
				// "" and counts as failure. For example {"status":"05","msg":"Limit"} shows
				// "Limit".
				if (!responseCode.equals("true") && !responseCode.equals("00") && !responseCode.equals("SUCCESS")) {
					String msg = getString(R.string.unable_to_process);
					// Keeps the generic unable-to-process text when the reply has no msg key.
					if (jsonResponse.has("msg")) {
						msg = jsonResponse.optString("msg");
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
					builder.setMessage(msg);
					// Not cancelable, so the dialog can only be closed with OK, which always runs
					// its listener.
					builder.setCancelable(false);
					builder.setPositiveButton(getResources().getString(R.string.btn_ok), new DismissMandateFailureListener());
					AlertDialog alertDialog = builder.create();
					alertDialog.show();
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
					builder.setMessage(jsonResponse.optString("msg"));
					builder.setCancelable(false);
					builder.setPositiveButton(getResources().getString(R.string.btn_ok), new DismissMandateSuccessListener());

					AlertDialog alertDialog = builder.create();
					alertDialog.show();
				}
			} catch (JSONException jsonException) {
				// A reply that is not valid JSON gets a generic dialog whose OK goes through
				// ExecuteMandateBackListener.
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
				builder.setMessage(getString(R.string.unable_to_process));
				builder.setCancelable(false);
				builder.setPositiveButton(getResources().getString(R.string.btn_ok), new ExecuteMandateBackListener(this));

				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		} else if (currentAction.equals("validateQrSignature")) {
			try {
				JSONObject jsonResponse = new JSONObject(response);
				// A reply without a status key, or one that fails to parse, leaves the screen as
				// it is.
				if (jsonResponse.has("status")) {
					String responseCode = jsonResponse.optString("status");
					// This branch accepts only "00" or "true"; "SUCCESS" counts as a failed
					// signature here.
					if (responseCode.equals("00") || responseCode.equals("true")) {
						// The type comes from qrPaymentData set when the code was parsed; a type
						// that is neither collect nor mandate opens nothing.
						if (qrPaymentData.qrType.equalsIgnoreCase("collect"))
							openCollectFlow();
						else if (qrPaymentData.qrType.equalsIgnoreCase("mandate"))
							openMandateFlow();
						return;
					} else {
						// Any other status lets the user choose, in the sign-intent dialog,
						// between going on or going back.
						showSignatureDialog();
					}
				}
			} catch (JSONException e) {
			}
		} else {
			try {
				JSONObject jsonResponse = new JSONObject(response);
				String responseCode = jsonResponse.optString("status");
				// Same success rule as the executeMandate branch, with separate dismiss listeners.
				if (!responseCode.equals("true") && !responseCode.equals("00") && !responseCode.equals("SUCCESS")) {
					String msg = getString(R.string.unable_to_process);
					if (jsonResponse.has("msg")) {
						msg = jsonResponse.optString("msg");
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
					builder.setMessage(msg);
					builder.setCancelable(false);
					builder.setPositiveButton(getResources().getString(R.string.btn_ok), new DismissFailureListener());
					AlertDialog alertDialog = builder.create();
					alertDialog.show();
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
					builder.setMessage(jsonResponse.optString("msg"));
					builder.setCancelable(false);
					builder.setPositiveButton(getResources().getString(R.string.btn_ok), new DismissSuccessListener());

					AlertDialog alertDialog = builder.create();
					alertDialog.show();
				}
			} catch (JSONException jsonException) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
				builder.setMessage(getString(R.string.unable_to_process));
				builder.setCancelable(false);
				builder.setPositiveButton(getResources().getString(R.string.btn_ok), new GeneralBackListener(this));

				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		}
	}

	/**
	 * Uses the framework AlertDialog with a custom layout; ContinueListener is given the dialog so
	 * it can close it, while BackButtonListener gets only the fragment.
	 */
	public final void showSignatureDialog() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View accountsView = inflater.inflate(R.layout.dialog_signintent, null);
		android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getContext()).create();
		alertDialog.setView(accountsView);
		View btnContinue = accountsView.findViewById(R.id.btnContinue);
		btnContinue.setOnClickListener(new ContinueListener(this, alertDialog));
		View btnBack = accountsView.findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackButtonListener(this));
		alertDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	/**
	 * Needs qrPaymentData to be set, since orgId is read from it. Any exception while building the
	 * request means nothing is sent and nothing is shown.
	 */
	public final void validateSignature(String collectQRSignKey, String qrData) {
		try {
			// A null key becomes "" so the trim and replace calls below do not throw.
			if (collectQRSignKey == null) {
				collectQRSignKey = "";
			}
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("action", "GenerateQRSignature");
			jsonRequest.put("subAction", "ValidateQRSignature");
			jsonRequest.put("entityID", "centralbank");
			jsonRequest.put("sessionToken", sessionToken);
			JSONObject inputParam = new JSONObject();
			inputParam.put("entityID", "centralbank");
			// Trims, then removes newline characters; for example "abc\n" becomes "abc".
			inputParam.put("qrData", qrData.trim().replaceAll("\\n", ""));
			inputParam.put("signedKey", collectQRSignKey.trim().replaceAll("\\n", ""));
			inputParam.put("orgID", qrPaymentData.orgId);
			inputParam.put("mobileNo", AppPrefs.getInstance().getValue("FGH"));
			jsonRequest.put("inputParam", inputParam);
			// Set before the task starts so the reply is sent to the signature branch of
			// onResponse.
			currentAction = "validateQrSignature";
			new ServerRequestTask(getActivity(), this, jsonRequest, "Validate QR Signature...", true).execute();
		} catch (Exception e) {
		}
	}

	@Override
	public void handleResult(com.google.zxing.Result rawResult) {
		com.google.zxing.Result qrResult = rawResult;
		Log.d("NPCI", "" + qrResult);
		qrPaymentData = null;
		if (scanLayout.getVisibility() != View.GONE) {
			setHasOptionsMenu(false);
		}
		try {
			qrPaymentData = null;
			// Releases the camera and restores the tiles before parsing, so the screen is usable
			// again whatever the outcome.
			stopScanner();
			String strQr = qrResult.getText();
			// Assigns and tests in one step; an unparseable string leaves qrPaymentData null and
			// shows the parsing toast.
			if (strQr != null && (qrPaymentData = UpiQrParser.parseQr(getContext(), strQr.trim())) != null) {
				Log.d("NPCI", "1");
				if (qrPaymentData.qrType.equalsIgnoreCase("collect")) {
					// A missing or blank sign key is still sent, as "", and the server's status
					// decides the next step.
					if (qrPaymentData.signKey == null || qrPaymentData.signKey.equalsIgnoreCase("")) {
						validateSignature("", strQr.trim());
						return;
					} else {
						Log.d("NPCI", "3");
						validateSignature(qrPaymentData.signKey, strQr.trim());
					}
				} else if (qrPaymentData.qrType.equalsIgnoreCase("mandate")) {
					if (qrPaymentData.signKey == null || qrPaymentData.signKey.equalsIgnoreCase("")) {
						validateSignature("", strQr.trim());
						return;
					} else {
						Log.d("NPCI", "3");
						validateSignature(qrPaymentData.signKey, strQr.trim());
					}
				} else
					Toast.makeText(getContext(), getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
			} else
				Toast.makeText(getContext(), getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
		} catch (final Exception e) {
			// Any exception while parsing or routing ends in the same parsing toast.
			Toast.makeText(getContext(), getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The bundle keys "mandateHistory" and "flowIdentifier" must match what CreateMandateFragment
	 * reads; the new fragment replaces this one in fragmentHolderDashboard.
	 */
	public final void openMandateFlow() {
		final Bundle bundle = new Bundle();
		bundle.putParcelable("mandateHistory", qrPaymentData);
		bundle.putString("flowIdentifier", "qrCode");
		CreateMandateFragment createMandateFragment = new CreateMandateFragment();
		FragmentNavigator.replaceWithSlide(getFragmentManager(), createMandateFragment, R.id.fragmentHolderDashboard, bundle);
	}

	/**
	 * Puts the parsed data under "qrData", with a flowIdentifier of "qrData", for
	 * MandateDetailsFragment, and replaces this fragment in the same holder.
	 */
	public final void openCollectFlow() {
		final Bundle bundle = new Bundle();
		bundle.putParcelable("qrData", qrPaymentData);
		bundle.putString("flowIdentifier", "qrData");
		MandateDetailsFragment mandateDetailsFragment = new MandateDetailsFragment();
		FragmentNavigator.replaceWithSlide(getFragmentManager(), mandateDetailsFragment, R.id.fragmentHolderDashboard, bundle);
	}

	/**
	 * Static and takes the fragment so the dialog listeners can call it; opens this package's
	 * app-details settings page in a new task.
	 */
	public static void openAppSettings(ParentFragment fragment) {
		Uri uri = android.net.Uri.fromParts("package", fragment.getContext().getPackageName(), null);
		Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
		settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		fragment.startActivity(settingsIntent);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 12143 is the code used when the image picker is launched after the storage grant.
		if (requestCode == 12143) {
			if (resultCode == Activity.RESULT_OK) {
				qrPaymentData = null;
				// Stops the camera in case it was running, so the gallery result is the only
				// source being decoded.
				stopScanner();
				if (data != null) {
					Uri uri = data.getData();
					try {
						// Decodes the picked image into a bitmap; if it cannot be read, the
						// IOException ends the flow with no message.
						Bitmap mBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
						// The QR decoding runs off the main thread in QrImageScanTask, which shows
						// a progress dialog while it works.
						new QrImageScanTask(getActivity()).execute(mBitmap);
					} catch (IOException e) {
					}
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// A grant for this code opens the system picker for any image type, and the result returns
		// as code 12143.
		if (requestCode == 12233) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Intent i = new Intent();
				i.setType("image/*");
				i.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(i, 12143);
			} else {
				// The dialog needs an attached fragment for getContext and getString, so a
				// detached fragment stops here.
				if (!isAdded()) {
					return;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
				builder.setMessage(getString(R.string.msg_grant_storage_permission_for));
				builder.setCancelable(false);
				// Grant sends the user to app settings, where the permission can be enabled;
				// Cancel does nothing.
				builder.setPositiveButton(getString(R.string.btn_grant), new StorageSettingsListener(this));

				builder.setNegativeButton(getString(R.string.btn_cancel), new EmptyStorageListener());

				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		} else if (requestCode == 105) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				startScanner();
			} else {
				if (!isAdded()) {
					return;
				}
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
				builder.setMessage(getString(R.string.msg_grant_camera_storage_permission));
				builder.setCancelable(false);
				builder.setPositiveButton(getString(R.string.btn_grant), new CameraSettingsListener(this));
				builder.setNegativeButton(getString(R.string.btn_cancel), new EmptyCameraListener());
				android.app.AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		} else {
			// Other request codes are handed to the base class.
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Releases the camera whenever the fragment leaves the foreground; stopScanner also
		// unlocks the tiles even if no scan was running.
		if (scannerView != null) {
			stopScanner();
		}
	}

	/**
	 * Locks the tiles and tabs and hides the pager so only the camera overlay responds. The result
	 * handler is set before startCamera so the first decoded frame reaches handleResult.
	 */
	public final void startScanner() {
		createMandateLayout.setClickable(false);
		scanLayout.setClickable(false);
		requestMandateLayout.setClickable(false);
		mandateHistoryLayout.setClickable(false);
		viewPager.setVisibility(View.GONE);
		tabLayout.setClickable(false);
		Log.d("NPCI", "Scan View");
		try {
			setHasOptionsMenu(false);
			// The scanner view can have only one parent, so a second call without stopScanner
			// throws here and lands in the catch.
			qrFrameLayout.addView(scannerView);
			scannerView.setResultHandler(this);
			qrFrameLayout.setVisibility(View.VISIBLE);
			cameraNoteView.setVisibility(View.VISIBLE);
			scannerView.startCamera();
		} catch (final Exception e) {
			if (scanLayout.getVisibility() != View.GONE) {
				setHasOptionsMenu(false);
			}
		}
	}

	/**
	 * Undoes startScanner. Removing the frame's children detaches scannerView so it can be added
	 * again, and clearing the handler stops late frames from reaching handleResult.
	 */
	public final void stopScanner() {
		createMandateLayout.setClickable(true);
		scanLayout.setClickable(true);
		requestMandateLayout.setClickable(true);
		mandateHistoryLayout.setClickable(true);
		tabLayout.setClickable(true);
		viewPager.setVisibility(View.VISIBLE);
		qrFrameLayout.removeAllViews();
		qrFrameLayout.setVisibility(View.GONE);
		cameraNoteView.setVisibility(View.GONE);
		scannerView.setResultHandler(null);
		scannerView.removeAllViews();
		scannerView.stopCamera();
	}

	/**
	 * Inner class, so it reaches the fragment's qrPaymentData and validateSignature; the progress
	 * dialog is shown before the work starts and dismissed when it ends.
	 */
	public class QrImageScanTask extends AsyncTask<Bitmap, Void, com.google.zxing.Result> {
		private final ProgressDialog progressDialog;

		public QrImageScanTask(FragmentActivity activity) {
			progressDialog = new ProgressDialog(activity);
		}

		@Override
		protected com.google.zxing.Result doInBackground(Bitmap... bitmaps) {
			MultiFormatReader multiFormatReader = new MultiFormatReader();
			// One ARGB int per pixel; for example a 1000 by 800 image needs 800,000 ints, about
			// 3.2 MB.
			int[] intArray = new int[bitmaps[0].getWidth() * bitmaps[0].getHeight()];
			bitmaps[0].getPixels(intArray, 0, bitmaps[0].getWidth(), 0, 0, bitmaps[0].getWidth(), bitmaps[0].getHeight());
			// Converts the pixels to luminance, and the hybrid binarizer turns that into the
			// black-and-white matrix that the readers scan.
			RGBLuminanceSource source = new RGBLuminanceSource(bitmaps[0].getWidth(), bitmaps[0].getHeight(), intArray);
			BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

			try {
				// With no hints, decodeWithState tries every format the reader supports.
				multiFormatReader.setHints(null);
				return multiFormatReader.decodeWithState(binaryBitmap);
			} catch (NotFoundException e) {
			}
			// Null means no code was found; onPostExecute then only closes the progress dialog.
			return null;
		}

		@Override
		protected void onPostExecute(com.google.zxing.Result s) {
			super.onPostExecute(s);
			progressDialog.dismiss();
			// Follows the same parse and routing rules as handleResult, but a null decode result
			// shows no toast.
			if (s != null) {
				com.google.zxing.Result qrResult = s;
				String strQr = qrResult.getText();
				if (strQr != null && (qrPaymentData = UpiQrParser.parseQr(getContext(), strQr.trim())) != null) {
					Log.d("NPCI", "1");
					if (qrPaymentData.qrType.equalsIgnoreCase("collect")) {
						if (qrPaymentData.signKey == null || qrPaymentData.signKey.equalsIgnoreCase("")) {
							validateSignature("", strQr.trim());
							return;
						} else {
							Log.d("NPCI", "3");
							validateSignature(qrPaymentData.signKey, strQr.trim());
						}
					} else if (qrPaymentData.qrType.equalsIgnoreCase("mandate")) {
						if (qrPaymentData.signKey == null || qrPaymentData.signKey.equalsIgnoreCase("")) {
							validateSignature("", strQr.trim());
							return;
						} else {
							Log.d("NPCI", "3");
							validateSignature(qrPaymentData.signKey, strQr.trim());
						}
					} else
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getContext(), getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
							}
						});
				} else
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getContext(), getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
						}
					});
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Scanning QR Code, please wait...");
			progressDialog.show();
		}
	}
}
