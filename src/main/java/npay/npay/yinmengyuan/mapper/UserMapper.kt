/*
 * Maps the app's client actions onto HTTP calls against one fixed server, with one method per
 * endpoint. The actions cover login, registration, password and cash-password changes, device
 * binding and distribution, merchant and companion lists, coupons, orders, bargaining and sharing.
 * Every method builds an OkGo GET or POST and attaches its arguments as request parameters, a raw
 * JSON body or hand-built query-string pieces. It then passes the request to execute with the
 * caller's Callback<String>, so no method returns a value and each response body arrives only
 * through that callback. The object holds no fields. Multi-step flows that span several methods,
 * such as registration or password reset, leave the order of calls to the caller.
 */
package npay.npay.yinmengyuan.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback
import java.io.File
import java.net.URLEncoder

/**
 * A Kotlin object, so a single shared instance is reached as UserMapper.method(...). It declares
 * no properties, so calls cannot affect each other through state kept here.
 */
object UserMapper {

    /**
     * 获取会话Cookie
     */
    public fun getCookie(callback: Callback<String>) {
        // GET with no parameters or body. execute is asynchronous, so getCookie returns at once,
        // and the callback later receives either the response body as a String or the error.
        OkGo.get<String>("https://203.0.113.10:21215/public/JSESSIONID")
            .execute(callback)
    }


    /**
     * 获取盐值
     */
    public fun getSalt(phone: String, callback: Callback<String>) {
        // The phone goes out as a query parameter, because params on an OkGo GET are appended to
        // the URL rather than sent in a body.
        OkGo.get<String>("https://203.0.113.10:21215/public/login/salt")
            .params("phone", phone)
            .execute(callback)
    }

    /**
     * 登录
     */
    public fun login(phone: String, pwd: String, callback: Callback<String>) {
        // POST with phone and password as form fields. pwd is sent exactly as passed in, and
        // nothing here reads getSalt's result, so any preparation of the password must happen
        // before this call.
        OkGo.post<String>("https://203.0.113.10:21215/public/login")
            .params("phone", phone)
            .params("password", pwd)
            .execute(callback)
    }

    /**
     * 获取验证码
     */
    public fun captcha(callback: Callback<String>) {
        // GET without parameters. Because the callback is typed Callback<String>, whatever the
        // server returns is handed over as text.
        OkGo.get<String>("https://203.0.113.10:21215/captcha")
            .execute(callback)
    }

    /**
     * 邀请码
     */
    public fun inviter(code: String, callback: Callback<String>) {
        // POST carrying the invite code as the single form field code.
        OkGo.post<String>("https://203.0.113.10:21215/public/register/inviter")
            .params("code", code)
            .execute(callback)
    }

    /**
     * 手机号
     */
    fun phone(phone: String, captcha: String, callback: Callback<String>) {
        // POST of phone plus captcha as form fields. The captcha text is forwarded unchanged.
        OkGo.post<String>("https://203.0.113.10:21215/public/register/phone")
            .params("phone", phone)
            .params("captcha", captcha)
            .execute(callback)
    }

    /**
     * 短信
     */
    fun verify(callback: Callback<String>) {
        // GET on the registration verify path. setMima posts to this same path, so the two calls
        // share one endpoint and differ only by HTTP method and fields.
        OkGo.get<String>("https://203.0.113.10:21215/public/register/verify")
            .execute(callback)
    }

    /**
     * 等级数量
     */
    fun levelAmount(typePos: String, v: String, callback: Callback<String>) {
        // Both typePos and v are Strings placed in the query. Any numeric value must be turned
        // into text by the caller before calling.
        OkGo.get<String>("https://203.0.113.10:21215/api/device/levelAmount")
            .params("typePos",typePos)
            .params("v",v)
            .execute(callback)
    }

    /**
     * 我的信息
     */
    fun whoami(callback: Callback<String>) {
        // POST although no fields are attached, so the request carries an empty form body. v5
        // below reads a different api/user path with GET.
        OkGo.post<String>("https://203.0.113.10:21215/api/user/whoami")
            .execute(callback)
    }

    /**
     * 我的信息
     */
    fun v5(callback: Callback<String>) {
        // Parameterless GET on the api/user v5 path.
        OkGo.get<String>("https://203.0.113.10:21215/api/user/v5")
            .execute(callback)
    }

    /**
     * 流水
     */
    fun volume(callback: Callback<String>) {
        // Parameterless GET. volumeThisMonth further down calls the month-scoped sibling path.
        OkGo.get<String>("https://203.0.113.10:21215/api/index/volume")
            .execute(callback)
    }

    /**
     * 设置备注信息
     */
    fun rename(name: String, callback: Callback<String>) {
        // POST with the new text as form field name. Form values go through OkGo's form encoding,
        // unlike the hand-built query strings later in this object.
        OkGo.post<String>("https://203.0.113.10:21215/api/user/rename")
            .params("name", name)
            .execute(callback)
    }

    /**
     * 注销登陆
     */
    fun logout(callback: Callback<String>) {
        // Parameterless GET under the public path rather than under api.
        OkGo.get<String>("https://203.0.113.10:21215/public/logout")
            .execute(callback)
    }

    /**
     * 修改密码
     * @param old
     * @param password
     */
    fun changePassword(old:String,password:String, callback: Callback<String>) {
        // POST sending both the current and the new password as plain form fields, keyed old and
        // password.
        OkGo.post<String>("https://203.0.113.10:21215/public/changePassword")
            .params("old",old)
            .params("password",password)
            .execute(callback)
    }

    /**
     * 获取盐度
     */
    fun mySalt(callback: Callback<String>) {
        // Parameterless GET under api/user, unlike getSalt, which takes a phone and lives under
        // public/login.
        OkGo.get<String>("https://203.0.113.10:21215/api/user/mySalt")
            .execute(callback)
    }

    /**
     * 设置密码
     */
    fun setMima(password: String, verifyCode: String, callback: Callback<String>) {
        // POST to the same path that verify reads with GET. It carries the chosen password and the
        // SMS code under the key verifyCode.
        OkGo.post<String>("https://203.0.113.10:21215/public/register/verify")
            .params("password",password)
            .params("verifyCode",verifyCode)
            .execute(callback)
    }

    /**
     * 忘记密码
     */
    fun restPhone(phone: String, captcha: String, callback: Callback<String>) {
        // Unlike phone, which posts its fields, this uses GET, so phone and captcha travel in the
        // query string of the reset verify path.
        OkGo.get<String>("https://203.0.113.10:21215/public/reset/verify")
            .params("phone",phone)
            .params("captcha",captcha)
            .execute(callback)
    }

    /**
     * 短信验证
     */
    fun sms(callback: Callback<String>) {
        // Parameterless GET on the reset path. It names no phone, so nothing in this method ties
        // it to a particular restPhone call.
        OkGo.get<String>("https://203.0.113.10:21215/public/reset/sms")
            .execute(callback)
    }

    /**
     * 重置密码
     */
    fun resetMima(password: String, verifyCode: String, callback: Callback<String>) {
        // POST of the new password and verifyCode to the reset verify path that restPhone reads
        // with GET. This mirrors what setMima does on the registration path.
        OkGo.post<String>("https://203.0.113.10:21215/public/reset/verify")
            .params("password",password)
            .params("verifyCode",verifyCode)
            .execute(callback)
    }

    /**
     * 重置提现密码
     */
    fun resetCashPassword(callback: Callback<String>) {
        // Overload taking only a callback: a GET on the same path that the three-argument overload
        // posts to.
        OkGo.get<String>("https://203.0.113.10:21215/api/ysb/resetCashPassword")
            .execute(callback)
    }

    /**
     * 重置提现密码
     */
    fun resetCashPassword(code: String, cashPassword: String, callback: Callback<String>) {
        // POST overload sending code and the new cashPassword as form fields. Kotlin picks this
        // version or the GET version by the number of arguments.
        OkGo.post<String>("https://203.0.113.10:21215/api/ysb/resetCashPassword")
            .params("code",code)
            .params("cashPassword",cashPassword)
            .execute(callback)
    }

    /**
     * 轮播
     */
    fun LunboList(callback: Callback<String>) {
        // Parameterless GET on the index carousel list path.
        OkGo.get<String>("https://203.0.113.10:21215/api/index/lunbotu/list")
            .execute(callback)
    }

