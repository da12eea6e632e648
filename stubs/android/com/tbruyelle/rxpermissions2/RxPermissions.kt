// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves here.
// Own small implementation of the one call the app makes: request(vararg permissions) asks Android
// for the permissions (through a headless fragment when the activity can hold one) and emits once
// whether all of them were granted.
package com.tbruyelle.rxpermissions2

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks Android for the given permissions and emits once whether all are granted; when any is
 * missing, this stub requests every listed permission, already granted ones included, unlike
 * RxPermissions, which passes only the not-yet-granted ones to the system.
 */
class RxPermissions(private val activity: Activity) {

    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        if (permissions.all { isGranted(it) }) {
            Observable.just(true)
        } else {
            val fragmentActivity = activity as? FragmentActivity
            if (fragmentActivity == null) {
                Observable.just(false)
            } else {
                requestThroughFragment(fragmentActivity, arrayOf(*permissions))
            }
        }
    }

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun requestThroughFragment(activity: FragmentActivity, permissions: Array<String>): Observable<Boolean> {
        val manager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag(TAG) as? PermissionsFragment
            ?: PermissionsFragment().also {
                manager.beginTransaction().add(it, TAG).commitNow()
            }
        return fragment.ask(permissions)
    }

    class PermissionsFragment : Fragment() {

        private val results = PublishSubject.create<Boolean>()

        fun ask(permissions: Array<String>): Observable<Boolean> {
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
            return results.take(1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            results.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
