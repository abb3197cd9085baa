/*
 * Holds a preference store, database adapter and key-value store together as read-only properties.
 */
package app.model

import database.LocalDatabaseAdapter
import keyvalue.KeyValueStore
import sdk.prefs.PreferenceStore

internal class StorageGateways(val preference: PreferenceStore, val dbAdapter: LocalDatabaseAdapter, val keyValueStore: KeyValueStore) {



}
