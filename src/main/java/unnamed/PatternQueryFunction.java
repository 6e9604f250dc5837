/*
 * Chooses the DAO query behind the pattern sheet's list from its filter string. Three fixed tab
 * keys select my patterns, all valid patterns or favourite patterns, and any other value is taken
 * as a grid id.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.pojo.PatternName;
import cz.belremex.quiltcat.ui.common.select_pattern.SelectPatternViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Maps the pattern sheet's filter (a tab key or a grid id) to the LiveData list of its patterns.
 */
public final class PatternQueryFunction implements Function1<String, LiveData<List<PatternName>>> {
    public final SelectPatternViewModel viewModel;

    public PatternQueryFunction(SelectPatternViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<List<PatternName>> invoke(String filter) {
        PatternDao patternDao = viewModel.database.patternDao();
        // Calling equals on the constant keeps a null filter from throwing here; a null filter
        // then falls through to the grid query like any other unknown key.
        if ("TAB_MY".equals(filter)) {
            return patternDao.getMyWithImageLiveData();
        } else if ("TAB_ALL".equals(filter)) {
            return patternDao.getValidNamesWithImageLiveData();
        } else if ("TAB_FAVORITES".equals(filter)) {
            return patternDao.getValidFavoritesWithImageLiveData();
        }
        return patternDao.getValidByIdGridWithImageLiveData(filter);
    }
}
