/*
 * Lists goods categories, one row per bean in the item_type_layout layout. Each row shows the
 * category name and a check marker whose visibility follows the bean's isCheck flag.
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

import com.ralmetec.js0201.Bean.GetGoodsTypeBean;
import com.ralmetec.js0201.R;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
    List<GetGoodsTypeBean.DataBean.ListBean> mData = new ArrayList<>();
    private Context context;
    public TypeAdapter(Context context, List<GetGoodsTypeBean.DataBean.ListBean> mData) {
        this.context = context;
        // The list passed in replaces the empty default, so the adapter and its caller share one
        // list object.
        this.mData = mData;
    }

    public List<GetGoodsTypeBean.DataBean.ListBean> getDatas() {
        return mData;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_type_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if(mData.get(position).isCheck()){
            holder.viewCheck.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the marker's space, so the name does not shift when
            // the check state changes.
            holder.viewCheck.setVisibility(View.INVISIBLE);
        }
        holder.tvType.setText(mData.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_check)
        View viewCheck;
        @BindView(R.id.tv_type)
        TextView tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 修改数据更新
     *
     * @param list 数据源
     */
    public void setDatas(List list) {
        // Appends rather than replaces, so passing the same items twice shows them twice. The raw
        // List is added unchecked, and because mData is the caller's list, that list grows too.
        this.mData.addAll(list);
        notifyDataSetChanged();
    }
}
