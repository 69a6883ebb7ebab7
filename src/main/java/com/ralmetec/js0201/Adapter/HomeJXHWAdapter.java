/*
 * Lists goods in a RecyclerView. Each row loads its cover image through ImageLoaderUtil, shows the
 * name and a yuan-prefixed price, and opens ShopDetailActivity with the goods OID when tapped. The
 * adapter holds the caller's list directly, so setDatas appends into that list before redrawing.
 */
package com.ralmetec.js0201.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmetec.js0201.Activity.ShopDetailActivity;
import com.ralmetec.js0201.Bean.GetGoodsListBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeJXHWAdapter extends RecyclerView.Adapter<HomeJXHWAdapter.ViewHolder>{
    private Context context;

    List<GetGoodsListBean.DataBean.ListBean> mData = new ArrayList<>();


    public HomeJXHWAdapter(Context context, List<GetGoodsListBean.DataBean.ListBean> list) {
        this.context = context;
        this.mData = list;

    }
    public List<GetGoodsListBean.DataBean.ListBean> getDatas() {
        return mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_jxhw_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The first entry of the comma-separated image list is the cover image
        ImageLoaderUtil.getInstance().loadImage(context, mData.get(position).getGoods().getImgList().split(",")[0], holder.imgShop);
        holder.tvTitle.setText(mData.get(position).getGoods().getName());
        holder.tvPrice.setText("¥"+mData.get(position).getGoods().getPrice());

        // The listener is replaced on every bind, and it reads mData at click time through the
        // captured position.
        holder.ll_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OID is sent as a string under the key id.
                context.startActivity(new Intent(context, ShopDetailActivity.class)
                        .putExtra("id", "" + mData.get(position).getGoods().getOID())
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Adds the new items after the current ones instead of replacing them, then refreshes all
     * rows.
     */
    public void setDatas(List list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by ButterKnife.bind from the ids in their annotations when the holder is
     * made.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_shop)
        ImageView imgShop;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_shop)
        LinearLayout ll_shop;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
