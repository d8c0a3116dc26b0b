package com.fenroren.imchlm.utils.httpcomponent

import android.content.Context
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.base.BaseBean
import com.fenroren.imchlm.utils.Loads
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request

/**
 * The app's server callback: sends the saved session cookie, shows the loading dialog when asked, parses the answer
 * into [clazz] and hands it to [onSuccess2Bean] when its code is "200"; otherwise it shows the server's message.
 */
abstract class OkGoStringCallBack<T>(
    var context: Context?,
    private val clazz: Class<T>,
    private val isShowDialog: Boolean = false
) : StringCallback() {

    private var loads: Loads? = null

    abstract fun onSuccess2Bean(bean: T)

    override fun onStart(request: Request<String, out Request<*, *>>?) {
        val ctx = context ?: return
        val cookie = BaseApplication.getCookie(ctx)
        if (cookie.isNotEmpty()) {
            request?.headers("Cookie", cookie)
        }
        if (isShowDialog) {
            loads = Loads(ctx).apply { show() }
        }
    }

    override fun onSuccess(response: Response<String>) {
        val base = JSON.parseObject(response.body(), BaseBean::class.java)
        if (base != null && base.code == "200") {
            onSuccess2Bean(JSON.parseObject(response.body(), clazz))
        } else if (context != null) {
            Toast.makeText(context, base?.message ?: "请求失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(response: Response<String>?) {
        super.onError(response)
        if (context != null) {
            Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFinish() {
        loads?.dismiss()
        loads = null
    }
}
