/*
 * One factory class whose get() result depends on type: 0 builds a ModuleService from
 * ModuleSettings, 1 returns the Context's ApplicationInfo, and any other value builds a
 * ClientService from ClientSettings. The wrapped provider is queried on every call and nothing is
 * cached.
 */
package app.injection;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.Objects;

public final class ProviderFactory implements InstanceFactory {
    public final InstanceProvider provider;
    public final int type;

    public static ApplicationInfo provideApplicationInfo(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A null ApplicationInfo fails here with this message rather than being passed on.
        Objects.requireNonNull(applicationInfo, "Cannot return null from a non-@Nullable @Provides method");
        return applicationInfo;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return new ModuleService((ModuleSettings) provider.get());
            case 1:
                return provideApplicationInfo((Context) provider.get());
            // Type 2 from createSecondFactory reaches this branch, as does any other value,
            // including negative ones.
            default:
                return new ClientService((ClientSettings) provider.get());
        }
    }

    public ProviderFactory(InstanceProvider instanceProvider, int i) {
        this.type = i;
        this.provider = instanceProvider;
    }

    public static ProviderFactory createApplicationInfoFactory(InstanceProvider instanceProvider) {
        return new ProviderFactory(instanceProvider, 1);
    }

    public static ProviderFactory createSecondFactory(InstanceProvider instanceProvider) {
        return new ProviderFactory(instanceProvider, 2);
    }
}
