/*
 * Shows shop orders in a RecyclerView, one card per order with a status label, its goods rows, a
 * total line and a set of action buttons. onBindViewHolder uses the order's status code to choose
 * which buttons are visible. It fills the goods rows by inflating one child view per goods entry,
 * and attaches click handlers that open the pay, product-detail or logistics screens. The cancel
 * and confirm-receipt buttons post the order id to the server. On a successful reply the callback
 * rewrites that order's status in the shared list and redraws every row, so the next bind shows
 * the new label and buttons.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Activity.OrderPayActivity;
import com.ralmetec.js0201.Activity.ShopDetailActivity;
import com.ralmetec.js0201.Activity.WuLiuListActivity;
import com.ralmetec.js0201.Bean.CancelCollectBean;
import com.ralmetec.js0201.Bean.GetMallNewOrderListBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.Utils.ImageLoaderUtil;
import com.ralmetec.js0201.http.JsonCallback;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    /**
     * Backing list shared with the caller: the constructor stores the passed list itself, and
     * setDatas and the network callbacks change it in place.
     */
    List<GetMallNewOrderListBean.DataBean.ListBean> mData = new ArrayList<>();
    private Context context;

    public OrderAdapter(Context context, List<GetMallNewOrderListBean.DataBean.ListBean> mData) {
        this.context = context;
        this.mData = mData;
    }
    /**
     * Returns the live list, so changes made through it affect what the adapter shows after the
     * next notify call.
     */
    public List<GetMallNewOrderListBean.DataBean.ListBean> getDatas() {
        return mData;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, because RecyclerView adds the item view
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Status decides both the label and which of the five buttons show. Every branch below
        // sets all five visibilities, because holders are reused and a button left visible by a
        // previously bound order would otherwise stay visible.
        GetMallNewOrderListBean.DataBean.ListBean listBean = mData.get(position);
        //0代付款 ，1待发货，2待收货，3已完成,4退款/售后，5待评价，6待追加 -1取消
        if (listBean.getStatus()==0){
            holder.tvState.setText("待付款");
            holder.tvQFK.setVisibility(View.VISIBLE);
            holder.tvQXDD.setVisibility(View.VISIBLE);
            holder.tvQRSH.setVisibility(View.GONE);
            holder.tvCKWL.setVisibility(View.GONE);
            holder.tvTXFH.setVisibility(View.GONE);
        }else if (listBean.getStatus()==1){
            holder.tvState.setText("待发货");
            holder.tvQFK.setVisibility(View.GONE);
            holder.tvQXDD.setVisibility(View.GONE);
            holder.tvQRSH.setVisibility(View.GONE);
            holder.tvCKWL.setVisibility(View.GONE);
            holder.tvTXFH.setVisibility(View.VISIBLE);
        }else if (listBean.getStatus()==2){
            holder.tvState.setText("待收货");
            holder.tvQFK.setVisibility(View.GONE);
            holder.tvQXDD.setVisibility(View.GONE);
            holder.tvQRSH.setVisibility(View.VISIBLE);
            holder.tvCKWL.setVisibility(View.VISIBLE);
            holder.tvTXFH.setVisibility(View.GONE);
        }else if (listBean.getStatus()==3){
            holder.tvState.setText("已完成");
            holder.tvQFK.setVisibility(View.GONE);
            holder.tvQXDD.setVisibility(View.GONE);
            holder.tvQRSH.setVisibility(View.GONE);
            holder.tvCKWL.setVisibility(View.VISIBLE);
            holder.tvTXFH.setVisibility(View.GONE);
        }else if (listBean.getStatus()==4){
            holder.tvState.setText("退款/售后");
            holder.tvQFK.setVisibility(View.GONE);
            holder.tvQXDD.setVisibility(View.GONE);
            holder.tvQRSH.setVisibility(View.GONE);
            holder.tvCKWL.setVisibility(View.GONE);
            holder.tvTXFH.setVisibility(View.GONE);
        }else if (listBean.getStatus()==5){
            holder.tvState.setText("待评价");
            holder.tvQFK.setVisibility(View.GONE);
            holder.tvQXDD.setVisibility(View.GONE);
            holder.tvQRSH.setVisibility(View.GONE);
            holder.tvCKWL.setVisibility(View.VISIBLE);
            holder.tvTXFH.setVisibility(View.GONE);
        }else if (listBean.getStatus()==6){
            holder.tvState.setText("待追加");
            holder.tvQFK.setVisibility(View.GONE);
            holder.tvQXDD.setVisibility(View.GONE);
            holder.tvQRSH.setVisibility(View.GONE);
            holder.tvCKWL.setVisibility(View.VISIBLE);
            holder.tvTXFH.setVisibility(View.GONE);
        }else if (listBean.getStatus()==-1){
            holder.tvState.setText("已取消");
            holder.tvQFK.setVisibility(View.GONE);
            holder.tvQXDD.setVisibility(View.GONE);
            holder.tvQRSH.setVisibility(View.GONE);
            holder.tvCKWL.setVisibility(View.GONE);
            holder.tvTXFH.setVisibility(View.GONE);
        }
        // The item total sums goodsNumber over the goods entries. For example, entries of 2 and 3
        // give a total of 5 items, and an empty goods list gives 0.
        int count = 0;
        for (int i = 0; i < listBean.getGoodsJson().size(); i++) {
            count=count+listBean.getGoodsJson().get(i).getGoodsNumber();
        }
        holder.tvXfk.setText("共"+count+"件"+" , 小计：¥"+listBean.getOrderCash());
        // Clears the rows added by the previous bind of this reused holder; without this, goods
        // rows would pile up as the list scrolls.
        holder.llContent.removeAllViews();
        for (int i = 0; i < listBean.getGoodsJson().size(); i++) {
            // Each goods row is inflated with no parent and then added to llContent at the end of
            // the loop.
            View inflate = View.inflate(context, R.layout.item_order_content_list, null);
            ImageView imgGood = inflate.findViewById(R.id.img_good);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            TextView tvGuige = inflate.findViewById(R.id.tv_guige);
            TextView tvPrice = inflate.findViewById(R.id.tv_price);
            TextView tvCount = inflate.findViewById(R.id.tv_count);
            // The image is the first comma-separated entry of imgList; a value with no commas is
            // used whole.
            ImageLoaderUtil.getInstance().loadImage(context,listBean.getGoodsJson().get(i).getGoods().getImgList().split(",")[0],imgGood);
            tvTitle.setText(listBean.getGoodsJson().get(i).getGoods().getName());
            // A null spec shows empty text rather than a spec label with no value after it.
            if (listBean.getGoodsJson().get(i).getGuiGe()!=null){
                tvGuige.setText("规格："+listBean.getGoodsJson().get(i).getGuiGe());
            }else {
                tvGuige.setText("");
            }
            tvPrice.setText("¥"+listBean.getGoodsJson().get(i).getTotalPrice());
            tvCount.setText("x"+listBean.getGoodsJson().get(i).getGoodsNumber());
            // Effectively-final copy of the loop index so the click listener can capture it.
            // Tapping a row opens the product detail for that goods entry's OID.
            int finalI = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ShopDetailActivity.class).putExtra("id", listBean.getGoodsJson().get(finalI).getGoods().getOID()));
                }
            });
            holder.llContent.addView(inflate);
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Pay passes the order OID, plus the order cash converted to a string extra.
        holder.tvQFK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,OrderPayActivity.class).putExtra("id", listBean.getOID()).putExtra("payprice", ""+listBean.getOrderCash()));
            }
        });
        // Cancel and confirm pass the bound position and the list so that the callback can update
        // that entry when the server replies.
        holder.tvQXDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelOrder(listBean.getOID(),position,mData);
            }
        });
        holder.tvQRSH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmGoods(listBean.getOID(),position,mData);
            }
        });
        holder.tvCKWL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When tapped, this reads the order from mData at the bound position, then passes
                // its OID along with the carrier name and code from its express data.
                context.startActivity(new Intent(context,WuLiuListActivity.class).putExtra("oid", mData.get(position).getOID())
                .putExtra("LogisticsName",mData.get(position).getExpressJson().getLogisticsName())
                        .putExtra("LogisticsCode",mData.get(position).getExpressJson().getLogisticsCode()));
            }
        });
        holder.tvTXFH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button only shows a local toast; no request is sent.
                EasyToast.showShort(context,"提示卖家发货成功");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends rather than replaces, so paging can add more orders. Because the list belongs to the
     * caller, the caller's list grows too. All rows are then refreshed.
     */
    public void setDatas(List list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the widgets of one order card. ButterKnife.bind fills the annotated fields by id when
     * the holder is constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_xfk)
        TextView tvXfk;
        @BindView(R.id.tv_QXDD)
        TextView tvQXDD;
        @BindView(R.id.tv_TXFH)
        TextView tvTXFH;
        @BindView(R.id.tv_QFK)
        TextView tvQFK;
        @BindView(R.id.tv_CKWL)
        TextView tvCKWL;
        @BindView(R.id.tv_QRSH)
        TextView tvQRSH;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Posts the OID to the cancel endpoint, tagged with this adapter so the request can be
     * cancelled by tag. The server message is toasted on every success callback. Only a successful
     * HTTP response marks the order -1 (cancelled), which hides all buttons on the next bind.
     */
    private void CancelOrder(String oid, int position, List<GetMallNewOrderListBean.DataBean.ListBean> mData) {
        OkGo.<CancelCollectBean>post("https://shop.example/QT/MallF/CancelOrder")
                .tag(this)
                .headers("AppRq", "1")
                .params("OID", oid)
                .execute(new JsonCallback<CancelCollectBean>() {
                    @Override
                    public void onSuccess(Response<CancelCollectBean> response) {
                        super.onSuccess(response);
                        EasyToast.showShort(context,response.body().getErrorMsg());
                        if (response.isSuccessful()){
                            mData.get(position).setStatus(-1);
                            // Redraws every row rather than only the changed one.
                            notifyDataSetChanged();
                        }
                    }
                });
    }
    /**
     * Same request shape as CancelOrder, sent to the confirm endpoint. On success the order
     * becomes status 3 (completed), which leaves only the logistics button. No message is shown
     * here.
     */
    private void ConfirmGoods(String oid, int position, List<GetMallNewOrderListBean.DataBean.ListBean> mData) {
        OkGo.<CancelCollectBean>post("https://shop.example/QT/MallF/ConfirmGoods")
                .tag(this)
                .headers("AppRq", "1")
                .params("OID", oid)
                .execute(new JsonCallback<CancelCollectBean>() {
                    @Override
                    public void onSuccess(Response<CancelCollectBean> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()){
                            mData.get(position).setStatus(3);
                            notifyDataSetChanged();
                        }
                    }
                });

    }
}
