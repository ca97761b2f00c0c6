package com.hl.chat.base;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;

/**
 * A BaseMvpFragmentOne that loads its data only once it is first seen: resumed, not hidden and, in
 * a ViewPager, the current page. A new view loads again.
 */
public abstract class BaseLazyFragmentOne<P extends IPresenter> extends BaseMvpFragmentOne<P> {

    private final BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();
    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * Ends a stream when this fragment is destroyed (BaseMvpFragmentOne has no lifecycle source).
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return RxLifecycle.bindUntilEvent(lifecycle, FragmentEvent.DESTROY);
    }

    private void tryLoad() {
        if (!loaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            loadData();
        }
    }

    /**
     * The first load, run when the fragment first becomes visible.
     */
    protected abstract void loadData();
}
