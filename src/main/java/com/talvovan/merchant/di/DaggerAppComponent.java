/*
 * Builds one object graph from an AppModule and hands its parts out: the getters serve the rest of
 * the app, and the inject methods fill in the app object and the messaging and sound services,
 * which reach this class already made. initialize wraps every module factory in DoubleCheck, so
 * each provider builds its object on the first get() and returns that same object afterwards;
 * anything several consumers take, such as the Moshi, the AuthTokenStore or the PushManager, is
 * therefore one shared instance. Construction only goes through Builder, which insists on a
 * module, and initialize then fills the fields once, in dependency order.
 */
package com.talvovan.merchant.di;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import com.talvovan.merchant.AppNotificationBinder;
import com.talvovan.merchant.TalvovanApp;
import com.talvovan.merchant.data.AuthTokenStore;
import com.talvovan.merchant.data.HashedIdProvider;
import com.talvovan.merchant.data.ErrorHandler;
import com.talvovan.merchant.data.network.TalvovanApi;
import com.talvovan.merchant.data.store.MerchantRepository;
import com.talvovan.merchant.data.store.converter.JsonConverter;
import com.talvovan.merchant.data.store.storage.KeyValueStorage;
import com.talvovan.merchant.mobileServices.google.GoogleMessagingInjector;
import com.talvovan.merchant.mobileServices.google.GoogleMessagingService;
import com.talvovan.merchant.mobileServices.huawei.EmuiVersionProvider;
import com.talvovan.merchant.mobileServices.huawei.HuaweiMessagingInjector;
import com.talvovan.merchant.mobileServices.huawei.HuaweiMessagingService;
import com.talvovan.merchant.push.MobileService;
import com.talvovan.merchant.push.MobileServiceProvider;
import com.talvovan.merchant.push.PushManager;
import com.talvovan.merchant.services.SoundService;
import com.talvovan.merchant.services.SoundServiceInjector;
import com.talvovan.merchant.util.DeviceHelper;
import com.talvovan.merchant.util.NotificationHandler;
import com.talvovan.merchant.util.VolumeManager;
import com.talvovan.merchant.util.permission.PermissionRequester;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.HuaweiApiAvailability;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field keeps the DoubleCheck wrapper assigned to it in initialize; field names and the
   * types they hold do not always match (httpClientProvider holds an Interceptor), so go by the
   * declared type and its factory.
   */
  private Provider<Context> contextProvider;

  private Provider<okhttp3.Interceptor> httpClientProvider;

  private Provider<AuthTokenStore> storageProvider;

  private Provider<okhttp3.Interceptor> clientProvider;

  private Provider<okhttp3.Interceptor> userAgentInterceptorProvider;

  private Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> networkEmitterProvider;

  private Provider<okhttp3.Interceptor> cacheControlInterceptorProvider;

  private Provider<okhttp3.Cache> providesApiCacheProvider;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> provideCacheInterceptorProvider;

  private Provider<AssetManager> assetsProvider;

  private Provider<okhttp3.OkHttpClient> providesAssetClientProvider;

  private Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  private Provider<com.squareup.moshi.Moshi> moshiProvider;

  private Provider<retrofit2.converter.moshi.MoshiConverterFactory> providesConverterProvider;

  private Provider<retrofit2.Retrofit> providesRetrofitProvider;

  private Provider<TalvovanApi> providesApiServiceProvider;

  private Provider<okhttp3.Authenticator> providerAuthenticatorProvider;

  private Provider<okhttp3.OkHttpClient> providesSecondClientProvider;

  private Provider<retrofit2.Retrofit> providesSecondRetrofitProvider;

  private Provider<TalvovanApi> providesSecondApiServiceProvider;

  private Provider<KeyValueStorage> provideSessionDaoProvider;

  private Provider<JsonConverter> adapterProvider;

  private Provider<MerchantRepository> localDataSourceProvider;

  private Provider<io.reactivex.Scheduler> computeSchedulerProvider;

  private Provider<io.reactivex.Scheduler> ioSchedulerProvider;

  private Provider<io.reactivex.Scheduler> mainThreadSchedulerProvider;

  private Provider<com.google.android.gms.common.GoogleApiAvailability> providesApiAvailabilityProvider;

  private Provider<FirebaseMessaging> providesFirebaseMessagingProvider;

  private Provider<com.google.firebase.installations.FirebaseInstallations> providesFirebaseInstallationsProvider;

  private Provider<MobileService> providesGoogleServiceProvider;

  private Provider<HmsInstanceId> provideHmsInstanceIdProvider;

  private Provider<com.huawei.agconnect.config.AGConnectServicesConfig> providesAppPreferencesProvider;

  private Provider<HuaweiApiAvailability> providesHuaweiApiAvailabilityProvider;

  private Provider<EmuiVersionProvider> provideEmuiVersionProvider;

  private Provider<MobileService> providesHmsServiceProvider;

  private Provider<PushManager> provideEventProvider;

  private Provider<MobileServiceProvider> providesCompositeRepositoryProvider;

  private Provider<HashedIdProvider> providesGoogleTokenRepositoryProvider;

  private Provider<com.talvovan.merchant.data.MerchantRepository> providesServerRepositoryProvider;

  private Provider<ErrorHandler> provideResponseErrorHandlerProvider;

  private Provider<PermissionRequester> providesLocationHelperProvider;

  private Provider<VolumeManager> providesPermissionCheckerProvider;

  private Provider<DeviceHelper> providesFileHelperProvider;

  private Provider<NotificationHandler> provideNotificationHandlerProvider;

  private Provider<MediaPlayer> provideMediaPlayerProvider;

  /**
   * Private, so the only way to get a component is Builder.build, which has already checked the
   * module.
   */
  private DaggerAppComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  /**
   * Call module with an AppModule and then build; build fails if module was skipped.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once from the constructor. Each factory takes the Provider fields of its inputs, not
   * their objects, so a field must be assigned on an earlier line than any line that passes it on;
   * moving a line above the field it reads would hand that factory a null Provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // The one Context; storage, the HTTP cache, assets, both push services, the notification
    // handler and the media player are all built from it.
    this.contextProvider = DoubleCheck.provider(ApplicationContextFactory.create(appModuleParam));
    this.httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(appModuleParam));
    // One AuthTokenStore, passed to clientProvider, the authenticator and the server repository
    // and returned by getSessionStore, so all four work with the same instance.
    this.storageProvider = DoubleCheck.provider(StorageFactory.create(appModuleParam, contextProvider));
    this.clientProvider = DoubleCheck.provider(RepositoryServiceFactory.create(appModuleParam, storageProvider));
    this.userAgentInterceptorProvider = DoubleCheck.provider(ContextRepositoryFactory.create(appModuleParam, contextProvider));
    this.networkEmitterProvider = DoubleCheck.provider(BooleanSubjectFactory.create(appModuleParam));
    this.cacheControlInterceptorProvider = DoubleCheck.provider(PreferenceStoreFactory.create(appModuleParam, contextProvider, networkEmitterProvider));
    this.providesApiCacheProvider = DoubleCheck.provider(ContextServiceFactory.create(appModuleParam, contextProvider));
    this.provideCacheInterceptorProvider = DoubleCheck.provider(ApiCacheFactory.create(appModuleParam));
    this.assetsProvider = DoubleCheck.provider(AssetManagerFactory.create(appModuleParam, contextProvider));
    // The first client gets httpClientProvider, userAgentInterceptorProvider,
    // provideCacheInterceptorProvider and assetsProvider but no authenticator; were the
    // authenticator among its inputs, the authenticator would depend on itself through
    // providesApiServiceProvider.
    this.providesAssetClientProvider = DoubleCheck.provider(AssetConfigFactory.create(appModuleParam, httpClientProvider, userAgentInterceptorProvider, provideCacheInterceptorProvider, assetsProvider));
    this.rxJavaCallAdapterFactoryProvider = DoubleCheck.provider(RxCallAdapterFactory.create(appModuleParam));
    // One Moshi serves the Retrofit converter, the store's JsonConverter and ErrorHandler, so any
    // adapter this Moshi knows applies to all three alike.
    this.moshiProvider = DoubleCheck.provider(MoshiFactory.create(appModuleParam));
    this.providesConverterProvider = DoubleCheck.provider(JsonConverterFactory.create(appModuleParam, moshiProvider));
    // First API chain: asset client, then Retrofit, then TalvovanApi. It has to be complete before
    // the authenticator, because the authenticator is built from providesApiServiceProvider.
    this.providesRetrofitProvider = DoubleCheck.provider(RetrofitFactory.create(appModuleParam, providesAssetClientProvider, rxJavaCallAdapterFactoryProvider, providesConverterProvider));
    this.providesApiServiceProvider = DoubleCheck.provider(TalvovanApiRetrofitFactory.create(appModuleParam, providesRetrofitProvider));
    this.providerAuthenticatorProvider = DoubleCheck.provider(ApiRepositoryFactory.create(appModuleParam, providesApiServiceProvider, storageProvider));
    // The second client takes everything the first one has plus clientProvider,
    // cacheControlInterceptorProvider, providesApiCacheProvider and the authenticator; the API
    // built on it is the one the server repository calls.
    this.providesSecondClientProvider = DoubleCheck.provider(AppComponentFactory.create(appModuleParam, httpClientProvider, clientProvider, userAgentInterceptorProvider, cacheControlInterceptorProvider, providesApiCacheProvider, provideCacheInterceptorProvider, providerAuthenticatorProvider, assetsProvider));
    this.providesSecondRetrofitProvider = DoubleCheck.provider(SecondRetrofitFactory.create(appModuleParam, providesSecondClientProvider, rxJavaCallAdapterFactoryProvider, providesConverterProvider));
    this.providesSecondApiServiceProvider = DoubleCheck.provider(TalvovanApiFactory.create(appModuleParam, providesSecondRetrofitProvider));
    // Assigned before provideSessionDaoProvider, which is built from it, even though the fields
    // are declared the other way round; the local MerchantRepository then sits on that storage
    // alone.
    this.adapterProvider = DoubleCheck.provider(JsonAdapterFactory.create(appModuleParam, moshiProvider));
    this.provideSessionDaoProvider = DoubleCheck.provider(LocalDatabaseFactory.create(appModuleParam, contextProvider, adapterProvider));
    this.localDataSourceProvider = DoubleCheck.provider(LocalDataSourceFactory.create(appModuleParam, provideSessionDaoProvider));
    // Three separate scheduler providers; each scheduler getter returns the single instance of its
    // own provider, so callers of the same getter share one scheduler.
    this.computeSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(appModuleParam));
    this.ioSchedulerProvider = DoubleCheck.provider(ConfigFactory.create(appModuleParam));
    this.mainThreadSchedulerProvider = DoubleCheck.provider(SecondSchedulerFactory.create(appModuleParam));
    this.providesApiAvailabilityProvider = DoubleCheck.provider(ProvideGoogleApiAvailabilityFactory.create(appModuleParam));
    this.providesFirebaseMessagingProvider = DoubleCheck.provider(FirebaseMessagingFactory.create(appModuleParam));
    this.providesFirebaseInstallationsProvider = DoubleCheck.provider(FirebaseInstallationsFactory.create(appModuleParam));
    this.providesGoogleServiceProvider = DoubleCheck.provider(ProvidePushTokenManagerFactory.create(appModuleParam, contextProvider, providesApiAvailabilityProvider, providesFirebaseMessagingProvider, providesFirebaseInstallationsProvider));
    this.provideHmsInstanceIdProvider = DoubleCheck.provider(ProvideHmsInstanceIdFactory.create(appModuleParam, contextProvider));
    this.providesAppPreferencesProvider = DoubleCheck.provider(PreferencesFactory.create(appModuleParam, contextProvider));
    this.providesHuaweiApiAvailabilityProvider = DoubleCheck.provider(ProvideHuaweiApiAvailabilityFactory.create(appModuleParam));
    this.provideEmuiVersionProvider = DoubleCheck.provider(EmuiVersionProviderFactory.create(appModuleParam));
    // This one HMS MobileService goes into the composite below and, as token handler, into every
    // injected HuaweiMessagingService.
    this.providesHmsServiceProvider = DoubleCheck.provider(HuaweiServicesFactory.create(appModuleParam, contextProvider, providesHuaweiApiAvailabilityProvider, provideHmsInstanceIdProvider, providesAppPreferencesProvider, provideEmuiVersionProvider));
    // The composite MobileServiceProvider wraps both the Google and the HMS MobileService; the
    // HashedIdProvider, the PushManager and getMobileServiceProvider all reach push through this
    // single object.
    this.providesCompositeRepositoryProvider = DoubleCheck.provider(CompositeRepositoryFactory.create(appModuleParam, providesGoogleServiceProvider, providesHmsServiceProvider));
    this.providesGoogleTokenRepositoryProvider = DoubleCheck.provider(MessageRepositoryFactory.create(appModuleParam, providesCompositeRepositoryProvider));
    // The server repository needs the second API, the token store and the HashedIdProvider, so it
    // has to come after the whole push chain above.
    this.providesServerRepositoryProvider = DoubleCheck.provider(DataSourceFactory.create(appModuleParam, providesSecondApiServiceProvider, storageProvider, providesGoogleTokenRepositoryProvider));
    // ErrorHandler reads error bodies with the shared Moshi and takes its fallback texts from the
    // Context's string resources.
    this.provideResponseErrorHandlerProvider = DoubleCheck.provider(ErrorHandlerFactory.create(appModuleParam, contextProvider, moshiProvider));
    this.providesLocationHelperProvider = DoubleCheck.provider(UtilsFactory.create(appModuleParam));
    this.providesPermissionCheckerProvider = DoubleCheck.provider(PrefsFactory.create(appModuleParam, contextProvider));
    this.providesFileHelperProvider = DoubleCheck.provider(TimeSourceFactory.create(appModuleParam));
    // Assigned before provideEventProvider because the PushManager is built from it; injectApp and
    // getNotificationHandler hand out this same handler.
    this.provideNotificationHandlerProvider = DoubleCheck.provider(NotificationHandlerFactory.create(appModuleParam, contextProvider));
    // One PushManager, given to both the Huawei and the Google messaging service, so their
    // messages land in the same object.
    this.provideEventProvider = DoubleCheck.provider(MessagingFactory.create(appModuleParam, contextProvider, providesServerRepositoryProvider, provideNotificationHandlerProvider, providesCompositeRepositoryProvider));
    // DoubleCheck keeps a single MediaPlayer, so every SoundService passed to injectSoundService
    // gets that same player.
    this.provideMediaPlayerProvider = DoubleCheck.provider(MediaPlayerFactory.create(appModuleParam, contextProvider));
  }

  /**
   * Each getter calls get() on its DoubleCheck provider: the first call builds the object and
   * anything it needs that is not built yet, and later calls return the same object.
   */
  @Override
  public Context getContext() {

    return contextProvider.get();

  }
  /**
   * Returns the com.talvovan.merchant.data MerchantRepository, built on the second API;
   * getLocalDataSource returns the store's MerchantRepository instead.
   */
  @Override
  public com.talvovan.merchant.data.MerchantRepository getAppDatabase() {

      return providesServerRepositoryProvider.get();

  }
  @Override
  public io.reactivex.Scheduler getComputationScheduler() {

      return computeSchedulerProvider.get();

  }
  @Override
  public io.reactivex.Scheduler getIoScheduler() {

      return ioSchedulerProvider.get();

  }
  @Override
  public io.reactivex.Scheduler getMainThreadScheduler() {

      return mainThreadSchedulerProvider.get();

  }
  @Override
  public MobileServiceProvider getMobileServiceProvider() {

      return providesCompositeRepositoryProvider.get();

  }
  @Override
  public PermissionRequester getPermissionRequester() {

      return providesLocationHelperProvider.get();

  }
  @Override
  public VolumeManager getVolumeManager() {

      return providesPermissionCheckerProvider.get();

  }
  @Override
  public DeviceHelper getDeviceHelper() {

      return providesFileHelperProvider.get();

  }
  @Override
  public NotificationHandler getNotificationHandler() {

      return provideNotificationHandlerProvider.get();

  }
  /**
   * Same stream instance the factory for cacheControlInterceptorProvider was created with.
   */
  @Override
  public io.reactivex.subjects.BehaviorSubject<Boolean> getNetworkStatusStream() {

      return networkEmitterProvider.get();

  }
  @Override
  public ErrorHandler getErrorHandler() {

      return provideResponseErrorHandlerProvider.get();

  }
  @Override
  public AuthTokenStore getSessionStore() {

      return storageProvider.get();

  }
  /**
   * The store's MerchantRepository, the one MenuNavigationPresenter reads and sets the chosen
   * place through.
   */
  @Override
  public MerchantRepository getLocalDataSource() {

      return localDataSourceProvider.get();

  }

  /**
   * The app object is passed in already made, so its handler is set through AppNotificationBinder
   * instead of a constructor.
   */
  private TalvovanApp injectMembers(TalvovanApp instance) {
    AppNotificationBinder.setNotificationHandler(instance, provideNotificationHandlerProvider.get());
    return instance;
  }

  /**
   * Sets the members of an app object made outside this component; calling it again sets the same
   * instances again.
   */
  @Override
  public void injectApp(TalvovanApp app) {
    injectMembers(app);
  }

  /**
   * injectMembers is overloaded and chosen by parameter type; this one gives the Huawei service
   * the shared PushManager as message listener and the HMS MobileService as token handler.
   */
  private HuaweiMessagingService injectMembers(
      HuaweiMessagingService instance) {
    HuaweiMessagingInjector.setMessageListener(instance, provideEventProvider.get());
    HuaweiMessagingInjector.setTokenHandler(instance, providesHmsServiceProvider.get());
    return instance;
  }

  @Override
  public void injectHuaweiMessagingService(HuaweiMessagingService paramHuaweiMessagingService) {
    injectMembers(paramHuaweiMessagingService);
  }

  /**
   * Gives the Google service the same PushManager as its notifier; unlike the Huawei service it
   * gets no token handler here.
   */
  private GoogleMessagingService injectMembers(
      GoogleMessagingService instance) {
    GoogleMessagingInjector.setNotifier(instance, provideEventProvider.get());
    return instance;
  }

  @Override
  public void injectGoogleMessagingService(GoogleMessagingService paramGoogleMessagingService) {
    injectMembers(paramGoogleMessagingService);
  }

  private SoundService injectMembers(SoundService instance) {
    SoundServiceInjector.injectPlayer(instance, provideMediaPlayerProvider.get());
    return instance;
  }

  @Override
  public void injectSoundService(SoundService paramSoundService) {
    injectMembers(paramSoundService);
  }

  public static final class Builder {

    private AppModule appModule;

    private Builder() {
    }

    /**
     * checkNotNull throws on null, so a missing module shows up here instead of inside initialize;
     * a second call replaces the first module.
     */
    public Builder module(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException when module was never called;
     * otherwise each build makes a new component with its own set of single instances.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
