package com.zalvemex.datarepo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.zalvemex.datarepo.bean.LoginBean;
import com.zalvemex.datarepo.data.converter.JsonConverterFactory;

import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;

public class NetworkLayerTest {

    private static ApiException errorOf(Observable<Object> call) {
        AtomicReference<ApiException> seen = new AtomicReference<>();
        call.subscribe(new ApiObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
            }

            @Override
            protected void onError(ApiException e) {
                seen.set(e);
            }
        });
        return seen.get();
    }

    @Test
    public void observerTurnsFailedConnectionIntoCodeMinusOneAndPassesApiExceptionThrough() {
        assertEquals(-1, errorOf(Observable.error(new ConnectException("refused"))).code);

        ApiException refused = new ApiException(-3, "bad", "bad");
        assertSame(refused, errorOf(Observable.error(refused)));
    }

    @Test
    public void converterReadsBeanWithNestedData() throws Exception {
        String json = "{\"status\":200,\"message\":\"ok\",\"data\":{\"access_token\":\"a1\",\"refresh_token\":\"r1\"}}";
        LoginBean bean = (LoginBean) JsonConverterFactory.create()
                .responseBodyConverter(LoginBean.class, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.get("application/json"), json));

        assertEquals(200, bean.status);
        assertEquals("a1", bean.data.getAccess_token());
        assertEquals("r1", bean.data.getRefresh_token());
    }
}
