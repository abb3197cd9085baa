// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the listener an app sets for push messages; none arrive here.
package com.moengage.pushbase.push;

public class PushMessageListener {
}
