/*
 * Describes one sync job by id, interval, type and optional extras, with a readable toString.
 */
package app.analytics

import android.os.PersistableBundle

class SyncMeta @JvmOverloads constructor(val syncId:Int,val syncInterval: Long,val syncType:String, val extras: PersistableBundle? = null) {

override fun toString(): String {
    return "SyncMeta(id=$syncId, syncInterval=$syncInterval, syncType='$syncType', extras=$extras)"
}
}
