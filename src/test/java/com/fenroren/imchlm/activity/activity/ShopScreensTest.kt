/*
 * Follows the shop from the shopping tab through product detail, cart, order confirmation and the
 * cashier, and also covers the order list, order detail and address screens. The helpers here call
 * settle() after every tap, read lists through the inner RecyclerView, and open a detail from a
 * goods record parsed out of the backend. Each next screen is opened with the exact intent the
 * previous one started, and results go back by hand through receiveResult, so extras such as type,
 * mNorId, bean and money are checked along the way. The cart and orders collections are read back
 * to confirm what each step stored.
 */
package com.fenroren.imchlm.activity.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.fenroren.imchlm.AppTest
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.adapter.MyFragmentPagerAdapter
import com.fenroren.imchlm.activity.bean.GoodListBean
import com.fenroren.imchlm.activity.bean.GouWuCheYiXuanBean
import com.fenroren.imchlm.activity.bean.ZhiJieGouMaiBean
import com.fenroren.imchlm.base.BaseApplication
import com.fenroren.imchlm.fragment.fragment.DingDanFragment
import com.fenroren.imchlm.fragment.fragment.ShoppingFragment_material
import com.jude.easyrecyclerview.EasyRecyclerView
import npay.npay.yinmengyuan.fragment.fragment.QuanBuFragment
import npay.npay.yinmengyuan.fragment.fragment.answer
import npay.npay.yinmengyuan.fragment.fragment.rebuildView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ShopScreensTest : AppTest() {

    /**
     * A getter, so each access returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()


    /**
     * Settles after every click, so an assertion right after tap sees the reply. Where a check
     * must happen before the reply, the tests call performClick directly.
     */
    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        settle()
    }

    private fun list(root: View, id: Int): RecyclerView = root.findViewById<EasyRecyclerView>(id).recyclerView

    /**
     * Checks no target class and returns null when nothing was started. Callers check the
     * component themselves or pass the intent straight to open.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** A product of the store, as the goods list hands it to its detail. */
    private fun product(id: Int): GoodListBean.DataBean = backend.collection("goods")
        .map { JSON.parseObject(it.toString(), GoodListBean.DataBean::class.java) }.first { it.id == id }

    /**
     * Opens the product detail the way the goods list does, with the parsed product under bean.
     */
    private fun detail(id: Int) = open(JiJuXiangQingActivity::class.java,
        Intent(app, JiJuXiangQingActivity::class.java).putExtra("bean", product(id)))

    @Test
    fun fromTheShopTabToTheCartAndItsOrder() {
        val material = ShoppingFragment_material()
        val host = host(material)
        // Row 1 of the category titles is the material category. Clicking it moves the pager to
        // page 1, and the static list marks only that title as selected.
        val titles = host.findViewById<RecyclerView>(R.id.rv_title_shopping)
        assertEquals("物料", row(titles, 1).findViewById<TextView>(R.id.tv_title).text.toString())
        row(titles, 1).performClick()
        assertEquals(1, host.findViewById<ViewPager>(R.id.vp_shopping).currentItem)
        assertTrue(ShoppingFragment_material.list[1].isSelect && !ShoppingFragment_material.list[0].isSelect)

        // The machine list is found among the child fragments by type. Its first row starts the
        // detail, which is then opened with that intent.
        val machines = material.childFragmentManager.fragments.filterIsInstance<QuanBuFragment>().first()
        assertEquals(3, machines.adapter.count)
        row(list(machines.view!!, R.id.quanbu_recyclerView), 0).performClick()
        val detail = open(JiJuXiangQingActivity::class.java, started(host))
        assertEquals("199.00", detail.text(R.id.price_tv))
        // One tap on plus makes the quantity 2, and the gift text follows the quantity. Adding to
        // cart stores the item at cart index 1 with number 2, since index 0 already holds an item.
        detail.tap(R.id.jia_btn)
        assertEquals("送《财富解密》4本", detail.text(R.id.treasure2))
        detail.tap(R.id.add_gouwuche_btn)
        assertEquals("加入购物车成功", latestToast())
        assertEquals("2", backend.collection("cart")[1].asJsonObject["number"].asString)

        val cart = open(GouWuCheActivity::class.java)
        // With nothing checked, checkout stops at the selection prompt.
        cart.tap(R.id.gwc_jiesuan)
        assertEquals("请选择要结算的商品", latestToast())
        val added = row(list(cart.window.decorView, R.id.gouwuche_recyclerView), 1)
        assertEquals("智能POS机 P1", added.findViewById<TextView>(R.id.gwc_name).text.toString())
        // Tapping plus on the checked row saves number 3 to the backend at once. Checkout then
        // passes only the checked item, with that number, in a GouWuCheYiXuanBean with type
        // gouwuche.
        added.findViewById<CheckBox>(R.id.gwc_check).performClick()
        added.findViewById<View>(R.id.gwc_jia).performClick()
        settle()
        assertEquals("3", backend.collection("cart")[1].asJsonObject["number"].asString)
        cart.tap(R.id.gwc_jiesuan)
        val toConfirm = started(cart)
        assertEquals("gouwuche", toConfirm.getStringExtra("type"))
        val chosen = (toConfirm.getSerializableExtra("bean") as GouWuCheYiXuanBean).listBean.single()
        assertEquals("3", chosen.number)

        val confirm = open(QueRenDingDanActivity::class.java, toConfirm)
        // 3 × 199.00 = 597.00 for the goods. The total of 607.0 adds 10, the same amount the
        // exchange test below pays as its whole total.
        assertEquals("张三  13800000001", confirm.text(R.id.dizhi_name))
        assertEquals("¥ 597.00", confirm.text(R.id.price_tv2))
        assertEquals("¥ 607.0", confirm.text(R.id.price_tv3))
        // Paying starts the cashier for a result with the total as money, and the bought item
        // leaves the cart, which drops from 2 items to 1.
        confirm.tap(R.id.jiesuan_btn)
        val toCashier = shadowOf(confirm).nextStartedActivityForResult.intent
        assertEquals(ShouYinTaiActivity::class.java.name, toCashier.component!!.className)
        assertEquals("607.0", toCashier.getStringExtra("money"))
        assertEquals(1, backend.collection("cart").size())
    }

    @Test
    fun theShopsRebuiltViewHasOnePagePerCategoryAndNoneWithout() {
        val material = ShoppingFragment_material()
        host(material)
        // Building the view a second time still gives one page per category, two here, with no
        // pages left over from the first build.
        rebuildView(material)
        val pager = material.view!!.findViewById<ViewPager>(R.id.vp_shopping)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(2, pager.childCount)

        // With the category answer replaced by an empty array, a newly hosted shop has no pages.
        answer("GET /api/good/newCategory" to "[]")
        assertEquals(0, host(ShoppingFragment_material()).findViewById<ViewPager>(R.id.vp_shopping).adapter!!.count)
    }

    @Test
    fun buyNowWithAnotherAddressAndACouponReachesTheCashier() {
        val detail = detail(101)
        // Quantity 4 is typed straight into the field. A product with no specification is bought
        // with mNorId kong2.
        detail.findViewById<EditText>(R.id.num_tv).setText("4")
        detail.tap(R.id.lijishengqing_btn)
        val toConfirm = started(detail)
        assertEquals("zhijie", toConfirm.getStringExtra("type"))
        assertEquals("kong2", toConfirm.getStringExtra("mNorId"))
        assertEquals("4", (toConfirm.getSerializableExtra("bean") as ZhiJieGouMaiBean).number)

        val confirm = open(QueRenDingDanActivity::class.java, toConfirm)
        // 4 × 199.00 = 796.00 for the goods, plus 10, gives 806.0.
        assertEquals("¥ 806.0", confirm.text(R.id.price_tv3))
        assertEquals("有1张可用", confirm.text(R.id.num_yhq)) // 满500减30 of the two: the goods are 796.00
        // The address picker is started with request code 250. Choosing row 1 returns result 2
        // with the address, which is delivered back by hand.
        confirm.tap(R.id.dizhi_lin)
        val toAddresses = shadowOf(confirm).nextStartedActivityForResult
        assertEquals(250, toAddresses.requestCode)
        val addresses = open(XuanDizhiActivity::class.java, toAddresses.intent)
        row(list(addresses.window.decorView, R.id.dizhi_recyclerView), 1).performClick()
        assertEquals(2, shadowOf(addresses).resultCode)
        shadowOf(confirm).receiveResult(toAddresses.intent, 2, shadowOf(addresses).resultIntent)
        settle()
        assertEquals("广东省广州市天河区体育西路2号", confirm.text(R.id.dizhi_tv))

        // Each pick opens the coupon list from the confirm screen and passes the goods total,
        // 796.00, as money with a leading space. The chosen coupon comes back with result code 3.
        fun pickCoupon(position: Int) {
            confirm.tap(R.id.go_you)
            val toCoupons = shadowOf(confirm).nextStartedActivityForResult.intent
            assertEquals(" 796.00", toCoupons.getStringExtra("money"))
            val coupons = open(XuanYouHuiActivity::class.java, toCoupons)
            row(list(coupons.window.decorView, R.id.youhui_recyclerView), position).performClick()
            coupons.tap(R.id.change_tijiao)
            shadowOf(confirm).receiveResult(toCoupons, 3, shadowOf(coupons).resultIntent)
            settle()
        }
        pickCoupon(0) // 满1000减100: not reached, nothing comes off
        assertEquals("1张已选", confirm.text(R.id.youhuiquan))
        assertEquals("¥ 806.0", confirm.text(R.id.price_tv3))
        pickCoupon(1) // 满500减30
        // With the 30 off, 806.0 − 30 = 776.0.
        assertEquals("¥ 776.0", confirm.text(R.id.price_tv3))

        // Confirming stores the order at once, with status Created, the chosen address and the
        // single coupon of id 2, and then starts the cashier for a result.
        confirm.tap(R.id.jiesuan_btn)
        val order = backend.collection("orders")[0].asJsonObject
        assertEquals("Created", order["status"].asString)
        assertEquals("体育西路2号", order["address"].asJsonObject["addr"].asString)
        assertEquals(2, order["discounts"].asJsonArray.single().asJsonObject["id"].asInt)
        val cashier = open(ShouYinTaiActivity::class.java, shadowOf(confirm).nextStartedActivityForResult.intent)
        // The cashier shows the stored order's outTradeNo and the discounted 776.0.
        assertEquals("订单编号: " + order["outTradeNo"].asString, cashier.text(R.id.syt_no))
        assertEquals("¥ 776.0", cashier.text(R.id.syt_money))
        // syt_wx sends the /api/wx/pay request, but the order is reported unpaid, so the cashier
        // stays open.
        cashier.tap(R.id.syt_wx)
        assertEquals("订单未支付", latestToast())
        assertFalse(cashier.isFinishing)
        assertTrue(backend.requests().any { it.startsWith("POST /api/wx/pay") })
    }

    @Test
    fun myOrdersListByStateAndOpenTheirDetail() {
        val orders = open(WoDeDingDanActivity::class.java)
        // Page 0 lists all 4 orders and page 1 only the 1 unpaid order, both read straight from
        // the pager adapter's fragments.
        val pages = orders.findViewById<ViewPager>(R.id.vp).adapter as MyFragmentPagerAdapter
        val all = pages.getItem(0) as DingDanFragment
        val unpaid = pages.getItem(1) as DingDanFragment
        assertEquals(4, all.adapter.count)
        assertEquals(1, unpaid.adapter.count)
        val first = row(list(all.view!!, R.id.dingdan_recyclerView), 0)
        assertEquals("待付款", first.findViewById<TextView>(R.id.dd_status).text.toString())
        first.performClick()
        // The row passes its order id as oid.
        val toDetail = started(orders)
        assertEquals("701", toDetail.getStringExtra("oid"))

        val detail = open(OrderDetailActivity::class.java, toDetail)
        assertEquals("订单待支付", detail.text(R.id.order_state))
        // The detail shows 199.0, but the cashier receives 209.0, which is 10 more, along with
        // outTradeNo T701.
        assertEquals("¥ 199.0", detail.text(R.id.order_all_money))
        detail.tap(R.id.order_pay)
        val toCashier = started(detail)
        assertEquals("T701", toCashier.getStringExtra("outTradeNo"))
        assertEquals("209.0", toCashier.getStringExtra("money"))
        // Cancelling finishes the screen and stores the order with status Abolish.
        detail.tap(R.id.order_cancel_pay)
        assertEquals("订单已取消", latestToast())
        assertTrue(detail.isFinishing)
        assertEquals("Abolish", backend.collection("orders")[0].asJsonObject["status"].asString)
    }

    @Test
    fun aShippedOrderCopiesItsTrackingNumber() {
        val detail = open(OrderDetailActivity::class.java,
            Intent(app, OrderDetailActivity::class.java).putExtra("oid", "702").putExtra("outId", "T702"))
        // A shipped order shows the tracking row and a discount of 10.0. Copying puts the tracking
        // number on the system clipboard.
        assertEquals("订单已发货", detail.text(R.id.order_state))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_danhao).visibility)
        assertEquals("- ¥ 10.0", detail.text(R.id.order_yhq_money))
        detail.tap(R.id.order_copy)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SF1234567890", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("快递单号已复制", latestToast())
    }

    @Test
    fun aQuantityOfZeroIsNotBought() {
        val detail = detail(101)
        // A quantity of 0 is refused before anything starts, so the shadow's next start is null.
        detail.findViewById<EditText>(R.id.num_tv).setText("0")
        detail.tap(R.id.lijishengqing_btn)
        assertEquals("请正确选择商品数量", latestToast())
        assertNull(shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun aSpecificationFixesQuantityAndPriceAndMustBeChosen() {
        val detail = detail(102)
        // A second detail, for product 105, opened on top must not replace the first detail's
        // specifications.
        detail(105) // another product's detail over it keeps its own specifications
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_guige).visibility)
        detail.tap(R.id.lijishengqing_btn)
        assertEquals("请选择产品规格!", latestToast())
        // Buying before a specification is chosen stops at the prompt. Choosing row 1 fixes both
        // the quantity (20) and the price (1980.00), and the purchase then carries that
        // specification's id 202 as mNorId.
        shownRow(list(detail.window.decorView, R.id.product_rv), 1).performClick()
        assertEquals("20", detail.text(R.id.num_tv))
        assertEquals("1980.00", detail.text(R.id.price_tv))
        detail.tap(R.id.lijishengqing_btn)
        assertEquals("202", started(detail).getStringExtra("mNorId"))
    }

    @Test
    fun exchangeGoodsArePaidWithExchangeCouponsAndTheFreight() {
        val detail = detail(105)
        shownRow(list(detail.window.decorView, R.id.product_rv), 0).performClick()
        detail.findViewById<View>(R.id.lijishengqing_btn).performClick() // before the coupon count arrives
        assertEquals("兑换券数量不足!", latestToast())
        settle()
        // Once the coupon count has arrived, the quantity reads 3 and buying goes ahead with
        // status dy.
        assertEquals("3", detail.text(R.id.num_tv))
        detail.tap(R.id.lijishengqing_btn)
        val toConfirm = started(detail)
        assertEquals("dy", toConfirm.getStringExtra("status"))

        val confirm = open(QueRenDingDanActivity::class.java, toConfirm)
        assertEquals("已选择3张兑换券", confirm.text(R.id.num_yhq))
        // Three exchange coupons cover the goods, so 10.0 is the whole amount to pay, and tapping
        // zt brings it to 0.0.
        assertEquals("¥ 10.0", confirm.text(R.id.price_tv3))
        confirm.tap(R.id.jiesuan_btn)
        assertEquals(ShouYinTaiActivity::class.java.name,
            shadowOf(confirm).nextStartedActivityForResult.intent.component!!.className)

        confirm.tap(R.id.zt)
        assertEquals("¥ 0.0", confirm.text(R.id.price_tv3))
        // With nothing left to pay, confirming skips the cashier: the order is stored as Payed,
        // and the mall is started with go true while this screen finishes.
        confirm.tap(R.id.jiesuan_btn)
        val toMall = started(confirm)
        assertEquals(JijuShangchengActivity::class.java.name, toMall.component!!.className)
        assertTrue(toMall.getBooleanExtra("go", false))
        assertTrue(confirm.isFinishing)
        assertEquals("Payed", backend.collection("orders")[0].asJsonObject["status"].asString)
    }

    @Test
    fun anOrderWithoutAnAddressIsRefused() {
        // The second user has no address, so the no-address row shows and confirming is refused
        // without sending the direct-buy request.
        logIn("13800000002", "654321")
        val confirm = open(QueRenDingDanActivity::class.java, Intent(app, QueRenDingDanActivity::class.java)
            .putExtra("type", "zhijie").putExtra("mNorId", "kong2")
            .putExtra("bean", ZhiJieGouMaiBean("103", "2", "收银纸 30卷", "29.90", "goods/paper.png", "Normal")))
        assertEquals(View.VISIBLE, confirm.findViewById<View>(R.id.nodizhi_lin).visibility)
        confirm.tap(R.id.jiesuan_btn)
        assertEquals("地址不可为空", latestToast())
        assertFalse(backend.requests().any { it.startsWith("POST /api/tmall/takeItDirectly?") })
    }

    @Test
    fun addressesAreListedAndAdded() {
        val manage = open(DizhiGuanliActivity::class.java)
        assertEquals(2, manage.adapter.count)
        manage.tap(R.id.add_dizhi)
        val add = open(AddDizhiActivity::class.java, started(manage))
        // Saving the empty form stops at the prompt for complete address details.
        add.tap(R.id.save_dizhi)
        assertEquals("请填写完整的地址信息", latestToast())
        listOf(R.id.et_name to "李四", R.id.et_phone to "13800000002", R.id.et_province to "浙江省",
            R.id.et_city to "杭州市", R.id.et_district to "西湖区", R.id.et_addr to "文三路3号")
            .forEach { (id, value) -> add.findViewById<EditText>(id).setText(value) }
        add.tap(R.id.save_dizhi)
        assertEquals("保存成功", latestToast())
        assertTrue(add.isFinishing)
        val again = open(DizhiGuanliActivity::class.java)
        // The new address is appended as row 2 after the two existing ones, with province, city,
        // district and street joined without spaces.
        val row = row(list(again.window.decorView, R.id.dizhi_recyclerView), 2)
        assertEquals("浙江省杭州市西湖区文三路3号", row.findViewById<TextView>(R.id.item_dizhi_address).text.toString())
    }
}
