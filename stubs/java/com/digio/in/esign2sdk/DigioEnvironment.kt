// Stand-in for the Digio e-sign SDK (com.digio.in.esign2sdk), which no registry serves: which Digio environment to sign in.
package com.digio.`in`.esign2sdk

enum class DigioEnvironment {
    PRODUCTION
}
