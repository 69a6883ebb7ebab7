/*
 * Shows and edits the signed-in member's profile: avatar, nickname, account, and the bank and
 * identity details kept on the member record. Every onResume fetches the profile through
 * getMemberView and the editable bank data through EditMemberView, and the second call also
 * rebuilds the bank-choice panel that etKhyh opens. Submitting checks three required fields and
 * posts the form through PostEditMemberView, whose success runs EditMemberView again so the saved
 * values show. Changing the avatar goes from the picture selector to onActivityResult, then to an
 * upload request, then to a second request that stores the returned URL as the head icon. Every
 * request sends the header AppRq with value 1.
 */
package com.ralmetec.js0201.Activity;

import android.content.Context;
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Base.BaseBean;
import com.ralmetec.js0201.Bean.EditMemberViewBean;
import com.ralmetec.js0201.Bean.MemberVBean;
import com.ralmetec.js0201.Bean.UpLoadImageDateBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.CommonUtil;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.Utils.ImageLoaderUtil;
import com.ralmetec.js0201.http.JsonCallback;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;

//个人信息

public class UserActivity extends BaseActivity {


    /**
     * The returned layout is the one initview searches, so every id looked up there must exist in
     * activity_user_info.
     */
    @Override
    protected int  setthislayout() {
        return R.layout.activity_user_info;
    }

    private FrameLayout rlBack;
    private RelativeLayout rlChangeHead;
    private ImageView circleUserHead;
    private TextView tvZh;
    private RelativeLayout relativeNiName;
    private TextView nickName;
    private TextView tvTel;
    private TextView etKhyh;
    private EditText etKhzh;
    private EditText etKhxm;
    private EditText etYhkh;
    private EditText etSfzh;
    private TextView tvSubmit;
    private LinearLayout llKhyh;
    private ImageView imgKhyhClose;
    private LinearLayout llKhyhContent;

    /**
     * Looks up each view once by id. The listeners in initListener and the network callbacks read
     * these fields, so this must run before either of them.
     */
    @Override
    protected void initview() {
        rlBack = (FrameLayout) findViewById(R.id.rl_back);
        rlChangeHead = (RelativeLayout) findViewById(R.id.rl_change_head);
        circleUserHead = (ImageView) findViewById(R.id.circle_user_head);
        tvZh = (TextView) findViewById(R.id.tv_zh);
        relativeNiName = (RelativeLayout) findViewById(R.id.relative_ni_name);
        nickName = (TextView) findViewById(R.id.nick_name);
        tvTel = (TextView) findViewById(R.id.tv_tel);
        etKhyh = (TextView) findViewById(R.id.et_khyh);
        etKhzh = (EditText) findViewById(R.id.et_khzh);
        etKhxm = (EditText) findViewById(R.id.et_khxm);
        etYhkh = (EditText) findViewById(R.id.et_yhkh);
        etSfzh = (EditText) findViewById(R.id.et_sfzh);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        llKhyh = (LinearLayout) findViewById(R.id.ll_khyh);
        imgKhyhClose = (ImageView) findViewById(R.id.img_khyh_close);
        llKhyhContent = (LinearLayout) findViewById(R.id.ll_khyh_content);

    }


