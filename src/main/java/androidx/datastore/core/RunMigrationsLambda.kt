package androidx.datastore.core

/**
 * Applies every migration that wants to run on the value, in order, and queues
 * its clean-up for later.
 */
internal class RunMigrationsLambda(
    private val migrations: List<DataMigration<Any?>>,
    private val cleanUpList: MutableList<suspend () -> Unit>,
) {
    suspend operator fun invoke(value: Any?): Any? {
        var updatedValue = value
        migrations.forEach { migration ->
            if (migration.shouldMigrate(updatedValue)) {
                // The clean-up is queued before migrate runs, so it is already in the list if
                // migrate throws.
                cleanUpList.add {
                    migration.cleanUp()
                }
                // Each migration receives the previous migration's output, so list order decides
                // the result.
                updatedValue = migration.migrate(updatedValue)
            }
        }
        return updatedValue
    }
}
