/*
 * Wires the object graph for native ad loading. The constructor takes a parent component and
 * several modules, then builds factories and providers in dependency order, so each one receives
 * fields or locals set on earlier lines. The results are grouped into maps keyed by signal type or
 * renderer name, and into provider sets for signals, ad events, clicks, closes and mutes.
 * nativeAdLoader pulls current values from those providers and assembles a new loader, its signal
 * aggregator and its reporters on each call. The helper methods rebuild small pieces from the same
 * providers, and the two request-component methods pass this component to subcomponents.
 */
package app.injection;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import binding.ViewBindingUtils;
import clock.ClockFactories;
import device.DeviceClock;
import device.DeviceIdUtils;
import display.DisplayWatcher;
import info.InfoFactories;
import request.RequestContext;
import signals.SignalSources;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Overrides NativeComponentBase's loader, request-component and listener-emitter methods. All
 * graph state lives in public fields that the constructor fills in, and no method in this class
 * reassigns any of them.
 */
public final class AppComponent extends NativeComponentBase {
  /**
   * Supplies shared providers such as clocks, executors, the network client, consent info and
   * settings. The constructor passes many of them into factories, and nativeAdLoader calls get on
   * several of them for each load.
   */
  public final ParentComponent parentComponent;
  /**
   * Holds the resources argument as given. The constructor passes the same argument to the click,
   * video, load and app-event resource factories.
   */
  public final androidx.appcompat.widget.u5d7_2 resourceHolder;
  public final ModuleProvider moduleProvider;
  /**
   * nativeAdLoader reads request params, the extras Bundle and the slot id from this source. The
   * constructor also builds the source, params and options factories from it.
   */
  public final AppSource appSource;
  /**
   * Holds the DeviceIdUtils argument. The constructor uses the parameter itself when it builds the
   * request state, context and reporter factories.
   */
  public final DeviceIdUtils configSource;
  public final NetworkSettings networkSettings;
  public final DispatcherSource dispatcherSource;
  public final PageCacheSource pageCacheSource;
  public final LifecycleSource lifecycleSource;
  public SourceFactory appSourceFactory;
  /**
   * Built from the device id utils, the parent's request info and the app source factory.
   * appContext and adReporter both derive their result from the value it returns, and so do
   * contextFactory and reporterFactory.
   */
  public ValueProvider<RequestState> requestStateProvider;
  public RequestStateModuleFactory requestStateModuleFactory;
  public ParamsFactory appParamsFactory;
  public ValueProvider<AdTracker> adTrackerProvider;
  public ValueProvider<AdLoadInfo> adLoadInfoProvider;
  public ContextFactory contextFactory;
  public ContextWrapperFactory contextWrapperFactory;
  public ValueProvider<String> versionStringProvider;
  public ValueProvider<SignalCollector> signalCollectorProvider;
  public InstanceValueFactory pageCacheSourceFactory;
  public ValueProvider<SignalStore> signalStoreProvider;
  public ValueProvider<ListenerPair<ImpressionListener>> impressionListenerProvider;
  public ReporterFactory reporterFactory;
  public ValueProvider<EventTracker> eventTrackerProvider;
  public ValueProvider<ListenerPair<ImpressionListener>> trackerImpressionListenerProvider;
  public ValueProvider<MeasurementClient> measurementClientProvider;
  public ValueProvider<MeasurementSession> measurementSessionProvider;
  public ValueProvider<ListenerPair<ImpressionListener>> measurementImpressionListenerProvider;
  public ValueProvider<ViewabilityTracker> viewabilityTrackerProvider;
  public VolumeFactory volumeFactory;
  public ValueProvider<ListenerPair<ImpressionListener>> volumeListenerProvider;
  public ValueProvider<Context> contextProvider;
  public DeviceInfoFactory deviceInfoFactory;
  public ValueProvider<RequestClock> requestClockProvider;
  public ValueProvider<SignalSource> signalsSourceProvider;
  public ValueProvider<SignalSource> rendererSourceProvider;
  /**
   * Holds two entries, keyed SignalType.SIGNALS and SignalType.RENDERER in that insertion order,
   * and feeds signalGathererFactory.
   */
  public ProviderMap signalSourceMap;
  public SignalGathererFactory signalGathererFactory;
  public ValueProvider<Set<ListenerPair<SignalListener>>> signalListenersProvider;
  public ProviderSet measurementSourceSet;
  public ValueProvider<MeasurementGatherer> measurementGathererProvider;
  public ValueProvider<ListenerPair<SignalListener>> measurementListenerProvider;
  public ViewabilitySignalFactory viewabilitySignalFactory;
  public ClockSignalFactory clockSignalFactory;
  public ValueProvider<ListenerPair<SignalListener>> clockSignalListenerProvider;
  public ProviderSet signalListenerSet;
  public SignalEmitterFactory signalEmitterFactory;
  public ValueProvider<SignalEmitter> signalEmitterProvider;
  public ValueProvider<ReportingPolicy> reportingPolicyProvider;
  public LoadTimerFactory loadTimerFactory;
  public ValueProvider<LoadEventTracker> loadEventTrackerProvider;
  public ValueProvider<NativeOptions> nativeOptionsProvider;
  public SignalStoreFactory adSizeListenerFactory;
  public ValueProvider<ListenerPair<AdEventListener>> signalStoreEventListenerProvider;
  public ValueProvider<ListenerPair<AdEventListener>> measurementEventListenerProvider;
  public ViewabilityEventListenerFactory viewabilityEventListenerFactory;
  public ListenerEventFactory adEventListenerFactory;
  public AppInfoFactory applicationInfoFactory;
  public ValueProvider<PackageInfo> packageInfoProvider;
  public ValueProvider<PendingResult<String>> pendingIdProvider;
  public PackageSignalFactory packageSignalFactory;
  public AdStringFactory loadInfoStringFactory;
  public LoadInfoSignalFactory loadInfoSignalFactory;
  public ConsentSignalFactory consentSignalFactory;
  public AppInfoFactory paramsInfoFactory;
  public ParamsFactory dispatcherParamsFactory;
  public NameFactory dispatcherNameFactory;
  public ProviderSet nameSet;
  public ContextTaskFactory namesSignalFactory;
  public NetworkSignalFactory networkSignalFactory;
  public ScreenSignalFactory screenSignalFactory;
  public KeyFactory nameKeyFactory;
  public ContextSourceFactory appContextSourceFactory;
  public SignalHolderFactory contextSignalFactory;
  public LocaleSignalFactory localeSignalFactory;
  public InfoFactory packageInfoSignalFactory;
  public AppSignalFactory appSignalFactory;
  public CacheSignalFactory cacheSignalFactory;
  public OptionsFactory paramsOptionsFactory;
  public DisplayFactory displaySignalFactory;
  public ValueProvider<PendingResult<String>> pendingContextStringProvider;
  public PendingSignalFactory pendingSignalFactory;
  public VersionSignalFactory versionSignalFactory;
  public ContextListenerFactory contextSignalListenerFactory;
  public SimpleFactory simpleSignalFactory;
  public VolumeSignalFactory volumeSignalFactory;
  public NetworkFactory emptyNetworkSignalFactory;
  public SettingsFactory settingsSignalFactory;
  public SignalGathererFactory consentInfoSignalFactory;
  public AdapterSignalFactory adapterSignalFactory;
  public ValueProvider<ConnectionInfo> connectionInfoProvider;
  public ConnectionSignalFactory connectionSignalFactory;
  public ScheduledSignalFactory scheduledSignalFactory;
  public ContextInfoFactory contextInfoSignalFactory;
  public InstanceValueFactory lifecycleSourceFactory;
  public SourceSignalFactory lifecycleSignalFactory;
  public VersionStringSignalFactory versionStringSignalFactory;
  /**
   * Holds the 31 signal providers added in the constructor. nativeAdLoader separately constructs
   * the same number of signal instances: six named ones plus a 25-slot array.
   */
  public ProviderSet signalFactorySet;
  public ContextProviderFactory signalSetProviderFactory;
  public SignalRequestFactory signalRequestFactory;
  public KeyFactory contextKeyFactory;
  public ViewabilityFactory keyedViewabilityFactory;
  public SignalLoaderFactory signalLoaderFactory;
  public ValueProvider<SignalLoader> signalLoaderProvider;
  public ValueProvider<ListenerPair<AdEventListener>> signalLoaderEventListenerProvider;
  public ProviderSet adEventListenerSet;
  public ValueProvider<AdListenerEmitter> adListenerEmitterProvider;
  public OptionsSourceFactory appOptionsFactory;
  public ValueProvider<LoadMonitor> loadMonitorProvider;
  public OptionsSourceFactory dispatcherOptionsFactory;
  public NativeOptionsFactory nativeOptionsFactory;
  public ListenerOptionsFactory listenerOptionsFactory;
  public RecursiveRendererFactory recursiveRendererFactory;
  public ProviderMap recursiveRendererMap;
  public InstanceValueFactory componentFactory;
  public ContextTaskFactory componentTaskFactory;
  public RendererFactory thirdPartyRendererFactory;
  public ConnectionRendererFactory connectionRendererFactory;
  public InfoFactory contextComponentFactory;
  public RendererFactory rtbRendererFactory;
  /**
   * Keys are ThirdPartyRenderer and RtbRendererNative. The combined registry receives this map
   * next to the recursive and first-party maps.
   */
  public ProviderMap rendererMap;
  public ValueProvider<AppContextInfo> appContextInfoProvider;
  public ValueProvider<FirstPartyConfig> firstPartyConfigProvider;
  public MeasurementFactory activityMeasurementFactory;
  public ValueProvider<FirstPartyLoader> firstPartyLoaderProvider;
  public ValueProvider<FirstPartyTask> firstPartyTaskProvider;
  public FirstPartyRequestFactory firstPartyRequestFactory;
  public ImpressionFactory firstPartyImpressionFactory;
  public FirstPartyPipelineFactory firstPartyPipelineFactory;
  public FirstPartyRendererFactory firstPartyRendererFactory;
  public ProviderMap firstPartyRendererMap;
  public ValueProvider<RendererRegistry<NativeRenderer>> rendererRegistryProvider;
  /**
   * Declared with a raw type. nativeAdLoader casts its value to RendererRegistry before handing it
   * to the load pipeline.
   */
  public ValueProvider combinedRendererRegistryProvider;
  public ValueProvider<ListenerPair<ClickListener>> signalStoreClickListenerProvider;
  public ProviderSet clickListenerSet;
  public ValueProvider<ClickEmitter> clickEmitterProvider;
  public ScreenInfoFactory screenInfoFactory;
  public DeviceSnapshotFactory deviceSnapshotFactory;
  public DeviceSignalFactory deviceSignalFactory;
  public ViewabilityClickFactory viewabilityClickFactory;
  public ClickListenerFactory clickListenerFactory;
  public PackageInfoFactory resourceClickFactory;
  public ViewabilityVideoFactory viewabilityVideoFactory;
  public VideoListenerFactory videoListenerFactory;
  public PendingStringFactory resourceVideoFactory;
  public ValueProvider<ListenerPair<VideoListener>> signalStoreVideoListenerProvider;
  public ViewabilityLoadFactory viewabilityLoadFactory;
  public LoadListenerFactory loadListenerFactory;
  public DisplayFactory resourceLoadFactory;
  public ValueProvider<ListenerPair<LoadListener>> signalStoreLoadListenerProvider;
  public ViewabilityAppEventFactory viewabilityAppEventFactory;
  public AppEventListenerFactory appEventListenerFactory;
  public UiListenerFactory uiListenerFactory;
  public ContextSourceFactory listenerContextSourceFactory;
  public ValueProvider<ListenerPair<AppEventListener>> resourceAppEventListenerProvider;
  public ValueProvider<ListenerPair<AppEventListener>> signalStoreAppEventListenerProvider;
  public ValueProvider<ListenerPair<AppEventListener>> measurementAppEventListenerProvider;
  public ViewabilityAdEventFactory viewabilityAdEventFactory;
  public AdEventFactory listenerAdEventFactory;
  public EventSourceFactory listenerEventSourceFactory;
  public ValueProvider<ListenerPair<AppEventListener>> loaderAppEventListenerProvider;
  public ViewabilityCloseFactory viewabilityCloseFactory;
  public WebViewConfigFactory listenerWebViewConfigFactory;
  public ProviderSet closeListenerSet;
  public ValueProvider<CloseEmitter> closeEmitterProvider;
  public ListenerHandlerFactory listenerHandlerFactory;
  public NoOpFactory noOpFactory;
  public ListenerQueueFactory listenerQueueFactory;
  public SourceFactory listenerSourceFactory;
  public ListenerBridgeFactory listenerBridgeFactory;
  public MuteListenerFactory muteListenerFactory;
  public ProviderSet muteListenerSet;
  public ValueProvider<MuteEmitter> muteEmitterProvider;

