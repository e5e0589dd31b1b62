/*
 * Shows FAQ entries fetched from the static content API in a RecyclerView. The request is made in
 * onCreateView right after binding. A non-empty response sets the host's toolbar title, shows the
 * back arrow and attaches an FAQAdapter. An empty response or a failure pops one fragment from the
 * host instead, so the screen is never left blank. The host is assumed to be EliteHomeActivity.
 */
package com.pelrolia.cboi.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.adapter.FAQAdapter;
import com.pelrolia.cboi.common.apimanager.StaticContentApiManager;
import com.pelrolia.cboi.common.model.StaticContentResponseModel;

import java.util.List;

public class FAQFragment extends BaseFragment
{

    @BindView(R2.id.rv_faq)
    public RecyclerView rvFAQ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        ButterKnife.bind(this, view);
        // Without an activity no request is made, and the fragment shows an empty list with
        // nothing popped.
        if (getActivity() != null) {
            StaticContentApiManager staticContentApiManager = new StaticContentApiManager();
            staticContentApiManager.requestContent(getActivity(), getString(R.string.elite_sdk_static_content_short_name), "", getString(R.string.elite_sdk_static_content_faq),
                    true, new StaticContentApiManager.StaticContentListener() {
                        @Override
                        public void onResponse(List<StaticContentResponseModel> responseModel) {
                            // For example, a response with three entries fills the list, while a
                            // response with zero entries leaves through popFragments(1), just as
                            // onFailure does.
                            if (responseModel.size() > 0) {
                                // The activity is checked again inside the callback, since only a
                                // non-null activity can be cast and updated. The adapter is
                                // attached even when the check fails.
                                if (getActivity() != null) {
                                    ((EliteHomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.elite_sdk_text_faqs));
                                    ((EliteHomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                                }
                                FAQAdapter faqAdapter = new FAQAdapter(getActivity(), responseModel);
                                rvFAQ.setAdapter(faqAdapter);
                            } else if (getActivity() != null) {
                                ((EliteHomeActivity) getActivity()).popFragments(1);
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            if (getActivity() != null) {
                                ((EliteHomeActivity) getActivity()).popFragments(1);
                            }
                        }
                    });
        }
        return view;
    }

    /**
     * Nothing is done here; the toolbar title and back arrow are set only when FAQ content
     * arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
