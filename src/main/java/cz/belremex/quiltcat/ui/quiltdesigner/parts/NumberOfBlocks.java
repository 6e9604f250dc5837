/*
 * An immutable pair of block counts, across and down, each required to be positive. equals and
 * hashCode both use the two counts, so equal pairs hash alike. getCount multiplies them and
 * getSize formats them as text. For example, 4 across and 5 down give a count of 20 and the size
 * "4 x 5".
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import androidx.annotation.CheckResult;

import java.util.Objects;

import static com.google.common.base.Preconditions.checkArgument;

/**
 * U bloku je default number of blocks across a number of blocks down
 */
public class NumberOfBlocks {

    public final int across;

    public final int down;

    public NumberOfBlocks(int across, int down) {
        checkArgument(across > 0);
        checkArgument(down > 0);

        this.across = across;
        this.down = down;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Only the exact same class compares equal, so a subclass instance never equals a plain
        // NumberOfBlocks.
        if ((obj == null) || (getClass() != obj.getClass())) return false;

        NumberOfBlocks that = (NumberOfBlocks) obj;

        if (this.across != that.across) return false;
        return this.down == that.down;
    }

    @CheckResult
    public int getAcross() {
        return across;
    }

    @CheckResult
    public int getCount() {
        return across * down;
    }

    @CheckResult
    public int getDown() {
        return down;
    }

    @CheckResult
    public String getSize() {
        return across + " x " + down;
    }

    @Override
    public int hashCode() {
        return Objects.hash(across, down);
    }

}
