/*
 * Wraps income-related GET endpoints. Each function builds one OkGo request to a fixed path, adds
 * its arguments as query parameters and runs it asynchronously. The caller's Callback gets the
 * String response, and since nothing is stored, calls may come in any order.
 */
package npay.npay.yinmengyuan.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback

object FragmentMapper {

    //我的收入
    fun myIncomeDetail(typeApp: String, callback: Callback<String>) {
        OkGo.get<String>("https://203.0.113.1:21215/api/user/myIncomeDetail").params("typeApp", typeApp).execute(callback)
    }

    //我的收入历史
    fun myIncomeHistory(page: String, size: String, typeApp: String, callback: Callback<String>) {
        OkGo.get<String>("https://203.0.113.1:21215/api/user/myIncomeHistory").params("page", page).params("size", size).params("typeApp", typeApp).execute(callback)

    }

    fun myDayMonthAll(type: String, typeApp: String, callback: Callback<String>) {
        OkGo.get<String>("https://203.0.113.1:21215/api/user/myDayMonthAll").params("type", type).params("typeApp", typeApp).execute(callback)
    }

    fun myDayMonthAllList(page: String, type: String, flag: String, typeApp: String, callback: Callback<String>){
        // Page size is fixed at 10 here, whereas myIncomeHistory lets the caller choose size.
        OkGo.get<String>("https://203.0.113.1:21215/api/user/myDayMonthAllList").params("page", page).params("size", "10").params("type", type).params("flag", flag).params("typeApp", typeApp).execute(callback)
    }
}
