/*
 * Forwards every ad impression callback to the host's event listener as a reported impression, and
 * does nothing while the host has no listener.
 */
package app.core;

public final class AdImpressionForwarder implements AdImpressionListener {
    public final AdHost adHost;

    public AdImpressionForwarder(AdHost adHost) {
        this.adHost = adHost;
    }

    @Override
    public final void onAdImpression() {
        if (adHost.getEventListener() != null) {
            ((AdEventListener) adHost.getEventListener()).reportImpression();
        }
    }
}