    /**
     * vs400等类型
     */
    fun typePos(callback: Callback<String>) {
        // Parameterless GET on the device typePos path.
        OkGo.get<String>("https://203.0.113.10:21215/api/device/typePos")
            .execute(callback)
    }

    /**
     * 蓝牙t1
     */
    fun bluetooth(callback: Callback<String>) {
        // Parameterless GET on the device typeApps path. typeAppsWithTranslation and getType query
        // related paths under the same device prefix.
        OkGo.get<String>("https://203.0.113.10:21215/api/device/typeApps")
            .execute(callback)
    }

    /**
     * 绑定pos机
     */
    fun bind(typePos: String, sn: String, phone: String, name: String, callback: Callback<String>){
        // POST of four form fields. newBindDevice later posts to this same path with the same
        // fields except typePos.
        OkGo.post<String>("https://203.0.113.10:21215/api/device/bind")
            .params("typePos",typePos)
            .params("sn",sn)
            .params("phone",phone)
            .params("name",name)
            .execute(callback)
    }

    /**
     * 绑定pos机
     */
    fun bind2(typePos: String, sn: String, phone: String, name: String,typeApp:String, callback: Callback<String>){
        // Same fields as bind plus typeApp, sent to the v1 bind path instead of the plain one.
        OkGo.post<String>("https://203.0.113.10:21215/api/device/v1/bind")
            .params("typePos",typePos)
            .params("sn",sn)
            .params("phone",phone)
            .params("name",name)
            .params("typeApp",typeApp)
            .execute(callback)
    }

    /**
     * 绑定pos机
     */
    fun bindWithImage(typePos: String, sn: String, phone: String, name: String,idCardFront:String,idCardReverse:String,
                      bankCardFront:String,bankCardReverse:String,handIdCard:String,lic:String, callback: Callback<String>){
        // Posts ten form fields. The six image arguments are Strings, not Files, so this request
        // carries text only, unlike upLoadImg, which attaches a File.
        OkGo.post<String>("https://203.0.113.10:21215/api/device/bindWithImage")
            .params("typePos",typePos)
            .params("sn",sn)
            .params("phone",phone)
            .params("name",name)
            .params("idCardFront",idCardFront)
            .params("idCardReverse",idCardReverse)
            .params("bankCardFront",bankCardFront)
            .params("bankCardReverse",bankCardReverse)
            .params("handIdCard",handIdCard)
            .params("lic",lic)
            .execute(callback)
    }
    /**
     * 绑定pos机
     */
    fun bindWithImage2(typePos: String, sn: String, phone: String,merchantName: String ,name: String,cardNo:String,creditCardNo:String,
                       bankNo:String,idCardFront:String,idCardReverse:String,bankCardFront:String,bankCardReverse:String,creditCardFront:String,handIdCard:String,typeApp:String,idNo:String, callback: Callback<String>){
        // Posts sixteen form fields to the v1 bindWithImage path. Compared with bindWithImage it
        // adds merchantName, cardNo, creditCardNo, bankNo, creditCardFront, typeApp and idNo, and
        // leaves out lic.
        OkGo.post<String>("https://203.0.113.10:21215/api/device/v1/bindWithImage")
            .params("typePos",typePos)
            .params("sn",sn)
            .params("phone",phone)
            .params("merchantName",merchantName)
            .params("name",name)
            .params("cardNo",cardNo)
            .params("creditCardNo",creditCardNo)
            .params("bankNo",bankNo)
            .params("idCardFront",idCardFront)
            .params("idCardReverse",idCardReverse)
            .params("bankCardFront",bankCardFront)
            .params("bankCardReverse",bankCardReverse)
            .params("creditCardFront",creditCardFront)
            .params("handIdCard",handIdCard)
            .params("typeApp",typeApp)
            .params("idNo",idNo)
            .execute(callback)
    }

    /**
     * 绑定pos机
     */
    fun bindWithImage3(typePos: String, sn: String, phone: String,merchantName: String ,name: String,cardNo:String,
                       bankNo:String,idCardFront:String,idCardReverse:String,bankCardFront:String,bankCardReverse:String,lic:String,typeApp:String,idNo:String, callback: Callback<String>){
        // Same v1 path as bindWithImage2 but with fourteen fields. It drops creditCardNo,
        // creditCardFront and handIdCard and adds lic, so one endpoint receives two different
        // field sets depending on which method is called.
        OkGo.post<String>("https://203.0.113.10:21215/api/device/v1/bindWithImage")
            .params("typePos",typePos)
            .params("sn",sn)
            .params("phone",phone)
            .params("merchantName",merchantName)
            .params("name",name)
            .params("cardNo",cardNo)
            .params("bankNo",bankNo)
            .params("idCardFront",idCardFront)
            .params("idCardReverse",idCardReverse)
            .params("bankCardFront",bankCardFront)
            .params("bankCardReverse",bankCardReverse)
            .params("lic",lic)
            .params("typeApp",typeApp)
            .params("idNo",idNo)
            .execute(callback)
    }
    /**
     * 获取融云token
     */
    fun getToken(callback: Callback<String>){
        // Parameterless GET on the rongcloud token path. The token text arrives in the callback
        // body.
        OkGo.get<String>("https://203.0.113.10:21215/api/rongcloud/token")
            .execute(callback)
    }

    /**
     * 活动
     */
    fun huodong(page:String,size:String,callback: Callback<String>){
        // page and size are Strings appended to the query as given. No default is applied here, so
        // an empty string still goes out as an empty value.
        OkGo.get<String>("https://203.0.113.10:21215/api/huoDong/list")
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }

    /**
     * 通知详情
     */
    fun msgdetail(thirdMsgId:String,callback: Callback<String>){
        // POST of a single form field, thirdMsgId, to the message read path.
        OkGo.post<String>("https://203.0.113.10:21215/api/message/read")
            .params("thirdMsgId",thirdMsgId)
            .execute(callback)
    }

    /**
     * 头条
     */
    fun toutiaoList(callback: Callback<String>){
        // Parameterless GET on the index headline list path.
        OkGo.get<String>("https://203.0.113.10:21215/api/index/xiaoNiuTouTiao/list")
            .execute(callback)
    }

    /**
     * 上传图片文件
     */
    fun upLoadImg(path:String,callback: Callback<String>){
        // Passing a File to params makes OkGo send a multipart request whose part is named file.
        // The File is built from path without any existence check in this method.
        OkGo.post<String>("https://203.0.113.10:21215/api/file")
            .params("file", File(path))
            .execute(callback)
    }

    /**
     * 月流水
     */
    fun volumeThisMonth(callback: Callback<String>){
        // Month-scoped counterpart of volume, also parameterless.
        OkGo.get<String>("https://203.0.113.10:21215/api/index/volumeThisMonth")
            .execute(callback)
    }

    /**
     * 服务者tx
     */
    fun myCompanionsList(page:String,size: String,callback: Callback<String>){
        // Paged GET where the caller supplies both page and size as Strings.
        OkGo.get<String>("https://203.0.113.10:21215/api/user/myCompanionsList")
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }

    /**
     * 服务者搜索
     */
    fun myCompanionsList2(name:String,callback: Callback<String>){
        // Search form of myCompanionsList on the same path. page is fixed to "0" and size to "10",
        // so this method only ever asks for that first slice, filtered by name.
        OkGo.get<String>("https://203.0.113.10:21215/api/user/myCompanionsList")
            .params("page","0")
            .params("size","10")
            .params("name",name)
            .execute(callback)
    }

    /**
     * 上级邀请人
     */
    fun myInviterInfo(callback: Callback<String>){
        // Parameterless GET on the user myInviterInfo path.
        OkGo.get<String>("https://203.0.113.10:21215/api/user/myInviterInfo")
            .execute(callback)
    }

    /**
     * 我的商户
     */
    fun myMerchantsList(page:String,size:String,name:String,sn:String,phone:String,
                        isRegister:String,isActivated:String,callback: Callback<String>){
        // Seven query parameters, all Strings. Each is passed to params whatever its content, so
        // none is dropped here.
        OkGo.get<String>("https://203.0.113.10:21215/api/user/myMerchantsList")
            .params("page",page)
            .params("size",size)
            .params("name",name)
            .params("sn",sn)
            .params("phone",phone)
            .params("isRegister",isRegister)
            .params("isActivated",isActivated)
            .execute(callback)
    }

    /**
     * 我的商户数
     */
    fun myMerchantsNum(callback: Callback<String>){
        // Parameterless GET on the state sub-path of the myMerchantsList endpoint.
        OkGo.get<String>("https://203.0.113.10:21215/api/user/myMerchantsList/state")
            .execute(callback)
    }

