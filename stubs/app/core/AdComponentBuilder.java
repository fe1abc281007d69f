package app.core;

/**
 * Stand-in for the ad SDK's builder of an ad component.
 */
public interface AdComponentBuilder {

    AdComponentBuilder setAdSize(AdSizeConfig adSize);

    Object create();

    AdComponentBuilder setRequestInfo(RequestInfo requestInfo);

    AdComponentBuilder setWrapper(RequestWrapper wrapper);
}
