/*
 * Describes how a patch is filled: a solid ARGB color in COLOR mode, or a tiled fabric image named
 * by a Uri in BITMAP mode. Instances come from the Builder (plain color, image Uri or JSON entry)
 * or from a Parcel, and setFillPaint turns the description into a Paint. Image shaders are built
 * through BitmapUtils.getFabricBitmap and kept in a static cache shared by all instances, so
 * repeated fills with one Uri reuse the decoded image.
 */
package cz.belremex.quiltcat.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.LruCache;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.domain.pattern.JsonPatch;

import java.io.FileNotFoundException;

import javax.annotation.CheckReturnValue;

public class FillColor implements Parcelable
{

    /**
     * Color.TRANSPARENT, used as the color of image fills built from a Uri.
     */
    public static final int NOCOLOR = Color.TRANSPARENT;
    public static final String TAG = FillColor.class.getSimpleName();
    private static final int MAXBITMAPSIZE = 800;
    /**
     * Shared by every FillColor and keyed by image Uri. LruCache counts entries here, so at most
     * ten shaders are kept and the least recently used is evicted.
     */
    public static LruCache<Uri, BitmapShader> shaderCache = new LruCache<>(10);
    public int color;
    public Uri bitmapUri;
    public Mode mode;

    public FillColor(Builder builder)
    {
        mode = builder.mode;
        color = builder.color;
        bitmapUri = builder.bitmapUri;
    }

    /**
     * Switch back to plain color fill and forget the bitmap Uri
     */
    public void clearBitmap()
    {
        mode = Mode.COLOR;
        this.bitmapUri = null;
    }

