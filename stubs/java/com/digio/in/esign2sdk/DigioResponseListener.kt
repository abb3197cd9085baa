// Stand-in for the Digio e-sign SDK (com.digio.in.esign2sdk), which no registry serves: told the outcome of a signing (the Activity given to Digio.init implements it).
package com.digio.`in`.esign2sdk

interface DigioResponseListener {
    fun onSigningSuccess(documentId: String)

    fun onSigningFailure(documentId: String, errorCode: Int, response: String)
}
