/*
 * Gson record for one block of the quilt centre: the shared part fields plus its grid row and
 * column, filled from a Block by Builder.
 */
package cz.belremex.quiltcat.quilt.parts.quilt.gson;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import cz.belremex.quiltcat.ui.quiltdesigner.parts.Block;

import java.io.Serializable;

@Keep
public class JsonQuiltBlock extends JsonQuiltPart implements Serializable  {

    @SerializedName("row")
    public int row;

    @SerializedName("column")
    public int column;


    public static final class Builder {

        private final Block block;

        public Builder(Block block) {

            this.block = block;
        }

        @NonNull
        public JsonQuiltBlock build() {
            JsonQuiltBlock json = new JsonQuiltBlock();
            // init fills the inherited part fields from the block first; row and column are copied
            // afterwards.
            json.init(block);
            json.row = block.getRow();
            json.column = block.getColumn();
            return json;
        }

    }
}
