/*
 * Wraps one OkHttp client that loads the app's remote configuration with a GET and posts events
 * and singleton data as JSON. Each request is built by newApiRequest, which joins the configured
 * base address to a path and adds the X-Api-Key header. Each executed call passes through
 * mapAndCloseResponse, which closes the body after mapping. Non-fatal failures are logged and
 * become an empty Option, while fatal ones are rethrown through rethrow.
 */
package com.zalbeto.android.api;

import android.content.Context;

import cluifyshaded.okhttp3.MediaType;
import cluifyshaded.okhttp3.OkHttpClient;
import cluifyshaded.okhttp3.Request;
import cluifyshaded.okhttp3.RequestBody;
import cluifyshaded.okhttp3.Response;
import cluifyshaded.okhttp3.internal.tls.OkHostnameVerifier;
import cluifyshaded.okhttp3.logging.HttpLoggingInterceptor;
import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Option$;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.collection.immutable.StringOps;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.util.control.NonFatal$;

import com.zalbeto.android.core.ZalbetoConfiguration;
import com.zalbeto.android.core.ZalbetoRemoteConfiguration;
import com.zalbeto.android.core.ZalbetoRemoteConfiguration$;
import com.zalbeto.android.core.ZalbetoTaskConfiguration;
import com.zalbeto.android.core.ZalbetoTaskConfiguration$Dev$;
import com.zalbeto.android.core.Logger;
import com.zalbeto.android.model.Event;
import com.zalbeto.android.model.SendResponse;
import com.zalbeto.android.model.SendResponse$;
import com.zalbeto.android.model.Shopper;
import com.zalbeto.android.model.SingletonInstance;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ApiService {

  private final ZalbetoConfiguration flushConf;
  public final Context context;

  private final String tag = "ApiService";

  private final OkHttpClient http;

  public ApiService(ZalbetoConfiguration flushConf, Context context) {
    this.flushConf = flushConf;
    this.context = context;

    // Sends OkHttp's BASIC log lines, which are the request and response lines without headers or
    // bodies, to the SDK Logger at debug level.
    HttpLoggingInterceptor logger = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
      @Override
      public void log(String message) {
        Logger.MODULE$.d(tag(), message, Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(),
          ApiService.this.context);
      }
    });
    logger.setLevel(HttpLoggingInterceptor.Level.BASIC);

    ZalbetoTaskConfiguration.Env env = flushConf.env();
    // One timeout, apiConnectionTimeout truncated to whole seconds, bounds connect, read and
    // write. With retries off, a failed connection surfaces at once as an exception from execute.
    http = new OkHttpClient.Builder()
      .connectTimeout((int) flushConf.apiConnectionTimeout().toSeconds(), TimeUnit.SECONDS)
      .readTimeout((int) flushConf.apiConnectionTimeout().toSeconds(), TimeUnit.SECONDS)
      .writeTimeout((int) flushConf.apiConnectionTimeout().toSeconds(), TimeUnit.SECONDS)
      .retryOnConnectionFailure(false)
      .followRedirects(true)
      .followSslRedirects(true)
      // the dev environment logs each hostname check
      .hostnameVerifier(env != null && env.equals(ZalbetoTaskConfiguration$Dev$.MODULE$)
        ? new TestHostnameVerifier(context)
        : OkHostnameVerifier.INSTANCE)
      .addInterceptor(logger)
      .build();
  }

  public String tag() {
    return tag;
  }

  private OkHttpClient http() {
    return http;
  }

  /**
   * A null response returns defaultValue without calling mapper. Otherwise the body is closed in
   * finally even when mapper throws, and that exception still reaches the caller.
   */
  private <A> A mapAndCloseResponse(Response response, A defaultValue, Function1<Response, A> mapper) {
    A result = defaultValue;
    if (response != null) {
      try {
        result = mapper.apply(response);
      } finally {
        response.body().close();
      }
    }
    return result;
  }

  /**
   * Example: base "b/" and path "/event" give "b/event". Each strip removes at most one slash, so
   * exactly one slash joins the parts when each side has at most one.
   */
  private Request.Builder newApiRequest(String path) {
    return new Request.Builder()
      .url(new StringOps(Predef$.MODULE$.augmentString(flushConf.serverOverrideAddress())).stripSuffix("/") +
        "/" +
        new StringOps(Predef$.MODULE$.augmentString(path)).stripPrefix("/"))
      .addHeader("X-Api-Key", flushConf.apiKey());
  }

  /**
   * Gives Some whenever execute returns, whatever the HTTP status, since nothing here checks it. A
   * non-fatal throwable such as an I/O error or timeout gives None after the endpoint and the
   * whole JSON are logged.
   */
  private Option<SendResponse> sendJson(JSONObject json, String endpoint) {
    try {
      Request request = newApiRequest(endpoint)
        .post(RequestBody.create(MediaType.parse("application/json"), json.toString(0)))
        .build();

      Option<Response> response = mapAndCloseResponse(http().newCall(request).execute(), Option$.MODULE$.<Response>empty(),
        new AbstractFunction1<Response, Option<Response>>() {
          @Override
          public Option<Response> apply(Response r) {
            return Option$.MODULE$.apply(r);
          }
        });
      return response.map(new AbstractFunction1<Response, SendResponse>() {
        @Override
        public SendResponse apply(Response r) {
          return SendResponse$.MODULE$.fromOkHttp(r);
        }
      });
    } catch (Throwable e) {
      // Empty for fatal throwables such as VirtualMachineError or InterruptedException, which are
      // rethrown unchanged instead of logged.
      Option<Throwable> nonFatal = NonFatal$.MODULE$.unapply(e);
      if (nonFatal.isEmpty()) {
        throw rethrow(e);
      }
      Throwable cause = nonFatal.get();
      Logger.MODULE$.e(tag(), "Unable to send message to endpoint " + endpoint, new Some<Throwable>(cause),
        Logger.MODULE$.e$default$4(), context);
      Logger.MODULE$.e(tag(), "Message: " + json.toString(), Logger.MODULE$.e$default$3(),
        Logger.MODULE$.e$default$4(), context);
      return Option$.MODULE$.empty();
    }
  }

  /**
   * Some only for a 2xx response whose body parses as JSON. A 403 also logs a wrong-key error, and
   * other statuses give None silently.
   */
  public Option<ZalbetoRemoteConfiguration> loadConf() {
    try {
      // Encoding keeps characters such as a slash inside one path segment. A null id throws here
      // and is logged by the outer catch.
      String appId = URLEncoder.encode(flushConf.appId(), "UTF-8");
      Request request = newApiRequest("app/" + appId + "/config")
        .get()
        .build();

      return mapAndCloseResponse(http().newCall(request).execute(), Option$.MODULE$.<ZalbetoRemoteConfiguration>empty(),
        new AbstractFunction1<Response, Option<ZalbetoRemoteConfiguration>>() {
          @Override
          public Option<ZalbetoRemoteConfiguration> apply(Response r) {
            try {
              if (r.isSuccessful()) {
                return new Some<ZalbetoRemoteConfiguration>(
                  ZalbetoRemoteConfiguration$.MODULE$.apply(new JSONObject(r.body().string())));
              } else if (r.code() == 403) {
                Logger.MODULE$.e(tag(), "Wrong api key! Check your android mainfest.", Logger.MODULE$.e$default$3(),
                  true, context);
                return Option$.MODULE$.empty();
              } else {
                return Option$.MODULE$.empty();
              }
            } catch (Throwable e) {
              // rethrow lets the anonymous apply pass the checked JSONException undeclared, so a
              // body that fails to parse reaches the outer catch and is logged there.
              throw rethrow(e);
            }
          }
        });
    } catch (Throwable e) {
      Option<Throwable> nonFatal = NonFatal$.MODULE$.unapply(e);
      if (nonFatal.isEmpty()) {
        throw rethrow(e);
      }
      Throwable cause = nonFatal.get();
      Logger.MODULE$.e(tag(), "Unable to load config", new Some<Throwable>(cause), Logger.MODULE$.e$default$4(),
        context);
      return Option$.MODULE$.empty();
    }
  }

  public Option<SendResponse> sendEvent(Event e) {
    return sendJson(e.toJson(), "event");
  }

  /**
   * toJson and put run before sendJson's own try, so their exceptions reach the caller instead of
   * becoming None. The catch lets put's checked JSONException pass undeclared.
   */
  public Option<SendResponse> sendSingleton(SingletonInstance singleton, Shopper shopper) {
    try {
      return sendJson(singleton.value().toJson().put("shopper", shopper.toJson()), singleton.value().getEndpoint());
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Rethrows any throwable without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so it never fails and the throwable propagates unchanged. The
    // RuntimeException return type lets callers write throw rethrow(e), so that branch ends.
    throw (T) thrown;
  }

}
