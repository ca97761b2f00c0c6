/*
 * Loads ranking data for a ranking screen through five independent requests that all follow one
 * pattern. If a view is attached, each method builds an ApiService request, registers it with
 * addSubscribe, and forwards the parsed result to the view callback of the same name. getRankList
 * fetches one combined RankListResult. getRankListOne through getRankListThree each take a type
 * string and return a list of HaoqiRankList, and getRankListFour returns a list of CpRankList.
 * Each observer shows loading in onStart and hides it in onComplete and onFail. The methods share
 * no state, so they can be called in any order or together.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.RankListContract;
import com.hl.chat.mvp.model.CpRankList;
import com.hl.chat.mvp.model.HaoqiRankList;
import com.hl.chat.mvp.model.RankListResult;

import java.util.List;

/**
 * The generic View type fixes which callbacks can receive each result, so a new ranking request
 * also needs a matching method in RankListContract.View.
 */
public class RankListPresenter extends BasePresenter<RankListContract.View> implements RankListContract.Presenter {

    @Override
    public void getRankList() {
        // Attachment is checked only once, before the request starts. The callbacks below call
        // getView() without checking it again.
        if (isViewAttached()) {
            // The observer passed here is the only path by which the response, success or failure,
            // reaches the view.
            addSubscribe(
                    create(ApiService.class).getRankList(),
                    new BaseObserver<RankListResult>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            // A server-reported failure notifies the view and also clears the
                            // loading indicator here, instead of leaving that to onComplete alone.
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(RankListResult rankListResult, String msg) {
                            // The whole RankListResult is handed over unchanged. Loading is not
                            // hidden here but in onComplete.
                            getView().getRankList(rankListResult);
                        }

                        @Override
                        protected void onHttpError() {
                            // This path only reports failure. Unlike onFail above, it does not
                            // call hideLoading itself.
                            getView().onFail();
                        }

                        @Override
                        protected void onStart() {
                            // super.onStart() runs first, so the base observer's start handling
                            // happens before the view is asked to show loading.
                            super.onStart();
                            getView().showLoading();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            getView().hideLoading();
                        }
                    }
            );
        }
    }

    @Override
    public void getRankListOne(String type) {
        // type is not checked here for null or emptiness before it is passed to the request.
        if (isViewAttached()) {
            addSubscribe(
                    create(ApiService.class).getRankListOne(type),
                    new BaseObserver<List<HaoqiRankList>>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(List<HaoqiRankList> haoqiRankList, String msg) {
                            // The list is forwarded as received, including when it is empty.
                            // getRankListTwo and getRankListThree use the same element type and
                            // differ only in endpoint and callback.
                            getView().getRankListOne(haoqiRankList);
                        }

                        @Override
                        protected void onHttpError() {
                            getView().onFail();
                        }

                        @Override
                        protected void onStart() {
                            super.onStart();
                            getView().showLoading();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            getView().hideLoading();
                        }
                    }
            );
        }
    }

    @Override
    public void getRankListTwo(String type) {
        // This is the same flow as getRankListOne, but it uses the getRankListTwo endpoint and
        // view callback.
        if (isViewAttached()) {
            addSubscribe(
                    create(ApiService.class).getRankListTwo(type),
                    new BaseObserver<List<HaoqiRankList>>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(List<HaoqiRankList> haoqiRankList, String msg) {
                            getView().getRankListTwo(haoqiRankList);
                        }

                        @Override
                        protected void onHttpError() {
                            getView().onFail();
                        }

                        @Override
                        protected void onStart() {
                            super.onStart();
                            getView().showLoading();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            getView().hideLoading();
                        }
                    }
            );
        }
    }

    @Override
    public void getRankListThree(String type) {
        // This is the same flow again, with the getRankListThree endpoint and callback.
        if (isViewAttached()) {
            addSubscribe(
                    create(ApiService.class).getRankListThree(type),
                    new BaseObserver<List<HaoqiRankList>>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(List<HaoqiRankList> haoqiRankList, String msg) {
                            getView().getRankListThree(haoqiRankList);
                        }

                        @Override
                        protected void onHttpError() {
                            getView().onFail();
                        }

                        @Override
                        protected void onStart() {
                            super.onStart();
                            getView().showLoading();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            getView().hideLoading();
                        }
                    }
            );
        }
    }

    @Override
    public void getRankListFour(String type) {
        if (isViewAttached()) {
            // This is the only typed list here that yields CpRankList items instead of
            // HaoqiRankList. It is routed to getRankListFour.
            addSubscribe(
                    create(ApiService.class).getRankListFour(type),
                    new BaseObserver<List<CpRankList>>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(List<CpRankList> cpRankLists, String msg) {
                            getView().getRankListFour(cpRankLists);
                        }

                        @Override
                        protected void onHttpError() {
                            getView().onFail();
                        }

                        @Override
                        protected void onStart() {
                            super.onStart();
                            getView().showLoading();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            getView().hideLoading();
                        }
                    }
            );
        }
    }


}
