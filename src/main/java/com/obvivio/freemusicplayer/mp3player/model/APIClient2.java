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
 * Same as APIClient1 except for the base address. APIInterface2's relative path resolves against
 * it.
 */
public class APIClient2 {
    public static ra5 getClient() {
        x55.b okBuilder = new x55.b();

        u55 logger_internet = new u55() {
            @Override
            public e65 intercept(u55.a chain) {
                c75 interceptor = (c75) chain;

                a65 request = interceptor.f;

                e65 response = interceptor.a(request);

                // The returned string is discarded. The call only forces the body to be buffered.
                getResponseString(response);

                return response;
            }
        };

        okBuilder.a(logger_internet);
        x55 okHttpClient = new x55(okBuilder);

        ra5.b builder = new ra5.b();
        builder.b("http://music-server.example/FreeSongDownloader/");
        builder.a(wa5.c());
        builder.f(okHttpClient);
        return builder.d();
    }

    /**
     * Buffers the full body and decodes a clone in the declared charset, or in UTF-8 by default,
     * leaving the body readable downstream. Read errors are printed and decoding continues.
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
            charset = contentType.a(Charset.forName("UTF-8"));
        }

        String bodyString;
        if (charset == null) {
            bodyString = " ";
        } else {
            bodyString = buffer.clone().F(charset);
        }
        return bodyString;
    }
}
