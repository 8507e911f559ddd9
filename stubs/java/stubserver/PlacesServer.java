// Stand-in for the Google Places web service (autocomplete and place details) over the places of stubs/places.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

public class PlacesServer {
    private final HttpServer server;
    private final JsonArray places;

    private PlacesServer(HttpServer server, JsonArray places) {
        this.server = server;
        this.places = places;
    }

    public static PlacesServer start(int port) throws IOException {
        JsonArray places;
        try (Reader reader = new FileReader("stubs/places.json")) {
            places = new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("places");
        }
        PlacesServer stub = new PlacesServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), places);
        // No key parameter is read, so requests without an API key succeed, unlike the web
        // service, which answers REQUEST_DENIED.
        stub.server.createContext("/maps/api/place/autocomplete/json", exchange -> stub.reply(exchange, stub.autocomplete(ShopServer.query(exchange))));
        stub.server.createContext("/maps/api/place/details/json", exchange -> stub.reply(exchange, stub.details(ShopServer.query(exchange))));
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    /** Places whose description holds the input (case does not matter), in data-file order. */
    private JsonObject autocomplete(Map<String, String> query) {
        String input = query.getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
        JsonArray predictions = new JsonArray();
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            String description = place.get("description").getAsString();
            // An empty or blank input gives ZERO_RESULTS here, where the web service answers
            // INVALID_REQUEST for a missing input.
            if (!input.isEmpty() && description.toLowerCase(Locale.ROOT).contains(input)) {
                JsonObject prediction = new JsonObject();
                prediction.addProperty("description", description);
                prediction.addProperty("place_id", place.get("place_id").getAsString());
                predictions.add(prediction);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("predictions", predictions);
        reply.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
        return reply;
    }

    private JsonObject details(Map<String, String> query) {
        JsonObject reply = new JsonObject();
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            // Only the legacy placeid parameter is read; the web service also accepts place_id.
            if (place.get("place_id").getAsString().equals(query.get("placeid"))) {
                JsonObject result = new JsonObject();
                result.add("place_id", place.get("place_id"));
                result.add("name", place.get("name"));
                result.add("formatted_address", place.get("description"));
                if (place.has("lat")) {
                    JsonObject location = new JsonObject();
                    location.add("lat", place.get("lat"));
                    location.add("lng", place.get("lng"));
                    JsonObject geometry = new JsonObject();
                    geometry.add("location", location);
                    result.add("geometry", geometry);
                }
                reply.add("result", result);
                reply.addProperty("status", "OK");
                return reply;
            }
        }
        reply.addProperty("status", "NOT_FOUND");
        return reply;
    }

    private void reply(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
