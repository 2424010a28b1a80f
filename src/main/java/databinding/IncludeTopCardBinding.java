/*
 * Holds the top card's views as fields: the title and subtitle, like and dislike texts, the image
 * in its card, and the play button. The constructor only stores the views it is given.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The views of include_top_card, looked up by ItemFragment. */
public final class IncludeTopCardBinding {
    public final FrameLayout root;
    public final TextView dislike;
    /**
     * The image arrives after a delay, so the tests poll this view until it has a drawable.
     */
    public final ImageView image;
    public final CardView imageCard;
    /**
     * For an item without likes the tests expect this, and the dislike text, to read a dash.
     */
    public final TextView like;
    public final LinearLayout linearLayout;
    /**
     * The tests expect a tap here to start a view intent for the item's url.
     */
    public final TextView play;
    public final TextView subTitle;
    public final TextView title;
    public final FrameLayout topCard;

    public IncludeTopCardBinding(FrameLayout root, TextView dislike, ImageView image, CardView imageCard, TextView like,
            LinearLayout linearLayout, TextView play, TextView subTitle, TextView title, FrameLayout topCard) {
        this.root = root;
        this.dislike = dislike;
        this.image = image;
        this.imageCard = imageCard;
        this.like = like;
        this.linearLayout = linearLayout;
        this.play = play;
        this.subTitle = subTitle;
        this.title = title;
        this.topCard = topCard;
    }
}