    /**
     * 未使用优惠券
     */
    fun myDiscountUnUsed(callback: Callback<String>){
        // First of three parameterless discount GETs (unused, used, expired) that differ only in
        // path. unused_Coupon and its neighbours further down mirror them on the recureDiscount
        // path.
        OkGo.get<String>("https://203.0.113.10:21215/api/discount/myDiscountUnUsed")
            .execute(callback)
    }

    /**
     * 已使用优惠券
     */
    fun myDiscountUsed(callback: Callback<String>){
        // Used-coupon member of the discount trio. It has the same shape as myDiscountUnUsed.
        OkGo.get<String>("https://203.0.113.10:21215/api/discount/myDiscountUsed")
            .execute(callback)
    }

    /**
     * 过期优惠券
     */
    fun myDiscountExpired(callback: Callback<String>){
        // Expired-coupon member of the discount trio.
        OkGo.get<String>("https://203.0.113.10:21215/api/discount/myDiscountExpired")
            .execute(callback)
    }

    /**
     * 地址
     */
    fun myAddress(callback: Callback<String>){
        // Parameterless GET on the address findByUser path.
        OkGo.get<String>("https://203.0.113.10:21215/api/address/findByUser")
            .execute(callback)
    }

    /**
     * 设置默认地址
     */
    fun setPrimary(id:String,callback: Callback<String>){
        // POST of the address id as form field id.
        OkGo.post<String>("https://203.0.113.10:21215/api/address/setPrimary")
            .params("id",id)
            .execute(callback)
    }

    /**
     * 删除地址
     */
    fun delete(id:String,callback: Callback<String>){
        // POST of the address id. Despite the generic method name, it only touches the address
        // delete path.
        OkGo.post<String>("https://203.0.113.10:21215/api/address/delete")
            .params("id",id)
            .execute(callback)
    }

    /**
     * 保存地址
     */
    fun save(receiverName:String,phone:String,addr:String,province:String,city:String,district:String,callback: Callback<String>){
        // Six form fields and no id. updateAddress posts these same six plus an id to the address
        // edit path instead.
        OkGo.post<String>("https://203.0.113.10:21215/api/address/save")
            .params("receiverName",receiverName)
            .params("phone",phone)
            .params("addr",addr)
            .params("province",province)
            .params("city",city)
            .params("district",district)
            .execute(callback)
    }

    /**
     * 人脸识别
     */
    fun faceVerifyInit(certName:String,certNo:String,metainfo:String,callback: Callback<String>){
        // GET with certName, certNo and metainfo in the query. faceVerifyFetch takes no arguments,
        // so nothing here links a fetch to a particular init call.
        OkGo.get<String>("https://203.0.113.10:21215/api/rongcloud/face/faceVerifyInit")
            .params("certName",certName)
            .params("certNo",certNo)
            .params("metainfo",metainfo)
            .execute(callback)
    }

    /**
     * 获取认证结果
     */
    fun faceVerifyFetch(callback: Callback<String>){
        // Parameterless GET on the face verification fetch path.
        OkGo.get<String>("https://203.0.113.10:21215/api/rongcloud/face/faceVerifyFetch")
            .execute(callback)
    }

    /**
     * 我的银行卡
     */
    fun myBankcard(callback: Callback<String>){
        // Parameterless GET on the bankcard myBankcard path.
        OkGo.get<String>("https://203.0.113.10:21215/api/bankcard/myBankcard")
            .execute(callback)
    }

    /**
     * 保存我的银行卡
     */
    fun savemyBankcard(code:String,number:String,callback: Callback<String>){
        // POST of the SMS code and the card number. bankcardsms is the separate GET on the
        // save/sms sub-path.
        OkGo.post<String>("https://203.0.113.10:21215/api/bankcard/save")
            .params("code",code)
            .params("number",number)
            .execute(callback)
    }

    /**
     * 保存我的银行卡验证码
     */
    fun bankcardsms(callback: Callback<String>){
        // Parameterless GET on the bankcard save/sms sub-path.
        OkGo.get<String>("https://203.0.113.10:21215/api/bankcard/save/sms")
            .execute(callback)
    }

    /**
     * 获取AboutUs文字
     */
    fun aboutUs(callback: Callback<String>){
        // Parameterless GET on the index aboutUs path.
        OkGo.get<String>("https://203.0.113.10:21215/api/index/aboutUs")
            .execute(callback)
    }

    /**
     * 官方list
     */
    fun guanfang_list(page:String,size:String,callback: Callback<String>){
        // showContent is passed as a Boolean, which OkGo sends as the text true. showred below
        // calls this same list0 path with no parameters at all.
        OkGo.get<String>("https://203.0.113.10:21215/api/announcement/list0")
            .params("page",page)
            .params("size",size)
            .params("showContent",true)
            .execute(callback)
    }

    /**
     * 收益账户
     */
    fun incomeAndCashable(type:String,callback: Callback<String>){
        // GET with a single query parameter, type.
        OkGo.get<String>("https://203.0.113.10:21215/api/ysb/incomeAndCashable")
            .params("type",type)
            .execute(callback)
    }

    /**
     * 是否设置密码
     */
    fun isCashPasswordSet(callback: Callback<String>){
        // Parameterless GET on the ysb isCashPasswordSet path.
        OkGo.get<String>("https://203.0.113.10:21215/api/ysb/isCashPasswordSet")
            .execute(callback)
    }

    /**
     * 设置密码
     */
    fun setCashPassword(cashPassword: String,callback: Callback<String>){
        // POST of one form field, cashPassword.
        OkGo.post<String>("https://203.0.113.10:21215/api/ysb/setCashPassword")
            .params("cashPassword",cashPassword)
            .execute(callback)
    }

    /**
     * 提交提现
     */
    fun cash(type: String,amount: String,cashPassword: String,callback: Callback<String>){
        // POST with cashPassword, type and amount. amount is a String, so number formatting and
        // range checks stay with the caller. deposit2 posts to this same path with cashType in
        // place of type.
        OkGo.post<String>("https://203.0.113.10:21215/api/ysb/cash")
            .params("cashPassword",cashPassword)
            .params("type",type)
            .params("amount",amount)
            .execute(callback)
    }

    /**
     * sn码返回list
     */
    fun snlist(callback: Callback<String>){
        // Parameterless GET on device/list. FindSn calls the same path with filters and paging in
        // the query.
        OkGo.get<String>("https://203.0.113.10:21215/api/device/list")
            .execute(callback)
    }

    /**
     * 分配前获取sn码
     */
    fun canDistributeList(sn:String,typeApp: String, sn0: String, sn1: String, callback: Callback<String>){
        // page 0 and size 100 are fixed Ints, so one request asks for a single slice of at most
        // 100 rows. sn, typeApp, sn0 and sn1 are forwarded as given.
        OkGo.get<String>("https://203.0.113.10:21215/api/device/canDistributeList")
            .params("page",0)
            .params("size",100)
            .params("sn",sn)
            .params("typeApp",typeApp)
            .params("sn0",sn0)
            .params("sn1",sn1)
            .execute(callback)
    }

    /**
     * 蓝牙类型
     */
    fun typeAppsWithTranslation(callback: Callback<String>){
        // Parameterless GET on the device typeAppsWithTranslation path.
        OkGo.get<String>("https://203.0.113.10:21215/api/device/typeAppsWithTranslation")
            .execute(callback)
    }

    /**
     * 分配机器
     */
    fun distributeMany(sns: String,phone: String,change:Boolean, callback: Callback<String>){
        // Uses two channels. phone and change are concatenated into the URL, with change printed
        // as true or false, while sns goes out unchanged as the JSON body through upJson. For
        // example, phone "13800000000" with change false yields ?phone=13800000000&change=false.
        OkGo.post<String>("https://203.0.113.10:21215/api/device/v1/distributeChooseMany?phone="+phone+"&change="+change)
            .upJson(sns)
            .execute(callback)
    }

    /**
     * 转赠优惠券
     */
    fun passTo(id: String,phone: String, callback: Callback<String>){
        // POST of the coupon id and the recipient phone as form fields.
        OkGo.post<String>("https://203.0.113.10:21215/api/discount/passTo")
            .params("id",id)
            .params("phone",phone)
            .execute(callback)
    }

