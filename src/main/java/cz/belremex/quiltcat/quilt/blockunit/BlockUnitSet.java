/*
 * Hash set of block units sharing one hash, offering a preview bitmap drawn from one member and
 * the summed area of all members.
 */
package cz.belremex.quiltcat.quilt.blockunit;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.quilt.blockunit.units.BlockUnit;

import java.util.HashSet;
import java.util.Iterator;

public class BlockUnitSet<T extends BlockUnit> extends HashSet<T> {

    /**
     * Only {@link BlockUnit} descendants are accepted. See {@link BlockUnitFinder#createUnitsSets(java.util.List)}
     */
    @Override
    public final boolean add(BlockUnit e) {
        // The cast is unchecked, so callers must pass units of type T.
        return super.add((T) e);
    }

    /**
     * @return Vždy jen jedna jednotka
     */
    @Nullable
    public final Bitmap getBitmap(@NonNull Context context, int width, int height) {
        checkNotNull(context);
        checkArgument(width > 0);
        checkArgument(height > 0);
        // Draws only the first unit in iteration order; an empty set gives null.
        Iterator<T> iterator = iterator();
        if(iterator.hasNext()){
            return iterator.next().getBitmap(context, width, height);
        }
        return null;
    }

    /**
     * @return Obsah plochy všech jednotlivých jednotek.
     */
    public final double getArea(){
        double area = 0D;
        // e.g. three units of area 4 give 12; an empty set gives 0.
        for (T unit : this) {
            area += unit.getArea();
        }
        return area;
    }
}
