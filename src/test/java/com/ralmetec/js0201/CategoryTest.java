/*
 * Tests the category tab. A list of goods types is shown next to a grid of the selected type's
 * goods. HomeTest's rows reads the row texts and tapGoods opens one goods item. Tapping a type
 * replaces the grid's adapter and moves the highlight. A type with no goods shows the empty view
 * instead of the grid.
 */
package com.ralmetec.js0201;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.js0201.Activity.MainActivity;
import com.ralmetec.js0201.View.WenguoyiRecycleView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.ralmetec.js0201.HomeTest.rows;
import static com.ralmetec.js0201.HomeTest.tapGoods;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CategoryTest extends ShopTestBase {

    /** The position of the type row whose highlight shows. */
    private static int highlighted(RecyclerView types) {
        rows(types);
        for (int i = 0; i < types.getChildCount(); i++) {
            // The selected row is the one whose view_check is visible. Its adapter position is
            // returned, or -1 when no laid-out row shows the highlight.
            if (types.getChildAt(i).findViewById(R.id.view_check).getVisibility() == View.VISIBLE) {
                return types.getChildAdapterPosition(types.getChildAt(i));
            }
        }
        return -1;
    }

    private static void tapType(RecyclerView types, int position) {
        // The position is scrolled into view and laid out first, so a view holder exists for it.
        types.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        types.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void firstTypeIsPreselectedAndTappingATypeShowsItsGoods() {
        MainActivity main = login(PHONE, PASSWORD);
        click(main, R.id.tv_tab_type);
        WenguoyiRecycleView types = main.findViewById(R.id.recycler_type);
        WenguoyiRecycleView goods = main.findViewById(R.id.recycler_type_sp);
        waitFor(() -> goods.getAdapter() != null);

        // The last row of the type list has no text.
        assertEquals(Arrays.asList("粮油副食", "生活家居", "数码家电", ""), rows(types));
        assertEquals(0, highlighted(types));
        List<String> rows = rows(goods);
        // Seven goods and the -暂无更多- footer make eight rows.
        assertEquals(8, rows.size());
        assertEquals("精选大米5kg ¥19.9", rows.get(0));
        assertEquals("枸杞200g ¥139.9", rows.get(6));
        assertEquals("-暂无更多-", rows.get(7));

        Object shown = goods.getAdapter();
        tapType(types, 1);
        // A new adapter means the answer for the tapped type has arrived.
        waitFor(() -> goods.getAdapter() != shown);
        assertEquals(1, highlighted(types));
        rows = rows(goods);
        assertEquals("东北木耳 ¥29.9", rows.get(0));
        assertEquals("黑芝麻糊 ¥149.9", rows.get(6));
        // Tapping the seventh goods row opens goods 114.
        assertEquals("114", tapGoods(main, goods, 6));

        // The third type has no goods, so the empty view replaces the grid.
        tapType(types, 2);
        View empty = main.findViewById(R.id.LL_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, goods.getVisibility());
        assertEquals(2, highlighted(types));
    }
}