    /**
     * Overloads rather than overrides Object.equals, so only calls with a FillColor-typed argument
     * reach it. COLOR fills compare colors. BITMAP fills compare only Uris, and a null Uri on the
     * other side gives false.
     */
    public boolean equals(@Nullable FillColor fillColor)
    {
        if (fillColor == null)
        {
            return false;
        }
        if (fillColor.getMode() == getMode())
        {
            if (fillColor.mode == Mode.COLOR)
            {
                return fillColor.getColor() == getColor();
            }
            else
            {
                if (fillColor.getBitmapUri()==null)
                {
                    return false;
                }
                return fillColor.getBitmapUri().equals(getBitmapUri());
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Return Uri of bitmap used for filling color
     *
     * @return Uri of bitmap
     */
    @CheckReturnValue
    @Nullable
    public Uri getBitmapUri()
    {
        return bitmapUri;
    }

    /**
     * Return a standard integer of Color, return The color integer. see: {@link Color}
     *
     * @return The color Integer see: {@link Color}
     */
    @CheckReturnValue
    public int getColor()
    {
        return color;
    }

    /**
     * Return the color as a hex string
     *
     * @return Hex color e.g. #FFFFFF
     */
    @CheckReturnValue
    @NonNull
    public String getColorHex()
    {
        return UtilityColors.colorIntToColorHex(color);
    }

    @CheckReturnValue
    public Mode getMode()
    {
        return mode;
    }

    public boolean isBitmap()
    {
        return mode == Mode.BITMAP;
    }

    /**
     * Change color to "default" color
     *
     * @param color see: {@link Color}
     */
    public void setDefaultColor(int color)
    {
        this.color = color;
    }

    /**
     * Return Paint prepared for rendering patch color or patch bitmap. see (@link Paint)
     *
     * @return paint
     */
    @CheckReturnValue
    @NonNull
    public Paint setFillPaint(@NonNull Context context, @NonNull Paint paint)
    {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // In COLOR mode, any shader left on a reused paint is removed so the color shows. In
        // BITMAP mode the paint color is left as it was, and bitmapUri must be non-null because
        // LruCache rejects null keys.
        if (mode == Mode.COLOR)
        {
            paint.setColor(color);
            paint.setShader(null);
        }
        else
        {
            // An 800x800 target, a 300x300 patch and 300 pixels per inch make the patch-to-density
            // ratio 1 in getFabricBitmap. The whole image is therefore scaled until its longer
            // side is about 800 pixels.
            final Size maxSize = new Size(MAXBITMAPSIZE, MAXBITMAPSIZE);
            final SizeD realSize = new SizeD(300, 300);
            try
            {
                BitmapShader shader = shaderCache.get(bitmapUri);
                if (shader == null)
                {
                    bitmapUri.toString();
                    Bitmap bitmap = BitmapUtils.getFabricBitmap(context, maxSize, realSize, bitmapUri, 300);
                    // REPEAT in both directions tiles the fabric across the filled shape.
                    shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    shaderCache.put(bitmapUri, shader);
                }
                paint.setShader(shader);
            }
            catch (FileNotFoundException e)
            {
                // A missing image is only logged, and the paint keeps whatever shader it already
                // had.
                Log.e(TAG, "setFillPaint: ", e);
                e.printStackTrace();
            }
        }
        return paint;
    }

    @Override
    @NonNull
    public String toString()
    {
        StringBuilder stringBuilder = new StringBuilder("Color:").append(color);
        if (mode == Mode.BITMAP)
        {
            stringBuilder.append(" URI:").append(bitmapUri.toString());
        }
        return stringBuilder.toString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Mode is not written, because the reading constructor picks BITMAP exactly when a Uri
        // string is present. The order of writes must match that constructor.
        parcel.writeInt(color);
        if (bitmapUri != null)
        {
            parcel.writeString(bitmapUri.toString());
        }
        else
        {
            parcel.writeString(null);
        }
    }

    /**
     * Jaký druh zdroje použít, zda barvu, nebo existující bitmapu
     */
    public enum Mode
    {
        COLOR, BITMAP
    }

    /**
     * Collects mode, color and Uri for the FillColor constructor. Mode and Uri are fixed by the
     * chosen constructor, while color can still be replaced through defaultColor.
     */
    public static class Builder
    {
        public final Uri bitmapUri;
        public final Mode mode;
        public int color;

        /**
         * Builder for FillColor with color
         *
         * @param color color
         */
        public Builder(int color)
        {
            this.mode = Mode.COLOR;
            this.color = color;
            this.bitmapUri = null;
        }

        /**
         * Builder for FillColor with Uri of bitmap
         *
         * @param uri of bitmap (cannot be null)
         */
        public Builder(@NonNull Uri uri)
        {
            this.mode = Mode.BITMAP;
            this.color = NOCOLOR;
            this.bitmapUri = uri;
        }

        /**
         * Create FillColor from JSON description
         *
         * @param jsonFillColor JSON description
         */
        public Builder(@NonNull JsonPatch.JsonFillColor jsonFillColor)
        {
            // The hex color is parsed in both branches, so an image fill from JSON keeps its
            // stored color. Only the presence of a Uri string decides the mode.
            if (jsonFillColor.uri == null)
            {
                mode = Mode.COLOR;
                this.color = UtilityColors.colorHexToColorInt(jsonFillColor.getHex());
                this.bitmapUri = null;
            }
            else
            {
                mode = Mode.BITMAP;
                this.color = UtilityColors.colorHexToColorInt(jsonFillColor.getHex());
                this.bitmapUri = Uri.parse(jsonFillColor.uri);
            }
        }

        public FillColor build()
        {
            return new FillColor(this);
        }

        public Builder defaultColor(int color)
        {
            this.color = color;
            return this;
        }
    }

    public static final Creator<FillColor> CREATOR = new Creator<FillColor>()
    {
        @Override
        public FillColor createFromParcel(Parcel parcel)
        {
            return new FillColor(parcel);
        }

        @Override
        public FillColor[] newArray(int i)
        {
            return new FillColor[i];
        }
    };

    /**
     * Reads fields in the order writeToParcel wrote them. In COLOR mode bitmapUri stays null.
     */
    public FillColor(Parcel parcel)
    {
        color = parcel.readInt();
        String bitmapStringUri = parcel.readString();
        if (bitmapStringUri == null)
        {
            mode = Mode.COLOR;
        }
        else
        {
            mode = Mode.BITMAP;
            bitmapUri = Uri.parse(bitmapStringUri);
        }
    }

}
