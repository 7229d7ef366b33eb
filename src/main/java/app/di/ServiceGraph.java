/*
 * Builds the whole dependency graph in the constructor from the parent graph's bindings, the
 * module configuration, the request module, the host context and the platform module. Each final
 * field is assigned once, and each provider is built after the ones it takes, so the statement
 * order follows the dependencies. Listener groups are gathered into pairs of lists, passed to
 * SetProvider, wrapped in a factory and then in Memoized.of. A DelegateProvider stands in for the
 * session graph while its consumers are built, and it receives that graph as the last step. The
 * accessor methods then read the dispatcher, the session and the ten listener groups from these
 * providers.
 */
package app.di;

import dagger.internal.DaggerCollections;

import java.util.List;

public final class ServiceGraph extends GraphComponent {
    /**
     * One Registry instance created here and handed to RepositoryFactory, RegistryFactory and
     * RegistryBindingFactory, so all three work against the same object.
     */
    public final base.Registry registry;

    /**
     * Built from the module's client config, the request factory and the parent's client binding;
     * repositoryProvider and registryProvider both take it, so it must be assigned before either.
     */
    public final InstanceProvider clientProvider;

    /**
     * Comes from a static binding rather than a factory; the session, router, handler, header,
     * timer, observer and route providers each pair it with the parent graph's scheduler.
     */
    public final InstanceProvider schedulerProvider;

    public final InstanceProvider repositoryProvider;

    public final InstanceProvider sessionProvider;

    /**
     * Built over a SetProvider whose first list holds only repositoryProvider and whose second
     * list holds the module's two dispatch listener collections; getRoot reads it.
     */
    public final InstanceProvider dispatcherProvider;

    public final InstanceProvider serviceProvider;

    public final InstanceProvider managerProvider;

    public final InstanceProvider listenerProvider;

    public final InstanceProvider adapterProvider;

    public final InstanceProvider viewModelProvider;

    public final InstanceProvider controllerProvider;

    public final InstanceProvider presenterProvider;

    public final InstanceProvider routerProvider;

    public final InstanceProvider pagerProvider;

    public final InstanceProvider itemsProvider;

    public final InstanceProvider primaryListenersProvider;

    public final InstanceProvider detailProvider;

    public final InstanceProvider handlerProvider;

    public final InstanceProvider headerProvider;

    public final InstanceProvider stateProvider;

    public final InstanceProvider composedProvider;

    public final InstanceProvider impressionListenersProvider;

    public final InstanceProvider actionsProvider;

    public final InstanceProvider resolverProvider;

    public final InstanceProvider resolverListenersProvider;

    public final InstanceProvider timerProvider;

    public final InstanceProvider timerListenersProvider;

    /**
     * Not the registry field itself but a provider made by RegistryFactory from the registry and
     * clientProvider; it is one of the sources of the load listener set.
     */
    public final InstanceProvider registryProvider;

    public final InstanceProvider loadListenersProvider;

    public final InstanceProvider actionStateProvider;

    public final InstanceProvider observerProvider;

    public final InstanceProvider visibilityListenersProvider;

    public final InstanceProvider bindingListenersProvider;

    public final InstanceProvider viewProvider;

    public final InstanceProvider viewListenersProvider;

    public final InstanceProvider routeProvider;

    public final InstanceProvider formatterProvider;

    public final InstanceProvider timelineListenersProvider;

    public final InstanceProvider sinkProvider;

    public final InstanceProvider coordinatorProvider;

    public final InstanceProvider settingsProvider;

    /**
     * A CacheFactory over the shared host adapter; the config pipeline and the session graph
     * factory take this same provider.
     */
    public final InstanceProvider lazyHolder;

    public final InstanceProvider reporterProvider;

    public final InstanceProvider loggerProvider;

    public final InstanceProvider analyticsProvider;

    public final InstanceProvider trackerProvider;

    /**
     * Kept as a field because createSummary and createSpec read moduleListeners from it after
     * construction.
     */
    public final ModuleGraph moduleConfig;

    /**
     * Built from the request module and passed to most factories below, so it is assigned before
     * any of them.
     */
    public final RequestFactory requestFactory;

