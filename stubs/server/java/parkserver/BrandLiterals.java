// Part of the stand-in park API (see ParkServer): the brand's name and slug.
package parkserver;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The brand's display name and URL slug, read at run time from the string constants of the app's
 * park repository class (the name it filters the park list by, and the slug it puts in v2 paths),
 * so that the data files need not spell them.
 */
final class BrandLiterals {
  private static final String REPOSITORY = "com.belmemex.mobile.data.repository.DefaultParkRepository";

  final String name;
  final String slug;

  private BrandLiterals(String name, String slug) {
    this.name = name;
    this.slug = slug;
  }

  static BrandLiterals fromAppCode() {
    Set<String> strings = new HashSet<>();
    try {
      Class<?> repository = Class.forName(REPOSITORY, false, BrandLiterals.class.getClassLoader());
      String simple = repository.getSimpleName();
      try (InputStream in = repository.getResourceAsStream(simple + ".class")) {
        strings.addAll(constants(in));
      }
      // Lambdas compiled as classes of their own sit beside it as DefaultParkRepository$....
      File dir = new File(repository.getResource(simple + ".class").toURI()).getParentFile();
      File[] nested = dir.listFiles((d, n) -> n.startsWith(simple + "$") && n.endsWith(".class"));
      for (File file : nested == null ? new File[0] : nested) {
        try (InputStream in = new FileInputStream(file)) {
          strings.addAll(constants(in));
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException("Can't read the brand from " + REPOSITORY, e);
    }
    for (String name : strings) {
      String slug = name.toLowerCase(Locale.US).replace(" ", "-");
      if (!slug.equals(name) && strings.contains(slug)) {
        return new BrandLiterals(name, slug);
      }
    }
    throw new IllegalStateException("No brand name and slug found in " + REPOSITORY);
  }

  /** The text constants of a class file's constant pool. */
  private static List<String> constants(InputStream in) throws IOException {
    DataInputStream data = new DataInputStream(in);
    data.readInt();
    data.readUnsignedShort();
    data.readUnsignedShort();
    int count = data.readUnsignedShort();
    List<String> texts = new ArrayList<>();
    for (int i = 1; i < count; i++) {
      int tag = data.readUnsignedByte();
      switch (tag) {
        case 1 -> texts.add(data.readUTF());
        case 7, 8, 16, 19, 20 -> data.skipBytes(2);
        case 15 -> data.skipBytes(3);
        case 3, 4, 9, 10, 11, 12, 17, 18 -> data.skipBytes(4);
        case 5, 6 -> {
          data.skipBytes(8);
          i++;
        }
        default -> throw new IOException("Unknown constant tag " + tag);
      }
    }
    return texts;
  }
}
