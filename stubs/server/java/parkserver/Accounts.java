// Stand-in for the sign-in service behind the park API (a sign-in service is not rebuilt): it
// knows the users of data/accounts.json, gives a known user and password a token with an expiry,
// and refuses everyone else. Tokens live in memory for as long as the server runs.
package parkserver;

import java.io.IOException;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Accounts {
  private final Map<String, Object> data;

  private final Map<String, SignedIn> tokens = new ConcurrentHashMap<>();

  record SignedIn(Map<String, Object> account, Instant expiry) {}

  @SuppressWarnings("unchecked")
  Accounts() throws IOException {
    data = (Map<String, Object>) ParkData.readJson("accounts.json");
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
  Map<String, Object> signedIn(Request request) {
    String header = request.header("Authorization");
    if (header == null || !header.startsWith("Bearer ")) return null;
    SignedIn signedIn = tokens.get(header.substring("Bearer ".length()));
    if (signedIn == null || signedIn.expiry().isBefore(Instant.now())) return null;
    return signedIn.account();
  }
}
