/*
 * Models one border piece as a Part and builds pieces either from explicit settings or from a
 * stored JSON part. drawAt turns the piece's relative position into pixels and, for the colour
 * type, queues an image view through the model's command invoker; other types are only logged.
 * Builder keeps polygon, position, group and image settings, and its polygon setters also set the
 * position to the polygon's bounding-box corner. build() creates a BorderPart and copies the
 * settings onto it through applyTo.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import math.geom2d.Box2D;
import math.geom2d.Point2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.quilt.parts.quilt.gson.JsonQuiltPart;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.MyImageViewBuilder;

import timber.log.Timber;

import unnamed.AddViewCommand;

/**
 * jeden kus z borderu.
 */
public class BorderPart extends Part {

    /**
     * The model may be null here, but drawAt requires it.
     */
    public BorderPart(@Nullable QuiltDesignerViewModel model) {
        super(model);
    }

    @Override
    public final void drawAt(@NonNull Context context, @NonNull Point2D quiltPosition, double pixelRatio) {
        // Every failure inside, including the precondition checks, is recorded with Crashlytics
        // and rethrown wrapped in IllegalStateException.
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(quiltPosition);
            Preconditions.checkArgument(pixelRatio > 0);
            Preconditions.checkNotNull(model);
            Preconditions.checkNotNull(model.invoker());
            Preconditions.checkNotNull(imageDefinition);
            Preconditions.checkNotNull(polygon);

            this.pixelRatio = pixelRatio;
            // Same pixel formula as Block: e.g. relative (4, 0) plus quilt (100, 50) at ratio 2
            // gives (208, 100).
            final Point2D pixelMarginLeftTop = relativnePosition().plus(quiltPosition).scale(pixelRatio);

            switch (imageDefinition.getType()) {
                // barva
                case 10:
                    Preconditions.checkNotNull(model);
                    final Bitmap bitmap = createBitmap(context);
                    MyImageViewBuilder myImageViewBuilder = new MyImageViewBuilder(this)
                            .positionPx(pixelMarginLeftTop)
                            .bitmap(bitmap);

                    model.invoker().setCommand(new AddViewCommand(myImageViewBuilder));
                    break;
                // pattern
                case 20:
                    // Pattern pieces get no view; only an error is logged.
                    Timber.e("createView: neumim pattern");
                    break;
                default:
                    // Unknown types are logged and skipped rather than thrown.
                    Timber.e("createView: nelze vytvorit view pro typ " + imageDefinition.getType());
            }
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
            throw new IllegalStateException("chyba", e);
        }
    }

    /**
     * Pro konstrukci dilu.
     */
    public static class Builder {

        public ImageDefinition imageDefinition;
        public Point2D position = null;
        /**
         * -1 marks no group; build() turns it into 0 on the explicit path.
         */
        public int group = -1;
        public SimplePolygon2D polygon;// tady ukladam relativni pozici polygonu.
        public JsonQuiltPart jsonPart = null;

        /**
         * vse se prepise.
         *
         * @param tags koordinaty jako: {@code new polygon(x1,y1, x2,y2, ..., xn,yn)}
         */
        public Builder polygon(@NonNull double... tags) {
            // Coordinates come in x, y pairs with at least three points, e.g. (0,0, 10,0, 10,5) is
            // a triangle whose position becomes (0, 0).
            Preconditions.checkArgument(tags.length % 2 == 0, "pocet parametru musi byt sudy");
            Preconditions.checkArgument(tags.length >= 6, "polygon musi mit alespon 3 body");
            SimplePolygon2D s = new SimplePolygon2D();
            for (int i = 0; i<tags.length;i+=2){
                s.addVertex(new Point2D(tags[i+0],tags[i+1]));
            }
            // If the vertex order makes the polygon unbounded, its complement is stored instead so
            // the kept polygon is bounded.
            if (!s.isBounded())
                s = s.complement();
            this.polygon = s;

            // The position becomes the bounding box's minimum corner, replacing any earlier
            // position.
            Box2D b = s.boundingBox();
            position(b.getMinX(),b.getMinY());
            return this;
        }

        /**
         * Vse se prepise...?
         */
        public Builder polygon(@NonNull SimplePolygon2D polygon) {
            // Unlike the coordinate overload, no boundedness check is made.
            Preconditions.checkNotNull(polygon);
            this.polygon = polygon;

            Box2D b = polygon.boundingBox();
            position(b.getMinX(),b.getMinY());
            return this;
        }

        public final void applyTo(@NonNull Context context,@NonNull BorderPart part) {
            Preconditions.checkNotNull(part);
            // A missing image is filled with the group's default and kept on the builder.
            if (imageDefinition == null) {
                imageDefinition = ImageDefinition.getDefaultImage(context, group);
            }
            part.setImageDefinition(imageDefinition);
            // -1 = bez skupiny
            if (group != -1)
                part.setGroup(group);
            if (position != null)
                part.setPosition(position);

            if (polygon != null)
                part.setPolygon(polygon);
        }

        /**
         * vsechno se to ukalda do dilu.
         */
        @CheckResult
        public BorderPart build(@NonNull QuiltDesignerViewModel model) {
            // Without JSON the builder's own fields are used and a polygon is required; with JSON
            // the stored values first overwrite the builder's image, group, position and polygon.
            if (jsonPart == null) {
                Preconditions.checkNotNull(model);
                Preconditions.checkNotNull(polygon);

                BorderPart newPart = new BorderPart(model);
                newPart.setPolygon(this.polygon);
                // bez skupiny -> vychozi skupina 0
                if (group == -1){
                    group = 0;
                }
                applyTo(model.getContext(), newPart);
                return newPart;
            } else{
                Preconditions.checkNotNull(model);
                Preconditions.checkNotNull(jsonPart);

                BorderPart newPart = new BorderPart(model);
                this.imageDefinition= ImageDefinition.create(model.getContext(),jsonPart.color, jsonPart.uri, jsonPart.idPattern, jsonPart.group);
                this.group = jsonPart.group;
                this.position = jsonPart.position;
                // A null position or polygon from JSON is skipped by applyTo, leaving the part's
                // own values.
                this.polygon = jsonPart.polygon;
                applyTo(model.getContext(), newPart);
                Timber.e("build: neni dodelano rotation a flip");

                applyTo(model.getContext(), newPart);
                return newPart;
            }
        }

        public int getGroup() {
            return group;
        }

        public ImageDefinition getImageDefinition() {
            return imageDefinition;
        }

        /**
         * @return polygon dilu.
         */
        public SimplePolygon2D getPolygon() {
            return polygon;
        }

        public Point2D getPosition() {
            return this.position;
        }

        public Builder group(int group) {
            this.group = group;
            return this;
        }

        public Builder image(@NonNull ImageDefinition imageDefinition) {
            this.imageDefinition = imageDefinition;
            return this;
        }

        public Builder json(@NonNull JsonQuiltPart jsonPart) {
            Preconditions.checkNotNull(jsonPart);
            this.jsonPart = jsonPart;
            return this;
        }

        /**
         * todo pozici nastavim sjinak?
         *
         * @param width  x size
         * @param height y size
         */
        public Builder obdelnik(double left, double top, double width, double height) {
            // Rectangle from its left-top corner and size; the position is set to (left, top).
            polygon = UtilitySimplePolygon2D.createObdelnik(left, top, width, height);
            return this.position(left, top);
        }

        /**
         * Pozice pro tento diul. Je relativni vuci tomu, kde se maluje. Tedy dle border.absolutePositon. Nastavuje se v
         * px
         */
        public Builder position(double pixelLeft, double pixelTop) {
            // Overwritten by each polygon setter and by obdelnik.
            this.position = new Point2D(pixelLeft, pixelTop);
            return this;
        }
    }

}
