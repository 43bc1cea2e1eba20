// Stand-in for the park API back end (which can't be had): a small HTTP server on 127.0.0.1 that
// answers the endpoints the app's Retrofit interfaces call, computing each answer from the
// request and the data files in stubs/server/data.
package parkserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each endpoint group is one {@link Handler}, registered with one line in {@link #start}.
 * Port 0 takes any free port; {@link #baseUrl()} gives the URL to put in the app's
 * pref-appbase-url setting.
 */
public final class ParkServer implements AutoCloseable {
  private final HttpServer server;
  private ParkData data;
  private final List<Handler> handlers = new ArrayList<>();
  private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
    Thread thread = new Thread(runnable, "park-server");
    thread.setDaemon(true);
    return thread;
  });

  private ParkServer(HttpServer server) {
    this.server = server;
  }

  public static ParkServer start(int port) throws IOException {
    ParkData data = ParkData.load();
    ParkServer park = new ParkServer(
        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    park.data = data;
    park.handlers.add(new ParksHandler(data));
    park.handlers.add(new BrandsHandler(data));
    park.handlers.add(new EventsHandler(data));
    park.handlers.add(new CatalogHandler(data));
    PoiData pois = new PoiData(data);
    park.handlers.add(new PoiHandler(pois));
    park.handlers.add(new AvailabilityHandler(pois));
    park.handlers.add(new ScheduleHandler(pois));
    park.handlers.add(new DirectionsHandler());
    Accounts accounts = new Accounts();
    park.handlers.add(new SignInHandler(accounts));
    park.handlers.add(new EcommHandler(accounts));
    park.handlers.add(new MyVisitPageHandler(data));
    park.handlers.add(new ImageHandler());
    park.server.createContext("/", exchange -> {
      Request request = new Request(exchange);
      try {
        for (Handler handler : park.handlers) {
          if (handler.handle(request)) {
            return;
          }
        }
        request.problem(404, "Not Found", "No endpoint answers " + request.path());
      } catch (RuntimeException e) {
        request.problem(400, "Bad Request", String.valueOf(e.getMessage()));
      } finally {
        exchange.close();
      }
    });
    park.server.setExecutor(park.executor);
    park.server.start();
    return park;
  }

  /** Leaves only the parks of these ids in the answers, as a server of fewer parks gives. */
  public void retainParks(List<String> ids) {
    data.parks.removeIf(park -> !ids.contains(park.get("Id")));
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** e.g. http://127.0.0.1:8080/ */
  public String baseUrl() {
    return "http://127.0.0.1:" + port() + "/";
  }

  @Override
  public void close() {
    server.stop(0);
    executor.shutdownNow();
  }

  /** Starts the server on the port given as the first argument (default 8080) until killed. */
  public static void main(String[] args) throws IOException {
    ParkServer park = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Park API stand-in listening on " + park.baseUrl());
  }
}
