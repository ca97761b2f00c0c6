/*
 * One certification request by real name and card number, with a View method taking an Object.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;

public interface AdvancedCertificationContract {

    interface Presenter {
        void advancedCertification(String realName, String cardNo);

    }

    interface View extends IBaseView {
        void advancedCertification(Object data);

    }
}
