/*
 * Uploads local files to a cloud object storage bucket through the Tencent COS Android SDK and
 * reports the result through an UpLoadCallBack. initCosService builds the shared cosXmlService
 * from temporary credentials, so it must run before upLoadFile. setUpLoadCallBack must run before
 * an upload ends, because both listener branches call the stored callback. Each upload creates its
 * own TransferManager over that shared service.
 */
package com.hl.chat.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class CosServiceUtils {
    String region = "ap-shanghai";
    UpLoadCallBack upLoadCallBack;
    CosXmlService cosXmlService;

    public void initCosService(Context context, String tmpSecretId, String tmpSecretKey, String SessionToken, Long expiredTime) {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .builder();
        // The provider returns credentials built from the values captured here each time the SDK
        // asks for new ones. Once expiredTime has passed, fresh credentials only arrive by calling
        // initCosService again with new arguments.
        cosXmlService = new CosXmlService(context, serviceConfig, new BasicLifecycleCredentialProvider() {
            @Override
            protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
                return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey,
                        SessionToken, expiredTime);
            }
        });
    }

    public void setUpLoadCallBack(UpLoadCallBack upLoadCallBack) {
        this.upLoadCallBack = upLoadCallBack;
    }


    public void upLoadFile(Context context, String srcPath, String cosPath) {
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // The bucket name is fixed; cosPath is the object key inside it and srcPath is the local
        // file that is read.
        PutObjectRequest put=new PutObjectRequest("hl-YOUR_APPID", cosPath, srcPath);
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(put, null);
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The transfer manager reports an upload-task result. Its accessUrl is the
                // object's URL, and it is the only value handed to the caller.
                final COSXMLUploadTask.COSXMLUploadTaskResult result1 = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                upLoadCallBack.onSuccess(result1.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // A client exception is logged in preference to a service exception. Either way
                // the caller only receives onFail(), with no error detail.
                if (clientException != null) {
                    Log.e("上传图片clientException", clientException.errorCode + "-----" + clientException);
                    clientException.printStackTrace();

                } else {
                    Log.e("上传图片serviceException", serviceException.getMessage() + "-----" + serviceException.toString());
                    serviceException.printStackTrace();
                }
                upLoadCallBack.onFail();
            }
        });
    }
}
