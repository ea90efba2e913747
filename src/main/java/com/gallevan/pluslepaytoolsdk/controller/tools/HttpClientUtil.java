/*
 * Sends form-encoded POST requests through OkHttp and returns the response body as text.
 * postParams chooses an HTTP or HTTPS client from OkHttpClientFactory by the URL prefix, builds
 * the body with ParamsUtil.buildQueryString and adds fixed headers; postBody always uses the HTTPS
 * client and postUrlWithBody always the plain one. Each call asks the factory for a client, treats
 * a non-successful status as an IOException, and rethrows that IOException unchecked through
 * sneakyThrow.
 */
package com.gallevan.pluslepaytoolsdk.controller.tools;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
* http请求客户端
*
*/
public class HttpClientUtil {
	/**
	 * This type is declared for JSON, but every post method here sends MEDIA_TYPE_FORM.
	 */
	public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/com.quickpay.sdk.json; charset=utf-8");
	public static final MediaType MEDIA_TYPE_FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /**
     * 以application/x-www-form-urlencoded方式post
     *
     * @param url
     *            请求地址
     * @param params
     *            请求参数
     * @return 响应内容
     */
    public static String postParams(String url, HashMap<String, String> params) {
    	//判断是HTTPS还是普通的请求
        // url must be non-null and at least 5 characters long, or substring throws. Only a
        // lowercase "https" prefix selects the HTTPS client.
        OkHttpClient client;
		if (url.substring(0,5).equals("https"))
		{
			client = OkHttpClientFactory.createHttpsClient();
		}
		else
		{
			client = OkHttpClientFactory.createHttpClient();
		}

        // Of the three post methods, only this one adds the headers from newRequestBuilder.
        Request request = newRequestBuilder().url(url).post(RequestBody.create(MEDIA_TYPE_FORM, ParamsUtil.buildQueryString(params, false)))
                .build();
        try {
            Response response = client.newCall(request).execute();
            // Closing first releases the connection, because the body is never read on this path;
            // a 500 reply, for example, becomes an IOException whose message carries the
            // response's description.
            if (!response.isSuccessful()) { response.close(); throw new IOException("Unexpected code " + response); }
            return response.body().string();
        } catch (IOException e) {
            // sneakyThrow throws on its own, so this throw never runs; it only tells the compiler
            // the method ends here, and callers get the original IOException without a throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    private static Request.Builder newRequestBuilder() {
        return new Request.Builder()
                .addHeader("Connection", "keep-alive")
                .addHeader("platform", "2")
                .addHeader("appVersion", "1.0.0");
    }

    /**
     * 以application/x-www-form-urlencoded方式通过HTTPS客户端post
     *
     * @param url
     *            请求地址
     * @param body
     *            请求体
     * @return 响应内容
     */
    public static String postBody(String url, String body) {
        OkHttpClient client = OkHttpClientFactory.createHttpsClient();
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_FORM, body);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        try {
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) { response.close(); throw new IOException("Unexpected code " + response); }
            return response.body().string();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 以application/x-www-form-urlencoded方式post，请求体同时拼接到URL上
     *
     * @param url
     *            请求地址
     * @param body
     *            请求体
     * @return 响应内容
     */
    public static String postUrlWithBody(String url, String body) {
        OkHttpClient client = OkHttpClientFactory.createHttpClient();
        System.out.println("body=" + body);
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_FORM, body);
        // The body is both appended after "?" in the URL and sent as the form body, so a URL
        // ending in /x with body "a=1" is requested as /x?a=1 and also carries a=1 in the body.
        Request request = new Request.Builder().url(url + "?" + body).post(requestBody).build();
        try {
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) { response.close(); throw new IOException("Unexpected code " + response); }
            return response.body().string();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // 不声明受检异常而将其原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, propagates
        // unchanged.
        throw (T) thrown;
    }

}
