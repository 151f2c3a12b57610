/*
 * Part of the stub API server (a stand-in for the app's backend, for tests and tries): the users of
 * the data set, their passwords and tokens, and the endpoints oauth/token, user/info, user/password.
 *
 * Data set fields read here:
 *   "users": [ {"password": "...", "info": {"id", "username", "loginCode", "marketId", "admin", "status", ...}} ]
 *   "tokenLifetimeSeconds": lifetime of an access token (absent or null: never expires)
 * A user logs in with info.username or info.loginCode. State (tokens, changed passwords) lives in
 * memory only; the data set file is never written.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds the data set's users and the tokens issued to them, all in memory; the token maps are only
 * touched while holding this object's lock.
 */
public final class Accounts {

    /**
     * A data set user; password is volatile because changePassword writes it without the Accounts
     * lock while token reads it on other request threads.
     */
    public static final class User {
        final JSONObject info;
        volatile String password;

        User(JSONObject info, String password) {
            this.info = info;
            this.password = password;
        }

        /** The user info record of the data set (UserInfoBean.UserInfo fields). */
        public JSONObject info() {
            return info;
        }

        public String marketId() {
            return info.getString("marketId");
        }
    }

    /**
     * What an access token stands for: its user, the refresh token issued with it (so a refresh
     * can drop it) and its expiry in epoch millis, Long.MAX_VALUE when tokens never expire.
     */
    private static final class Session {
        final User user;
        final String refreshToken;
        final long expiresAt;

        Session(User user, String refreshToken, long expiresAt) {
            this.user = user;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    private final List<User> users = new ArrayList<>();
    /**
     * Null when the data set gives no lifetime; 3600 seconds becomes 3600000.
     */
    private final Long lifetimeMillis;
    /**
     * Access token to session, and refresh token to user; both are read and written only inside
     * synchronized code.
     */
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();

    Accounts(JSONObject data) {
        JSONArray list = data.getJSONArray("users");
        // Without a "users" array the list stays empty and every password login fails with 400.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                JSONObject entry = list.getJSONObject(i);
                users.add(new User(entry.getJSONObject("info"), entry.getString("password")));
            }
        }
        Long seconds = data.getLong("tokenLifetimeSeconds");
        lifetimeMillis = seconds == null ? null : seconds * 1000;
    }

    static void routes(StubServer server) {
        Accounts accounts = server.accounts();
        server.route("POST", "oauth/token", false, accounts::token);
        server.route("GET", "user/info", true, call -> Reply.ok(call.user().info()));
        server.route("POST", "user/password", true, accounts::changePassword);
    }

    // ---- endpoints

    private Reply token(Call call) {
        String grant = call.param("grant_type");
        if ("password".equals(grant)) {
            User user = find(call.param("username"));
            // A user whose entry has no password can never log in, and an unknown name gets the
            // same 400 as a wrong password.
            if (user == null || user.password == null || !user.password.equals(call.param("password"))) {
                return Reply.fail(400, "用户名或密码错误");
            }
            return Reply.ok(issue(user));
        }
        if ("refresh_token".equals(grant)) {
            String refresh = call.param("refresh_token");
            // The lock makes remove hand the user out once, so a refresh token works a single time
            // even if two requests send it together.
            synchronized (this) {
                User user = refresh == null ? null : refreshTokens.remove(refresh);
                if (user == null) {
                    return Reply.fail(401, "refresh_token无效");
                }
                // The access tokens issued with this refresh token stop working, since the new
                // pair replaces them.
                accessTokens.values().removeIf(s -> s.refreshToken.equals(refresh));
                return Reply.ok(issue(user));
            }
        }
        return Reply.fail(400, "不支持的grant_type: " + grant);
    }

    private Reply changePassword(Call call) {
        User user = call.user();
        String oldPassword = call.param("oldPassword");
        String newPassword = call.param("newPassword");
        String confirm = call.param("currPassword");
        // The old password must match; currPassword is checked only when sent. Tokens already
        // issued stay valid after the change.
        if (oldPassword == null || !oldPassword.equals(user.password)) {
            return Reply.fail(400, "原密码错误");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return Reply.fail(400, "新密码不能为空");
        }
        if (confirm != null && !confirm.equals(newPassword)) {
            return Reply.fail(400, "两次新密码不一致");
        }
        user.password = newPassword;
        return Reply.ok(null);
    }

    // ---- users and tokens

    private User find(String name) {
        if (name == null) {
            return null;
        }
        for (User user : users) {
            // Matching is case-sensitive on username or loginCode, and the first matching user in
            // data set order wins.
            if (name.equals(user.info.getString("username")) || name.equals(user.info.getString("loginCode"))) {
                return user;
            }
        }
        return null;
    }

    private synchronized JSONObject issue(User user) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        // Long.MAX_VALUE keeps the sum from overflowing and makes the expiry test in
        // userForAuthorization never pass.
        long expiresAt = lifetimeMillis == null ? Long.MAX_VALUE : System.currentTimeMillis() + lifetimeMillis;
        accessTokens.put(access, new Session(user, refresh, expiresAt));
        refreshTokens.put(refresh, user);
        // An ordered JSONObject keeps the fields in the order they are put.
        JSONObject tokens = new JSONObject(true);
        tokens.put("access_token", access);
        tokens.put("refresh_token", refresh);
        tokens.put("token_type", "bearer");
        if (lifetimeMillis != null) {
            // Reports seconds again, e.g. 3600000 / 1000 = 3600; left out when tokens never
            // expire.
            tokens.put("expires_in", lifetimeMillis / 1000);
        }
        return tokens;
    }

    /** The user for an "Authorization: Bearer TOKEN" header, or null when unknown or expired. */
    synchronized User userForAuthorization(String header) {
        // The scheme is matched case-insensitively over its 7 characters, so "bearer abc " yields
        // the token "abc" after trim.
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String token = header.substring(7).trim();
        Session session = accessTokens.get(token);
        if (session == null) {
            return null;
        }
        // An expired token is removed only when it is looked up; its refresh token still works.
        if (System.currentTimeMillis() >= session.expiresAt) {
            accessTokens.remove(token);
            return null;
        }
        return session.user;
    }

    /**
     * Drops every access token but keeps the refresh tokens, so a client gets nulls until it
     * refreshes.
     */
    synchronized void expireAccessTokens() {
        accessTokens.clear();
    }
}