    /**
     * 获取奖励
     */
    fun award(type: String, callback: Callback<String>){
        // GET with one query parameter, type.
        OkGo.get<String>("https://203.0.113.10:21215/api/ysb/award")
            .params("type",type)
            .execute(callback)
    }

    /**
     * 讲堂列表
     */
    fun jiangtangList(page: String,type: String, callback: Callback<String>){
        // size is fixed at "10", so only page and type come from the caller.
        OkGo.get<String>("https://203.0.113.10:21215/api/jiangTang/list")
            .params("page",page)
            .params("size","10")
            .params("type",type)
            .execute(callback)
    }

    /**
     * 提现银行卡
     */
    fun bankList(callback: Callback<String>){
        // Parameterless GET on the ysb bankList path.
        OkGo.get<String>("https://203.0.113.10:21215/api/ysb/bankList")
            .execute(callback)
    }

    /**
     * 查找未绑定的机器
     */
    fun find4Unbind(snOrName:String,callback: Callback<String>){
        // POST with one form field, snOrName, whose value is sent as given.
        OkGo.post<String>("https://203.0.113.10:21215/api/device/find4Unbind")
            .params("snOrName",snOrName)
            .execute(callback)
    }

    /**
     * 解绑机器
     */
    fun unbind(sn:String,callback: Callback<String>){
        // GET with sn as a query parameter, whereas bind posts its fields as a form.
        OkGo.get<String>("https://203.0.113.10:21215/api/device/unbind")
            .params("sn",sn)
            .execute(callback)
    }

    /**
     * 消息红点
     */
    fun showred(callback: Callback<String>){
        // Same list0 path as guanfang_list, but none of page, size or showContent is sent.
        OkGo.get<String>("https://203.0.113.10:21215/api/announcement/list0")
            .execute(callback)
    }

    /**
     * 推送消息已读
     */
    fun setRead(id:String,callback: Callback<String>){
        // POST of the announcement id as form field id.
        OkGo.post<String>("https://203.0.113.10:21215/api/announcement/setRead")
            .params("id",id)
            .execute(callback)
    }

    /**
     * 意见反馈提交
     */
    fun commitSuggest(content:String,callback: Callback<String>){
        // POST of the feedback text as form field content, which OkGo form-encodes.
        OkGo.post<String>("https://203.0.113.10:21215/api/suggest/save")
            .params("content",content)
            .execute(callback)
    }

    /**
     * 意见反馈列表
     */
    fun commitSuggestList(callback: Callback<String>){
        // Parameterless GET on the suggest list path.
        OkGo.get<String>("https://203.0.113.10:21215/api/suggest/list")
            .execute(callback)
    }

    /**
     * 提现记录
     */
    fun txjl(callback: Callback<String>){
        // Parameterless GET on the ysb list path.
        OkGo.get<String>("https://203.0.113.10:21215/api/ysb/list")
            .execute(callback)
    }

    /**
     * 编辑地址
     */
    fun updateAddress(id:String,receiverName:String,phone:String,addr:String,province:String,city:String,district:String,callback: Callback<String>){
        // POST of id plus the same six fields that save sends, to the address edit path.
        OkGo.post<String>("https://203.0.113.10:21215/api/address/edit")
            .params("id",id)
            .params("receiverName",receiverName)
            .params("phone",phone)
            .params("addr",addr)
            .params("province",province)
            .params("city",city)
            .params("district",district)
            .execute(callback)
    }

    /**
     * 推送红点数量
     */
    fun jPushNum(callback: Callback<String>){
        // POST with no fields for the message unread count.
        OkGo.post<String>("https://203.0.113.10:21215/api/message/unreadMsgCount")
            .execute(callback)
    }

    /**
     * 拓展数量
     */
    fun expandNum(callback: Callback<String>){
        // POST with no fields on the device countDeviceNoMerchant path.
        OkGo.post<String>("https://203.0.113.10:21215/api/device/countDeviceNoMerchant")
            .execute(callback)
    }

    /**
     * 弹窗
     */
    fun popUp(callback: Callback<String>){
        // Parameterless GET on the huoDong popList path.
        OkGo.get<String>("https://203.0.113.10:21215/api/huoDong/popList")
            .execute(callback)
    }

    /**
     * 新增盟友
     */
    fun newMengyou(callback: Callback<String>){
        // Parameterless GET on the index newCompanionInfo path.
        OkGo.get<String>("https://203.0.113.10:21215/api/index/newCompanionInfo")
            .execute(callback)
    }

    /**
     * 新增商户
     */
    fun newSh(callback: Callback<String>){
        // Parameterless GET on the index newMerchantInfo path.
        OkGo.get<String>("https://203.0.113.10:21215/api/index/newMerchantInfo")
            .execute(callback)
    }

    /**
     * 提现(new)
     */
    fun deposit(amount: String,cashPassword:String,callback: Callback<String>){
        // Posts to the v1 cash path with amount and cashPassword only. Unlike cash and deposit2,
        // it sends neither type nor cashType.
        OkGo.post<String>("https://203.0.113.10:21215/api/v1/ysb/cash")
            .params("amount",amount)
            .params("cashPassword",cashPassword)
            .execute(callback)
    }

    /**
     * 钱包信息
     */
    fun moneyV1(callback: Callback<String>){
        // Parameterless GET on the v1 allIncomeAndCashable path. incomeAndCashable calls the
        // non-v1 path with a type.
        OkGo.get<String>("https://203.0.113.10:21215/api/v1/ysb/allIncomeAndCashable")
            .execute(callback)
    }

    /**
     * 推广
     */
    fun generalize(page: Int,size: Int,callback: Callback<String>){
        // page and size are Ints here. OkGo's params accepts them and sends their decimal text, so
        // page 3 becomes page=3.
        OkGo.get<String>("https://203.0.113.10:21215/api/v1/ysb/promotionList")
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }


    /**
     * 历史收益
     */
    fun historyMoneyList(page: Int,size: Int,callback: Callback<String>){
        // Same Int paging as generalize, on the v1 myIncomeHistory path.
        OkGo.get<String>("https://203.0.113.10:21215/api/v1/user/myIncomeHistory")
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }

    /**
     * 收益明細
     */
    fun detail(page: Int,callback: Callback<String>){
        // size is fixed at 10 and month is sent as an empty string, so only page varies between
        // calls.
        OkGo.get<String>("https://203.0.113.10:21215/api/ysb/incomeList")
            .params("page",page)
            .params("size",10)
            .params("month","")
            .execute(callback)
    }

    /**
     * 是否实名
     */
    fun realName(callback: Callback<String>){
        // POST with no fields. realName2 posts to the realNameStatus path instead.
        OkGo.post<String>("https://203.0.113.10:21215/api/user/isRealNamed")
            .execute(callback)
    }

    /**
     * 是否实名
     */
    fun realName2(callback: Callback<String>){
        OkGo.post<String>("https://203.0.113.10:21215/api/user/realNameStatus")
            .execute(callback)
    }

    /**
     * 根据价格查询可用优惠券
     */
    fun yhqUsuable(price:String,callback: Callback<String>){
        // price is placed into the URL by string templating, with no encoding. For example, price
        // "99.00" yields ?price=99.00.
        OkGo.get<String>("https://203.0.113.10:21215/api/discount/myDiscountCanUsedCount?price=$price")
            .execute(callback)
    }

    /**
     * 激活收益
     */
    fun jihuoEarn(callback: Callback<String>){
        // Parameterless GET on the promotion promotionIncomeSum path.
        OkGo.get<String>("https://203.0.113.10:21215/api/promotion/promotionIncomeSum")
            .execute(callback)
    }

    /**
     * 激活收益（商户）
     */
    fun RealityEarnList(page: Int,callback: Callback<String>){
        // page is templated in and size is fixed at 20. For example, page 2 yields
        // ?page=2&size=20.
        OkGo.get<String>("https://203.0.113.10:21215/api/promotion/promotionIncomeList?page=$page&size=20")
            .execute(callback)
    }

    /**
     * 注册用户
     */
    fun registerUser(callback: Callback<String>){
        // Parameterless GET on the promotion promotionDetailSum path.
        OkGo.get<String>("https://203.0.113.10:21215/api/promotion/promotionDetailSum")
            .execute(callback)
    }

    /**
     * 注册用户(列表)
     */
    fun regiserUserList(page:Int,callback: Callback<String>){
        // size is fixed at 10. For example, page 0 yields ?page=0&size=10.
        OkGo.get<String>("https://203.0.113.10:21215/api/promotion/promotionDetail?page=$page&size=10")
            .execute(callback)
    }

