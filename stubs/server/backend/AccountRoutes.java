// Backend stand-in for tests and the launcher: area 01 (start-up and account) endpoints: app version,
// token sign-in, SMS codes and SMS sign-in/sign-up, session, tokens, name, password reset, phone
// change; third-party (oauth) sign-in answers that it is not available.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountRoutes {

    private AccountRoutes() {
    }

    public static void register(StubServer s) {
        State st = s.state();

        s.route("GET", "/environment/android/ec/latest_version", req -> Reply.ok(st.latestVersion));

        // form userID, useAs, token → the account id and a session cookie
        s.route("POST", "/account/token/signin", req -> {
            State.Account a = st.account(req.longParam("userID", -1));
            String token = req.param("token");
            if (a == null || a.token == null || !a.token.equals(token)) return Reply.fail("登录已失效，请重新登录");
            return Reply.ok(a.id).cookie(st.openSession(a));
        });

        s.route("GET", "/account/token", req -> Reply.ok(req.requireAccount().token));

        s.route("GET", "/rongcloud/token", req -> {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("token", req.requireAccount().rongToken);
            return Reply.ok(t);
        });

        s.route("GET", "/user/session", req -> {
            State.Account a = req.requireAccount();
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", a.id);
            user.put("name", a.name);
            user.put("mobile", a.mobile);
            user.put("portraitImage", a.portraitImage);
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("user", user);
            return Reply.ok(session);
        });

        // SMS codes: a new random code per request, kept in State (tests read state().codeFor(mobile)).
        s.route("POST", "/account/mobile/signin/authentication_code/send", req -> {
            String mobile = req.param("mobile");
            if (!validMobile(mobile)) return Reply.fail("手机号格式不正确");
            if (st.accountByMobile(mobile) == null) return Reply.fail("该手机号尚未注册");
            return sendCode(st, mobile, "signin");
        });

        s.route("POST", "/account/mobile/signup/authentication_code/send", req -> {
            String mobile = req.param("mobile");
            if (!validMobile(mobile)) return Reply.fail("手机号格式不正确");
            if (st.accountByMobile(mobile) != null) return Reply.fail("该手机号已注册");
            return sendCode(st, mobile, "signup");
        });

        s.route("POST", "/account/mobile/password_reset/authentication_code/send", req -> {
            String mobile = req.param("mobile");
            if (!validMobile(mobile)) return Reply.fail("手机号格式不正确");
            if (st.accountByMobile(mobile) == null) return Reply.fail("该手机号尚未注册");
            return sendCode(st, mobile, "password_reset");
        });

        s.route("POST", "/account/mobile/update/authentication_code/send", req -> {
            State.Account me = req.requireAccount();
            String mobile = req.param("mobile");
            if (!validMobile(mobile)) return Reply.fail("手机号格式不正确");
            State.Account owner = st.accountByMobile(mobile);
            if (owner != null) return Reply.fail(owner == me ? "新手机号与当前手机号相同" : "该手机号已被使用");
            return sendCode(st, mobile, "mobile_update");
        });

        // form mobile, authentication_code → the account id and a session cookie
        s.route("POST", "/account/mobile/sms/signin", req -> {
            String mobile = req.param("mobile");
            State.Account a = st.accountByMobile(mobile);
            if (a == null) return Reply.fail("该手机号尚未注册");
            if (!st.useCode(mobile, "signin", req.param("authentication_code"))) return Reply.fail("验证码错误或已过期");
            return Reply.ok(a.id).cookie(st.openSession(a));
        });

        // form mobile, authentication_code → a new account (no session: the app goes on to sign in)
        s.route("POST", "/account/mobile/sms/signup", req -> {
            String mobile = req.param("mobile");
            if (!validMobile(mobile)) return Reply.fail("手机号格式不正确");
            if (st.accountByMobile(mobile) != null) return Reply.fail("该手机号已注册");
            if (!st.useCode(mobile, "signup", req.param("authentication_code"))) return Reply.fail("验证码错误或已过期");
            return Reply.ok(st.createAccount(mobile).id);
        });

        s.route("POST", "/user/name/update", req -> {
            State.Account a = req.requireAccount();
            String name = req.param("name", "").trim();
            if (name.isEmpty()) return Reply.fail("请输入姓名");
            a.name = name;
            return Reply.ok(true);
        });

        // form mobile, password, authentication_code
        s.route("POST", "/account/mobile/password_reset", req -> {
            String mobile = req.param("mobile");
            String password = req.param("password", "");
            State.Account a = st.accountByMobile(mobile);
            if (a == null) return Reply.fail("该手机号尚未注册");
            if (password.length() < 6) return Reply.fail("密码长度不能少于6位");
            if (!st.useCode(mobile, "password_reset", req.param("authentication_code"))) return Reply.fail("验证码错误或已过期");
            a.password = password;
            return Reply.ok(true);
        });

        // form mobile (the new one), password (the account's), authentication_code (sent to the new one)
        s.route("POST", "/account/mobile/update", req -> {
            State.Account a = req.requireAccount();
            String mobile = req.param("mobile");
            if (a.password == null || !a.password.equals(req.param("password"))) return Reply.fail("密码错误");
            if (!validMobile(mobile)) return Reply.fail("手机号格式不正确");
            if (st.accountByMobile(mobile) != null) return Reply.fail("该手机号已被使用");
            if (!st.useCode(mobile, "mobile_update", req.param("authentication_code"))) return Reply.fail("验证码错误或已过期");
            a.mobile = mobile;
            return Reply.ok(true);
        });

        // Third-party sign-in has no provider behind this stand-in.
        StubServer.Handler noOauth = req -> Reply.fail("第三方登录暂不可用");
        s.route("POST", "/account/oauth/{type}", noOauth);

        // The SMS code for binding a phone is ours to send; the bind itself would need the provider
        // to vouch for the openID, so a right code still ends as not available.
        s.route("POST", "/account/oauth/mobile/bind/authentication_code/send", req -> {
            String mobile = req.param("mobile");
            if (!validMobile(mobile)) return Reply.fail("手机号格式不正确");
            return sendCode(st, mobile, "oauth_bind");
        });

        // form openID, mobile, authenticationCode [, redirectURI]
        s.route("POST", "/account/oauth/{type}/mobile/bind", req -> {
            String mobile = req.param("mobile");
            State.Code c = mobile == null ? null : st.codes.get(mobile);
            String code = req.param("authenticationCode");
            if (c == null || code == null || !c.purpose.equals("oauth_bind") || !c.code.equals(code.trim())
                    || c.expiresAt < System.currentTimeMillis()) {
                return Reply.fail("验证码错误或已过期");
            }
            return Reply.fail("第三方登录暂不可用");
        });
    }

    /** Keeps a new code for the phone; answers with the seconds it stays valid. */
    private static Reply sendCode(State st, String mobile, String purpose) {
        st.issueCode(mobile, purpose);
        State.Code c = st.codes.get(mobile);
        return Reply.ok((c.expiresAt - System.currentTimeMillis() + 999) / 1000);
    }

    static boolean validMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
