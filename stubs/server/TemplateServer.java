// Stand-in for the template server (https://wallpapers.example/wallpaperportal/api/, which cannot
// be had): a tiny local HTTP server that answers the app's form POSTs from a catalog folder.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Serves a catalog folder laid out as
 * <pre>
 *   templates/&lt;category&gt;/&lt;id&gt;.png   catalog image of a watch face
 *   templates/&lt;category&gt;/&lt;id&gt;.zip   its template (a folder holding data.qc)
 *   backgrounds/&lt;category&gt;/&lt;id&gt;.png editor backgrounds
 *   stickers/&lt;category&gt;/&lt;id&gt;.png    editor stickers
 * </pre>
 * A file name ending in "_pro" marks a premium item. The JSON of every endpoint is built from the
 * folder at each request:
 * <ul>
 * <li>POST api/FetchTemplateCategories.php (search_tag, tag, currentpage): the template categories
 * (those whose name contains search_tag), each with the first page of its templates (cat_data), 5
 * categories a page;
 * <li>POST api/FetchTemplatesByCategory.php (+ category_name) and api/FetchTemplates.php (templates
 * whose name or category contains search_tag): templates, 10 a page;
 * <li>POST api/FetchBackgroundCategories.php, api/FetchStickerCategories.php: the category names,
 * 10 a page; api/FetchBackgroundsByCategory.php, api/FetchStickersByCategory.php (+ category_name):
 * the items, 10 a page;
 * <li>GET files/&lt;path in the catalog&gt;: the images and zips.
 * </ul>
 * Every answer carries "error", "message" ("Success"), "currentpage" (1-based), "totalpage" and
 * "alldata". Start it with {@link #start(File, int)} (port 0 picks a free one) and point the app at
 * {@link #baseUrl()} through the system property "template.server.url".
 */
public final class TemplateServer {
    public static final String BASE_URL_PROPERTY = "template.server.url";
    static final int CATEGORIES_PER_PAGE = 5;
    static final int ITEMS_PER_PAGE = 10;

    private final File catalog;
    private final HttpServer http;

    private TemplateServer(File catalog, HttpServer http) {
        this.catalog = catalog;
        this.http = http;
    }

    /**
     * Starts serving catalog on 127.0.0.1:port (0 = any free port).
     */
    public static TemplateServer start(File catalog, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        TemplateServer server = new TemplateServer(catalog, http);
        http.createContext("/api/", server::handleApi);
        http.createContext("/files/", server::handleFile);
        // Daemon threads, so a test or tool that forgets stop() can still exit.
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "template-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return server;
    }

    /**
     * Starts the server and sets the system property that the app's Retrofit clients read.
     */
    public static TemplateServer startForApp(File catalog, int port) throws IOException {
        TemplateServer server = start(catalog, port);
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The API base the app uses, ending in "/api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public String fileUrl(String relativePath) {
        return "http://127.0.0.1:" + port() + "/files/" + relativePath;
    }

    public void stop() {
        http.stop(0);
        if (baseUrl().equals(System.getProperty(BASE_URL_PROPERTY))) {
            System.clearProperty(BASE_URL_PROPERTY);
        }
    }

    /** Runs the server from the command line until killed: TemplateServer CATALOG_DIR [PORT]. */
    public static void main(String[] args) throws IOException, InterruptedException {
        File catalog = new File(args.length > 0 ? args[0] : "src/test/resources/catalog");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        TemplateServer server = start(catalog, port);
        System.out.println("Template server on " + server.baseUrl() + " serving " + catalog.getAbsolutePath());
        System.out.println("Run the app with -D" + BASE_URL_PROPERTY + "=" + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------------

    private void handleApi(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> form = parseForm(exchange);
        JsonObject answer = answer(endpoint, form);
        if (answer == null) {
            send(exchange, 404, "text/plain", ("Unknown endpoint " + endpoint).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void handleFile(HttpExchange exchange) throws IOException {
        String relative = URLDecoder.decode(exchange.getRequestURI().getPath().substring("/files/".length()), "UTF-8");
        File file = new File(catalog, relative);
        if (!file.getCanonicalPath().startsWith(catalog.getCanonicalPath() + File.separator) || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = file.getName().endsWith(".png") ? "image/png" : file.getName().endsWith(".zip") ? "application/zip" : "application/octet-stream";
        byte[] body = Files.readAllBytes(file.toPath());
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        send(exchange, 200, type, body);
    }

    JsonObject answer(String endpoint, Map<String, String> form) {
        String search = form.getOrDefault("search_tag", "").trim().toLowerCase(Locale.ROOT);
        String category = form.getOrDefault("category_name", "");
        int page = parsePage(form.get("currentpage"));
        switch (endpoint) {
            case "FetchTemplateCategories.php": {
                List<JsonObject> categories = new ArrayList<>();
                int index = 0;
                for (File dir : folders("templates")) {
                    index++;
                    if (!search.isEmpty() && !dir.getName().toLowerCase(Locale.ROOT).contains(search)) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("id", String.valueOf(index));
                    item.addProperty("cat_id", String.valueOf(index));
                    item.addProperty("cat_name", dir.getName());
                    item.addProperty("cat_show_name", showName(dir.getName()));
                    JsonArray data = new JsonArray(); // the category's first page of templates
                    List<File> pngs = pngs(dir);
                    for (File png : pngs.subList(0, Math.min(pngs.size(), ITEMS_PER_PAGE))) {
                        data.add(template(dir, png));
                    }
                    item.add("cat_data", data);
                    categories.add(item);
                }
                return page(categories, page, CATEGORIES_PER_PAGE);
            }
            case "FetchTemplatesByCategory.php": {
                List<JsonObject> items = new ArrayList<>();
                File dir = new File(new File(catalog, "templates"), category);
                for (File png : pngs(dir)) {
                    items.add(template(dir, png));
                }
                return page(items, page, ITEMS_PER_PAGE);
            }
            case "FetchTemplates.php": {
                List<JsonObject> items = new ArrayList<>();
                for (File dir : folders("templates")) {
                    for (File png : pngs(dir)) {
                        String id = baseName(png);
                        if (search.isEmpty() || id.toLowerCase(Locale.ROOT).contains(search) || dir.getName().toLowerCase(Locale.ROOT).contains(search)) {
                            items.add(template(dir, png));
                        }
                    }
                }
                return page(items, page, ITEMS_PER_PAGE);
            }
            case "FetchBackgroundCategories.php":
                return page(categoryNames("backgrounds"), page, ITEMS_PER_PAGE);
            case "FetchStickerCategories.php":
                return page(categoryNames("stickers"), page, ITEMS_PER_PAGE);
            case "FetchBackgroundsByCategory.php":
                return page(editorItems("backgrounds", "bg", category), page, ITEMS_PER_PAGE);
            case "FetchStickersByCategory.php":
                return page(editorItems("stickers", "sticker", category), page, ITEMS_PER_PAGE);
            default:
                return null;
        }
    }

    private JsonObject template(File dir, File png) {
        String id = baseName(png);
        String relative = "templates/" + dir.getName() + "/";
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("template_id", id);
        item.addProperty("template_name", showName(id));
        item.addProperty("template_keyword", dir.getName());
        item.addProperty("template_tag", dir.getName());
        item.addProperty("template_category", dir.getName());
        item.addProperty("template_url", fileUrl(relative + png.getName()));
        File zip = new File(dir, id + ".zip");
        item.addProperty("template_zip_url", fileUrl(relative + zip.getName()));
        item.addProperty("template_premium", id.endsWith("_pro") ? "1" : "0");
        item.addProperty("template_size", String.valueOf(zip.length()));
        return item;
    }

    private List<JsonObject> categoryNames(String root) {
        List<JsonObject> list = new ArrayList<>();
        int index = 0;
        for (File dir : folders(root)) {
            index++;
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(index));
            item.addProperty("cat_id", String.valueOf(index));
            item.addProperty("cat_name", dir.getName());
            item.add("cat_data", new JsonArray());
            list.add(item);
        }
        return list;
    }

    private List<JsonObject> editorItems(String root, String prefix, String category) {
        List<JsonObject> list = new ArrayList<>();
        File dir = new File(new File(catalog, root), category);
        for (File png : pngs(dir)) {
            String id = baseName(png);
            String url = fileUrl(root + "/" + dir.getName() + "/" + png.getName());
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty(prefix + "_id", id);
            item.addProperty(prefix + "_name", showName(id));
            item.addProperty(prefix + "_keyword", category);
            item.addProperty(prefix + "_tag", category);
            item.addProperty(prefix + "_category", category);
            item.addProperty(prefix + "_url", url);
            item.addProperty(prefix + "_thumbnail_url", url);
            item.addProperty(prefix + "_premium", id.endsWith("_pro") ? "1" : "0");
            item.addProperty(prefix + "_active", "1");
            item.addProperty(prefix + "_size", String.valueOf(png.length()));
            list.add(item);
        }
        return list;
    }

    private static JsonObject page(List<JsonObject> all, int page, int perPage) {
        int totalPages = Math.max(1, (all.size() + perPage - 1) / perPage);
        JsonArray data = new JsonArray();
        int from = (page - 1) * perPage;
        for (int i = from; i < Math.min(all.size(), from + perPage); i++) {
            data.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("error", false);
        answer.addProperty("message", "Success");
        answer.addProperty("currentpage", page);
        answer.addProperty("totalpage", totalPages);
        answer.add("alldata", data);
        return answer;
    }

    private List<File> folders(String root) {
        File[] dirs = new File(catalog, root).listFiles(File::isDirectory);
        List<File> list = dirs == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(dirs));
        list.sort((a, b) -> a.getName().compareTo(b.getName()));
        return list;
    }

    private static List<File> pngs(File dir) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".png"));
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        list.sort((a, b) -> a.getName().compareTo(b.getName()));
        return list;
    }

    private static String baseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** "01_digital_clocks" shows as "Digital Clocks". */
    static String showName(String name) {
        String plain = name.replaceFirst("^\\d+_", "").replace('_', ' ');
        StringBuilder builder = new StringBuilder();
        for (String word : plain.split(" ")) {
            if (word.isEmpty()) continue;
            if (builder.length() > 0) builder.append(' ');
            builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return builder.toString();
    }

    private static int parsePage(String value) {
        try {
            return Math.max(1, Integer.parseInt(value == null ? "1" : value.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static Map<String, String> parseForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String query = exchange.getRequestURI().getRawQuery();
        for (String source : new String[]{query, body}) {
            if (source == null || source.isEmpty()) continue;
            for (String pair : source.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                form.put(key, value);
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
