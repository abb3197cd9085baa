// Stand-in for the Digio e-sign SDK (com.digio.in.esign2sdk), which no registry serves: the signing settings.
package com.digio.`in`.esign2sdk

class DigioConfig {
    private var logo: String? = null
    var environment: DigioEnvironment? = null
    var serviceMode: DigioServiceMode? = null

    fun setLogo(logo: String?) {
        this.logo = logo
    }
}
