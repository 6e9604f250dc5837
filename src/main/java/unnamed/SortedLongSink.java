/*
 * Stream stage that sorts longs: begin allocates a buffer of the announced size, accept appends to
 * it, and end sorts the filled part and pushes it downstream in order.
 */
package unnamed;

import java.util.Arrays;

import java8.util.stream.Sink;

public final class SortedLongSink extends java8.util.stream.u0 {
      public long[] buffer;
      public int count;
      
      public SortedLongSink(Sink downstream) {
        super(downstream);
      }
      
      @Override
      public void begin(long size) {
        // The buffer is sized once here and never grows, so begin must receive the exact element
        // count.
        if (size >= 2147483639L)
          throw new IllegalArgumentException("Stream size exceeds max array size");

        buffer = new long[(int) size];
      }

      @Override
      public void end() {
        Arrays.sort(buffer, 0, count);
        downstream.begin(count);
        // When a is set, the second loop is used, which also stops as soon as downstream requests
        // cancellation.
        if (!a) {
          for (int i = 0; i < count; i++)
            downstream.accept(buffer[i]);
        }
        else {
          for (int i = 0; i < count && !downstream.cancellationRequested(); i++)
            downstream.accept(buffer[i]);
        }
        downstream.end();
        buffer = null;
      }

      @Override
      public void accept(long t) {
        buffer[count++] = t;
      }
    }
