/*
 * Stores a RatingBar's rating on a feedback fragment as a whole-number string, dropping any
 * fraction, so 3.5 becomes "3". Action 0 expects a SaveFeedbackFragment and any other action a
 * FeedbackFragment; a mismatched fragment makes the cast throw.
 */
package app.ui

import android.widget.RatingBar

import androidx.fragment.app.Fragment

import com.zaltelin.centralbank.dashboard.fragment.SaveFeedbackFragment
import com.zaltelin.centralbank.nli.fragment.FeedbackFragment

class RatingChangeListener(val fragment: Fragment, val action:Int ):
    RatingBar.OnRatingBarChangeListener{
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        when(action){
            0->{
                fragment as SaveFeedbackFragment
                fragment.feedbackText=rating.toInt().toString()
            }
            else->{
                fragment as FeedbackFragment
                fragment.feedbackText=rating.toInt().toString()
            }
        }
    }
}
