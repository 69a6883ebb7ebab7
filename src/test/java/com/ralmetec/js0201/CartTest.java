/*
 * Tests the cart screen, reached through the goods detail screen. choose opens a goods screen,
 * picks a spec and quantity in its panel and confirms. openCart follows the detail's cart icon,
 * and tap presses a control in one cart row and runs the posted work. The tests change quantities,
 * tick rows and check the totals, toggle select-all, and delete in manage mode. They then check
 * out, have a line that the server has removed refused, and cover an empty cart. CheckoutTest
 * reuses choose, addToCart, openCart and tap.
 */
package com.ralmetec.js0201;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ralmetec.js0201.Activity.MainActivity;
import com.ralmetec.js0201.Activity.ShopCarActivity;
import com.ralmetec.js0201.Activity.ShopDetailActivity;
import com.ralmetec.js0201.Activity.SubmitOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends ShopTestBase {

    /** On the goods' detail screen: 加入购物车 or 立即购买 (button), a spec (null: the first), a quantity, confirm. */
    static ShopDetailActivity choose(String goodsOid, int button, String spec, int count) {
        ShopDetailActivity detail = GoodsDetailTest.open(goodsOid);
        click(detail, button);
        if (spec != null) {
            // The spec is found by its label under the spec area and tapped.
            GoodsDetailTest.clickText(detail.findViewById(R.id.ll_shop_guige_content), spec);
        }
        // The quantity starts at 1, so count 3 means two taps on plus, and a count of 1 or less
        // means none.
        for (int i = 1; i < count; i++) {
            click(detail, R.id.img_jia);
        }
        click(detail, R.id.tv_Shopnow);
        // The panel hides once the server has accepted the action, so that is what the helper
        // waits for.
        waitFor(() -> detail.findViewById(R.id.ll_GuiGe).getVisibility() == View.GONE);
        return detail;
    }

    static ShopDetailActivity addToCart(String goodsOid, String spec, int count) {
        return choose(goodsOid, R.id.ll_JRGWC, spec, count);
    }

    /** The cart icon of a detail screen, the cart screen it opens. */
    static ActivityController<ShopCarActivity> openCart(ShopDetailActivity detail) {
        click(detail, R.id.ll_GWC);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopCarActivity.class.getName(), intent.getComponent().getClassName());
        // The cart is built from the exact intent the icon started, after checking that the intent
        // is for the cart screen.
        return Robolectric.buildActivity(ShopCarActivity.class, intent).setup();
    }

    static void tap(RecyclerView lines, int row, int id) {
        lines.getChildAt(row).findViewById(id).performClick();
        // Idling the main looper applies the work the tap posted, such as the new totals, before
        // anything is asserted.
        shadowOf(getMainLooper()).idle();
    }

    /** The bottom bar (the rows have their own rb_check and tv_price). */
    private static View bar(ShopCarActivity cart) {
        // Looking up views from the bar finds its own select-all rb_check, not the one in the
        // first row.
        return (View) cart.findViewById(R.id.ll_car_hj).getParent();
    }

    private static String total(ShopCarActivity cart) {
        // The total is the second text inside ll_car_hj.
        return texts(cart.findViewById(R.id.ll_car_hj)).get(1);
    }

    private static void waitForNextToast(Runnable action) {
        // Counting shown toasts detects a new toast even when its text equals the previous one, as
        // happens with the two 修改成功 toasts.
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
    }

    @Test
    public void cartChangesQuantitiesTicksLinesDeletesAndChecksOut() throws Exception {
        login(PHONE, PASSWORD);
        // The second item, 102, is added with quantity 2, and the cart is opened from its detail
        // screen.
        addToCart("101", "标准装", 1);
        ActivityController<ShopCarActivity> screen = openCart(addToCart("102", null, 2));
        ShopCarActivity cart = screen.get();
        RecyclerView lines = cart.findViewById(R.id.l_recycler);
        waitFor(() -> lines.getChildCount() == 2);
        // newest first; the tick box has no text
        assertEquals(List.of("", "东北木耳", "¥29.9", "2"), texts(lines.getChildAt(0)));
        assertEquals(List.of("", "精选大米5kg", "规格：标准装", "¥19.9", "1"), texts(lines.getChildAt(1)));

        // At quantity 1 the minus button is refused on the device, so the toast is read at once.
        tap(lines, 1, R.id.img_jian);
        assertEquals("不能再少了～", latestToast());
        waitForNextToast(() -> tap(lines, 1, R.id.img_jia));
        assertEquals("修改成功", latestToast());
        waitForNextToast(() -> tap(lines, 0, R.id.img_jian));
        assertEquals("修改成功", latestToast());
        // coming back to the cart reloads it from the server
        RecyclerView.Adapter<?> shown = lines.getAdapter();
        screen.pause().resume();
        waitFor(() -> lines.getAdapter() != shown && lines.getChildCount() == 2);
        // Exactly one receiver for the shopcar action must remain after the resume, so reloading
        // does not pile up receivers.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction("shopcar")).count());
        // The changed quantities come back from the server: 1 for the 东北木耳 line and 2 for the rice
        // line.
        assertEquals("1", texts(lines.getChildAt(0)).get(3));
        assertEquals("2", texts(lines.getChildAt(1)).get(4));

        tap(lines, 1, R.id.rb_check);
        // Only the rice row is ticked: 19.9 × 2 = 39.80. Ticking the other row adds 29.9 × 1,
        // giving 69.70.
        assertEquals("¥39.80", total(cart));
        assertEquals("结算:(1)", text(cart, R.id.tv_JS));
        tap(lines, 0, R.id.rb_check);
        assertEquals("¥69.70", total(cart));
        assertEquals("结算:(2)", text(cart, R.id.tv_JS));
        CheckBox all = bar(cart).findViewById(R.id.rb_check);
        assertTrue(all.isChecked());
        // unticking one row leaves the other ticked
        tap(lines, 1, R.id.rb_check);
        assertEquals("¥29.90", total(cart));
        assertEquals("结算:(1)", text(cart, R.id.tv_JS));
        // Unticking any single row also unticks select-all.
        assertFalse(all.isChecked());
        // 全选 on ticks every row, off unticks them
        all.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("结算:(2)", text(cart, R.id.tv_JS));
        all.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("结算:(0)", text(cart, R.id.tv_JS));

        // 管理 → delete the ticked 东北木耳
        tap(lines, 0, R.id.rb_check);
        assertEquals("¥29.90", total(cart));
        click(cart, R.id.tv_GL);
        assertEquals("完成", text(cart, R.id.tv_GL));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_delete).getVisibility());
        waitForNextToast(() -> click(cart, R.id.tv_delete));
        assertEquals("删除成功", latestToast());
        waitFor(() -> lines.getChildCount() == 1);
        assertEquals("精选大米5kg", texts(lines.getChildAt(0)).get(1));

        click(cart, R.id.tv_GL);
        assertEquals("管理", text(cart, R.id.tv_GL));
        tap(lines, 0, R.id.rb_check);
        // Checkout sends the ticked rice line, and the order screen is started.
        click(cart, R.id.tv_JS);
        waitForToast("添加成功");
        assertEquals(SubmitOrderActivity.class.getName(),
                shadowOf(cart).getNextStartedActivity().getComponent().getClassName());

        // a line gone from the server's cart is refused, and no order screen opens
        String carOid = JsonParser.parseString(asMember("/QT/MallF/GetBuyCarGoodsList")).getAsJsonObject()
                .getAsJsonObject("Data").getAsJsonArray("List").get(0).getAsJsonObject().get("CarOID").getAsString();
        asMember("/QT/MallF/RemoveGoods", "CarOIDS", carOid);
        click(cart, R.id.tv_JS);
        waitForToast("购物车中没有该商品");
        // The earlier order intent was already taken, so null here means the refused checkout
        // started nothing.
        assertNull(shadowOf(cart).getNextStartedActivity());

        // a recreated cart screen keeps one list
        screen.recreate();
        // After recreation the fragment manager must hold one fragment, not a restored one plus a
        // newly added one.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void emptyCartShowsEmptyViewRefusesDeleteAndCheckoutAndGoesShopping() {
        login(PHONE, PASSWORD);
        ShopCarActivity cart = openCart(GoodsDetailTest.open("101")).get();
        waitFor(() -> cart.findViewById(R.id.LL_empty).getVisibility() == View.VISIBLE);
        // Nothing is ticked in an empty cart, so both refusals are shown on the device at once.
        click(cart, R.id.tv_JS);
        assertEquals("请选择要下单的商品", latestToast());
        click(cart, R.id.tv_GL);
        click(cart, R.id.tv_delete);
        assertEquals("暂未选中商品", latestToast());
        click(cart, R.id.tv_qgg);
        assertEquals(MainActivity.class.getName(),
                shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }
}
