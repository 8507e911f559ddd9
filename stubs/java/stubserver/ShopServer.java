// Stand-in for the shop's REST server (?route=...): a small working store over the data of stubs/shop-data.json, kept in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public class ShopServer {
    /** One request: the query and form fields (or a JSON body's top-level fields) by name, and uploaded files. */
    static final class Request {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String host;

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        int number(String name, int fallback) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Function<Request, JsonElement>> routes = new HashMap<>();
    private final Map<String, byte[]> images = new java.util.LinkedHashMap<>();

    private ShopServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static ShopServer start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = new FileReader("stubs/shop-data.json")) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        ShopServer shop = new ShopServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), data);
        shop.addRoutes();
        shop.server.createContext("/", shop::handle);
        shop.server.start();
        return shop;
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- HTTP

    /** The query string's fields (URL-decoded); PlacesServer reads its queries with this too. */
    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> fields = new HashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), fields);
        return fields;
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            if (exchange.getRequestURI().getPath().startsWith("/image/")) {
                serveImage(exchange);
                return;
            }
            Request request = read(exchange);
            String route = request.get("route");
            Function<Request, JsonElement> action = routes.get(route);
            JsonElement reply = action != null ? action.apply(request) : fail("Unknown route: " + route);
            send(exchange, action != null ? 200 : 404, "application/json; charset=utf-8",
                    reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8",
                    fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.host = exchange.getRequestHeaders().getFirst("Host");
        request.params.putAll(query(exchange));
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        } else if (type.contains("json")) {
            for (Map.Entry<String, JsonElement> field : new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).entrySet()) {
                JsonElement value = field.getValue();
                request.params.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Text parts become fields, parts with a filename become files. */
    private static void readMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                request.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                request.fileNames.put(name, fileName);
            } else if (name != null) {
                request.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Uploaded images as they came; any other image name gets a small one-colour PNG made from its name. */
    private void serveImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/image/".length());
        byte[] bytes = images.get(name);
        send(exchange, 200, "image/png", bytes != null ? bytes : Png.solid(name.hashCode() & 0xffffff));
    }

    /** A 16 x 16 PNG of one colour. */
    private static final class Png {
        static byte[] solid(int rgb) throws IOException {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 16; y++) {
                raw.write(0);
                for (int x = 0; x < 16; x++) {
                    raw.write(rgb >> 16);
                    raw.write(rgb >> 8);
                    raw.write(rgb);
                }
            }
            ByteArrayOutputStream deflated = new ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(deflated)) {
                z.write(raw.toByteArray());
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
            chunk(png, "IDAT", deflated.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream png, String type, byte[] body) throws IOException {
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(type.getBytes(StandardCharsets.US_ASCII));
            crc.update(body);
            png.write(java.nio.ByteBuffer.allocate(4).putInt(body.length).array());
            png.write(type.getBytes(StandardCharsets.US_ASCII));
            png.write(body);
            png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", 1);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject ok(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", 0);
        reply.addProperty("message", message);
        return reply;
    }

    /** A JSON object from name, value pairs (values: String, Number, Boolean, JsonElement or null). */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v == null ? null : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** A table of the store's data as it is now (tests read it; changes go straight into the store). */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** Empties a table of the store's data (tests use it for the empty cases). */
    public synchronized void clear(String name) {
        data.add(name, new JsonArray());
    }

    private static String s(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static double num(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private JsonObject row(String table, String key, String value) {
        List<JsonObject> found = rows(table, r -> s(r, key).equals(value));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The next free numeric id of a table's key column. */
    private String nextId(String table, String key) {
        int max = 0;
        for (JsonObject r : rows(table, r -> true)) {
            max = Math.max(max, Integer.parseInt(s(r, key)));
        }
        return String.valueOf(max + 1);
    }

    /** Rows of page `page` (1 = first) of size `limit`; page or limit below 1 mean 1 and all. */
    private static <T> List<T> page(List<T> rows, Request request) {
        int limit = request.number("limit", 0);
        if (limit < 1) {
            return rows;
        }
        int from = (Math.max(1, request.number("page", 1)) - 1) * limit;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + limit));
    }

    private String money(double amount) {
        return String.format(Locale.US, "%s%.2f", s(data.getAsJsonObject("store"), "currency"), amount);
    }

    private String image(Request request, String name) {
        return name.isEmpty() ? "" : "http://" + request.host + "/image/" + name;
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        String api = "api/wkrestapi/";
        routes.put(api + "common/getHomePage", this::homePage);
        routes.put(api + "customer/socialLogin", this::socialLogin);
        routes.put(api + "hyperlocal/getLocation", this::getLocation);
        routes.put(api + "hyperlocal/addLocation", this::addLocation);
        routes.put(api + "hyperlocal/updateLocation", this::updateLocation);
        routes.put(api + "marketplace/getLandingPageData", this::landingPage);
        routes.put(api + "marketplace/getSellerProfile", this::sellerProfile);
        routes.put(api + "marketplace/contactSeller", r -> {
            // the app shows this reply's "data"
            JsonObject reply = contactSeller(r).getAsJsonObject();
            reply.add("data", reply.get("message"));
            return reply;
        });
        routes.put(api + "marketplace/addSellerReview", this::addSellerReview);
        routes.put(api + "marketplace/getSellerOrders", this::sellerOrders);
        routes.put(api + "marketplace/getSellers", this::sellers);
        routes.put(api + "marketplace/getLatestProducts", this::latestProducts);
        routes.put(api + "marketplace/getSellerProducts", this::sellerProducts);
        routes.put(api + "marketplace/getSellerSubCategory", this::sellerSubCategories);
        routes.put(api + "marketplace/productList", this::productList);
        routes.put(api + "marketplace/deleteProduct", this::deleteProduct);
        routes.put(api + "marketplace/addProduct", this::openProduct);
        routes.put(api + "marketplace/getProductTabs", this::productTabs);
        routes.put(api + "marketplace/getProductData", this::productData);
        routes.put(api + "marketplace/setProductData", this::saveProductData);
        routes.put(api + "marketplace/upload", this::upload);
        routes.put("account/customerpartner/addproduct/getcategories", this::categoryTree);
        routes.put("customerpartner/autocomplete/filter", r -> suggest(r, "filters", "filter_id"));
        routes.put("customerpartner/autocomplete/manufacturer", r -> suggest(r, "brands", "manufacturer_id"));
        routes.put("customerpartner/autocomplete/product", r -> suggest(r, "products", "product_id"));
        routes.put("customerpartner/autocomplete/download", r -> suggest(r, "downloads", "download_id"));
        routes.put("customerpartner/autocomplete/attribute", r -> suggest(r, "attributes", "attribute_id"));
        routes.put("customerpartner/autocomplete/option", r -> suggest(r, "options", "option_id", "type"));
    }

    /** The signed-in customer: wk_token is the customer id ("" or unknown = a guest, null). */
    private JsonObject customer(Request request) {
        return request.get("wk_token").isEmpty() ? null : row("customers", "customer_id", request.get("wk_token"));
    }

    /** The signed-in seller (a seller's id is its customer id), or null. */
    private JsonObject seller(Request request) {
        return customer(request) == null ? null : row("sellers", "seller_id", request.get("wk_token"));
    }

    // ---- home and sign-in

    private JsonObject session(Request request) {
        JsonObject sessions = data.has("sessions") ? data.getAsJsonObject("sessions") : new JsonObject();
        data.add("sessions", sessions);
        return sessions.has(request.get("wk_token")) ? sessions.getAsJsonObject(request.get("wk_token")) : data.getAsJsonObject("store");
    }

    /** How many items the customer's cart holds (0 for a guest). */
    private int cartCount(String customerId) {
        int count = 0;
        for (JsonObject item : rows("carts", r -> s(r, "customer_id").equals(customerId))) {
            count += (int) num(item, "quantity");
        }
        return count;
    }

    /** The home data: the session's delivery location, brands, banners, the language asked for (code or id; else the first). */
    private JsonElement homePage(Request request) {
        String wanted = request.get("language");
        List<JsonObject> languages = rows("languages", l -> s(l, "code").equals(wanted) || s(l, "language_id").equals(wanted));
        JsonObject language = languages.isEmpty() ? table("languages").get(0).getAsJsonObject() : languages.get(0);
        JsonArray brands = new JsonArray();
        for (JsonObject b : rows("brands", r -> true)) {
            brands.add(obj("brandId", s(b, "manufacturer_id"), "name", s(b, "name"), "image", image(request, s(b, "image")),
                    "href", "http://" + request.host + "/?route=product/manufacturer/info&manufacturer_id=" + s(b, "manufacturer_id")));
        }
        JsonArray banners = new JsonArray();
        for (JsonObject b : rows("banners", r -> true)) {
            banners.add(obj("path", image(request, s(b, "image"))));
        }
        String customer = customer(request) == null ? "" : request.get("wk_token");
        return obj("error", 0, "store", obj("location", s(session(request), "location")), "brands", brands, "banner", banners,
                "locale", obj("languageId", s(language, "language_id")), "cartCount", String.valueOf(cartCount(customer)),
                "notificationStatus", !rows("messages", m -> s(m, "seller_id").equals(customer)).isEmpty(),
                "refreshCheck", "1".equals(request.get("refresh")) ? 1 : 0);
    }

    /** Signs in the customer with this e-mail, making a new customer for a new e-mail. */
    private JsonElement socialLogin(Request request) {
        String email = request.get("email").toLowerCase(Locale.ROOT);
        if (!email.contains("@")) {
            return fail("A social sign-in needs the account's e-mail.");
        }
        JsonObject customer = row("customers", "email", email);
        if (customer == null) {
            customer = obj("customer_id", nextId("customers", "customer_id"), "firstname", request.get("firstname"),
                    "lastname", request.get("lastname"), "email", email, "social_id", request.get("social_id"));
            table("customers").add(customer);
        }
        customer.addProperty("social_id", request.get("social_id"));
        String id = s(customer, "customer_id");
        JsonObject reply = ok("Welcome, " + s(customer, "firstname") + ".");
        reply.addProperty("cartCount", String.valueOf(cartCount(id)));
        reply.addProperty("customerEmail", email);
        reply.addProperty("customerName", customerName(id));
        reply.addProperty("customerId", id);
        return reply;
    }

    // ---- hyperlocal

    /** The signed-in seller's locations, filtered by text (contained, any case) and by latitude/longitude prefix, paged. */
    private JsonElement getLocation(Request request) {
        String seller = request.get("wk_token");
        String text = request.get("filter_location").toLowerCase(Locale.ROOT);
        List<JsonObject> found = rows("locations", r -> s(r, "seller_id").equals(seller)
                && s(r, "location").toLowerCase(Locale.ROOT).contains(text)
                && s(r, "latitude").startsWith(request.get("filter_latitude"))
                && s(r, "longitude").startsWith(request.get("filter_longitude")));
        JsonArray locations = new JsonArray();
        for (JsonObject r : page(found, request)) {
            locations.add(r);
        }
        return obj("total_count", found.size(), "locations", locations);
    }

    private JsonElement addLocation(Request request) {
        if (seller(request) == null) {
            return fail("Only a signed-in seller can add locations.");
        }
        String location = request.get("location");
        if (location.isEmpty() || !isNumber(request.get("latitude")) || !isNumber(request.get("longitude"))) {
            return fail("A location needs a name, a latitude and a longitude.");
        }
        table("locations").add(obj("id", nextId("locations", "id"), "seller_id", request.get("wk_token"), "location", location,
                "latitude", request.get("latitude"), "longitude", request.get("longitude")));
        return ok("Location " + location + " added.");
    }

    /** Stores the delivery location of this session (the customer, or the guest); the home data reports it. */
    private JsonElement updateLocation(Request request) {
        String location = request.get("location");
        if (location.isEmpty() || !isNumber(request.get("latitude")) || !isNumber(request.get("longitude"))) {
            return fail("A location needs a name, a latitude and a longitude.");
        }
        session(request);
        data.getAsJsonObject("sessions").add(request.get("wk_token"), obj("location", location, "latitude", request.get("latitude"), "longitude", request.get("longitude")));
        return ok("Your location is now " + location + ".");
    }

    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- marketplace: sellers, profile, reviews, orders

    private List<JsonObject> enabledProducts(Predicate<JsonObject> filter) {
        return rows("products", r -> num(r, "status") == 1 && filter.test(r));
    }

    private static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject r) -> s(r, "date_added")).reversed();

    /** A seller's rating: the mean of its reviews' three ratings, one decimal (0 without reviews). */
    private double rating(String sellerId) {
        List<JsonObject> reviews = rows("reviews", r -> s(r, "seller_id").equals(sellerId));
        double sum = 0;
        for (JsonObject r : reviews) {
            sum += (num(r, "price") + num(r, "value") + num(r, "quality")) / 3;
        }
        return reviews.isEmpty() ? 0 : Math.round(sum / reviews.size() * 10) / 10.0;
    }

    private String shopName(String sellerId) {
        JsonObject seller = row("sellers", "seller_id", sellerId);
        return seller == null ? "" : s(seller, "shop_name");
    }

    private String special(JsonObject product) {
        return s(product, "special").isEmpty() ? "" : money(num(product, "special"));
    }

    private JsonElement landingPage(Request request) {
        JsonArray sellers = new JsonArray();
        for (JsonObject seller : rows("sellers", r -> true)) {
            String id = s(seller, "seller_id");
            sellers.add(obj("sellerId", id, "thumb", image(request, s(seller, "thumb")), "shopName", s(seller, "shop_name"),
                    "totalProducts", enabledProducts(p -> s(p, "seller_id").equals(id)).size(), "rating", rating(id)));
        }
        List<JsonObject> latest = enabledProducts(p -> true);
        latest.sort(NEWEST);
        JsonArray products = new JsonArray();
        for (JsonObject p : latest) {
            products.add(obj("productId", s(p, "product_id"), "thumb", image(request, s(p, "image")), "name", s(p, "name"),
                    "description", s(p, "description"), "price", money(num(p, "price")), "special", special(p),
                    "tax", money(num(p, "special") > 0 ? num(p, "special") : num(p, "price")),
                    "href", "http://" + request.host + "/?route=product/product&product_id=" + s(p, "product_id"),
                    "model", s(p, "model"), "minimum", s(p, "minimum"), "quantity", s(p, "quantity"),
                    "hasOption", p.has("options") && p.getAsJsonArray("options").size() > 0, "wishlist", false,
                    "rating", num(p, "rating"), "reviews", (int) num(p, "reviews"),
                    "sellerId", s(p, "seller_id"), "sellerName", shopName(s(p, "seller_id"))));
        }
        return obj("data", obj("sellerHeading", "Our sellers", "productHeading", "Latest products",
                "sellers", sellers, "latestProducts", products));
    }

    /** A product card of the seller screens (SellerProductModel.Product). */
    private JsonObject card(Request request, JsonObject p) {
        return obj("id", s(p, "product_id"), "name", s(p, "name"), "image", image(request, s(p, "image")),
                "price", money(num(p, "price")), "quantity", s(p, "quantity"), "isEnabled", num(p, "status") == 1,
                "sortOrder", s(p, "sort_order"),
                "url", "http://" + request.host + "/?route=product/product&product_id=" + s(p, "product_id"));
    }

    private JsonElement sellerProfile(Request request) {
        String id = request.get("seller_id");
        JsonObject seller = row("sellers", "seller_id", id);
        if (seller == null) {
            return fail("No such seller.");
        }
        List<JsonObject> latest = enabledProducts(p -> s(p, "seller_id").equals(id));
        latest.sort(NEWEST);
        JsonArray products = new JsonArray();
        for (JsonObject p : latest) {
            products.add(card(request, p));
        }
        List<JsonObject> found = rows("reviews", r -> s(r, "seller_id").equals(id));
        found.sort(Comparator.comparing((JsonObject r) -> s(r, "date")).reversed());
        JsonArray reviews = new JsonArray();
        for (JsonObject r : found) {
            reviews.add(obj("title", s(r, "name"), "comment", s(r, "text"), "date", s(r, "date")));
        }
        return obj("error", 0, "title", s(seller, "shop_name"), "profileImage", image(request, s(seller, "thumb")),
                "address", s(seller, "address"), "email", s(seller, "email"), "telephone", s(seller, "telephone"),
                "description", s(seller, "description"), "products", products, "reviews", reviews);
    }

    private JsonElement contactSeller(Request request) {
        if (customer(request) == null) {
            return fail("Please sign in to contact a seller.");
        }
        if (row("sellers", "seller_id", request.get("seller_id")) == null) {
            return fail("No such seller.");
        }
        if (request.get("subject").isEmpty() || request.get("message").isEmpty()) {
            return fail("Subject and message are required.");
        }
        table("messages").add(obj("seller_id", request.get("seller_id"), "customer_id", request.get("wk_token"),
                "subject", request.get("subject"), "message", request.get("message"), "date", today()));
        return ok("Your message has been sent to " + shopName(request.get("seller_id")) + ".");
    }

    private JsonElement addSellerReview(Request request) {
        if (customer(request) == null) {
            return fail("Please sign in to review a seller.");
        }
        if (row("sellers", "seller_id", request.get("seller_id")) == null) {
            return fail("No such seller.");
        }
        if (request.get("name").isEmpty() || request.get("text").isEmpty()) {
            return fail("Name and review are required.");
        }
        double price = isNumber(request.get("price_rating")) ? Double.parseDouble(request.get("price_rating")) : 0;
        double value = isNumber(request.get("value_rating")) ? Double.parseDouble(request.get("value_rating")) : 0;
        double quality = isNumber(request.get("quality_rating")) ? Double.parseDouble(request.get("quality_rating")) : 0;
        if (Math.min(price, Math.min(value, quality)) < 1 || Math.max(price, Math.max(value, quality)) > 5) {
            return fail("Please rate price, value and quality from 1 to 5.");
        }
        table("reviews").add(obj("seller_id", request.get("seller_id"), "name", request.get("name"), "text", request.get("text"),
                "price", price, "value", value, "quality", quality, "date", today()));
        return ok("Thank you for your review.");
    }

    private String customerName(String customerId) {
        JsonObject c = row("customers", "customer_id", customerId);
        return c == null ? "" : s(c, "firstname") + " " + s(c, "lastname");
    }

    /** The signed-in seller's orders, newest first, filtered by order id, first date, customer (contained, any case) and status. */
    private JsonElement sellerOrders(Request request) {
        if (seller(request) == null) {
            return fail("Only a signed-in seller has orders.");
        }
        String id = request.get("filter_order_id");
        String from = request.get("filter_date_from");
        String customer = request.get("filter_customer").toLowerCase(Locale.ROOT);
        String status = request.get("filter_status");
        List<JsonObject> found = rows("orders", o -> s(o, "seller_id").equals(request.get("wk_token"))
                && (id.isEmpty() || s(o, "order_id").equals(id))
                && (from.isEmpty() || s(o, "date").compareTo(from) >= 0)
                && customerName(s(o, "customer_id")).toLowerCase(Locale.ROOT).contains(customer)
                && (status.isEmpty() || s(o, "status").equals(status)));
        found.sort(Comparator.comparing((JsonObject o) -> s(o, "date")).reversed());
        JsonArray orders = new JsonArray();
        for (JsonObject o : found) {
            orders.add(obj("orderId", s(o, "order_id"), "date", s(o, "date"), "customerName", customerName(s(o, "customer_id")),
                    "total", money(num(o, "total")), "status", s(o, "status")));
        }
        return obj("error", 0, "data", obj("orders", orders, "orderStatuses", data.get("order_statuses")));
    }

    private JsonElement sellers(Request request) {
        List<JsonObject> all = rows("sellers", r -> true);
        JsonArray partners = new JsonArray();
        for (JsonObject seller : page(all, request)) {
            String id = s(seller, "seller_id");
            partners.add(obj("id", id, "name", s(seller, "shop_name"), "thumb", image(request, s(seller, "thumb")),
                    "country", s(seller, "country"), "productCount", enabledProducts(p -> s(p, "seller_id").equals(id)).size() + " products"));
        }
        return obj("error", 0, "total", all.size(), "partners", partners);
    }

    private JsonElement latestProducts(Request request) {
        List<JsonObject> all = enabledProducts(p -> true);
        all.sort(NEWEST);
        JsonArray products = new JsonArray();
        for (JsonObject p : page(all, request)) {
            JsonObject seller = row("sellers", "seller_id", s(p, "seller_id"));
            products.add(obj("productId", s(p, "product_id"), "name", s(p, "name"), "thumb", image(request, s(p, "image")),
                    "price", money(num(p, "price")), "formattedSpecial", special(p), "sellerName", s(seller, "shop_name"),
                    "avatar", image(request, s(seller, "thumb")), "country", s(seller, "country")));
        }
        return obj("error", 0, "total", all.size(), "products", products);
    }

    // ---- categories

    private List<JsonObject> childCategories(String parentId) {
        return rows("categories", c -> s(c, "parent_id").equals(parentId));
    }

    /** Whether the category or one below it holds a product passing the filter. */
    private boolean holds(String categoryId, List<JsonObject> products) {
        for (JsonObject p : products) {
            if (p.getAsJsonArray("categories").contains(new JsonPrimitive(categoryId))) {
                return true;
            }
        }
        for (JsonObject child : childCategories(categoryId)) {
            if (holds(s(child, "category_id"), products)) {
                return true;
            }
        }
        return false;
    }

    /** The categories under a path ("20_21"; "" = the top) that hold some of the products, as Category(label, path, expandable). */
    private JsonArray categoriesUnder(String path, List<JsonObject> products) {
        String parent = path.isEmpty() ? "0" : path.substring(path.lastIndexOf('_') + 1);
        JsonArray categories = new JsonArray();
        for (JsonObject c : childCategories(parent)) {
            String id = s(c, "category_id");
            if (holds(id, products)) {
                boolean expandable = false;
                for (JsonObject child : childCategories(id)) {
                    expandable |= holds(s(child, "category_id"), products);
                }
                categories.add(obj("label", s(c, "name"), "path", path.isEmpty() ? id : path + "_" + id, "expandable", expandable));
            }
        }
        return categories;
    }

    private static final String[][] SORTS = {
            {"Default", "p.sort_order", "ASC"}, {"Name (A - Z)", "pd.name", "ASC"}, {"Name (Z - A)", "pd.name", "DESC"},
            {"Price (Low > High)", "p.price", "ASC"}, {"Price (High > Low)", "p.price", "DESC"}, {"Newest", "p.date_added", "DESC"}};

    /** A seller's enabled products, in a category path if given, sorted (sort/order as SORTS lists them) and paged. */
    private JsonElement sellerProducts(Request request) {
        String sellerId = request.get("id");
        List<JsonObject> all = enabledProducts(p -> s(p, "seller_id").equals(sellerId));
        String path = request.get("path");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : all) {
            if (path.isEmpty() || holdsProduct(path.substring(path.lastIndexOf('_') + 1), p)) {
                found.add(p);
            }
        }
        Comparator<JsonObject> order;
        switch (request.get("sort")) {
            case "pd.name":
                order = Comparator.comparing((JsonObject p) -> s(p, "name").toLowerCase(Locale.ROOT));
                break;
            case "p.price":
                order = Comparator.comparingDouble((JsonObject p) -> num(p, "price"));
                break;
            case "p.date_added":
                order = Comparator.comparing((JsonObject p) -> s(p, "date_added"));
                break;
            default:
                order = Comparator.comparingDouble((JsonObject p) -> num(p, "sort_order"));
        }
        found.sort("DESC".equalsIgnoreCase(request.get("order")) ? order.reversed() : order);
        JsonArray products = new JsonArray();
        for (JsonObject p : page(found, request)) {
            products.add(card(request, p));
        }
        JsonArray sorts = new JsonArray();
        for (String[] sort : SORTS) {
            sorts.add(obj("name", sort[0], "sort", sort[1], "order", sort[2]));
        }
        return obj("error", 0, "total", found.size(), "sorts", sorts, "categories", categoriesUnder("", all), "products", products);
    }

    /** Whether the product is in the category or one below it. */
    private boolean holdsProduct(String categoryId, JsonObject product) {
        List<JsonObject> one = new ArrayList<>();
        one.add(product);
        return holds(categoryId, one);
    }

    private JsonElement sellerSubCategories(Request request) {
        String sellerId = request.get("id");
        return obj("error", 0, "categories", categoriesUnder(request.get("path"), enabledProducts(p -> s(p, "seller_id").equals(sellerId))));
    }

    // ---- the seller's own products (product list, add-product screens)

    private String status(JsonObject p) {
        return num(p, "status") == 1 ? "Enabled" : "Disabled";
    }

    /** The signed-in seller's products, newest first, paged. */
    private JsonElement productList(Request request) {
        if (seller(request) == null) {
            return fail("Only a signed-in seller has products.");
        }
        List<JsonObject> own = rows("products", p -> s(p, "seller_id").equals(request.get("wk_token")));
        own.sort(NEWEST);
        JsonArray products = new JsonArray();
        for (JsonObject p : page(own, request)) {
            products.add(obj("product_id", s(p, "product_id"), "name", s(p, "name"), "price", money(num(p, "price")),
                    "quantity", s(p, "quantity"), "image", image(request, s(p, "image")), "status", status(p)));
        }
        return obj("error", 0, "message", "", "products", products, "total", own.size());
    }

    /** The product the request names (product_id, or the id the links/attribute/option/discount/special saves carry in their *_tab
     * field), else the one the seller opened last; only the signed-in seller's own products; null otherwise. */
    private JsonObject ownProduct(Request request) {
        String id = "";
        for (String field : new String[]{"product_id", "product_option_tab", "product_attribute_tab", "product_discount_tab", "product_special_tab"}) {
            id = id.isEmpty() ? request.get(field) : id;
        }
        if (id.isEmpty() && data.has("editing") && data.getAsJsonObject("editing").has(request.get("wk_token"))) {
            id = data.getAsJsonObject("editing").get(request.get("wk_token")).getAsString();
        }
        JsonObject product = row("products", "product_id", id);
        return product != null && seller(request) != null && s(product, "seller_id").equals(request.get("wk_token")) ? product : null;
    }

    private JsonElement deleteProduct(Request request) {
        JsonObject product = request.get("product_id").isEmpty() ? null : ownProduct(request);
        if (product == null) {
            return fail("No such product in your shop.");
        }
        table("products").remove(product);
        return ok("Product " + s(product, "name") + " deleted.");
    }

    /** Opens a product for the add-product screens: the seller's product_id, or a new (disabled) product without one. */
    private JsonElement openProduct(Request request) {
        if (seller(request) == null) {
            return fail("Only a signed-in seller can add products.");
        }
        JsonObject product;
        if (request.get("product_id").isEmpty()) {
            product = obj("product_id", nextId("products", "product_id"), "seller_id", request.get("wk_token"), "name", "",
                    "description", "", "model", "", "price", "0", "quantity", "0", "minimum", "1", "status", 0, "sort_order", "0",
                    "date_added", today(), "manufacturer_id", "", "categories", new JsonArray(), "image", "");
            table("products").add(product);
        } else {
            product = ownProduct(request);
            if (product == null) {
                return fail("No such product in your shop.");
            }
        }
        if (!data.has("editing")) {
            data.add("editing", new JsonObject());
        }
        data.getAsJsonObject("editing").addProperty(request.get("wk_token"), s(product, "product_id"));
        JsonObject reply = ok("");
        reply.addProperty("product_id", s(product, "product_id"));
        return reply;
    }

    private JsonElement productTabs(Request request) {
        if (seller(request) == null) {
            return fail("Only a signed-in seller can add products.");
        }
        return obj("error", 0, "message", "", "tabs", data.get("product_tabs"));
    }

    private JsonArray list(JsonObject product, String key) {
        return product.has(key) ? product.getAsJsonArray(key) : new JsonArray();
    }

    /** {id, name} rows of a table for the given ids, under the reply's key names. */
    private JsonArray named(JsonArray ids, String table, String key, String idName) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject r = row(table, key, id.getAsString());
            if (r != null) {
                out.add(obj(idName, s(r, key), "name", s(r, "name")));
            }
        }
        return out;
    }

    private static final String[] DATA_FIELDS = {"model", "sku", "upc", "ean", "jan", "isbn", "mpn", "location", "price", "tax_class_id",
            "quantity", "minimum", "subtract", "stock_status_id", "shipping", "keyword", "image", "date_available", "length", "width",
            "height", "length_class_id", "weight", "weight_class_id", "sort_order"};

    /** One tab of the product being edited, by function: general, data, links, attribute, option, discount, special, image. */
    private JsonElement productData(Request request) {
        JsonObject p = ownProduct(request);
        if (p == null) {
            return fail("No such product in your shop.");
        }
        JsonObject reply = ok("");
        switch (request.get("function")) {
            case "general": {
                JsonArray descriptions = list(p, "descriptions");
                if (descriptions.size() == 0) {
                    descriptions.add(obj("language_id", 1, "name", s(p, "name"), "description", s(p, "description"),
                            "meta_title", s(p, "name"), "meta_description", "", "meta_keyword", "", "tag", ""));
                }
                JsonArray languages = new JsonArray();
                for (JsonObject l : rows("languages", r -> true)) {
                    languages.add(obj("id", s(l, "language_id"), "name", s(l, "name")));
                }
                reply.add("data", obj("info", obj("languages", obj("language_list", languages), "product_description", descriptions)));
                return reply;
            }
            case "data": {
                JsonObject fields = new JsonObject();
                for (String field : DATA_FIELDS) {
                    fields.addProperty(field, s(p, field));
                }
                fields.addProperty("image", image(request, s(p, "image")));
                fields.addProperty("status", (int) num(p, "status"));
                for (String choices : new String[]{"weight_classes", "stock_statuses", "tax_classes", "length_classes"}) {
                    fields.add(choices, data.get(choices));
                }
                reply.add("info", obj("product_data", fields));
                return reply;
            }
            case "links": {
                reply.add("payload", obj("links", obj("product_category", list(p, "categories"),
                        "categories", named(list(p, "categories"), "categories", "category_id", "category_id"),
                        "downloads", named(list(p, "downloads"), "downloads", "download_id", "filter_id"),
                        "filters", named(list(p, "filters"), "filters", "filter_id", "filter_id"),
                        "related_products", named(list(p, "related"), "products", "product_id", "product_id"))));
                return reply;
            }
            case "attribute": {
                JsonArray languages = new JsonArray();
                for (JsonObject l : rows("languages", r -> true)) {
                    languages.add(obj("id", s(l, "language_id"), "name", s(l, "name")));
                }
                reply.add("languages", languages);
                reply.add("product_attribute", list(p, "attributes"));
                return reply;
            }
            case "option":
                reply.add("product_option", list(p, "options"));
                return reply;
            case "discount":
                reply.add("product_discount", list(p, "discounts"));
                return reply;
            case "special":
                reply.add("product_special", list(p, "specials"));
                return reply;
            case "image": {
                JsonArray images = new JsonArray();
                for (JsonElement e : list(p, "images")) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.addProperty("image", image(request, s(row, "image")));
                    images.add(row);
                }
                reply.add("product_image", images);
                return reply;
            }
            default:
                return fail("Unknown product tab: " + request.get("function"));
        }
    }

    private static JsonArray array(Request request, String field) {
        String text = request.get(field);
        return text.isEmpty() ? new JsonArray() : new Gson().fromJson(text, JsonArray.class);
    }

    /** Gives a stored row every column, "" where the app left one out (as a table row has them all). */
    private static void columns(JsonObject row, String... names) {
        for (String name : names) {
            if (!row.has(name) || row.get(name).isJsonNull()) {
                row.addProperty(name, "");
            }
        }
    }

    /** The ids as strings (the app may send numbers). */
    private static JsonArray ids(JsonArray values) {
        JsonArray out = new JsonArray();
        for (JsonElement v : values) {
            out.add(v.getAsString());
        }
        return out;
    }

    /** Rows of discounts or specials need a quantity (discounts) and a price that are numbers. */
    private static String checkPrices(JsonArray rows, boolean quantity) {
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if (!isNumber(s(r, "price")) || quantity && !isNumber(s(r, "quantity"))) {
                return "Each row needs a price" + (quantity ? " and a quantity." : ".");
            }
        }
        return null;
    }

    /** Saves one tab of the product being edited (function as in getProductData). */
    private JsonElement saveProductData(Request request) {
        JsonObject p = ownProduct(request);
        if (p == null) {
            return fail("No such product in your shop.");
        }
        String function = request.get("function");
        switch (function) {
            case "general": {
                JsonArray descriptions = array(request, "product_description");
                if (descriptions.size() == 0) {
                    return fail("The product needs a name.");
                }
                for (JsonElement e : descriptions) {
                    String name = s(e.getAsJsonObject(), "name");
                    if (name.isEmpty() || name.length() > 255) {
                        return fail("Product name must be between 1 and 255 characters.");
                    }
                    columns(e.getAsJsonObject(), "language_id", "name", "description", "meta_title", "meta_description", "meta_keyword", "tag");
                }
                p.add("descriptions", descriptions);
                p.addProperty("name", s(descriptions.get(0).getAsJsonObject(), "name"));
                p.addProperty("description", s(descriptions.get(0).getAsJsonObject(), "description"));
                break;
            }
            case "data":
                if (request.get("model").isEmpty() || request.get("model").length() > 64) {
                    return fail("Product model must be between 1 and 64 characters.");
                }
                if (!isNumber(request.get("price"))) {
                    return fail("The price must be a number.");
                }
                for (String field : DATA_FIELDS) {
                    p.addProperty(field, request.get(field));
                }
                p.addProperty("image", linked(request, request.get("image")));
                p.addProperty("status", request.number("status", 0));
                break;
            case "links": {
                p.addProperty("manufacturer_id", request.get("manufacturer_id"));
                p.add("categories", ids(array(request, "product_category")));
                p.add("filters", ids(array(request, "product_filter")));
                p.add("related", ids(array(request, "product_related")));
                break;
            }
            case "attribute":
                p.add("attributes", array(request, "product_attribute"));
                break;
            case "option":
                p.add("options", array(request, "product_option"));
                break;
            case "discount":
            case "special": {
                JsonArray rows = array(request, "product_" + function);
                for (JsonElement e : rows) {
                    columns(e.getAsJsonObject(), "customer_group_id", "quantity", "priority", "price", "date_start", "date_end");
                }
                String problem = checkPrices(rows, function.equals("discount"));
                if (problem != null) {
                    return fail(problem);
                }
                p.add(function + "s", rows);
                break;
            }
            case "image": {
                JsonArray rows = array(request, "product_image");
                for (JsonElement e : rows) {
                    e.getAsJsonObject().addProperty("image", linked(request, s(e.getAsJsonObject(), "image")));
                }
                p.add("images", rows);
                break;
            }
            default:
                return fail("Unknown product tab: " + function);
        }
        return ok("Product " + s(p, "name") + ": " + function + " saved.");
    }

    /** Stores an uploaded file of the signed-in seller; it is served back at /image/<the answer's image>. */
    private JsonElement upload(Request request) {
        if (seller(request) == null) {
            return fail("Only a signed-in seller can upload files.");
        }
        if (request.files.isEmpty()) {
            return fail("No file was uploaded.");
        }
        String part = request.files.keySet().iterator().next();
        String name = "upload/" + request.get("wk_token") + "-" + (images.size() + 1) + "-" + safe(request.fileNames.get(part));
        images.put(name, request.files.get(part));
        JsonObject reply = ok("Your file was uploaded.");
        reply.addProperty("image", name);
        return reply;
    }

    private static String safe(String fileName) {
        return fileName.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /** The image a save names: one of this server's image URLs, or a picked file's path, which stands for the seller's
     * latest upload of that file name; else the value as sent. */
    private String linked(Request request, String sent) {
        if (sent.contains("/image/")) {
            return sent.substring(sent.indexOf("/image/") + 7);
        }
        String found = sent;
        String upload = "upload/" + java.util.regex.Pattern.quote(request.get("wk_token")) + "-\\d+-"
                + java.util.regex.Pattern.quote(safe(sent.substring(sent.lastIndexOf('/') + 1)));
        for (String name : images.keySet()) {
            found = name.matches(upload) ? name : found;
        }
        return found;
    }

    private JsonArray tree(String parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : childCategories(parentId)) {
            out.add(obj("category_id", s(c, "category_id"), "name", s(c, "name"), "children", tree(s(c, "category_id"))));
        }
        return out;
    }

    /** The category tree under category_id (empty or 0 = the top). */
    private JsonElement categoryTree(Request request) {
        String id = request.get("category_id");
        return obj("error", 0, "message", "", "categories", tree(id.isEmpty() ? "0" : id));
    }

    /** Up to 5 rows whose name starts with filter_name (any case), by name: {idKey, name[, extra fields]}. */
    private JsonElement suggest(Request request, String table, String idKey, String... extra) {
        String start = request.get("filter_name").toLowerCase(Locale.ROOT);
        List<JsonObject> found = rows(table, r -> s(r, "name").toLowerCase(Locale.ROOT).startsWith(start));
        found.sort(Comparator.comparing((JsonObject r) -> s(r, "name")));
        JsonArray out = new JsonArray();
        for (JsonObject r : found.subList(0, Math.min(5, found.size()))) {
            JsonObject item = obj(idKey, s(r, idKey), "name", s(r, "name"));
            for (String field : extra) {
                item.add(field, r.get(field));
            }
            out.add(item);
        }
        return out;
    }
}
