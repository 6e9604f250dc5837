/*
 * Gson record for one quilt part: its id, group, polygon, position, rotation, flip flags and fill,
 * which is a colour, a bitmap uri or a pattern id. init copies these from a Part, and
 * JsonQuiltBlock extends the record with grid coordinates.
 */
package cz.belremex.quiltcat.quilt.parts.quilt.gson;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;

import math.geom2d.Point2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.ImageDefinition;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;

import java.io.Serializable;

@Keep
public class JsonQuiltPart implements Serializable {

    /**
     * Boxed types let these fields stay null, and Gson by default leaves null fields out of the
     * JSON.
     */
    @SerializedName("color")
    public Integer color;

    @SerializedName("uri")
    public String uri;

    @SerializedName("idPattern")
    public String idPattern;

    @SerializedName("group")
    public int group;

    @SerializedName("id")
    public int id;

    @SerializedName("position")
    public Point2D position;

    @SerializedName("polygon")
    public SimplePolygon2D polygon;

    @SerializedName("hflip")
    public Boolean hflip;

    @SerializedName("vflip")
    public Boolean vflip;

    @SerializedName("rotation")
    public Float rotation;


    /**
     * Gray parts leave color, uri and idPattern untouched; hflip and vflip are not set by init.
     */
    public void init(@NonNull Part part) {
        Preconditions.checkNotNull(part);
        id = part.getId();

        ImageDefinition imageDefinition = part.getImageDefinition();
        Preconditions.checkNotNull(imageDefinition);

        if (!imageDefinition.isGray()) {
            // typ 20: obrazek odkazuje na pattern podle id
            if(imageDefinition.getType() == 20) {
                idPattern = imageDefinition.getIdPatten();
            }else {
                color = imageDefinition.getColor().getColor();
                // In this branch color is copied, while uri is set only for bitmap colours and
                // cleared otherwise.
                if(imageDefinition.getColor().isBitmap())uri = imageDefinition.getColor().getBitmapUri().toString();
                else uri = null;
            }
        }
        polygon = part.getPolygon();
        position= part.getPosition();
        group = part.getGroup();
        rotation = part.getRotation();
    }
}
