package digitalclock.wallplive.dispaod.api;

import androidx.annotation.Keep;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared Retrofit, built on the first getInstance call and reused after that.
 */
@Keep
public final class RetrofitInstance {
    private static Retrofit retrofit;
    public static final RetrofitInstance INSTANCE = new RetrofitInstance();

    private RetrofitInstance() {
    }

    /**
     * The template server's base URL. The system property "template.server.url" points the app
     * at another server (the local stand-in of stubs/server); without it the default stays.
     */
    public static String baseUrl() {
        return System.getProperty("template.server.url", "https://wallpapers.example/wallpaperportal/api/");
    }


    public final Retrofit getInstance() {
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Level NONE means the interceptor is attached but logs nothing.
            logging.level(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient client = (new OkHttpClient.Builder()).addInterceptor(logging).build();
            // The base URL ends in "/", as Retrofit requires, so endpoint paths such as
            // "FetchTemplates.php" resolve under "api/".
            RetrofitInstance.retrofit = (new Retrofit.Builder())
                    .client(client)
                    .baseUrl(baseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    // Responses reach the screens on the main thread, on any runtime.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }

        return retrofit;
    }
}
