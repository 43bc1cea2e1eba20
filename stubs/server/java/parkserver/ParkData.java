// Part of the stand-in park API (see ParkServer): the parks of its data file.
package parkserver;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The parks of parks.json. A park with "OwnBrand": true belongs to the app's brand, whose name
 * and slug come from {@link BrandLiterals}; the others name their brand in "Brand".
 */
final class ParkData {
  final BrandLiterals brand;
  final List<Map<String, Object>> parks;

  private ParkData(BrandLiterals brand, List<Map<String, Object>> parks) {
    this.brand = brand;
    this.parks = parks;
  }

  @SuppressWarnings("unchecked")
  static ParkData load() throws IOException {
    Map<String, Object> root = (Map<String, Object>) readJson("parks.json");
    return new ParkData(BrandLiterals.fromAppCode(), (List<Map<String, Object>>) root.get("Parks"));
  }

  /** A file of stubs/server/data (a test resource), parsed into maps, lists, strings and numbers. */
  static Object readJson(String name) throws IOException {
    try (InputStream in = ParkData.class.getClassLoader().getResourceAsStream(name)) {
      if (in == null) {
        throw new IOException("Missing data file " + name);
      }
      return new Moshi.Builder().build().adapter(Object.class)
          .fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
  }

  boolean isOwnBrand(Map<String, Object> park) {
    return Boolean.TRUE.equals(park.get("OwnBrand"));
  }

  String brandName(Map<String, Object> park) {
    return isOwnBrand(park) ? brand.name : (String) park.get("Brand");
  }

  /** The park with this id, ignoring case, or null. */
  Map<String, Object> park(String id) {
    return parks.stream().filter(p -> ((String) p.get("Id")).equalsIgnoreCase(id)).findFirst().orElse(null);
  }

  /**
   * The park's opening on a date, as [open, close], or null when it is closed that day: outside
   * its season, on a closed date (a date, or a day of every year written as --MM-dd), or on a
   * weekday without hours. A close at or before the opening
   * time falls on the next day.
   */
  @SuppressWarnings("unchecked")
  LocalDateTime[] hours(Map<String, Object> park, LocalDate date) {
    Map<String, Object> season = (Map<String, Object>) park.get("Season");
    if (date.isBefore(LocalDate.parse((String) season.get("From")))
        || date.isAfter(LocalDate.parse((String) season.get("To")))
        || ((List<String>) park.get("ClosedDates")).contains(date.toString())
        || ((List<String>) park.get("ClosedDates")).contains(MonthDay.from(date).toString())) {
      return null;
    }
    List<String> day = ((Map<String, List<String>>) park.get("WeeklyHours")).get(date.getDayOfWeek().name());
    if (day == null) {
      return null;
    }
    LocalTime open = LocalTime.parse(day.get(0));
    LocalTime close = LocalTime.parse(day.get(1));
    LocalDateTime opening = date.atTime(open);
    LocalDateTime closing = (close.isAfter(open) ? date : date.plusDays(1)).atTime(close);
    return new LocalDateTime[] {opening, closing};
  }

  /** Openings from a date on, for a number of days, as {"Open", "Close"} entries. */
  List<Map<String, Object>> hoursFrom(Map<String, Object> park, LocalDate from, int days) {
    List<Map<String, Object>> list = new ArrayList<>();
    for (int i = 0; i < days; i++) {
      LocalDateTime[] hours = hours(park, from.plusDays(i));
      if (hours != null) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("Open", hours[0].toString());
        entry.put("Close", hours[1].toString());
        list.add(entry);
      }
    }
    return list;
  }

  static Integer whole(Object number) {
    return ((Number) number).intValue();
  }
}
