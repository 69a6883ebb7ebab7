/*
 * Displays remittance records as rows showing the amount with a yuan sign, the status name and the
 * creation time, each read from the entry at the bound position. The list passed to the
 * constructor is used as is. setDatas appends to it and redraws every row, and the rows have no
 * click handling.
 */
package com.ralmetec.js0201.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmetec.js0201.Bean.GetRemittancesBean;
import com.ralmetec.js0201.R;

import java.util.ArrayList;
import java.util.List;

public class JFZZAdapter extends RecyclerView.Adapter<JFZZAdapter.ViewHolder> {
    private Context context;

    /**
     * The constructor replaces this list with its argument, so the adapter and the caller share
     * one list.
     */
    List<GetRemittancesBean.DataBean.ListBean> mData = new ArrayList<>();


    public JFZZAdapter(Context context, List<GetRemittancesBean.DataBean.ListBean> list) {
        this.context = context;
        this.mData = list;

    }

    public List<GetRemittancesBean.DataBean.ListBean> getDatas() {
        return mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jfzz, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The amount and time come from the nested remittance object, while the status name is
        // read from the list entry itself.
        holder.tv_je.setText("¥"+mData.get(position).getRemittance().getGold());
        holder.tv_ly.setText(mData.get(position).getStatusName());
        holder.tv_time.setText(mData.get(position).getRemittance().getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends the new entries after the existing ones rather than replacing them, then refreshes
     * all rows.
     */
    public void setDatas(List list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ly)
        TextView tv_ly;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_je)
        TextView tv_je;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
