// Part of the stand-in park API (see ParkServer): its shop catalog endpoint.
package parkserver;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A park's shop catalogs: GET v1/ecomm/park/{parkId}/catalog, from data/catalogs.json (an empty
 * list for a park without any).
 */
final class CatalogHandler implements Handler {
  private final ParkData parks;
  private final Map<String, List<Map<String, Object>>> byPark;

  @SuppressWarnings("unchecked")
  CatalogHandler(ParkData parks) throws IOException {
    this.parks = parks;
    this.byPark = (Map<String, List<Map<String, Object>>>) ((Map<String, Object>) ParkData.readJson("catalogs.json")).get("Parks");
  }

  @Override
  public boolean handle(Request request) throws IOException {
    if (!request.matches("v1", "ecomm", "park", "*", "catalog")) {
      return false;
    }
    Map<String, Object> park = parks.park(request.segment(3));
    if (park == null) {
      request.problem(404, "Not Found", "No park " + request.segment(3));
    } else {
      request.json(200, byPark.getOrDefault(((String) park.get("Id")).toLowerCase(), List.of()));
    }
    return true;
  }
}
