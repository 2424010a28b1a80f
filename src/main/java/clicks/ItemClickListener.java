package clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.calnolix.bestapp.logic.pojo.Item;
import net.calnolix.bestapp.screens.item.ItemFragment;

/** Likes the item when made with (item, fragment), and plays it when made with (fragment, item). */
public final class ItemClickListener implements View.OnClickListener {
    private final Runnable action;

    public ItemClickListener(Item item, ItemFragment fragment) {
        action = () -> {
            item.setUserLike(!item.getUserLike());
            fragment.updateUserLikeIcon(item);
        };
    }

    public ItemClickListener(ItemFragment fragment, Item item) {
        action = () -> fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
    }

    @Override
    public void onClick(View view) {
        action.run();
    }
}
