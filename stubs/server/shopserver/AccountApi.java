/* Part of the replacement shop server (stubs/server): log-in, registration, captchas and SMS codes. */
package shopserver;

import shopserver.Store.Member;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class AccountApi {

    // Captcha characters: no 0/O or 1/I look-alikes in the drawn text, all of them drawable as seven segments.
    private static final String CAPTCHA_CHARS = "23456789ABCDEFHJLPU";
    // Seven-segment fallback: a top, b top right, c bottom right, d bottom, e bottom left, f top left, g middle.
    private static final String[] SEGMENTS = {"abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg",
            "abcdfg", "abcefg", "cdefg", "adef", "bcdeg", "adefg", "aefg", "bcefg", "bcde", "def", "abefg", "bcdef"};

    private final ShopServer server;
    private final Store store;
    private final Random random = new Random();
    /** Captcha text by EnCode, and the EnCodes already used. */
    private final Map<String, String> captchas = new HashMap<>();
    private final Set<String> usedCaptchas = new HashSet<>();
    /** The latest SMS code sent to each phone (removed once used). */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();

    AccountApi(ShopServer s) {
        this.server = s;
        this.store = s.store;
        s.route("POST", "/QT/DefaultF/Login", this::login);
        s.route("ANY", "/QT/common/GetValidateCode", this::validateCode);
        s.route("POST", "/QT/DefaultF/RegisterCode", c -> smsCode(c, true));
        s.route("POST", "/QT/DefaultF/ForgetPasswordCode", c -> smsCode(c, false));
        s.route("POST", "/QT/DefaultF/RegeditSumbit", this::register);
        s.route("POST", "/QT/DefaultF/ForgetPasswordForTel", this::forgetPassword);
        s.route("ANY", "/backoffice/sms", c -> text(lastSms.get(c.str("tel"))));
        s.route("ANY", "/backoffice/captcha", c -> text(captchas.get(c.str("EnCode"))));
    }

    /** UserName (the phone) + Password → Data {MemberName, MemberOID, Token} and a session cookie. */
    private Object login(Call c) {
        String name = c.need("UserName", "请输入手机号");
        String pwd = c.need("Password", "请输入密码");
        Member m = store.memberByName(name);
        if (m == null || !m.LoginPwd.equals(pwd)) {
            throw new ShopServer.Refuse("账号或密码错误");
        }
        String token = store.newToken();
        store.sessions.put(token, m);
        c.setCookie(ShopServer.SESSION_COOKIE, token);
        return ShopServer.ok("登录成功", ShopServer.data("MemberName", m.Name, "MemberOID", m.OID, "Token", token));
    }

    /** A new captcha: Data {EnCode, ImageUrl}; its picture is served at /captcha/<EnCode>.png. */
    private Object validateCode(Call c) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        }
        String enCode = store.newToken();
        captchas.put(enCode, code.toString());
        String path = "/captcha/" + enCode + ".png";
        server.route("ANY", path, call -> new ShopServer.Raw("image/png", captchaPng(code.toString())));
        return ShopServer.ok("获取成功", ShopServer.data("EnCode", enCode, "ImageUrl", c.url(path)));
    }

    /** Tel, VerifyCode, EnCode: checks the captcha and the phone, then "sends" a 6-digit SMS code. */
    private Object smsCode(Call c, boolean register) {
        String tel = c.need("Tel", "请输入手机号");
        if (!tel.matches("1\\d{10}")) {
            throw new ShopServer.Refuse("手机号格式不正确");
        }
        String verify = c.need("VerifyCode", "请输入图形验证码");
        String enCode = c.str("EnCode");
        String text = captchas.get(enCode);
        if (text == null || usedCaptchas.contains(enCode) || !text.equalsIgnoreCase(verify)) {
            throw new ShopServer.Refuse("图形验证码错误");
        }
        Member m = store.memberByName(tel);
        if (register && m != null) {
            throw new ShopServer.Refuse("该手机号已注册");
        }
        if (!register && m == null) {
            throw new ShopServer.Refuse("该手机号未注册");
        }
        usedCaptchas.add(enCode);
        String sms = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, sms);
        lastSms.put(tel, sms);
        return ShopServer.ok("获取成功", null);
    }

    /** Tel, VerificationCode, NewPassword/ConNewPassword, SecNewPassword/ConSecNewPassword → a new member named by the phone. */
    private Object register(Call c) {
        String tel = c.need("Tel", "请输入手机号");
        String code = c.need("VerificationCode", "请输入短信验证码");
        String pwd = c.need("NewPassword", "请输入登录密码");
        if (!pwd.equals(c.str("ConNewPassword"))) {
            throw new ShopServer.Refuse("两次密码不一致");
        }
        String second = c.need("SecNewPassword", "请输入交易密码");
        if (!second.equals(c.str("ConSecNewPassword"))) {
            throw new ShopServer.Refuse("两次密码不一致");
        }
        if (store.memberByName(tel) != null) {
            throw new ShopServer.Refuse("该手机号已注册");
        }
        checkSms(tel, code);
        Member m = new Member();
        m.OID = store.newId();
        m.Name = tel;
        m.NiName = tel;
        m.LoginPwd = pwd;
        m.SecondPwd = second;
        m.Grade = 0;
        for (com.google.gson.JsonElement e : store.list("coins")) {
            m.Wallet.put(e.getAsJsonObject().get("OID").getAsString(), 0.0);
        }
        store.members.add(m);
        return ShopServer.ok("注册成功", null);
    }

    /** UserName, IdentifyingCode, NewPassword/ConNewPassword, SecNewPassword/ConSecNewPassword: sets both passwords. */
    private Object forgetPassword(Call c) {
        String tel = c.need("UserName", "请输入手机号");
        String code = c.need("IdentifyingCode", "请输入短信验证码");
        String pwd = c.need("NewPassword", "请输入登录密码");
        if (!pwd.equals(c.str("ConNewPassword"))) {
            throw new ShopServer.Refuse("两次密码不一致");
        }
        String second = c.need("SecNewPassword", "请输入交易密码");
        if (!second.equals(c.str("ConSecNewPassword"))) {
            throw new ShopServer.Refuse("两次密码不一致");
        }
        Member m = store.memberByName(tel);
        if (m == null) {
            throw new ShopServer.Refuse("该手机号未注册");
        }
        checkSms(tel, code);
        m.LoginPwd = pwd;
        m.SecondPwd = second;
        return ShopServer.ok("找回密码成功", null);
    }

    /** The SMS code last sent to the phone must match; it is used up on success. */
    private void checkSms(String tel, String code) {
        if (!code.equals(smsCodes.get(tel))) {
            throw new ShopServer.Refuse("短信验证码错误");
        }
        smsCodes.remove(tel);
    }

    private static ShopServer.Raw text(String s) {
        return new ShopServer.Raw("text/plain; charset=utf-8", (s == null ? "" : s).getBytes(StandardCharsets.UTF_8));
    }

    private byte[] captchaPng(String code) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF0F0F0));
        g.fillRect(0, 0, 100, 40);
        Random r = new Random(code.hashCode());
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(r.nextInt(0xFFFFFF)));
            g.drawLine(r.nextInt(100), r.nextInt(40), r.nextInt(100), r.nextInt(40));
        }
        g.setColor(new Color(0x2040A0));
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
            g.drawString(code, 12, 30);
        } catch (Throwable noFonts) {
            drawSegments(g, code);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // Draws each character as a seven-segment digit, 14 x 24 px, when no font can be had.
    private static void drawSegments(Graphics2D g, String code) {
        g.setStroke(new BasicStroke(3));
        for (int i = 0; i < code.length(); i++) {
            String segs = SEGMENTS[CAPTCHA_CHARS.indexOf(code.charAt(i))];
            int x = 12 + i * 22;
            int y = 8;
            int w = 14;
            int h = 12;
            for (char s : segs.toCharArray()) {
                switch (s) {
                    case 'a': g.drawLine(x, y, x + w, y); break;
                    case 'b': g.drawLine(x + w, y, x + w, y + h); break;
                    case 'c': g.drawLine(x + w, y + h, x + w, y + 2 * h); break;
                    case 'd': g.drawLine(x, y + 2 * h, x + w, y + 2 * h); break;
                    case 'e': g.drawLine(x, y + h, x, y + 2 * h); break;
                    case 'f': g.drawLine(x, y, x, y + h); break;
                    default: g.drawLine(x, y + h, x + w, y + h); break;
                }
            }
        }
    }
}
