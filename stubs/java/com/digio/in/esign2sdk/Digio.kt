// Stand-in for the Digio e-sign SDK (com.digio.in.esign2sdk), which no registry serves: e-signing cannot be had here, so esign() throws.
package com.digio.`in`.esign2sdk

import android.content.Context

class Digio {
    private var config: DigioConfig? = null

    fun init(context: Context, config: DigioConfig) {
        this.config = config
    }

    /** There is no Digio service here: always throws IllegalStateException. */
    fun esign(documentId: String, identifier: String) {
        throw IllegalStateException("Digio e-sign is not available in this build")
    }
}
