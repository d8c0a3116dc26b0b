/*
 * Configures a OnekeyShare with SSO authorization disabled, title link, text, local image path and
 * link, then calls show with the context.
 */
package com.fenroren.imchlm.utils

import android.content.Context
import com.fenroren.imchlm.share.OnekeyShare

fun showShare(context: Context) {
    val oks = OnekeyShare()
    //关闭sso授权
    oks.disableSSOWhenAuthorize()


    // 标题链接
    oks.setTitleUrl("link_url")
    // 分享文本
    oks.setText("欢迎加入示例团体")
    // 图片的本地路径
    oks.setImagePath("/sdcard/test.jpg")//确保SDcard下面存在此张图片
    // 分享链接
    oks.setUrl("link_url")
    oks.show(context)
}
