/*
 * Hosts the category screen. Each time it resumes, it places a new TypeSPFragment into the
 * fl_content container. After the base class builds the view, ButterKnife binds tvSP and flContent
 * onto it.
 */
package com.ralmetec.js0201.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralmetec.js0201.Base.BaseLazyFragment;
import com.ralmetec.js0201.R;

/**
 * <分类UI>
 */
public class TypeFragment extends BaseLazyFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_SP)
    TextView tvSP;


    @BindView(R.id.fl_content)
    FrameLayout flContent;
    private Context context;
    @Override
    public void onResume() {
        super.onResume();
        // A new child instance replaces the current one on every resume. commitAllowingStateLoss
        // lets the commit go through even after the state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, new TypeSPFragment()).commitAllowingStateLoss();
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context=getActivity();
        View view = inflater.inflate(R.layout.type_fragment_layout, container, false);

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, so the inflated layout must contain
        // tv_SP and fl_content. The Unbinder is kept for clearing these fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


}
