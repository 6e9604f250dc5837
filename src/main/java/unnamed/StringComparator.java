/*
 * Orders its arguments by natural String order; any non-String argument fails with a
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class StringComparator implements Comparator {
  public StringComparator() {
  }

  @Override
  public final int compare(Object first, Object second) {
    return ((String) first).compareTo((String) second);
  }
}
