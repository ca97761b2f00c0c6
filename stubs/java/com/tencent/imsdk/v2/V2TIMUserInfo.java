// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2), written from this app's calls.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMUserInfo implements Serializable {
    String userID;
    String nickName;
    String faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    void copyFrom(V2TIMUserInfo o) {
        userID = o.userID;
        nickName = o.nickName;
        faceUrl = o.faceUrl;
    }
}
