/*
 * Keeps a grid of quilt blocks, the quilt center, together with the sashing pieces between them,
 * and applies edits such as colour, rotation, flip and reset to the selected pieces. Each block
 * origin is computed as padding plus its index times block size plus sashing size, so layout,
 * resizing and getSize all use one formula. The placement mode decides which images and groups the
 * blocks get, and which blocks an edit on the first selected block spreads to. BlockContainer
 * stores the blocks, the sashing list comes from a SashingCornerStonesBuilder, and the whole state
 * round-trips through JsonQuiltCenter with createJson and init.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import static com.google.common.base.Preconditions.checkArgument;

import android.content.Context;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.CheckResult;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import math.geom2d.Point2D;
import cz.belremex.quiltcat.quilt.parts.quilt.gson.JsonQuiltBlock;
import cz.belremex.quiltcat.quilt.parts.quilt.gson.JsonQuiltCenter;
import cz.belremex.quiltcat.quilt.parts.quilt.gson.JsonQuiltPart;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.sashing.SashingCornerStonesBuilder;
import cz.belremex.quiltcat.utility.FillColor;
import cz.belremex.quiltcat.utility_old.SizeD;
import cz.belremex.quiltcat.utility_old.UtilityMath;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import java8.util.Optional;
import java8.util.function.Consumer;
import java8.util.function.Predicate;

public class Blocks
		implements IInnerPart, IListOfParts {

	/**
	 * Placement codes, switched on by applyPlacement, consumePieces, setPiecesInGroupToColor and
	 * resetSelected; any other value makes those switches throw.
	 */
	public static final int SAMPLER = 3;
	public static final int ALTERNATE_BLOCKS = 2;
	public static final int SINGLE_BLOCK = 1;
	public static final int SEQUENCE_OF_BLOCKS = 4;

	/**
	 * Sashing style codes handled by setSashing; only SASH_CORNER_STONES and SASH_NONE actually
	 * build or remove sashing.
	 */
	public static final int SASH_NONE = 0;
	public static final int SASH_HORIZONTAL = 2;
	public static final int SASH_VERTICAL = 1;
	public static final int SASH_CORNER_STONES = 3;

	public static final int STRAIGHT = 1;

	/**
	 * Starts as 0, which equals SASH_NONE, until setSashing or init stores a style; createJson
	 * writes it out.
	 */
	@SashingStyle
	public int sashingStyle;

	/**
	 * The reference is final but its contents are replaced wholesale by applyPlacement and init.
	 */
	public final BlockContainer blockContainer = new BlockContainer();
	public final QuiltDesignerViewModel model;
	/**
	 * The constructor does not lay out any blocks, so the container stays empty until
	 * applyPlacement or init runs, as Builder.build does.
	 */
	public int placement = ALTERNATE_BLOCKS;
	/**
	 * Used as the cycle length only by SEQUENCE_OF_BLOCKS; ALTERNATE_BLOCKS always cycles over 2
	 * but this value is still stored and serialized.
	 */
	public int sequenceLength = 2;
	/**
	 * setSashing replaces this list rather than editing it. init pairs its entries with the JSON
	 * sashing entries by index, so the order must match createJson.
	 */
	public ArrayList<BorderPart> sashing = new ArrayList<>();
	/**
	 * Offset of the first block from the center's top-left corner; setSashing sets it to the
	 * sashing width for corner stones and to zero for SASH_NONE.
	 */
	public BlockPadding padding = new BlockPadding(0, 0);
	public SizeD sashingSize = new SizeD(0, 0);
	public SizeD blockSize;
	public NumberOfBlocks numberOfBlocks;
	/**
	 * Absolutni pozice podla sceny
	 */
	public Point2D absolutePosition = new Point2D(0, 0);

	/**
	 * Null whenever there is no corner-stone sashing; resizeSashing(float) requires it, so
	 * setSashing with SASH_CORNER_STONES must run first.
	 */
	public SashingCornerStonesBuilder sashingBuilder;

	/**
	 * Mutable pair; note the constructor takes horizontal first while the fields are declared
	 * vertical first.
	 */
	public static class BlockPadding {

		public float vertical;
		public float horizontal;

		public BlockPadding(float horizontal, float vertical) {

			this.vertical = vertical;
			this.horizontal = horizontal;
		}

		public float getHorizontal() {

			return horizontal;
		}

		public float getVertical() {

			return vertical;
		}

		/**
		 * @deprecated use constructor
		 */
		@Deprecated
		public BlockPadding set(float horizontal, float vertical) {

			this.horizontal = horizontal;
			this.vertical = vertical;
			return this;
		}
	}

	/**
	 * Makes padding and sashing width both equal size, moves every block, then asks the builder to
	 * rebuild the pieces. Example: size 2 and block width 10 put the first column at x 2 and the
	 * second at 2 + 2 + 10 = 14. The sashing style itself is left unchanged.
	 */
	public void resizeSashing(float size) {

		Preconditions.checkArgument(size > 0);
		Preconditions.checkNotNull(sashingBuilder);

		// These must be assigned before resizeBlocks, which reads padding and sashingSize to place
		// the blocks.
		padding = new BlockPadding(size, size);
		sashingSize = new SizeD(size, size);

		// predpokladam, ze sashing size je soucasti padding x a y
		resizeBlocks();

		// pro prekresleni
		sashingBuilder.update(new SizeD(size, size),
				new BlockPadding(size, size),
				blockSize, sashing);
	}

	@CheckResult
	public float getSashingWidth() {

		// Only the width is returned; setSashing and resizeSashing always store square sashing
		// sizes.
		return (float) sashingSize.getWidth();
	}

	/**
	 * Prekresli sashing podle aktualni velikosti bloku
	 */
	public void resizeSashing() {

		if (sashingBuilder != null && sashing.size() > 0) {

			sashingBuilder.update(null, null, blockSize, sashing);
		}
	}

	/**
	 * Only stores references; blocks and sashing are created afterwards by applyPlacement or init,
	 * which Builder.build calls.
	 */
	public Blocks(@NonNull QuiltDesignerViewModel model,
			@NonNull SizeD blockSize,
			@NonNull NumberOfBlocks numberOfBlocks) {

		Preconditions.checkNotNull(model);
		Preconditions.checkNotNull(blockSize);
		Preconditions.checkNotNull(numberOfBlocks);

		this.model = model;

		this.blockSize = blockSize;
		this.numberOfBlocks = numberOfBlocks;
	}

	/**
	 * Rebuilds the whole grid with the current sequenceLength, so earlier blocks are discarded
	 * apart from any images that applyPlacement reuses.
	 */
	@AnyThread
	public void setPlacement(@NonNull Context context, @BlockPlacement int placement_param) {

		this.placement = placement_param;
		applyPlacement(context, this.placement, sequenceLength);
	}

	/**
	 * Runs in two passes. The first reads up to length images from the existing blocks in
	 * row-major order, replacing gray ones with the default image for that index, and pads with
	 * defaults if the grid has fewer blocks. The second clears the container and builds a new grid
	 * that cycles through those images. Group IDs 0 and 1 get their colours registered on the
	 * shared ColorGroup first.
	 */
	@VisibleForTesting
	public final void fillSequence(@NonNull Context context, int length) {

		// uprednostnim bloky uz definovane
		final ColorGroup groupColor = ColorGroup.getInstance();
		groupColor.add(0, R.color.part_group_1);
		groupColor.add(1, R.color.part_group_2);
		int block_id = 0;
		ArrayList<ImageDefinition> blocksDefinition = new ArrayList<>();
		for (int row = 0; row < blockContainer.rows(); row++) {

			for (int column = 0; column < blockContainer.columns(); column++) {

				Block block = blockContainer.get(row, column);

				ImageDefinition imageDefinition = block.imageDefinition;

				if (imageDefinition.isGray()) {

					// A gray image counts as unset, so the default image for this sequence index
					// takes its place.
					imageDefinition = ImageDefinition.getDefaultImage(context, block_id);
				}

				blocksDefinition.add(imageDefinition);

				// pokud jsou vsechny bloky, ktere algoritmus potrebuje skonci
				// mohu vypocitat jejich barvy
				block_id += 1;
				if (block_id >= length) {

					break;
				}
			}

			// Stops the outer loop too once enough images have been collected.
			if (block_id >= length) {

				break;
			}
		}

		// zbyle bloky v sekvenci doplnim
		for (int block_id_do = block_id; block_id_do < length; block_id_do++) {

			blocksDefinition.add(ImageDefinition.getDefaultImage(context, block_id_do));
		}

		// From here block_id modulo length always indexes a valid entry of this list.
		Preconditions.checkArgument(blocksDefinition.size() == length);

		// Clearing has to come after the collection pass above, because that pass reads the old
		// blocks.
		blockContainer.clear();
		blockContainer.setRowColumn(numberOfBlocks);

		double x = 0;
		double y = 0;

		for (int row = 0; row < numberOfBlocks.getDown(); row++) {

			if (row == 0) {

				y = padding.getVertical();
			} else {

				// Example: padding 2, block height 10, sashing 2 gives row tops at 2, 14, 26.
				y = y + sashingSize.getHeight() + blockSize.getHeight();
			}

			// kazdy radek zacina sekvenci posunutou o jeden blok
			block_id = (row + 1) % length;

			for (int column = 0; column < numberOfBlocks.getAcross(); column++) {

				if (column == 0) {

					x = padding.getHorizontal();
				} else {

					x = x + sashingSize.getWidth() + blockSize.getWidth();
				}

				// block_id is incremented before use, so for length 2 row 0 gives columns 0, 1, 0
				// and row 1 gives 1, 0, 1, a checkerboard; for length 3 row 0 gives 2, 0, 1 and
				// row 1 gives 0, 1, 2.
				block_id = (block_id + 1) % length;

				Block.BlockBuilder builder = new Block.BlockBuilder(this, row, column);
				// Group equals the image's sequence index, so blocks sharing an image share a
				// group; the group-based edits later rely on this.
				builder.group = block_id;
				builder.setSize2(blockSize);
				builder.position = new Point2D(x, y);

				ImageDefinition imageDefinition = blocksDefinition.get(block_id);

				imageDefinition = Preconditions.checkNotNull(imageDefinition);
				builder.imageDefinition = imageDefinition;

				Block block = builder.build();
				blockContainer.put(row, column, block);
			}
		}
	}

	/**
	 * Predame consumer dilky sashingu splnujici predicate a bloky podle placement:
	 * SINGLE_BLOCK vsechny, ALTERNATE_BLOCKS skupinu prvniho nalezeneho bloku, SAMPLER vybrane.
	 */
	public void consumePieces(@NonNull Predicate<Part> predicate,
			@NonNull Consumer<Part> consumer) {

		Preconditions.checkNotNull(predicate);
		Preconditions.checkNotNull(consumer);

		// Matching sashing pieces are passed on first, whatever the placement.
		for (final Part part : sashing) {

			if (predicate.test(part)) {

				consumer.accept(part);
			}
		}

		// Hashtable value order is unspecified, so this is the first match found and not
		// necessarily the top-left block.
		Optional<Block> firstSelected = Optional.empty();
		for (final Part part : blockContainer.toList()) {

			if (predicate.test(part)) {

				firstSelected = Optional.of((Block) part);
				break;
			}
		}

		// When no block matches, only the sashing pieces have been consumed and no exception is
		// thrown.
		if (!firstSelected.isPresent()) {

			Log.w("Blocks", "consumePieces: nenalezen prvni blok");
		}

		if (firstSelected.isPresent()) {

			switch (placement) {
				case SINGLE_BLOCK:

					// SINGLE_BLOCK passes every block without testing the caller's predicate,
					// because all blocks share one image.
					for (final Part part : blockContainer.toList()) {

						consumer.accept(part);
					}
					break;
				case SEQUENCE_OF_BLOCKS:
				case ALTERNATE_BLOCKS:

					{
						int group = firstSelected.get().getGroup();
						Predicate<Part> p = Part.Predicates.isGroup(group);
						for (final Part part : blockContainer.toList()) {
							if (p.test(part)) {
								consumer.accept(part);
							}
						}
					}

					break;

				case SAMPLER:

					{
						// SAMPLER filters with isSelected rather than with the caller's predicate.
						Predicate<Part> p = Part.Predicates.isSelected();
						for (final Part part : blockContainer.toList()) {
							if (p.test(part)) {
								consumer.accept(part);
							}
						}
					}
					break;

				// SEQUENCE_OF_BLOCKS uses the same group rule as ALTERNATE_BLOCKS. Any other
				// placement throws here.
				default:
					throw new IllegalArgumentException("neumim placement " + placement);
			}
		}
	}

	/**
	 * Sums the matching blocks and the matching sashing pieces.
	 */
	public long count(Predicate<Part> predicate) {

		long count_blocks = 0;
		for (final Block block : blockContainer.toList()) {
			if (predicate.test(block)) {
				count_blocks += 1;
			}
		}
		long count_border = 0;
		for (final BorderPart border : sashing) {
			if (predicate.test(border)) {
				count_border += 1;
			}
		}

		return count_blocks + count_border;
	}

	/**
	 * Sashing and blocks are handled separately. Every sashing piece in the group of the first
	 * selected sashing piece is recoloured, selected or not. Blocks then follow the same spreading
	 * rules as consumePieces, keyed on the first selected block.
	 */
	public void setPiecesInGroupToColor(@NonNull Context context, @NonNull FillColor fillColor) {

		Predicate<Part> selected = Part.Predicates.isSelected();

		Part masterPart = null;
		for (final Part part : sashing) {

			if (part.getSelected()) {

				masterPart = part;
				break;
			}
		}

		if (masterPart != null) {

			for (final BorderPart part : sashing) {

				if (part.getGroup() == masterPart.getGroup()) {

					part.setColor(context, fillColor);
				}
			}
		}

		// As in consumePieces, this is the first selected block in unspecified Hashtable order.
		Optional<Block> firstSelected = Optional.empty();
		for (final Part part : blockContainer.toList()) {

			if (selected.test(part)) {

				firstSelected = Optional.of((Block) part);
				break;
			}
		}

		if (firstSelected.isPresent()) {

			switch (placement) {
				case SINGLE_BLOCK:

					for (final Part part : blockContainer.toList()) {

						part.setColor(context, fillColor);
					}
					break;
				case SEQUENCE_OF_BLOCKS:
				case ALTERNATE_BLOCKS:

					{
						int group = firstSelected.get().getGroup();
						Predicate<Part> p = Part.Predicates.isGroup(group);

						for (final Part part : blockContainer.toList()) {

							if (p.test(part)) {

								part.setColor(context, fillColor);
							}
						}
					}

					break;

				case SAMPLER:

					for (final Part part : blockContainer.toList()) {
						if (selected.test(part)) {

							part.setColor(context, fillColor);
						}
					}
					break;

				default:
					throw new IllegalArgumentException("neumim placement " + placement);
			}
		}
	}

	/**
	 * Tests blocks only; anyMatch also tests sashing.
	 */
	public boolean anyMatchBlock(Predicate<? super Part> predicate_param) {

		return blockContainer.anyMatch(predicate_param);
	}

	@Override
	public boolean anyMatch(@NonNull Predicate<? super Part> u) {

		Preconditions.checkNotNull(u);
		// Blocks are checked before sashing, and the method returns on the first hit.
		if (blockContainer.anyMatch(u)) {
			return true;
		}
		for (final Part part : sashing) {
			if (u.test(part)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Rozmisti bloky podle placement. Sashing size je soucasti padding x a y,
	 * pri nulove sashing size jsou bloky umisteny tesne vedle sebe.
	 */
	public final void applyPlacement(@NonNull Context context, @BlockPlacement int placement_param, int sequenceLength_param) {

		// Both fields are stored before the layout, so a later setPlacement or setNumberOfBlocks
		// reuses these values.
		placement = placement_param;
		this.sequenceLength = sequenceLength_param;
		switch (placement_param) {

			case SINGLE_BLOCK:

				{
					ImageDefinition commonImageDefinition;

					// The image of block (0,0) is kept unless it is gray or the grid is empty;
					// otherwise default image 0 is used.
					if (blockContainer.size() > 0) {
						Block block = blockContainer.get(0, 0);
						if (!block.imageDefinition.isGray()) {
							commonImageDefinition = blockContainer.get(0, 0).imageDefinition;
						} else {
							commonImageDefinition = ImageDefinition.getDefaultImage(context, 0);
						}
					} else {

						commonImageDefinition = ImageDefinition.getDefaultImage(context, 0);
					}

					commonImageDefinition.toString();

					// Clearing comes after the shared image has been read from the old grid.
					blockContainer.clear();
					blockContainer.setRowColumn(numberOfBlocks);

					double x = 0;
					double y = 0;

					for (int row = 0; row < numberOfBlocks.getDown(); row++) {

						if (row == 0) {

							y = padding.getVertical();
						} else {

							y = y + sashingSize.getHeight() + blockSize.getHeight();
						}

						for (int column = 0; column < numberOfBlocks.getAcross(); column++) {

							if (column == 0) {

								x = padding.getHorizontal();
							} else {

								x = x + sashingSize.getWidth() + blockSize.getWidth();
							}

							Block.BlockBuilder builder = new Block.BlockBuilder(this, row, column);
							builder.setSize2(blockSize);
							builder.position = new Point2D(x, y);
							commonImageDefinition = Preconditions.checkNotNull(commonImageDefinition);

							builder.imageDefinition = commonImageDefinition;
							// Every block goes into group 0, so any edit on one block spreads to
							// all of them.
							builder.group = 0;

							builder.imageDefinition = Preconditions.checkNotNull(commonImageDefinition);

							Block block = builder.build();
							blockContainer.put(row, column, block);
						}
					}
				}

				break;

			case ALTERNATE_BLOCKS:

				// Always cycles over two images, whatever sequenceLength_param is.
				fillSequence(context, 2);
				break;

			case SEQUENCE_OF_BLOCKS:

				// A length of 0 or 1 fails here with IllegalArgumentException.
				checkArgument(sequenceLength_param > 1, "Sekvence musi mit delku alespon 2");
				fillSequence(context, sequenceLength_param);
				break;

			// Existing images are discarded: each block gets its own group and its own default
			// image, numbered from 1 in row-major order, so a 2 by 2 grid gets groups 1, 2 in the
			// first row and 3, 4 in the second.
			case SAMPLER:

				{
					blockContainer.clear();

					blockContainer.setRowColumn(numberOfBlocks);

					int block_id = 0;
					double x = 0;
					double y = 0;

					for (int row = 0; row < numberOfBlocks.getDown(); row++) {

						if (row == 0) {

							y = padding.getVertical();
						} else {

							y = y + sashingSize.getHeight() + blockSize.getHeight();
						}

						for (int column = 0; column < numberOfBlocks.getAcross(); column++) {

							if (column == 0) {

								x = padding.getHorizontal();
							} else {

								x = x + sashingSize.getWidth() + blockSize.getWidth();
							}

							block_id += 1;

							Block.BlockBuilder builder = new Block.BlockBuilder(this, row, column);
							builder.group = block_id;
							builder.setSize2(blockSize);
							builder.position = new Point2D(x, y);
							ImageDefinition commonImageDefinition = ImageDefinition.getDefaultImage(context, block_id);
							commonImageDefinition = Preconditions.checkNotNull(commonImageDefinition);
							builder.imageDefinition = commonImageDefinition;

							Block block = builder.build();
							blockContainer.put(row, column, block);
						}
					}
				}
				break;

			default:

				throw new IllegalArgumentException("Neznamy typ rozmisteni bloku " + placement_param);
		}
	}

	/**
	 * Blocks are written in row-major order and sashing in list order; init restores sashing by
	 * that index order.
	 */
	public JsonQuiltCenter createJson() {

		JsonQuiltCenter.Builder jsonBuilder = new JsonQuiltCenter.Builder();

		jsonBuilder.numberOfBlock(numberOfBlocks)
				.blockSize(blockSize)
				.placement(placement)
				.sequenceLenght(sequenceLength)
				.padding(padding)
				.sashSize(sashingSize)
				.sashStyle(sashingStyle)
				.absolutePosition(absolutePosition);

		ArrayList<JsonQuiltBlock> blockList = new ArrayList<>();
		for (int row = 0; row < blockContainer.rows(); row++) {

			for (int column = 0; column < blockContainer.columns(); column++) {

				final Block block = blockContainer.get(row, column);

				// Every cell in rows() by columns() must hold a block, otherwise this throws
				// NullPointerException.
				Preconditions.checkNotNull(block);

				blockList.add(new JsonQuiltBlock.Builder(block).build());
			}
		}

		jsonBuilder.blocks(blockList);

		// sashing
		ArrayList<JsonQuiltPart> sashingArr = new ArrayList<>();
		for (BorderPart part : sashing) {
			JsonQuiltPart partJson = new JsonQuiltPart();

			partJson.init(part);
			sashingArr.add(partJson);
		}
		jsonBuilder.sashing(sashingArr);

		return jsonBuilder.build();
	}

	/**
	 * Draws every block and then every sashing piece, each offset by absolutePosition and scaled
	 * by the quilt's pixel ratio, which must be positive.
	 */
	public void createViews(@NonNull Context context,
			@NonNull Quilt quilt) {

		Preconditions.checkNotNull(quilt);
		Preconditions.checkNotNull(context);

		Preconditions.checkNotNull(quilt);

		Log.i("Blocks", "drawBloky:");

		final double pixelRatio = quilt.pixelRatio();
		for (final Part part : blockContainer.toList()) {

			part.drawAt(context, absolutePosition, pixelRatio);
		}

		Preconditions.checkNotNull(sashing);

		final double vzdalenost = quilt.pixelRatio();

		Preconditions.checkArgument(vzdalenost > 0);

		for (final BorderPart part : sashing) {

			part.drawAt(context, absolutePosition, vzdalenost);
		}
	}

	@Override
	public Point2D innerPartPosition() {

		return null;
	}

	/**
	 * Moves and resizes the existing Block objects in place using the container's own row and
	 * column counts, not numberOfBlocks. Every cell must be filled, and the block size must be
	 * positive and square within 1e-06; otherwise IllegalArgumentException or NullPointerException
	 * is thrown.
	 */
	public void resizeBlocks() {

		double x = 0;
		double y = 0;

		for (int row = 0; row < blockContainer.rows(); row++) {

			if (row == 0) {

				y = padding.getVertical();
			} else {

				y = y + sashingSize.getHeight() + blockSize.getHeight();
			}

			for (int column = 0; column < blockContainer.columns(); column++) {

				if (column == 0) {

					x = padding.getHorizontal();
				} else {

					x = x + sashingSize.getWidth() + blockSize.getWidth();
				}

				Preconditions.checkNotNull(this);
				Preconditions.checkArgument((row >= 0) && (column >= 0));

				final SizeD size = blockSize;

				checkArgument(UtilityMath.equals(size.getWidth(), size.getHeight(), 1e-06),
						"Predpokladam, ze block je ctverec " + size.toString());

				checkArgument(size.getWidth() > 0);
				checkArgument(size.getHeight() > 0);

				Point2D position = new Point2D(x, y);
				Block block = blockContainer.get(row, column);
				Preconditions.checkNotNull(block);

				block.setSize(size);
				block.setPosition(position);

				// Stores the same object again under the same key.
				blockContainer.put(row, column, block);
			}
		}
	}

	/**
	 * Restores state from JSON in this order: the grid is sized and filled with blocks at their
	 * saved positions, scalar fields are copied, setSashing rebuilds the sashing, and saved
	 * colours and groups are then applied to the pieces by index. If json.sashing has more entries
	 * than setSashing built, sashing.get throws IndexOutOfBoundsException.
	 */
	public void init(@NonNull Context context, @NonNull JsonQuiltCenter json) {

		Preconditions.checkNotNull(json);
		Preconditions.checkNotNull(json.blocks);

		int numberOfAcross = json.across;
		int numberOfDown = json.down;

		// Blocks are placed at the positions saved in JSON and keep them only while setSashing
		// does not call resizeBlocks, which it does for SASH_CORNER_STONES and SASH_NONE.
		blockContainer.setRowColumn(numberOfDown, numberOfAcross);
		blockContainer.init(context, this,
				new SizeD(json.patternWidth, json.patternHeight),
				json.blocks);

		placement = json.getPlacement();

		// json sashing style
		sashingStyle = json.getSashingStyle();

		// setSashing below overwrites padding and sashingSize again for SASH_CORNER_STONES and
		// SASH_NONE.
		padding = new BlockPadding(json.horizontalPadding, json.verticalPadding);
		absolutePosition = json.absolutePosition;
		sequenceLength = json.sequence;

		numberOfBlocks = new NumberOfBlocks(json.across, json.down);
		Preconditions.checkNotNull(json.sashSize);
		sashingSize = json.sashSize;

		if (sashing != null) {
			sashing.clear();
		}

		// tady se vytvori sashing v pameti
		setSashing(sashingStyle, sashingSize);

		// dilkum sashingu podle poradi nastavim barvu a groupu z json
		for (int i = 0; i < json.sashing.size(); i++) {
			JsonQuiltPart patternPart = json.sashing.get(i);
			Preconditions.checkNotNull(patternPart);

			BorderPart sashingPart = sashing.get(i);
			sashingPart.setImageDefinition(
					ImageDefinition.create(context,
							patternPart.color,
							patternPart.uri,
							patternPart.idPattern,
							patternPart.group));

			sashingPart.setGroup(patternPart.group);
		}
	}

	/**
	 * Grid of blocks in a Hashtable keyed by column and row, with rowCount and columnCount as
	 * bounds. The counts are kept apart from the map, so size() reports the stored blocks and can
	 * be less than rows times columns.
	 */
	public static class BlockContainer
			implements IListOfParts {

		public final Hashtable<String, Block> blocksByKey = new Hashtable<>();

		public int rowCount = 0;
		public int columnCount = 0;

		public void setRowColumn(@NonNull NumberOfBlocks expectedSize) {

			this.setRowColumn(expectedSize.getDown(), expectedSize.getAcross());
		}

		/**
		 * Resizing always drops every stored block; callers must put the blocks again.
		 */
		public void setRowColumn(int rows, int columns) {

			blocksByKey.clear();

			rowCount = rows;
			columnCount = columns;
		}

		@Override
		public boolean anyMatch(@NonNull Predicate<? super Part> u) {

			for (final Block block : blocksByKey.values()) {

				if (u.test(block)) {

					return true;
				}
			}

			return false;
		}

		/**
		 * Also zeroes both counts, so any put fails until setRowColumn is called again.
		 */
		public void clear() {

			blocksByKey.clear();
			columnCount = 0;
			rowCount = 0;
		}

		public int columns() {

			return columnCount;
		}

		/**
		 * Returns null for an empty cell; indices outside the current counts throw
		 * IllegalArgumentException.
		 */
		public Block get(int row, int column) {

			checkArgument(row >= 0);
			checkArgument(column >= 0);

			checkArgument(row < rowCount);
			checkArgument(column < columnCount);

			// Column comes first in the key, so row 1 column 3 is stored as "3:1"; put builds the
			// same form.
			String key = column + ":" + row;
			return blocksByKey.get(key);
		}

		/**
		 * Every block gets defaultSize and the position saved in JSON; a missing rotation becomes
		 * 0. The counts must already be set, because put rejects cells outside them.
		 */
		public void init(@NonNull Context context, @NonNull Blocks parent,
				@NonNull SizeD defaultSize, @NonNull ArrayList<JsonQuiltBlock> blocks) {

			blocksByKey.clear();

			for (final JsonQuiltBlock jsonBlock : blocks) {

				Block.BlockBuilder builder = new Block.BlockBuilder(parent,
						jsonBlock.row, jsonBlock.column);

				builder.group = jsonBlock.group;

				builder.position = new Point2D(jsonBlock.position.x(), jsonBlock.position.y());

				builder.setSize2(defaultSize);

				float rotation = jsonBlock.rotation != null ? jsonBlock.rotation : 0;
				builder.rotation = rotation;

				ImageDefinition color = ImageDefinition.create(context,
						jsonBlock.color,
						jsonBlock.uri,
						jsonBlock.idPattern, jsonBlock.group);

				color = Preconditions.checkNotNull(color);

				builder.imageDefinition = color;

				Block block = builder.build();

				this.put(jsonBlock.row, jsonBlock.column, block);
			}
		}

		public void put(int row, int column, @NonNull Block block) {

			// Out-of-range indices or a null block are logged and rethrown as
			// IllegalStateException naming the cell.
			try {

				checkArgument(row < rowCount);
				checkArgument(column < columnCount);

				Preconditions.checkNotNull(block);

				String key = column + ":" + row;
				blocksByKey.put(key, block);
			} catch (Exception e) {

				Log.e("Blocks", "add: ", e);
				e.printStackTrace();

				throw new IllegalStateException(
						"put " + row + "," + column, e);
			}
		}

		public int rows() {

			return rowCount;
		}

		/**
		 * @return velikost
		 */
		public int size() {

			return blocksByKey.size();
		}

		@Override
		public List<Block> toList() {

			return new ArrayList<>(blocksByKey.values());
		}
	}

	/**
	 * Without json it needs size() and lays out blocks with applyPlacement; with json, the size
	 * and block count come from json and overwrite any values set here.
	 */
	public static class Builder {

		public NumberOfBlocks numberOfBlocks;
		public SizeD size;
		public int blockSequence = 2;
		public int placement = ALTERNATE_BLOCKS;
		public JsonQuiltCenter json = null;

		public Builder(int across, int down) {

			numberOfBlocks = new NumberOfBlocks(across, down);
		}

		public Builder size(@NonNull SizeD size_param) {
			this.size = size_param;

			return this;
		}

		public Builder size(double width, double height) {
			return size(new SizeD(width, height));
		}

		/**
		 * 1 selects SINGLE_BLOCK, 2 selects ALTERNATE_BLOCKS and any other value selects
		 * SEQUENCE_OF_BLOCKS, so 0 or a negative length only fails later in applyPlacement.
		 */
		public Builder sequenceBlock(int length_param) {

			switch (length_param) {

				case 2:
					placement = ALTERNATE_BLOCKS;
					break;

				case 1:

					placement = SINGLE_BLOCK;
					break;

				default:

					placement = SEQUENCE_OF_BLOCKS;
					break;
			}

			this.blockSequence = length_param;

			return this;
		}

		/**
		 * Pokud je json nastaveno, hodnoty opised z json.
		 * Dulezite pro {@link #build(QuiltDesignerViewModel)}
		 */
		public Builder json(@NonNull JsonQuiltCenter json_param) {

			Preconditions.checkNotNull(json_param);

			json = json_param;

			return this;
		}

		/**
		 * The model's context is passed on to image creation in both branches.
		 */
		public Blocks build(@NonNull QuiltDesignerViewModel model_param) {

			Preconditions.checkNotNull(model_param);

			Blocks result;
			if (json == null) {

				Preconditions.checkState(size != null);

				result = new Blocks(model_param, size, numberOfBlocks);
				result.applyPlacement(model_param.getContext(), placement, blockSequence);
			} else {

				// Z json
				size = new SizeD(json.patternWidth, json.patternHeight);
				numberOfBlocks = new NumberOfBlocks(json.across, json.down);

				result = new Blocks(model_param, size, numberOfBlocks);
				result.init(model_param.getContext(), json);
			}

			return result;
		}
	}

	/**
	 * Source-retention lint marker for int parameters; it has no effect at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef(flag = true, value = {SINGLE_BLOCK, ALTERNATE_BLOCKS, SAMPLER, SEQUENCE_OF_BLOCKS})
	public @interface BlockPlacement {
	}

	@Retention(RetentionPolicy.SOURCE)
	@IntDef(flag = true, value = {SASH_NONE, SASH_VERTICAL, SASH_CORNER_STONES})
	public @interface SashingStyle {
	}

	@Retention(RetentionPolicy.SOURCE)
	@IntDef(flag = true, value = {STRAIGHT})
	public @interface LayoutType {
	}

	/**
	 * Blocks are chosen by getSelected, but sashing pieces are chosen by isSelectedSquare.
	 */
	public void selectedRotationBy(float degree) {

		for (final Part part : blockContainer.toList()) {

			if (part.getSelected()) {

				part.rotationBy(degree);
			}
		}

		Predicate<Part> selectedSquarePredicates = Part.Predicates.isSelectedSquare();
		for (final BorderPart border : sashing) {

			if (selectedSquarePredicates.test(border)) {

				border.rotationBy(degree);
			}
		}
	}

	/**
	 * Applies the same rotation to every block and every sashing piece, selected or not, with true
	 * for blocks and false for sashing.
	 */
	public void setRotation(float rotation) {

		for (final Part part : blockContainer.toList()) {

			part.setRotation(rotation, true);
		}

		for (final BorderPart border : sashing) {

			border.setRotation(rotation, false);
		}
	}

	/**
	 * Only the blocks are moved; resizeSashing() hands the new block size to the sashing builder.
	 */
	public void setBlockSize(@NonNull SizeD blockSize_param) {

		Preconditions.checkNotNull(blockSize_param);

		this.blockSize = blockSize_param;
		resizeBlocks();
	}

	/**
	 * For corner stones it builds a new builder, carrying over the colours of an existing one,
	 * rebuilds the sashing list and then moves the blocks. SASH_NONE drops the builder and all
	 * sashing and sets padding to zero. The horizontal and vertical styles only store the style.
	 */
	public void setSashing(@SashingStyle int style, @NonNull SizeD size) {

		this.sashingStyle = style;

		switch (style) {

			case SASH_HORIZONTAL:
			case SASH_VERTICAL:

				// TODO: horizontal & vertical
				break;

			case SASH_CORNER_STONES:

				// A zero dimension becomes 2 by 2 and is reported to Crashlytics as a non-fatal
				// exception instead of being thrown.
				if (size.getHeight() == 0
						|| size.getWidth() == 0) {

					size = new SizeD(2, 2);

					QxFirebaseCrashlytics.recordException(
							new IllegalArgumentException("nouzova uprava sirky sashing na hodnotu 2"));
				}

				// Only the width is used, so a size of (3, 5) gives padding and sashing of 3 by 3,
				// while the builder still receives the (3, 5) size.
				final float width = (float) size.getWidth();

				padding = new BlockPadding(width, width);

				sashingSize = new SizeD(width, width);

				if (sashingBuilder == null) {

					sashingBuilder = new SashingCornerStonesBuilder(numberOfBlocks, blockSize,
							padding, size);
				} else {
					HashMap<Integer, ImageDefinition> colors = sashingBuilder.getColors();
					sashingBuilder = new SashingCornerStonesBuilder(numberOfBlocks, blockSize,
							padding, size);
					sashingBuilder.setColors(colors);
				}

				sashing = sashingBuilder.build(model);

				resizeBlocks();
				break;

			case SASH_NONE:

				sashingBuilder = null;
				sashing = new ArrayList<>();
				padding = new BlockPadding(0, 0);
				sashingSize = new SizeD(0, 0);

				resizeBlocks();
				break;

			default:

				throw new IllegalArgumentException("neznamy style " + style);
		}
	}

	/**
	 * Only stores the value; no block is moved until resizeBlocks or a setter that calls it runs.
	 */
	public void setSashingSize(@NonNull SizeD size) {

		sashingSize = size;
	}

	@Override
	@CheckResult
	public SizeD getSize() {

		// padding vertical * 2
		// pattern block height rows
		// sashing height (rows - 1)

		SizeD result = new SizeD(
				(float) (padding.getHorizontal()
						+ blockSize.getWidth() * numberOfBlocks.getAcross()
						+ sashingSize.getWidth() * (numberOfBlocks.getAcross() - 1)
						+ padding.getHorizontal()),

				(float) (padding.getVertical()
						+ blockSize.getHeight() * numberOfBlocks.getDown()
						+ sashingSize.getHeight() * (numberOfBlocks.getDown() - 1)
						+ padding.getVertical()));

		return result;
	}

	/**
	 * The grid is laid out first with the current padding, then setSashing rebuilds the sashing
	 * for the new counts and moves the blocks again.
	 */
	public void setNumberOfBlocks(@NonNull Context context, @Nullable NumberOfBlocks numberOfPatterns) {

		Preconditions.checkNotNull(numberOfPatterns);

		this.numberOfBlocks = numberOfPatterns;

		applyPlacement(context, this.placement, sequenceLength);

		setSashing(sashingStyle, sashingSize);
	}

	public QuiltDesignerViewModel getModel() {
		return model;
	}

	public double getBlockSizeAsDouble() {

		Preconditions.checkNotNull(blockSize);
		// Needs exact equality, unlike the 1e-06 tolerance in resizeBlocks.
		Preconditions.checkState(blockSize.getHeight() == blockSize.getWidth());

		return blockSize.getHeight();
	}

	@CheckResult
	@NonNull
	public NumberOfBlocks getNumberOfBlocks() {
		return numberOfBlocks;
	}

	@CheckResult
	public Point2D getAbsolutePosition() {
		return absolutePosition;
	}

	@CheckResult
	public int getSashingStyle() {
		return sashingStyle;
	}

	@CheckResult
	@AnyThread
	@BlockPlacement
	public int getPlacement() {
		return placement;
	}

	/**
	 * Blocks and sashing pieces are both chosen by isSelectedSquare.
	 */
	public void flipHorizontalSelected() {

		final Predicate<Part> predicate;
		predicate = Part.Predicates.isSelectedSquare();

		for (final Part block : blockContainer.toList()) {

			if (predicate.test(block)) {

				block.flipHorizontal();
			}
		}

		for (final BorderPart border : sashing) {

			if (predicate.test(border)) {

				border.flipHorizontal();
			}
		}
	}

	public void flipVerticalSelected() {


		Predicate<Part> predicate;
		predicate = Part.Predicates.isSelectedSquare();
		for (final Part block : blockContainer.toList()) {

			if (predicate.test(block)) {

				block.flipVertical();
			}
		}

		predicate = Part.Predicates.isSelectedSquare();
		for (final BorderPart border : sashing) {

			if (predicate.test(border)) {

				border.flipVertical();
			}
		}
	}

	/**
	 * Only the selected sashing pieces are reset, not their whole group. Blocks follow the same
	 * spreading rules as consumePieces, keyed on the first selected block.
	 */
	public void resetSelected(@NonNull Context context) {

		final Predicate<Part> predicate;

		predicate = Part.Predicates.isSelected();

		for (final BorderPart border : sashing) {

			if (predicate.test(border)) {

				border.reset(context);
			}
		}

		Optional<Part> groupMaster = Optional.empty();
		for (final Part block : blockContainer.toList()) {

			if (predicate.test(block)) {

				groupMaster = Optional.of(block);
				break;
			}
		}

		if (groupMaster.isPresent()) {

			switch (placement) {

				case SINGLE_BLOCK:

					for (final Part block : blockContainer.toList()) {

						block.reset(context);
					}
					break;

				case SEQUENCE_OF_BLOCKS:
				case ALTERNATE_BLOCKS:

					int group = groupMaster.get().getGroup();

					for (final Part block : blockContainer.toList()) {

						if (block.getGroup() == group) {

							block.reset(context);
						}
					}

					break;

				case SAMPLER:

					for (final Part block : blockContainer.toList()) {

						if (predicate.test(block)) {

							block.reset(context);
						}
					}
					break;

				default:
					throw new IllegalArgumentException("neumim placement " + placement);
			}
		}
	}

	/**
	 * Vsechny parts se vsemi transformacemi
	 */
	@Override
	public List<Part> toList() {

		Preconditions.checkNotNull(blockContainer);
		Preconditions.checkNotNull(sashing);
		List<Part> result = new ArrayList<>();
		result.addAll(blockContainer.toList());
		result.addAll(sashing);

		return result;
	}

	public SizeD getBlockSize() {
		return blockSize;
	}
}
