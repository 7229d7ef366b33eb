/*
 * Builds the app's dependency graph and hands out objects from it. The constructor creates every
 * provider in dependency order, wiring each one from providers made earlier and from the root
 * component, parent component, host and view bootstrap. Most providers are wrapped with
 * ScopedProviders.singleton. Many of them merge single-item providers and collection providers
 * into one SetProvider. The selfRef delegate breaks the one cycle: the screen graph needs the
 * render pipeline, which is only built after it. The public methods then call get() on these
 * providers to assemble view hosts, task and session components, view-model bundles and module
 * sets.
 */
package app.di;

import android.content.Context;
import android.view.View;

import common.NullChecks;
import dagger.internal.DaggerCollections;
import events.EventModule;
import hosting.HostInfo;
import listeners.ListenerSets;
import store.CacheModule;
import wiring.NetFactory;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class AppComponent extends ComponentBase {

    /**
     * Root component; supplies the executor, context factory, stores and the default and config
     * providers used throughout the constructor.
     */
    public final RootComponent appModule;
    /**
     * Parent component; supplies the context provider, the extension points whose sets are merged
     * into the SetProviders below, and options read when a ViewHost is built.
     */
    public final ParentComponent config;
    public final EventModule eventBus;
    public final ViewModule bootstrap;
    public final HostInfo host;
    public final CacheModule cacheStore;

    /**
     * Built with a null argument in the constructor and consumed only by sessionStore.
     */
    public final androidx.activity.x_2 backCallbacks;
    /**
     * Wraps host so that factories can take the host as a provider; it is passed to most
     * host-dependent factories below.
     */
    public final HostInfoFactory hostHolder;

    /**
     * Each provider field is final and assigned exactly once in the constructor, so a field can
     * only be wired into later factories after its own assignment line.
     */
    public final DependencyProvider configProvider;
    public final DependencyProvider routeProvider;
    public final DependencyProvider netProvider;
    public final DependencyProvider storageProvider;
    public final DependencyProvider prefsProvider;
    public final DependencyProvider dbProvider;
    public final DependencyProvider syncProvider;
    public final DependencyProvider repoProvider;
    public final DependencyProvider serviceProvider;
    public final ViewStateFactory scopeHolder;
    public final DependencyProvider interceptorsProvider;
    public final DependencyProvider clockProvider;
    public final DependencyProvider timerProvider;
    public final HostDispatcherFactory dispatcherHolder;
    public final HostResourceFactory resourceHolder;
    public final DependencyProvider localeProvider;
    public final DependencyProvider schedulerProvider;
    public final DependencyProvider sessionProvider;
    public final DependencyProvider authProvider;
    public final ViewCallbackFactory uiHolder;
    public final DependencyProvider screenProvider;
    public final DependencyProvider pluginProvider;
    public final DependencyProvider stepsProvider;
    public final DependencyProvider flowProvider;
    public final DependencyProvider queueProvider;
    public final DependencyProvider engineProvider;
    public final DependencyProvider adapterProvider;
    public final DependencyProvider dataProvider;
    public final DependencyProvider sourceProvider;
    public final DependencyProvider hooksProvider;
    public final DependencyProvider assetProvider;
    public final DependencyProvider linkProvider;
    public final DependencyProvider formatProvider;
    public final DependencyProvider codecProvider;
    public final DependencyProvider filterProvider;
    public final DependencyProvider trackerProvider;
    public final DependencyProvider navigatorProvider;
    public final DependencyProvider policyProvider;
    public final DependencyProvider themeProvider;
    public final DependencyProvider loaderProvider;
    public final DependencyProvider pathProvider;
    public final DependencyProvider formProvider;
    public final DependencyProvider cookieProvider;
    public final DependencyProvider headerProvider;
    public final DependencyProvider httpProvider;
    public final DependencyProvider pushProvider;
    public final DependencyProvider linkerProvider;
    public final DependencyProvider clientProvider;
    public final DependencyProvider cacheProvider;
    public final DependencyProvider pathsProvider;
    public final DependencyProvider exporterProvider;
    public final DependencyProvider importerProvider;
    public final DependencyProvider profileProvider;
    public final DependencyProvider uploaderProvider;
    public final DependencyProvider bridgeProvider;
    public final DependencyProvider sharedProvider;
    public final DependencyProvider recorderProvider;
    public final DependencyProvider settingsProvider;
    public final DependencyProvider sessionStore;
    public final DependencyProvider tokenProvider;
    /**
     * Created empty, handed to the screen graph while empty, and given the render pipeline as its
     * delegate near the end of the constructor; buildViewHost passes it on lazily.
     */
    public final DelegateProvider selfRef;
    public final DependencyProvider routerProvider;
    public final DependencyProvider screenRoot;

    /**
     * All four arguments are dereferenced here, so none may be null; appModule and config fields
     * are read both now and on later method calls.
     */
    public AppComponent(RootComponent appModule, ParentComponent config, HostInfo host, ViewModule bootstrap) {
        this.appModule = appModule;
        this.config = config;
        eventBus = new EventModule();
        // Used only by lifecycleHook, so it is a local rather than a field.
        final androidx.activity.y dispatcher = new androidx.activity.y();
        this.bootstrap = bootstrap;
        this.host = host;
        cacheStore = new CacheModule();

        backCallbacks = new androidx.activity.x_2(null);
        this.hostHolder = new HostInfoFactory(host);

        // configProvider is shared by routeProvider and pushProvider, so it must exist before
        // either of them.
        configProvider = ScopedProviders.singleton(new ConfigFactory(config.contextProvider, this.hostHolder, appModule.configDefaults, 2));

        routeProvider = ScopedProviders.singleton(new RouteFactory(eventBus, configProvider, 1));

        // From here down, each line depends on earlier ones: storage feeds prefs, prefs feeds db
        // and sync, and net, db, executor and sync together feed repo.
        netProvider = ScopedProviders.singleton(new NetFactory(appModule.networkConfig, 3));
        storageProvider = ScopedProviders.singleton(new StorageFactory(this.hostHolder, 0));
        prefsProvider = ScopedProviders.singleton(new PrefsFactory(appModule.handlerFactory, storageProvider, androidx.appcompat.widget.o_2.i, 0));
        dbProvider = ScopedProviders.singleton(new DbFactory(appModule.contextFactory, prefsProvider, 0));
        syncProvider = ScopedProviders.singleton(new SyncFactory(prefsProvider, netProvider, ListenerSets.SYNC_DEFAULTS, 0));
        repoProvider = ScopedProviders.singleton(new RepoFactory(netProvider, dbProvider, appModule.executor, syncProvider, appModule.repoConfig, 0));
        // Read the factories by their arguments, not their class names: the same factory classes
        // appear below with quite different argument lists and trailing numbers.
        serviceProvider = ScopedProviders.singleton(new ServiceFactory(repoProvider, CacheModule.EXECUTOR_FACTORY, storageProvider, 1));
        // Not wrapped with singleton; taken from bootstrap and shared by ioChannel,
        // screenProvider, assetProvider and the screen graph.
        scopeHolder = new ViewStateFactory(bootstrap);

        final IoChannelFactory ioChannel = new IoChannelFactory(scopeHolder);

        // Kept as a local because its only consumer is the interceptor set below.
        final LifecycleHookFactory lifecycleHook = new LifecycleHookFactory(dispatcher, ioChannel, 2);
        // A SetProvider takes its single-item providers first, then its collection providers.
        List interceptorItems = DaggerCollections.presizedList(2);
        // The presized capacities match the adds that follow: two single items (routeProvider,
        // lifecycleHook) and three collections (two from config plus serviceProvider).
        List interceptorCollections = DaggerCollections.presizedList(3);
        interceptorCollections.add(config.baseInterceptors);
        interceptorCollections.add(config.extraInterceptors);
        interceptorItems.add(routeProvider);
        interceptorCollections.add(serviceProvider);
        interceptorItems.add(lifecycleHook);
        // The resulting set is read by getRouter, buildViewHost and viewGraph.
        interceptorsProvider = ScopedProviders.singleton(new InterceptorsFactory(new SetProvider(interceptorItems, interceptorCollections), 2));

        // The static factory androidx.lifecycle.e0_2.i is wrapped directly; clockProvider then
        // feeds timer, adapter, format, codec, path, cookie, client and profile providers, the
        // view graph, and buildViewHost.
        clockProvider = ScopedProviders.singleton(androidx.lifecycle.e0_2.i);
        timerProvider = ScopedProviders.singleton(new TimerFactory(clockProvider, appModule.executor, 1));
        // These two holders wrap host directly and are not singleton-wrapped, unlike the providers
        // around them.
        dispatcherHolder = new HostDispatcherFactory(host);
        resourceHolder = new HostResourceFactory(host);

        localeProvider = ScopedProviders.singleton(new LocaleFactory(appModule.contextFactory, 2));
        schedulerProvider = ScopedProviders.singleton(androidx.lifecycle.e0_2.j);
        // Depends on localeProvider and schedulerProvider, which is why both are built on the
        // lines just above.
        sessionProvider = ScopedProviders.singleton(new SessionFactory(appModule.contextFactory, appModule.sessionDefaults, localeProvider, schedulerProvider, CacheModule.EXECUTOR_FACTORY, appModule.sessionConfig, appModule.sharedConfig, 0));
        // Needs sessionProvider and resourceHolder, so it comes after both; its result feeds
        // screenProvider.
        authProvider = ScopedProviders.singleton(new AuthFactory(appModule.accountStore, appModule.themeStore, this.hostHolder, resourceHolder, sessionProvider, config.authConfig));

        uiHolder = new ViewCallbackFactory(bootstrap);

        // screenProvider draws on auth, UI callbacks, view state and many config inputs; several
        // locals below adapt it for the step, hook, navigator, policy, uploader and registration
        // sets.
        screenProvider = ScopedProviders.singleton(new ScreenFactory(appModule.contextFactory, appModule.executor, appModule.sharedConfig, dispatcherHolder, this.hostHolder, config.screenConfig, authProvider, uiHolder, scopeHolder, appModule.screenStore, config.screenOptions, appModule.screenDefaults, config.authConfig, config.screenHooks));
        final DbFactory screenStep = new DbFactory(screenProvider, CacheModule.EXECUTOR_FACTORY, 1);
        pluginProvider = ScopedProviders.singleton(new PluginFactory(this.hostHolder, appModule.pluginDefaults, 0));
        final PluginFactory pluginStep = new PluginFactory(pluginProvider, CacheModule.EXECUTOR_FACTORY, 3);
        // Capacities match the adds: four items (baseStep, timer, screenStep, pluginStep) and two
        // collections (baseSteps, extraSteps).
        List stepItems = DaggerCollections.presizedList(4);
        List stepCollections = DaggerCollections.presizedList(2);
        stepItems.add(config.baseStep);
        stepCollections.add(config.baseSteps);
        stepCollections.add(config.extraSteps);
        stepItems.add(timerProvider);
        stepItems.add(screenStep);
        stepItems.add(pluginStep);
        // The steps set is read by linkerProvider, screenRoot and both component builders.
        stepsProvider = ScopedProviders.singleton(new StepsFactory(new SetProvider(stepItems, stepCollections), 3));

        flowProvider = ScopedProviders.singleton(new FlowFactory(appModule.contextFactory, appModule.flowConfig, appModule.eventStore, dispatcherHolder, this.hostHolder, appModule.accountStore, 1));
        queueProvider = ScopedProviders.singleton(new QueueFactory(appModule.contextFactory, appModule.flowConfig, dispatcherHolder, this.hostHolder, appModule.accountStore, appModule.queueStore, config.queueConfig, 0));
        // Combines flow and queue; linkProvider, exporterProvider and uploaderProvider below take
        // the same pair with different trailing numbers.
        engineProvider = ScopedProviders.singleton(new EngineFactory(flowProvider, CacheModule.EXECUTOR_FACTORY, queueProvider, 3));
        adapterProvider = ScopedProviders.singleton(new AdapterFactory(clockProvider, appModule.executor, 2));
        dataProvider = ScopedProviders.singleton(new DataFactory(appModule.dataConfig, config.dataOrigin, 0));
        sourceProvider = ScopedProviders.singleton(new SourceFactory(dataProvider, CacheModule.EXECUTOR_FACTORY, 0));
        final FilterFactory screenHook = new FilterFactory(screenProvider, CacheModule.EXECUTOR_FACTORY, 0);
        // Five items (baseHook, extraHook, engine, adapter, screenHook) and three collections
        // (baseHooks, extraHooks, sourceProvider), matching the presized capacities.
        List hookItems = DaggerCollections.presizedList(5);
        List hookCollections = DaggerCollections.presizedList(3);
        hookItems.add(this.config.baseHook);
        hookItems.add(this.config.extraHook);
        hookCollections.add(this.config.baseHooks);
        hookCollections.add(this.config.extraHooks);
        hookItems.add(engineProvider);
        hookItems.add(adapterProvider);
        hookCollections.add(sourceProvider);
        hookItems.add(screenHook);
        hooksProvider = ScopedProviders.singleton(new StepsFactory(new SetProvider(hookItems, hookCollections), 2));

        assetProvider = ScopedProviders.singleton(new AssetFactory(appModule.contextFactory, scopeHolder, this.hostHolder, appModule.handlerFactory, 1));
        // Local hook over assetProvider that is contributed only to the navigator set.
        AssetHookFactory assetHook = new AssetHookFactory(bootstrap, assetProvider, 0);

        linkProvider = ScopedProviders.singleton(new ConfigFactory(flowProvider, CacheModule.EXECUTOR_FACTORY, queueProvider, 1));
        formatProvider = ScopedProviders.singleton(new FormatFactory(clockProvider, appModule.executor, 2));
        codecProvider = ScopedProviders.singleton(new DataFactory(clockProvider, appModule.executor, 1));
        List filterItems = DaggerCollections.presizedList(1);
        List filterCollections = DaggerCollections.presizedList(1);
        filterCollections.add(this.config.filters);
        filterItems.add(codecProvider);
        // Besides the merged set, filterProvider takes hostHolder; filterHook and filterHeader
        // then adapt it for the navigator and header sets.
        filterProvider = ScopedProviders.singleton(new FilterFactory(new SetProvider(filterItems, filterCollections), this.hostHolder, 1));
        final ClientFactory filterHook = new ClientFactory(filterProvider, CacheModule.EXECUTOR_FACTORY, 0);
        final PluginFactory screenNavigator = new PluginFactory(screenProvider, CacheModule.EXECUTOR_FACTORY, 1);
        trackerProvider = ScopedProviders.singleton(new TrackerFactory(repoProvider, CacheModule.EXECUTOR_FACTORY, storageProvider, 0));
        // Seven items and three collections; trackerProvider goes in the collection list, so it
        // contributes a whole collection rather than one element.
        List navigatorItems = DaggerCollections.presizedList(7);
        List navigatorCollections = DaggerCollections.presizedList(3);
        navigatorItems.add(this.config.baseNavigator);
        navigatorItems.add(this.config.extraNavigator);
        navigatorCollections.add(this.config.baseNavigators);
        navigatorCollections.add(this.config.extraNavigators);
        navigatorItems.add(assetHook);
        navigatorItems.add(linkProvider);
        navigatorItems.add(formatProvider);
        navigatorItems.add(filterHook);
        navigatorItems.add(screenNavigator);
        navigatorCollections.add(trackerProvider);
        // The navigator set must exist before httpProvider, which consumes it.
        navigatorProvider = ScopedProviders.singleton(new NavigatorFactory(new SetProvider(navigatorItems, navigatorCollections), 1));

        // The screen contributes one policy item; the rest come from config.policies. The set
        // feeds viewGraph and buildViewHost.
        final PolicyItemFactory screenPolicy = new PolicyItemFactory(screenProvider, CacheModule.EXECUTOR_FACTORY, 1);
        List policyItems = DaggerCollections.presizedList(1);
        List policyCollections = DaggerCollections.presizedList(1);
        policyCollections.add(this.config.policies);
        policyItems.add(screenPolicy);
        policyProvider = ScopedProviders.singleton(new PolicyFactory(new SetProvider(policyItems, policyCollections), 2));

        themeProvider = ScopedProviders.singleton(new ThemeFactory(this.hostHolder, appModule.themeStore, 0));
        // Adapts the theme provider into a single loader item merged with config.loaders.
        final TimerFactory themeLoader = new TimerFactory(themeProvider, CacheModule.EXECUTOR_FACTORY, 0);
        List loaderItems = DaggerCollections.presizedList(1);
        List loaderCollections = DaggerCollections.presizedList(1);
        loaderCollections.add(this.config.loaders);
        loaderItems.add(themeLoader);
        loaderProvider = ScopedProviders.singleton(new LoaderFactory(new SetProvider(loaderItems, loaderCollections), 2));

        pathProvider = ScopedProviders.singleton(new PathFactory(clockProvider, appModule.executor, 1));
        List formItems = DaggerCollections.presizedList(1);
        List formCollections = DaggerCollections.presizedList(1);
        formCollections.add(this.config.forms);
        formItems.add(pathProvider);
        // The form set joins pathProvider with config.forms and is read by screenRoot and the
        // component builders.
        formProvider = ScopedProviders.singleton(new NetFactory(new SetProvider(formItems, formCollections), 5));

        cookieProvider = ScopedProviders.singleton(new PluginFactory(clockProvider, appModule.executor, 2));
        final PolicyItemFactory filterHeader = new PolicyItemFactory(filterProvider, CacheModule.EXECUTOR_FACTORY, 0);
        // Two items (cookieProvider, filterHeader) and one collection (config.headers).
        List headerItems = DaggerCollections.presizedList(2);
        List headerCollections = DaggerCollections.presizedList(1);
        headerCollections.add(this.config.headers);
        headerItems.add(cookieProvider);
        headerItems.add(filterHeader);
        headerProvider = ScopedProviders.singleton(new HeaderFactory(new SetProvider(headerItems, headerCollections), 1));

        // Placed after both navigatorProvider and headerProvider because it consumes both.
        httpProvider = ScopedProviders.singleton(new HttpFactory(this.hostHolder, navigatorProvider, headerProvider, 0));
        pushProvider = ScopedProviders.singleton(new PushFactory(eventBus, configProvider, 2));
        linkerProvider = ScopedProviders.singleton(new PolicyFactory(stepsProvider, 0));
        // Combines eventBus with linkerProvider, which itself is built from the steps set.
        final LinkerItemFactory linkerHook = new LinkerItemFactory(eventBus, linkerProvider, 1);
        clientProvider = ScopedProviders.singleton(new ClientFactory(clockProvider, appModule.executor, 2));
        List cacheItems = DaggerCollections.presizedList(2);
        List cacheCollections = DaggerCollections.presizedList(1);
        cacheCollections.add(this.config.caches);
        cacheItems.add(linkerHook);
        cacheItems.add(clientProvider);
        cacheProvider = ScopedProviders.singleton(new StorageFactory(new SetProvider(cacheItems, cacheCollections), 1));

        // Zero single items: the path set comes only from config.paths.
        List pathItems = DaggerCollections.presizedList(0);
        List pathCollections = DaggerCollections.presizedList(1);
        pathCollections.add(this.config.paths);
        pathsProvider = ScopedProviders.singleton(new PathsFactory(new SetProvider(pathItems, pathCollections)));
        exporterProvider = ScopedProviders.singleton(new ServiceFactory(flowProvider, CacheModule.EXECUTOR_FACTORY, queueProvider, 2));
        // The reverse case: one item, exporterProvider, and no collections.
        List importerItems = DaggerCollections.presizedList(1);
        List importerCollections = DaggerCollections.presizedList(0);
        importerItems.add(exporterProvider);
        importerProvider = ScopedProviders.singleton(new InterceptorsFactory(new SetProvider(importerItems, importerCollections), 3));

        profileProvider = ScopedProviders.singleton(new DbFactory(clockProvider, appModule.executor, 2));
        final FormatFactory screenUploader = new FormatFactory(screenProvider, CacheModule.EXECUTOR_FACTORY, 1);
        // This merged set is held by the local uploaderHook and reaches the graph only through
        // bridgeProvider.
        List uploaderItems = DaggerCollections.presizedList(2);
        List uploaderCollections = DaggerCollections.presizedList(1);
        uploaderCollections.add(this.config.uploaders);
        uploaderItems.add(profileProvider);
        uploaderItems.add(screenUploader);
        final UploaderHookFactory uploaderHook = new UploaderHookFactory(new SetProvider(uploaderItems, uploaderCollections));

        uploaderProvider = ScopedProviders.singleton(new HttpFactory(flowProvider, CacheModule.EXECUTOR_FACTORY, queueProvider, 1));
        List bridgeItems = DaggerCollections.presizedList(1);
        List bridgeCollections = DaggerCollections.presizedList(0);
        bridgeItems.add(uploaderProvider);
        // bridgeProvider receives both the uploader hook and a one-item set holding
        // uploaderProvider.
        bridgeProvider = ScopedProviders.singleton(new AssetFactory(uploaderHook, new SetProvider(bridgeItems, bridgeCollections), CacheModule.EXECUTOR_FACTORY, appModule.sharedConfig, 2));

        final PushFactory httpPush = new PushFactory(bootstrap, httpProvider, 1);
        final AssetItemFactory assetItem = new AssetItemFactory(bootstrap, assetProvider, 0);
        final DataItemFactory dataItem = new DataItemFactory(config.contextProvider, appModule.handlerFactory, this.hostHolder, config.dataOrigin);
        final ClientFactory screenClient = new ClientFactory(screenProvider, CacheModule.EXECUTOR_FACTORY, 1);
        // Unlike the list pairs above, the builder takes singles and collections in interleaved
        // calls. Its capacities match: eight addProvider calls and five addCollectionProvider
        // calls.
        SetProviderBuilder registrationsBuilder = new SetProviderBuilder(8, 5);
        registrationsBuilder.addProvider(this.config.coreRegistration);
        registrationsBuilder.addCollectionProvider(this.config.extraRegistrations);
        registrationsBuilder.addProvider(this.config.configRegistration);
        registrationsBuilder.addProvider(this.config.stateRegistration);
        registrationsBuilder.addCollectionProvider(this.config.moduleRegistrations);
        registrationsBuilder.addCollectionProvider(this.config.pluginRegistrations);
        registrationsBuilder.addCollectionProvider(this.config.featureRegistrations);
        registrationsBuilder.addProvider(this.config.lateRegistration);
        registrationsBuilder.addCollectionProvider(httpPush);
        registrationsBuilder.addProvider(assetItem);
        registrationsBuilder.addProvider(dataItem);
        registrationsBuilder.addProvider(pushProvider);
        registrationsBuilder.addProvider(screenClient);
        // The registrations set reaches the graph only through registrationSet, which viewGraph
        // consumes.
        SetProvider registrations = registrationsBuilder.build();
        RegistrationSetFactory registrationSet = new RegistrationSetFactory(bootstrap, registrations, 0);
        HostSpecFactory hostSpec = new HostSpecFactory(host);
        SessionInfoFactory sessionInfo = new SessionInfoFactory(this.hostHolder, hostSpec, config.sessionInfo, resourceHolder, config.sessionTag);
        List bridgeListenerItems = DaggerCollections.presizedList(1);
        List bridgeListenerCollections = DaggerCollections.presizedList(1);
        bridgeListenerCollections.add(this.config.bridgeListeners);
        bridgeListenerItems.add(this.config.bridgeListener);
        // One item and one collection, both taken from config.
        BridgeListenersFactory bridgeListeners = new BridgeListenersFactory(new SetProvider(bridgeListenerItems, bridgeListenerCollections));
        // viewGraph gathers interceptors, registrations, session info, clock, bridge listeners and
        // policies; screenGraph below builds on it.
        ViewGraphFactory viewGraph = new ViewGraphFactory(dispatcherHolder, this.hostHolder, interceptorsProvider, registrationSet, config.layoutFactory, sessionInfo, clockProvider, bridgeListeners, policyProvider);
        ViewConfigFactory viewConfig = new ViewConfigFactory(bootstrap);
        ViewFactory viewFactory = new ViewFactory(bootstrap);

        // Must exist before screenGraph, which takes it while it still has no delegate;
        // renderPipeline needs graphHolder and so screenGraph, which is the cycle this breaks.
        selfRef = new DelegateProvider();
        ScreenGraphFactory screenGraph = new ScreenGraphFactory(viewGraph, config.contextProvider, viewConfig, uiHolder, this.scopeHolder, viewFactory, config.transitionFactory, loaderProvider, selfRef, appModule.executor);
        GraphHolderFactory graphHolder = new GraphHolderFactory(screenGraph);
        RenderPipelineFactory renderPipeline = new RenderPipelineFactory(config.contextProvider, config.renderFactory, config.dataOrigin, graphHolder, appModule.eventStore, 1);
        // The delegate may only be set once.
        if (selfRef.delegate != null) {
            throw new IllegalStateException();
        }
        // From here selfRef has its delegate; before this line the graph above holds selfRef only
        // as an object.
        selfRef.delegate = renderPipeline;

        HttpItemFactory httpItem = new HttpItemFactory(bootstrap, httpProvider, 0);
        SharedStateFactory sharedState = new SharedStateFactory(appModule.contextFactory, config.dataOrigin);
        sharedProvider = ScopedProviders.singleton(new SharedFactory(sharedState, 2));
        SharedHookFactory sharedHook = new SharedHookFactory(bootstrap, sharedProvider, 0);
        recorderProvider = ScopedProviders.singleton(new EngineFactory(repoProvider, CacheModule.EXECUTOR_FACTORY, storageProvider, 1));
        // One item (sharedHook) and three collections (settingsListeners, httpItem,
        // recorderProvider).
        List settingsItems = DaggerCollections.presizedList(1);
        List settingsCollections = DaggerCollections.presizedList(3);
        settingsCollections.add(this.config.settingsListeners);
        settingsCollections.add(httpItem);
        settingsItems.add(sharedHook);
        settingsCollections.add(recorderProvider);
        // Unrelated to trackerProvider despite the shared factory class: this one takes the
        // context, the settings set and hostHolder.
        settingsProvider = ScopedProviders.singleton(new TrackerFactory(config.contextProvider, new SetProvider(settingsItems, settingsCollections), this.hostHolder, 3));
        sessionStore = ScopedProviders.singleton(new SessionStoreFactory(backCallbacks, config.contextProvider, appModule.handlerFactory, this.hostHolder, appModule.storeDefaults, 0));
        // Built from cacheStore, the context and sessionStore, so it must follow sessionStore.
        tokenProvider = ScopedProviders.singleton(new ConfigFactory(cacheStore, config.contextProvider, sessionStore));
        MediaHookFactory mediaHook = new MediaHookFactory(bootstrap, config.mediaFactory, 0);
        List routerItems = DaggerCollections.presizedList(1);
        List routerCollections = DaggerCollections.presizedList(1);
        routerCollections.add(this.config.routerListeners);
        routerItems.add(mediaHook);
        routerProvider = ScopedProviders.singleton(new PolicyFactory(new SetProvider(routerItems, routerCollections), 1));

        // Built last because it takes hooks, steps, caches, settings, repo, token, session store,
        // router, forms, session and scheduler providers, all of which must already exist.
        screenRoot = ScopedProviders.singleton(new ScreenRootFactory(
                hooksProvider, stepsProvider, config.rootConfig,
                cacheProvider, config.jobs, appModule.executor, settingsProvider, repoProvider,
                tokenProvider, sessionStore, appModule.screenStore, routerProvider, appModule.accountStore, appModule.themeStore, appModule.eventStore,
                appModule.queueStore, formProvider, sessionProvider, schedulerProvider
        ));
    }

    @Override
    public final ViewHost buildViewHost() {
        // Host descriptor and spec are read and null-checked first; host.spec is read again below
        // for the request info and checked again there.
        HostDescriptor descriptor = (HostDescriptor) host.descriptor;
        NullChecks.checkNotNull(descriptor);
        HostSpec spec = (HostSpec) host.spec;
        NullChecks.checkNotNull(spec);
        InterceptorSet interceptors = (InterceptorSet) interceptorsProvider.get();
        // collectModules builds a new module set on every call, so each view host gets its own.
        ModuleSet modules = collectModules();
        ViewOptions viewOptions = config.options.viewOptions;
        HostSpec requestSpec = (HostSpec) host.spec;
        NullChecks.checkNotNull(requestSpec);
        String label = (String) host.label;
        SessionInfo sessionInfo = (SessionInfo) config.sessionInfo.get();
        HostDetails details = host.details();
        String sessionTag = (String) config.sessionTag.get();
        HostRequestInfo requestInfo = new HostRequestInfo(requestSpec, label, sessionInfo, details, sessionTag);
        TimeSource timeSource = (TimeSource) clockProvider.get();
        // Starting size 2 for the option listeners plus one entry binding the bound listener to
        // the PRIMARY executor; more option listeners still fit.
        ItemSetBuilder listenerBuilder = new ItemSetBuilder(2);
        listenerBuilder.addAll(config.options.listeners);
        BoundListener boundListener = (BoundListener) config.boundListener.get();
        ListenerExecutor primaryExecutor = ListenerExecutors.PRIMARY;
        NullChecks.checkNotNull(primaryExecutor);
        listenerBuilder.add(new ListenerRegistration(boundListener, primaryExecutor));
        ImmutableItemSet listenerSet = listenerBuilder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listenerSet);
        PolicySet policies = (PolicySet) policyProvider.get();
        // The spec joins host data, interceptors, modules, options, request info, clock, listeners
        // and policies.
        HostedViewSpec viewSpec = new HostedViewSpec(descriptor, spec, interceptors, modules, viewOptions, requestInfo, timeSource, listenerGroup, policies);
        Context context = (Context) config.contextProvider.get();
        // View config, view and tracker each pass through NullChecks.checkNotNull; viewCallback
        // and viewState are passed through unchecked.
        ViewConfig viewConfig = bootstrap.viewConfig;
        NullChecks.checkNotNull(viewConfig);
        View view = bootstrap.view;
        NullChecks.checkNotNull(view);
        ViewCallback viewCallback = bootstrap.viewCallback;
        ViewState viewState = bootstrap.viewState;
        ViewTracker tracker = (ViewTracker) config.trackingModule.tracker;
        NullChecks.checkNotNull(tracker);
        LoaderState loaderState = (LoaderState) loaderProvider.get();
        // Wraps selfRef lazily; the constructor has already set its delegate by the time this
        // method runs.
        LazyValue lazySelf = ScopedProviders.lazy(selfRef);
        Executor executor = (Executor) appModule.executor.get();
        return new ViewHost(viewSpec, context, viewConfig, view, viewCallback, viewState, tracker, loaderState, lazySelf, executor);
    }

    /**
     * Each call reads every set from its provider and builds a fresh module set through
     * collectModules.
     */
    public final TaskComponent createTaskComponent() {
        return new TaskComponent(
                (HookSet) hooksProvider.get(),
                (FormSet) formProvider.get(),
                (NavigatorSet) navigatorProvider.get(), (StepSet) stepsProvider.get(), collectModules(), (JobSet) config.jobs.get(), (CacheSet) cacheProvider.get(), (PathSet) pathsProvider.get(),
                (ImporterSet) importerProvider.get(), (BridgeSet) bridgeProvider.get());
    }

    /**
     * Takes the same arguments in the same order as createTaskComponent; only the constructed type
     * differs.
     */
    public final SessionScopeComponent createSessionComponent() {
        return new SessionScopeComponent(
                (HookSet) hooksProvider.get(),
                (FormSet) formProvider.get(),
                (NavigatorSet) navigatorProvider.get(), (StepSet) stepsProvider.get(), collectModules(), (JobSet) config.jobs.get(), (CacheSet) cacheProvider.get(), (PathSet) pathsProvider.get(),
                (ImporterSet) importerProvider.get(), (BridgeSet) bridgeProvider.get());
    }

    /**
     * Reads navigatorProvider, the same set that feeds httpProvider and the component builders.
     */
    @Override
    public final NavigatorSet getLogger() {
        return (NavigatorSet) navigatorProvider.get();
    }

    public final InterceptorSet getRouter() {
        return (InterceptorSet) interceptorsProvider.get();
    }

    public final SettingsSet getStore() {
        return (SettingsSet) settingsProvider.get();
    }

    /**
     * screenRoot is the provider built last in the constructor.
     */
    public final ScreenRoot getRepository() {
        return (ScreenRoot) screenRoot.get();
    }

    /**
     * Bundles the hook, navigator, loader and settings sets with the repository from repoProvider.
     */
    public final ViewModelBundle createViewModel() {
        return new ViewModelBundle(
                (HookSet) hooksProvider.get(),
                (NavigatorSet) navigatorProvider.get(), (LoaderState) loaderProvider.get(), (SettingsSet) settingsProvider.get(),
                (Repository) repoProvider.get());
    }

    /**
     * Assembles the module list directly from providers instead of through the registrations
     * SetProvider, building a new set on every call.
     */
    public final ModuleSet collectModules() {
        // 13 is the builder's starting size; the final count depends on how many entries the
        // collection sources yield.
        ItemSetBuilder builder = new ItemSetBuilder(13);
        builder.add((ListenerRegistration) config.coreRegistration.get());
        builder.addAll((Iterable) config.extraRegistrations.get());
        builder.add((ListenerRegistration) config.configRegistration.get());
        builder.add((ListenerRegistration) config.stateRegistration.get());
        // Wraps the usage handler with the PRIMARY executor through ListenerSets.setOf and adds
        // the resulting set.
        UsageHandler usageHandler = (UsageHandler) config.usageHandler.get();
        ListenerExecutor primaryExecutor = ListenerExecutors.PRIMARY;
        NullChecks.checkNotNull(primaryExecutor);
        Set usageRegistrations = ListenerSets.setOf(usageHandler, primaryExecutor);
        NullChecks.checkNotNull(usageRegistrations);
        builder.addAll(usageRegistrations);
        builder.addAll(config.options.registrations);
        Set emptyRegistrations = Collections.emptySet();
        NullChecks.checkNotNull(emptyRegistrations);
        builder.addAll(emptyRegistrations);
        builder.add((ListenerRegistration) config.lateRegistration.get());
        HttpHandler httpHandler = (HttpHandler) httpProvider.get();
        ListenerExecutor sharedExecutor = ListenerExecutors.SHARED;
        // The HTTP handler runs on the SHARED executor, the asset handler on FALLBACK, the context
        // handler on SHARED and the screen handler on PRIMARY.
        Set httpRegistrations = Collections.singleton(new ListenerRegistration(httpHandler, sharedExecutor));
        NullChecks.checkNotNull(httpRegistrations);
        builder.addAll(httpRegistrations);
        AssetHandler assetHandler = (AssetHandler) assetProvider.get();
        builder.add(new ListenerRegistration(assetHandler, ListenerExecutors.FALLBACK));
        Context context = (Context) config.contextProvider.get();
        SharedSettings sharedSettings = (SharedSettings) appModule.sharedModule.sharedSettings;
        NullChecks.checkNotNull(sharedSettings);
        HostSpec spec = (HostSpec) host.spec;
        NullChecks.checkNotNull(spec);
        ParentSettings parentSettings = (ParentSettings) config.parentModule.parentSettings;
        NullChecks.checkNotNull(parentSettings);
        // A new ContextHandler is built on each call from the context, shared settings, host spec
        // and parent settings.
        builder.add(new ListenerRegistration(new ContextHandler(context, sharedSettings, spec, parentSettings), sharedExecutor));
        // pushProvider already yields a complete ListenerRegistration, so it is added without
        // wrapping.
        builder.add((ListenerRegistration) pushProvider.get());
        ScreenHandler screenHandler = (ScreenHandler) screenProvider.get();
        builder.add(new ListenerRegistration(screenHandler, primaryExecutor));
        ImmutableItemSet moduleItems = builder.build();
        // The bootstrap turns the collected items into the ModuleSet that callers receive.
        return bootstrap.toModuleSet(moduleItems);
    }

}
