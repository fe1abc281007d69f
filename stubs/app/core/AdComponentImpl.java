package app.core;

/**
 * Stand-in for the ad SDK's generated component of one ad, built from its modules.
 */
public final class AdComponentImpl implements AdComponent {

    public AdComponentImpl(ContextProvider provider, EventModule events, ConfigModule config, ListenerModule listeners, ReporterModule reporter, ComponentModule module, ComponentDependency dependency, TaskModule tasks, RequestWrapper wrapper, AdSizeConfig adSize, RequestInfo requestInfo, Object extra) {
    }
}
