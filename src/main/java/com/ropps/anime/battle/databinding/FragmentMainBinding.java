/*
 * Turns an inflated main-screen root into fields for its tab strip and its pager, each looked up
 * once when bind is called.
 */
package com.ropps.anime.battle.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ropps.anime.battle.R;

/** The views of fragment_main, bound by hand. */
public final class FragmentMainBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragmentMainBinding(LinearLayout root, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentMainBinding bind(View view) {
        // The root must be a LinearLayout or the cast throws, while an id that is not found leaves
        // that field null, since findViewById returns null then.
        return new FragmentMainBinding((LinearLayout) view, view.findViewById(R.id.tabLayout), view.findViewById(R.id.viewPager));
    }
}
