/*
 * Computes an in-place inclusive prefix scan of array[origin, fence) with op on a fork/join pool.
 * Ranges are halved into a tree of child tasks down to threshold elements; sums flow up through
 * completers, then prefixes flow down and leaves rewrite their slices with running results. Each
 * task's pending count is a bit set (1 prefix ready, 2 summed, 4 finished) changed only by
 * compare-and-set, so concurrent tasks agree on who does each step.
 */
package unnamed;

import java8.util.concurrent.CountedCompleter;
import java8.util.concurrent.ForkJoinPool;
import java8.util.concurrent.ForkJoinTask;
import java8.util.function.IntBinaryOperator;

@SuppressWarnings("serial")
public final class IntPrefixScanTask extends CountedCompleter<Void> {
  public final IntBinaryOperator op;
  public final int threshold;
  public final int[] array;
  public final int origin, fence;
  public int sum, prefix;
  public IntPrefixScanTask left, right;
  public final int lo, hi;

  public IntPrefixScanTask(int[] array, int origin, int fence, IntBinaryOperator op) {
    super(null);
    final int length = fence - origin;
    // Aims for about eight leaves per worker: length 1000 with parallelism 4 gives 1000/32 = 31,
    // while length 100 gives 3 and is raised to the floor of 16.
    final int threshold = length / (ForkJoinPool.getCommonPoolParallelism() << 3);
    this.op = op; this.array = array;
    this.origin = origin; this.lo = origin; this.fence = fence; this.hi = fence;
    this.threshold = threshold > 16 ? threshold : 16;
  }

  public IntPrefixScanTask(IntPrefixScanTask parent, IntBinaryOperator op, int[] array,
                           int origin, int fence, int threshold, int lo, int hi) {
    super(parent);
    this.op = op; this.array = array;
    this.origin = origin; this.fence = fence;
    this.threshold = threshold;
    this.lo = lo; this.hi = hi;
  }

  @Override
  public final void compute() {
    final IntBinaryOperator op = this.op;
    final int[] array = this.array;
    if (op == null || array == null) throw new NullPointerException();

    IntPrefixScanTask t = this;
    int l, h, origin, fence;
    // Split down to leaf ranges, forking the halves that still need work
    while (true) {
      l = t.lo;
      if (l < 0) return;
      h = t.hi;
      if (h > array.length) return;
      final int threshold = this.threshold;
      origin = this.origin;
      fence = this.fence;
      if (h - l <= threshold) break;

      IntPrefixScanTask leftTask = t.left;
      IntPrefixScanTask rightTask = t.right;
      ForkJoinTask<?> task;
      if (leftTask != null) {
        // Second pass: propagate the prefix down to the children
        final int leftPrefix = leftTask.prefix = t.prefix;
        if (rightTask != null) {
          // The right half follows the left, so its prefix is the left sum, folded onto this
          // task's prefix unless this range starts at origin and has none.
          int rightPrefix = leftTask.sum;
          if (l != origin) rightPrefix = op.applyAsInt(leftPrefix, rightPrefix);
          rightTask.prefix = rightPrefix;
          int state;
          do {
            state = rightTask.getPendingCount();
            // Setting bit 1 claims the child for the second pass; if it is already set, another
            // thread owns it.
            if ((state & 1) != 0) {
              rightTask = null;
              break;
            }
          } while (!rightTask.compareAndSetPendingCount(state, state | 1));
        }
        while (true) {
          int state = leftTask.getPendingCount();
          if ((state & 1) != 0) {
            // Left child already claimed: carry on with the right child in this thread, or stop if
            // it was claimed too.
            leftTask = rightTask;
            task = null;
            break;
          }
          if (!leftTask.compareAndSetPendingCount(state, state | 1)) continue;
          task = rightTask;
          break;
        }
        if (leftTask == null) return;
        t = leftTask;
      } else {
        final int mid = (l + h) >>> 1;
        IntPrefixScanTask r = (t.right = new IntPrefixScanTask(t, op, array, origin, fence, threshold, mid, h));
        t = t.left = new IntPrefixScanTask(t, op, array, origin, fence, threshold, l, mid);
        task = r;
      }
      if (task != null) task.fork();
    }

    int state, last;
    do {
      state = t.getPendingCount();
      if ((state & 4) != 0) return;
      // With a prefix ready (bit 1) the leaf cumulates and marks finished; the origin leaf needs
      // no prefix, so it cumulates now and marks summed and finished (6); any other leaf only sums
      // (2).
      last = ((state & 1) != 0) ? 4 : (l > origin) ? 2 : 6;
    } while (!t.compareAndSetPendingCount(state, state | last));

    int sum;
    if (last != 2) {
      if (l == origin) {
        sum = array[origin];
        l = origin + 1;
      } else {
        sum = t.prefix;
      }
      for (; l < h; l++) {
        sum = op.applyAsInt(sum, array[l]);
        array[l] = sum;
      }
    } else if (h < fence) {
      sum = array[l];
      for (int i = l + 1; i < h; ++i)
        sum = op.applyAsInt(sum, array[i]);
    } else {
      sum = t.prefix;
    }
    t.sum = sum;

    // Walk up the completers, combining sums and triggering the second pass
    while (true) {
      IntPrefixScanTask parent = (IntPrefixScanTask) t.getCompleter();
      if (parent == null) {
        // Only the root completes, and only once everything has finished, so a join on it waits
        // for the whole scan.
        if ((last & 4) != 0) t.quietlyComplete();
        return;
      }
      final int parentState = parent.getPendingCount();
      final int bits = parentState & last;
      if ((bits & 4) == 0) {
        if ((bits & 2) == 0) {
          if (parent.compareAndSetPendingCount(parentState, parentState | last)) return;
          continue;
        }
        IntPrefixScanTask l0 = parent.left;
        if (l0 != null) {
          IntPrefixScanTask r0 = parent.right;
          if (r0 != null) {
            int combined = l0.sum;
            if (r0.hi != fence) combined = op.applyAsInt(combined, r0.sum);
            parent.sum = combined;
          }
        }
        // Once both halves are summed, a leftmost parent needs no prefix, so it claims bit 1 and
        // is forked to start the second pass; with leaves [0,16) and [16,32) of ones under +, the
        // right leaf gets prefix 16 and writes 17..32.
        final int forkBit = (((parentState & 1) == 0) && parent.lo == origin) ? 1 : 0;
        final int forkState = parentState | last | forkBit;
        if (forkState != parentState && !parent.compareAndSetPendingCount(parentState, forkState)) continue;
        if (forkBit != 0) parent.fork();
        // Only the summed bit goes further up; passing a finished bit here could let ancestors
        // complete before the second pass covers the other half.
        last = 2;
      }
      t = parent;
    }
  }
}
