/*
 * Scrolls a hotel detail page to the section for the selected tab, using the fragment's static
 * scrollToView helper on its scroll container.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener3 implements TabLayout.OnTabSelectedListener {
  public final HotelDetailFragment owner;

  public TabSelectionListener3(HotelDetailFragment hotelDetailFragment) {
    this.owner = hotelDetailFragment;
  }

  /**
   * Reselecting a tab does not scroll again.
   */
  @Override
  public final void onTabReselected(TabLayout.Tab tab) {
  }

  /**
   * Leaving a tab needs no action; only the newly selected one matters.
   */
  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public final void onTabSelected(TabLayout.Tab tab) {
    // Positions 0 to 3 map to the first through fourth sections, so tab 2 scrolls to
    // thirdTabSection; any other position does nothing.
    int position = tab.getPosition();
    HotelDetailFragment hotelDetailFragment = this.owner;
    if (position != 0) {
      if (position != 1) {
        if (position != 2) {
          if (position == 3) {
            HotelDetailFragment.scrollToView(hotelDetailFragment.binding.scrollContainer, hotelDetailFragment.binding.fourthTabSection);
          }
        } else {
          HotelDetailFragment.scrollToView(hotelDetailFragment.binding.scrollContainer, hotelDetailFragment.binding.thirdTabSection);
        }
      } else {
        HotelDetailFragment.scrollToView(hotelDetailFragment.binding.scrollContainer, hotelDetailFragment.binding.secondTabSection);
      }
    } else {
      HotelDetailFragment.scrollToView(hotelDetailFragment.binding.scrollContainer, hotelDetailFragment.binding.firstTabSection);
    }
  }
}
