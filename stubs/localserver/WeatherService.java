package localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.SplittableRandom;

/**
 * Stands in for the 5-day / 3-hour forecast service that app.network.WeatherApi calls
 * (GET {base}forecast?lat=&lon=&units=&appid=). It answers on 127.0.0.1 with a forecast computed
 * from the request's coordinates and units and the time now: 40 steps of 3 hours, temperatures from
 * latitude, season and local hour, and clouds, wind and pressure from a generator seeded by the place
 * and the step, so the same place and hour always get the same forecast. Bad coordinates get the
 * service's 400 error body.
 */
public final class WeatherService {
    private static final DateTimeFormatter DT_TXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private WeatherService() {
    }

    /** Starts the server on an ephemeral port and returns its base URL, e.g. "http://127.0.0.1:40123/". */
    public static String start() throws IOException {
        return LocalServer.start(WeatherService::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        // The appid is never read, so any key or none gets a forecast, unlike the real service,
        // which answers a bad key with 401.
        Map<String, String> query = LocalServer.query(exchange);
        int status = 200;
        String body;
        if (!exchange.getRequestURI().getPath().endsWith("/forecast")) {
            status = 404;
            body = "{\"cod\":\"404\",\"message\":\"Internal error\"}";
        } else {
            double lat = parse(query.get("lat"));
            double lon = parse(query.get("lon"));
            if (Double.isNaN(lat) || lat < -90 || lat > 90) {
                status = 400;
                body = "{\"cod\":\"400\",\"message\":\"wrong latitude\"}";
            } else if (Double.isNaN(lon) || lon < -180 || lon > 180) {
                status = 400;
                body = "{\"cod\":\"400\",\"message\":\"wrong longitude\"}";
            } else {
                body = forecast(lat, lon, query.getOrDefault("units", "standard"), Instant.now());
            }
        }
        LocalServer.reply(exchange, status, body);
    }

    private static double parse(String value) {
        try {
            return value == null ? Double.NaN : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** The forecast body for a place, units ("metric", "imperial" or else Kelvin) and a time. */
    static String forecast(double lat, double lon, String units, Instant now) {
        long stepSeconds = 3 * 3600;
        long first = (now.getEpochSecond() / stepSeconds + 1) * stepSeconds;
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            long dt = first + i * stepSeconds;
            ZonedDateTime utc = Instant.ofEpochSecond(dt).atZone(ZoneOffset.UTC);
            double localHour = ((utc.getHour() + lon / 15) % 24 + 24) % 24;
            // Warm at the equator, cold at the poles; summer peaks in July north and January south.
            double season = Math.signum(lat) * 0.25 * Math.abs(lat) * Math.cos(2 * Math.PI * (utc.getDayOfYear() - 196) / 365.25);
            double daily = 5 * Math.cos(2 * Math.PI * (localHour - 15) / 24);
            SplittableRandom random = new SplittableRandom(Math.round(lat * 100) * 73856093L ^ Math.round(lon * 100) * 19349663L ^ dt / stepSeconds);
            double celsius = 28 - 0.45 * Math.abs(lat) + season + daily + (random.nextDouble() - 0.5) * 3;
            double low = celsius - 1 - random.nextDouble() * 1.5;
            double high = celsius + 1 + random.nextDouble() * 1.5;
            double cloud = random.nextDouble();
            double windSpeed = 1 + 9 * random.nextDouble();
            int windDeg = random.nextInt(360);
            String[] condition = cloud < 0.2 ? new String[]{"01", "clear sky"}
                    : cloud < 0.4 ? new String[]{"02", "few clouds"}
                    : cloud < 0.6 ? new String[]{"03", "scattered clouds"}
                    : cloud < 0.75 ? new String[]{"04", "broken clouds"}
                    : celsius < 0 ? new String[]{"13", "snow"}
                    : cloud < 0.9 ? new String[]{"10", "light rain"}
                    : new String[]{"11", "thunderstorm"};
            String icon = condition[0] + (localHour >= 6 && localHour < 18 ? "d" : "n");
            if (i > 0) {
                list.append(',');
            }
            // Each step lacks the condition id and the clouds, visibility and precipitation-chance
            // fields that the real service sends.
            list.append(String.format(Locale.US,
                    "{\"dt\":%d,\"main\":{\"temp\":%.2f,\"temp_min\":%.2f,\"temp_max\":%.2f,\"pressure\":%d,\"humidity\":%d},"
                            + "\"weather\":[{\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"%s\"}],"
                            + "\"wind\":{\"speed\":%.2f,\"deg\":%d,\"gust\":%.2f},\"dt_txt\":\"%s\"}",
                    dt, temperature(celsius, units), temperature(low, units), temperature(high, units),
                    Math.round(1013 + (0.5 - cloud) * 30), Math.round(40 + 55 * cloud),
                    condition[1], condition[1], icon, speed(windSpeed, units), windDeg, speed(windSpeed * 1.4, units),
                    utc.format(DT_TXT)));
        }
        // The city is made from the coordinates alone, with no place name, sunrise or sunset, and
        // a timezone taken from longitude.
        return String.format(Locale.US,
                "{\"cod\":\"200\",\"message\":0,\"cnt\":40,\"list\":[%s],\"city\":{\"id\":0,\"name\":\"%.4f, %.4f\","
                        + "\"coord\":{\"lat\":%.4f,\"lon\":%.4f},\"country\":\"\",\"timezone\":%d}}",
                list, lat, lon, lat, lon, Math.round(lon / 15) * 3600);
    }

    private static double temperature(double celsius, String units) {
        return "metric".equals(units) ? celsius : "imperial".equals(units) ? celsius * 9 / 5 + 32 : celsius + 273.15;
    }

    private static double speed(double metresPerSecond, String units) {
        return "imperial".equals(units) ? metresPerSecond * 2.23694 : metresPerSecond;
    }
}
