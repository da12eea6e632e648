/*
 * Exposes Huawei Mobile Services as a MobileService for the HUAWEI service type. pushData races
 * two sources: a token handed in through updateToken and kept in a BehaviorSubject, and a token
 * fetched from HmsInstanceId for the configured app id. Whichever arrives first is wrapped as
 * HUAWEI PushProviderData. pushToken wraps the AAID task in a Single. In both, errors are logged
 * and replaced with an empty token.
 */
package com.talvovan.merchant.mobileServices.huawei

import android.content.Context
import com.talvovan.merchant.data.network.request.PushProviderTypeRequest
import com.talvovan.merchant.push.MobileService
import com.talvovan.merchant.push.MobileServiceType
import com.talvovan.merchant.push.model.PushProviderData
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.aaid.entity.AAIDResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

internal class HuaweiPushProvider(
  private val appContext: Context,
  private val apiAvailability: HuaweiApiAvailability,
  private val hmsInstanceId: HmsInstanceId,
  private val agConnectServicesConfig: AGConnectServicesConfig,
  private val emuiVersionProvider: EmuiVersionProvider
) : MobileService {

  /**
   * Holds the latest token from updateToken and replays it to each new pushData subscriber.
   */
  private val tokenSubject = BehaviorSubject.create<String>()

  override val serviceType = MobileServiceType.HUAWEI

  // Requires EMUI 10 or newer and an availability result of 0 or 2
  override val isAvailable: Boolean
    get() {
      // getEmuiVersion returns -1 when the version cannot be read, which fails the check.
      val emuiVersion = emuiVersionProvider.getEmuiVersion()
      val availability = huaweiAvailability
      return emuiVersion >= 10 && (availability == 0 || availability == 2)
    }

  private val huaweiAvailability: Int
    get() = apiAvailability.isHuaweiMobileServicesAvailable(appContext)

  /**
   * fromCallable defers onNext until the Completable is subscribed, so a result that is never
   * subscribed stores nothing.
   */
  override fun updateToken(token: String): Completable =
    Completable.fromCallable { tokenSubject.onNext(token) }

  override val pushData: Single<PushProviderData> get() =
    Maybe.merge(
      tokenSubject.firstElement(),
      fetchAppToken()
    )
      .map(TokenToPushToken)
      .firstOrError()
      .doOnSuccess(TokenLogger)
      .onErrorResumeNext(ErrorToFallbackToken)

  private object TokenToPushToken: Function<String, PushProviderData> {
    override fun apply(token: String): PushProviderData {
      return PushProviderData(
        pushProviderType = PushProviderTypeRequest.HUAWEI,
        pushToken = token
      )
    }
  }

  private object TokenLogger : Consumer<PushProviderData> {
    override fun accept(n: PushProviderData?) {
      Timber.i("Huawei push token = $n")
    }
  }

  private object ErrorToFallbackToken: Function<Throwable, SingleSource<out PushProviderData>> {
    override fun apply(t: Throwable): SingleSource<out PushProviderData> {
      Timber.d(t)
      return Single.just(
        PushProviderData(
          pushProviderType = PushProviderTypeRequest.HUAWEI,
          pushToken = ""
        )
      )
    }
  }

  override val pushToken: Single<String> get() {
      return Single.create<String> { emitter ->
        hmsInstanceId.aaid.also { task ->
          task.addOnSuccessListener(AaidSuccessListener(emitter))
          // The failure listener emits an error, which onErrorReturn then replaces with an empty
          // string.
          task.addOnFailureListener(AaidFailureListener(emitter))
        }

      }.onErrorReturn(EmptyStringOnErrorMapper)
  }

  // Fetches the push token for the configured app id; an empty token completes without a value
  private fun fetchAppToken(): Maybe<String> {
    return Maybe.fromCallable<String> {
      // The app id is read from the AGConnect config under the key client/app_id.
      val appId = agConnectServicesConfig.getString("client/app_id")
      // Token scope "HCM"
      val token = hmsInstanceId.getToken(appId, "HCM")
      // Returning null leaves the subject in pushData's merge as the only source that can still
      // supply a token.
      if (token.isNullOrEmpty()) null else token
    }
  }

  private object EmptyStringOnErrorMapper: Function<Throwable, String> {
    override fun apply(t: Throwable) = ""
  }

  private class AaidSuccessListener(private val emitter: SingleEmitter<String>) : OnSuccessListener<AAIDResult> {
    override fun onSuccess(result: AAIDResult?) {
      // A null result or a null id is emitted as an empty string.
      emitter.onSuccess(result?.id ?: "")
    }
  }

  private class AaidFailureListener(private val emitter: SingleEmitter<String>): OnFailureListener {
    override fun onFailure(exception: Exception) {
      Timber.d(exception)
      emitter.onError(exception)
    }
  }
}
