// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the listener an app adds to hear of a new push token; no token is made here.
package com.moengage.pushbase.listener

import com.moengage.pushbase.model.Token

interface TokenAvailableListener {
    fun onTokenAvailable(token: Token)
}
