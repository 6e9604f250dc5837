/*
 * Exposes an inner part's position and size as geometry values.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import math.geom2d.Point2D;
import cz.belremex.quiltcat.utility_old.SizeD;

public interface IInnerPart {

    Point2D innerPartPosition();

    SizeD getSize();
}
