/*
 * Pairs a polygon with a fill color, collects the integer indexes of every patch that shares them,
 * and keeps a mutable visibility flag. The constructor rejects a null polygon or color and seeds
 * the index list with its own index, so the count is at least one. addIndex appends further
 * indexes without checking for duplicates.
 */
package cz.belremex.quiltcat.ui.pattern_info;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.utility.FillColor;

import java.util.ArrayList;
import java.util.List;

public class ColoredPatch
{
	@NonNull
	public final SimplePolygon2D polygon;

	@NonNull
	public final FillColor fillColor;

	@NonNull
	public final List<Integer> listIndexPatch = new ArrayList<>();

	public boolean showPart = false;

	public ColoredPatch(@NonNull final SimplePolygon2D polygon, @NonNull final FillColor fillColor, final int index)
	{
		Preconditions.checkNotNull(polygon);
		Preconditions.checkNotNull(fillColor);

		this.polygon = polygon;
		this.fillColor = fillColor;

		listIndexPatch.add(index);
	}

	public void addIndex(final int indexPatch)
	{
		listIndexPatch.add(indexPatch);
	}

	@NonNull
	public FillColor getFillColor()
	{
		return fillColor;
	}

	@NonNull
	public List<Integer> getIndexes()
	{
		// Returns the list field itself, so a caller that changes the result changes this patch's
		// indexes.
		return listIndexPatch;
	}

	/**
	 * Equals one for the constructor's index plus one for each addIndex call, duplicates included.
	 */
	public int getPocet()
	{
		return listIndexPatch.size();
	}

	@NonNull
	public SimplePolygon2D getPolygon()
	{
		return polygon;
	}

	public boolean isShowPart()
	{
		return showPart;
	}

	public void setShowPart(final boolean showPart)
	{
		this.showPart = showPart;
	}
}
