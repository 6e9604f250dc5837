/*
 * Orders Map entries by the natural ordering of their values. Values must be mutually Comparable,
 * and a null value on the left throws NullPointerException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator, Serializable {

	public static final EntryValueComparator INSTANCE = new EntryValueComparator();

	@SuppressWarnings("unchecked") @Override public final int compare(Object left, Object right) {
		Map.Entry l = (Map.Entry) left;
		Map.Entry r = (Map.Entry) right;
		return ((Comparable)l.getValue()).compareTo(r.getValue());
	}
}
