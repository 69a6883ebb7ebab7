/* Part of the replacement shop server (stubs/server): checkout, orders, payment and logistics. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import shopserver.Store.Address;
import shopserver.Store.Line;
import shopserver.Store.Member;
import shopserver.Store.Order;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class OrderApi {

    private final Store store;

    OrderApi(ShopServer s) {
        this.store = s.store;
        s.route("GET", "/QT/MallF/SubmitOrder", this::checkout);
        s.route("POST", "/QT/MallF/SubmitOrder", this::submitOrder);
        s.route("GET", "/QT/MallF/PayOrder", this::payOrder);
        s.route("POST", "/QT/MallF/PayOrderMoney", this::payOrderMoney);
        s.route("POST", "/QT/MallF/APPOnlinePayOrder", this::onlinePay);
        s.route("GET", "/QT/MallF/GetMallOrderList", this::orderList);
        s.route("POST", "/QT/MallF/CancelOrder", this::cancelOrder);
        s.route("POST", "/QT/MallF/ConfirmGoods", this::confirmGoods);
        s.route("GET", "/QT/MallF/GetLogistics", this::logistics);
        s.route("ANY", "/backoffice/ship", this::ship);
    }

    // ---- checkout ----

    /** The member's addresses (default first) and pending checkout lines with their total. */
    private Object checkout(Call c) {
        Member m = c.requireMember(ShopServer.data("AddrList", new JsonArray(), "List", new JsonArray(),
                "PayChooseCoinList", new JsonArray()));
        JsonArray addrs = new JsonArray();
        String defaultAddr = "";
        for (Address a : addresses(store, m)) {
            if (a.IsDefault) {
                defaultAddr = a.OID;
            }
            addrs.add(ShopServer.data("OID", a.OID, "MemberOID", a.MemberOID,
                    "AccepterName", a.AccepterName, "AccepterTel", a.AccepterTel, "Province", a.Province,
                    "City", a.City, "County", a.County, "Street", a.Street, "AddrInfo", a.addrInfo(),
                    "IsDefault", a.IsDefault));
        }
        JsonArray lines = new JsonArray();
        double total = 0;
        for (Line l : store.selections.getOrDefault(m.OID, new ArrayList<>())) {
            JsonObject g = store.find("goods", l.GoodsOID);
            if (g == null) {
                continue;
            }
            double sum = money(l.Price * l.GoodsNumber);
            total += sum;
            lines.add(ShopServer.data("CarOID", l.CarOID, "GoodsOID", l.GoodsOID, "GoodsName", str(g, "Name"),
                    "ImgList", imgs(c, g), "GuiGe", l.GuiGe, "GoodsNumber", l.GoodsNumber, "GoodsPrice", l.Price,
                    "TotalPrice", sum, "Discount", 0, "Freight", 0));
        }
        return ShopServer.ok("获取成功", ShopServer.data("DefaultAddr", defaultAddr, "TotalMoney", money(total),
                "IsPayChooseCoin", false, "AddrList", addrs, "List", lines, "PayChooseCoinList", new JsonArray()));
    }

    /** Makes a 待付款 order of the pending selection for the chosen address. */
    private Object submitOrder(Call c) {
        Member m = c.requireMember();
        List<Line> sel = store.selections.getOrDefault(m.OID, new ArrayList<>());
        if (sel.isEmpty()) {
            throw new ShopServer.Refuse("没有待结算的商品");
        }
        Address a = address(store, m, c.str("AddrOID"), null);
        checkStock(store, sel, null);
        Order o = newOrder(store, m, a, sel);
        o.Remark = c.str("Remark");
        takeStock(store, o, 1);
        store.orders.add(o);
        Set<String> bought = new HashSet<>();
        for (Line l : sel) {
            if (l.CarOID != null) {
                bought.add(l.CarOID);
            }
        }
        store.cart.removeIf(cl -> bought.contains(cl.CarOID));
        store.selections.remove(m.OID);
        return ShopServer.ok("提交订单成功", ShopServer.data("OrderOID", o.OID));
    }

    // ---- payment ----

    /** The order to pay and the member's coins with balances, the wallet coin first. */
    private Object payOrder(Call c) {
        Member m = c.requireMember();
        Order o = order(store, m, c.str("OID"), null);
        return ShopServer.ok("获取成功", payData(c, m, o));
    }

    /** Pays an order from a coin balance after checking the second password. */
    private Object payOrderMoney(Call c) {
        Member m = c.requireMember();
        Order o = order(store, m, c.str("OID"), null);
        if (o.Status != 0) {
            throw new ShopServer.Refuse("该订单不是待付款状态");
        }
        String pwd = c.need("SecondPassword", "请输入交易密码");
        if (!pwd.equals(m.SecondPwd)) {
            throw new ShopServer.Refuse("交易密码错误");
        }
        String coin = c.need("payCoin", "请选择支付方式");
        if (store.find("coins", coin) == null) {
            throw new ShopServer.Refuse("不支持该支付方式");
        }
        payFromBalance(store, m, o, coin);
        return ShopServer.ok("支付成功", payData(c, m, o));
    }

    /** WeChat ("1") or Alipay ("0") payment parameters for an unpaid order; the order stays unpaid. */
    private Object onlinePay(Call c) {
        Member m = c.requireMember(emptyPayParams());
        Order o = order(store, m, c.str("OID"), emptyPayParams());
        if (o.Status != 0) {
            throw new ShopServer.Refuse("该订单不是待付款状态", emptyPayParams());
        }
        String type = c.str("paytype");
        if (!type.equals("0") && !type.equals("1")) {
            throw new ShopServer.Refuse("请选择支付方式", emptyPayParams());
        }
        return ShopServer.ok("正在发起支付", payParams(c, o));
    }

    /** Takes OrderCash from the member's coin balance and marks the order paid (待发货). */
    static void payFromBalance(Store store, Member m, Order o, String coinOid) {
        if (m.balance(coinOid) < o.OrderCash) {
            throw new ShopServer.Refuse("余额不足");
        }
        m.Wallet.put(coinOid, money(m.balance(coinOid) - o.OrderCash));
        o.Status = 1;
    }

    /** APPOnlinePayOrderBean's Data: WeChat's call_pay_json and Alipay's order string for the order. */
    static JsonObject payParams(Call c, Order o) {
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String appid = "wx0000000000000000";
        String partner = "1900000000";
        // The prepay id is built here from the time and the order code, unlike WeChat Pay, where
        // the prepay id is issued by its own unified-order call.
        String prepay = "wx" + now + o.OrderCode;
        // no merchant keys exist here: the signs are digests standing in for the real ones
        String wxSign = digest("MD5", "appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + partner + "&prepayid=" + prepay + "&timestamp=" + now).toUpperCase(Locale.ROOT);
        // The sign here is an MD5 of the sorted fields with no merchant API key appended, unlike
        // WeChat Pay's app sign, which appends the merchant key as "&key=…" before hashing.
        JsonObject wx = ShopServer.data("appid", appid, "partnerid", partner, "prepayid", prepay, "noncestr", nonce,
                "timestamp", now, "package", "Sign=WXPay", "sign", wxSign);
        JsonObject biz = ShopServer.data("out_trade_no", o.OrderCode,
                "total_amount", String.format(Locale.ROOT, "%.2f", o.OrderCash), "subject", "商城订单" + o.OrderCode,
                "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "30m");
        String form = "app_id=2021000000000000&biz_content=" + enc(biz.toString()) + "&charset=utf-8&format=json"
                + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(time(new Date())) + "&version=1.0";
        // This sign is Base64 of a plain SHA-256 digest, unlike Alipay's RSA2 sign, which is an
        // RSA signature with SHA-256 made with the merchant's private key.
        form += "&sign=" + enc(Base64.getEncoder().encodeToString(digestBytes("SHA-256", form)));
        return ShopServer.data("call_pay_json", wx, "PostForm", form);
    }

    static JsonObject emptyPayParams() {
        return ShopServer.data("call_pay_json", new JsonObject(), "PostForm", "");
    }

    private JsonObject payData(Call c, Member m, Order o) {
        JsonObject order = orderJson(c, store, o);
        order.addProperty("AccepterName", o.AccepterName);
        order.addProperty("AccepterTel", o.AccepterTel);
        order.addProperty("AddrInfo", o.AddrInfo);
        order.addProperty("Freight", 0);
        order.addProperty("DiscountMoney", 0);
        order.add("PayList", ShopServer.data("IsPayChooseCoin", false, "PayModelList", new JsonArray()));
        List<JsonObject> coins = new ArrayList<>();
        String wallet = store.walletCoin();
        for (JsonElement e : store.list("coins")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject coin = ShopServer.data("CoinName", str(k, "Name"), "CoinOid", str(k, "OID"), "CoinKey", null,
                    "Balance", m.balance(str(k, "OID")));
            coins.add(str(k, "OID").equals(wallet) ? 0 : coins.size(), coin);
        }
        return ShopServer.data("Order", order, "MCoins", coins);
    }

    // ---- order list, cancel, receipt, logistics ----

    /** The member's orders of a status ("" = all), newest first, paged. */
    private Object orderList(Call c) {
        JsonObject empty = ShopServer.data("TotalPageCount", 0, "List", new JsonArray());
        Member m = c.requireMember(empty);
        String status = c.str("status");
        if (!status.isEmpty() && !status.matches("-?\\d+")) {
            throw new ShopServer.Refuse("订单状态错误", empty);
        }
        List<JsonObject> list = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Order o = store.orders.get(i);
            if (o.MemberOID.equals(m.OID) && (status.isEmpty() || o.Status == Integer.parseInt(status))) {
                list.add(orderJson(c, store, o));
            }
        }
        return ShopServer.ok("获取成功", Store.page(list, c.str("pageIndex"), c.str("pageSize")));
    }

    private Object cancelOrder(Call c) {
        Member m = c.requireMember();
        Order o = order(store, m, c.str("OID"), null);
        if (o.Status != 0) {
            throw new ShopServer.Refuse("只有待付款的订单可以取消");
        }
        o.Status = -1;
        takeStock(store, o, -1);
        return ShopServer.ok("取消成功", null);
    }

    private Object confirmGoods(Call c) {
        Member m = c.requireMember();
        Order o = order(store, m, c.str("OID"), null);
        if (o.Status != 2) {
            throw new ShopServer.Refuse("只有待收货的订单可以确认收货");
        }
        o.Status = 3;
        return ShopServer.ok("确认收货成功", null);
    }

    /** The shipment of an order with its traces, newest first; an empty list before shipping. */
    private Object logistics(Call c) {
        JsonObject empty = ShopServer.data("Logistics", new JsonArray());
        Member m = c.requireMember(empty);
        Order o = order(store, m, c.str("oid"), empty);
        if (o.LogisticsCode == null) {
            return ShopServer.ok("暂无物流信息", empty);
        }
        JsonArray trace = new JsonArray();
        for (String[] t : o.Traces) {
            trace.add(ShopServer.data("AcceptTime", t[0], "Remark", t[1]));
        }
        JsonArray list = new JsonArray();
        list.add(ShopServer.data("LogisticsName", o.LogisticsName, "LogisticsCode", o.LogisticsCode,
                "Traces", ShopServer.data("Trace", trace)));
        return ShopServer.ok("获取成功", ShopServer.data("Logistics", list));
    }

    /** Back office: ships a paid order (待发货 → 待收货) with the courier's name, number and traces. */
    private Object ship(Call c) {
        String oid = c.need("OID", "缺少订单号");
        Order o = store.orders.stream().filter(x -> x.OID.equals(oid)).findFirst()
                .orElseThrow(() -> new ShopServer.Refuse("订单不存在"));
        String name = c.need("LogisticsName", "请输入物流名称");
        String code = c.need("LogisticsCode", "请输入物流单号");
        if (o.Status != 1) {
            throw new ShopServer.Refuse("该订单不是待发货状态");
        }
        long now = System.currentTimeMillis();
        o.LogisticsName = name;
        o.LogisticsCode = code;
        o.Traces.clear();
        o.Traces.add(new String[]{time(new Date(now)), "快件正在派送，收件地址：" + o.AddrInfo});
        o.Traces.add(new String[]{time(new Date(now - 3600_000L)), "快件运输中"});
        o.Traces.add(new String[]{time(new Date(now - 7200_000L)), name + "已揽收，单号：" + code});
        o.Status = 2;
        return ShopServer.ok("发货成功", ShopServer.data("OID", o.OID, "Status", o.Status,
                "LogisticsName", name, "LogisticsCode", code));
    }

    // ---- shared with GroupApi ----

    /** A new 待付款 order (not yet stored) of lines for an address. */
    static Order newOrder(Store store, Member m, Address a, List<Line> lines) {
        Order o = new Order();
        o.OID = store.newId();
        Date now = new Date();
        o.OrderCode = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(now) + o.OID;
        o.MemberOID = m.OID;
        o.AddrOID = a.OID;
        o.AccepterName = a.AccepterName;
        o.AccepterTel = a.AccepterTel;
        o.AddrInfo = a.addrInfo();
        o.CreateTime = time(now);
        o.Status = 0;
        double cash = 0;
        for (Line l : lines) {
            Line copy = new Line();
            copy.GoodsOID = l.GoodsOID;
            copy.GuiGe = l.GuiGe;
            copy.GoodsNumber = l.GoodsNumber;
            copy.Price = l.Price;
            copy.CarOID = l.CarOID;
            copy.PromotionOID = l.PromotionOID;
            o.Lines.add(copy);
            cash += l.Price * l.GoodsNumber;
        }
        o.OrderCash = money(cash);
        return o;
    }

    /** Refuses "…库存不足" when a line wants more than its stock. */
    static void checkStock(Store store, List<Line> lines, Object emptyData) {
        for (Line l : lines) {
            JsonObject rec = stockRecord(store, l);
            if (rec == null) {
                throw new ShopServer.Refuse("商品不存在", emptyData);
            }
            if (rec.get("StockNumber").getAsInt() < l.GoodsNumber) {
                JsonObject g = store.find("goods", l.GoodsOID);
                throw new ShopServer.Refuse((g == null ? "" : str(g, "Name")) + "库存不足", emptyData);
            }
        }
    }

    private static JsonObject stockRecord(Store store, Line l) {
        return l.PromotionOID != null ? store.find("promotions", l.PromotionOID) : store.find("goods", l.GoodsOID);
    }

    /** Takes (sign 1) or gives back (sign -1) the stock of an order's lines: promotion stock for group-buy lines. */
    static void takeStock(Store store, Order o, int sign) {
        for (Line l : o.Lines) {
            JsonObject rec = stockRecord(store, l);
            if (rec != null) {
                rec.addProperty("StockNumber", rec.get("StockNumber").getAsInt() - sign * l.GoodsNumber);
            }
        }
    }

    /** The member's address by OID: refused when absent or someone else's. */
    static Address address(Store store, Member m, String addrOid, Object emptyData) {
        if (addrOid == null || addrOid.isEmpty()) {
            throw new ShopServer.Refuse("请选择收货地址", emptyData);
        }
        for (Address a : store.addresses) {
            if (a.OID.equals(addrOid) && a.MemberOID.equals(m.OID)) {
                return a;
            }
        }
        throw new ShopServer.Refuse("收货地址不存在", emptyData);
    }

    static List<Address> addresses(Store store, Member m) {
        List<Address> list = new ArrayList<>();
        for (Address a : store.addresses) {
            if (a.MemberOID.equals(m.OID)) {
                if (a.IsDefault) {
                    list.add(0, a);
                } else {
                    list.add(a);
                }
            }
        }
        return list;
    }

    /** The member's order by OID, or a refusal. */
    static Order order(Store store, Member m, String oid, Object emptyData) {
        for (Order o : store.orders) {
            if (o.OID.equals(oid) && o.MemberOID.equals(m.OID)) {
                return o;
            }
        }
        throw new ShopServer.Refuse("订单不存在", emptyData);
    }

    /** An order as the order list shows it. */
    static JsonObject orderJson(Call c, Store store, Order o) {
        JsonArray goods = new JsonArray();
        for (Line l : o.Lines) {
            JsonObject g = store.find("goods", l.GoodsOID);
            goods.add(ShopServer.data("GoodsNumber", l.GoodsNumber,
                    "GuiGe", l.GuiGe == null || l.GuiGe.isEmpty() ? null : l.GuiGe, "IsGift", false,
                    "TotalPrice", money(l.Price * l.GoodsNumber),
                    "goods", ShopServer.data("OID", l.GoodsOID, "Name", g == null ? "" : str(g, "Name"),
                            "ImgList", g == null ? "" : imgs(c, g), "Price", l.Price)));
        }
        return ShopServer.data("OID", o.OID, "OrderCode", o.OrderCode, "CreateTime", o.CreateTime,
                "Status", o.Status, "StatusName", statusName(o.Status), "OrderCash", o.OrderCash, "Remark", o.Remark,
                "ExpressJson", ShopServer.data("LogisticsName", o.LogisticsName == null ? "" : o.LogisticsName,
                        "LogisticsCode", o.LogisticsCode == null ? "" : o.LogisticsCode),
                "GoodsJson", goods);
    }

    static String statusName(int status) {
        switch (status) {
            case 0: return "待付款";
            case 1: return "待发货";
            case 2: return "待收货";
            case 3: return "已完成";
            case 4: return "退款/售后";
            case 5: return "待评价";
            case 6: return "待追加";
            default: return "已取消";
        }
    }

    /** A goods record's images as absolute URLs, comma-separated. */
    static String imgs(Call c, JsonObject goods) {
        List<String> urls = new ArrayList<>();
        for (String name : str(goods, "ImgList").split(",")) {
            if (!name.trim().isEmpty()) {
                urls.add(c.url("/img/" + name.trim()));
            }
        }
        return String.join(",", urls);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(d);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static byte[] digestBytes(String alg, String s) {
        try {
            return MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String digest(String alg, String s) {
        StringBuilder b = new StringBuilder();
        for (byte x : digestBytes(alg, s)) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }
}
