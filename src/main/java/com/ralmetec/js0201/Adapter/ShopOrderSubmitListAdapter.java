/*
 * Shows the goods lines of an order being submitted, one row per bean in the item_shoporderlist
 * layout. Each bind fills the image, title, price, count and optional spec text from the bean. It
 * also attaches plus and minus handlers that change the bean's count in place, redraw the count,
 * send a "shoporder" broadcast and post the new count to the server. The bean list is shared with
 * whoever built the adapter, so count changes are visible to that owner.
 */
package com.ralmetec.js0201.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Bean.CancelCollectBean;
import com.ralmetec.js0201.Bean.SubmitOrderBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.Utils.ImageLoaderUtil;
import com.ralmetec.js0201.http.JsonCallback;

import java.util.List;

public class ShopOrderSubmitListAdapter extends RecyclerAdapter<SubmitOrderBean.DataBean.ListBean> {
    Context context;
    public ShopOrderSubmitListAdapter(Context _context, List<SubmitOrderBean.DataBean.ListBean> _datas) {
        super(_context, _datas, R.layout.item_shoporderlist);
        context = _context;
    }
    @Override
    public void onBindView(final RecyclerHolder holder, SubmitOrderBean.DataBean.ListBean listBean, final int position) {
        ImageView img_good = holder.getView(R.id.img_good);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_guige = holder.getView(R.id.tv_guige);
        TextView tv_price = holder.getView(R.id.tv_price);
        ImageView img_jian = holder.getView(R.id.img_jian);
        ImageView img_jia = holder.getView(R.id.img_jia);
        final TextView tv_count = holder.getView(R.id.tv_count);
        // Only the first entry of the comma-separated image list is shown: "a.jpg,b.jpg" loads
        // "a.jpg", and a value with no comma loads whole.
        ImageLoaderUtil.getInstance().loadImage(context, listBean.getImgList().split(",")[0],img_good);
        tv_title.setText(listBean.getGoodsName());
        tv_price.setText("¥"+listBean.getGoodsPrice());
        // The empty-string prefix turns the int count into text, so the int overload of setText is
        // not called.
        tv_count.setText(""+listBean.getGoodsNumber());
        // Rows are reused, so both branches are needed: without the GONE branch, a row with no
        // spec could keep the spec text of an earlier item.
        if(!TextUtils.isEmpty(listBean.getGuiGe())){
            tv_guige.setVisibility(View.VISIBLE);
            tv_guige.setText("规格："+listBean.getGuiGe());
        }else {
            tv_guige.setVisibility(View.GONE);
        }
        img_jia .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count has no upper limit here; the bean is changed before the broadcast and
                // the request, so both carry the new value.
                listBean.setGoodsNumber(listBean.getGoodsNumber()+1);
                tv_count.setText(""+listBean.getGoodsNumber());
                context.sendBroadcast(new Intent("shoporder"));
                EditBuyCarOrderNumber(listBean.getGoodsOID(),listBean.getGoodsNumber()+"");
            }
        });
        img_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One is the floor: a count of 2 drops to 1, while a count of 1 stays and only
                // shows the "can't be fewer" toast, with no broadcast or request.
                if(listBean.getGoodsNumber()>1){
                    listBean.setGoodsNumber(listBean.getGoodsNumber()-1);
                    tv_count.setText(""+listBean.getGoodsNumber());
                    context.sendBroadcast(new Intent("shoporder"));
                    EditBuyCarOrderNumber(listBean.getGoodsOID(),listBean.getGoodsNumber()+"");
                }else{
                    EasyToast.showShort(context,"不能再少了～");
                }
            }
        });
        img_jia.setVisibility(View.GONE);
        img_jian.setVisibility(View.GONE);
    }
    /**
     * Posts the goods OID and new count as form parameters, with the AppRq header set to "1". The
     * request is tagged with this adapter so OkGo can cancel it by tag. The toast appears only
     * when the response reports success; the local count is set earlier either way.
     */
    private void EditBuyCarOrderNumber(String id,String count) {
        OkGo.<CancelCollectBean>post("https://www.shop.example/QT/MallF/EditBuyCarOrderNumber")
                .tag(this)
                .headers("AppRq","1")
                .params("GoodsOID", id, new boolean[0])
                .params("number", count, new boolean[0])
                .execute(new JsonCallback<CancelCollectBean>() {
                    @Override
                    public void onSuccess(Response<CancelCollectBean> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {
                            EasyToast.showShort(context, "添加成功");
                        }
                    }
                });
    }

}
