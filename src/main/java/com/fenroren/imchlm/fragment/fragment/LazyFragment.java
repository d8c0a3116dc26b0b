/*
 * Fragment that calls loadData once, the first time it becomes visible to the user after being
 * prepared.
 */
package com.fenroren.imchlm.fragment.fragment;

import android.view.View;

/**
 * 懒加载
 */
public abstract class LazyFragment extends BaseFragment {
    protected boolean isPrepared;
    protected boolean isDataLoaded;
    protected boolean isPendingLoad;

    // fragment的隐藏和显示:
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isDataLoaded) {
                // isPrepared is not set in this class; until it is set, a visible hint only marks
                // isPendingLoad.
                if (isPrepared) {
                    init();
                } else {
                    isPendingLoad = true;
                }
            }
        }
    }

    private void init() {
        loadData(rootView);
        isDataLoaded = true;
    }

    // 懒加载回调，第一次可见时调用
    protected abstract void loadData(View rootView);

}
