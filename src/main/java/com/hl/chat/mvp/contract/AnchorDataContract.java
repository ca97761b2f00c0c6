/*
 * Covers loading an AnchorData record by id, a list of PeiwanTimeData, and submitting an order
 * from an id, a time string and an id_str, each paired with a same-named View method.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.AnchorData;
import com.hl.chat.mvp.model.PeiwanTimeData;

import java.util.List;

public interface AnchorDataContract {

    interface Presenter {

        void getData(String id);
        void getTimeList();
        void getSubmitOrder(String id,String time,String id_str);

    }

    interface View extends IBaseView {

        void getData(AnchorData data);
        void getTimeList(List<PeiwanTimeData> data);
        void getSubmitOrder(Object data);

    }
}
