package com.ralmetec.js0201.View;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

// Plain LinearLayoutManager under the name the category list uses.
public class SakuraLinearLayoutManager extends LinearLayoutManager {

    public SakuraLinearLayoutManager(Context context) {
        super(context);
    }
}
