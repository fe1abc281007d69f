package app.server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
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

        // Every connection to this one starts with CONNECT host:443, then TLS with a certificate
        // that names every host the stand-in answers over https, then plain requests.
        HeldCertificate.Builder hosts = new HeldCertificate.Builder().commonName("Stand-in").signedBy(root);
        for (String host : catalogue.tlsHosts()) {
            hosts.addSubjectAlternativeName(host);
        }
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(hosts.build(), root.certificate())
                .build();
        httpsProxy = new MockWebServer();
        httpsProxy.useHttps(serverCertificates.sslSocketFactory(), true);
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

        HandshakeCertificates clientCertificates = new HandshakeCertificates.Builder()
                .addTrustedCertificate(rootCertificate)
                .build();
        SSLContext.setDefault(clientCertificates.sslContext());
        HttpsURLConnection.setDefaultSSLSocketFactory(clientCertificates.sslSocketFactory());
        // Started outside Robolectric, the JDK's TLS classes initialise here, while the JDK's own
        // providers come first (Robolectric later puts Conscrypt first, which they cannot start with).
        clientCertificates.sslContext().createSSLEngine();
    }
}
