// Part of the stand-in park API (see ParkServer): its POIs and their availability.
package parkserver;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The points of interest, events and ticketed products of pois.json, per park, and the
 * availability entries they give on a day: the park's hours, each ride open for the park's hours
 * with its wait, each show at its times, each event on its weekdays and each product daily. A park
 * closed on a day (see {@link ParkData#hours}) has no entries that day. Keys that only the
 * stand-in reads (WaitMinutes, Closed, ShowTimes, ShowMinutes, DiningHours) are left out of the
 * POIs it sends.
 */
final class PoiData {
  private static final List<String> OWN_KEYS =
      List.of("WaitMinutes", "Closed", "ShowTimes", "ShowMinutes", "DiningHours");

  final ParkData parks;
  private final Map<String, Map<String, Object>> byPark;

  @SuppressWarnings("unchecked")
  PoiData(ParkData parks) throws IOException {
    this.parks = parks;
    this.byPark = (Map<String, Map<String, Object>>) ((Map<String, Object>) ParkData.readJson("pois.json")).get("Parks");
  }

  @SuppressWarnings("unchecked")
  private List<Map<String, Object>> list(Map<String, Object> park, String key) {
    Map<String, Object> entry = byPark.get(((String) park.get("Id")).toLowerCase());
    return entry == null ? List.of() : (List<Map<String, Object>>) entry.get(key);
  }

  List<Map<String, Object>> pois(Map<String, Object> park) {
    return list(park, "Pois");
  }

  /** The POI as the API sends it. */
  static Map<String, Object> remote(Map<String, Object> poi) {
    Map<String, Object> copy = new LinkedHashMap<>(poi);
    OWN_KEYS.forEach(copy::remove);
    return copy;
  }

  static ZoneId zone(Map<String, Object> park) {
    return ZoneId.of((String) park.get("TimeZone"));
  }

  static boolean is(Map<String, Object> poi, String type) {
    return type.equals(poi.get("Type"));
  }

  /** [start, end] of each of a show's performances on a date. */
  @SuppressWarnings("unchecked")
  static List<LocalDateTime[]> showTimes(Map<String, Object> show, LocalDate date) {
    List<LocalDateTime[]> times = new ArrayList<>();
    int minutes = ParkData.whole(show.get("ShowMinutes"));
    for (String time : (List<String>) show.get("ShowTimes")) {
      LocalDateTime start = date.atTime(LocalTime.parse(time));
      times.add(new LocalDateTime[] {start, start.plusMinutes(minutes)});
    }
    return times;
  }

  /** The availability entries (AvailabilityIndexRemote) of a park on a date, of the kinds asked. */
  @SuppressWarnings("unchecked")
  List<Map<String, Object>> entries(Map<String, Object> park, LocalDate date, List<String> kinds) {
    List<Map<String, Object>> entries = new ArrayList<>();
    LocalDateTime[] hours = parks.hours(park, date);
    if (hours == null) {
      return entries;
    }
    ZoneId zone = zone(park);
    if (kinds.contains("Parks")) {
      entries.add(entry(zone, (String) park.get("Id"), (String) park.get("Name"), null, "Parks", hours, null, null));
    }
    for (Map<String, Object> poi : pois(park)) {
      if (kinds.contains("Rides") && is(poi, "Rides")) {
        String closed = (String) poi.get("Closed");
        entries.add(entry(zone, (String) poi.get("Id"), (String) poi.get("Name"), poi, "Rides", hours,
            closed == null ? ParkData.whole(poi.get("WaitMinutes")) : null, closed));
      }
      if (kinds.contains("Shows") && is(poi, "Shows")) {
        for (LocalDateTime[] time : showTimes(poi, date)) {
          entries.add(entry(zone, (String) poi.get("Id"), (String) poi.get("Name"), poi, "Shows", time, null, null));
        }
      }
    }
    DayOfWeek day = date.getDayOfWeek();
    if (kinds.contains("Events")) {
      for (Map<String, Object> event : list(park, "Events")) {
        if (((List<String>) event.get("Days")).contains(day.name())) {
          entries.add(entry(zone, (String) event.get("Id"), (String) event.get("Name"), null, "Events", at(date, event), null, null));
        }
      }
    }
    if (kinds.contains("Products")) {
      for (Map<String, Object> product : list(park, "Products")) {
        entries.add(entry(zone, (String) product.get("Id"), (String) product.get("Name"), null, "Products", at(date, product), null, null));
      }
    }
    return entries;
  }

  @SuppressWarnings("unchecked")
  private static LocalDateTime[] at(LocalDate date, Map<String, Object> item) {
    List<String> time = (List<String>) item.get("Time");
    return new LocalDateTime[] {date.atTime(LocalTime.parse(time.get(0))), date.atTime(LocalTime.parse(time.get(1)))};
  }

  private static Map<String, Object> entry(ZoneId zone, String id, String name, Map<String, Object> poi,
      String kind, LocalDateTime[] time, Integer waitTime, String closed) {
    Map<String, Object> entry = new LinkedHashMap<>();
    entry.put("ItemId", id);
    entry.put("Name", name);
    entry.put("ImageUrl", poi == null ? null : poi.get("ImageUrl"));
    entry.put("ClosedImageUrl", poi == null ? null : poi.get("ClosedImageUrl"));
    entry.put("AvailabilityFor", kind);
    entry.put("AvailableFrom", time[0].atZone(zone).toInstant().toString());
    entry.put("AvailableTo", time[1].atZone(zone).toInstant().toString());
    entry.put("WaitTime", waitTime);
    entry.put("Status", closed == null ? "Open" : "Closed");
    entry.put("StatusExplanation", closed);
    return entry;
  }
}
