/*
 * Shows a full-screen dialog with a web page loaded from a URL, a block of HTML, or both, under an
 * optional toolbar title. showWebDialog stores the three strings in the arguments and in the
 * static fields, then shows the dialog. onCreate copies the strings into instance fields.
 * onCreateView inflates, binds and sets the title, onViewCreated loads each WebView or hides it,
 * and onStart sizes the window. Only the URL view drives the progress bar.
 */
package com.pelrolia.cboi.common.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class WebDialogFragment extends DialogFragment {


    /**
     * Filled by ButterKnife.bind in onCreateView and null before it. mWebView shows the URL and
     * webViewContent shows the HTML.
     */
    @BindView(R2.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R2.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;

    @BindView(R2.id.webview)
    public WebView mWebView;
    @BindView(R2.id.progressbar)
    public ProgressBar progressbar;

    @BindView(R2.id.webViewContent)
    public WebView webViewContent;
   /**
    * These are static and hold whatever the last showWebDialog call stored; each instance reads
    * its own values from its arguments.
    */
   public static String url;
   public static String title;
    public static String htmlContent;

    /**
     * Per-instance values set once in onCreate, from the arguments when present and otherwise from
     * the static fields.
     */
    private String mUrl;
    private String mTitle;
    private String mHtmlContent;

    /**
     * Any of the three strings may be null or empty, and each empty one hides its view. For
     * example, passing only HTML gives a dialog with no toolbar and a hidden URL view.
     */
    public static WebDialogFragment showWebDialog(FragmentManager fm, String webUrl, String mhtmlContent, String titleNew) {

        WebDialogFragment listDialog = new WebDialogFragment();
        url=webUrl;
        title=titleNew;
        htmlContent=mhtmlContent;
        Bundle args = new Bundle();
        args.putString("url", webUrl);
        args.putString("title", titleNew);
        args.putString("htmlContent", mhtmlContent);
        listDialog.setArguments(args);
        // Skips show when the manager is destroyed; the caller still receives the instance, which
        // is then never shown.
        if (!fm.isDestroyed()) {
            listDialog.show(fm, "Constraints");
        }

        return listDialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.elite_sdk_web_view_fragment, container, false);
        ButterKnife.bind(this, view);

        if (TextUtils.isEmpty(mTitle)){
            mToolbar.setVisibility(View.GONE);
        }else{
            tvToolbarTitle.setText(mTitle);
        }

        //progress bar setup
        progressbar.setMax(100);
        // Progress starts at 1 of 100 until the first onProgressChanged call replaces it.
        progressbar.setProgress(1);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // A non-empty URL enables JavaScript and DOM storage and clears the WebView cache,
        // including disk files, before loading.
        if (!TextUtils.isEmpty(mUrl)){
            mWebView.setVisibility(View.VISIBLE);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.clearCache(true);
            //loading content on webView
            mWebView.setWebChromeClient(new WebChromeClient(){

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    progressbar.setProgress(newProgress);
                    // The bar hides only when progress reaches exactly 100; a load that stops at,
                    // say, 85 leaves it showing.
                    if (newProgress == 100){
                        progressbar.setVisibility(View.GONE);
                    }
                }
            });
            mWebView.loadUrl(mUrl);
        }else {
            mWebView.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(mHtmlContent)){
            // The HTML view reports no progress to the bar, so the bar is hidden at once. When a
            // URL is also given, this hides the same bar that the URL branch keeps updating.
            progressbar.setVisibility(View.GONE);
            webViewContent.setVisibility(View.VISIBLE);
            webViewContent.setVisibility(View.VISIBLE);
            webViewContent.getSettings().setJavaScriptEnabled(true);
            webViewContent.clearCache(true);
            webViewContent.setWebChromeClient(new WebChromeClient());
            // With a null base URL, relative links and resources in the HTML resolve against
            // about:blank.
            webViewContent.loadDataWithBaseURL(null, mHtmlContent, "text/html", "UTF-8", null);
        }else{
            webViewContent.setVisibility(View.GONE);
        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }




    @OnClick({R2.id.ivBack})
    public void onClickBackButton() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take priority because the framework keeps them when it recreates the fragment.
        // The statics are used only for an instance created without arguments.
        Bundle args = getArguments();
        if (args != null) {
            mUrl = args.getString("url");
            mTitle = args.getString("title");
            mHtmlContent = args.getString("htmlContent");
        } else {
            mUrl = url;
            mTitle = title;
            mHtmlContent = htmlContent;
        }
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EliteSdkAppTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        // getDialog is null when the fragment runs embedded rather than as a dialog. Otherwise the
        // window is stretched to fill the screen in both directions.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

}
