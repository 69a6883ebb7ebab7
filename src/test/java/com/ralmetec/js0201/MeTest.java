/*
 * Checks the Me tab and the screens it opens: member data and order counts, the tiles that start
 * other screens, logging out, editing member data with an avatar upload and bank details, changing
 * both passwords, using an activation code, the invite QR code and the customer service page. Most
 * tests log in as the first member and wait for the tab to show that member's nickname. Server
 * state is then read back either by reopening a screen or by reloading the Me tab.
 */
package com.ralmetec.js0201;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralmetec.js0201.Activity.ChangePWDActivity;
import com.ralmetec.js0201.Activity.JFCZActivity;
import com.ralmetec.js0201.Activity.JFTXActivity;
import com.ralmetec.js0201.Activity.JFZZActivity;
import com.ralmetec.js0201.Activity.JHMJHActivity;
import com.ralmetec.js0201.Activity.LoginActivity;
import com.ralmetec.js0201.Activity.MainActivity;
import com.ralmetec.js0201.Activity.OrderListActivty;
import com.ralmetec.js0201.Activity.UserActivity;
import com.ralmetec.js0201.Activity.WebKFActivity;
import com.ralmetec.js0201.Activity.YQMActivity;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends ShopTestBase {

    /** Opens the Me tab and waits for the member's data. */
    private static void openMe(MainActivity main, String nickname) {
        click(main, R.id.tv_tab_me);
        // The tab loads member data from the server; the nickname appearing shows the load has
        // finished.
        waitFor(() -> nickname.equals(text(main, R.id.my_user_name)));
    }

    private MainActivity loginToMe() {
        MainActivity main = login(PHONE, PASSWORD);
        openMe(main, "小明");
        return main;
    }

    private static String startedClass(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call reads the screen
        // started by the click just before it.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static int tileType(MainActivity main, int tile) {
        click(main, tile);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListActivty.class.getName(), intent.getComponent().getClassName());
        // Answers -1 when the intent carries no TYPE.
        return intent.getIntExtra("TYPE", -1);
    }

    private static ImageView image(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void meTabShowsMemberAndItsTilesOpenTheirScreens() {
        // Adds five orders for member OID 2, the member logged in below, with statuses 0, 0, 1, 2
        // and 3; "9" plus the list size gives each new order a distinct OID.
        for (int status : new int[]{0, 0, 1, 2, 3}) {
            Store.Order o = new Store.Order();
            o.OID = "9" + server.store.orders.size();
            o.MemberOID = "2";
            o.Status = status;
            server.store.orders.add(o);
        }
        MainActivity main = login("13800000002", PASSWORD);
        openMe(main, "小红");
        assertEquals("ID：13800000002", text(main, R.id.my_user_id));
        assertEquals("推荐人：13800000001", text(main, R.id.my_user_tjr));
        assertEquals("普通代理", text(main, R.id.tv_dj));
        assertEquals("¥200.0", text(main, R.id.tv_zhye));
        // The badges count orders per status: two with 0, one with 1 and one with 2; status 3 has
        // no badge among these.
        assertEquals("2", text(main, R.id.tv_dfknum));
        assertEquals("1", text(main, R.id.tv_dfhnum));
        assertEquals("1", text(main, R.id.tv_dshnum));

        // Each order tile opens the order list with its TYPE: 0 for all and 1 to 3 for the status
        // tiles.
        assertEquals(0, tileType(main, R.id.ll_all_order));
        assertEquals(1, tileType(main, R.id.ll_dfk));
        assertEquals(2, tileType(main, R.id.ll_dff));
        assertEquals(3, tileType(main, R.id.ll_dsh));
        click(main, R.id.circle_user_avatar);
        assertEquals(UserActivity.class.getName(), startedClass(main));
        click(main, R.id.top_msg_img);
        assertEquals(ChangePWDActivity.class.getName(), startedClass(main));
        click(main, R.id.ll_tftx);
        assertEquals(JFTXActivity.class.getName(), startedClass(main));
        click(main, R.id.ll_ljcz);
        assertEquals(JFCZActivity.class.getName(), startedClass(main));
        click(main, R.id.ll_jfzz);
        assertEquals(JFZZActivity.class.getName(), startedClass(main));
        click(main, R.id.ll_wdhb);
        assertEquals(YQMActivity.class.getName(), startedClass(main));
        click(main, R.id.ll_lxkf);
        assertEquals(WebKFActivity.class.getName(), startedClass(main));
    }

    @Test
    public void logOutAsksFirstThenClearsTokenAndTask() {
        MainActivity main = loginToMe();
        click(main, R.id.et_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("您确定退出登录么？", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // Cancelling closes the dialog, keeps the token and starts no screen.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(Constants.Token.isEmpty());
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main, R.id.et_exit);
        dialog = ShadowDialog.getLatestDialog();
        // Confirming clears the token both in Constants and in stored preferences, then starts the
        // login screen.
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", Constants.Token);
        assertEquals("", SpUtil.get(main, App.TOKEN_KEY, ""));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Only the two flags are masked in, so other flags on the intent don't affect the check.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, next.getFlags() & flags);
    }

    @Test
    public void memberInfoUploadsAvatarAndSavesBankData() throws Exception {
        MainActivity main = loginToMe();
        // No avatar is shown before the upload.
        assertNull(image(main, R.id.circle_user_avatar).getDrawable());
        click(main, R.id.circle_user_avatar);
        UserActivity user = next(main, UserActivity.class);
        waitFor(() -> "小明".equals(text(user, R.id.nick_name)));
        assertEquals(PHONE, text(user, R.id.tv_zh));
        assertEquals(PHONE, text(user, R.id.tv_tel));

        // avatar: pick a picture from the app's pictures folder, upload it and keep it as the head icon
        click(user, R.id.rl_change_head);
        pickPicture(user, "face.png");
        waitForToast("上传成功！");
        // The upload is reported first, then the head icon change.
        waitForToast("头像修改成功");

        // bank data: bank, holder and card number are needed
        click(user, R.id.tv_submit);
        assertEquals("请完善身份信息", latestToast());
        click(user, R.id.et_khyh);
        LinearLayout banks = user.findViewById(R.id.ll_khyh_content);
        assertEquals(View.VISIBLE, user.findViewById(R.id.ll_khyh).getVisibility());
        assertEquals("[中国工商银行, 中国建设银行, 中国农业银行, 招商银行]", texts(banks).toString());
        // Index 3 of the four bank rows; picking it fills et_khyh and hides the list.
        banks.getChildAt(3).findViewById(R.id.tv_khyh).performClick();
        assertEquals("招商银行", text(user, R.id.et_khyh));
        assertEquals(View.GONE, user.findViewById(R.id.ll_khyh).getVisibility());
        type(user, R.id.et_khzh, "深圳分行");
        // Bank and branch alone, or with the holder, are still refused; the card and ID numbers
        // complete the form.
        click(user, R.id.tv_submit);
        assertEquals("请完善身份信息", latestToast());
        type(user, R.id.et_khxm, "王小明");
        click(user, R.id.tv_submit);
        assertEquals("请完善身份信息", latestToast());
        type(user, R.id.et_yhkh, "6225880000000001");
        type(user, R.id.et_sfzh, "440300199001010011");
        click(user, R.id.tv_submit);

        // reopened, the screen shows what the server kept; the Me tab shows the new avatar
        UserActivity again = start(UserActivity.class, new Intent(main, UserActivity.class));
        waitFor(() -> "6225880000000001".equals(text(again, R.id.et_yhkh)));
        assertEquals("招商银行", text(again, R.id.et_khyh));
        assertEquals("深圳分行", text(again, R.id.et_khzh));
        assertEquals("王小明", text(again, R.id.et_khxm));
        assertEquals("440300199001010011", text(again, R.id.et_sfzh));
        openMe(main, "小明");
        // Reloading the Me tab shows the uploaded avatar.
        waitFor(() -> image(main, R.id.circle_user_avatar).getDrawable() != null);
    }

    @Test
    public void changeLoginAndSecondPassword() {
        MainActivity main = loginToMe();
        click(main, R.id.top_msg_img);
        ChangePWDActivity pwd = next(main, ChangePWDActivity.class);
        click(pwd, R.id.tv_submit);
        // Checks run in order: original password, confirmation, then matching; a wrong original is
        // reported only after a server answer, hence waitForToast.
        assertEquals("请输入原登录密码", latestToast());
        type(pwd, R.id.et_jmm, "000000");
        type(pwd, R.id.et_xmm, "222333");
        click(pwd, R.id.tv_submit);
        assertEquals("请再次输入新登录密码", latestToast());
        type(pwd, R.id.et_qrxmm, "222334");
        click(pwd, R.id.tv_submit);
        assertEquals("两次输入新密码不一致", latestToast());
        type(pwd, R.id.et_qrxmm, "222333");
        click(pwd, R.id.tv_submit);
        waitForToast("原密码错误");
        type(pwd, R.id.et_jmm, PASSWORD);
        click(pwd, R.id.tv_submit);
        waitForToast("修改成功");

        // tv_zfmm swaps the login-password panel for the second-password panel.
        click(pwd, R.id.tv_zfmm);
        assertEquals(View.VISIBLE, pwd.findViewById(R.id.ll_zfmm).getVisibility());
        assertEquals(View.GONE, pwd.findViewById(R.id.ll_dlmm).getVisibility());
        click(pwd, R.id.tv_submit_zf);
        assertEquals("请输入原交易密码", latestToast());
        type(pwd, R.id.et_zfjmm, SECOND_PASSWORD);
        type(pwd, R.id.et_zfxmm, "777888");
        type(pwd, R.id.et_zfqrxmm, "777889");
        click(pwd, R.id.tv_submit_zf);
        assertEquals("两次输入新密码不一致", latestToast());
        type(pwd, R.id.et_zfqrxmm, "777888");
        click(pwd, R.id.tv_submit_zf);
        waitForToast("修改成功");
        // the old second password is no longer accepted
        click(pwd, R.id.tv_submit_zf);
        waitForToast("原密码错误");

        // The final login uses the new login password.
        login(PHONE, "222333");
    }

    @Test
    public void activationCodeRaisesGradeOnce() {
        MainActivity main = loginToMe();
        click(main, R.id.tv_dj);
        // Tapping the grade shows the activation block with its button.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_jh_content).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_jhmjh).getVisibility());
        click(main, R.id.tv_jhmjh);
        JHMJHActivity jh = next(main, JHMJHActivity.class);
        click(jh, R.id.tv_submit);
        assertEquals("请输入激活码", latestToast());
        // An unknown code, then a valid one, then the same valid one again.
        type(jh, R.id.et_jhm, "JH0000XX");
        click(jh, R.id.tv_submit);
        waitForToast("激活码不存在");
        type(jh, R.id.et_jhm, "JH2026A1");
        click(jh, R.id.tv_submit);
        waitForToast("激活成功");
        click(jh, R.id.tv_submit);
        waitForToast("激活码已被使用");

        openMe(main, "小明");
        // After reloading, the raised grade shows and the activation button is hidden.
        waitFor(() -> "VIP代理".equals(text(main, R.id.tv_dj)));
        assertEquals(View.GONE, main.findViewById(R.id.tv_jhmjh).getVisibility());
    }

    @Test
    public void inviteQrDecodesToTheMembersLink() throws Exception {
        MainActivity main = loginToMe();
        click(main, R.id.ll_wdhb);
        YQMActivity yqm = next(main, YQMActivity.class);
        waitFor(() -> image(yqm, R.id.img).getDrawable() != null);
        Bitmap qr = ((BitmapDrawable) image(yqm, R.id.img).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The QR image is decoded with ZXing from its pixels; the reader throws when it finds no
        // code.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The link is the server's register page with the member's phone as recommender.
        assertEquals("http://127.0.0.1:" + server.port()
                + "/PluginView/Qt/phone/1/Register.html?RecommendName=" + PHONE, link);
    }

    @Test
    public void customerServiceOpensTheServersPage() throws Exception {
        MainActivity main = loginToMe();
        // tv_lxkf opens the same customer service screen as the ll_lxkf tile.
        click(main, R.id.tv_lxkf);
        WebKFActivity kf = next(main, WebKFActivity.class);
        assertEquals("在线客服", text(kf, R.id.titleView));
        WebView web = (WebView) ((ViewGroup) kf.findViewById(R.id.ll_web)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The host is cut off so the path can be compared exactly and fetched from the server.
        String path = url.substring(url.indexOf("/PluginView/"));
        assertEquals("/PluginView/Qt/phone/1/KeFu.html", path);
        assertTrue(backoffice(path).contains("<h3>在线客服</h3>"));
    }
}
