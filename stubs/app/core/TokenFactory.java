package app.core;

/**
 * Stand-in for the ad SDK's generated provider of the token source.
 */
public final class TokenFactory implements InjectedProvider<TokenSource> {

    public TokenFactory(InjectedProvider<ClientConfig> config) {
    }

    @Override
    public TokenSource get() {
        return new TokenSource();
    }
}
