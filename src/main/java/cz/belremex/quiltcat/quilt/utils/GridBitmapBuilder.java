/*
 * Holds PatternDao and GridDao references that are filled by field injection. setText returns the
 * same instance so calls can be chained.
 */
package cz.belremex.quiltcat.quilt.utils;

import cz.belremex.quiltcat.data.database.dao.GridDao;
import cz.belremex.quiltcat.data.database.dao.PatternDao;

import javax.inject.Inject;

public class GridBitmapBuilder {
    @Inject public PatternDao patternDao;
    @Inject public GridDao gridDao;
    
    // přepínač se neukládá, vrací builder pro řetězení
    public GridBitmapBuilder setText(boolean printut_cisla) {
        return this;
    }
}
