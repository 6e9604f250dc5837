/*
 * Wraps a single Square as a block unit. Its hash follows the same layout as the other units:
 * piece hashes, sorted colors, then class name. Its real size is the square's side lengths scaled
 * by zoom.
 */
package cz.belremex.quiltcat.quilt.blockunit.units;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.quilt.blockunit.geom.Square;
import cz.belremex.quiltcat.quilt.blockunit.geom.UnitKus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnitSquare extends BlockUnit {

    public UnitSquare(
            @NonNull final Square a) {
        super();
        Preconditions.checkNotNull(a);

        seznamDilu.add(a);
    }


    @Override
    public String createHash() {
        // With one piece, the color part is just that square's color string; for example, hash H
        // and color string C give "H:C:" plus the class name.
        final List<String> colorHashes = new ArrayList<>();
        for (UnitKus kus : seznamDilu) {
                colorHashes.add(kus.getFillColor().toString());
        }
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
        return context.getString(R.string.unit_name_square);
    }

    @Override
    public double getRealWidth(double zoom) {
        // Width is the distance from vertex 0 to vertex 1 and height the distance from vertex 1 to
        // vertex 2, each multiplied by zoom.
        return seznamDilu.get(0).getWidth() * zoom;
    }

    @Override
    public double getRealHeight(double zoom) {
        return seznamDilu.get(0).getHeight() * zoom;
    }
}
