/*
 * Part of the stub API server (a stand-in for the app's backend, for tests and tries): the
 * endpoints of the market operation screens, answered from the data set's "market" records.
 *
 * The data set is recent: the app asks for last month and yesterday by default, so records are
 * placed by "at", the month ("m-1" last month, "m-13" the same month a year before) or the day
 * ("d-1" yesterday) counted back from the server's clock; a request's date (yyyyMM or yyyyMMdd)
 * is turned into that form. Data set fields read here (all under "market"):
 *   "series": [ {marketId, group, title, unit, months: [values of the 13 months up to last month],
 *               days: [values of the days up to yesterday]} ]
 *   "totals": {group: title}: groups whose series add up; their trends start with that sum
 *   "rankings": [ {kind, marketId?, at, type, name, value, zb, tb} ]: rankings of the markets
 *   "merchants": [ {marketId, at, name, amount (万元), weight (吨)} ]
 *   "arrivals": [ {marketId, at, variety, category, weight, trips} ]: ranked by variety or category
 *   "payTypes", "vehicleTypes": [ {marketId, at, name|vehicleTypeName, amount|count} ]
 *   "gears": [ {marketId, at, rentAlready, noRent, notRent, businessArea, buildingArea, totalArea, plotRatio} ]
 *   "contracts": [ {marketId, at, expireCount, newSignCount, nextMonthExpireCount, arrearageAmount} ]
 *   "leases": [ {marketId, at, title, name, value} ]
 *   "peaks": [ {marketId, period, title, fromHour, today: [per hour], lastMonth: [per hour]} ]
 * A trend holds the value at the date, its ring rate (hb, against the month or day before) and
 * year-on-year rate (tb), and its points: the twelve months up to the date, or the month's days up
 * to it. Rankings are sorted by value, largest first; paged endpoints take page (1-based) and size.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Market {

    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private Market() {
    }

    static void routes(StubServer server) {
        server.route("GET", "market/settlement/trend", true, Market::settlementTrend);
        server.route("GET", "market/settlement/ranking", true, call ->
                ranking(call, "settlement", null, call.param("date"), call.param("page")));
        server.route("GET", "market/charge/ranking", true, call ->
                ranking(call, "charge", call.param("marketId"), call.param("date"), null));
        // the charge trends of the gear charge screen, the vehicle tab's and the arrival tab's trends
        server.route("GET", "market/trend", true, call -> Reply.ok(trends(call, call.param("date"), "charge")));
        server.route("GET", "market/vehicle/trend", true, call -> Reply.ok(trends(call, call.param("date"), "vehicle")));
        server.route("GET", "market/arrival/trend", true, call -> Reply.ok(trends(call, call.param("date"), "arrival")));
        server.route("GET", "market/trade/trend", true, call -> Reply.ok(trends(call, call.param("date"), "trade")));
        server.route("GET", "market/parking", true, Market::parking);
        server.route("GET", "market/gear/trend", true, Market::gearTrend);
        server.route("GET", "market/gear/ranking", true, call ->
                ranking(call, "gear", null, call.param("date"), call.param("type")));
        server.route("GET", "market/gear/contract", true, Market::gearContract);
        server.route("GET", "market/vehicle/analysis", true, Market::vehicleAnalysis);
        server.route("GET", "market/vehicle/peak", true, Market::peakMonitor);
        server.route("GET", "market/ranking", true, call ->
                ranking(call, "market", call.param("marketId"), call.param("date"), call.param("type")));
        server.route("GET", "market/vehicle/ranking", true, call ->
                ranking(call, "vehicle", call.param("marketId"), call.param("date"), call.param("type")));
        server.route("GET", "market/arrival/ranking", true, call ->
                ranking(call, "arrivalMarket", null, call.param("date"), null));
        // the top rows of the meat tab's merchant ranking and of the arrival tab's goods ranking
        server.route("GET", "market/ranking/page", true, call -> merchantRanking(call, call.intParam("type", 1)));
        server.route("GET", "market/arrival/goods/ranking", true, Market::arrivalGoodsRanking);
        server.route("GET", "market/merchant/ranking", true, call -> merchantRanking(call, call.intParam("sort", 1)));
        server.route("GET", "market/arrival/ranking/page", true, Market::arrivalRanking);
    }

    private static JSONObject market(Call call) {
        JSONObject market = call.data().getJSONObject("market");
        return market == null ? new JSONObject() : market;
    }

    private static List<JSONObject> records(Call call, String name, String... fieldValuePairs) {
        return Records.select(market(call).getJSONArray(name), fieldValuePairs);
    }

    // ---- trends

    /** The trends of the market's series in the given groups at the date (empty when none has a value there). */
    private static List<JSONObject> trends(Call call, String date, String... groups) {
        List<JSONObject> trends = new ArrayList<>();
        if (date == null || (date.length() != 6 && date.length() != 8)) {
            return trends;
        }
        JSONObject totals = market(call).getJSONObject("totals");
        for (String group : groups) {
            List<JSONObject> series = records(call, "series", "marketId", call.param("marketId"), "group", group);
            List<JSONObject> groupTrends = new ArrayList<>();
            TreeMap<String, Double> sum = new TreeMap<>();
            for (JSONObject one : series) {
                TreeMap<String, Double> values = values(call, one, date.length() == 6);
                values.forEach((d, v) -> sum.merge(d, v, Double::sum));
                JSONObject trend = trend(one.getString("title"), one.getString("unit"), values, date);
                if (trend != null) {
                    groupTrends.add(trend);
                }
            }
            if (totals != null && totals.containsKey(group) && !groupTrends.isEmpty()) {
                groupTrends.add(0, trend(totals.getString(group), series.get(0).getString("unit"), sum, date));
            }
            trends.addAll(groupTrends);
        }
        return trends;
    }

    /** A series' values by month (yyyyMM) or by day (yyyyMMdd), the last ones last month and yesterday. */
    private static TreeMap<String, Double> values(Call call, JSONObject series, boolean monthly) {
        TreeMap<String, Double> values = new TreeMap<>();
        JSONArray list = series.getJSONArray(monthly ? "months" : "days");
        for (int i = 0; list != null && i < list.size(); i++) {
            int back = list.size() - i;
            String date = monthly ? YearMonth.now().minusMonths(back).format(MONTH) : LocalDate.now().minusDays(back).format(DAY);
            values.put(date, list.getDouble(i));
        }
        return values;
    }

    private static JSONObject trend(String title, String unit, TreeMap<String, Double> values, String date) {
        Double value = values.get(date);
        if (value == null) {
            return null;
        }
        boolean monthly = date.length() == 6;
        JSONArray points = new JSONArray();
        for (int back = monthly ? 11 : LocalDate.parse(date, DAY).getDayOfMonth() - 1; back >= 0; back--) {
            String pointDate = shift(date, -back, false);
            Double point = values.get(pointDate);
            if (point != null) {
                JSONObject p = new JSONObject(true);
                p.put("date", pointDate);
                p.put("value", round(point));
                p.put("hb", rate(point, values.get(shift(pointDate, -1, false))));
                points.add(p);
            }
        }
        JSONObject trend = new JSONObject(true);
        trend.put("title", title);
        trend.put("unit", unit);
        trend.put("value", round(value));
        trend.put("hb", rate(value, values.get(shift(date, -1, false))));
        trend.put("tb", rate(value, values.get(shift(date, -1, true))));
        trend.put("list", points);
        return trend;
    }

    /** The date moved by steps months (yyyyMM) or days (yyyyMMdd), or by steps years. */
    private static String shift(String date, int steps, boolean years) {
        if (date.length() == 6) {
            YearMonth month = YearMonth.parse(date, MONTH);
            return (years ? month.plusYears(steps) : month.plusMonths(steps)).format(MONTH);
        }
        LocalDate day = LocalDate.parse(date, DAY);
        return (years ? day.plusYears(steps) : day.plusDays(steps)).format(DAY);
    }

    /** Growth in percent against the earlier value; 0 when there is none. */
    private static double rate(double value, Double before) {
        return before == null || before == 0 ? 0 : round((value / before - 1) * 100);
    }

    /** The date (yyyyMM or yyyyMMdd) as the data set places records: "m-1" last month, "d-1" yesterday. */
    private static String at(String date) {
        if (date == null || (date.length() != 6 && date.length() != 8)) {
            return "none";
        }
        return date.length() == 6 ? "m" + ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.parse(date, MONTH))
                : "d" + ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date, DAY));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    // ---- screens

    /** Settlement trends of the market, and the charged items (each settlement series at the date). */
    private static Reply settlementTrend(Call call) {
        List<JSONObject> trends = trends(call, call.param("date"), "settlement");
        if (trends.isEmpty()) {
            return Reply.ok(null);
        }
        double total = trends.get(0).getDoubleValue("value");
        JSONArray fees = new JSONArray();
        for (JSONObject trend : trends.subList(1, trends.size())) {
            fees.add(row(trend.getString("title"), trend.getDoubleValue("value"), share(trend.getDoubleValue("value"), total),
                    trend.getDoubleValue("tb")));
        }
        JSONObject data = new JSONObject(true);
        data.put("trendList", trends);
        data.put("feeList", fees);
        return Reply.ok(data);
    }

    /** Parking charge trends (by vehicle size) and the share of each way of paying. */
    private static Reply parking(Call call) {
        List<JSONObject> trends = trends(call, call.param("date"), "parking");
        List<JSONObject> pays = records(call, "payTypes", "marketId", call.param("marketId"), "at", at(call.param("date")));
        if (trends.isEmpty() && pays.isEmpty()) {
            return Reply.ok(null);
        }
        double total = pays.stream().mapToDouble(p -> p.getDoubleValue("amount")).sum();
        JSONArray payTypes = new JSONArray();
        for (JSONObject pay : pays) {
            JSONObject info = new JSONObject(true);
            info.put("name", pay.getString("name"));
            info.put("ratio", share(pay.getDoubleValue("amount"), total));
            payTypes.add(info);
        }
        JSONObject data = new JSONObject(true);
        data.put("trendList", trends);
        data.put("payTypeInfo", payTypes);
        return Reply.ok(data);
    }

    /** Rent efficiency trends, the gear counts by state and the land usage of the market in the month. */
    private static Reply gearTrend(Call call) {
        List<JSONObject> trends = trends(call, call.param("date"), "gear");
        if (trends.isEmpty()) {
            return Reply.ok(null);
        }
        JSONObject data = new JSONObject(true);
        data.put("trendList", trends);
        for (JSONObject gear : records(call, "gears", "marketId", call.param("marketId"), "at", at(call.param("date")))) {
            JSONObject rent = new JSONObject(true);
            rent.put("rentAlready", gear.getIntValue("rentAlready"));
            rent.put("noRent", gear.getIntValue("noRent"));
            rent.put("notRent", gear.getIntValue("notRent"));
            rent.put("totalCount", gear.getIntValue("rentAlready") + gear.getIntValue("noRent") + gear.getIntValue("notRent"));
            data.put("rentInfo", rent);
            JSONObject land = new JSONObject(true);
            for (String field : new String[]{"businessArea", "buildingArea", "totalArea", "plotRatio"}) {
                land.put(field, gear.getDoubleValue(field));
            }
            data.put("landUse", land);
        }
        return Reply.ok(data);
    }

    /** The lease contracts of the market in the month, and the gears per business type and per contract end. */
    private static Reply gearContract(Call call) {
        List<JSONObject> contracts = records(call, "contracts", "marketId", call.param("marketId"), "at", at(call.param("date")));
        List<JSONObject> leases = records(call, "leases", "marketId", call.param("marketId"), "at", at(call.param("date")));
        if (contracts.isEmpty() || leases.isEmpty()) {
            return Reply.ok(null);
        }
        Map<String, List<JSONObject>> byTitle = new LinkedHashMap<>();
        leases.forEach(lease -> byTitle.computeIfAbsent(lease.getString("title"), t -> new ArrayList<>()).add(lease));
        JSONArray business = new JSONArray();
        byTitle.forEach((title, list) -> {
            double total = list.stream().mapToDouble(l -> l.getDoubleValue("value")).sum();
            JSONArray rows = new JSONArray();
            list.forEach(l -> rows.add(row(l.getString("name"), l.getDoubleValue("value"),
                    share(l.getDoubleValue("value"), total), 0)));
            JSONObject rate = new JSONObject(true);
            rate.put("title", title);
            rate.put("list", rows);
            business.add(rate);
        });
        JSONObject contract = new JSONObject(true);
        contract.putAll(contracts.get(0));
        contract.remove("marketId");
        contract.remove("at");
        JSONObject data = new JSONObject(true);
        data.put("contractInfoMap", contract);
        data.put("businessInfo", business);
        return Reply.ok(data);
    }

    private static Reply vehicleAnalysis(Call call) {
        JSONArray types = new JSONArray();
        for (JSONObject type : records(call, "vehicleTypes", "marketId", call.param("marketId"), "at", at(call.param("date")))) {
            JSONObject one = new JSONObject(true);
            one.put("vehicleTypeName", type.getString("vehicleTypeName"));
            one.put("count", type.getIntValue("count"));
            types.add(one);
        }
        return Reply.ok(types);
    }

    /**
     * Today's vehicles per hour against last month's, per kind of vehicle (period 1: entering,
     * 2: leaving), with the peak hour of today, its count and its growth against last month (a
     * fraction: 0.125 is 12.5%).
     */
    private static Reply peakMonitor(Call call) {
        List<JSONObject> peaks = records(call, "peaks", "marketId", call.param("marketId"),
                "period", String.valueOf(call.intParam("period", 1)));
        if (peaks.isEmpty()) {
            return Reply.ok(null);
        }
        JSONArray today = new JSONArray();
        JSONArray lastMonth = new JSONArray();
        JSONArray current = new JSONArray();
        for (JSONObject peak : peaks) {
            JSONArray now = peak.getJSONArray("today");
            JSONArray before = peak.getJSONArray("lastMonth");
            int from = peak.getIntValue("fromHour");
            today.add(hourly(peak.getString("title"), now, from));
            lastMonth.add(hourly(peak.getString("title"), before, from));
            int top = 0;
            for (int i = 1; i < now.size(); i++) {
                top = now.getIntValue(i) > now.getIntValue(top) ? i : top;
            }
            JSONObject info = new JSONObject(true);
            info.put("title", peak.getString("title"));
            info.put("value", now.getIntValue(top));
            info.put("growth", Math.round(rate(now.getIntValue(top), top < before.size() ? before.getDouble(top) : null) * 100) / 10000.0);
            info.put("currentPeriod", (from + top) + ":00-" + (from + top + 1) + ":00");
            current.add(info);
        }
        JSONObject data = new JSONObject(true);
        data.put("todayVehicleData", today);
        data.put("monthVehicleData", lastMonth);
        data.put("currentPeriodData", current);
        return Reply.ok(data);
    }

    private static JSONObject hourly(String title, JSONArray counts, int fromHour) {
        JSONArray points = new JSONArray();
        double total = 0;
        for (int i = 0; i < counts.size(); i++) {
            JSONObject point = new JSONObject(true);
            point.put("date", String.valueOf(fromHour + i));
            point.put("value", counts.getIntValue(i));
            points.add(point);
            total += counts.getIntValue(i);
        }
        JSONObject trend = new JSONObject(true);
        trend.put("title", title);
        trend.put("unit", "辆");
        trend.put("value", total);
        trend.put("list", points);
        return trend;
    }

    // ---- rankings

    /** A ranking of the data set's "rankings" (kind, and market, date and type where given), largest first. */
    private static Reply ranking(Call call, String kind, String marketId, String date, String type) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : Records.sort(records(call, "rankings", "kind", kind, "marketId", marketId, "at", at(date),
                "type", type), "value", true)) {
            rows.add(row(r.getString("name"), r.getDoubleValue("value"), r.getDoubleValue("zb"), r.getDoubleValue("tb")));
        }
        return Reply.ok(rows);
    }

    /**
     * The market's merchants in the month or day, by sort 1 trade amount, 2 trade weight, 3 average
     * price (元/公斤); share of the total (of the highest price for 3); growth against a year before.
     */
    private static Reply merchantRanking(Call call, int sort) {
        String marketId = call.param("marketId");
        String date = call.param("date");
        List<JSONObject> rows = new ArrayList<>();
        if (date != null && date.length() >= 6) {
            Map<String, Double> lastYear = new LinkedHashMap<>();
            records(call, "merchants", "marketId", marketId, "at", at(shift(date, -1, true)))
                    .forEach(m -> lastYear.put(m.getString("name"), merchantValue(m, sort)));
            for (JSONObject m : records(call, "merchants", "marketId", marketId, "at", at(date))) {
                double value = merchantValue(m, sort);
                rows.add(row(m.getString("name"), value, 0, rate(value, lastYear.get(m.getString("name")))));
            }
        }
        return Reply.ok(Records.page(shares(Records.sort(rows, "value", true), sort == 3),
                call.intParam("page", 1), call.intParam("size", 10)));
    }

    private static double merchantValue(JSONObject merchant, int sort) {
        double amount = merchant.getDoubleValue("amount");
        double weight = merchant.getDoubleValue("weight");
        return sort == 2 ? weight : sort == 3 ? round(weight == 0 ? 0 : amount * 10 / weight) : amount;
    }

    /** The market's arrivals in the month or day by variety, sort 1 by weight, 2 by trips. */
    private static Reply arrivalRanking(Call call) {
        int sort = call.intParam("sort", 1);
        List<JSONObject> rows = new ArrayList<>();
        String date = call.param("date");
        if (date != null && date.length() >= 6) {
            Map<String, Double> lastYear = new LinkedHashMap<>();
            String field = sort == 2 ? "trips" : "weight";
            records(call, "arrivals", "marketId", call.param("marketId"), "at", at(shift(date, -1, true)))
                    .forEach(a -> lastYear.put(a.getString("variety"), a.getDouble(field)));
            for (JSONObject a : records(call, "arrivals", "marketId", call.param("marketId"), "at", at(date))) {
                rows.add(row(a.getString("variety"), a.getDoubleValue(field), 0,
                        rate(a.getDoubleValue(field), lastYear.get(a.getString("variety")))));
            }
        }
        return Reply.ok(Records.page(shares(Records.sort(rows, "value", true), false),
                call.intParam("page", 1), call.intParam("size", 10)));
    }

    /** The market's arrivals in the month or day by weight, grouped by type 1 variety or 2 category. */
    private static Reply arrivalGoodsRanking(Call call) {
        String field = call.intParam("type", 1) == 2 ? "category" : "variety";
        String date = call.param("date");
        Map<String, Double> weights = new LinkedHashMap<>();
        Map<String, Double> lastYear = new LinkedHashMap<>();
        if (date != null && date.length() >= 6) {
            records(call, "arrivals", "marketId", call.param("marketId"), "at", at(shift(date, -1, true)))
                    .forEach(a -> lastYear.merge(a.getString(field), a.getDoubleValue("weight"), Double::sum));
            records(call, "arrivals", "marketId", call.param("marketId"), "at", at(date))
                    .forEach(a -> weights.merge(a.getString(field), a.getDoubleValue("weight"), Double::sum));
        }
        List<JSONObject> rows = new ArrayList<>();
        weights.forEach((name, weight) -> rows.add(row(name, weight, 0, rate(weight, lastYear.get(name)))));
        return Reply.ok(Records.page(shares(Records.sort(rows, "value", true), false),
                call.intParam("page", 1), call.intParam("size", 10)));
    }

    /** Sets each row's zb: its share of the rows' total, or of the highest value. */
    private static List<JSONObject> shares(List<JSONObject> rows, boolean ofHighest) {
        double base = 0;
        for (JSONObject row : rows) {
            base = ofHighest ? Math.max(base, row.getDoubleValue("value")) : base + row.getDoubleValue("value");
        }
        for (JSONObject row : rows) {
            row.put("zb", share(row.getDoubleValue("value"), base));
        }
        return rows;
    }

    private static double share(double value, double total) {
        return total == 0 ? 0 : round(value * 100 / total);
    }

    private static JSONObject row(String name, double value, double zb, double tb) {
        JSONObject row = new JSONObject(true);
        row.put("name", name);
        row.put("value", round(value));
        row.put("zb", zb);
        row.put("tb", tb);
        return row;
    }
}
