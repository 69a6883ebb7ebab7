/*
 * Checks the home screen's zone tiles. After logging in, tapZone waits for the three tiles and
 * taps one, and each test follows the next started activity to check its goods rows, price
 * sorting, daily sign-in and sign-in records. Rows are read as text through HomeTest's rows
 * helper. A reloaded list is detected by waiting until the RecyclerView holds a different adapter
 * object. The sign-in test depends on its order: records are checked empty first, then after one
 * successful and one repeated sign-in.
 */
package com.ralmetec.js0201;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ralmetec.js0201.Activity.MainActivity;
import com.ralmetec.js0201.Activity.QDListActivity;
import com.ralmetec.js0201.Activity.QDZQActivity;
import com.ralmetec.js0201.Activity.RQZQActivity;
import com.ralmetec.js0201.View.WenguoyiRecycleView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.ralmetec.js0201.HomeTest.rows;
import static com.ralmetec.js0201.HomeTest.tapGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZoneTest extends ShopTestBase {

    /** Logs in and taps the home tile at this index. */
    private MainActivity tapZone(int index) {
        MainActivity main = login(PHONE, PASSWORD);
        ViewGroup zones = main.findViewById(R.id.GL_type);
        // The tiles appear only after loading, so the index is valid once all three children
        // exist; here index 0 opens the sign-in zone and 1 the hot-sales zone.
        waitFor(() -> zones.getChildCount() == 3);
        zones.getChildAt(index).performClick();
        return main;
    }

    /**
     * Reads which drawable resource the price arrow was created from, so the sort direction can be
     * compared with R.mipmap.jg_up and jg_down.
     */
    private static int arrow(RQZQActivity zone) {
        return shadowOf(zone.findViewById(R.id.img_jg).getBackground()).getCreatedFromResId();
    }

    @Test
    public void zoneListsItsGoodsAndSortsByPrice() {
        MainActivity main = tapZone(1);
        RQZQActivity zone = next(main, RQZQActivity.class);
        assertEquals("热销专区", text(zone, R.id.tvTitle));
        WenguoyiRecycleView list = zone.findViewById(R.id.rv_search_list);
        waitFor(() -> list.getAdapter() != null);
        List<String> rows = rows(list);
        // Eight goods plus the closing "-暂无更多-" row make nine.
        assertEquals(9, rows.size());
        assertEquals(Arrays.asList("东北木耳 ¥29.9", "红富士苹果 ¥59.9"), rows.subList(0, 2));
        assertEquals("-暂无更多-", rows.get(8));

        // Each sort installs a new adapter, so keeping the old one lets waitFor tell when the
        // sorted list has arrived.
        Object shown = list.getAdapter();
        click(zone, R.id.ll_jg);
        waitFor(() -> list.getAdapter() != shown);
        // The first price tap sorts ascending, from ¥29.9 up to ¥149.9, and turns the arrow up.
        assertEquals(Arrays.asList("东北木耳 ¥29.9", "电饭煲 ¥59.0", "红富士苹果 ¥59.9", "保温杯 ¥79.0",
                "橄榄油1L ¥89.9", "收纳箱 ¥99.0", "手工挂面 ¥119.9", "黑芝麻糊 ¥149.9", "-暂无更多-"), rows(list));
        assertEquals(R.mipmap.jg_up, arrow(zone));

        Object ascending = list.getAdapter();
        click(zone, R.id.ll_jg);
        // A second tap reverses the order: the dearest item is first and the cheapest is at index
        // 7, just above the end row.
        waitFor(() -> list.getAdapter() != ascending);
        rows = rows(list);
        assertEquals("黑芝麻糊 ¥149.9", rows.get(0));
        assertEquals("东北木耳 ¥29.9", rows.get(7));
        assertEquals(R.mipmap.jg_down, arrow(zone));
        // tapGoods on the first row of the descending list, the ¥149.9 item, gives "114".
        assertEquals("114", tapGoods(zone, list, 0));
    }

    @Test
    public void signInOncePerDayAndItsRecords() {
        MainActivity main = tapZone(0);
        QDZQActivity zone = next(main, QDZQActivity.class);
        WenguoyiRecycleView goods = zone.findViewById(R.id.rv_search_list);
        waitFor(() -> goods.getAdapter() != null);
        assertEquals("精选大米5kg ¥19.9", rows(goods).get(0));

        click(zone, R.id.tv_qdjl);
        QDListActivity records = next(zone, QDListActivity.class);
        View empty = records.findViewById(R.id.LL_empty);
        // Before any sign-in, the records screen shows its empty view.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // The sign-in taps go to the zone screen, not to the records screen opened above.
        click(zone, R.id.tv_qd);
        waitForToast("签到成功，获得积分1");
        click(zone, R.id.tv_qd);
        // A second sign-in on the same day is refused with this message.
        waitForToast("今天已经签到过了");

        click(zone, R.id.tv_qdjl);
        records = next(zone, QDListActivity.class);
        WenguoyiRecycleView list = records.findViewById(R.id.rv_search_list);
        waitFor(() -> list.getAdapter() != null);
        // Today's date as yyyy-MM-dd; a record row must start with the phone number, this date and
        // a space, so whatever follows is not checked.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        List<String> rows = rows(list);
        // One record plus the end row.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith(PHONE + " " + today + " "));
        assertEquals("-暂无更多-", rows.get(1));
    }

    @Test
    public void signInWithoutLoginIsRefused() {
        // Opened directly with the MallType extra, skipping login, so the sign-in tap must be
        // refused.
        QDZQActivity zone = start(QDZQActivity.class, new Intent().putExtra("MallType", "1"));
        click(zone, R.id.tv_qd);
        waitForToast("请先登录");
    }
}
