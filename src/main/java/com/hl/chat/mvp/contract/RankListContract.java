/*
 * Pairs five void Presenter requests with View callbacks of the same name. getRankList takes no
 * argument and yields a RankListResult. getRankListOne to getRankListThree each take a String page
 * and yield a List of HaoqiRankList, and getRankListFour takes a String page but yields a List of
 * CpRankList.
 */
package com.hl.chat.mvp.contract;

import com.hl.chat.base.IBaseView;
import com.hl.chat.mvp.model.CpRankList;
import com.hl.chat.mvp.model.HaoqiRankList;
import com.hl.chat.mvp.model.RankListResult;

import java.util.List;

public interface RankListContract {

    /**
     * Pages are passed as String here, unlike the int page parameters of the other contracts in
     * this package.
     */
    interface Presenter {

        /**
         * 排行榜
         */
        void getRankList();

        /**
         * 豪气榜
         */
        void getRankListOne(String page);

        /**
         * 魅力榜
         */
        void getRankListTwo(String page);

        /**
         * 送礼物
         */
        void getRankListThree(String page);

        /**
         * 上热门
         */
        void getRankListFour(String page);
    }

    /**
     * Among the paged callbacks, only getRankListFour uses a different element type, so code
     * written for HaoqiRankList lists cannot take its data unchanged.
     */
    interface View extends IBaseView {

        /**
         * 排行榜
         * @param data
         */
        void getRankList(RankListResult data);

        /**
         * 豪气榜
         * @param data
         */
        void getRankListOne(List<HaoqiRankList> data);

        /**
         * 魅力榜
         * @param data
         */
        void getRankListTwo(List<HaoqiRankList> data);

        /**
         * 送礼物
         * @param data
         */
        void getRankListThree(List<HaoqiRankList> data);

        /**
         * 上热门
         * @param data
         */
        void getRankListFour(List<CpRankList> data);
    }
}
