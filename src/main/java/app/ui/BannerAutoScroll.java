package app.ui;

import com.talletor.common.customviews.AutoScrollViewPager;

public final class BannerAutoScroll implements Runnable {
    public final AutoScrollTask host;

    public BannerAutoScroll(AutoScrollTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Post-increment shows the current lastPage, then advances it; with three pages the order
        // is 0, 1, 2, 0.
        host.pager.setCurrentItem(host.pager.lastPage++,true);
        // Wrap around to the first page after the last one, or stay on the last one without cycle
        if(host.pager.lastPage==host.pager.getAdapter().getCount()){
            host.pager.lastPage = host.pager.cycle ? 0 : host.pager.lastPage - 1;
        }
    }
}
