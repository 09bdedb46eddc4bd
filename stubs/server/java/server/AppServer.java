/*
 * Stand-in for the app's own server (what ApiRequests and ChangeConstants' sticker addresses talk to),
 * which can't be had. Plain JDK HTTP server on 127.0.0.1; every answer is computed from the data folder
 * (default stubs/server/data) and the request:
 *   settings                  -> data/settings.json, each addDatas image made absolute (base + "apps/<file>")
 *   crash                     -> the form fields stored in data/crash/report-N.txt (java.util.Properties format)
 *   images                    -> form {category, offset, count}: a page of data/images/<category>/ as Category JSON
 *   image/<category>-<name>   -> data/images/<category>/<name>.*
 *   draw/howtodraw            -> index of data/draw/howtodraw/<level>-<title>/ (thumb.png + step images)
 *   draw/howtodraw/<name>/<file>, apps/<file> -> that file
 *   stickers/<pack>.zip       -> data/stickers/<pack>/ zipped (one folder per category), with its Content-Length
 * Start: java stubs/server/java/server/AppServer.java 8765 stubs/server/data
 */
package server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AppServer {

    private static final String JSON = "application/json; charset=utf-8";

    public static void main(String[] args) throws IOException {
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        start(Integer.parseInt(args[0]), data);
        System.out.println("Serving " + data + " on http://127.0.0.1:" + args[0] + "/");
    }

    /** Serves dataDir on 127.0.0.1:port until the returned server's stop(0). */
    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, dataDir);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange ex, File data) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> form = form(ex);
        String base = "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/";
        if (path.equals("settings")) {
            String json = new String(Files.readAllBytes(new File(data, "settings.json").toPath()), UTF_8);
            send(ex, 200, JSON, json.replaceAll("(\"image\"\\s*:\\s*\")", "$1" + base + "apps/").getBytes(UTF_8));
        } else if (path.equals("crash")) {
            storeCrash(new File(data, "crash"), form);
            send(ex, 200, "text/plain", "ok".getBytes(UTF_8));
        } else if (path.equals("images")) {
            send(ex, 200, JSON, images(data, form.get("category"),
                    Integer.parseInt(form.get("offset")), Integer.parseInt(form.get("count"))).getBytes(UTF_8));
        } else if (path.startsWith("image/") && path.contains("-")) {
            String id = path.substring("image/".length());
            String name = id.substring(id.indexOf('-') + 1);
            File found = null;
            for (File f : list(new File(data, "images/" + id.substring(0, id.indexOf('-'))))) {
                if (baseName(f).equals(name)) found = f;
            }
            sendFile(ex, found);
        } else if (path.equals("draw/howtodraw")) {
            send(ex, 200, JSON, howToDraw(new File(data, path)).getBytes(UTF_8));
        } else if (path.startsWith("stickers/") && path.endsWith(".zip")) {
            File pack = new File(data, path.substring(0, path.length() - ".zip".length()));
            if (pack.isDirectory()) {
                send(ex, 200, "application/zip", zip(pack));
            } else {
                sendFile(ex, null);
            }
        } else if (path.startsWith("draw/") || path.startsWith("apps/")) {
            sendFile(ex, new File(data, path));
        } else {
            sendFile(ex, null);
        }
    }

    /** Category JSON of the files offset..offset+count-1 of data/images/<category>/, sorted by name. */
    private static String images(File data, String category, int offset, int count) {
        File[] files = list(new File(data, "images/" + category));
        StringBuilder items = new StringBuilder();
        for (int i = offset; i < Math.min(files.length, offset + count); i++) {
            String name = baseName(files[i]);
            items.append(items.length() > 0 ? "," : "")
                    .append("{\"id\":").append(q(category + "-" + name)).append(",\"file\":").append(q(name)).append("}");
        }
        return "{\"statuscode\":" + (items.length() > 0 ? 1 : 0) + ",\"total_count\":\"" + files.length
                + "\",\"imageData\":[" + items + "]}";
    }

    /** CategoryDataResponceClass JSON: one entry per "<level>-<title>" folder, steps in number order. */
    private static String howToDraw(File root) {
        StringBuilder categories = new StringBuilder();
        for (File dir : list(root)) {
            if (!dir.isDirectory()) continue;
            File[] files = list(dir);
            Arrays.sort(files, Comparator.comparingInt((File f) -> f.getName().length()).thenComparing(File::getName));
            StringBuilder steps = new StringBuilder();
            for (File f : files) {
                if (!f.getName().equals("thumb.png")) steps.append(steps.length() > 0 ? "," : "").append(q(f.getName()));
            }
            categories.append(categories.length() > 0 ? "," : "").append("{\"name\":").append(q(dir.getName()))
                    .append(",\"steps\":{\"thumb_image\":\"thumb.png\",\"images\":[").append(steps).append("]}}");
        }
        return "{\"statuscode\":1,\"categoryMainInfoClass\":{\"categoryInfoClasses\":[" + categories + "]}}";
    }

    /** The pack's category folders and their files, as zip bytes. */
    private static byte[] zip(File pack) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File category : list(pack)) {
                for (File f : list(category)) {
                    zip.putNextEntry(new ZipEntry(category.getName() + "/" + f.getName()));
                    Files.copy(f.toPath(), zip);
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }

    private static synchronized void storeCrash(File dir, Map<String, String> fields) throws IOException {
        dir.mkdirs();
        int n = 1;
        while (new File(dir, "report-" + n + ".txt").exists()) n++;
        Properties report = new Properties();
        report.putAll(fields);
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(dir, "report-" + n + ".txt")), UTF_8)) {
            report.store(w, "crash report");
        }
    }

    /** Fields of the query string and of a form-encoded body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return fields;
    }

    /** Visible entries of dir sorted by name; none when dir is missing. */
    private static File[] list(File dir) {
        File[] files = dir.listFiles(f -> !f.getName().startsWith("."));
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    private static String baseName(File f) {
        String name = f.getName();
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    private static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void sendFile(HttpExchange ex, File file) throws IOException {
        if (file == null || !file.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        } else {
            send(ex, 200, file.getName().endsWith(".png") ? "image/png" : "application/octet-stream",
                    Files.readAllBytes(file.toPath()));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
