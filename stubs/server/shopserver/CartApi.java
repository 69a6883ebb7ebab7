/* Part of the replacement shop server (stubs/server): the cart and the pending checkout selection (buy-now, cart checkout). */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import shopserver.Store.CartLine;
import shopserver.Store.Line;
import shopserver.Store.Member;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CartApi {

    private final Store store;

    CartApi(ShopServer s) {
        this.store = s.store;
        s.route("POST", "/QT/MallF/AddBuyCar", this::add);
        s.route("POST", "/QT/MallF/OnlyBuy", this::buyNow);
        s.route("GET", "/QT/MallF/GetBuyCarGoodsList", this::list);
        s.route("POST", "/QT/MallF/EditBuyCarNumber", this::editNumber);
        s.route("POST", "/QT/MallF/RemoveGoods", this::remove);
        s.route("POST", "/QT/MallF/SubmitSelBuyCarGoods", this::checkout);
        s.route("POST", "/QT/MallF/EditBuyCarOrderNumber", this::editSelection);
    }

    // ---- cart ----

    /** GoodsOID, GuiGe (one value per spec group, comma-joined), Count: a new cart line or more of an existing one. */
    private Object add(Call c) {
        Member m = c.requireMember();
        JsonObject g = goods(c.need("GoodsOID", "请选择商品"));
        int count = count(c.str("Count"));
        String guiGe = guiGe(g, c.str("GuiGe"), false);
        CartLine line = null;
        for (CartLine l : store.cart) {
            if (l.MemberOID.equals(m.OID) && l.GoodsOID.equals(str(g, "OID")) && l.GuiGe.equals(guiGe)) {
                line = l;
            }
        }
        int want = count + (line == null ? 0 : line.GoodsNumber);
        checkStock(g, g, want);
        if (line == null) {
            line = new CartLine();
            line.CarOID = store.newId();
            line.MemberOID = m.OID;
            line.GoodsOID = str(g, "OID");
            line.GuiGe = guiGe;
            store.cart.add(line);
        }
        line.GoodsNumber = want;
        return ShopServer.ok("加入购物车成功", null);
    }

    /** The member's cart lines, newest first, with the goods' current price. */
    private Object list(Call c) {
        Member m = c.requireMember(ShopServer.data("List", new JsonArray()));
        List<JsonObject> list = new ArrayList<>();
        for (CartLine l : store.cart) {
            JsonObject g = store.find("goods", l.GoodsOID);
            if (l.MemberOID.equals(m.OID) && g != null) {
                list.add(0, ShopServer.data("CarOID", l.CarOID, "GoodsOID", l.GoodsOID, "GoodsName", str(g, "Name"),
                        "ImgList", CatalogApi.imgs(c, g), "GuiGe", l.GuiGe, "GoodsNumber", l.GoodsNumber,
                        "GoodsPrice", g.get("Price").getAsDouble()));
            }
        }
        return ShopServer.ok("", ShopServer.data("List", list));
    }

    /** JSON {CarOID, number}: the quantity of one of the member's lines. */
    private Object editNumber(Call c) {
        Member m = c.requireMember();
        CartLine line = cartLine(m, c.need("CarOID", "请选择商品"));
        int count = count(c.str("number"));
        JsonObject g = goods(line.GoodsOID);
        checkStock(g, g, count);
        line.GoodsNumber = count;
        return ShopServer.ok("修改成功", null);
    }

    /** JSON {CarOIDS: "a,b"}: removes those lines (all must be the member's) and drops them from the selection. */
    private Object remove(Call c) {
        Member m = c.requireMember();
        Set<String> oids = new HashSet<>();
        for (String oid : c.str("CarOIDS").split(",")) {
            if (!oid.trim().isEmpty()) {
                oids.add(cartLine(m, oid.trim()).CarOID);
            }
        }
        if (oids.isEmpty()) {
            throw new ShopServer.Refuse("请选择要删除的商品");
        }
        store.cart.removeIf(l -> oids.contains(l.CarOID));
        List<Line> sel = store.selections.get(m.OID);
        if (sel != null) {
            sel.removeIf(l -> l.CarOID != null && oids.contains(l.CarOID));
        }
        return ShopServer.ok("删除成功", null);
    }

    // ---- checkout selection ----

    /** GoodsOID, GuiGe, Count: that goods alone becomes the pending selection; after the group-buy page, its promotion. */
    private Object buyNow(Call c) {
        Member m = c.requireMember();
        // the group-buy page posts its goods with no spec; the promotion is the one the member opened
        String promoOid = CatalogApi.viewing(store).get(m.OID);
        JsonObject promo = promoOid == null ? null : store.find("promotions", promoOid);
        // opened from a shared group link (id and oid only), it posts no goods: the promotion's
        JsonObject g = goods(c.str("GoodsOID").isEmpty() && promo != null ? str(promo, "GoodsOID")
                : c.need("GoodsOID", "请选择商品"));
        int count = count(c.str("Count"));
        Line l = new Line();
        l.GoodsOID = str(g, "OID");
        l.GoodsNumber = count;
        if (promo != null && l.GoodsOID.equals(str(promo, "GoodsOID")) && c.str("GuiGe").isEmpty()) {
            checkStock(g, promo, count);
            l.GuiGe = "";
            l.Price = promo.get("Price").getAsDouble();
            l.PromotionOID = promoOid;
        } else {
            l.GuiGe = guiGe(g, c.str("GuiGe"), true);
            checkStock(g, g, count);
            l.Price = g.get("Price").getAsDouble();
        }
        store.selections.put(m.OID, new ArrayList<>(List.of(l)));
        return ShopServer.ok("提交成功", null);
    }

    /** GoodsList = JSON [{GoodsOID, Count}] of ticked cart rows: matched to the member's lines, they become the selection. */
    private Object checkout(Call c) {
        Member m = c.requireMember();
        JsonArray items;
        try {
            JsonElement e = JsonParser.parseString(c.str("GoodsList"));
            items = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw new ShopServer.Refuse("商品数据有误");
        }
        if (items.isEmpty()) {
            throw new ShopServer.Refuse("请选择要下单的商品");
        }
        List<Line> sel = new ArrayList<>();
        Set<CartLine> used = new HashSet<>();
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (JsonElement e : items) {
            JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String goodsOid = str(item, "GoodsOID");
            int count = count(str(item, "Count"));
            // no CarOID is sent: the same goods' unused line with that count, else its first unused line
            CartLine match = null;
            for (CartLine l : store.cart) {
                if (l.MemberOID.equals(m.OID) && l.GoodsOID.equals(goodsOid) && !used.contains(l)
                        && (match == null || l.GoodsNumber == count && match.GoodsNumber != count)) {
                    match = l;
                }
            }
            if (match == null) {
                throw new ShopServer.Refuse("购物车中没有该商品");
            }
            used.add(match);
            JsonObject g = goods(goodsOid);
            wanted.merge(goodsOid, count, Integer::sum);
            checkStock(g, g, wanted.get(goodsOid));
            Line l = new Line();
            l.GoodsOID = goodsOid;
            l.GuiGe = match.GuiGe;
            l.GoodsNumber = count;
            l.Price = g.get("Price").getAsDouble();
            l.CarOID = match.CarOID;
            sel.add(l);
        }
        store.selections.put(m.OID, sel);
        return ShopServer.ok("提交成功", null);
    }

    /** GoodsOID, number: the quantity of that goods in the pending selection. */
    private Object editSelection(Call c) {
        Member m = c.requireMember();
        String goodsOid = c.need("GoodsOID", "请选择商品");
        int count = count(c.str("number"));
        Line line = null;
        for (Line l : store.selections.getOrDefault(m.OID, new ArrayList<>())) {
            if (line == null && l.GoodsOID.equals(goodsOid)) {
                line = l;
            }
        }
        if (line == null) {
            throw new ShopServer.Refuse("订单中没有该商品");
        }
        JsonObject g = goods(goodsOid);
        checkStock(g, line.PromotionOID == null ? g : store.find("promotions", line.PromotionOID), count);
        line.GoodsNumber = count;
        return ShopServer.ok("修改成功", null);
    }

    // ---- checks ----

    private JsonObject goods(String oid) {
        JsonObject g = store.find("goods", oid);
        if (g == null) {
            throw new ShopServer.Refuse("商品不存在");
        }
        return g;
    }

    private CartLine cartLine(Member m, String carOid) {
        for (CartLine l : store.cart) {
            if (l.CarOID.equals(carOid) && l.MemberOID.equals(m.OID)) {
                return l;
            }
        }
        throw new ShopServer.Refuse("购物车中没有该商品");
    }

    private static int count(String s) {
        if (!s.matches("-?\\d{1,6}")) {
            throw new ShopServer.Refuse("请输入正确的数量");
        }
        int n = Integer.parseInt(s);
        if (n < 1) {
            throw new ShopServer.Refuse("数量不能小于1");
        }
        return n;
    }

    /** stockRecord is the goods or the promotion whose StockNumber limits the quantity. */
    private static void checkStock(JsonObject goods, JsonObject stockRecord, int want) {
        if (stockRecord.get("StockNumber").getAsInt() < want) {
            throw new ShopServer.Refuse(str(goods, "Name") + "库存不足");
        }
    }

    /** The chosen spec values checked against the goods' groups (one per group, in order); "" only if allowed. */
    private static String guiGe(JsonObject goods, String raw, boolean emptyAllowed) {
        Map<String, List<String>> groups = CatalogApi.specs(goods);
        if (raw.isEmpty()) {
            if (groups.isEmpty() || emptyAllowed) {
                return "";
            }
            throw new ShopServer.Refuse("请选择规格");
        }
        List<String> chosen = new ArrayList<>();
        for (String v : raw.split(",")) {
            chosen.add(v.trim());
        }
        List<List<String>> values = new ArrayList<>(groups.values());
        if (chosen.size() != values.size()) {
            throw new ShopServer.Refuse(groups.isEmpty() ? "该商品没有规格" : "请选择规格");
        }
        for (int i = 0; i < chosen.size(); i++) {
            if (!values.get(i).contains(chosen.get(i))) {
                throw new ShopServer.Refuse("规格不存在：" + chosen.get(i));
            }
        }
        return String.join(",", chosen);
    }

    private static String str(JsonObject o, String key) {
        return CatalogApi.str(o, key);
    }
}
