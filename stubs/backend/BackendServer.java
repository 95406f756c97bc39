/*
 * Stand-in for the app's REST backend (https://api.service.example/v1/ and the finder service
 * https://finder-api.example/prod/finder/): serves every endpoint that the Retrofit interfaces in
 * src/main/java/network/api/*.kt declare, on 127.0.0.1, with the data of stubs/backend/seed.json.
 * JDK HttpServer + Gson only. State (wish lists, bookings, inquiries, uploads, user settings) is kept in memory.
 * The user pool that the app signs in with (UserPool, under /cognito/) is served here too, over the same users.
 * Start: java -cp target/classes:<gson.jar> backend.BackendServer 8089
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.time.*;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.ToDoubleFunction;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Paths the app calls, relative to either base URL; the longest are tried first. */
    static final List<String> ROUTES = Arrays.asList("module/mobile_search_destination_v1", "module/mobile_main_v1",
            "zendesk_requests/file_upload", "voucher/request/pdf", "countries/all_city", "countries/info", "custom_auth/kakao",
            "user/usercheck", "user/passwordcheck", "user/withdraw", "user/set", "user/get", "wish_list/hotel", "wish_list",
            "booking_list", "booking_cancel", "zendesk_requests", "garsator_main", "garsator_finder", "garsator_city",
            "staypia_city", "hotelAvailability", "hotels", "AutoUniversal", "main_feed", "config");
    static final int FEED_PAGE = 2;

    final JsonObject seed;
    final LocalDate today = LocalDate.now();
    final Map<String, JsonObject> hotels = new LinkedHashMap<>();
    final Map<Integer, JsonObject> cities = new LinkedHashMap<>();
    final Map<String, JsonObject> countries = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    final Map<String, Map<String, JsonObject>> wishes = new HashMap<>();
    final List<JsonObject> inquiries = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> kakaoIds = new HashMap<>();
    final AtomicInteger seq = new AtomicInteger(1000);
    final UserPool pool = new UserPool(this);
    /** On a handle to the server that a whole test run shares (src/test/java/backend/TestRunBackend.java): its port. */
    int sharedPort;
    HttpServer http;

    BackendServer(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("countries")) countries.put(str(e, "code"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("cities")) cities.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("hotels")) hotels.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) users.put(str(e, "sub"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            LocalDate in = today.plusDays(b.get("checkin_in_days").getAsInt());
            JsonObject row = b.deepCopy();
            row.addProperty("checkin", in.toString());
            row.addProperty("checkout", in.plusDays(b.get("nights").getAsInt()).toString());
            row.addProperty("booking_date", today.minusDays(b.get("booked_days_ago").getAsInt()).toString());
            if (!b.get("free_cancel_days_before_checkin").isJsonNull())
                row.addProperty("cancel_deadline_date", in.minusDays(b.get("free_cancel_days_before_checkin").getAsInt()).toString());
            row.addProperty("status", "confirmed");
            row.addProperty("selling_act", roomsTotal(hotels.get(str(b, "hotel")), str(b, "provider"), in, in.plusDays(b.get("nights").getAsInt()), roomCount(str(b, "rooms")), "USD"));
            bookings.put(str(b, "booking_code"), row);
        }
        for (JsonElement e : seed.getAsJsonArray("inquiries")) {
            JsonObject s = e.getAsJsonObject();
            OffsetDateTime created = now().minusDays(s.get("created_days_ago").getAsInt());
            JsonObject q = obj("request_id", str(s, "request_id"), "user", str(s, "user"), "email", str(s, "email"),
                    "category", str(s, "category"), "content", str(s, "content"), "created_at", created.toString(), "attachments", new JsonArray());
            JsonArray comments = new JsonArray();
            for (JsonElement c : s.getAsJsonArray("comments"))
                comments.add(obj("body", str(c, "body"), "created_at", now().minusDays(c.getAsJsonObject().get("days_ago").getAsInt()).toString(), "attachments", new JsonArray()));
            q.add("comments", comments);
            inquiries.add(q);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the seed file (system property backend.seed or stubs/backend/seed.json). */
    public static BackendServer start(int port) throws IOException {
        String seedPath = System.getProperty("backend.seed", "stubs/backend/seed.json");
        JsonObject seed;
        Path p = Paths.get(seedPath);
        InputStream in = Files.exists(p) ? Files.newInputStream(p) : BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (in == null) throw new IOException("seed file not found: " + seedPath);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        BackendServer s = new BackendServer(seed);
        // In a test run one server serves every test class (the app reads its base URL once per run): a start on
        // its port or on any free port hands back a handle to it, which stop leaves running.
        String shared = System.getProperty("backend.shared.port");
        if (shared != null && (port == 0 || port == Integer.parseInt(shared))) {
            s.sharedPort = Integer.parseInt(shared);
            return s;
        }
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() { return http == null ? sharedPort : http.getAddress().getPort(); }

    public void stop() { if (http != null) http.stop(0); }

    // ---------------------------------------------------------------- plumbing

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final int code;
        /** A user pool error's name (NotAuthorizedException, ...), sent as "__type". */
        String type;
        Fail(int status, int code, String desc) { super(desc); this.status = status; this.code = code; }
    }

    /** One request: path route, query, JSON body (or multipart bytes), the user from the token header. */
    static final class Req {
        String method, route, path, user, base;
        boolean expired;
        Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw = new byte[0];
        HttpExchange ex;
        String q(String k) { String v = q.get(k); return v == null ? "" : v.trim(); }
        String b(String k) { JsonElement e = body.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
        String need() {
            if (user == null) throw new Fail(401, 401, expired ? "token expired" : "token required");
            return user;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = read(ex);
            Object result = dispatch(r);
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = r.route.equals("voucher/file") ? "application/pdf" : "application/octet-stream";
            } else {
                out = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = GSON.toJson(obj("errorCode", f.code, "errorDesc", f.getMessage(), "__type", f.type)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            out = GSON.toJson(obj("errorCode", 400, "errorDesc", "bad request: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.route = route(r.path);
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + r.path.substring(0, r.path.length() - r.route.length());
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            r.q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        try (InputStream in = ex.getRequestBody()) { r.raw = in.readAllBytes(); }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (r.raw.length > 0 && (ct == null || !ct.startsWith("multipart/"))) {
            JsonElement b = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
            if (b.isJsonObject()) r.body = b.getAsJsonObject();
        }
        try {
            r.user = userOf(ex.getRequestHeaders().getFirst("token"));
        } catch (Fail f) {
            r.expired = true; // open endpoints still answer; need() refuses
        }
        return r;
    }

    static String route(String path) {
        if (path.contains("/voucher/file/")) return "voucher/file";
        if (path.contains("/zendesk_requests/file/")) return "upload/file";
        if (path.startsWith("/cognito/")) return "cognito";
        for (String route : ROUTES) if (path.equals("/" + route) || path.endsWith("/" + route)) return route;
        throw new Fail(404, 404, "no such endpoint: " + path);
    }

    /**
     * The token is the Cognito ID token (a JWT, signature unchecked): the user is its "sub" claim, an expired one
     * is refused with 401 (the app then refreshes and retries), its "email" names the account. Any other token
     * stands for itself.
     */
    String userOf(String token) {
        if (token == null || token.isBlank()) return null;
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) return token;
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return token; // not a JWT after all
        }
        if (!claims.has("sub")) return token;
        if (claims.has("exp") && claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) throw new Fail(401, 401, "token expired");
        JsonObject account = account(str(claims, "sub"));
        if (str(account, "email").isEmpty() && claims.has("email")) account.addProperty("email", str(claims, "email"));
        return str(claims, "sub");
    }

    Object dispatch(Req r) {
        String m = r.method;
        switch (r.route) {
            case "config": return config();
            case "hotels": r.q.remove("hotels"); return runSearch(r.q, currency(r), false);
            case "hotelAvailability": return runSearch(r.q, currency(r), true);
            case "AutoUniversal": return autoComplete(r.q("search"));
            case "countries/all_city": return allCities();
            case "countries/info": return nationInfo(r.q("hotelid"));
            case "module/mobile_search_destination_v1": return searchDestinations();
            case "module/mobile_main_v1": return mainContents(r);
            case "main_feed": return mainFeed(r.q("more_key"));
            case "garsator_main": return garsatorMain();
            case "garsator_finder": return obj("garsator_list", keytalkModules(null));
            case "garsator_city": return garsatorCity(r.b("ci_code"));
            case "staypia_city": return finderCities(r);
            case "wish_list":
                if (m.equals("GET")) return wishList(r.need(), intOr(r.q("page_size"), 10), intOr(r.q("page_number"), 1));
                return m.equals("DELETE") ? wishRemove(r) : wishPost(r);
            case "wish_list/hotel": return obj("wish_htl_list", arr(new ArrayList<>(wishesOf(r.need()).keySet())));
            case "booking_list": return bookingList(r);
            case "booking_cancel": return bookingCancel(r);
            case "zendesk_requests": return inquiry(r);
            case "zendesk_requests/file_upload": return upload(r);
            case "upload/file": {
                byte[] f = uploads.get(r.path.substring(r.path.lastIndexOf('/') + 1));
                if (f == null) throw new Fail(404, 404, "no such file");
                return f;
            }
            case "user/set": return userSet(r);
            case "cognito": return pool.call(r);
            case "user/get": return obj("errorCode", 0, "errorDesc", "", "attributes", account(r.need()).getAsJsonObject("attributes"));
            case "user/usercheck": return userCheck(r);
            case "user/passwordcheck": return passwordCheck(r);
            case "user/withdraw": return withdraw(r);
            case "custom_auth/kakao": return kakao(r.b("kakao_token"));
            case "voucher/request/pdf": return voucherRequest(r);
            case "voucher/file": return voucherPdf(r);
            default: throw new Fail(404, 404, "no such endpoint");
        }
    }

    // ---------------------------------------------------------------- config, places

    JsonObject config() {
        JsonObject c = obj("errorCode", 0, "errorDesc", "", "app_version", obj("aos_minimum_version", str(seed, "min_app_version")));
        JsonObject p = seed.getAsJsonObject("promotion");
        // The promotion is sent only while it runs.
        if (!today.isBefore(LocalDate.parse(str(p, "start_date"))) && !today.isAfter(LocalDate.parse(str(p, "end_date"))))
            c.add("kr_open_promotion_event", p.deepCopy());
        return c;
    }

    static String cityKey(JsonObject city) { return "place:" + str(city, "slug"); }

    JsonObject cityOf(JsonObject hotel) { return cities.get(hotel.get("city").getAsInt()); }

    JsonObject countryOf(JsonObject city) { return countries.get(str(city, "country")); }

    List<JsonObject> hotelsIn(JsonObject city) {
        return hotels.values().stream().filter(h -> h.get("city").getAsInt() == city.get("id").getAsInt()).collect(Collectors.toList());
    }

    String cityUrl(JsonObject city) { return str(seed, "web_host") + "/city/" + str(city, "slug"); }

    String profileUrl(JsonObject h) { return str(seed, "web_host") + "/hotel/" + str(h, "id"); }

    JsonArray autoComplete(String search) {
        String s = search.trim().toLowerCase(Locale.ROOT);
        if (s.isEmpty()) throw new Fail(400, 400, "search is empty");
        JsonArray out = new JsonArray();
        int[] n = {0};
        for (JsonObject c : cities.values()) if (matches(str(c, "name"), s)) {
            JsonObject country = countryOf(c);
            out.add(suggestion(str(country, "code"), str(c, "name"), cityKey(c), hotelsIn(c).size(), arr(List.of(str(c, "name"), str(country, "name"))), n[0]++, "city", "City"));
        }
        for (JsonObject c : countries.values()) if (matches(str(c, "name"), s)) {
            long count = hotels.values().stream().filter(h -> str(countryOf(cityOf(h)), "code").equals(str(c, "code"))).count();
            out.add(suggestion(str(c, "code"), str(c, "name"), "country:" + str(c, "code"), (int) count, arr(List.of(str(c, "name"))), n[0]++, "country", "Country"));
        }
        for (JsonObject h : hotels.values()) if (matches(str(h, "name"), s)) {
            JsonObject city = cityOf(h), country = countryOf(city);
            out.add(suggestion(str(country, "code"), str(h, "name"), "hotel:" + str(h, "id"), 1, arr(List.of(str(h, "name"), str(city, "name"), str(country, "name"))), n[0]++, "hotel", "Hotel"));
        }
        return out;
    }

    /** A name matches when one of its words starts with the typed prefix. */
    static boolean matches(String name, String prefix) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.startsWith(prefix)) return true;
        for (String w : lower.split("[\\s-]+")) if (w.startsWith(prefix)) return true;
        return false;
    }

    JsonObject suggestion(String cc, String name, String key, int count, JsonArray hierarchy, int index, String type, String typeName) {
        return obj("cc", cc, "n", name, "k", key, "hc", count, "h", String.format(Locale.US, "%,d", count), "s", count > 0 ? 1 : 0,
                "p", hierarchy, "ri", index, "si", seq.incrementAndGet(), "t", type, "tn", typeName);
    }

    JsonObject allCities() {
        JsonArray areas = new JsonArray();
        for (JsonElement a : seed.getAsJsonArray("areas")) {
            JsonArray cs = new JsonArray();
            for (JsonObject country : countries.values()) {
                if (!str(country, "area").equals(str(a, "code"))) continue;
                JsonArray list = new JsonArray();
                for (JsonObject c : cities.values()) if (str(c, "country").equals(str(country, "code")))
                    list.add(obj("ci_code", str(c, "id"), "ci_url_slug", str(c, "slug"), "city_name", str(c, "name"), "destination", cityKey(c)));
                cs.add(obj("country", str(country, "name"), "data", list));
            }
            areas.add(obj("area", str(a, "name"), "data", cs));
        }
        return obj("errorCode", 0, "errorDesc", "", "data", areas);
    }

    JsonObject nationInfo(String hotelId) {
        JsonObject h = hotels.get(hotelId);
        if (h == null) throw new Fail(404, 404, "unknown hotel " + hotelId);
        JsonObject city = cityOf(h), country = countryOf(city);
        return obj("nation_info", obj("hotelId", hotelId, "nation_code", str(country, "code"), "nation_name", str(country, "name"),
                "city_code", city.get("id").getAsInt(), "city_name", str(city, "name")));
    }

    List<JsonObject> citiesByPopularity() {
        List<JsonObject> list = new ArrayList<>(cities.values());
        list.sort(Comparator.comparingInt((JsonObject c) -> c.get("popularity").getAsInt()).reversed());
        return list;
    }

    JsonObject searchDestinations() {
        JsonArray groups = new JsonArray();
        for (JsonElement g : seed.getAsJsonArray("recommended")) {
            JsonArray dest = new JsonArray();
            int count = 0;
            for (JsonElement id : g.getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject c = cities.get(id.getAsInt());
                dest.add(obj("c", str(c, "country"), "n", str(c, "name"), "k", cityKey(c)));
                count += hotelsIn(c).size();
            }
            groups.add(obj("title", str(g, "title"), "title_img", str(g, "title_img"), "hotel_num", count, "destination", dest));
        }
        JsonArray countryCities = new JsonArray(), popular = new JsonArray();
        for (JsonObject c : cities.values())
            countryCities.add(obj("nation_code", str(c, "country"), "ci_url_slug", str(c, "slug"), "name", str(c, "name"), "ci_code", str(c, "id"), "image_url", str(c, "image")));
        for (JsonObject c : citiesByPopularity())
            popular.add(obj("nation_code", str(c, "country"), "place", cityKey(c), "name", str(c, "name"), "new", c.get("new").getAsBoolean() ? "Y" : "N"));
        return obj("destination", groups, "country_city", obj("data", countryCities), "popular_city", obj("data", popular));
    }

    /** The home country follows the first language of Accept-Language, else the seed's main_country. */
    String homeCountry(Req r) {
        String lang = r.ex.getRequestHeaders().getFirst("Accept-Language");
        if (lang != null && lang.length() >= 2) {
            String l = lang.substring(0, 2).toLowerCase(Locale.ROOT);
            for (JsonObject c : countries.values()) if (str(c, "lang").equals(l)) return str(c, "code");
        }
        return str(seed, "main_country");
    }

    JsonObject mainContents(Req r) {
        String home = homeCountry(r);
        String currency = currency(r);
        LocalDate checkin = today.plusDays(15);
        JsonArray cityList = new JsonArray();
        for (JsonObject c : citiesByPopularity()) {
            if (!str(c, "country").equals(home)) continue;
            Map<String, String> q = new HashMap<>();
            q.put("destination", cityKey(c));
            q.put("checkin", checkin.toString());
            q.put("checkout", checkin.plusDays(1).toString());
            q.put("pageSize", "5");
            JsonObject result = runSearch(q, currency, false);
            result.remove("destination");
            cityList.add(obj("destination", cityKey(c), "checkin", checkin.toString(), "city_name", str(c, "name"), "image_url", str(c, "image"), "result", result));
        }
        JsonArray recommend = new JsonArray();
        for (JsonObject c : citiesByPopularity()) if (!str(c, "country").equals(home))
            recommend.add(obj("nation_code", str(c, "country"), "place", str(c, "slug"), "name", str(c, "name"), "image_url", str(c, "image"), "hotel_cnt", hotelsIn(c).size()));
        List<JsonObject> top = hotels.values().stream().filter(h -> str(cityOf(h), "country").equals(home))
                .sorted(Comparator.comparingInt((JsonObject h) -> h.get("popularity").getAsInt()).reversed()).collect(Collectors.toList());
        JsonArray topHotels = new JsonArray();
        for (JsonObject h : top) {
            JsonObject city = cityOf(h);
            topHotels.add(obj("id", str(h, "id"), "key", "hotel:" + str(h, "id"), "name", str(h, "name"),
                    "place", obj("id", str(city, "id"), "name", str(city, "name"), "fullName", str(city, "name") + ", " + str(countryOf(city), "name"), "key", cityKey(city)),
                    "address", str(h, "address"), "images", images(h), "starRating", h.get("star").getAsInt(),
                    "reviews", obj("sentiment", sentiment(h.get("guest_rating").getAsDouble()), "numberOfReviews", h.get("reviews").getAsInt()),
                    "profile_url", profileUrl(h), "currencyCode", currency));
        }
        JsonArray feeds = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("influencers")) {
            JsonObject f = e.getAsJsonObject(), h = hotels.get(str(f, "hotel_id")), city = cityOf(h);
            JsonObject o = obj("feed_pk", f.get("feed_pk").getAsInt(), "feed_type", str(f, "feed_type"), "influencer_id", str(f, "influencer_id"),
                    "influencer_page_url", str(f, "influencer_page_url"), "followers_raw", f.get("followers_raw").getAsInt(), "followers", compact(f.get("followers_raw").getAsInt()),
                    "likes_raw", f.get("likes_raw").getAsInt(), "likes", compact(f.get("likes_raw").getAsInt()), "feed_content", str(f, "feed_content"),
                    "hotel_id", Integer.parseInt(str(h, "id")), "city_id", city.get("id").getAsInt(), "city", str(city, "name"), "city_url_slug", str(city, "slug"), "na_code", str(city, "country"));
            if (!f.get("feed_image").isJsonNull()) o.addProperty("feed_image", str(f, "feed_image"));
            feeds.add(o);
        }
        return obj("city_of_country", obj("data", cityList, "total_cnt", cityList.size()), "recommend_city", obj("data", recommend),
                "hotel_of_country", obj("country_name", str(countries.get(home), "name"), "nation_code", home, "data", topHotels), "influencer_feeds", feeds);
    }

    static String compact(int n) {
        if (n >= 1_000_000) return String.format(Locale.US, "%.1fM", n / 1_000_000.0);
        if (n >= 1_000) return String.format(Locale.US, "%.1fK", n / 1_000.0);
        return Integer.toString(n);
    }

    /** "word,score": the app shows the part after the comma as the guest rating. */
    static String sentiment(double rating) {
        return (rating >= 9 ? "Exceptional" : rating >= 8.5 ? "Excellent" : rating >= 8 ? "Very good" : rating >= 7 ? "Good" : "Fair") + "," + rating;
    }

    /** Feed modules in pages of FEED_PAGE; more_key is the offset of the next page, empty after the last one. */
    JsonObject mainFeed(String moreKey) {
        JsonArray all = seed.getAsJsonArray("feed");
        int from = moreKey.isEmpty() ? 0 : Integer.parseInt(moreKey);
        if (from < 0 || from > all.size()) throw new Fail(400, 400, "bad more_key");
        JsonArray result = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + FEED_PAGE); i++) {
            JsonObject f = all.get(i).getAsJsonObject(), city = cities.get(f.get("city").getAsInt());
            JsonArray data = new JsonArray();
            for (JsonElement d : f.getAsJsonArray("data")) {
                JsonObject item = d.getAsJsonObject(), c = cities.get(item.get("city").getAsInt());
                JsonObject o = obj("ci_code", c.get("id").getAsInt(), "staypia_ci_code", c.get("id").getAsInt(), "bd_category", str(item, "bd_category"),
                        "cd_nickname", str(item, "cd_nickname"), "bd_country", str(c, "country"), "cd_country", str(c, "country"), "cd_idx", item.get("cd_idx").getAsInt(),
                        "country_name", str(countryOf(c), "name"), "title", str(item, "title"), "sub_title", str(item, "sub_title"), "destination", cityKey(c),
                        "staypia_city_name", str(c, "name"), "icon_url", str(item, "icon_url"), "image_url", str(item, "image_url"));
                if (!item.get("video_url").isJsonNull()) o.addProperty("video_url", str(item, "video_url"));
                data.add(o);
            }
            JsonObject module = obj("module_type", str(f, "module_type"), "title", str(f, "title"), "sub_title", str(f, "sub_title"), "image_url", str(f, "image_url"),
                    "description", str(f, "description"), "destination", cityKey(city), "destination_name", str(city, "name"), "profile_url", cityUrl(city), "data", data);
            for (String k : new String[]{"video_url", "mp4_url"}) if (!f.get(k).isJsonNull()) module.addProperty(k, str(f, k));
            result.add(module);
        }
        int next = from + FEED_PAGE;
        return obj("more_key", next < all.size() ? Integer.toString(next) : "", "result", result);
    }

    // ---------------------------------------------------------------- keytalks (garsator) and finder

    static JsonObject keytalk(String name) {
        JsonArray g = new JsonArray();
        g.add(obj("garsator", name));
        return obj("name", name, "kf_type", "filter", "garsator", g);
    }

    /** One module per keytalk category; with a city, only that city's keytalks. */
    JsonArray keytalkModules(JsonObject city) {
        Set<String> only = city == null ? null : names(city.getAsJsonArray("keytalks"));
        JsonArray modules = new JsonArray();
        for (JsonElement cat : seed.getAsJsonArray("keytalk_categories")) {
            JsonArray data = new JsonArray();
            for (JsonElement k : seed.getAsJsonArray("keytalks"))
                if (str(k, "category").equals(str(cat, "type")) && (only == null || only.contains(str(k, "name")))) data.add(keytalk(str(k, "name")));
            if (data.size() > 0) modules.add(obj("name", str(cat, "name"), "type", str(cat, "type"), "data", data, "category_icon", str(cat, "icon")));
        }
        return modules;
    }

    JsonObject garsatorMain() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement k : seed.getAsJsonArray("keytalks")) counts.put(str(k, "name"), 0);
        for (JsonObject c : cities.values()) for (String k : names(c.getAsJsonArray("keytalks"))) counts.merge(k, 1, Integer::sum);
        JsonArray ranking = new JsonArray();
        int rank = 1;
        for (Map.Entry<String, Integer> e : counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).collect(Collectors.toList())) {
            JsonObject k = keytalk(e.getKey());
            k.addProperty("rank", rank++);
            k.addProperty("city_cnt", e.getValue());
            ranking.add(k);
        }
        JsonArray contents = new JsonArray();
        for (JsonElement f : seed.getAsJsonArray("finder_contents")) {
            JsonArray list = new JsonArray();
            for (String k : names(f.getAsJsonObject().getAsJsonArray("garsator"))) list.add(keytalk(k));
            contents.add(obj("fc_title", str(f, "fc_title"), "fc_garsator_category", str(f, "fc_garsator_category"), "garsator", list));
        }
        return obj("garsator_ranking", ranking, "finder_contents", contents);
    }

    JsonObject garsatorCity(String ciCode) {
        JsonObject city = ciCode.isEmpty() ? null : cities.get((int) Double.parseDouble(ciCode));
        if (city == null) throw new Fail(404, 404, "unknown city " + ciCode);
        return obj("garsator_list", keytalkModules(city));
    }

    /** Cities that carry every asked keytalk, in the asked areas (all areas when none), most popular first, paged by start/row. */
    JsonObject finderCities(Req r) {
        Set<String> wanted = new HashSet<>();
        if (r.body.has("garsator")) for (JsonElement g : r.body.getAsJsonArray("garsator"))
            wanted.add(g.isJsonObject() ? str(g, "garsator") : g.getAsString());
        Set<String> areas = r.body.has("area_code") ? names(r.body.getAsJsonArray("area_code")) : Set.of();
        int start = (int) Double.parseDouble(r.b("start").isEmpty() ? "0" : r.b("start"));
        int row = (int) Double.parseDouble(r.b("row").isEmpty() ? "20" : r.b("row"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : citiesByPopularity()) {
            JsonObject country = countryOf(c);
            if (names(c.getAsJsonArray("keytalks")).containsAll(wanted) && (areas.isEmpty() || areas.contains(str(country, "area")))) hits.add(c);
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : hits.subList(Math.min(start, hits.size()), Math.min(start + row, hits.size()))) {
            JsonObject country = countryOf(c);
            JsonArray ks = new JsonArray();
            for (String k : names(c.getAsJsonArray("keytalks"))) ks.add(keytalk(k));
            String area = str(country, "area");
            String areaName = "";
            for (JsonElement a : seed.getAsJsonArray("areas")) if (str(a, "code").equals(area)) areaName = str(a, "name");
            data.add(obj("id", c.get("id").getAsInt(), "title", str(c, "name"), "area", areaName, "area_code", area, "country_name", str(country, "name"),
                    "country_code", str(country, "code"), "url", cityUrl(c), "url_dev", cityUrl(c).replace("://www.", "://dev."),
                    "image", str(c, "image"), "image_ho", str(c, "image_ho"), "garsator_data", ks));
        }
        return obj("total", hits.size(), "data", data);
    }

    // ---------------------------------------------------------------- hotel search

    String currency(Req r) {
        String c = r.q("currency");
        if (c.isEmpty() && r.ex.getRequestHeaders().getFirst("currency") != null) c = r.ex.getRequestHeaders().getFirst("currency");
        return c.isEmpty() ? "USD" : c.toUpperCase(Locale.ROOT);
    }

    double fx(String currency) {
        for (JsonElement c : seed.getAsJsonArray("currencies")) if (str(c, "code").equals(currency)) return c.getAsJsonObject().get("rate").getAsDouble();
        throw new Fail(400, 400, "unknown currency " + currency);
    }

    static int roomCount(String rooms) { return rooms.isBlank() ? 1 : rooms.split("\\|").length; }

    /** "2:5,8|1" = a room of 2 adults and children aged 5 and 8, and a room of 1 adult: the most guests in one room. */
    static int guestsPerRoom(String rooms) {
        int max = 0;
        for (String room : (rooms.isBlank() ? "2" : rooms).split("\\|")) {
            String[] parts = room.split(":");
            int guests = Integer.parseInt(parts[0].trim());
            if (guests < 1) throw new Fail(400, 400, "a room needs an adult: " + rooms);
            if (parts.length > 1 && !parts[1].isBlank()) guests += parts[1].split(",").length;
            max = Math.max(max, guests);
        }
        return max;
    }

    /** Price of all rooms over the stay with one provider: each night at the nightly rate, Friday and Saturday nights 15% more. */
    double roomsTotal(JsonObject hotel, String provider, LocalDate in, LocalDate out, int rooms, String currency) {
        for (JsonElement e : hotel.getAsJsonArray("rates")) {
            if (!str(e, "provider").equals(provider)) continue;
            double nightly = e.getAsJsonObject().get("nightly").getAsDouble(), sum = 0;
            for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1))
                sum += d.getDayOfWeek() == DayOfWeek.FRIDAY || d.getDayOfWeek() == DayOfWeek.SATURDAY ? nightly * 1.15 : nightly;
            double total = sum * rooms * fx(currency);
            double unit = currency.equals("KRW") || currency.equals("JPY") ? 1 : 0.01;
            return Math.round(total / unit) * unit;
        }
        throw new Fail(400, 400, "provider " + provider + " has no rate for hotel " + str(hotel, "id"));
    }

    JsonObject runSearch(Map<String, String> q, String currency, boolean availability) {
        String destination = q.getOrDefault("destination", "").trim();
        if (destination.isEmpty()) throw new Fail(400, 400, "destination is required");
        LocalDate in = LocalDate.parse(q.getOrDefault("checkin", "").trim()), out = LocalDate.parse(q.getOrDefault("checkout", "").trim());
        long nights = ChronoUnit.DAYS.between(in, out);
        if (in.isBefore(today) || nights < 1 || nights > 30) throw new Fail(400, 400, "bad stay " + in + " - " + out);
        String rooms = q.getOrDefault("rooms", "").trim();
        int roomCount = roomCount(rooms), perRoom = guestsPerRoom(rooms);
        fx(currency);

        // destination: a city, a country, a hotel or "latlon:<lat>,<lon>" (hotels within 15 km)
        JsonObject dest;
        List<JsonObject> found = new ArrayList<>();
        Map<String, Double> distance = new HashMap<>();
        boolean geo = destination.startsWith("latlon:");
        if (geo) {
            String[] ll = destination.substring(7).split(",");
            double lat = Double.parseDouble(ll[0].trim()), lon = Double.parseDouble(ll[1].trim());
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonObject c : cities.values()) {
                double d = km(lat, lon, c.get("lat").getAsDouble(), c.get("lon").getAsDouble());
                if (d < best) { best = d; nearest = c; }
            }
            for (JsonObject h : hotels.values()) {
                double d = km(lat, lon, h.get("lat").getAsDouble(), h.get("lon").getAsDouble());
                if (d <= 15) { found.add(h); distance.put(str(h, "id"), d); }
            }
            String near = nearest == null ? destination : str(nearest, "name");
            dest = obj("id", destination, "key", destination, "name", near, "fullName", nearest == null ? near : near + ", " + str(countryOf(nearest), "name"), "latitude", lat, "longitude", lon);
        } else {
            JsonObject city = findCity(destination);
            if (city != null) {
                found.addAll(hotelsIn(city));
                dest = placeModel(city);
            } else if (destination.startsWith("hotel:") && hotels.containsKey(destination.substring(6))) {
                JsonObject h = hotels.get(destination.substring(6));
                found.add(h);
                dest = obj("id", str(h, "id"), "key", destination, "name", str(h, "name"), "fullName", str(h, "name") + ", " + str(cityOf(h), "name"),
                        "latitude", h.get("lat").getAsDouble(), "longitude", h.get("lon").getAsDouble());
            } else {
                JsonObject country = countries.get(destination.startsWith("country:") ? destination.substring(8) : destination.toUpperCase(Locale.ROOT));
                if (country == null) throw new Fail(404, 404, "unknown destination " + destination);
                double lat = 0, lon = 0;
                int n = 0;
                for (JsonObject h : hotels.values()) if (str(cityOf(h), "country").equals(str(country, "code"))) {
                    found.add(h); lat += h.get("lat").getAsDouble(); lon += h.get("lon").getAsDouble(); n++;
                }
                dest = obj("id", str(country, "code"), "key", "country:" + str(country, "code"), "name", str(country, "name"), "fullName", str(country, "name"),
                        "latitude", n == 0 ? 0 : lat / n, "longitude", n == 0 ? 0 : lon / n);
            }
        }
        Set<String> only = csv(q.get("hotels"));
        if (availability && !only.isEmpty()) found.removeIf(h -> !only.contains(str(h, "id")));

        // rates of the hotels that can take the party
        JsonArray providerList = seed.getAsJsonArray("providers");
        List<JsonObject> available = new ArrayList<>();
        Map<String, Double> minTotal = new HashMap<>(), maxDiscount = new HashMap<>();
        for (JsonObject h : found) {
            if (h.get("max_guests").getAsInt() < perRoom) continue;
            JsonArray rates = new JsonArray();
            double min = Double.MAX_VALUE, disc = 0;
            for (JsonElement e : h.getAsJsonArray("rates")) {
                String provider = str(e, "provider");
                int index = 0;
                while (!str(providerList.get(index), "code").equals(provider)) index++;
                double total = roomsTotal(h, provider, in, out, roomCount, currency);
                double discount = e.getAsJsonObject().get("discount").getAsDouble();
                rates.add(obj("providerIndex", index, "totalRate", total, "discount_Rate", discount, "is_staypia", providerList.get(index).getAsJsonObject().get("isDirect").getAsBoolean(),
                        "bookUri", str(seed, "web_host") + "/reserve?hotel=" + str(h, "id") + "&provider=" + provider + "&checkin=" + in + "&checkout=" + out + "&rooms=" + enc(rooms.isBlank() ? "2" : rooms) + "&currency=" + currency,
                        "roomName", str(e, "room")));
                min = Math.min(min, total);
                disc = Math.max(disc, discount);
            }
            JsonObject row = h.deepCopy();
            row.add("_rates", rates);
            minTotal.put(str(h, "id"), min);
            maxDiscount.put(str(h, "id"), disc);
            available.add(row);
        }

        // filters
        Set<String> stars = csv(q.get("starRating")), types = csv(q.get("propertyTypes")), features = csv(q.get("features"));
        List<String> ratings = Arrays.stream(q.getOrDefault("guestRatings", "").split(",")).filter(s -> !s.isBlank()).collect(Collectors.toList()); // "min,max": equal ends stay two
        double minRating = ratings.isEmpty() ? 0 : ratings.stream().mapToDouble(Double::parseDouble).min().getAsDouble();
        double maxRating = ratings.size() < 2 ? Double.MAX_VALUE : ratings.stream().mapToDouble(Double::parseDouble).max().getAsDouble();
        double minPrice = q.getOrDefault("minPrice", "").isBlank() ? 0 : Double.parseDouble(q.get("minPrice").trim());
        double maxPrice = q.getOrDefault("maxPrice", "").isBlank() ? Double.MAX_VALUE : Double.parseDouble(q.get("maxPrice").trim());
        List<JsonObject> filtered = new ArrayList<>();
        for (JsonObject h : available) {
            double perNight = minTotal.get(str(h, "id")) / nights / roomCount;
            double rating = h.get("guest_rating").getAsDouble();
            if (!stars.isEmpty() && !stars.contains(str(h, "star"))) continue;
            if (!types.isEmpty() && !types.contains(str(h, "property_type"))) continue;
            if (!names(h.getAsJsonArray("facilities")).containsAll(features)) continue;
            if (rating < minRating || rating > maxRating || perNight < minPrice || perNight > maxPrice) continue;
            filtered.add(h);
        }

        // sort: SortField + SortDirection; a service-side sort (discountRate) may come in staypiaFilters
        String field = q.getOrDefault("SortField", "").trim();
        if (field.isEmpty()) field = q.getOrDefault("staypiaFilters", "").trim();
        if (field.isEmpty()) field = geo ? "distance" : "popularity";
        ToDoubleFunction<JsonObject> key;
        boolean ascending;
        switch (field) {
            case "popularity": key = h -> h.get("popularity").getAsDouble(); ascending = false; break;
            case "consumerRating": key = h -> h.get("guest_rating").getAsDouble(); ascending = false; break;
            case "rating": key = h -> h.get("star").getAsDouble(); ascending = false; break;
            case "minRate": key = h -> minTotal.get(str(h, "id")); ascending = true; break;
            case "discountRate": key = h -> maxDiscount.get(str(h, "id")); ascending = false; break;
            case "distance": key = h -> distance.getOrDefault(str(h, "id"), 0.0); ascending = true; break;
            case "name": key = null; ascending = true; break;
            default: throw new Fail(400, 400, "unknown SortField " + field);
        }
        String direction = q.getOrDefault("SortDirection", "").trim();
        if (!direction.isEmpty()) ascending = direction.equalsIgnoreCase("Ascending");
        Comparator<JsonObject> order = key == null ? Comparator.comparing((JsonObject h) -> str(h, "name").toLowerCase(Locale.ROOT)) : Comparator.comparingDouble(key);
        filtered.sort(ascending ? order : order.reversed());

        // page
        int pageIndex = Math.max(0, intOr(q.get("pageIndex"), 0)), pageSize = intOr(q.get("pageSize"), 20);
        if (pageSize <= 0) pageSize = 20;
        // rates asked for a list of hotels (the ids of a page already shown) come back for all of them
        if (availability && !only.isEmpty()) { pageIndex = 0; pageSize = Math.max(1, filtered.size()); }
        JsonArray results = new JsonArray();
        for (JsonObject h : filtered.subList(Math.min(filtered.size(), pageIndex * pageSize), Math.min(filtered.size(), (pageIndex + 1) * pageSize))) {
            JsonObject city = cityOf(h);
            JsonArray quotes = h.getAsJsonArray("review_quotes").deepCopy();
            // the app's place line is place, well-known place, country: the hotel's district, its city, the country's name
            results.add(obj("id", str(h, "id"), "key", "hotel:" + str(h, "id"), "name", str(h, "name"), "place", obj("key", "district:" + str(h, "district").toLowerCase(Locale.ROOT).replace(' ', '-'), "name", str(h, "district")),
                    "wellKnownPlace", obj("key", cityKey(city), "name", str(city, "name")), "address", str(h, "address"),
                    "images", images(h), "reviewQuotes", quotes, "rates", h.getAsJsonArray("_rates"), "starRating", h.get("star").getAsInt(),
                    "guestRating", h.get("guest_rating").getAsDouble(), "latitude", h.get("lat").getAsDouble(), "longitude", h.get("lon").getAsDouble(),
                    "profile_url", profileUrl(h)));
        }
        String countryName = geo || found.isEmpty() ? null : str(countryOf(cityOf(found.get(0))), "name"); // the app ends the place line with it
        JsonObject response = obj("isComplete", true, "destination", dest, "totalFilteredResults", filtered.size(), "totalAvailableResults", available.size(),
                "providers", providerList.deepCopy(), "results", results, "currencyCode", currency);
        if (countryName != null) response.addProperty("country", countryName);
        return response;
    }

    JsonObject findCity(String destination) {
        String d = destination.toLowerCase(Locale.ROOT);
        for (JsonObject c : cities.values())
            if (cityKey(c).equals(d) || str(c, "id").equals(d) || ("city:" + str(c, "id")).equals(d) || str(c, "slug").equals(d) || str(c, "name").equalsIgnoreCase(d)) return c;
        return null;
    }

    JsonObject placeModel(JsonObject city) {
        return obj("id", str(city, "id"), "key", cityKey(city), "name", str(city, "name"), "fullName", str(city, "name") + ", " + str(countryOf(city), "name"),
                "latitude", city.get("lat").getAsDouble(), "longitude", city.get("lon").getAsDouble());
    }

    static JsonArray images(JsonObject h) {
        JsonArray out = new JsonArray();
        for (JsonElement i : h.getAsJsonArray("images")) out.add(obj("small", str(i, "small"), "large", str(i, "large"), "sprites", new JsonArray()));
        return out;
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- wish list

    Map<String, JsonObject> wishesOf(String user) { return wishes.computeIfAbsent(user, u -> new LinkedHashMap<>()); }

    JsonObject wishList(String user, int pageSize, int pageNumber) {
        if (pageSize < 1 || pageNumber < 1) throw new Fail(400, 400, "page_size and page_number start at 1");
        List<JsonObject> all = new ArrayList<>(wishesOf(user).values());
        Collections.reverse(all); // newest first
        JsonArray page = new JsonArray();
        for (JsonObject w : all.subList(Math.min(all.size(), (pageNumber - 1) * pageSize), Math.min(all.size(), pageNumber * pageSize))) {
            JsonObject o = w.deepCopy();
            // a hotel that left the catalogue stays on the list, flagged unusable
            o.addProperty("htl_use_yn", hotels.containsKey(str(w, "hi_code")) ? "Y" : "N");
            page.add(o);
        }
        return obj("total_cnt", Integer.toString(all.size()), "wish_list", page);
    }

    /** POST: {wish_htl_info:{...}} adds with the app's hotel details; {req_type:add|remove, wish_hotel:[{hi_code}]} adds or removes by code. */
    JsonObject wishPost(Req r) {
        String user = r.need();
        if (r.body.has("wish_htl_info")) {
            JsonObject info = r.body.getAsJsonObject("wish_htl_info");
            addWish(user, str(info, "id"), info);
            return ok();
        }
        String type = r.b("req_type");
        if (!type.equals("add") && !type.equals("remove")) throw new Fail(400, 400, "req_type must be add or remove");
        for (String code : codes(r.body)) {
            if (type.equals("add")) addWish(user, code, new JsonObject());
            else wishesOf(user).remove(code);
        }
        return ok();
    }

    /** DELETE: {req_type:"remove_all"} empties the user's list; otherwise removes the given codes. */
    JsonObject wishRemove(Req r) {
        String user = r.need();
        if (r.b("req_type").equals("remove_all")) {
            wishesOf(user).clear();
            return ok();
        }
        for (String code : codes(r.body)) wishesOf(user).remove(code);
        return ok();
    }

    static List<String> codes(JsonObject body) {
        List<String> codes = new ArrayList<>();
        if (body.has("wish_hotel")) for (JsonElement e : body.getAsJsonArray("wish_hotel")) codes.add(str(e, "hi_code"));
        if (body.has("hi_code")) codes.add(str(body, "hi_code"));
        if (codes.isEmpty()) throw new Fail(400, 400, "no hotel code given");
        return codes;
    }

    /** The stored entry: what the app sent, completed from the catalogue. */
    void addWish(String user, String code, JsonObject info) {
        if (code.isEmpty()) throw new Fail(400, 400, "hotel id missing");
        JsonObject h = hotels.get(code);
        if (h == null && info.size() == 0) throw new Fail(404, 404, "unknown hotel " + code);
        JsonObject w = info.deepCopy();
        w.addProperty("id", code);
        if (h != null) {
            JsonObject city = cityOf(h), country = countryOf(city);
            if (!w.has("name")) w.addProperty("name", str(h, "name"));
            if (!w.has("key")) w.addProperty("key", "hotel:" + code);
            if (!w.has("starRating")) w.addProperty("starRating", h.get("star").getAsInt());
            if (!w.has("guestRating")) w.addProperty("guestRating", h.get("guest_rating").getAsDouble());
            if (!w.has("latitude")) w.addProperty("latitude", h.get("lat").getAsDouble());
            if (!w.has("longitude")) w.addProperty("longitude", h.get("lon").getAsDouble());
            if (!w.has("place") || !w.get("place").isJsonObject()) w.add("place", obj("key", cityKey(city), "name", str(city, "name")));
            if (!w.has("images") || !w.get("images").isJsonArray()) w.add("images", images(h));
            if (!w.has("reviewQuotes")) w.add("reviewQuotes", h.getAsJsonArray("review_quotes").deepCopy());
            w.addProperty("na_code", str(country, "code"));
            w.addProperty("na_name", str(country, "name"));
            w.addProperty("profile_url", profileUrl(h));
        }
        Map<String, JsonObject> list = wishesOf(user);
        JsonObject old = list.remove(code);
        list.put(code, obj("pk", old != null ? old.get("pk").getAsInt() : seq.incrementAndGet(), "hi_code", code, "wish_htl_info", w));
    }

    // ---------------------------------------------------------------- bookings and vouchers

    JsonObject booking(Req r, String user) {
        JsonObject b = bookings.get(r.b("booking_code"));
        if (b == null || !str(b, "user").equals(user)) throw new Fail(404, 404, "no booking " + r.b("booking_code"));
        return b;
    }

    /** Free cancellation ends at the deadline date and time; without a deadline the booking is non-refundable. */
    static LocalDateTime deadline(JsonObject b) {
        return b.has("cancel_deadline_date") ? LocalDate.parse(str(b, "cancel_deadline_date")).atTime(LocalTime.parse(str(b, "cancel_deadline_time"))) : null;
    }

    /** booking_list: the user's bookings; {booking_code} that one booking, {"booking_status":"cancelled"} the cancelled ones, else the active ones. */
    JsonObject bookingList(Req r) {
        String user = r.need(), code = r.b("booking_code");
        boolean wantCancelled = r.b("booking_status").equalsIgnoreCase("cancelled");
        JsonArray list = new JsonArray();
        for (JsonObject b : bookings.values()) {
            boolean cancelled = str(b, "status").equals("cancelled");
            if (!str(b, "user").equals(user) || (code.isEmpty() ? cancelled != wantCancelled : !str(b, "booking_code").equals(code))) continue;
            JsonObject h = hotels.get(str(b, "hotel")), city = cityOf(h), country = countryOf(city);
            LocalDate in = LocalDate.parse(str(b, "checkin")), out = LocalDate.parse(str(b, "checkout"));
            String rooms = str(b, "rooms");
            int guests = 0;
            for (String room : rooms.split("\\|")) guests += Integer.parseInt(room.split(":")[0]) + (room.contains(":") ? room.split(":")[1].split(",").length : 0);
            JsonObject o = obj("booking_code", str(b, "booking_code"), "booking_status", cancelled ? "Cancelled" : "Confirmed", "booking_status_code", cancelled ? "CX" : "CF",
                    "checkin", in.toString(), "checkout", out.toString(), "duration", (int) ChronoUnit.DAYS.between(in, out), "hotelName", str(h, "name"),
                    "city_name", str(city, "name"), "country_name", str(country, "name"), "totalRoomPaxCnt", roomCount(rooms) + " room(s), " + guests + " guest(s)",
                    "selling_act", b.get("selling_act").getAsDouble(), "selling_currency", "USD");
            if (cancelled) {
                o.addProperty("cancel_reason", str(b, "cancel_reason"));
                o.addProperty("booking_cancel_date", str(b, "booking_cancel_date"));
                o.addProperty("cancel_price", str(b, "cancel_price"));
            }
            if (!cancelled || !code.isEmpty()) {
                LocalDateTime deadline = cancelled ? null : deadline(b);
                o.addProperty("has_checkin_passed", in.isAfter(today) ? "N" : "Y");
                o.addProperty("hotelid", str(h, "id"));
                o.addProperty("country_code", str(country, "code"));
                o.addProperty("image_url", str(h.getAsJsonArray("images").get(0), "large"));
                o.addProperty("booking_date", str(b, "booking_date"));
                if (deadline != null) {
                    o.addProperty("cancel_deadline_date", deadline.toLocalDate().toString());
                    o.addProperty("cancel_deadline_time", deadline.toLocalTime().toString());
                }
                o.addProperty("is_available_cancel", deadline != null && LocalDateTime.now().isBefore(deadline) ? "Y" : "N");
                JsonArray pax = new JsonArray();
                for (JsonElement p : b.getAsJsonArray("pax")) {
                    JsonObject c = countries.get(str(p, "nationality"));
                    pax.add(obj("pax_room_no", p.getAsJsonObject().get("room").getAsInt(), "pax_first_name", str(p, "first"), "pax_last_name", str(p, "last"),
                            "pax_gender", str(p, "gender"), "pax_nationality", str(p, "nationality"), "pax_nationality_desc", c == null ? str(p, "nationality") : str(c, "name")));
                }
                o.add("pax_info", pax);
                JsonArray roomNames = new JsonArray();
                for (JsonElement rate : h.getAsJsonArray("rates"))
                    if (str(rate, "provider").equals(str(b, "provider"))) for (int i = 0; i < roomCount(rooms); i++) roomNames.add(str(rate, "room"));
                o.add("room_name", roomNames);
                o.addProperty("include_meal_type", str(b, "meal").equals("Room only") ? "N" : "Y"); // the app reads "Y" as meal included
                o.add("special_req", b.getAsJsonArray("special_req").deepCopy());
                o.addProperty("selling_discount", 0.0);
            }
            list.add(o);
        }
        return obj("errorCode", 0, "errorDesc", "", "rev_info", list, "log_id", UUID.randomUUID().toString());
    }

    /** booking_cancel {booking_code[, cancel_reason]}: past the free-cancellation deadline the answer is an error with isCancel_ability "non-refundable". */
    JsonObject bookingCancel(Req r) {
        JsonObject b = booking(r, r.need());
        if (str(b, "status").equals("cancelled")) throw new Fail(409, 409, "booking already cancelled");
        LocalDateTime deadline = deadline(b);
        if (deadline == null || !LocalDateTime.now().isBefore(deadline))
            return obj("errorCode", 1, "errorDesc", "the free cancellation period has ended", "isCancel_ability", "non-refundable");
        b.addProperty("status", "cancelled");
        b.addProperty("cancel_reason", r.b("cancel_reason").isEmpty() ? "Cancelled by customer" : r.b("cancel_reason"));
        b.addProperty("booking_cancel_date", today.toString());
        b.addProperty("cancel_price", String.format(Locale.US, "%.2f", b.get("selling_act").getAsDouble()));
        return obj("errorCode", 0, "errorDesc", "", "isCancel_ability", "refundable");
    }

    JsonObject voucherRequest(Req r) {
        JsonObject b = booking(r, r.need());
        if (str(b, "status").equals("cancelled")) throw new Fail(409, 409, "no voucher for a cancelled booking");
        String file = str(b, "booking_code") + ".pdf";
        return obj("errorCode", 0, "errorDesc", "", "pdf_download_url", r.base + "voucher/file/" + file, "pdf_file_name", file, "log_id", UUID.randomUUID().toString());
    }

    byte[] voucherPdf(Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonObject b = bookings.get(name.endsWith(".pdf") ? name.substring(0, name.length() - 4) : name);
        if (b == null || (r.user != null && !str(b, "user").equals(r.user))) throw new Fail(404, 404, "no voucher " + name);
        JsonObject h = hotels.get(str(b, "hotel")), city = cityOf(h);
        List<String> lines = new ArrayList<>(List.of("Hotel voucher " + str(b, "booking_code"), "", "Hotel: " + str(h, "name"), "Address: " + str(h, "address") + ", " + str(city, "name"),
                "Check-in: " + str(b, "checkin"), "Check-out: " + str(b, "checkout"), "Rooms: " + roomCount(str(b, "rooms")) + "  Meal: " + str(b, "meal"),
                String.format(Locale.US, "Total paid: %.2f USD", b.get("selling_act").getAsDouble())));
        for (JsonElement p : b.getAsJsonArray("pax")) lines.add("Guest (room " + str(p, "room") + "): " + str(p, "first") + " " + str(p, "last"));
        return pdf(lines);
    }

    /** A one-page PDF 1.4 with the lines in Helvetica; the xref offsets are counted from the bytes written. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 790 Td\n");
        for (String l : lines) text.append('(').append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET\n");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    // ---------------------------------------------------------------- inquiries

    Object inquiry(Req r) {
        // a signed-out user's inquiry (the form without tabs) carries an email instead of a token
        String user = r.b("requests_type").equals("create_requests") && !r.b("email").isEmpty() ? r.user : r.need();
        switch (r.b("requests_type")) {
            case "create_requests": {
                String email = r.b("email").isEmpty() ? str(account(user), "email") : r.b("email"), category = r.b("category"), contents = r.b("contents"); // a member sends no email: the account's
                if (!email.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")) throw new Fail(400, 400, "invalid email");
                if (contents.isBlank()) throw new Fail(400, 400, "contents is empty");
                if (!names(seed.getAsJsonArray("inquiry_categories")).contains(category)) throw new Fail(400, 400, "unknown category " + category);
                JsonArray attachments = new JsonArray();
                for (String key : new String[]{"token", "tokens", "uploads", "file_tokens"}) if (r.body.has(key)) {
                    JsonElement t = r.body.get(key);
                    for (JsonElement e : t.isJsonArray() ? t.getAsJsonArray() : arr(List.of(t.getAsString()))) attachments.add(attachment(r, e.getAsString()));
                }
                JsonObject q = obj("request_id", Integer.toString(seq.incrementAndGet()), "user", user, "email", email, "category", category,
                        "content", contents, "created_at", now().toString(), "attachments", attachments, "comments", new JsonArray());
                inquiries.add(q);
                return inquiryModel(q);
            }
            case "list_user_requests": {
                JsonArray list = new JsonArray();
                for (int i = inquiries.size() - 1; i >= 0; i--) if (str(inquiries.get(i), "user").equals(subOf(r, user))) list.add(inquiryModel(inquiries.get(i)));
                return obj("sub", subOf(r, user), "total_cnt", list.size(), "requests", list);
            }
            case "get_request_comments": {
                for (JsonObject q : inquiries) if (str(q, "request_id").equals(r.b("request_id")) && str(q, "user").equals(subOf(r, user)))
                    return obj("request_id", str(q, "request_id"), "contents", obj("body", str(q, "content"), "created_at", str(q, "created_at"), "attachments", q.get("attachments").deepCopy()),
                            "comments", q.get("comments").deepCopy());
                throw new Fail(404, 404, "no inquiry " + r.b("request_id"));
            }
            default: throw new Fail(400, 400, "unknown requests_type " + r.b("requests_type"));
        }
    }

    /** The body's sub must be the token's user. */
    static String subOf(Req r, String user) {
        if (!r.b("sub").isEmpty() && !r.b("sub").equals(user)) throw new Fail(403, 403, "sub does not match the token");
        return user;
    }

    JsonObject inquiryModel(JsonObject q) {
        JsonArray comments = q.getAsJsonArray("comments");
        String updated = comments.size() == 0 ? str(q, "created_at") : str(comments.get(comments.size() - 1), "created_at");
        return obj("request_id", str(q, "request_id"), "status", comments.size() == 0 ? "new" : "pending", "category", str(q, "category"),
                "content", str(q, "content"), "created_at", str(q, "created_at"), "updated_at", updated);
    }

    JsonObject attachment(Req r, String token) {
        byte[] data = uploads.get(token);
        if (data == null) throw new Fail(400, 400, "unknown upload token " + token);
        int w = 0, h = 0;
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img != null) { w = img.getWidth(); h = img.getHeight(); }
        } catch (IOException ignored) {
            // size stays 0 for bytes that are no image
        }
        return obj("id", token, "content_url", r.base + "zendesk_requests/file/" + token, "width", w, "height", h);
    }

    /** Multipart upload of the part "image": stored under a new token that create_requests can attach. */
    JsonObject upload(Req r) {
        r.need();
        String ct = r.ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null || !ct.contains("boundary=")) throw new Fail(400, 400, "multipart body expected");
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        String all = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("name=\"image\"")) continue;
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (data.length == 0) throw new Fail(400, 400, "empty image");
            String token = UUID.randomUUID().toString().replace("-", "");
            uploads.put(token, data);
            return obj("data", obj("url", r.base + "zendesk_requests/file/" + token, "token", token, "msg", "uploaded " + data.length + " bytes"));
        }
        throw new Fail(400, 400, "no part named image");
    }

    // ---------------------------------------------------------------- users

    JsonObject account(String sub) {
        return users.computeIfAbsent(sub, s -> obj("sub", s, "email", "", "attributes", new JsonObject()));
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) if (str(u, "email").equalsIgnoreCase(email) && !email.isEmpty()) return u;
        return null;
    }

    static String email(Req r) {
        for (String k : new String[]{"email", "Username", "username"}) if (!r.b(k).isEmpty()) return r.b(k);
        throw new Fail(400, 400, "email missing");
    }

    /** user/set: stores the sent attributes (custom:* and the rest) on the token's user, in the user pool. */
    JsonObject userSet(Req r) {
        putAttributes(account(subOf(r, r.need())), r.body);
        return ok();
    }

    /** Sets a user's attributes: Username / email move the account to that address, sub stays, the rest (custom:*) are kept as sent. */
    void putAttributes(JsonObject u, JsonObject attributes) {
        for (Map.Entry<String, JsonElement> e : attributes.entrySet()) {
            if (e.getKey().equals("sub")) continue;
            if (e.getKey().equals("Username") || e.getKey().equals("email")) {
                JsonObject other = userByEmail(e.getValue().getAsString());
                if (other != null && other != u) throw new Fail(409, 409, "email already in use");
                u.addProperty("email", e.getValue().getAsString());
            } else {
                u.getAsJsonObject("attributes").add(e.getKey(), e.getValue());
            }
        }
    }

    /** Registered email: errorCode 0; unknown email: 200. */
    JsonObject userCheck(Req r) {
        boolean known = userByEmail(email(r)) != null;
        return obj("errorCode", known ? 0 : 200, "errorDesc", "", "log_id", UUID.randomUUID().toString());
    }

    JsonObject passwordCheck(Req r) {
        JsonObject u = userByEmail(email(r));
        boolean ok = u != null && u.has("password_sha256") && str(u, "password_sha256").equals(sha256(r.b("password")));
        return obj("errorCode", ok ? 0 : 1, "errorDesc", ok ? "" : "password does not match", "log_id", UUID.randomUUID().toString());
    }

    /**
     * user/withdraw {sub, Username}: drops the user's wish list; bookings stay for the records. The account with its
     * settings stays in the user pool until the app deletes its user there (UserPool's DeleteUser), which it does next.
     */
    JsonObject withdraw(Req r) {
        String sub = subOf(r, r.need());
        JsonObject u = users.get(sub);
        if (u == null || (!r.b("Username").isEmpty() && !str(u, "email").equalsIgnoreCase(r.b("Username")))) throw new Fail(404, 404, "no such user");
        wishes.remove(sub);
        return obj("errorCode", 0, "errorDesc", "", "log_id", UUID.randomUUID().toString());
    }

    /** The Kakao user behind a token cannot be asked here: each new token gets the next id, the same token the same id. */
    JsonObject kakao(String token) {
        if (token.isBlank()) throw new Fail(400, 400, "kakao_token missing");
        return obj("kakao_id", kakaoIds.computeIfAbsent(token, t -> Integer.toString(seq.incrementAndGet())));
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject ok() { return obj("errorCode", 0, "errorDesc", ""); }

    static OffsetDateTime now() { return OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray arr(List<String> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String str(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static Set<String> names(JsonArray a) {
        Set<String> s = new LinkedHashSet<>();
        for (JsonElement e : a) s.add(e.getAsString());
        return s;
    }

    static Set<String> csv(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s != null) for (String p : s.split(",")) if (!p.isBlank()) out.add(p.trim().replaceAll("\\.0$", ""));
        return out;
    }

    static int intOr(String s, int fallback) { return s == null || s.isBlank() ? fallback : Integer.parseInt(s.trim()); }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
