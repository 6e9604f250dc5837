/*
 * Merges a shared preferences view into data store preferences. Values already in the data store
 * win, and each copied value gets a typed key that matches its runtime type.
 */
package unnamed

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys

// Copies the shared preferences entries whose keys are not yet in the data store
suspend fun PreferencesMigrationLambda(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences {
    // Only key names are compared, so a data store key with the same name but a different type
    // still blocks the shared value.
    val keys = currentData.asMap().keys
    val keyNames = ArrayList<String>(keys.size)

    for (key in keys) {
        keyNames.add(key.name)
    }

    val map = sharedPrefs.getAll()
    val filteredMap = LinkedHashMap<String, Any?>()

    for (mapEntry in map.entries) {
        if (!keyNames.contains(mapEntry.key as String)) {
            filteredMap.put(mapEntry.key, mapEntry.value)
        }
    }

    val mPreferences = currentData.toMutablePreferences() as MutablePreferences

    val entrySet = filteredMap.entries

    for (entry in entrySet) {
        val key = entry.key as String
        val value = entry.value

        // A value of any other type, such as null, is skipped without notice; sets are cast
        // unchecked to string sets, the only set type shared preferences stores.
        if (value is Boolean) {
            mPreferences.set(PreferencesKeys.booleanKey(key), value)
        } else if (value is Float) {
            mPreferences.set(PreferencesKeys.floatKey(key), value)
        } else if (value is Int) {
            mPreferences.set(PreferencesKeys.intKey(key), value)
        } else if (value is Long) {
            mPreferences.set(PreferencesKeys.longKey(key), value as Long)
        } else if (value is String) {
            mPreferences.set(PreferencesKeys.stringKey(key), value)
        } else if (value is Set<*>) {
            @Suppress("UNCHECKED_CAST")
            mPreferences.set(PreferencesKeys.stringSetKey(key), value as Set<String>)
        }
    }

    // The mutable copy is turned back into a read-only Preferences, which is the migration result.
    return mPreferences.toPreferences()
}
