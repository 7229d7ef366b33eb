// Stand-in for the ad SDK's listener registration: a listener and the executor (or module) it runs on.
package app.di;

public final class ListenerRegistration {
    final Object listener;
    final Object executor;

    public ListenerRegistration(Object listener, Object executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
