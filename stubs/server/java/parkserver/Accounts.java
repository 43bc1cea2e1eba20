// Stand-in for the sign-in service behind the park API: it knows the users of data/accounts.json,
// gives a known user and password a token with an expiry, and refuses everyone else. Tokens live
// in memory for as long as the server runs.
package parkserver;

import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Accounts {
  static final Moshi MOSHI = new Moshi.Builder().build();

  private static final Map<String, Accounts> LOADED = new ConcurrentHashMap<>();

  private final Map<String, Object> data;

  private final Map<String, SignedIn> tokens = new ConcurrentHashMap<>();

  record SignedIn(Map<String, Object> account, Instant expiry) {}

  @SuppressWarnings("unchecked")
  private Accounts(Path dataDir) throws IOException {
    data = (Map<String, Object>) MOSHI.adapter(Object.class).fromJson(Files.readString(dataDir.resolve("accounts.json")));
  }

  /** One set of users and tokens per data folder, shared by the handlers that serve it. */
  static Accounts in(Path dataDir) {
    return LOADED.computeIfAbsent(dataDir.toAbsolutePath().toString(), key -> {
      try {
        return new Accounts(dataDir);
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  @SuppressWarnings("unchecked")
  Map<String, Object> find(String username, String password) {
    for (Object o : (List<Object>) data.get("Accounts")) {
      Map<String, Object> account = (Map<String, Object>) o;
      if (account.get("Username").equals(username) && account.get("Password").equals(password)) {
        return account;
      }
    }
    return null;
  }

  String issueToken(Map<String, Object> account) {
    String token = UUID.randomUUID().toString();
    long minutes = ((Number) data.get("TokenMinutes")).longValue();
    tokens.put(token, new SignedIn(account, Instant.now().plusSeconds(minutes * 60)));
    return token;
  }

  Instant expiryOf(String token) {
    return tokens.get(token).expiry();
  }

  /** The account whose unexpired token the request carries as "Authorization: Bearer ...". */
  Map<String, Object> signedIn(HttpExchange exchange) {
    String header = exchange.getRequestHeaders().getFirst("Authorization");
    if (header == null || !header.startsWith("Bearer ")) return null;
    SignedIn signedIn = tokens.get(header.substring("Bearer ".length()));
    if (signedIn == null || signedIn.expiry().isBefore(Instant.now())) return null;
    return signedIn.account();
  }

  static void send(HttpExchange exchange, int status, Object body) throws IOException {
    byte[] bytes = MOSHI.adapter(Object.class).toJson(body).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  static void refuse(HttpExchange exchange, int status, String detail) throws IOException {
    send(exchange, status, Map.of("title", "Unauthorized", "detail", detail));
  }
}
