/*
 * Implements PermissionRequester with RxPermissions, creating a new instance bound to the given
 * activity on every call.
 */
package com.talvovan.merchant.util.permission

import android.app.Activity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable

class DefaultPermissionRequester : PermissionRequester {
    override fun request(activity: Activity, vararg permissions: String): Observable<Boolean> =
        RxPermissions(activity).request(*permissions)
}
