/*
 * Drives the order flow against the test server: each test logs in, creates orders through the
 * member routes, then opens the pay, result, order list and logistics screens under Robolectric
 * and checks both what they show and what the server reports afterwards. The helpers turn screens
 * into plain data: cards gives each order card's visible texts, with the state first. loaded,
 * openPay and result poll the main looper until the screen's answer has arrived from OkHttp's
 * threads. A paid order is also checked through JFTXActivity's balance: 1000.0 less 39.8 shows as
 * 960.2.
 */
package com.ralmetec.js0201;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmetec.js0201.Activity.GoodPayActivity;
import com.ralmetec.js0201.Activity.JFTXActivity;
import com.ralmetec.js0201.Activity.MainActivity;
import com.ralmetec.js0201.Activity.OrderListActivty;
import com.ralmetec.js0201.Activity.OrderPayActivity;
import com.ralmetec.js0201.Activity.WuLiuListActivity;
import com.ralmetec.js0201.View.WenguoyiRecycleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay an order and its result screen, the order list by status, logistics. */
public class OrderTest extends ShopTestBase {

    /** A 待付款 order of 2 x 精选大米5kg (19.9) through the checkout routes; answers its OID. */
    private String placeOrder() throws Exception {
        // SubmitOrder needs an address OID, so a default address is saved first. The first entry
        // of the address list is then taken as that address.
        asMember("/QT/MallF/SaveMallAddr", "AccepterName", "张三", "AccepterTel", PHONE, "Province", "广东省",
                "City", "深圳市", "County", "南山区", "Street", "科技园1号", "IsDefault", "1");
        String addr = data(asMember("/QT/MallF/GetMallAddrList")).getAsJsonArray("AddrList").get(0)
                .getAsJsonObject().get("OID").getAsString();
        // Buys goods 101 twice in spec 标准装 before SubmitOrder. At 19.9 each that makes 39.8, the
        // amount every pay screen here waits for.
        asMember("/QT/MallF/OnlyBuy", "GoodsOID", "101", "Count", "2", "GuiGe", "标准装");
        return data(asMember("/QT/MallF/SubmitOrder", "AddrOID", addr)).get("OrderOID").getAsString();
    }

    /**
     * Unwraps the server's JSON answer to its Data object. Callers read fields from it directly.
     */
    private static JsonObject data(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("Data");
    }

    /** The pay screen as the order card's 去付款 opens it, once the order's amount has loaded. */
    private static OrderPayActivity openPay(String oid) {
        // Same extras the order card's 去付款 sends: "id" is the order OID and "payprice" the amount
        // as text, as eachTabListsItsOrdersAndTheCardsActOnThem asserts.
        OrderPayActivity pay = start(OrderPayActivity.class, new Intent().putExtra("id", oid).putExtra("payprice", "39.8"));
        waitFor(() -> text(pay, R.id.tv_price).equals("¥39.8"));
        return pay;
    }

