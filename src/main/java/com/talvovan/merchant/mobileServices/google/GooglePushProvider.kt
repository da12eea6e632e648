/*
 * Exposes Google Play services and Firebase as a MobileService for the GOOGLE service type.
 * isAvailable asks GoogleApiAvailability on each read. pushData and pushToken each wrap a Firebase
 * task in an RxJava Single that starts the task when subscribed and completes from the task's
 * listeners. Listener failures are logged and turned into an empty token, so callers receive ""
 * rather than a failed Single in those cases.
 */
package com.talvovan.merchant.mobileServices.google

import android.content.Context
import com.talvovan.merchant.data.network.request.PushProviderTypeRequest
import com.talvovan.merchant.push.MobileService
import com.talvovan.merchant.push.MobileServiceType
import com.talvovan.merchant.push.model.PushProviderData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Function
import timber.log.Timber

internal class GooglePushProvider(
  private val appContext: Context,
  private val apiAvailability: GoogleApiAvailability,
  private val firebaseMessaging: FirebaseMessaging,
  private val firebaseInstallations: FirebaseInstallations
) : MobileService {

  override val serviceType = MobileServiceType.GOOGLE

  override val isAvailable: Boolean
    get() {
      val status = playServicesStatus
      // An installed but outdated Play services still counts as available; every other status,
      // such as missing or disabled, yields false.
      return status == ConnectionResult.SUCCESS || status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
    }

  private val playServicesStatus: Int
    get() = apiAvailability.isGooglePlayServicesAvailable(appContext)

  override val pushData: Single<PushProviderData> get() =
    Single.create<PushProviderData> { emitter ->
      firebaseMessaging.token.addOnSuccessListener(FirebaseTokenSuccessMapper(emitter))
      // Failure still emits success, carrying a FIREBASE entry with an empty token.
      firebaseMessaging.token.addOnFailureListener(FirebaseTokenFailureMapper(emitter))
    }

  override val pushToken: Single<String> get() {
    return Single.create<String> { emitter ->
      try {
        // The catch handles exceptions thrown synchronously while reading the id task or attaching
        // listeners, and emits an empty string for them.
        firebaseInstallations.id.also { task ->
          task.addOnSuccessListener(FirebaseTokenSuccessListener(emitter))
          task.addOnFailureListener(FirebaseTokenFailureListener(emitter))
        }
      } catch (e: Exception) {
        Timber.d(e)
        emitter.onSuccess("")
      }

    }.onErrorReturn(EmptyStringOnErrorMapper)
  }

  /**
   * Any error that still reaches pushToken's Single becomes an empty string.
   */
  private object EmptyStringOnErrorMapper: Function<Throwable, String> {
    override fun apply(t: Throwable) = ""
  }

  private class FirebaseTokenSuccessMapper(private val emitter: SingleEmitter<PushProviderData>) : OnSuccessListener<String> {
    /**
     * A null token is sent as an empty string.
     */
    override fun onSuccess(s: String?) {
      emitter.onSuccess(PushProviderData(
        pushProviderType = PushProviderTypeRequest.FIREBASE,
        pushToken = s ?: ""
      ))
    }
  }

  private class FirebaseTokenFailureMapper(private val emitter: SingleEmitter<PushProviderData>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
      Timber.d(exception)
      emitter.onSuccess(PushProviderData(
        pushProviderType = PushProviderTypeRequest.FIREBASE,
        pushToken = ""
      ))
    }
  }

  private class FirebaseTokenSuccessListener(private val emitter: SingleEmitter<String>) : OnSuccessListener<String> {
    override fun onSuccess(s: String) {
      emitter.onSuccess(s)
    }
  }

  /**
   * Failures from the installation id task are logged and emitted as an empty string.
   */
  private class FirebaseTokenFailureListener(private val emitter: SingleEmitter<String>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
      Timber.d(exception)
      emitter.onSuccess("")
    }
  }
}
