/*
 * Declares a paged load into a ConsensusResult and a buy request by id, number and pays_pass,
 * whose View counterpart takes no argument.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.ConsensusResult;

public interface ConsensusContract {

    interface Presenter {
        void getData(int count,int page);

        void buy(String id, String number, String pays_pass);
    }

    interface View extends IBaseView {

        void getData(ConsensusResult data);

        void buy();
    }
}
