/*
 * Base for fragments without a presenter: on each view creation it inflates the subclass layout,
 * binds the ButterKnife fields, then calls initView and initData in that order, and onDestroyView
 * releases the bindings.
 */
package com.hl.chat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类 without a presenter: inflates the layout, binds the views, then initView and
 * initData.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves adding the view to the fragment manager, while the container still
        // supplies the layout parameters.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutResId();

    protected abstract void initView(View view);

    protected abstract void initData();
}
