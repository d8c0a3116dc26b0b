/*
 * Holds a tab's title and its selected and unselected icon resource ids, and returns them through
 * the CustomTabEntity getters that the tab layout reads.
 */
package com.fenroren.imchlm.activity.entity

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(var title: String, var selectedIcon: Int, var unSelectedIcon: Int) :
    CustomTabEntity {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }
}