  /**
   * The order of the steps matters, because each factory takes fields or locals assigned on
   * earlier lines. A step moved above the assignment it reads would hand that factory a null
   * field. Chained assignments such as x = field = Factory.create(...) store the object in a field
   * and keep a local alias for the steps that follow.
   */
  public AppComponent(ParentComponent parent, DispatcherSource dispatcher, androidx.appcompat.widget.u5d7_2 resources,
      AdSizeModule adSizeModule, ViewBindingUtils viewBindingUtils, ModuleProvider modules, ListenerModule listenerModule,
      AppSource source, DeviceIdUtils deviceIdUtils, NetworkSettings settings, PageCacheSource pageCache,
      LifecycleSource lifecycle) {
    super();
    parentComponent = parent;
    resourceHolder = resources;
    moduleProvider = modules;
    appSource = source;
    configSource = deviceIdUtils;
    networkSettings = settings;
    dispatcherSource = dispatcher;
    pageCacheSource = pageCache;
    lifecycleSource = lifecycle;
    // The app source factory is created once and shared. It feeds the request state below, and
    // appSignalFactory reads it again through the field.
    SourceFactory sourceFactory = appSourceFactory = SourceFactory.fromAppSource(source);
    ValueProvider<RequestInfo> requestInfo = parent.requestInfoProvider;
    // requestStateProvider is assigned inside this call's argument list. It is therefore set
    // before RequestStateModuleFactory.create runs, and before contextFactory and reporterFactory
    // read it further down.
    requestStateModuleFactory = RequestStateModuleFactory.create(deviceIdUtils,
        requestStateProvider = CachingProvider.of(new StateFactory(deviceIdUtils, requestInfo, sourceFactory)));
    ParamsFactory paramsFactory = appParamsFactory = ParamsFactory.fromAppSource(source);
    ValueProvider<DeviceClock> clock = parent.clockProvider;
    RequestStateModuleFactory stateModuleFactory = requestStateModuleFactory;
    // The tracker depends on the request state module factory just built. The next line combines
    // it with the parent's clock to form adLoadInfoProvider, which the load-info, click, video,
    // load and app-event factories all read.
    ValueProvider trackerProvider = adTrackerProvider =
        CachingProvider.of(new TrackerFactory(clock, stateModuleFactory, paramsFactory));
    adLoadInfoProvider = CachingProvider.of(InfoFactory.fromClock(parent.clockProvider, trackerProvider));
    // contextFactory is assigned in the inner call and then wrapped. Both fields therefore refer
    // to objects built from requestStateProvider.
    contextWrapperFactory = ContextWrapperFactory.create(contextFactory = ContextFactory.create(deviceIdUtils, requestStateProvider));
    ValueProvider versionString = versionStringProvider = CachingProvider.of(InfoFactories.VERSION_STRING);
    // Combines the parent's app context and version info factories, the context wrapper, a default
    // collector and the version string. The signal store, the signal gatherer, the first-party
    // loader and the first-party request factory all take this provider.
    signalCollectorProvider = CachingProvider.of(SignalCollectorFactory.create(parent.appContextFactory, contextWrapperFactory,
        parent.versionInfoFactory, ConstantProviders.DEFAULT_COLLECTOR, versionString));
    ValueFactory pageCacheValue;
    // The page cache instance is wrapped as a value factory once. It is used here for the signal
    // store and, through pageCacheSourceFactory, by cacheSignalFactory later.
    ValueFactory pageCacheFactory = pageCacheValue = InstanceValueFactory.of(pageCache);
    pageCacheSourceFactory = (InstanceValueFactory) pageCacheValue;
    ValueProvider signalStore = signalStoreProvider =
        CachingProvider.of(SignalStoreFactory.create(signalCollectorProvider, pageCacheFactory));
    // Taken once from ExecutorFactories. The same factory is reused by the first-party config
    // provider and by the first-party impression, pipeline and renderer factories near the end.
    BackgroundExecutorFactory backgroundFactory = ExecutorFactories.background;
    impressionListenerProvider = CachingProvider.of(ImpressionFactory.create(signalStore));
    ReporterFactory reporters = reporterFactory = ReporterFactory.create(deviceIdUtils, requestStateProvider);
    // eventTrackerProvider is set inside this nested call. It is built from the context, params,
    // version info and reporter factories and the parent's event sink, and then feeds the
    // impression listener made with the view binding utils.
    trackerImpressionListenerProvider = CachingProvider.of(ImpressionListenerFactory.create(viewBindingUtils,
        eventTrackerProvider = CachingProvider.of(EventTrackerFactory.create(contextFactory, appParamsFactory,
            parent.versionInfoFactory, reporters, parent.eventSinkProvider))));
    // measurementClientProvider is created in the argument list. The parent's measurement config
    // goes to both the client and the session. The session later backs the measurement impression,
    // ad-event and app-event listeners.
    ValueProvider measurementSession = measurementSessionProvider = CachingProvider.of(MeasurementSessionFactory.create(
        measurementClientProvider = CachingProvider.of(MeasurementFactory.create(parent.measurementConfigProvider)),
        parent.measurementConfigProvider));
    measurementImpressionListenerProvider = CachingProvider.of(new ImpressionListenerFactory(measurementSession));
    viewabilityTrackerProvider = CachingProvider.of(ViewabilityFactory.create(parent.viewabilityConfigProvider,
        parent.applicationFactory));
    // volumeFactory is assigned inline from the context factory and the parent's device volume,
    // and the volume impression listener is built over it.
    volumeListenerProvider = CachingProvider.of(VolumeListenerFactory.create(
        volumeFactory = VolumeFactory.create(contextFactory, parent.deviceVolumeProvider)));
    ContextFactory contexts = contextFactory;
    contextProvider = CachingProvider.of(new ContextProviderFactory(source, contexts));
    // Stored as a bare factory rather than a provider. nativeAdLoader wraps it with
    // CachingProvider.lazy at each use, and deviceSnapshotFactory takes it directly.
    deviceInfoFactory = DeviceInfoFactory.create(parent.appContextFactory, parent.executorProvider, parent.displayProvider,
        parent.connectivityProvider, parent.batteryProvider);
    // The request clock and signals source come from fixed constants. The signals and renderer
    // sources are the two values placed in the signal source map below.
    requestClockProvider = CachingProvider.of(ClockFactories.DEFAULT);
    signalsSourceProvider = CachingProvider.of(SignalSources.DEFAULT);
    rendererSourceProvider = CachingProvider.of(androidx.appcompat.widget.u5d7_2.י);
    int mapMarker = ProviderMap.classMarker;
    // Signal sources keyed by signal type.
    AbstractMap signalMap = new LinkedHashMap<>(CapacityUtils.mapCapacity(2));
    SignalType signalsType = SignalType.SIGNALS;
    ValueProvider<SignalSource> signalsSource = signalsSourceProvider;
    // requireNonNull throws NullPointerException with the message provider if this field were
    // still unset. An ordering mistake above therefore fails here instead of placing a null in the
    // map.
    Objects.requireNonNull(signalsSource, "provider");
    signalMap.put(signalsType, signalsSource);
    SignalType rendererType = SignalType.RENDERER;
    ValueProvider<SignalSource> rendererSource = rendererSourceProvider;
    Objects.requireNonNull(rendererSource, "provider");
    signalMap.put(rendererType, rendererSource);
    // Every ProviderMap built in this constructor passes null as its second argument. This one
    // goes into the signal gatherer, which the signal listener set provider then wraps.
    ProviderMap sourceMap = signalSourceMap = new ProviderMap<>(signalMap, null);
    signalListenersProvider = CachingProvider.of(SignalListenerSetFactory.create(
        signalGathererFactory = SignalGathererFactory.create(signalCollectorProvider, sourceMap)));
    int setMarker = ProviderSet.classMarker;
    // This set has NullProviders.SIGNAL_SOURCE as its only provider and an empty collection list.
    // The measurement gatherer reads it together with the measurement client and the parent's
    // clock.
    List measurementSources = new ArrayList<>(1);
    List noCollections = Collections.emptyList();
    measurementSources.add(NullProviders.SIGNAL_SOURCE);
    ProviderSet measurementSet = measurementSourceSet = new ProviderSet<>(measurementSources, noCollections, null);
    measurementListenerProvider = CachingProvider.of(GathererListenerFactory.create(measurementGathererProvider =
        CachingProvider.of(MeasurementGathererFactory.create(measurementClientProvider, measurementSet, parent.clockProvider))));
    ValueProvider<ViewabilityTracker> viewability = viewabilityTrackerProvider;
    viewabilitySignalFactory = new ViewabilitySignalFactory(viewability);
    // clockSignalFactory is assigned inline from requestClockProvider, and the clock signal
    // listener provider wraps it.
    clockSignalListenerProvider = CachingProvider.of(SignalHolderFactory.fromClock(
        clockSignalFactory = ClockSignalFactory.create(requestClockProvider)));
    // Both lists start with capacity 2. The provider list ends up holding only
    // measurementListenerProvider, and the collection list holds signalListenersProvider and
    // viewabilitySignalFactory. Both lists and clockSignalListenerProvider are passed to the call
    // whose result is stored in signalListenerSet, and the emitter factory takes that set.
    ArrayList signalProviders = new ArrayList<>(2);
    ArrayList signalCollections = new ArrayList<>(2);
    signalCollections.add(signalListenersProvider);
    signalProviders.add(measurementListenerProvider);
    signalCollections.add(viewabilitySignalFactory);
    SignalEmitterFactory emitterFactory = signalEmitterFactory = SignalEmitterFactory.create(signalListenerSet =
        androidx.appcompat.widget.u5df_2.ד(signalProviders, clockSignalListenerProvider, signalProviders, signalCollections, null));
    // Built from the parent's scheduled executor and the emitter factory. nativeAdLoader, the
    // third-party and RTB renderers and the signal request factory all read it through
    // signalEmitterProvider.
    signalEmitterProvider = CachingProvider.of(StateFactory.create(parent.scheduledExecutorProvider, emitterFactory));
    reportingPolicyProvider = CachingProvider.of(ListenerSetFactory.fromReporter(reporterFactory));
    // The load timer takes three parent providers: timer config, flags and timeout. The load event
    // tracker then combines it with the listener module and the parent's clock.
    LoadTimerFactory timerFactory = loadTimerFactory =
        LoadTimerFactory.create(parent.timerConfigProvider, parent.flagsProvider, parent.timeoutProvider);
    ValueProvider<DeviceClock> loadClock = parent.clockProvider;
    loadEventTrackerProvider = CachingProvider.of(new LoadEventFactory(listenerModule, loadClock, timerFactory));
    ValueProvider nativeOptions = nativeOptionsProvider =
        CachingProvider.of(OptionsFactory.create(contextFactory, requestStateModuleFactory));
    // Wraps the ad size module with the native options provider. It becomes the first of the ad
    // event providers gathered further down.
    adSizeListenerFactory = new SignalStoreFactory(adSizeModule, nativeOptions);
    ValueProvider<SignalStore> store = signalStoreProvider;
    signalStoreEventListenerProvider = CachingProvider.of(new AdStringFactory(store));
    measurementEventListenerProvider = CachingProvider.of(MeasurementEventListenerFactory.create(measurementSessionProvider));
    ValueProvider<ViewabilityTracker> eventViewability = viewabilityTrackerProvider;
    viewabilityEventListenerFactory = new ViewabilityEventListenerFactory(modules, eventViewability);
    adEventListenerFactory = ListenerEventFactory.create(listenerModule);
    // applicationInfoFactory derives from contextProvider, so contextProvider must already be set.
    // The package info provider on the following lines combines both.
    AppInfoFactory appInfoFactory = applicationInfoFactory = AppInfoFactory.fromContext(contextProvider);
    ValueProvider<Context> packageContext = contextProvider;
    packageInfoProvider = CachingProvider.of(new PackageInfoFactory(packageContext, appInfoFactory));
    ValueProvider<SignalEmitter> emitter = signalEmitterProvider;
    ValueProvider<Context> pendingContext = contextProvider;
    // The pending id is built from the signal emitter and the context provider. nativeAdLoader
    // wraps it with CachingProvider.lazy for the native request info.
    pendingIdProvider = CachingProvider.of(new PendingStringFactory(emitter, pendingContext));
    ParamsFactory packageParams = appParamsFactory;
    ValueProvider<PackageInfo> packageInfo = packageInfoProvider;
    ReporterFactory packageReporters = reporterFactory;
    packageSignalFactory = new PackageSignalFactory(packageParams, packageInfo, packageReporters);
    ValueProvider<AdLoadInfo> loadInfo = adLoadInfoProvider;
    // loadInfoStringFactory is set inside this call, so the network signal factory and the load
    // monitor below can reuse the same object.
    loadInfoSignalFactory = LoadInfoSignalFactory.create(loadInfoStringFactory = new AdStringFactory(source, loadInfo),
        parent.sessionIdProvider, loadInfo, nativeOptionsProvider, packageParams);
    consentSignalFactory = ConsentSignalFactory.create(parent.cachedSignalProvider, appParamsFactory, contextFactory,
        parent.consentInfoProvider);
    paramsInfoFactory = AppInfoFactory.fromParams(appParamsFactory);
    // The dispatcher-backed params factory feeds the name factory here. At the end of the renderer
    // setup it also feeds the combined renderer registry.
    ParamsFactory dispatcherParams = dispatcherParamsFactory = new ParamsFactory(dispatcher, 3);
    dispatcherNameFactory = new NameFactory(dispatcherParams, 1);
    // The name set has paramsSource as its single provider and dispatcherNameFactory as its single
    // collection. namesSignalFactory and nameKeyFactory both read it, and paramsSource is passed
    // again to connectionSignalFactory.
    List nameProviders = new ArrayList<>(1);
    List nameCollections = new ArrayList<>(1);
    nameCollections.add(dispatcherNameFactory);
    NullProvider paramsSource = NullProviders.PARAMS_SOURCE;
    nameProviders.add(paramsSource);
    ProviderSet names = nameSet = new ProviderSet<>(nameProviders, nameCollections, null);
    namesSignalFactory = ContextTaskFactory.create(parent.backgroundExecutorProvider, contextFactory, names);
    AdStringFactory loadInfoStrings = loadInfoStringFactory;
    ValueProvider<BackgroundExecutor> background = parent.backgroundExecutorProvider;
    ValueProvider<NetworkState> networkState = parent.networkStateProvider;
    networkSignalFactory = new NetworkSignalFactory(loadInfoStrings, background, networkState);
    screenSignalFactory = ScreenSignalFactory.create(contextProvider);
    nameKeyFactory = KeyFactory.fromSet(nameSet);
    // appContextSourceFactory is assigned inline from the app source, and the context signal
    // factory wraps it.
    contextSignalFactory = SignalHolderFactory.fromContext(appContextSourceFactory = ContextSourceFactory.fromAppSource(source));
    localeSignalFactory = LocaleSignalFactory.create(contextFactory);
    packageInfoSignalFactory = InfoFactory.fromPackage(applicationInfoFactory, packageInfoProvider);
    appSignalFactory = AppSignalFactory.create(parent.appContextFactory, appSourceFactory);
    cacheSignalFactory = CacheSignalFactory.create(pageCacheSourceFactory);
    paramsOptionsFactory = OptionsFactory.fromParams(appParamsFactory);
    displaySignalFactory = DisplayFactory.create(contextFactory);
    // pendingContextStringProvider is created inline from the parent's network client and the
    // context factory. nativeAdLoader later calls get on it for the pending id signal.
    pendingSignalFactory = PendingSignalFactory.create(pendingContextStringProvider =
        CachingProvider.of(AsyncValueFactory.create(parent.networkClientProvider, contextFactory)));
    ContextFactory versionContexts = contextFactory;
    VersionInfoFactory versionInfos = parent.versionInfoFactory;
    versionSignalFactory = new VersionSignalFactory(versionContexts, versionInfos);
    contextSignalListenerFactory = ContextListenerFactory.fromContext(versionContexts);
    simpleSignalFactory = SimpleFactory.create();
    ValueProvider<DeviceVolume> deviceVolume = parent.deviceVolumeProvider;
    ContextFactory volumeContexts = contextFactory;
    volumeSignalFactory = new VolumeSignalFactory(deviceVolume, volumeContexts);
    emptyNetworkSignalFactory = NetworkFactory.create();
    settingsSignalFactory = SettingsFactory.fromSettings(parent.appSettingsProvider);
    consentInfoSignalFactory = SignalGathererFactory.fromConsent(parent.consentInfoProvider);
    // The adapter signal combines the parent's adapter status and scheduled executor with the
    // reporter, application info and params factories built earlier.
    adapterSignalFactory = AdapterSignalFactory.create(parent.adapterStatusProvider, parent.scheduledExecutorProvider,
        reporterFactory, applicationInfoFactory, appParamsFactory);
    // The connection info provider wraps the parent's network state. It is read here by
    // connectionSignalFactory, later by connectionRendererFactory, and in nativeAdLoader by the
    // location signal.
    ValueProvider connectionInfo = connectionInfoProvider =
        CachingProvider.of(NetworkFactory.fromNetworkState(parent.networkStateProvider));
    connectionSignalFactory = ConnectionSignalFactory.create(parent.scheduledExecutorProvider, paramsSource,
        parent.locationSourceProvider, contextProvider, appParamsFactory, connectionInfo);
    scheduledSignalFactory = ScheduledSignalFactory.create(contextFactory, parent.scheduledExecutorProvider);
    contextInfoSignalFactory = ContextInfoFactory.create(contextFactory);
    ValueFactory lifecycleValue;
    // Follows the same pattern as the page cache: the lifecycle instance is wrapped once and
    // reused for the field and the lifecycle signal factory.
    ValueFactory lifecycleFactory = lifecycleValue = InstanceValueFactory.of(lifecycle);
    lifecycleSourceFactory = (InstanceValueFactory) lifecycleValue;
    lifecycleSignalFactory = SourceSignalFactory.create(lifecycleFactory);
    versionStringSignalFactory = VersionStringSignalFactory.create(versionStringProvider);
    // All signal factories gathered into one set.
    ProviderSetBuilder signalFactories = new ProviderSetBuilder(31, 0);
    // The builder is constructed with 31 and 0, and exactly 31 addProvider calls follow with no
    // collection added. Two of them are the parent's cached and stored signal providers, placed
    // 18th and 20th. These positions line up with indexes 11 and 13 of nativeAdLoader's
    // extra-signal array, which comes after six named signals: 6 + 11 = 17 and 6 + 13 = 19,
    // counting from zero.
    signalFactories.addProvider(packageSignalFactory);
    signalFactories.addProvider(loadInfoSignalFactory);
    signalFactories.addProvider(consentSignalFactory);
    signalFactories.addProvider(paramsInfoFactory);
    signalFactories.addProvider(namesSignalFactory);
    signalFactories.addProvider(networkSignalFactory);
    signalFactories.addProvider(screenSignalFactory);
    signalFactories.addProvider(nameKeyFactory);
    signalFactories.addProvider(contextSignalFactory);
    signalFactories.addProvider(localeSignalFactory);
    signalFactories.addProvider(packageInfoSignalFactory);
    signalFactories.addProvider(appSignalFactory);
    signalFactories.addProvider(cacheSignalFactory);
    signalFactories.addProvider(paramsOptionsFactory);
    signalFactories.addProvider(displaySignalFactory);
    signalFactories.addProvider(pendingSignalFactory);
    signalFactories.addProvider(versionSignalFactory);
    signalFactories.addProvider(parent.cachedSignalProvider);
    signalFactories.addProvider(contextSignalListenerFactory);
    signalFactories.addProvider(parent.storedSignalProvider);
    signalFactories.addProvider(simpleSignalFactory);
    signalFactories.addProvider(volumeSignalFactory);
    signalFactories.addProvider(emptyNetworkSignalFactory);
    signalFactories.addProvider(settingsSignalFactory);
    signalFactories.addProvider(consentInfoSignalFactory);
    signalFactories.addProvider(adapterSignalFactory);
    signalFactories.addProvider(connectionSignalFactory);
    signalFactories.addProvider(scheduledSignalFactory);
    signalFactories.addProvider(contextInfoSignalFactory);
    signalFactories.addProvider(lifecycleSignalFactory);
    signalFactories.addProvider(versionStringSignalFactory);
    // The built set is wrapped in a ContextProviderFactory. The signal request factory receives it
    // along with the signal emitter, app and package info, the pending id, the reporter and the
    // version string.
    ProviderSet signalSet = signalFactorySet = signalFactories.build();
    ContextProviderFactory signalSetFactory = signalSetProviderFactory = new ContextProviderFactory(signalSet);
    signalRequestFactory = SignalRequestFactory.create(signalEmitterProvider, parent.versionInfoFactory,
        applicationInfoFactory, contextWrapperFactory, packageInfoProvider, pendingIdProvider, reporterFactory,
        versionStringProvider, signalSetFactory);
    // contextKeyFactory is assigned inline, and the keyed viewability factory pairs it with the
    // parent's storage provider. The signal loader factory below takes the result.
    ViewabilityFactory keyedViewability = keyedViewabilityFactory =
        ViewabilityFactory.fromKeys(contextKeyFactory = KeyFactory.fromContext(contextFactory), parent.storageProvider);
    ContextFactory loaderContexts = contextFactory;
    SignalRequestFactory requests = signalRequestFactory;
    ValueProvider<RequestClock> loaderClock = requestClockProvider;
    // One statement builds three levels: signalLoaderFactory, then signalLoaderProvider around
    // ListenerSetFactory.fromLoader, then the loader event listener provider. The loader provider
    // is read again near the end for the app-event listener.
    signalLoaderEventListenerProvider = CachingProvider.of(LoaderListenerFactory.forLoader(signalLoaderProvider =
        CachingProvider.of(ListenerSetFactory.fromLoader(signalLoaderFactory =
            new SignalLoaderFactory(loaderContexts, requests, loaderClock, keyedViewability)))));
    // The provider list receives three entries: the ad size listener, the signal store listener
    // and the measurement listener. The collection list receives the viewability and
    // listener-module event factories. These lists and the signal loader's listener make up
    // adEventListenerSet, which the emitter pairs with the listener module.
    ArrayList eventProviders = new ArrayList<>(4);
    ArrayList eventCollections = new ArrayList<>(2);
    eventProviders.add(adSizeListenerFactory);
    eventProviders.add(signalStoreEventListenerProvider);
    eventProviders.add(measurementEventListenerProvider);
    eventCollections.add(viewabilityEventListenerFactory);
    eventCollections.add(adEventListenerFactory);
    adListenerEmitterProvider = CachingProvider.of(EmitterFactory.create(listenerModule, adEventListenerSet =
        androidx.appcompat.widget.u5df_2.ד(eventProviders, signalLoaderEventListenerProvider, eventProviders,
            eventCollections, null)));
    OptionsSourceFactory appOptions = appOptionsFactory = OptionsSourceFactory.fromAppSource(source);
    // The load monitor gathers nine inputs, among them the load event tracker, load info strings,
    // session id and network client built or read above.
    loadMonitorProvider = CachingProvider.of(LoadMonitorFactory.create(parent.monitorConfigProvider,
        loadEventTrackerProvider, parent.versionInfoFactory, loadInfoStringFactory, parent.sessionIdProvider,
        contextProvider, appOptions, parent.clockProvider, parent.networkClientProvider));
    dispatcherOptionsFactory = new OptionsSourceFactory(dispatcher, 2);
    nativeOptionsFactory = new NativeOptionsFactory(source);
    ListenerOptionsFactory listenerOptions = listenerOptionsFactory = ListenerOptionsFactory.create(listenerModule);
    InstanceValueFactory application = parent.applicationFactory;
    OptionsSourceFactory dispatcherOptions = dispatcherOptionsFactory;
    NativeOptionsFactory nativeOptionsSource = nativeOptionsFactory;
    // The recursive renderer combines the parent's application factory with the dispatcher, native
    // and listener options factories created on the preceding lines.
    recursiveRendererFactory = new RecursiveRendererFactory(application, dispatcherOptions, nativeOptionsSource,
        listenerOptions);
    // Renderer factories keyed by renderer name.
    AbstractMap recursiveEntries = new LinkedHashMap<>(CapacityUtils.mapCapacity(1));
    RecursiveRendererFactory recursiveRenderer = recursiveRendererFactory;
    Objects.requireNonNull(recursiveRenderer, "provider");
    recursiveEntries.put("RecursiveRendererNative", recursiveRenderer);
    // A single entry keyed RecursiveRendererNative, null-checked before the put. It joins
    // rendererMap and firstPartyRendererMap in the combined registry further down.
    recursiveRendererMap = new ProviderMap<>(recursiveEntries, null);
    ValueFactory componentValue;
    // Wraps this component itself as a value factory. The third-party task factory, the RTB info
    // factory and the first-party renderer factory all take it, so the renderers they build can
    // reach back into this component.
    ValueFactory selfFactory = componentValue = InstanceValueFactory.wrap(this);
    componentFactory = (InstanceValueFactory) componentValue;
    ValueProvider<Context> taskContext = contextProvider;
    ValueProvider<Executor> executor = parent.executorProvider;
    ContextTaskFactory taskFactory = componentTaskFactory = new ContextTaskFactory(taskContext, selfFactory, executor, 0);
    ValueProvider<SignalEmitter> thirdPartyEmitter = signalEmitterProvider;
    ValueProvider thirdPartyBackground = parent.backgroundExecutorProvider;
    ValueProvider thirdPartyConfig = parent.thirdPartyConfigProvider;
    // The third-party and RTB renderers share the RendererFactory type, the signal emitter and the
    // parent's background executor. They differ in the config argument (the parent's third-party
    // config versus connectionRendererFactory) and in the last argument (componentTaskFactory
    // versus contextComponentFactory).
    thirdPartyRendererFactory = new RendererFactory<>(thirdPartyEmitter, thirdPartyBackground, thirdPartyConfig, taskFactory);
    ConnectionRendererFactory connectionRenderer = connectionRendererFactory =
        ConnectionRendererFactory.create(connectionInfoProvider);
    ValueProvider<Context> rtbContext = contextProvider;
    InstanceValueFactory rtbComponent = componentFactory;
    InfoFactory rtbInfo = contextComponentFactory = new InfoFactory(rtbContext, rtbComponent, 3);
    ValueProvider<SignalEmitter> rtbEmitter = signalEmitterProvider;
    ValueProvider rtbBackground = parent.backgroundExecutorProvider;
    rtbRendererFactory = new RendererFactory<>(rtbEmitter, rtbBackground, connectionRenderer, rtbInfo);
    // Insertion order is ThirdPartyRenderer, then RtbRendererNative, and each value is
    // null-checked before its put.
    AbstractMap rendererEntries = new LinkedHashMap<>(CapacityUtils.mapCapacity(2));
    RendererFactory thirdPartyRenderer = thirdPartyRendererFactory;
    Objects.requireNonNull(thirdPartyRenderer, "provider");
    rendererEntries.put("ThirdPartyRenderer", thirdPartyRenderer);
    RendererFactory rtbRenderer = rtbRendererFactory;
    Objects.requireNonNull(rtbRenderer, "provider");
    rendererEntries.put("RtbRendererNative", rtbRenderer);
    rendererMap = new ProviderMap<>(rendererEntries, null);
    ContextSourceFactory appContexts = parent.appContextFactory;
    // These two providers use SingleCachingProvider rather than CachingProvider. The first-party
    // config is built from the app context info, the parent's clock and the shared background
    // executor factory.
    ValueProvider appContextInfo = appContextInfoProvider = SingleCachingProvider.of(new SourceSignalFactory(appContexts, 0));
    ValueProvider<DeviceClock> configClock = parent.clockProvider;
    firstPartyConfigProvider = SingleCachingProvider.of(new AsyncValueFactory(appContextInfo, configClock, backgroundFactory, 0));
    MeasurementFactory activityMeasurement = activityMeasurementFactory =
        MeasurementFactory.fromActivityTracker(parent.activityTracker);
    // The first-party loader takes the activity tracker's measurement factory, assigned just
    // above, along with context, params, network, version, web view config and the signal
    // collector.
    ValueProvider firstPartyLoader = firstPartyLoaderProvider = CachingProvider.of(FirstPartyLoaderFactory.create(
        contextProvider, appParamsFactory, parent.networkClientProvider, parent.versionInfoFactory,
        parent.webViewConfigFactory, signalCollectorProvider, activityMeasurement));
    ParamsFactory taskParams = appParamsFactory;
    ValueProvider<Executor> taskExecutor = parent.executorProvider;
    ValueProvider firstPartyTask = firstPartyTaskProvider =
        CachingProvider.of(new FirstPartyTaskFactory(taskParams, taskExecutor, firstPartyLoader));
    ValueProvider<Context> firstPartyContext = contextProvider;
    ValueProvider<FirstPartyConfig> firstPartyConfig = firstPartyConfigProvider;
    ValueProvider<NetworkClient> networkClient = parent.networkClientProvider;
    VersionInfoFactory firstPartyVersions = parent.versionInfoFactory;
    WebViewConfigFactory webViewConfigs = parent.webViewConfigFactory;
    ValueProvider<SignalCollector> collector = signalCollectorProvider;
    ParamsFactory firstPartyParams = appParamsFactory;
    ValueProvider<ScheduledExecutorService> scheduled = parent.scheduledExecutorProvider;
    // The first-party request factory collects nine inputs, including the task provider built just
    // above and the scheduled executor. It feeds the impression factory, and the pipeline factory
    // takes both the request factory and that impression factory.
    FirstPartyRequestFactory firstPartyRequests = new FirstPartyRequestFactory(firstPartyContext, firstPartyConfig,
        networkClient, firstPartyVersions, webViewConfigs, collector, firstPartyParams, firstPartyTask, scheduled);
    firstPartyRequestFactory = firstPartyRequests;
    ImpressionFactory firstPartyImpressions = firstPartyImpressionFactory =
        new ImpressionFactory(backgroundFactory, firstPartyRequests, 1);
    FirstPartyPipelineFactory pipeline = firstPartyPipelineFactory =
        new FirstPartyPipelineFactory(backgroundFactory, firstPartyRequests, firstPartyImpressions, 2);
    InstanceValueFactory firstPartyComponent = componentFactory;
    ValueProvider<ValueHolder<AdWebView>> webViewHolder = parent.webViewHolderProvider;
    // The first-party renderer gets this component, the shared background factory, the pipeline
    // and the parent's web view holder. It is then placed alone in firstPartyRendererMap.
    firstPartyRendererFactory = new FirstPartyRendererFactory(firstPartyComponent, backgroundFactory, pipeline,
        webViewHolder, 1);
    AbstractMap firstPartyEntries = new LinkedHashMap<>(CapacityUtils.mapCapacity(1));
    FirstPartyRendererFactory firstPartyRenderer = firstPartyRendererFactory;
    Objects.requireNonNull(firstPartyRenderer, "provider");
    firstPartyEntries.put("FirstPartyRenderer", firstPartyRenderer);
    firstPartyRendererMap = new ProviderMap<>(firstPartyEntries, null);
    InstanceValueFactory registryApplication = parent.applicationFactory;
    NativeOptionsFactory registryOptions = nativeOptionsFactory;
    ListenerOptionsFactory registryListenerOptions = listenerOptionsFactory;
    OptionsSourceFactory registryDispatcherOptions = dispatcherOptionsFactory;
    ActivityTracker activityTracker = parent.activityTracker;
    // The registry combines the application, native, listener and dispatcher options with the
    // parent's activity tracker. combinedRendererRegistryProvider then joins it with all three
    // renderer maps and the dispatcher params.
    ValueProvider registry = rendererRegistryProvider = CachingProvider.of(new RendererOptionsFactory(registryApplication,
        registryOptions, registryListenerOptions, registryDispatcherOptions, activityTracker));
    ProviderMap recursiveRenderers = recursiveRendererMap;
    ProviderMap renderers = rendererMap;
    ProviderMap firstPartyRenderers = firstPartyRendererMap;
    ParamsFactory registryParams = dispatcherParamsFactory;
    combinedRendererRegistryProvider = CachingProvider.of(new CombinedRendererFactory(recursiveRenderers, renderers,
        firstPartyRenderers, registry, registryParams));
    signalStoreClickListenerProvider = CachingProvider.of(InfoFactory.forSignalStore(signalStoreProvider));
    // The click set has the signal store click listener as its only provider and no collections.
    // The close and mute sets below are the reverse: no providers, only collections.
    List clickProviders = new ArrayList<>(1);
    List clickCollections = Collections.emptyList();
    clickProviders.add(signalStoreClickListenerProvider);
    clickEmitterProvider = CachingProvider.of(ListenerSetFactory.fromSet(
        clickListenerSet = new ProviderSet<>(clickProviders, clickCollections, null)));
    // screenInfoFactory is assigned inline, and the snapshot factory combines it with
    // deviceInfoFactory. deviceSignalFactory then reaches nativeAdLoader through
    // CompactSet.single.
    DeviceSnapshotFactory snapshots = deviceSnapshotFactory =
        DeviceSnapshotFactory.create(screenInfoFactory = ScreenInfoFactory.create(contextProvider), deviceInfoFactory);
    deviceSignalFactory = DeviceSignalFactory.create(appParamsFactory, snapshots, parent.scheduledExecutorProvider,
        requestClockProvider);
    // The click, video, load, app-event, ad-event and close groups repeat a pattern. Each has a
    // viewability factory over viewabilityTrackerProvider and a factory over the listener module,
    // and the first four also have a factory over the resources argument and adLoadInfoProvider.
    ValueProvider<ViewabilityTracker> clickViewability = viewabilityTrackerProvider;
    viewabilityClickFactory = new ViewabilityClickFactory(modules, clickViewability);
    clickListenerFactory = ClickListenerFactory.create(listenerModule);
    ValueProvider<AdLoadInfo> clickLoadInfo = adLoadInfoProvider;
    resourceClickFactory = new PackageInfoFactory(resources, clickLoadInfo);
    ValueProvider<ViewabilityTracker> videoViewability = viewabilityTrackerProvider;
    viewabilityVideoFactory = new ViewabilityVideoFactory(videoViewability);
    videoListenerFactory = VideoListenerFactory.create(listenerModule);
    ValueProvider<AdLoadInfo> videoLoadInfo = adLoadInfoProvider;
    resourceVideoFactory = new PendingStringFactory(resources, videoLoadInfo);
    // The signal store provider is read again for video, load and app-event listeners. Each of
    // those listeners wraps the same store instance that the impression and click listeners use.
    signalStoreVideoListenerProvider = CachingProvider.of(SignalStoreVideoFactory.create(signalStoreProvider));
    ValueProvider<ViewabilityTracker> loadViewability = viewabilityTrackerProvider;
    viewabilityLoadFactory = new ViewabilityLoadFactory(loadViewability);
    loadListenerFactory = LoadListenerFactory.create(listenerModule);
    ValueProvider<AdLoadInfo> loadLoadInfo = adLoadInfoProvider;
    resourceLoadFactory = new DisplayFactory(resources, loadLoadInfo);
    signalStoreLoadListenerProvider = CachingProvider.of(ContextListenerFactory.forSignalStore(signalStoreProvider));
    viewabilityAppEventFactory = ViewabilityAppEventFactory.create(modules, viewabilityTrackerProvider);
    appEventListenerFactory = AppEventListenerFactory.create(listenerModule);
    uiListenerFactory = UiListenerFactory.create(listenerModule);
    listenerContextSourceFactory = ContextSourceFactory.fromListenerModule(listenerModule);
    ValueProvider<AdLoadInfo> appEventLoadInfo = adLoadInfoProvider;
    resourceAppEventListenerProvider = CachingProvider.of(new PendingSignalFactory(resources, appEventLoadInfo));
    signalStoreAppEventListenerProvider = CachingProvider.of(LoaderListenerFactory.forSignalStore(signalStoreProvider));
    measurementAppEventListenerProvider = CachingProvider.of(SettingsFactory.forMeasurement(measurementSessionProvider));
    ValueProvider<ViewabilityTracker> adEventViewability = viewabilityTrackerProvider;
    viewabilityAdEventFactory = new ViewabilityAdEventFactory(modules, adEventViewability);
    listenerAdEventFactory = AdEventFactory.create(listenerModule);
    listenerEventSourceFactory = EventSourceFactory.create(listenerModule);
    ValueProvider<SignalLoader> loader = signalLoaderProvider;
    // Reuses the signalLoaderProvider built for the ad event set, so app events and ad events
    // reach one loader provider.
    loaderAppEventListenerProvider = CachingProvider.of(new LoaderAppEventFactory(loader));
    ValueProvider<ViewabilityTracker> closeViewability = viewabilityTrackerProvider;
    viewabilityCloseFactory = new ViewabilityCloseFactory(closeViewability);
    listenerWebViewConfigFactory = WebViewConfigFactory.create(listenerModule);
    // The close set holds no providers. Its two collections are the viewability close factory and
    // the listener-module web view config factory, and the close emitter is built over the set.
    List closeProviders = Collections.emptyList();
    List closeCollections = new ArrayList<>(2);
    closeCollections.add(viewabilityCloseFactory);
    closeCollections.add(listenerWebViewConfigFactory);
    closeEmitterProvider = CachingProvider.of(CloseEmitterFactory.create(
        closeListenerSet = new ProviderSet<>(closeProviders, closeCollections, null)));
    listenerHandlerFactory = ListenerHandlerFactory.create(listenerModule);
    noOpFactory = new NoOpFactory();
    listenerQueueFactory = ListenerQueueFactory.create(listenerModule);
    listenerSourceFactory = new SourceFactory(listenerModule, 1);
    listenerBridgeFactory = ListenerBridgeFactory.create(listenerModule);
    muteListenerFactory = MuteListenerFactory.create(listenerModule);
    List muteProviders = Collections.emptyList();
    List muteCollections = new ArrayList<>(1);
    muteCollections.add(muteListenerFactory);
    // The mute emitter is built over a set that has no providers and only muteListenerFactory as
    // its collection.
    muteEmitterProvider = CachingProvider.of(SimpleFactory.fromSet(
        muteListenerSet = new ProviderSet<>(muteProviders, muteCollections, null)));
  }

