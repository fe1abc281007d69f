package com.obvivio.freemusicplayer.mp3player.model;

import app.core.AdsHelper;
import app.core.p85;
import app.core.ra5;
import app.core.wa5;
import app.core.x55;

/**
 * Both clients log complete request and response bodies. They differ only in their base address,
 * which is read at call time.
 */
public class ApiClient {

    public static ApiInterface getVideoClient() {

        p85 loggingInterceptor = new p85();
        loggingInterceptor.c = p85.a.BODY;

        x55.b okBuilder = new x55.b();
        okBuilder.a(loggingInterceptor);
        x55 httpClient = new x55(okBuilder);

        ra5.b builder = new ra5.b();
        builder.b(AdsHelper.baseUrl);
        builder.a(wa5.c());
        builder.f(httpClient);
        return builder.d().a(ApiInterface.class);
    }


    public static ApiInterface getVideoStatusClient() {
        p85 loggingInterceptor = new p85();
        loggingInterceptor.c = p85.a.BODY;

        x55.b okBuilder = new x55.b();
        okBuilder.a(loggingInterceptor);
        x55 httpclient = new x55(okBuilder);

        ra5.b builder = new ra5.b();
        builder.b(AdsHelper.serverUrl);
        builder.a(wa5.c());
        builder.f(httpclient);
        return builder.d().a(ApiInterface.class);
    }
}
