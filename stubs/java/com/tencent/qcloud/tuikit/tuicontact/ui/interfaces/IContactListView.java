// Stand-in for TUIKit TUIContact (com.tencent.qcloud.tuikit.tuicontact.ui.interfaces.IContactListView), written from this app's calls.
package com.tencent.qcloud.tuikit.tuicontact.ui.interfaces;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import java.util.List;

public interface IContactListView {
    void onDataSourceChanged(List<ContactItemBean> dataSource);

    void onFriendApplicationChanged();
}
