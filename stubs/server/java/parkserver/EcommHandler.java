// Part of the stand-in park API (see ParkServer): its passes and cart endpoints.
package parkserver;

import java.io.IOException;
import java.util.Map;

/**
 * GET v1/ecomm/passes and GET v1/ecomm/cart: the passes and cart of the user whose token the
 * request carries, from data/accounts.json.
 */
final class EcommHandler implements Handler {
  private final Accounts accounts;

  EcommHandler(Accounts accounts) {
    this.accounts = accounts;
  }

  @Override
  public boolean handle(Request request) throws IOException {
    boolean passes = request.matches("v1", "ecomm", "passes");
    if (!passes && !request.matches("v1", "ecomm", "cart")) {
      return false;
    }
    Map<String, Object> account = accounts.signedIn(request);
    if (account == null) {
      request.problem(401, "Unauthorized", "Sign in first.");
    } else if (passes) {
      request.json(200, account.get("Passes"));
    } else {
      request.json(200, Map.of("Items", account.get("Cart")));
    }
    return true;
  }
}
