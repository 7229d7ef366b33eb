/*
 * Interface exposing an integer count and a Delegate to callers.
 */
package app.di;

public interface StateSource {
    int getCount();

    delegate.Delegate getDelegate();
}
