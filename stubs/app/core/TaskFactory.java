package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's generated provider of the task source.
 */
public final class TaskFactory implements InjectedProvider<TaskSource> {

    public TaskFactory(InjectedProvider<Context> context, InjectedProvider<Executor> executor, InjectedProvider<AppService> appService, InjectedProvider<RequestCache<InspectorKey, InspectorValue>> inspector, InjectedProvider<TokenSource> tokens, ScionTimeline timeline) {
    }

    @Override
    public TaskSource get() {
        return new TaskSource();
    }
}
