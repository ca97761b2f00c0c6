// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMGroupManager), written from this app's calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /** One result per id, in order: code 0 with a copy of the info for groups created/joined here, else 10010. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        if (groupIDList == null || groupIDList.isEmpty()) {
            manager.error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "groupIDList is empty");
            return;
        }
        List<V2TIMGroupInfoResult> list = new ArrayList<>();
        synchronized (manager) {
            for (String id : groupIDList) {
                V2TIMGroupInfo g = manager.groups.get(id);
                if (g == null) {
                    list.add(new V2TIMGroupInfoResult(V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found", null));
                    continue;
                }
                V2TIMGroupInfo c = new V2TIMGroupInfo();
                c.groupID = g.groupID;
                c.groupType = g.groupType;
                c.groupName = g.groupName;
                c.owner = g.owner;
                c.memberCount = g.memberCount;
                c.createTime = g.createTime;
                list.add(new V2TIMGroupInfoResult(0, "", c));
            }
        }
        manager.value(callback, list);
    }
}
