/*
 * Lists sign-in records as rows, each showing the record's creation time and the name of the user
 * who created it. The adapter holds the caller's list directly, so both share it; getItemCount
 * reads its size, and setDatas appends to it and redraws everything.
 */
package com.ralmetec.js0201.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmetec.js0201.Bean.GetMySignInRecordListBean;
import com.ralmetec.js0201.R;

import java.util.ArrayList;
import java.util.List;

public class QDJLAdapter extends RecyclerView.Adapter<QDJLAdapter.ViewHolder> {
    List<GetMySignInRecordListBean.DataBean.ListBean> mData = new ArrayList<>();
    private Context context;

    public QDJLAdapter(Context context, List<GetMySignInRecordListBean.DataBean.ListBean> mData) {
        this.context = context;
        // The caller's list replaces the initial empty list, so getDatas hands back that same
        // object.
        this.mData = mData;
    }

    public List<GetMySignInRecordListBean.DataBean.ListBean> getDatas() {
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_qdjl, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // tv_time gets the creation time and tv_zh the creating user's name, both as plain text
        // from the entry at this position.
        holder.tv_time.setText(mData.get(position).getCreateTime());
        holder.tv_zh.setText(mData.get(position).getCreateUserName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Earlier entries stay; new ones go after them, and the whole list is redrawn rather than only
     * the added range.
     */
    public void setDatas(List datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * The two annotated fields are filled by ButterKnife.bind when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_zh)
        TextView tv_zh;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
