// Stand-in for the ad SDK's provider core (the runtime its generated graphs use): scoped and lazy
// providers, set providers and their builder, the delegate provider that closes a cycle, the
// immutable item set builder and the listener executors.
package app.di;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

interface DependencyProvider extends InstanceProvider {
}

interface LazyValue extends InstanceProvider {
}

/** Resolves its source on the first get() and gives that same instance ever after. */
final class ScopedProviders implements DependencyProvider, LazyValue {
    private InstanceProvider source;
    private Object value;

    private ScopedProviders(InstanceProvider source) {
        this.source = source;
    }

    static DependencyProvider singleton(InstanceProvider source) {
        return new ScopedProviders(source);
    }

    static LazyValue lazy(InstanceProvider source) {
        return new ScopedProviders(source);
    }

    @Override
    public synchronized Object get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}

/** ServiceGraph's name for ScopedProviders.singleton. */
final class Memoized {
    static DependencyProvider of(InstanceProvider source) {
        return ScopedProviders.singleton(source);
    }
}

/** Gives a new set of its item providers' values and its collection providers' elements. */
final class SetProvider implements InstanceProvider {
    private final List<InstanceProvider> items;
    private final List<InstanceProvider> collections;

    SetProvider(List<InstanceProvider> items, List<InstanceProvider> collections) {
        this.items = items;
        this.collections = collections;
    }

    @Override
    public Object get() {
        Set<Object> set = new LinkedHashSet<>();
        for (InstanceProvider item : items) {
            set.add(item.get());
        }
        for (InstanceProvider collection : collections) {
            set.addAll((Collection<?>) collection.get());
        }
        return set;
    }
}

final class SetProviderBuilder {
    private final List<InstanceProvider> items;
    private final List<InstanceProvider> collections;

    SetProviderBuilder(int itemCount, int collectionCount) {
        items = new ArrayList<>(itemCount);
        collections = new ArrayList<>(collectionCount);
    }

    void addProvider(InstanceProvider item) {
        items.add(item);
    }

    void addCollectionProvider(InstanceProvider collection) {
        collections.add(collection);
    }

    SetProvider build() {
        return new SetProvider(items, collections);
    }
}

/** Handed out before the provider it stands for exists; the graph sets its delegate once. */
final class DelegateProvider implements InstanceProvider {
    InstanceProvider delegate;

    @Override
    public Object get() {
        return delegate.get();
    }
}

final class ItemSetBuilder {
    private final Set<Object> items;

    ItemSetBuilder(int capacity) {
        items = new LinkedHashSet<>(capacity);
    }

    void add(Object item) {
        items.add(item);
    }

    void addAll(Iterable<?> more) {
        more.forEach(items::add);
    }

    ImmutableItemSet build() {
        return new ImmutableItemSet(Collections.unmodifiableSet(items));
    }
}

final class ImmutableItemSet extends ItemSet {
    ImmutableItemSet(Set items) {
        super(items);
    }
}

interface ListenerExecutor extends Executor {
}

final class ListenerExecutors {
    static final ListenerExecutor PRIMARY = Runnable::run;
    static final ListenerExecutor SHARED = Runnable::run;
    static final ListenerExecutor FALLBACK = Runnable::run;
}
