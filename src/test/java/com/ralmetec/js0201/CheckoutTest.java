/*
 * Tests the order confirmation screen, started from the intent that a buy-now or a cart checkout
 * produced. loaded starts it and waits until its goods lines have arrived. pickAddress taps the
 * address row and builds the address list from the intent that was started. pickRow then taps a
 * row and hands the list's result back to the confirmation screen, so both activities are driven
 * by hand. The tests cover the default address, picking another one, the refusal without an
 * address and the cart being emptied of ordered lines.
 */
package com.ralmetec.js0201;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.js0201.Activity.AddressListActivity;
import com.ralmetec.js0201.Activity.OrderPayActivity;
import com.ralmetec.js0201.Activity.ShopCarActivity;
import com.ralmetec.js0201.Activity.SubmitOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends ShopTestBase {

    /** The bottom bar's "共n件，小计:" and total (the lines have their own tv_count). */
    private static List<String> totals(SubmitOrderActivity submit) {
        // The parent of tv_money is the bottom bar, and its first two texts are the count label
        // and the total.
        return texts((View) submit.findViewById(R.id.tv_money).getParent()).subList(0, 2);
    }

    private static SubmitOrderActivity loaded(Intent intent) {
        SubmitOrderActivity submit = start(SubmitOrderActivity.class, intent);
        RecyclerView lines = submit.findViewById(R.id.l_recycler);
        // Lines appear only once the server's order preview has answered.
        waitFor(() -> lines.getChildCount() > 0);
        return submit;
    }

    /** Taps the address row, lets the list run as a picker, and hands its result back. */
    private static ActivityController<AddressListActivity> pickAddress(SubmitOrderActivity submit) {
        click(submit, R.id.ll_content);
        Intent pick = shadowOf(submit).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        ActivityController<AddressListActivity> book = Robolectric.buildActivity(AddressListActivity.class, pick).setup();
        waitFor(() -> AddressTest.rows(book.get()) != null);
        return book;
    }

    private static void pickRow(SubmitOrderActivity submit, ActivityController<AddressListActivity> book, int row) {
        // Tapping a row in picker mode must finish the list with result code 200.
        AddressTest.rows(book.get()).get(row).performClick();
        assertTrue(book.get().isFinishing());
        assertEquals(200, shadowOf(book.get()).getResultCode());
        // receiveResult finds the request code under which submit started the list's intent and
        // calls submit's onActivityResult with the list's result.
        shadowOf(submit).receiveResult(book.get().getIntent(), 200, shadowOf(book.get()).getResultIntent());
    }

    @Test
    public void buyNowCheckoutShowsDefaultAddressTakesAnotherAndSubmitsTheOrder() {
        login(PHONE, PASSWORD);
        ActivityController<AddressListActivity> book = AddressTest.openAddresses();
        // the first address becomes the default
        AddressTest.addAddress(book, "张三", "13900000001", "文三路1号", false);
        AddressTest.addAddress(book, "李四", "13900000002", "科技路2号", false);

        // Buy-now on goods 101 with the 家庭装 spec and quantity 3.
        SubmitOrderActivity submit = loaded(shadowOf(CartTest.choose("101", R.id.ll_LJGM, "家庭装", 3))
                .getNextStartedActivity());
        assertEquals("张三", text(submit, R.id.tv_name));
        assertEquals("13900000001", text(submit, R.id.tv_phone));
        assertEquals("广东省深圳市南山区文三路1号", text(submit, R.id.tv_address));
        RecyclerView lines = submit.findViewById(R.id.l_recycler);
        assertEquals(List.of("精选大米5kg", "规格：家庭装", "¥19.9", "3"), texts(lines.getChildAt(0)));
        // 19.9 x 3 is 59.699999999999996 as a double: shown with two decimals
        assertEquals(List.of("共1件，小计:", "¥59.70"), totals(submit));

        ActivityController<AddressListActivity> picker = pickAddress(submit);
        // Row 1 is 李四, because the default address, 张三, is listed first.
        pickRow(submit, picker, 1);
        assertEquals("李四", text(submit, R.id.tv_name));
        assertEquals("广东省深圳市南山区科技路2号", text(submit, R.id.tv_address));

        click(submit, R.id.tv_submit);
        waitForToast("提交订单成功");
        assertTrue(submit.isFinishing());
        Intent pay = shadowOf(submit).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // the pay screen loads that order from the server
        OrderPayActivity payScreen = start(OrderPayActivity.class, pay);
        // The pay screen shows the price without a trailing zero.
        waitFor(() -> "¥59.7".equals(text(payScreen, R.id.tv_price)));
    }

    @Test
    public void cartCheckoutWithoutAddressIsRefusedAndTheOrderTakesItsLinesFromTheCart() {
        login(PHONE, PASSWORD);
        CartTest.addToCart("101", "标准装", 1);
        ActivityController<ShopCarActivity> cartScreen = CartTest.openCart(CartTest.addToCart("102", null, 1));
        RecyclerView cartLines = cartScreen.get().findViewById(R.id.l_recycler);
        waitFor(() -> cartLines.getChildCount() == 2);
        // Row 0 is the newest line, 102, so only 29.9 is ticked.
        CartTest.tap(cartLines, 0, R.id.rb_check);
        click(cartScreen.get(), R.id.tv_JS);
        waitForToast("添加成功");

        SubmitOrderActivity submit = loaded(shadowOf(cartScreen.get()).getNextStartedActivity());
        // The member has no address, so the empty-address view is shown.
        assertEquals(View.VISIBLE, submit.findViewById(R.id.tv_address_empty).getVisibility());
        assertEquals(List.of("共1件，小计:", "¥29.90"), totals(submit));
        click(submit, R.id.tv_submit);
        waitForToast("请选择收货地址");
        assertEquals(false, submit.isFinishing());

        // a new member adds the address from the picker, then picks it
        ActivityController<AddressListActivity> book = pickAddress(submit);
        AddressTest.addAddress(book, "张三", "13900000001", "文三路1号", false);
        // The list is reloaded so that the new address appears as a row before it is picked.
        AddressTest.reload(book);
        pickRow(submit, book, 0);
        click(submit, R.id.tv_submit);
        waitForToast("提交订单成功");

        RecyclerView.Adapter<?> before = cartLines.getAdapter();
        cartScreen.pause().resume();
        // After the order, the cart keeps only the line that was not ticked.
        waitFor(() -> cartLines.getAdapter() != before && cartLines.getChildCount() == 1);
        assertEquals("精选大米5kg", texts(cartLines.getChildAt(0)).get(1));
    }
}
