/*
 * Frames an inner part with border pieces and keeps the style and the two widths that shape them.
 * Params holds the style and widths with their checks. createPieces chooses a BorderStyleBase
 * subclass for the style, and BorderPieces asks it to create the list of BorderPart pieces that
 * the other methods walk. The inner part must be set before createPieces or getSize, and setWidth
 * only changes Params until resizeBorder hands them back to the same style. createJson writes
 * params, position and pieces in list order, and Builder rebuilds a Border from that JSON by
 * matching pieces by index.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CheckResult;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import math.geom2d.Point2D;
import cz.belremex.quiltcat.quilt.parts.quilt.gson.JsonQuiltBorder;
import cz.belremex.quiltcat.quilt.parts.quilt.gson.JsonQuiltPart;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.border.BorderCornerStones;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.border.BorderHorizontal;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.border.BorderMitered;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.border.BorderStyleBase;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.border.BorderVertical;
import cz.belremex.quiltcat.utility.FillColor;
import cz.belremex.quiltcat.utility_old.SizeD;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Pokud chci mit vedle sebe dva ruzne vysoke nebo ruzne siroke borderi, tak to prostestuju tim, ze budu mit jeden border, ktery bude ohranicen?
 */
public class Border implements IInnerPart, IListOfParts {

    /** The styles under the names the border dialog returns them by. */
    public static final int BORDER_STYLE_NONE = Params.BORDER_NONE;
    public static final int BORDER_STYLE_VERTICAL = Params.BORDER_VERTICAL;
    public static final int BORDER_STYLE_HORIZONTAL = Params.BORDER_HORIZONTAL;
    public static final int BORDER_STYLE_CORNERSTONE = Params.BORDER_CORNER_STONES;
    public static final int BORDER_STYLE_MITERED = Params.BORDER_MITERED;

    /**
     * Part framed by this border; its size plus the widths gives the border's size.
     */
    public IInnerPart innerPart;
    @NonNull
    public final QuiltDesignerViewModel model;
    /**
     * Starts as BORDER_NONE with zero widths.
     */
    public Border.Params params;

    /**
     * Pixel origin that every piece is drawn relative to; null until set. The setters reject
     * negative coordinates, while Builder.build assigns it straight from JSON.
     */
    public Point2D absolutePosition;

    /**
     * Null until createPieces runs; most methods then do nothing or return empty, but the flip
     * methods and setColorByGroup need it set.
     */
    public BorderPieces pieces;

    public Border(@NotNull QuiltDesignerViewModel model) {
        Preconditions.checkNotNull(model);
        this.model = model;
        this.params = new Border.Params(Params.BORDER_NONE, 0, 0);
    }

    @Override
    public boolean anyMatch(@NonNull Predicate<? super Part> predicate) {
        if (pieces != null && pieces.parts != null)
            for (Part p : pieces.parts)
                if (predicate.test(p))
                    return true;
        return false;
    }

    @CheckResult
    public long count(Predicate<Part> predicate) {
        // Number of matching pieces, 0 when pieces is null.
        long n = 0;
        if (pieces != null)
            for (Part p : pieces.parts)
                if (predicate.test(p))
                    n++;
        return n;
    }

    public JsonQuiltBorder createJson() {
        JsonQuiltBorder.Builder builder = new JsonQuiltBorder.Builder();
        builder.params(this.params)
                .absolutePosition(this.absolutePosition);

        // One JSON part per piece in list order; Builder.build relies on this order to put each
        // stored part back on the piece at the same index.
        ArrayList<JsonQuiltPart> list = new ArrayList<>();
        if (pieces != null)
            for (Part p : this.pieces.parts) {
                JsonQuiltPart part = new JsonQuiltPart();
                part.init(p);
                list.add(part);
            }
        builder.parts(list);
        return builder.build();
    }

