/*
 * Plain data record for one fabric item, with public mutable fields and a no-argument constructor.
 */
package cz.belremex.quiltcat.utility.affiliate;

public class ItemFabric {

    public String id;

    public String name;

    public Float size;

    public Integer realSize;

    public String unit;

    public String campaingn;

    public String imageUrl;

    public String clickUrl;

    public ItemFabric() {
    }

}
