/*
 * Binds the login screen layout to its ViewDataBinding without any data expressions. A static
 * table gives each view id a slot in a 47-entry array, mapBindings fills that array from the view
 * tree, and the constructor checks each slot's type before marking the binding dirty. The dirty
 * flag is the only state: invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports it, each under the binding's own lock. No variables or observable
 * fields are handled, so a rebind changes no view.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.AutoScrollViewPager;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is left to the
     * root, so the ids take slots 1 to 46. For example, R.id.tv_version is put at 33, so
     * mapBindings places that view at bindings[33].
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_logo, 1);
        sViewsWithIds.put(R.id.nameTV, 2);
        sViewsWithIds.put(R.id.loginCV, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.conparent, 5);
        sViewsWithIds.put(R.id.conmpin, 6);
        sViewsWithIds.put(R.id.mpinTV, 7);
        sViewsWithIds.put(R.id.mpinET, 8);
        sViewsWithIds.put(R.id.forgotPasswordTV, 9);
        sViewsWithIds.put(R.id.username, 10);
        sViewsWithIds.put(R.id.usernameTV, 11);
        sViewsWithIds.put(R.id.usernameET, 12);
        sViewsWithIds.put(R.id.mpinTV1, 13);
        sViewsWithIds.put(R.id.mpinET1, 14);
        sViewsWithIds.put(R.id.forgotPasswordTV1, 15);
        sViewsWithIds.put(R.id.btnProceed, 16);
        sViewsWithIds.put(R.id.cl_fingerprint, 17);
        sViewsWithIds.put(R.id.guideline1, 18);
        sViewsWithIds.put(R.id.guideline3, 19);
        sViewsWithIds.put(R.id.orTV, 20);
        sViewsWithIds.put(R.id.fingerPrintTV, 21);
        sViewsWithIds.put(R.id.view, 22);
        sViewsWithIds.put(R.id.faceUnlockTV, 23);
        sViewsWithIds.put(R.id.tv_login, 24);
        sViewsWithIds.put(R.id.im_MobileIcon, 25);
        sViewsWithIds.put(R.id.tv_reg_maha_mobile, 26);
        sViewsWithIds.put(R.id.tv_cyber, 27);
        sViewsWithIds.put(R.id.tv_digiSathi, 28);
        sViewsWithIds.put(R.id.cv_banner, 29);
        sViewsWithIds.put(R.id.login_view_pager, 30);
        sViewsWithIds.put(R.id.worm_dots_indicator, 31);
        sViewsWithIds.put(R.id.chatBot, 32);
        sViewsWithIds.put(R.id.tv_version, 33);
        sViewsWithIds.put(R.id.footer_card_container, 34);
        sViewsWithIds.put(R.id.card_login, 35);
        sViewsWithIds.put(R.id.botNavCL, 36);
        sViewsWithIds.put(R.id.languageIM, 37);
        sViewsWithIds.put(R.id.tv_bottom_language, 38);
        sViewsWithIds.put(R.id.locateusIM, 39);
        sViewsWithIds.put(R.id.tv_bottom_locateus, 40);
        sViewsWithIds.put(R.id.contactusIM, 41);
        sViewsWithIds.put(R.id.tv_bottom_contactus, 42);
        sViewsWithIds.put(R.id.chatbotIM, 43);
        sViewsWithIds.put(R.id.tv_bottom_chatbot, 44);
        sViewsWithIds.put(R.id.moreIM, 45);
        sViewsWithIds.put(R.id.tv_bottom_more, 46);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 1.
     * Any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and returns 47 slots, one per index in sViewsWithIds
     * plus the root. It has no included layouts (null), and it runs before the private constructor
     * reads the array.
     */
    public FragmentLoginBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, null, sViewsWithIds));
    }

    /**
     * The array must come from the same index table, since each cast below reads a fixed slot.
     */
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Type checks on the mapped views; none of them is kept in a field
        ConstraintLayout bottomNavLayout = (ConstraintLayout) bindings[36];
        // If a slot holds a view of another class, the cast throws ClassCastException here. A
        // layout edit that changes a view's class therefore fails when the binding is built.
        Button proceedButton = (Button) bindings[16];
        CardView loginCard = (CardView) bindings[35];
        ImageView chatBotImage = (ImageView) bindings[32];
        ImageView bottomChatbotImage = (ImageView) bindings[43];
        ConstraintLayout fingerprintLayout = (ConstraintLayout) bindings[17];
        ConstraintLayout mpinLayout = (ConstraintLayout) bindings[6];
        ConstraintLayout parentLayout = (ConstraintLayout) bindings[5];
        ImageView contactUsImage = (ImageView) bindings[41];
        CardView bannerCard = (CardView) bindings[29];
        ImageView faceUnlockImage = (ImageView) bindings[23];
        ImageView fingerPrintImage = (ImageView) bindings[21];
        ConstraintLayout footerCardContainer = (ConstraintLayout) bindings[34];
        TextView forgotPasswordText = (TextView) bindings[9];
        TextView forgotPasswordText1 = (TextView) bindings[15];
        Guideline guideline1 = (Guideline) bindings[18];
        Guideline guideline3 = (Guideline) bindings[19];
        ImageView mobileIcon = (ImageView) bindings[25];
        ImageView languageImage = (ImageView) bindings[37];
        ImageView logoImage = (ImageView) bindings[1];
        ImageView locateUsImage = (ImageView) bindings[39];
        CardView loginCardView = (CardView) bindings[3];
        AutoScrollViewPager loginViewPager = (AutoScrollViewPager) bindings[30];
        ImageView moreImage = (ImageView) bindings[45];
        EditText mpinEditText = (EditText) bindings[8];
        EditText mpinEditText1 = (EditText) bindings[14];
        TextView mpinText = (TextView) bindings[7];
        TextView mpinText1 = (TextView) bindings[13];
        TextView nameText = (TextView) bindings[2];
        TextView orText = (TextView) bindings[20];
        TabLayout tabLayout = (TabLayout) bindings[4];
        TextView bottomChatbotText = (TextView) bindings[44];
        TextView bottomContactUsText = (TextView) bindings[42];
        TextView bottomLanguageText = (TextView) bindings[38];
        TextView bottomLocateUsText = (TextView) bindings[40];
        TextView bottomMoreText = (TextView) bindings[46];
        TextView cyberText = (TextView) bindings[27];
        TextView digiSathiText = (TextView) bindings[28];
        TextView loginText = (TextView) bindings[24];
        TextView regMobileText = (TextView) bindings[26];
        TextView versionText = (TextView) bindings[33];
        ConstraintLayout usernameLayout = (ConstraintLayout) bindings[10];
        EditText usernameEditText = (EditText) bindings[12];
        TextView usernameText = (TextView) bindings[11];
        View dividerView = (View) bindings[22];
        WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) bindings[31];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just above, after mapBindings has read it. setRootTag then
        // ties this binding to the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings first runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no bound expressions, executing only clears the flag. The lock pairs with the ones
        // in invalidateAll and hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until executeBindings has cleared the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses. requestRebind runs after the lock is released
            // and schedules executeBindings rather than running it inline.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so setting a variable never marks the
        // binding dirty.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored and nothing is
        // marked dirty.
        return false;
    }

}
