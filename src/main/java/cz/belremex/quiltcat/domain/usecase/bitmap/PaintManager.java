/*
 * Stores Paint objects by integer hash key; adding under an existing key replaces the stored
 * Paint, and an unknown key yields null.
 */
package cz.belremex.quiltcat.domain.usecase.bitmap;

import android.graphics.Paint;

import java.util.HashMap;

public class PaintManager {

    public final HashMap<Integer, Paint> paints = new HashMap<>();

    public void addPaint(int hash, Paint paint) {
        paints.put(hash, paint);
    }

    public boolean containsKey(int hash) {
        return paints.containsKey(hash);
    }

    public Paint getPaint(int hash) {
        return paints.get(hash);
    }

}
