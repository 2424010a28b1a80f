/*
 * Builds the main screen: the view pager gets its pages from MainPagerAdapter, the mediator
 * creates the tabs from it, and a listener swaps tab icons on selection. The companion fields are
 * shared by every instance, and mediatorAttached is true only between view creation and view
 * destruction.
 */
package net.calnolix.bestapp.screens.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.ropps.anime.battle.R
import com.ropps.anime.battle.databinding.FragmentMainBinding

class MainFragment : Fragment() {
    companion object {
        var mediatorAttached = false
        var defaultTabIndex = 1
    }

    var binding: FragmentMainBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainBinding.bind(
            inflater.inflate(
                R.layout.fragment_main,
                container,
                false
            )
        )

        // The three drawables are in tab order and are handed to TabListener in that same order.
        val (guideIcon, feedIcon, userIcon) = with(resources) {
            arrayOf(
                getDrawable(R.drawable.guide, null),
                getDrawable(R.drawable.feed, null),
                getDrawable(R.drawable.user, null)
            )
        }.toList()

        binding?.tabLayout?.addOnTabSelectedListener(TabListener(listOf(guideIcon, feedIcon, userIcon)))

        binding?.viewPager?.adapter = MainPagerAdapter(this)
        // Both binding!! calls are safe here because binding was assigned just above.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager, MainTabConfigurationStrategy).attach()
        // Selection must follow attach(), since the mediator creates the tabs; with
        // defaultTabIndex 1 the second tab opens.
        binding?.tabLayout?.getTabAt(defaultTabIndex)?.select()
        mediatorAttached = true
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediatorAttached = false
        binding = null
    }

}
