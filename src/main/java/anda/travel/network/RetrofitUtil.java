/*
 * Builds Retrofit service proxies and helper request bodies. getService creates a new OkHttpClient
 * on every call with the two project interceptors and a hostname verifier that defers to the
 * platform default, then a Retrofit using fastjson conversion and RxJava call adapters.
 * setCertificates builds an SSL socket factory trusting only the given certificates, and the
 * remaining methods wrap strings and files as multipart bodies or parts.
 */
package anda.travel.network;

import anda.travel.network.Interceptor.ReceivedInterceptor;
import anda.travel.network.Interceptor.RequestInterceptor;
import anda.travel.network.converter.FastJsonConverterFactory;
import anda.travel.utils.SpHelper;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitUtil {
    /**
     * Private constructor: the class offers only static helpers.
     */
    private RetrofitUtil() {

    }

    public static <T> T getService(Class<T> clazz, String endPoint, SpHelper helper) {
        // ReceivedInterceptor is added first, so in OkHttp's chain it wraps RequestInterceptor and
        // sees the response after it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ReceivedInterceptor(helper))
                .addInterceptor(new RequestInterceptor(helper))
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Gives the same answer as the platform's default hostname check.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .build();

        // An empty or null endpoint is replaced by a localhost URL so Retrofit's baseUrl, which
        // rejects an invalid URL, still builds.
        if (TextUtils.isEmpty(endPoint)) endPoint = "http://localhost/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(endPoint)
                .client(okHttpClient)
                //支持fastjson
                .addConverterFactory(FastJsonConverterFactory.create())
                //支持RxJava
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(clazz);
    }

    /**
     * 添加HTTPS证书
     */
    public static SSLSocketFactory setCertificates(InputStream... inPutStreams) {
        //证书工厂类，用于将inputstream 证书流转为证书
        CertificateFactory certificateFactory;
        try {
            // Each stream becomes a trusted entry aliased by its position, for example two streams
            // give aliases "0" and "1", and is closed after reading; any exception prints a stack
            // trace and the method returns null, so callers must handle null.
            certificateFactory = CertificateFactory.getInstance("X.509");
            //创建一个默认类型的 KeyStore 对象，用于存储证书
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            //初始化一个空的 keyStore
            keyStore.load(null);
            int index = 0;
            for (InputStream is : inPutStreams) {
                //以序号为别名，存入从流中读取的证书
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(is));
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // The trust managers come from this key store alone, so only the supplied certificates
            // are trusted, not the system ones.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static RequestBody getRequestBody(String value) {
        // Wraps a plain string as a form-field body for multipart requests.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    public static MultipartBody.Part getRequestPartFile(String name, File file) {
        // Sends the file under the given field name, using the file's own name as the upload
        // filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), requestBody);
    }

    public static MultipartBody.Part getRequestPart(String name, File file) {
        RequestBody requestBody = MultipartBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), requestBody);
    }

    /**
     * One part per file, all under the same field name; no files gives an empty array.
     */
    public static MultipartBody.Part[] getRequestParts(String name, File... file) {
        MultipartBody.Part[] parts = new MultipartBody.Part[file.length];
        for (int i = 0; i < file.length; i++) {
            parts[i] = getRequestPart(name, file[i]);
        }
        return parts;
    }
}
