/*
 * Lists goods categories in the item_type_type_layout layout. Each row shows the bean's name, and
 * a click on its content area starts ShopDetailActivity, passing the category's OID as the "id"
 * extra. It shares the bean type of TypeAdapter but has a different layout and click behaviour.
 * The list given to the constructor is kept and later grown by setDatas.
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
import com.ralmetec.js0201.Bean.GetGoodsTypeBean;
import com.ralmetec.js0201.R;

import java.util.ArrayList;
import java.util.List;

public class TypeSpAdapter extends RecyclerView.Adapter<TypeSpAdapter.ViewHolder> {
    List<GetGoodsTypeBean.DataBean.ListBean> mData = new ArrayList<>();
    private Context context;
    public TypeSpAdapter(Context context, List<GetGoodsTypeBean.DataBean.ListBean> mData) {
        this.context = context;
        // The caller's list is stored as is, so later changes the caller makes to it show up here
        // after a notify call.
        this.mData = mData;
    }

    public List<GetGoodsTypeBean.DataBean.ListBean> getDatas() {
        return mData;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_type_type_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the name is set on bind; the image field is bound by the holder but not filled in
        // this method.
        holder.tvType.setText(mData.get(position).getName());
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefixing with an empty string turns the OID into a String extra, so the
                // receiving activity must read "id" as a String.
                context.startActivity(new Intent(context, ShopDetailActivity.class).putExtra("id",""+mData.get(position).getOID()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 修改数据更新
     *
     * @param list 数据源
     */
    public void setDatas(List list) {
        // Items are appended to the shared list and the whole view is refreshed with
        // notifyDataSetChanged, with no per-item change events.
        this.mData.addAll(list);
        notifyDataSetChanged();
    }
}
