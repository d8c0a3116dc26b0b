/*
 * Exercises the income, balance-record, withdraw-password and withdrawal screens against the
 * seeded backend. It checks the text shown, list sizes, started screens and what the backend
 * stored. Taps that wait on the backend are followed by settle, while form checks that are decided
 * locally are asserted straight away. Tests that submit a withdrawal first save a cash password
 * through setCashPassword. Data stored in the backend carries across screens within one test, so a
 * withdrawal lowers the balance that later wallet and income screens show.
 */
package com.fenroren.imchlm.activity.activity

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.fenroren.imchlm.view.MyEditTest
import com.jude.easyrecyclerview.EasyRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Income, balance records, withdraw password, withdrawing and its records, the wallet and the withdraw notice. */
class WalletScreensTest : AppTest() {

    /**
     * Taps a view by id on the receiving activity without settling, so callers add a settle when
     * the tap waits on the backend.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * Pops the next started intent, fails unless it targets the given class, and returns it so the
     * caller can read its extras. It throws if nothing was started.
     */
    private fun <T : Activity> Activity.started(type: Class<T>): Intent {
        val next = shadowOf(this).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return next
    }

    @Test
    fun incomeShowsBalanceCategoriesAndTheirWays() {
        val activity = open(ShouYiActivity::class.java)
        // The eye toggle masks the usable balance as three asterisks, and a second tap brings the
        // amount back.
        assertEquals("1250.50", activity.text(R.id.accountMoneyUsable))
        activity.tap(R.id.sy_eye)
        assertEquals("***", activity.text(R.id.accountMoneyUsable))
        activity.tap(R.id.sy_eye)
        assertEquals("1250.50", activity.text(R.id.accountMoneyUsable))

        // adapter holds one category and adapter2 holds two. The first row of the second list
        // opens ShouYiXiangQingActivity with tp and type extras taken from that row.
        assertEquals(1, activity.adapter.count)
        assertEquals(2, activity.adapter2.count)
        val smart = activity.findViewById<EasyRecyclerView>(R.id.shouyi2_recyclerView).recyclerView
        val row = shownRow(smart, 0)
        assertEquals("蓝牙T1收益", row.findViewById<TextView>(R.id.list_title).text.toString())
        row.performClick()
        val detail = activity.started(ShouYiXiangQingActivity::class.java)
        assertEquals("蓝牙T1", detail.getStringExtra("tp"))
        assertEquals("t1", detail.getStringExtra("type"))

        // The right-hand text opens the balance records.
        activity.tap(R.id.right_text)
        activity.started(TixianmingxizActivity::class.java)
    }

    @Test
    fun anUnsetWithdrawPasswordIsSetFirstThenWithdrawOpens() {
        val income = open(ShouYiActivity::class.java)
        // With no cash password set, the withdraw tap starts the password screen; once a six-digit
        // password is saved, the same tap starts TiXianActivity.
        income.tap(R.id.tx_Money)
        settle()
        income.started(TiXianMiMaActivity::class.java)

        val setting = open(TiXianMiMaActivity::class.java)
        // A four-digit password is refused before any request is made, so no settle is needed
        // before reading that toast.
        setting.findViewById<EditText>(R.id.mima_pwd).setText("1234")
        setting.tap(R.id.mima_submit)
        assertEquals("请输入6位数字提现密码", latestToast())
        setting.findViewById<EditText>(R.id.mima_pwd).setText("123456")
        setting.tap(R.id.mima_submit)
        settle()
        assertEquals("设置成功", latestToast())
        // A successful save closes the setting screen.
        assertTrue(setting.isFinishing)

        income.tap(R.id.tx_Money)
        settle()
        income.started(TiXianActivity::class.java)
    }

    @Test
    fun findingTheWithdrawPasswordNeedsTheCodeAndStoresTheNewOne() {
        val activity = open(FindCashActivity::class.java)
        // The code is sent first. Submitting a new password while the code field is still empty is
        // refused before any request is made.
        activity.tap(R.id.find_send)
        settle()
        assertEquals("验证码已发送", latestToast())
        activity.findViewById<EditText>(R.id.find_pwd).setText("654321")
        activity.tap(R.id.find_submit)
        assertEquals("请输入验证码", latestToast())

        activity.findViewById<EditText>(R.id.find_code).setText("8888")
        activity.tap(R.id.find_submit)
        settle()
        assertEquals("修改成功", latestToast())
        // The stored cashPasswords entry shows that the new password reached the backend.
        assertEquals("654321", backend.collection("cashPasswords")[0].asJsonObject["cashPassword"].asString)
    }

