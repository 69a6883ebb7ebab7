/*
 * Shows assemble-order entries as rows: a status, a subtotal line, one goods view built into a
 * container, and a button that opens PTEwmActivity for that entry. The list given to the
 * constructor is the same list that is read, counted and appended to, so the caller and the
 * adapter share it. setDatas grows that list and redraws every row.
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

import com.ralmetec.js0201.Activity.PTEwmActivity;
import com.ralmetec.js0201.Bean.GetAssembleListBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class PTorderAdapter extends RecyclerView.Adapter<PTorderAdapter.ViewHolder> {
    List<GetAssembleListBean.DataBean.ListBean> mData = new ArrayList<>();
    private Context context;

    public PTorderAdapter(Context context, List<GetAssembleListBean.DataBean.ListBean> mData) {
        this.context = context;
        // The caller's list replaces the initial empty one, so getDatas and setDatas work on the
        // caller's own list object.
        this.mData = mData;
    }

    public List<GetAssembleListBean.DataBean.ListBean> getDatas() {
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pt_order_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener made below keeps this row's entry, even after the
        // holder is reused for another position.
        final GetAssembleListBean.DataBean.ListBean listBean = mData.get(position);
        holder.tvState.setText(listBean.getStatusName());
        // The count text is fixed at one and the order cash is appended as it stands; an order
        // cash of 25 gives the count 1 and a subtotal of ¥25.
        holder.tvXfk.setText("共1件 , 小计：¥" + listBean.getOrderCash());
        // Holders are recycled, so the container is emptied before the new goods view goes in;
        // without this, each rebind would stack one more goods view.
        holder.llContent.removeAllViews();
        View view = View.inflate(context, R.layout.item_order_content_list, null);
        ImageView img_good = view.findViewById(R.id.img_good);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_guige = view.findViewById(R.id.tv_guige);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_count = view.findViewById(R.id.tv_count);
        // Only the first entry of the comma-separated image list is loaded; "a.jpg,b.jpg" loads
        // a.jpg.
        ImageLoaderUtil.getInstance().loadImage(context, listBean.getGoods().getImgList().split(",")[0], img_good);
        tv_title.setText(listBean.getGoods().getName());
        // The spec text is always cleared for these rows, and the quantity below is always shown
        // as one.
        tv_guige.setText("");
        tv_price.setText("¥" + listBean.getGoods().getPrice());
        tv_count.setText("x1");

        holder.llContent.addView(view);

        // A new listener is set on each bind and replaces the one left on the recycled holder.
        holder.tv_QRSH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the order OID as "oid", the promotion OID as "id" and the goods OID under
                // the key "useroid".
                context.startActivity(new Intent(context, PTEwmActivity.class).putExtra("oid", listBean.getOID()).putExtra("id", listBean.getPromotionOID()).putExtra("useroid", listBean.getGoods().getOID()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends to the end of the shared list and redraws all rows instead of just the inserted
     * range.
     */
    public void setDatas(List datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the annotated fields from the item view by id when the holder is
     * built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_xfk)
        TextView tvXfk;
        @BindView(R.id.tv_QRSH)
        TextView tv_QRSH;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