    /**
     * 首次登陆奖励
     */
    fun firstRegistLogin(callback: Callback<String>){
        // Parameterless GET on the huoDongReward listReward path.
        OkGo.get<String>("https://203.0.113.10:21215/api/huoDongReward/listReward")
            .execute(callback)
    }

    /**
     * 机具合规政策
     */
    fun smartPos(callback: Callback<String>){
        // Parameterless GET on the promotion promotionCompliance path.
        OkGo.get<String>("https://203.0.113.10:21215/api/promotion/promotionCompliance")
            .execute(callback)
    }

    /**
     * 订单详情
     */
    fun orderDetail(orderId:String,callback: Callback<String>){
        // orderId is templated into the query string exactly as given.
        OkGo.get<String>("https://203.0.113.10:21215/api/v1/tmall/orderInfo?orderId=$orderId")
            .execute(callback)
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderId:String,callback: Callback<String>){
        // GET on the orderCancel path, with orderId in the query, the same shape as orderDetail.
        OkGo.get<String>("https://203.0.113.10:21215/api/v1/tmall/orderCancel?orderId=$orderId")
            .execute(callback)
    }

    /**
     * 开户行
     */
    fun getBankType(callback: Callback<String>){
        // Reads bank types from the kaihuhang path. getBankType2 reads the bankcard path instead.
        OkGo.get<String>("https://203.0.113.10:21215/api/kaihuhang/bankTypes")
            .execute(callback)
    }

    /**
     * 开户行
     */
    fun getBankType2(callback: Callback<String>){
        // Parameterless GET on the bankcard bankTypes path.
        OkGo.get<String>("https://203.0.113.10:21215/api/bankcard/bankTypes")
            .execute(callback)
    }

    /**
     * 支行
     */
    fun getOpenBank(xian:String,bank:String,callback: Callback<String>){
        // xian and bank are templated into the query without encoding, in that order.
        OkGo.get<String>("https://203.0.113.10:21215/api/kaihuhang/findKhh?xian=$xian&bank=$bank")
            .execute(callback)
    }

    /**
     * 开户行
     */
    fun getOpenBank2(province:String,city:String,county:String,bankName:String,callback: Callback<String>){
        // Four values are templated in, in the order province, city, county, bankName. None of
        // them passes through URLEncoder, unlike note in xfsBuy.
        OkGo.get<String>("https://203.0.113.10:21215/api/bankcard/findKaiHuHang?province=$province&city=$city&county=$county&bankName=$bankName")
            .execute(callback)
    }


    /**
     * 查找商户
     */
    fun findSh(page: Int,size: Int,name:String,phone:String,sn:String,callback: Callback<String>){
        // Paged GET with Int page and size plus three String filters, all sent as query
        // parameters.
        OkGo.get<String>("https://203.0.113.10:21215/api/merchant/myMerchants")
            .params("page",page)
            .params("size",size)
            .params("name",name)
            .params("phone",phone)
            .params("sn",sn)
            .execute(callback)
    }

    /**
     * 直接购买
     */
    fun directYf(goodId:String,number:String,addressId:String,callback: Callback<String>){
        // POST of goodId, number and addressId as form fields to the v1 tmall direct-buy preview
        // path.
        OkGo.post<String>("https://203.0.113.10:21215/api/v1/tmall/takeItDirectlyPre")
            .params("goodId",goodId)
            .params("number",number)
            .params("addressId",addressId)
            .execute(callback)
    }

    /**
     * 购物车购买
     */
    fun bugYf(bagIds:String,addressId: String,callback: Callback<String>){
        // addressId is concatenated into the URL, while bagIds goes out unchanged as the JSON body
        // through upJson.
        OkGo.post<String>("https://203.0.113.10:21215/api/v1/tmall/takeItInCartPre?addressId="+addressId)
            .upJson(bagIds)
            .execute(callback)
    }


    /**
     * 优惠券购机（最后一步）
     */
    fun yfqPay(discountIds:String,goodId:String,number:String,addressId:String,goodNormId:String,callback: Callback<String>){
        // Uses the api/tmall path, not api/v1/tmall as directYf does. discountIds is the JSON
        // body, and the other four values are concatenated raw into the query. For example, goodId
        // 5, number 1, addressId 7 and goodNormId 9 yield
        // ?goodId=5&number=1&addressId=7&goodNormId=9.
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItDirectlyPre?goodId="+goodId+"&number="+number+"&addressId="+addressId+"&goodNormId="+goodNormId)
            .upJson(discountIds)
            .execute(callback)
    }

    /**
     * 优惠券购机（自提、最后一步）
     */
    fun yfqPay2(discountIds:String,goodId:String,number:String,addressId:String,goodNormId:String,callback: Callback<String>){
        // Self-pickup twin of yfqPay. The query carries an empty addressId followed by
        // selfLift=true where yfqPay places the addressId value.
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItDirectlyPre?goodId="+goodId+"&number="+number+"&addressId=&selfLift=true&goodNormId="+goodNormId)
            .upJson(discountIds)
            .execute(callback)
    }

    /**
     * 优惠券购机（购物车、最后一步）
     */
    fun yfqCarPay(bagIds:String,addressId:String,callback: Callback<String>){
        // Cart version: addressId is templated into the URL and bagIds is sent as the raw JSON
        // body.
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItInCartPre?addressId=$addressId")
            .upJson(bagIds)
            .execute(callback)
    }

    /**
     * 优惠券购机（购物车、自提、最后一步）
     */
    fun yfqCarPay2(bagIds:String,addressId:String,callback: Callback<String>){
        // Cart self-pickup: the query is fixed to an empty addressId plus selfLift=true, so only
        // bagIds varies between calls.
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItInCartPre?addressId=&selfLift=true")
            .upJson(bagIds)
            .execute(callback)
    }

    /**
     * 续费商直接购买（最后一步)
     */
    fun xfsBuy(note:String,recureDiscountNum:String,goodId:String,number:String,addressId:String,goodNormId:String,callback: Callback<String>){
        // Sends no body; every value goes into the query. Only note is passed through
        // URLEncoder.encode with UTF-8, which turns spaces into + and & into %26. For example,
        // note "a b" becomes note=a+b. The other five values are templated raw.
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItRecureDirectly?note=${URLEncoder.encode(note, "UTF-8")}&recureDiscountNum=$recureDiscountNum&goodId=$goodId&number=$number&addressId=$addressId&goodNormId=$goodNormId")
            .execute(callback)
    }
    /**
     * 续费商直接购买（自提、最后一步)
     */
    fun xfsBuy2(note:String,recureDiscountNum:String,goodId:String,number:String,addressId:String,goodNormId:String,callback: Callback<String>){
        // Self-pickup variant of xfsBuy. addressId is left empty and selfLift=true is added, while
        // note is encoded the same way.
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItRecureDirectly?note=${URLEncoder.encode(note, "UTF-8")}&recureDiscountNum=$recureDiscountNum&goodId=$goodId&number=$number&addressId=&selfLift=true&goodNormId=$goodNormId")
            .execute(callback)
    }

    /**
     * 续费商使用优惠券金额
     */
    fun xfsMoney(recureDiscountNum:String,goodId:String,number:String,addressId:String,goodNormId:String,callback: Callback<String>){
        // Preview path of xfsBuy. It takes the same values except note, templates all of them raw
        // into the query, and sends no body.
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItRecureDirectlyPre?recureDiscountNum=$recureDiscountNum&goodId=$goodId&number=$number&addressId=$addressId&goodNormId=$goodNormId")
            .execute(callback)
    }
    /**
     * 续费商使用优惠券金额(自提)
     */
    fun xfsMoney2(recureDiscountNum:String,goodId:String,number:String,addressId:String,goodNormId:String,callback: Callback<String>){
        // Self-pickup preview: addressId is empty and selfLift=true is added, otherwise it matches
        // xfsMoney.
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItRecureDirectlyPre?recureDiscountNum=$recureDiscountNum&goodId=$goodId&number=$number&addressId=&selfLift=true&goodNormId=$goodNormId")
            .execute(callback)
    }

    /**
     * 商户机器列表
     */
    fun findSNList(page: String,size: String,merchantId:String,callback: Callback<String>){
        // page, size and merchantId are all placed in the query through string templates.
        OkGo.get<String>("https://203.0.113.10:21215/api/merchant/merchantDeviceShowList?page=$page&size=$size&merchantId=$merchantId")
            .execute(callback)
    }