    public final SessionStore sessionStore;

    public final TokenStore tokenStore;

    /**
     * Parent graph supplying environment, scheduler, stores, clock, settings and other shared
     * bindings; only the constructor reads it.
     */
    public final ParentGraph context;

    /**
     * Placeholder created before the reporter, logger, analytics, tracker and sink providers so
     * they can take it, then given the session graph provider at the end of the constructor;
     * getSession reads through it.
     */
    public final DelegateProvider holder;

    public final InstanceProvider loaderProvider;

    public final InstanceProvider mapperProvider;

    public final InstanceProvider dataProvider;

    /**
     * Later statements read fields and locals set by earlier ones, and Java rejects reading a
     * blank final field before it is assigned, so a provider cannot be moved above the providers
     * it takes.
     */
    public ServiceGraph(ParentGraph context, ModuleGraph moduleConfig, request.RequestModule requestModule, host.HostContext hostContext, PlatformModule platformModule) {
        this.context = context;
        this.moduleConfig = moduleConfig;
        this.registry = new base.Registry();
        this.requestFactory = new RequestFactory(requestModule);

        this.clientProvider = Memoized.of(new ClientFactory(moduleConfig.clientConfig, this.requestFactory, context.clientBinding, 2));

        this.repositoryProvider = Memoized.of(new RepositoryFactory(this.registry, this.clientProvider, 1));

        // The counts only presize the lists: one entry goes into the first and two into the second
        // below, matching them; an ArrayList would still grow if more were added.
        int repositoryFactoryPoolInitialSourceCount = 1;
        int repositoryFactoryPoolInitialSinkCount = 2;
        List repositoryFactoryPoolSourceList = DaggerCollections.presizedList(repositoryFactoryPoolInitialSourceCount);
        List repositoryFactoryPoolSinkList = DaggerCollections.presizedList(repositoryFactoryPoolInitialSinkCount);

        SetProvider repositoryFactoryPool;
        // The module's dispatch listener collections go into the second list and
        // repositoryProvider into the first; SetProvider receives the two lists in that order.
        repositoryFactoryPoolSinkList.add(moduleConfig.dispatchListeners);
        repositoryFactoryPoolSinkList.add(moduleConfig.extraDispatchListeners);
        repositoryFactoryPoolSourceList.add(repositoryProvider);
        repositoryFactoryPool = new SetProvider(repositoryFactoryPoolSourceList, repositoryFactoryPoolSinkList);

        this.dispatcherProvider = Memoized.of(new DispatcherFactory(repositoryFactoryPool, 2));

        this.schedulerProvider = Memoized.of(androidx.lifecycle.e0_2.i);

        this.sessionProvider = Memoized.of(new SessionFactory(this.schedulerProvider, context.scheduler, 1));

        // SessionStore and TokenStore are plain objects, not wrapped with Memoized.of; each is
        // created once here and the same instance goes to every factory that takes it.
        this.sessionStore = new SessionStore(requestModule);

        this.tokenStore = new TokenStore(requestModule);

        this.loaderProvider = Memoized.of(new LoaderFactory(context.environment, 2));

        this.mapperProvider = Memoized.of(androidx.lifecycle.e0_2.j);

        // dataProvider needs loaderProvider and mapperProvider, so both are assigned just above;
        // it in turn feeds serviceProvider, which feeds managerProvider.
        this.dataProvider = Memoized.of(new DataFactory(context.environment, context.deviceInfo, loaderProvider, mapperProvider, exec.TaskExecutors.DEFAULT, context.dataSource, context.settings, 0));

        this.serviceProvider = Memoized.of(new ServiceFactory(context.cacheStore, context.diskStore, this.requestFactory, this.tokenStore, this.dataProvider, moduleConfig.serviceConfig));

        // HostBinding and IndexedBinding here get hostContext directly, not the shared HostAdapter
        // built later. managerProvider is then wrapped with the default executor by the scheduled
        // binding, composed, listener, action, observer and handler factories below.
        this.managerProvider = Memoized.of(new ManagerFactory(context.environment, context.scheduler, context.settings, this.sessionStore, this.requestFactory, moduleConfig.managerConfig, this.serviceProvider, new binding.HostBinding(2, hostContext), new IndexedBinding(2, hostContext), context.workerPool, moduleConfig.managerOptions, context.hostBinding, moduleConfig.serviceConfig, moduleConfig.moduleSettings));

        this.listenerProvider = Memoized.of(new ListenerFactory(this.requestFactory, context.listenerSource, 0));

        // Four entries go into the first list and two into the second, matching the presized
        // counts; the resulting SetProvider is the only input of adapterProvider.
        int injectorPoolInitialSourceCount1 = 4;
        int injectorPoolInitialSinkCount1 = 2;
        List injectorSourceList1 = DaggerCollections.presizedList(injectorPoolInitialSourceCount1);

        List injectorSinkList1 = DaggerCollections.presizedList(injectorPoolInitialSinkCount1);

        SetProvider injectorPool1;
        injectorSourceList1.add(moduleConfig.adapterListener);
        injectorSinkList1.add(moduleConfig.adapterListeners);
        injectorSinkList1.add(moduleConfig.extraAdapterListeners);
        injectorSourceList1.add(this.sessionProvider);
        injectorSourceList1.add(new ScheduledBindingFactory(this.managerProvider, exec.TaskExecutors.DEFAULT, 1));
        // A new ListenerFactory that wraps listenerProvider with the default executor; it is a
        // different object from listenerProvider and is not kept in a field.
        injectorSourceList1.add(new ListenerFactory(this.listenerProvider, exec.TaskExecutors.DEFAULT, 3));
        injectorPool1 = new SetProvider(injectorSourceList1, injectorSinkList1);

        this.adapterProvider = Memoized.of(new AdapterFactory(injectorPool1, 3));
        this.viewModelProvider = Memoized.of(new ViewModelFactory(context.environment, context.layoutSource, context.clock, this.sessionStore, this.requestFactory, context.cacheStore, 1));
        this.controllerProvider = Memoized.of(new ControllerFactory(context.environment, context.layoutSource, this.sessionStore, this.requestFactory, context.cacheStore, context.locale, moduleConfig.controllerConfig, 0));
        // The presenter, detail, view and formatter providers are each built from
        // viewModelProvider, the default executor and controllerProvider, so those two must be
        // assigned first.
        this.presenterProvider = Memoized.of(new PresenterFactory(this.viewModelProvider, exec.TaskExecutors.DEFAULT, this.controllerProvider, 3));
        this.routerProvider = Memoized.of(new RouterFactory(this.schedulerProvider, context.scheduler, 2));
        this.pagerProvider = Memoized.of(new PagerFactory(context.pagerSource, moduleConfig.descriptor, 0));

        this.itemsProvider = Memoized.of(new ItemsFactory(this.pagerProvider, exec.TaskExecutors.DEFAULT, 0));

        // Five first-list entries (two module listeners, presenter, router and a composed factory
        // over the manager) and three second-list entries (two module collections and
        // itemsProvider) fill the presized counts exactly.
        List primarySourceList = DaggerCollections.presizedList(5);
        List primarySinkList = DaggerCollections.presizedList(3);
        primarySourceList.add(moduleConfig.primaryListener);
        primarySourceList.add(moduleConfig.fallbackPrimaryListener);
        primarySinkList.add(moduleConfig.primaryListeners);
        primarySinkList.add(moduleConfig.extraPrimaryListeners);
        primarySourceList.add(this.presenterProvider);
        primarySourceList.add(this.routerProvider);
        // itemsProvider is the only entry not taken from moduleConfig that goes into a second list
        // anywhere in this constructor.
        primarySinkList.add(this.itemsProvider);
        primarySourceList.add(new ComposedFactory(this.managerProvider, exec.TaskExecutors.DEFAULT, 0));
        this.primaryListenersProvider = Memoized.of(new AdapterFactory(new SetProvider(primarySourceList, primarySinkList), 2));

        this.detailProvider = Memoized.of(new ClientFactory(this.viewModelProvider, exec.TaskExecutors.DEFAULT, this.controllerProvider, 1));

        this.handlerProvider = Memoized.of(new HandlerFactory(this.schedulerProvider, context.scheduler, 2));

        this.headerProvider = Memoized.of(new PagerFactory(this.schedulerProvider, context.scheduler, 1));

        // Wraps a static binding; it feeds the state emitter below and is also passed to the
        // session graph factory.
        this.stateProvider = Memoized.of(base.StaticBindings.STATE);

        // Kept local and used only as an entry of the composed set.
        EmitterFactory stateEmitter = new EmitterFactory(this.stateProvider, exec.TaskExecutors.DEFAULT, 2);
        List composedSourceList = DaggerCollections.presizedList(2);
        List composedSinkList = DaggerCollections.presizedList(1);
        composedSinkList.add(moduleConfig.composedListeners);
        composedSourceList.add(this.headerProvider);
        composedSourceList.add(stateEmitter);
        // composedProvider must exist before the impression set because composedObserver below
        // wraps it.
        this.composedProvider = Memoized.of(new ComposedFactory(new SetProvider(composedSourceList, composedSinkList), this.requestFactory, 1));

        ObserverFactory composedObserver = new ObserverFactory(this.composedProvider, exec.TaskExecutors.DEFAULT, 0);
        ListenerFactory managerListener = new ListenerFactory(this.managerProvider, exec.TaskExecutors.DEFAULT, 1);
        List impressionSourceList = DaggerCollections.presizedList(6);
        List impressionSinkList = DaggerCollections.presizedList(2);
        impressionSourceList.add(moduleConfig.impressionListener);
        impressionSourceList.add(moduleConfig.fallbackImpressionListener);
        impressionSinkList.add(moduleConfig.impressionListeners);
        impressionSinkList.add(moduleConfig.extraImpressionListeners);
        impressionSourceList.add(this.detailProvider);
        impressionSourceList.add(this.handlerProvider);
        impressionSourceList.add(composedObserver);
        impressionSourceList.add(managerListener);
        // Six first-list entries: two module listeners, detail, handler, the composed observer and
        // the manager listener; the second list holds two module collections.
        this.impressionListenersProvider = Memoized.of(new ImpressionFactory(new SetProvider(impressionSourceList, impressionSinkList), 1));

        List actionSourceList = DaggerCollections.presizedList(1);
        List actionSinkList = DaggerCollections.presizedList(1);
        actionSinkList.add(moduleConfig.actionListeners);
        actionSourceList.add(new ActionFactory(this.managerProvider, exec.TaskExecutors.DEFAULT, 1));
        // Besides being a public field, actionsProvider is passed to FlowHandler.
        this.actionsProvider = Memoized.of(new ActionsFactory(new SetProvider(actionSourceList, actionSinkList), 2));

        this.resolverProvider = Memoized.of(new ResolverFactory(this.requestFactory, context.diskStore, 0));

        List resolverSourceList = DaggerCollections.presizedList(1);
        List resolverSinkList = DaggerCollections.presizedList(1);
        resolverSinkList.add(moduleConfig.resolverListeners);
        // The set's only first-list entry wraps resolverProvider in a SessionFactory with the
        // default executor; sessionProvider is a separate SessionFactory built from the
        // schedulers.
        resolverSourceList.add(new SessionFactory(this.resolverProvider, exec.TaskExecutors.DEFAULT, 0));
        this.resolverListenersProvider = Memoized.of(new ResolverSetFactory(new SetProvider(resolverSourceList, resolverSinkList), 2));

        this.timerProvider = Memoized.of(new EmitterFactory(this.schedulerProvider, context.scheduler, 1));
        List timerInjectorSourceList = DaggerCollections.presizedList(1);
        List timerInjectorSinkList = DaggerCollections.presizedList(1);
        timerInjectorSinkList.add(moduleConfig.timerListeners);
        timerInjectorSourceList.add(this.timerProvider);

        SetProvider timerInjectorPool;
        timerInjectorPool = new SetProvider(timerInjectorSourceList, timerInjectorSinkList);

        this.timerListenersProvider = Memoized.of(new binding.SetBinding(timerInjectorPool, 5));

        this.registryProvider = Memoized.of(new RegistryFactory(this.registry, this.clientProvider, 2));

        ObserverFactory managerObserver = new ObserverFactory(this.managerProvider, exec.TaskExecutors.DEFAULT, 1);
        List loadSourceList = DaggerCollections.presizedList(6);
        List loadSinkList = DaggerCollections.presizedList(4);
        loadSourceList.add(moduleConfig.loadListener);
        loadSinkList.add(moduleConfig.loadListeners);
        loadSourceList.add(moduleConfig.fallbackLoadListener);
        loadSourceList.add(moduleConfig.backupLoadListener);
        loadSinkList.add(moduleConfig.extraLoadListeners);
        loadSinkList.add(moduleConfig.fallbackLoadListeners);
        loadSinkList.add(moduleConfig.backupLoadListeners);
        loadSourceList.add(moduleConfig.defaultLoadListener);
        loadSourceList.add(this.registryProvider);
        loadSourceList.add(managerObserver);
        // Six first-list entries: four module listeners, registryProvider and an observer over the
        // manager; the second list holds four module collections.
        this.loadListenersProvider = Memoized.of(new binding.SetBinding(new SetProvider(loadSourceList, loadSinkList), 4));

        // Built from adapterProvider, so it shares the adapter set built earlier; the registry
        // binding below pairs it with the registry.
        this.actionStateProvider = Memoized.of(new ActionsFactory(this.adapterProvider, 0));

        RegistryBindingFactory registryBinding = new RegistryBindingFactory(this.registry, this.actionStateProvider, 1);

        this.observerProvider = Memoized.of(new ObserverFactory(this.schedulerProvider, context.scheduler, 2));

        List visibilitySourceList = DaggerCollections.presizedList(2);
        List visibilitySinkList = DaggerCollections.presizedList(1);
        visibilitySinkList.add(moduleConfig.visibilityListeners);
        visibilitySourceList.add(registryBinding);
        visibilitySourceList.add(this.observerProvider);
        this.visibilityListenersProvider = Memoized.of(new VisibilityFactory(new SetProvider(visibilitySourceList, visibilitySinkList), 1));

        // one adapter instance is shared by every binding below that needs the host
        HostAdapter hostAdapter = new HostAdapter(hostContext);
        List bindingInjectorSourceList = DaggerCollections.presizedList(1);
        List registrarBindingSinkList = DaggerCollections.presizedList(1);

        SetProvider bindingInjectorPool;
        registrarBindingSinkList.add(moduleConfig.bindingListeners);
        // The only entry of the binding set wraps the shared host adapter and the parent
        // scheduler.
        bindingInjectorSourceList.add(
                new BindingSource(new HostAdapterProvider(
                        hostAdapter),
                        context.scheduler));
        bindingInjectorPool = new SetProvider(bindingInjectorSourceList, registrarBindingSinkList);

        this.bindingListenersProvider = Memoized.of(new BindingSetFactory(bindingInjectorPool));

        this.viewProvider = Memoized.of(new ViewFactory(this.viewModelProvider, exec.TaskExecutors.DEFAULT, this.controllerProvider, 2));

        List viewSourceList = DaggerCollections.presizedList(1);
        // With size zero, Dagger's presizedList returns an empty immutable list, so nothing may be
        // added to this second list; the view set has just the one first-list entry.
        List viewSinkList = DaggerCollections.presizedList(0);
        viewSourceList.add(this.viewProvider);
        this.viewListenersProvider = Memoized.of(new DispatcherFactory(new SetProvider(viewSourceList, viewSinkList), 3));

        this.routeProvider = Memoized.of(new ScheduledBindingFactory(this.schedulerProvider, context.scheduler, 2));

        HandlerFactory managerHandler = new HandlerFactory(this.managerProvider, exec.TaskExecutors.DEFAULT, 1);
        List routeSourceList = DaggerCollections.presizedList(2);
        List routeSinkList = DaggerCollections.presizedList(1);
        routeSinkList.add(moduleConfig.routeListeners);
        routeSourceList.add(this.routeProvider);
        routeSourceList.add(managerHandler);
        // routeSource is not wrapped with Memoized.of; it is passed only to TimelineFactory.
        CompositeSource routeSource = new CompositeSource(new SetProvider(routeSourceList, routeSinkList));

        this.formatterProvider = Memoized.of(new FormatterFactory(this.viewModelProvider, exec.TaskExecutors.DEFAULT, this.controllerProvider, 1));

        List formatterSourceList = DaggerCollections.presizedList(1);
        // Another zero-sized, immutable second list: the formatter set holds only
        // formatterProvider.
        List formatterSinkList = DaggerCollections.presizedList(0);
        formatterSourceList.add(this.formatterProvider);
        SetProvider formatterSet = new SetProvider(formatterSourceList, formatterSinkList);

        // Combines the route composite and the formatter set with the default executor and the
        // parent's settings.
        this.timelineListenersProvider = Memoized.of(new TimelineFactory(
                routeSource,
                formatterSet,
                exec.TaskExecutors.DEFAULT,
                context.settings,
                2));

        // One AttributeProvider is shared by the detail factory and the reporter, logger and
        // analytics providers.
        AttributeProvider attributes = new AttributeProvider(requestModule);
        DetailFactory details = new DetailFactory(this.requestFactory, attributes, moduleConfig.detailSource, this.tokenStore, moduleConfig.formatSource);

        List bundleSourceList = DaggerCollections.presizedList(1);
        List bundleSinkList = DaggerCollections.presizedList(1);
        bundleSinkList.add(moduleConfig.bundleListeners);
        bundleSourceList.add(moduleConfig.bundleListener);
        BundleSetFactory bundles = new BundleSetFactory(new SetProvider(bundleSourceList, bundleSinkList));

        // Gathers session store, request factory, dispatcher, load listeners, details, scheduler,
        // bundles and actions; its only consumer here is SessionGraphFactory.
        FlowHandler flowHandler = new FlowHandler(this.sessionStore, this.requestFactory, this.dispatcherProvider, this.loadListenersProvider, moduleConfig.globalSettings, details, this.schedulerProvider, bundles, this.actionsProvider);

        // Takes three providers built from platformModule plus the impression, primary and timer
        // listener providers, so those sets must be built first.
        this.coordinatorProvider = Memoized.of(new CoordinatorFactory(
                new PlatformClientProvider(platformModule),
                new PlatformConfigProvider(platformModule),
                new PlatformStateProvider(platformModule),
                this.impressionListenersProvider,
                this.primaryListenersProvider,
                this.timerListenersProvider,
                moduleConfig.clientConfig,
                this.requestFactory,
                context.hostEnvironment,
                moduleConfig.descriptor));

        // Handed only to the session graph factory.
        CoordinatorBinding coordinatorBinding = new CoordinatorBinding(platformModule, this.coordinatorProvider, 2);

        // Another DispatcherFactory, this one over the request factory alone; both the pipeline
        // and the session graph factory take it.
        this.settingsProvider = Memoized.of(new DispatcherFactory(this.requestFactory, 5));

        IndexedBinding platformBinding = new IndexedBinding(3, platformModule);
        ModuleBinding moduleBinding = new ModuleBinding(1, platformModule);

        this.lazyHolder = Memoized.of(new CacheFactory(new HostCacheSource(hostAdapter), 2));

        // The same pipeline instance goes to the sink provider and to the session graph factory.
        ConfigPipeline pipeline = new ConfigPipeline(
                context.deviceInfo,
                moduleConfig.descriptor,
                this.settingsProvider,
                hostAdapter,
                platformBinding,
                moduleBinding,
                context.scheduler,
                this.lazyHolder);

        // Created empty: the reporter, logger, analytics, tracker and sink providers capture it
        // now, and its delegate is set only once the session graph provider exists.
        this.holder = new DelegateProvider();

        this.reporterProvider = Memoized.of(new ReporterFactory(attributes, this.holder, hostAdapter, 0));

        this.loggerProvider = Memoized.of(new FormatterFactory(attributes, this.holder, hostAdapter, 2));

        this.analyticsProvider = Memoized.of(new AnalyticsFactory(attributes, this.holder, hostAdapter, context.clock, 1));

        // Reuses RouterFactory with the holder and host adapter, unlike routerProvider, which
        // takes the schedulers.
        this.trackerProvider = Memoized.of(new RouterFactory(this.holder, hostAdapter, 3));

        this.sinkProvider = Memoized.of(new SinkFactory(
                context.environment,
                hostAdapter,
                pipeline,
                this.holder,
                0));

        WorkerOptions workerOptions = new WorkerOptions(context.environment, moduleConfig.descriptor);

        // Local provider for the session graph; it takes reporter, logger, analytics, tracker and
        // sink, which take the holder, so the holder is what lets the graph refer back to itself.
        InstanceProvider sessionGraphProvider = Memoized.of(new SessionGraphFactory(
                flowHandler,
                context.scheduler,
                hostAdapter,
                coordinatorBinding,
                pipeline,
                this.settingsProvider,
                moduleConfig.taskNotifier,
                this.reporterProvider,
                this.loggerProvider,
                this.analyticsProvider,
                this.trackerProvider,
                this.sinkProvider,
                workerOptions,
                context.workerPool,
                context.hostEnvironment,
                context.environment,
                this.lazyHolder,
                this.stateProvider,
                context.sessionConfig));
        // the holder is wired once; the graph above already refers to it
        if (this.holder.delegate != null) {
            // Thrown when the holder already carries a delegate, so one set earlier is never
            // silently replaced.
            throw new IllegalStateException();
        }
        // After this assignment the holder carries the provider whose result getSession casts to
        // Session.
        this.holder.delegate = sessionGraphProvider;
    }

