/*
 * Shows the user's saved addresses and, when opened with a non-empty "type" extra, lets the caller
 * pick one. The list is fetched again in every onResume, so returning from AddAddressActivity
 * after a save or delete shows the new state. Each load replaces the adapter and the item
 * listener, and shows or hides the empty view depending on whether the address list is empty.
 * Without "type", tapping an item does nothing, while the add link always opens an empty
 * AddAddressActivity.
 */
package com.ralmetec.js0201.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ralmetec.js0201.Adapter.AddressListAdapter;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.AddressIndexBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.View.WenguoyiRecycleView;
import com.ralmetec.js0201.http.JsonCallback;

public class AddressListActivity extends BaseActivity {


    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.l_recycler)
    WenguoyiRecycleView lRecycler;
    @BindView(R.id.tv_ADDRESS)
    TextView tvADDRESS;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.LL_empty)
    RelativeLayout LLEmpty;
    private AddressListAdapter adapter;
    private int p = 1;
     /**
      * Read in initData. A non-empty value turns item taps into a selection that is returned to
      * the caller.
      */
     private String type;
    @Override
    protected void initview() {
        tvADDRESS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Passes no extras, so AddAddressActivity opens in add mode.
                    startActivity(new Intent(AddressListActivity.this,AddAddressActivity.class));
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lRecycler.setLayoutManager(manager);


    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_address;
    }



    @Override
    protected void initListener() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once in initData, keeps the list current after returning
        // from the add or edit screen.
        GetMallAddrList();
    }

    public void GetMallAddrList(){
        // Asks for the first page of up to 200 addresses. No further page is requested, so any
        // address beyond the first 200 is not shown.
        OkGo.<AddressIndexBean>get("https://mall-api.example/QT/MallF/GetMallAddrList")
                        .headers("Token",Constants.Token)
                        .params("pageIndex",1+"")
                        .params("pageSize",200+"")
                        .execute(new JsonCallback<AddressIndexBean>() {
                            @Override
                            public void onSuccess(final Response<AddressIndexBean> response) {
                                try {

                                    // An empty list shows LLEmpty. The adapter is still set below,
                                    // so the old rows are replaced by none.
                                    if (response.body().getData().getAddrList().isEmpty()){
                                        LLEmpty.setVisibility(View.VISIBLE);
                                    }else{
                                        LLEmpty.setVisibility(View.GONE);
                                    }

                                    // A new adapter is made on each load. The click handler reads
                                    // rows through the adapter field, so it uses the latest loaded
                                    // data.
                                    adapter = new AddressListAdapter(AddressListActivity.this,response.body().getData().getAddrList());
                                    lRecycler.setAdapter(adapter);


                                    //条目点击
                                    lRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Result code 200 carries the name, phone, address
                                            // text and the OID, which + "" turns into a String.
                                            // finish then hands the result back to the caller.
                                            if (!TextUtils.isEmpty(type)) {
                                                setResult(200,new Intent()
                                                        .putExtra("name",adapter.getDatas().get(position).getAccepterName())
                                                        .putExtra("phone",adapter.getDatas().get(position).getAccepterTel())
                                                        .putExtra("address",adapter.getDatas().get(position).getAddrInfo())
                                                        .putExtra("addressid",adapter.getDatas().get(position).getOID()+""));
                                                finish();


                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    // A null body or data throws here and is only printed, leaving
                                    // the previous list on screen.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Response<AddressIndexBean> response) {
                                super.onError(response);
                            }
                        });
    }
}
