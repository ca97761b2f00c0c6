/*
 * Sends trade orders and loads trade listings for TradeContract.View. tradeBuy and newTradeBuy
 * each handle both buying and selling by branching on the int type: 1 selects the buy endpoint and
 * 2 the sell endpoint. Both branches report to the same view callback. Each request is made only
 * while a view is attached. Every observer shows loading on start, toasts the message and reports
 * onFail on business failure, and hides loading on completion. getData and getNewData fetch
 * TradeListResult lists, the second with an extra piece argument, and deliver them without a
 * toast.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.TradeContract;
import com.hl.chat.mvp.model.TradeListResult;
import com.hl.chat.utils.ToastUtils;

public class TradePresenter extends BasePresenter<TradeContract.View> implements TradeContract.Presenter {
    /**
     * Places a trade order, with type choosing the endpoint: 1 calls tradeBuy, 2 calls tradeSell,
     * and any other value sends no request and triggers no callback. For example, tradeBuy(uid,
     * "10", "25.00", 2, pwd) sends tradeSell(uid, "10", "25.00", pwd), and its reply still arrives
     * at view.buySuccess.
     */
    @Override
    public void tradeBuy(String userId, String sum, String sumMoney, int type, String pwd) {
        if (isViewAttached()) {
            // The two checks are separate ifs, but type can match only one of them, so at most one
            // request is sent per call.
            if (type ==1 ){
                addSubscribe(create(ApiService.class).tradeBuy(userId, sum, sumMoney, pwd),
                        new BaseObserver<Object>() {
                            @Override
                            protected void onFail(int code, String msg) {
                                ToastUtils.showToast(MyApplication.getContext(), msg);
                                getView().onFail();
                                getView().hideLoading();
                            }

                            @Override
                            protected void onSuccess(Object data, String msg) {
                                ToastUtils.showToast(MyApplication.getContext(), msg);
                                getView().buySuccess(data);
                            }

                            // A transport error only reports onFail and does not hide loading
                            // here, unlike onFail above.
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
                        });
            }
            if (type ==2 ){
                addSubscribe(create(ApiService.class).tradeSell(userId, sum, sumMoney, pwd),
                        new BaseObserver<Object>() {
                            @Override
                            protected void onFail(int code, String msg) {
                                ToastUtils.showToast(MyApplication.getContext(), msg);
                                getView().onFail();
                                getView().hideLoading();
                            }

                            @Override
                            protected void onSuccess(Object data, String msg) {
                                ToastUtils.showToast(MyApplication.getContext(), msg);
                                // A sell reply is routed to buySuccess as well, so the view cannot
                                // tell a buy from a sell by the callback alone.
                                getView().buySuccess(data);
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
                        });
            }
        }
    }

    /**
     * Newer order path: type 1 calls newTradeBuy and type 2 calls newTradeSell, each with userId,
     * symbol and amount. Any other type sends nothing. Both replies go to view.newBuySuccess after
     * the server message is toasted.
     */
    @Override
    public void newTradeBuy(String userId, String symbol, String amount, int type,  String pwd) {
        if (isViewAttached()) {
            if (type ==1 ){
                addSubscribe(create(ApiService.class).newTradeBuy(userId, symbol, amount),
                        new BaseObserver<Object>() {
                            @Override
                            protected void onFail(int code, String msg) {
                                ToastUtils.showToast(MyApplication.getContext(), msg);
                                getView().onFail();
                                getView().hideLoading();
                            }

                            @Override
                            protected void onSuccess(Object data, String msg) {
                                ToastUtils.showToast(MyApplication.getContext(), msg);
                                getView().newBuySuccess(data);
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
                        });
            }
            // Checked independently of the type 1 branch; only one of the two can match.
            if (type ==2 ){
                addSubscribe(create(ApiService.class).newTradeSell(userId, symbol, amount),
                        new BaseObserver<Object>() {
                            @Override
                            protected void onFail(int code, String msg) {
                                ToastUtils.showToast(MyApplication.getContext(), msg);
                                getView().onFail();
                                getView().hideLoading();
                            }

                            @Override
                            protected void onSuccess(Object data, String msg) {
                                ToastUtils.showToast(MyApplication.getContext(), msg);
                                // Sell results share newBuySuccess with buy results.
                                getView().newBuySuccess(data);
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
                        });
            }
        }
    }

    /**
     * Fetches a trade list by type and model through getTradeList. The TradeListResult goes to
     * view.getData without a success toast.
     */
    @Override
    public void getData(int type, String model) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getTradeList(type, model),
                    new BaseObserver<TradeListResult>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().onFail();
                            getView().hideLoading();

                        }

                        @Override
                        protected void onSuccess(TradeListResult data, String msg) {
                            getView().getData(data);
                        }

                        // A transport error only calls onFail; unlike onFail above, it does not
                        // hide loading here.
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
                    });
        }
    }

    /**
     * Same as getData, but calls getNewTradeList with the extra piece string and delivers the
     * result to view.getNewData.
     */
    @Override
    public void getNewData(int type, String model,String piece) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getNewTradeList(type, model,piece),
                    new BaseObserver<TradeListResult>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().onFail();
                            getView().hideLoading();

                        }

                        @Override
                        protected void onSuccess(TradeListResult data, String msg) {
                            getView().getNewData(data);
                        }

                        // As in getData, a transport error skips the toast and does not call
                        // hideLoading itself.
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
                    });
        }
    }


}
