/*
 * Tests the address book: the list screen opened as a picker, the add and edit form with its
 * province, city and district dialog, and the server's checks on the form. CheckoutTest reuses the
 * static helpers. openAddresses builds the list and waits for its first answer, and rows reads the
 * laid-out rows. reload pauses and resumes the list and waits for the new answer. pickRegion
 * answers the region dialog, and addAddress drives the whole form through to a saved address.
 */
package com.ralmetec.js0201;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.js0201.Activity.AddAddressActivity;
import com.ralmetec.js0201.Activity.AddressListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AddressTest extends ShopTestBase {

    /** The address list as the checkout's address row starts it (a picker). */
    static ActivityController<AddressListActivity> openAddresses() {
        // The controller is returned so that callers can pause and resume the list later.
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("type", "backAddress")).setup();
        waitFor(() -> rows(list.get()) != null);
        return list;
    }

    /** The list's address rows once its answer arrived (the footer row left out), else null. */
    static List<View> rows(AddressListActivity list) {
        RecyclerView r = list.findViewById(R.id.l_recycler);
        RecyclerView.Adapter<?> a = r.getAdapter();
        // The list counts as loaded only when it has an adapter and a child view for every item.
        // Until then the method answers null, which waitFor keeps polling.
        if (a == null || r.getChildCount() != a.getItemCount()) {
            return null;
        }
        List<View> out = new java.util.ArrayList<>();
        // The last child, the footer, is skipped. Three children give two rows, and a list holding
        // only the footer gives an empty list rather than null.
        for (int i = 0; i < r.getChildCount() - 1; i++) {
            out.add(r.getChildAt(i));
        }
        return out;
    }

    /** Back on the list: it reloads on resume. */
    static List<View> reload(ActivityController<AddressListActivity> list) {
        // The list gets a new adapter when its answer arrives. Waiting for a different adapter
        // keeps the stale rows from satisfying the wait.
        RecyclerView.Adapter<?> before = ((RecyclerView) list.get().findViewById(R.id.l_recycler)).getAdapter();
        list.pause().resume();
        waitFor(() -> ((RecyclerView) list.get().findViewById(R.id.l_recycler)).getAdapter() != before
                && rows(list.get()) != null);
        return rows(list.get());
    }

    /** Picks province, city and district in the city picker's dialog. */
    static void pickRegion(String... names) {
        // The city picker's dialog shows one ListView, and its items are replaced at each level.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView items = (ListView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        for (String name : names) {
            int i = 0;
            // The item is found by exact text, compared with each adapter item in turn.
            while (!name.equals(items.getAdapter().getItem(i))) {
                i++;
            }
            // The item's own view, position and an id equal to the position are passed to the
            // click. After the last level the dialog must have closed.
            items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
        }
        assertFalse(d.isShowing());
    }

    /** 新增收货地址 on the list, the form filled, 保存. */
    static void addAddress(ActivityController<AddressListActivity> list, String name, String tel, String street,
                           boolean setDefault) {
        click(list.get(), R.id.tv_ADDRESS);
        AddAddressActivity add = next(list.get(), AddAddressActivity.class);
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone, tel);
        click(add, R.id.tv_address);
        pickRegion("广东省", "深圳市", "南山区");
        type(add, R.id.et_address, street);
        if (setDefault) {
            // This toggles the make-default switch on the form.
            click(add, R.id.img_mrxz);
        }
        click(add, R.id.btn_submit);
        // The helper waits for the form to finish rather than for a toast.
        waitFor(add::isFinishing);
    }

    @Test
    public void addEditKeepingDefaultAndDelete() {
        login(PHONE, PASSWORD);
        ActivityController<AddressListActivity> list = openAddresses();
        // The member starts with no addresses, so the empty view is visible.
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.LL_empty).getVisibility());

        click(list.get(), R.id.tv_ADDRESS);
        AddAddressActivity add = next(list.get(), AddAddressActivity.class);
        assertEquals("添加地址", text(add, R.id.titleView));
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_phone, "13900000001");
        click(add, R.id.tv_address);
        pickRegion("浙江省", "杭州市", "西湖区");
        // The three picked names are shown joined, with no separator.
        assertEquals("浙江省杭州市西湖区", text(add, R.id.tv_address));
        type(add, R.id.et_address, "文三路1号");
        click(add, R.id.btn_submit);
        waitForToast("保存成功");
        assertEquals(true, add.isFinishing());
        // a second one, made the default
        addAddress(list, "李四", "13900000002", "科技路2号", true);

        List<View> rows = reload(list);
        assertEquals(2, rows.size());
        // The default address comes first, and only its row carries the 默认 label.
        assertEquals(List.of("李四", "13900000002", "默认", "广东省深圳市南山区科技路2号", "编辑"), texts(rows.get(0)));
        assertEquals(List.of("张三", "13900000001", "浙江省杭州市西湖区文三路1号", "编辑"), texts(rows.get(1)));

        // editing the default address without touching the toggle keeps it the default
        rows.get(0).findViewById(R.id.ll_BJ).performClick();
        AddAddressActivity edit = next(list.get(), AddAddressActivity.class);
        assertEquals("编辑地址", text(edit, R.id.titleView));
        assertEquals("广东省深圳市南山区", text(edit, R.id.tv_address));
        type(edit, R.id.et_address, "科技路3号");
        click(edit, R.id.btn_submit);
        waitFor(edit::isFinishing);
        rows = reload(list);
        assertEquals(List.of("李四", "13900000002", "默认", "广东省深圳市南山区科技路3号", "编辑"), texts(rows.get(0)));

        rows.get(1).findViewById(R.id.ll_BJ).performClick();
        AddAddressActivity other = next(list.get(), AddAddressActivity.class);
        // The delete button is visible in edit mode.
        assertEquals(View.VISIBLE, other.findViewById(R.id.tv_delete).getVisibility());
        click(other, R.id.tv_delete);
        waitForToast("删除成功");
        waitFor(other::isFinishing);
        rows = reload(list);
        assertEquals(1, rows.size());
        assertEquals("李四", texts(rows.get(0)).get(0));
    }

    @Test
    public void formChecksEmptyNameAndRegionAndServerRefusesBadPhone() {
        login(PHONE, PASSWORD);
        // An intent without extras opens the form in add mode.
        AddAddressActivity add = start(AddAddressActivity.class, new Intent());
        click(add, R.id.btn_submit);
        assertEquals("请输入收货人姓名", latestToast());
        type(add, R.id.et_name, "张三");
        // The seven-digit phone is accepted on the device, so the region check fires first. Once a
        // region is picked, the server refuses the phone and the form stays open.
        type(add, R.id.et_phone, "1390000");
        type(add, R.id.et_address, "文三路1号");
        click(add, R.id.btn_submit);
        assertEquals("请选择所在地区", latestToast());

        click(add, R.id.tv_address);
        pickRegion("江苏省", "南京市", "玄武区");
        click(add, R.id.btn_submit);
        waitForToast("手机号格式不正确");
        assertFalse(add.isFinishing());
    }
}
