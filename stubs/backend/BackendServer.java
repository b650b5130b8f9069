/*
 * Stands for the app's backend, which can't be had here: the news API (menu, main page, channels,
 * feeds, categories), the content API (V3 articles), the article API (older XML articles), the
 * quiz/poll API and the poll backend, the weather API, the reels API, the whois country lookup
 * and the oEmbed endpoints (Twitter, TikTok, Spotify, Graph/Instagram/Facebook).
 * A small HTTP server on this machine (JDK com.sun.net.httpserver) that answers each request from
 * the JSON/XML documents of stubs/backend/data, chosen by path, parameters and body; votes and
 * reel emotions are recorded, so the counts it answers change. The paths are those route() lists.
 * Start alone (after mvn -q -B -o compile): mvn -q -B -o exec:java -Dexec.mainClass=backend.BackendServer
 * -Dexec.args="[port [dataDir]]" (port 0 or none: a free one; prints the base URL), or in-process
 * with BackendServer.start(port, dataDir). The app takes the base URL from -Dnews.backend=URL.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** The data folder used when none is given: relative to the project root. */
    public static final String DEFAULT_DATA = "stubs/backend/data";

    /** Emotions a reel can get, as EmotionType names them. */
    private static final String[] EMOTIONS = {"LIKE", "RELEVANT", "HAHA", "SHOCK", "SAD", "ANGRY"};

    private static final Pattern MENU = Pattern.compile("v1/menu/([^/]+)/v(\\d+)");
    private static final Pattern MAIN_PAGE = Pattern.compile("v1/mainpage/v(\\d+)");
    private static final Pattern APP = Pattern.compile("v1/app/([^/]+)/([^/]+)");
    private static final Pattern FEED = Pattern.compile("v1/feed/([^/]+)/([^/]+)");
    private static final Pattern CATEGORY = Pattern.compile("v1/category/v(\\d+)");
    private static final Pattern POLL = Pattern.compile("poll/get-question,qId,([^,/]+),srv,([^,/]+)");
    private static final Pattern PLACE = Pattern.compile("weather/v1/place/(\\d+)");
    private static final Pattern WINDOWS = Pattern.compile("weather/v1/windows/(\\d+)");
    private static final Pattern POLLUTION = Pattern.compile("weather/v1/pollution/(\\d+)");
    private static final Pattern GRAPH_OEMBED = Pattern.compile("(v[\\d.]+/)?(instagram_oembed|oembed_post|oembed_video)");
    private static final Pattern POLL_TOKEN = Pattern.compile("\\{poll:([^}]+)}");

    private final HttpServer server;
    private final Path data;

    /** Poll id -> poll document (answers with their vote counts). */
    private final Map<String, JsonObject> polls = new LinkedHashMap<>();
    /** Reel id -> emotion -> count. */
    private final Map<String, Map<String, Integer>> emotions = new HashMap<>();
    /** Hash of an answered emotion -> {reel id, emotion}. */
    private final Map<String, String[]> emotionVotes = new HashMap<>();
    private final Set<String> csrfTokens = new HashSet<>();

    private BackendServer(HttpServer server, Path data) throws IOException {
        this.server = server;
        this.data = data;
        for (JsonElement poll : readJson("polls.json").getAsJsonObject().getAsJsonArray("polls")) {
            polls.put(poll.getAsJsonObject().get("id").getAsString(), poll.getAsJsonObject());
        }
        for (JsonElement reel : readJson("reels.json").getAsJsonObject().getAsJsonArray("reels")) {
            JsonObject counts = reel.getAsJsonObject().getAsJsonObject("emotions");
            Map<String, Integer> map = new LinkedHashMap<>();
            for (String emotion : EMOTIONS) {
                map.put(emotion, counts != null && counts.has(emotion) ? counts.get(emotion).getAsInt() : 0);
            }
            emotions.put(reel.getAsJsonObject().get("id").getAsString(), map);
        }
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) serving the given data folder. */
    public static BackendServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, dataDir);
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    /** Base URL with a trailing slash, as the app's setting takes it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        BackendServer backend = start(port, dataDir);
        System.out.println(backend.baseUrl());
    }

    /** An answer: status, content type and body. */
    private static final class Answer {
        final int status;
        final String type;
        final String body;

        Answer(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** The backend's error answer. */
    private static Answer error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return new Answer(status, "application/json; charset=utf-8", body.toString());
    }

    private static Answer json(JsonElement body) {
        return new Answer(200, "application/json; charset=utf-8", body.toString());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
            answer = route(exchange.getRequestMethod(), path, query, exchange.getRequestHeaders().getFirst("INPL-TOKEN"), body, base);
        } catch (RuntimeException e) {
            answer = error(400, "Bad request: " + e.getMessage());
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer route(String method, String path, Map<String, String> query, String token, String body, String base)
            throws IOException {
        Matcher m;
        boolean get = method.equals("GET");
        boolean newsApi = path.startsWith("v1/");
        if (newsApi && (token == null || token.isBlank())) {
            return error(401, "INPL-TOKEN missing");
        }
        if (get && (m = MENU.matcher(path)).matches()) {
            return document("menu/" + m.group(1) + "-v" + m.group(2) + ".json", base);
        }
        if (get && (m = MAIN_PAGE.matcher(path)).matches()) {
            return mainPage(m.group(1), base);
        }
        if (get && (m = APP.matcher(path)).matches()) {
            return document("app/" + m.group(1) + "-" + m.group(2) + ".json", base);
        }
        if (get && (m = FEED.matcher(path)).matches()) {
            JsonObject feed = feed(m.group(1), base);
            if (feed == null) {
                return error(404, "Unknown feed " + m.group(1));
            }
            JsonObject answer = new JsonObject();
            answer.add("data", page(feed.getAsJsonArray("data"), query));
            return json(answer);
        }
        if (get && (m = CATEGORY.matcher(path)).matches()) {
            JsonObject feed = categoryFeed(query.get("categoryUrl"), base);
            if (feed == null) {
                return error(404, "Unknown category " + query.get("categoryUrl"));
            }
            JsonObject answer = new JsonObject();
            answer.add("data", page(feed.getAsJsonArray("data"), query));
            answer.add("title", feed.get("title"));
            answer.add("layout", feed.get("layout"));
            return json(answer);
        }
        if (get && path.equals("v1/contents-by-url")) {
            JsonObject article = articleV3(query.get("url"), base);
            return article != null ? json(article) : error(404, "No content for " + query.get("url"));
        }
        if (get && path.equals("articleSg/v7/getObject")) {
            if (blank(query.get("api-key"))) {
                return error(401, "api-key missing");
            }
            String xml = articleV2(query.get("url"), base);
            return xml != null ? new Answer(200, "text/xml; charset=utf-8", xml) : error(404, "No object for " + query.get("url"));
        }
        if (get && (m = POLL.matcher(path)).matches()) {
            return pollAnswer(m.group(1), m.group(2));
        }
        if (method.equals("POST") && path.equals("poll/response")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            return vote(request.get("qId").getAsString(), request.get("srv").getAsString(),
                    request.get("questionId").getAsString(), request.getAsJsonArray("answerIds"));
        }
        if (get && path.equals("poll/vote")) {
            return backendVote(query);
        }
        if (path.startsWith("weather/")) {
            return weather(path, query);
        }
        if (path.startsWith("reels/")) {
            return reels(method, path, query, body);
        }
        if (get && path.equals("whois.html")) {
            return whois();
        }
        if (get && (path.equals("oembed") || GRAPH_OEMBED.matcher(path).matches())) {
            return oembed(path, query);
        }
        return error(404, "Unknown path " + path);
    }

    // ---------------------------------------------------------------- news API

    private Answer document(String name, String base) throws IOException {
        if (name.contains("..") || !Files.isRegularFile(data.resolve(name))) {
            return error(404, "Unknown document " + name);
        }
        return json(readJson(name, base));
    }

    /** The main page; a section may name a feed ("feed", "count") whose first entries fill it. */
    private Answer mainPage(String version, String base) throws IOException {
        String name = "mainpage-v" + version + ".json";
        if (!Files.isRegularFile(data.resolve(name))) {
            return error(404, "Unknown main page version " + version);
        }
        JsonObject page = readJson(name, base).getAsJsonObject();
        for (JsonElement area : page.getAsJsonArray("areas")) {
            for (JsonElement section : area.getAsJsonObject().getAsJsonArray("sections")) {
                JsonObject s = section.getAsJsonObject();
                if (s.has("feed")) {
                    JsonObject feed = feed(s.remove("feed").getAsString(), base);
                    int count = s.has("count") ? s.remove("count").getAsInt() : Integer.MAX_VALUE;
                    JsonArray entries = new JsonArray();
                    for (JsonElement entry : feed.getAsJsonArray("data")) {
                        if (entries.size() < count) {
                            entries.add(entry);
                        }
                    }
                    s.add("data", entries);
                }
            }
        }
        return json(page);
    }

    /**
     * A feed of data/feeds by its ident; one that names others in "merge" takes their entries in
     * turns (the latest news of all channels).
     */
    private JsonObject feed(String ident, String base) throws IOException {
        String name = "feeds/" + ident + ".json";
        if (ident.contains("..") || !Files.isRegularFile(data.resolve(name))) {
            return null;
        }
        JsonObject feed = readJson(name, base).getAsJsonObject();
        if (feed.has("merge")) {
            JsonArray[] parts = new JsonArray[feed.getAsJsonArray("merge").size()];
            int longest = 0;
            for (int i = 0; i < parts.length; i++) {
                parts[i] = feed(feed.getAsJsonArray("merge").get(i).getAsString(), base).getAsJsonArray("data");
                longest = Math.max(longest, parts[i].size());
            }
            JsonArray merged = new JsonArray();
            for (int row = 0; row < longest; row++) {
                for (JsonArray part : parts) {
                    if (row < part.size()) {
                        merged.add(part.get(row));
                    }
                }
            }
            feed.add("data", merged);
        }
        return feed;
    }

    private JsonObject categoryFeed(String url, String base) throws IOException {
        if (blank(url)) {
            return null;
        }
        try (DirectoryStream<Path> files = Files.newDirectoryStream(data.resolve("feeds"), "*.json")) {
            for (Path file : files) {
                String ident = file.getFileName().toString().replace(".json", "");
                JsonObject feed = feed(ident, base);
                if (feed.has("url") && normalize(feed.get("url").getAsString()).equals(normalize(url))) {
                    return feed;
                }
            }
        }
        return null;
    }

    /** Page packNo (from 1) of packSize entries; a page past the end is empty. */
    static JsonArray page(JsonArray entries, Map<String, String> query) {
        int packNo = Integer.parseInt(query.getOrDefault("packNo", "1"));
        int packSize = Integer.parseInt(query.getOrDefault("packSize", String.valueOf(Math.max(1, entries.size()))));
        if (packNo < 1 || packSize < 1) {
            throw new IllegalArgumentException("packNo and packSize start at 1");
        }
        JsonArray page = new JsonArray();
        long from = (long) (packNo - 1) * packSize;
        for (long i = from; i < Math.min(entries.size(), from + packSize); i++) {
            page.add(entries.get((int) i));
        }
        return page;
    }

    // ---------------------------------------------------------------- articles

    /** A V3 article of data/articles, found by its service url + url. */
    private JsonObject articleV3(String url, String base) throws IOException {
        if (blank(url)) {
            return null;
        }
        try (DirectoryStream<Path> files = Files.newDirectoryStream(data.resolve("articles"), "*.json")) {
            for (Path file : files) {
                JsonObject article = readJson("articles/" + file.getFileName(), base).getAsJsonObject();
                String link = article.getAsJsonObject("service").get("url").getAsString() + article.get("url").getAsString();
                if (normalize(link).equals(normalize(url))) {
                    return article;
                }
            }
        }
        return null;
    }

    /** An XML article of data/articles, found by its linkDesktop; its polls show the votes so far. */
    private String articleV2(String url, String base) throws IOException {
        if (blank(url)) {
            return null;
        }
        try (DirectoryStream<Path> files = Files.newDirectoryStream(data.resolve("articles"), "*.xml")) {
            for (Path file : files) {
                String xml = read("articles/" + file.getFileName(), base);
                Matcher link = Pattern.compile("<linkDesktop>([^<]*)</linkDesktop>").matcher(xml);
                if (link.find() && normalize(unescapeXml(link.group(1))).equals(normalize(url))) {
                    return pollsToXml(xml, base);
                }
            }
        }
        return null;
    }

    private String pollsToXml(String xml, String base) {
        Matcher m = POLL_TOKEN.matcher(xml);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            JsonObject poll;
            synchronized (this) {
                poll = polls.get(m.group(1)).deepCopy();
            }
            StringBuilder answers = new StringBuilder();
            for (JsonElement answer : poll.getAsJsonArray("answers")) {
                JsonObject a = answer.getAsJsonObject();
                answers.append("<answer><id>").append(a.get("id").getAsInt()).append("</id><title>")
                        .append(escapeXml(a.get("value").getAsString())).append("</title><votes>")
                        .append(a.get("votes").getAsInt()).append("</votes></answer>");
            }
            String element = "<poll><id>" + poll.get("id").getAsString() + "</id><questionId>"
                    + poll.get("questionId").getAsString() + "</questionId><title>"
                    + escapeXml(poll.get("title").getAsString()) + "</title><backend>" + base
                    + "poll/vote</backend><answers>" + answers + "</answers></poll>";
            m.appendReplacement(out, Matcher.quoteReplacement(element));
        }
        m.appendTail(out);
        return out.toString();
    }

    // ---------------------------------------------------------------- polls

    /** The quiz API's answer for a poll: counts as percents of the total, as AQuiz reads them. */
    private synchronized JsonObject pollData(JsonObject poll) {
        int total = 0;
        for (JsonElement answer : poll.getAsJsonArray("answers")) {
            total += answer.getAsJsonObject().get("votes").getAsInt();
        }
        JsonObject answers = new JsonObject();
        for (JsonElement answer : poll.getAsJsonArray("answers")) {
            JsonObject a = answer.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("id", a.get("id").getAsInt());
            out.addProperty("value", a.get("value").getAsString());
            out.addProperty("percent", total == 0 ? 0f : a.get("votes").getAsInt() * 100f / total);
            answers.add(a.get("id").getAsString(), out);
        }
        JsonObject quiz = new JsonObject();
        quiz.addProperty("id", poll.get("id").getAsString());
        quiz.addProperty("title", poll.get("title").getAsString());
        quiz.addProperty("totalVotes", total);
        quiz.addProperty("questionId", poll.get("questionId").getAsString());
        quiz.add("answers", answers);
        JsonObject content = new JsonObject();
        content.addProperty("quizId", poll.get("id").getAsString());
        content.add("quiz", quiz);
        JsonObject answer = new JsonObject();
        answer.add("data", content);
        return answer;
    }

    private Answer pollAnswer(String pollId, String service) {
        JsonObject poll = polls.get(pollId);
        if (poll == null || !poll.get("service").getAsString().equals(service)) {
            return error(404, "Unknown poll " + pollId + " of " + service);
        }
        return json(pollData(poll));
    }

    private synchronized Answer vote(String pollId, String service, String questionId, JsonArray answerIds) {
        JsonObject poll = polls.get(pollId);
        if (poll == null || !poll.get("service").getAsString().equals(service)) {
            return error(404, "Unknown poll " + pollId + " of " + service);
        }
        if (!poll.get("questionId").getAsString().equals(questionId)) {
            return error(404, "Unknown question " + questionId);
        }
        Map<Integer, JsonObject> answers = new HashMap<>();
        for (JsonElement answer : poll.getAsJsonArray("answers")) {
            answers.put(answer.getAsJsonObject().get("id").getAsInt(), answer.getAsJsonObject());
        }
        if (answerIds == null || answerIds.isEmpty()) {
            return error(400, "No answer");
        }
        for (JsonElement id : answerIds) {
            if (!answers.containsKey(id.getAsInt())) {
                return error(400, "Unknown answer " + id);
            }
        }
        for (JsonElement id : answerIds) {
            JsonObject answer = answers.get(id.getAsInt());
            answer.addProperty("votes", answer.get("votes").getAsInt() + 1);
        }
        return json(pollData(poll));
    }

    /** The poll backend: GET ?q_<questionId>=<answerId>. */
    private Answer backendVote(Map<String, String> query) {
        for (Map.Entry<String, String> parameter : query.entrySet()) {
            if (parameter.getKey().startsWith("q_")) {
                String questionId = parameter.getKey().substring(2);
                for (JsonObject poll : polls.values()) {
                    if (poll.get("questionId").getAsString().equals(questionId)) {
                        JsonArray ids = new JsonArray();
                        ids.add(Integer.parseInt(parameter.getValue()));
                        return vote(poll.get("id").getAsString(), poll.get("service").getAsString(), questionId, ids);
                    }
                }
                return error(404, "Unknown question " + questionId);
            }
        }
        return error(400, "No q_<questionId> parameter");
    }

    // ---------------------------------------------------------------- weather

    private Answer weather(String path, Map<String, String> query) throws IOException {
        if (blank(query.get("apiKey"))) {
            return error(401, "apiKey missing");
        }
        // The place of place/windows/pollution comes as the id parameter (Retrofit puts no path
        // part after a query one).
        path = query.containsKey("id") ? path + "/" + query.get("id") : path;
        JsonArray places = readJson("weather.json").getAsJsonObject().getAsJsonArray("places");
        Matcher m;
        if (path.equals("weather/v1/place/by-location")) {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement place : places) {
                JsonObject p = place.getAsJsonObject();
                double dLat = p.get("lat").getAsDouble() - lat;
                double dLon = (p.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
                double distance = dLat * dLat + dLon * dLon;
                if (distance < best) {
                    best = distance;
                    nearest = p;
                }
            }
            return placeAnswer(nearest);
        }
        if ((m = PLACE.matcher(path)).matches()) {
            JsonObject place = place(places, m.group(1));
            return place != null ? placeAnswer(place) : error(404, "Unknown place " + m.group(1));
        }
        if ((m = WINDOWS.matcher(path)).matches()) {
            JsonObject place = place(places, m.group(1));
            if (place == null) {
                return error(404, "Unknown place " + m.group(1));
            }
            if (!"2".equals(query.get("type"))) {
                return error(400, "Only daily windows (type 2) are served");
            }
            JsonArray days = place.getAsJsonArray("days");
            int count = blank(query.get("days")) ? days.size() : Math.min(days.size(), Integer.parseInt(query.get("days")));
            String zone = blank(query.get("tz")) ? place.get("zoneId").getAsString() : query.get("tz");
            LocalDate today = LocalDate.now(ZoneId.of(zone));
            JsonArray windows = new JsonArray();
            for (int i = 0; i < count; i++) {
                JsonObject window = new JsonObject();
                window.addProperty("date", today.plusDays(i).toString());
                window.add("parameters", days.get(i));
                windows.add(window);
            }
            JsonObject content = new JsonObject();
            content.add("windows", windows);
            JsonObject answer = new JsonObject();
            answer.add("data", content);
            return json(answer);
        }
        if ((m = POLLUTION.matcher(path)).matches()) {
            JsonObject place = place(places, m.group(1));
            if (place == null) {
                return error(404, "Unknown place " + m.group(1));
            }
            JsonObject pollution = new JsonObject();
            pollution.add("caqi", place.get("caqi"));
            JsonObject content = new JsonObject();
            content.add("pollution", pollution);
            JsonObject answer = new JsonObject();
            answer.add("data", content);
            return json(answer);
        }
        return error(404, "Unknown path " + path);
    }

    private static JsonObject place(JsonArray places, String id) {
        for (JsonElement place : places) {
            if (place.getAsJsonObject().get("id").getAsString().equals(id)) {
                return place.getAsJsonObject();
            }
        }
        return null;
    }

    private static Answer placeAnswer(JsonObject place) {
        JsonObject out = new JsonObject();
        out.add("id", place.get("id"));
        out.add("name", place.get("name"));
        out.add("zoneId", place.get("zoneId"));
        JsonObject content = new JsonObject();
        content.add("place", out);
        JsonObject answer = new JsonObject();
        answer.add("data", content);
        return json(answer);
    }

    // ---------------------------------------------------------------- reels

    private synchronized Answer reels(String method, String path, Map<String, String> query, String body) throws IOException {
        if (method.equals("GET") && path.equals("reels/v1/list")) {
            JsonArray all = new JsonArray();
            for (JsonElement reel : readJson("reels.json").getAsJsonObject().getAsJsonArray("reels")) {
                JsonObject r = reel.getAsJsonObject();
                r.remove("emotions");
                all.add(r);
            }
            JsonObject answer = new JsonObject();
            answer.add("rawReels", page(all, query));
            return json(answer);
        }
        if (method.equals("GET") && path.equals("reels/v1/emotions")) {
            Map<String, Integer> counts = emotions.get(query.get("objectId"));
            return counts != null ? emotionsAnswer(counts) : error(404, "Unknown reel " + query.get("objectId"));
        }
        if (method.equals("GET") && path.equals("reels/v1/csrf")) {
            String token = UUID.randomUUID().toString();
            csrfTokens.add(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            return json(answer);
        }
        if (method.equals("POST") && path.equals("reels/v1/emotion")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            if (!request.has("csrf") || !csrfTokens.contains(request.get("csrf").getAsString())) {
                return error(403, "Bad csrf token");
            }
            Map<String, Integer> counts = emotions.get(request.get("objectId").getAsString());
            if (counts == null) {
                return error(404, "Unknown reel " + request.get("objectId").getAsString());
            }
            String emotion = request.get("emotion").getAsString();
            if (!counts.containsKey(emotion)) {
                return error(400, "Unknown emotion " + emotion);
            }
            if (request.has("hash") && !request.get("hash").isJsonNull()) {
                String[] earlier = emotionVotes.remove(request.get("hash").getAsString());
                if (earlier != null && earlier[0].equals(request.get("objectId").getAsString())) {
                    counts.merge(earlier[1], -1, Integer::sum);
                }
            }
            counts.merge(emotion, 1, Integer::sum);
            String hash = UUID.randomUUID().toString().replace("-", "");
            emotionVotes.put(hash, new String[]{request.get("objectId").getAsString(), emotion});
            JsonObject answer = new JsonObject();
            answer.addProperty("hash", hash);
            return json(answer);
        }
        return error(404, "Unknown path " + path);
    }

    private static Answer emotionsAnswer(Map<String, Integer> counts) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("name", count.getKey());
            item.addProperty("sum", String.valueOf(count.getValue()));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("emotions", list);
        return json(answer);
    }

    // ---------------------------------------------------------------- whois, oEmbed

    /** The country of this machine, as the whois lookup answers it: a two-letter code. */
    private Answer whois() throws IOException {
        String country = readJson("whois.json").getAsJsonObject().get("country").getAsString();
        return new Answer(200, "text/plain; charset=utf-8", country);
    }

    /** The oEmbed answer for a post of data/oembed.json, found by its url. */
    private Answer oembed(String path, Map<String, String> query) throws IOException {
        boolean graph = GRAPH_OEMBED.matcher(path).matches();
        if (graph && blank(query.get("access_token"))) {
            return error(401, "access_token missing");
        }
        String url = query.get("url");
        if (!blank(url)) {
            for (JsonElement post : readJson("oembed.json").getAsJsonObject().getAsJsonArray("oembed")) {
                JsonObject p = post.getAsJsonObject();
                if (normalize(p.get("url").getAsString()).equals(normalize(url))) {
                    // Only html, width and provider_name from the matching post go into the
                    // answer, whereas public oEmbed providers also return type and version, which
                    // the oEmbed specification requires in every response; maxwidth, maxheight and
                    // format are ignored here too, so the answer is always JSON at the stored
                    // width.
                    JsonObject answer = new JsonObject();
                    answer.add("html", p.get("html"));
                    if (p.has("width")) {
                        answer.add("width", p.get("width"));
                    }
                    answer.add("provider_name", p.get("provider"));
                    return json(answer);
                }
            }
        }
        return error(404, "No post for " + url);
    }

    // ---------------------------------------------------------------- helpers

    private String read(String name, String base) throws IOException {
        return Files.readString(data.resolve(name), StandardCharsets.UTF_8).replace("{base}", base);
    }

    /** A document of the data folder without its "_about" line, which tells what it stands for. */
    private JsonElement readJson(String name, String base) throws IOException {
        JsonElement document = JsonParser.parseString(read(name, base));
        if (document.isJsonObject()) {
            document.getAsJsonObject().remove("_about");
        }
        return document;
    }

    private JsonElement readJson(String name) throws IOException {
        return readJson(name, baseUrl());
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /** Compares URLs without scheme, query, fragment and trailing slash. */
    private static String normalize(String url) {
        return url.replaceFirst("^[a-zA-Z]+://", "").replaceFirst("[?#].*$", "").replaceFirst("/+$", "");
    }

    private static boolean blank(String value) {
        return value == null || value.isBlank();
    }

    private static String escapeXml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescapeXml(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }
}
