package com.wb.baselib.http.observer;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.wb.baselib.bean.Result;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.rxbus.taskBean.RxLoginBean;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import retrofit2.HttpException;

/**
 * Routes a reply: a Result with status 200 (or any non-Result value) goes to onSuccess; any other
 * status to onFail(ApiException(status, msg)), and 401 (token refused) first posts RxLoginBean(777)
 * while a user is still stored, so replies refused together force one re-login.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    public static final int TOKEN_INVALID = 401;
    protected Context mContext;

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(ApiException e);

    @Override
    public void onNext(T t) {
        if (!(t instanceof Result) || ((Result) t).getStatus() == 200) {
            onSuccess(t);
            return;
        }
        Result result = (Result) t;
        forceLoginIfRefused(result.getStatus());
        onFail(new ApiException(result.getStatus(), result.getMsg() != null ? result.getMsg() : "请求失败"));
    }

    /** A refused token posts RxLoginBean(777) while a user is stored; the first one clears it. */
    private static void forceLoginIfRefused(int status) {
        if (status == TOKEN_INVALID && AppLoginUserInfoUtils.getInstance().getUserLoginInfo() != null) {
            RxBus.getIntanceBus().post(new RxLoginBean(777));
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg;
        if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            forceLoginIfRefused(((HttpException) e).code());
            msg = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            msg = "数据解析错误";
        } else {
            msg = e.getMessage() != null ? e.getMessage() : "请求失败";
        }
        onFail(new ApiException(-1, msg));
    }
}
