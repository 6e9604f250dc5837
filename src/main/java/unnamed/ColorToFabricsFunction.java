/*
 * Kotlin function that maps the stash filter value to a LiveData query on the fabric repository.
 * Each new filter picks a different query.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricItem;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashViewModel2;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The stash filter: SHOW_ALL, SHOW_FAVORITE or a primary colour picks the fabrics to list.
 */
public final class ColorToFabricsFunction implements Function1<Integer, LiveData<List<FabricItem>>> {
    public final FabricExtendedRepository repository;

    public ColorToFabricsFunction(FabricExtendedRepository repository) {
        this.repository = repository;
    }

    @Override
    public LiveData<List<FabricItem>> invoke(Integer filter) {
        // Null is treated like SHOW_ALL, so a missing filter lists every visible fabric by name.
        if (filter == null || filter == FabricStashViewModel2.SHOW_ALL) {
            return repository.getAllVisibleByName();
        } else if (filter == FabricStashViewModel2.SHOW_FAVORITE) {
            return repository.getAllVisibleFavoriteByName();
        }
        // Any other value is taken as a primary colour. The two special constants must therefore
        // never equal a real colour value.
        return repository.getAllVisibleByPrimaryColor(filter);
    }
}
