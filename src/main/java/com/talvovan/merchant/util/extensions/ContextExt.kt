/*
 * Independent Android helpers that share no state: each reads the resources, system service or
 * context it is called on at the moment of the call, covering dimension conversion, network
 * checks, null tests, opening URLs and colors.
 */
package com.talvovan.merchant.util.extensions

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Returns the dimension resource converted from pixels to dp.
 */
fun Resources.dimensionToDp(dimen: Int): Int {
    // getDimension returns pixels; dividing by density gives dp, truncated toward zero, e.g. 42 px
    // at density 2.625 gives 16 dp.
    return (this.getDimension(dimen) / this.displayMetrics.density).toInt()
}

fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager
    // API 23 and later inspect the active network's capabilities; older levels fall back to the
    // type of the deprecated network info.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Counts as connected only for Wi-Fi, cellular or Ethernet transports; an active network
        // on any other transport returns false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    } else {
        val netInfo = connectivityManager.activeNetworkInfo ?: return false
        return when (netInfo.type) {
            ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET -> true
            else -> false
        }
    }
}

val Any?.isNotNull get() = !this.isNull
val Any?.isNull get() = this == null

fun Context.openInBrowser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // startActivity throws ActivityNotFoundException when no app can handle the view intent, such
    // as for a URL without a scheme.
    startActivity(intent)
}

fun getColorCompat(@ColorRes colorRes: Int, context: Context): Int {
    return ContextCompat.getColor(context, colorRes)
}
