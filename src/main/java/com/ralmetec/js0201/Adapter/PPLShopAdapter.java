/*
 * Lists promotion goods in a RecyclerView, showing each entry's first image, name and price.
 * Tapping a card opens the promotion detail screen. The list passed to the constructor is the one
 * displayed, and setDatas extends it in place.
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

import com.ralmetec.js0201.Activity.PTShopDetailActivity;
import com.ralmetec.js0201.Bean.GetPromotionGoodsListBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class PPLShopAdapter extends RecyclerView.Adapter<PPLShopAdapter.ViewHolder> {
    List<GetPromotionGoodsListBean.DataBean.ListBean> mData = new ArrayList<>();
    private Context context;

    public PPLShopAdapter(Context context, List<GetPromotionGoodsListBean.DataBean.ListBean> mData) {
        this.context = context;
        this.mData = mData;
    }
    public List<GetPromotionGoodsListBean.DataBean.ListBean> getDatas() {
        return mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ppl_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Uses only the first comma-separated image address from imgList.
        ImageLoaderUtil.getInstance().loadImage(context,mData.get(position).getGoods().getImgList().split(",")[0],holder.imgShop);
        holder.tvTitle.setText(mData.get(position).getGoods().getName());
        // The price is prefixed with the yuan sign and printed as getPrice returns it.
        holder.tvPrice.setText("¥"+mData.get(position).getGoods().getPrice());
        holder.ll_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On tap, reads mData at the bound position and passes the promotion OID as id and
                // the goods OID as Gid. Both are turned into strings by concatenation with an
                // empty string.
                context.startActivity(new Intent(context,PTShopDetailActivity.class)
                        .putExtra("id",""+mData.get(position).getPromotionOID())
                        .putExtra("Gid",""+mData.get(position).getGoods().getOID()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends the given items to the shared list and redraws all rows. The raw List type means
     * elements are not type-checked on the way in.
     */
    public void setDatas(List list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Fields filled by ButterKnife.bind from the item layout ids.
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
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