    /**
     * 查sn码类型
     */
    fun FindSNActivity(sn:String,callback: Callback<String>){
        // sn is templated raw into the query of the getDevicePolicyBySn path.
        OkGo.get<String>("https://203.0.113.10:21215/api/merchant/getDevicePolicyBySn?sn=$sn")
            .execute(callback)
    }

    /**
     * 删除机器
     */
    fun deleteGood(id:String,callback: Callback<String>){
        // POST with an empty body. The id argument is sent in the URL under the key goodId.
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/deleteGood?goodId=$id")
            .execute(callback)
    }


    /**
     * 查询SN码
     */
    fun FindSn(sn:String,startSn:String,endSn:String,page: String,callback: Callback<String>){
        // size is fixed at 10, and sn, startSn, endSn and page are templated raw. An empty
        // argument still produces its key with no value; for example, sn "" yields sn=&startSn=...
        OkGo.get<String>("https://203.0.113.10:21215/api/device/list?sn=$sn&startSn=$startSn&endSn=$endSn&size=10&page=$page")
            .execute(callback)
    }

    /**
     * 绑定sn码
     */
    fun newBindDevice(sn: String,phone:String,name:String,callback: Callback<String>){
        // Same path as bind, with sn, phone and name but no typePos.
        OkGo.post<String>("https://203.0.113.10:21215/api/device/bind")
            .params("sn",sn)
            .params("phone",phone)
            .params("name",name)
            .execute(callback)

    }

    /**
     * 绑定sn码
     */
    fun newBindDevice2(sn: String,phone:String,name:String,psam:String,merchantNo:String,callback: Callback<String>){
        // Same bind path again, adding psam and merchantNo to newBindDevice's three fields.
        OkGo.post<String>("https://203.0.113.10:21215/api/device/bind")
            .params("sn",sn)
            .params("phone",phone)
            .params("name",name)
            .params("psam",psam)
            .params("merchantNo",merchantNo)
            .execute(callback)
    }


    /**
     * 带图片绑定sn码
     */
    fun newBindDeviceImageView(sn: String,phone:String,name:String,merchantName:String,cardNo:String,
                               bankNo:String,
                               creditCardNo:String,
                               idNo:String,
                               idCardFront:String,idCardReverse:String,bankCardFront:String,bankCardReverse:String,
                               handIdCard:String,lic:String,creditCardFront:String,callback: Callback<String>){
        // Posts fifteen form fields to the non-v1 bindWithImage path that bindWithImage also uses,
        // but without typePos. The image values again travel as Strings rather than Files.
        OkGo.post<String>("https://203.0.113.10:21215/api/device/bindWithImage")
            .params("sn",sn)
            .params("phone",phone)
            .params("name",name)
            .params("merchantName",merchantName)
            .params("cardNo",cardNo)
            .params("bankNo",bankNo)
            .params("creditCardNo",creditCardNo)
            .params("idNo",idNo)
            .params("idCardFront",idCardFront)
            .params("idCardReverse",idCardReverse)
            .params("bankCardFront",bankCardFront)
            .params("bankCardReverse",bankCardReverse)
            .params("handIdCard",handIdCard)
            .params("lic",lic)
            .params("creditCardFront",creditCardFront)
            .execute(callback)
    }

    /**
     * 新消息
     */
    fun newNotif(page:String,size:Int,callback: Callback<String>){
        // page is a String and size an Int. Both are templated into the query.
        OkGo.get<String>("https://203.0.113.10:21215/api/message/indexList?page=$page&size=$size")
            .execute(callback)
    }

    /**
     * 盟有通讯录筛选，筛选值为空时不按该项过滤
     */

    fun mengyouTxl(page: String,orderByColumn:String,orderByType: String,isRealNamed: String,caveat: String, phone: String, callback: Callback<String>){
        // Exactly one of the four if blocks runs, because together they cover every combination of
        // isRealNamed and caveat being empty or not. Each call therefore sends exactly one
        // request. A non-empty filter is sent as a Boolean, and an empty one is sent as an empty
        // string.
        if(isRealNamed.length>0&&caveat.length>0){
            // True for every value except "22". "11" gives true and "22" gives false. Any other
            // non-empty text, such as "1", also gives true because the != "22" test catches it.
            val realNamedFlag = isRealNamed == "11" || isRealNamed != "22"
            // Same rule for caveat: only "22" yields false.
            val caveatFlag = caveat == "11" || caveat != "22"
            // size is fixed at the Int 10, and the two Booleans go out as the text true or false.
            OkGo.get<String>("https://203.0.113.10:21215/api/user/myCompanionsList")
                .params("page",page)
                .params("size",10)
                .params("orderByColumn",orderByColumn)
                .params("orderByType",orderByType)
                .params("phone",phone)
                .params("isRealNamed",realNamedFlag)
                .params("caveat",caveatFlag)
                .execute(callback)
        }

        // Only isRealNamed is set. caveat is still sent as an empty string, so both filter keys
        // appear in every branch.
        if(isRealNamed.length>0&&caveat.length==0){
            val realNamedFlag = isRealNamed == "11" || isRealNamed != "22"
            OkGo.get<String>("https://203.0.113.10:21215/api/user/myCompanionsList")
                .params("page",page)
                .params("size",10)
                .params("orderByColumn",orderByColumn)
                .params("orderByType",orderByType)
                .params("phone",phone)
                .params("isRealNamed",realNamedFlag)
                .params("caveat","")
                .execute(callback)
        }
        // Mirror case: only caveat is set, so isRealNamed goes out empty.
        if(isRealNamed.length==0&&caveat.length>0){
            val caveatFlag = caveat == "11" || caveat != "22"
            OkGo.get<String>("https://203.0.113.10:21215/api/user/myCompanionsList")
                .params("page",page)
                .params("size",10)
                .params("orderByColumn",orderByColumn)
                .params("orderByType",orderByType)
                .params("phone",phone)
                .params("isRealNamed","")
                .params("caveat",caveatFlag)
                .execute(callback)
        }
        // Both filters are empty, so both keys are sent with empty values and only page, ordering
        // and phone carry content.
        if(isRealNamed.length==0&&caveat.length==0){
            OkGo.get<String>("https://203.0.113.10:21215/api/user/myCompanionsList")
                .params("page",page)
                .params("size",10)
                .params("orderByColumn",orderByColumn)
                .params("orderByType",orderByType)
                .params("phone",phone)
                .params("isRealNamed","")
                .params("caveat","")
                .execute(callback)
        }
    }


    /**
     * 商户通讯录筛选，筛选值为空时不按该项过滤
     */

    fun shanghuTxl(page: String,orderByColumn:String,orderByType: String,isActivated: String,caveat: String, phone: String, callback: Callback<String>){
        // Same four-way split as mengyouTxl, on the merchant myMerchantsList path rather than the
        // user path that myMerchantsList calls, with isActivated in place of isRealNamed. Each
        // call sends one request.
        if(isActivated.length>0&&caveat.length>0){
            // Any non-empty isActivated other than "22" maps to true. For example, "11" and "0"
            // both give true, while "22" gives false.
            val activatedFlag = isActivated == "11" || isActivated != "22"
            val caveatFlag = caveat == "11" || caveat != "22"
            OkGo.get<String>("https://203.0.113.10:21215/api/merchant/myMerchantsList")
                .params("page",page)
                .params("size",10)
                .params("orderByColumn",orderByColumn)
                .params("orderByType",orderByType)
                .params("isActivated",activatedFlag)
                .params("caveat",caveatFlag)
                .params("phone",phone)
                .execute(callback)
        }

        // Only isActivated is set, so caveat is sent empty.
        if(isActivated.length>0&&caveat.length==0){
            val activatedFlag = isActivated == "11" || isActivated != "22"
            OkGo.get<String>("https://203.0.113.10:21215/api/merchant/myMerchantsList")
                .params("page",page)
                .params("size",10)
                .params("orderByColumn",orderByColumn)
                .params("orderByType",orderByType)
                .params("isActivated",activatedFlag)
                .params("caveat","")
                .params("phone",phone)
                .execute(callback)
        }
        // Only caveat is set, so isActivated is sent empty.
        if(isActivated.length==0&&caveat.length>0){
            val caveatFlag = caveat == "11" || caveat != "22"
            OkGo.get<String>("https://203.0.113.10:21215/api/merchant/myMerchantsList")
                .params("page",page)
                .params("size",10)
                .params("orderByColumn",orderByColumn)
                .params("orderByType",orderByType)
                .params("isActivated","")
                .params("caveat",caveatFlag)
                .params("phone",phone)
                .execute(callback)
        }
        // Neither filter is set, so both keys go out with empty values.
        if(isActivated.length==0&&caveat.length==0){
            OkGo.get<String>("https://203.0.113.10:21215/api/merchant/myMerchantsList")
                .params("page",page)
                .params("size",10)
                .params("orderByColumn",orderByColumn)
                .params("orderByType",orderByType)
                .params("isActivated","")
                .params("caveat","")
                .params("phone",phone)
                .execute(callback)
        }
    }

