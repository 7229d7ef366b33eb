// Stand-ins for the ad SDK's generated factories, bindings and graph parts that AppComponent and
// ServiceGraph build. Most give a plain object (FactoryBase); those whose value a reader casts, or
// that feed a set as a collection, build it from their inputs, the trailing int telling which.
package app.di;

import java.util.LinkedHashSet;
import java.util.Set;

final class ActionFactory extends FactoryBase { ActionFactory(Object... in) { super(in); } }
final class ActionsFactory extends FactoryBase { ActionsFactory(Object... in) { super(in); } }
final class AnalyticsFactory extends FactoryBase { AnalyticsFactory(Object... in) { super(in); } }
final class AssetHookFactory extends FactoryBase { AssetHookFactory(Object... in) { super(in); } }
final class AssetItemFactory extends FactoryBase { AssetItemFactory(Object... in) { super(in); } }
final class AttributeProvider extends FactoryBase { AttributeProvider(Object... in) { super(in); } }
final class AuthFactory extends FactoryBase { AuthFactory(Object... in) { super(in); } }
final class BindingSource extends FactoryBase { BindingSource(Object... in) { super(in); } }
final class BridgeListenersFactory extends FactoryBase { BridgeListenersFactory(Object... in) { super(in); } }
final class BundleSetFactory extends FactoryBase { BundleSetFactory(Object... in) { super(in); } }
final class CacheFactory extends FactoryBase { CacheFactory(Object... in) { super(in); } }
final class ClientFactory extends FactoryBase { ClientFactory(Object... in) { super(in); } }
final class ComposedFactory extends FactoryBase { ComposedFactory(Object... in) { super(in); } }
final class ConfigFactory extends FactoryBase { ConfigFactory(Object... in) { super(in); } }
final class ConfigPipeline extends FactoryBase { ConfigPipeline(Object... in) { super(in); } }
final class ControllerFactory extends FactoryBase { ControllerFactory(Object... in) { super(in); } }
final class CoordinatorBinding extends FactoryBase { CoordinatorBinding(Object... in) { super(in); } }
final class CoordinatorFactory extends FactoryBase { CoordinatorFactory(Object... in) { super(in); } }
final class DataFactory extends FactoryBase { DataFactory(Object... in) { super(in); } }
final class DataItemFactory extends FactoryBase { DataItemFactory(Object... in) { super(in); } }
final class DbFactory extends FactoryBase { DbFactory(Object... in) { super(in); } }
final class DetailFactory extends FactoryBase { DetailFactory(Object... in) { super(in); } }
final class EmitterFactory extends FactoryBase { EmitterFactory(Object... in) { super(in); } }
final class FilterFactory extends FactoryBase { FilterFactory(Object... in) { super(in); } }
final class FlowFactory extends FactoryBase { FlowFactory(Object... in) { super(in); } }
final class FlowHandler extends FactoryBase { FlowHandler(Object... in) { super(in); } }
final class FormatFactory extends FactoryBase { FormatFactory(Object... in) { super(in); } }
final class FormatterFactory extends FactoryBase { FormatterFactory(Object... in) { super(in); } }
final class GraphHolderFactory extends FactoryBase { GraphHolderFactory(Object... in) { super(in); } }
final class HandlerFactory extends FactoryBase { HandlerFactory(Object... in) { super(in); } }
final class HeaderFactory extends FactoryBase { HeaderFactory(Object... in) { super(in); } }
final class HostAdapter extends FactoryBase { HostAdapter(Object... in) { super(in); } }
final class HostAdapterProvider extends FactoryBase { HostAdapterProvider(Object... in) { super(in); } }
final class HostCacheSource extends FactoryBase { HostCacheSource(Object... in) { super(in); } }
final class HostDispatcherFactory extends FactoryBase { HostDispatcherFactory(Object... in) { super(in); } }
final class HostInfoFactory extends FactoryBase { HostInfoFactory(Object... in) { super(in); } }
final class HostResourceFactory extends FactoryBase { HostResourceFactory(Object... in) { super(in); } }
final class HostSpecFactory extends FactoryBase { HostSpecFactory(Object... in) { super(in); } }
final class IndexedBinding extends FactoryBase { IndexedBinding(Object... in) { super(in); } }
final class IoChannelFactory extends FactoryBase { IoChannelFactory(Object... in) { super(in); } }
final class LifecycleHookFactory extends FactoryBase { LifecycleHookFactory(Object... in) { super(in); } }
final class LinkerItemFactory extends FactoryBase { LinkerItemFactory(Object... in) { super(in); } }
final class ListenerFactory extends FactoryBase { ListenerFactory(Object... in) { super(in); } }
final class LocaleFactory extends FactoryBase { LocaleFactory(Object... in) { super(in); } }
final class ManagerFactory extends FactoryBase { ManagerFactory(Object... in) { super(in); } }
final class MediaHookFactory extends FactoryBase { MediaHookFactory(Object... in) { super(in); } }
final class ModuleBinding extends FactoryBase { ModuleBinding(Object... in) { super(in); } }
final class ObserverFactory extends FactoryBase { ObserverFactory(Object... in) { super(in); } }
final class PagerFactory extends FactoryBase { PagerFactory(Object... in) { super(in); } }
final class PathFactory extends FactoryBase { PathFactory(Object... in) { super(in); } }
final class PlatformClientProvider extends FactoryBase { PlatformClientProvider(Object... in) { super(in); } }
final class PlatformConfigProvider extends FactoryBase { PlatformConfigProvider(Object... in) { super(in); } }
final class PlatformStateProvider extends FactoryBase { PlatformStateProvider(Object... in) { super(in); } }
final class PluginFactory extends FactoryBase { PluginFactory(Object... in) { super(in); } }
final class PolicyItemFactory extends FactoryBase { PolicyItemFactory(Object... in) { super(in); } }
final class PrefsFactory extends FactoryBase { PrefsFactory(Object... in) { super(in); } }
final class PresenterFactory extends FactoryBase { PresenterFactory(Object... in) { super(in); } }
final class QueueFactory extends FactoryBase { QueueFactory(Object... in) { super(in); } }
final class RegistrationSetFactory extends FactoryBase { RegistrationSetFactory(Object... in) { super(in); } }
final class RegistryBindingFactory extends FactoryBase { RegistryBindingFactory(Object... in) { super(in); } }
final class RegistryFactory extends FactoryBase { RegistryFactory(Object... in) { super(in); } }
final class RenderPipelineFactory extends FactoryBase { RenderPipelineFactory(Object... in) { super(in); } }
final class ReporterFactory extends FactoryBase { ReporterFactory(Object... in) { super(in); } }
final class RepositoryFactory extends FactoryBase { RepositoryFactory(Object... in) { super(in); } }
final class RequestFactory extends FactoryBase { RequestFactory(Object... in) { super(in); } }
final class ResolverFactory extends FactoryBase { ResolverFactory(Object... in) { super(in); } }
final class ResolverSetFactory extends FactoryBase { ResolverSetFactory(Object... in) { super(in); } }
final class RouteFactory extends FactoryBase { RouteFactory(Object... in) { super(in); } }
final class RouterFactory extends FactoryBase { RouterFactory(Object... in) { super(in); } }
final class ScheduledBindingFactory extends FactoryBase { ScheduledBindingFactory(Object... in) { super(in); } }
final class ScreenGraphFactory extends FactoryBase { ScreenGraphFactory(Object... in) { super(in); } }
final class SessionFactory extends FactoryBase { SessionFactory(Object... in) { super(in); } }
final class SessionInfoFactory extends FactoryBase { SessionInfoFactory(Object... in) { super(in); } }
final class SessionStore extends FactoryBase { SessionStore(Object... in) { super(in); } }
final class SessionStoreFactory extends FactoryBase { SessionStoreFactory(Object... in) { super(in); } }
final class SharedFactory extends FactoryBase { SharedFactory(Object... in) { super(in); } }
final class SharedHookFactory extends FactoryBase { SharedHookFactory(Object... in) { super(in); } }
final class SharedStateFactory extends FactoryBase { SharedStateFactory(Object... in) { super(in); } }
final class SinkFactory extends FactoryBase { SinkFactory(Object... in) { super(in); } }
final class SyncFactory extends FactoryBase { SyncFactory(Object... in) { super(in); } }
final class ThemeFactory extends FactoryBase { ThemeFactory(Object... in) { super(in); } }
final class TimerFactory extends FactoryBase { TimerFactory(Object... in) { super(in); } }
final class TokenStore extends FactoryBase { TokenStore(Object... in) { super(in); } }
final class UploaderHookFactory extends FactoryBase { UploaderHookFactory(Object... in) { super(in); } }
final class ViewCallbackFactory extends FactoryBase { ViewCallbackFactory(Object... in) { super(in); } }
final class ViewConfigFactory extends FactoryBase { ViewConfigFactory(Object... in) { super(in); } }
final class ViewFactory extends FactoryBase { ViewFactory(Object... in) { super(in); } }
final class ViewGraphFactory extends FactoryBase { ViewGraphFactory(Object... in) { super(in); } }
final class ViewModelFactory extends FactoryBase { ViewModelFactory(Object... in) { super(in); } }
final class ViewStateFactory extends FactoryBase { ViewStateFactory(Object... in) { super(in); } }
final class WorkerOptions extends FactoryBase { WorkerOptions(Object... in) { super(in); } }

