/*
 * Loads a work spec and its tags from the processor's database. The tags are appended to the
 * caller's list as a side effect, and the work spec is returned, so the caller reads both once the
 * call completes.
 */
package unnamed;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkTagDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkSpecTagsLoader implements Callable {
    public final Processor processor;
    public final ArrayList tags;
    public final String workSpecId;

    public WorkSpecTagsLoader(Processor processor2, ArrayList arrayList, String str) {
        this.processor = processor2;
        this.tags = arrayList;
        this.workSpecId = str;
    }

    @Override
    public final Object call() {
        WorkDatabase database = this.processor.e;
        WorkTagDao dao = database.workTagDao();
        String workSpecId = this.workSpecId;
        List<String> tagsForWorkSpecId = dao.getTagsForWorkSpecId(workSpecId);
        // addAll appends, so entries already in the list are kept and duplicates are not removed.
        this.tags.addAll(tagsForWorkSpecId);
        return database.workSpecDao().getWorkSpec(workSpecId);
    }
}
