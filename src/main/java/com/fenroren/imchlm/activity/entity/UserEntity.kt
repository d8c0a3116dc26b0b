package com.fenroren.imchlm.activity.entity

import java.io.Serializable

/**
 * user_id : 用户ID
 * user_account : 用户账号
 * user_name : 用户名称
 * user_head : 用户头像
 * user_sign : 用户签名
 */
data class UserEntity(
    var user_id: String = "",
    var user_account: String = "",
    var user_name: String = "",
    var user_head: String = "",
    var user_sign: String = ""
) : Serializable
