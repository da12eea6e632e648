/*
 * A functional interface for requesting runtime permissions, with the results delivered as an
 * Observable.
 */
package com.talvovan.merchant.util.permission

import android.app.Activity
import io.reactivex.Observable

fun interface PermissionRequester {

    fun request(activity: Activity, vararg permissions: String): Observable<Boolean>
}
