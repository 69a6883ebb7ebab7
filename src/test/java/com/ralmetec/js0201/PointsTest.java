/*
 * Tests the points screens: recharge in JFCZActivity, withdraw in JFTXActivity and transfer in
 * JFZZActivity. open starts a screen and waits until a chosen field shows a given text, taken as
 * the sign its data has loaded. submit presses tv_submit, checks the confirmation dialog's title
 * and message, then cancels it or confirms it with a password. records switches to the records tab
 * and reads the rows. Outcomes are checked by reopening a screen and waiting for its balance, or
 * through member and back-office routes.
 */
package com.ralmetec.js0201;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmetec.js0201.Activity.JFCZActivity;
import com.ralmetec.js0201.Activity.JFTXActivity;
import com.ralmetec.js0201.Activity.JFZZActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Recharge with a voucher and its records, withdraw, transfer and its records. */
public class PointsTest extends ShopTestBase {

    /**
     * The field's exact text is the load signal. waitFor fails the test after ten seconds if it
     * never appears.
     */
    private static <T extends Activity> T open(Class<T> type, int loaded, String text) {
        T screen = start(type, new Intent());
        waitFor(() -> text(screen, loaded).equals(text));
        return screen;
    }

    /** Submits and answers the dialog it opens, which must carry this title and message. */
    private static void submit(Activity screen, String title, String message, String password) {
        click(screen, R.id.tv_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(List.of(title, message)));
        // A null password cancels the dialog through dialog_cancel instead of confirming it.
        if (password == null) {
            dialog.findViewById(R.id.dialog_cancel).performClick();
        } else {
            confirm(dialog, password);
        }
    }

    /** The rows of the records tab, each as its texts (status or source, time, amount). */
    private static List<List<String>> records(Activity screen, int count) {
        // tv_zfmm switches the screen to its records tab.
        click(screen, R.id.tv_zfmm);
        RecyclerView rows = screen.findViewById(R.id.rc_zzjl);
        List<List<String>> out = new ArrayList<>();
        // Waits for strictly more than count attached rows, so the first count of them are present
        // and laid out.
        waitForFrames(() -> rows.getChildCount() > count);
        for (int i = 0; i < count; i++) {
            out.add(texts(rows.getChildAt(i)));
        }
        return out;
    }

    @Test
    public void rechargeWithAVoucherIsRecordedAndCreditedOnApproval() throws Exception {
        login(PHONE, PASSWORD);
        // Opening the screen also loads the bank account the voucher is paid to.
        JFCZActivity cz = open(JFCZActivity.class, R.id.et_bz, "账户余额");
        assertEquals("中国工商银行", text(cz, R.id.et_khyh));
        assertEquals("6222000000000000000", text(cz, R.id.et_yhkh));

        // img_pz starts the picture picker. pickPicture completes the pick and hands the result
        // back, which triggers the upload.
        click(cz, R.id.img_pz);
        pickPicture(cz, "voucher.png");
        waitForToast("上传成功！");

        type(cz, R.id.et_czje, "200");
        type(cz, R.id.et_czsm, "汇款 三月十一日");
        // 200 is at least the 100.0 minimum and a multiple of it, so it passes the local checks.
        submit(cz, "充值申请", "您确定充值吗？", SECOND_PASSWORD);
        waitForToast("提交成功，等待审核");

        // A freshly opened screen shows the request pending. Texts 0 and 2 of a row are its status
        // and its amount.
        List<String> row = records(open(JFCZActivity.class, R.id.et_bz, "账户余额"), 1).get(0);
        assertEquals("待审核", row.get(0));
        assertEquals("¥200.0", row.get(2));
        // The remittance's OID is read through the member route so the back office can approve it.
        JsonObject remittance = JsonParser.parseString(asMember("/QT/FinanceF/GetRemittances")).getAsJsonObject()
                .getAsJsonObject("Data").getAsJsonArray("List").get(0).getAsJsonObject()
                .getAsJsonObject("Remittance");
        assertEquals("汇款 三月十一日", remittance.get("Note").getAsString());
        String oid = remittance.get("OID").getAsString();
        assertTrue(backoffice("/backoffice/approveRemittance?OID=" + oid).contains("\"IsSuccess\":true"));
        assertEquals("已通过", records(open(JFCZActivity.class, R.id.et_bz, "账户余额"), 1).get(0).get(0));
        // Once approved, the balance is 1000.0 + 200 = 1200.0.
        open(JFTXActivity.class, R.id.et_zhye, "1200.0");
    }

    @Test
    public void rechargeChecksTheAmountBeforeAsking() {
        login(PHONE, PASSWORD);
        JFCZActivity cz = open(JFCZActivity.class, R.id.et_bz, "账户余额");
        // The checks run in order: empty, below the 100.0 minimum (50), not a multiple of 100.0
        // (150).
        click(cz, R.id.tv_submit);
        assertEquals("请输入充值金额", latestToast());
        type(cz, R.id.et_czje, "50");
        click(cz, R.id.tv_submit);
        assertEquals("最低充值金额：100.0", latestToast());
        type(cz, R.id.et_czje, "150");
        click(cz, R.id.tv_submit);
        assertEquals("充值数量必须是：100.0的倍数", latestToast());
        // An eleven-digit amount gets the same toast as an empty one.
        type(cz, R.id.et_czje, "99999999999");
        click(cz, R.id.tv_submit);
        assertEquals("请输入充值金额", latestToast());
        type(cz, R.id.et_czje, "200");
        // Cancelling the dialog sends nothing and shows 取消充值.
        submit(cz, "充值申请", "您确定充值吗？", null);
        assertEquals("取消充值", latestToast());
    }

