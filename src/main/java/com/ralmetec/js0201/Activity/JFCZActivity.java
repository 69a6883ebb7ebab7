/*
 * Runs a top-up request screen with two panels: a form for filing a request and a paged list of
 * past requests. initData starts two requests. One loads the coin settings and receiving bank, and
 * the other loads the first page of records. The coin settings kept in setCoinsBean gate the
 * submit button and bound the amount. A chosen voucher image is uploaded first, and the server url
 * it returns is kept in url. The submission later sends that url along with the amount, the coin
 * id and the password typed in the confirm dialog. pageIndex is shared by the load-more listener
 * and GetRemittances, which moves it back when a page comes back empty.
 */
package com.ralmetec.js0201.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Adapter.JFZZAdapter;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.EditMemberLoginPwdBean;
import com.ralmetec.js0201.Bean.GetRemittancesBean;
import com.ralmetec.js0201.Bean.SubmitRemittanceBean;
import com.ralmetec.js0201.Bean.UpLoadImageDateBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.CommonUtil;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.View.ChangeNameDialog;
import com.ralmetec.js0201.View.ProgressView;
import com.ralmetec.js0201.View.WenguoyiRecycleView;
import com.ralmetec.js0201.http.JsonCallback;

import java.io.File;
import java.util.List;

import me.fangx.haorefresh.LoadMoreListener;

import okhttp3.MediaType;

/**
 * Several fields are filled by network callbacks and read later by the submit path: setCoinsBean,
 * coinoid, url and pwd. Until those callbacks succeed they stay null.
 */
public class JFCZActivity extends BaseActivity {


    private FrameLayout rlBack;
    private TextView tvDlmm;
    private TextView tvZfmm;
    private LinearLayout llDlmm;
    /**
     * etBz through etYhkh, and etDkje, are TextViews filled from the config response, while etCzje
     * and etCzsm are the EditTexts the user types into.
     */
    private TextView etBz;
    private TextView etKhyh;
    private TextView etKhzh;
    private TextView etKhxm;
    private TextView etYhkh;
    /**
     * The amount is read twice: once when the submit button validates it, and again as raw trimmed
     * text when the request is posted.
     */
    private EditText etCzje;
    private TextView etDkje;
    private EditText etCzsm;
    private TextView tvBeizhu;
    private TextView tvSubmit;
    private WenguoyiRecycleView rcZzjl;

    @Override
    protected int setthislayout() {
        // Layout resource that holds every view looked up in initview.
        return R.layout.activity_jf_cz;
    }

