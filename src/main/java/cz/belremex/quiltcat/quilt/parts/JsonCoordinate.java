/*
 * A point with float x and y that Gson reads from and writes to the JSON keys x and y. It can also
 * be built from a Point2D, whose double coordinates are narrowed to float.
 */
package cz.belremex.quiltcat.quilt.parts;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import math.geom2d.Point2D;

import java.io.Serializable;

/**
 * One point of a grid or of a patch contour in the JSON files, in block units (0..1).
 */
@Keep
public class JsonCoordinate implements Serializable {

  @SerializedName("x")
  public float x;

  @SerializedName("y")
  public float y;

  public JsonCoordinate(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public JsonCoordinate(@NonNull Point2D point) {
    // Casting the double coordinates to float can lose precision.
    this((float) point.getX(), (float) point.getY());
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  @NonNull
  @Override
  public String toString() {
    return "JsonCoordinate{x=" + x + ", y=" + y + '}';
  }
}
