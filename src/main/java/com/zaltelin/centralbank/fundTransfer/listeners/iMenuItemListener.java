package com.zaltelin.centralbank.fundTransfer.listeners;

/**
 * Told which menu tile was tapped: by its title (the dashboard's tile adapters) or by its position
 * in the list (the payment and service tile adapters).
 */
public interface iMenuItemListener{
    void onMenuItemClick(String title);

    void onMenuItemClicked(int position);

    /** A tile of one of the dashboard's groups, by the group's number and the tile's position. */
    void itemclicked(int group, int position);

    void clicked(int position);
}