    @Override
    protected void initview() {
        rlBack = findViewById(R.id.rl_back);
        tvDlmm = findViewById(R.id.tv_dlmm);
        tvZfmm = findViewById(R.id.tv_zfmm);
        llDlmm = findViewById(R.id.ll_dlmm);
        etBz = findViewById(R.id.et_bz);
        etKhyh = findViewById(R.id.et_khyh);
        etKhzh = findViewById(R.id.et_khzh);
        etKhxm = findViewById(R.id.et_khxm);
        etYhkh = findViewById(R.id.et_yhkh);
        etCzje = findViewById(R.id.et_czje);
        etDkje = findViewById(R.id.et_dkje);
        imgPz = findViewById(R.id.img_pz);
        etCzsm = findViewById(R.id.et_czsm);
        tvBeizhu = findViewById(R.id.tv_beizhu);
        tvSubmit = findViewById(R.id.tv_submit);
        rcZzjl = findViewById(R.id.rc_zzjl);
        // The empty view is shown only when the first page of records comes back empty.
        LLEmpty = findViewById(R.id.LL_empty);
        img = findViewById(R.id.img);

        // Records are listed vertically, one per row.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        rcZzjl.setLayoutManager(manager);
        rcZzjl.setItemAnimator(new DefaultItemAnimator());
        ProgressView mProgressView = new ProgressView(context);
        mProgressView.setIndicatorId(7);
        mProgressView.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // The footer view shows while the next page of records is loading.
        rcZzjl.setFootLoadingView(mProgressView);
        rcZzjl.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex is raised before the request is sent. If that page comes back empty,
                // GetRemittances lowers it again, so it keeps counting only the pages actually
                // loaded.
                pageIndex++;
                GetRemittances();
            }
        });

    }

    @Override
    protected void initListener() {

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        tvDlmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One tab shows the form panel and hides the record list, then colours itself as
                // active and the other tab as inactive. The listener below does the exact mirror
                // of this.
                llDlmm.setVisibility(View.VISIBLE);
                rcZzjl.setVisibility(View.GONE);
                tvDlmm.setTextColor(context.getResources().getColor(R.color.white));
                tvDlmm.setBackgroundColor(context.getResources().getColor(R.color.btn_red));
                tvZfmm.setTextColor(context.getResources().getColor(R.color.text999));
                tvZfmm.setBackgroundColor(context.getResources().getColor(R.color.color_F5F5F9));
            }
        });

        tvZfmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rcZzjl.setVisibility(View.VISIBLE);
                llDlmm.setVisibility(View.GONE);
                tvZfmm.setTextColor(context.getResources().getColor(R.color.white));
                tvZfmm.setBackgroundColor(context.getResources().getColor(R.color.btn_red));
                tvDlmm.setTextColor(context.getResources().getColor(R.color.text999));
                tvDlmm.setBackgroundColor(context.getResources().getColor(R.color.color_F5F5F9));
            }
        });

        imgPz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the voucher image opens the picker, and the result comes back through
                // onActivityResult.
                selectPhoto();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 充值配置尚未加载完成
                if (setCoinsBean == null) {
                    // No toast is shown here, so taps do nothing until SubmitRemittance has
                    // succeeded with at least one coin entry.
                    return;
                }
                String amount = etCzje.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    EasyToast.showShort(context, "请输入充值金额");
                    return;
                }
                // The amount must be a whole number. The limits and radix below are compared
                // against this int, not the raw text; one that isn't an int is refused.
                int count;
                try {
                    count = Integer.parseInt(amount);
                } catch (NumberFormatException e) {
                    // Text that is not an int, such as "12.5" or one too large for an int, gets
                    // the same prompt as an empty field.
                    EasyToast.showShort(context, "请输入充值金额");
                    return;
                }
                // Both bounds are inclusive. With a minimum of 100, an amount of 100 passes and 99
                // is refused.
                if (setCoinsBean.getMin() > count) {
                    EasyToast.showShort(context, "最低充值金额：" + setCoinsBean.getMin());
                    return;
                }
                if (setCoinsBean.getMax() < count) {
                    EasyToast.showShort(context, "最高充值金额：" + setCoinsBean.getMax());
                    return;
                }
                // The radix is a double, so a fractional one still works. With a radix of 100, an
                // amount of 300 passes and 250 is refused because 250 % 100 leaves 50.
                if (count % setCoinsBean.getRadix() != 0.0) {
                    EasyToast.showShort(context, "充值数量必须是：" + setCoinsBean.getRadix() + "的倍数");
                    return;
                }
                // The switch is checked last, so even when top-up is disabled the user first sees
                // any range or multiple error.
                if (!setCoinsBean.isSwitch()) {
                    EasyToast.showShort(context, "暂时不支持充值");
                    return;
                }
                // The dialog asks for a password. Confirming with an empty field shows the field's
                // hint as a toast and leaves the dialog open, so the user can retry.
                new ChangeNameDialog(context, R.style.dialog, "您确定充值吗？", new ChangeNameDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            EditText editText = dialog.findViewById(R.id.content);
                            // pwd is stored before the empty check, and SubmitRemittancePost sends
                            // it as SecondPwd.
                            pwd = editText.getText().toString().trim();
                            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                EasyToast.showShort(context, editText.getHint().toString().trim());
                            } else {
                                dialog.dismiss();
                                SubmitRemittancePost();
                            }
                        } else {
                            dialog.dismiss();
                            EasyToast.showShort(context, "取消充值");
                        }

                    }
                }).setTitle("充值申请").show();
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests run at once. The null check on setCoinsBean covers a submit tap made
        // before the config arrives.
        SubmitRemittance();
        GetRemittances();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Record pages are numbered from 1.
     */
    private int pageIndex = 1;

    private RelativeLayout LLEmpty;
    private ImageView img;

    /*
     * 获取充值币种与收款银行信息
     * */
    private void SubmitRemittance() {
        // tag(this) ties the request to this activity, so it can be cancelled by that tag.
        OkGo.<SubmitRemittanceBean>get("https://www.remit-service.example/QT/FinanceF/SubmitRemittance")
                .tag(this)
                .headers("AppRq", "1")
                .execute(new JsonCallback<SubmitRemittanceBean>() {
                    @Override
                    public void onSuccess(Response<SubmitRemittanceBean> response) {
                        super.onSuccess(response);
                        // Only the first coin entry and the first bank entry are used. If
                        // isIsSuccess is false, setCoinsBean stays null and submit stays blocked.
                        if (response.body().isIsSuccess()) {
                            if (!response.body().getData().getSetCoins().isEmpty()) {
                                setCoinsBean = response.body().getData().getSetCoins().get(0);
                                etBz.setText(response.body().getData().getSetCoins().get(0).getCoinName());
                                // coinoid is sent as CoinOID when the request is submitted.
                                coinoid = response.body().getData().getSetCoins().get(0).getCoinOid();
                                tvBeizhu.setText(response.body().getData().getSetCoins().get(0).getRemark());
                            }
                            if (!response.body().getData().getSysBank().isEmpty()) {
                                etKhyh.setText(response.body().getData().getSysBank().get(0).getBankName());
                                etKhzh.setText(response.body().getData().getSysBank().get(0).getSubBranchBank());
                                etKhxm.setText(response.body().getData().getSysBank().get(0).getCardName());
                                etYhkh.setText(response.body().getData().getSysBank().get(0).getCardNumber());
                            }
                        }
                    }
                });
    }

    private String coinoid;
    private String pwd;
    private String url;

    /**
     * This posts to the same path the config is read from, but with POST. The voucher url is
     * whatever the last successful upload left, and it stays null if no image was uploaded. Note
     * sends the text typed in etCzsm.
     */
    private void SubmitRemittancePost() {
        // The reply's message is only shown as a toast. The form is not cleared and the record
        // list is not reloaded.
        OkGo.<EditMemberLoginPwdBean>post("https://www.remit-service.example/QT/FinanceF/SubmitRemittance")
                .tag(this)
                .headers("AppRq", "1")
                .params("CoinOID", coinoid)
                .params("Count", etCzje.getText().toString().trim())
                .params("Voucher", url)
                .params("BankName", etKhyh.getText().toString().trim())
                .params("SecondPwd", pwd)
                .params("Note", etCzsm.getText().toString().trim())
                .execute(new JsonCallback<EditMemberLoginPwdBean>() {
                    @Override
                    public void onSuccess(Response<EditMemberLoginPwdBean> response) {
                        super.onSuccess(response);
                        EasyToast.showShort(context, response.body().getErrorMsg());
                    }
                });

    }

    /*
     * 获取一个充值所有记录
     * */
    private void GetRemittances() {
        // Pages hold 10 records each, and pageIndex selects which page to fetch.
        OkGo.<GetRemittancesBean>get("https://www.remit-service.example/QT/FinanceF/GetRemittances")
                .tag(this)
                .headers("AppRq", "1")
                .params("pageIndex", "" + pageIndex)
                .params("pageSize", "10")
                .execute(new JsonCallback<GetRemittancesBean>() {
                    @Override
                    public void onSuccess(Response<GetRemittancesBean> response) {
                        super.onSuccess(response);
                        // A page with records hides the empty view and re-enables loading more.
                        if (!response.body().getData().getList().isEmpty()) {
                            LLEmpty.setVisibility(View.GONE);
                            if (rcZzjl != null) {
                                rcZzjl.setEnabled(true);
                                rcZzjl.loadMoreComplete();
                                rcZzjl.setCanloadMore(true);
                            }
                            // Page 1 builds a new adapter, which replaces any earlier one. Later
                            // pages hand their list to the existing adapter through setDatas.
                            if (pageIndex == 1) {
                                adapter = new JFZZAdapter(context, response.body().getData().getList());
                                rcZzjl.setAdapter(adapter);
                            } else {
//                                数据为空
                                if (response.body().getData().getList() == null || response.body().getData().getList().isEmpty()) {
                                    pageIndex--;
                                    rcZzjl.loadMoreEnd();
                                    return;
                                }
                                adapter.setDatas(response.body().getData().getList());
                            }
//                            如果加载完成了，则显示没有更多数据
                            if (pageIndex == response.body().getData().getTotalPageCount()) {
                                rcZzjl.setCanloadMore(false);
                                rcZzjl.loadMoreEnd();
                            }

                        } else {
                            // An empty later page moves pageIndex back to the last page that
                            // loaded. An empty first page shows the empty view instead. In both
                            // cases loading more is switched off.
                            if (pageIndex != 1) {
                                pageIndex--;
                            } else {
                                LLEmpty.setVisibility(View.VISIBLE);
                            }
                            rcZzjl.setCanloadMore(false);
                            rcZzjl.loadMoreEnd();
                        }
                    }
                });
    }

    JFZZAdapter adapter;
    private ImageView imgPz;
    private SubmitRemittanceBean.DataBean.SetCoinsBean setCoinsBean;

    private void selectPhoto() {
        // Opens the gallery for one image, with a camera button, compression and 1:1 cropping. The
        // request code 188 must match the case handled in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量,小于等于0时，不限数量，isCamera-false时有效
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮,true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .compress(true)// 是否压缩,true or false
                .glideOverride(160, 160)// 长宽，注意瀑布流参数为一半效果
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .forResult(188);//结果回调onActivityResult code

    }

    /**
     * Holds the local path of the last picked image, while url holds the server's address for it.
     */
    private String voucherPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no result and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // With maxSelectNum set to 1 the list holds at most one item. Each item is
                    // uploaded, and url ends up as whichever upload answers last.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // The compressed path is used, which depends on compress(true) set in
                        // selectPhoto.
                        voucherPath = selectList.get(i).getCompressPath();
                        File file = new File(voucherPath);
                        Log.e("file", selectList.get(i).getCompressPath());
                        handlerUpLoadimg(file);
                    }
                    break;
            }
        }
    }


    /*
     * 上传充值凭证图片
     * */
    public void handlerUpLoadimg(File files) {
        // Sends the file as a multipart upload, with the token header alongside the AppRq header.
        OkGo.<UpLoadImageDateBean>post("https://www.remit-service.example/QT/common/uploadimg")
                .headers("AppRq", "1")
                .headers("token", Constants.Token)
                .params("", files, files.getName(), MediaType.parse("image/png;charset=utf-8"))
                .isMultipart(true)
                .execute(new JsonCallback<UpLoadImageDateBean>() {
                    @Override
                    public void onSuccess(Response<UpLoadImageDateBean> response) {
                        super.onSuccess(response);
                        // A failed upload leaves url unchanged, so any earlier successful upload
                        // is still the one submitted.
                        if (response.body().isIsSuccess()) {
                            url = response.body().getData().getUrl();
                            // The view check guards the Glide call in case the reply arrives after
                            // the image view is gone.
                            if (imgPz != null) {
                                Glide.with(context)
                                        //一张图片
                                        .load(url)
                                        .into(imgPz);
                            }
                            CommonUtil.showToast("上传成功！");
                        }
                    }
                });
    }

}
