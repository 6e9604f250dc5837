/*
 * A Patch is one colored piece of a block: a fill color, a group number, a hash and a simple
 * polygon. Instances come from Builder, which takes either a JsonPatch, whose color, group, hash
 * and coordinates are copied as they are, or a polygon with optional color and group, in which
 * case the hash is computed from the polygon. Each builder path and setPolygon replace an
 * unbounded polygon with its complement before storing it.
 */
package cz.belremex.quiltcat.quilt.parts;

import static com.google.android.gms.common.internal.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import math.geom2d.Point2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.domain.pattern.JsonPatch;
import cz.belremex.quiltcat.utility.FillColor;

import java.util.ArrayList;

import org.jetbrains.annotations.Contract;

@SuppressWarnings("WeakerAccess")
public class Patch {

  public FillColor fillColor;

  public int group;

  public String hash;

  public SimplePolygon2D polygon;

  /**
   * @return new {@link Builder}
   */
  @NonNull
  @Contract(pure = true, value = " -> new")
  public static Builder builder() {
    return new Builder();
  }

  public FillColor getFillColor() {
    return fillColor;
  }

  public int getGroup() {
    return group;
  }

  public String getHash() {
    return hash;
  }

  public SimplePolygon2D getPolygon() {
    return polygon;
  }

  public void setPolygon(@NonNull SimplePolygon2D polygon) {
    checkNotNull(polygon);
    // Fewer than three vertices fail with IllegalArgumentException before the stored polygon
    // changes.
    checkArgument(polygon.vertexNumber() > 2, "Musi to byt alespon trojuhelnik");

    // An unbounded polygon is stored as its complement; a bounded one is kept as given.
    if (!polygon.isBounded()) {
      this.polygon = polygon.complement();
    } else {
      this.polygon = polygon;
    }

  }

  @NonNull
  @Override
  public String toString() {
    return "Patch{" +
        "fillColor=" + fillColor +
        ", group=" + group +
        ", hash='" + hash + '\'' +
        ", polygon=" + polygon +
        '}';
  }

  /**
   * Holds optional inputs for build; when jsonPatch is set it takes precedence over every other
   * field.
   */
  public static class Builder {

    public FillColor color;
    public SimplePolygon2D polygon;
    public Integer group;
    public JsonPatch jsonPatch;

    @Deprecated
    public Builder(@NonNull SimplePolygon2D polygon) {
      checkNotNull(polygon);

      if (!polygon.isBounded()) {
        this.polygon = polygon.complement();
      } else {
        this.polygon = polygon;
      }
    }

    @Deprecated
    public Builder(@NonNull JsonPatch jsonPatch) {
      checkNotNull(jsonPatch);

      this.jsonPatch = jsonPatch;
    }

    public Builder() {
    }

    /**
     * @return {@link Patch}
     */
    public Patch build() throws QuiltcatException {
      Patch localInstance = new Patch();

      // The JSON branch returns from inside this block, so polygon, group and color set on the
      // builder are ignored and the hash comes from the JSON instead of being computed.
      if (jsonPatch != null) {
        localInstance.fillColor = jsonPatch.getFillColor();
        localInstance.group = jsonPatch.getGroup();
        localInstance.hash = jsonPatch.getHash();

        ArrayList<Point2D> coordinates = new ArrayList<>();

        for (JsonCoordinate coordinate : jsonPatch.getCoordinates()) {
          coordinates.add(new Point2D(coordinate.getX(), coordinate.getY()));
        }

        // An empty coordinate list fails here with IllegalStateException, before any polygon is
        // created.
        checkState(coordinates.size() > 0, "Interni chyba, neobsahuje to zadne koordinaty");

        SimplePolygon2D simplePolygon2D = new SimplePolygon2D(coordinates);
        checkNotNull(simplePolygon2D);
        if (!simplePolygon2D.isBounded()) {
          localInstance.polygon = simplePolygon2D.complement();
        } else {
          localInstance.polygon = simplePolygon2D;
        }

        return localInstance;
      }

      // Without JSON, inputs left unset keep the Patch defaults: group 0 and a null fill color.
      if (polygon != null) {
        localInstance.polygon = polygon.isBounded() ? polygon : polygon.complement();
      }

      if (group != null) {
        localInstance.group = group;
      }

      if (color != null) {
        localInstance.fillColor = color;
      }

      // A builder given neither JSON nor a polygon fails here with NullPointerException.
      checkNotNull(localInstance.polygon);

      // The hash is derived from the polygon only on this path; localInstance is new, so the hash
      // is always null when this check runs.
      if (localInstance.hash == null) {
        localInstance.hash = UtilitySimplePolygon2D.createHash(localInstance.polygon);
      }

      return localInstance;
    }

    /**
     * Metoda priradi barvu vyplne
     *
     * @param color Barva vyplne ne null
     */
    public Builder color(@NonNull FillColor color) {
      checkNotNull(color);
      this.color = color;
      return this;
    }

    /**
     * Metoda nastavi skupinu
     *
     * @param group Cislo skupiny
     */
    public Builder group(int group) {
      // Stored boxed so build can tell a group never set (null) from an explicit 0.
      this.group = group;
      return this;
    }

    /**
     * Metoda nastavi objekt z json
     *
     * @param jsonPatch Objekt ne null
     */
    public Builder json(@NonNull JsonPatch jsonPatch) {
      checkNotNull(jsonPatch);
      this.jsonPatch = jsonPatch;
      return this;
    }

    /**
     * Metoda nastavi polygon, neohraniceny polygon nahradi jeho doplnkem
     *
     * @param polygon Objekt polygonu ne null
     */
    public Builder polygon(@NonNull SimplePolygon2D polygon) {
      checkNotNull(polygon);

      // Same normalisation as setPolygon, except that no vertex count is checked here.
      if (!polygon.isBounded()) {
        this.polygon = polygon.complement();
      } else {
        this.polygon = polygon;
      }

      return this;
    }
  }

}
