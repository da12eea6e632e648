package com.talvovan.merchant.mobileServices.huawei

import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.push.MobileService
import com.talvovan.merchant.push.MobileServiceType
import com.talvovan.merchant.push.PushManager
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import javax.inject.Inject

/**
 * Receives Huawei Push Kit messages and new tokens. A new token is first handed to the Huawei
 * MobileService (whose push data waits for it) and then sent to the server.
 */
class HuaweiMessagingService : HmsMessageService() {

    @Inject lateinit var tokenHandler: MobileService

    @Inject lateinit var messageListener: PushManager

    override fun onCreate() {
        super.onCreate()
        TalvovanApp.appComponent.injectHuaweiMessagingService(this)
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        message?.let { messageListener.onMessageReceived(it.dataOfMap) }
    }

    override fun onNewToken(token: String?) {
        if (token.isNullOrEmpty()) return
        tokenHandler.updateToken(token).subscribe()
        messageListener.sendToken(token, MobileServiceType.HUAWEI)
    }
}
