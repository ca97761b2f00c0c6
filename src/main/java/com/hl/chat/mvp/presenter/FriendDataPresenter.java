/*
 * Serves a friend's profile page: it loads the profile, that user's dynamics and received gifts,
 * sends a gift, adds the user as a friend, checks and cancels a follow, sets a remark name and
 * changes the block state. Each method pairs one ApiService call with a BaseObserver that shows
 * the loader in onStart and hides it in onComplete and in onFail, then forwards the parsed result
 * to the view method with the same name. Methods that change something toast the server's message
 * on success, and read-only ones do not. Every method except getData and getMyDynamicList also
 * toasts server-side failure messages. The calls share no state here, so they can be made in any
 * order.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.FriendDataContract;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.model.FriendFollowResult;
import com.hl.chat.mvp.model.GiftListResult;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.utils.ToastUtils;

public class FriendDataPresenter extends BasePresenter<FriendDataContract.View> implements FriendDataContract.Presenter {


    @Override
    public void getData(String user_id, String friend_id) {
        if (isViewAttached()) {
            // user_id and friend_id are forwarded in that order to getPersonalData. Failures reach
            // the view only through onFail, without a toast.
            addSubscribe(create(ApiService.class).getPersonalData(user_id, friend_id), new BaseObserver<PersonalDataResult>() {
                @Override
                protected void onHttpError() {
                    // This path only notifies the view; unlike onFail below, it does not call
                    // hideLoading.
                    getView().onFail();
                }

                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(PersonalDataResult result, String msg) {
                    getView().getData(result);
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

    @Override
    public void getMyDynamicList(String user_id, int p, int pp) {
        if (isViewAttached()) {
            // p and pp are forwarded to getMyDynamicData unchanged, after user_id. The presenter
            // keeps no page counter, so to load more the caller must pass the next page itself.
            addSubscribe(create(ApiService.class).getMyDynamicData(user_id, p, pp), new BaseObserver<FindDynamicListResult>() {
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(FindDynamicListResult result, String msg) {
                    // The whole FindDynamicListResult is handed over, so the view decides whether
                    // to append it to the list or replace the list.
                    getView().getMyDynamicList(result);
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

    @Override
    public void getGiftData(String user_id, int pageIndex, int pageSize) {
        // A request is sent even when no view is attached; the attach check is made only on
        // success. pageIndex and pageSize pass through unchanged.
        addSubscribe(create(ApiService.class).getGiftList(user_id, pageIndex, pageSize), new BaseObserver<GiftListResult>() {
            @Override
            protected void onHttpError() {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(GiftListResult result, String msg) {
                // A GiftListResult that arrives after the view has detached is dropped, while the
                // failure callbacks still call getView().
                if (isViewAttached()) getView().getGiftData(result);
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

    /**
     *  发送礼物
     */
    @Override
    public void giveGift(String user_id, String giftId, String count) {
        // count is a String and goes to getGiveGift without being parsed, so a non-numeric or zero
        // count is not checked here. Whatever the server answers for it arrives in onSuccess or
        // onFail and is toasted either way.
        addSubscribe(create(ApiService.class).getGiveGift(user_id, giftId, count), new BaseObserver<Object>() {
            @Override
            protected void onHttpError() {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object result, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                // The toast uses the application context and fires before the attach check, so the
                // confirmation appears even if the profile screen has closed.
                if (isViewAttached()) getView().giveGift(result);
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

    @Override
    public void getAddFriend(String user_id, String friend_id) {
        if (isViewAttached()) {
            // user_id and friend_id are sent in that order to getAddFriend. The only attach check
            // is the one made before subscribing, so the callbacks call getView() directly.
            addSubscribe(create(ApiService.class).getAddFriend(user_id, friend_id), new BaseObserver<Object>() {
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object o, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    // The server's message is toasted first, then the untyped reply goes to the
                    // view, which must update any friend-status display itself.
                    getView().getAddFriend(o);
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

    @Override
    public void getIsFollow(String friend_id) {
        if (isViewAttached()) {
            // Only friend_id is sent. The reply comes back typed as FriendFollowResult, unlike the
            // changing calls in this class, which all receive Object.
            addSubscribe(create(ApiService.class).getIsFollowFriend(friend_id), new BaseObserver<FriendFollowResult>() {
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(FriendFollowResult result, String msg) {
                    getView().getIsFollow(result);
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

    @Override
    public void getCancelFollow(String friendId) {
        if (isViewAttached()) {
            // After a successful cancel, nothing here reloads the follow state; calling
            // getIsFollow again is up to the view.
            addSubscribe(create(ApiService.class).getCancelFollowFriend(friendId), new BaseObserver<Object>() {
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object o, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().getCancelFollow(o);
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

    @Override
    public void getSettingBeizhu(String id, String name) {
        if (isViewAttached()) {
            // id and name are forwarded to getSettingFriendBeizhu without trimming or length
            // checks, and the new remark is not stored here, so the view must show it after
            // success.
            addSubscribe(create(ApiService.class).getSettingFriendBeizhu(id, name), new BaseObserver<Object>() {
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object o, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().getSettingBeizhu(o);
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

    @Override
    public void getBlackFriend(String friend_id, int type) {
        if (isViewAttached()) {
            // type is passed through as an int to getBlackFriend. The server, not this code,
            // decides what each value means, and the same callbacks handle every type, with the
            // server's message toasted on success and on failure.
            addSubscribe(create(ApiService.class).getBlackFriend(friend_id, type), new BaseObserver<Object>() {
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object o, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().getBlackFriend(o);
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
