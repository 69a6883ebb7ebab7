/* Part of the replacement shop server (stubs/server): recharge by remittance with a voucher, withdrawals and
 * transfers between members, all in the coins of catalogue.json. */
package shopserver;

import com.google.gson.JsonObject;
import shopserver.Store.Member;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FinanceApi {

    /** A recharge by bank remittance; the keys are GetRemittancesBean's Remittance keys. */
    static class Remittance {
        String OID;
        String OrderCode;
        String MemberOID;
        String GoldOID;
        double Gold;
        double GetGold;
        String Voucher;
        String Note;
        String BankName;
        String RefuseReason = "";
        /** 0 待审核, 1 已通过, 2 已拒绝 */
        int Status;
        boolean IsAuditing = true;
        String CreateTime;
        String RemitDate;
        String ModifyTime;
    }

    static class Withdrawal {
        String OID;
        String MemberOID;
        String CoinOID;
        double Count;
        double Money; // paid out: Count x Rate (the screen shows "1账户余额=<Rate>元")
        String BankName;
        String CardNumber;
        String CardName;
        int Status; // 0 待审核
        String CreateTime;
    }

    static class Transfer {
        String OID;
        String FromOID;
        String ToOID;
        String CoinOID;
        double Count;
        String CreateTime;
    }

    private static final String[] STATUS_NAMES = {"待审核", "已通过", "已拒绝"};

    private final Store store;
    private final List<Remittance> remittances = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final List<Transfer> transfers = new ArrayList<>();

    FinanceApi(ShopServer s) {
        this.store = s.store;
        s.route("GET", "/QT/FinanceF/SubmitRemittance", this::remittanceView);
        s.route("POST", "/QT/FinanceF/SubmitRemittance", this::submitRemittance);
        s.route("GET", "/QT/FinanceF/GetRemittances", this::remittanceList);
        s.route("ANY", "/backoffice/approveRemittance", this::approveRemittance);
        s.route("GET", "/QT/FinanceF/SubmitWithdraw", c -> coinView(c, true));
        s.route("POST", "/QT/FinanceF/SubmitWithdraw", this::submitWithdraw);
        s.route("GET", "/QT/FinanceF/SubmitTransfers", c -> coinView(c, false));
        s.route("POST", "/QT/FinanceF/SubmitTransfers", this::submitTransfer);
        s.route("GET", "/QT/FinanceF/GetTransfersList", this::transferList);
    }

    // ---- recharge ----

    /** The coin to recharge (CoinOID, else the wallet coin) with its settings, and the company account. */
    private Object remittanceView(Call c) {
        Member m = c.requireMember(ShopServer.data("ShowCoins", List.of(), "SetCoins", List.of(), "SysBank", List.of()));
        JsonObject coin = coin(c);
        JsonObject bank = store.catalogue.getAsJsonObject("sysBank").deepCopy();
        bank.addProperty("IsEnabed", true);
        return ShopServer.ok("获取成功", ShopServer.data("Name", m.Name, "NiName", m.NiName,
                "ShowCoins", List.of(showCoin(m, coin)), "SetCoins", List.of(setCoin(coin, coin.get("Remark").getAsString())),
                "SysBank", List.of(bank)));
    }

    /** CoinOID, Count, Voucher, BankName, SecondPwd, Note → a pending remittance. */
    private Object submitRemittance(Call c) {
        Member m = c.requireMember();
        checkSecondPwd(c, m);
        JsonObject coin = coin(c);
        if (!coin.get("Switch").getAsBoolean()) {
            throw new ShopServer.Refuse("暂时不支持充值");
        }
        double count = amount(c, "充值");
        checkLimits(coin, count, "充值");
        String voucher = c.need("Voucher", "请上传汇款凭证");
        Remittance r = new Remittance();
        r.OID = store.newId();
        r.CreateTime = now();
        r.OrderCode = "CZ" + r.CreateTime.replaceAll("\\D", "") + r.OID;
        r.MemberOID = m.OID;
        r.GoldOID = coin.get("OID").getAsString();
        r.Gold = count;
        r.GetGold = count;
        r.Voucher = voucher;
        r.Note = c.str("Note");
        r.BankName = c.str("BankName");
        r.RemitDate = r.CreateTime;
        r.ModifyTime = r.CreateTime;
        remittances.add(r);
        return ShopServer.ok("提交成功，等待审核", null);
    }

    /** The member's remittances, newest first, paged. */
    private Object remittanceList(Call c) {
        Member m = c.requireMember(Store.page(List.of(), "1", "10"));
        List<Object> list = new ArrayList<>();
        double sum = 0;
        double sumGot = 0;
        for (int i = remittances.size() - 1; i >= 0; i--) {
            Remittance r = remittances.get(i);
            if (r.MemberOID.equals(m.OID)) {
                JsonObject coin = store.find("coins", r.GoldOID);
                list.add(ShopServer.data("Remittance", r, "GoldName", coin == null ? "" : coin.get("Name").getAsString(),
                        "UserName", m.Name, "UserNiName", m.NiName, "StatusName", STATUS_NAMES[r.Status]));
                sum += r.Gold;
                sumGot += r.Status == 1 ? r.GetGold : 0;
            }
        }
        JsonObject data = Store.page(list, c.param("pageIndex"), c.param("pageSize"));
        data.addProperty("SumGold", sum);
        data.addProperty("SumGetGold", sumGot);
        return ShopServer.ok("获取成功", data);
    }

    /** Back office: OID → the remittance approved and the member's balance of its coin credited. */
    private Object approveRemittance(Call c) {
        String oid = c.need("OID", "请指定充值记录");
        for (Remittance r : remittances) {
            if (r.OID.equals(oid)) {
                if (r.Status != 0) {
                    throw new ShopServer.Refuse("该充值已处理");
                }
                Member m = store.memberByOid(r.MemberOID);
                m.Wallet.put(r.GoldOID, m.balance(r.GoldOID) + r.GetGold);
                r.Status = 1;
                r.IsAuditing = false;
                r.ModifyTime = now();
                return ShopServer.ok("审核通过", ShopServer.data("OID", r.OID, "MemberName", m.Name,
                        "Balance", m.balance(r.GoldOID)));
            }
        }
        throw new ShopServer.Refuse("充值记录不存在");
    }

    // ---- withdraw and transfer ----

    /** SubmitWithdrawBean: the coin (CoinOID, else the wallet coin), the member's balance and the settings. */
    private Object coinView(Call c, boolean withdraw) {
        Member m = c.requireMember(ShopServer.data("ShowCoins", List.of(), "SetCoins", List.of()));
        return ShopServer.ok("获取成功", coinData(m, coin(c), withdraw));
    }

    private JsonObject coinData(Member m, JsonObject coin, boolean withdraw) {
        String remark = !withdraw ? "转账即时到账，请核对对方账号"
                : m.CardNumber.isEmpty() ? "请先在个人资料中完善银行卡信息"
                : "提现将转入您的银行卡：" + m.BankName + " " + m.CardNumber;
        return ShopServer.data("Name", m.Name, "NiName", m.NiName,
                "ShowCoins", List.of(showCoin(m, coin)), "SetCoins", List.of(setCoin(coin, remark)));
    }

    /** CoinOID, Count, SecondPwd → the amount deducted and a pending withdrawal to the member's bank card. */
    private Object submitWithdraw(Call c) {
        Member m = c.requireMember();
        checkSecondPwd(c, m);
        JsonObject coin = coin(c);
        if (!coin.get("Switch").getAsBoolean()) {
            throw new ShopServer.Refuse("暂时不支持提现");
        }
        double count = amount(c, "提现");
        checkLimits(coin, count, "提现");
        if (m.CardNumber.isEmpty()) {
            throw new ShopServer.Refuse("请先完善银行卡信息");
        }
        String coinOid = coin.get("OID").getAsString();
        if (m.balance(coinOid) < count) {
            throw new ShopServer.Refuse("余额不足");
        }
        m.Wallet.put(coinOid, m.balance(coinOid) - count);
        Withdrawal w = new Withdrawal();
        w.OID = store.newId();
        w.MemberOID = m.OID;
        w.CoinOID = coinOid;
        w.Count = count;
        w.Money = count * coin.get("Rate").getAsDouble();
        w.BankName = m.BankName;
        w.CardNumber = m.CardNumber;
        w.CardName = m.CardName;
        w.CreateTime = now();
        withdrawals.add(w);
        return ShopServer.ok("提现申请已提交", coinData(m, coin, true));
    }

    /** CoinOID, TargetMemberName, Count, SecondPwd → the amount moved to the target member. */
    private Object submitTransfer(Call c) {
        Member m = c.requireMember();
        checkSecondPwd(c, m);
        JsonObject coin = coin(c);
        String targetName = c.need("TargetMemberName", "请输入转入账号");
        Member target = store.memberByName(targetName);
        if (target == null) {
            throw new ShopServer.Refuse("转入账号不存在");
        }
        if (target == m) {
            throw new ShopServer.Refuse("不能转给自己");
        }
        double count = amount(c, "转账");
        String coinOid = coin.get("OID").getAsString();
        if (m.balance(coinOid) < count) {
            throw new ShopServer.Refuse("余额不足");
        }
        m.Wallet.put(coinOid, m.balance(coinOid) - count);
        target.Wallet.put(coinOid, target.balance(coinOid) + count);
        Transfer t = new Transfer();
        t.OID = store.newId();
        t.FromOID = m.OID;
        t.ToOID = target.OID;
        t.CoinOID = coinOid;
        t.Count = count;
        t.CreateTime = now();
        transfers.add(t);
        return ShopServer.ok("转账成功", null);
    }

    /** The member's transfers out and in, newest first, paged, shaped as GetRemittancesBean entries. */
    private Object transferList(Call c) {
        Member m = c.requireMember(Store.page(List.of(), "1", "10"));
        List<Object> list = new ArrayList<>();
        for (int i = transfers.size() - 1; i >= 0; i--) {
            Transfer t = transfers.get(i);
            boolean out = t.FromOID.equals(m.OID);
            if (!out && !t.ToOID.equals(m.OID)) {
                continue;
            }
            Member other = store.memberByOid(out ? t.ToOID : t.FromOID);
            JsonObject coin = store.find("coins", t.CoinOID);
            JsonObject r = ShopServer.data("OID", t.OID, "MemberOID", m.OID, "GoldOID", t.CoinOID, "Gold", t.Count,
                    "GetGold", t.Count, "Status", 1, "CreateTime", t.CreateTime);
            list.add(ShopServer.data("Remittance", r, "GoldName", coin == null ? "" : coin.get("Name").getAsString(),
                    "UserName", other.Name, "UserNiName", other.NiName,
                    "StatusName", (out ? "转出给 " : "转入自 ") + other.Name));
        }
        return ShopServer.ok("获取成功", Store.page(list, c.param("pageIndex"), c.param("pageSize")));
    }

    // ---- helpers ----

    /** The coin named by CoinOID, or the wallet coin when none is sent. */
    private JsonObject coin(Call c) {
        String oid = c.str("CoinOID");
        JsonObject coin = store.find("coins", oid.isEmpty() ? store.walletCoin() : oid);
        if (coin == null) {
            throw new ShopServer.Refuse("币种不存在");
        }
        return coin;
    }

    private static JsonObject showCoin(Member m, JsonObject coin) {
        String oid = coin.get("OID").getAsString();
        return ShopServer.data("CoinName", coin.get("Name").getAsString(), "CoinOid", oid, "CoinKey", oid,
                "Balance", m.balance(oid));
    }

    private static JsonObject setCoin(JsonObject coin, String remark) {
        String oid = coin.get("OID").getAsString();
        return ShopServer.data("CoinName", coin.get("Name").getAsString(), "CoinOid", oid, "CoinKey", oid,
                "Rate", coin.get("Rate").getAsDouble(), "Radix", coin.get("Radix").getAsDouble(), "Frequency", 0,
                "Ratio", 1.0, "Min", coin.get("Min").getAsDouble(), "Max", coin.get("Max").getAsDouble(),
                "Switch", coin.get("Switch").getAsBoolean(), "Remark", remark);
    }

    private static void checkSecondPwd(Call c, Member m) {
        String pwd = c.need("SecondPwd", "请输入交易密码");
        if (!pwd.equals(m.SecondPwd)) {
            throw new ShopServer.Refuse("交易密码错误");
        }
    }

    /** Count as a positive number ("请输入<what>金额" when absent). */
    private static double amount(Call c, String what) {
        String s = c.need("Count", "请输入" + what + "金额");
        double v;
        try {
            v = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ShopServer.Refuse(what + "金额格式不正确");
        }
        if (!(v > 0) || Double.isInfinite(v)) {
            throw new ShopServer.Refuse(what + "金额必须大于0");
        }
        return v;
    }

    /** The coin's Min/Max/Radix, with the texts the app's own checks show. */
    private static void checkLimits(JsonObject coin, double count, String what) {
        double min = coin.get("Min").getAsDouble();
        double max = coin.get("Max").getAsDouble();
        double radix = coin.get("Radix").getAsDouble();
        if (count < min) {
            throw new ShopServer.Refuse("最低" + what + "金额：" + num(min));
        }
        if (count > max) {
            throw new ShopServer.Refuse("最高" + what + "金额：" + num(max));
        }
        if (radix > 0 && count % radix != 0) {
            throw new ShopServer.Refuse(what + "数量必须是：" + num(radix) + "的倍数");
        }
    }

    private static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
