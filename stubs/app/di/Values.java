// Stand-ins for the values the ad SDK's graphs hand out: listener sets holding the set their
// SetProvider merged, plain objects of the types the graphs cast to, and the graphs' base classes.
package app.di;

import java.util.Set;

class ItemSet {
    final Set items;

    ItemSet(Set items) {
        this.items = items;
    }
}

final class InterceptorSet extends ItemSet { InterceptorSet(Set items) { super(items); } }
final class ImporterSet extends ItemSet { ImporterSet(Set items) { super(items); } }
final class NavigatorSet extends ItemSet { NavigatorSet(Set items) { super(items); } }
final class StepSet extends ItemSet { StepSet(Set items) { super(items); } }
final class HookSet extends ItemSet { HookSet(Set items) { super(items); } }
final class PolicySet extends ItemSet { PolicySet(Set items) { super(items); } }
final class LoaderState extends ItemSet { LoaderState(Set items) { super(items); } }
final class CacheSet extends ItemSet { CacheSet(Set items) { super(items); } }
final class PathSet extends ItemSet { PathSet(Set items) { super(items); } }
final class BridgeSet extends ItemSet { BridgeSet(Set items) { super(items); } }
final class SettingsSet extends ItemSet { SettingsSet(Set items) { super(items); } }
final class ModuleSet extends ItemSet { ModuleSet(Set items) { super(items); } }
final class DispatchListeners extends ItemSet { DispatchListeners(Set items) { super(items); } }
final class AdapterListeners extends ItemSet { AdapterListeners(Set items) { super(items); } }
final class PrimaryListeners extends ItemSet { PrimaryListeners(Set items) { super(items); } }
final class ImpressionListeners extends ItemSet { ImpressionListeners(Set items) { super(items); } }
final class VisibilityListeners extends ItemSet { VisibilityListeners(Set items) { super(items); } }
final class BindingListeners extends ItemSet { BindingListeners(Set items) { super(items); } }
final class ViewListeners extends ItemSet { ViewListeners(Set items) { super(items); } }
final class TimelineListeners extends ItemSet { TimelineListeners(Set items) { super(items); } }

final class ListenerGroup extends ItemSet { ListenerGroup(ItemSet set) { super(set.items); } }

final class HostDescriptor {}
final class HostSpec {}
final class SessionInfo {}
final class BoundListener {}
final class UsageHandler {}
final class HttpHandler {}
final class AssetHandler {}
final class ScreenHandler {}
final class Repository {}
final class ScreenRoot {}
final class Session {}
final class JobSet {}
final class ModuleListeners {}
final class ViewOptions {}
final class ViewConfig {}
final class ViewCallback {}
final class ViewState {}
final class ViewTracker {}
final class SharedSettings {}
final class ParentSettings {}

final class ViewHost { ViewHost(Object... parts) {} }
final class HostedViewSpec { HostedViewSpec(Object... parts) {} }
final class HostRequestInfo { HostRequestInfo(Object... parts) {} }
final class ContextHandler { ContextHandler(Object... parts) {} }
final class TaskComponent { TaskComponent(Object... parts) {} }
final class SessionScopeComponent { SessionScopeComponent(Object... parts) {} }
final class ViewModelBundle { ViewModelBundle(Object... parts) {} }
final class ListenerSummary { ListenerSummary(Object... parts) {} }
final class ListenerSpec { ListenerSpec(Object... parts) {} }

abstract class ComponentBase {
    abstract ViewHost buildViewHost();

    abstract NavigatorSet getLogger();
}

abstract class GraphComponent {
}
