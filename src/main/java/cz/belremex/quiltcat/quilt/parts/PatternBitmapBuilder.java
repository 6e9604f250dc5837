/*
 * Renders a QuiltBlock into a Bitmap. Options are set through chained methods (size, fill, border,
 * color map, preview, description), then build allocates the bitmap and passes each patch, in list
 * order, to drawPatch, which scales the patch polygon by imageSize, fills it through drawPolygon
 * and strokes its outline. A fill is either a solid FillColor or a tiled fabric bitmap when
 * fabricColors holds the patch color hex; fabric bitmaps are cached by URI in bitmapCache for the
 * life of the builder. After drawing, build either tiles the block into a resized preview or
 * stamps a description.
 */
package cz.belremex.quiltcat.quilt.parts;

import static com.google.android.gms.common.internal.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.util.Size;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.common.base.Strings;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import math.geom2d.AffineTransform2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.GeomUtils;
import cz.belremex.quiltcat.quilt.utils.ColorMap;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.NumberOfBlocks;
import cz.belremex.quiltcat.utility.BitmapUtility;
import cz.belremex.quiltcat.utility.FillColor;
import cz.belremex.quiltcat.utility_old.SizeD;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.HashSet;

import timber.log.Timber;

/**
 * Builder obrazku vzoru
 *
 * @see QuiltBlock
 */
@Deprecated
@SuppressWarnings("Unused")
public final class PatternBitmapBuilder {

  /**
   * Target size of the tiled preview; read only when previewEnabled is true.
   */
  public Size previewSize;

  /**
   * Objekt vzoru
   */
  public final QuiltBlock block;

  /**
   * Pixel size of one block image; build fills it from the pattern_detail_image_size dimension
   * when it is still null, and drawPatch relies on it being set.
   */
  public Size imageSize = null;

  /**
   * Real backed image size
   */
  public SizeD realPixelSize;

  /**
   * Vlastnosti okraje plochy
   */
  public boolean drawBorder = true;
  public int borderStrokeWidth = 1;
  @ColorInt
  public int borderColorValue = Color.BLACK;

  public boolean fillEnabled = true;
  public boolean fillIndexedOnly = false;
  /**
   * Indexes are positions in block.getPatchList(), the same counter build passes to drawPatch.
   */
  public final HashSet<Integer> fillPatchIndexes = new HashSet<>();

  /**
   * Keyed by color hex string; a match makes drawPolygon fill with a fabric texture instead of a
   * solid color.
   */
  public final ColorMap fabricColors = new ColorMap();

  public boolean previewEnabled = false;
  public NumberOfBlocks numberOfBlocks;

  public String description = null;

  /**
   * Keyed by fabric URI, so patches that share a fabric load its bitmap only once per builder
   * instance.
   */
  public final HashMap<String, Bitmap> bitmapCache = new HashMap<>();


  /**
   * Konstruktor s povinnym parametrem
   *
   * @param block {@link QuiltBlock} objekt
   */
  public PatternBitmapBuilder(@NonNull QuiltBlock block) {
    checkNotNull(block);

    this.block = block;
  }

  /**
   * Vykresli patch na canvas
   * @param context Aplication context
   * @param patchIndex Index patche podle poradi v projektu
   * @param canvas Plocha kreslici
   * @param patch Patch k vykresleni
   */
  public final void drawPatch(Context context, int patchIndex, @NonNull Canvas canvas, @NonNull Patch patch) throws FileNotFoundException, OutOfMemoryException {
    checkNotNull(canvas);
    checkNotNull(patch);

    // Patch coordinates are multiplied by the image size, e.g. a vertex at (0.5, 0.25) with
    // imageSize 400x200 becomes (200, 50).
    SimplePolygon2D polygon2D = patch.getPolygon().transform(AffineTransform2D.createScaling(imageSize.getWidth(), imageSize.getHeight()));

    if (fillEnabled) {
      // With fillIndexedOnly, only indexes added through addFillPatchIndex are filled; the border
      // step below does not look at the index.
      if (fillIndexedOnly) {
        if (fillPatchIndexes.contains(patchIndex)) {
          drawPolygon(context, canvas, polygon2D, patch.getFillColor());
        }
      } else {
        drawPolygon(context, canvas, polygon2D, patch.getFillColor());
      }
    }

    // Stroked after the fill so the outline is drawn over it.
    if (drawBorder) {
      Paint paint = new Paint();
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(borderStrokeWidth);
      paint.setColor(borderColorValue);
      paint.setAntiAlias(true);
      paint.setDither(true);
      GeomUtils.draw(polygon2D, canvas, paint);
    }
  }

