// Stand-in for the game's servers (not to be had): answers each request path from a JSON data file.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A small HTTP server on 127.0.0.1. The data file is a JSON object: request path -> answer. An object
 * or array answer is sent as JSON, a string answer as an HTML page; a path without an answer gets 404.
 * A key "path?k=v&..." answers, before the bare path, the requests whose query holds each of its pairs.
 * Every request is logged. Run: java -cp ... standin.StandInServer PORT DATA_FILE
 */
public final class StandInServer {
    private StandInServer() {
    }

    public static HttpServer start(int port, File dataFile) throws IOException {
        JsonObject answers = new JsonParser()
                .parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = "&" + exchange.getRequestURI().getRawQuery() + "&";
            JsonElement answer = answers.get(path);
            for (String key : answers.keySet()) {
                if (key.startsWith(path + "?") && java.util.Arrays.stream(key.substring(path.length() + 1).split("&"))
                        .allMatch(pair -> query.contains("&" + pair + "&"))) {
                    answer = answers.get(key);
                }
            }
            int status = answer == null ? 404 : 200;
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body + " -> " + status);
            String type = answer != null && answer.isJsonPrimitive() ? "text/html" : "application/json";
            String text = answer == null ? "{\"error\":404,\"msg\":\"no answer for " + path + "\"}"
                    : answer.isJsonPrimitive() ? answer.getAsString() : answer.toString();
            byte[] out = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Stand-in server on http://127.0.0.1:" + server.getAddress().getPort() + " answering from " + args[1]);
    }
}
