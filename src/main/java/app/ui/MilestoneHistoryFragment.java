/*
 * Shows the milestone history list, with a shimmer placeholder while loading and an error view
 * that has retry and cancel buttons. onCreateView builds the binding only after confirming that
 * the three required child views exist, and it registers the fragment as the click listener on
 * both buttons. onResume starts a fetch when the milestones list is empty. fetchHistory shows the
 * shimmer and sends a GET request whose result goes to a CartLoadCallback holding this fragment.
 * showEmptyState swaps the shimmer for the error view.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class MilestoneHistoryFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Set in onCreateView. fetchHistory, onClick and showEmptyState all dereference it, so none of
     * them may run before the view is created.
     */
    public MilestoneHistoryBinding binding;
    public List milestones = new ArrayList();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elite_sdk_fragment_milestone_history, container , false);
        // id records which lookup is running, so the exception below names the missing view.
        int id = R.id.llEmptyView;
        View emptyView = ViewBindings.findChildViewById(view , id);
        if (emptyView != null) {
            // The empty view is bound as an error layout, and its buttons are wired just below.
            EliteErrorBinding errorBinding = EliteErrorBinding.bind(emptyView);
            id = R.id.rvMilestoneHistory;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view , id);
            if (recycler != null) {
                id = R.id.shimmerMilestoneHistory;
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view , id);
                if (shimmer != null) {
                    binding = new MilestoneHistoryBinding((LinearLayout) view , errorBinding , recycler , shimmer);
                    errorBinding.retryButton.setOnClickListener(this);
                    binding.errorLayout.cancelButton.setOnClickListener(this);
                    return binding.root;
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty list skips the request when the fragment resumes.
        if (milestones.isEmpty()) {
            fetchHistory();
        }
        if (getActivity() != null){
            // The title is set only when the host is EliteHomeActivity; other hosts keep their own
            // title.
            if (getActivity() instanceof EliteHomeActivity){
                ((EliteHomeActivity) getActivity()).setTitleText(getActivity().getResources().getString(R.string.elite_sdk_goals_history));
            }
        }
    }

    public final void fetchHistory() {
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();
        // The request targets the mileage API base URL with the path CartHistory and module ID
        // headers. CartModelType supplies the response type the client parses into.
        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(AppConfig.mileageApiUrl);
        request.setUrl("CartHistory");
        request.setHeaders(ModuleIdParams.getModuleIdParamsF());
        request.setResponseType(new CartModelType());
        ApiClient.getInstance().get(request, new CartLoadCallback(this) , false);
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by view ID. Cancel leaves the screen by popping the back
        // stack, while retry hides the error view and fetches again.
        if (v.getId() == binding.errorLayout.cancelButton.getId()) {
            if (getActivity() != null) {
                getParentFragmentManager().popBackStack();
            }
        }else if (v.getId() == binding.errorLayout.retryButton.getId()){
            binding.errorLayout.container.setVisibility(View.GONE);
            fetchHistory();
        }

    }

    /**
     * The null check makes a call arriving after the fragment has detached return without touching
     * the views.
     */
    public static void showEmptyState(MilestoneHistoryFragment fragment) {
        if (fragment.getActivity() == null) return;
        fragment.binding.errorLayout.errorImage.setImageDrawable(AppCompatResources.getDrawable(fragment.getActivity(), R.drawable.ic_elite_sdk_no_product_found));
        fragment.binding.errorLayout.errorMessage.setText(fragment.getActivity().getResources().getString(R.string.elite_sdk_goal_failure_txt));
        // Stopping the shimmer before hiding it ends the animation itself, not just its
        // visibility.
        fragment.binding.shimmerLayout.stopShimmer();
        fragment.binding.shimmerLayout.setVisibility(View.GONE);
        fragment.binding.errorLayout.container.setVisibility(View.VISIBLE);
    }
}