    /**
     * Clicks the ll_ZF of each row whose tv_zfb label equals way exactly. If no label matches,
     * nothing is clicked.
     */
    private static void choose(OrderPayActivity pay, String way) {
        ViewGroup rows = pay.findViewById(R.id.ll_shop_pay_content);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_zfb)).getText().toString().equals(way)) {
                rows.getChildAt(i).findViewById(R.id.ll_ZF).performClick();
            }
        }
    }

    /** The result screen the pay screen opens. */
    private static GoodPayActivity result(OrderPayActivity pay) {
        // peekNextStartedActivity leaves the intent queued, so next can still take it. It is
        // polled because the payment answer arrives asynchronously.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        return next(pay, GoodPayActivity.class);
    }

    /**
     * Both panels are checked, so a screen that shows the success panel as well does not count as
     * failed.
     */
    private static boolean failurePanel(GoodPayActivity result) {
        return result.findViewById(R.id.ll_badPay).getVisibility() == View.VISIBLE
                && result.findViewById(R.id.ll_goodPay).getVisibility() == View.GONE;
    }

    /** OrderListActivty opened on a tab, once its list has loaded. */
    private static OrderListActivty orders(int type) {
        // TYPE selects the tab. As the tests use it, 0 is 全部, 1 待付款, 2 待发货 and 3 待收货.
        return loaded(start(OrderListActivty.class, new Intent().putExtra("TYPE", type)));
    }

    private static OrderListActivty loaded(OrderListActivty list) {
        RecyclerView rv = list.findViewById(R.id.rv_txjl_list);
        // An empty tab may show LL_empty instead of ever getting an adapter, so either condition
        // ends the wait.
        waitFor(() -> rv.getAdapter() != null || list.findViewById(R.id.LL_empty).getVisibility() == View.VISIBLE);
        // Moves the looper clock 100 ms so the loaded rows get laid out as RecyclerView children,
        // which cardViews reads.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    /** The order cards shown, each as its texts. */
    private static List<List<String>> cards(OrderListActivty list) {
        // Only attached children are seen, so cards off screen are missed. The tall-screen
        // qualifier on one test is there so all of them fit.
        List<List<String>> out = new ArrayList<>();
        for (View card : cardViews(list)) {
            out.add(texts(card));
        }
        return out;
    }

    private static List<View> cardViews(OrderListActivty list) {
        List<View> out = new ArrayList<>();
        RecyclerView rv = list.findViewById(R.id.rv_txjl_list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only children holding tv_state count as order cards. Other rows, such as the list's
            // footer, are skipped.
            if (rv.getChildAt(i).findViewById(R.id.tv_state) != null) {
                out.add(rv.getChildAt(i));
            }
        }
        return out;
    }

    @Test
    public void balancePayShowsSuccessTakesTheAmountAndTheOrderAwaitsShipping() throws Exception {
        login(PHONE, PASSWORD);
        placeOrder();
        // 去付款 on the 待付款 tab's only card
        ActivityController<OrderListActivty> unpaidTab =
                Robolectric.buildActivity(OrderListActivty.class, new Intent().putExtra("TYPE", 1)).setup();
        // Pays through the card's 去付款, exactly as a member would, rather than starting the pay
        // screen directly.
        cardViews(loaded(unpaidTab.get())).get(0).findViewById(R.id.tv_QFK).performClick();
        OrderPayActivity pay = next(unpaidTab.get(), OrderPayActivity.class);
        waitFor(() -> text(pay, R.id.tv_price).equals("¥39.8"));
        choose(pay, "余额");
        click(pay, R.id.btn_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing 余额 and submitting opens the password dialog, which must show its title and
        // prompt before it is answered.
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(List.of("支付", "请输入交易密码")));
        confirm(dialog, SECOND_PASSWORD);
        GoodPayActivity result = result(pay);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_goodPay).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ll_badPay).getVisibility());
        // 查看订单 leaves the result screen for the 全部 tab
        click(result, R.id.btn_lookorder);
        // 查看订单 both finishes the result screen and starts the order list.
        assertTrue(result.isFinishing());
        // TYPE 0 is the 全部 tab.
        assertEquals(0, next(result, OrderListActivty.class).getIntent().getIntExtra("TYPE", -1));

        // back on the 待付款 tab: it reloads empty and shows no card
        unpaidTab.pause().resume();
        // pause/resume makes the tab reload. The paid order has left 待付款, so the empty view
        // appears.
        waitFor(() -> unpaidTab.get().findViewById(R.id.LL_empty).getVisibility() == View.VISIBLE);
        assertTrue(cards(unpaidTab.get()).isEmpty());
        JFTXActivity wallet = start(JFTXActivity.class, new Intent());
        // 1000.0 − 39.8 = 960.2.
        waitFor(() -> text(wallet, R.id.et_zhye).equals("960.2"));
        List<List<String>> shipping = cards(orders(2));
        assertEquals(1, shipping.size());
        assertTrue(shipping.get(0).containsAll(List.of("待发货", "精选大米5kg", "共2件 , 小计：¥39.8")));
    }

    @Test
    public void emptyPasswordShowsTheHintAWrongOneTheFailurePanelAndRetryPaysTheSameOrder() throws Exception {
        login(PHONE, PASSWORD);
        String oid = placeOrder();
        OrderPayActivity pay = openPay(oid);
        choose(pay, "余额");
        click(pay, R.id.btn_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty password is refused locally with the hint toast, and the dialog stays open for
        // another try.
        confirm(dialog, "");
        assertEquals("请输入交易密码", latestToast());
        assertTrue(dialog.isShowing());
        // A wrong password is sent to the server, and the refusal opens the result screen with its
        // failure panel.
        confirm(dialog, "000000");
        GoodPayActivity failed = result(pay);
        assertTrue(failurePanel(failed));

        // The failed attempt leaves the order on the 待付款 tab.
        List<List<String>> unpaid = cards(orders(1));
        assertEquals(1, unpaid.size());
        assertTrue(unpaid.get(0).contains("待付款"));

        // 重新支付 opens the pay screen of the same order, where the right password pays it
        click(failed, R.id.btn_repay);
        // next consumes the intent that 重新支付 started from the result screen.
        OrderPayActivity again = next(failed, OrderPayActivity.class);
        waitFor(() -> text(again, R.id.tv_price).equals("¥39.8"));
        choose(again, "余额");
        click(again, R.id.btn_submit);
        confirm(ShadowDialog.getLatestDialog(), SECOND_PASSWORD);
        assertEquals(View.VISIBLE, result(again).findViewById(R.id.ll_goodPay).getVisibility());
        JFTXActivity wallet = start(JFTXActivity.class, new Intent());
        waitFor(() -> text(wallet, R.id.et_zhye).equals("960.2"));
        // The first text of a card is its state.
        assertEquals("待发货", cards(orders(2)).get(0).get(0));
    }

    @Test
    public void alipayAnswersUnpaidAndRetryOpensThePayScreenForTheSameOrder() throws Exception {
        login(PHONE, PASSWORD);
        String oid = placeOrder();
        OrderPayActivity pay = openPay(oid);
        choose(pay, "支付宝");
        click(pay, R.id.btn_submit);
        // The Alipay attempt answers with the retry toast, then the result screen opens on its
        // failure panel and the pay screen closes.
        waitForToast("支付失败，请重试");
        GoodPayActivity result = result(pay);
        assertTrue(pay.isFinishing());
        assertTrue(failurePanel(result));

        click(result, R.id.btn_repay);
        // getNextStartedActivity consumes the intent, so the screen is started from it with start
        // rather than next.
        Intent retry = shadowOf(result).getNextStartedActivity();
        // The retry keeps the same order OID.
        assertEquals(oid, retry.getStringExtra("id"));
        OrderPayActivity again = start(OrderPayActivity.class, retry);
        waitFor(() -> text(again, R.id.tv_price).equals("¥39.8"));
    }

    @Test
    public void weChatIsAskedAndTheOrderStaysUnpaid() throws Exception {
        login(PHONE, PASSWORD);
        String oid = placeOrder();
        OrderPayActivity pay = openPay(oid);
        choose(pay, "微信支付");
        click(pay, R.id.btn_submit);
        // The toast shows the request was made before the WeChat SDK refuses it.
        waitForToast("正在发起支付");
        // the real SDK: with no WeChat installed it refuses the request
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // A refused WeChat request starts no result screen.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("待付款", cards(orders(1)).get(0).get(0));
    }

    /** Two orders paid with the member's balance, the first of them shipped by the back office; one unpaid. */
    private String[] ordersInEachState() throws Exception {
        // Orders are created in this order: shipped, then paid, then unpaid. The 全部 tab lists them
        // newest first, as 待付款, 待发货, 待收货.
        String shipped = placeOrder();
        String paid = placeOrder();
        for (String oid : new String[]{shipped, paid}) {
            // Pays each one straight through the member route with the second password and payCoin
            // 1.
            asMember("/QT/MallF/PayOrderMoney", "OID", oid, "SecondPassword", SECOND_PASSWORD, "payCoin", "1");
        }
        // The courier name is URL-encoded because it goes into the query string.
        backoffice("/backoffice/ship?OID=" + shipped + "&LogisticsName=" + URLEncoder.encode("顺丰速运", StandardCharsets.UTF_8)
                + "&LogisticsCode=SF1234567890");
        // oids[0] is the unpaid order, oids[1] the paid one and oids[2] the shipped one.
        return new String[]{placeOrder(), paid, shipped};
    }

    /**
     * The h1200dp qualifier makes the screen tall enough that all three cards are attached
     * children, which cardViews needs.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void eachTabListsItsOrdersAndTheCardsActOnThem() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        String[] oids = ordersInEachState();
        // 全部订单 on the Me tab opens the 全部 tab
        click(main, R.id.tv_tab_me);
        // Waits for the member's name, so the Me tab's data has loaded before 全部订单 is clicked.
        waitFor(() -> text(main, R.id.my_user_name).equals("小明"));
        click(main, R.id.ll_all_order);
        OrderListActivty allTab = loaded(next(main, OrderListActivty.class));
        // The selected tab's label takes color_FE263E.
        assertEquals(allTab.getColor(R.color.color_FE263E), ((TextView) allTab.findViewById(R.id.tv_all)).getCurrentTextColor());
        List<List<String>> all = cards(allTab);
        assertEquals(3, all.size());
        assertEquals(List.of("待付款", "待发货", "待收货"), List.of(all.get(0).get(0), all.get(1).get(0), all.get(2).get(0)));
        assertTrue(all.get(0).containsAll(List.of("精选大米5kg", "规格：标准装", "¥39.8", "x2", "共2件 , 小计：¥39.8")));
        String[] states = {"待付款", "待发货", "待收货"};
        // type 1, 2 and 3 map to states[0], states[1] and states[2]. Each tab shows exactly the
        // one order in that state.
        for (int type = 1; type <= 3; type++) {
            List<List<String>> tab = cards(orders(type));
            assertEquals(1, tab.size());
            assertEquals(states[type - 1], tab.get(0).get(0));
        }

        // 去付款 opens the pay screen for the order and its amount
        OrderListActivty unpaid = orders(1);
        cardViews(unpaid).get(0).findViewById(R.id.tv_QFK).performClick();
        // The intent is read without starting the pay screen, to check its component and extras.
        Intent pay = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(oids[0], pay.getStringExtra("id"));
        assertEquals("39.8", pay.getStringExtra("payprice"));

        // 取消订单 → 已取消 on the card and on the server
        cardViews(unpaid).get(0).findViewById(R.id.tv_QXDD).performClick();
        waitForToast("取消成功");
        // The card's state changes on a later frame, so the looper clock is advanced while
        // waiting.
        waitForFrames(() -> cards(unpaid).get(0).get(0).equals("已取消"));
        // A freshly opened 待付款 tab is empty, because the server now has the order as cancelled.
        assertEquals(View.VISIBLE, orders(1).findViewById(R.id.LL_empty).getVisibility());

        // 确认收货 on the shipped order → 已完成 on the card and on the server
        OrderListActivty receiving = orders(3);
        cardViews(receiving).get(0).findViewById(R.id.tv_QRSH).performClick();
        waitForFrames(() -> cards(receiving).get(0).get(0).equals("已完成"));
        // The same newest-first order as before, now reading 已取消, 待发货, 已完成.
        assertEquals(List.of("已取消", "待发货", "已完成"), cards(orders(0)).stream().map(c -> c.get(0)).toList());
    }

    @Test
    public void orderListComesBackOnItsFirstPageAndItsDialogGoesAway() throws Exception {
        login(PHONE, PASSWORD);
        // Eleven orders are more than the ten of one page.
        for (int i = 0; i < 11; i++) {
            placeOrder();
        }
        settle();
        ActivityController<OrderListActivty> list = Robolectric.buildActivity(OrderListActivty.class,
                new Intent().putExtra("TYPE", 0)).setup();
        WenguoyiRecycleView rv = list.get().findViewById(R.id.rv_txjl_list);
        waitFor(() -> rv.getAdapter() != null);
        HomeTest.scrollToEnd(rv);
        // Scrolling loads page 2, giving 11 orders plus one extra row, so 12.
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // two quick returns: the ten orders of page 1 again
        list.pause().resume();
        list.pause().resume();
        settle();
        // After the reloads, only page 1's ten orders remain, plus the extra row: 11.
        assertEquals(11, rv.getAdapter().getItemCount());
        // A resume with the server down must leave no dialog showing once its request has failed.
        offline(() -> list.pause().resume());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void logisticsOfAShippedOrderShowsCourierAndTraces() throws Exception {
        login(PHONE, PASSWORD);
        ordersInEachState();
        OrderListActivty receiving = orders(3);
        cardViews(receiving).get(0).findViewById(R.id.tv_CKWL).performClick();
        WuLiuListActivity wuliu = next(receiving, WuLiuListActivity.class);
        RecyclerView rows = wuliu.findViewById(R.id.l_recycler);
        // The shipped order has three traces.
        waitForFrames(() -> rows.getChildCount() == 3);
        assertEquals("物流名称：顺丰速运", text(wuliu, R.id.tv_wl_dh));
        assertEquals("物流单号：SF1234567890", text(wuliu, R.id.tv_wl_type));
        assertEquals(View.GONE, wuliu.findViewById(R.id.img_empty).getVisibility());
        assertTrue(texts(rows.getChildAt(0)).get(0).startsWith("快件正在派送"));
        // The third row's text carries the waybill number given when shipping.
        assertEquals("顺丰速运已揽收，单号：SF1234567890", texts(rows.getChildAt(2)).get(0));
    }
}
