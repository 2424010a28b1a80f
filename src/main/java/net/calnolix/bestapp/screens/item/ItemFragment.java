/*
 * Shows one Item on a detail screen. onCreateView inflates the layout and binds its views into
 * generated binding objects. It then fills the title, author, description, like counts, image,
 * stats, achievements and purchases from the static currentItem. The item must be put in
 * currentItem before the view is created; when it is null, only the up button is wired. The click
 * listeners receive the item and this fragment, and updateUserLikeIcon reads binding, which
 * onDestroyView clears.
 */
package net.calnolix.bestapp.screens.item;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bindings.IncludeStatsBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.ropps.anime.battle.R;

import util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.calnolix.bestapp.logic.pojo.Achievements;
import net.calnolix.bestapp.logic.pojo.Item;
import net.calnolix.bestapp.logic.pojo.Purchases;

import kotlin.collections.CollectionsKt;

public final class ItemFragment extends Fragment {

    /**
     * Static, so one value is shared by every ItemFragment instance. It is read only in
     * onCreateView, so changing it later does not refresh a view that is already built.
     */
    public static Item currentItem;

    /**
     * Holds the bound views from onCreateView until onDestroyView sets it to null; any use outside
     * that window, updateUserLikeIcon included, dereferences null.
     */
    public databinding.FragmentItemBinding binding;

