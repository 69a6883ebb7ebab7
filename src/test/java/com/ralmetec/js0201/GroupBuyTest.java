/*
 * Drives the group-buy flow against the local shop server. It covers promotions on the PPL tab,
 * opening a group from a promotion's detail screen, paying from the balance or by Alipay, listing
 * the member's groups with their invite QR code, and a second member joining. Screen steps run as
 * Robolectric activities. Setup and checks go straight to the server, either as form POSTs with a
 * member's Token header or as backoffice reads of groups and addresses. Helpers that create a
 * group over HTTP must run before the screens meant to show it are opened.
 */
package com.ralmetec.js0201;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralmetec.js0201.Activity.CYPTSubmitOrderActivity;
import com.ralmetec.js0201.Activity.GoodPayActivity;
import com.ralmetec.js0201.Activity.MainActivity;
import com.ralmetec.js0201.Activity.PTEwmActivity;
import com.ralmetec.js0201.Activity.PTOrderListActivity;
import com.ralmetec.js0201.Activity.PTShopDetailActivity;
import com.ralmetec.js0201.Activity.PTSubmitOrderActivity;
import com.ralmetec.js0201.Utils.Constants;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 2000dp tall screen, so lists lay out more of their rows as children at once and getChildAt can
 * reach rows below the first.
 */
@Config(qualifiers = "h2000dp")
public class GroupBuyTest extends ShopTestBase {

    /**
     * Login name of the second member, who joins groups opened by the first; the join check also
     * expects it as that member's listed name.
     */
    private static final String MEMBER2 = "13800000002";