  /**
   * Builds a new loader on every call. It pulls current values from the providers set up in the
   * constructor and constructs fresh signals, reporters and collectors. Only what the providers
   * and executor factories return can be shared between two calls.
   */
  @Override
  public final AdLoader<NativeAd> nativeAdLoader() {
    ImpressionEmitter impressions = impressionEmitter();
    RequestParams params = ParamsFactory.requestParamsOf(appSource);
    BackgroundExecutor uiExecutor = UiExecutorFactory.provide();
    BackgroundExecutor backgroundExecutor = BackgroundExecutorFactory.provide();
    Context context = contextProvider.get();
    DeviceContextSource deviceContext = new DeviceContextSource(context);
    LazyValue deviceInfo = CachingProvider.lazy(deviceInfoFactory);
    // The impression reporter gets its own impression emitter and a device state loader. That
    // loader takes UI and background executors, a device context and a LazyValue over
    // deviceInfoFactory. The scheduled executor and request clock are passed as well.
    ImpressionReporter impressionReporter = ReporterModules.impressionReporter(impressions, params,
        new DeviceStateLoader(uiExecutor, backgroundExecutor, deviceContext, deviceInfo), BackgroundExecutorFactory.provide(),
        parentComponent.scheduledExecutorProvider.get(), requestClockProvider.get());
    Context watcherContext = appContext();
    VersionInfo versionInfo = VersionInfoFactory.versionInfoOf(parentComponent.appModule);
    RequestParams watcherParams = ParamsFactory.requestParamsOf(appSource);
    BackgroundExecutor watcherExecutor = BackgroundExecutorFactory.provide();
    // The display watcher takes appContext, the version info from the parent's app module, request
    // params and a fresh background executor.
    DisplayWatcher displayWatcher = new DisplayWatcher(watcherContext, versionInfo, watcherParams, watcherExecutor);
    RequestParams loaderParams = ParamsFactory.requestParamsOf(appSource);
    SignalEmitter signalEmitter = signalEmitterProvider.get();
    Context reporterContext = contextProvider.get();
    ContextReporter contextReporter = new ContextReporter(reporterContext);
    AppSettings appSettings = parentComponent.appSettingsProvider.get();
    SettingsReporter settingsReporter = new SettingsReporter(appSettings);
    // adReporter is called here twice and again for the request, package and bridge signals. Each
    // call reads requestStateProvider again.
    AdReporter reporter = adReporter();
    AdReporterWrapper reporterWrapper = new AdReporterWrapper(reporter);
    ReportingTarget reportingTarget = reportingPolicyProvider.get();
    AdReporter sinkReporter = adReporter();
    // Five reporters, in this order: context, settings, the wrapped ad reporter, the reporting
    // policy, and a sink over a second ad reporter. ReportingListener receives them together with
    // the integer 0.
    CompactSet reporters = CompactSet.of(contextReporter, settingsReporter, reporterWrapper, reportingTarget,
        new AdReporterSink(sinkReporter));
    ReportingListener reportingListener = new ReportingListener(reporters, 0);
    // Every argument comes from a provider get call, except the freshly provided background
    // executor. The raw combined registry is cast to RendererRegistry here.
    NativeLoadPipeline pipeline = NativeLoadPipelineFactory.create(signalEmitterProvider.get(),
        loadEventTrackerProvider.get(), adListenerEmitterProvider.get(), loadMonitorProvider.get(),
        (RendererRegistry) combinedRendererRegistryProvider.get(), BackgroundExecutorFactory.provide(),
        parentComponent.scheduledExecutorProvider.get());
    ClickEmitter clickEmitter = clickEmitterProvider.get();
    NetworkSettings loaderSettings = networkSettings;
    BackgroundExecutor stateExecutor = BackgroundExecutorFactory.provide();
    Context stateContext = ContextSourceFactory.contextOf(parentComponent.appModule);
    DeviceStateReader stateReader = new DeviceStateReader(stateContext);
    LazyValue stateDeviceInfo = CachingProvider.lazy(deviceInfoFactory);
    DeviceStateCollector stateCollector = new DeviceStateCollector(stateExecutor, stateReader, stateDeviceInfo);
    SignalEmitter requestEmitter = signalEmitterProvider.get();
    VersionInfo requestVersion = VersionInfoFactory.versionInfoOf(parentComponent.appModule);
    ApplicationInfo applicationInfo = applicationInfo();
    String packageName = appContext().getPackageName();
    // If getPackageName returns null, this throws NullPointerException with that message, which
    // stops the loader build before any later signal is made.
    Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
    List<String> experimentIds = ExperimentLists.current();
    PackageInfo packageInfo = packageInfoProvider.get();
    LazyValue pendingId = CachingProvider.lazy(pendingIdProvider);
    AdReporter requestReporter = adReporter();
    String versionString = versionStringProvider.get();
    BackgroundExecutor aggregatorExecutor = BackgroundExecutorFactory.provide();
    BackgroundExecutor packageExecutor = BackgroundExecutorFactory.provide();
    RequestParams packageParams = ParamsFactory.requestParamsOf(appSource);
    PackageInfo signalPackageInfo = packageInfoProvider.get();
    AdReporter packageReporter = adReporter();
    // The six named signals below are built in the same order as the first six providers added to
    // signalFactorySet: package, load info, consent, params, names and network.
    PackageSignal packageSignal = new PackageSignal(packageExecutor, packageParams, signalPackageInfo, packageReporter);
    String loadInfoName = AdStringFactory.nameOf(adLoadInfoProvider.get());
    String sessionId = parentComponent.sessionIdProvider.get();
    AdLoadInfo loadInfo = adLoadInfoProvider.get();
    NativeOptions nativeOptions = nativeOptionsProvider.get();
    RequestParams loadInfoParams = ParamsFactory.requestParamsOf(appSource);
    LoadInfoSignal loadInfoSignal = new LoadInfoSignal(loadInfoName, sessionId, loadInfo, nativeOptions, loadInfoParams);
    CachedSignal<SignalData> cachedSignal = parentComponent.cachedSignalProvider.get();
    RequestParams consentParams = ParamsFactory.requestParamsOf(appSource);
    Context consentContext = appContext();
    ConsentInfo consentInfo = parentComponent.consentInfoProvider.get();
    ConsentSignal consentSignal = new ConsentSignal(cachedSignal, consentParams, consentContext, consentInfo);
    RequestParams signalParams = ParamsFactory.requestParamsOf(appSource);
    ParamsSignal paramsSignal = new ParamsSignal(signalParams);
    BackgroundExecutor nameExecutor = parentComponent.backgroundExecutorProvider.get();
    Context nameContext = appContext();
    // nativeNames is called twice, here and for extraSignals[1], and each call builds a new set.
    Set<String> names = nativeNames();
    NameSignal nameSignal = new NameSignal(nameExecutor, nameContext, names);
    String networkName = AdStringFactory.nameOf(adLoadInfoProvider.get());
    BackgroundExecutor networkExecutor = parentComponent.backgroundExecutorProvider.get();
    NetworkState networkState = parentComponent.networkStateProvider.get();
    NetworkSignal networkSignal = new NetworkSignal(networkName, networkExecutor, networkState);
    // The array's 25 slots are filled at indexes 0 through 24. Together with the six named signals
    // this gives 31, matching the 31 providers in signalFactorySet. The parent's cached and stored
    // signals sit at indexes 11 and 13.
    Signal[] extraSignals = new Signal[25];
    Context signalContext = contextProvider.get();
    BackgroundExecutor timeExecutor = BackgroundExecutorFactory.provide();
    extraSignals[0] = new ExecutorTimeSignal(timeExecutor);
    Set<String> signalNames = nativeNames();
    extraSignals[1] = new NameSetSignal(signalNames);
    BackgroundExecutor extrasExecutor = BackgroundExecutorFactory.provide();
    // Extras and slot id are read straight from the app source fields on each load, not through a
    // provider.
    Bundle extras = appSource.extras;
    extraSignals[2] = new ExtrasSignal(extrasExecutor, extras);
    Context stateSignalContext = appContext();
    BackgroundExecutor stateSignalExecutor = BackgroundExecutorFactory.provide();
    extraSignals[3] = new ContextStateSignal(stateSignalContext, stateSignalExecutor);
    ApplicationInfo signalAppInfo = applicationInfo();
    PackageInfo appPackageInfo = packageInfoProvider.get();
    extraSignals[4] = new AppPackageSignal(signalAppInfo, appPackageInfo);
    Context slotContext = ContextSourceFactory.contextOf(parentComponent.appModule);
    String slotId = appSource.slotId;
    extraSignals[5] = new ContextStringSignal(slotContext, slotId);
    PageCacheSource pageCache = pageCacheSource;
    extraSignals[6] = new PageCacheSignal(pageCache);
    BackgroundExecutor paramsExecutor = BackgroundExecutorFactory.provide();
    RequestParams requestParams = ParamsFactory.requestParamsOf(appSource);
    extraSignals[7] = new RequestParamsSignal(paramsExecutor, requestParams);
    BackgroundExecutor deviceExecutor = BackgroundExecutorFactory.provide();
    Context deviceSignalContext = appContext();
    extraSignals[8] = new DeviceContextSignal(deviceExecutor, deviceSignalContext);
    PendingResult<String> pendingString = pendingContextStringProvider.get();
    BackgroundExecutor pendingExecutor = BackgroundExecutorFactory.provide();
    extraSignals[9] = new PendingIdSignal(pendingString, pendingExecutor);
    BackgroundExecutor versionExecutor = BackgroundExecutorFactory.provide();
    Context versionContext = appContext();
    VersionInfo signalVersion = VersionInfoFactory.versionInfoOf(parentComponent.appModule);
    extraSignals[10] = new VersionContextSignal(versionExecutor, versionContext, signalVersion);
    extraSignals[11] = parentComponent.cachedSignalProvider.get();
    BackgroundExecutor storageExecutor = BackgroundExecutorFactory.provide();
    Context storageContext = appContext();
    extraSignals[12] = new StorageSignal(storageExecutor, storageContext);
    extraSignals[13] = parentComponent.storedSignalProvider.get();
    BackgroundExecutor backgroundSignalExecutor = BackgroundExecutorFactory.provide();
    extraSignals[14] = new BackgroundSignal(backgroundSignalExecutor);
    DeviceVolume volume = parentComponent.deviceVolumeProvider.get();
    BackgroundExecutor volumeExecutor = BackgroundExecutorFactory.provide();
    Context volumeContext = appContext();
    extraSignals[15] = new VolumeSignal(volume, volumeExecutor, volumeContext);
    BackgroundExecutor clockExecutor = BackgroundExecutorFactory.provide();
    extraSignals[16] = new ClockSignal(clockExecutor);
    BackgroundExecutor settingsExecutor = BackgroundExecutorFactory.provide();
    AppSettings signalSettings = parentComponent.appSettingsProvider.get();
    extraSignals[17] = new SettingsSignal(settingsExecutor, signalSettings);
    BackgroundExecutor consentExecutor = BackgroundExecutorFactory.provide();
    ConsentInfo signalConsent = parentComponent.consentInfoProvider.get();
    extraSignals[18] = new ConsentInfoSignal(consentExecutor, signalConsent);
    AdBridge bridge = ListenerBridgeFactory.bridgeOf(parentComponent.bridgeModule);
    ScheduledExecutorService bridgeScheduler = parentComponent.scheduledExecutorProvider.get();
    AdReporter bridgeReporter = adReporter();
    ApplicationInfo bridgeAppInfo = applicationInfo();
    RequestParams bridgeParams = ParamsFactory.requestParamsOf(appSource);
    extraSignals[19] = new BridgeSignal(bridge, bridgeScheduler, bridgeReporter, bridgeAppInfo, bridgeParams);
    BackgroundExecutor locationExecutor = BackgroundExecutorFactory.provide();
    ScheduledExecutorService locationScheduler = parentComponent.scheduledExecutorProvider.get();
    LocationSource locationSource = parentComponent.locationSourceProvider.get();
    Context locationContext = contextProvider.get();
    RequestParams locationParams = ParamsFactory.requestParamsOf(appSource);
    ConnectionInfo connection = connectionInfoProvider.get();
    // The location signal receives the literal native, the same string that nativeNames adds to
    // its set.
    extraSignals[20] = new LocationSignal(locationExecutor, locationScheduler, "native", locationSource, locationContext,
        locationParams, connection);
    appContext();
    ScheduledExecutorService delayScheduler = parentComponent.scheduledExecutorProvider.get();
    BackgroundExecutor delayExecutor = BackgroundExecutorFactory.provide();
    extraSignals[21] = new ScheduledSignal(delayScheduler, delayExecutor);
    BackgroundExecutor displaySignalExecutor = BackgroundExecutorFactory.provide();
    Context displayContext = appContext();
    extraSignals[22] = new DisplaySignal(displaySignalExecutor, displayContext);
    LifecycleSource lifecycle = lifecycleSource;
    extraSignals[23] = new LifecycleSignal(lifecycle);
    String signalVersionString = versionStringProvider.get();
    extraSignals[24] = new VersionStringSignal(signalVersionString);
    // FixedSet.of takes the six named signals and then the array. The aggregator runs them with
    // its own background executor.
    FixedSet allSignals = FixedSet.of(packageSignal, loadInfoSignal, consentSignal, paramsSignal, nameSignal,
        networkSignal, extraSignals);
    SignalAggregator aggregator = new SignalAggregator<>(aggregatorExecutor, allSignals);
    // The request info bundles the signal emitter, version and application info, package name,
    // current experiment ids, package info, the lazy pending id, a reporter, the version string
    // and the aggregator.
    NativeRequestInfo requestInfo = new NativeRequestInfo(requestEmitter, requestVersion, applicationInfo, packageName,
        experimentIds, packageInfo, pendingId, requestReporter, versionString, aggregator);
    BackgroundExecutor loaderExecutor = BackgroundExecutorFactory.provide();
    CompactSet deviceSignals = CompactSet.single(deviceSignalFactory);
    BackgroundExecutor collectorExecutor = BackgroundExecutorFactory.provide();
    ImpressionEmitter collectorImpressions = impressionEmitter();
    // Passes twelve arguments. The device signal collector wraps deviceSignalFactory in a
    // single-element set and receives a second, separate impression emitter.
    return NativeLoaderFactory.create(impressionReporter, displayWatcher, loaderParams, signalEmitter, reportingListener,
        pipeline, clickEmitter, loaderSettings, stateCollector, requestInfo, loaderExecutor,
        new DeviceSignalCollector(deviceSignals, collectorExecutor, collectorImpressions));
  }

