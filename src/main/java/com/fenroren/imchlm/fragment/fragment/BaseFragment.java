/*
 * Base fragment that inflates the subclass's layout, then calls initData, then initExtra, and once
 * after the first global layout pass calls onLayoutReady. It keeps the attaching Context in a
 * field, skips storing instance state, and clears Glide's memory cache when the system reports low
 * memory.
 */
package com.fenroren.imchlm.fragment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    protected Context context = null;

    protected View rootView;

    @Override

    public void onAttach(Context context) {

        super.onAttach(context);

        // Stored here so subclasses can use context without calling getContext.
        this.context = context;

    }

    @Override

    public void onSaveInstanceState(Bundle outState) {

        // 不调用super，不保存状态

    }

    @Nullable

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        // A layout id of 0 means no layout, and the base Fragment implementation supplies the view
        // instead. If that view is null, the framework skips onViewCreated, so rootView is never
        // dereferenced below.
        if (getLayoutId() != 0x00) {

            // Inflated with no parent, so the root's XML layout params are not resolved against
            // the container and the view is not attached here; the framework adds it.
            rootView = inflater.inflate(getLayoutId(), null);

        } else {

            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }

        return rootView;

    }

    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        initData(savedInstanceState);

        initExtra(savedInstanceState);

        /*从根视图观测布局完成，回调后移除监听，避免代码重复执行*/
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(

                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        // Runs once, after sizes are known, so subclasses can read measured
                        // dimensions. Removing the listener afterwards stops it from firing on
                        // every later layout pass.
                        onLayoutReady();

                        rootView.getViewTreeObserver()

                                .removeGlobalOnLayoutListener(this);
                    }
                });
    }


    /**
     * @return R.layout.一个id
     */

    @LayoutRes

    protected abstract int getLayoutId();

    /**
     * 初始化参数在这里初始化
     */

    protected abstract void initData(Bundle savedInstanceState);


    /**
     * 初始化其他东西可选复写
     */

    protected void initExtra(Bundle savedInstanceState) {
    }

    /**
     * 当布局初始化完毕
     */
    protected abstract void onLayoutReady();


    @Override

    public void onDestroy() {

        super.onDestroy();

    }


    @Override

    public void onLowMemory() {

        super.onLowMemory();

        // Frees Glide's in-memory image cache on top of the framework's default low-memory
        // handling.
        Glide.get(getContext()).clearMemory();

    }
}