    /** A plain form POST to the server with the member's Token header; answers the JSON. */
    private JsonObject post(String path, String token, String form) throws Exception {
        // Each call opens a new connection to the server on loopback at the base class's port; the
        // path carries any query string and the form goes in the body.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Login sends no token, so the header is set only when one is given.
        if (token != null) {
            c.setRequestProperty("Token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so a non-2xx answer fails the test
        // instead of yielding JSON; the whole body is read and must parse as a JSON object.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private String tokenOf(String phone) throws Exception {
        // Logs in by form with the shared PASSWORD and reads Data.Token from the answer, throwing
        // if that path is absent.
        return post("/QT/DefaultF/Login", null, "UserName=" + phone + "&Password=" + PASSWORD)
                .getAsJsonObject("Data").get("Token").getAsString();
    }

    /** Saves a default address for the member; answers its OID. */
    private String addAddress(String token, String tel) throws Exception {
        // Saves with an empty OID and IsDefault=1; the name and address values are sent already
        // percent-encoded, and the given phone is used as the contact number.
        JsonObject r = post("/QT/MallF/SaveMallAddr", token, "OID=&IsDefault=1&AccepterName=%E5%BC%A0%E4%B8%89&AccepterTel=" + tel
                + "&Province=%E5%B9%BF%E4%B8%9C%E7%9C%81&City=%E6%B7%B1%E5%9C%B3%E5%B8%82&County=%E5%8D%97%E5%B1%B1%E5%8C%BA"
                + "&Street=%E4%BA%BA%E6%B0%91%E8%B7%AF1%E5%8F%B7");
        assertTrue(r.toString(), r.get("IsSuccess").getAsBoolean());
        // The save answer is not used for the OID; it is read back from the address list, and
        // element 0 is taken, which is the saved address only while the server lists it first.
        return JsonParser.parseString(backoffice("/QT/MallF/GetMallAddrList?Token=" + token)).getAsJsonObject()
                .getAsJsonObject("Data").getAsJsonArray("AddrList").get(0).getAsJsonObject().get("OID").getAsString();
    }

    /** The member's groups as the server lists them. */
    private JsonObject firstGroup(String token) throws Exception {
        // Asks for one page of up to 200 groups and answers element 0; with no group the list is
        // empty and get(0) throws.
        return JsonParser.parseString(backoffice("/QT/MallF/GetAssembleList?pageIndex=1&pageSize=200&Token=" + token))
                .getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("List").get(0).getAsJsonObject();
    }

    private JsonObject group(String oid) throws Exception {
        // Backoffice view of one group by OID, whose Data holds the Size, Hours, PromotionOID,
        // Status, Joined and Members values the tests read.
        return JsonParser.parseString(backoffice("/backoffice/group?OID=" + oid)).getAsJsonObject().getAsJsonObject("Data");
    }

    /** Member 1 opens a group of 3 for 2 hours on promotion 41, paid from the balance; answers its OID. */
    private String groupOfMember1() throws Exception {
        // Works only over HTTP with a token of its own, so no screen is opened by this setup.
        String token = tokenOf(PHONE);
        String addr = addAddress(token, PHONE);
        // paytype=2 is the balance payment; a failed create fails the assertion with the whole
        // answer as its message.
        JsonObject r = post("/QT/MallF/AppCreateAssemble", token, "AddrOID=" + addr + "&PromotionOID=41&AssembleCount=3&Hour=2&paytype=2");
        assertTrue(r.toString(), r.get("IsSuccess").getAsBoolean());
        // The new group is taken to be the first one the member's list returns.
        return firstGroup(token).get("OID").getAsString();
    }

    private static RecyclerView rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // The list fills from a server answer after the screen starts, so this waits until at
        // least one row is bound.
        waitFor(() -> rv.getChildCount() > 0);
        return rv;
    }

    private static void pickPayRow(Activity a, int row) {
        // Each child of the pay options block is one payment method row and its ll_ZF part takes
        // the click; the tests use index 2 for balance payments and 1 for Alipay.
        ViewGroup pay = a.findViewById(R.id.ll_shop_pay_content);
        pay.getChildAt(row).findViewById(R.id.ll_ZF).performClick();
    }

    /** The PPL tab's first promotion opened: its detail screen, loaded. */
    private PTShopDetailActivity openFirstPromotion(MainActivity main) {
        click(main, R.id.tv_tab_ppl);
        RecyclerView grid = rows(main, R.id.recycler_JPTJ);
        // The first grid row must be the 精选大米5kg promotion at ¥15.9 before it is tapped, so a
        // different first promotion fails here rather than in the detail checks.
        assertEquals(Arrays.asList("精选大米5kg", "¥15.9"), texts(grid.getChildAt(0)));
        grid.getChildAt(0).findViewById(R.id.ll_shop).performClick();
        PTShopDetailActivity detail = next(main, PTShopDetailActivity.class);
        // The detail loads asynchronously, and a non-empty title shows its data has arrived.
        waitFor(() -> !text(detail, R.id.tv_title).isEmpty());
        return detail;
    }

    @Test
    public void pplTabListsPromotionsAndOpensDetailAndMyGroups() {
        MainActivity main = login(PHONE, PASSWORD);
        PTShopDetailActivity detail = openFirstPromotion(main);
        RecyclerView grid = main.findViewById(R.id.recycler_JPTJ);
        assertEquals(Arrays.asList("纯牛奶整箱", "¥39.9"), texts(grid.getChildAt(1)));
        assertEquals("精选大米5kg", text(detail, R.id.tv_title));
        assertEquals("¥15.9", text(detail, R.id.tv_price));
        // The detail shows 30 in tv_KC and a banner with two children.
        assertEquals("30", text(detail, R.id.tv_KC));
        assertEquals(2, ((Banner) detail.findViewById(R.id.shop_banner)).getChildCount());

        // The my-groups entry; this member has no group yet, so the list screen must settle on its
        // empty view.
        click(main, R.id.tv_ptlb);
        PTOrderListActivity groups = next(main, PTOrderListActivity.class);
        View empty = groups.findViewById(R.id.LL_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void buyNowOpensGroupAndPaysFromBalance() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        // The address is saved before the screens open so the submit screen finds a default one;
        // without it submitting is refused, as a later test shows.
        addAddress(Constants.Token, PHONE);
        PTShopDetailActivity detail = openFirstPromotion(main);
        // ll_LJGM reveals the buy panel; without an oid extra its button reads 立即购买, while the
        // join path expects 参与拼团.
        click(detail, R.id.ll_LJGM);
        assertEquals("立即购买", text(detail, R.id.tv_Shopnow));
        click(detail, R.id.tv_Shopnow);
        // The submit screen is started only after the detail's submission succeeds with this
        // toast.
        waitForToast("提交成功");
        PTSubmitOrderActivity submit = next(detail, PTSubmitOrderActivity.class);
        // tv_name fills once the default address has loaded.
        waitFor(() -> !text(submit, R.id.tv_name).isEmpty());

        // the size field keeps 3..10 while typing: "1" may still become "10", "2" and "11" can't
        EditText size = submit.findViewById(R.id.et_ptrs);
        size.setText("2");
        assertEquals("", size.getText().toString());
        size.setText("1");
        size.append("0");
        assertEquals("10", size.getText().toString());
        size.append("1");
        assertEquals("10", size.getText().toString());
        // The hours field is filtered the same way for 1..12: "13" is refused and leaves the field
        // empty, and "12" stays.
        type(submit, R.id.et_ptsj, "13");
        assertEquals("", text(submit, R.id.et_ptsj));
        type(submit, R.id.et_ptsj, "12");

        // tv_submit opens the ll_Pay panel; pressing tv_Shopnow there with no method picked is
        // refused with a toast.
        click(submit, R.id.tv_submit);
        assertEquals(View.VISIBLE, submit.findViewById(R.id.ll_Pay).getVisibility());
        click(submit, R.id.tv_Shopnow);
        assertEquals("请选择支付方式", latestToast());

        // Row 2 pays from the balance; success opens the group, pays it and shows the good-pay
        // block on the result screen.
        pickPayRow(submit, 2);
        click(submit, R.id.tv_Shopnow);
        waitForToast("开团成功，支付成功");
        GoodPayActivity result = next(submit, GoodPayActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_goodPay).getVisibility());

        // Server-side checks: the group is in progress with the size 10 and 12 hours typed above,
        // promotion 41, and the leader as first member, already paid.
        JsonObject mine = firstGroup(Constants.Token);
        assertEquals("拼团中", mine.get("StatusName").getAsString());
        JsonObject g = group(mine.get("OID").getAsString());
        assertEquals(10, g.get("Size").getAsInt());
        assertEquals(12, g.get("Hours").getAsInt());
        assertEquals("41", g.get("PromotionOID").getAsString());
        assertTrue(g.getAsJsonArray("Members").get(0).getAsJsonObject().get("Paid").getAsBoolean());

        click(main, R.id.tv_tab_me);
        // ¥984.1 is 1000 less the ¥15.9 just paid, so the Me tab must show the balance after the
        // deduction.
        waitFor(() -> text(main, R.id.tv_zhye).equals("¥984.1"));
    }

    @Test
    public void myGroupsShowStatusAndQrOfTheGroupLink() throws Exception {
        // The group is created over HTTP before the UI login, so the list screen finds it when
        // first opened.
        String oid = groupOfMember1();
        MainActivity main = login(PHONE, PASSWORD);
        click(main, R.id.tv_tab_ppl);
        click(main, R.id.tv_ptlb);
        PTOrderListActivity list = next(main, PTOrderListActivity.class);
        RecyclerView rv = rows(list, R.id.l_recycler);
        View row = rv.getChildAt(0);
        // Row texts in view order: status, goods name, an empty text, price, quantity x1, the
        // subtotal line and the invite button.
        assertEquals(Arrays.asList("拼团中", "精选大米5kg", "", "¥15.9", "x1", "共1件 , 小计：¥15.9", "邀请好友"), texts(row));

        row.findViewById(R.id.tv_QRSH).performClick();
        PTEwmActivity qr = next(list, PTEwmActivity.class);
        // The QR image is read back as pixels and decoded with ZXing: a luminance source, a hybrid
        // binarizer, then the QR reader, which throws when it finds no code.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded link must open the group detail page with this group's oid and promotion id
        // 41; the rest of the query is not checked.
        assertTrue(link, link.startsWith("https://www.mall-shop.example/PluginView/Qt/phone/1/spellDetail.html?oid="
                + oid + "&id=41&"));
    }

    /** MEMBER2, logged in with an address, opens the shared group and asks to join: the join screen it starts. */
    private ActivityController<CYPTSubmitOrderActivity> joinAsMember2(String oid) throws Exception {
        // Logging in makes MEMBER2's token the one in Constants.Token, which addAddress then uses.
        login(MEMBER2, PASSWORD);
        addAddress(Constants.Token, MEMBER2);
        // The detail is started directly with the promotion id and this group's oid; with the oid,
        // the panel button must read 参与拼团.
        PTShopDetailActivity detail = start(PTShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PTShopDetailActivity.class).putExtra("id", "41").putExtra("oid", oid));
        waitFor(() -> !text(detail, R.id.tv_title).isEmpty());
        click(detail, R.id.ll_LJGM);
        assertEquals("参与拼团", text(detail, R.id.tv_Shopnow));
        click(detail, R.id.tv_Shopnow);
        waitForToast("提交成功");
        // The join screen is not opened through next(); its intent is read and the activity is
        // built here so the controller can be returned and callers can drive its lifecycle.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CYPTSubmitOrderActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CYPTSubmitOrderActivity> join = Robolectric.buildActivity(CYPTSubmitOrderActivity.class, intent).setup();
        waitFor(() -> !text(join.get(), R.id.tv_name).isEmpty());
        return join;
    }

