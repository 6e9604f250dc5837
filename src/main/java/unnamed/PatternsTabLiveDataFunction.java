/*
 * Function that maps a tab key string to the pattern-name LiveData for that tab. It runs a new DAO
 * query on every call, using the view model's database. Three fixed keys select the user's own
 * patterns, all valid patterns, or the valid favorites. Any other string is passed as a grid id.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.pojo.PatternName;
import cz.belremex.quiltcat.ui.patterns.PatternsViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PatternsTabLiveDataFunction implements Function1 {
    public final PatternsViewModel viewModel;

    public PatternsTabLiveDataFunction(PatternsViewModel patternsViewModel) {
        this.viewModel = patternsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        LiveData<List<PatternName>> validByIdGridWithImageLiveData;
        Timber.d("createPatternsLiveData: %s", str);
        PatternDao patternDao = this.viewModel.database.patternDao();
        // areEqual accepts null, so a null key matches none of the fixed keys and reaches the
        // grid-id query as null.
        if (Intrinsics.areEqual(str, "TAB_MY")) {
            validByIdGridWithImageLiveData = patternDao.getMyWithImageLiveData();
        } else if (Intrinsics.areEqual(str, "TAB_ALL")) {
            validByIdGridWithImageLiveData = patternDao.getValidNamesWithImageLiveData();
        } else if (Intrinsics.areEqual(str, "TAB_FAVORITES")) {
            validByIdGridWithImageLiveData = patternDao.getValidFavoritesWithImageLiveData();
        } else {
            // For example, any string other than TAB_MY, TAB_ALL or TAB_FAVORITES is passed
            // unchanged as the grid id.
            validByIdGridWithImageLiveData = patternDao.getValidByIdGridWithImageLiveData(str);
        }
        return validByIdGridWithImageLiveData;
    }
}
