/*
 * Checks, against a local MockWebServer, the request path each RetrofitAPIEndpointInterface method
 * builds, and that the raw response body comes back unchanged. The base URL ends in "/tools/", so
 * each method's relative path is added under it.
 */
package com.dalvodor.ayatpopuler.api;

import static org.junit.Assert.assertEquals;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RetrofitAPIEndpointInterfaceTest {

    private final MockWebServer server = new MockWebServer();
    private RetrofitAPIEndpointInterface api;

    @Before
    public void setUp() throws Exception {
        server.start();
        // No converter factory is added, so the methods return plain ResponseBody objects, which
        // are read here as strings.
        api = new Retrofit.Builder().baseUrl(server.url("/tools/")).build()
                .create(RetrofitAPIEndpointInterface.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void assertCall(Call<ResponseBody> call, String path, String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        assertEquals(body, call.execute().body().string());
        // takeRequest returns the request the server received, so its path includes the encoded
        // query; the comma in the latlng value is sent as %2C.
        assertEquals(path, server.takeRequest().getPath());
    }

    @Test
    public void eachCallSendsItsPathAndQueryAndReturnsTheRawBody() throws Exception {
        assertCall(api.getCityGeocode("-6.2,106.8", "false"), "/tools/json?latlng=-6.2%2C106.8&sensor=false", "{\"results\":[]}");
        assertCall(api.getCarretoAppVersion("com.dalvodor.ayatpopuler"),
                "/tools/android-store-version?package=com.dalvodor.ayatpopuler", "1.2");
        assertCall(api.getAndroidQueryAppVersion("com.dalvodor.ayatpopuler"),
                "/tools/market?app=com.dalvodor.ayatpopuler", "<version>1.2</version>");
    }
}
