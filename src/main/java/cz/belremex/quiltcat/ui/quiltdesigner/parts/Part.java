/*
 * The abstract base for a placed piece in the quilt designer. It holds the piece's position, id,
 * group, rotation, flip and selection flags, polygon, pixel ratio and ImageDefinition, and it
 * listens for clicks and long clicks on its view. Mutators change this state at once and then hand
 * a Command to the view model's invoker; commands run against the QuiltDesignerFragment.
 * setPolygon and setImageDefinition, or changeSize for the polygon, must run before createBitmap,
 * getSize, setColor or setPattern, which use those values. Subclasses supply drawAt, and the
 * nested Predicates build filters over parts.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.google.common.math.DoubleMath;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import math.geom2d.Box2D;
import math.geom2d.Point2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;
import cz.belremex.quiltcat.utility.BitmapUtility;
import cz.belremex.quiltcat.utility.FillColor;
import cz.belremex.quiltcat.utility_old.SizeD;

import java8.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import unnamed.BlockPredicate;
import unnamed.CheckVisibilityCommand;
import unnamed.CompositeTaskCallback;
import unnamed.GroupPredicate;
import unnamed.PatternPredicate;
import unnamed.SelectedPredicate;
import unnamed.SetPatternCommand;
import unnamed.SetRotationCommand;
import unnamed.SquareRotatedPredicate;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

/**
 * Predek vsech tvaru.
 * Kazdy tvar definuje polygon, pomoci ktereho vykresli obrazek.
 */
public abstract class Part implements View.OnLongClickListener, View.OnClickListener {

    /**
     * The offset of the piece; setPosition keeps both coordinates at zero or more.
     */
    public Point2D position = new Point2D(0, 0);

    /**
     * Stays 0 until setId assigns a positive value; rotationBy finds the piece's ImageView by this
     * id.
     */
    public int id = 0;

    /** group id */
    public int group = 0;

    /** uhel rotace ve stupnich */
    public float rotation = 0.0f;

    public boolean selected;

    public boolean flippedHorizontal = false;

    public boolean flippedVertical = false;

    @NonNull
    protected final QuiltDesignerViewModel model;

    public static final int ANIMATION_DURATION = 700;

    public static final int VIEWLAYER_DEFAULT = 0;

    public static final int VIEWLAYER_PIECE_SHADOW = 5;

    /**
     * A null model is rejected with NullPointerException, since every command the part issues goes
     * through it.
     */
    public Part(@Nullable final QuiltDesignerViewModel model) {
        checkNotNull(model);

        this.model = model;
    }

    /**
     * Prida stin kolem bitmapy
     *
     */
    @NonNull
    public static Bitmap addShadow(@NonNull Context context, @NonNull Bitmap bitmap) {
        checkNotNull(bitmap);
        checkNotNull(context);

        // Shadow color, x and y offsets and blur radius all come from resources; getDimension
        // returns the dimensions in pixels for the current display.
        int color =context.getResources().getColor(R.color.piece_shadow);
        float dx = context.getResources().getDimension(R.dimen.shadow_dx);
        float dy = context.getResources().getDimension(R.dimen.shadow_dy);
        float radius = context.getResources().getDimension(R.dimen.shadow_blur_radius);

        return BitmapUtility.bitmapShadow(bitmap, color, radius, dx, dy);
    }

    /**
     * Podle aktualni velikostni skaly obrazovky nakresli dilek a da ho do rodicovskeho containeru
     *
     * @param pixelRatio pomer pixel jednotky displeje a skutecne jednotky.
     */
    public abstract void drawAt(@NonNull Context context, @NonNull Point2D offset, final double pixelRatio);

    /**
     * Zmeni velikost Part.
     *
     */
    public void changeSize(@NonNull Point2D offset, @NonNull SimplePolygon2D simplePolygon) {
        checkNotNull(offset);
        checkNotNull(simplePolygon);

        // The position is set before the polygon, so a negative offset throws from setPosition and
        // leaves the old polygon in place.
        setPosition(offset);
        setPolygon(simplePolygon);
    }

    @CheckResult
    public final boolean checkSquare() {
        checkNotNull(polygon);

        boolean result;
        Box2D boundingBox = polygon.boundingBox();
        // Only the bounding box is compared, within 0.0001: a box of 10.0 by 10.00005 passes, and
        // so does any shape whose box is square.
        result = DoubleMath.fuzzyEquals(boundingBox.getWidth(), boundingBox.getHeight(), 0.0001);
        return result;
    }

