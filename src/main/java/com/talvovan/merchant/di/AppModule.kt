/*
 * Builds the app's long-lived objects: the token store, two OkHttp clients each with a Retrofit
 * TalvovanApi, one shared Moshi, local storage, schedulers, push services and device helpers. A
 * request on the main client gets the app token, the session token and the user agent, may then
 * fall back to the HTTP cache, and is logged last. On a 401 the authenticator refreshes the
 * session through the API over the base client, which has no cache and no authenticator, and
 * returns the request with the new token. The token store is one shared object, so a token the
 * authenticator saves is attached by the interceptor on the next request.
 */
package com.talvovan.merchant.di

import android.content.Context
import android.content.res.AssetManager
import android.media.MediaPlayer
import com.talvovan.merchant.R
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.data.AuthTokenStore
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.HashedIdProvider
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.qualifiers.BigDecimalAdapter
import com.talvovan.merchant.data.network.TalvovanApi
import com.talvovan.merchant.data.network.response.ShiftWidgetResponseAdapterFactory
import com.talvovan.merchant.data.store.MerchantRepositoryImpl
import com.talvovan.merchant.data.store.converter.JsonConverter
import com.talvovan.merchant.data.store.converter.MoshiConverter
import com.talvovan.merchant.data.store.storage.KeyValueStorage
import com.talvovan.merchant.data.store.storage.SharedPreferencesStorage
import com.talvovan.merchant.mobileServices.google.GooglePushProvider
import com.talvovan.merchant.mobileServices.huawei.EmuiVersionProvider
import com.talvovan.merchant.mobileServices.huawei.HuaweiPushProvider
import com.talvovan.merchant.push.EmptyMobileService
import com.talvovan.merchant.push.MobileService
import com.talvovan.merchant.push.MobileServiceProvider
import com.talvovan.merchant.push.PushManager
import com.talvovan.merchant.util.DeviceHelper
import com.talvovan.merchant.util.NotificationHandler
import com.talvovan.merchant.util.UserAgent
import com.talvovan.merchant.util.VolumeManager
import com.talvovan.merchant.util.addCustomCAForLollipop
import com.talvovan.merchant.util.attachAuthToken
import com.talvovan.merchant.util.jsonadapters.ColorAdapter
import com.talvovan.merchant.util.jsonadapters.ColorAdapterNullable
import com.talvovan.merchant.util.jsonadapters.DateTimeAdapter
import com.talvovan.merchant.util.jsonadapters.MinutesAdapter
import com.talvovan.merchant.util.jsonadapters.MinutesAdapterList
import com.talvovan.merchant.util.jsonadapters.SecondInstantTimeAdapter
import com.talvovan.merchant.util.permission.DefaultPermissionRequester
import com.talvovan.merchant.util.permission.PermissionRequester
import com.talvovan.merchant.util.responseCount
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.HuaweiApiAvailability
import com.squareup.moshi.Moshi
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * The app's bindings, called by the AppModule_*Factory classes that DaggerAppComponent wires.
 * Every binding is wrapped in DoubleCheck there, so each method runs at most once per component.
 */
class AppModule(private val app: TalvovanApp) {

    /**
     * Every binding here that takes a Context receives this application context, so objects kept
     * for the component's life never hold an Activity.
     */
    fun provideAppContext(): Context = app.applicationContext

    fun provideAssetManager(context: Context): AssetManager = context.assets

    /**
     * Holds the session token and the refresh token; either may be null, e.g. before login, and
     * the interceptor and authenticator both check for that.
     */
    fun provideTokenHolder(context: Context): AuthTokenStore = AuthTokenStore(context)

