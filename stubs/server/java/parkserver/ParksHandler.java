// Part of the stand-in park API (see ParkServer): its v1 park endpoints.
package parkserver;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * v1 parks: GET v1/park (every brand's parks) and GET v1/park/{parkId}?searchDate=INSTANT (the
 * park's details with its hours for the week from that date, and the day before it: a device east
 * of the park is already a day ahead of the park's own today).
 */
final class ParksHandler implements Handler {
  /** Days of hours a details answer holds, from the requested date on. */
  static final int HOURS_DAYS = 7;

  private final ParkData data;

  ParksHandler(ParkData data) {
    this.data = data;
  }

  @Override
  public boolean handle(Request request) throws IOException {
    if (request.matches("v1", "park")) {
      List<Map<String, Object>> list = new ArrayList<>();
      for (Map<String, Object> park : data.parks) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Id", park.get("Id"));
        item.put("Name", park.get("Name"));
        item.put("Brand", data.brandName(park));
        item.put("UriId", park.get("UriId"));
        list.add(item);
      }
      request.json(200, list);
      return true;
    }
    if (request.matches("v1", "park", "*")) {
      UUID.fromString(request.segment(2));
      Map<String, Object> park = data.park(request.segment(2));
      if (park == null) {
        request.problem(404, "Not Found", "No park " + request.segment(2));
        return true;
      }
      request.json(200, details(park, searchDate(request.query("searchDate"))));
      return true;
    }
    return false;
  }

  /**
   * The app sends the start of the wanted day in the device's zone as an instant. Half a day
   * later is still that day in UTC for device zones from UTC-11 to UTC+12.
   */
  static LocalDate searchDate(String searchDate) {
    if (searchDate == null) {
      return LocalDate.now(ZoneOffset.UTC);
    }
    return LocalDate.ofInstant(Instant.parse(searchDate).plusSeconds(12 * 3600), ZoneOffset.UTC);
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> details(Map<String, Object> park, LocalDate date) {
    Map<String, Object> map = (Map<String, Object>) park.get("Map");
    Map<String, Object> details = new LinkedHashMap<>();
    details.put("Id", park.get("Id"));
    details.put("Name", park.get("Name"));
    details.put("CitySlug", park.get("CitySlug"));
    details.put("Brand", data.brandName(park));
    details.put("TimeZone", park.get("TimeZone"));
    details.put("NativeSalesChannel", ((Map<String, Object>) park.get("SalesChannels")).get("Android"));
    details.put("Theme", park.get("Theme"));
    details.put("MapZoomLevel", map.get("ZoomLevel"));
    details.put("MapCenter", map.get("Center"));
    details.put("MapNorthEast", map.get("NorthEastBound"));
    details.put("MapSouthWest", map.get("SouthWestBound"));
    details.put("MapBearing", map.get("Rotation"));
    details.put("MapStyle", map.get("StyleUri"));
    details.put("MapTiles", map.get("TileSetId"));
    details.put("Hours", data.hoursFrom(park, date.minusDays(1), HOURS_DAYS + 1));
    return details;
  }
}
