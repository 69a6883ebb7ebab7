/*
 * Drives the signed-in member's profile screen. initView inflates the layout, looks up every view
 * and attaches click handlers that either open another activity or show and hide the llJhContent
 * overlay. onResume then calls MemberView, which fetches the member record with OkGo and writes
 * the avatar, names, grade, balance and three order counts into those views. All handlers and the
 * network callback share the context captured in initView. The logout handler clears SpUtil
 * storage and the static Constants.Token, which other requests send as a header, before restarting
 * LoginActivity.
 */
package com.ralmetec.js0201.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Activity.ChangePWDActivity;
import com.ralmetec.js0201.Activity.JFCZActivity;
import com.ralmetec.js0201.Activity.JFTXActivity;
import com.ralmetec.js0201.Activity.JFZZActivity;
import com.ralmetec.js0201.Activity.JHMJHActivity;
import com.ralmetec.js0201.Activity.LoginActivity;
import com.ralmetec.js0201.Activity.OrderListActivty;
import com.ralmetec.js0201.Activity.UserActivity;
import com.ralmetec.js0201.Activity.WebKFActivity;
import com.ralmetec.js0201.Activity.YQMActivity;
import com.ralmetec.js0201.Base.BaseLazyFragment;
import com.ralmetec.js0201.Bean.MemberVBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.ImageLoaderUtil;
import com.ralmetec.js0201.Utils.SpUtil;
import com.ralmetec.js0201.View.CommomDialog;
import com.ralmetec.js0201.http.JsonCallback;

