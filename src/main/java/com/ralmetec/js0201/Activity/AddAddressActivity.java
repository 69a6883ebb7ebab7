/*
 * Form for creating or editing one shipping address and sending it to the mall API. The "oid"
 * intent extra picks the mode. When it is non-empty, the fields, region and default flag are
 * filled from other extras and the delete link is shown; otherwise the form starts empty. The
 * region is held in three string fields that only the city picker or those extras fill. Submit
 * sends nothing until name, phone, street and all three region parts are non-empty. Save and
 * delete both post JSON with the Token header and close the screen once the server reports
 * success.
 */
package com.ralmetec.js0201.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.AddressSaveBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity {


        @BindView(R.id.titleView)
        TextView titleView;
        @BindView(R.id.btn_back)
        ImageView btnBack;
        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.et_phone)
        EditText etPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.et_address)
        EditText etAddress;
        @BindView(R.id.img_mrxz)
        ImageView imgMrxz;
        @BindView(R.id.btn_submit)
        Button btnSubmit;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

            /**
             * Region parts sent as Province, City and County. They start empty, so submit is
             * blocked until a region is chosen. They are kept apart from the tvAddress label,
             * which only shows their concatenation.
             */
            private String province = "";
            private String city = "";
            private String district = "";
        /**
         * One picker is shared by every tap on tvAddress, so the init call in initview must run
         * before showCityPicker.
         */
        JDCityPicker mPicker = new JDCityPicker();
    /**
     * Sent as IsDefault: 1 marks the default address and 0 does not. It starts at 0 for a new
     * address, and the imgMrxz icon is kept in step with it.
     */
    private int isDefault=0;
    @Override
    protected void initview() {
        mPicker.init(AddAddressActivity.this);
        // A non-empty oid means edit mode. TextUtils.isEmpty also treats a missing (null) extra as
        // add mode.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("oid"))){
            titleView.setText("编辑地址");
            String addressId = getIntent().getStringExtra("oid");
            String AccepterName = getIntent().getStringExtra("AccepterName");
            String AccepterTel = getIntent().getStringExtra("AccepterTel");
            String Street = getIntent().getStringExtra("Street");
            // These locals shadow the fields of the same names, so the this.-qualified assignments
            // below are what actually store the region for submit.
            String province = getIntent().getStringExtra("Province");
            String city = getIntent().getStringExtra("City");
            String dis = getIntent().getStringExtra("County");
            // The lists put the flag as the String "1" or "0".
            int IsDefault = "1".equals(getIntent().getStringExtra("IsDefault")) ? 1 : 0;
            etName.setText(AccepterName);
            etPhone.setText(AccepterTel);
            etAddress.setText(Street);
            tvAddress.setText(province+city+dis);

            this.province  = province ;
            this.city  = city ;
            this.district  = dis ;

            this.isDefault = IsDefault;
            // The icon choice matches the toggle below: value 0 shows etmrdzxz and value 1 shows
            // etmrdzwxz.
            if (IsDefault==0){
                    imgMrxz.setBackground(getResources().getDrawable(R.mipmap.etmrdzxz));
            }else{
                imgMrxz.setBackground(getResources().getDrawable(R.mipmap.etmrdzwxz));
            }

            // Delete is only offered in edit mode, since DelMallNewAddr posts the existing oid.
            tv_delete.setVisibility(View.VISIBLE);
        }else{
            titleView.setText("添加地址");
            tv_delete.setVisibility(View.GONE);
        }

        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh config is built and set on each tap before the picker is shown, with
                // province, city and district levels.
                JDCityConfig cityConfig = new JDCityConfig.Builder().build();
                cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);//设置默认显示省市区
                mPicker.setConfig(cityConfig);//设置属性

                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // Assignment goes through AddAddressActivity.this because the callback
                        // parameters hide the fields. The label joins the names with no separator,
                        // so A, B and C show as ABC.
                        AddAddressActivity.this.province  = province.getName();
                        AddAddressActivity.this.city  = city.getName();
                        AddAddressActivity.this.district  = district.getName();

                            tvAddress.setText(province.getName()+city.getName()+district.getName());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                mPicker.showCityPicker();

            }
        });
        imgMrxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Flips the flag and icon together. For example, 0 becomes 1 with etmrdzwxz, and a
              // second tap returns to 0 with etmrdzxz.
              if (isDefault==0){
                  imgMrxz.setBackground(getResources().getDrawable(R.mipmap.etmrdzwxz));

                  isDefault = 1 ;
              }else{
                  imgMrxz.setBackground(getResources().getDrawable(R.mipmap.etmrdzxz));
                  isDefault = 0 ;

              }
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Checks run in the order name, phone, street, then region. The first empty one shows
            // its field hint, or the region prompt, as a toast and returns, so no request is sent.
            if (TextUtils.isEmpty(etName.getText().toString().trim())){

                EasyToast.showShort(context,etName.getHint().toString());
                return;
            }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())){

                    EasyToast.showShort(context,etPhone.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())){

                    EasyToast.showShort(context,etAddress.getHint().toString());
                    return;
                }

                if (TextUtils.isEmpty(province)){
                    EasyToast.showShort(context,"请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(city)){
                    EasyToast.showShort(context,"请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(district)){
                    EasyToast.showShort(context,"请选择所在地区");
                    return;
                }

                // Re-reads oid from the intent, so the same test as in initview decides between
                // add and edit.
                if (TextUtils.isEmpty(getIntent().getStringExtra("oid"))){
                    // oid 为 "" 新建
                    SaveMallAddr("");
                }else{
                    //  oid 不为 "" 编辑
                    SaveMallAddr(getIntent().getStringExtra("oid"));
                }
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DelMallNewAddr(getIntent().getStringExtra("oid"));
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_add_address;
    }



    @Override
    protected void initListener() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through AddAddressActivity_ViewBinding; the listeners set in
        // initview act on these views.
        ButterKnife.bind(this);
    }

    //新建一个地址   oid = ""  或者  编辑一个地址   oid ！= ""
    public void SaveMallAddr(String oid){
        // Builds the body from the trimmed text fields plus the stored region and flag. An empty
        // OID is the new-address case; a non-empty one names the address being edited.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("OID",oid);
        params.put("IsDefault",isDefault);
        params.put("AccepterName",etName.getText().toString().trim());
        params.put("AccepterTel",etPhone.getText().toString().trim());
        params.put("Street",etAddress.getText().toString().trim());
        params.put("Province",province);
        params.put("City",city);
        params.put("County",district);
        JSONObject jsonObject = new JSONObject(params);

        // The request is tagged with this activity, so OkGo can cancel it by tag. The server
        // message is toasted whatever the outcome, and only a success flag closes the form through
        // onBackPressed.
        OkGo.<AddressSaveBean>post("https://mall-api.example/QT/MallF/SaveMallAddr")
                .headers("AppRQ","1")
                .headers("Token",Constants.Token)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<AddressSaveBean>() {
                    @Override
                    public void onSuccess(Response<AddressSaveBean> response) {

                        // If body() is null, the call throws here and the exception is only
                        // printed, leaving the form open.
                        try {
                            EasyToast.showShort(context,response.body().getErrorMsg());
                            if (response.body().isIsSuccess()){
                                    onBackPressed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<AddressSaveBean> response) {
                        // Errors are left to JsonCallback's own handling; the form keeps its
                        // input.
                        super.onError(response);

                    }
                });
    }

    /**
     * Posts only the OID. On success, the toast and onBackPressed follow the same path as in
     * SaveMallAddr.
     */
    public void DelMallNewAddr(String oid){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("OID",oid);
        JSONObject jsonObject = new JSONObject(params);

        OkGo.<AddressSaveBean>post("https://mall-api.example/QT/MallF/DelMallNewAddr")
                .headers("AppRQ","1")
                .headers("Token",Constants.Token)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<AddressSaveBean>() {
                    @Override
                    public void onSuccess(Response<AddressSaveBean> response) {

                        try {
                            EasyToast.showShort(context,response.body().getErrorMsg());
                            if (response.body().isIsSuccess()){
                                onBackPressed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<AddressSaveBean> response) {
                        super.onError(response);

                    }
                });
    }
}
