// Stand-in for the e-commerce endpoints (GET v1/ecomm/passes, GET v1/ecomm/cart): the passes and
// cart of the user whose token the request carries, from data/accounts.json.
package parkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

public final class EcommHandler implements HttpHandler {
  private final Accounts accounts;

  public EcommHandler(Path dataDir) {
    this.accounts = Accounts.in(dataDir);
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Map<String, Object> account = accounts.signedIn(exchange);
    if (account == null) {
      Accounts.refuse(exchange, 401, "Sign in first.");
      return;
    }
    String path = exchange.getRequestURI().getPath();
    if (path.endsWith("/passes")) {
      Accounts.send(exchange, 200, account.get("Passes"));
    } else if (path.endsWith("/cart")) {
      Accounts.send(exchange, 200, Map.of("Items", account.get("Cart")));
    } else {
      Accounts.send(exchange, 404, Map.of("detail", "No such endpoint"));
    }
  }
}