  /**
   * Metoda pridava zdroj barev
   *
   * @param colorName Nazev barvy do co se barva ukladne a vyhledava
   * @param value     String filename Bitmapy
   */
  public PatternBitmapBuilder addColorMap(@NonNull String colorName, @NonNull ColorMap.FabricItem value) {
    checkNotNull(colorName);
    checkNotNull(value);

    // A color name already present fails with IllegalArgumentException instead of replacing the
    // existing fabric.
    checkArgument(!fabricColors.containsKey(colorName));
    fabricColors.put(colorName, value);

    return this;
  }

  /**
   * Metoda oznazi patche, ktere se maji vyplnit
   *
   * @param patchIndex Pozice patche v kolekci
   */
  @SuppressWarnings("WeakerAccess")
  public PatternBitmapBuilder addFillPatchIndex(int patchIndex) {
    fillPatchIndexes.add(patchIndex);

    return this;
  }

  /**
   * Metoda nakresli jednotlive textury
   *
   * @param polygon Objekt polygonu
   * @param colorName ukazatel na zdroj bitmapy, odkazuje do definice QuiltBlock
   * @param canvas    plocha kreslici
   */
  public final void drawPolygon(Context context, @NonNull Canvas canvas, @NonNull SimplePolygon2D polygon, @NonNull FillColor colorName) throws FileNotFoundException, OutOfMemoryException {
    checkNotNull(polygon);
    checkNotNull(canvas);

    Paint paint = new Paint();
    paint.setStyle(Paint.Style.FILL);

    String colorHex = colorName.getColorHex();

    // Colors without a fabric entry get a solid fill configured by FillColor.setFillPaint.
    if (!fabricColors.containsKey(colorHex)) {
      GeomUtils.draw(polygon, canvas, colorName.setFillPaint(context, paint));
    } else {
      // Vyhledava fabric - slouzi jen na nacachovani
      ColorMap.FabricItem fabric = fabricColors.get(colorHex);
      if (fabric != null) {

        // The first use of a URI loads the bitmap, scaled using imageSize and realPixelSize; later
        // patches reuse the cached copy.
        if (!bitmapCache.containsKey(fabric.uri)) {
          Bitmap bitmap = BitmapUtility.getFabricBitmap(context, imageSize, realPixelSize, Uri.parse(fabric.uri), fabric.realSize);
          bitmapCache.put(fabric.uri, bitmap);
        }

        Bitmap bitmap = bitmapCache.get(fabric.uri);
        // REPEAT in both axes tiles the fabric, so a bitmap smaller than the polygon still covers
        // it.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
      }

      // If the color key maps to null, the paint has no shader and the polygon is drawn in the
      // default Paint color.
      GeomUtils.draw(polygon, canvas, paint);
    }
  }

  /**
   * Vyukresli okraj plochy
   *
   * @see Canvas
   */
  public PatternBitmapBuilder border(boolean flag) {
    drawBorder = flag;
    return this;
  }

  /**
   * Vykresli okraj plochy
   *
   * @param width Sirka carry
   */
  @SuppressWarnings("WeakerAccess")
  public PatternBitmapBuilder borderWidth(int width) {
    // Zero or negative widths fail with IllegalArgumentException.
    checkArgument(width > 0);
    borderStrokeWidth = width;
    return this;
  }

