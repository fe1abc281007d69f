/*
 * Collects the ad size, request info and request wrapper through chained setters, then build
 * assembles an AdComponentImpl from them plus newly made modules. The constructor fills module and
 * dependency. The other three fields stay null unless their setters are called, and they are
 * passed on as they are.
 */
package app.core;

public final class ComponentBuilder implements AdComponentBuilder {
    public ComponentModule module;
    public ComponentDependency dependency;
    public RequestWrapper wrapper;
    public final ContextProvider provider;
    public AdSizeConfig adSize;
    public RequestInfo requestInfo;

    public ComponentBuilder(ContextProvider provider, ConfigSource source) {
        this.provider = provider;
        this.module = new ComponentModule();
        this.dependency = new ComponentDependency();
    }

    @Override
    public final AdComponentBuilder setAdSize(AdSizeConfig adSize) {
        this.adSize = adSize;
        return this;
    }

    @Override
    public final Object create() {
        return build();
    }

    @Override
    public final AdComponentBuilder setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    @Override
    public final AdComponentBuilder setWrapper(RequestWrapper wrapper) {
        this.wrapper = wrapper;
        return this;
    }

    /**
     * module and dependency are public and can be reassigned, so both go through
     * CheckUtils.checkBuilderRequirement before use. Each build makes new Event, Config, Listener,
     * Reporter and Task modules.
     */
    public final AdComponent build() {
        CheckUtils.checkBuilderRequirement(this.module, ComponentModule.class);
        CheckUtils.checkBuilderRequirement(this.dependency, ComponentDependency.class);
        return new AdComponentImpl(this.provider, new EventModule(), new ConfigModule(), new ListenerModule(), new ReporterModule(), this.module, this.dependency, new TaskModule(), this.wrapper, this.adSize, this.requestInfo, null);
    }
}