    /**
     * Vytoreni novych dilu do borderu. Tim se smazou predchozi
     *
     * @param style           border stale
     * @param widthHorizontal in pt/dp? todo unit
     * @param widthVertical   in pt/dp? todo unit
     */
    public void createPieces(@Params.BorderStyle int style, float widthHorizontal, float widthVertical) {
        Preconditions.checkNotNull(params);
        Preconditions.checkNotNull(innerPart);

        Log.w("Border", "createPieces: vytvoreni noveho borderu " + style);
        final BorderStyleBase newStyle;
        // Params are configured before the style object is built, so the style sees the new
        // widths. BORDER_NONE forces both widths to 0 whatever is passed; every other style needs
        // both widths above 0, or configure throws before params or pieces change. Each case
        // replaces pieces, discarding the old list.
        switch (style) {
            case Params.BORDER_NONE:
                params.configure(style, 0, 0);
                newStyle = new EmptyBorderStyle(this, params, innerPart);
                this.pieces = new BorderPieces(newStyle);
                break;
            case Params.BORDER_VERTICAL:
                params.configure(style, widthHorizontal, widthVertical);
                newStyle = new BorderVertical(this, params, innerPart);
                this.pieces = new BorderPieces(newStyle);
                break;
            case Params.BORDER_HORIZONTAL:
                params.configure(style, widthHorizontal, widthVertical);
                newStyle = new BorderHorizontal(this, params, innerPart);
                this.pieces = new BorderPieces(newStyle);
                break;
            case Params.BORDER_CORNER_STONES:
                params.configure(style, widthHorizontal, widthVertical);
                newStyle = new BorderCornerStones(this, params, innerPart);
                this.pieces = new BorderPieces(newStyle);
                break;
            case Params.BORDER_MITERED:
                params.configure(style, widthHorizontal, widthVertical);
                newStyle = new BorderMitered(this, params, innerPart);
                this.pieces = new BorderPieces(newStyle);
                break;
            default:
                throw new IllegalStateException("neznamy border style " + style);
        }
        Preconditions.checkNotNull(this.pieces);
    }


