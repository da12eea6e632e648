/*
 * Declares a dependency component: four inject methods take an existing sound service, Huawei or
 * Google messaging service, or the app object, and read-only properties expose shared objects such
 * as schedulers, repositories, handlers and a network status stream.
 */
package com.talvovan.merchant.di

import android.content.Context
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.data.AuthTokenStore
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.mobileServices.google.GoogleMessagingService
import com.talvovan.merchant.mobileServices.huawei.HuaweiMessagingService
import com.talvovan.merchant.push.MobileServiceProvider
import com.talvovan.merchant.services.SoundService
import com.talvovan.merchant.util.DeviceHelper
import com.talvovan.merchant.util.NotificationHandler
import com.talvovan.merchant.util.permission.PermissionRequester
import com.talvovan.merchant.util.VolumeManager
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

interface AppComponent {

    fun injectSoundService(target: SoundService)

    fun injectHuaweiMessagingService(target: HuaweiMessagingService)

    fun injectGoogleMessagingService(target: GoogleMessagingService)

    fun injectApp(target: TalvovanApp)

    val context: Context

    val sessionStore: AuthTokenStore

    val ioScheduler: Scheduler

    val computationScheduler: Scheduler

    val mainThreadScheduler: Scheduler

    val errorHandler: ErrorHandler

    val appDatabase: MerchantRepository

    /**
     * Fully qualified because this MerchantRepository, from the store package, differs from the
     * one imported for appDatabase.
     */
    val localDataSource: com.talvovan.merchant.data.store.MerchantRepository

    val mobileServiceProvider: MobileServiceProvider

    val permissionRequester: PermissionRequester

    /**
     * A BehaviorSubject replays its latest Boolean to each new subscriber, so late observers still
     * get the current network state.
     */
    val networkStatusStream: BehaviorSubject<Boolean>

    val notificationHandler: NotificationHandler

    val deviceHelper: DeviceHelper

    val volumeManager: VolumeManager
}