    @Test
    public void secondMemberJoinsTheSharedGroupAndPaysFromBalance() throws Exception {
        String oid = groupOfMember1();
        CYPTSubmitOrderActivity join = joinAsMember2(oid).get();
        click(join, R.id.tv_submit);
        pickPayRow(join, 2);
        click(join, R.id.tv_Shopnow);
        waitForToast("参团成功，支付成功");
        assertEquals(GoodPayActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());

        // Two of the three places are taken, so the group is still in progress, with MEMBER2
        // listed after the leader.
        JsonObject g = group(oid);
        assertEquals(2, g.get("Joined").getAsInt());
        assertEquals(MEMBER2, g.getAsJsonArray("Members").get(1).getAsJsonObject().get("Name").getAsString());
        assertEquals("拼团中", g.get("Status").getAsString());
    }

    @Test
    public void joiningByAlipayShowsTheUnpaidResult() throws Exception {
        ActivityController<CYPTSubmitOrderActivity> join = joinAsMember2(groupOfMember1());
        click(join.get(), R.id.tv_submit);
        // Row 1 is Alipay; the join screen finishes, and the failure toast and result screen are
        // checked only after it is torn down.
        pickPayRow(join.get(), 1);
        click(join.get(), R.id.tv_Shopnow);
        waitFor(() -> join.get().isFinishing());
        join.pause().stop().destroy(); // as the system ends a finished screen
        waitForToast("支付失败，请重试");
        // The result screen is the one started from the finished join screen.
        GoodPayActivity result = next(join.get(), GoodPayActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_badPay).getVisibility());
    }

    @Test
    public void groupSubmitWithoutAnAddressAsksForOne() {
        // No address is saved for this member beforehand, unlike in the paying tests.
        PTShopDetailActivity detail = openFirstPromotion(login(PHONE, PASSWORD));
        click(detail, R.id.ll_LJGM);
        click(detail, R.id.tv_Shopnow);
        waitForToast("提交成功");
        PTSubmitOrderActivity submit = next(detail, PTSubmitOrderActivity.class);
        // Without an address tv_name never fills, so settle() lets pending loads end instead of
        // waiting on it.
        settle();
        click(submit, R.id.tv_submit);
        assertEquals("请选择收货地址", latestToast());
        // The refusal leaves the pay panel hidden.
        assertEquals(View.GONE, submit.findViewById(R.id.ll_Pay).getVisibility());
    }

    @Test
    public void emptySizeIsRefusedAndAlipayLeavesTheGroupUnpaid() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        addAddress(Constants.Token, PHONE);
        PTShopDetailActivity detail = openFirstPromotion(main);
        click(detail, R.id.ll_LJGM);
        // Two taps on the plus raise the quantity from 1 to 3, so the total shown is 3 × 15.9 =
        // ¥47.70.
        click(detail, R.id.img_jia);
        click(detail, R.id.img_jia);
        click(detail, R.id.tv_Shopnow);
        waitForToast("提交成功");
        PTSubmitOrderActivity submit = next(detail, PTSubmitOrderActivity.class);
        waitFor(() -> !text(submit, R.id.tv_name).isEmpty());
        assertEquals("¥47.70", text(submit, R.id.tv_money));
        // Only the hours are typed; the empty size passes submit and is refused at the pay step.
        type(submit, R.id.et_ptsj, "2");
        click(submit, R.id.tv_submit);
        pickPayRow(submit, 2);
        click(submit, R.id.tv_Shopnow);
        waitForToast("请输入拼团人数");

        // The pay panel stays open after that refusal, so a method is picked again before paying.
        type(submit, R.id.et_ptrs, "3");
        pickPayRow(submit, 1);
        click(submit, R.id.tv_Shopnow);
        waitForToast("支付失败，请重试");
        GoodPayActivity result = next(submit, GoodPayActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_badPay).getVisibility());
        // Even though payment failed, the Alipay attempt created the group, which is listed as
        // awaiting payment.
        assertEquals("待支付", firstGroup(Constants.Token).get("StatusName").getAsString());
    }

    @Test
    public void serverRefusesBadSizesOwnUnknownAndRepeatedJoins() throws Exception {
        String oid = groupOfMember1();
        String leader = tokenOf(PHONE);
        String addr1 = addAddress(leader, PHONE);
        // Shared create form for the leader; only AssembleCount and Hour are added per call below.
        String create = "AddrOID=" + addr1 + "&PromotionOID=41&paytype=2";
        // 11 is above the 3..10 size range and 13 is above the 1..12 hour range, each refused with
        // its own message.
        assertEquals("拼团人数须为3到10人", post("/QT/MallF/AppCreateAssemble", leader, create + "&AssembleCount=11&Hour=2")
                .get("ErrorMsg").getAsString());
        assertEquals("拼团时长须为1到12小时", post("/QT/MallF/AppCreateAssemble", leader, create + "&AssembleCount=3&Hour=13")
                .get("ErrorMsg").getAsString());
        // The leader joining the group it opened is refused.
        assertEquals("不能参加自己发起的拼团", post("/QT/MallF/APPJoinAssemble", leader,
                "AddrOID=" + addr1 + "&AssembleOID=" + oid + "&paytype=2").get("ErrorMsg").getAsString());

        String member2 = tokenOf(MEMBER2);
        String join = "AddrOID=" + addAddress(member2, MEMBER2) + "&paytype=2&AssembleOID=";
        // "x" names no group.
        assertEquals("拼团不存在", post("/QT/MallF/APPJoinAssemble", member2, join + "x").get("ErrorMsg").getAsString());
        // The first join by MEMBER2 succeeds and a repeat is refused, so Joined counts only the
        // leader and MEMBER2.
        assertTrue(post("/QT/MallF/APPJoinAssemble", member2, join + oid).get("IsSuccess").getAsBoolean());
        assertEquals("您已参加该拼团", post("/QT/MallF/APPJoinAssemble", member2, join + oid).get("ErrorMsg").getAsString());
        assertEquals(2, group(oid).get("Joined").getAsInt());
    }
}