    /**
     * vytvorim view dilku borderu a zobrazim
     */
    public void createViews(@NonNull Context context, @NonNull Quilt quilt) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(quilt);
        // The quilt supplies the pixel ratio; pieces are drawn at absolutePosition, which
        // BorderPart.drawAt requires to be non-null.
        double pixelRatio = quilt.pixelRatio();
        if (pieces != null)
            for (Part p : pieces.parts)
                p.drawAt(context, absolutePosition, pixelRatio);
    }

    @NonNull
    public Optional<BorderPart> firstSelectedPiece() {
        // First selected piece in list order; empty when none is selected or pieces is null.
        if (pieces != null)
            for (BorderPart part : pieces.parts) {
                if (part.getSelected())
                    return Optional.of(part);
            }
        return Optional.empty();
    }

    public void flipHorizontalSelected() {
        // Unlike the rotation methods, flipping needs pieces set and throws otherwise; only pieces
        // passing isSelectedSquare are flipped.
        Preconditions.checkNotNull(pieces);
        Predicate<Part> selected = Part.Predicates.isSelectedSquare();
        for (Part p : pieces.parts) {
            if (selected.test(p))
                p.flipHorizontal();
        }
    }

    public void flipVerticalSelected() {
        Preconditions.checkNotNull(pieces);
        Predicate<Part> selected = Part.Predicates.isSelectedSquare();
        for (Part p : pieces.parts) {
            if (selected.test(p))
                p.flipVertical();
        }
    }

    @NonNull
    public QuiltDesignerViewModel getModel() {
        return model;
    }

    @NonNull
    public Params getParams() {
        return params;
    }

    @Override
    public SizeD getSize() {
        // Inner size plus a border on each side; e.g. inner 100 x 80 with widths 5 and 3 gives 110
        // x 86.
        SizeD s = new SizeD(
                2 * params.widthHorizontal + innerPart.getSize().getWidth(),
                2 * params.widthVertical + innerPart.getSize().getHeight());
        return s;
    }

    @NonNull
    @Override
    public Point2D innerPartPosition() {
        // The inner part starts one border width in from each edge, e.g. (5, 3) for the widths
        // above.
        return new Point2D(params.widthHorizontal, params.widthVertical);
    }

    // todo docasne
    public void resizeBorder() {
        if (pieces != null) {
            // The style that created the pieces resizes them from the current params and inner
            // part; nothing happens when there are no pieces.
            BorderStyleBase style = pieces.style;
            Preconditions.checkNotNull(style);
            style.resize(pieces.parts, params, innerPart);
        }
    }

    /**
     * Modifikace vyberu
     */
    public void selectedRotationBy(float angle) {
        if (pieces == null || pieces.parts == null)
            return;

        Predicate<Part> predicate = Part.Predicates.isSelectedSquare();
        // Only pieces passing isSelectedSquare are changed.
        for (Part p : pieces.parts)
            if (predicate.test(p))
                p.rotationBy(angle);
    }


    public void setAbsolutePosition(double leftPixels, double topPixels) {
        // Both overloads reject negative coordinates with IllegalArgumentException.
        Preconditions.checkArgument(leftPixels >= 0 && topPixels >= 0);
        setAbsolutePosition(new Point2D(leftPixels, topPixels));
    }

    public void setAbsolutePosition(@NonNull Point2D pointPixels) {
        Preconditions.checkArgument(pointPixels.getX() >= 0 && pointPixels.getY() >= 0);
        this.absolutePosition = pointPixels;
    }

    /**
     * Nastaveni barvy dilu dane skupiny.
     */
    public void setColorByGroup(@NonNull Context context, int group, @NonNull FillColor fillColor) {
        Preconditions.checkNotNull(fillColor);

        // Every piece whose group equals the given one gets the colour; pieces must be set.
        for (Part part : pieces.parts) {
            if (part.getGroup() == group) {
                part.setColor(context, fillColor);
            }
        }
    }

    public void setInnerPart(@NonNull IInnerPart innerPart) {
        Preconditions.checkNotNull(innerPart);
        this.innerPart = innerPart;
    }

    /**
     * nastaveni otoceni vsech dilu.
     */
    public void setRotation(float angle) {
        // Sets the same angle on every piece, selected or not.
        if (pieces != null && pieces.parts != null)
            for (Part p : pieces.parts)
                p.setRotation(angle, false);
    }

    /**
     * Nastaveni velikosti borderu. Vznikna zmena Params.
     *
     * @param widthVertical   in px? todo unit
     * @param widthHorizontal in px?
     */
    public void setWidth(@NonNull Float widthVertical, @NonNull Float widthHorizontal) {
        // Note the order: vertical first, then horizontal. A null Float fails on unboxing here,
        // and params then checks the widths against the current style. The pieces keep their shape
        // until resizeBorder runs.
        Preconditions.checkArgument(widthVertical >= 0);
        Preconditions.checkArgument(widthHorizontal >= 0);
        Preconditions.checkNotNull(params);
        params.setWidth(widthVertical, widthHorizontal);
    }

    @Override
    public List<BorderPart> toList() {
        // Returns the live piece list, so changes reach the border; without pieces a fresh empty
        // list is returned and changes to it are lost.
        if (pieces != null)
            return pieces.parts;
        else
            return new ArrayList<>();
    }

    /**
     * style borderu podtatku, subsetu, sirky v px nebo ...?
     */
    public static class Params {
        @Retention(RetentionPolicy.SOURCE)
        @IntDef({BORDER_NONE, BORDER_VERTICAL, BORDER_HORIZONTAL, BORDER_CORNER_STONES, BORDER_MITERED})
        public @interface BorderStyle {
        }

        /**
         * Style bez objektu, to jsou rucne udelane.
         */
        public static final int BORDER_NONE = 0;
        /**
         * border na stranach nahore a dole
         */
        public static final int BORDER_VERTICAL = 1;
        /**
         * bordr mezi top/down a left/right. Styl vodorovny/svisly
         */
        public static final int BORDER_HORIZONTAL = 2;
        /**
         * border po celem obvodu, spojitky, odsazene od dilu. top/down, left/right.
         */
        public static final int BORDER_CORNER_STONES = 3;
        /**
         * border globe + brloubek na rohu
         */
        public static final int BORDER_MITERED = 4;
        @BorderStyle
        public int style;
        /**
         * Vodorovna sirka border. Uvazuje se v pixelech, ale jeste se muze zmenit. Tim to tak nebude. JSOU V PT
         */
        public float widthHorizontal;
        /**
         * svisla sirka v px. Stejne jako horizontal
         */
        public float widthVertical;

        /**
         * pro konstruktory, protoze to musi volat kvuli kontrole? nebo to jde nastavit i domluvou. (doporucuji)
         *
         * @param style           #BORDER_*
         * @param widthHorizontal in pt/dp
         * @param widthVertical   in pt/dp
         */
        public Params(@BorderStyle int style, float widthHorizontal, float widthVertical) {
            // BORDER_NONE needs both widths exactly 0; every other style needs both above 0, e.g.
            // (BORDER_VERTICAL, 0, 5) throws IllegalArgumentException.
            if (style == BORDER_NONE) {
                Preconditions.checkArgument(widthHorizontal == 0);
                Preconditions.checkArgument(widthVertical == 0);
            } else {
                Preconditions.checkArgument(widthHorizontal > 0);
                Preconditions.checkArgument(widthVertical > 0);
            }

            this.style = style;
            this.widthHorizontal = widthHorizontal;
            this.widthVertical = widthVertical;
        }

        /**
         * konfiguraci pouzivane v konstruktore a kdekoli jinde na ruzne typy borderu k ruznemu zpracovani
         *
         * @param style           #BORDER_*
         * @param widthHorizontal in pt/dp
         * @param widthVertical   in pt/dp
         */
        public final void configure(@BorderStyle int style, float widthHorizontal, float widthVertical) {
            // Same rule as the constructor; all three fields are assigned only after both checks
            // pass, so a rejected call leaves Params unchanged.
            if (style == BORDER_NONE) {
                Preconditions.checkArgument(widthHorizontal == 0);
                Preconditions.checkArgument(widthVertical == 0);
            } else {
                Preconditions.checkArgument(widthHorizontal > 0);
                Preconditions.checkArgument(widthVertical > 0);
            }
            this.style = style;
            this.widthHorizontal = widthHorizontal;
            this.widthVertical = widthVertical;
        }

        @CheckResult
        public int getStyle() {
            return style;
        }

        /**
         * Neboli widthHorizontal musi byt rovno widthVertical.
         */
        public float getWidth() {
            // Only valid when both widths are exactly equal as floats; otherwise
            // IllegalStateException is thrown.
            Preconditions.checkState(widthHorizontal == widthVertical);
            return widthHorizontal;
        }

        public float getWidthHorizontal() {
            return widthHorizontal;
        }

        public float getWidthVertical() {
            return widthVertical;
        }

        /**
         * tvar se zmeni, takze zmen i params
         *
         * @param widthVertical M>=0
         */
        public void setWidth(@NonNull float widthVertical, @NonNull float widthHorizontal) {
            // Checked against the current style, which stays as it is.
            if (style == BORDER_NONE) {
                Preconditions.checkArgument(widthVertical == 0);
                Preconditions.checkArgument(widthHorizontal == 0);
            } else {
                Preconditions.checkArgument(widthVertical > 0);
                Preconditions.checkArgument(widthHorizontal > 0);
            }

            this.widthVertical = widthVertical;
            this.widthHorizontal = widthHorizontal;
        }
    }

    /**
     * hlavni udeleni borderu. Vraci tedy kombinaci.
     */
    public final class BorderPieces {
        public final BorderStyleBase style; // stela k vytvoreni. Zmena sirky se provede tady.
        public final List<BorderPart> parts;

        /**
         * The piece list is created once here by the style, and the style is kept so resizeBorder
         * can reshape the same list later.
         */
        public BorderPieces(@NonNull BorderStyleBase style) {
            Preconditions.checkNotNull(style);
            this.style = style;
            this.parts = style.create();
        }
    }

    /**
     * Style used for BORDER_NONE; it supplies no piece builders.
     */
    public static final class EmptyBorderStyle extends BorderStyleBase {

        public EmptyBorderStyle(Border border, Params params, IInnerPart innerPart) {
            super(border, params, innerPart);
        }

        @NonNull
        @Override
        public final List<BorderPart.Builder> getPieceBuilders() {
            return new ArrayList<>();
        }
    }

    /**
     * Provadi konstrukci model objektu Border na zaklade JsonQuiltBorder
     */
    public static class Builder {
        public final JsonQuiltBorder json;

        public Builder(@NonNull JsonQuiltBorder json) {
            Preconditions.checkNotNull(json);
            this.json = json;
        }

        public Border build(@NonNull QuiltDesignerViewModel model, @NonNull IInnerPart innerPart) {
            Preconditions.checkNotNull(model);
            Preconditions.checkNotNull(innerPart);

            Border border = new Border(model);
            final JsonQuiltBorder border2 = json;
            // JSON style converted to the BORDER_* integer used below.
            int style = JsonQuiltBorder.Builder.intValueStyle(border2.style);

            //create pieces => create parts => nastaveni parametru
            BorderPieces pieces = border.pieces;
            if (pieces!=null)
                border.pieces.parts.clear();
            border.innerPart = innerPart;

            // The JSON widths go through configure, so they must fit the style's width rule.
            border.createPieces(style, border2.widthHorizontal, border2.widthVertical);
            // Each stored part is copied onto the created piece at the same index. The JSON list
            // must not be longer than the created list, or get throws; extra created pieces keep
            // what the style gave them.
            for (int parti = 0; parti < border2.parts.size(); parti ++){
                JsonQuiltPart from = border2.parts.get(parti);
                BorderPart to = border.pieces.parts.get(parti);
                to.setGroup(from.group);
                // The image definition is rebuilt from the stored colour, uri, pattern id and
                // group.
                to.setImageDefinition(ImageDefinition.create(model.getContext(), from.color, from.uri, from.idPattern, from.group));
                to.setPolygon(from.polygon);
                to.setPosition(from.position);
            }

            border.absolutePosition = border2.absolutePosition;
            // Params is replaced by a new object with the same values; the style built by
            // createPieces was given the earlier object, and resizeBorder passes the current one
            // to it explicitly.
            border.params = new Border.Params(style,border2.widthHorizontal,border2.widthVertical);
            return border;
        }
    }
}