    @Test
    public void withdrawTakesTheAmountFromTheBalance() throws Exception {
        login(PHONE, PASSWORD);
        // A bank card is set on the member first, before the withdraw screen is used.
        asMember("/QT/MemberF/EditMemberView", "BankName", "中国银行", "CardName", "小明", "CardNumber", "6217000000000001");
        JFTXActivity tx = open(JFTXActivity.class, R.id.et_zhye, "1000.0");
        assertEquals("1账户余额=1.0元", text(tx, R.id.et_dzje));
        type(tx, R.id.et_txje, "300");
        submit(tx, "提现申请", "您确定提现吗？", SECOND_PASSWORD);
        waitForToast("提现申请已提交");
        // After a submitted withdrawal, the amount field is cleared.
        assertEquals("", text(tx, R.id.et_txje));
        // 1000.0 − 300 = 700.0.
        open(JFTXActivity.class, R.id.et_zhye, "700.0");
    }

    @Test
    public void withdrawBelowTheMinimumOrAboveTheBalanceIsRefused() throws Exception {
        login(PHONE, PASSWORD);
        asMember("/QT/MemberF/EditMemberView", "BankName", "中国银行", "CardName", "小明", "CardNumber", "6217000000000001");
        JFTXActivity tx = open(JFTXActivity.class, R.id.et_zhye, "1000.0");
        click(tx, R.id.tv_submit);
        assertEquals("请输入提现金额", latestToast());
        type(tx, R.id.et_txje, "50");
        click(tx, R.id.tv_submit);
        assertEquals("最低提现金额：100.0", latestToast());
        type(tx, R.id.et_txje, "2000");
        // 2000 passes the local checks but is more than the 1000.0 balance, so the server refuses
        // it and the balance stays the same.
        submit(tx, "提现申请", "您确定提现吗？", SECOND_PASSWORD);
        waitForToast("余额不足");
        open(JFTXActivity.class, R.id.et_zhye, "1000.0");
    }

    @Test
    public void transferMovesTheAmountAndBothMembersSeeItInTheirRecords() {
        login(PHONE, PASSWORD);
        JFZZActivity zz = open(JFZZActivity.class, R.id.et_zhye, "1000.0");
        assertEquals("账户余额", text(zz, R.id.et_xzbz));
        type(zz, R.id.et_dfzh, "13800000002");
        type(zz, R.id.et_zzje, "100");
        submit(zz, "转账申请", "您确定转账吗？", SECOND_PASSWORD);
        waitForToast("转账成功");
        // 1000.0 − 100 = 900.0 for the sender. The record names the receiving account.
        List<String> sent = records(open(JFZZActivity.class, R.id.et_zhye, "900.0"), 1).get(0);
        assertEquals("转出给 13800000002", sent.get(0));
        assertEquals("¥100.0", sent.get(2));

        login("13800000002", PASSWORD);
        // The receiver had 200 before the transfer, so 200 + 100 = 300.0. Its record names the
        // sender.
        List<String> got = records(open(JFZZActivity.class, R.id.et_zhye, "300.0"), 1).get(0);
        assertEquals("转入自 13800000001", got.get(0));
    }

    @Test
    public void withdrawAndTransferWaitForTheirSettings() throws Exception {
        login(PHONE, PASSWORD);
        // Both screens start with the server down, so their settings never load.
        offline(() -> {
            JFTXActivity tx = start(JFTXActivity.class, new Intent());
            JFZZActivity zz = start(JFZZActivity.class, new Intent());
            settle();
            type(tx, R.id.et_txje, "300");
            click(tx, R.id.tv_submit);
            type(zz, R.id.et_dfzh, "13800000002");
            type(zz, R.id.et_zzje, "100");
            Dialog shown = ShadowDialog.getLatestDialog();
            click(zz, R.id.tv_submit);
            // With no settings loaded, submitting a transfer opens no confirmation dialog: the
            // latest dialog is the same one as before the click.
            assertSame(shown, ShadowDialog.getLatestDialog());
        });
    }

    @Test
    public void transferToAnUnknownAccountIsRefused() {
        login(PHONE, PASSWORD);
        JFZZActivity zz = open(JFZZActivity.class, R.id.et_zhye, "1000.0");
        type(zz, R.id.et_dfzh, "13900000000");
        type(zz, R.id.et_zzje, "100");
        submit(zz, "转账申请", "您确定转账吗？", SECOND_PASSWORD);
        // The account was never credited, so the balance is back at 1000.0.
        waitForToast("转入账号不存在");
        open(JFZZActivity.class, R.id.et_zhye, "1000.0");
    }
}
