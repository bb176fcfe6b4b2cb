// Stands in for the quote API that QuotePicApiService calls: a small HTTP server on 127.0.0.1 that
// answers from quotes.json beside this class and counts the downloads, shares and likes posted to it.
package com.velriren.quotepic.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class QuoteApiServer {
    private static final Pattern RANDOM = Pattern.compile("/quotepic/v1/random/p/(\\d+)/s/(\\d+)");
    private static final Pattern POPULAR = Pattern.compile("/quotepic/v1/popular/p/(\\d+)/s/(\\d+)");
    private static final Pattern CATEGORY = Pattern.compile("/quotepic/v1/img/id/([^/]+)/p/(\\d+)/s/(\\d+)");
    private static final String ABOUT_HTML = "<html><body><h1>QuotePic</h1><p>Quote pictures to save and share.</p></body></html>";

    private final Gson gson = new Gson();
    private final JsonArray categories;
    private final JsonArray dashboard;
    private final List<JsonObject> quotes = new ArrayList<>();
    private final List<JsonObject> randomOrder;
    private final Map<String, Integer> downloads = new ConcurrentHashMap<>();
    private final Map<String, Integer> shares = new ConcurrentHashMap<>();
    private final Map<String, Integer> likes = new ConcurrentHashMap<>();
    private final byte[] placeholderPng;
    private final HttpServer server;
    private final String baseUrl;

    private QuoteApiServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(QuoteApiServer.class.getResourceAsStream("quotes.json"), StandardCharsets.UTF_8)) {
            JsonObject data = gson.fromJson(reader, JsonObject.class);
            categories = data.getAsJsonArray("categories");
            dashboard = data.getAsJsonArray("dashboard");
            for (JsonElement quote : data.getAsJsonArray("quotes")) {
                quotes.add(quote.getAsJsonObject());
            }
        }
        // One shuffled order for the whole run, so that random pages do not overlap.
        randomOrder = new ArrayList<>(quotes);
        Collections.shuffle(randomOrder, new Random(42));
        placeholderPng = makePlaceholderPng();

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/quotepic/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server on the given port of 127.0.0.1; 0 picks any free port. */
    public static QuoteApiServer start(int port) throws IOException {
        return new QuoteApiServer(port);
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** Downloads posted for this quote since the server started. */
    public int downloads(String qid) {
        return downloads.getOrDefault(qid, 0);
    }

    /** Shares posted for this quote since the server started. */
    public int shares(String qid) {
        return shares.getOrDefault(qid, 0);
    }

    /** Likes added minus likes taken away for this quote since the server started. */
    public int likes(String qid) {
        return likes.getOrDefault(qid, 0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        QuoteApiServer server = start(port);
        System.out.println("Quote API stand-in listening on " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher m;
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = readForm(exchange);
            String qid = form.getOrDefault("qid", "");
            if (path.equals("/quotepic/v1/quotes/download")) {
                downloads.merge(qid, 1, Integer::sum);
            } else if (path.equals("/quotepic/v1/quotes/share")) {
                shares.merge(qid, 1, Integer::sum);
            } else if (path.equals("/quotepic/v1/quotes/like")) {
                likes.merge(qid, "0".equals(form.get("do")) ? -1 : 1, Integer::sum);
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            sendJson(exchange, "{}");
        } else if (path.equals("/quotepic/v1/catlist")) {
            sendJson(exchange, gson.toJson(absolute(categories)));
        } else if (path.equals("/quotepic/v1/dashboard")) {
            sendJson(exchange, gson.toJson(absolute(dashboard)));
        } else if ((m = RANDOM.matcher(path)).matches()) {
            sendJson(exchange, page(randomOrder, m.group(1), m.group(2)));
        } else if ((m = POPULAR.matcher(path)).matches()) {
            List<JsonObject> popular = new ArrayList<>(quotes);
            popular.sort(Comparator.comparingInt((JsonObject q) -> currentLikes(q)).reversed());
            sendJson(exchange, page(popular, m.group(1), m.group(2)));
        } else if ((m = CATEGORY.matcher(path)).matches()) {
            List<JsonObject> inCategory = new ArrayList<>();
            for (JsonObject quote : quotes) {
                if (quote.get("catId").getAsString().equals(m.group(1))) {
                    inCategory.add(quote);
                }
            }
            sendJson(exchange, page(inCategory, m.group(2), m.group(3)));
        } else if (path.startsWith("/quotepic/img/")) {
            send(exchange, 200, "image/png", placeholderPng);
        } else if (path.equals("/quotepic/about.html")) {
            send(exchange, 200, "text/html; charset=utf-8", ABOUT_HTML.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private String page(List<JsonObject> list, String pageNo, String pageSize) {
        int size = Integer.parseInt(pageSize);
        int from = Integer.parseInt(pageNo) * size;
        JsonArray result = new JsonArray();
        for (int i = from; i < Math.min(from + size, list.size()); i++) {
            JsonObject quote = list.get(i).deepCopy();
            String qid = quote.get("qid").getAsString();
            quote.remove("catId");
            quote.addProperty("likes", String.valueOf(currentLikes(list.get(i))));
            quote.addProperty("download", String.valueOf(Integer.parseInt(quote.get("download").getAsString()) + downloads(qid)));
            result.add(quote);
        }
        return gson.toJson(absolute(result));
    }

    private int currentLikes(JsonObject quote) {
        return Integer.parseInt(quote.get("likes").getAsString()) + likes(quote.get("qid").getAsString());
    }

    /** Turns the data's server-relative addresses into addresses on this server. */
    private JsonArray absolute(JsonArray items) {
        JsonArray result = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            for (String field : new String[] {"path", "thumb", "imageUrl", "link"}) {
                if (item.has(field) && item.get(field).getAsString().startsWith("/")) {
                    item.addProperty(field, baseUrl + item.get(field).getAsString());
                }
            }
            result.add(item);
        }
        return result;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] makePlaceholderPng() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, 0x90A4AE);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
