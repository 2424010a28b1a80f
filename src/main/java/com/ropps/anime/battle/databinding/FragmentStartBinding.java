/*
 * Turns an inflated start-screen root into a field for its progress bar, looked up once.
 */
package com.ropps.anime.battle.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ropps.anime.battle.R;

/** The views of fragment_start, bound by hand. */
public final class FragmentStartBinding {
    public final FrameLayout root;
    public final ProgressBar progressBar;

    private FragmentStartBinding(FrameLayout root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    public static FragmentStartBinding bind(View view) {
        // A root that is not a FrameLayout makes the cast throw, and a missing id leaves
        // progressBar null.
        return new FragmentStartBinding((FrameLayout) view, view.findViewById(R.id.progressBar));
    }
}
