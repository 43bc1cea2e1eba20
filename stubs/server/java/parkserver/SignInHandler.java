// Part of the stand-in park API (see ParkServer): its sign-in endpoint.
package parkserver;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** POST v1/account/signin: see {@link Accounts}. */
final class SignInHandler implements Handler {
  private final Accounts accounts;

  SignInHandler(Accounts accounts) {
    this.accounts = accounts;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean handle(Request request) throws IOException {
    if (!request.matches("v1", "account", "signin") || !"POST".equals(request.method())) {
      return false;
    }
    Map<String, Object> body = (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class).fromJson(request.body());
    Map<String, Object> account = body == null ? null
        : accounts.find(String.valueOf(body.get("Username")), String.valueOf(body.get("Password")));
    if (account == null) {
      request.problem(401, "Unauthorized", "The e-mail or password is not right.");
      return true;
    }
    String token = accounts.issueToken(account);
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("Token", token);
    answer.put("TokenExpiry", accounts.expiryOf(token).atOffset(ZoneOffset.UTC).toString());
    answer.put("Email", account.get("Username"));
    answer.put("FirstName", account.get("FirstName"));
    request.addResponseHeader("Set-Cookie", "session=" + UUID.randomUUID() + "; Path=/; HttpOnly");
    request.json(200, answer);
    return true;
  }
}
