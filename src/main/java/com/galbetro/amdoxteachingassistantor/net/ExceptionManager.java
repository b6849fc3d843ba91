/*
 * Turns a failure from a network call into an error code plus a localized message and reports them
 * to whichever of two callback types the instance was built with. create first walks the cause
 * chain, then picks a branch by exception type and, for HTTP errors, by status code. Each branch
 * calls error on the stored callback with the code, the message and the step number given at
 * construction.
 */
package com.galbetro.amdoxteachingassistantor.net;

import com.galbetro.amdoxteachingassistantor.App;
import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback;
import com.galbetro.amdoxteachingassistantor.mvp.base.BaseCallback2;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionManager {
    /**
     * Error categories sent as the code argument; the HTTP branch for message text containing 500
     * sends the status value 500 instead.
     */
    public static final int ERR0R_PERMISSION = 1;
    public static final int ERR0R_NETWORK = 2;
    public static final int ERR0R_PARSE = 3;
    public static final int ERR0R_UNKNOWN = 4;
    public static final int ERR0R_CONNECT = 5;

    private BaseCallback baseCallback;
    /**
     * Each constructor sets only one of these two, leaving the other null, so the null checks in
     * create notify just the one that was given.
     */
    private BaseCallback2 baseCallback2;
    private Throwable e;
    /**
     * Not read here except to be passed back unchanged in every error call.
     */
    private int step;

    public ExceptionManager(BaseCallback baseCallback, Throwable e, int step) {
        this.baseCallback = baseCallback;
        this.e = e;
        this.step = step;
    }

    public ExceptionManager(BaseCallback2 baseCallback2, Throwable e, int step) {
        this.baseCallback2 = baseCallback2;
        this.e = e;
        this.step = step;
    }

    /*
     * http状态码
     */

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public void create() {

        // 沿异常链向下，停在最内层异常的上一层
        for (Throwable cause = e; cause.getCause() != null; cause = cause.getCause()) {
            e = cause;
        }

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;

            // Checked before the status switch: any HttpException whose message contains the text
            // 500, anywhere in it, reports code 500 with the server error text and returns, so the
            // INTERNAL_SERVER_ERROR case below is reached only when the message lacks that text.
            if (e.getMessage().contains("500")) {
                if (baseCallback != null) {
                    baseCallback.error(INTERNAL_SERVER_ERROR, App.instance.getString(R.string.servcer_error), step);
                }
                if (baseCallback2 != null) {
                    baseCallback2.error(INTERNAL_SERVER_ERROR, App.instance.getString(R.string.servcer_error), step);
                }
                return;
            }

            // 401 and 403 map to ERR0R_PERMISSION; 404 and 408 to ERR0R_NETWORK with the connect
            // error text; 502, 503, 504 and 500 to ERR0R_NETWORK with the server error text; any
            // other status, such as 400, to ERR0R_NETWORK with the generic network text.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                    if (baseCallback != null) {
                        baseCallback.error(ERR0R_PERMISSION, App.instance.getString(R.string.no_permission), step);
                    }
                    if (baseCallback2 != null) {
                        baseCallback2.error(ERR0R_PERMISSION, App.instance.getString(R.string.no_permission), step);
                    }
                    return;
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                    if (baseCallback != null) {
                        baseCallback.error(ERR0R_NETWORK, App.instance.getString(R.string.connect_error), step);
                    }
                    if (baseCallback2 != null) {
                        baseCallback2.error(ERR0R_NETWORK, App.instance.getString(R.string.connect_error), step);
                    }
                    return;
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                    if (baseCallback != null) {
                        baseCallback.error(ERR0R_NETWORK, App.instance.getString(R.string.servcer_error), step);
                    }
                    if (baseCallback2 != null) {
                        baseCallback2.error(ERR0R_NETWORK, App.instance.getString(R.string.servcer_error), step);
                    }
                    return;
                default:
                    if (baseCallback != null) {
                        baseCallback.error(ERR0R_NETWORK, App.instance.getString(R.string.network_error), step);
                    }
                    if (baseCallback2 != null) {
                        baseCallback2.error(ERR0R_NETWORK, App.instance.getString(R.string.network_error), step);
                    }
                    return;
            }

        } else if (e instanceof UnknownHostException) {
            if (baseCallback != null) {
                baseCallback.error(ERR0R_NETWORK, App.instance.getString(R.string.network_error), step);
            }
            if (baseCallback2 != null) {
                baseCallback2.error(ERR0R_NETWORK, App.instance.getString(R.string.network_error), step);
            }
        } else if (e instanceof ConnectException) {
            if (baseCallback != null) {
                baseCallback.error(ERR0R_CONNECT, App.instance.getString(R.string.servcer_error), step);
            }
            if (baseCallback2 != null) {
                baseCallback2.error(ERR0R_CONNECT, App.instance.getString(R.string.servcer_error), step);
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            if (baseCallback != null) {
                baseCallback.error(ERR0R_PARSE, App.instance.getString(R.string.parse_error), step);
            }
            if (baseCallback2 != null) {
                baseCallback2.error(ERR0R_PARSE, App.instance.getString(R.string.parse_error), step);
            }
        } else if (e instanceof SocketException || e instanceof SocketTimeoutException) {
            if (baseCallback != null) {
                baseCallback.error(ERR0R_CONNECT, App.instance.getString(R.string.servcer_error), step);
            }
            if (baseCallback2 != null) {
                baseCallback2.error(ERR0R_CONNECT, App.instance.getString(R.string.servcer_error), step);
            }
        } else {
            if (baseCallback != null) {
                baseCallback.error(ERR0R_UNKNOWN, App.instance.getString(R.string.unknown_error), step);
            }
            if (baseCallback2 != null) {
                baseCallback2.error(ERR0R_UNKNOWN, App.instance.getString(R.string.unknown_error), step);
            }
        }
    }
}
