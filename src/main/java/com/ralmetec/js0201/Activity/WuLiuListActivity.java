/*
 * Shows the tracking trail for one order. The order id arrives as the intent extra oid, and the
 * carrier name and tracking code arrive as LogisticsName and LogisticsCode. initData fetches the
 * logistics record, and the trace list of its first logistics entry feeds a WuLiuListAdapter. The
 * first successful response creates the adapter, and any later one appends to it.
 */
package com.ralmetec.js0201.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.OrderExBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.http.JsonCallback;

public class WuLiuListActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.l_recycler)
    RecyclerView lRecycler;
    @BindView(R.id.img_empty)
    TextView imgEmpty;
    @BindView(R.id.tv_wl_type)
    TextView tvWlType;
    @BindView(R.id.tv_wl_dh)
    TextView tvWlDh;

    @Override
    protected int setthislayout() {
        return R.layout.activity_wuliu_list;
    }

    /**
     * Stays null until a response reaches setAdapter. The null check in onSuccess uses it to
     * choose between creating the adapter and appending to it.
     */
    private WuLiuListAdapter adapter;

    /**
     * Uses btnBack and lRecycler, so the ButterKnife binding must already have filled them when
     * this runs.
     */
    @Override
    protected void initview() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lRecycler.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        GetLogistics();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private int p = 1;

    public void GetLogistics() {
        OkGo.<OrderExBean>get("https://www.memberapp.example/QT/MallF/GetLogistics")
                .params("oid", getIntent().getStringExtra("oid"))
                .execute(new JsonCallback<OrderExBean>() {
                    @Override
                    public void onError(Response<OrderExBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<OrderExBean> response) {
                        // Any failure inside, such as a null body or an empty logistics list, is
                        // caught and only printed. With an empty list the empty view is shown,
                        // then get(0) throws, so no adapter is set and a later response would take
                        // the create branch again.
                        try {

                            if (adapter == null) {
                                if (response.body().getData().getLogistics().isEmpty()) {
                                imgEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    imgEmpty.setVisibility(View.GONE);
                                }
                                tvWlDh.setText("物流名称：" + getIntent().getStringExtra("LogisticsName"));
                                tvWlType.setText("物流单号：" + getIntent().getStringExtra("LogisticsCode"));
                                // Only the first logistics entry is listed; any further entries in
                                // the response are not shown.
                                adapter = new WuLiuListAdapter(WuLiuListActivity.this, response.body().getData().getLogistics().get(0).getTraces().getTrace());
                                lRecycler.setAdapter(adapter);

                            } else {
                                if (p == 1) {
                                    adapter.addAll(response.body().getData().getLogistics().get(0).getTraces().getTrace());
                                } else {
                                    adapter.addAll(response.body().getData().getLogistics().get(0).getTraces().getTrace());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
