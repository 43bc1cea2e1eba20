// Stand-in for the image host of the park API's data (which can't be had): serves a small picture.
package parkserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/** GET images/{...}.png: a 4 x 3 px PNG drawn here, for any image the data names on this server. */
final class ImageHandler implements Handler {
  @Override
  public boolean handle(Request request) throws IOException {
    if (request.segments().isEmpty() || !request.segment(0).equals("images") || !request.path().endsWith(".png")) {
      return false;
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
    request.bytes(200, "image/png", png.toByteArray());
    return true;
  }
}
