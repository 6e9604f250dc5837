/*
 * Represents a block unit of one square and four triangles, with the square always stored first.
 * Both constructors enforce that layout. The hash uses the shared format of piece hashes, sorted
 * colors, then class name, and width and height both come from the square's diagonal.
 */
package cz.belremex.quiltcat.quilt.blockunit.units;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.quilt.blockunit.geom.Square;
import cz.belremex.quiltcat.quilt.blockunit.geom.Triangle;
import cz.belremex.quiltcat.quilt.blockunit.geom.UnitKus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnitSquareInTheSquare extends BlockUnit {

    /**
     * Position of the square in seznamDilu. It is valid because both constructors add the square
     * before the triangles.
     */
    public static final int INDEX_CTVEREC = 0;

    public UnitSquareInTheSquare(@NonNull final Square square,
                                 @NonNull final Triangle t1,
                                 @NonNull final Triangle t2,
                                 @NonNull final Triangle t3,
                                 @NonNull final Triangle t4) {
        super();
        Preconditions.checkNotNull(square);
        Preconditions.checkNotNull(t1);
        Preconditions.checkNotNull(t2);
        Preconditions.checkNotNull(t3);
        Preconditions.checkNotNull(t4);

        // Triangles keep argument order, which fixes the order of their hashes in createHash.
        seznamDilu.addAll(Lists.newArrayList(square, t1, t2, t3, t4));
    }

    public UnitSquareInTheSquare(@NonNull final Square square, @NonNull final List<Triangle> triangles) {
        super();
        Preconditions.checkNotNull(square);
        Preconditions.checkNotNull(triangles);
        // Exactly four triangles are required; any other count throws IllegalArgumentException.
        Preconditions.checkArgument(triangles.size() == 4);
        seznamDilu.add(square);
        seznamDilu.addAll(triangles);
    }

    @Override
    public String createHash() {
        final List<String> colorHashes = new ArrayList<>();
        for (UnitKus kus : seznamDilu) {
            colorHashes.add(kus.getFillColor().toString());
        }
        // Sorting makes the color part independent of piece order, while piece hashes stay in list
        // order.
        Collections.sort(colorHashes);

        final StringBuilder hashBuilder = new StringBuilder();
        for (UnitKus kus : seznamDilu) {
            hashBuilder.append(kus.getHash());
        }

        hashBuilder.append(":");

        for (String color : colorHashes) {
            hashBuilder.append(color);
        }

        hashBuilder.append(":");
        hashBuilder.append(getClass().getName());

        return hashBuilder.toString();
    }

    @NonNull
    @Override
    public String getName(@NonNull final Context context) {
        return context.getString(R.string.unit_name_square_in_square);
    }

    @Override
    public double getRealWidth(double zoom) {
        // The unit is reported as a square whose side equals the inner square's diagonal; an inner
        // side of 1 with zoom 10 gives about 14.14.
        return ((Square) seznamDilu.get(INDEX_CTVEREC)).getUhlopricka() * zoom;
    }

    @Override
    public double getRealHeight(double zoom) {
        return ((Square) seznamDilu.get(INDEX_CTVEREC)).getUhlopricka() * zoom;
    }
}
