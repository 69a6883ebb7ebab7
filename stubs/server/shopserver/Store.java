/* Part of the replacement shop server (stubs/server): the in-memory state, seeded from catalogue.json. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static class Member {
        public String OID;
        public String Name; // the phone number, which is also the log-in name
        public String NiName;
        public String LoginPwd;
        public String SecondPwd;
        public String HeadIcon = "";
        public int Grade;
        public String RecommendName = "";
        public String BankName = "";
        public String SubBranchBank = "";
        public String CardNumber = "";
        public String CardName = "";
        public String IdentityCard = "";
        /** Balance by coin OID (coins in catalogue.json). */
        public Map<String, Double> Wallet = new LinkedHashMap<>();

        public double balance(String coinOid) {
            return Wallet.getOrDefault(coinOid, 0.0);
        }
    }

    public static class Address {
        public String OID;
        public String MemberOID;
        public String AccepterName;
        public String AccepterTel;
        public String Province;
        public String City;
        public String County;
        public String Street;
        public boolean IsDefault;

        public String addrInfo() {
            return Province + City + County + Street;
        }
    }

    public static class CartLine {
        public String CarOID;
        public String MemberOID;
        public String GoodsOID;
        public String GuiGe;
        public int GoodsNumber;
    }

    /** One line of a pending checkout selection or of an order. */
    public static class Line {
        public String GoodsOID;
        public String GuiGe;
        public int GoodsNumber;
        public double Price;
        public String CarOID; // the cart line it came from, if any
        public String PromotionOID; // set for a group-buy selection
    }

    public static class Order {
        public String OID;
        public String OrderCode;
        public String MemberOID;
        public String AddrOID;
        public String AccepterName;
        public String AccepterTel;
        public String AddrInfo;
        public String CreateTime;
        public String Remark = "";
        /** 0 待付款, 1 待发货, 2 待收货, 3 已完成, -1 已取消 */
        public int Status;
        public double OrderCash;
        public List<Line> Lines = new ArrayList<>();
        public String LogisticsName;
        public String LogisticsCode;
        public List<String[]> Traces = new ArrayList<>(); // {AcceptTime, Remark}, newest first
    }

    public final JsonObject catalogue;
    public final List<Member> members = new ArrayList<>();
    public final Map<String, Member> sessions = new LinkedHashMap<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<CartLine> cart = new ArrayList<>();
    /** The pending checkout selection of each member (set by buy-now or the cart's checkout). */
    public final Map<String, List<Line>> selections = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    private int nextId = 1000;

    private Store(JsonObject catalogue) {
        this.catalogue = catalogue;
        for (JsonElement e : catalogue.getAsJsonArray("members")) {
            members.add(ShopServer.GSON.fromJson(e.getAsJsonObject(), Member.class));
        }
    }

    static Store load() {
        try (InputStreamReader r = new InputStreamReader(
                Store.class.getResourceAsStream("/shopserver/catalogue.json"), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public Member memberByName(String name) {
        for (Member m : members) {
            if (m.Name.equals(name)) {
                return m;
            }
        }
        return null;
    }

    public Member memberByOid(String oid) {
        for (Member m : members) {
            if (m.OID.equals(oid)) {
                return m;
            }
        }
        return null;
    }

    /** A catalogue list by key (e.g. "goods", "coins"). */
    public JsonArray list(String key) {
        return catalogue.has(key) ? catalogue.getAsJsonArray(key) : new JsonArray();
    }

    /** The catalogue record of a list whose "OID" is oid, or null. */
    public JsonObject find(String key, String oid) {
        for (JsonElement e : list(key)) {
            if (e.getAsJsonObject().get("OID").getAsString().equals(oid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The wallet coin, the one named "账户余额". */
    public String walletCoin() {
        for (JsonElement e : list("coins")) {
            if ("账户余额".equals(e.getAsJsonObject().get("Name").getAsString())) {
                return e.getAsJsonObject().get("OID").getAsString();
            }
        }
        throw new IllegalStateException("no wallet coin");
    }

    /** The pages of a list: pageIndex is 1-based; with no pageIndex, everything in one page. */
    public static <T> JsonObject page(List<T> all, String pageIndex, String pageSize) {
        int total = all.size();
        List<T> slice;
        int size;
        int index;
        int pages;
        if (pageIndex == null || pageIndex.isEmpty()) {
            slice = all;
            size = total;
            index = 1;
            pages = 1;
        } else {
            index = Integer.parseInt(pageIndex);
            size = pageSize == null || pageSize.isEmpty() ? 10 : Integer.parseInt(pageSize);
            pages = (total + size - 1) / size;
            int from = Math.min(total, Math.max(0, (index - 1) * size));
            slice = all.subList(from, Math.min(total, from + size));
        }
        return ShopServer.data("CurrentPageIndex", index, "PageSize", size, "TotalItemCount", total,
                "TotalPageCount", pages, "StartItemIndex", (index - 1) * size + 1,
                "EndItemIndex", (index - 1) * size + slice.size(), "List", slice);
    }
}
