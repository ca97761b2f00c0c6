/*
 * Declares five loads keyed by different mixes of id, classify, an int type and a page. Only
 * getHomeOtherData is paged, and only getHomeDataHides takes no argument.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.HomeDataCategorysResult;
import com.hl.chat.mvp.model.HomeDataResult;
import com.hl.chat.mvp.model.HomeDataResultOne;
import com.hl.chat.mvp.model.HomeOtherData;
import com.hl.chat.mvp.model.HomeTabHideResult;

import java.util.List;

public interface HomeContract {

    interface Presenter {

        void getHomeDataOne(String id, int type);

        void getHomeOtherData(String id, int type, int page);

        void getHomeClassify(int type);

        void getHomeDataHides();

        void getHomeData(String classify, int type);

    }

    /**
     * getHomeData and getHomeDataHides receive single objects; the other three View methods
     * receive Lists.
     */
    interface View extends IBaseView {

        void getHomeData(HomeDataResult data);

        void getHomeOtherData(List<HomeOtherData> data);

        void getHomeClassify(List<HomeDataCategorysResult> data);

        void getHomeDataOne(List<HomeDataResultOne> data);

        void getHomeDataHides(HomeTabHideResult data);

    }
}
