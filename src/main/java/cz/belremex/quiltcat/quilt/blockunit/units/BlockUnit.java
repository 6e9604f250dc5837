package cz.belremex.quiltcat.quilt.blockunit.units;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import math.geom2d.AffineTransform2D;
import math.geom2d.Box2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.GeomUtils;
import cz.belremex.quiltcat.quilt.blockunit.geom.UnitKus;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckReturnValue;

/**
 * Data class containing {@link UnitKus} pieces, able to render them into a bitmap.
 */
public abstract class BlockUnit {

    @Deprecated
    @NonNull
    @CheckReturnValue
    public abstract String getName(@NonNull final Context context);

    public abstract double getRealWidth(double zoom);

    public abstract double getRealHeight(double zoom);

    /**
     * Contains only reference to {@link UnitKus} from this block
     */
    @NonNull
    protected final List<UnitKus> seznamDilu = new ArrayList<>();

    /**
     * Filled by getHash. It is transient, so after deserialization it is null and the hash is
     * created again.
     */
    public transient String cachedHash;

    /**
     * Create hash of block by itself and seznam tuples
     * Collect hash from UnitKus and sort them
     * Create hash like this <h3>hash:color:className</h3>
     *
     * @return new hash of this block
     */
    @NonNull
    @CheckReturnValue
    public abstract String createHash();

    /**
     * Returns the hash, creating it on the first call.
     */
    @NonNull
    @CheckReturnValue
    public String getHash() {
        String hash = cachedHash;
        if (hash == null) {
            hash = createHash();
            cachedHash = hash;
        }
        return hash;
    }

    /**
     * Calculate area of all {@link UnitKus} of this object
     *
     * @return size of the area
     */
    public final double getArea() {
        // Adds up the piece areas, so overlapping pieces count twice; an empty unit gives 0.
        double area = 0;
        for (UnitKus tree : seznamDilu) {
            area += tree.getPolygon().area();
        }
        return area;
    }

    /**
     * Draws every piece stretched to fill width x height. X and y are scaled separately, so the
     * aspect ratio is not kept.
     */
    @NonNull
    public Bitmap getBitmap(@NonNull final Context context, int width, int height) {
        Preconditions.checkNotNull(context);
        Preconditions.checkArgument(width > 0);
        Preconditions.checkArgument(height > 0);

        // Union of all piece bounding boxes; the drawing is fitted to this box.
        Box2D box = null;
        for (UnitKus strom : seznamDilu) {
            if (box == null) {
                box = strom.getPolygon().boundingBox();
            } else {
                box = box.merge(strom.getPolygon().boundingBox());
            }
        }
        // Example: a box 20 wide drawn into 200 pixels gives scaleX 10.
        final double scaleX = (1.0 / box.getWidth()) * width;
        final double scaleY = (1.0 / box.getHeight()) * height;

        Bitmap obrazek = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas plosnaNaKresleni = new Canvas(obrazek);
        Paint stetec = new Paint();

        for (UnitKus kus : seznamDilu) {
            // Translate before scaling, so the box's min corner lands on 0. With min x 5 and scale
            // 10, x 5 maps to 0 and x 25 maps to 200.
            final SimplePolygon2D strom = kus
                    .getPolygon()
                    .transform(AffineTransform2D.createTranslation(-box.getMinX(), -box.getMinY()))
                    .transform(AffineTransform2D.createScaling(scaleX, scaleY));
            // One Paint is reused; each piece sets its own color on it before drawing.
            stetec = kus.getFillColor().setFillPaint(context, stetec);
            GeomUtils.draw(strom, plosnaNaKresleni, stetec);

        }

        return obrazek;
    }

}
