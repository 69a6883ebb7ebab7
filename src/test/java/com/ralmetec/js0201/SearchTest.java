/*
 * Tests SearchGoodActivity as opened from home. A matching name lists goods with their prices, and
 * tapping one opens it. A blank name gives a hint toast without a request, and a name that matches
 * nothing shows the empty view.
 */
package com.ralmetec.js0201;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.ralmetec.js0201.Activity.MainActivity;
import com.ralmetec.js0201.Activity.SearchGoodActivity;
import com.ralmetec.js0201.View.WenguoyiRecycleView;

import org.junit.Test;

import java.util.Arrays;

import okhttp3.Dispatcher;

import static com.ralmetec.js0201.HomeTest.rows;
import static com.ralmetec.js0201.HomeTest.tapGoods;
import static org.junit.Assert.assertEquals;

public class SearchTest extends ShopTestBase {

    /**
     * onEditorAction with IME_ACTION_SEARCH runs the search exactly as pressing the keyboard's
     * search key would.
     */
    private static void search(SearchGoodActivity s, String name) {
        type(s, R.id.et_search, name);
        ((EditText) s.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFromHomeFindsGoodsByName() {
        MainActivity main = login(PHONE, PASSWORD);
        click(main, R.id.img_search);
        SearchGoodActivity s = next(main, SearchGoodActivity.class);
        WenguoyiRecycleView list = s.findViewById(R.id.rv_search_list);

        search(s, "油");
        waitFor(() -> list.getAdapter() != null);
        // The last row is the list's footer.
        assertEquals(Arrays.asList("橄榄油1L ¥89.9", "山茶油 ¥129.9", "-暂无更多-"), rows(list));
        assertEquals("108", tapGoods(s, list, 0));
    }

    @Test
    public void nameMatchingNothingShowsEmptyViewAndBlankNameItsHint() {
        MainActivity main = login(PHONE, PASSWORD);
        click(main, R.id.img_search);
        SearchGoodActivity s = next(main, SearchGoodActivity.class);
        View empty = s.findViewById(R.id.LL_empty);
        settle(); // the home tab's requests
        // settle first waits out the home tab's requests, so a count of zero afterwards shows the
        // blank search sent none.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();

        search(s, "  ");
        assertEquals("请输入商品名称", latestToast());
        assertEquals(0, calls.queuedCallsCount() + calls.runningCallsCount());
        assertEquals(View.GONE, empty.getVisibility());

        search(s, "不存在的商品");
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.findViewById(R.id.rv_search_list).getVisibility());
    }
}
