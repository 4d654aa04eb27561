/*
 * Turns Retrofit's two callbacks into onSuccess and onFail, so subclasses handle either a usable
 * response or a message.
 */
package com.jalnoren.utils.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description : 请求回调 <br>
 * A successful response goes to onSuccess, anything else to onFail.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful means a 2xx code; e.g. a 404 reaches onFail as "HTTP 404".
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            onFail("HTTP " + response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A throwable without a message gives the text "null".
        onFail(String.valueOf(t.getMessage()));
    }

    protected abstract void onFail(String msg);

    protected abstract void onSuccess(Call<T> call, Response<T> response);
}
