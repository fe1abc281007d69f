/*
 * Connects a mediation adapter to this ad pipeline. load forwards the ad request to the adapter,
 * and createAd wraps the loaded adapter into an ad object. Both methods take the adapter and the
 * callback from the controller and cast them.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;

public final class LoaderAdapter implements MediationLoader {
    public final Context context;
    public final AdComponentFactory loader;

    public LoaderAdapter(Context context, AdComponentFactory loader) {
        this.context = context;
        this.loader = loader;
    }

    @Override
    public final void load(RequestWrapper wrapper, AdResponseData request, AdController controller) throws InterstitialException {
        try {
            ((MediationAdapter) controller.adapter).applyOption(request.optionFlag);
            ((MediationAdapter) controller.adapter).requestAd(request.adString, request.serverData.toString(), wrapper.config.settings.adRequest, new ObjectWrapper<>(this.context), new InterstitialLoadListener(this, controller), (AdCallback) controller.callback);
        } catch (RemoteException e) {
            throw new InterstitialException(e);
        }
    }

    @Override
    public final Object createAd(RequestWrapper wrapper, AdResponseData request, AdController controller) {
        MediationAdWrapper w = new MediationAdWrapper(request, (MediationAdapter) controller.adapter, false);
        LoadedAdTask task = this.loader.create(new AdConfiguration(wrapper, request, controller.key), new WrapperModule(w));
        // The delegate exists only once the task has been created, so the wrapper is linked
        // afterwards. The controller's callback then gets the task's listener before the ad is
        // returned.
        w.delegate = task.getDelegate();
        ((AdListenerHolder) controller.callback).setListener(task.getListener());
        return task.getAd();
    }
}
