/*
 * Holds one grid point of the pattern editor: a geometric point plus the id of the view that shows
 * it and a selection status. The id starts at 0, so hasId is false until setId stores a positive
 * id; GridPointImageView requires getId() to be 0 when it is built and then writes its generated
 * id here. The status starts as PRISTUPNY, and isClicked counts PRVNI and POUZITY as clicked.
 */
package cz.belremex.quiltcat.ui.patterneditor.controlers;

import android.annotation.SuppressLint;

import androidx.annotation.IdRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import math.geom2d.Point2D;
import cz.belremex.quiltcat.ui.patterneditor.model.ViewControler;
import cz.belremex.quiltcat.ui.patterneditor.widgets.GridPointImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.CheckReturnValue;

import org.jetbrains.annotations.NotNull;

import unnamed.MessageBuilder;

/**
 * @see GridPointImageView
 */
public class PointControler extends Point2D implements ViewControler  {
    /**
     * Source-only int constants checked by IntDef; the status field below is typed with the
     * GridPointImageView.Status enum rather than these ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Status.PRISTUPNY, Status.PRVNI, Status.NEPRISTUPNY, Status.POUZITY, Status.NULL})
    public @interface Status {
        int PRISTUPNY = 1;
        int PRVNI = 2;
        int NEPRISTUPNY = 4;
        int POUZITY = 5;
        int NULL = 10;
    }
    @IdRes
    public int viewId;

    public GridPointImageView.Status status = GridPointImageView.Status.PRISTUPNY;


    public PointControler(float x, float y) {
        super(x, y);
    }
    
    @Override
    public int getId() {
        return viewId;
    }

    @CheckReturnValue
    public @NonNull GridPointImageView.Status getStatus() {
        return status;
    }

    @Override
    @SuppressLint("ResourceType")
    public boolean hasId() {
        return viewId > 0;
    }

    @CheckReturnValue
    public boolean isClicked() {
        return (status == GridPointImageView.Status.PRVNI || status == GridPointImageView.Status.POUZITY);
    }

    @Override
    @IdRes
    public int setId(@IdRes int id) {
        this.viewId = id;
        return id;
    }

    /**
     * Returns this so calls can be chained; a null status fails with NullPointerException before
     * the field changes.
     */
    public PointControler setStatus(@NonNull GridPointImageView.Status status) {
        Preconditions.checkNotNull(status);
        this.status = status;
        return this;
    }

    @Override
    public @NotNull String toString() {
        return MessageBuilder.newBuilder("x:").append(getX()).append(" y:").append(getY()).append(" stav " ).append(status.toString()).toString();
    }
}
