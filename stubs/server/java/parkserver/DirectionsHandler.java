// Part of the stand-in park API (see ParkServer): walking directions.
package parkserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Walking directions, under the app's directions base URL setting (BaseUrlPrefs.mapBoxUrl, pref
 * "pref-mapbox-url") pointed at {@code <server>/directions/v5/}:
 * {@code GET directions/v5/mapbox/walking/{lng,lat};{lng,lat}}. The route is computed from the two
 * points: along the origin's latitude to the destination's longitude, then along that longitude
 * to the destination, in steps of about 20 m, with its length and a walking time at 1.4 m/s.
 */
final class DirectionsHandler implements Handler {
  private static final double EARTH_RADIUS_M = 6371000.0;
  private static final double STEP_M = 20.0;
  private static final double WALKING_SPEED_MPS = 1.4;

  @Override
  public boolean handle(Request request) throws IOException {
    if (!request.matches("directions", "v5", "mapbox", "walking", "*")) {
      return false;
    }
    String[] ends = request.segment(4).split(";");
    double[] origin = ends.length == 2 ? parse(ends[0]) : null;
    double[] destination = ends.length == 2 ? parse(ends[1]) : null;
    if (origin == null || destination == null) {
      request.problem(422, "InvalidInput", "Two coordinates \"lng,lat;lng,lat\" are needed");
      return true;
    }
    double[] corner = {destination[0], origin[1]};
    List<double[]> line = new ArrayList<>();
    line.add(origin);
    addLeg(line, origin, corner);
    addLeg(line, corner, destination);
    double distance = 0;
    List<List<Double>> coordinates = new ArrayList<>();
    for (int i = 0; i < line.size(); i++) {
      if (i > 0) {
        distance += meters(line.get(i - 1), line.get(i));
      }
      coordinates.add(List.of(line.get(i)[0], line.get(i)[1]));
    }
    Map<String, Object> geometry = new LinkedHashMap<>();
    geometry.put("type", "LineString");
    geometry.put("coordinates", coordinates);
    Map<String, Object> route = new LinkedHashMap<>();
    route.put("distance", distance);
    route.put("duration", distance / WALKING_SPEED_MPS);
    route.put("geometry", geometry);
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("code", "Ok");
    body.put("routes", List.of(route));
    request.json(200, body);
    return true;
  }

  /** Adds the points after {@code from} up to and including {@code to}, about STEP_M apart. */
  private static void addLeg(List<double[]> line, double[] from, double[] to) {
    int steps = (int) Math.ceil(meters(from, to) / STEP_M);
    for (int i = 1; i <= steps; i++) {
      double f = (double) i / steps;
      line.add(new double[] {from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f});
    }
  }

  /** "lng,lat" as {lng, lat}, or null. */
  private static double[] parse(String text) {
    String[] parts = text.split(",");
    if (parts.length != 2) {
      return null;
    }
    try {
      double lng = Double.parseDouble(parts[0]);
      double lat = Double.parseDouble(parts[1]);
      return Math.abs(lng) <= 180 && Math.abs(lat) <= 90 ? new double[] {lng, lat} : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private static double meters(double[] a, double[] b) {
    double dLat = Math.toRadians(b[1] - a[1]);
    double dLng = Math.toRadians(b[0] - a[0]);
    double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[1]))
        * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
    return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
  }
}
