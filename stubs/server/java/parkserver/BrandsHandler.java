// Part of the stand-in park API (see ParkServer): its v2 brand endpoints.
package parkserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * v2 brands: GET v2/brands/{brandId} (the brand with the index of its parks) and
 * GET v2/brands/{brandId}/parks/{parkId} (one of its parks). The brand's id is its slug; another
 * id, or a park of another brand, answers 404 with a problem document.
 */
final class BrandsHandler implements Handler {
  private final ParkData data;

  BrandsHandler(ParkData data) {
    this.data = data;
  }

  @Override
  public boolean handle(Request request) throws IOException {
    if (request.matches("v2", "brands", "*")) {
      if (knownBrand(request)) {
        request.json(200, brand());
      }
      return true;
    }
    if (request.matches("v2", "brands", "*", "parks", "*")) {
      if (knownBrand(request)) {
        Map<String, Object> park = data.park(request.segment(4));
        if (park == null || !data.isOwnBrand(park)) {
          request.problem(404, "Not Found", "No park " + request.segment(4) + " in brand " + request.segment(2));
        } else {
          request.json(200, parkDetails(park));
        }
      }
      return true;
    }
    return false;
  }

  private boolean knownBrand(Request request) throws IOException {
    if (data.brand.slug.equalsIgnoreCase(request.segment(2))) {
      return true;
    }
    request.problem(404, "Not Found", "No brand " + request.segment(2));
    return false;
  }

  private Map<String, Object> brand() {
    List<Map<String, Object>> parks = new ArrayList<>();
    for (Map<String, Object> park : data.parks) {
      if (data.isOwnBrand(park)) {
        Map<String, Object> index = new LinkedHashMap<>();
        index.put("Id", park.get("Id"));
        index.put("Name", park.get("Name"));
        index.put("CitySlug", park.get("CitySlug"));
        index.put("BrandId", data.brand.slug);
        parks.add(index);
      }
    }
    Map<String, Object> brand = new LinkedHashMap<>();
    brand.put("Name", data.brand.name);
    brand.put("Id", data.brand.slug);
    brand.put("Parks", parks);
    return brand;
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> parkDetails(Map<String, Object> park) {
    Map<String, Object> source = (Map<String, Object>) park.get("Map");
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("ZoomLevel", ParkData.whole(source.get("ZoomLevel")));
    map.put("Center", source.get("Center"));
    map.put("NorthEastBound", source.get("NorthEastBound"));
    map.put("SouthWestBound", source.get("SouthWestBound"));
    map.put("TileSetId", source.get("TileSetId"));
    map.put("StyleUri", source.get("StyleUri"));
    map.put("Rotation", ParkData.whole(source.get("Rotation")));
    Map<String, Object> details = new LinkedHashMap<>();
    details.put("Id", park.get("Id"));
    details.put("Name", park.get("Name"));
    details.put("CitySlug", park.get("CitySlug"));
    details.put("BrandId", data.brand.slug);
    details.put("SalesChannels", park.get("SalesChannels"));
    details.put("Theme", park.get("Theme"));
    details.put("Map", map);
    details.put("TimeZone", park.get("TimeZone"));
    details.put("CallUsTelephone", park.get("CallUsTelephone"));
    details.put("ContactUsUrl", park.get("ContactUsUrl"));
    details.put("LoginUrl", park.get("LoginUrl"));
    return details;
  }
}
