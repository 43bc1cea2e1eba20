// Part of the stand-in park API (see ParkServer): one request and its answer.
package parkserver;

import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: its path segments and query, and the ways to answer it. */
public final class Request {
  private static final Moshi MOSHI = new Moshi.Builder().build();

  private final HttpExchange exchange;
  private final List<String> segments;
  private final Map<String, String> query = new LinkedHashMap<>();

  Request(HttpExchange exchange) {
    this.exchange = exchange;
    String path = exchange.getRequestURI().getPath();
    this.segments = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toList();
    String raw = exchange.getRequestURI().getRawQuery();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        String key = eq < 0 ? pair : pair.substring(0, eq);
        String value = eq < 0 ? "" : pair.substring(eq + 1);
        query.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
            URLDecoder.decode(value, StandardCharsets.UTF_8));
      }
    }
  }

  public String method() {
    return exchange.getRequestMethod();
  }

  public String path() {
    return exchange.getRequestURI().getPath();
  }

  /** The path split at "/", without empty parts: v1/park/ID gives [v1, park, ID]. */
  public List<String> segments() {
    return segments;
  }

  /** True when the path has exactly these segments; "*" matches any one segment. */
  public boolean matches(String... pattern) {
    if (pattern.length != segments.size()) {
      return false;
    }
    for (int i = 0; i < pattern.length; i++) {
      if (!pattern[i].equals("*") && !pattern[i].equalsIgnoreCase(segments.get(i))) {
        return false;
      }
    }
    return true;
  }

  public String segment(int index) {
    return segments.get(index);
  }

  /** A query parameter, or null. */
  public String query(String name) {
    return query.get(name);
  }

  public String header(String name) {
    return exchange.getRequestHeaders().getFirst(name);
  }

  /** The request body as text. */
  public String body() throws IOException {
    return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
  }

  /** Adds a header to the answer; call before answering. */
  public void addResponseHeader(String name, String value) {
    exchange.getResponseHeaders().add(name, value);
  }

  /** Answers with the value as JSON. */
  public void json(int status, Object value) throws IOException {
    bytes(status, "application/json; charset=utf-8", MOSHI.adapter(Object.class).toJson(value).getBytes(StandardCharsets.UTF_8));
  }

  /** Answers with an HTML page. */
  public void html(int status, String page) throws IOException {
    bytes(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
  }

  /** Answers with a body of this content type. */
  public void bytes(int status, String contentType, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", contentType);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** This server's address as the client reached it, e.g. http://127.0.0.1:8080/ */
  public String baseUrl() {
    return "http://" + header("Host") + "/";
  }

  /** Answers with a problem document {"title", "detail", "status"}. */
  public void problem(int status, String title, String detail) throws IOException {
    Map<String, Object> problem = new LinkedHashMap<>();
    problem.put("title", title);
    problem.put("detail", detail);
    problem.put("status", status);
    json(status, problem);
  }
}
