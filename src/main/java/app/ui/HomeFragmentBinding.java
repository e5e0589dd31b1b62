/*
 * Gives typed access to the home screen's views under a NestedScrollView root. bind walks the
 * already inflated tree, finds each child by resource ID in a fixed order, and passes all of them
 * to the constructor, which stores each in a final field. The first ID that cannot be found stops
 * the walk and becomes the message of a NullPointerException. getRoot returns the scroll view, the
 * same object bind received.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * The constructor is public, so code other than bind can build an instance from any views it
 * chooses; through bind, every one of the sixty fields refers to a found view.
 */
public final class HomeFragmentBinding implements ViewBinding {

    /**
     * Found by R.id.cardContainer second in bind, right after contentLayout.
     */
    @NonNull
    public final CardView cardContainer;

    /**
     * Looked up first in bind; a layout without it fails before any other search, and the error
     * names the contentLayout ID.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Fields are grouped by view type and sorted by name, so flBannerTertiary comes before flBannerSceondary.
     * Declaration order has no effect on construction.
     */
    @NonNull
    public final FrameLayout flBanner;
    @NonNull
    public final FrameLayout flBannerTertiary;

    @NonNull
    public final FrameLayout flBannerSceondary;

    /**
     * The only HorizontalScrollView here, found right after flBanner, flBannerSceondary and
     * flBannerTertiary.
     */
    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    /**
     * Four CustomImageView fields, declared alphabetically but found in the order imageOne,
     * imageTwo, imageThree, imageFour.
     */
    @NonNull
    public final CustomImageView imageFour;

    @NonNull
    public final CustomImageView imageOne;

    @NonNull
    public final CustomImageView imageThree;

    @NonNull
    public final CustomImageView imageTwo;

    /**
     * headerText shares the CustomTextView type with the fifteen numbered text fields, so swapping
     * it with one of them in the constructor call would still compile and put the wrong view in a
     * field.
     */
    @NonNull
    public final CustomTextView headerText;

    @NonNull
    public final LinearLayout linearSection;

    /**
     * Never looked up: it is the rootView passed to bind, cast to NestedScrollView, and it is what
     * getRoot returns.
     */
    @NonNull
    public final NestedScrollView scrollRoot;

    /**
     * pagerPrimary, pagerSecondary and pagerTertiary are the only ViewPager2 lookups, made in that
     * order right after headerText.
     */
    @NonNull
    public final ViewPager2 pagerPrimary;

    @NonNull
    public final ViewPager2 pagerSecondary;

    @NonNull
    public final ViewPager2 pagerTertiary;

    /**
     * Eight RecyclerView fields, declared alphabetically but found from recyclerOne to
     * recyclerEight, after relativeEight.
     */
    @NonNull
    public final RecyclerView recyclerEight;

    @NonNull
    public final RecyclerView recyclerFive;

    @NonNull
    public final RecyclerView recyclerFour;

    @NonNull
    public final RecyclerView recyclerOne;

    @NonNull
    public final RecyclerView recyclerSeven;

    @NonNull
    public final RecyclerView recyclerSix;

    @NonNull
    public final RecyclerView recyclerThree;

    @NonNull
    public final RecyclerView recyclerTwo;

  /**
   * relativeOne to relativeEight are found together after the pagers; relativeNine, declared with
   * them, is looked up only after textFifteen.
   */
  @NonNull
  public final RelativeLayout relativeOne;

  @NonNull
  public final RelativeLayout relativeTwo;

  @NonNull
  public final RelativeLayout relativeThree;

  @NonNull
  public final RelativeLayout relativeFour;

  @NonNull
  public final RelativeLayout relativeFive;

  @NonNull
  public final RelativeLayout relativeSix;

  @NonNull
  public final RelativeLayout relativeSeven;

