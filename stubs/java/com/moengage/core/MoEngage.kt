// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the SDK set-up; nothing is started, since the service cannot be reached from here.
package com.moengage.core

import android.app.Application

/** The Builder keeps what it is given; configuration objects (the project's app.config types) are accepted as Any. */
class MoEngage private constructor(private val builder: Builder) {

    class Builder(private val application: Application, private val appId: String) {
        internal val configs = mutableListOf<Any>()
        internal var dataCenter: DataCenter? = null

        fun configureActivityOptOut(config: Any): Builder = apply { configs.add(config) }

        fun configureLogs(config: Any): Builder = apply { configs.add(config) }

        fun configureTrackingOptOut(config: Any): Builder = apply { configs.add(config) }

        fun configureNotificationMetaData(config: Any): Builder = apply { configs.add(config) }

        fun configureFcm(config: Any): Builder = apply { configs.add(config) }

        fun setDataCenter(dataCenter: DataCenter): Builder = apply { this.dataCenter = dataCenter }

        fun build(): MoEngage = MoEngage(this)
    }

    companion object {
        /** Does nothing: there is no MoEngage service here. */
        @JvmStatic
        fun initialise(moEngage: MoEngage) {}
    }
}
