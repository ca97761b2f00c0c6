/*
 * Implements MyyupaiContract.Presenter on BasePresenter; getData and transfer take their arguments
 * but contain no statements, so calls change nothing.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BasePresenter;
import com.hl.chat.mvp.contract.MyyupaiContract;

public class MyyupaiPresenter extends BasePresenter<MyyupaiContract.View> implements MyyupaiContract.Presenter{

    @Override
    public void getData(String symborl) {
    }

    @Override
    public void transfer(String merchantId, String user_name, String account, String money) {
    }
}
