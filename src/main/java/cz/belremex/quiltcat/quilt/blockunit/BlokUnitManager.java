/*
 * Registers quilt blocks under their pattern id and starts a background task over them. Holders
 * are kept in the blocks map, one per pattern id. searchUnits hands that map to a new
 * BlockUnitSearchTask, whose doInBackground walks the holders on a worker thread.
 */
package cz.belremex.quiltcat.quilt.blockunit;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import cz.belremex.quiltcat.quilt.parts.QuiltBlock;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Spravuje seznam všech bloků.
 */
public class BlokUnitManager {

    public static final class BlockUnitSearchTask extends UnitSearchTask {
    }

    public BlokUnitManager() {
        new BlockUnitSet<>();
    }

    /**
     * id patternu -> block patternu
     */
    @VisibleForTesting
    public final HashMap<String, BlockHolder> blocks = new HashMap<>();

    public void addBlock(@NonNull QuiltBlock blockPattern) {
        // A pattern id that is already present keeps its existing holder, so adding the same block
        // twice registers it only once.
        if (blocks.containsKey(blockPattern.getIdPattern())) {
            BlockHolder blockHolder = blocks.get(blockPattern.getIdPattern());
            blockHolder.getClass();
        }
        else {
            blocks.put(blockPattern.getIdPattern(), new BlockHolder());
        }
    }

    public void addBlocks(@NonNull QuiltBlock... blocks) {
        for (QuiltBlock block : blocks) {
            addBlock(block);
        }
    }

    public void searchUnits() {
        ArrayList<BlockHolder> holders = new ArrayList<>(blocks.size());
        holders.addAll(blocks.values());

        // A new task is created on each call because an AsyncTask instance can be executed only
        // once, and execute must be called from the UI thread.
        BlockUnitSearchTask task = new BlockUnitSearchTask();
        task.execute(blocks);
    }

    public static final class BlockHolder {

    }

    public static class UnitSearchTask extends AsyncTask<HashMap/* <String, BlockHolder> */, Void, BlockUnitSet> {


        @Override
        public final BlockUnitSet doInBackground(HashMap... hashMap) {
            BlockUnitSet set = new BlockUnitSet();
            for (BlockHolder block : ((HashMap<String, BlockHolder>) hashMap[0]).values()) {
                // Cancellation is checked once per holder; when cancelled, the task returns null
                // instead of the set.
                if(isCancelled()) {
                    return null;
                }
            }
            return set;
        }
    }
}
