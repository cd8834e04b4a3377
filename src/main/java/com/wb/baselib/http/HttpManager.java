/*
 * Holds one Retrofit client for the base URL passed to init. init stores the URL and drops the
 * cached instance, and newInstance builds the client lazily from whatever URL is stored at that
 * moment. Every request passes through an OkHttp interceptor that reads the stored user on each
 * call, so a login or logout takes effect without a rebuild. getService creates API interfaces
 * from that client. init must run before the first newInstance, because the constructor passes
 * baseUrl to Retrofit.
 */
package com.wb.baselib.http;

import com.wb.baselib.bean.UserLoginBean;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** One OkHttp + Retrofit client; adds header "token" to every request while a user is stored. */
public class HttpManager {
    private static String baseUrl;
    /**
     * Set to null by init so that the next newInstance constructs a client against the new URL.
     */
    private static HttpManager instance;
    private final Retrofit retrofit;

    /** Sets the base URL (scheme + host + "/"); a later call rebuilds the client. */
    public static synchronized void init(String url) {
        baseUrl = url;
        instance = null;
    }

    /**
     * Uses the same class lock as init, so a build and a reset never interleave; a caller that
     * kept an earlier instance still uses its old URL.
     */
    public static synchronized HttpManager newInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    private HttpManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The user is read for each request rather than once at construction, so the
                    // header always follows the current login state.
                    UserLoginBean user = AppLoginUserInfoUtils.getInstance().getUserLoginInfo();
                    // A null user, a null token or an empty token each leave the request
                    // unchanged.
                    if (user != null && user.getUserToken() != null && !user.getUserToken().isEmpty()) {
                        // header() replaces any existing "token" header instead of adding a second
                        // one.
                        request = request.newBuilder().header("token", user.getUserToken()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T getService(Class<T> service) {
        // Retrofit builds a new proxy on each call, so callers may keep the returned service.
        return retrofit.create(service);
    }

    /** Runs the request on the io scheduler and delivers to the observer on the main thread. */
    public <T> void commonRequest(Observable<T> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
