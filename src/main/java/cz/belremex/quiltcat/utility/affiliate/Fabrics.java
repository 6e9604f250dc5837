/*
 * Holds a list of ItemFabric entries, which is null until assigned.
 */
package cz.belremex.quiltcat.utility.affiliate;

import java.util.List;

public class Fabrics {

    public List<ItemFabric> fabrics;

    public Fabrics() {
    }


}