  /**
   * Builds a new emitter on each call from a builder created with capacity 6. In order, it adds
   * the load-info listener, the three impression listeners, whatever
   * ReporterModules.viewabilityListener returns for the tracker and a background executor, and
   * then the volume listener. nativeAdLoader calls this twice, so its impression reporter and
   * device signal collector hold distinct emitters.
   */
  public final ImpressionEmitter impressionEmitter() {
    FixedSetBuilder builder = FixedSet.builderWithCapacity(6);
    builder.add(LoadInfoListenerFactory.listenerFor(adLoadInfoProvider.get()));
    builder.add(impressionListenerProvider.get());
    builder.add(trackerImpressionListenerProvider.get());
    builder.add(measurementImpressionListenerProvider.get());
    builder.addAll(ReporterModules.viewabilityListener(viewabilityTrackerProvider.get(), BackgroundExecutorFactory.provide()));
    builder.add(volumeListenerProvider.get());
    FixedSet listeners = builder.build();
    return new ImpressionEmitter(listeners);
  }

  /**
   * Adds the names derived from the dispatcher's params first, then the literal native. The set is
   * built fresh on each call.
   */
  public final Set<String> nativeNames() {
    FixedSetBuilder builder = FixedSet.builderWithCapacity(2);
    builder.addAll(NameFactory.namesOf(ParamsFactory.fromDispatcher(dispatcherSource)));
    builder.add("native");
    return builder.build();
  }

