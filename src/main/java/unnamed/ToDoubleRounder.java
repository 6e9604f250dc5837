package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;

import java.math.RoundingMode;

@GwtIncompatible
public abstract class ToDoubleRounder<X extends Number & Comparable<X>> {
  /**
   * roundToDouble treats an infinite result as overflow and otherwise assumes the result is one of
   * the two doubles around x.
   */
  public abstract double toDouble(X x);

  /**
   * Called with UNNECESSARY to recover a finite double's exact value, and with CEILING or FLOOR
   * for the neighbouring double in the half modes.
   */
  public abstract X fromDouble(double d, RoundingMode mode);

  /**
   * Used only to measure the distances from x to the two surrounding doubles, which are then
   * compared through Comparable.
   */
  public abstract X minus(X a, X b);

  public final double roundToDouble(X x, RoundingMode mode) {
    Preconditions.checkNotNull(x, "x");
    Preconditions.checkNotNull(mode, "mode");
    double value = toDouble(x);
    // An infinite value means x lies beyond the finite double range, so each mode picks between
    // the largest finite double and infinity without converting back.
    if (Double.isInfinite(value)) {
      switch (mode) {
        case DOWN:
        case HALF_EVEN:
        case HALF_DOWN:
        case HALF_UP:
          // Toward zero and the half modes clamp to the largest finite magnitude with the sign of
          // x; for example, a huge negative x with HALF_UP gives -MAX_VALUE.
          return signum(x) * Double.MAX_VALUE;
        case FLOOR:
          // FLOOR keeps a positive overflow at MAX_VALUE but lets a negative one become negative
          // infinity; CEILING below mirrors this.
          if (value == Double.POSITIVE_INFINITY) {
            return Double.MAX_VALUE;
          }
          return Double.NEGATIVE_INFINITY;
        case CEILING:
          if (!(value == Double.POSITIVE_INFINITY)) {
            return -1.7976931348623157E308d;
          }
          return Double.POSITIVE_INFINITY;
        case UP:
          return value;
        case UNNECESSARY:
          // The suffix appended after the text is 44 characters long, so the length passed sizes
          // the whole message.
          String text = String.valueOf(x);
          throw new ArithmeticException(StringConcat.concat(text.length() + 44, text,
              " cannot be represented precisely as a double"));
        default:
          break;
      }
    }
    X fromDouble = fromDouble(value, RoundingMode.UNNECESSARY);
    int compareTo = ((Comparable) x).compareTo(fromDouble);
    switch (mode) {
      case DOWN:
        // For non-negative x, toward zero means downward, so an overshoot steps to the next lower
        // double with -nextUp(-value); for negative x, a value below x steps up.
        if (signum(x) >= 0) {
          if (compareTo < 0) {
            return -Math.nextUp(-value);
          }
          return value;
        } else if (compareTo > 0) {
          return Math.nextUp(value);
        } else {
          return value;
        }
      case HALF_EVEN:
      case HALF_DOWN:
      case HALF_UP: {
        // Bracket x between the lower and upper neighbouring doubles and pick the closer one.
        double nextUp;
        X upper;
        // If value is at or below x, x lies between value and the next double up; otherwise the
        // pair shifts so that value holds the lower neighbour and nextUp holds the old value.
        if (compareTo >= 0) {
          nextUp = Math.nextUp(value);
          // value is then the largest finite double and is returned as it is; the negative branch
          // below does the same at the other end.
          if (nextUp == Double.POSITIVE_INFINITY) {
            return value;
          }
          upper = fromDouble(nextUp, RoundingMode.CEILING);
        } else {
          double nextDown = -Math.nextUp(-value);
          if (nextDown == Double.NEGATIVE_INFINITY) {
            return value;
          }
          X lower = fromDouble(nextDown, RoundingMode.FLOOR);
          upper = fromDouble;
          fromDouble = lower;
          nextUp = value;
          value = nextDown;
        }
        // fromDouble now holds the lower neighbour's exact value and upper holds the upper one's,
        // so these are the distances from x to each side.
        X diffToLower = minus(x, fromDouble);
        X diffToUpper = minus(upper, x);
        int diffComparison = ((Comparable) diffToLower).compareTo(diffToUpper);
        if (diffComparison < 0) {
          return value;
        }
        if (diffComparison > 0) {
          return nextUp;
        }
        if (mode == RoundingMode.HALF_EVEN) {
          // On an exact tie, HALF_EVEN picks the neighbour whose raw bit pattern ends in 0;
          // adjacent doubles of one sign differ by one in that pattern.
          if ((Double.doubleToRawLongBits(value) & 1L) != 0L) {
            return nextUp;
          }
          return value;
        } else if (mode == RoundingMode.HALF_DOWN) {
          // HALF_DOWN breaks ties toward zero, taking the upper neighbour for negative x and the
          // lower one otherwise; HALF_UP below does the reverse.
          if (signum(x) < 0) {
            return nextUp;
          }
          return value;
        } else if (mode == RoundingMode.HALF_UP) {
          if (signum(x) >= 0) {
            return nextUp;
          }
          return value;
        } else {
          throw new AssertionError("impossible");
        }
      }
      case FLOOR:
        // A negative comparison means value exceeds x, so FLOOR steps to the next lower double;
        // CEILING below steps up when value is under x.
        if (compareTo < 0) {
          return -Math.nextUp(-value);
        }
        return value;
      case CEILING:
        if (compareTo > 0) {
          return Math.nextUp(value);
        }
        return value;
      case UP:
        // Away from zero: for non-negative x, step up when value fell short; for negative x, step
        // down when value lies above x.
        if (signum(x) >= 0) {
          if (compareTo > 0) {
            return Math.nextUp(value);
          }
          return value;
        } else if (compareTo < 0) {
          return -Math.nextUp(-value);
        } else {
          return value;
        }
      case UNNECESSARY:
        // Passes to the check whether the conversion was exact before returning value.
        Checks.checkRoundingUnnecessary(compareTo == 0);
        return value;
      default:
        throw new AssertionError("impossible");
    }
  }

  /**
   * Besides comparisons with zero, its result is multiplied by MAX_VALUE, which gives plus or
   * minus MAX_VALUE only when it returns 1 or -1.
   */
  public abstract int signum(X x);
}
