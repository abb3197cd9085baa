/*
 * Decides whether the device looks rooted by running checks in turn and stopping at the first hit.
 * First it asks the package manager for each known root-manager package. Then it tests for su and
 * for busybox in each listed directory. Last, it runs getprop for two build properties. Everything
 * runs on the calling thread, and the last check can start up to two processes.
 */
package rootcheck

import android.content.Context
import android.content.pm.PackageManager
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Looks for signs of a rooted device: root manager apps installed, su or busybox binaries on the
 * usual paths, and system properties of an insecure build. Any one sign counts as rooted.
 */
class RootChecker(private val context: Context) {

    /**
     * Each name is tried with getPackageInfo; from Android 11 a package the manifest does not make
     * visible reads as not installed.
     */
    private val rootPackages = arrayOf(
        "com.noshufou.android.su",
        "com.noshufou.android.su.elite",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser",
        "com.thirdparty.superuser",
        "com.yellowes.su",
        "com.topjohnwu.magisk",
        "me.weishu.kernelsu"
    )

    /**
     * Each directory is joined with the binary name, e.g. "/system/xbin/" and "su" give
     * /system/xbin/su.
     */
    private val binaryPaths = arrayOf(
        "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
        "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
        "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"
    )

    fun isRooted(): Boolean {
        // || short-circuits in the order apps, su, busybox, properties, so once one is true the
        // later checks, including the getprop processes, are skipped.
        return detectRootManagementApps() || checkForBinary("su") || checkForBinary("busybox") ||
                checkForDangerousProps()
    }

    private fun detectRootManagementApps(): Boolean {
        val packageManager = context.packageManager
        for (packageName in rootPackages) {
            try {
                packageManager.getPackageInfo(packageName, 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                // not installed
            }
        }
        return false
    }

    private fun checkForBinary(filename: String): Boolean {
        for (path in binaryPaths) {
            if (File(path, filename).exists()) {
                return true
            }
        }
        return false
    }

    /**
     * ro.debuggable=1 or ro.secure=0 mark a build that gives root to adb.
     */
    private fun checkForDangerousProps(): Boolean {
        val dangerousProps = mapOf("ro.debuggable" to "1", "ro.secure" to "0")
        for ((key, badValue) in dangerousProps) {
            if (readProp(key) == badValue) {
                return true
            }
        }
        return false
    }

    private fun readProp(key: String): String? {
        var process: Process? = null
        return try {
            // getprop gets the key as its own argument, so no shell parses it; the first output
            // line is the value, and an unset property gives an empty line.
            process = Runtime.getRuntime().exec(arrayOf("getprop", key))
            BufferedReader(InputStreamReader(process.inputStream)).readLine()?.trim()
        } catch (t: Throwable) {
            // Any failure reads as null, which never equals a bad value, so an unreadable property
            // counts as not rooted.
            null
        } finally {
            // destroy runs in finally, so the process is ended even when the read failed.
            process?.destroy()
        }
    }
}
