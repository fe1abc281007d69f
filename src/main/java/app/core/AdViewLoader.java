/*
 * Builds a banner ad once an earlier async step completes, and ignores that step's value. apply
 * sizes and creates a web view, then wraps it in a banner component and binds it. It then
 * registers an impression forwarder and returns a future that maps the view's attachment result
 * through the component. The loader supplies context and factories, the transaction supplies
 * response settings and request data, and the configuration supplies sizes and display flags.
 */
package app.core;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdViewLoader implements AsyncFunction {
    public final BannerAdLoader loader;
    public final AdTransaction transaction;
    public final AdConfiguration configuration;

    public AdViewLoader(BannerAdLoader loader, AdTransaction transaction, AdConfiguration configuration) {
        this.loader = loader;
        this.transaction = transaction;
        this.configuration = configuration;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws AdLoadException {
        // One size is chosen from the configured specs for the loader's context. The same size
        // drives the web view and, converted, the component's view size.
        AdSizeSpec size = AdUtils.resolveSize(loader.context, configuration.sizeSpecs);
        AdWebView webView = loader.webViewFactory.create(size, configuration, transaction.response.settings);
        BannerComponent component = loader.componentFactory.create(new AdRequestInfo(transaction, configuration, null), new BannerViewConfig(webView.getView(), webView, AdUtils.toViewSize(size), configuration.customClose, configuration.fluidHeight, configuration.manualTracking));
        ((BannerComponentImpl) component).viewBinderProvider.get().bind(webView, false);
        component.listeners().addListener(new AdImpressionForwarder(webView), AdExecutors.DIRECT);
        ViewBinder binder = ((BannerComponentImpl) component).viewBinderProvider.get();
        // Attachment uses the configured height and width rather than the resolved size.
        // ComponentResultMapper turns the attach result into the returned value using this
        // component.
        return Futures.transform(ViewBinder.attach(webView, configuration.dimensions.height, configuration.dimensions.width), new ComponentResultMapper(component), AdExecutors.DIRECT);
    }
}
