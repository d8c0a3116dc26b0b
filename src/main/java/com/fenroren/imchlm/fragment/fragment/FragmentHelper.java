/*
 * Static helpers that commit one fragment transaction to put the fragment at a list position into
 * a container view. replaceFragment replaces whatever the container holds, while switchFragment
 * hides the visible list fragments and then shows or adds the chosen one. Both apply the enter and
 * exit animations only when both ids are non-zero. Both use commit, so they must run before the
 * host saves its state.
 */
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
public class FragmentHelper {

    /**
     * 替换碎片
     * @param fragmentManager       fragment的支持管理器
     * @param fragments             Fragment的集合
     * @param position              当前的Fragment的位置
     * @param resId                 需要替换的控件id
     * @param animIn                动画进入
     * @param animOut               动画退出
     */
    public static void replaceFragment(FragmentManager fragmentManager, List<Fragment> fragments, int position, @IdRes int resId, @AnimRes int animIn, @AnimRes int animOut){
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        //过渡动画
        if (animIn != 0 && animOut != 0){
            mFragmentTransaction.setCustomAnimations(animIn,animOut);
        }
        // position must be a valid index into fragments, otherwise get throws before anything is
        // committed.
        mFragmentTransaction.replace(resId, fragments.get(position));
        mFragmentTransaction.commit();
    }

    /**
     * 隐藏显示碎片
     * @param fragmentManager       fragment的支持管理器
     * @param fragments             Fragment的集合
     * @param position              要显示的Fragment的位置
     * @param resId                 容器控件id
     * @param animIn                动画进入
     * @param animOut               动画退出
     */
    public static void switchFragment(FragmentManager fragmentManager, List<Fragment> fragments, int position, @IdRes int resId, @AnimRes int animIn, @AnimRes int animOut){
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        // 隐藏当前可见的fragment
        for (int i = 0; i < fragments.size(); i++) {
            // Every visible fragment in the list is queued for hiding, including the target; the
            // later show of the target in the same transaction leaves it shown.
            if (fragments.get(i).isVisible()) {
                mFragmentTransaction.hide(fragments.get(i));
            }
        }
        //过渡动画
        if (animIn != 0 && animOut != 0){
            // Custom animations apply only to operations added after this call, so the hides above
            // run unanimated and only the show or add below uses animIn and animOut.
            mFragmentTransaction.setCustomAnimations(animIn,animOut);
        }
            Fragment currentFragment = fragments.get(position);
            // 已添加的直接显示
            if (currentFragment.isAdded()) {
                mFragmentTransaction.show(currentFragment);
            } else {// 未添加的添加上
                mFragmentTransaction.add(resId, currentFragment);
            }
            mFragmentTransaction.commit();

    }

}
