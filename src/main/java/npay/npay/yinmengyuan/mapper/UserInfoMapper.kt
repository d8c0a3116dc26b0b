/*
 * Issues account requests for login, registration, password changes, verification codes and
 * profile data. Every function posts its arguments as form fields to one fixed path with OkGo and
 * returns at once. The result arrives later through the given Callback as a String. Nothing is
 * kept between calls, so the My endpoints need user_id passed in each time.
 */
package npay.npay.yinmengyuan.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback

import java.io.File

/**
 *
 * @Description: 用户信息
 */
object UserInfoMapper {

    fun login(user_tel: String, user_pwd: String, callback: Callback<String>) {
        OkGo.post<String>("https://203.0.113.1:21215/Login/login").params("user_tel", user_tel).params("user_pwd", user_pwd).execute(callback)
    }

    fun register(user_tel: String, pwd: String, pwd1: String, code: String, callback: Callback<String>) {
        // pwd and pwd1 are sent as separate fields, and nothing here checks that they match.
        OkGo.post<String>("https://203.0.113.1:21215/Login/register").params("user_tel", user_tel).params("pwd", pwd).params("pwd1", pwd1).params("code", code).execute(callback)
    }

    fun findPwd(user_tel: String, pwd: String, pwd1: String, code: String, callback: Callback<String>){
        OkGo.post<String>("https://203.0.113.1:21215/Login/findPwd").params("user_tel", user_tel).params("pwd", pwd).params("pwd1", pwd1).params("code", code).execute(callback)
    }

    fun resetpwd(user_id: String, oldpwd: String, newpwd: String, newpwd1: String, callback: Callback<String>){
        // Unlike the Login paths, this identifies the user by user_id rather than by phone number.
        OkGo.post<String>("https://203.0.113.1:21215/My/resetpwd").params("user_id",user_id).params("oldpwd",oldpwd).params("newpwd",newpwd).params("newpwd1",newpwd1).execute(callback)
    }

    fun sendVaild(user_tel: String, callback: Callback<String>) {
        OkGo.post<String>("https://203.0.113.1:21215/Login/sendVaild").params("user_tel", user_tel).execute(callback)
    }

    fun updateAvatar(user_id: String, image: String, callback: Callback<String>) {
        // image is a local file path, and wrapping it in File makes this post a multipart upload.
        OkGo.post<String>("https://203.0.113.1:21215/My/updateAvatar").params("user_id", user_id).params("image", File(image)).execute(callback)
    }

    fun getMyInfo(user_id: String, callback: Callback<String>) {
        OkGo.post<String>("https://203.0.113.1:21215/My/getMyInfo").params("user_id", user_id).execute(callback)
    }

    fun postMyInfo(user_id: String, sex: String, high: String, weight: String, birthday: String, level: String, callback: Callback<String>) {
        // All values are sent as plain strings, so the caller must format high, weight and
        // birthday.
        OkGo.post<String>("https://203.0.113.1:21215/My/postMyInfo").params("user_id", user_id).params("sex", sex).params("high", high).params("weight", weight).params("birthday", birthday).params("level", level).execute(callback)
    }
}
