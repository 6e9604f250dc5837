/*
 * Builds the on-screen image view for one quilt part. Set an optional pixel position and a
 * required bitmap, then call build. build creates the view, gives the view and the part the same
 * generated id, copies the part's rotation, and makes the part its click and long-click handler.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.comm;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.android.view.MyImageView;
import math.geom2d.Point2D;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;

public class MyImageViewBuilder {
	@NonNull
	public final Part part;

	@Nullable
	public Point2D position = null;

	@Nullable
	public Bitmap bitmap = null;

	/**
	 * @param part dilek skladanky
	 */
	public MyImageViewBuilder(@NonNull Part part) {
		Preconditions.checkNotNull(part);
		this.part = part;
	}

	public MyImageViewBuilder bitmap(@NonNull Bitmap b) {
		Preconditions.checkNotNull(b);
		bitmap = b;
		return this;
	}

	public MyImageView build(@NonNull Context context) {
		Preconditions.checkNotNull(context);
		Preconditions.checkNotNull(part);
		MyImageView newView = new MyImageView(context, part);

		final int viewId = View.generateViewId();
		newView.setId(viewId);
		part.setId(viewId);

		if (position != null) {
			newView.setPosition(position);
		}
		if (bitmap != null) {
			newView.setImageBitmap(bitmap);
		}
		newView.setRotation(part.getRotation());
		// posluchaci kliknuti
		newView.setOnClickListener((View.OnClickListener) part);
		newView.setOnLongClickListener((View.OnLongClickListener) part);

		// The size is taken from the bitmap, so building without calling bitmap() throws
		// IllegalArgumentException, after the view was already created and its id assigned to the
		// part.
		Preconditions.checkArgument(bitmap != null, "Nedokazu zjistit velikost");
		newView.setSize(bitmap);

		return newView;
	}


	/**
	 * @param p pozice laveho horniho rohu v pixelech
	 */
	public MyImageViewBuilder positionPx(@NonNull Point2D p) {
		Preconditions.checkNotNull(p);
		position = p;
		return this;
	}
}
