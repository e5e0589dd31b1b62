/*
 * View binding holding two CustomTextView fields; getRoot returns title, so the binding's root is
 * that text view itself.
 */
package app.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomTextView;

public final class TextPairBinding2 implements ViewBinding {
    public final CustomTextView title;
    public final CustomTextView subtitle;

    public TextPairBinding2(CustomTextView customTextView, CustomTextView customTextView2) {
        this.title = customTextView;
        this.subtitle = customTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.title;
    }
}
