/*
 * Creates a BackendRegistry on demand from four injected providers. Each get call reads the
 * current context, executor, scheduler and config from their providers and builds a new registry,
 * so nothing is cached between calls and the providers are not read at construction.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class BackendFactory implements InjectedFactory {
  public final InjectedProvider<Context> context;
  public final InjectedProvider<Executor> executor;
  public final InjectedProvider<TaskScheduler> scheduler;
  public final InjectedProvider<BackendConfig> config;

  public BackendFactory(
      InjectedProvider<Context> context,
      InjectedProvider<Executor> executor,
      InjectedProvider<TaskScheduler> scheduler,
      InjectedProvider<BackendConfig> config) {
    this.context = context;
    this.executor = executor;
    this.scheduler = scheduler;
    this.config = config;
  }

  @Override
  public final Object get() {
    return new BackendRegistry(
        context.get(), executor.get(), scheduler.get(), config.get());
  }
}
