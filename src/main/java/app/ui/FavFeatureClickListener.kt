package app.ui

import android.view.View
import com.zaltelin.centralbank.hamburgernavigation.adapters.favFeatureListAdapter
import com.zaltelin.centralbank.utils.Constants

/**
 * Click on a favourite-feature row: index 0 reports a view action, any other index a
 * delete action, each with the row's adapter position.
 */
class FavFeatureClickListener(
    val adapter: favFeatureListAdapter,
    val holder: favFeatureListAdapter.ViewHolder,
    val index: Int
) : View.OnClickListener {

    /**
     * The position is read at click time, so it matches the row's current place. A null listener
     * drops the click.
     */
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                adapter.listener?.onFavFeatureAction(Constants.FavFeatureTags.VIEW, holder.adapterPosition)
            }
            else -> {
                adapter.listener?.onFavFeatureAction(Constants.FavFeatureTags.DELETE, holder.adapterPosition)
            }
        }
    }
}
