/*
 * Part of the stub API server (a stand-in for the app's backend, for tests and tries): the
 * endpoints of the financial pages, answered from the data set's "financial" records.
 *
 * Data set fields read here, under "financial":
 *   "groupMerge":    [ {"yearmonth", "totalData": [...], "profitData": [...]} ]      the whole group, no department
 *   "analysisHead":  [ {"yearmonth", "deptid", "pid", "analyzeData": [...]} ]
 *   "analysisBody":  [ {"yearmonth", "deptid", "pid", "code", "tabsData": [...]} ]   one per analysis code
 *   "warning":       [ {"yearmonth", "deptid", "pid", "ratios": [...], "tables": [{"title", "field"}],
 *                       <table field>: {"SELECT": [{"title", "field"}], <row field>: [...]}} ]
 * Each endpoint answers the record its parameters select, without the placing fields, or data null
 * when none matches.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class Financial {

    /** Fields that place a record; they are not part of what the app gets. */
    private static final String[] KEYS = {"yearmonth", "deptid", "pid", "code"};

    private Financial() {
    }

    static void routes(StubServer server) {
        server.route("GET", "financial/group-merge", true, call -> one(call, "groupMerge", "yearmonth"));
        server.route("GET", "financial/analysis/head", true, call -> one(call, "analysisHead", "yearmonth", "deptid", "pid"));
        server.route("GET", "financial/analysis/body", true,
                call -> one(call, "analysisBody", "yearmonth", "deptid", "pid", "code"));
        server.route("GET", "financial/warning", true, call -> one(call, "warning", "yearmonth", "deptid", "pid"));
    }

    /** The first record of the list whose placing fields equal the request's parameters of the same names. */
    private static Reply one(Call call, String list, String... params) {
        String[] pairs = new String[params.length * 2];
        for (int i = 0; i < params.length; i++) {
            String value = call.param(params[i]);
            if (value == null || value.isEmpty()) {
                return Reply.fail(400, "缺少参数" + params[i]);
            }
            pairs[2 * i] = params[i];
            pairs[2 * i + 1] = value;
        }
        JSONObject financial = call.data().getJSONObject("financial");
        List<JSONObject> selected = Records.select(financial == null ? null : financial.getJSONArray(list), pairs);
        if (selected.isEmpty()) {
            return Reply.ok(null);
        }
        JSONObject reply = new JSONObject(true);
        reply.putAll(selected.get(0));
        for (String key : KEYS) {
            reply.remove(key);
        }
        return Reply.ok(reply);
    }
}
