// Stand-ins for the ad SDK's modules the two graphs read: AppComponent's appModule (RootComponent),
// config (ParentComponent) and bootstrap (ViewModule); ServiceGraph's context (ParentGraph),
// moduleConfig (ModuleGraph) and platformModule. Every binding is a provider: ITEM gives a new
// object, SET an empty set, and those the graphs cast give that type. The fields stay assignable
// so a caller can bind its own.
package app.di;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.concurrent.Executor;

abstract class StandInModule {
    static final InstanceProvider ITEM = Object::new;
    static final InstanceProvider SET = Collections::emptySet;
    static final InstanceProvider REGISTRATION = () -> new ListenerRegistration(new Object(), ListenerExecutors.PRIMARY);
}

final class RootComponent extends StandInModule {
    InstanceProvider accountStore = ITEM, configDefaults = ITEM, contextFactory = ITEM, dataConfig = ITEM,
            eventStore = ITEM, flowConfig = ITEM, handlerFactory = ITEM, networkConfig = ITEM, pluginDefaults = ITEM,
            queueStore = ITEM, repoConfig = ITEM, screenDefaults = ITEM, screenStore = ITEM, sessionConfig = ITEM,
            sessionDefaults = ITEM, sharedConfig = ITEM, storeDefaults = ITEM, themeStore = ITEM,
            executor = () -> (Executor) Runnable::run;
    final SharedModule sharedModule = new SharedModule();
}

final class SharedModule {
    Object sharedSettings = new SharedSettings();
}

final class ParentComponent extends StandInModule {
    InstanceProvider contextProvider, authConfig = ITEM, dataOrigin = ITEM, layoutFactory = ITEM,
            mediaFactory = ITEM, queueConfig = ITEM, renderFactory = ITEM, rootConfig = ITEM, screenConfig = ITEM,
            screenHooks = ITEM, screenOptions = ITEM, transitionFactory = ITEM,
            baseStep = ITEM, baseHook = ITEM, extraHook = ITEM, baseNavigator = ITEM, extraNavigator = ITEM,
            bridgeListener = ITEM, baseInterceptors = SET, extraInterceptors = SET, baseSteps = SET, extraSteps = SET,
            baseHooks = SET, extraHooks = SET, filters = SET, baseNavigators = SET, extraNavigators = SET,
            policies = SET, loaders = SET, forms = SET, headers = SET, caches = SET, paths = SET, uploaders = SET,
            bridgeListeners = SET, settingsListeners = SET, routerListeners = SET, extraRegistrations = SET,
            moduleRegistrations = SET, pluginRegistrations = SET, featureRegistrations = SET,
            coreRegistration = REGISTRATION, configRegistration = REGISTRATION, stateRegistration = REGISTRATION,
            lateRegistration = REGISTRATION, sessionInfo = SessionInfo::new, sessionTag = String::new,
            boundListener = BoundListener::new, usageHandler = UsageHandler::new, jobs = JobSet::new;
    final Options options = new Options();
    final ParentModule parentModule = new ParentModule();
    final TrackingModule trackingModule = new TrackingModule();

    ParentComponent(Context context) {
        contextProvider = () -> context;
    }
}

final class Options {
    ViewOptions viewOptions = new ViewOptions();
    Iterable listeners = Collections.emptySet();
    Iterable registrations = Collections.emptySet();
}

final class ParentModule {
    Object parentSettings = new ParentSettings();
}

final class TrackingModule {
    Object tracker = new ViewTracker();
}

final class ViewModule {
    final ViewConfig viewConfig = new ViewConfig();
    final View view;
    final ViewCallback viewCallback = new ViewCallback();
    final ViewState viewState = new ViewState();

    ViewModule(Context context) {
        view = new View(context);
    }

    ModuleSet toModuleSet(ImmutableItemSet items) {
        return new ModuleSet(items.items);
    }
}

final class ParentGraph extends StandInModule {
    InstanceProvider cacheStore = ITEM, clientBinding = ITEM, clock = ITEM, dataSource = ITEM, deviceInfo = ITEM,
            diskStore = ITEM, environment = ITEM, hostBinding = ITEM, hostEnvironment = ITEM, layoutSource = ITEM,
            listenerSource = ITEM, locale = ITEM, pagerSource = ITEM, scheduler = ITEM, sessionConfig = ITEM,
            settings = ITEM, workerPool = ITEM;
}

final class ModuleGraph extends StandInModule {
    InstanceProvider clientConfig = ITEM, controllerConfig = ITEM, descriptor = ITEM, detailSource = ITEM,
            formatSource = ITEM, globalSettings = ITEM, managerConfig = ITEM, managerOptions = ITEM,
            moduleSettings = ITEM, serviceConfig = ITEM, taskNotifier = ITEM, adapterListener = ITEM,
            primaryListener = ITEM, fallbackPrimaryListener = ITEM, impressionListener = ITEM,
            fallbackImpressionListener = ITEM, loadListener = ITEM, fallbackLoadListener = ITEM,
            backupLoadListener = ITEM, defaultLoadListener = ITEM, bundleListener = ITEM,
            dispatchListeners = SET, extraDispatchListeners = SET, adapterListeners = SET, extraAdapterListeners = SET,
            primaryListeners = SET, extraPrimaryListeners = SET, composedListeners = SET, impressionListeners = SET,
            extraImpressionListeners = SET, actionListeners = SET, resolverListeners = SET, timerListeners = SET,
            loadListeners = SET, extraLoadListeners = SET, fallbackLoadListeners = SET, backupLoadListeners = SET,
            visibilityListeners = SET, bindingListeners = SET, routeListeners = SET, bundleListeners = SET,
            moduleListeners = ModuleListeners::new;
}

final class PlatformModule {
}
