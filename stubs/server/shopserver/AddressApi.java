/* Part of the replacement shop server (stubs/server): the member's address book. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import shopserver.Store.Address;
import shopserver.Store.Member;

import java.util.ArrayList;
import java.util.List;

public class AddressApi {

    private final Store store;

    AddressApi(ShopServer s) {
        this.store = s.store;
        s.route("GET", "/QT/MallF/GetMallAddrList", this::list);
        s.route("POST", "/QT/MallF/SaveMallAddr", this::save);
        s.route("POST", "/QT/MallF/DelMallNewAddr", this::delete);
    }

    /** The member's addresses, the default first (pageIndex/pageSize as sent). */
    private Object list(Call c) {
        Member m = c.requireMember(ShopServer.data("AddrList", new JsonArray()));
        List<JsonObject> list = new ArrayList<>();
        for (Address a : store.addresses) {
            if (a.MemberOID.equals(m.OID)) {
                JsonObject o = ShopServer.data("OID", a.OID, "AccepterName", a.AccepterName,
                        "AccepterTel", a.AccepterTel, "Province", a.Province, "City", a.City, "County", a.County,
                        "Street", a.Street, "AddrInfo", a.addrInfo(), "IsDefault", a.IsDefault);
                if (a.IsDefault) {
                    list.add(0, o);
                } else {
                    list.add(o);
                }
            }
        }
        JsonObject page = CatalogApi.page(c, list);
        page.add("AddrList", page.remove("List"));
        return ShopServer.ok("", page);
    }

    /** JSON {OID ("" = new), IsDefault 0/1, AccepterName, AccepterTel, Street, Province, City, County}. */
    private Object save(Call c) {
        Member m = c.requireMember();
        String oid = c.str("OID");
        Address a = oid.isEmpty() ? null : own(m, oid);
        String name = c.need("AccepterName", "请输入收货人姓名");
        String tel = c.need("AccepterTel", "请输入收货人手机号");
        if (!tel.matches("1\\d{10}")) {
            throw new ShopServer.Refuse("手机号格式不正确");
        }
        String street = c.need("Street", "请输入详细地址");
        String province = c.need("Province", "请选择所在地区");
        String city = c.need("City", "请选择所在地区");
        String county = c.need("County", "请选择所在地区");
        String flag = c.str("IsDefault");
        boolean isDefault = flag.equals("1") || flag.equalsIgnoreCase("true");
        if (a == null) {
            a = new Address();
            a.OID = store.newId();
            a.MemberOID = m.OID;
            // the member's first address is the default
            isDefault = isDefault || count(m) == 0;
            store.addresses.add(a);
        }
        a.AccepterName = name;
        a.AccepterTel = tel;
        a.Province = province;
        a.City = city;
        a.County = county;
        a.Street = street;
        if (isDefault) {
            for (Address other : store.addresses) {
                if (other.MemberOID.equals(m.OID)) {
                    other.IsDefault = false;
                }
            }
        }
        a.IsDefault = isDefault;
        return ShopServer.ok("保存成功", null);
    }

    /** JSON {OID}: deletes one of the member's addresses. */
    private Object delete(Call c) {
        Member m = c.requireMember();
        Address a = own(m, c.need("OID", "请选择地址"));
        store.addresses.remove(a);
        return ShopServer.ok("删除成功", null);
    }

    private Address own(Member m, String oid) {
        for (Address a : store.addresses) {
            if (a.OID.equals(oid) && a.MemberOID.equals(m.OID)) {
                return a;
            }
        }
        throw new ShopServer.Refuse("地址不存在");
    }

    private int count(Member m) {
        int n = 0;
        for (Address a : store.addresses) {
            if (a.MemberOID.equals(m.OID)) {
                n++;
            }
        }
        return n;
    }
}