    /**
     * Returns the dispatcher built over the repository set, cast to DispatchListeners; the cast
     * throws ClassCastException if the provider yields another type.
     */
    public final DispatchListeners getRoot() {
        return (DispatchListeners) this.dispatcherProvider.get();
    }

    /**
     * Reads through the holder, whose delegate is the session graph provider assigned at the end
     * of the constructor.
     */
    public final Session getSession() {
        return (Session) this.holder.get();
    }

    /**
     * Nine groups come from this graph's providers and ModuleListeners from moduleConfig; the
     * argument order must match ListenerSummary's constructor.
     */
    public final ListenerSummary createSummary() {
        return new ListenerSummary(
                (PrimaryListeners) this.primaryListenersProvider.get(),
                (TimerListeners) this.timerListenersProvider.get(),
                (ImpressionListeners) this.impressionListenersProvider.get(),
                (AdapterListeners) this.adapterProvider.get(),
                (LoadListeners) this.loadListenersProvider.get(),
                (ModuleListeners) this.moduleConfig.moduleListeners.get(),
                (VisibilityListeners) this.visibilityListenersProvider.get(),
                (BindingListeners) this.bindingListenersProvider.get(),
                (ViewListeners) this.viewListenersProvider.get(), (TimelineListeners) this.timelineListenersProvider.get()
        );
    }

