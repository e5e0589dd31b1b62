/*
 * View binding for an error layout whose LinearLayout root holds an image, a message text and a
 * row with retry and cancel buttons. bind looks up each required child by id and builds the
 * binding, or throws if one is absent. Besides the canonical fields, the constructor points many
 * alias fields at the same views and the root, so each screen can use the name it expects. Aliases
 * hold the same view objects, so a change made through one name shows through every other.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class EliteErrorBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final CustomButton btnCancel;

	@NonNull
	public final CustomButton btnRetry;

	@NonNull
	public final CustomImageView ivErrorPic;

	@NonNull
	public final LinearLayout llBtnLayout;

	@NonNull
	public final LinearLayout orderFailedErrorContainer;

	@NonNull
	public final CustomTextView tvErrorMsg;

	/** The names the screens use for the same views. */
	@NonNull
	public final LinearLayout container, emptyLayout, emptyStateLayout, errorLayout, errorGroup, layoutEmpty, rootLayout, root;
	/** The names the merchandise list callbacks use for the same container. */
	@NonNull
	public final LinearLayout messageLayout, noDataView, stateView, progressView, emptyView, errorContainer;
	@NonNull
	public final CustomTextView errorMessage, message, messageText, tvEmptyMessage, txtEmptyMessage;
	@NonNull
	public final CustomButton retryButton, actionButton, primaryAction, searchButton;
	@NonNull
	public final CustomButton cancelButton, backButton, btnBack, secondaryAction, closeButton;
	@NonNull
	public final LinearLayout buttonLayout, retryLayout, layoutRetry, errorView;
	@NonNull
	public final CustomImageView emptyImage, errorImage, image, imageView;


	public EliteErrorBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnCancel,
	                          @NonNull CustomButton btnRetry, @NonNull CustomImageView ivErrorPic,
	                          @NonNull LinearLayout llBtnLayout, @NonNull LinearLayout orderFailedErrorContainer,
	                          @NonNull CustomTextView tvErrorMsg) {
		this.rootView = rootView;
		this.btnCancel = btnCancel;
		this.btnRetry = btnRetry;
		this.ivErrorPic = ivErrorPic;
		this.llBtnLayout = llBtnLayout;
		this.orderFailedErrorContainer = orderFailedErrorContainer;
		this.tvErrorMsg = tvErrorMsg;
		// All root-container aliases refer to the orderFailedErrorContainer argument; bind passes
		// the same object as rootView, so rootView and these aliases are one view.
		this.container = this.emptyLayout = this.emptyStateLayout = this.errorLayout = this.errorGroup = this.layoutEmpty = this.rootLayout = this.root = orderFailedErrorContainer;
		this.errorMessage = this.message = this.messageText = this.tvEmptyMessage = this.txtEmptyMessage = tvErrorMsg;
		this.retryButton = this.actionButton = this.primaryAction = this.searchButton = btnRetry;
		this.cancelButton = this.backButton = this.btnBack = this.secondaryAction = this.closeButton = btnCancel;
		// The button-row aliases, including errorView, refer to the row holding both buttons, not
		// to the root.
		this.buttonLayout = this.retryLayout = this.layoutRetry = this.errorView = llBtnLayout;
		this.messageLayout = this.noDataView = this.stateView = this.progressView = this.emptyView = this.errorContainer = orderFailedErrorContainer;
		this.emptyImage = this.errorImage = this.image = this.imageView = ivErrorPic;
    }

	@NonNull
	@Override
	public View getRoot() {
		return rootView;
	}

	/** Shows or hides the whole error layout (callers treat the include as one view). */
	public void setVisibility(int visibility) {
		rootView.setVisibility(visibility);
	}

	@NonNull
	public static EliteErrorBinding bind(@NonNull View rootView) {

		int id;
		// Each lookup stores its id before searching, so a null result breaks out of this labelled
		// block with id still naming the view that was not found, which the message below reports.
		missingId:
		{
			id = R.id.btnCancel;
			CustomButton btnCancel = ViewBindings.findChildViewById(rootView, id);
			if (btnCancel == null) {
				break missingId;
			}

			id = R.id.btnRetry;
			CustomButton btnRetry = ViewBindings.findChildViewById(rootView, id);
			if (btnRetry == null) {
				break missingId;
			}

			id = R.id.ivErrorPic;
			CustomImageView ivErrorPic = ViewBindings.findChildViewById(rootView, id);
			if (ivErrorPic == null) {
				break missingId;
			}

			id = R.id.llBtnLayout;
			LinearLayout llBtnLayout = ViewBindings.findChildViewById(rootView, id);
			if (llBtnLayout == null) {
				break missingId;
			}

			// The container is the root view itself, cast rather than looked up; the cast throws
			// ClassCastException if the root is not a LinearLayout.
			LinearLayout orderFailedErrorContainer = (LinearLayout) rootView;

			id = R.id.tvErrorMsg;
			CustomTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
			if (tvErrorMsg == null) {
				break missingId;
			}

			// The root is passed twice, once as rootView and once as the container.
			return new EliteErrorBinding((LinearLayout) rootView, btnCancel, btnRetry, ivErrorPic,
					llBtnLayout, orderFailedErrorContainer, tvErrorMsg);
		}
		// Reached only after a lookup returned null; the recorded id is turned into its full
		// resource name for the NullPointerException message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