  @NonNull
  public final RelativeLayout relativeEight;
  /**
   * relativeNine is the constructor's second-to-last parameter, just before indicator, which
   * matches where bind finds it.
   */
  @NonNull
  public final RelativeLayout relativeNine;

    /** The dots under the primary banner pager. */
    @NonNull
    public final LinearLayout indicator;


    /**
     * Eleven ShimmerFrameLayout fields, declared alphabetically and found from shimmerOne to
     * shimmerEleven after the recyclers.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerEight;

    @NonNull
    public final ShimmerFrameLayout shimmerEleven;

    @NonNull
    public final ShimmerFrameLayout shimmerFive;

    @NonNull
    public final ShimmerFrameLayout shimmerFour;

    @NonNull
    public final ShimmerFrameLayout shimmerNine;

    @NonNull
    public final ShimmerFrameLayout shimmerOne;

    @NonNull
    public final ShimmerFrameLayout shimmerSeven;

    @NonNull
    public final ShimmerFrameLayout shimmerSix;

    @NonNull
    public final ShimmerFrameLayout shimmerTen;

    @NonNull
    public final ShimmerFrameLayout shimmerThree;

    @NonNull
    public final ShimmerFrameLayout shimmerTwo;

    /**
     * Fifteen CustomTextView fields, declared alphabetically and found from textOne to textFifteen
     * after the shimmers; headerText sits outside this group and is found much earlier.
     */
    @NonNull
    public final CustomTextView textEight;

    @NonNull
    public final CustomTextView textEleven;

    @NonNull
    public final CustomTextView textFifteen;

    @NonNull
    public final CustomTextView textFive;

    @NonNull
    public final CustomTextView textFour;

    @NonNull
    public final CustomTextView textFourteen;

    @NonNull
    public final CustomTextView textNine;

    @NonNull
    public final CustomTextView textOne;

    @NonNull
    public final CustomTextView textSeven;

    @NonNull
    public final CustomTextView textSix;

    @NonNull
    public final CustomTextView textTen;

    @NonNull
    public final CustomTextView textThirteen;

    @NonNull
    public final CustomTextView textThree;

    @NonNull
    public final CustomTextView textTwelve;

    @NonNull
    public final CustomTextView textTwo;

