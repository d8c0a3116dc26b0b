/*
 * Sends payment and file requests. Each call fires one asynchronous OkGo request whose String
 * result goes to the caller's Callback.
 */
package npay.npay.yinmengyuan.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback

import java.io.File

object ImageMapper {

    fun wxpay(out_trade_no: String,callback: Callback<String>){
        // upJson posts out_trade_no unchanged as the JSON request body.
        OkGo.post<String>("https://203.0.113.1:21215/api/wx/pay").upJson(out_trade_no).execute(callback)
    }

    fun alipay(out_trade_no: String,callback: Callback<String>){
        OkGo.post<String>("https://203.0.113.1:21215/api/ali/pay").upJson(out_trade_no).execute(callback)
    }

    fun upLaodImgHead(path:String,callback: Callback<String>){
        // Wrapping path in File makes OkGo send a multipart upload under the field name file.
        OkGo.post<String>("https://203.0.113.1:21215/api/user/headPic").params("file", File(path)).execute(callback)
    }

    fun getFile(path:String,callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.1:21215/api/file").params("path",path).execute(callback)
    }
}