    /**
     * Vytvori bitmapu z barvy
     *
     */
    @NonNull
    public Bitmap createBitmap(@NonNull Context context) throws IllegalStateException {
        checkNotNull(polygon);
        checkNotNull(imageDefinition);

        Bitmap result;
        // Only COLOR fills are rendered, at the part's current pixelRatio; a pattern definition
        // throws IllegalStateException.
        switch (imageDefinition.getType()) {
            case ImageDefinition.COLOR:
                result = imageDefinition.drawPolygon(context, polygon, pixelRatio);
                break;
            default:
                throw new IllegalStateException("Neumim vyrobit image typu " + imageDefinition.getType());
        }

        return result;
    }

    public void flipHorizontal() {

        // Flipping only sets the flag and issues no command; nothing here clears the flag, so
        // repeat calls do nothing.
        if (flippedHorizontal) {
            return;
        }

        flippedHorizontal = true;
    }

    public void flipVertical() {
        if (flippedVertical) {
            return;
        }

        flippedVertical = true;
    }

    @CheckResult
    public final int getGroup() {
        return group;
    }

    @CheckResult
    public final int getId() {
        return id;
    }

    @CheckResult
    public ImageDefinition getImageDefinition() {
        return imageDefinition;
    }

    public SimplePolygon2D getPolygon() {
        return polygon;
    }

    public Point2D getPosition() {
        return position;
    }

    /**
     * Vraci rotaci objektu
     *
     */
    public float getRotation() {
        return rotation;
    }

    @CheckResult
    public final boolean getSelected() {
        return selected;
    }

    @NonNull
    public SizeD getSize() {
        checkNotNull(imageDefinition);
        checkNotNull(polygon);
        checkArgument(pixelRatio > 0);

        return imageDefinition.getSize(polygon, pixelRatio);
    }

    /**
     * Kontrola typu vyplne.
     */
    public boolean isPattern() {
        // Needs an image definition; if it is null, calling getType throws NullPointerException.
        return getImageDefinition().getType() == ImageDefinition.PATTERN;
    }

    @Override
    public void onClick(View v) {
        // A click toggles selection. In single selection mode, the model unselects its selected
        // parts before this one is selected.
        if (selected) {
            setSelected(false);
        } else {
            if (model.isSingleSelectionMode()) {
                model.Edit.unselectSelected();
            }

            setSelected(true);
        }

        Timber.d("onClick: setCommand checkVisibility");
        // Visibility is rechecked after every click, whether the click selected or unselected the
        // part.
        model.invoker().setCommand(new CheckVisibilityCommand());
    }

    @Override
    public boolean onLongClick(View v) {
        // A long click switches between single and multiple selection, shows a toast naming the
        // new mode, and selects this part when entering multiple mode. Returning true consumes the
        // long click, so Android does not also deliver a click.
        model.setSingleSelectionMode(!model.isSingleSelectionMode());

        final int message = model.isSingleSelectionMode() ? R.string.single_selection_mode : R.string.mutiple_selection_mode;
        Toast
                .makeText(v.getContext(), message, Toast.LENGTH_SHORT)
                .show();

        if (!model.isSingleSelectionMode()) {
            setSelected(true);
        }

        return true;
    }

    @CheckResult
    @NonNull
    public final Point2D relativnePosition() {
        return position;
    }

    /**
     * Vlozi default obrazek
     *
     */
    public void reset(@NonNull Context context) {
        final ImageDefinition defaultImage = ImageDefinition.getDefaultImage(context, getGroup());
        // Only the default image's color is used, and setColor clears the gray flag even when that
        // default is the gray placeholder.
        setColor(context, defaultImage.getColor());
    }

    /**
     * Znovu nastavi soucasnou barvu dilku.
     *
     */
    public final void resetBitmap(@NonNull Context context) {
        // Rebuilds a plain FillColor from the current color value and reapplies it through
        // setColor, which issues PartColorCommand again.
        final @ColorInt int colorId = imageDefinition.getColor().getColor();
        setColor(context, new FillColor.Builder(colorId).build());
    }

    /**
     * Otaci view kolem stredu o zadany uhel - nastavujema hodnotu rotation a snazi se animovat.
     *
     */
    public final void rotationBy(final float rotationAngle) {
        // The angle is added and reduced with Java's remainder, so the sign follows the sum: 300
        // plus 90 gives 30, and -30 plus -350 gives -20.
        Timber.d("rotationBy: part %d uhel %f", getId(), rotationAngle);

        // snazim se pricist. kdyz to cyklne tak to vyuzivam 0-360
        rotation = (rotation + rotationAngle) % 360;

        // The command animates the view by the delta, not to the stored total, over
        // ANIMATION_DURATION milliseconds; if no view with this id is found, it only writes a
        // Crashlytics log.
        model.invoker().setCommand(new Command() {
            @Override
            public void execute(@NotNull QuiltDesignerFragment fragment) {
                final ImageView imageView = fragment.requireView().findViewById(id);
                if (imageView != null) {
                    imageView.animate()
                            .setDuration(ANIMATION_DURATION)
                            .rotationBy(rotationAngle);
                } else {
                    QxFirebaseCrashlytics.log("rorationBy / nenalezeno id " + id);
                }
            }
        });
    }

