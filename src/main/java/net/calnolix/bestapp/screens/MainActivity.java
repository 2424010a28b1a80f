/*
 * Activity that runs the base class's onCreate first, then shows the activity_main layout as its
 * content.
 */
package net.calnolix.bestapp.screens;

import android.os.Bundle;

import com.ropps.anime.battle.R;

import base.BaseActivity;

public final class MainActivity extends BaseActivity {
    @Override
    public void
    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