  /**
   * The method of building an image pattern.
   *
   * @param context Context
   * @return {@link Bitmap}
   */
  @NonNull
  public Bitmap build(@NonNull Context context) throws OutOfMemoryException {

    if (imageSize == null) {
      // The default is a square whose side is the dimension resource in pixels.
      int size = context.getResources().getDimensionPixelSize(R.dimen.pattern_detail_image_size);
      imageSize = new Size(size, size);
    }

    // Rejects a zero or negative size before Bitmap.createBitmap is called.
    checkState(imageSize.getWidth() > 0 && imageSize.getHeight() > 0);
    Bitmap bitmap;

    try {
      bitmap = Bitmap.createBitmap(imageSize.getWidth(), imageSize.getHeight(), Bitmap.Config.ARGB_8888);
    } catch (OutOfMemoryError exception) {
      Timber.e(exception, "quilt bitmap build");
      throw new OutOfMemoryException("quilt bitmap build", exception);
    }

    Canvas canvas = new Canvas(bitmap);
    int i = 0;
    // i++ advances before drawPatch runs, so indexes stay aligned with list positions even when a
    // patch fails; a FileNotFoundException is logged and skips only that patch, while any other
    // exception ends the build.
    for (Patch patch : block.getPatchList()) {
      try {
        drawPatch(context, i++, canvas, patch);
      } catch (FileNotFoundException exception) {
        QxFirebaseCrashlytics.log("Patch bitmap build %s", block.getIdPattern());
        QxFirebaseCrashlytics.recordException(exception);
      }
    }

    if (previewEnabled) {
      // The preview canvas holds across by down copies of the block, e.g. a 300x300 block with
      // across 3 and down 2 gives 900x600, with tile (as, dw) drawn at (300*as, 300*dw).
      int width = imageSize.getWidth() * numberOfBlocks.getAcross();
      int height = imageSize.getHeight() * numberOfBlocks.getDown();

      Bitmap output;

      try {
        output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      } catch (OutOfMemoryError exception) {
        throw new OutOfMemoryException("preview", exception);
      }

      Canvas outCanvas = new Canvas(output);

      for (int as = 0; as < numberOfBlocks.getAcross(); as++) {

        for (int dw = 0; dw < numberOfBlocks.getDown(); dw++) {
          outCanvas.drawBitmap(bitmap, bitmap.getWidth() * as, bitmap.getHeight() * dw, null);
        }
      }

      // The block bitmap is recycled because only the tiled copy is read after this; the tiled
      // copy is recycled once its resized version exists.
      bitmap.recycle();
      bitmap = BitmapUtility.resize(output, previewSize.getWidth(), previewSize.getHeight());
      output.recycle();
    } else if (description != null) {
      checkNotNull(bitmap);
      checkArgument(!Strings.isNullOrEmpty(description));

      Canvas canvas2 = new Canvas(bitmap);
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();

      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setColor(Color.WHITE);

      // Integer division: a 600 px high image gives text size 20.
      paint.setTextSize(height / 30);

      Rect rectBounds = new Rect();
      paint.getTextBounds(description, 0, description.length(), rectBounds);

      // Right-aligns the text with a 20 px margin: x is the image width minus the text width minus
      // 20.
      width = width - rectBounds.width() - 20;

      paint.setShadowLayer(3.0f, 5.0f, 5.0f, Color.BLACK);

      // The baseline sits 20 px above the bottom edge, with a black shadow offset by 5 px in each
      // direction.
      canvas2.drawText(description, width, height - 20, paint);
    }

    return bitmap;
  }

  public PatternBitmapBuilder description(@NonNull String description) {
    // Null or empty text fails with IllegalArgumentException.
    checkArgument(!Strings.isNullOrEmpty(description));
    this.description = description;

    return this;
  }

  /**
   * Metoda aktivuje vyplnovani bloku barvou
   */
  public PatternBitmapBuilder fill(boolean fillEnabled) {
    this.fillEnabled = fillEnabled;
    return this;
  }

  /**
   * Metoda aktivuje vyplnovani jen oznacenych patchu
   */
  @SuppressWarnings("WeakerAccess")
  public PatternBitmapBuilder fillOnlyIndexed(boolean enabledFillIndexed) {
    this.fillIndexedOnly = enabledFillIndexed;
    return this;
  }

  public PatternBitmapBuilder preview(int across, int down, int width, int height) {
    // Only the counts are checked; width and height go into previewSize unchecked and are used to
    // resize the tiled image.
    checkArgument(across > 0);
    checkArgument(down > 0);

    previewSize = new Size(width, height);
    previewEnabled = true;
    numberOfBlocks = new NumberOfBlocks(across, down);

    return this;
  }

  /**
   * Set pixel image file size.
   *
   * @param width  pixel width
   * @param height pixel height
   * @return {@link PatternBitmapBuilder}
   */
  public PatternBitmapBuilder size(float width, float height) {
    checkArgument(width > 0);
    checkArgument(height > 0);

    // Fractions are truncated, so 199.9 becomes 199; a value such as 0.5 passes the check above
    // but becomes 0, which build then rejects.
    imageSize = new Size((int) width, (int) height);

    return this;
  }

  /**
   * Set pixel real backed image file size.
   *
   * @param width  pixel width
   * @param height pixel height
   * @return {@link PatternBitmapBuilder}
   */
  public PatternBitmapBuilder realSize(float width, float height) {
    // Stored without checks; it is used only as input for scaling fabric bitmaps.
    realPixelSize = new SizeD(width, height);

    return this;
  }

  public PatternBitmapBuilder setColorMap(@NonNull ColorMap colorMap) {
    checkNotNull(colorMap, "colorMap");

    // Replaces every entry instead of merging, unlike addColorMap.
    fabricColors.clear();
    fabricColors.putAll(colorMap);

    return this;
  }

  public PatternBitmapBuilder borderColor(@ColorInt int borderColorValue) {
    this.borderColorValue = borderColorValue;
    return this;
  }

  public PatternBitmapBuilder borderColor(@NonNull String borderColor) {
    checkArgument(!Strings.isNullOrEmpty(borderColor));
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
    this.borderColorValue = Color.parseColor(borderColor);
    return this;
  }
}
