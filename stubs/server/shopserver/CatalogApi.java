/* Part of the replacement shop server (stubs/server): catalogue, zones, news, group-buy goods, pages and images. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import shopserver.Store.Line;
import shopserver.Store.Member;
import shopserver.Store.Order;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class CatalogApi {

    /**
     * The promotion each member last opened (member OID → PromotionOID), per store. Buy-now on the group-buy
     * page posts only the goods, so CartApi reads this to know the selection is the group-buy's.
     */
    private static final Map<Store, Map<String, String>> VIEWING = new WeakHashMap<>();

    private final Store store;
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, Integer> clicks = new HashMap<>();

    CatalogApi(ShopServer s) {
        this.store = s.store;
        s.route("GET", "/QT/MallUF/GetCarouselImage", this::banners);
        s.route("GET", "/QT/MallUF/GetMallTypeList", this::mallTypes);
        s.route("GET", "/QT/MallUF/GetGoodsList", this::goodsList);
        s.route("GET", "/QT/MallUF/GetGoodsType", this::goodsTypes);
        s.route("GET", "/QT/MallUF/GetGoodsInfo", this::goodsInfo);
        s.route("GET", "/QT/MallUF/GetPromotionGoodsList", this::promotionList);
        s.route("GET", "/QT/MallUF/GetPromotionGoodsInfo", this::promotionInfo);
        s.route("GET", "/QT/NoticeF/GetNewsList", this::newsList);
        s.route("GET", "/PluginView/Qt/phone/1/Detail.html", this::detailPage);
        s.route("GET", "/PluginView/Qt/phone/1/NoticeDetail.html", this::noticePage);
        for (String name : imageNames()) {
            s.route("GET", "/img/" + name, c -> image(name));
        }
    }

    // ---- home ----

    private Object banners(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("banners")) {
            list.add(ShopServer.data("Image", c.url("/img/" + e.getAsString())));
        }
        return ShopServer.ok("", ShopServer.data("List", list));
    }

    /** The zones in catalogue order: the first is the sign-in zone. */
    private Object mallTypes(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("mallTypes")) {
            JsonObject t = e.getAsJsonObject();
            list.add(ShopServer.data("MallType", str(t, "MallType"), "MallTypeName", str(t, "MallTypeName"),
                    "ImgUrl", c.url("/img/" + str(t, "ImgUrl"))));
        }
        return ShopServer.ok("", ShopServer.data("List", list));
    }

    /** Goods filtered by IsAward, GoodsTypeOID, GoodsName (part of the name), MallType; PriceSort asc/desc; paged. */
    private Object goodsList(Call c) {
        String award = c.str("IsAward");
        String type = c.str("GoodsTypeOID");
        String name = c.str("GoodsName").toLowerCase(Locale.ROOT);
        String zone = c.str("MallType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!award.isEmpty() && g.get("IsAward").getAsBoolean() != Boolean.parseBoolean(award)) {
                continue;
            }
            if (!type.isEmpty() && !type.equals(str(g, "TypeOID"))) {
                continue;
            }
            if (!name.isEmpty() && !str(g, "Name").toLowerCase(Locale.ROOT).contains(name)) {
                continue;
            }
            if (!zone.isEmpty() && !zone.equals(str(g, "MallType"))) {
                continue;
            }
            found.add(g);
        }
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> g.get("Price").getAsDouble());
        if (c.str("PriceSort").equalsIgnoreCase("asc")) {
            found.sort(byPrice);
        } else if (c.str("PriceSort").equalsIgnoreCase("desc")) {
            found.sort(byPrice.reversed());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : found) {
            list.add(goodsEntry(c, g));
        }
        return ShopServer.ok("", page(c, list));
    }

    private Object goodsTypes(Call c) {
        String parent = c.str("ParentOID");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("goodsTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (parent.equals(str(t, "ParentOID"))) {
                list.add(ShopServer.data("OID", str(t, "OID"), "Name", str(t, "Name")));
            }
        }
        return ShopServer.ok("", ShopServer.data("List", list));
    }

    /** Notices, newest first. */
    private Object newsList(Call c) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement e : store.list("news")) {
            news.add(e.getAsJsonObject());
        }
        news.sort(Comparator.comparing((JsonObject n) -> str(n, "CreateTime")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : news) {
            String content = str(n, "Content");
            list.add(ShopServer.data("CreateTime", str(n, "CreateTime"), "IsDeleted", false,
                    "ID", index("news", str(n, "OID")), "OID", str(n, "OID"), "Title", str(n, "Title"),
                    "Summary", text(content), "CoverUrl", "", "Description", content, "SortOrder", 0,
                    "NewsType", "公告", "IsAudit", true, "Author", "商城",
                    "ClickedCount", clicks.getOrDefault(str(n, "OID"), 0), "PraiseCount", 0, "Tag", ""));
        }
        return ShopServer.ok("", page(c, list));
    }

    // ---- goods ----

    /** One goods with its images, specs and description; unknown OID refused. */
    private Object goodsInfo(Call c) {
        JsonObject g = store.find("goods", c.str("OID"));
        if (g == null) {
            throw new ShopServer.Refuse("商品不存在", ShopServer.data("GoodsInfo", emptyEntry()));
        }
        Member m = c.member();
        if (m != null) {
            viewing(store).remove(m.OID);
        }
        return ShopServer.ok("", ShopServer.data("GoodsInfo", goodsEntry(c, g)));
    }

    /** Group-buy goods, paged: goods Price and StockNumber are the promotion's. */
    private Object promotionList(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("promotions")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject g = store.find("goods", str(p, "GoodsOID"));
            if (g != null) {
                list.add(ShopServer.data("goods", promotionGoods(c, p, g), "PromotionOID", str(p, "OID")));
            }
        }
        return ShopServer.ok("", page(c, list));
    }

    private Object promotionInfo(Call c) {
        JsonObject p = store.find("promotions", c.str("PromotionOID"));
        JsonObject g = p == null ? null : store.find("goods", str(p, "GoodsOID"));
        if (g == null) {
            throw new ShopServer.Refuse("拼团商品不存在",
                    ShopServer.data("GoodsInfo", ShopServer.data("goods", emptyGoods(), "PromotionOID", "")));
        }
        Member m = c.member();
        if (m != null) {
            viewing(store).put(m.OID, str(p, "OID"));
        }
        return ShopServer.ok("", ShopServer.data("GoodsInfo",
                ShopServer.data("goods", promotionGoods(c, p, g), "PromotionOID", str(p, "OID"))));
    }

    /** The goods description page; oid is a goods OID, or a PromotionOID on the group-buy screen. */
    private Object detailPage(Call c) {
        String oid = c.str("oid");
        JsonObject g = store.find("goods", oid);
        if (g == null) {
            JsonObject p = store.find("promotions", oid);
            g = p == null ? null : store.find("goods", str(p, "GoodsOID"));
        }
        if (g == null) {
            return ShopServer.Raw.html(html("商品详情", "<p>商品不存在</p>"));
        }
        return ShopServer.Raw.html(html(str(g, "Name"), str(g, "Description")));
    }

    private Object noticePage(Call c) {
        String oid = c.str("oid");
        JsonObject n = store.find("news", oid);
        if (n == null) {
            return ShopServer.Raw.html(html("公告详情", "<p>公告不存在</p>"));
        }
        clicks.merge(oid, 1, Integer::sum);
        return ShopServer.Raw.html(html(str(n, "Title"), "<h3>" + escape(str(n, "Title")) + "</h3><p>"
                + escape(str(n, "CreateTime")) + "</p>" + str(n, "Content")));
    }

    // ---- images ----

    private Set<String> imageNames() {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement e : store.list("goods")) {
            for (String n : str(e.getAsJsonObject(), "ImgList").split(",")) {
                names.add(n.trim());
            }
        }
        for (JsonElement e : store.list("mallTypes")) {
            names.add(str(e.getAsJsonObject(), "ImgUrl"));
        }
        for (JsonElement e : store.list("banners")) {
            names.add(e.getAsString());
        }
        names.remove("");
        return names;
    }

    /** A small solid-colour PNG, the colour from the name's hash. */
    private Object image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = name.hashCode() & 0xFFFFFF;
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return new ShopServer.Raw("image/png", png);
    }

    // ---- shared with CartApi ----

    /** Who is looking at which promotion (member OID → PromotionOID) on this store. */
    static Map<String, String> viewing(Store store) {
        synchronized (VIEWING) {
            return VIEWING.computeIfAbsent(store, k -> new HashMap<>());
        }
    }

    /** A goods record's images as absolute URLs, comma-separated. */
    static String imgs(Call c, JsonObject goods) {
        List<String> urls = new ArrayList<>();
        for (String n : str(goods, "ImgList").split(",")) {
            if (!n.trim().isEmpty()) {
                urls.add(c.url("/img/" + n.trim()));
            }
        }
        return String.join(",", urls);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The goods' spec groups that have values, in order: group name → values. */
    static Map<String, List<String>> specs(JsonObject goods) {
        Map<String, List<String>> groups = new LinkedHashMap<>();
        if (goods.has("Spec")) {
            for (JsonElement e : goods.getAsJsonArray("Spec")) {
                List<String> values = new ArrayList<>();
                for (JsonElement v : e.getAsJsonObject().getAsJsonArray("Values")) {
                    values.add(v.getAsString());
                }
                if (!values.isEmpty()) {
                    groups.put(str(e.getAsJsonObject(), "Name"), values);
                }
            }
        }
        return groups;
    }

    // ---- JSON ----

    /** A list/detail entry: {goods, TypeName, PayModelList, Description, SpecificationMode}. */
    private JsonObject goodsEntry(Call c, JsonObject g) {
        JsonObject type = store.find("goodsTypes", str(g, "TypeOID"));
        JsonArray modes = new JsonArray();
        for (Map.Entry<String, List<String>> group : specs(g).entrySet()) {
            JsonArray values = new JsonArray();
            for (String v : group.getValue()) {
                values.add(ShopServer.data("Name", v));
            }
            modes.add(ShopServer.data("Name", group.getKey(), "GoodsTypeOID", str(g, "TypeOID"), "ListGuiGe", values));
        }
        return ShopServer.data("goods", goods(c, g), "TypeName", type == null ? "" : str(type, "Name"),
                "PayModelList", payModels(), "Description", str(g, "Description"), "SpecificationMode", modes);
    }

    private JsonObject emptyEntry() {
        return ShopServer.data("goods", emptyGoods(), "TypeName", "", "PayModelList", payModels(),
                "Description", "", "SpecificationMode", new JsonArray());
    }

    private JsonObject goods(Call c, JsonObject g) {
        String imgs = imgs(c, g);
        return ShopServer.data("ID", index("goods", str(g, "OID")), "OID", str(g, "OID"), "TypeOID", str(g, "TypeOID"),
                "Name", str(g, "Name"), "ImgList", imgs, "imgShowUrl", imgs.split(",")[0],
                "Price", g.get("Price").getAsDouble(), "StockNumber", g.get("StockNumber").getAsInt(),
                "Status", "上架", "SaleCount", saleCount(str(g, "OID")), "Sort", 0, "Freight", 0.0,
                "MallType", str(g, "MallType"), "VideoUrl", "", "IsAward", g.get("IsAward").getAsBoolean(),
                "IsDeleted", false, "PayList", payModels());
    }

    private JsonObject promotionGoods(Call c, JsonObject p, JsonObject g) {
        JsonObject o = goods(c, g);
        o.addProperty("Price", p.get("Price").getAsDouble());
        o.addProperty("StockNumber", p.get("StockNumber").getAsInt());
        return o;
    }

    private static JsonObject emptyGoods() {
        return ShopServer.data("OID", "", "Name", "", "ImgList", "", "Price", 0.0, "StockNumber", 0);
    }

    private static JsonObject payModels() {
        return ShopServer.data("IsPayChooseCoin", false, "PayModelList", new JsonArray());
    }

    /** Units of the goods in paid orders (not waiting for payment, not cancelled). */
    private int saleCount(String goodsOid) {
        int n = 0;
        for (Order o : store.orders) {
            if (o.Status > 0) {
                for (Line l : o.Lines) {
                    if (goodsOid.equals(l.GoodsOID)) {
                        n += l.GoodsNumber;
                    }
                }
            }
        }
        return n;
    }

    /** A record's 1-based position in its catalogue list, used as the integral ID. */
    private int index(String key, String oid) {
        JsonArray all = store.list(key);
        for (int i = 0; i < all.size(); i++) {
            if (oid.equals(str(all.get(i).getAsJsonObject(), "OID"))) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Store.page, refusing page parameters that are not positive numbers (with the empty page). */
    static <T> JsonObject page(Call c, List<T> list) {
        String index = c.str("pageIndex");
        String size = c.str("pageSize");
        if (!index.isEmpty() && !(index.matches("\\d{1,6}") && Integer.parseInt(index) > 0
                && (size.isEmpty() || size.matches("\\d{1,6}") && Integer.parseInt(size) > 0))) {
            throw new ShopServer.Refuse("分页参数错误", Store.page(new ArrayList<>(), null, null));
        }
        return Store.page(list, index, size);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + escape(title)
                + "</title></head><body>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String text(String html) {
        return html.replaceAll("<[^>]*>", "").trim();
    }
}