    /**
     * Fetches the same ten groups in the same order as createSummary, via locals, and builds a
     * ListenerSpec instead.
     */
    public final ListenerSpec createSpec() {
        PrimaryListeners primaryListeners = (PrimaryListeners) this.primaryListenersProvider.get();

        TimerListeners timerListeners = (TimerListeners) this.timerListenersProvider.get();

        ImpressionListeners impressionListeners = (ImpressionListeners) this.impressionListenersProvider.get();
        AdapterListeners adapterListeners = (AdapterListeners) this.adapterProvider.get();
        LoadListeners loadListeners = (LoadListeners) this.loadListenersProvider.get();
        ModuleListeners moduleListeners = (ModuleListeners) this.moduleConfig.moduleListeners.get();
        VisibilityListeners visibilityListeners = (VisibilityListeners) this.visibilityListenersProvider.get();
        BindingListeners bindingListeners = (BindingListeners) this.bindingListenersProvider.get();
        ViewListeners viewListeners = (ViewListeners) this.viewListenersProvider.get();
        TimelineListeners timelineListeners = (TimelineListeners) this.timelineListenersProvider.get();
        return new ListenerSpec(primaryListeners, timerListeners, impressionListeners, adapterListeners, loadListeners, moduleListeners, visibilityListeners, bindingListeners, viewListeners, timelineListeners);
    }
}
