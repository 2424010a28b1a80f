/*
 * Builds its list view in code and parses the bundled items.json from assets on every call to
 * onCreateView. A row tap first stores the item in ItemFragment's shared currentItem field and
 * only then navigates to the item screen.
 */
package net.calnolix.bestapp.screens.main

import adapters.TwoLineAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ropps.anime.battle.R
import net.calnolix.bestapp.logic.pojo.Item
import net.calnolix.bestapp.screens.item.ItemFragment

/** A page of the main screen: lists the bundled items, and opens the tapped one on the item screen. */
class ItemListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(inflater.context).apply {
            // If the file is empty, Gson returns null and the toList call below throws.
            val items = context.assets.open("items.json").reader().use { Gson().fromJson(it, Array<Item>::class.java) }
            layoutManager = LinearLayoutManager(context)
            // The upper line is the title, and the lower line is the author passed through the
            // author string resource.
            adapter = TwoLineAdapter(items.toList(), { it.title to getString(R.string.author, it.author) }) {
                // Set before navigating, so the item is in place when the item screen comes up.
                ItemFragment.currentItem = it
                findNavController().navigate(R.id.itemFragment)
            }
        }
}
