// Stand-in for Xiaomi MiPush (com.xiaomi.channel.commonutils.android), which no registry serves: the region a MiPush app registers in.
package com.xiaomi.channel.commonutils.android;

public enum Region {
    India
}
