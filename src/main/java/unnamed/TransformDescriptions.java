/*
 * Describes a list of transforms as "transform=" followed by text that a TransformFormatter writes
 * while walking the whole list from index 0.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Builds text descriptions of transformations.
 */
public abstract class TransformDescriptions {

  public static final Pattern WORD_PATTERN = Pattern.compile("(\\w+).*");

  public static String describeTransform(final TransformList transformList) {
    if (transformList.isEmpty()) {
      // An empty list yields null rather than a bare "transform=", so callers must handle null.
      return null;
    }
    final TransformFormatter comparer = new TransformFormatter("+", 12);
    final TransformIterator iterator = transformList.listIterator(0);
    final StringBuilder sb = new StringBuilder();
    comparer.format(sb, iterator);
    return "transform=" + sb.toString();
  }

}
