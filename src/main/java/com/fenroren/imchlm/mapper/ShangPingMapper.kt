/*
 * Wraps the shop, cart, order, address, message, device and merchant calls of one server as OkGo
 * requests. Each method builds a single GET or POST and passes the string response to the caller's
 * callback, with no state shared between calls. Checkout pairs each Pre discount-pricing call with
 * order calls; the variants ending in 2 send selfLift=true and an empty addressId instead of a
 * delivery address.
 */
package com.fenroren.imchlm.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback
import java.net.URLEncoder

object ShangPingMapper {
    /**
     * Page size is fixed at ten, and page is sent unchanged, so callers choose the numbering.
     */
    fun goodList(page: String, typeApp: String, callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/good/listByParams")
                .params("page", page)
                .params("typeApp", typeApp)
                .params("size", "10")
                .execute(callback)
    }

    fun intoMyCart(goodId: String, number: String, callback: Callback<String>){
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/intoMyCart")
                .params("goodId", goodId)
                .params("number", number)
                .execute(callback)
    }

    /**
     * Requests page 0 with size 1000, and no further pages are fetched.
     */
    fun myCart(callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/tmall/myCart")
                .params("page", "0")
                .params("size", "1000")
                .execute(callback)
    }

    fun setGoodNumber(goodId: String, number: String, callback: Callback<String>){
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/setGoodNumber")
                .params("goodId", goodId)
                .params("number", number)
                .execute(callback)
    }

    /**
     * bagIds goes out as the raw request body, so it must already be JSON text; the query string
     * is joined by hand with only note URL-encoded as UTF-8, so addressId must already be
     * query-safe.
     */
    fun takeItInCart(bagIds: String, addressId: String, note: String, callback: Callback<String>){
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItInCart?addressId="+addressId+"&note="+URLEncoder.encode(note, "UTF-8"))
                .upJson(bagIds)
                .execute(callback)
    }

    /**
     * Same endpoint as takeItInCart, but addressId is sent empty with selfLift=true added.
     */
    fun takeItInCart2(bagIds: String, addressId: String, note: String, callback: Callback<String>){
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItInCart?addressId=&note="+URLEncoder.encode(note, "UTF-8")+"&selfLift=true")
                .upJson(bagIds)
                .execute(callback)
    }

    /**
     * Posts the same JSON bagIds body as takeItInCart to the discount preview endpoint, with no
     * address or note.
     */
    fun takeItInCartPre(bagIds: String, callback: Callback<String>){
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItInCartPreWithDiscounts")
                .upJson(bagIds)
                .execute(callback)
    }

    /**
     * Takes goodId and number directly instead of cart bag ids; discountIds is the JSON body,
     * while goodId, number, addressId and goodNormId are appended unencoded, so each must be
     * query-safe.
     */
    fun takeItDirectly(discountIds: String, goodId: String, number: String, addressId: String, note: String, goodNormId: String, callback: Callback<String>){
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItDirectly?goodId="+goodId+"&number="+number+"&addressId="+addressId+"&note="+URLEncoder.encode(note, "UTF-8")+"&goodNormId="+goodNormId)
                .upJson(discountIds)
                .execute(callback)
    }

    /**
     * Self-pickup form of takeItDirectly: addressId is empty and selfLift=true sits before
     * goodNormId.
     */
    fun takeItDirectly2(discountIds: String, goodId: String, number: String, addressId: String, note: String, goodNormId: String, callback: Callback<String>){
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItDirectly?goodId="+goodId+"&number="+number+"&addressId=&note="+URLEncoder.encode(note, "UTF-8")+"&selfLift=true&goodNormId="+goodNormId)
                .upJson(discountIds)
                .execute(callback)
    }

    /**
     * Discount preview for a direct purchase, sending only goodId and number in the query.
     */
    fun takeItDirectlyPre(discountIds: String, goodId: String, number: String, callback: Callback<String>){
        OkGo.post<String>("https://203.0.113.10:21215/api/tmall/takeItDirectlyPreWithDiscounts?goodId="+goodId+"&number="+number)
                .upJson(discountIds)
                .execute(callback)
    }

    fun findByUserAndIsPrimaryTrue(callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/address/findByUserAndIsPrimaryTrue")
                .execute(callback)
    }

    /**
     * Like myOrderMsg, uses a fixed page size of ten; status is sent as given.
     */
    fun myOrder(page: String, status: String, callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/tmall/myOrder")
                .params("page", page)
                .params("status", status)
                .params("size", "10")
                .execute(callback)
    }

    fun myOrderMsg(page: String, personMsgType: String, callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/message/list")
                .params("page", page)
                .params("personMsgType", personMsgType)
                .params("size", "10")
                .execute(callback)
    }

    fun find(sn: String, callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/device/find")
                .params("sn", sn)
                .execute(callback)
    }

    /**
     * Fetches page 0 of size 100; name, phone and sn are always sent, empty strings included.
     */
    fun myMerchants(name: String, phone: String, sn: String, callback: Callback<String>){
        OkGo.get<String>("https://203.0.113.10:21215/api/merchant/myMerchants")
                .params("page", "0")
                .params("size", "100")
                .params("name", name)
                .params("phone", phone)
                .params("sn", sn)
                .execute(callback)
    }
}
