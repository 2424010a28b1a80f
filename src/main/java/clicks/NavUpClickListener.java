/*
 * Sends the given fragment's nav controller one destination up, looking up the controller anew on
 * each click.
 */
package clicks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

public final class NavUpClickListener implements View.OnClickListener {
    private final Fragment fragment;

    public NavUpClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
