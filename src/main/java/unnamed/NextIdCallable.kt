/*
 * Hands out the next stored scheduler id and keeps it inside minId..maxId, with both ends
 * inclusive.
 */
package unnamed

import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.nextId
import androidx.work.impl.utils.updatePreference
import java.util.concurrent.Callable

class NextIdCallable(idGenerator: IdGenerator, minId: Int, maxId: Int) : Callable<Int> {
    public override fun call(): Int {
        val idGenerator = this.idGenerator
        var nextJobId = nextId(idGenerator.a, "next_job_scheduler_id")
        // Outside the allowed range: restart the sequence at minId
        if (minId > nextJobId || nextJobId > maxId) {
            // For example, with the range 10..20 and a read value of 25, 11 is stored under the
            // key and 10 is returned.
            val newJobId = minId + 1
            updatePreference(
                idGenerator.a,
                "next_job_scheduler_id",
                newJobId
            )
            nextJobId = minId
        }
        return nextJobId
    }

    @JvmField
    val idGenerator: IdGenerator

    @JvmField
    val minId: Int

    @JvmField
    val maxId: Int

    init {
        this.idGenerator = idGenerator
        this.minId = minId
        this.maxId = maxId
    }
}
