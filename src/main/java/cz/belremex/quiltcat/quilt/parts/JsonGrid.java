/*
 * Gson-mapped grid description holding a name, version, id, image, size and one set of colored
 * points; numberOfPoints gives a point count that still works when the points object is missing.
 */
package cz.belremex.quiltcat.quilt.parts;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import cz.belremex.quiltcat.domain.pattern.JsonColor;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class JsonGrid implements Serializable {

  public static final float VERZE = 1.0f;

  @SerializedName("name")
  public String name;

  @SerializedName("version")
  public int version;

  @SerializedName("id")
  public String id;

  @SerializedName("image")
  public String image;

  @SerializedName("size")
  public int size;

  @SerializedName("points")
  public Points points;

  /**
   * Returns 0 when the points object is absent; otherwise Points.size counts the coordinate list.
   */
  public int numberOfPoints() {
    return points == null ? 0 : points.size();
  }

  public static class Points {

    public ArrayList<JsonCoordinate> coordinates;

    public JsonColor color;

    public int size() {
      return coordinates.size();
    }

  }

}