  /**
   * Passes this component, so the ad request component can read its providers together with the
   * given config, request context and load module.
   */
  @Override
  public final RequestComponent newAdRequestComponent(RequestConfig config, RequestContext requestContext,
      AdLoadModule module) {
    return new NativeAdRequestComponent(this, config, requestContext, module);
  }

  /**
   * Same pattern for signal requests: the new component holds this one together with its config,
   * request context and signal module.
   */
  @Override
  public final RequestComponent newSignalRequestComponent(RequestConfig config, RequestContext requestContext,
      SignalModule module) {
    return new SignalRequestComponent(this, config, requestContext, module);
  }

  /**
   * Returns whatever adListenerEmitterProvider yields. That provider was built over
   * adEventListenerSet and the listener module.
   */
  @Override
  public final AdListenerEmitter adListenerEmitter() {
    return adListenerEmitterProvider.get();
  }

  /**
   * Derived from the current Context on each call. nativeAdLoader uses it for the request info,
   * the app package signal and the bridge signal.
   */
  public final ApplicationInfo applicationInfo() {
    return AppInfoFactory.applicationInfoOf(contextProvider.get());
  }

  /**
   * Gets its Context through the request state rather than contextProvider. Many signals in
   * nativeAdLoader take their context from here.
   */
  public final Context appContext() {
    return ContextFactory.contextOf(requestStateProvider.get());
  }

  /**
   * Each call looks up the reporter tied to the current request state, so repeated calls depend on
   * what requestStateProvider returns at that moment.
   */
  public final AdReporter adReporter() {
    return ReporterFactory.reporterOf(requestStateProvider.get());
  }
}
