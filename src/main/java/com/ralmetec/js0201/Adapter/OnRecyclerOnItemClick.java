/*
 * Click listener that passes the row position, stored as an Integer tag under recycler_item_tag,
 * to onItemClick.
 */
package com.ralmetec.js0201.Adapter;

import android.view.View;

import com.ralmetec.js0201.R;

public abstract class OnRecyclerOnItemClick implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        onItemClick(v, (Integer) v.getTag(R.id.recycler_item_tag));
    }
    protected  abstract void onItemClick(View v, int position);
}
