package com.obvivio.freemusicplayer.mp3player.model;

import java.io.IOException;
import java.nio.charset.Charset;

import app.core.a65;
import app.core.c75;
import app.core.e65;
import app.core.g65;
import app.core.ra5;
import app.core.u55;
import app.core.v55;
import app.core.v85;
import app.core.wa5;
import app.core.x55;
import app.core.x85;

/**
 * Builds a client whose interceptor reads each response body before returning it.
 */
public class APIClient1 {
    public static ra5 getClient() {
        x55.b okBuilder = new x55.b();

        // Proceeds with the unchanged request and returns the response as is. The decoded body
        // string is discarded.
        u55 logger_internet = new u55() {
            @Override
            public e65 intercept(u55.a chain) {
                c75 interceptor = (c75) chain;

                a65 request = interceptor.f;

                e65 response = interceptor.a(request);

                getResponseString(response);

                return response;
            }
        };

        okBuilder.a(logger_internet);
        x55 okHttpClient = new x55(okBuilder);

        ra5.b builder = new ra5.b();
        // A fixed base address. Relative paths in APIInterface1 resolve against it.
        builder.b("http://203.0.113.10/");
        builder.a(wa5.c());
        builder.f(okHttpClient);
        return builder.d();
    }

    /**
     * Buffers the whole body and decodes a copy of it, so the original body can still be read
     * later by the caller. A failed read is printed and then ignored, which decodes only whatever
     * was buffered.
     */
    public static String getResponseString(e65 response) {
        g65 responseBody = response.h;
        x85 source;

        source = responseBody.w();
        try {
            source.i(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException x) {
            x.printStackTrace();
        }
        v85 buffer = source.a();

        Charset charset = Charset.forName("UTF-8");
        v55 contentType = responseBody.l();
        if (contentType != null) {
            // Uses the content type's declared charset and falls back to UTF-8 when none is
            // declared.
            charset = contentType.a(Charset.forName("UTF-8"));
        }

        String bodyString;
        if (charset == null) {
            bodyString = " ";
        } else {
            // Decodes a clone so the shared buffer is left unconsumed.
            bodyString = buffer.clone().F(charset);
        }
        return bodyString;
    }
}
