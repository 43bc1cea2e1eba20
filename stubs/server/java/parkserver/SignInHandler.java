// Stand-in for the sign-in endpoint (POST v1/account/signin), see Accounts.
package parkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class SignInHandler implements HttpHandler {
  private final Accounts accounts;

  public SignInHandler(Path dataDir) {
    this.accounts = Accounts.in(dataDir);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handle(HttpExchange exchange) throws IOException {
    if (!"POST".equals(exchange.getRequestMethod())) {
      Accounts.send(exchange, 405, Map.of("detail", "POST only"));
      return;
    }
    Map<String, Object> request = (Map<String, Object>) Accounts.MOSHI.adapter(Object.class)
        .fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    Map<String, Object> account = request == null ? null
        : accounts.find(String.valueOf(request.get("Username")), String.valueOf(request.get("Password")));
    if (account == null) {
      Accounts.refuse(exchange, 401, "The e-mail or password is not right.");
      return;
    }
    String token = accounts.issueToken(account);
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("Token", token);
    body.put("TokenExpiry", accounts.expiryOf(token).atOffset(ZoneOffset.UTC).toString());
    body.put("Email", account.get("Username"));
    body.put("FirstName", account.get("FirstName"));
    exchange.getResponseHeaders().add("Set-Cookie", "session=" + UUID.randomUUID() + "; Path=/; HttpOnly");
    Accounts.send(exchange, 200, body);
  }
}
