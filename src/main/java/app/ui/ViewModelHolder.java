/*
 * Holds one OtpBottomSheetFragment reference in a final field named viewModel.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public final class ViewModelHolder {

    public final @NotNull OtpBottomSheetFragment viewModel;

    public ViewModelHolder(@NotNull OtpBottomSheetFragment viewModel) {
        this.viewModel = viewModel;
    }
}
