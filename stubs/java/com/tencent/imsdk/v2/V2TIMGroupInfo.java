// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2), written from this app's calls.
package com.tencent.imsdk.v2;

/**
 * Read-only here; the real SDK class also has setters for these fields.
 */
public class V2TIMGroupInfo {
    String groupID;
    String groupType;
    String groupName;
    String owner;
    int memberCount;
    long createTime;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
