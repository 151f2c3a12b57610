/*
 * Reads the access token from the shared session on every request, so a token stored after login
 * applies to the next call without rebuilding the client. When the token is null or empty, the
 * request goes out unchanged.
 */
package com.zalvemex.datarepo.api;

import android.text.TextUtils;

import com.zalvemex.datarepo.common.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the session's access token on each request, as a bearer Authorization header.
 */
public class InterceptorWrapper implements Interceptor {

    private final UserSession session;

    public InterceptorWrapper(UserSession session) {
        this.session = session;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = session.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            // header() replaces an Authorization header already on the request rather than adding
            // a second one.
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
