/*
 * Defers each fragment's initData until its view exists and the fragment is both user-visible and
 * not hidden, then runs it at most once per view. prepared tracks whether a view exists, and
 * loaded tracks whether initData already ran for it. onViewCreated resets loaded, so a view
 * rebuilt after onDestroyView loads again.
 */
package com.ralmetec.js0201.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;

/**
 * Base of every fragment: the view comes from initView; initData runs once per created view,
 * after the subclass's onCreateView has returned, as soon as the fragment is visible.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context mContext;
    private boolean prepared;
    private boolean loaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepared = true;
        loaded = false;
        // initPrepare runs before the first load attempt, so setup done there is in place before
        // initData fills the view.
        initPrepare();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding leaves loaded set, so showing the same view again does not call initData a
            // second time.
            onInvisible();
        } else {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (prepared && !loaded && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // prepared is cleared so a later visibility change cannot start initData for a view that
        // no longer exists.
        prepared = false;
        // Pending OkGo requests tagged with this fragment are cancelled along with its view.
        OkGo.getInstance().cancelTag(this);
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initPrepare();

    protected abstract void initData();

    protected abstract void onInvisible();
}
