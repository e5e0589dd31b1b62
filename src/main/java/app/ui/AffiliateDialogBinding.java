package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.frg_elite_sdk_affiliate_bottomsheet_dialog.
 * Several fields name the same view: the names its callers use for it.
 */
public final class AffiliateDialogBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CustomButton btnProceed;

    @NonNull
    public final AppCompatCheckBox checkTermsCond;

    @NonNull
    public final CustomEditText edtFourDigit;

    @NonNull
    public final CustomEditText edtMobile;

    @NonNull
    public final CustomEditText edtSixDigit;

    @NonNull
    public final CustomEditText edtSixDigitEnc;

    @NonNull
    public final CustomImageView ivClose;

    @NonNull
    public final ShimmerFrameLayout shimmerLayoutDisclaimer;

    @NonNull
    public final CustomTextView tvContent;

    /** The masked mirror of the first six digits, as the card watcher names it. */
    public final CustomEditText cardNumberPreview;

    /** The field after the first six digits. */
    public final CustomEditText nextInput;

    /** The first six digits as typed. */
    public final CustomEditText cardNumberInput;

    @NonNull
    public final CardView root;

    public AffiliateDialogBinding(@NonNull CardView rootView, @NonNull CustomButton btnProceed, @NonNull AppCompatCheckBox checkTermsCond, @NonNull CustomEditText edtFourDigit, @NonNull CustomEditText edtMobile, @NonNull CustomEditText edtSixDigit, @NonNull CustomEditText edtSixDigitEnc, @NonNull CustomImageView ivClose, @NonNull ShimmerFrameLayout shimmerLayoutDisclaimer, @NonNull CustomTextView tvContent) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.checkTermsCond = checkTermsCond;
        this.edtFourDigit = edtFourDigit;
        this.edtMobile = edtMobile;
        this.edtSixDigit = edtSixDigit;
        this.edtSixDigitEnc = edtSixDigitEnc;
        this.ivClose = ivClose;
        this.shimmerLayoutDisclaimer = shimmerLayoutDisclaimer;
        this.tvContent = tvContent;
        this.cardNumberPreview = edtSixDigitEnc;
        this.nextInput = edtFourDigit;
        this.cardNumberInput = edtSixDigit;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
