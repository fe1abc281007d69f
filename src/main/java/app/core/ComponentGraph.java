/*
 * Wires up a per-request object graph. The constructor builds providers in dependency order, each
 * taking earlier ones as inputs: request-scoped values (version, package name, request id),
 * several signal sources, four step interceptors keyed by InterceptorStep, a request-listener set,
 * and finally a RequestMonitor that depends on the aggregated listeners. Shared providers are
 * wrapped in DoubleCheck unless they already are one. The two create methods build RequestConfig
 * and PackageConfig straight from the RequestModule's request data. getRequestMonitor reads the
 * wrapped monitor provider.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

@SuppressWarnings("rawtypes")
public final class ComponentGraph {
    /**
     * Source of the context, scheduled executor and client config providers that many factories
     * below take.
     */
    public final ContextProvider parentComponent;
    /**
     * Kept so the create methods can read request data and versionCode after construction.
     */
    public final RequestModule module;
    public InjectedProvider<Integer> versionProvider;
    public InjectedProvider<TimedSignalSource> timedSignalSourceProvider;
    public InjectedProvider<String> packageNameProvider;
    public InjectedProvider<PackageSignalSource> packageSignalSourceProvider;
    public InjectedProvider<ConfigSignalSource> configSignalSourceProvider;
    public InjectedProvider<DeviceSignalSource> deviceSignalSourceProvider;
    public InjectedProvider<AppInfoSignalSource> appInfoSignalSourceProvider;
    public InjectedProvider<ScheduledSignalSource> scheduledSignalSourceProvider;
    public InjectedProvider<ExecutorSignalSource> executorSignalSourceProvider;
    public InjectedProvider<String> requestIdProvider;
    public InjectedProvider<StepInterceptor> gmsSignalsInterceptorProvider;
    public InjectedProvider<StepInterceptor> buildUrlInterceptorProvider;
    public InjectedProvider<StepInterceptor> httpFetchInterceptorProvider;
    public InjectedProvider<StepInterceptor> preProcessInterceptorProvider;
    /**
     * One entry per interceptor step, four in all, filled in the constructor.
     */
    public InjectedProvider<Map<InterceptorStep, StepInterceptor>> interceptorMapProvider;
    /**
     * The listener set itself; requestListenerSetProvider is the SetFactory built over this one
     * provider.
     */
    public InjectedProvider<Set<ExecutorBound<RequestListener>>> requestListenersProvider;
    public InjectedProvider<Set<ExecutorBound<RequestListener>>> requestListenerSetProvider;
    public InjectedProvider listenerAggregateProvider;
    public InjectedProvider<RequestMonitor> requestMonitorProvider;

    /**
     * Order matters: the interceptor map must exist before RequestListenerSetFactory, the listener
     * set before ListenerAggregateFactory, and the aggregate before RequestMonitorFactory.
     * configSource is not read here.
     */
    public ComponentGraph(ContextProvider parentComponent, RequestModule module, ConfigSource configSource) {
        this.parentComponent = parentComponent;
        this.module = module;
        // One VersionFactory instance is shared by the timed and config signal sources, as is
        // packageNameFactory by the package and app-info sources.
        VersionFactory versionFactory = new VersionFactory(module);
        versionProvider = versionFactory;
        AndroidClockFactory androidClock = AndroidClockFactoryHolder.INSTANCE;
        InjectedProvider<Context> context = parentComponent.context;
        InjectedProvider<ScheduledExecutorService> scheduledExecutor = parentComponent.scheduledExecutor;
        BackgroundExecutorFactory executorFactory = BackgroundExecutorFactoryHolder.INSTANCE;
        this.timedSignalSourceProvider = new TimedSignalSourceFactory(androidClock, context, scheduledExecutor, (InjectedProvider) executorFactory, versionFactory);
        PackageNameFactory packageNameFactory = new PackageNameFactory(module);
        packageNameProvider = packageNameFactory;
        PackageManagerFactory packageManager = PackageManagerFactoryHolder.INSTANCE;
        packageSignalSourceProvider = new PackageSignalSourceFactory(packageManager, context, packageNameFactory, executorFactory);
        InjectedProvider<ClientConfig> clientConfig = parentComponent.clientConfig;
        configSignalSourceProvider = new ConfigSignalSourceFactory(androidClock, versionFactory, context, clientConfig, scheduledExecutor, (InjectedProvider) executorFactory);
        DeviceInfoFactory deviceInfo = DeviceInfoFactoryHolder.INSTANCE;
        this.deviceSignalSourceProvider = new DeviceSignalSourceFactory((InjectedProvider) deviceInfo, executorFactory, context);
        UtcClockFactory utcClock = UtcClockFactoryHolder.INSTANCE;
        appInfoSignalSourceProvider = new AppInfoSignalSourceFactory((InjectedProvider) utcClock, executorFactory, packageNameFactory);
        MonotonicClockFactory monotonicClock = MonotonicClockFactoryHolder.INSTANCE;
        scheduledSignalSourceProvider = new ScheduledSignalSourceFactory((InjectedProvider) monotonicClock, scheduledExecutor, context);
        executorSignalSourceProvider = new ExecutorSignalSourceFactory(executorFactory);
        this.requestIdProvider = new RequestIdFactory(module);
        InjectedProvider gmsSignalsFactory = GmsSignalsInterceptorFactory.INSTANCE;
        // Wrap only when the factory is not already a DoubleCheck, so nothing is wrapped twice;
        // the other three interceptors, the listener set and the monitor follow the same pattern.
        gmsSignalsInterceptorProvider = !(gmsSignalsFactory instanceof DoubleCheck) ? new DoubleCheck<>(gmsSignalsFactory) : gmsSignalsFactory;
        InjectedProvider buildUrlFactory = BuildUrlInterceptorFactory.INSTANCE;
        this.buildUrlInterceptorProvider = !(buildUrlFactory instanceof DoubleCheck) ? new DoubleCheck<>(buildUrlFactory) : buildUrlFactory;
        InjectedProvider httpFactory = HttpInterceptorFactory.INSTANCE;
        httpFetchInterceptorProvider = !(httpFactory instanceof DoubleCheck) ? new DoubleCheck<>(httpFactory) : httpFactory;
        InjectedProvider preProcessFactory = PreProcessInterceptorFactory.INSTANCE;
        preProcessInterceptorProvider = !(preProcessFactory instanceof DoubleCheck) ? new DoubleCheck<>(preProcessFactory) : preProcessFactory;
        // Sized for the four step-to-provider entries put just below.
        MapBuilder mapBuilder = MapFactory.builder(4);
        mapBuilder.put(InterceptorStep.GMS_SIGNALS, gmsSignalsInterceptorProvider);
        mapBuilder.put(InterceptorStep.BUILD_URL, this.buildUrlInterceptorProvider);
        mapBuilder.put(InterceptorStep.HTTP, httpFetchInterceptorProvider);
        mapBuilder.put(InterceptorStep.PRE_PROCESS, preProcessInterceptorProvider);
        // Assigns the field and keeps a MapFactory-typed local in one expression; the cast relies
        // on build() returning a MapFactory.
        MapFactory interceptorMap = (MapFactory) (interceptorMapProvider = mapBuilder.build());
        InjectedProvider<String> requestId = this.requestIdProvider;
        InjectedProvider<Context> listenerContext = parentComponent.context;
        // Listeners get the request id, context, executor factory and the interceptor map, so the
        // map must be built first.
        InjectedProvider listenersFactory = new RequestListenerSetFactory(requestId, listenerContext, (InjectedProvider) executorFactory, interceptorMap);
        this.requestListenersProvider = !(listenersFactory instanceof DoubleCheck) ? new DoubleCheck<>(listenersFactory) : listenersFactory;
        // The set is built from a single collection provider, the listener set above, added
        // straight to collectionProviders.
        SetBuilder setBuilder = SetFactory.builder(0, 1);
        InjectedProvider<Set<ExecutorBound<RequestListener>>> requestListeners = this.requestListenersProvider;
        setBuilder.collectionProviders.add(requestListeners);
        SetFactory listenerSet = (SetFactory) (requestListenerSetProvider = setBuilder.build());
        // The aggregate wraps the listener set and is passed to the monitor factory below, so it
        // must be built first.
        ListenerAggregateFactory aggregateFactory = (ListenerAggregateFactory) (this.listenerAggregateProvider = new ListenerAggregateFactory(listenerSet));
        InjectedProvider<ScheduledExecutorService> monitorScheduledExecutor = parentComponent.scheduledExecutor;
        InjectedProvider monitorFactory = new RequestMonitorFactory(executorFactory, monitorScheduledExecutor, aggregateFactory);
        requestMonitorProvider = !(monitorFactory instanceof DoubleCheck) ? new DoubleCheck<>(monitorFactory) : monitorFactory;
    }

    /**
     * Builds a new RequestConfig on every call from a fresh helper, the background executor and
     * the request's signal list.
     */
    public final RequestConfig createRequestConfig() {
        RequestConfigHelper helper = new RequestConfigHelper();
        ResultExecutor executor = BackgroundExecutorFactory.provide();
        List<String> signals = module.request.signals;
        // The signal list is passed through CommonUtils.checkNotNull with the message for
        // non-nullable provided values before it is used.
        CommonUtils.checkNotNull(signals, "Cannot return null from a non-@Nullable @Provides method");
        return new RequestConfig(helper, executor, signals);
    }

    /**
     * Like createRequestConfig, but it also takes the "ms" extra, the request's PackageInfo and
     * the module's versionCode.
     */
    public final PackageConfig createPackageConfig() {
        PackageConfigHelper helper = new PackageConfigHelper();
        ResultExecutor executor = BackgroundExecutorFactory.provide();
        // The "ms" extra is required; it goes through the same non-null check as the signal list.
        String string = this.module.request.extras.getString("ms");
        CommonUtils.checkNotNull(string, "Cannot return null from a non-@Nullable @Provides method");
        RequestModule module = this.module;
        PackageInfo packageInfo = module.request.packageInfo;
        int versionCode = module.versionCode;
        return new PackageConfig(helper, executor, string, packageInfo, versionCode);
    }

    /**
     * Goes through the DoubleCheck built in the constructor, unless the factory already was one.
     */
    public final RequestMonitor getRequestMonitor() {
        return requestMonitorProvider.get();
    }
}
