/*
 * Orders int arrays ascending by their first element, taken as the difference of the two values.
 */
package unnamed;

import java.util.Comparator;

public final class FirstElementComparator implements Comparator<int[]> {
  @Override
  public int compare(int[] a, int[] b) {
    return a[0] - b[0];
  }
}
