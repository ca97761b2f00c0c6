// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml.transfer.COSXMLUploadTask), written from this app's calls.
// The upload is real: the file's bytes go by HTTP PUT to <endpoint>/<bucket>/<cosPath>, the URL reported as accessUrl.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the file at the request's source path with one HTTP PUT through the service's OkHttp
 * client, adding only the session token as a header; unlike the real SDK, it sends no signature
 * made from the credentials and never splits a large file into parts.
 */
public class COSXMLUploadTask {

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    private final CosXmlService service;
    private final PutObjectRequest request;
    private CosXmlResultListener listener;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;
    private boolean done;

    COSXMLUploadTask(CosXmlService service, PutObjectRequest request) {
        this.service = service;
        this.request = request;
    }

    /** A result that came before the listener is delivered here, on the caller's thread. */
    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.listener = listener;
            if (!done) {
                return;
            }
        }
        deliver(listener);
    }

    void start() {
        File file = request.getSrcPath() == null ? null : new File(request.getSrcPath());
        if (file == null || !file.isFile() || !file.canRead()) {
            fail(new CosXmlClientException(CosXmlClientException.INVALID_ARGUMENT, "cannot read " + request.getSrcPath(), null), null);
            return;
        }
        HttpUrl base = HttpUrl.parse(service.getConfig().getEndpoint());
        String cosPath = request.getCosPath() == null ? "" : request.getCosPath().replaceFirst("^/+", "");
        if (base == null || request.getBucket() == null || cosPath.isEmpty()) {
            fail(new CosXmlClientException(CosXmlClientException.INVALID_ARGUMENT, "bad endpoint, bucket or cosPath", null), null);
            return;
        }
        QCloudLifecycleCredentials credentials;
        try {
            credentials = service.getCredentialProvider().getCredentials();
        } catch (QCloudClientException e) {
            fail(new CosXmlClientException(CosXmlClientException.INVALID_CREDENTIALS, e.getMessage(), e), null);
            return;
        }
        HttpUrl url = base.newBuilder().addPathSegment(request.getBucket()).addPathSegments(cosPath).build();
        String type = URLConnection.guessContentTypeFromName(file.getName());
        Request.Builder rb = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        if (credentials instanceof SessionQCloudCredentials && ((SessionQCloudCredentials) credentials).getToken() != null) {
            rb.header("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
        }
        service.getHttpClient().newCall(rb.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(new CosXmlClientException(CosXmlClientException.IO_ERROR, e.toString(), e), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        fail(null, new CosXmlServiceException(r.code(), "PUT " + url + " answered " + r.code() + " " + r.message()));
                        return;
                    }
                    COSXMLUploadTaskResult res = new COSXMLUploadTaskResult();
                    res.httpCode = r.code();
                    res.httpMessage = r.message();
                    res.accessUrl = url.toString();
                    res.eTag = r.header("ETag");
                    finish(res, null, null);
                }
            }
        });
    }

    private void fail(CosXmlClientException client, CosXmlServiceException server) {
        finish(null, client, server);
    }

    private void finish(CosXmlResult res, CosXmlClientException client, CosXmlServiceException server) {
        CosXmlResultListener l;
        synchronized (this) {
            result = res;
            clientException = client;
            serviceException = server;
            done = true;
            l = listener;
        }
        if (l != null) {
            deliver(l);
        }
    }

    private void deliver(CosXmlResultListener l) {
        if (result != null) {
            l.onSuccess(request, result);
        } else {
            l.onFail(request, clientException, serviceException);
        }
    }
}
