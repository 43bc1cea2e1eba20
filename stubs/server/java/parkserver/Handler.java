// Part of the stand-in park API (see ParkServer): one group of its endpoints.
package parkserver;

import java.io.IOException;

/** One group of endpoints. */
public interface Handler {
  /** Answers the request and returns true when its path is one of this group's endpoints. */
  boolean handle(Request request) throws IOException;
}
