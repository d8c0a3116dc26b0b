package com.fenroren.imchlm.fragment.fragment;

import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * FragmentHelper类
 */
public class FragmentHelper2 {

    /**
     * 替换碎片
     *
     * @param fragmentManager fragment的支持管理器
     * @param fragments       Fragment的集合
     * @param position        当前的Fragment的位置
     * @param resId           需要替换的控件id
     * @param animIn          动画进入
     * @param animOut         动画退出
     */
    public static void replaceFragment(FragmentManager fragmentManager, List<Fragment> fragments, int position, @IdRes int resId, @AnimRes int animIn, @AnimRes int animOut) {
        // Same steps as FragmentHelper, except switchFragment commits allowing state loss.
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        //过渡动画
        if (animIn != 0 && animOut != 0) {
            mFragmentTransaction.setCustomAnimations(animIn, animOut);
        }
        // position indexes fragments; outside the list, get throws IndexOutOfBoundsException.
        mFragmentTransaction.replace(resId, fragments.get(position));
        mFragmentTransaction.commit();
    }

    /**
     * 隐藏显示碎片
     *
     * @param fragmentManager fragment的支持管理器
     * @param fragments       Fragment的集合
     * @param position        要显示的Fragment的位置
     * @param resId           容器控件id
     * @param animIn          动画进入
     * @param animOut         动画退出
     */
    public static void switchFragment(FragmentManager fragmentManager, List<Fragment> fragments, int position, @IdRes int resId, @AnimRes int animIn, @AnimRes int animOut) {
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        // 隐藏当前可见的fragment
        for (int i = 0; i < fragments.size(); i++) {
            // If the target is already visible it is hidden here and shown again below, so it
            // stays visible.
            if (fragments.get(i).isVisible()) {
                mFragmentTransaction.hide(fragments.get(i));
            }
        }
        //过渡动画
        if (animIn != 0 && animOut != 0) {
            // Only hides are recorded before this call, so they run without these animations.
            mFragmentTransaction.setCustomAnimations(animIn, animOut);
        }
        Fragment currentFragment = fragments.get(position);
        // 已添加的直接显示
        if (currentFragment.isAdded()) {
            mFragmentTransaction.show(currentFragment);
        } else {// 未添加的添加上
            mFragmentTransaction.add(resId, currentFragment);
        }
        // Does not throw after state is saved, but this change can be lost if the host is later
        // restored.
        mFragmentTransaction.commitAllowingStateLoss();

    }


}
