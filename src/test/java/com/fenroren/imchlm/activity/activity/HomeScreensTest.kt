/*
 * Tests three list screens reached from home: featured activities, customer service and the novice
 * guide. They check page sizes, paging and refresh, sending a question, and the intent and extras
 * that each row tap starts. Each backend-bound action is followed by settle() before counts are
 * asserted.
 */
package com.fenroren.imchlm.activity.activity

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.jude.easyrecyclerview.EasyRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeScreensTest : AppTest() {

    /**
     * Callers use its adapter for counts and its inner recyclerView to reach rows.
     */
    private fun list(activity: android.app.Activity, id: Int) = activity.findViewById<EasyRecyclerView>(id)

    @Test
    fun featuredActivitiesPageByFiveAndOpenTheirPage() {
        val activity = open(HotactivityActivity::class.java)
        // The first page holds five, load more brings it to seven, and refresh returns to five, so
        // refresh replaces the list rather than appending to it.
        assertEquals(5, activity.adapter.count)
        activity.onLoadMore()
        settle()
        assertEquals(7, activity.adapter.count)
        activity.onRefresh()
        settle()
        assertEquals(5, activity.adapter.count)

        // Row 1 is the second item, so every extra below ends in 2.
        row(list(activity, R.id.hot_recyclerView).recyclerView, 1).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("http://activity.example/huodong/2", detail.getStringExtra("url"))
        assertEquals("活动简介2", detail.getStringExtra("title2"))
        assertEquals("huodong/2s.png", detail.getStringExtra("small"))

        // nextStartedActivity is read again because each read takes the intent most recently
        // started.
        activity.findViewById<TextView>(R.id.right_text).performClick()
        assertEquals(HistoryEventActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun customerServiceListsTheQuestionsAndTakesANewOne() {
        val activity = open(Kefu2Activity::class.java)
        val questions = list(activity, R.id.kefu_list)
        assertEquals(2, questions.adapter.itemCount)

        // An empty input only toasts a prompt and adds nothing.
        activity.findViewById<Button>(R.id.kefu_send).performClick()
        assertEquals("请输入您的问题", latestToast())

        activity.findViewById<EditText>(R.id.kefu_input).setText("机具怎么解绑？")
        activity.findViewById<Button>(R.id.kefu_send).performClick()
        settle()
        // The question becomes index 2 of suggests, after the two already there. The list grows to
        // three and the input is cleared.
        assertEquals("机具怎么解绑？", backend.collection("suggests").get(2).asJsonObject.get("content").asString)
        assertEquals(3, questions.adapter.itemCount)
        assertEquals("", activity.findViewById<EditText>(R.id.kefu_input).text.toString())

        row(questions.recyclerView, 2).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(AskDetialActivity::class.java.name, detail.component!!.className)
        assertEquals("机具怎么解绑？", detail.getStringExtra("content"))
    }

    @Test
    fun theNoviceGuideListsTheLessonsWhichOpenAsWebPages() {
        val activity = open(NoobActivity::class.java)
        // Ten lessons are shown first, and load more adds two.
        assertEquals(10, activity.adapter.count)
        activity.onLoadMore()
        settle()
        assertEquals(12, activity.adapter.count)

        row(list(activity, R.id.noob_list).recyclerView, 0).performClick()
        val lesson = shadowOf(activity).nextStartedActivity
        assertEquals(JiangTangActivity::class.java.name, lesson.component!!.className)
        assertEquals("新手课堂第1课", lesson.getStringExtra("title"))
        assertEquals("第1课：机具激活与绑定", lesson.getStringExtra("subtitle"))
        assertEquals("jiangtang/1.png", lesson.getStringExtra("smallImg"))
        assertEquals("http://lessons.example/jiangtang/1", lesson.getStringExtra("url"))
    }
}
