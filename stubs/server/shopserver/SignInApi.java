/* Part of the replacement shop server (stubs/server): the daily sign-in and its records. */
package shopserver;

import com.google.gson.JsonElement;
import shopserver.Store.Member;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SignInApi {

    /** Points credited per sign-in, to the coin named "积分". */
    private static final double REWARD = 1;

    private final Store store;
    /** {MemberOID, CreateTime} of every sign-in, oldest first. */
    private final List<String[]> signIns = new ArrayList<>();

    SignInApi(ShopServer s) {
        this.store = s.store;
        s.route("POST", "/QT/SignInF/SignIn", this::signIn);
        s.route("GET", "/QT/SignInF/GetMySignInRecordList", this::records);
    }

    /** One sign-in per member per day; each credits REWARD points. */
    private Object signIn(Call c) {
        Member m = c.requireMember();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        for (String[] r : signIns) {
            if (r[0].equals(m.OID) && r[1].startsWith(now.substring(0, 10))) {
                throw new ShopServer.Refuse("今天已经签到过了");
            }
        }
        signIns.add(new String[]{m.OID, now});
        String coin = pointsCoin();
        if (coin == null) {
            return ShopServer.ok("签到成功", null);
        }
        m.Wallet.put(coin, m.balance(coin) + REWARD);
        return ShopServer.ok("签到成功，获得积分" + (int) REWARD, null);
    }

    /** The member's sign-ins, newest first: {CreateTime, CreateUserName}; all in one page unless paged. */
    private Object records(Call c) {
        Member m = c.requireMember(Store.page(List.of(), null, null));
        List<Object> list = new ArrayList<>();
        for (int i = signIns.size() - 1; i >= 0; i--) {
            if (signIns.get(i)[0].equals(m.OID)) {
                list.add(ShopServer.data("CreateTime", signIns.get(i)[1], "CreateUserName", m.Name));
            }
        }
        return ShopServer.ok("获取成功", Store.page(list, c.param("pageIndex"), c.param("pageSize")));
    }

    private String pointsCoin() {
        for (JsonElement e : store.list("coins")) {
            if ("积分".equals(e.getAsJsonObject().get("Name").getAsString())) {
                return e.getAsJsonObject().get("OID").getAsString();
            }
        }
        return null;
    }
}
