/*
 * Base RxJava observer for responses that carry a numeric code and message. onNext logs each body
 * as JSON and passes code 0 to the subclass's onSuccess. Any other code is posted as a
 * ServerResponse on the default EventBus and then routed to onBadServer. onError turns the
 * throwable into a SystemException and wraps its code and message in a new BasicResponse, so
 * failures reach the same onBadServer path. onBadServer disposes the subscription kept from
 * onSubscribe and calls onComplete, which subclasses supply.
 */
package com.eldaza.futang.common.retrofit.obserable;

import android.os.Handler;
import android.os.Looper;

import com.eldaza.futang.common.base.BasicResponse;
import com.eldaza.futang.common.log.CommonLog;
import com.eldaza.futang.common.retrofit.net.SystemException;
import com.eldaza.futang.common.retrofit.net.SystemExceptionHandler;
import com.eldaza.futang.common.service.ServerResponse;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: DefaultRxObserver
 * @Description: Rxjava默认的Observer
 */
public abstract class DefaultRxObserver<T extends BasicResponse> implements Observer<T> {
    private static final String TAG = "DefaultRxObserver";
    private Disposable mDisposable;
    private Gson mGson = new Gson();
    /**
     * Main-thread handler that subclasses can use to post UI work from these callbacks.
     */
    protected Handler mActivityHandler = new Handler(Looper.getMainLooper());


    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onError(Throwable e) {
        SystemException exception = null;
        if (e instanceof SystemException) {
            exception = (SystemException) e;
        } else {
            exception = SystemExceptionHandler.handleException(e);
        }
        // If the handler yields null, this response keeps BasicResponse's default code and
        // message.
        BasicResponse badResponse = new BasicResponse();
        if (exception != null) {
            badResponse.setCode(exception.code);
            badResponse.setMsg(exception.message);
        }
        onBadServer((T) badResponse);
    }

    /**
     * 针对返回码不为0或请求出错的情况进行预处理
     */
    public void onBadServer(T body) {
        // Disposing first stops further upstream emissions; onComplete is then called directly, so
        // subclass completion logic also runs after failures.
        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
        onComplete();
    }

    public abstract void onSuccess(T body);

    @Override
    public void onNext(T body) {
        CommonLog.i(TAG, mGson.toJson(body));
        if (body.getCode() == 0) {
            onSuccess(body);
        } else {

            EventBus.getDefault().post(new ServerResponse(body.getCode(), body.getMsg()));
            onBadServer(body);
        }

    }
}
