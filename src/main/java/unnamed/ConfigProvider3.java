/*
 * Factory that builds a new ConfigSignalSource on every get call from four providers: the ad
 * configuration, the scheduled executor, the debug flag and the application info. Nothing is
 * cached, so each call asks every provider again and returns a fresh source.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import java.util.concurrent.ScheduledExecutorService;

public final class ConfigProvider3
    implements ProviderFactory {

  public final Provider<AdConfiguration> configProvider;
  public final Provider<ScheduledExecutorService> executorProvider;
  public final Provider<Boolean> debugProvider;
  public final Provider<ApplicationInfo> applicationInfoProvider;

  public ConfigProvider3(Provider<AdConfiguration> configProvider, Provider<ScheduledExecutorService> executorProvider, Provider<Boolean> debugProvider, Provider<ApplicationInfo> applicationInfoProvider) {
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
    this.debugProvider = debugProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public Object get() {
    // Unboxing the debug flag throws NullPointerException if its provider yields null.
    return new ConfigSignalSource((AdConfiguration) configProvider.get(), (ScheduledExecutorService) executorProvider.get(), ((Boolean) debugProvider.get()).booleanValue(), (ApplicationInfo) applicationInfoProvider.get());
  }
}
