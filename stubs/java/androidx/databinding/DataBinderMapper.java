/*
 * Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served): turns a
 * layout id and the inflated view into the layout's binding class. The app's generated
 * cz.belremex.quiltcat.DataBinderMapperImpl extends it.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries whose layouts this mapper's layouts may include. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