    /**
     * Marks every request as coming from this app.
     */
    fun provideAppTokenInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header(APP_TOKEN_HEADER, app.getString(R.string.app_token))
                .build()
        )
    }

    /**
     * Attaches the session token when there is one; requests before login go without it.
     */
    fun provideAuthTokenInterceptor(tokenHolder: AuthTokenStore): Interceptor = Interceptor { chain ->
        val token = tokenHolder.token
        // The token is read again on every request rather than captured once, so a token saved
        // later by the authenticator applies to the next call without rebuilding the client.
        val request = chain.request()
        // An empty string counts like null, so attachAuthToken never runs with an empty value.
        chain.proceed(if (token.isNullOrEmpty()) request else request.attachAuthToken(token))
    }

    /**
     * header() replaces any value already set, and OkHttp's bridge adds its default User-Agent
     * only when none is present, so the string from UserAgent is the one sent.
     */
    fun provideUserAgentInterceptor(context: Context): Interceptor = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header(USER_AGENT_HEADER, UserAgent.userAgent(context))
                .build()
        )
    }

    /**
     * Emits true while answers come from the HTTP cache (the network failed), false once the
     * network answers again.
     */
    fun provideUsingCacheNotifier(): BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Network first; when the network fails, a GET is answered from the HTTP cache if it holds one.
     */
    fun provideCacheControlInterceptor(context: Context, usingCacheNotifier: BehaviorSubject<Boolean>): Interceptor =
        Interceptor { chain ->
            val request = chain.request()
            try {
                // Any HTTP answer, including 4xx and 5xx, counts as the network working, so the
                // notifier is set back to false before the response returns.
                chain.proceed(request).also { usingCacheNotifier.onNext(false) }
            } catch (e: IOException) {
                // OkHttp's cache stores only GET responses, so other methods rethrow the original
                // IOException at once.
                if (request.method() != "GET") throw e
                // FORCE_CACHE means only-if-cached with unlimited max-stale, so an entry of any
                // age is served and the network is not tried again; with no entry OkHttp returns a
                // synthetic 504.
                val cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
                // Example: a GET never fetched before fails offline, the forced lookup yields the
                // 504, and the caller sees the original IOException, not the 504.
                if (!cached.isSuccessful) {
                    cached.close()
                    throw e
                }
                // Set to true only when a cached response is actually handed back, never on a
                // failed lookup.
                usingCacheNotifier.onNext(true)
                cached
            }
        }

    /**
     * OkHttp evicts least recently used entries past HTTP_CACHE_SIZE; the directory sits under the
     * app's cache dir, which Android may clear.
     */
    fun provideHttpCache(context: Context): Cache = Cache(File(context.cacheDir, HTTP_CACHE_DIR), HTTP_CACHE_SIZE)

    /**
     * BASIC writes one line per request and per response, without headers or bodies, to Timber
     * under the tag OkHttp.
     */
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> Timber.tag("OkHttp").d(message) })
            .setLevel(HttpLoggingInterceptor.Level.BASIC)

    /**
     * The client without the session: used only by the authenticator's token refresh.
     */
    fun provideBaseHttpClient(
        appTokenInterceptor: Interceptor,
        userAgentInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        assetManager: AssetManager
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(appTokenInterceptor)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(loggingInterceptor)
        .addCustomCAForLollipop(assetManager, CA_CERT_FILE)
        .build()

    /**
     * Interceptors run in the order added, so headers are set before the cache fallback and
     * logging is innermost, logging both the network try and a forced cache lookup. OkHttp
     * consults its cache only after these interceptors, which lets the FORCE_CACHE retry be
     * answered from it.
     */
    fun provideHttpClient(
        appTokenInterceptor: Interceptor,
        authTokenInterceptor: Interceptor,
        userAgentInterceptor: Interceptor,
        cacheControlInterceptor: Interceptor,
        cache: Cache,
        loggingInterceptor: HttpLoggingInterceptor,
        authenticator: Authenticator,
        assetManager: AssetManager
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(appTokenInterceptor)
        .addInterceptor(authTokenInterceptor)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(cacheControlInterceptor)
        .addInterceptor(loggingInterceptor)
        .cache(cache)
        .authenticator(authenticator)
        .addCustomCAForLollipop(assetManager, CA_CERT_FILE)
        .build()

    /**
     * create() executes calls synchronously on the subscribing thread, so callers must subscribe
     * on a background scheduler such as the io one below.
     */
    fun provideRxJavaCallAdapterFactory(): RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    /**
     * Registers the app's own adapters (hex colours, dates, minutes, epoch seconds, prices) and the
     * polymorphic widget adapter; the @JsonClass types bring their generated adapters.
     */
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(ColorAdapter())
        .add(ColorAdapterNullable())
        .add(DateTimeAdapter())
        .add(MinutesAdapter())
        .add(MinutesAdapterList())
        .add(SecondInstantTimeAdapter())
        .add(BigDecimalAdapter())
        .add(ShiftWidgetResponseAdapterFactory())
        .build()

    fun provideMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)

    /**
     * Retrofit's baseUrl throws IllegalArgumentException when the path doesn't end in a slash:
     * .../api fails while .../api/ works.
     */
    fun provideRetrofit(
        client: OkHttpClient,
        callAdapterFactory: RxJava2CallAdapterFactory,
        converterFactory: MoshiConverterFactory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(app.getString(R.string.base_url))
        .client(client)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(converterFactory)
        .build()

    fun provideApi(retrofit: Retrofit): TalvovanApi = retrofit.create(TalvovanApi::class.java)

    /**
     * On a 401 the session is refreshed once through the client without the session; the request
     * is then repeated with the new token. A failed refresh clears the session.
     */
    fun provideTokenAuthenticator(api: TalvovanApi, tokenHolder: AuthTokenStore): Authenticator =
        Authenticator { _, response ->
            val token = tokenHolder.token
            val refreshToken = tokenHolder.refreshToken
            // Returning null makes OkHttp stop and hand the 401 to the caller: with either token
            // missing there is nothing to refresh, and the responseCount check stops a request
            // that is refused again from refreshing on every further 401.
            if (token == null || refreshToken == null || response.responseCount() > 1) {
                return@Authenticator null
            }
            try {
                // blockingGet runs the refresh on the OkHttp thread that got the 401, passing the
                // refresh token first and the expired token second, and rethrows any failure as a
                // RuntimeException.
                val refreshed = api.refreshToken(refreshToken, token).blockingGet().data
                // Stored before the retry is returned, so later requests read the new pair through
                // the interceptor.
                tokenHolder.saveTokens(refreshed.token, refreshed.refreshToken)
                // The retried request doesn't pass through the application interceptors again, so
                // the new token is attached here; the app token and user agent are already on it.
                response.request().attachAuthToken(refreshed.token)
            } catch (e: RuntimeException) {
                // Any refresh failure ends here: an HTTP error arrives as Retrofit's HttpException
                // and an IOException arrives wrapped by blockingGet, both RuntimeExceptions. The
                // session is then cleared and null returned, so the 401 reaches the caller.
                Timber.d(e)
                tokenHolder.clearSession()
                null
            }
        }

    fun buildRetrofit(
        client: OkHttpClient,
        callAdapterFactory: RxJava2CallAdapterFactory,
        converterFactory: MoshiConverterFactory
    ): Retrofit = provideRetrofit(client, callAdapterFactory, converterFactory)

    fun provideTalvovanApi(retrofit: Retrofit): TalvovanApi = retrofit.create(TalvovanApi::class.java)

    fun provideDataConverter(moshi: Moshi): JsonConverter = MoshiConverter(moshi)

    fun provideKeyValueStorage(context: Context, dataConverter: JsonConverter): KeyValueStorage =
        SharedPreferencesStorage(context, dataConverter)

    /**
     * The return type is fully qualified because the imported data.MerchantRepository already owns
     * the simple name; this binding is the local store, a different type.
     */
    fun provideDataStore(keyValueStorage: KeyValueStorage): com.talvovan.merchant.data.store.MerchantRepository =
        MerchantRepositoryImpl(keyValueStorage)

    /**
     * Pool bounded to the number of CPU cores; meant for computation, not blocking calls.
     */
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()

    fun provideMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Adds threads on demand, so blocking work such as the synchronous Retrofit calls fits here.
     */
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    fun provideGoogleApiAvailability(): GoogleApiAvailability = GoogleApiAvailability.getInstance()

    fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    fun provideFirebaseInstallations(): FirebaseInstallations = FirebaseInstallations.getInstance()

    /**
     * This and the Huawei service are built on every device; which one is used is decided by the
     * provider's selectAvailableService.
     */
    fun provideGoogleMobileService(
        context: Context,
        apiAvailability: GoogleApiAvailability,
        firebaseMessaging: FirebaseMessaging,
        firebaseInstallations: FirebaseInstallations
    ): MobileService = GooglePushProvider(context, apiAvailability, firebaseMessaging, firebaseInstallations)

    fun provideHmsInstanceId(context: Context): HmsInstanceId = HmsInstanceId.getInstance(context)

    fun provideAgConnectConfig(context: Context): AGConnectServicesConfig = AGConnectServicesConfig.fromContext(context)

    fun provideHuaweiApiAvailability(): HuaweiApiAvailability = HuaweiApiAvailability.getInstance()

    fun provideEmuiVersionProvider(): EmuiVersionProvider = EmuiVersionProvider()

    fun provideHuaweiMobileService(
        context: Context,
        apiAvailability: HuaweiApiAvailability,
        hmsInstanceId: HmsInstanceId,
        agConnectServicesConfig: AGConnectServicesConfig,
        emuiVersionProvider: EmuiVersionProvider
    ): MobileService = HuaweiPushProvider(context, apiAvailability, hmsInstanceId, agConnectServicesConfig, emuiVersionProvider)

    /**
     * Google first, then Huawei; the empty service is the last resort, so a service is always
     * selected.
     */
    fun provideMobileServiceProvider(googleService: MobileService, huaweiService: MobileService): MobileServiceProvider =
        MobileServiceProvider()
            .addService(googleService)
            .addService(huaweiService)
            .addService(EmptyMobileService())
            .selectAvailableService()

    fun provideDeviceIdHolder(mobileServiceProvider: MobileServiceProvider): HashedIdProvider =
        HashedIdProvider(mobileServiceProvider)

    /**
     * Given the same token store as the interceptor and authenticator, so the repository and the
     * HTTP layer see the same tokens.
     */
    fun provideRepository(api: TalvovanApi, tokenHolder: AuthTokenStore, deviceIdHolder: HashedIdProvider): MerchantRepository =
        MerchantRepository(api, tokenHolder, deviceIdHolder)

    fun provideErrorHandler(context: Context, moshi: Moshi): ErrorHandler = ErrorHandler(context, moshi)

    fun provideSystemInfo(): PermissionRequester = DefaultPermissionRequester()

    fun provideVolumeManager(context: Context): VolumeManager = VolumeManager(context)

    fun provideDeviceHelper(): DeviceHelper = DeviceHelper()

    /**
     * One handler per component: the component hands this same instance to the app object and to
     * the push manager.
     */
    fun provideNotificationHandler(context: Context): NotificationHandler = NotificationHandler(context)

    /**
     * The push manager is registered for the local "update" broadcast as soon as it exists.
     */
    fun provideNotificationService(
        context: Context,
        repository: MerchantRepository,
        notificationHandler: NotificationHandler,
        mobileServiceProvider: MobileServiceProvider
    ): PushManager = PushManager(context, repository, notificationHandler, mobileServiceProvider)
        .apply { register() }

    /**
     * The alarm played for a pushed message; silent when the sound can't be prepared.
     */
    fun provideAlarmPlayer(context: Context): MediaPlayer =
        MediaPlayer.create(context, R.raw.alarm) ?: MediaPlayer()

    private companion object {
        const val APP_TOKEN_HEADER = "X-App-Token"
        const val USER_AGENT_HEADER = "User-Agent"
        // A subdirectory of the app's cache dir; a new name starts an empty cache and leaves the
        // old directory in place.
        const val HTTP_CACHE_DIR = "http_cache"
        // 10 × 1024 × 1024 = 10,485,760 bytes; the L makes the product a Long, the type Cache
        // takes.
        const val HTTP_CACHE_SIZE = 10L * 1024 * 1024
        const val CA_CERT_FILE = "ca.crt"
    }
}