public class MeFragment extends BaseLazyFragment {
    /**
     * Host activity, taken in initView; every click handler and the MemberView callback use it, so
     * it is null until initView has run.
     */
    private Context context;
    private ImageView circleUserAvatar;
    private LinearLayout LlUserLayout;
    private LinearLayout LlTopBody;
    private TextView tvZhye;
    private LinearLayout LlCenterTask;
    private LinearLayout llAllOrder;
    private LinearLayout llDfk;
    private LinearLayout llDff;
    private LinearLayout llDsh;
    private LinearLayout llTftx;
    private LinearLayout llLjcz;
    private LinearLayout llWdhb;
    private LinearLayout llJfzz;
    private TextView tvLxkf;
    private TextView etExit;
    private RelativeLayout llJhContent;
    private TextView tvJhmjh;
    private RelativeLayout relativeUser;
    private TextView myUserName;
    private TextView myUserId;
    private TextView myUserTjr;
    private TextView tvDj;
    private TextView tvZzjh;
    private TextView tv_dfknum;
    private TextView tv_dfhnum;
    private TextView tv_dshnum;
    private LinearLayout ll_lxkf;
    private RelativeLayout relativeUserInfo;
    private ImageView topMsgImg;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the profile is fetched again and values
        // changed while another screen was open are reloaded.
        MemberView();
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity();
        // attachToRoot is false because the caller attaches the returned view; passing true would
        // add it to the container a second time.
        View view = inflater.inflate(R.layout.me_fragment_layout, container, false);
        // Each lookup uses an id from me_fragment_layout; an id missing from that layout yields
        // null, and the listener setup below would then throw.
        relativeUserInfo = (RelativeLayout)view. findViewById(R.id.relative_user_info);
        topMsgImg = (ImageView)view.findViewById(R.id.top_msg_img);
        relativeUser = (RelativeLayout)view.findViewById(R.id.relative_user);
        circleUserAvatar = (ImageView)view. findViewById(R.id.circle_user_avatar);
        LlUserLayout =(LinearLayout) view.findViewById(R.id.Ll_user_layout);
        myUserName = (TextView)view. findViewById(R.id.my_user_name);
        myUserId =(TextView) view.findViewById(R.id.my_user_id);
        myUserTjr = (TextView)view.findViewById(R.id.my_user_tjr);
        tvDj = (TextView)view.findViewById(R.id.tv_dj);
        LlTopBody = (LinearLayout)view.findViewById(R.id.Ll_top_body);
        tvZhye = (TextView)view.findViewById(R.id.tv_zhye);
        LlCenterTask =(LinearLayout) view.findViewById(R.id.Ll_center_task);
        llAllOrder = (LinearLayout)view.findViewById(R.id.ll_all_order);
        llDfk =(LinearLayout) view.findViewById(R.id.ll_dfk);
        llDff = (LinearLayout)view.findViewById(R.id.ll_dff);
        llDsh = (LinearLayout)view.findViewById(R.id.ll_dsh);
        llTftx = (LinearLayout)view.findViewById(R.id.ll_tftx);
        llLjcz = (LinearLayout) view.findViewById(R.id.ll_ljcz);
        llWdhb = (LinearLayout)view.findViewById(R.id.ll_wdhb);
        llJfzz = (LinearLayout)view.findViewById(R.id.ll_jfzz);
        tvLxkf = (TextView)view.findViewById(R.id.tv_lxkf);
        etExit =(TextView) view.findViewById(R.id.et_exit);
        llJhContent = (RelativeLayout)view.findViewById(R.id.ll_jh_content);
        tvJhmjh = (TextView)view.findViewById(R.id.tv_jhmjh);
        tvZzjh = (TextView) view.findViewById(R.id.tv_zzjh);
        tv_dfknum = (TextView)view.findViewById(R.id.tv_dfknum);
        tv_dfhnum = (TextView)view.findViewById(R.id.tv_dfhnum);
        tv_dshnum = (TextView)view.findViewById(R.id.tv_dshnum);
        ll_lxkf = (LinearLayout)view.findViewById(R.id.ll_lxkf);
        circleUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, UserActivity.class));
            }
        });
        // Logout asks for confirmation first; cancelling only closes the dialog and leaves the
        // stored session untouched.
        etExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setTitle is chained onto the constructor and its result is what exitDialog holds,
                // so it must return the dialog itself; the callback's own exitDialog parameter
                // shadows this variable.
                final CommomDialog exitDialog = new CommomDialog(context ,R.style.loaddialog, "您确定退出登录么？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog exitDialog, boolean confirm) {
                        // Both branches dismiss the dialog first; only the confirm branch goes on
                        // to clear state and navigate.
                        if (confirm){
                            exitDialog.dismiss();
                            // Stored preferences and the in-memory token are both cleared, so
                            // requests made after logout, such as the order list's Token header,
                            // no longer carry the old value.
                            SpUtil.clear( context);
                            Constants.Token = "";
                            Intent intentJoin = new Intent( context, LoginActivity.class );
                            // NEW_TASK with CLEAR_TASK discards the whole back stack, so pressing
                            // Back on the login screen cannot return to this logged-in screen.
                            intentJoin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intentJoin);
                        }
                        else {
                            exitDialog.dismiss();
                        }
                    }
                } ).setTitle("提示");
                exitDialog.show();
            }
        });
        topMsgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, ChangePWDActivity.class));
            }
        });
        // Each of these tiles only starts its own activity, with no extras attached.
        llTftx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, JFTXActivity.class));
            }
        });
        llJfzz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, JFZZActivity.class));
            }
        });
        // Tapping the grade label shows the llJhContent overlay, and tapping the overlay itself
        // hides it again, so the two handlers toggle it.
        tvDj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llJhContent.setVisibility(View.VISIBLE);
            }
        });
        llJhContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llJhContent.setVisibility(View.GONE);
            }
        });
        tvJhmjh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, JHMJHActivity.class));
            }
        });
        llLjcz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, JFCZActivity.class));
            }
        });
        tvZzjh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        llWdhb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, YQMActivity.class));
            }
        });
        llAllOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The TYPE extra is the tab OrderListActivty opens: 0 全部, 1 待付款, 2 待发货,
                // 3 待收货.
                startActivity(new Intent(context, OrderListActivty.class).putExtra("TYPE", 0));
            }
        });
        llDfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, OrderListActivty.class).putExtra("TYPE", 1));
            }
        });
        llDsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, OrderListActivty.class).putExtra("TYPE", 3));
            }
        });
        llDff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, OrderListActivty.class).putExtra("TYPE", 2));

            }
        });
        tvLxkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both tvLxkf and ll_lxkf open WebKFActivity, giving two tap targets for the same
                // screen.
                startActivity(new Intent(context, WebKFActivity.class));
            }
        });
        ll_lxkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, WebKFActivity.class));
            }
        });
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    //不可见的时候
    @Override
    protected void onInvisible() {

    }

    private void MemberView() {
        // The request carries only the AppRq header, and tag(this) ties it to this fragment so
        // OkGo can cancel it by tag.
        OkGo.<MemberVBean>get("https://api.shop.example/QT/MemberF/MemberView" )
                .tag(this)
                .headers( "AppRq","1" )
                .execute(new JsonCallback<MemberVBean>() {
                    @Override
                    public void onSuccess(Response<MemberVBean> response) {
                        super.onSuccess(response);
                        MemberVBean memberBean=response.body();
                        // Views are written only when the server reports success; otherwise every
                        // field keeps whatever it showed before.
                        if (memberBean.isIsSuccess()){
                            ImageLoaderUtil.getInstance().loadCircleImage(context, memberBean.getData().getMember().getHeadIcon(), circleUserAvatar);
                            myUserName.setText(memberBean.getData().getMember().getNiName());
                            // The ID and recommender lines get fixed prefixes before the server
                            // values; the name and grade are shown exactly as returned.
                            myUserId.setText("ID："+memberBean.getData().getMember().getName());
                            myUserTjr.setText("推荐人："+memberBean.getData().getMember().getRecommendName());
                            tvDj.setText(memberBean.getData().getMember().getGradeName());
                            // The check reads back the label just set from getGradeName: the grade
                            // "普通代理" shows both tvJhmjh and tvZzjh, any other grade hides tvJhmjh,
                            // and tvZzjh ends up visible either way.
                            if (tvDj.getText().toString().equals("普通代理")){
                                tvJhmjh.setVisibility(View.VISIBLE);
                                tvZzjh.setVisibility(View.VISIBLE);
                            }else {
                                tvJhmjh.setVisibility(View.GONE);
                                tvZzjh.setVisibility(View.VISIBLE);
                            }
                            // Every wallet is scanned and only the one named "账户余额" feeds tvZhye
                            // with a ¥ prefix, e.g. a balance of 12.5 gives "¥12.5"; if several
                            // match, the last wins, and if none matches, the old text stays.
                            for (int i=0;i< memberBean.getData().getMember().getWalletList().size();i++){
                                if (memberBean.getData().getMember().getWalletList().get(i).getWalletName().equals("账户余额")){
                                    tvZhye.setText("¥"+memberBean.getData().getMember().getWalletList().get(i).getBalance());
                                }
                            }
                            // Appending "" turns each count into text, so setText always gets a
                            // CharSequence; an int passed directly would select the resource-ID
                            // overload instead.
                            tv_dfknum.setText(memberBean.getData().getMember().getDFKCount()+"");
                            tv_dfhnum.setText(memberBean.getData().getMember().getDFHCount()+"");
                            tv_dshnum.setText(memberBean.getData().getMember().getDSHCount()+"");
                        }
                    }
                });
    }

}
