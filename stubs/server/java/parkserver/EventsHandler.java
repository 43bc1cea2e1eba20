// Part of the stand-in park API (see ParkServer): its park events endpoint.
package parkserver;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A park's events: GET v1/park/{parkId}/events. Each event of events.json runs on "days"
 * consecutive days from "startOffsetDays" after today (park-local), "from" to "to" each day; the
 * answer holds those occurrences as startDate/endDate date-times, and an "images/..." imageUrl
 * as an address on this server.
 */
final class EventsHandler implements Handler {
  private final ParkData parks;
  private final Map<String, List<Map<String, Object>>> byPark;

  @SuppressWarnings("unchecked")
  EventsHandler(ParkData parks) throws IOException {
    this.parks = parks;
    this.byPark = (Map<String, List<Map<String, Object>>>) ((Map<String, Object>) ParkData.readJson("events.json")).get("Parks");
  }

  @Override
  public boolean handle(Request request) throws IOException {
    if (!request.matches("v1", "park", "*", "events")) {
      return false;
    }
    Map<String, Object> park = parks.park(UUID.fromString(request.segment(2)).toString());
    if (park == null) {
      request.problem(404, "Not Found", "No park " + request.segment(2));
      return true;
    }
    LocalDate today = LocalDate.now(PoiData.zone(park));
    List<Map<String, Object>> events = new ArrayList<>();
    for (Map<String, Object> event : byPark.getOrDefault(((String) park.get("Id")).toLowerCase(), List.of())) {
      Map<String, Object> remote = new LinkedHashMap<>(event);
      remote.keySet().removeAll(List.of("startOffsetDays", "days", "from", "to"));
      remote.put("parkId", park.get("Id"));
      // An image path of the data is on this server.
      remote.computeIfPresent("imageUrl", (key, url) -> ((String) url).startsWith("images/") ? request.baseUrl() + url : url);
      List<Map<String, String>> occurrences = new ArrayList<>();
      LocalDate first = today.plusDays(ParkData.whole(event.get("startOffsetDays")));
      for (int i = 0; i < ParkData.whole(event.get("days")); i++) {
        LocalDate day = first.plusDays(i);
        occurrences.add(Map.of(
            "startDate", day.atTime(LocalTime.parse((String) event.get("from"))).toString(),
            "endDate", day.atTime(LocalTime.parse((String) event.get("to"))).toString()));
      }
      remote.put("occurrences", occurrences);
      events.add(remote);
    }
    request.json(200, events);
    return true;
  }
}
