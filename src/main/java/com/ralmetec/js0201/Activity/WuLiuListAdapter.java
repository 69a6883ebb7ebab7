/*
 * Binds each trace record of a logistics entry to an item_wuliu_list row, showing its remark and
 * accept time. The row at position 0 gets the red dot background and every other row the plain
 * one, so the first trace in the list stands out.
 */
package com.ralmetec.js0201.Activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmetec.js0201.Adapter.RecyclerAdapter;
import com.ralmetec.js0201.Adapter.RecyclerHolder;
import com.ralmetec.js0201.Bean.OrderExBean;
import com.ralmetec.js0201.R;

import java.util.List;

public class WuLiuListAdapter extends RecyclerAdapter<OrderExBean.DataBean.LogisticsBean.TracesBean.TraceBean> {

    public WuLiuListAdapter(Context context, List<OrderExBean.DataBean.LogisticsBean.TracesBean.TraceBean> list) {
        super(context, list, R.layout.item_wuliu_list);
        this.context = context;
    }
    /**
     * Holds the context for loading drawables in onBindView; the constructor sets it right after
     * super.
     */
    Context context;

    @Override
    public void onBindView(RecyclerHolder holder, OrderExBean.DataBean.LogisticsBean.TracesBean.TraceBean bean, int position) {
        ImageView iv_logo = (ImageView) holder.getView(R.id.img_yuan);
        TextView tv_ADDRESS = (TextView) holder.getView(R.id.tv_ADDRESS);
        TextView tv_create_time = (TextView) holder.getView(R.id.tv_time);
        // Rows are recycled, so both branches set a background; without the else branch a reused
        // first row would keep its red dot.
        if (position==0) {
            iv_logo.setBackground(context.getResources().getDrawable(R.drawable.bg_yuan_red));
        } else {
            iv_logo.setBackground(context.getResources().getDrawable(R.drawable.bg_yuan));
        }

        tv_ADDRESS.setText(bean.getRemark());
        tv_create_time.setText(bean.getAcceptTime());
    }
}
