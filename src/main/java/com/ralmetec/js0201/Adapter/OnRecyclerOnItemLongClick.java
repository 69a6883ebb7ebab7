/*
 * Long-click listener that passes the Integer row position tagged on the view to onItemClick and
 * always consumes the event.
 */
package com.ralmetec.js0201.Adapter;

import android.view.View;

import com.ralmetec.js0201.R;

public abstract class OnRecyclerOnItemLongClick implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        onItemClick(v, (Integer) v.getTag(R.id.recycler_item_tag));
        return true;
    }
    protected  abstract void onItemClick(View v, int position);

}