    /**
     * Takes all sixty views by position, in this order: scrollRoot, contentLayout, cardContainer,
     * flBanner, flBannerSceondary, flBannerTertiary, horizontalScrollView, the four images,
     * linearSection, headerText, the three pagers, relativeOne to relativeEight, then the
     * recyclers, shimmers and texts each in numeric order, and last relativeNine and indicator.
     * bind passes its arguments in exactly this order. Because neighbouring parameters often share
     * a type, swapping recyclerTwo and recyclerThree compiles and silently stores each view in the
     * other's field.
     */
    public HomeFragmentBinding(@NonNull NestedScrollView scrollRoot,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull CardView cardContainer,
                                @NonNull FrameLayout flBanner,
                                @NonNull FrameLayout flBannerSceondary,
                                @NonNull FrameLayout flBannerTertiary,
                                @NonNull HorizontalScrollView horizontalScrollView,
                                @NonNull CustomImageView imageOne, @NonNull CustomImageView imageTwo, @NonNull CustomImageView imageThree, @NonNull CustomImageView imageFour, @NonNull LinearLayout linearSection, @NonNull CustomTextView headerText, @NonNull ViewPager2 pagerPrimary, @NonNull ViewPager2 pagerSecondary, @NonNull ViewPager2 pagerTertiary, @NonNull RelativeLayout relativeOne, @NonNull RelativeLayout relativeTwo, @NonNull RelativeLayout relativeThree, @NonNull RelativeLayout relativeFour, @NonNull RelativeLayout relativeFive, @NonNull RelativeLayout relativeSix, @NonNull RelativeLayout relativeSeven, @NonNull RelativeLayout relativeEight, @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerTwo, @NonNull RecyclerView recyclerThree, @NonNull RecyclerView recyclerFour, @NonNull RecyclerView recyclerFive, @NonNull RecyclerView recyclerSix, @NonNull RecyclerView recyclerSeven, @NonNull RecyclerView recyclerEight,
                                @NonNull ShimmerFrameLayout shimmerOne,
                                @NonNull ShimmerFrameLayout shimmerTwo,
                                @NonNull ShimmerFrameLayout shimmerThree,
                                @NonNull ShimmerFrameLayout shimmerFour,
                                @NonNull ShimmerFrameLayout shimmerFive,
                                @NonNull ShimmerFrameLayout shimmerSix,
                                @NonNull ShimmerFrameLayout shimmerSeven,
                                @NonNull ShimmerFrameLayout shimmerEight,
                                @NonNull ShimmerFrameLayout shimmerNine,
                                @NonNull ShimmerFrameLayout shimmerTen, @NonNull ShimmerFrameLayout shimmerEleven,
                                @NonNull CustomTextView textOne,
                                @NonNull CustomTextView textTwo,
                                @NonNull CustomTextView textThree,
                                @NonNull CustomTextView textFour, @NonNull CustomTextView textFive,
                                @NonNull CustomTextView textSix,
                                @NonNull CustomTextView textSeven,
                                @NonNull CustomTextView textEight,
                                @NonNull CustomTextView textNine,
                                @NonNull CustomTextView textTen,
                                @NonNull CustomTextView textEleven,
                                @NonNull CustomTextView textTwelve,
                                @NonNull CustomTextView textThirteen,
                                @NonNull CustomTextView textFourteen,
                                @NonNull CustomTextView textFifteen,
                                @NonNull RelativeLayout relativeNine,
                                @NonNull LinearLayout indicator) {
        // The @NonNull annotations have no run-time check, so a direct constructor call with null
        // would store null.
        this.scrollRoot = scrollRoot;
        this.contentLayout = contentLayout;
        this.cardContainer=cardContainer;
        this.flBanner=flBanner;
        this.flBannerSceondary=flBannerSceondary;
        this.flBannerTertiary=flBannerTertiary;
        this.horizontalScrollView=horizontalScrollView;
        this.imageOne=imageOne;
        this.imageTwo=imageTwo;
        this.imageThree=imageThree;
        this.imageFour=imageFour;
        this.linearSection=linearSection;
        this.headerText=headerText;
        this.pagerPrimary=pagerPrimary;
        this.pagerSecondary=pagerSecondary;
        this.pagerTertiary=pagerTertiary;
       this.relativeOne=relativeOne;

// These packed assignments follow no particular order. That is harmless because each final field
// is written exactly once from its same-named parameter, and the compiler rejects a missed or
// doubled final assignment.
this.relativeFour=relativeFour;this.relativeSix=relativeSix;
this.relativeFive=relativeFive;this.relativeThree=relativeThree;
// indicator is a LinearLayout assigned among the RelativeLayouts; only the name pairing with its
// parameter matters.
this.relativeTwo=relativeTwo;this.relativeNine=relativeNine;this.indicator=indicator;this.relativeEight=relativeEight;this.relativeSeven=relativeSeven;
this.recyclerOne=recyclerOne;this.recyclerTwo=recyclerTwo;
this.recyclerEight=recyclerEight;this.recyclerFive=recyclerFive;this.recyclerFour=recyclerFour;
this.recyclerSix=recyclerSix;this.recyclerSeven=recyclerSeven;this.recyclerThree=recyclerThree;

this.shimmerOne=shimmerOne;this.shimmerTwo=shimmerTwo;
this.shimmerEight=shimmerEight;
this.shimmerSeven=shimmerSeven;
this.shimmerThree=shimmerThree;
this.shimmerEleven=shimmerEleven;
this.shimmerFive=shimmerFive;
this.shimmerFour=shimmerFour;
this.shimmerNine=shimmerNine;
this.shimmerSix=shimmerSix;this.shimmerTen=shimmerTen;

        // The text fields are assigned in alphabetical order, following their declarations rather
        // than the numeric order of the parameters.
        this.textEight = textEight;
        this.textEleven = textEleven;
        this.textFifteen = textFifteen;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textFourteen = textFourteen;
        this.textNine = textNine;
        this.textOne = textOne;
        this.textSeven = textSeven;
        this.textSix = textSix;
        this.textTen = textTen;
        this.textThirteen = textThirteen;
        this.textThree = textThree;
        this.textTwelve = textTwelve;
        this.textTwo = textTwo;
    }

