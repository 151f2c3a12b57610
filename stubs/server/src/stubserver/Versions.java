/*
 * Part of the stub API server (a stand-in for the app's backend, for tests and tries): the update
 * check app/version?os=N and the download it points to, app/download?os=N&versionCode=M. Neither
 * needs a token (the app's APK downloader sends none).
 *
 * Data set fields read here:
 *   "versions": [ {"id", "os", "versionCode", "versionName", "describe", "isForce", "updateDate",
 *                  "updateBy", "apkBase64"} ]
 * app/version answers the entry of that os with the highest versionCode (UpdateBean.UpdateData
 * fields, apkBase64 left out, download set to this server's URL), or data null when there is none.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Base64;

final class Versions {

    private Versions() {
    }

    static void routes(StubServer server) {
        server.route("GET", "app/version", false, Versions::latest);
        server.route("GET", "app/download", false, Versions::download);
    }

    private static Reply latest(Call call) {
        int os = call.intParam("os", -1);
        if (os < 0) {
            return Reply.fail(400, "缺少参数os");
        }
        JSONObject version = find(call, os, null);
        if (version == null) {
            return Reply.envelope(200, "暂无版本", null);
        }
        JSONObject reply = new JSONObject(true);
        reply.putAll(version);
        reply.remove("apkBase64");
        reply.put("download", call.server().url() + "app/download?os=" + os
                + "&versionCode=" + version.getIntValue("versionCode"));
        return Reply.ok(reply);
    }

    private static Reply download(Call call) {
        String code = call.param("versionCode");
        JSONObject version = find(call, call.intParam("os", 1), code == null ? null : call.intParam("versionCode", -1));
        if (version == null || version.getString("apkBase64") == null) {
            return Reply.httpError(404, "no such APK");
        }
        byte[] apk = Base64.getMimeDecoder().decode(version.getString("apkBase64"));
        return Reply.bytes("application/vnd.android.package-archive", apk);
    }

    /** The entry for os with the given versionCode, or (versionCode null) the highest one. */
    private static JSONObject find(Call call, int os, Integer versionCode) {
        JSONArray versions = call.data().getJSONArray("versions");
        JSONObject best = null;
        for (int i = 0; versions != null && i < versions.size(); i++) {
            JSONObject v = versions.getJSONObject(i);
            if (v.getIntValue("os") != os) {
                continue;
            }
            int code = v.getIntValue("versionCode");
            if (versionCode != null ? code == versionCode : best == null || code > best.getIntValue("versionCode")) {
                best = v;
            }
        }
        return best;
    }
}
