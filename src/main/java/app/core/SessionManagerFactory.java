package app.core;

/**
 * Factory for creating {@link SessionsManager}.
 */
public final class SessionManagerFactory implements Factory {

  public final InjectedProvider<AnalyticsClient> clockProvider;

  public SessionManagerFactory(
      InjectedProvider<AnalyticsClient> passiveClock,
      InjectedProvider<ClockSource> clockSourceClockProvider) {
    this.clockProvider = passiveClock;
  }

  /**
   * Every call builds a new SessionsManager from the provider's current value and
   * ClockFactory.create().
   */
  @Override
  public final Object get() {
    return new SessionsManager<>(
            clockProvider.get(),
            ClockFactory.create());
  }
}
