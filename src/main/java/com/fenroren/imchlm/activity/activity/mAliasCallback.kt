/*
 * Singleton JPush tag/alias callback whose gotResult discards the code, alias and tags.
 */
package com.fenroren.imchlm.activity.activity

import cn.jpush.android.api.TagAliasCallback

object mAliasCallback : TagAliasCallback {
    override fun gotResult(p0: Int, p1: String?, p2: MutableSet<String>?) {
    }
}
