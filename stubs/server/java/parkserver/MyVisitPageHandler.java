// Part of the stand-in park API (see ParkServer): the web app's My Visit page.
package parkserver;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The web app's My Visit page, under the app's web URL setting (BaseUrlPrefs.webUrl, pref
 * "pref-web-url") pointed at {@code <server>/m/}: {@code GET .../{citySlug}/my-visit}. It names the
 * park of that city and shows the context and survey address the app hands it as window.AppBridge.
 */
final class MyVisitPageHandler implements Handler {
  private final ParkData data;

  MyVisitPageHandler(ParkData data) {
    this.data = data;
  }

  @Override
  public boolean handle(Request request) throws IOException {
    List<String> segments = request.segments();
    int size = segments.size();
    if (size < 2 || !segments.get(size - 1).equals("my-visit")) {
      return false;
    }
    String citySlug = segments.get(size - 2);
    Map<String, Object> park = data.parks.stream()
        .filter(p -> citySlug.equals(p.get("CitySlug"))).findFirst().orElse(null);
    if (park == null) {
      request.problem(404, "Not Found", "No park in the city " + citySlug);
      return true;
    }
    request.html(200, "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
        + "<title>My Visit</title></head><body><h1>My Visit: " + park.get("Name") + "</h1>"
        + "<pre id=\"context\"></pre><a id=\"survey\">Tell us about your visit</a><script>"
        + "var bridge = window.AppBridge;"
        + "if (bridge) {"
        + " document.getElementById('context').textContent ="
        + " JSON.stringify(JSON.parse(bridge.getContext()), null, 2);"
        + " document.getElementById('survey').href = bridge.getSurveyUrl();"
        + "}</script></body></html>");
    return true;
  }
}
