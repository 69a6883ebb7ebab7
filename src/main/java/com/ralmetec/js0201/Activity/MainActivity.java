/*
 * Hosts five tab labels over one container, fl_main, and select(index) is the single path for both
 * the first tab and every tap. It builds a new fragment for the index and recolours all labels so
 * only the chosen one is highlighted. It then replaces whatever fragment the container held. The
 * order of the tabs array fixes the mapping from position to fragment, so views and switch cases
 * must stay in step.
 */
package com.ralmetec.js0201.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralmetec.js0201.Fragment.AXZNFragment;
import com.ralmetec.js0201.Fragment.HomeFragment;
import com.ralmetec.js0201.Fragment.MeFragment;
import com.ralmetec.js0201.Fragment.PPLFragment;
import com.ralmetec.js0201.Fragment.TypeFragment;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.R;

/**
 * The tab host: home, categories, group-buy, the second goods list and the member tab, home first.
 * Each tap replaces the shown fragment with a new one.
 */
public class MainActivity extends BaseActivity {
    private TextView[] tabs;

    @Override
    protected int setthislayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initview() {
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_type),
                findViewById(R.id.tv_tab_ppl), findViewById(R.id.tv_tab_axzn), findViewById(R.id.tv_tab_me)};
    }

    @Override
    protected void initListener() {
        for (int i = 0; i < tabs.length; i++) {
            // The loop variable is copied into a final local so each anonymous listener keeps its
            // own index.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
    }

    @Override
    protected void initData() {
        select(0);
    }

    private void select(int index) {
        Fragment fragment;
        switch (index) {
            case 1:
                fragment = new TypeFragment();
                break;
            case 2:
                fragment = new PPLFragment();
                break;
            case 3:
                fragment = new AXZNFragment();
                break;
            case 4:
                fragment = new MeFragment();
                break;
            // Any index outside 1 to 4, including 0 from initData, falls through to the home
            // fragment.
            default:
                fragment = new HomeFragment();
                break;
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? getResources().getColor(R.color.color_FE263E) : Color.GRAY);
        }
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved, where commit() would throw. Such a change may be lost if the activity is
        // restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commitAllowingStateLoss();
    }
}
