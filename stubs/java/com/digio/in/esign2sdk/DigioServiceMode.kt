// Stand-in for the Digio e-sign SDK (com.digio.in.esign2sdk), which no registry serves: how the signer confirms.
package com.digio.`in`.esign2sdk

enum class DigioServiceMode {
    OTP
}
