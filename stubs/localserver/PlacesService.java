package localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the places search that the app's PlacesApi calls
 * (GET {base}v2/places?categories=&bias=proximity:lon,lat&limit=&apiKey=). It answers on 127.0.0.1 from the
 * places in places.csv beside this file: those of the requested categories (a category also covers its
 * sub-categories), each with its distance in metres from the bias point, nearest first, at most limit of them.
 * A request without categories or with a bias that is not "proximity:lon,lat" gets the service's 400 body.
 */
public final class PlacesService {
    private static final double EARTH_RADIUS_METRES = 6_371_008.8;

    private PlacesService() {
    }

    /** Starts the server on an ephemeral port and returns its base URL, e.g. "http://127.0.0.1:40123/". */
    public static String start() throws IOException {
        List<String[]> places = load();
        return LocalServer.start(exchange -> handle(exchange, places));
    }

    /** The data file: from the class path when it is copied there, else from stubs/localserver under the project. */
    private static List<String[]> load() throws IOException {
        List<String> lines;
        try (InputStream in = PlacesService.class.getResourceAsStream("places.csv")) {
            lines = in != null ? List.of(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
                    : Files.readAllLines(Paths.get("stubs", "localserver", "places.csv"), StandardCharsets.UTF_8);
        }
        List<String[]> places = new ArrayList<>();
        for (String line : lines) {
            if (!line.isBlank() && !line.startsWith("#")) {
                places.add(line.trim().split(";"));
            }
        }
        return places;
    }

    private static void handle(HttpExchange exchange, List<String[]> places) throws IOException {
        // The apiKey is never read, so any key or none gets an answer, unlike the real service,
        // which rejects a bad key.
        Map<String, String> query = LocalServer.query(exchange);
        int status = 400;
        String body;
        String categories = query.get("categories");
        String bias = query.getOrDefault("bias", "");
        String[] point = bias.startsWith("proximity:") ? bias.substring("proximity:".length()).split(",") : new String[0];
        if (!exchange.getRequestURI().getPath().endsWith("/v2/places")) {
            status = 404;
            body = error(404, "Not Found", "Not found");
        } else if (categories == null || categories.isBlank()) {
            body = error(400, "Bad Request", "\"categories\" is required");
        } else if (point.length != 2 || Double.isNaN(parse(point[0])) || Double.isNaN(parse(point[1]))) {
            body = error(400, "Bad Request", "\"bias\" must be proximity:lon,lat");
        } else {
            status = 200;
            double limit = parse(query.getOrDefault("limit", "20"));
            body = answer(places, categories.split(","), parse(point[0]), parse(point[1]), Double.isNaN(limit) ? 20 : (int) limit);
        }
        LocalServer.reply(exchange, status, body);
    }

    /** The FeatureCollection of the places in any of the categories, nearest to (lon, lat) first. */
    static String answer(List<String[]> places, String[] categories, double lon, double lat, int limit) {
        List<Object[]> found = new ArrayList<>();
        for (String[] place : places) {
            for (String category : categories) {
                if (place[0].equals(category) || place[0].startsWith(category + ".")) {
                    double placeLat = parse(place[5]);
                    double placeLon = parse(place[6]);
                    found.add(new Object[]{place, Math.round(distance(lat, lon, placeLat, placeLon))});
                    break;
                }
            }
        }
        found.sort(Comparator.comparingLong(match -> (Long) match[1]));
        StringBuilder features = new StringBuilder();
        for (Object[] match : found.subList(0, Math.min(Math.max(limit, 0), found.size()))) {
            String[] place = (String[]) match[0];
            String city = place[3].substring(place[3].indexOf(' ') + 1);
            features.append(features.length() == 0 ? "" : ",").append(String.format(Locale.US,
                    "{\"type\":\"Feature\",\"properties\":{\"name\":%s,\"country\":%s,\"city\":%s,\"street\":%s,"
                            + "\"lon\":%s,\"lat\":%s,\"formatted\":%s,\"categories\":[%s],\"distance\":%d},"
                            + "\"geometry\":{\"type\":\"Point\",\"coordinates\":[%s,%s]}}",
                    json(place[1]), json(place[4]), json(city), json(place[2]), place[6], place[5],
                    json(place[1] + ", " + place[2] + ", " + place[3] + ", " + place[4]), json(place[0]), (Long) match[1], place[6], place[5]));
        }
        return "{\"type\":\"FeatureCollection\",\"features\":[" + features + "]}";
    }

    /** Great-circle (haversine) distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static String error(int status, String error, String message) {
        return String.format(Locale.US, "{\"statusCode\":%d,\"error\":%s,\"message\":%s}", status, json(error), json(message));
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static double parse(String value) {
        try {
            return value == null ? Double.NaN : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
