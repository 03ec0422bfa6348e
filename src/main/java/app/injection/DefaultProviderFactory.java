/*
 * Each get() call builds a fresh ScopedComponent and caches none.
 */
package app.injection;

public final class DefaultProviderFactory implements InstanceFactory {
    @Override
    public final Object get() {
        return new ScopedComponent();
    }
}
