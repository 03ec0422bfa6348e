/*
 * supply() takes a ComponentFactory from ComponentModule's provider and returns that factory's own
 * supplied value. dispatch requires an ActionListener argument and calls its onAction.
 */
package app.injection;

public final class ConfigProvider implements ListenerAction, common.ValueSupplier {
    public static final ConfigProvider INSTANCE = new ConfigProvider();
    public static final ConfigProvider SECONDARY_INSTANCE = new ConfigProvider();

    @Override
    public Object supply() {
        common.RegistryEntry registryEntry = common.Registry.defaultEntry;
        return ((components.ComponentFactory) components.ComponentModule.instance.provider.supply()).supply();
    }

    @Override
    public void dispatch(Object obj) {
        ((ActionListener) obj).onAction();
    }
}
