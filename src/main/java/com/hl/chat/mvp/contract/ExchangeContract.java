/*
 * Loads an ExchangeResult and sends an exchange by key, sourceCoinNumber and exchangePassword,
 * with an Object-typed View counterpart.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.ExchangeResult;

public interface ExchangeContract {

    interface Presenter {

        void getData();
        void exchange(String key, String sourceCoinNumber, String exchangePassword);
    }

    interface View extends IBaseView {

        void getData(ExchangeResult data);

        void exchange(Object data);

    }
}
