/*
 * A Timber tree that sends Firebase Crashlytics only error-priority logs that carry a throwable,
 * and drops their tag and message. Before recording each exception, it sets the repository's user
 * id on the Crashlytics report when that id is non-empty.
 */
package com.talvovan.merchant.util.logging

import android.util.Log
import com.talvovan.merchant.data.store.MerchantRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree(private val localRepository: MerchantRepository) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority != Log.ERROR || t == null) {
            return
        }
        FirebaseCrashlytics.getInstance().apply {
            val userId = localRepository.userId
            if (userId.isNotEmpty()) {
                setUserId(userId)
            }
            recordException(t)
        }
    }
}