final class AdapterFactory extends FactoryBase {
    AdapterFactory(Object... in) { super(in); }
    @Override public Object get() {
        return kind == 3 ? new AdapterListeners(set(0)) : in[0] instanceof SetProvider ? new PrimaryListeners(set(0)) : super.get();
    }
}
final class AssetFactory extends FactoryBase {
    AssetFactory(Object... in) { super(in); }
    @Override public Object get() { return kind == 2 ? new BridgeSet(set(1)) : new AssetHandler(); }
}
final class BindingSetFactory extends FactoryBase {
    BindingSetFactory(Object... in) { super(in); }
    @Override public Object get() { return new BindingListeners(set(0)); }
}
final class CompositeSource extends FactoryBase {
    CompositeSource(Object... in) { super(in); }
    @Override public Object get() { return at(0); }
}
final class DispatcherFactory extends FactoryBase {
    DispatcherFactory(Object... in) { super(in); }
    @Override public Object get() {
        return kind == 2 ? new DispatchListeners(set(0)) : kind == 3 ? new ViewListeners(set(0)) : super.get();
    }
}
final class EngineFactory extends FactoryBase {
    EngineFactory(Object... in) { super(in); }
    @Override public Object get() { return kind == 1 ? one(0, 1) : super.get(); }
}
final class HttpFactory extends FactoryBase {
    HttpFactory(Object... in) { super(in); }
    @Override public Object get() { return kind == 0 ? new HttpHandler() : super.get(); }
}
final class HttpItemFactory extends FactoryBase {
    HttpItemFactory(Object... in) { super(in); }
    @Override public Object get() { return one(1, 0); }
}
final class ImpressionFactory extends FactoryBase {
    ImpressionFactory(Object... in) { super(in); }
    @Override public Object get() { return new ImpressionListeners(set(0)); }
}
final class InterceptorsFactory extends FactoryBase {
    InterceptorsFactory(Object... in) { super(in); }
    @Override public Object get() { return kind == 2 ? new InterceptorSet(set(0)) : new ImporterSet(set(0)); }
}
final class ItemsFactory extends FactoryBase {
    ItemsFactory(Object... in) { super(in); }
    @Override public Object get() { return one(0, 1); }
}
final class LoaderFactory extends FactoryBase {
    LoaderFactory(Object... in) { super(in); }
    @Override public Object get() { return in[0] instanceof SetProvider ? new LoaderState(set(0)) : super.get(); }
}
final class NavigatorFactory extends FactoryBase {
    NavigatorFactory(Object... in) { super(in); }
    @Override public Object get() { return new NavigatorSet(set(0)); }
}
final class PathsFactory extends FactoryBase {
    PathsFactory(Object... in) { super(in); }
    @Override public Object get() { return new PathSet(set(0)); }
}
final class PolicyFactory extends FactoryBase {
    PolicyFactory(Object... in) { super(in); }
    @Override public Object get() { return kind == 2 ? new PolicySet(set(0)) : super.get(); }
}
final class PushFactory extends FactoryBase {
    PushFactory(Object... in) { super(in); }
    @Override public Object get() { return kind == 2 ? new ListenerRegistration(at(1), in[0]) : one(1, 0); }
}
final class RepoFactory extends FactoryBase {
    RepoFactory(Object... in) { super(in); }
    @Override public Object get() { return new Repository(); }
}
final class ScreenFactory extends FactoryBase {
    ScreenFactory(Object... in) { super(in); }
    @Override public Object get() { return new ScreenHandler(); }
}
final class ScreenRootFactory extends FactoryBase {
    ScreenRootFactory(Object... in) { super(in); }
    @Override public Object get() { return new ScreenRoot(); }
}
final class ServiceFactory extends FactoryBase {
    ServiceFactory(Object... in) { super(in); }
    @Override public Object get() { return kind == 1 ? one(0, 1) : super.get(); }
}
final class SessionGraphFactory extends FactoryBase {
    SessionGraphFactory(Object... in) { super(in); }
    @Override public Object get() { return new Session(); }
}
final class SourceFactory extends FactoryBase {
    SourceFactory(Object... in) { super(in); }
    @Override public Object get() { return one(0, 1); }
}
final class StepsFactory extends FactoryBase {
    StepsFactory(Object... in) { super(in); }
    @Override public Object get() { return kind == 3 ? new StepSet(set(0)) : new HookSet(set(0)); }
}
final class StorageFactory extends FactoryBase {
    StorageFactory(Object... in) { super(in); }
    @Override public Object get() { return kind == 1 ? new CacheSet(set(0)) : super.get(); }
}
final class TrackerFactory extends FactoryBase {
    TrackerFactory(Object... in) { super(in); }
    @Override public Object get() { return kind == 3 ? new SettingsSet(set(1)) : one(0, 1); }
}
final class VisibilityFactory extends FactoryBase {
    VisibilityFactory(Object... in) { super(in); }
    @Override public Object get() { return new VisibilityListeners(set(0)); }
}
/** The route set (through its CompositeSource) and the formatter set together. */
final class TimelineFactory extends FactoryBase {
    TimelineFactory(Object... in) { super(in); }
    @Override public Object get() {
        Set items = new LinkedHashSet(set(0));
        items.addAll(set(1));
        return new TimelineListeners(items);
    }
}
