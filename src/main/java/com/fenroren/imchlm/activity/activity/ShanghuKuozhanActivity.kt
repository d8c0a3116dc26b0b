/*
 * Runs a merchant registration form in which the bind type of a chosen device decides which fields
 * appear and which registration call is sent. An SN search screen is opened from here, and the
 * result comes back through an EventBus event handled by onCC, which stores the serial number and
 * bind type and shows or hides the matching sections. Two bundled JSON assets are parsed at
 * startup into parallel lists for a region picker and an industry picker, and the choices fill
 * text views that later feed the submit handler. Photos go through a permission request, the
 * picker, Luban compression and an upload; the server path is kept in imageN, and the file is
 * fetched back as a preview. The submit handler in setClick checks the fields one at a time in
 * screen order and stops at the first empty one.
 */
package com.fenroren.imchlm.activity.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.BitmapCallback
import com.lzy.okgo.model.Response
import com.fenroren.imchlm.R
import com.fenroren.imchlm.activity.bean.BankBean
import com.fenroren.imchlm.activity.bean.EventSnBean
import com.fenroren.imchlm.activity.bean.FindBankBean
import com.fenroren.imchlm.activity.bean.JsonBean
import com.fenroren.imchlm.activity.bean.NatureBean
import com.fenroren.imchlm.activity.bean.SmartBean
import com.fenroren.imchlm.activity.bean.TraditionBean
import com.fenroren.imchlm.activity.bean.UpLoadImgBean
import com.fenroren.imchlm.utils.httpcomponent.OkGoStringCallBack
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder

import java.io.File

import me.iwf.photopicker.PhotoPicker

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Activity whose form state is split between view text, which submit reads directly, and fields
 * set by callbacks: the bind type from onCC, the region parts from the three-level picker, and the
 * uploaded image paths from luBanYaSuo.
 */
class ShanghuKuozhanActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_shanghu_kuozhan
    }

    /**
     * Registration must happen before the user can return from the SN search, or the EventSnBean
     * would be missed; onDestroy undoes it.
     */
    override fun startAction() {
        EventBus.getDefault().register(this)

        showLeftBackButton()
        setTitleCenter("商户登记")

        // Both assets load synchronously here, so the picker lists are already filled and isLoaded
        // is true before any click handler can run.
        initJsonData()
        initJsonData2()

        // The serial number does not come back as an activity result; it arrives later through
        // onCC as an EventSnBean.
        findViewById<LinearLayout>(R.id.ll_sn).setOnClickListener {
            val intent = Intent(this@ShanghuKuozhanActivity, SnSearchActivity::class.java)
            startActivity(intent)
        }

        setClick()

        // Each of the eight photo frames records its slot number in imageType and then starts the
        // same permission and picker chain, so the slot only has to be known again when the upload
        // result comes back.
        findViewById<FrameLayout>(R.id.add1).setOnClickListener {
            imageType = 1
            applyPermissions()
        }

        findViewById<FrameLayout>(R.id.add2).setOnClickListener {
            imageType = 2
            applyPermissions()
        }

        findViewById<FrameLayout>(R.id.add3).setOnClickListener {
            imageType = 3
            applyPermissions()
        }
        findViewById<FrameLayout>(R.id.add4).setOnClickListener {
            imageType = 4
            applyPermissions()
        }
        findViewById<FrameLayout>(R.id.add5).setOnClickListener {
            imageType = 5
            applyPermissions()
        }
        findViewById<FrameLayout>(R.id.add6).setOnClickListener {
            imageType = 6
            applyPermissions()
        }
        findViewById<FrameLayout>(R.id.add7).setOnClickListener {
            imageType = 7
            applyPermissions()
        }
        findViewById<FrameLayout>(R.id.add8).setOnClickListener {
            imageType = 8
            applyPermissions()
        }

        // Shows a dialog built from pop_item whose only wired control, iv_close2, dismisses it;
        // touching outside also cancels it.
        findViewById<LinearLayout>(R.id.rl_sl).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                val niceDialog = NiceDialog.init()
                niceDialog.setLayoutId(R.layout.pop_item)

                niceDialog.setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {

                        holder.setOnClickListener(R.id.iv_close2, View.OnClickListener {
                            dialog.dismiss()
                        })

                    }
                })
                    .setMargin(20)
                    .setOutCancel(true)
                    .setAnimStyle(R.style.EnterExitAnimation)
                    .show(this@ShanghuKuozhanActivity.getSupportFragmentManager())

            }

        })

        // "bb" makes showPickerView build a two-level province and city picker whose result goes
        // to tv_city.
        findViewById<LinearLayout>(R.id.llCity).setOnClickListener {
            mAA = "bb"
            if (isLoaded) {
                closeKeyBoard(it)
                showPickerView()
            } else {
                Toast.makeText(this, "请重试", Toast.LENGTH_SHORT).show()
            }
        }

        // isLoaded is shared by both assets, so this check does not tell whether the industry file
        // loaded.
        findViewById<LinearLayout>(R.id.llNature).setOnClickListener {
            if (isLoaded) {
                closeKeyBoard(it)
                showPickerView2()
            } else {
                Toast.makeText(this, "请重试", Toast.LENGTH_SHORT).show()
            }
        }

        // Branch lookup needs a bank name from getList and a card city from the three-level
        // picker, because only that picker sets mProvince, mCity and mArea, which initFindBank
        // sends.
        findViewById<TextView>(R.id.khuhang).setOnClickListener {
            val bankName = findViewById<TextView>(R.id.yhmc).text.toString()
            if (bankName.isEmpty()) {
                Toast.makeText(this, "请选择银行名称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // city_kk is written only in the same picker branch that sets mProvince, mCity and
            // mArea, so non-empty text here means those fields were set by that selection.
            val cardCity = findViewById<TextView>(R.id.city_kk).text.toString()
            if (cardCity.isEmpty()) {
                Toast.makeText(this, "请选择开卡省市", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            initFindBank(findViewById<TextView>(R.id.yhmc).text.toString())
        }

        // Opens the server-supplied bank list; the chosen name is written into yhmc.
        findViewById<TextView>(R.id.yhmc).setOnClickListener {
            closeKeyBoard(it)
            getList()
        }
        // "aa" selects the three-level picker, which also records the province, city and area
        // parts used by the branch lookup.
        findViewById<TextView>(R.id.city_kk).setOnClickListener {
            closeKeyBoard(it)
            mAA = "aa"
            showPickerView()
        }

    }

    /**
     * Request code 111 is what doSomeThings matches to open the photo picker once the camera and
     * storage permissions are handled.
     */
    private fun applyPermissions() {
        val mPermissionList = ArrayList<String>()
        mPermissionList.add(Manifest.permission.CAMERA)
        mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        getPermissions(111, mPermissionList)
    }

    /**
     * Asks the server for branches of the given bank in the chosen region and shows them as a
     * list; the chosen entry is written into khuhang, which the tpos submit requires.
     */
    private fun initFindBank(bank: String) {

        // mProvince, mCity and mArea are nullable; toString passes the text "null" for any part
        // that no three-level selection has set.
        UserMapper.getOpenBank2(
            mProvince.toString(),
            mCity.toString(),
            mArea.toString(),
            bank,
            object : OkGoStringCallBack<FindBankBean>(
                this@ShanghuKuozhanActivity,
                FindBankBean::class.java,
                true
            ) {
                override fun onSuccess2Bean(bean: FindBankBean) {

                    val names = ArrayList<String>()

                    // Each entry is turned into dialog text with its own toString, so what the
                    // list shows depends on the element type of FindBankBean.data.
                    val size = bean.data.size
                    for (i in 0 until size) {
                        names.add(bean.data.get(i).toString())
                    }

                    // The variable is declared before the builder so the item callback can close
                    // over it and dismiss the dialog that show() returns.
                    var listDialog: MaterialDialog? = null
                    listDialog = MaterialDialog.Builder(this@ShanghuKuozhanActivity)
                        .cancelable(true)
                        .backgroundColor(Color.WHITE)
                        .titleColorRes(R.color.textcolor)
                        .contentColorRes(R.color.textcolor)
                        .canceledOnTouchOutside(true)
                        .items(names)
                        .itemColorRes(R.color.textcolor)
                        .itemsCallback(object : MaterialDialog.ListCallback {
                            override fun onSelection(
                                dialog: MaterialDialog?,
                                itemView: View?,
                                position: Int,
                                text: CharSequence?
                            ) {
                                // names and the dialog items share the same order, so position
                                // indexes straight into names.
                                listDialog?.dismiss()
                                findViewById<TextView>(R.id.khuhang).setText(names.get(position))
                            }
                        })
                        .show()
                }
            }
        )
    }

    /**
     * Wires the submit button; which request is sent depends on mBindType, which only onCC sets,
     * so until an event arrives no branch matches and nothing is sent.
     */
    private fun setClick() {

        findViewById<TextView>(R.id.jiju_tijiao).setOnClickListener {

            // The serial number field is filled only by onCC, so an empty field means no device
            // was chosen yet.
            val Snhao = findViewById<TextView>(R.id.Snhao).text.toString()
            if (Snhao.isEmpty()) {
                Toast.makeText(this, "请输入机具系列号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // spos needs only a merchant name and phone number; the serial sent is mSn, not the
            // text of the Snhao view.
            if (mBindType == "spos") {

                val lianxi_xinxing = findViewById<EditText>(R.id.shanghu_xinming).text.toString()
                if (lianxi_xinxing.isEmpty()) {
                    Toast.makeText(this, "请输入商户姓名", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                val lianxi_shoujihao = findViewById<EditText>(R.id.lianxi_shoujihao).text.toString()
                if (lianxi_shoujihao.isEmpty()) {
                    Toast.makeText(this, "请输入商户手机号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // The toast and finish run only on a parsed SmartBean success; other outcomes are
                // left to OkGoStringCallBack.
                UserMapper.newBindDevice(
                    mSn.toString(),
                    findViewById<EditText>(R.id.lianxi_shoujihao).text.toString(),
                    findViewById<EditText>(R.id.shanghu_xinming).text.toString(),
                    object : OkGoStringCallBack<SmartBean>(
                        this@ShanghuKuozhanActivity,
                        SmartBean::class.java,
                        true
                    ) {
                        override fun onSuccess2Bean(bean: SmartBean) {

                            Toast.makeText(this@ShanghuKuozhanActivity, "登记成功,请到商户列表查看", Toast.LENGTH_LONG).show()
                            finish()

                        }
                    })

            } else if (mBindType == "spos2") {

                // spos2 repeats the spos checks and also requires the merchant number from et_shh.
                val lianxi_xinxing = findViewById<EditText>(R.id.shanghu_xinming).text.toString()
                if (lianxi_xinxing.isEmpty()) {
                    Toast.makeText(this, "请输入商户姓名", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                val lianxi_shoujihao = findViewById<EditText>(R.id.lianxi_shoujihao).text.toString()
                if (lianxi_shoujihao.isEmpty()) {
                    Toast.makeText(this, "请输入商户手机号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }


                // The value is read again from the view when the call is built, so the check and
                // the request use the same text.
                val kekaChannel = findViewById<EditText>(R.id.et_shh).text.toString()
                if (kekaChannel.isEmpty()) {
                    Toast.makeText(this, "请输入您的商户号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // The fourth argument is always an empty string in this branch, and the merchant
                // number goes fifth.
                UserMapper.newBindDevice2(
                    mSn.toString(),
                    findViewById<EditText>(R.id.lianxi_shoujihao).text.toString(),
                    findViewById<EditText>(R.id.shanghu_xinming).text.toString(),
                    "",
                    findViewById<EditText>(R.id.et_shh).text.toString(),
                    object : OkGoStringCallBack<SmartBean>(
                        this@ShanghuKuozhanActivity,
                        SmartBean::class.java,
                        true
                    ) {
                        override fun onSuccess2Bean(bean: SmartBean) {

                            Toast.makeText(this@ShanghuKuozhanActivity, "登记成功,请到商户列表查看", Toast.LENGTH_LONG).show()
                            finish()

                        }
                    })

            } else if (mBindType == "tpos") {
                // tpos validates text fields in screen order, then the required photos; the first
                // empty value shows its own toast and stops submission.
                val merchantName = findViewById<EditText>(R.id.shanghu_xinming).text.toString()
                if (merchantName.isEmpty()) {
                    Toast.makeText(this, "请输入商户姓名", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // This branch takes the phone number from lianxi_shoujihao5, the field onCC shows
                // for tpos, not from lianxi_shoujihao.
                val reservedPhone = findViewById<EditText>(R.id.lianxi_shoujihao5).text.toString()
                if (reservedPhone.isEmpty()) {
                    Toast.makeText(this, "请输入银行预留手机号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                val shopName = findViewById<EditText>(R.id.shangname_xinming).text.toString()
                if (shopName.isEmpty()) {
                    Toast.makeText(this, "请输入商户名称", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // tv_city is filled by the two-level picker in "bb" mode, as province and city
                // text joined with no separator.
                val city = findViewById<TextView>(R.id.tv_city).text.toString()
                if (city.isEmpty()) {
                    Toast.makeText(this, "请选择省市", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                val nature = findViewById<TextView>(R.id.tv_Nature).text.toString()
                if (nature.isEmpty()) {
                    Toast.makeText(this, "请选择行业性质", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                val idNumber = findViewById<EditText>(R.id.shenfenzhenghao).text.toString()
                if (idNumber.isEmpty()) {
                    Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                val cardNumber = findViewById<EditText>(R.id.yhkh).text.toString()
                if (cardNumber.isEmpty()) {
                    Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }


                // khuhang is a TextView filled from the branch list in initFindBank, so this check
                // passes only after a branch was picked.
                val bankBranch = findViewById<TextView>(R.id.khuhang).text.toString()
                if (bankBranch.isEmpty()) {
                    Toast.makeText(this, "请输入开户行", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }



                // Each image field starts as an empty string and becomes non-empty only after its
                // upload succeeds, so this tests for a finished upload rather than a local
                // selection.
                if (image1.toString().length <= 0) {
                    Toast.makeText(this, "请选择身份证正面照片", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (image2.toString().length <= 0) {
                    Toast.makeText(this, "请选择身份证反面照片", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (image3.toString().length <= 0) {
                    Toast.makeText(this, "请选择银行卡正面照片", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (image4.toString().length <= 0) {
                    Toast.makeText(this, "请选择银行卡反面照片", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Slot 8 is required even though it is checked after slot 4; slot 7 is checked
                // separately below and is optional.
                if (image8.toString().length <= 0) {
                    Toast.makeText(this, "请选择手持身份证照片", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                val mShengshi = findViewById<TextView>(R.id.tv_city).text.toString()
                val mHangye = findViewById<TextView>(R.id.tv_Nature).text.toString()
                val shangname_xinming = findViewById<TextView>(R.id.shangname_xinming).text.toString()

                // The joined name uses dashes, so region "XY", industry "PQ" and name "Shop" give
                // "XY-PQ-Shop".
                val hopeshopName = mShengshi + "-" + mHangye + "-" + shangname_xinming


                // Without a slot 7 photo the call is the same except that an empty string is sent
                // where image7 would go.
                if (image7.toString().length <= 0) {
                    UserMapper.newBindDeviceImageView(
                        mSn.toString(),
                        findViewById<EditText>(R.id.lianxi_shoujihao5).text.toString(),
                        hopeshopName,
                        findViewById<EditText>(R.id.shanghu_xinming).text.toString(),
                        findViewById<EditText>(R.id.yhkh).text.toString(),
                        findViewById<TextView>(R.id.khuhang).text.toString(),
                        "",
                        findViewById<EditText>(R.id.shenfenzhenghao).text.toString(),
                        image1,
                        image2,
                        image3,
                        image4,
                        image8,
                        "",
                        "",
                        object : OkGoStringCallBack<TraditionBean>(
                            this@ShanghuKuozhanActivity,
                            TraditionBean::class.java,
                            true
                        ) {
                            override fun onSuccess2Bean(bean: TraditionBean) {

                                Toast.makeText(this@ShanghuKuozhanActivity, "登记成功,请到商户列表查看", Toast.LENGTH_LONG).show()
                                finish()

                            }
                        })
                } else {

                    // Same request as above, with the uploaded slot 7 path in the fourteenth
                    // position.
                    UserMapper.newBindDeviceImageView(
                        mSn.toString(),
                        findViewById<EditText>(R.id.lianxi_shoujihao5).text.toString(),
                        hopeshopName,
                        findViewById<EditText>(R.id.shanghu_xinming).text.toString(),
                        findViewById<EditText>(R.id.yhkh).text.toString(),
                        findViewById<TextView>(R.id.khuhang).text.toString(),
                        "",
                        findViewById<EditText>(R.id.shenfenzhenghao).text.toString(),
                        image1,
                        image2,
                        image3,
                        image4,
                        image8,
                        image7,
                        "",
                        object : OkGoStringCallBack<TraditionBean>(
                            this@ShanghuKuozhanActivity,
                            TraditionBean::class.java,
                            true
                        ) {
                            override fun onSuccess2Bean(bean: TraditionBean) {

                                Toast.makeText(this@ShanghuKuozhanActivity, "登记成功,请到商户列表查看", Toast.LENGTH_LONG).show()
                                finish()

                            }
                        })
                }

            }

        }
    }

    /**
     * Only request code 111, the photo permission request from applyPermissions, leads on to the
     * picker.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)

        if (requestCode == 111) {

            getPicture()

        }
    }

    /**
     * A single photo, with a camera tile and no previews or GIFs; 233 is the request code
     * onActivityResult waits for.
     */
    private fun getPicture() {
        PhotoPicker.builder()
            .setPhotoCount(1)
            .setShowCamera(true)
            .setShowGif(false)
            .setPreviewEnabled(false)
            .start(this, 233);
    }

    /**
     * A cancelled picker or any other request code does nothing, and imageType keeps the slot of
     * the last tap.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            if (data != null) { //调用相机或者从相册获取图片成功
                // setPhotoCount(1) limits the selection to one photo, so only the first path is
                // used.
                val arrayList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                luBanYaSuo(File(arrayList[0]))
            }
        }
    }

    // 压缩图片
    @SuppressLint("WrongConstant")
    private fun luBanYaSuo(file: File) {
        // The slot tapped for this photo: another tap while it uploads must not move it.
        val imageType = imageType

        // Compresses the photo, uploads the compressed file, stores the returned server path in
        // the slot's image field, then downloads that path as a bitmap for the preview.
        Luban.with(this)
            .load(file)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                // The callback parameter shadows the method's file argument, so the upload sends
                // the compressed file, not the original.
                override fun onSuccess(file: File?) {

                    // Unlike the other requests here, this callback is built with false as its
                    // third argument.
                    UserMapper.upLoadImg(file!!.path, object : OkGoStringCallBack<UpLoadImgBean>(
                        this@ShanghuKuozhanActivity,
                        UpLoadImgBean::class.java,
                        false
                    ) {
                        // The slot comes from the copy taken at the start of luBanYaSuo, so the
                        // path lands in the field for the frame that was tapped.
                        override fun onSuccess2Bean(bean: UpLoadImgBean) {
                            if (imageType == 1) {
                                image1 = bean.data
                                // Inside this anonymous callback, this is the upload callback
                                // object, so that object is the request tag, not the activity.
                                OkGo.get<Bitmap>("https://203.0.113.10:21215/api/file").params("path", bean.data)
                                    .tag(this)
                                    .execute(object : BitmapCallback() {
                                        // Only on a successful download does the preview appear
                                        // and the add placeholder hide; the image field is already
                                        // set at this point, so submit can pass even if the
                                        // preview fails.
                                        override fun onSuccess(response: Response<Bitmap>?) {
                                            findViewById<SimpleDraweeView>(R.id.my_touxiang1).setImageBitmap(
                                                response?.body()
                                            )
                                            findViewById<LinearLayout>(R.id.add1Lin).setVisibility(View.GONE)
                                        }
                                    })
                            } else if (imageType == 2) {
                                image2 = bean.data
                                OkGo.get<Bitmap>("https://203.0.113.10:21215/api/file").params("path", bean.data)
                                    .tag(this)
                                    .execute(object : BitmapCallback() {
                                        override fun onSuccess(response: Response<Bitmap>?) {
                                            findViewById<SimpleDraweeView>(R.id.my_touxiang2).setImageBitmap(
                                                response?.body()
                                            )
                                            findViewById<LinearLayout>(R.id.add2Lin).setVisibility(View.GONE)
                                        }
                                    })

                            } else if (imageType == 3) {
                                image3 = bean.data
                                OkGo.get<Bitmap>("https://203.0.113.10:21215/api/file").params("path", bean.data)
                                    .tag(this)
                                    .execute(object : BitmapCallback() {
                                        override fun onSuccess(response: Response<Bitmap>?) {
                                            findViewById<SimpleDraweeView>(R.id.my_touxiang3).setImageBitmap(
                                                response?.body()
                                            )
                                            findViewById<LinearLayout>(R.id.add3Lin).setVisibility(View.GONE)
                                        }
                                    })

                            } else if (imageType == 4) {
                                image4 = bean.data
                                OkGo.get<Bitmap>("https://203.0.113.10:21215/api/file").params("path", bean.data)
                                    .tag(this)
                                    .execute(object : BitmapCallback() {
                                        override fun onSuccess(response: Response<Bitmap>?) {
                                            findViewById<SimpleDraweeView>(R.id.my_touxiang4).setImageBitmap(
                                                response?.body()
                                            )
                                            findViewById<LinearLayout>(R.id.add4Lin).setVisibility(View.GONE)
                                        }
                                    })

                            } else if (imageType == 5) {
                                image5 = bean.data
                                OkGo.get<Bitmap>("https://203.0.113.10:21215/api/file").params("path", bean.data)
                                    .tag(this)
                                    .execute(object : BitmapCallback() {
                                        override fun onSuccess(response: Response<Bitmap>?) {
                                            findViewById<SimpleDraweeView>(R.id.my_touxiang5).setImageBitmap(
                                                response?.body()
                                            )
                                            findViewById<LinearLayout>(R.id.add5Lin).setVisibility(View.GONE)
                                        }
                                    })

                            } else if (imageType == 6) {
                                image6 = bean.data
                                OkGo.get<Bitmap>("https://203.0.113.10:21215/api/file").params("path", bean.data)
                                    .tag(this)
                                    .execute(object : BitmapCallback() {
                                        override fun onSuccess(response: Response<Bitmap>?) {
                                            findViewById<SimpleDraweeView>(R.id.my_touxiang6).setImageBitmap(
                                                response?.body()
                                            )
                                            findViewById<LinearLayout>(R.id.add6Lin).setVisibility(View.GONE)
                                        }
                                    })
                            } else if (imageType == 7) {
                                image7 = bean.data
                                OkGo.get<Bitmap>("https://203.0.113.10:21215/api/file").params("path", bean.data)
                                    .tag(this)
                                    .execute(object : BitmapCallback() {
                                        override fun onSuccess(response: Response<Bitmap>?) {
                                            findViewById<SimpleDraweeView>(R.id.my_touxiang7).setImageBitmap(
                                                response?.body()
                                            )
                                            findViewById<LinearLayout>(R.id.add7Lin).setVisibility(View.GONE)
                                        }
                                    })
                            } else if (imageType == 8) {
                                image8 = bean.data
                                OkGo.get<Bitmap>("https://203.0.113.10:21215/api/file").params("path", bean.data)
                                    .tag(this)
                                    .execute(object : BitmapCallback() {
                                        override fun onSuccess(response: Response<Bitmap>?) {
                                            findViewById<SimpleDraweeView>(R.id.my_touxiang8).setImageBitmap(
                                                response?.body()
                                            )
                                            findViewById<LinearLayout>(R.id.add8Lin).setVisibility(View.GONE)
                                        }
                                    })
                            }
                        }
                    })
                }

                // Only compression errors are handled here; upload failures go through
                // OkGoStringCallBack.
                override fun onError(e: Throwable?) {
                    Log.e("asd", Log.getStackTraceString(e))
                    Toast.makeText(this@ShanghuKuozhanActivity, "图片处理出现错误，请重试", Toast.LENGTH_SHORT).show()
                }
            }).launch()
    }

    /**
     * Slot number from 1 to 8 of the photo frame tapped last, set by the add click handlers before
     * applyPermissions.
     */
    var imageType: Int = 0

    /**
     * Picker mode flag: "bb" gives the two-level city picker for tv_city, and any other value
     * gives the three-level picker for city_kk.
     */
    var mAA = "aa"
    /**
     * Set to true at the end of either asset load, even if parsing produced no entries.
     */
    private var isLoaded: Boolean = false

    /**
     * Runs on the main thread, so the view updates below are allowed whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCC(mSnBean: EventSnBean) {
        // These fields are overwritten on every event, so choosing another device replaces the
        // earlier bind type and layout.
        mSn = mSnBean.sn
        mTypePos = mSnBean.typePos
        mTypeApp = mSnBean.typeApp
        mBindType = mSnBean.bindType

        findViewById<TextView>(R.id.Snhao).setText(mSnBean.sn)

        // Each known bind type sets the visibility of the same group of sections; the tpos case
        // also shows ll_ryx and hides ll_xyf, which the other two cases leave as they are.
        if (mBindType == "spos") {

            findViewById<LinearLayout>(R.id.ll_tral).visibility = View.GONE
            findViewById<LinearLayout>(R.id.shenfen_yanzheng).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_sfz).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_phone).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_phone5).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_xinyongk).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_klcs).visibility = View.GONE
            findViewById<View>(R.id.view22).visibility = View.VISIBLE

        } else if (mBindType == "spos2") {

            findViewById<LinearLayout>(R.id.ll_tral).visibility = View.GONE
            findViewById<LinearLayout>(R.id.shenfen_yanzheng).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_sfz).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_phone).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_phone5).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_xinyongk).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_klcs).visibility = View.VISIBLE
            findViewById<View>(R.id.view22).visibility = View.GONE

        } else if (mBindType == "tpos") {

            // tpos shows the ID and bank sections and swaps the phone row for ll_phone5, to match
            // the fields its submit branch reads.
            findViewById<LinearLayout>(R.id.ll_tral).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_sfz).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_phone).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_phone5).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_xinyongk).visibility = View.GONE
            findViewById<LinearLayout>(R.id.shenfen_yanzheng).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_ryx).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_xyf).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_klcs).visibility = View.GONE
            findViewById<View>(R.id.view22).visibility = View.VISIBLE

        } else {
            // For an unknown bind type the layout is left unchanged, and mBindType keeps that
            // value, so submit then sends nothing.
            Toast.makeText(this, "正在开通中...", Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Builds the two-level industry picker data: options1Items5 holds the top-level entries and
     * options2Items6[i] holds the sub-entry strings of entry i, in the same order.
     */
    private fun initJsonData2() {
        val json = GetJsonDataUtil().getJson(this, "Industry2.json")//获取json文件数据

        val jsonBean = parseData2(json)//用Gson 转成实体

        // parseData2 returns Any, so the list has to be cast back before use.
        options1Items5 = jsonBean as ArrayList<NatureBean>

        // The sub-list is filled from the bean's city field and added at the same index as its
        // parent entry, which showPickerView2 relies on.
        for (i in 0 until jsonBean.size) {//遍历行业
            val cityList = ArrayList<String>()//该行业的子项列表（第二级）

            for (c in 0 until jsonBean[i].city.size) {
                cityList.add(jsonBean[i].city[c])
            }
            options2Items6.add(cityList)
        }
        isLoaded = true
    }

    /**
     * Builds the three-level region data: options2Items[p] lists the city names of province p, and
     * options3Items[p][c] lists the areas of city c in that province.
     */
    private fun initJsonData() {
        val json = GetJsonDataUtil().getJson(this, "province.json")//获取json文件数据

        val jsonBean = parseData(json)//用Gson 转成实体

        options1Items = jsonBean as ArrayList<JsonBean>

        for (i in 0 until jsonBean.size) {//遍历省份
            val cityList = ArrayList<String>()//该省的城市列表（第二级）
            val provinceAreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表（第三极）

            // The !! operators mean that any province with a null city list, or a city with a null
            // name, throws here at startup.
            for (c in 0 until jsonBean[i]!!.cityList!!.size) {//遍历该省份的所有城市
                val cityName = jsonBean[i]!!.cityList!![c]!!.name
                cityList.add(cityName!!)//添加城市

                val cityAreaList = ArrayList<String>()//该城市的所有地区列表

                //如果无地区数据，添加空字符串
                if (jsonBean[i]!!.cityList!![c]!!.area == null || jsonBean[i]!!.cityList!![c]!!.area!!.size == 0) {
                    // A city without areas gets one empty entry so the third column is never empty
                    // and options3Items[p][c][0] is always valid; picking it adds nothing to the
                    // city text.
                    cityAreaList.add("")
                } else {
                    cityAreaList.addAll(jsonBean[i]!!.cityList!![c]!!.area!!)
                }
                provinceAreaList.add(cityAreaList)//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList)

            /**
             * 添加地区数据
             */
            options3Items.add(provinceAreaList)
        }
        // The flag is set again here; since initJsonData2 runs afterwards and also sets it, the
        // flag does not show which asset loaded.
        isLoaded = true
    }

    /**
     * Any exception inside the try, including the one thrown for a null entity, ends the loop, and
     * the entries parsed before it are returned; text that is not a JSON array gives an empty
     * list.
     */
    private fun parseData2(result: String): Any {//Gson 解析
        val jsonBean = ArrayList<NatureBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), NatureBean::class.java)
                // Thrown inside the try, so it is caught just below; with five objects of which
                // the third parses to null, two entries are returned.
                if (entity == null) {
                    throw TypeCastException("null cannot be cast to non-null type com.fenroren.imchlm.activity.bean.NatureBean")
                }
                jsonBean.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jsonBean
    }

    /**
     * Same parsing as parseData2 with JsonBean entries: a failure part way through returns only
     * the entries parsed before it.
     */
    private fun parseData(result: String): Any {//Gson 解析
        val jsonBean = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                if (entity == null) {
                    throw TypeCastException("null cannot be cast to non-null type com.fenroren.imchlm.activity.bean.JsonBean")
                }
                jsonBean.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jsonBean
    }


    /**
     * Hides the soft keyboard through the clicked view's window token before a picker or list
     * opens over the form; a null view or an inactive input manager skips it.
     */
    private fun closeKeyBoard(it: View?) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && it != null) {
            imm.hideSoftInputFromWindow(
                it.getWindowToken(),
                0
            ) //隐藏键盘
        }
    }

    /**
     * Province entries; their pickerViewText is the first column, and the same index selects the
     * matching rows of options2Items and options3Items.
     */
    private var options1Items = ArrayList<JsonBean>()
    /**
     * City names per province, indexed by province position.
     */
    private val options2Items = ArrayList<ArrayList<String>>()
    /**
     * Area names per city per province, indexed by province position then city position.
     */
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    /**
     * These three are set only by a three-level picker selection and are read only by
     * initFindBank.
     */
    var mProvince: String? = null
    var mCity: String? = null
    var mArea: String? = null
    /**
     * Serial number, pickup type and bind type from the last EventSnBean; the submit handlers read
     * mSn and mBindType.
     */
    private var mSn: String? = null
    private var mTypePos: String? = null
    private var mTypeApp: String? = null
    private var mType: String? = null
    private var mBindType: String? = null

    /**
     * Server paths of uploaded photos, one field per frame slot; an empty string means that slot
     * has no finished upload.
     */
    var image1: String = ""
    var image2: String = ""
    var image3: String = ""
    var image4: String = ""
    var image5: String = ""
    var image6: String = ""
    var image7: String = ""
    var image8: String = ""

    /**
     * Shows one region picker whose depth and target depend on mAA, which is read when the picker
     * is built and again when a choice is made.
     */
    private fun showPickerView() {

        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                if (mAA == "bb") {
                    // With province index 2 and city index 0, the text is the province name
                    // followed directly by its first city, with no separator.
                    val tx =
                        (options1Items[options1]!!.pickerViewText + options2Items[options1][option2])
                            .toString()
                    findViewById<TextView>(R.id.tv_city).setText(tx)
                } else {
                    // The three levels are joined with no separator, and an area that was filled
                    // in as an empty string adds nothing.
                    val tx =
                        (options1Items[options1]!!.pickerViewText + options2Items[options1][option2] + options3Items[options1][option2][options3])
                            .toString()
                    // The parts are stored separately so that initFindBank can send them as
                    // distinct parameters instead of the joined text.
                    mProvince = options1Items[options1]!!.getPickerViewText()
                    mCity = options2Items[options1][option2]
                    mArea = options3Items[options1][option2][options3]
                    findViewById<TextView>(R.id.city_kk).setText(tx)
                }

            }
        })
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build<Any>()

        // The two-level call leaves out options3Items, so options3 is not used in "bb" mode, and
        // the callback ignores it.
        if (mAA == "bb") {
            pvOptions.setPicker(options1Items, options2Items)
            pvOptions.show()
        } else {
            pvOptions.setPicker(options1Items, options2Items, options3Items)
            pvOptions.show()
        }
    }

    /**
     * Shows the industry picker; the choice is the parent entry text joined to the sub-entry with
     * no separator and written into tv_Nature.
     */
    private fun showPickerView2() {

        val pvOptions2 = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                // options2Items6[options1] lines up with options1Items5[options1] because
                // initJsonData2 built them in one loop.
                val tx = (options1Items5[options1]!!.pickerViewText + options2Items6[options1][option2]).toString()

                findViewById<TextView>(R.id.tv_Nature).setText(tx)
            }
        })
            .setTitleText("行业选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build<Any>()

        pvOptions2.setPicker(options1Items5, options2Items6)
        pvOptions2.show()

    }

    /**
     * Pairs with the register call in startAction so events no longer reach this activity once it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }




    /**
     * Industry parent entries, replaced as a whole by initJsonData2.
     */
    private var options1Items5 = ArrayList<NatureBean>()
    /**
     * Sub-entry strings for each industry, indexed by the parent entry's position.
     */
    private val options2Items6 = ArrayList<ArrayList<String>>()


    val IMAGE_FILE_LOCATION = "file:///sdcard/temp.png" //temp file

    val imageUri = Uri.parse(IMAGE_FILE_LOCATION)

    /**
     * Fetches the list of bank names and lets the user pick one; the result goes into yhmc, which
     * the branch lookup requires and sends.
     */
    private fun getList() {

        UserMapper.getBankType2(object : OkGoStringCallBack<BankBean>(
            this, BankBean::class.java, true
        ) {
            override fun onSuccess2Bean(bean: BankBean) {

                // All entries of bean.data are copied in server order, so a list position maps
                // directly to a name.
                val names = ArrayList<String>()
                names.addAll(bean.data)

                var listDialog: MaterialDialog? = null
                listDialog = MaterialDialog.Builder(this@ShanghuKuozhanActivity)
                    .cancelable(true)
                    .backgroundColor(Color.WHITE)
                    .titleColorRes(R.color.textcolor)
                    .contentColorRes(R.color.textcolor)
                    .canceledOnTouchOutside(true)
                    .items(names)
                    .itemColorRes(R.color.textcolor)
                    .itemsCallback(object : MaterialDialog.ListCallback {
                        override fun onSelection(
                            dialog: MaterialDialog?,
                            itemView: View?,
                            position: Int,
                            text: CharSequence?
                        ) {

                            // Dismisses through the captured variable, then writes the chosen
                            // name; choosing a new bank does not clear a branch already in
                            // khuhang.
                            listDialog?.dismiss()
                            findViewById<TextView>(R.id.yhmc).setText(names.get(position))
                        }
                    })
                    .show()
            }
        }
        )
    }
}
