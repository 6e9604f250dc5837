/*
 * Turns a JsonPattern's patches into geometry and a colour list. Each patch's coordinates become,
 * in the order given, the vertices of one SimplePolygon2D. getPolygonsFromJson calls
 * createSimplePolygon2DFromPatch once per patch, so its list follows the patch order.
 */
package cz.belremex.quiltcat.domain.math.utils;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import math.geom2d.Point2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.pattern.JsonPatch;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.quilt.parts.JsonCoordinate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Contract;

/**
 * Utilita pro získání z přenášených objektů nacházejících se v Core business kontextu dat mimo příslušné core doménové
 * objekty. <br/> Třída metod pro práci s {@link JsonPattern} objekty.
 */
public final class UtilityJsonPattern {
	@NonNull
	public static SimplePolygon2D createSimplePolygon2DFromPatch(@NonNull JsonPatch patch) {
		// Vertices are added one at a time with no closing vertex repeated; a patch with no
		// coordinates yields a polygon with no vertices.
		SimplePolygon2D tempPolygon2D = new SimplePolygon2D();
		for (JsonCoordinate itemJsonCoordinates : patch.getCoordinates()) {
			Point2D point2D = new Point2D(itemJsonCoordinates.getX(), itemJsonCoordinates.getY());
			tempPolygon2D.addVertex(point2D);
		}
		return tempPolygon2D;
	}

	@NonNull
	@Contract("_ -> new")
	public static List<String> getHexColors(@NonNull JsonPattern pattern) {
		// Získání barev
		Set<String> result = new HashSet<>();
		for (JsonPatch patch : pattern.getPatches()) {
			try {
				// A patch whose colour lookup throws QuiltcatException is reported and skipped, so
				// the result may hold fewer colours than patches.
				result.add(patch.getHexColor());
			} catch (QuiltcatException e) {
				QxFirebaseCrashlytics.recordException(e, "Nepodarilo se ziskat barvu z patche %s", patch.toString());
			}
		}
		// The set removes duplicate colours, and the list takes HashSet iteration order, not patch
		// order.
		return new ArrayList<>(result);
	}

	@NonNull
	public static List<SimplePolygon2D> getPolygonsFromJson(@NonNull JsonPattern pattern) {
		List<SimplePolygon2D> result = new ArrayList<>();
		for (JsonPatch patch : pattern.getPatches()) {
			SimplePolygon2D polygon = createSimplePolygon2DFromPatch(patch);
			result.add(polygon);
		}
		return result;
	}
}
