package app.ui;

import com.talletor.Utility.Utils;

public final class CheckboxCallback implements StringCallback {
    public final AddMoneyFragment fragment;

    @Override
    public void onCancel() {
        // Cancel hides the progress view and leaves the checkbox shown and checked.
        AddMoneyFragment addMoneyFragment = this.fragment;
        addMoneyFragment.holder.binding.progressView.setVisibility(8);
        addMoneyFragment.holder.binding.checkBox.setVisibility(0);
        addMoneyFragment.holder.binding.checkBox.setChecked(true);
    }

    @Override
    public void onSelect(String str) {
        AddMoneyFragment addMoneyFragment = this.fragment;
        // Selection unchecks the box and shows the returned text as a toast.
        addMoneyFragment.holder.binding.checkBox.setChecked(false);
        Utils.getToastMsg(addMoneyFragment.host.context, str, 0);
    }

    public CheckboxCallback(AddMoneyFragment addMoneyFragment) {
        this.fragment = addMoneyFragment;
    }
}
