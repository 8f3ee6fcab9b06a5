/*
 * Builds one shared Retrofit service whose single GET call, reminder, is resolved against the base
 * URL.
 */
package api;

import app.network.gson.GsonConverterFactory;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

/**
 * The app's Retrofit service. The server's base URL is a setting: the system property
 * "api.base_url" (default http://localhost/).
 */
public class ApiClient {

    public interface Service {
        @GET("reminder")
        Call<Object> request();
    }

    /**
     * Built once at class load, so the property must be set before first use; Retrofit rejects a
     * base URL lacking a trailing slash.
     */
    public static Service service = new Retrofit.Builder()
            .baseUrl(System.getProperty("api.base_url", "http://localhost/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Service.class);
}
