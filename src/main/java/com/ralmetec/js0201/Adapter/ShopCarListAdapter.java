/*
 * Shows cart items as rows in which the user can tick an item and raise or lower its quantity. A
 * quantity change updates the entry in the shared list and the count label, then posts the new
 * count through EditBuyCarNumber. A tick change, or a successful server reply, sends a "shopcar"
 * broadcast. The list passed to the constructor is the one displayed, and setDatas appends to it.
 */
package com.ralmetec.js0201.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Bean.CartDelBean;
import com.ralmetec.js0201.Bean.CartIndexBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.Utils.ImageLoaderUtil;
import com.ralmetec.js0201.http.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShopCarListAdapter extends RecyclerView.Adapter<ShopCarListAdapter.ViewHolder> {
    List<CartIndexBean.DataBean.ListBean> mData = new ArrayList<>();
    private Context context;

    public ShopCarListAdapter(Context context, List<CartIndexBean.DataBean.ListBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    public List<CartIndexBean.DataBean.ListBean> getDatas() {
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shopcarlist, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Final so every listener made below works on this row's entry; all listeners are set anew
        // on each bind.
        final CartIndexBean.DataBean.ListBean listBean = mData.get(position);

        // Only the first image of the comma-separated list is shown.
        ImageLoaderUtil.getInstance().loadImage(context, listBean.getImgList().split(",")[0], holder.imgGood);
        holder.tvTitle.setText(listBean.getGoodsName());
        // A null or empty spec hides the row; VISIBLE is set again explicitly because a recycled
        // view may still be GONE.
        if (!TextUtils.isEmpty(listBean.getGuiGe())) {
            holder.tvGuige.setVisibility(View.VISIBLE);
            holder.tvGuige.setText("规格：" + listBean.getGuiGe());
        } else {
            holder.tvGuige.setVisibility(View.GONE);
        }
        holder.tvPrice.setText("¥" + listBean.getGoodsPrice());
        // Concatenating with "" makes a string; setText with a bare int would be read as a
        // resource id.
        holder.tvCount.setText("" + listBean.getGoodsNumber());

        holder.imgJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry and label change before the request, and the value sent is read back
                // from the label, so the three match; onError does not undo the change.
                listBean.setGoodsNumber(listBean.getGoodsNumber() + 1);
                holder.tvCount.setText("" + listBean.getGoodsNumber());
                EditBuyCarNumber("" + listBean.getCarOID(), holder.tvCount.getText().toString().trim());
            }
        });

        holder.imgJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below one: at 3 it becomes 2 and is sent, at 1 a toast is
                // shown and nothing is sent.
                if (listBean.getGoodsNumber() > 1) {
                    listBean.setGoodsNumber(listBean.getGoodsNumber() - 1);
                    holder.tvCount.setText("" + listBean.getGoodsNumber());
                    EditBuyCarNumber("" + listBean.getCarOID(), holder.tvCount.getText().toString().trim());
                } else {
                    EasyToast.showShort(context, "不能再少了～");
                }
            }
        });

        // 复用的视图上先去掉旧监听，避免改动上一条数据
        holder.rbCheck.setOnCheckedChangeListener(null);
        // With no listener attached, restoring the saved tick sends no broadcast.
        holder.rbCheck.setChecked(listBean.isCheck());
        holder.rbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tick is stored on the entry so it comes back when the row is recycled and
                // rebound.
                listBean.setCheck(isChecked);
                context.sendBroadcast(new Intent("shopcar"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends after the current entries and redraws every row.
     */
    public void setDatas(List datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    //修改购物车商品数量接口
    public void EditBuyCarNumber(String OID, String number) {
        // Both values go as strings in a JSON body, for example {"CarOID":"12","number":"3"}.
        Map<String, String> map_order = new HashMap<String, String>();
        map_order.put("CarOID", OID);
        map_order.put("number", number);
        JSONObject jsonObject = new JSONObject(map_order);
        // Sends the Token header from Constants and tags the request with this adapter, so OkGo
        // can cancel it by that tag.
        OkGo.<CartDelBean>post("https://www.shop-api.example/QT/MallF/EditBuyCarNumber")//
                .headers("Token", Constants.Token)//
                .tag(this)//
                .upJson(jsonObject)//
                .execute(new JsonCallback<CartDelBean>() {
                    @Override
                    public void onSuccess(Response<CartDelBean> response) {
                        // The server message is shown whatever the result, but the broadcast goes
                        // out only on success; any exception here, such as from a null body, is
                        // printed and dropped.
                        try {
                            EasyToast.showShort(context, response.body().getErrorMsg());
                            if (response.body().isIsSuccess()) {
                                context.sendBroadcast(new Intent("shopcar"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<CartDelBean> response) {
                        // No handling beyond what JsonCallback does by default, so the local count
                        // stays as changed.
                        super.onError(response);
                    }
                });
    }

    /**
     * The annotated fields are filled by ButterKnife.bind from the item view when the holder is
     * built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_check)
        CheckBox rbCheck;
        @BindView(R.id.img_good)
        ImageView imgGood;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.img_jian)
        ImageView imgJian;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.img_jia)
        ImageView imgJia;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
