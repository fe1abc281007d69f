/*
 * Creates a new SessionsManager on each get call, passing the client from the analytics provider
 * and a clock made by ClockFactory; nothing is cached between calls.
 */
package app.core;

/**
 * Factory for creating {@link SessionsManager}.
 */
public final class SessionManagerFactory implements Factory {

  public final InjectedProvider<AnalyticsClient> analyticsClientProvider;

  public SessionManagerFactory(
      InjectedProvider<AnalyticsClient> analyticsClientProvider,
      InjectedProvider<ClockSource> clockSourceClockProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
  }

  @Override
  public final Object get() {
    return new SessionsManager<>(
            analyticsClientProvider.get(),
            ClockFactory.create());
  }
}