    /**
     * Returns the NestedScrollView root rather than contentLayout, so whoever attaches the view
     * gets the whole scrollable tree.
     */
    @Override
    @NonNull
    public View getRoot() {
        return scrollRoot;
    }

    /**
     * Does not inflate anything: rootView must already be the inflated layout, and its root must
     * be a NestedScrollView. bind makes fifty-nine child searches, one per field except
     * scrollRoot, then builds the binding, or throws at the first search that returns null.
     */
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID of the search in progress; after a break it still names the view that was
        // not found, which the error message needs.
        int id;
        // A labelled block instead of nested ifs: any break leaves the block and skips the return,
        // so control reaches the throw below only when a search came back empty.
        missingId:
        {
            id = R.id.contentLayout;
            // findChildViewById searches the views beneath rootView and returns null when none
            // carries the ID. Its generic result is cast to ConstraintLayout here, so a view with
            // this ID but of another type throws ClassCastException instead of the missing-view
            // error.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                // Worked case: if contentLayout is absent, id still holds R.id.contentLayout, so
                // the exception names that entry and nothing after it is searched.
                break missingId;
            }
            id = R.id.cardContainer;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }
            // flBanner is the first of three FrameLayout searches; all three must be present
            // before horizontalScrollView is tried.
            id = R.id.flBanner;
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner == null) {
                break missingId;
            }
            // Searches run strictly in sequence. If both flBannerSceondary and flBannerTertiary
            // are missing, only flBannerSceondary is reported, and flBannerTertiary shows up only
            // on a later run once the first view exists.
            id = R.id.flBannerSceondary;
            FrameLayout flBannerSceondary = ViewBindings.findChildViewById(rootView, id);
            if (flBannerSceondary == null) {
                break missingId;
            }
            id = R.id.flBannerTertiary;
            FrameLayout flBannerTertiary = ViewBindings.findChildViewById(rootView, id);
            if (flBannerTertiary == null) {
                break missingId;
            }
            id = R.id.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }
            // The image searches are typed as CustomImageView, so a plain ImageView carrying one
            // of these IDs fails the cast rather than the null check.
            id = R.id.imageOne;
            CustomImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            id = R.id.imageTwo;
            CustomImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }
            id = R.id.imageThree;
            CustomImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }
            id = R.id.imageFour;
            CustomImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }
            // linearSection is the only LinearLayout found before the last step; indicator, also a
            // LinearLayout, waits until the very end.
            id = R.id.linearSection;
            LinearLayout linearSection = ViewBindings.findChildViewById(rootView, id);
            if (linearSection == null) {
                break missingId;
            }
            // headerText is searched separately from the numbered text views, between
            // linearSection and the pagers.
            id = R.id.headerText;
            CustomTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            // A layout that keeps pagerPrimary but lacks pagerSecondary stops at the next search
            // and reports pagerSecondary's ID.
            id = R.id.pagerPrimary;
            ViewPager2 pagerPrimary = ViewBindings.findChildViewById(rootView, id);
            if (pagerPrimary == null) {
                break missingId;
            }
            id = R.id.pagerSecondary;
            ViewPager2 pagerSecondary = ViewBindings.findChildViewById(rootView, id);
            if (pagerSecondary == null) {
                break missingId;
            }
            id = R.id.pagerTertiary;
            ViewPager2 pagerTertiary = ViewBindings.findChildViewById(rootView, id);
            if (pagerTertiary == null) {
                break missingId;
            }
            // relativeOne to relativeEight are checked one after another here; relativeNine is
            // deferred until after every text view.
            id = R.id.relativeOne;
            RelativeLayout relativeOne = ViewBindings.findChildViewById(rootView, id);
            if (relativeOne == null) {
                break missingId;
            }
            id = R.id.relativeTwo;
            RelativeLayout relativeTwo = ViewBindings.findChildViewById(rootView, id);
            if (relativeTwo == null) {
                break missingId;
            }
            id = R.id.relativeThree;
            RelativeLayout relativeThree = ViewBindings.findChildViewById(rootView, id);
            if (relativeThree == null) {
                break missingId;
            }
            id = R.id.relativeFour;
            RelativeLayout relativeFour = ViewBindings.findChildViewById(rootView, id);
            if (relativeFour == null) {
                break missingId;
            }
            id = R.id.relativeFive;
            RelativeLayout relativeFive = ViewBindings.findChildViewById(rootView, id);
            if (relativeFive == null) {
                break missingId;
            }
            id = R.id.relativeSix;
            RelativeLayout relativeSix = ViewBindings.findChildViewById(rootView, id);
            if (relativeSix == null) {
                break missingId;
            }
            id = R.id.relativeSeven;
            RelativeLayout relativeSeven = ViewBindings.findChildViewById(rootView, id);
            if (relativeSeven == null) {
                break missingId;
            }
            id = R.id.relativeEight;
            RelativeLayout relativeEight = ViewBindings.findChildViewById(rootView, id);
            if (relativeEight == null) {
                break missingId;
            }
            // Recycler searches start only after all eight earlier relative layouts succeed, so a
            // missing recycler is reported only when every earlier view is present.
            id = R.id.recyclerOne;
            RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOne == null) {
                break missingId;
            }
            id = R.id.recyclerTwo;
            RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTwo == null) {
                break missingId;
            }
            id = R.id.recyclerThree;
            RecyclerView recyclerThree = ViewBindings.findChildViewById(rootView, id);
            if (recyclerThree == null) {
                break missingId;
            }
            id = R.id.recyclerFour;
            RecyclerView recyclerFour = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFour == null) {
                break missingId;
            }
            id = R.id.recyclerFive;
            RecyclerView recyclerFive = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFive == null) {
                break missingId;
            }
            id = R.id.recyclerSix;
            RecyclerView recyclerSix = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSix == null) {
                break missingId;
            }
            id = R.id.recyclerSeven;
            RecyclerView recyclerSeven = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSeven == null) {
                break missingId;
            }
            id = R.id.recyclerEight;
            RecyclerView recyclerEight = ViewBindings.findChildViewById(rootView, id);
            if (recyclerEight == null) {
                break missingId;
            }
            // Eleven shimmer searches run from here through shimmerEleven, each stopping bind if
            // its view is absent.
            id = R.id.shimmerOne;
            ShimmerFrameLayout shimmerOne = ViewBindings.findChildViewById(rootView, id);
            if (shimmerOne == null) {
                break missingId;
            }
            id = R.id.shimmerTwo;
            ShimmerFrameLayout shimmerTwo = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTwo == null) {
                break missingId;
            }
            id = R.id.shimmerThree;
            ShimmerFrameLayout shimmerThree = ViewBindings.findChildViewById(rootView, id);
            if (shimmerThree == null) {
                break missingId;
            }
            id = R.id.shimmerFour;
            ShimmerFrameLayout shimmerFour = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFour == null) {
                break missingId;
            }
            id = R.id.shimmerFive;
            ShimmerFrameLayout shimmerFive = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFive == null) {
                break missingId;
            }
            id = R.id.shimmerSix;
            ShimmerFrameLayout shimmerSix = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSix == null) {
                break missingId;
            }
            id = R.id.shimmerSeven;
            ShimmerFrameLayout shimmerSeven = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSeven == null) {
                break missingId;
            }
            id = R.id.shimmerEight;
            ShimmerFrameLayout shimmerEight = ViewBindings.findChildViewById(rootView, id);
            if (shimmerEight == null) {
                break missingId;
            }
            id = R.id.shimmerNine;
            ShimmerFrameLayout shimmerNine = ViewBindings.findChildViewById(rootView, id);
            if (shimmerNine == null) {
                break missingId;
            }
            id = R.id.shimmerTen;
            ShimmerFrameLayout shimmerTen = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTen == null) {
                break missingId;
            }
            id = R.id.shimmerEleven;
            ShimmerFrameLayout shimmerEleven = ViewBindings.findChildViewById(rootView, id);
            if (shimmerEleven == null) {
                break missingId;
            }
            // Fifteen text searches follow the shimmers, the largest group in bind, each adding
            // one tree search to its cost.
            id = R.id.textOne;
            CustomTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            id = R.id.textTwo;
            CustomTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.textThree;
            CustomTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            id = R.id.textFour;
            CustomTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }
            id = R.id.textFive;
            CustomTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }
            id = R.id.textSix;
            CustomTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }
            id = R.id.textSeven;
            CustomTextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }
            id = R.id.textEight;
            CustomTextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }
            id = R.id.textNine;
            CustomTextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }
            id = R.id.textTen;
            CustomTextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }
            id = R.id.textEleven;
            CustomTextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }
            id = R.id.textTwelve;
            CustomTextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }
            id = R.id.textThirteen;
            CustomTextView textThirteen = ViewBindings.findChildViewById(rootView, id);
            if (textThirteen == null) {
                break missingId;
            }
            id = R.id.textFourteen;
            CustomTextView textFourteen = ViewBindings.findChildViewById(rootView, id);
            if (textFourteen == null) {
                break missingId;
            }
            // textFifteen is the last text view; only relativeNine and indicator remain after it.
            id = R.id.textFifteen;
            CustomTextView textFifteen = ViewBindings.findChildViewById(rootView, id);
            if (textFifteen == null) {
                break missingId;
            }
            // relativeNine is found after the texts, matching its slot as the constructor's
            // second-to-last argument.
            id = R.id.relativeNine;
            RelativeLayout relativeNine = ViewBindings.findChildViewById(rootView, id);
            if (relativeNine == null) {
                break missingId;
            }
            // The final search: reaching the return below means all fifty-nine searches found a
            // view.
            id = R.id.indicator;
            LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            // The cast of rootView is unguarded. A root that is not a NestedScrollView throws
            // ClassCastException here, after every child was found, instead of the missing-view
            // error.
            return new HomeFragmentBinding((NestedScrollView) rootView, contentLayout, cardContainer, flBanner, flBannerSceondary, flBannerTertiary, horizontalScrollView, imageOne, imageTwo, imageThree, imageFour, linearSection, headerText, pagerPrimary, pagerSecondary, pagerTertiary, relativeOne, relativeTwo, relativeThree, relativeFour, relativeFive, relativeSix, relativeSeven, relativeEight, recyclerOne, recyclerTwo, recyclerThree, recyclerFour, recyclerFive, recyclerSix, recyclerSeven, recyclerEight, shimmerOne, shimmerTwo, shimmerThree, shimmerFour, shimmerFive, shimmerSix, shimmerSeven, shimmerEight, shimmerNine, shimmerTen, shimmerEleven, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen, textEleven, textTwelve, textThirteen, textFourteen, textFifteen, relativeNine, indicator);
        }
        // getResourceName gives the package-qualified entry name, so a missing indicator produces
        // a message ending in ":id/indicator" instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A plain NullPointerException, so nothing above can tell it apart from other null
        // failures except by its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
