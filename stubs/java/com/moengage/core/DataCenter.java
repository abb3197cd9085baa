// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the data centre the SDK would send to.
package com.moengage.core;

public enum DataCenter {
    DATA_CENTER_3
}
