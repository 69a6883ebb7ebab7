/*
 * Tests the account screens that are reached from the login screen: registration and the
 * forgot-password reset. They run under Robolectric against the test server, and the captcha text
 * and SMS code are read from the server's back-office endpoints. openFromLogin taps a link on a
 * new login screen and returns the screen it starts. askSms waits for a fresh captcha key, solves
 * it and taps get-code. requestSms then waits for the success toast and fetches the code that was
 * sent. Each test fills in the form and checks the toasts, the server's store or a later login.
 */
package com.ralmetec.js0201;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.ralmetec.js0201.Activity.ChangePWDActivity;
import com.ralmetec.js0201.Activity.ForGetPasswordActivity;
import com.ralmetec.js0201.Activity.LoginActivity;
import com.ralmetec.js0201.Activity.MainActivity;
import com.ralmetec.js0201.Activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ShopTestBase {

    /**
     * The registration test expects the server to accept this phone, while PHONE is refused as
     * already registered.
     */
    private static final String NEW_PHONE = "13900000009";

    /**
     * A new LoginActivity is set up on each call, so the returned screen never shares state with
     * an earlier login screen.
     */
    private <T extends Activity> T openFromLogin(int link, Class<T> type) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, link);
        return next(login, type);
    }

    /** Waits for a captcha, types the phone and the captcha's text (from the back office) and asks for the SMS code. */
    private void askSms(Activity a, String phone, String lastEnCode) throws Exception {
        // The activity's private "encode" field holds the key of the captcha on show. Waiting
        // until it is set and differs from lastEnCode makes sure the captcha solved is a reloaded
        // one, not the one already used. A null lastEnCode accepts any captcha.
        waitFor(() -> ReflectionHelpers.getField(a, "encode") != null
                && !ReflectionHelpers.getField(a, "encode").equals(lastEnCode));
        String enCode = ReflectionHelpers.getField(a, "encode");
        type(a, R.id.et_phone, phone);
        // The back office answers the captcha text for that key, and the text is typed
        // lower-cased.
        type(a, R.id.et_tu_code, backoffice("/backoffice/captcha?EnCode=" + enCode).toLowerCase());
        click(a, R.id.get_phone_code);
    }

    /** Asks for the SMS code and answers the code the back office says was sent. */
    private String requestSms(Activity a, String phone) throws Exception {
        askSms(a, phone, null);
        // The code is read only after the success toast, once the server has answered the request.
        waitForToast("获取成功");
        return backoffice("/backoffice/sms?tel=" + phone);
    }

    /**
     * Each pair of fields gets the same value so the form passes its match checks. Tests overwrite
     * one field afterwards to make a mismatch.
     */
    private void fillPasswords(Activity a, String login, String second) {
        type(a, R.id.et_password, login);
        type(a, R.id.et_ok_password, login);
        type(a, R.id.et_jypassword, second);
        type(a, R.id.et_ok_jypassword, second);
    }

    @Test
    public void registerWithCaptchaAndSmsThenLogIn() throws Exception {
        RegisterActivity reg = openFromLogin(R.id.tv_register, RegisterActivity.class);
        // the captcha picture is shown
        waitFor(() -> ((ImageView) reg.findViewById(R.id.tv_get_code)).getDrawable() != null);
        // The captcha must have loaded before requestSms solves it.
        String sms = requestSms(reg, NEW_PHONE);
        assertEquals(6, sms.length());
        // the get-code button counts down 60 s
        assertFalse(reg.findViewById(R.id.get_phone_code).isEnabled());
        assertEquals("60秒后重发", text(reg, R.id.get_phone_code));
        // Advancing the main looper by 60 simulated seconds runs the countdown to its end, so the
        // label changes back.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(reg, R.id.get_phone_code));

        type(reg, R.id.et_zh, "newbie");
        type(reg, R.id.et_phone_yzm, sms);
        fillPasswords(reg, "abc123", "999888");
        click(reg, R.id.bt_register);
        waitForToast("注册成功");
        assertTrue(reg.isFinishing());
        // The member is looked up by the phone, and the stored second password must be the one
        // typed.
        assertEquals("999888", server.store.memberByName(NEW_PHONE).SecondPwd);
        assertNotNull(login(NEW_PHONE, "abc123"));
    }

    @Test
    public void registerInputErrorsAndServerRefusals() throws Exception {
        RegisterActivity reg = openFromLogin(R.id.tv_register, RegisterActivity.class);
        // An empty phone is refused on the device, so the toast is there at once and nothing is
        // waited for.
        click(reg, R.id.get_phone_code);
        assertEquals("请输入手机号", latestToast());
        type(reg, R.id.et_phone, NEW_PHONE);
        click(reg, R.id.get_phone_code);
        assertEquals("请输入图形验证码", latestToast());
        // a wrong captcha, and a phone already registered, are refused by the server
        type(reg, R.id.et_tu_code, "ZZZZ");
        click(reg, R.id.get_phone_code);
        waitForToast("图形验证码错误");
        // The button stays enabled after a refused captcha, so the countdown only starts after a
        // successful request.
        assertTrue(reg.findViewById(R.id.get_phone_code).isEnabled());

        // The form checks its fields in a fixed order. Each input typed below clears one check and
        // exposes the next message.
        click(reg, R.id.bt_register);
        assertEquals("请输入账号", latestToast());
        type(reg, R.id.et_zh, "newbie");
        type(reg, R.id.et_phone_yzm, "000000");
        type(reg, R.id.et_password, "abc123");
        click(reg, R.id.bt_register);
        assertEquals("请再次输入登录密码", latestToast());
        type(reg, R.id.et_ok_password, "abc124");
        click(reg, R.id.bt_register);
        assertEquals("两次密码不一致", latestToast());
        fillPasswords(reg, "abc123", "999888");
        // The second-password confirmation is changed by one digit to trigger the mismatch check
        // for that pair.
        type(reg, R.id.et_ok_jypassword, "999887");
        click(reg, R.id.bt_register);
        assertEquals("两次密码不一致", latestToast());

        String sms = requestSms(reg, NEW_PHONE);
        type(reg, R.id.et_ok_jypassword, "999888");
        // The typed code always differs from the real one: if the server happened to send 000000,
        // 111111 is typed.
        type(reg, R.id.et_phone_yzm, sms.equals("000000") ? "111111" : "000000");
        click(reg, R.id.bt_register);
        waitForToast("短信验证码错误");
        assertFalse(reg.isFinishing());

        // a captcha is used once: tapping the image brings a new one; a registered phone is refused
        String used = ReflectionHelpers.getField(reg, "encode");
        // Tapping the image loads a new captcha. askSms then waits for a key other than used
        // before solving it.
        click(reg, R.id.tv_get_code);
        askSms(reg, PHONE, used);
        waitForToast("该手机号已注册");
    }

    @Test
    public void forgotPasswordResetsBothPasswords() throws Exception {
        ForGetPasswordActivity forget = openFromLogin(R.id.tv_forget, ForGetPasswordActivity.class);
        String sms = requestSms(forget, PHONE);
        type(forget, R.id.et_zh, "me");
        type(forget, R.id.et_phone_yzm, sms);
        fillPasswords(forget, "fresh1", "fresh2");
        click(forget, R.id.bt_register);
        waitForToast("找回密码成功");
        assertTrue(forget.isFinishing());

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        // The old PASSWORD must now be refused.
        waitForToast("账号或密码错误");
        MainActivity main = login(PHONE, "fresh1");

        // the second password was set too: the second-password tab accepts it as the old one
        ChangePWDActivity pwd = start(ChangePWDActivity.class, new Intent(main, ChangePWDActivity.class));
        // This switches to the second-password tab, where the reset second password is given as
        // the old one.
        click(pwd, R.id.tv_zfmm);
        type(pwd, R.id.et_zfjmm, "fresh2");
        type(pwd, R.id.et_zfxmm, "fresh3");
        type(pwd, R.id.et_zfqrxmm, "fresh3");
        click(pwd, R.id.tv_submit_zf);
        waitForToast("修改成功");
    }
}
