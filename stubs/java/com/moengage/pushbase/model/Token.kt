// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: a push token and the service that issued it (for example "FCM" or "MI_PUSH").
package com.moengage.pushbase.model

data class Token(val pushToken: String, val pushService: String)
