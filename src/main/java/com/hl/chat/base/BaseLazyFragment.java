package com.hl.chat.base;

/**
 * A BaseMvpFragment that loads its data only once it is first seen: resumed, not hidden and, in
 * a ViewPager, the current page. A new view loads again.
 */
public abstract class BaseLazyFragment<P extends IPresenter> extends BaseMvpFragment<P> {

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
