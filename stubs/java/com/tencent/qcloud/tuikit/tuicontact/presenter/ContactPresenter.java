// Stand-in for TUIKit TUIContact (com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter), written from this app's calls.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.ui.interfaces.IContactListView;

import java.util.ArrayList;
import java.util.List;

/** Holds a contact list and reports it to its view (the app keeps its friends on its own backend). */
public class ContactPresenter {
    private IContactListView contactListView;
    private final List<ContactItemBean> dataSource = new ArrayList<>();

    public void setContactListView(IContactListView view) {
        this.contactListView = view;
    }

    public void setDataSource(List<ContactItemBean> list) {
        dataSource.clear();
        if (list != null) {
            dataSource.addAll(list);
        }
        loadContactList();
    }

    public void loadContactList() {
        if (contactListView != null) {
            contactListView.onDataSourceChanged(new ArrayList<>(dataSource));
        }
    }
}
