// Part of the stand-in park API (see ParkServer): its availability and wait-time endpoints.
package parkserver;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Availability and wait times:
 * GET v1/park/{parkId}/availability/?searchDate=yyyy-MM-dd (each ride's wait and status and each
 * show's times on that park-local date, today without one);
 * GET v2/brands/{brandId}/parks/{parkId}/pois/availability?startDate&endDate (the rides' and
 * shows' entries between two instants) and
 * GET v2/brands/{brandId}/parks/{parkId}/availability?startDate&endDate (the same with the park's
 * hours, events and ticketed products). An entry is in the range when it overlaps it.
 */
final class AvailabilityHandler implements Handler {
  private final PoiData data;

  AvailabilityHandler(PoiData data) {
    this.data = data;
  }

  @Override
  public boolean handle(Request request) throws IOException {
    if (request.matches("v1", "park", "*", "availability")) {
      Map<String, Object> park = data.parks.park(UUID.fromString(request.segment(2)).toString());
      if (park == null) {
        request.problem(404, "Not Found", "No park " + request.segment(2));
      } else {
        String searchDate = request.query("searchDate");
        LocalDate date = searchDate == null ? LocalDate.now(PoiData.zone(park)) : LocalDate.parse(searchDate);
        request.json(200, parkAvailability(park, date));
      }
      return true;
    }
    if (request.matches("v2", "brands", "*", "parks", "*", "pois", "availability")) {
      range(request, List.of("Rides", "Shows"));
      return true;
    }
    if (request.matches("v2", "brands", "*", "parks", "*", "availability")) {
      range(request, List.of("Parks", "Rides", "Shows", "Events", "Products"));
      return true;
    }
    return false;
  }

  /** The park of a v2 path, or null after answering 404 for another brand or an unknown park. */
  static Map<String, Object> ownPark(PoiData data, Request request) throws IOException {
    Map<String, Object> park = data.parks.park(UUID.fromString(request.segment(4)).toString());
    if (!data.parks.brand.slug.equalsIgnoreCase(request.segment(2)) || park == null || !data.parks.isOwnBrand(park)) {
      request.problem(404, "Not Found", "No park " + request.segment(4) + " in brand " + request.segment(2));
      return null;
    }
    return park;
  }

  private void range(Request request, List<String> kinds) throws IOException {
    Map<String, Object> park = ownPark(data, request);
    if (park == null) {
      return;
    }
    Instant start = Instant.parse(request.query("startDate"));
    Instant end = Instant.parse(request.query("endDate"));
    ZoneId zone = PoiData.zone(park);
    List<Map<String, Object>> entries = new ArrayList<>();
    for (LocalDate date = start.atZone(zone).toLocalDate().minusDays(1);
        !date.isAfter(end.atZone(zone).toLocalDate()); date = date.plusDays(1)) {
      for (Map<String, Object> entry : data.entries(park, date, kinds)) {
        Instant from = Instant.parse((String) entry.get("AvailableFrom"));
        Instant to = Instant.parse((String) entry.get("AvailableTo"));
        if (from.isBefore(end) && to.isAfter(start)) {
          entries.add(entry);
        }
      }
    }
    request.json(200, entries);
  }

  private Map<String, Object> parkAvailability(Map<String, Object> park, LocalDate date) {
    boolean open = data.parks.hours(park, date) != null;
    String now = LocalDateTime.now(PoiData.zone(park)).truncatedTo(ChronoUnit.MINUTES).toString();
    List<Map<String, Object>> list = new ArrayList<>();
    for (Map<String, Object> poi : data.pois(park)) {
      Map<String, Object> item = new LinkedHashMap<>();
      item.put("Id", poi.get("Id"));
      item.put("Title", poi.get("Name"));
      if (PoiData.is(poi, "Rides")) {
        String closed = open ? (String) poi.get("Closed") : "Park Closed";
        item.put("WaitTimeMinutes", closed == null ? ParkData.whole(poi.get("WaitMinutes")) : null);
        item.put("Status", closed == null ? "Open" : "Closed");
        item.put("StatusDisplay", closed == null ? "Open" : closed);
        item.put("LastWaitUpdateTime", now);
      } else if (PoiData.is(poi, "Shows")) {
        List<Map<String, Object>> times = new ArrayList<>();
        if (open) {
          for (LocalDateTime[] time : PoiData.showTimes(poi, date)) {
            Map<String, Object> show = new LinkedHashMap<>();
            show.put("StartTime", time[0].toString());
            show.put("EndTime", time[1].toString());
            times.add(show);
          }
        }
        item.put("ShowTimes", times);
      } else {
        continue;
      }
      list.add(item);
    }
    Map<String, Object> response = new LinkedHashMap<>();
    response.put("ParkId", park.get("Id"));
    response.put("SearchDate", date.toString());
    response.put("Availability", list);
    return response;
  }
}
