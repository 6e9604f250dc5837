/*
 * Gson-serialisable quilt description with an id, a name, a length unit and optional centre and
 * border sections; it is built through Builder and turned into a live Quilt by createObject.
 * Builder mutates one JsonQuilt created in its constructor, and build() hands back that same
 * instance, so setters called after build() still change it. createObject first builds the Blocks
 * grid from the centre section, then the Border from the border section and those blocks, and
 * finally the Quilt.
 */
package cz.belremex.quiltcat.quilt.parts.quilt.gson;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Blocks;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Border;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Quilt;

import java.io.Serializable;

/**
 * Kept from code shrinking so Gson can reach the fields by reflection.
 */
@Keep
public class JsonQuilt implements Serializable{

    @SerializedName("id")
    public final String id;

    @SerializedName("name")
    public final String name;

    /**
     * Defaults to "cm" unless Builder.unit() sets another unit.
     */
    @SerializedName("unit")
    public String unit = "cm";

    @SerializedName("center")
    public JsonQuiltCenter center;

    @SerializedName("border")
    public JsonQuiltBorder border;

    /**
     * Private, so instances come from Builder or from Gson; id and name are both required.
     */
    private JsonQuilt(@NonNull String id, @NonNull String name){

        Preconditions.checkNotNull(id);
        Preconditions.checkNotNull(name);

        this.id = id;
        this.name = name;
    }


    public static class Builder{

        @NonNull
        private final JsonQuilt json;

        public Builder(@NonNull String id, @NonNull String name){
            Preconditions.checkNotNull(id);
            Preconditions.checkNotNull(name);

            json = new JsonQuilt(id, name);
            Preconditions.checkNotNull(json);
        }

        @NonNull
        public JsonQuilt build(){
            Preconditions.checkNotNull(json);
            return json;
        }

        public Builder center(@NonNull JsonQuiltCenter center) {
            Preconditions.checkNotNull(center);

            json.center = center;

            return this;
        }

        public Builder border(@NonNull JsonQuiltBorder jsonBorder) {
            Preconditions.checkNotNull(jsonBorder);

            json.border = jsonBorder;

            return this;
        }

        public Builder unit(@NonNull String u) {
            Preconditions.checkNotNull(u);

            json.unit = u;

            return this;
        }
    }

    @NonNull
    public Quilt createObject(@NonNull QuiltDesignerViewModel viewModel){
        Preconditions.checkNotNull(viewModel);

        // center must be set before this call; its across and down counts, sequence and block size
        // configure the grid, and the whole centre JSON is passed on as well.
        Blocks blocks = new Blocks.Builder(center.across, center.down)
                .sequenceBlock(center.sequence)
                .size(center.patternWidth, center.patternHeight)
                .json(center)
                .build(viewModel);

        // Built after the blocks because Border's build takes the finished Blocks.
        Border border_left = new Border.Builder(border).build(viewModel, blocks);


        return new Quilt.Builder(viewModel, id, unit)
                .blocks(blocks)
                .border(border_left)
                .build();
    }

}
