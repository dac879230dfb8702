// Part of the stand-in for the company backend (stubs/server): routes "METHOD api/..." patterns to handlers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paths are matched after "/ServiceApi/" (the app's base URL) or "/" (the one absolute path of
 * VisitApi), segment by segment; "{Name}" takes any segment. A handler's result is sent as JSON.
 */
final class Router implements HttpHandler {

    interface Handler {
        Object handle(Request request);
    }

    /** Thrown by a handler for an id it does not know: answered 404. */
    static final class NotFound extends RuntimeException {
        NotFound(String what) {
            super(what);
        }
    }

    private static final String BASE = "/ServiceApi";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final List<Object[]> routes = new ArrayList<>();

    void get(String pattern, Handler handler) {
        routes.add(new Object[]{"GET", pattern.split("/"), handler});
    }

    void post(String pattern, Handler handler) {
        routes.add(new Object[]{"POST", pattern.split("/"), handler});
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        if (path.regionMatches(true, 0, BASE + "/", 0, BASE.length() + 1)) {
            path = path.substring(BASE.length());
        }
        String[] segments = path.replaceAll("^/+|/+$", "").split("/");
        try {
            for (Object[] route : routes) {
                Map<String, String> params = match((String[]) route[1], segments);
                if (params != null && route[0].equals(exchange.getRequestMethod())) {
                    Request request = new Request(exchange, params);
                    send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(((Handler) route[2]).handle(request)));
                    return;
                }
            }
            send(exchange, 404, "text/plain; charset=utf-8", "No such endpoint: " + exchange.getRequestMethod() + " " + path);
        } catch (NotFound e) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", "Error: " + e);
        }
    }

    private static Map<String, String> match(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                params.put(pattern[i].substring(1, pattern[i].length() - 1), decode(segments[i]));
            } else if (!pattern[i].equalsIgnoreCase(segments[i])) {
                return null;
            }
        }
        return params;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One multipart/form-data part: its form name, file name (null for a plain field), type and bytes. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] content;

        boolean isJson() {
            return fileName == null && ((contentType != null && contentType.contains("json"))
                    || new String(content, StandardCharsets.UTF_8).trim().startsWith("{"));
        }
    }

    static final class Request {
        private final Map<String, String> params;
        private final Map<String, String> query = new HashMap<>();
        private final String contentType;
        private final byte[] body;

        Request(HttpExchange exchange, Map<String, String> params) throws IOException {
            this.params = params;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            body = exchange.getRequestBody().readAllBytes();
        }

        int pathInt(String name) {
            return Integer.parseInt(params.get(name));
        }

        String query(String name) {
            return query.get(name);
        }

        Integer queryInt(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : Integer.valueOf(value);
        }

        /** A field of a @FormUrlEncoded body, or null when it was not sent. */
        String field(String name) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && decode(pair.substring(0, eq)).equals(name)) {
                    return decode(pair.substring(eq + 1));
                }
            }
            return null;
        }

        /** The @Body JSON object (empty when there is no body). */
        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        /** The JSON part of a @Multipart request (the model sent through FileUtil.toRequestBody). */
        JsonObject jsonPart() {
            for (Part part : parts()) {
                if (part.isJson()) {
                    return JsonParser.parseString(new String(part.content, StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
            return new JsonObject();
        }

        /** The attached file of a @Multipart request, or null when none was sent. */
        Part filePart() {
            for (Part part : parts()) {
                if (!part.isJson() && part.content.length > 0) {
                    return part;
                }
            }
            return null;
        }

        private List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
            if (!boundary.find()) {
                return parts;
            }
            String delimiter = "--" + boundary.group(1);
            // ISO-8859-1 maps each byte to one char, so indexes into the text are indexes into the bytes.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            int at = all.indexOf(delimiter);
            while (at >= 0 && !all.startsWith("--", at + delimiter.length())) {
                int start = all.indexOf("\r\n", at) + 2;
                int end = all.indexOf("\r\n" + delimiter, start);
                if (end < 0) {
                    break;
                }
                int headersEnd = all.indexOf("\r\n\r\n", start);
                Part part = new Part();
                for (String header : all.substring(start, headersEnd).split("\r\n")) {
                    String lower = header.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attribute(header, "name");
                        part.fileName = attribute(header, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = header.substring(header.indexOf(':') + 1).trim();
                    }
                }
                part.content = all.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
                parts.add(part);
                at = end + 2;
            }
            return parts;
        }

        private static String attribute(String header, String name) {
            Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(header);
            return m.find() ? m.group(1) : null;
        }
    }
}
