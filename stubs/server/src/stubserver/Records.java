/*
 * Part of the stub API server (a stand-in for the app's backend, for tests and tries): helpers for
 * endpoints that answer records of the data set: select by request parameters, sort, page.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public final class Records {

    private Records() {
    }

    /**
     * The records whose fields equal the given values, in data set order. Arguments are pairs
     * field, value; a null value does not filter. Values compare as strings, so "1" matches 1.
     */
    public static List<JSONObject> select(JSONArray records, String... fieldValuePairs) {
        List<JSONObject> selected = new ArrayList<>();
        for (int i = 0; records != null && i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            boolean matches = true;
            for (int p = 0; p + 1 < fieldValuePairs.length && matches; p += 2) {
                String wanted = fieldValuePairs[p + 1];
                matches = wanted == null || wanted.equals(Objects.toString(record.get(fieldValuePairs[p]), null));
            }
            if (matches) {
                selected.add(record);
            }
        }
        return selected;
    }

    /** Sorts in place by a numeric field (missing counts as 0); stable, so ties keep data set order. */
    public static List<JSONObject> sort(List<JSONObject> records, String field, boolean descending) {
        Comparator<JSONObject> byField = Comparator.comparing(r -> {
            BigDecimal value = r.getBigDecimal(field);
            return value == null ? BigDecimal.ZERO : value;
        });
        records.sort(descending ? byField.reversed() : byField);
        return records;
    }

    /** Page number page (1-based) of size records; empty past the end. */
    public static List<JSONObject> page(List<JSONObject> records, int page, int size) {
        if (page < 1 || size < 1) {
            return new ArrayList<>();
        }
        long from = (long) (page - 1) * size;
        if (from >= records.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(records.subList((int) from, (int) Math.min(records.size(), from + size)));
    }
}
