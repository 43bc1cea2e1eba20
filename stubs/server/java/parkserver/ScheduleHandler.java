// Part of the stand-in park API (see ParkServer): its schedule endpoint.
package parkserver;

import java.io.IOException;
import java.time.Instant;
import java.util.List;
import java.util.Map;

/**
 * The schedule: GET v2/brands/{brandId}/parks/{parkId}/schedule?date=INSTANT gives the park's
 * hours, shows, events and ticketed products on the park-local day of that instant; nothing on a
 * day the park is closed.
 */
final class ScheduleHandler implements Handler {
  private final PoiData data;

  ScheduleHandler(PoiData data) {
    this.data = data;
  }

  @Override
  public boolean handle(Request request) throws IOException {
    if (!request.matches("v2", "brands", "*", "parks", "*", "schedule")) {
      return false;
    }
    Map<String, Object> park = AvailabilityHandler.ownPark(data, request);
    if (park != null) {
      request.json(200, data.entries(park,
          Instant.parse(request.query("date")).atZone(PoiData.zone(park)).toLocalDate(),
          List.of("Parks", "Shows", "Events", "Products")));
    }
    return true;
  }
}
