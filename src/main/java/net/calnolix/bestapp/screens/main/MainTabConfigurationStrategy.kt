package net.calnolix.bestapp.screens.main

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ropps.anime.battle.R

/** Gives the guide, feed and user tabs their icons. */
object MainTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setIcon(listOf(R.drawable.guide, R.drawable.feed, R.drawable.user)[position])
    }
}
