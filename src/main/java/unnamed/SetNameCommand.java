/*
 * A designer command that, when executed, sets the fragment's name to the QuiltTable's name field
 * as read at execution time, not at construction.
 */
package unnamed;

import cz.belremex.quiltcat.data.database.entity.QuiltTable;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;

public final class SetNameCommand implements Command {
    public final QuiltTable table;

    public SetNameCommand(QuiltTable quiltTable) {
        this.table = quiltTable;
    }

    @Override
    public final void execute(QuiltDesignerFragment quiltDesignerFragment) {
        quiltDesignerFragment.setName(this.table.name);
    }
}
