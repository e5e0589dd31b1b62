/*
 * Shows a full-screen dialog that cannot be cancelled, telling the user there is no connection.
 * Callers create it through newInstance, which stores the RetryRequest to be called back. The
 * retry click is wired in the generated binding class. The RetryRequest lives only in a field, not
 * in the arguments Bundle, so an instance built through the empty constructor has no callback.
 */
package com.pelrolia.cboi.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.pelrolia.cboi.R;

public class NoConnectionDialogFragment extends DialogFragment {
    public RetryRequest retryRequest;

    public static NoConnectionDialogFragment newInstance(RetryRequest request) {
        NoConnectionDialogFragment fragment = new NoConnectionDialogFragment();
        fragment.retryRequest = request;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.EliteSdkAppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.elite_sdk_no_connection_fragment, container, false);
        ButterKnife.bind(this, view);
        // Back presses and outside taps cannot close the dialog; in the shown code only the retry
        // handler dismisses it.
        this.setCancelable(false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart because the dialog's window exists by then; this stretches it
        // to fill the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public interface RetryRequest{
        void onRetry();
    }
}
