// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2), written from this app's calls.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
}
