package com.hl.chat.im;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds a test UserSig on the device, as its name says: signed with a secret key kept in the app,
 * which is fit only for testing (a released app gets its sig from its server).
 */
public class GenerateTestUserSig {

    /** IM/TRTC application id. */
    public static final int SDKAPPID = 1400000000;
    /** Lifetime of a sig: 7 days, in seconds. */
    private static final int EXPIRETIME = 604800;
    /** Signing key of the test sig. */
    private static final String SECRETKEY = "hl-chat-test-secret-key";

    /**
     * A sig for userId: HMAC-SHA256 over the identifier, app id, time and lifetime, packed with
     * those fields as JSON in URL-safe base64.
     */
    public static String genTestUserSig(String userId) {
        long time = System.currentTimeMillis() / 1000;
        String content = "TLS.identifier:" + userId + "\n"
                + "TLS.sdkappid:" + SDKAPPID + "\n"
                + "TLS.time:" + time + "\n"
                + "TLS.expire:" + EXPIRETIME + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            JSONObject json = new JSONObject();
            json.put("TLS.ver", "2.0");
            json.put("TLS.identifier", userId);
            json.put("TLS.sdkappid", SDKAPPID);
            json.put("TLS.expire", EXPIRETIME);
            json.put("TLS.time", time);
            json.put("TLS.sig", sig);
            return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (GeneralSecurityException | JSONException e) {
            throw new IllegalStateException("cannot sign the UserSig", e);
        }
    }
}
