/*
 * Action callback whose perform() opens the bottom sheet dialog of its OfferDetailFragment.
 */
package app.ui;

public final class RefreshCallback implements ActionCallback {

    public final OfferDetailFragment presenter;
    public RefreshCallback(OfferDetailFragment offerDetailFragment) {
        this.presenter = offerDetailFragment;
    }

    @Override
    public final void perform() {
        int numb =  OfferDetailFragment.NO_STORE_INDEX;
        presenter.showBottomSheetDialog();
     }

}
