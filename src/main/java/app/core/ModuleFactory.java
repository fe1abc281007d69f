/*
 * Returns a new ProvidedComponent on every get call; the module given to the constructor is only
 * stored.
 */
package app.core;

public final class ModuleFactory implements InjectedFactory {
  public final ProviderModule module;

  public ModuleFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new ProvidedComponent();
  }
}