    @Test
    fun balanceRecordsGroupByMonthAndOpenTheirDetail() {
        val activity = open(TixianmingxizActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.txmx_recyclerView)
        // The outer list holds three month groups; the first group's nested list holds two
        // records, read through its view holder.
        assertEquals(3, list.adapter!!.itemCount)
        val inner = row(list, 0).findViewById<RecyclerView>(R.id.rv_mx)
        assertEquals(2, inner.adapter!!.itemCount)
        val record = inner.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("-200.00", record.findViewById<TextView>(R.id.jiajian_txmx).text.toString())
        assertEquals("2026-11-20", record.findViewById<TextView>(R.id.time_txmx).text.toString())

        // The detail intent is read from the application's shadow rather than the activity's.
        // Opening it shows an outgoing entry, the amount with a unit suffix and the record's note.
        record.findViewById<View>(R.id.rl_detail).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("1250.50", next.getStringExtra("money"))
        val detail = open(MoneyDetailActivity::class.java, next)
        assertEquals("支出", detail.text(R.id.bd_detail5))
        assertEquals("200.00元", detail.text(R.id.bdMoney_detail5))
        assertEquals("提现到银行卡", detail.text(R.id.sm_detail))

        // Loading more sends page=1 and leaves the outer count at three.
        activity.onLoadMore()
        settle()
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(backend.requests().last().contains("page=1"))
    }

