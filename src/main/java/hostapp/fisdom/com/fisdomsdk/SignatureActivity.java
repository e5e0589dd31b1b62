/*
 * Shows a surface for drawing a signature and, when the user taps Done, hands the drawn bitmap to
 * a background task that writes it to a PNG file. The activity result starts as cancelled. Only a
 * successful write sets RESULT_OK, with the file's absolute path in the "current_file_path" extra.
 * The "electronic" extra picks the file name. The fields are shared between the UI thread and the
 * task: sign and mElectronic are set before execute, and currentFilePath is written in the
 * background and read in onPostExecute.
 */
package hostapp.fisdom.com.fisdomsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Lets the user draw a signature, saves it as a PNG file and returns its path
 * to the calling Activity.
 */

public class SignatureActivity extends AppCompatActivity {

    public CaptureSignature signView;

    public Button done, cancel;
    public TextView mSignTip;
    public Bitmap sign;
    public SaveSign mSaveImage;
    public Activity activity;

    /**
     * Defaults to false when the intent carries no extras or no "electronic" key.
     */
    public boolean mElectronic = false;

    /**
     * Set by SaveSign only after the file object is created; it stays null if creation fails.
     */
    public String currentFilePath = null;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.signatureview);

        if (getIntent().getExtras() != null) {
            mElectronic = getIntent().getExtras().getBoolean("electronic");
        }

        activity = this;
        signView = findViewById(R.id.capturesign);
        done = findViewById(R.id.done);
        cancel = findViewById(R.id.cancel);
        mSignTip = findViewById(R.id.signtip);

        // Default result, so pressing back or finishing before a successful save reports
        // cancellation.
        setResult(RESULT_CANCELED);

        signView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (mSignTip != null && mSignTip.getVisibility() == View.VISIBLE) {
                    mSignTip.setVisibility(View.GONE);
                }

                // Returning false leaves the touch unconsumed, so the signature view still
                // receives the event after the hint is hidden.
                return false;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Clearing the flag makes Done ignore taps until the view sets it again, and the
                // result goes back to cancelled.
                signView.drawn = false;
                signView.clearCanvas();
                setResult(RESULT_CANCELED);

            }
        });

        done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Done does nothing until something has been drawn. Hiding both buttons stops a
                // second tap from starting another save, since the activity finishes when the task
                // ends.
                if (signView.drawn) {
                    done.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    signView.setBackgroundColor(Color.TRANSPARENT);

                    sign = signView.getBitmap();
                    mSaveImage = new SaveSign();
                    mSaveImage.execute();
                    signView.drawn = false;
                }

            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public class SaveSign extends AsyncTask<String, Integer, Integer> {

        @Override
        public Integer doInBackground(String... args) {
            // Compress the signature to PNG and write it to a file.
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The whole PNG is built in memory first and then copied to the file in one write.
                sign.compress(Bitmap.CompressFormat.PNG, 80, bytes);

                String fileName = "sign.png";
                // Electronic mode saves as otm-sign.png and normal mode as sign.png, each passed
                // to AppConstants.createFile with a ".png" suffix.
                if (mElectronic) {
                    fileName = "otm-sign.png";
                }
                File signFileObj = null;
                try {
                    signFileObj = AppConstants.createFile(activity, fileName, ".png");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (signFileObj != null) {
                    currentFilePath = signFileObj.getAbsolutePath();
                }
                FileOutputStream fout = new FileOutputStream(signFileObj);
                try {
                    bytes.writeTo(fout);
                } finally {
                    fout.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
            return 0;
        }

        @Override
        @SuppressLint("WrongThread")
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The null check comes before unboxing. A result of -1, or any other non-zero value,
            // ends the activity cancelled without a path.
            if (result == null || result != 0) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("current_file_path", currentFilePath);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