    /**
     * Vlozi novou barvu
     *
     */
    public final void setColor(@NonNull Context context, @NonNull FillColor color) {
        Timber.d("setColor: part %d color %s", getId(), color);

        // The definition switches to COLOR and clears the gray flag before PartColorCommand is
        // issued for this part.
        imageDefinition.setColor(color);

        Timber.d("setColor: setCommand nastaveni barvy");
        model.invoker().setCommand(new PartColorCommand(context, this));
    }

    public final void setGroup(int group) {
        this.group = group;
    }

    public final void setId(int id) {
        // Ids must be positive, because the view for this piece is looked up by this id.
        checkArgument(id > 0);
        this.id = id;
    }

    /**
     * Definuje vzhled dilku
     */
    public final void setImageDefinition(@NonNull ImageDefinition imageDefinition) {
        checkNotNull(imageDefinition);

        this.imageDefinition = imageDefinition;
    }

    /**
     * Vlozi novy pattern.
     *
     */
    public final void setPattern(@NonNull String pattern) {
        Timber.d("setPattern: part %d pattern %s", getId(), pattern);

        // The pattern must be non-empty and the polygon's box square; otherwise
        // IllegalArgumentException or IllegalStateException is thrown before the definition
        // changes.
        checkArgument(!Strings.isNullOrEmpty(pattern));
        checkState(checkSquare());

        imageDefinition.setPattern(pattern);

        Timber.d("setPattern: setCommand nastaveni obrazku");
        model.invoker().setCommand(new SetPatternCommand(this, pattern));
    }

    /**
     * Nastavuje zmenu polygonu.
     */
    public void setPolygon(@NonNull SimplePolygon2D polygon) {
        checkNotNull(polygon);

        this.polygon = polygon;
    }

    public final void setPosition(@NonNull Point2D position) {
        checkNotNull(position);
        // A negative coordinate throws IllegalArgumentException and keeps the old position.
        checkArgument((position.getX() >= 0) && (position.getY() >= 0));

        this.position = position;
    }

    public void setRotation(float rotation, boolean notify) {

        // Stores the angle as given, without the reduction rotationBy applies; a command is issued
        // only when notify is true.
        this.rotation = rotation;
        if (notify) {
            model.invoker().setCommand(new SetRotationCommand(this, rotation));
        }
    }

    /**
     * Zobrazi ze item (nejak) vybrat.
     */
    public void setSelected(boolean newSelected) {
        // Setting the current value again returns early, so no duplicate command is issued. Per
        // the log messages, selecting issues PartImageLoadCommand to add a shadow, and unselecting
        // issues PartImageViewCommand to remove it.
        if (selected == newSelected) {
            return;
        }

        selected = newSelected;
        if (selected) {
            Timber.d("setSelected: setCommand pridat stin");
            model.invoker().setCommand(new PartImageLoadCommand(this));
        } else {
            Timber.d("setSelected: setCommand ubrat stin");
            model.invoker().setCommand(new PartImageViewCommand(this));
        }
    }

    /* data */

    protected ImageDefinition imageDefinition;

    /**
     * pomer pixelu displeje a skutecne velikosti
     */
    protected double pixelRatio;

    /**
     * Aktualni polygon
     */
    protected SimplePolygon2D polygon;

    /**
     * Factories for part filters, such as those passed to IListOfParts.anyMatch; each call returns
     * a new predicate object.
     */
    public static class Predicates {
        public static Predicate<Part> isBlock() {
            return new BlockPredicate();
        }

        public static Predicate<Part> isGroup(int idGroup) {
            return new GroupPredicate(idGroup);
        }

        public static Predicate<Part> isNonGraySquare() {
            return new SquareNotGrayPredicate();
        }

        public static Predicate<Part> isPattern() {
            return new PatternPredicate();
        }

        public static Predicate<Part> isSelected() {
            return new SelectedPredicate();
        }

        public static Predicate<Part> isSelectedSquare() {
            return new CompositeTaskCallback();
        }

        public static Predicate<Part> isSquareRotated() {
            return new SquareRotatedPredicate();
        }
    }

    public static class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true from onDown keeps the GestureDetector tracking the gesture, so later
         * events such as flings reach this listener.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            e.toString();
            return true;
        }

        @Override
        public boolean onFling(
                MotionEvent e1,
                MotionEvent e2,
                float velocityX,
                float velocityY) {

            e1.toString();
            e2.toString();

            return true;
        }
    }

}
