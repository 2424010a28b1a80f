/*
 * Holds every view of the item screen as a field, so code and tests reach them without lookups.
 * The stats block and the top card come as nested bindings, so their views sit one level down, as
 * in includeStats.statOnline. The constructor only stores its arguments.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.IncludeStatsBinding;

/** The views of fragment_item, looked up by ItemFragment. */
public final class FragmentItemBinding {
    public final NestedScrollView root;
    /**
     * The tests expect this text to be visible, and the list below to have no adapter, for an item
     * without achievements.
     */
    public final TextView achievementsEmpty;
    public final RecyclerView achievementsRecyclerView;
    public final TextView achievementsTitle;
    public final TextView description;
    public final TextView descriptionTitle;
    public final IncludeStatsBinding includeStats;
    public final IncludeTopCardBinding includeTopCard;
    /**
     * In the tests a tap here returns to the main screen, after which this binding is expected to
     * be cleared.
     */
    public final TextView navUpBtn;
    public final TextView purchasesEmpty;
    public final RecyclerView purchasesRecyclerView;
    public final TextView purchasesTitle;
    /**
     * Hidden in the tests, together with the stats layout, when the item has no stats.
     */
    public final TextView statsTitle;
    /**
     * In the tests a tap flips the current item's like flag and the heart is redrawn to match.
     */
    public final ImageView userLike;

    public FragmentItemBinding(NestedScrollView root, TextView achievementsEmpty, RecyclerView achievementsRecyclerView,
            TextView achievementsTitle, TextView description, TextView descriptionTitle, IncludeStatsBinding includeStats,
            IncludeTopCardBinding includeTopCard, TextView navUpBtn, TextView purchasesEmpty,
            RecyclerView purchasesRecyclerView, TextView purchasesTitle, TextView statsTitle, ImageView userLike) {
        this.root = root;
        this.achievementsEmpty = achievementsEmpty;
        this.achievementsRecyclerView = achievementsRecyclerView;
        this.achievementsTitle = achievementsTitle;
        this.description = description;
        this.descriptionTitle = descriptionTitle;
        this.includeStats = includeStats;
        this.includeTopCard = includeTopCard;
        this.navUpBtn = navUpBtn;
        this.purchasesEmpty = purchasesEmpty;
        this.purchasesRecyclerView = purchasesRecyclerView;
        this.purchasesTitle = purchasesTitle;
        this.statsTitle = statsTitle;
        this.userLike = userLike;
    }
}
