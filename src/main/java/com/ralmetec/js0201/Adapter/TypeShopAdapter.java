/*
 * Shows goods for sale in the item_type_shop layout, using data nested under each bean's goods
 * object. Each bind loads the first image, sets the name and a yuan-prefixed price, and makes the
 * row open ShopDetailActivity for that goods item. The adapter keeps the list it was given, and
 * setDatas appends to that same list.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmetec.js0201.Activity.ShopDetailActivity;
import com.ralmetec.js0201.Bean.GetGoodsListBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class TypeShopAdapter extends RecyclerView.Adapter<TypeShopAdapter.ViewHolder> {
    List<GetGoodsListBean.DataBean.ListBean> mData = new ArrayList<>();
    private Context context;
    public TypeShopAdapter(Context context, List<GetGoodsListBean.DataBean.ListBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<GetGoodsListBean.DataBean.ListBean> getDatas() {
        return mData;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_type_shop, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the first comma-separated image is loaded: "x.png,y.png" gives "x.png".
        ImageLoaderUtil.getInstance().loadImage(context,mData.get(position).getGoods().getImgList().split(",")[0],holder.imgShop);
        holder.tvTitle.setText(mData.get(position).getGoods().getName());
        holder.tvPrice.setText("¥"+mData.get(position).getGoods().getPrice());
        // A new listener is set on every bind because holders are reused; each one replaces the
        // listener left by the item bound there before.
        holder.ll_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods OID is turned into a string and sent as the "id" extra. The list is
                // read at click time, at the position captured when the row was bound.
                context.startActivity(new Intent(context, ShopDetailActivity.class).putExtra("id",mData.get(position).getGoods().getOID()+""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_shop)
        ImageView imgShop;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_shop)
        LinearLayout ll_shop;

        /**
         * Binding in the constructor means each holder's fields are set once, when its view is
         * inflated, and not on each bind.
         */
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
        // Adds to the list shared with the caller and redraws the whole list, so existing rows
        // stay and the new ones follow them.
        this.mData.addAll(list);
        notifyDataSetChanged();
    }
}
