/* Part of the replacement shop server (stubs/server): the Me tab, member info, avatar and uploads, passwords,
 * activation codes, the invite link and the customer-service page. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import shopserver.Store.Member;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MemberApi {

    private final ShopServer server;
    private final Store store;
    /** The Tel each member sent with its info (kept apart: the member's name, its phone, stays). */
    private final Map<String, String> tels = new HashMap<>();
    /** Used activation codes → the OID of the member who used each. */
    private final Map<String, String> usedCodes = new LinkedHashMap<>();

    MemberApi(ShopServer s) {
        this.server = s;
        this.store = s.store;
        s.route("GET", "/QT/MemberF/MemberView", this::memberView);
        s.route("GET", "/QT/MemberF/EditMemberView", this::editView);
        s.route("POST", "/QT/MemberF/EditMemberView", this::saveEdit);
        s.route("POST", "/QT/common/uploadimg", this::upload);
        s.route("POST", "/QT/MemberF/SaveHeadIcon", this::saveHeadIcon);
        s.route("POST", "/QT/MemberF/EditMemberLoginPwd", c -> editPwd(c, false));
        s.route("POST", "/QT/MemberF/EditMemberSecondPwd", c -> editPwd(c, true));
        s.route("POST", "/QT/MemberF/UsedJHCode", this::useCode);
        s.route("ANY", "/QT/MemberF/GetReferralLink", this::referralLink);
        s.route("ANY", "/PluginView/Qt/phone/1/KeFu.html", c -> ShopServer.Raw.html(KEFU));
    }

    /** Data.member: profile, grade, bank data, wallets by coin and the order counts. */
    private Object memberView(Call c) {
        Member m = c.requireMember();
        JsonArray grades = store.list("grades");
        String gradeName = m.Grade >= 0 && m.Grade < grades.size() ? grades.get(m.Grade).getAsString() : "";
        List<Object> wallets = new ArrayList<>();
        Map<String, Double> byName = new LinkedHashMap<>();
        for (JsonElement e : store.list("coins")) {
            JsonObject coin = e.getAsJsonObject();
            String name = coin.get("Name").getAsString();
            double balance = m.balance(coin.get("OID").getAsString());
            wallets.add(ShopServer.data("WalletName", name, "WalletOID", coin.get("OID").getAsString(), "Balance", balance));
            byName.put(name, balance);
        }
        int[] counts = new int[3];
        for (Store.Order o : store.orders) {
            if (o.MemberOID.equals(m.OID) && o.Status >= 0 && o.Status <= 2) {
                counts[o.Status]++;
            }
        }
        JsonObject member = ShopServer.data("Name", m.Name, "NiName", m.NiName, "RoleName", "会员",
                "GradeName", gradeName, "RecommendName", m.RecommendName, "ParentName", m.RecommendName,
                "BankName", m.BankName, "SubBranchBank", m.SubBranchBank, "CardName", m.CardName,
                "CardNumber", m.CardNumber, "Tel", tels.getOrDefault(m.OID, m.Name), "HeadIcon", m.HeadIcon,
                "DFKCount", counts[0], "DFHCount", counts[1], "DSHCount", counts[2],
                "AttachData", ShopServer.data("WalletList", byName), "WalletList", wallets);
        return ShopServer.ok("获取成功", ShopServer.data("member", member));
    }

    /** Data.member: the bank and identity data and the banks to pick from (same shape when refused). */
    private Object editView(Call c) {
        Member m = c.member();
        Object data = editData(m);
        if (m == null) {
            throw new ShopServer.Refuse("请先登录", data);
        }
        return ShopServer.ok("获取成功", data);
    }

    private JsonObject editData(Member m) {
        List<Object> banks = new ArrayList<>();
        for (JsonElement e : store.list("banks")) {
            banks.add(ShopServer.data("Text", e.getAsString(), "Value", e.getAsString()));
        }
        JsonObject member = ShopServer.data("BankName", m == null ? "" : m.BankName,
                "SubBranchBank", m == null ? "" : m.SubBranchBank, "CardNumber", m == null ? "" : m.CardNumber,
                "CardName", m == null ? "" : m.CardName, "IdentityCard", m == null ? "" : m.IdentityCard,
                "AttachData", ShopServer.data("BankName", banks));
        return ShopServer.data("member", member);
    }

    /** IdentityCard, Tel, BankName, SubBranchBank, CardNumber, CardName → saved. */
    private Object saveEdit(Call c) {
        Member m = c.member();
        if (m == null) {
            throw new ShopServer.Refuse("请先登录", editData(null));
        }
        String bank = c.str("BankName");
        String cardName = c.str("CardName");
        String cardNumber = c.str("CardNumber");
        if (bank.isEmpty() || cardName.isEmpty() || cardNumber.isEmpty()) {
            throw new ShopServer.Refuse("请完善身份信息", editData(m));
        }
        m.BankName = bank;
        m.SubBranchBank = c.str("SubBranchBank");
        m.CardNumber = cardNumber;
        m.CardName = cardName;
        m.IdentityCard = c.str("IdentityCard");
        if (!c.str("Tel").isEmpty()) {
            tels.put(m.OID, c.str("Tel"));
        }
        return ShopServer.ok("保存成功", editData(m));
    }

    /** A multipart file (any part name) → kept and served at /upload/<id>.<ext>; Data {url}. */
    private Object upload(Call c) {
        c.requireMember(ShopServer.data("url", ""));
        if (c.uploads.isEmpty() || c.uploads.get(0).bytes.length == 0) {
            throw new ShopServer.Refuse("请选择图片", ShopServer.data("url", ""));
        }
        Call.Upload up = c.uploads.get(0);
        String name = up.fileName == null ? "" : up.fileName.toLowerCase(Locale.ROOT);
        String ext = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.') + 1) : "png";
        if (!ext.matches("[a-z0-9]{1,5}")) {
            ext = "png";
        }
        String type = ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                : ext.equals("gif") ? "image/gif" : ext.equals("webp") ? "image/webp" : "image/png";
        String path = "/upload/" + store.newId() + "." + ext;
        ShopServer.Raw file = new ShopServer.Raw(type, up.bytes);
        server.route("ANY", path, call -> file);
        return ShopServer.ok("上传成功", ShopServer.data("url", c.url(path)));
    }

    /** HeadIcon (an uploaded image's URL) → the member's avatar. */
    private Object saveHeadIcon(Call c) {
        Member m = c.requireMember();
        m.HeadIcon = c.need("HeadIcon", "请先上传头像");
        return ShopServer.ok("头像修改成功", null);
    }

    /** OldPassword, NewPassword, ConNewPassword → the login or the second password changed. */
    private Object editPwd(Call c, boolean second) {
        Member m = c.requireMember();
        String old = c.need("OldPassword", "请输入原密码");
        String pwd = c.need("NewPassword", "请输入新密码");
        if (!pwd.equals(c.str("ConNewPassword"))) {
            throw new ShopServer.Refuse("两次输入新密码不一致");
        }
        if (!old.equals(second ? m.SecondPwd : m.LoginPwd)) {
            throw new ShopServer.Refuse("原密码错误");
        }
        if (second) {
            m.SecondPwd = pwd;
        } else {
            m.LoginPwd = pwd;
        }
        return ShopServer.ok("修改成功", null);
    }

    /** JHCode: an unused catalogue activation code raises the member's grade to the code's (never lowers). */
    private Object useCode(Call c) {
        Member m = c.requireMember();
        String code = c.need("JHCode", "请输入激活码");
        JsonObject found = null;
        for (JsonElement e : store.list("jhCodes")) {
            if (e.getAsJsonObject().get("Code").getAsString().equals(code)) {
                found = e.getAsJsonObject();
            }
        }
        if (found == null) {
            throw new ShopServer.Refuse("激活码不存在");
        }
        if (usedCodes.containsKey(code)) {
            throw new ShopServer.Refuse("激活码已被使用");
        }
        usedCodes.put(code, m.OID);
        m.Grade = Math.max(m.Grade, found.get("Grade").getAsInt());
        return ShopServer.ok("激活成功", null);
    }

    /** Data {ReferralLink, qRCodeUrl}: the member's invite link (the app draws the QR code of qRCodeUrl). */
    private Object referralLink(Call c) {
        Member m = c.requireMember(ShopServer.data("ReferralLink", "", "qRCodeUrl", ""));
        String link = c.url("/PluginView/Qt/phone/1/Register.html?RecommendName=" + m.Name);
        return ShopServer.ok("获取成功", ShopServer.data("ReferralLink", link, "qRCodeUrl", link));
    }

    private static final String KEFU = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>在线客服</title></head>"
            + "<body style=\"font-family:sans-serif;padding:16px\"><h3>在线客服</h3>"
            + "<p>客服电话：<a href=\"tel:4000000000\">400-000-0000</a></p>"
            + "<p>服务时间：每天 09:00-21:00</p>"
            + "<p>如有订单、充值或提现问题，请在服务时间内联系我们。</p></body></html>";
}
