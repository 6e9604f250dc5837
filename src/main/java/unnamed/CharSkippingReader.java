/*
 * Wraps a reader so that its single-character read() drops every character listed in the skip
 * string, while end-of-stream still passes through. Closing it closes the wrapped reader.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * A decorator that filters out characters from an underlying reader.
 */
public final class CharSkippingReader extends Reader {

    public final Reader source;
    public final String skipChars;

    public CharSkippingReader(Reader source, String skipChars) {
        this.source = source;
        this.skipChars = skipChars;
    }

    @Override
    public final int read(char[] cbuf, int off, int len) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int read() throws IOException {
        for (; ; ) {
            final int i = source.read();
            // The -1 check comes before the char cast; otherwise end-of-stream would become the
            // char 0xFFFF and be looked up as a character.
            if (i == -1) {
                return i;
            }
            // With skipChars "ab", input "xaby" reads as x, then y.
            if (skipChars.indexOf((char) i) < 0) {
                return i;
            }
        }
    }

    @Override
    public final void close() throws IOException {
        source.close();
    }
}
