/*
 * Tests the mine tab, DFragment, hosted in an activity by AppTest. It checks the profile values
 * the tab shows and that it drops answers arriving after it is removed. It also checks that its
 * menu rows start their screens and log StatService events. Finally it checks that the real-name
 * row chooses a screen from the server's status, and that an unverified account is first asked to
 * verify through ZhiMaActivity.
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.support.v4.app.FragmentActivity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.AboutActivity
import com.fenroren.imchlm.activity.activity.AuditActivity
import com.fenroren.imchlm.activity.activity.Kefu2Activity
import com.fenroren.imchlm.activity.activity.ManualAuditActivity
import com.fenroren.imchlm.activity.activity.MySetActivity
import com.fenroren.imchlm.activity.activity.MydetialActivity
import com.fenroren.imchlm.activity.activity.MyqianbaoActivity
import com.fenroren.imchlm.activity.activity.WoDeDingDanActivity
import com.fenroren.imchlm.activity.activity.ZhiMaActivity
import com.fenroren.imchlm.base.BaseApplication
import com.tencent.stat.StatService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The mine tab. */
class DFragmentTest : AppTest() {

    /**
     * Set by each test from host(...) before text or tap reads it.
     */
    lateinit var host: FragmentActivity

    private fun text(id: Int) = host.findViewById<TextView>(id).text.toString()

    private fun tap(id: Int): Intent? {
        host.findViewById<View>(id).performClick()
        settle()
        // nextStartedActivity removes the intent it returns after settle() has run; null means the
        // click started no activity.
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun mineTabShowsTheUsersDetailsAndKeepsTheHotline() {
        host = host(DFragment())
        assertEquals("13800000001", text(R.id.zhuce_shou))
        assertEquals("推荐码   ZS8801", text(R.id.tuijian))
        assertEquals("万6.5", text(R.id.chuantong))
        assertEquals("万5", text(R.id.lanya))
        assertEquals("400-800-1234", BaseApplication.getHotline(host))
    }

    @Test
    fun aProfileThatComesAfterTheTabIsLeftIsDropped() {
        val mine = DFragment()
        leftBeforeTheAnswers(mine)
        // A null view after the late answers have settled means the fragment did not recreate its
        // view for them.
        assertEquals(null, mine.view)
    }

    @Test
    fun menuRowsOpenTheirScreens() {
        host = host(DFragment())
        val rows = listOf(R.id.geren_xinxi to MydetialActivity::class.java, R.id.my_order to WoDeDingDanActivity::class.java,
                R.id.my_qianbao to MyqianbaoActivity::class.java, R.id.kefu to Kefu2Activity::class.java,
                R.id.shezhi to MySetActivity::class.java, R.id.yijian_fankui to AboutActivity::class.java)
        for ((id, screen) in rows) {
            // Because tap consumes each intent, every row is checked against the screen its own
            // click started.
            assertEquals(screen.name, tap(id)!!.component!!.className)
        }
        // The last three events come from the my_order, my_qianbao and kefu rows, so the shezhi
        // and yijian_fankui rows, tapped after them, logged none.
        assertEquals(listOf("click_mine_order", "click_mine_kabao", "click_mine_zaixiankefu"),
                StatService.getEvents().takeLast(3).map { it.id })
    }

    @Test
    fun theRealNameRowFollowsTheServersStatus() {
        val cases = listOf("已实名" to "pass", "审核中" to "audit", "审核失败" to "fail")
        for ((status, type) in cases) {
            // answer replaces this route's data before the tab is hosted again, so each pass
            // builds the tab on a fresh status.
            answer("POST /api/user/realNameStatus" to """{"status": "$status", "cause": "照片不清晰"}""")
            host = host(DFragment())
            val audit = tap(R.id.my_shiming)!!
            assertEquals(AuditActivity::class.java.name, audit.component!!.className)
            assertEquals(type, audit.getStringExtra("type"))
            // The cause is passed as the reason extra only for the failed status: 审核失败 maps to
            // fail with 照片不清晰, and the other statuses carry no reason.
            assertEquals(if (type == "fail") "照片不清晰" else null, audit.getStringExtra("reason"))
        }
        // A fourth status, 人工审核, opens ManualAuditActivity instead of AuditActivity.
        answer("POST /api/user/realNameStatus" to """{"status": "人工审核"}""")
        host = host(DFragment())
        assertEquals(ManualAuditActivity::class.java.name, tap(R.id.my_shiming)!!.component!!.className)
    }

    @Test
    fun realNameIsPerAccountAndTheUnverifiedOneIsAskedThenVerifiedThroughZhiMa() {
        logIn("13800000001", "123456")
        host = host(DFragment())
        assertEquals("pass", tap(R.id.my_shiming)!!.getStringExtra("type"))
        logIn("13800000002", "654321")
        host = host(DFragment())
        // For the second account the tap starts nothing, and a dialog is shown instead.
        assertEquals(null, tap(R.id.my_shiming))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("实名认证前无法获取全部功能", shadowOf(dialog).message.toString())
        // The positive button leads to ZhiMaActivity; submitting a name and ID number there turns
        // the same account's row into pass.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ZhiMaActivity::class.java.name, next.component!!.className)
        val zhiMa = open(ZhiMaActivity::class.java, next)
        zhiMa.findViewById<EditText>(R.id.zm_name).setText("李四")
        zhiMa.findViewById<EditText>(R.id.zm_idcard).setText("110101199001011234")
        zhiMa.findViewById<View>(R.id.zm_submit).performClick()
        settle()
        assertEquals("已实名", latestToast())
        assertEquals("pass", tap(R.id.my_shiming)!!.getStringExtra("type"))
    }
}