    @Test
    fun aRecordWithNoTimeOpensItsDetailWithNoDate() {
        // Blanks recordCaseTime on the second record of the first month before the screen loads,
        // so tapping that record passes an empty time extra.
        reseed { it.getAsJsonObject("collections").getAsJsonObject("wallet").getAsJsonArray("incomeList")[0].asJsonObject
            .getAsJsonArray("vos")[1].asJsonObject.addProperty("recordCaseTime", "") }
        val activity = open(TixianmingxizActivity::class.java)
        val inner = row(activity.findViewById(R.id.txmx_recyclerView), 0).findViewById<RecyclerView>(R.id.rv_mx)
        inner.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rl_detail).performClick()
        assertEquals("", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("time"))
    }

    /**
     * Saves 123456 as the cash password; the withdrawal tests later type that same value into the
     * password dialog.
     */
    private fun setCashPassword() {
        val setting = open(TiXianMiMaActivity::class.java)
        setting.findViewById<EditText>(R.id.mima_pwd).setText("123456")
        setting.tap(R.id.mima_submit)
        settle()
    }

    /**
     * Opens the withdraw form, enters an amount and ticks the agreement box, so only the account
     * and password steps remain.
     */
    private fun withdrawForm(amount: String): TiXianActivity {
        val activity = open(TiXianActivity::class.java)
        activity.findViewById<EditText>(R.id.et_num).setText(amount)
        activity.tap(R.id.llAgreement_tx)
        return activity
    }

    @Test
    fun withdrawingToTheBankCardChecksTheFormAndPasswordThenIsTimedAndLowersTheBalance() {
        logIn("13800000001", "123456")
        setCashPassword()
        val activity = open(TiXianActivity::class.java)
        // For a logged-in user, the form shows the bank card holder and number, and the usable
        // balance without its trailing zero.
        assertEquals("张三", activity.text(R.id.type_tixian))
        assertEquals("6222021234567890123", activity.text(R.id.whao_tixian))
        assertEquals("1250.5", activity.text(R.id.able_text))
        // Checks run in this order: an empty field and a lone point both count as no amount,
        // anything under 10 is refused, the all button fills in the full balance, an amount over
        // the balance is refused, and then an unticked agreement is refused.
        activity.tap(R.id.do_tixian)
        assertEquals("请输入金额", latestToast())
        activity.findViewById<EditText>(R.id.et_num).setText(".")
        activity.tap(R.id.do_tixian)
        assertEquals("请输入金额", latestToast())
        activity.findViewById<EditText>(R.id.et_num).setText("5")
        activity.tap(R.id.do_tixian)
        assertEquals("提现金额不能低于10元!", latestToast())
        activity.tap(R.id.all_type)
        assertEquals("1250.50", activity.text(R.id.et_num))
        activity.findViewById<EditText>(R.id.et_num).setText("2000")
        activity.tap(R.id.do_tixian)
        assertEquals("请输入正确金额", latestToast())
        activity.findViewById<EditText>(R.id.et_num).setText("100")
        activity.tap(R.id.do_tixian)
        assertEquals("请阅读并勾选协议", latestToast())
        // The agreement link and the right-hand text each open their own screen without
        // submitting.
        activity.tap(R.id.agreement_tx)
        activity.started(TxAgreementActivity::class.java)
        activity.tap(R.id.right_text)
        activity.started(TiXianJiLuActivity::class.java)

        // Once the agreement is ticked, submitting opens the password dialog, whose deduct line
        // shows a 10.00 fee for an amount of 100.
        activity.tap(R.id.llAgreement_tx)
        activity.tap(R.id.do_tixian)
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("额外扣除¥10.00手续费", dialog.findViewById<TextView>(R.id.tv_deduct).text.toString())
        // Typing six digits into the dialog submits without a further tap. A wrong password shows
        // an error, so the test taps submit again to get a fresh dialog.
        dialog.findViewById<MyEditTest>(R.id.et_num).setText("000000")
        settle()
        assertEquals("提现密码错误", latestToast())
        activity.tap(R.id.do_tixian)
        settle()
        ShadowDialog.getLatestDialog().findViewById<MyEditTest>(R.id.et_num).setText("123456")
        settle()
        assertEquals("提交成功", latestToast())
        assertTrue(activity.isFinishing)
        // The stored withdrawal holds the bank card type Ysb, the amount as typed and the
        // password.
        val withdrawal = backend.collection("withdrawals").last().asJsonObject
        assertEquals("Ysb", withdrawal["cashType"].asString)
        assertEquals("100", withdrawal["amount"].asString)
        assertEquals("123456", withdrawal["cashPassword"].asString)

        val records = open(TiXianJiLuActivity::class.java)
        // The records now number three, with the new one last: bank card under review, the amount
        // to two decimals and a yyyy-MM-dd HH:mm:ss time. The balance falls by 100, from 1250.50
        // to 1150.50, on both the wallet and income screens.
        assertEquals(3, records.adapter.count)
        val row = row(records.findViewById<EasyRecyclerView>(R.id.rv_txjl).recyclerView, 2)
        assertEquals("银行卡 审核中", row.findViewById<TextView>(R.id.text2).text.toString())
        assertEquals("100.00", row.findViewById<TextView>(R.id.text3).text.toString())
        assertTrue(row.text(R.id.text1).matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals("1150.50", open(MyqianbaoActivity::class.java).text(R.id.qb_money))
        assertEquals("1150.50", open(ShouYiActivity::class.java).text(R.id.accountMoneyUsable))
    }

    @Test
    fun withdrawingToAlipayNeedsAnAccountAndIsRememberedAsTheLastWay() {
        setCashPassword()
        val activity = withdrawForm("100")
        activity.tap(R.id.chose_tx_type)
        // Choosing the account type starts a screen for result with extra 11 set to 22. Returning
        // result code 3 switches to Alipay and hides the chooser.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals("22", pick.intent.getStringExtra("11"))
        shadowOf(activity).receiveResult(pick.intent, 3, Intent())
        settle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.chose_tx_type).visibility)
        activity.tap(R.id.do_tixian)
        // With no Alipay account saved yet, submitting is refused.
        assertEquals("请选择提现账户", latestToast())

        // After an account is saved in ZfbActivity, replaying the same result fills the form with
        // that account.
        val zfb = open(ZfbActivity::class.java)
        zfb.findViewById<EditText>(R.id.zfb_name).setText("张三")
        zfb.findViewById<EditText>(R.id.zfb_account).setText("zhangsan@example.com")
        zfb.findViewById<EditText>(R.id.zfb_code).setText("6666")
        zfb.tap(R.id.zfb_save)
        settle()
        shadowOf(activity).receiveResult(pick.intent, 3, Intent())
        settle()
        assertEquals("支付宝", activity.text(R.id.type_tixian))
        assertEquals("zhangsan@example.com", activity.text(R.id.whao_tixian))
        activity.tap(R.id.do_tixian)
        settle()
        ShadowDialog.getLatestDialog().findViewById<MyEditTest>(R.id.et_num).setText("123456")
        settle()
        // The withdrawal is stored with type Ali, and a new form opens on Alipay again because it
        // was the last way used.
        assertEquals("Ali", backend.collection("withdrawals").last().asJsonObject["cashType"].asString)

        val again = open(TiXianActivity::class.java)
        assertEquals("支付宝", again.text(R.id.type_tixian))
    }

    @Test
    fun walletShowsBalanceVouchersAndItsWays() {
        val activity = open(MyqianbaoActivity::class.java)
        // Shows the balance and the voucher count, then each wallet entry is tapped and its screen
        // is checked before the next tap.
        assertEquals("1250.50", activity.text(R.id.qb_money))
        assertEquals("2张", activity.text(R.id.qb_dai))
        mapOf(R.id.qb_shouyi to ShouYiActivity::class.java, R.id.qb_jiesuan to JiesuanActivity::class.java,
            R.id.qb_jilu to TiXianJiLuActivity::class.java, R.id.qb_jiangli to JiangliChaxunActivity::class.java,
            R.id.qb_tuiguang to TuiGuangListActivity::class.java, R.id.qb_credit to CreditCardActivity::class.java).forEach { (id, type) ->
            activity.tap(id)
            activity.started(type)
        }
    }

    @Test
    fun withdrawNoticeShowsTheMessageAndAFailureReasonOnlyWhenThereIsOne() {
        // Only the fail extra varies. A real reason is shown as given, while the string null hides
        // the failure line; the money is shown with a yen sign in front.
        fun notice(fail: String) = Intent(RuntimeEnvironment.getApplication(), TiXianMsgActivity::class.java)
            .putExtra("time", "11-20 10:00").putExtra("time2", "2026-11-20 10:00:00").putExtra("money", "200.0")
            .putExtra("status", "提现失败").putExtra("where", "银行卡").putExtra("fail", fail)
        val failed = open(TiXianMsgActivity::class.java, notice("卡号有误"))
        assertEquals("¥200.0", failed.text(R.id.msg_money))
        assertEquals("卡号有误", failed.text(R.id.msg_fail))
        val plain = open(TiXianMsgActivity::class.java, notice("null"))
        assertEquals(View.GONE, plain.findViewById<View>(R.id.msg_fail).visibility)
    }
}
