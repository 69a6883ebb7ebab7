/*
 * Checks the home tab and the goods grid it shares with the AXZN tab: banner, notice ticker and
 * zone buttons, then the paged goods list with its footer row. It also covers a page asked for
 * again after failing offline, loading dialogs closed when tab lists fail, and the notice's web
 * page. The static helpers read every row of a RecyclerView, trigger the next page, and tap goods
 * to read the id passed to the detail screen.
 */
package com.ralmetec.js0201;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.js0201.Activity.MainActivity;
import com.ralmetec.js0201.Activity.ShopDetailActivity;
import com.ralmetec.js0201.Activity.WebGGActivity;
import com.ralmetec.js0201.View.WenguoyiRecycleView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ShopTestBase {

    /** Every row of a list as its texts joined by a space, scrolling each into view; the footer comes last. */
    static List<String> rows(RecyclerView rv) {
        // Only rows near the viewport have view holders, so each position is scrolled to and the
        // main looper idled to bind it before its texts are read; a position still without a
        // holder makes this throw.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
            out.add(String.join(" ", texts(rv.findViewHolderForAdapterPosition(i).itemView)));
        }
        return out;
    }

    /** Scrolls the list to its last row and lets it come to rest, which asks for the next page. */
    static void scrollToEnd(WenguoyiRecycleView rv) {
        // scrollToPosition jumps without a drag, so the list is told directly that it came to
        // rest, which is what starts the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idle();
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Taps the goods at this position and answers the id the detail screen gets. */
    static String tapGoods(Activity from, RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Reads the intent the tap started instead of running the detail screen, and checks that
        // it targets ShopDetailActivity.
        Intent detail = shadowOf(from).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getStringExtra("id");
    }

    @Test
    public void homeShowsBannerNoticesZonesAndPagedGoods() {
        MainActivity main = login(PHONE, PASSWORD);
        WenguoyiRecycleView grid = main.findViewById(R.id.recycler_JPTJ);
        ViewGroup zones = main.findViewById(R.id.GL_type);
        Banner banner = main.findViewById(R.id.home_banner);
        // The adapter, the three zones and the three banner children fill from separate server
        // answers, so all three are waited for.
        waitFor(() -> grid.getAdapter() != null && zones.getChildCount() == 3 && banner.getChildCount() == 3);

        // Only the banner's current page is visible.
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        assertEquals(View.GONE, banner.getChildAt(1).getVisibility());
        assertEquals("签到送积分活动", texts(main.findViewById(R.id.tv_gonggao)).get(0));
        assertEquals(Arrays.asList("签到专区", "热销专区", "新品专区"), texts(zones));
        List<String> rows = rows(grid);
        // 11 rows are ten goods plus a footer with no text; after the next page, 15 rows are
        // fourteen goods plus the footer now reading -暂无更多-.
        assertEquals(11, rows.size());
        assertEquals("精选大米5kg ¥19.9", rows.get(0));
        assertEquals("", rows.get(10));

        scrollToEnd(grid);
        waitFor(() -> grid.getAdapter().getItemCount() == 15);
        rows = rows(grid);
        assertEquals("黑芝麻糊 ¥149.9", rows.get(13));
        assertEquals("-暂无更多-", rows.get(14));

        assertEquals("102", tapGoods(main, grid, 1));
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        WenguoyiRecycleView grid = main.findViewById(R.id.recycler_JPTJ);
        waitFor(() -> grid.getAdapter() != null);
        settle();
        // settle() lets the first page finish before the network is cut, so only the second page
        // fails, adds no rows and must be asked for again by the next scroll.
        offline(() -> scrollToEnd(grid));
        assertEquals(11, grid.getAdapter().getItemCount());
        scrollToEnd(grid);
        waitFor(() -> grid.getAdapter().getItemCount() == 15);
    }

    @Test
    public void groupAndAxznTabsCloseTheirLoadingDialogWhenTheListFails() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        settle();
        offline(() -> {
            click(main, R.id.tv_tab_ppl);
            click(main, R.id.tv_tab_axzn);
        });
        // Every dialog Robolectric saw shown, loading dialogs included, must be closed after both
        // tab lists fail.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void noticeLineOpensItsPage() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        View ticker = main.findViewById(R.id.tv_gonggao);
        waitFor(() -> texts(ticker).get(0).equals("签到送积分活动"));

        ticker.performClick();
        WebGGActivity page = next(main, WebGGActivity.class);
        assertEquals("公告详情", text(page, R.id.titleView));
        // The page's WebView is the first child of ll_web; its last loaded URL is checked, then
        // the same path is fetched from the server to confirm it holds the notice.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_web)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/PluginView/Qt/phone/1/NoticeDetail.html?oid=33"));
        assertTrue(backoffice(url.substring(url.indexOf("/PluginView"))).contains("<h3>签到送积分活动</h3>"));
    }

    @Test
    public void axznTabListsGoodsNotForAward() {
        MainActivity main = login(PHONE, PASSWORD);
        click(main, R.id.tv_tab_axzn);
        WenguoyiRecycleView grid = main.findViewById(R.id.recycler_JPTJ);
        waitFor(() -> grid.getAdapter() != null);
        // Three goods plus the no-more footer; tapping position 2 passes id 203.
        assertEquals(Arrays.asList("电饭煲 ¥59.0", "保温杯 ¥79.0", "收纳箱 ¥99.0", "-暂无更多-"), rows(grid));
        assertEquals("203", tapGoods(main, grid, 2));
    }
}
