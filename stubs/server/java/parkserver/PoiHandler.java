// Part of the stand-in park API (see ParkServer): its points-of-interest endpoints.
package parkserver;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * v1 points of interest: GET v1/park/{parkId}/poi (every POI of the park; a searchDate changes
 * nothing, the POIs are the same every day), GET v1/park/{parkId}/poi/{poiId} (one POI) and
 * GET v1/park/{parkId}/poi/restaurants?StartDate&EndDate&AttractionId (a restaurant's hours on
 * each day of the range the park is open).
 */
final class PoiHandler implements Handler {
  private final PoiData data;

  PoiHandler(PoiData data) {
    this.data = data;
  }

  @Override
  public boolean handle(Request request) throws IOException {
    if (request.matches("v1", "park", "*", "poi")) {
      Map<String, Object> park = park(request);
      if (park != null) {
        List<Map<String, Object>> pois = new ArrayList<>();
        data.pois(park).forEach(poi -> pois.add(PoiData.remote(poi)));
        request.json(200, pois);
      }
      return true;
    }
    if (request.matches("v1", "park", "*", "poi", "restaurants")) {
      Map<String, Object> park = park(request);
      if (park != null) {
        request.json(200, restaurantHours(park, LocalDate.parse(request.query("StartDate")),
            LocalDate.parse(request.query("EndDate")), request.query("AttractionId")));
      }
      return true;
    }
    if (request.matches("v1", "park", "*", "poi", "*")) {
      Map<String, Object> park = park(request);
      if (park != null) {
        String poiId = UUID.fromString(request.segment(4)).toString();
        Map<String, Object> poi = data.pois(park).stream()
            .filter(p -> poiId.equalsIgnoreCase((String) p.get("Id"))).findFirst().orElse(null);
        if (poi == null) {
          request.problem(404, "Not Found", "No point of interest " + poiId);
        } else {
          request.json(200, PoiData.remote(poi));
        }
      }
      return true;
    }
    return false;
  }

  private Map<String, Object> park(Request request) throws IOException {
    Map<String, Object> park = data.parks.park(UUID.fromString(request.segment(2)).toString());
    if (park == null) {
      request.problem(404, "Not Found", "No park " + request.segment(2));
    }
    return park;
  }

  @SuppressWarnings("unchecked")
  private List<Map<String, Object>> restaurantHours(Map<String, Object> park, LocalDate from, LocalDate to,
      String attractionId) {
    List<Map<String, Object>> list = new ArrayList<>();
    for (Map<String, Object> poi : data.pois(park)) {
      if (!PoiData.is(poi, "Dining") || poi.get("DiningHours") == null
          || (attractionId != null && !attractionId.equals(poi.get("AttractionId")))) {
        continue;
      }
      List<String> hours = (List<String>) poi.get("DiningHours");
      for (LocalDate date = from; !date.isAfter(to); date = date.plusDays(1)) {
        if (data.parks.hours(park, date) != null) {
          Map<String, Object> day = new LinkedHashMap<>();
          day.put("AttractionId", poi.get("AttractionId"));
          day.put("Date", date.toString());
          day.put("TimeZone", park.get("TimeZone"));
          day.put("Open", hours.get(0));
          day.put("Close", hours.get(1));
          list.add(day);
        }
      }
    }
    return list;
  }
}
