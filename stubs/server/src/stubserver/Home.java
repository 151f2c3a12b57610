/*
 * Part of the stub API server (a stand-in for the app's backend, for tests and tries): the
 * endpoints of the main and home screens, data tables and the DuPont analysis, answered from the data set's "home" records.
 *
 * Data set fields read here, under "home":
 *   "menus": [ {"menuName", "menuHref", "permission"} ]   hrefs relative to this server ("h5/...")
 *   "grants": {"<username>": ["MARKET", ...]}              the permissions each user holds
 *   "pages": {"<name>": "<html>"}                          web pages served at h5/<name>, no token
 *   "departments": [ {"id", "pid", "name", "ysid"} ]       pid "0" for the top level
 *   "markets": [ {"marketId", "parentId", "smallName", "isDefault"} ]
 *   "homeData": [ {"marketId", <HomeDataBean.HomeData fields>} ]
 *   "tables": [ {"table", "labelid" (label tables only), "title", "headerInfo": [{"title", "field"}]} ]
 *   "tableRows": [ {"table", "labelid", "yearmonth", "deptid", <one cell per header field>} ]
 *   "dupont": [ {"yearmonth", "deptid", <DuPontanAlysisBean.DataBean fields>} ]
 * menu/tree gives every menu, with its permission only when the user holds it; department/list
 * builds the two-level tree (subStr) from pid; market/list gives the market of the id and the
 * markets under it; home/data, financial/dupont and the table/* endpoints select by their
 * parameters and answer data null ("暂无数据") when nothing matches (a table with no rows answers its title
 * and headers with an empty dataList).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class Home {

    /** Fields that place a record; they are not part of what the app gets. */
    private static final String[] KEYS = {"table", "labelid", "yearmonth", "deptid", "marketId"};

    private Home() {
    }

    static void routes(StubServer server) {
        server.route("GET", "menu/tree", true, Home::menuTree);
        server.route("GET", "department/list", true, Home::departments);
        server.route("GET", "market/list", true, Home::markets);
        server.route("GET", "home/data", true, Home::homeData);
        server.route("GET", "financial/dupont", true, Home::dupont);
        server.route("GET", "table/label", true, call -> table(call, "label"));
        server.route("GET", "table/economic", true, call -> table(call, "economic"));
        server.route("GET", "table/financial", true, call -> table(call, "financial"));
        server.route("GET", "table/balance", true, call -> table(call, "balance"));
        server.route("GET", "table/profit", true, call -> table(call, "profit"));
        server.route("GET", "table/cashflow", true, call -> table(call, "cashflow"));
        JSONObject pages = home(server.data()).getJSONObject("pages");
        for (String name : pages == null ? List.<String>of() : pages.keySet()) {
            byte[] html = pages.getString(name).getBytes(StandardCharsets.UTF_8);
            server.route("GET", "h5/" + name, false, call -> Reply.bytes("text/html;charset=UTF-8", html));
        }
    }

    private static JSONObject home(JSONObject data) {
        JSONObject home = data.getJSONObject("home");
        return home == null ? new JSONObject() : home;
    }

    private static JSONArray records(Call call, String name) {
        return home(call.data()).getJSONArray(name);
    }

    /** A copy of the record without its placing fields. */
    private static JSONObject strip(JSONObject record) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(record);
        for (String key : KEYS) {
            copy.remove(key);
        }
        return copy;
    }

    private static Reply menuTree(Call call) {
        JSONObject grants = home(call.data()).getJSONObject("grants");
        JSONArray held = grants == null ? null : grants.getJSONArray(call.user().info().getString("username"));
        JSONArray menus = new JSONArray();
        for (JSONObject menu : Records.select(records(call, "menus"))) {
            JSONObject entry = strip(menu);
            String href = menu.getString("menuHref");
            if (href != null && !href.isEmpty() && !href.contains("://")) {
                entry.put("menuHref", call.server().url() + href);
            }
            if (held == null || !held.contains(menu.getString("permission"))) {
                entry.remove("permission");
            }
            menus.add(entry);
        }
        return Reply.ok(menus);
    }

    private static Reply departments(Call call) {
        JSONArray tree = new JSONArray();
        for (JSONObject top : Records.select(records(call, "departments"), "pid", "0")) {
            JSONObject group = strip(top);
            JSONArray children = new JSONArray();
            for (JSONObject child : Records.select(records(call, "departments"), "pid", top.getString("id"))) {
                children.add(strip(child));
            }
            group.put("subStr", children);
            tree.add(group);
        }
        return Reply.ok(tree);
    }

    private static Reply markets(Call call) {
        String id = call.param("marketId");
        if (id == null || id.isEmpty()) {
            return Reply.fail(400, "缺少参数marketId");
        }
        JSONArray markets = new JSONArray();
        markets.addAll(Records.select(records(call, "markets"), "marketId", id));
        markets.addAll(Records.select(records(call, "markets"), "parentId", id));
        return Reply.ok(markets);
    }

    private static JSONObject first(List<JSONObject> selected) {
        return selected.isEmpty() ? null : strip(selected.get(0));
    }

    /** The record, or data null with the backend's word for it. */
    private static Reply okOrNone(JSONObject record) {
        return record == null ? Reply.envelope(200, "暂无数据", null) : Reply.ok(record);
    }

    private static Reply homeData(Call call) {
        return okOrNone(first(Records.select(records(call, "homeData"), "marketId", call.param("marketId"))));
    }

    private static Reply dupont(Call call) {
        return okOrNone(first(Records.select(records(call, "dupont"),
                "yearmonth", call.param("yearmonth"), "deptid", call.param("deptid"))));
    }

    private static Reply table(Call call, String table) {
        Map<String, String> p = call.params();
        String label = "label".equals(table) ? p.getOrDefault("labelid", "") : null;
        JSONObject reply = first(Records.select(records(call, "tables"), "table", table, "labelid", label));
        if (reply == null || p.get("yearmonth") == null) {
            return okOrNone(null);
        }
        JSONArray rows = new JSONArray();
        for (JSONObject row : Records.select(records(call, "tableRows"), "table", table, "labelid", label,
                "yearmonth", p.get("yearmonth"), "deptid", p.get("deptid"))) {
            rows.add(strip(row));
        }
        reply.put("dataList", rows);
        return Reply.ok(reply);
    }
}
