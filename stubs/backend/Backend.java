/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1 with an in-memory store
 * seeded from stubs/backend/seed.json. Every answer has the shape the app's beans parse: {"code", "message", "data"}.
 * A GET answers from the store, applying what the app sends (ids, page and size, type, month: the route's filters); a
 * POST records what it is sent, so that the GET which reads it back shows it. The login flow is checked for real.
 * No other business rule of the real server is rebuilt. How a route answers is read from seed.json ("routes"):
 *   data        the answer's data (a template; "$name" stands for the request parameter name, "$now" for the time)
 *   collection  the items of that store collection make the answer; with "list" naming the field of data that holds
 *               them ("" or absent: data is the list itself)
 *   filter      {param: field}: keep the items whose field equals the parameter, when the app sends it
 *   contains    {param: field}: keep the items whose field contains the parameter, when the app sends it
 *   from, to    {param: field}: keep the items whose field is at or after (from), at or before (to) the parameter in
 *               number order when both are numbers, else in text order, when the app sends it
 *   mine        keep the items recorded or seeded for the logged-in user (field "user"); with update, change only those
 *   where       {field: value}: keep only the items whose field has that value
 *   page, size, firstPage   the paging parameters and the number of the first page (default "page", "size", 1)
 *   find        answer with the first matching item itself rather than a list; "rename" {field: name} renames fields
 *   count       answer with the number of matching items
 *   exists      answer true when an item matches, else false
 *   record      a POST appends its parameters (renamed by "map", completed by "defaults") to that collection
 *   replace     with record: the new item takes the place of the user's items (of anyone's, logged out)
 *   update      a POST sets "set" on the items of that collection that "match" ({param: field}) selects, or
 *               "matchBody" (a field: the items whose field is one of the values the JSON body lists)
 *   check       {collection, match, message}: a POST goes on only when an item of the user's in that collection
 *               matches ({param: field}), else it answers a failure with that message
 *   subtract    {collection, field, param}: a POST lowers that field of the user's items by the parameter
 *   remove      a POST drops the items of that collection that "match" selects
 *   upload      a POST keeps its files; the answer's data is the path that /api/file serves them under
 *   code, message   a route that always answers a failure
 *   file        a GET answers with that file of stubs/backend/files/ as it is (a web page or an image), unless failed
 * Registering, resetting and changing a password change the accounts that the login checks (account()); registering a
 * new account also adds the items of its route's "account" ({collection: template}, "$phone" the new phone,
 * "$invitationCode" a new invitation code).
 * Bargains: starting one, a help cut, a review photo and a review answer as bargains() says.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend {

    /** The seed file; the system property backend.seed points elsewhere. */
    public static final String SEED = "stubs/backend/seed.json";

    private static volatile Backend current;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final JsonObject users = new JsonObject();
    private final JsonObject routes = new JsonObject();
    private final Map<String, JsonArray> collections = new LinkedHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> failures = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final File fileDir;
    private int nextId = 1000;
    private String pendingPhone;

    private Backend(int port) throws IOException {
        String seedPath = System.getProperty("backend.seed", SEED);
        JsonObject seed = JsonParser.parseString(
                new String(Files.readAllBytes(new File(seedPath).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        fileDir = new File(new File(seedPath).getAbsoluteFile().getParentFile(), "files");
        for (Map.Entry<String, JsonElement> user : seed.getAsJsonObject("users").entrySet()) {
            users.add(user.getKey(), user.getValue());
        }
        // Routes and collections are grouped by the part of the app they serve; the groups are flattened here.
        for (Map.Entry<String, JsonElement> group : seed.getAsJsonObject("routes").entrySet()) {
            for (Map.Entry<String, JsonElement> route : group.getValue().getAsJsonObject().entrySet()) {
                routes.add(route.getKey(), route.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> group : seed.getAsJsonObject("collections").entrySet()) {
            for (Map.Entry<String, JsonElement> c : group.getValue().getAsJsonObject().entrySet()) {
                collections.put(c.getKey(), c.getValue().getAsJsonArray());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with the seeded store on 127.0.0.1 (port 0: any free port); it becomes the current one. */
    public static synchronized Backend start(int port) throws IOException {
        current = new Backend(port);
        return current;
    }

    public static Backend current() {
        return current;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes the route ("GET /path") answer a failure with this message until cleared. */
    public void fail(String route, String message) {
        failures.put(route, message);
    }

    public void clearFailures() {
        failures.clear();
    }

    /** The requests served so far, as "METHOD /path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The items of a collection as they stand now. */
    public synchronized JsonArray collection(String name) {
        return items(name).deepCopy();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 21215);
        System.out.println("Backend stand-in at " + backend.url());
    }

    // ---- serving ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String method = exchange.getRequestMethod();
            String query = exchange.getRequestURI().getRawQuery();
            requests.add(method + " " + path + (query == null ? "" : "?" + query));
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(query, params);
            Map<String, byte[]> uploads = new LinkedHashMap<>();
            String json = readBody(exchange, params, uploads);
            String session = sessionId(exchange);
            String user = session == null ? null : sessions.get(session);
            if ("GET".equals(method) && path.equals("/api/file")) {
                byte[] bytes = files.get(params.get("path"));
                respond(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes, "application/octet-stream");
                return;
            }
            if (serveFile(exchange, method + " " + path)) {
                return;
            }
            JsonObject answer = answer(method + " " + path, params, uploads, json, user, session);
            respond(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            respond(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** Answers a "file" route with its file; false when the route is no such route or is made to fail. */
    private boolean serveFile(HttpExchange exchange, String key) throws IOException {
        JsonObject route = routes.getAsJsonObject(key);
        if (route == null || !route.has("file") || failures.containsKey(key)) {
            return false;
        }
        String name = str(route, "file");
        String type = name.endsWith(".html") ? "text/html;charset=utf-8" : name.endsWith(".png") ? "image/png"
                : "application/octet-stream";
        respond(exchange, 200, Files.readAllBytes(new File(fileDir, name).toPath()), type);
        return true;
    }

    private synchronized JsonObject answer(String key, Map<String, String> params, Map<String, byte[]> uploads,
                                           String json, String user, String session) {
        if (failures.containsKey(key)) {
            return envelope("500", failures.get(key), JsonNull.INSTANCE);
        }
        switch (key) {
            case "GET /public/JSESSIONID":
                return envelope("200", "成功", new JsonPrimitive(UUID.randomUUID().toString().replace("-", "")));
            case "GET /public/login/salt": {
                JsonObject u = users.getAsJsonObject(String.valueOf(params.get("phone")));
                return u == null ? envelope("500", "用户不存在", JsonNull.INSTANCE)
                        : envelope("200", "成功", u.get("salt"));
            }
            case "POST /public/login": {
                JsonObject u = users.getAsJsonObject(String.valueOf(params.get("phone")));
                if (u == null) {
                    return envelope("500", "用户不存在", JsonNull.INSTANCE);
                }
                String expected = md5(u.get("password").getAsString() + u.get("salt").getAsString());
                if (!expected.equalsIgnoreCase(String.valueOf(params.get("password")))) {
                    return envelope("500", u.get("message").getAsString(), JsonNull.INSTANCE);
                }
                if (session != null) {
                    sessions.put(session, params.get("phone"));
                }
                return envelope("200", "登录成功", JsonNull.INSTANCE);
            }
            case "POST /api/tmall/intoMyCart":
                return shopIntoCart(params, user);
            case "GET /api/address/findByUserAndIsPrimaryTrue":
                return shopPrimaryAddress(user);
            case "POST /api/tmall/takeItDirectlyPre":
            case "POST /api/tmall/takeItInCartPre":
            case "POST /api/tmall/takeItRecureDirectlyPre":
            case "POST /api/tmall/takeItDirectly":
            case "POST /api/tmall/takeItInCart":
            case "POST /api/tmall/takeItRecureDirectly":
                return shopOrder(key, params, json, user);
            default:
                JsonObject account = account(key, params, user);
                if (account != null) {
                    return account;
                }
                break;
        }
        JsonObject bargain = bargains(key, params, uploads);
        if (bargain != null) {
            return bargain;
        }
        JsonObject route = routes.getAsJsonObject(key);
        if (route == null) {
            return envelope("404", "没有这个接口: " + key, JsonNull.INSTANCE);
        }
        if (route.has("code")) {
            return envelope(route.get("code").getAsString(), str(route, "message"), fill(route.get("data"), params));
        }
        if (route.has("check") && !checked(route.getAsJsonObject("check"), params, user)) {
            return envelope("500", str(route.getAsJsonObject("check"), "message"), JsonNull.INSTANCE);
        }
        JsonElement data = fill(route.has("data") ? route.get("data") : JsonNull.INSTANCE, params);
        if (route.has("upload")) {
            String path = "upload/" + (nextId++) + "/" + (uploads.isEmpty() ? "file" : uploads.keySet().iterator().next());
            files.put(path, uploads.isEmpty() ? new byte[0] : uploads.values().iterator().next());
            data = new JsonPrimitive(path);
        }
        if (route.has("record")) {
            JsonObject item = new JsonObject();
            if (route.has("defaults")) {
                for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("defaults").entrySet()) {
                    item.add(e.getKey(), fill(e.getValue(), params));
                }
            }
            JsonObject map = route.has("map") ? route.getAsJsonObject("map") : new JsonObject();
            for (Map.Entry<String, String> p : params.entrySet()) {
                item.addProperty(map.has(p.getKey()) ? map.get(p.getKey()).getAsString() : p.getKey(), p.getValue());
            }
            if (json != null) {
                item.add("body", JsonParser.parseString(json));
            }
            if (!item.has("id")) {
                item.addProperty("id", nextId++);
            }
            if (user != null) {
                item.addProperty("user", user);
            }
            if (route.has("replace")) {
                dropMine(str(route, "record"), user);
            }
            items(str(route, "record")).add(item);
            if (data.isJsonNull()) {
                data = item.get("id");
            }
        }
        if (route.has("update")) {
            for (JsonElement e : items(str(route, "update"))) {
                boolean chosen = route.has("matchBody") ? json != null && JsonParser.parseString(json).getAsJsonArray()
                        .contains(e.getAsJsonObject().get(str(route, "matchBody")))
                        : matches(e.getAsJsonObject(), route.getAsJsonObject("match"), params, true);
                if (chosen && (!route.has("mine") || mine(e.getAsJsonObject(), user))) {
                    for (Map.Entry<String, JsonElement> s : route.getAsJsonObject("set").entrySet()) {
                        e.getAsJsonObject().add(s.getKey(), fill(s.getValue(), params));
                    }
                }
            }
        }
        if (route.has("subtract")) {
            JsonObject subtract = route.getAsJsonObject("subtract");
            String field = str(subtract, "field");
            for (JsonElement e : items(str(subtract, "collection"))) {
                if (mine(e.getAsJsonObject(), user)) {
                    double left = e.getAsJsonObject().get(field).getAsDouble()
                            - Double.parseDouble(params.get(str(subtract, "param")));
                    e.getAsJsonObject().addProperty(field, Math.round(left * 100) / 100.0);
                }
            }
        }
        if (route.has("remove")) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : items(str(route, "remove"))) {
                if (!matches(e.getAsJsonObject(), route.getAsJsonObject("match"), params, true)) {
                    kept.add(e);
                }
            }
            collections.put(str(route, "remove"), kept);
        }
        if (route.has("collection")) {
            JsonArray chosen = new JsonArray();
            for (JsonElement e : items(str(route, "collection"))) {
                JsonObject item = e.getAsJsonObject();
                if ((!route.has("mine") || mine(item, user)) && matches(item, route.getAsJsonObject("filter"), params, false)
                        && compares(item, route.getAsJsonObject("contains"), params, "contains")
                        && compares(item, route.getAsJsonObject("from"), params, "from")
                        && compares(item, route.getAsJsonObject("to"), params, "to")
                        && holds(item, route.getAsJsonObject("where"))) {
                    chosen.add(item);
                }
            }
            if (route.has("count")) {
                data = new JsonPrimitive(chosen.size());
            } else if (route.has("exists")) {
                data = new JsonPrimitive(chosen.size() > 0);
            } else if (route.has("find")) {
                if (chosen.size() == 0) {
                    return envelope("500", "没有找到", JsonNull.INSTANCE);
                }
                data = chosen.get(0);
                if (route.has("rename")) {
                    data = data.deepCopy();
                    for (Map.Entry<String, JsonElement> r : route.getAsJsonObject("rename").entrySet()) {
                        data.getAsJsonObject().add(r.getValue().getAsString(), data.getAsJsonObject().remove(r.getKey()));
                    }
                }
            } else {
                JsonArray page = page(chosen, route, params);
                String list = str(route, "list");
                if (list == null || list.isEmpty()) {
                    data = page;
                } else {
                    JsonObject holder = data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
                    holder.add(list, page);
                    data = holder;
                }
            }
        }
        return envelope("200", route.has("message") ? str(route, "message") : "成功", data);
    }

    // ---- the shop: what joins goods, cart, addresses and coupons, which the route spec can't express ----

    /** The shop's freight for an order sent by express (self pickup pays none). */
    private static final double SHOP_FREIGHT = 10.0;

    /** POST /api/tmall/intoMyCart: a cart entry for number of goodId, holding the product's name, price and image. */
    private JsonObject shopIntoCart(Map<String, String> params, String user) {
        JsonObject good = first("goods", "id", params.get("goodId"));
        if (good == null) {
            return envelope("500", "商品不存在", JsonNull.INSTANCE);
        }
        JsonObject bag = new JsonObject();
        bag.addProperty("id", nextId++);
        bag.add("goodId", good.get("id"));
        bag.addProperty("number", params.get("number"));
        for (String field : new String[] {"name", "price", "imageAddr"}) {
            bag.add(field, good.get(field));
        }
        if (user != null) {
            bag.addProperty("user", user);
        }
        items("cart").add(bag);
        return envelope("200", "成功", bag.get("id"));
    }

    /** GET /api/address/findByUserAndIsPrimaryTrue: the user's primary address, or an empty one when there is none. */
    private JsonObject shopPrimaryAddress(String user) {
        for (JsonElement e : items("addresses")) {
            JsonObject a = e.getAsJsonObject();
            boolean mine = user == null || !a.has("user") || user.equals(a.get("user").getAsString());
            if (mine && a.has("isPrimary") && a.get("isPrimary").getAsBoolean()) {
                return envelope("200", "成功", a);
            }
        }
        return envelope("200", "成功", new JsonObject());
    }

    /**
     * The quotes (".../takeIt...Pre") and orders of the shop: the goods are goodId and number, or the cart entries of
     * the body's bagIds; the coupons are discountIds (the body, or its field). The amount is the goods (none for
     * exchange goods, "Recure", which coupons pay) plus the freight; a coupon's price comes off it when the goods reach
     * its limitPrice (a coupon that doesn't apply takes nothing off and isn't recorded). A quote answers
     * freightAmount, payAmount and pay; an order is recorded in "orders" first (Created, or Payed when nothing is to
     * pay), its cart entries leave the cart, and it answers its outTradeNo and payAmount.
     */
    private JsonObject shopOrder(String key, Map<String, String> params, String json, String user) {
        JsonElement body = json == null ? new JsonArray() : JsonParser.parseString(json);
        JsonArray bagIds = body.isJsonObject() ? body.getAsJsonObject().getAsJsonArray("bagIds") : new JsonArray();
        JsonArray discountIds = body.isJsonObject() ? body.getAsJsonObject().getAsJsonArray("discountIds") : body.getAsJsonArray();
        JsonArray infos = new JsonArray();
        if (params.containsKey("goodId")) {
            infos.add(shopInfo(first("goods", "id", params.get("goodId")), params.get("number")));
        }
        for (JsonElement bagId : bagIds) {
            JsonObject bag = first("cart", "id", bagId.getAsString());
            infos.add(shopInfo(bag == null ? null : first("goods", "id", bag.get("goodId").getAsString()),
                    bag == null ? "0" : bag.get("number").getAsString()));
        }
        double amount = 0;
        for (JsonElement info : infos) {
            JsonObject good = info.getAsJsonObject().getAsJsonObject("good");
            if (good == null) {
                return envelope("500", "商品不存在", JsonNull.INSTANCE);
            }
            amount += good.get("price").getAsDouble() * info.getAsJsonObject().get("number").getAsInt();
        }
        if (key.contains("Recure")) {
            amount = 0;
        }
        boolean selfLift = "true".equals(params.get("selfLift"));
        double freight = selfLift ? 0 : SHOP_FREIGHT;
        double goods = amount;
        amount += freight;
        JsonArray discounts = new JsonArray();
        double off = 0;
        for (JsonElement id : discountIds) {
            JsonObject coupon = first("vouchers", "id", id.getAsString());
            if (coupon != null && (!coupon.has("limitPrice") || goods >= coupon.get("limitPrice").getAsDouble())) {
                discounts.add(coupon);
                off += coupon.get("price").getAsDouble();
            }
        }
        double pay = Math.max(0, Math.round((amount - off) * 100) / 100.0);
        JsonObject answer = new JsonObject();
        if (key.endsWith("Pre")) {
            answer.addProperty("freightAmount", freight);
            answer.addProperty("payAmount", pay);
            answer.addProperty("pay", pay > 0);
            return envelope("200", "成功", answer);
        }
        int id = nextId++;
        JsonObject address = selfLift ? null : first("addresses", "id", params.get("addressId"));
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("no", "NO" + id);
        order.addProperty("outTradeNo", "T" + id);
        order.addProperty("status", pay > 0 ? "Created" : "Payed");
        order.addProperty("selfLift", selfLift);
        order.add("address", address == null ? new JsonObject() : address.deepCopy());
        order.add("infos", infos);
        order.addProperty("amount", Math.round(amount * 100) / 100.0);
        order.addProperty("freightAmount", freight);
        order.add("discounts", discounts);
        order.addProperty("payAmount", pay);
        order.addProperty("createAt", now());
        order.addProperty("note", params.get("note"));
        if (user != null) {
            order.addProperty("user", user);
        }
        JsonArray orders = new JsonArray();
        orders.add(order);
        orders.addAll(items("orders"));
        collections.put("orders", orders);
        JsonArray cart = new JsonArray();
        for (JsonElement bag : items("cart")) {
            if (!bagIds.contains(bag.getAsJsonObject().get("id"))) {
                cart.add(bag);
            }
        }
        collections.put("cart", cart);
        answer.addProperty("outTradeNo", "T" + id);
        answer.addProperty("payAmount", pay);
        return envelope("200", "成功", answer);
    }

    private static JsonObject shopInfo(JsonObject good, String number) {
        JsonObject info = new JsonObject();
        if (good != null) {
            JsonObject copy = new JsonObject();
            for (String field : new String[] {"id", "name", "price", "imageAddr"}) {
                copy.add(field, good.get(field));
            }
            info.add("good", copy);
        }
        info.addProperty("number", Integer.parseInt(number));
        return info;
    }

    /** For "replace": drops the items of the user (all their own and the seeded ones without a user; all, logged out). */
    private void dropMine(String collection, String user) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : items(collection)) {
            JsonObject item = e.getAsJsonObject();
            if (user != null && item.has("user") && !user.equals(item.get("user").getAsString())) {
                kept.add(e);
            }
        }
        collections.put(collection, kept);
    }

    /**
     * Bargains: starting one makes an order that carries a copy of its good, the whole price still missing; a help
     * cut takes the good's helpCut (at most what is missing) off the order and lists the helper; a review photo is
     * kept and answered with its id and address; a review is listed under the order's good with those photos.
     * Other keys: null.
     */
    private JsonObject bargains(String key, Map<String, String> params, Map<String, byte[]> uploads) {
        switch (key) {
            case "POST /api/bargainGood/initiate": {
                JsonObject good = first("bargainGoods", "id", params.get("tGoodId"));
                if (good == null) {
                    return envelope("500", "没有这个商品", JsonNull.INSTANCE);
                }
                JsonObject order = new JsonObject();
                order.addProperty("id", nextId++);
                order.addProperty("phone", params.get("phone"));
                order.addProperty("addressId", params.get("addressId"));
                order.addProperty("state", "underway");
                order.addProperty("status", "进行中的");
                order.add("tgoodVo", good.deepCopy());
                order.addProperty("hasBargainPrice", 0.0);
                order.add("lestPrice", good.get("price"));
                order.addProperty("showEndTime", "23:59:59");
                order.addProperty("shareJumpUrl", "http://share.example/bargain?bargainOrderId=" + order.get("id"));
                items("bargainOrders").add(order);
                JsonObject data = new JsonObject();
                data.add("id", order.get("id"));
                return envelope("200", "成功", data);
            }
            case "POST /api/bargainGood/bargain": {
                JsonObject order = first("bargainOrders", "id", params.get("bargainOrderId"));
                if (order == null) {
                    return envelope("500", "没有这个砍价订单", JsonNull.INSTANCE);
                }
                double missing = order.get("lestPrice").getAsDouble();
                double cut = Math.min(missing, order.getAsJsonObject("tgoodVo").get("helpCut").getAsDouble());
                order.addProperty("lestPrice", missing - cut);
                order.addProperty("hasBargainPrice", order.get("hasBargainPrice").getAsDouble() + cut);
                JsonObject helper = users.getAsJsonObject(String.valueOf(params.get("phone")));
                JsonObject userVo = new JsonObject();
                userVo.addProperty("name", helper == null ? params.get("phone") : helper.get("name").getAsString());
                userVo.addProperty("imageHeadPic", "head/" + params.get("phone") + ".png");
                JsonObject record = new JsonObject();
                record.add("bargainOrderId", order.get("id"));
                record.add("userVo", userVo);
                record.addProperty("bargainPrice", cut);
                record.addProperty("describes", "帮你砍了一刀");
                items("bargainRecords").add(record);
                JsonObject data = new JsonObject();
                data.addProperty("bargainPrice", cut);
                return envelope("200", "成功", data);
            }
            case "POST /api/bargainGood/comment/annexUpload": {
                String name = uploads.isEmpty() ? "file" : uploads.keySet().iterator().next();
                String path = "upload/" + nextId + "/" + name;
                files.put(path, uploads.isEmpty() ? new byte[0] : uploads.get(name));
                JsonObject annex = new JsonObject();
                annex.addProperty("id", String.valueOf(nextId++));
                annex.addProperty("url", url() + "/api/file?path=" + path);
                items("bargainAnnexes").add(annex);
                return envelope("200", "成功", annex);
            }
            case "POST /api/bargainGood/comment/save": {
                JsonObject order = first("bargainOrders", "id", params.get("bargainOrderId"));
                if (order == null) {
                    return envelope("500", "没有这个砍价订单", JsonNull.INSTANCE);
                }
                JsonObject writer = users.getAsJsonObject(String.valueOf(params.get("phone")));
                JsonObject comment = new JsonObject();
                comment.add("tgoodId", order.getAsJsonObject("tgoodVo").get("id"));
                comment.add("bargainOrderId", order.get("id"));
                comment.addProperty("headUrl", "http://images.example/head/" + params.get("phone") + ".png");
                comment.addProperty("nickName", writer == null ? params.get("phone") : writer.get("name").getAsString());
                comment.addProperty("createAt", now());
                comment.addProperty("comment", params.get("desc"));
                JsonArray annexVo = new JsonArray();
                for (String id : String.valueOf(params.get("annexIds")).split("\\|")) {
                    JsonObject annex = first("bargainAnnexes", "id", id);
                    if (annex != null) {
                        annexVo.add(annex);
                    }
                }
                comment.add("annexVo", annexVo);
                items("bargainComments").add(comment);
                return envelope("200", "评论成功", JsonNull.INSTANCE);
            }
            default:
                return null;
        }
    }

    /**
     * Registering, resetting and changing a password change the accounts that the login checks. The phone being
     * registered or reset is the one last sent to /public/register/phone or /public/reset/verify.
     */
    private JsonObject account(String key, Map<String, String> params, String user) {
        switch (key) {
            case "POST /public/register/phone":
            case "GET /public/reset/verify":
                if (key.startsWith("GET") && !users.has(String.valueOf(params.get("phone")))) {
                    return envelope("500", "用户不存在", JsonNull.INSTANCE);
                }
                pendingPhone = params.get("phone");
                return null;
            case "POST /public/register/verify":
            case "POST /public/reset/verify": {
                if (pendingPhone == null) {
                    return envelope("500", "请先验证手机号", JsonNull.INSTANCE);
                }
                JsonObject u = users.getAsJsonObject(pendingPhone);
                if (u == null) {
                    u = new JsonObject();
                    u.addProperty("salt", Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 6));
                    u.addProperty("message", "账号或密码错误");
                    users.add(pendingPhone, u);
                    JsonObject made = routes.has(key) ? routes.getAsJsonObject(key).getAsJsonObject("account") : null;
                    if (made != null) {
                        Map<String, String> values = new LinkedHashMap<>();
                        values.put("phone", pendingPhone);
                        values.put("invitationCode", "YQ" + nextId++);
                        for (Map.Entry<String, JsonElement> c : made.entrySet()) {
                            items(c.getKey()).add(fill(c.getValue(), values));
                        }
                    }
                }
                u.addProperty("password", params.get("password"));
                return null;
            }
            case "POST /public/changePassword": {
                JsonObject u = user == null ? null : users.getAsJsonObject(user);
                if (u == null) {
                    return envelope("401", "请先登录", JsonNull.INSTANCE);
                }
                if (!u.get("password").getAsString().equals(params.get("old"))) {
                    return envelope("500", "原密码错误", JsonNull.INSTANCE);
                }
                u.addProperty("password", params.get("password"));
                return null;
            }
            default:
                return null;
        }
    }

    /** The first item of the collection whose field reads as the value, or null. */
    private JsonObject first(String collection, String field, String value) {
        for (JsonElement e : items(collection)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && f.isJsonPrimitive() && f.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray page(JsonArray items, JsonObject route, Map<String, String> params) {
        String pageParam = route.has("page") ? str(route, "page") : "page";
        String sizeParam = route.has("size") ? str(route, "size") : "size";
        if (!params.containsKey(pageParam)) {
            return items;
        }
        int first = route.has("firstPage") ? route.get("firstPage").getAsInt() : 1;
        int page = Integer.parseInt(params.get(pageParam)) - first;
        int size = params.containsKey(sizeParam) ? Integer.parseInt(params.get(sizeParam)) : 10;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, page * size); i < Math.min(items.size(), (page + 1) * size); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /** For "mine": the item is the user's or seeded without one; logged out, every item is. */
    private static boolean mine(JsonObject item, String user) {
        return user == null || !item.has("user") || user.equals(item.get("user").getAsString());
    }

    /** For "check": an item of the user's in the collection matches the parameters. */
    private boolean checked(JsonObject check, Map<String, String> params, String user) {
        for (JsonElement e : items(str(check, "collection"))) {
            if (mine(e.getAsJsonObject(), user) && matches(e.getAsJsonObject(), check.getAsJsonObject("match"), params, true)) {
                return true;
            }
        }
        return false;
    }

    /** For "contains", "from" and "to": every field holds so against its parameter, when that was sent. */
    private static boolean compares(JsonObject item, JsonObject pairs, Map<String, String> params, String kind) {
        if (pairs == null) {
            return true;
        }
        for (Map.Entry<String, JsonElement> pair : pairs.entrySet()) {
            String value = String.valueOf(params.getOrDefault(pair.getKey(), "")).trim();
            if (value.isEmpty()) {
                continue;
            }
            JsonElement field = item.get(pair.getValue().getAsString());
            String text = field == null || !field.isJsonPrimitive() ? null : field.getAsString();
            int order = text == null ? 0 : isNumber(text) && isNumber(value)
                    ? Double.compare(Double.parseDouble(text), Double.parseDouble(value)) : text.compareTo(value);
            if (text == null || (kind.equals("contains") ? !text.contains(value)
                    : kind.equals("from") ? order < 0 : order > 0)) {
                return false;
            }
        }
        return true;
    }

    /** The time now, as the store's createAt fields hold it. */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean isNumber(String text) {
        return text.matches("-?\\d+(\\.\\d+)?");
    }

    /** True when every {field: param} pair holds; a pair whose parameter wasn't sent holds unless it is required. */
    private static boolean matches(JsonObject item, JsonObject pairs, Map<String, String> params, boolean required) {
        if (pairs == null) {
            return true;
        }
        for (Map.Entry<String, JsonElement> pair : pairs.entrySet()) {
            String value = params.get(pair.getKey());
            if (value == null || value.isEmpty()) {
                if (required) {
                    return false;
                }
                continue;
            }
            JsonElement field = item.get(pair.getValue().getAsString());
            if (field == null || field.isJsonNull() || !value.equals(field.isJsonPrimitive() ? field.getAsString() : field.toString())) {
                return false;
            }
        }
        return true;
    }

    private static boolean holds(JsonObject item, JsonObject where) {
        if (where != null) {
            for (Map.Entry<String, JsonElement> e : where.entrySet()) {
                if (!e.getValue().equals(item.get(e.getKey()))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A deep copy of the template in which each text "$name" is replaced by the request parameter name. */
    private static JsonElement fill(JsonElement template, Map<String, String> params) {
        if (template == null) {
            return JsonNull.INSTANCE;
        }
        if (template.isJsonPrimitive() && template.getAsJsonPrimitive().isString()) {
            String text = template.getAsString();
            if (text.equals("$now")) {
                return new JsonPrimitive(now());
            }
            if (text.startsWith("$") && params.containsKey(text.substring(1))) {
                return new JsonPrimitive(params.get(text.substring(1)));
            }
            return template;
        }
        if (template.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : template.getAsJsonArray()) {
                out.add(fill(e, params));
            }
            return out;
        }
        if (template.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : template.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), fill(e.getValue(), params));
            }
            return out;
        }
        return template;
    }

    private JsonArray items(String name) {
        JsonArray items = collections.get(name);
        if (items == null) {
            items = new JsonArray();
            collections.put(name, items);
        }
        return items;
    }

    private static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP plumbing ----

    private static String sessionId(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("JSESSIONID")) {
                return kv[1];
            }
        }
        return null;
    }

    /** Reads a form, multipart or JSON body; returns the JSON text, if that was the body. */
    private static String readBody(HttpExchange exchange, Map<String, String> params, Map<String, byte[]> uploads)
            throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return null;
        }
        if (type.startsWith("application/json")) {
            return new String(body, StandardCharsets.UTF_8);
        }
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, uploads);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> uploads) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                uploads.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
                params.put(name, fileName);
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void respond(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
