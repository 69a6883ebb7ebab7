/*
 * Tests the goods detail screen. open starts it with a goods id and waits until its title has
 * loaded. clickText taps buttons found by their text. The tests check the shown goods and its
 * description page, add to the cart, open the cart, and buy now. They also check that confirming
 * before the goods have loaded does nothing, and that a quantity above the stock is refused.
 */
package com.ralmetec.js0201;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.js0201.Activity.ShopCarActivity;
import com.ralmetec.js0201.Activity.ShopDetailActivity;
import com.ralmetec.js0201.Activity.SubmitOrderActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailTest extends ShopTestBase {

    static ShopDetailActivity open(String goodsOid) {
        // as the home grid's adapter starts it
        ShopDetailActivity detail = start(ShopDetailActivity.class,
                new Intent().putExtra("id", goodsOid));
        waitFor(() -> !text(detail, R.id.tv_title).isEmpty());
        return detail;
    }

    /** Taps the button with this text under the view. */
    static void clickText(View root, String label) {
        // The search walks the whole tree and taps every TextView with the label, not just the
        // first one.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }

    @Test
    public void detailShowsGoodsAddsToCartBuysNowAndOpensCart() throws Exception {
        login(PHONE, PASSWORD);
        ShopDetailActivity detail = open("101");
        assertEquals("精选大米5kg", text(detail, R.id.tv_title));
        assertEquals("¥19.9", text(detail, R.id.tv_price));
        assertEquals("100", text(detail, R.id.tv_KC));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.shop_banner)).getChildCount());
        View specs = detail.findViewById(R.id.ll_shop_guige_content);
        assertEquals(List.of("规格", "标准装", "家庭装"), texts(specs));
        // The description is the first child of ll_shop_detail. The back office must serve the
        // same path and query with the goods' description in it.
        WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.ll_shop_detail)).getChildAt(0);
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("/PluginView/Qt/phone/1/Detail.html", page.getPath());
        assertTrue(backoffice(page.getPath() + "?" + page.getQuery()).contains("精选大米5kg，产地直供"));

        click(detail, R.id.ll_JRGWC);
        // The confirm button's label shows which mode the panel was opened in.
        assertEquals("加入购物车", text(detail, R.id.tv_Shopnow));
        clickText(specs, "家庭装");
        click(detail, R.id.img_jia);
        assertEquals("2", text(detail, R.id.tv_count));
        click(detail, R.id.tv_Shopnow);
        waitForToast("加入购物车成功");
        // The panel hides after a successful add.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_GuiGe).getVisibility());

        click(detail, R.id.ll_GWC);
        ShopCarActivity cart = next(detail, ShopCarActivity.class);
        RecyclerView lines = cart.findViewById(R.id.l_recycler);
        waitFor(() -> lines.getChildCount() == 1);
        // the row's tick box has no text
        assertEquals(List.of("", "精选大米5kg", "规格：家庭装", "¥19.9", "2"), texts(lines.getChildAt(0)));

        // The same panel reopens in buy-now mode.
        click(detail, R.id.ll_LJGM);
        assertEquals("立即购买", text(detail, R.id.tv_Shopnow));
        click(detail, R.id.tv_Shopnow);
        waitForToast("提交成功");
        assertEquals(SubmitOrderActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmingBeforeTheGoodsArriveDoesNothing() throws Exception {
        offline(() -> {
            ShopDetailActivity detail = start(ShopDetailActivity.class, new Intent().putExtra("id", "102"));
            // The goods never arrive here, so the confirm button must leave the panel open.
            settle();
            click(detail, R.id.ll_LJGM);
            click(detail, R.id.tv_Shopnow);
            assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_GuiGe).getVisibility());
        });
    }

    @Test
    public void addingMoreThanTheStockIsRefusedAndThePanelStaysOpen() {
        login(PHONE, PASSWORD);
        ShopDetailActivity detail = open("102");
        // Goods 102 has no specs, so the spec area has no text at all.
        assertEquals(List.of(), texts(detail.findViewById(R.id.ll_shop_guige_content)));
        click(detail, R.id.ll_JRGWC);
        // Minus at quantity 1 leaves it at 1.
        click(detail, R.id.img_jian);
        assertEquals("1", text(detail, R.id.tv_count));
        // 101 taps raise the quantity from 1 to 102. The server refuses it for lack of stock, and
        // the panel stays open.
        for (int i = 0; i < 101; i++) {
            click(detail, R.id.img_jia);
        }
        click(detail, R.id.tv_Shopnow);
        waitForToast("东北木耳库存不足");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_GuiGe).getVisibility());
    }
}
