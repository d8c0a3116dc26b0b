/*
 * Drives the invite-poster screens against the backend that AppTest provides.
 * YaoqingMengyouActivity builds one tab and one ShareFragment per server category, pages posters
 * twelve at a time, and opens ShareDetailActivity for a tapped poster. Once storage is granted,
 * ShareDetailActivity fetches the poster image, saves it to a fixed file and shares that file.
 * When storage is refused, it finishes without fetching.
 */
package com.fenroren.imchlm.web

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.support.design.widget.TabLayout
import android.view.View
import android.widget.ImageView
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.activity.ShareDetailActivity
import com.fenroren.imchlm.activity.activity.YaoqingMengyouActivity
import com.fenroren.imchlm.fragment.fragment.ShareFragment
import com.jude.easyrecyclerview.EasyRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class InviteScreensTest : AppTest() {

    /**
     * The file that ShareDetailActivity writes the loaded poster into and later shares; the tests
     * check that it is non-empty and that its Uri is the shared stream.
     */
    private val poster = File(Environment.getExternalStorageDirectory(), "xiaoniu/share.jpg")

    @Test
    fun inviteShowsOneTabPerCategoryWithItsPagedPosters() {
        val invite = open(YaoqingMengyouActivity::class.java)
        val tabs = invite.findViewById<TabLayout>(R.id.tb)
        assertEquals(2, tabs.tabCount)
        assertEquals("POS推广", tabs.getTabAt(0)!!.text.toString())
        val pos = invite.fragmentList[0] as ShareFragment
        // The first page holds 12 posters. One load-more adds 2 (14 in total), and a refresh
        // replaces the list with the first page again, back to 12.
        assertEquals(12, pos.adapter.count)
        pos.onLoadMore()
        settle()
        assertEquals(14, pos.adapter.count)
        pos.onRefresh()
        settle()
        assertEquals(12, pos.adapter.count)

        tabs.getTabAt(1)!!.select()
        settle()
        val card = invite.fragmentList[1] as ShareFragment
        assertTrue(card.isVisible && pos.isHidden)
        // Selecting the second tab produces the request for page 0 of the card category, with size
        // 12.
        assertTrue(backend.requests().contains("GET /api/index/getListQr?page=0&size=12&classify=card"))
        val list = card.view!!.findViewById<EasyRecyclerView>(R.id.rv_share).recyclerView
        row(list, 1).performClick()
        val detail = shadowOf(invite).nextStartedActivity
        assertEquals(ShareDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("信用卡推广海报2", detail.getStringExtra("title"))
        assertEquals("share/card2.png", detail.getStringExtra("imageAddr"))
    }

    @Test
    fun inviteWithoutCategoriesShowsTheServersMessage() {
        // Makes the category route fail with this message; the screen must show it as a toast and
        // build no tabs.
        backend.fail("GET /api/index/newCategory", "分享素材整理中")
        val invite = open(YaoqingMengyouActivity::class.java)
        assertEquals("分享素材整理中", latestToast())
        assertEquals(0, invite.findViewById<TabLayout>(R.id.tb).tabCount)
    }

    private fun openPoster(): ShareDetailActivity = open(ShareDetailActivity::class.java,
        starting(ShareDetailActivity::class.java).putExtra("title", "POS推广海报1").putExtra("imageAddr", "share/pos1.png"))

    @Test
    fun posterIsLoadedSavedAndSharedToWechatFriends() {
        grantStorage()
        installWechat()
        val detail = openPoster()
        // Matching on the prefix checks that a getQr fetch was made, whatever imageName value it
        // carried.
        assertTrue(backend.requests().any { it.startsWith("GET /api/index/getQr?imageName=") })
        assertEquals(96, (detail.findViewById<ImageView>(R.id.iv_bg).drawable as BitmapDrawable).bitmap.width)
        // The poster file already has content with no settle() call, so it is written by the time
        // open returns.
        assertTrue(poster.length() > 0)

        detail.findViewById<View>(R.id.wx_share).performClick()
        val shared = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.tencent.mm", shared.`package`)
        assertEquals(Uri.fromFile(poster), shared.getParcelableExtra(Intent.EXTRA_STREAM))
        assertEquals("分享成功!", latestToast())
        detail.findViewById<View>(R.id.rl_back).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun sharingToMomentsWithoutWechatFails() {
        grantStorage()
        // Storage is granted but com.tencent.mm is not registered, so sharing to moments ends with
        // the failure toast.
        openPoster().findViewById<View>(R.id.circle_share).performClick()
        assertEquals("分享失败!", latestToast())
    }

    @Test
    fun refusedStorageEndsThePosterScreen() {
        val detail = openPoster()
        // Answers the permission request directly with request code 122 and both storage
        // permissions denied, as the system would after a refusal.
        detail.onRequestPermissionsResult(122,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertEquals("请权限授权后重试!", latestToast())
        assertTrue(detail.isFinishing)
        // No getQr request is logged, so a refusal stops the screen before it fetches the poster.
        assertTrue(backend.requests().none { it.startsWith("GET /api/index/getQr") })
    }
}
