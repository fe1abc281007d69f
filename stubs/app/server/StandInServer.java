package app.server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.ExtendedSSLSession;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedKeyManager;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the servers the app calls (app list, song list, video server, Jamendo, ccMixter and
 * the hosts of their media). Two MockWebServers act as the HTTP proxy and the HTTPS (CONNECT) proxy
 * that the JVM's proxy properties name, so the app's own URLs stay as they are and no request
 * leaves the machine. The answers are computed from catalogue.json by CatalogueDispatcher.
 */
public class StandInServer {

    public static final File CATALOGUE = new File(System.getProperty("user.dir"), "stubs/app/server/catalogue.json");

    private static MockWebServer httpProxy, httpsProxy;

    /**
     * Starts the proxies once, sets http(s).proxyHost/Port and makes the JVM trust the stand-in's
     * certificates (trust store properties, default SSLContext, HttpsURLConnection's default
     * factory). Returns the HTTP proxy's port.
     */
    public static synchronized int start() throws IOException, GeneralSecurityException {
        if (httpProxy != null) {
            return httpProxy.getPort();
        }
        final CatalogueDispatcher catalogue = new CatalogueDispatcher(CATALOGUE);
        HeldCertificate root = new HeldCertificate.Builder()
                .certificateAuthority(0)
                .commonName("Stand-in CA")
                .build();

        httpProxy = new MockWebServer();
        httpProxy.setDispatcher(catalogue);
        httpProxy.start();

        // Every connection to this one starts with CONNECT host:443; then TLS with a certificate
        // for the host that the client names (SNI), then plain requests.
        SSLContext serverContext = SSLContext.getInstance("TLS", "SunJSSE");
        serverContext.init(new KeyManager[]{new HostKeyManager(root)}, null, null);
        httpsProxy = new MockWebServer();
        httpsProxy.useHttps(serverContext.getSocketFactory(), true);
        httpsProxy.setProtocolNegotiationEnabled(false);
        httpsProxy.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return catalogue.dispatch(request);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        httpsProxy.start();

        System.setProperty("http.proxyHost", httpProxy.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(httpProxy.getPort()));
        System.setProperty("https.proxyHost", httpsProxy.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(httpsProxy.getPort()));
        trust(root.certificate());
        return httpProxy.getPort();
    }

    public static synchronized void stop() throws IOException {
        if (httpProxy != null) {
            httpProxy.shutdown();
            httpsProxy.shutdown();
            httpProxy = null;
            httpsProxy = null;
        }
    }

    /** Writes a trust store holding only the stand-in's root and makes it the JVM's trust. */
    private static void trust(X509Certificate rootCertificate) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("stand-in", rootCertificate);
        File file = File.createTempFile("stand-in-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        trustManagers.init(store);
        SSLContext clientContext = SSLContext.getInstance("TLS", "SunJSSE");
        clientContext.init(null, trustManagers.getTrustManagers(), null);
        SSLContext.setDefault(clientContext);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
    }

    /** Gives each host that a client names (SNI) its own certificate, signed by the root. */
    static class HostKeyManager extends X509ExtendedKeyManager {
        private final HeldCertificate root;
        private final Map<String, HeldCertificate> hosts = new ConcurrentHashMap<>();

        HostKeyManager(HeldCertificate root) {
            this.root = root;
        }

        private String alias(String keyType, SSLSession session) {
            if (!"EC".equals(keyType)) {
                return null;
            }
            String host = "localhost";
            if (session instanceof ExtendedSSLSession) {
                for (SNIServerName name : ((ExtendedSSLSession) session).getRequestedServerNames()) {
                    if (name instanceof SNIHostName) {
                        host = ((SNIHostName) name).getAsciiName();
                    }
                }
            }
            return host;
        }

        private HeldCertificate held(String host) {
            return hosts.computeIfAbsent(host, h -> new HeldCertificate.Builder()
                    .commonName(h)
                    .addSubjectAlternativeName(h)
                    .signedBy(root)
                    .build());
        }

        @Override
        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
            return alias(keyType, ((SSLSocket) socket).getHandshakeSession());
        }

        @Override
        public String chooseEngineServerAlias(String keyType, Principal[] issuers, SSLEngine engine) {
            return alias(keyType, engine.getHandshakeSession());
        }

        @Override
        public X509Certificate[] getCertificateChain(String alias) {
            return new X509Certificate[]{held(alias).certificate(), root.certificate()};
        }

        @Override
        public PrivateKey getPrivateKey(String alias) {
            return held(alias).keyPair().getPrivate();
        }

        @Override
        public String[] getServerAliases(String keyType, Principal[] issuers) {
            return null;
        }

        @Override
        public String[] getClientAliases(String keyType, Principal[] issuers) {
            return null;
        }

        @Override
        public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
            return null;
        }
    }
}
