/*
 * Drives the register and find-password screens through their views. Each step types into
 * EditTexts by id, taps a button, lets queued work run, and then checks the toast, the records
 * stored by the backend, and whether the screen finished itself. The SMS code is sent before
 * submit in both flows, and the registration record already exists after the send step.
 */
package com.fenroren.imchlm.activity.activity

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountScreensTest : AppTest() {

    /**
     * Sets each id/text pair in the order given, so the last pair wins for a repeated id; an id
     * absent from the layout makes findViewById return null and fails the test.
     */
    private fun type(activity: android.app.Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    private fun tap(activity: android.app.Activity, id: Int) {
        activity.findViewById<Button>(id).performClick()
        // Clicks start work that finishes later, so settle runs it before latestToast or backend
        // reads look at the outcome.
        settle()
    }

    @Test
    fun registerSendsTheCodeThenCreatesTheAccount() {
        val activity = open(RegisterActivity::class.java)
        // The screen shows this captcha, and the same text is typed into register_captcha_input
        // below.
        assertEquals("7K3Q", activity.findViewById<TextView>(R.id.register_captcha).text.toString())
        type(activity, R.id.register_inviter to "A1001", R.id.register_phone to "13900009999",
            R.id.register_captcha_input to "7K3Q")
        tap(activity, R.id.register_send_sms)
        assertEquals("验证码已发送", latestToast())
        // The send step alone has stored the phone, read from index 1 of registrations.
        assertEquals("13900009999", backend.collection("registrations")[1].asJsonObject["phone"].asString)

        type(activity, R.id.register_sms to "123456", R.id.register_password to "secret1")
        tap(activity, R.id.register_submit)
        assertEquals("注册成功", latestToast())
        // After success the screen closes itself rather than staying open.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun registerChecksItsFieldsInOrder() {
        val activity = open(RegisterActivity::class.java)
        // Nothing is typed yet, so the inviter check is the first one that fails.
        tap(activity, R.id.register_send_sms)
        assertEquals("请输入邀请码", latestToast())
        type(activity, R.id.register_inviter to "A1001")
        tap(activity, R.id.register_send_sms)
        assertEquals("请输入手机号", latestToast())
        // Submit with phone and SMS code both empty names the SMS code, so submit does not stop at
        // the phone check the way send does.
        tap(activity, R.id.register_submit)
        assertEquals("请输入短信验证码", latestToast())
    }

    @Test
    fun findPasswordResetsAKnownPhoneAndRefusesAnUnknownOne() {
        val activity = open(FindActivity::class.java)
        type(activity, R.id.find_phone to "13700000000", R.id.find_captcha_input to "7K3Q")
        tap(activity, R.id.find_send_sms)
        // 13700000000 is not a known user, so no code is sent.
        assertEquals("用户不存在", latestToast())

        // Only the phone is retyped; the captcha input still holds the text typed above.
        type(activity, R.id.find_phone to "13800000001")
        tap(activity, R.id.find_send_sms)
        assertEquals("验证码已发送", latestToast())
        type(activity, R.id.find_sms to "123456", R.id.find_password to "newpass")
        tap(activity, R.id.find_submit)
        // After the reset the screen finishes with a prompt to log in again.
        assertEquals("密码已重置，请登录", latestToast())
        assertTrue(activity.isFinishing)
    }
}
