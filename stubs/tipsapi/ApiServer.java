/*
 * Stand-in for the tips web API (http://api.example/AppAPI/...), which can't be had here.
 * It serves the tables of a JSON data file shaped {"VipTips": [rows], "SureTips": [...], ...}
 * at /AppAPI/get<Name>Tips.php, rows ordered by MatchDate then MatchTime, in the form the
 * fragments trim: the rows as a JSON array written as a JSON string literal, then a newline.
 * Any other path answers 404. The app reaches it through the http.proxyHost/Port settings.
 */
package tipsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer {

    private static final Pattern TABLE_PATH = Pattern.compile("/AppAPI/get(\\w+Tips)\\.php");

    private final JSONObject tables;
    private final HttpServer server;

    /** Starts serving the tables on a free port of the loopback address. */
    public ApiServer(JSONObject tables) throws IOException {
        this.tables = tables;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Matcher matcher = TABLE_PATH.matcher(exchange.getRequestURI().getPath());
        byte[] body = new byte[0];
        int status = 404;
        if (matcher.matches() && tables.has(matcher.group(1))) {
            try {
                body = (JSONObject.quote(sortedRows(tables.getJSONArray(matcher.group(1))).toString()) + "\n")
                        .getBytes(StandardCharsets.UTF_8);
                status = 200;
            } catch (JSONException e) {
                status = 500;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONArray sortedRows(JSONArray table) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < table.length(); i++) {
            rows.add(table.getJSONObject(i));
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.optString("MatchDate"))
                .thenComparing(row -> row.optString("MatchTime")));
        return new JSONArray(rows);
    }
}