    @Override public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_item, container, false);

        // Binds every view of the layout by hand, failing on the first one that is missing.
        TextView achievementsEmpty = (TextView) Utils.findChildViewById(view, R.id.achievementsEmpty);
        if (achievementsEmpty == null) {
            // getResourceName turns the numeric ID into its package:type/name form, so the
            // exception names the view that is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.achievementsEmpty)));
        }
        RecyclerView achievementsRecyclerView = (RecyclerView) Utils.findChildViewById(view, R.id.achievementsRecyclerView);
        if (achievementsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.achievementsRecyclerView)));
        }
        TextView achievementsTitle = (TextView) Utils.findChildViewById(view, R.id.achievementsTitle);
        if (achievementsTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.achievementsTitle)));
        }
        TextView descriptionView = (TextView) Utils.findChildViewById(view, R.id.description);
        if (descriptionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.description)));
        }
        TextView descriptionTitle = (TextView) Utils.findChildViewById(view, R.id.descriptionTitle);
        if (descriptionTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.descriptionTitle)));
        }
        // Kept as a plain View because the stat views below are looked up inside it rather than
        // across the whole screen.
        View includeStatsView = Utils.findChildViewById(view, R.id.includeStats);
        if (includeStatsView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.includeStats)));
        }

        TextView statCreated = (TextView) Utils.findChildViewById(includeStatsView, R.id.statCreated);
        if (statCreated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStatsView.getResources().getResourceName(R.id.statCreated)));
        }
        TextView statOnline = (TextView) Utils.findChildViewById(includeStatsView, R.id.statOnline);
        if (statOnline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStatsView.getResources().getResourceName(R.id.statOnline)));
        }
        TextView statSize = (TextView) Utils.findChildViewById(includeStatsView, R.id.statSize);
        if (statSize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStatsView.getResources().getResourceName(R.id.statSize)));
        }
        TextView statVisits = (TextView) Utils.findChildViewById(includeStatsView, R.id.statVisits);
        if (statVisits == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStatsView.getResources().getResourceName(R.id.statVisits)));
        }
        // The include's root must be a LinearLayout or this cast throws. The same root is passed
        // twice, as the binding's root and as statsLayout, and statsLayout is what gets hidden
        // later when there are no stats.
        LinearLayout statsRoot = (LinearLayout) includeStatsView;
        IncludeStatsBinding includeStats = new IncludeStatsBinding(statsRoot, statCreated, statOnline, statSize, statVisits, statsRoot);

        View includeTopCardView = Utils.findChildViewById(view, R.id.includeTopCard);
        if (includeTopCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.includeTopCard)));
        }
        // Searched only under the top card include, so a view with the same ID elsewhere on the
        // screen is not matched.
        TextView dislikeView = (TextView) Utils.findChildViewById(includeTopCardView, R.id.dislike);
        if (dislikeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeTopCardView.getResources().getResourceName(R.id.dislike)));
        }
        ImageView topCardImage = (ImageView) Utils.findChildViewById(includeTopCardView, R.id.image);
        if (topCardImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeTopCardView.getResources().getResourceName(R.id.image)));
        }
        CardView imageCard = (CardView) Utils.findChildViewById(includeTopCardView, R.id.imageCard);
        if (imageCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeTopCardView.getResources().getResourceName(R.id.imageCard)));
        }
        TextView likeView = (TextView) Utils.findChildViewById(includeTopCardView, R.id.like);
        if (likeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeTopCardView.getResources().getResourceName(R.id.like)));
        }
        LinearLayout linearLayout = (LinearLayout) Utils.findChildViewById(includeTopCardView, R.id.linearLayout);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeTopCardView.getResources().getResourceName(R.id.linearLayout)));
        }
        TextView playView = (TextView) Utils.findChildViewById(includeTopCardView, R.id.play);
        if (playView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeTopCardView.getResources().getResourceName(R.id.play)));
        }
        TextView subTitleView = (TextView) Utils.findChildViewById(includeTopCardView, R.id.subTitle);
        if (subTitleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeTopCardView.getResources().getResourceName(R.id.subTitle)));
        }
        TextView titleView = (TextView) Utils.findChildViewById(includeTopCardView, R.id.title);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeTopCardView.getResources().getResourceName(R.id.title)));
        }
        // Same pattern as the stats block: the top card root must be a FrameLayout and is passed
        // both as the root and as the last binding argument.
        FrameLayout topCardRoot = (FrameLayout) includeTopCardView;
        databinding.IncludeTopCardBinding includeTopCard = new databinding.IncludeTopCardBinding(topCardRoot, dislikeView, topCardImage,
                imageCard, likeView, linearLayout, playView, subTitleView, titleView, topCardRoot);

        TextView navUpBtn = (TextView) Utils.findChildViewById(view, R.id.navUpBtn);
        if (navUpBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.navUpBtn)));
        }
        TextView purchasesEmpty = (TextView) Utils.findChildViewById(view, R.id.purchasesEmpty);
        if (purchasesEmpty == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.purchasesEmpty)));
        }
        RecyclerView purchasesRecyclerView = (RecyclerView) Utils.findChildViewById(view, R.id.purchasesRecyclerView);
        if (purchasesRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.purchasesRecyclerView)));
        }
        TextView purchasesTitle = (TextView) Utils.findChildViewById(view, R.id.purchasesTitle);
        if (purchasesTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.purchasesTitle)));
        }
        TextView statsTitle = (TextView) Utils.findChildViewById(view, R.id.statsTitle);
        if (statsTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.statsTitle)));
        }
        ImageView userLike = (ImageView) Utils.findChildViewById(view, R.id.userLike);
        if (userLike == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.userLike)));
        }
        // The inflated layout's root must itself be a NestedScrollView; it becomes binding.root,
        // which is the view this method returns.
        NestedScrollView scrollView = (NestedScrollView) view;
        this.binding = new databinding.FragmentItemBinding(scrollView, achievementsEmpty, achievementsRecyclerView, achievementsTitle,
                descriptionView, descriptionTitle, includeStats, includeTopCard, navUpBtn, purchasesEmpty,
                purchasesRecyclerView, purchasesTitle, statsTitle, userLike);

        // Read once into a local so the rest of the method works on one item. When it is null,
        // every view keeps its layout default.
        Item item = currentItem;
        if (item != null) {

            this.binding.includeTopCard.title.setText(item.getTitle());

            final databinding.IncludeTopCardBinding topCardBinding = this.binding.includeTopCard;
            // The author is formatted into the R.string.author resource, so the wording around the
            // name comes from that string.
            final String author = getString(R.string.author, item.getAuthor());
            topCardBinding.subTitle.setText(author);

            // Reads this.binding, so it has to run after the binding is assigned above.
            updateUserLikeIcon(item);

            // The fields list is used only when there is no description; a null or empty fields
            // list leaves the text as the layout set it.
            if (item.getDescription() == null) {
                List<Map<String, String>> fields = item.getFields();

                if (fields != null) {
                    String value = "";

                    // The text is set once per map, and the last Description seen carries forward.
                    // For example, [{Description:A},{Type:B},{Description:C}] sets A, A, then C,
                    // so the last map with the key wins. Maps before the first match set the empty
                    // string.
                    for (Map<String, String> field : fields) {
                        if (field.containsKey("Description")) {
                            value = field.get("Description");
                        }
                        this.binding.description.setText(value);
                    }

                }

            } else {

                this.binding.description.setText(item.getDescription());

            }

            CharSequence favorite;

            CharSequence charSequence = "-";

            TextView likes;

            // The like list is read as a label/value pair and element 1 is shown. For example,
            // ["Likes","120"] shows 120, while a list with fewer than two entries shows "-".
            if (item.getLike() != null) {
                final databinding.IncludeTopCardBinding topCard = this.binding.includeTopCard;
                likes = topCard.like;

                final List<String> like1 = item.getLike();
                favorite = like1.size() > 1 ? like1.get(1) : charSequence;

            } else {

                likes = this.binding.includeTopCard.like;
                final List<String> fav = item.getFav();
                // Without a like list, the fav list is used. getLastIndex is size minus one, so
                // any non-empty list shows element 0 and an empty list shows "-". A null list
                // passes null, which clears the text.
                favorite = fav != null ? (CollectionsKt.getLastIndex(fav) >= 0 ? fav.get(0) : "-") : null;

            }

            likes.setText(favorite);

            TextView dislikes;

            // Dislikes follow the same pair rule and reuse charSequence, which still holds "-"
            // here. A null list, or one with fewer than two entries, therefore shows "-".
            if (item.getDislike() != null) {
                dislikes = this.binding.includeTopCard.dislike;
                final List<String> dislike = item.getDislike();
                charSequence = dislike.size() > 1 ? dislike.get(1) : charSequence;

            } else {

                dislikes = this.binding.includeTopCard.dislike;

            }

            dislikes.setText(charSequence);
            // Only the first image URL is loaded. Coil's enqueue fetches it asynchronously and
            // sets it into the top card image when ready, so this method returns before the image
            // appears.
            if (!item.getImgs().isEmpty()) {
                final ImageLoader imageLoader;
                final ImageRequest.Builder builder;
                final ImageView imageView = this.binding.includeTopCard.image;
                final String uri = item.getImgs().get(0);
                final Context context = imageView.getContext();
                imageLoader = Coil.imageLoader(context);
                builder = new ImageRequest.Builder(context);
                builder.data(uri);
                builder.target(imageView);
                imageLoader.enqueue(builder.build());
            }

            // The two listeners take the same arguments in opposite order, which selects different
            // ItemClickListener constructors; swapping the order changes which constructor each
            // view gets.
            this.binding.userLike.setOnClickListener(new clicks.ItemClickListener(item, this));
            this.binding.includeTopCard.play.setOnClickListener(new clicks.ItemClickListener(this, item));
            final ArrayList<Map<String, String>> stats = item.getStats();
            // A null or empty stats list hides both the section title and the stats block.
            if (stats == null || stats.isEmpty()) {
                this.binding.statsTitle.setVisibility(View.GONE);
                this.binding.includeStats.statsLayout.setVisibility(View.GONE);

            } else {

                // The stats list holds its entries at fixed positions.
                Map<String, String>[] array = new Map[]{CollectionsKt.getOrNull(item.getStats(), 0), CollectionsKt.getOrNull(item.getStats(), 2), CollectionsKt.getOrNull(item.getStats(), 3), CollectionsKt.getOrNull(item.getStats(), 5)};
                // Positions 0, 2, 3 and 5 are taken in that order, and getOrNull gives null past
                // the end. A four-entry list yields entries 0, 2, 3 and null, so the size line
                // keeps its layout text. The array is not in display order: slot 0 is online, slot
                // 1 (position 2) is visits, slot 2 (position 3) is created and slot 3 (position 5)
                // is server size.
                Map<String, String> map = array[0];

                if (map != null) {
                    // Each stat reads one named key from its map and formats it into a string
                    // resource; a map without that key gives null from map.get.
                    this.binding.includeStats.statOnline.setText(getString(R.string.stats_online, map.get("Active")));
                }

                map = array[2];
                if (map != null) {
                    this.binding.includeStats.statCreated.setText(getString(R.string.stats_created, map.get("Created")));
                }

                map = array[1];
                if (map != null) {
                    this.binding.includeStats.statVisits.setText(getString(R.string.stats_visits, map.get("Visits")));
                }

                map = array[3];
                if (map != null) {
                    this.binding.includeStats.statSize.setText(getString(R.string.stats_size, map.get("Server Size")));
                }

            }

            final Collection achievementsList = item.getAchievements();
            // A null or empty list shows the placeholder text. The recycler view's own visibility
            // is left as the layout sets it.
            if (achievementsList == null || achievementsList.isEmpty()) {
                (this.binding.achievementsEmpty).setVisibility(View.VISIBLE);
            } else {
                final databinding.FragmentItemBinding binding = this.binding;
                final RecyclerView recyclerView = binding.achievementsRecyclerView;
                final List<Achievements> achievements = item.getAchievements();
                recyclerView.setAdapter(new adapters.AchievementsAdapter(achievements));
            }

            final Collection purchasesList = item.getPurchases();
            boolean hasPurchases = false;
            // Same emptiness rule as achievements, written as a flag: a null or empty list keeps
            // hasPurchases false, and the placeholder is shown.
            if (purchasesList != null && !purchasesList.isEmpty()) {
                hasPurchases = true;
            }
            if (!hasPurchases) {
                (this.binding.purchasesEmpty).setVisibility(View.VISIBLE);
            } else {
                final RecyclerView recyclerView2 = this.binding.purchasesRecyclerView;
                final List<Purchases> purchases = item.getPurchases();
                recyclerView2.setAdapter(new adapters.PurchasesAdapter(purchases));
            }

        }

        // Wired outside the null check, so the up button gets its listener even when no item was
        // set.
        this.binding.navUpBtn.setOnClickListener(new clicks.NavUpClickListener(this));

        final NestedScrollView root = this.binding.root;
        return root;

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed views, because the fragment instance can outlive
        // its view.
        this.binding = null;
    }

    /**
     * Picks the filled or outline heart from item.getUserLike() and loads that drawable through
     * Coil into binding.userLike. Because it dereferences binding, it works only between
     * onCreateView and onDestroyView.
     */
    public final void updateUserLikeIcon(Item item) {

        final ImageView imageView;

        ImageLoader imageLoader;
        final ImageRequest.Builder builder;
        if (item.getUserLike()) {

            imageView = this.binding.userLike;
            final Context context = imageView.getContext();
            imageLoader = Coil.imageLoader(context);
            builder = new ImageRequest.Builder(context);
            builder.data(R.drawable.heart_fill_small);
            builder.target(imageView);
            imageLoader.enqueue(builder.build());
        } else {

            imageView = this.binding.userLike;
            final Context context = imageView.getContext();
            imageLoader = Coil.imageLoader(context);
            builder = new ImageRequest.Builder(context);
            builder.data(R.drawable.heart_outline_small);
            builder.target(imageView);
            imageLoader.enqueue(builder.build());
        }


    }
}