    /*
    终端数量（按月）
     */
    fun getZdNum(typeApp:String,userId:String,page: String,size: String,callback: Callback<String>){
        // typeApp, userId, page and size are forwarded as query parameters exactly as given.
        OkGo.get<String>("https://203.0.113.10:21215/api/device/deviceGroupMonth")
            .params("typeApp",typeApp)
            .params("userId",userId)
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }


    //商户数量（按月）
    fun getShNum(userId:String,page: String,size: String,callback: Callback<String>){
        // Monthly merchant grouping: userId plus String paging in the query.
        OkGo.get<String>("https://203.0.113.10:21215/api/merchant/merchantGroupMonth")
            .params("userId",userId)
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }

    // 绑定过支付宝没
    fun checkZfb(callback: Callback<String>){
        // Parameterless GET on the bankcard myAliAccount path.
        OkGo.get<String>("https://203.0.113.10:21215/api/bankcard/myAliAccount")
            .execute(callback)
    }

    //绑定支付宝发送验证码
    fun bindSms(callback: Callback<String>){
        // Parameterless GET on the sms sub-path of myAliAccount.
        OkGo.get<String>("https://203.0.113.10:21215/api/bankcard/myAliAccount/sms")
            .execute(callback)
    }

    //修改支付宝
    fun updateZfb(code:String,name:String,accountName:String,callback: Callback<String>){
        // POST of the SMS code together with name and accountName as form fields.
        OkGo.post<String>("https://203.0.113.10:21215/api/bankcard/saveAliAccount")
            .params("code",code)
            .params("name",name)
            .params("accountName",accountName)
            .execute(callback)
    }


    //最近提现方式
    fun recentlyTx(callback: Callback<String>){
        // Parameterless GET on the bankcard getCashType path.
        OkGo.get<String>("https://203.0.113.10:21215/api/bankcard/getCashType")
            .execute(callback)
    }

    //提现金额
    fun deposit2(cashType: String,amount: String,cashPassword:String,callback: Callback<String>){
        // Same cash path as cash, but the type field is keyed cashType. The two methods therefore
        // send differently keyed requests to one endpoint.
        OkGo.post<String>("https://203.0.113.10:21215/api/ysb/cash")
            .params("cashType",cashType)
            .params("amount",amount)
            .params("cashPassword",cashPassword)
            .execute(callback)
    }

    //盟友年月
    fun mengyouNum(userId:String,page: String,size: String,callback: Callback<String>){
        // The userId argument is sent under the key merchantId, not userId as in getMengyouNum.
        OkGo.get<String>("https://203.0.113.10:21215/api/user/userGroupMonth")
            .params("merchantId",userId)
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }

    //盟友
    fun getMengyouNum(userId:String,callback: Callback<String>){
        // GET with userId as its only query parameter.
        OkGo.get<String>("https://203.0.113.10:21215/api/user/userGroup")
            .params("userId",userId)
            .execute(callback)
    }

    //机器总量
    fun devicesNum(typeApp:String,userId:String,callback: Callback<String>){
        // typeApp and userId are forwarded as query parameters.
        OkGo.get<String>("https://203.0.113.10:21215/api/device/deviceGroup")
            .params("typeApp",typeApp)
            .params("userId",userId)
            .execute(callback)
    }

    //商户总量
    fun getShNum2(userId:String,callback: Callback<String>){
        // GET with userId only, the non-monthly counterpart of getShNum.
        OkGo.get<String>("https://203.0.113.10:21215/api/merchant/merchantGroup")
            .params("userId",userId)
            .execute(callback)
    }

    //服务者收益总览
    fun getYj(userId:String,callback: Callback<String>){
        // GET with userId on the tradeGroupByApp path.
        OkGo.get<String>("https://203.0.113.10:21215/api/tradeGroup/tradeGroupByApp")
            .params("userId",userId)
            .execute(callback)
    }

    //服务者默认排序
    fun getYMonth(userId:String,page: String,size: String,callback: Callback<String>){
        // userId plus String paging on the tradeGroupAll path.
        OkGo.get<String>("https://203.0.113.10:21215/api/tradeGroup/tradeGroupAll")
            .params("userId",userId)
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }

    //服务者交易过滤
    fun getYj2(userId:String,typeApp:String,page: String,size: String,callback: Callback<String>){
        // Same paging as getYMonth, with typeApp added, on the tradeMonthGroupAllByApp path.
        OkGo.get<String>("https://203.0.113.10:21215/api/tradeGroup/tradeMonthGroupAllByApp")
            .params("userId",userId)
            .params("typeApp",typeApp)
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }

    //服务者-商户交易年月
    fun ShuJyMonth(merchantId:String,page: String,size: String,callback: Callback<String>){
        // merchantId plus page and size in the query.
        OkGo.get<String>("https://203.0.113.10:21215/api/merchant/merchantTradeGroupMonth")
            .params("merchantId",merchantId)
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }

    //服务者-商户第一级sn码列表
    fun SNJyMonth(sn:String,page: String,size: String,callback: Callback<String>){
        // sn plus page and size on the deviceTradeMonth path.
        OkGo.get<String>("https://203.0.113.10:21215/api/merchant/deviceTradeMonth")
            .params("sn",sn)
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }

    //服务者-商户月交易详情
    fun SNJyMonthDetail(sn:String,month:String,page: String,size: String,callback: Callback<String>){
        // Adds month to sn and the paging values. Parameter order in the query has no bearing on
        // which values are sent.
        OkGo.get<String>("https://203.0.113.10:21215/api/merchant/deviceTradeGroupMonthDetail")
            .params("sn",sn)
            .params("page",page)
            .params("size",size)
            .params("month",month)
            .execute(callback)
    }

    //服务者-商户每日交易详情
    fun ShuJyDay(merchantId:String,month:String,page: String,size: String,callback: Callback<String>){
        // merchantId and month plus paging on the merchantTradeGroupMonthDetail path.
        OkGo.get<String>("https://203.0.113.10:21215/api/merchant/merchantTradeGroupMonthDetail")
            .params("merchantId",merchantId)
            .params("month",month)
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }

    /*---------------------------------我的财富、被动收益-------------------------*/
    fun getCf(callback: Callback<String>){
        // Parameterless GET on user welthIndex.
        OkGo.get<String>("https://203.0.113.10:21215/api/user/welthIndex")
            .execute(callback)
    }
    /**
     * Parameterless GET on user incomeIndex, placed next to getCf under the same section header.
     */
    fun getXq(callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/user/incomeIndex")
            .execute(callback)
    }
    /**
     * Parameterless GET on the index notice path.
     */
    fun getRedInform(callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/index/notice")
            .execute(callback)
    }
    /**
     * Paged GET on the chart variant of the income history. Unlike historyMoneyList, page and size
     * here are Strings.
     */
    fun getHistoryInform(page: String,size: String,callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/user/myIncomeHistoryChart")
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }

    // 人工身份证提交审核
    fun submit(frontIdCardImg:String,backIdCardImg:String,handIdCardImg:String,callback: Callback<String>){
        // Uses GET, so the three image values, which are Strings rather than Files, travel in the
        // query string.
        OkGo.get<String>("https://203.0.113.10:21215/api/rongcloud/face/manualAudit")
            .params("frontIdCardImg",frontIdCardImg)
            .params("backIdCardImg",backIdCardImg)
            .params("handIdCardImg",handIdCardImg)
            .execute(callback)
    }




    //服务者日/月汇总
    fun FwsDay_month(flag:String,callback: Callback<String>){
        // flag is templated raw into the URL. ShDay_month follows the same pattern on the merchant
        // summary path.
        OkGo.get<String>("https://203.0.113.10:21215/api/user/companionSummaryDayOrMonth?flag=$flag")
            .execute(callback)
    }

