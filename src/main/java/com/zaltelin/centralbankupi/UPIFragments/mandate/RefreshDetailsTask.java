/*
 * Runnable that calls executeMandate on the MandateDetailsFragment reached through the listener
 * chain. It takes the nine mandate fields from parsed QR data when flowIdentifier is "qrData", and
 * from the stored mandate otherwise.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

class RefreshDetailsTask implements Runnable {
    public final RefreshClickListener holder;

    public RefreshDetailsTask(RefreshClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        MandateDetailsFragment mandateDetailsFragment = holder.holder.fragment;
        // flowIdentifier is compared ignoring case and must be non-null.
        if (mandateDetailsFragment.flowIdentifier.equalsIgnoreCase("qrData")) {
            // Only the QR path sets initiationModeCode and purposeCode, with an empty QR value
            // falling back to "13" or "00"; the other path leaves both codes as they were.
            mandateDetailsFragment.initiationModeCode = mandateDetailsFragment.qrData.initiationMode.isEmpty() ? "13" : mandateDetailsFragment.qrData.initiationMode;
            mandateDetailsFragment.purposeCode = mandateDetailsFragment.qrData.purpose.isEmpty() ? "00" : mandateDetailsFragment.qrData.purpose;

            // executeMandate receives qrData.purpose itself, not purposeCode, so an empty purpose
            // reaches it unchanged.
            mandateDetailsFragment.executeMandate(mandateDetailsFragment.qrData.purpose, mandateDetailsFragment.qrData.amount,
                    mandateDetailsFragment.qrData.payeeVpa, mandateDetailsFragment.qrData.payeeName, mandateDetailsFragment.qrData.remarks,
                    mandateDetailsFragment.qrData.validityStart, mandateDetailsFragment.qrData.validityEnd, mandateDetailsFragment.qrData.recurrence,
                    mandateDetailsFragment.qrData.amountRule);
        } else {
            // The same nine arguments, in the same order, are read from fragment.mandate instead.
            mandateDetailsFragment.executeMandate(mandateDetailsFragment.mandate.purpose, mandateDetailsFragment.mandate.amount,
                    mandateDetailsFragment.mandate.payeeVpa, mandateDetailsFragment.mandate.payeeName, mandateDetailsFragment.mandate.remarks,
                    mandateDetailsFragment.mandate.validityStart, mandateDetailsFragment.mandate.validityEnd, mandateDetailsFragment.mandate.recurrence,
                    mandateDetailsFragment.mandate.amountRule);
        }
    }
}
