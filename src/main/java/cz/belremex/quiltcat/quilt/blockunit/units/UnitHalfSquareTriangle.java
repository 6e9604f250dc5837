/*
 * Represents a block unit made of two triangles that together form a square. The hash is built
 * lazily and kept in this class's own cache field. The real size comes from merging the triangles
 * into a Square on first demand, so both lookups do their work only once when they succeed.
 */
package cz.belremex.quiltcat.quilt.blockunit.units;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.quilt.blockunit.geom.Square;
import cz.belremex.quiltcat.quilt.blockunit.geom.Triangle;
import cz.belremex.quiltcat.quilt.blockunit.geom.UnitKus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UnitHalfSquareTriangle extends BlockUnit {

    /**
     * This class's own cache for getHash, used instead of BlockUnit.cachedHash.
     */
    public transient String halfSquareHash;
    /**
     * Built lazily by getRealWidth or getRealHeight; it stays null while merging fails.
     */
    public transient Square mergedSquare;

    public UnitHalfSquareTriangle(
            @NonNull final Triangle a,
            @NonNull final Triangle b) {
        super();
        Preconditions.checkNotNull(a);
        Preconditions.checkNotNull(b);

        // Order matters: indices 0 and 1 are the triangles later cast and merged, and their hashes
        // are concatenated in this order.
        seznamDilu.addAll(Lists.newArrayList(a, b));
    }

    @Override
    @NotNull
    public String createHash() {
        final List<String> colorHashes = new ArrayList<>();
        for (UnitKus kus : seznamDilu) {
            colorHashes.add(kus.getFillColor().toString());
        }
        // Colors are sorted so the color part does not depend on piece order; the piece hashes
        // below are not sorted, so swapping a and b changes the hash.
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
        // Example: piece hashes A and B with color strings y and x give "AB:xy:" followed by the
        // class name.
        hashBuilder.append(getClass().getName());

        return hashBuilder.toString();
    }

    @Override
    public String getHash() {
        if (halfSquareHash == null) {
            halfSquareHash = createHash();
        }
        return halfSquareHash;
    }

    @Override
    @NonNull
    public String getName(@NonNull final Context context) {
        return context.getString(R.string.unit_name_half_square_triangle);
    }

    @Override
    public double getRealWidth(double zoom) {
        // mergeTriangles catches its own failures and returns null, so this catch only sees errors
        // thrown outside it. A null result also means every later call retries the merge.
        if (mergedSquare == null) {
            try {
                mergedSquare = Square.mergeTriangles((Triangle) seznamDilu.get(0), (Triangle) seznamDilu.get(1));
            } catch (Exception e) {
                QxFirebaseCrashlytics.recordException(e);
                return 0;
            }
        }
        if (mergedSquare != null) {
            // Example: triangles with legs of length 1 merge into a square of side 1, and with
            // zoom 2 this returns 2.0.
            return mergedSquare.getWidth() * zoom;
        } else {
            return 0;
        }
    }

    @Override
    public double getRealHeight(double zoom) {
        if (mergedSquare == null) {
            try {
                mergedSquare = Square.mergeTriangles((Triangle) seznamDilu.get(0), (Triangle) seznamDilu.get(1));
            } catch (Exception e) {
                QxFirebaseCrashlytics.recordException(e);
                return 0;
            }
        }
        if (mergedSquare != null) {
            return mergedSquare.getHeight() * zoom;
        } else {
            return 0;
        }
    }
}
