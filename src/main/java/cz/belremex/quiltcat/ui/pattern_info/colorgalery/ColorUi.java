/*
 * Immutable pairing of a color variant id with the path of its rendered preview image, one per
 * cell of the color gallery grid.
 */
package cz.belremex.quiltcat.ui.pattern_info.colorgalery;

import androidx.annotation.NonNull;

public class ColorUi
{
	@NonNull
	public final Long variantId;

	@NonNull
	public final String imagePath;

	public ColorUi(@NonNull final Long variantId, @NonNull final String imagePath)
	{
		this.variantId = variantId;
		this.imagePath = imagePath;
	}

	@NonNull
	public String getImagePath()
	{
		return imagePath;
	}

	@NonNull
	public Long getVariantId()
	{
		return variantId;
	}
}