    /**
     * Member from the last getMemberView response that carried one; a failed fetch or a null
     * member leaves the previous value in place.
     */
    private MemberVBean.DataBean.MemberBean member;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        rlChangeHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上传头像
                selectPhoto();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // etKhyh is a TextView, so the bank name can't be typed. It is set by picking a row in the
        // llKhyh panel or by the saved value from EditMemberView.
        etKhyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //银行选择
                llKhyh.setVisibility(View.VISIBLE);
            }
        });
        imgKhyhClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llKhyh.setVisibility(View.GONE);
            }
        });
        // Bank name, card holder name and card number are required, while branch (etKhzh) and ID
        // number (etSfzh) may be blank. Each missing required field shows the same toast and
        // returns before any request is sent.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交信息
                if (TextUtils.isEmpty(etKhyh.getText().toString().trim())) {
                    EasyToast.showShort(context,"请完善身份信息");
                    return;
                }
                if (TextUtils.isEmpty(etKhxm.getText().toString().trim())) {
                    EasyToast.showShort(context,"请完善身份信息");
                    return;
                }
                if (TextUtils.isEmpty(etYhkh.getText().toString().trim())) {
                    EasyToast.showShort(context,"请完善身份信息");
                    return;
                }
                PostEditMemberView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * This runs on first show and on every return, including when the photo picker closes, so both
     * fetches repeat each time and refresh the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMemberView();//个人信息
        EditMemberView();
    }


    //个人信息
    private void getMemberView() {
        // Token goes as a query parameter here. The tel and account rows are both filled from the
        // member's Name field. Nothing on screen changes when IsSuccess is false or the member is
        // null.
        OkGo.<MemberVBean>get("https://www.memberapp.example/QT/MemberF/MemberView")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token",Constants.Token)
                .execute(new JsonCallback<MemberVBean>() {

                    @Override
                    public void onSuccess(Response<MemberVBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {
                            if (response.body().getData().getMember()!=null) {
                                member = response.body().getData().getMember();
                                nickName.setText(member.getNiName());

                                tvTel.setText(member.getName());
                                tvZh.setText(member.getName());
                                ImageLoaderUtil.getInstance().loadCircleImage(context, response.body().getData().getMember().getHeadIcon(), circleUserHead);


                            }
                        }
                    }
                });
    }

    //用户编辑信息
    private void EditMemberView() {
        OkGo.<EditMemberViewBean>get("https://www.memberapp.example/QT/MemberF/EditMemberView")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token",Constants.Token)
                .execute(new JsonCallback<EditMemberViewBean>() {

                    @Override
                    public void onSuccess(Response<EditMemberViewBean> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful() && response.body().isIsSuccess()) {
                            // The panel is cleared before refilling because this runs on every
                            // onResume and after each submit; without the clear, the bank rows
                            // would pile up.
                            llKhyhContent.removeAllViews();
                            // One item_khyh row is built per bank option. For example, three
                            // BankName entries give three rows, and tapping any of them copies its
                            // text into etKhyh and hides the panel.
                            for (int i = 0; i < response.body().getData().getMember().getAttachData().getBankName().size(); i++) {
                                View view = View.inflate(context, R.layout.item_khyh, null);
                                TextView tv_khyh = view.findViewById(R.id.tv_khyh);
                                tv_khyh.setText(response.body().getData().getMember().getAttachData().getBankName().get(i).getText());
                                tv_khyh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        etKhyh.setText(tv_khyh.getText());
                                        llKhyh.setVisibility(View.GONE);
                                    }
                                });
                                llKhyhContent.addView(view);
                            }
                            // Each saved field overwrites its view only when the server value is
                            // non-empty, so a blank server value leaves whatever the view already
                            // shows.
                            if (!TextUtils.isEmpty(response.body().getData().getMember().getBankName())) {
                                etKhyh.setText(response.body().getData().getMember().getBankName());
                            }
                            if (!TextUtils.isEmpty(response.body().getData().getMember().getSubBranchBank())) {
                                etKhzh.setText(response.body().getData().getMember().getSubBranchBank());
                            }
                            if (!TextUtils.isEmpty(response.body().getData().getMember().getCardNumber())) {
                                etYhkh.setText(response.body().getData().getMember().getCardNumber());
                            }
                            if (!TextUtils.isEmpty(response.body().getData().getMember().getCardName())) {
                                etKhxm.setText(response.body().getData().getMember().getCardName());
                            }
                            if (!TextUtils.isEmpty(response.body().getData().getMember().getIdentityCard())) {
                                etSfzh.setText(response.body().getData().getMember().getIdentityCard());
                            }
                        }
                    }
                });
    }


    /**
     * Opens the gallery for one image, cropped square and compressed. Request code 188 must match
     * the case in onActivityResult, which reads the compressed path of the result.
     */
    private void selectPhoto() {
        //修改自定义头像
        PictureSelector.create(UserActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)//最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)//是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例  16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .forResult(188);//结果回调onActivityResult requestCode
    }

    /**
     * Compressed file path of the last picked image, written in onActivityResult.
     */
    private String headUrl;

    /**
     * 结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick with request code 188 starts an upload. A cancelled picker returns
        // another result code and nothing happens.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // maxSelectNum(1) limits the list to one entry, and each entry in it starts
                    // its own upload.
                    for (int a = 0; a < selectList.size(); a++) {
                        headUrl = selectList.get(a).getCompressPath();
                        File file = new File(headUrl);//filePath
                        //上传到服务器
                        Log.e("file", selectList.get(a).getCompressPath());
                        handlerUpLoadimg(file);
                    }
                    break;
            }
        }

    }

    /**
     * Chains two posts. The multipart upload returns a hosted URL, and only when IsSuccess is true
     * is that URL shown in the avatar and sent to SaveHeadIcon as HeadIcon. The file part goes
     * under an empty field name with type image/png. The token travels as a header here, not as a
     * parameter.
     */
    public void handlerUpLoadimg(File file) {
        OkGo.<UpLoadImageDateBean>post("https://www.memberapp.example/QT/common/uploadimg")
                .headers("AppRq", "1")
                .headers("token", Constants.Token)
                .params("", file, file.getName(), MediaType.parse("image/png;charset=utf-8"))
                .isMultipart(true)
                .execute(new JsonCallback<UpLoadImageDateBean>() {
                    @Override
                    public void onSuccess(Response<UpLoadImageDateBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {
                            String url = response.body().getData().getUrl();
                            // The avatar is drawn from the returned url, not from the local file,
                            // and the null check skips the image load if the view field was never
                            // set.
                            if (circleUserHead != null) {
                                Glide.with(context)
                                        .load(url)
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(circleUserHead);
                            }
                            CommonUtil.showToast("上传成功！");
                            //图片回传
                            OkGo.<BaseBean>post("https://www.memberapp.example/QT/MemberF/SaveHeadIcon")
                                    .headers("AppRq", "1")
                                    .headers("token", Constants.Token)
                                    .params("HeadIcon", url)
                                    .isMultipart(true)
                                    .execute(new JsonCallback<BaseBean>() {
                                        @Override
                                        public void onSuccess(Response<BaseBean> response) {
                                            // The server's message, so a refused save is told too.
                                            CommonUtil.showToast(response.body().getErrorMsg());
                                        }
                                    });
                        }
                    }
                });
    }


    /**
     * Sends the six profile fields, each trimmed. Tel is read back from tvTel as getMemberView
     * filled it. On HTTP success, whatever the body's IsSuccess says, EditMemberView runs again so
     * the form shows what the server kept.
     */
    private void PostEditMemberView() {
        OkGo.<EditMemberViewBean>post("https://www.memberapp.example/QT/MemberF/EditMemberView")
                .tag(this)
                .headers("AppRq", "1")
                .params("IdentityCard", etSfzh.getText().toString().trim())//身份证号码
                .params("Tel", tvTel.getText().toString().trim())//手机号
                .params("BankName", etKhyh.getText().toString().trim())//银行名字
                .params("SubBranchBank", etKhzh.getText().toString().trim())//分行支行
                .params("CardNumber", etYhkh.getText().toString().trim())//卡号
                .params("CardName", etKhxm.getText().toString().trim())//真实姓名
                .execute(new JsonCallback<EditMemberViewBean>() {

                    @Override
                    public void onSuccess(Response<EditMemberViewBean> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {
                            EditMemberView();
                        }
                    }
                });
    }



}