    //商户上月本月单量
    fun ShDay_month(flag: String,callback: Callback<String>){
        // flag is templated raw into the merchantSummaryDayOrMonth query.
        OkGo.get<String>("https://203.0.113.10:21215/api/user/merchantSummaryDayOrMonth?flag=$flag")
            .execute(callback)
    }

    //盟有-修改备注
    fun UpdateRemark(userId: String,remark:String,callback: Callback<String>){
        // userId is inserted raw, but remark goes through URLEncoder with UTF-8 so that characters
        // like & cannot split the query. For example, remark "x&y" is sent as x%26y.
        OkGo.get<String>("https://203.0.113.10:21215/api/user/remark?userId=$userId&remark=${URLEncoder.encode(remark, "UTF-8")}")
            .execute(callback)
    }

    /*
    优惠券
     */
    fun unused_Coupon(callback: Callback<String>){
        // recureDiscount-path counterpart of myDiscountUnUsed, also parameterless.
        OkGo.get<String>("https://203.0.113.10:21215/api/recureDiscount/myDiscountUnUsed")
            .execute(callback)
    }

    /**
     * recureDiscount-path counterpart of myDiscountUsed.
     */
    fun used_Coupon(callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/recureDiscount/myDiscountUsed")
            .execute(callback)

    }

    /**
     * recureDiscount-path counterpart of myDiscountExpired.
     */
    fun overdue_Coupon(callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/recureDiscount/myDiscountExpired")
            .execute(callback)
    }

    /**
     * goodId is templated raw into the findGoodNorm query.
     */
    fun findNorm(goodId: String,callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/good/findGoodNorm?goodId=$goodId")
            .execute(callback)
    }

    /**
     * typeApp and goodNormId are templated raw. This uses the same count path name as yhqUsuable,
     * but under recureDiscount.
     */
    fun used2_Coupon(typeApp: String,goodNormId:String,callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/recureDiscount/myDiscountCanUsedCount?typeApp=$typeApp&goodNormId=$goodNormId")
            .execute(callback)
    }

    /*
    购机
     */
    fun getGoodCate(callback: Callback<String>){
        // Parameterless GET on the good newCategory path.
        OkGo.get<String>("https://203.0.113.10:21215/api/good/newCategory")
            .execute(callback)
    }

    /*
    机器类型
     */
    fun getType(callback: Callback<String>){
        // Parameterless GET on the device typeAppsWithTypePos path.
        OkGo.get<String>("https://203.0.113.10:21215/api/device/typeAppsWithTypePos")
            .execute(callback)
    }

    /*
    终端总量
     */
    fun getZdNum2(userId:String,callback: Callback<String>){
        // userId is templated raw into the deviceAllGroup query.
        OkGo.get<String>("https://203.0.113.10:21215/api/device/deviceAllGroup?userId=$userId")
            .execute(callback)
    }

    /*
    讲堂分类
    */
    fun getJtType(callback: Callback<String>){
        // Parameterless GET on the jiangTang category path.
        OkGo.get<String>("https://203.0.113.10:21215/api/jiangTang/category")
            .execute(callback)
    }

    /*
    是否显示活动收益
    */
    fun getHd(callback: Callback<String>){
        // Parameterless GET on the index isShowActivityIncome path.
        OkGo.get<String>("https://203.0.113.10:21215/api/index/isShowActivityIncome")
            .execute(callback)
    }

    /*
    活动用户列表
    */
    fun getJhdb(page:String,size:String,callback: Callback<String>){
        // page and size as Strings on the showActivityUser path.
        OkGo.get<String>("https://203.0.113.10:21215/api/index/showActivityUser")
            .params("page",page)
            .params("size",size)
            .execute(callback)
    }

    /*
    砍价列表
    */
    fun bargainList(page:String,size:String,callback: Callback<String>){
        // String paging on the bargainGoodList path.
        OkGo.get<String>("https://203.0.113.10:21215/api/bargainGood/bargainGoodList")
            .params("page",page)
            .params("size",size)
            .execute(callback)

    }
    /*
    砍价详情
    */
    fun bargainDetail(id:String,callback: Callback<String>){
        // GET with id as its only query parameter.
        OkGo.get<String>("https://203.0.113.10:21215/api/bargainGood/bargainGoodDetail")
            .params("id",id)
            .execute(callback)
    }

    /*
    砍价商品详情评论
    */
    fun bargainComment(tgoodId:String,page:String,size:String,callback: Callback<String>){
        // The key here is tgoodId with a lower-case g, while initBargain sends tGoodId. The two
        // keys differ in case.
        OkGo.get<String>("https://203.0.113.10:21215/api/bargainGood/comment/list")
            .params("tgoodId",tgoodId)
            .params("page",page)
            .params("size",size)
            .execute(callback)

    }

    /*
    发起砍价
    */
    fun initBargain(sourceType:String,phone:String,tGoodId:String,addressId:String,callback: Callback<String>){
        // POST of sourceType, phone, tGoodId and addressId as form fields.
        OkGo.post<String>("https://203.0.113.10:21215/api/bargainGood/initiate")
            .params("sourceType",sourceType)
            .params("phone",phone)
            .params("tGoodId",tGoodId)
            .params("addressId",addressId)
            .execute(callback)
    }

    /*
    进行中的砍价商品列表
    */
    fun nowBargainList(status:String,phone:String,callback: Callback<String>){
        // POST with status and phone as form fields.
        OkGo.post<String>("https://203.0.113.10:21215/api/bargainGood/bargainOrderList")
            .params("status",status)
            .params("phone",phone)
            .execute(callback)
    }

    /*
    记录列表
    */
    fun record(bargainOrderId:String,callback: Callback<String>){
        // POST with bargainOrderId as the only form field.
        OkGo.post<String>("https://203.0.113.10:21215/api/bargainGood/bargainRecordList")
            .params("bargainOrderId",bargainOrderId)
            .execute(callback)
    }

    /*
    砍价商品详情
    */
    fun recordDetail(bargainOrderId:String,callback: Callback<String>){
        // GET with bargainOrderId as the only query parameter.
        OkGo.get<String>("https://203.0.113.10:21215/api/bargainGood/bargainOrderDetail")
            .params("bargainOrderId",bargainOrderId)
            .execute(callback)

    }

    /*
    物流信息
    */
    fun bargainLogistics(bargainOrderId:String,callback: Callback<String>){
        // POST with bargainOrderId, on the bargain logistics path.
        OkGo.post<String>("https://203.0.113.10:21215/api/bargainGood/logistics")
            .params("bargainOrderId",bargainOrderId)
            .execute(callback)

    }

    /*
    上传图片
    */
    fun commitPic(path:String,callback: Callback<String>){
        // Same multipart File pattern as upLoadImg, sent to the bargain comment annexUpload path.
        OkGo.post<String>("https://203.0.113.10:21215/api/bargainGood/comment/annexUpload")
            .params("file", File(path))
            .execute(callback)

    }

    /*
    提交评论
    */
    fun commitGood(phone:String,bargainOrderId:String,desc:String,annexIds:String,callback: Callback<String>){
        // POST of phone, bargainOrderId, desc and annexIds. annexIds is a single String, so
        // joining several ids is left to the caller.
        OkGo.post<String>("https://203.0.113.10:21215/api/bargainGood/comment/save")
            .params("phone",phone)
            .params("bargainOrderId",bargainOrderId)
            .params("desc",desc)
            .params("annexIds",annexIds)
            .execute(callback)
    }

    /*
    给朋友砍价
    */
    fun helpBargain(phone:String,bargainOrderId:String,callback: Callback<String>){
        // POST of phone and bargainOrderId to the bargain path.
        OkGo.post<String>("https://203.0.113.10:21215/api/bargainGood/bargain")
            .params("phone",phone)
            .params("bargainOrderId",bargainOrderId)
            .execute(callback)

    }

    /*
    生成二维码
    */
    fun getShareUrl(callback: Callback<String>){
        // Calls the index newCategory path, which is different from the good/newCategory path that
        // getGoodCate reads.
        OkGo.get<String>("https://203.0.113.10:21215/api/index/newCategory")
            .execute(callback)
    }

    /*
    分享列表
    */
    fun getShareList(page: String,size: String,classify:String,callback: Callback<String>){
        // page, size and classify as String query parameters on the getListQr path.
        OkGo.get<String>("https://203.0.113.10:21215/api/index/getListQr")
            .params("page",page)
            .params("size",size)
            .params("classify",classify)
            .execute(callback)
    }


}
