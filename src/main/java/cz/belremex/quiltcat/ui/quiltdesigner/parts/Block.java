/*
 * Represents one quilt block placed on the grid by row and column, and turns its image setting
 * into an image view added through the model's command invoker. drawAt converts the block's
 * relative position plus the quilt position into pixels. It then either builds a colour bitmap at
 * once or asks UtilityQuiltBlock to prepare a pattern bitmap, adding the view from that call's
 * success or error callback. BlockBuilder gathers group, size, position, rotation and image
 * settings in public fields, and build() applies the ones that were set to a new Block.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import math.geom2d.Point2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.quilt.parts.UtilityQuiltBlock;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.MyImageViewBuilder;
import cz.belremex.quiltcat.utility_old.SizeD;
import cz.belremex.quiltcat.utility_old.UtilityMath;

import unnamed.AddImageViewCommand;
import unnamed.AddImageViewCommand2;
import unnamed.AddImageViewCommand3;

public class Block extends Part {

    /**
     * Identifikator bloku - urceny set2Size pro policko quiltu. Rada cislovana od 0. Sloupce jsou take cislovane od 0.
     */
    public final int row, sloupec;

    /**
     * Only the model of blocks is passed on; blocks itself is not stored, and the indices are not
     * checked here, unlike in BlockBuilder.
     */
    public Block(@NonNull Blocks blocks, int radka, int sloupec) {
        super(blocks.getModel());
        Preconditions.checkNotNull(blocks);
        this.row = radka;
        this.sloupec = sloupec;
    }

    @Override
    public final void drawAt(@NonNull Context context, @NonNull Point2D quiltPosition, double pixelRatio) {
        Preconditions.checkNotNull(quiltPosition);
        Preconditions.checkArgument(pixelRatio > 0);

        // Pixel offset of the view is relative position plus quilt position, then scaled; e.g.
        // (10, 20) + (100, 50) = (110, 70), times 2.0 gives (220, 140).
        final Point2D pixelMarginLeftTop = relativnePosition().plus(quiltPosition).scale(pixelRatio);

        this.pixelRatio = pixelRatio;

        // nastaveni image pokud chybi ci nelze nacist.. pouziti defaultniho
        if (imageDefinition.getType() == 20) {
            // A pattern whose image cannot be found is swapped for the group's default definition
            // before the switch, so the switch then takes the branch of the default's type.
            if (!imageDefinition.imageExists(model.getContext())) {
                imageDefinition = ImageDefinition.getDefaultImage(context, getGroup());
            }
        }

        switch (imageDefinition.getType()) {
            // barva
            case 10:
                // Colour case: the bitmap is built directly from the definition and its view is
                // queued at once.
                final Bitmap bitmap = createBitmap(context);
                MyImageViewBuilder myImageViewBuilder = new MyImageViewBuilder(this)
                        .positionPx(pixelMarginLeftTop)
                        .bitmap(bitmap);
                model.invoker().setCommand(new AddImageViewCommand(myImageViewBuilder));
                break;
            // pattern
            case 20:
                // Pattern case: the bitmap is prepared at the block's size and handed to one of
                // two callbacks, and the view is added only from inside them.
                UtilityQuiltBlock.prepareBitmap(context, imageDefinition.getIdPatten(), getSize(),
                        (image) -> {
                            // A null image replaces the block's stored definition with the group
                            // default for good, then draws from that.
                            if (image == null) {
                                Log.w("Block", "createView: nepodarilo se vytvorit bitmap pro " + imageDefinition.getIdPatten());
                                imageDefinition = ImageDefinition.getDefaultImage(model.getContext(), getGroup());
                                image = createBitmap(context);
                            }
                            Preconditions.checkNotNull(image);
                            MyImageViewBuilder myImageViewBuilder2 = new MyImageViewBuilder(Block.this)
                                    .positionPx(pixelMarginLeftTop)
                                    .bitmap(image);
                            model.invoker().setCommand(new AddImageViewCommand2(myImageViewBuilder2));
                        },
                        (e) -> {
                            // On error the current definition is kept and the bitmap is built from
                            // it as it is.
                            Bitmap image2 = createBitmap(context);
                            MyImageViewBuilder myImageViewBuilder3 = new MyImageViewBuilder(Block.this)
                                    .positionPx(pixelMarginLeftTop)
                                    .bitmap(image2);
                            model.invoker().setCommand(new AddImageViewCommand3(myImageViewBuilder3));
                        });
                break;
            // Any type other than the two handled ones is rejected with IllegalArgumentException.
            default:
                Log.e("Block", "createView: Spatne typ");
                throw new IllegalArgumentException("spatny typ");
        }
    }

    /**
     * cislo sloupce bloku v sachovnici pro urceni group.
     *
     * @return Vraci nezaporne cislo.
     */
    public int getColumn() {
        return sloupec;
    }

    /**
     * @return cislo radku pro s nejvyssim cislem 0.
     */
    public int getRow() {
        return row;
    }

    public void setSize(@NonNull SizeD size) {
        // Rectangle anchored at the origin, e.g. 30 x 30 gives (0,0), (0,30), (30,30), (30,0); the
        // block's position is left unchanged.
        polygon = new SimplePolygon2D(
                new Point2D(0, 0),
                new Point2D(0, size.getHeight()),
                new Point2D(size.getWidth(), size.getHeight()),
                new Point2D(size.getWidth(), 0)
        );
    }

    public static final class BlockBuilder {


        /**
         * Identifikator bloku - urceny set2Size pro policko quiltu. Rada cislovana od 0. Sloupci jsou take cislovane od
         * 0.
         */
        public final int row;
        public final int column;
        public final Blocks blocks;
        public int group = 0;
        public ImageDefinition imageDefinition;
        @Nullable
        public SizeD size = null;
        public float rotation = 0;
        public Point2D position = null;

        /**
         * nastaveni identifikatoru pro tento blok.
         *
         * @param blocks    ocislovane policko sachovnice.
         * @param blockRow  cislo radky sachovnice s nejvyssim indexem 0.
         * @param blocksCol cislo sloupce sachovnice s nejlevnejsim indexem 0.
         */
        public BlockBuilder(@NonNull Blocks blocks, int blockRow, int blocksCol) {
            Preconditions.checkNotNull(blocks);
            Preconditions.checkArgument(blockRow >= 0 && blocksCol >= 0);

            this.blocks = blocks;
            this.row = blockRow;
            this.column = blocksCol;

        }


        /**
         * Vytvoreni noveho bloku z nastaveni
         */
        public final Block build() {
            // Group is always applied; size, position and rotation are applied only when they
            // differ from the builder defaults (null, null, 0), so otherwise the Block keeps its
            // own values.
            Block block = new Block(blocks, row, column);
            block.setGroup(group);
            if (size != null) {
                block.setSize(size);
            }
            if (position != null) {
                block.setPosition(position);
            }
            if (rotation != 0) {
                block.setRotation(rotation, false);
            }

            // The image check comes after the block is created and configured, so a missing
            // imageDefinition still ends in a NullPointerException and no block is returned.
            Preconditions.checkNotNull(this.imageDefinition, "Chyby nastaveni image");
            block.setImageDefinition(this.imageDefinition);
            return block;
        }


        /**
         * Nastaveni velikosti. Mela by byt stejna stana v row i column Blocks. Nebo nemusi?
         *
         * @param size set2Size
         */
        @NonNull
        public final void setSize2(@NonNull SizeD size) {
            // Width and height must agree within 0.000001 and both be positive; e.g. 20 x
            // 20.0000005 passes, while 20 x 21 fails the first check and 0 x 0 fails the second.
            Preconditions.checkArgument(
                    UtilityMath.equals(size.getWidth(), size.getHeight(), 0.000001),
                    "Predpokladam, ze block je ctverec " + size.toString()
            );
            Preconditions.checkArgument(size.getWidth() > 0);
            Preconditions.checkArgument(size.getHeight() > 0);
            this.size = size;

        }
    }
}
