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
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * Holds every view of the home layout as a final field. Each is set once in the constructor; there
 * are no setters and no other state.
 */
public final class HomeFragmentBinding implements ViewBinding {

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Fields are grouped by view type and sorted by name, so frameThree comes before frameTwo.
     * Declaration order has no effect on construction.
     */
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final HorizontalScrollView horizontalScroll;

    @NonNull
    public final CustomImageView imageFour;

    @NonNull
    public final CustomImageView imageOne;

    @NonNull
    public final CustomImageView imageThree;

    @NonNull
    public final CustomImageView imageTwo;

    /**
     * headerText is declared among the images; it is separate from the fifteen numbered text
     * views.
     */
    @NonNull
    public final CustomTextView headerText;

    @NonNull
    public final LinearLayout linearSection;

    /**
     * scrollRoot, not contentLayout, is the view getRoot returns.
     */
    @NonNull
    public final NestedScrollView scrollRoot;

    /**
     * Three pagers; this class sets no adapter or page on them.
     */
    @NonNull
    public final ViewPager2 pagerOne;

    @NonNull
    public final ViewPager2 pagerTwo;

    @NonNull
    public final ViewPager2 pagerThree;

    /**
     * Eight recyclers, declared in alphabetical order of their number words rather than in numeric
     * order.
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
     * There are eleven shimmer layouts but only eight recyclers, so the names do not pair them one
     * to one.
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
     * Fifteen numbered text views, also sorted alphabetically by number word.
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
     * Takes 58 views by position, in an order unlike the field order: scroll root, content, card,
     * frames, horizontal scroll, images, linear section, header, pagers, relatives, recyclers,
     * shimmers, texts. Many neighbouring parameters share a type, so swapping two recyclers or two
     * texts still compiles and binds the wrong view.
     */
    public HomeFragmentBinding(@NonNull NestedScrollView scrollRoot,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull CardView cardContainer,
                                @NonNull FrameLayout frameOne,
                                @NonNull FrameLayout frameTwo,
                                @NonNull FrameLayout frameThree,
                                @NonNull HorizontalScrollView horizontalScroll,
                                @NonNull CustomImageView imageOne, @NonNull CustomImageView imageTwo, @NonNull CustomImageView imageThree, @NonNull CustomImageView imageFour, @NonNull LinearLayout linearSection, @NonNull CustomTextView headerText, @NonNull ViewPager2 pagerOne, @NonNull ViewPager2 pagerTwo, @NonNull ViewPager2 pagerThree, @NonNull RelativeLayout relativeOne, @NonNull RelativeLayout relativeTwo, @NonNull RelativeLayout relativeThree, @NonNull RelativeLayout relativeFour, @NonNull RelativeLayout relativeFive, @NonNull RelativeLayout relativeSix, @NonNull RelativeLayout relativeSeven, @NonNull RelativeLayout relativeEight, @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerTwo, @NonNull RecyclerView recyclerThree, @NonNull RecyclerView recyclerFour, @NonNull RecyclerView recyclerFive, @NonNull RecyclerView recyclerSix, @NonNull RecyclerView recyclerSeven, @NonNull RecyclerView recyclerEight,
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
                                @NonNull CustomTextView textFifteen) {
        // Each field takes the parameter of the same name. Assignment order does not matter, and
        // any final field left unassigned would fail to compile.
        this.scrollRoot = scrollRoot;
        this.contentLayout = contentLayout;
        this.cardContainer=cardContainer;
        this.frameOne=frameOne;
        this.frameTwo=frameTwo;
        this.frameThree=frameThree;
        this.horizontalScroll=horizontalScroll;
        this.imageOne=imageOne;
        this.imageTwo=imageTwo;
        this.imageThree=imageThree;
        this.imageFour=imageFour;
        this.linearSection=linearSection;
        this.headerText=headerText;
        this.pagerOne=pagerOne;
        this.pagerTwo=pagerTwo;
        this.pagerThree=pagerThree;
       this.relativeOne=relativeOne;

// Relatives and recyclers are assigned out of numeric order, but all eight of each are set name to
// name.
this.relativeFour=relativeFour;this.relativeSix=relativeSix;
this.relativeFive=relativeFive;this.relativeThree=relativeThree;
this.relativeTwo=relativeTwo;this.relativeEight=relativeEight;this.relativeSeven=relativeSeven;
this.recyclerOne=recyclerOne;this.recyclerTwo=recyclerTwo;
this.recyclerEight=recyclerEight;this.recyclerFive=recyclerFive;this.recyclerFour=recyclerFour;
this.recyclerSix=recyclerSix;this.recyclerSeven=recyclerSeven;this.recyclerThree=recyclerThree;

// All eleven shimmers are assigned across these lines, in mixed order.
this.shimmerOne=shimmerOne;this.shimmerTwo=shimmerTwo;
this.shimmerEight=shimmerEight;
this.shimmerSeven=shimmerSeven;
this.shimmerThree=shimmerThree;
this.shimmerEleven=shimmerEleven;
this.shimmerFive=shimmerFive;
this.shimmerFour=shimmerFour;
this.shimmerNine=shimmerNine;
this.shimmerSix=shimmerSix;this.shimmerTen=shimmerTen;

        // All fifteen numbered texts are assigned in alphabetical order.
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

    @Override
    @NonNull
    public View getRoot() {
        // Always the scroll view, regardless of the other fields.
        return scrollRoot;
    }
}
