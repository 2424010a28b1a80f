package net.calnolix.bestapp.screens.main

import android.graphics.drawable.Drawable
import com.google.android.material.tabs.TabLayout

/** Gives every tab its icon, the selected one at full strength and the others dimmed. */
class TabListener(private val icons: List<Drawable>) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabLayout = tab.parent ?: return
        for (position in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(position)?.icon =
                icons[position].mutate().apply { alpha = if (position == tab.position) 255 else 100 }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
