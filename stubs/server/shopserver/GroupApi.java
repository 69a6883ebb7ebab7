/* Part of the replacement shop server (stubs/server): group-buys (拼团): open, join, pay, list. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import shopserver.Store.Address;
import shopserver.Store.Line;
import shopserver.Store.Member;
import shopserver.Store.Order;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupApi {

    /** One group: a promotion bought together by Size members within Hours; each member has an order. */
    static class Group {
        String OID;
        String PromotionOID;
        String LeaderOID;
        int Size;
        int Hours;
        long Created;
        boolean Settled; // a failed group's orders were cancelled and refunded
        final List<String[]> Entries = new ArrayList<>(); // {member OID, order OID}
    }

    private final Store store;
    private final List<Group> groups = new ArrayList<>();

    GroupApi(ShopServer s) {
        this.store = s.store;
        s.route("POST", "/QT/MallF/AppCreateAssemble", this::create);
        s.route("POST", "/QT/MallF/APPJoinAssemble", this::join);
        s.route("GET", "/QT/MallF/GetAssembleList", this::list);
        s.route("ANY", "/backoffice/group", this::backofficeGroup);
    }

    /** Opens a group led by the member, with the member's order, paid from the balance ("2") or left unpaid. */
    private Object create(Call c) {
        JsonObject empty = OrderApi.emptyPayParams();
        Member m = c.requireMember(empty);
        JsonObject promo = store.find("promotions", c.need("PromotionOID", "请选择拼团商品"));
        if (promo == null) {
            throw new ShopServer.Refuse("拼团商品不存在", empty);
        }
        int size = number(c.need("AssembleCount", "请输入拼团人数"));
        if (size < 3 || size > 10) {
            throw new ShopServer.Refuse("拼团人数须为3到10人", empty);
        }
        int hours = number(c.need("Hour", "请输入拼团时长"));
        if (hours < 1 || hours > 12) {
            throw new ShopServer.Refuse("拼团时长须为1到12小时", empty);
        }
        Group g = new Group();
        g.OID = store.newId();
        g.PromotionOID = OrderApi.str(promo, "OID");
        g.LeaderOID = m.OID;
        g.Size = size;
        g.Hours = hours;
        g.Created = System.currentTimeMillis();
        Object answer = buy(c, m, g, "开团成功");
        groups.add(g);
        return answer;
    }

    /** Joins an open group that has a free place, with the member's order, paid like create. */
    private Object join(Call c) {
        JsonObject empty = OrderApi.emptyPayParams();
        Member m = c.requireMember(empty);
        String oid = c.need("AssembleOID", "请选择要参加的拼团");
        Group g = groups.stream().filter(x -> x.OID.equals(oid)).findFirst()
                .orElseThrow(() -> new ShopServer.Refuse("拼团不存在", empty));
        String status = status(g);
        if (!status.equals("拼团中")) {
            throw new ShopServer.Refuse(status.equals("拼团成功") ? "该拼团已满员" : "该拼团已结束", empty);
        }
        if (g.LeaderOID.equals(m.OID)) {
            throw new ShopServer.Refuse("不能参加自己发起的拼团", empty);
        }
        for (String[] e : g.Entries) {
            if (e[0].equals(m.OID) && order(e[1]).Status != -1) {
                throw new ShopServer.Refuse("您已参加该拼团", empty);
            }
        }
        if (seats(g) >= g.Size) {
            throw new ShopServer.Refuse("该拼团已满员", empty);
        }
        return buy(c, m, g, "参团成功");
    }

    /** The member's order for the group: checked, stored, paid by "2" or answered with payment parameters. */
    private Object buy(Call c, Member m, Group g, String done) {
        JsonObject empty = OrderApi.emptyPayParams();
        JsonObject promo = store.find("promotions", g.PromotionOID);
        Address a = OrderApi.address(store, m, c.str("AddrOID"), empty);
        String type = c.str("paytype");
        if (!type.equals("0") && !type.equals("1") && !type.equals("2")) {
            throw new ShopServer.Refuse("请选择支付方式", empty);
        }
        Line l = new Line();
        l.GoodsOID = OrderApi.str(promo, "GoodsOID");
        l.GuiGe = "";
        l.GoodsNumber = 1;
        l.Price = promo.get("Price").getAsDouble();
        l.PromotionOID = g.PromotionOID;
        // the quantity chosen on the detail screen (OnlyBuy) when the pending selection is this goods
        List<Line> sel = store.selections.getOrDefault(m.OID, new ArrayList<>());
        boolean fromSelection = sel.size() == 1 && l.GoodsOID.equals(sel.get(0).GoodsOID);
        if (fromSelection) {
            l.GoodsNumber = sel.get(0).GoodsNumber;
        }
        List<Line> lines = List.of(l);
        OrderApi.checkStock(store, lines, empty);
        Order o = OrderApi.newOrder(store, m, a, lines);
        if (type.equals("2")) {
            try {
                OrderApi.payFromBalance(store, m, o, store.walletCoin());
            } catch (ShopServer.Refuse r) {
                throw new ShopServer.Refuse(r.getMessage(), empty);
            }
        }
        OrderApi.takeStock(store, o, 1);
        store.orders.add(o);
        g.Entries.add(new String[]{m.OID, o.OID});
        if (fromSelection) {
            store.selections.remove(m.OID);
        }
        if (type.equals("2")) {
            return ShopServer.ok(done + "，支付成功", empty);
        }
        return ShopServer.ok(done + "，请完成支付", OrderApi.payParams(c, o));
    }

    /** The member's groups (led or joined), newest first, with the member's order in each. */
    private Object list(Call c) {
        JsonObject empty = ShopServer.data("TotalPageCount", 0, "List", new JsonArray());
        Member m = c.requireMember(empty);
        List<JsonObject> list = new ArrayList<>();
        for (int i = groups.size() - 1; i >= 0; i--) {
            Group g = groups.get(i);
            String status = status(g);
            for (String[] e : g.Entries) {
                if (!e[0].equals(m.OID)) {
                    continue;
                }
                Order o = order(e[1]);
                String name = o.Status == 0 ? "待支付" : o.Status == -1 && status.equals("拼团中") ? "已取消" : status;
                JsonObject promo = store.find("promotions", g.PromotionOID);
                JsonObject goods = store.find("goods", OrderApi.str(promo, "GoodsOID"));
                list.add(ShopServer.data("OID", g.OID, "PromotionOID", g.PromotionOID, "StatusName", name,
                        "OrderOID", o.OID, "OrderCash", o.OrderCash, "IsLeader", g.LeaderOID.equals(m.OID),
                        "AssembleCount", g.Size, "JoinCount", seats(g), "CreateTime", OrderApi.time(new Date(g.Created)),
                        "EndTime", OrderApi.time(new Date(deadline(g))),
                        "goods", ShopServer.data("OID", OrderApi.str(goods, "OID"), "Name", OrderApi.str(goods, "Name"),
                                "ImgList", OrderApi.imgs(c, goods), "Price", promo.get("Price").getAsDouble())));
            }
        }
        return ShopServer.ok("获取成功", Store.page(list, c.str("pageIndex"), c.str("pageSize")));
    }

    /** Back office: a group's size, status and members, for tests. */
    private Object backofficeGroup(Call c) {
        String oid = c.need("OID", "缺少拼团号");
        Group g = groups.stream().filter(x -> x.OID.equals(oid)).findFirst()
                .orElseThrow(() -> new ShopServer.Refuse("拼团不存在"));
        JsonArray members = new JsonArray();
        for (String[] e : g.Entries) {
            Member mm = store.memberByOid(e[0]);
            Order o = order(e[1]);
            members.add(ShopServer.data("MemberOID", e[0], "Name", mm.Name, "NiName", mm.NiName,
                    "OrderOID", o.OID, "OrderStatus", o.Status, "Paid", o.Status >= 1));
        }
        return ShopServer.ok("获取成功", ShopServer.data("OID", g.OID, "PromotionOID", g.PromotionOID,
                "Leader", store.memberByOid(g.LeaderOID).Name, "Size", g.Size, "Hours", g.Hours,
                "CreateTime", OrderApi.time(new Date(g.Created)), "EndTime", OrderApi.time(new Date(deadline(g))),
                "Joined", seats(g), "Status", status(g), "Members", members));
    }

    // ---- group state ----

    /**
     * 拼团成功 once every place is taken by a paid order; 拼团失败 past the deadline otherwise (then its
     * orders are cancelled once, paid ones refunded to the wallet); else 拼团中.
     */
    private String status(Group g) {
        int paid = 0;
        for (String[] e : g.Entries) {
            if (order(e[1]).Status >= 1) {
                paid++;
            }
        }
        if (paid >= g.Size) {
            return "拼团成功";
        }
        if (System.currentTimeMillis() < deadline(g)) {
            return "拼团中";
        }
        if (!g.Settled) {
            g.Settled = true;
            for (String[] e : g.Entries) {
                Order o = order(e[1]);
                if (o.Status == 1) {
                    Member m = store.memberByOid(o.MemberOID);
                    String wallet = store.walletCoin();
                    m.Wallet.put(wallet, OrderApi.money(m.balance(wallet) + o.OrderCash));
                }
                if (o.Status == 0 || o.Status == 1) {
                    o.Status = -1;
                    OrderApi.takeStock(store, o, -1);
                }
            }
        }
        return "拼团失败";
    }

    /** Places taken: members whose order isn't cancelled. */
    private int seats(Group g) {
        int n = 0;
        for (String[] e : g.Entries) {
            if (order(e[1]).Status != -1) {
                n++;
            }
        }
        return n;
    }

    private long deadline(Group g) {
        return g.Created + g.Hours * 3600_000L;
    }

    private Order order(String oid) {
        for (Order o : store.orders) {
            if (o.OID.equals(oid)) {
                return o;
            }
        }
        throw new IllegalStateException("no order " + oid);
    }

    private static int number(String s) {
        return s.matches("\\d{1,3}") ? Integer.parseInt(s) : -1;
    }
}
