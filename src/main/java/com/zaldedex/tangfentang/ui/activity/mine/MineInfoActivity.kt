/*
 * Shows the user's profile (avatar, nickname, masked phone, birthday, gender) from a UserInfoBean
 * passed in the launching intent, and lets each field be changed. Changes go through the MineInfoP
 * presenter: upImageHeader for the avatar, and editInfo with type 1 for birthday or type 2 for
 * gender. The presenter answers through updateHeaderSuccess or editInfoSuccess, which relabel the
 * field from birthdayTime or sexType, both stored before the request. The avatar path checks
 * camera and storage permissions, then opens a one-photo album. Nickname editing runs on another
 * screen started with request code 1. A background thread fills three nested province/city/area
 * lists, and isInitLoad gates the city picker until they are ready.
 */
package com.zaldedex.tangfentang.ui.activity.mine

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.OnClick

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.bean.wheel.JsonBean
import com.zaldedex.commonlib.constants.AppContants
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.utils.GetJsonDataUtil
import com.zaldedex.commonlib.utils.GlideEngine
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.route.RouteUtil
import com.zaldedex.tangfentang.ui.bean.my.UserInfoBean
import com.zaldedex.tangfentang.ui.p.MineInfoP
import com.zaldedex.tangfentang.ui.v.MineInfoV

import java.io.File
import java.util.ArrayList
import java.util.Date

import pub.devrel.easypermissions.EasyPermissions

class MineInfoActivity : BaseMvpActivity<MineInfoV, MineInfoP>(), MineInfoV {

    /**
     * Held before the album can open, because the album shows a camera button; permissionCallback
     * checks the same array again.
     */
    private val permissions =
        arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");

    /**
     * Comes from the "userinfo" extra. When it is null the views keep their layout defaults, and
     * the nickname route is still sent a null nickname.
     */
    private var userInfo: UserInfoBean? = null;
    /**
     * Set true by the parse thread only after both loops finish; until then showPickerView returns
     * without showing anything.
     */
    private var isInitLoad = false;
    /**
     * Holds the province beans. options2Items[i] holds the city names of province i, and
     * options3Items[i][c] holds the area names of city c in that province, so the indices of all
     * three levels line up.
     */
    private var options1Items:MutableList<JsonBean> = mutableListOf();
    private val options2Items: ArrayList<ArrayList<String>> = ArrayList();
    private val options3Items: ArrayList<ArrayList<ArrayList<String>>> = ArrayList();
    /**
     * Last picked birthday as yyyy-MM-dd, kept so editInfoSuccess(1, ...) can show it once the
     * request succeeds.
     */
    private var birthdayTime: String = "";
    /**
     * Built lazily on the first tap and reused afterwards, so its settings are applied only once.
     */
    private var timePicker: TimePickerView? = null;
    private var sexPicker: OptionsPickerView<String>? = null;
    /**
     * Picker rows in display order. The row index is not the gender code: showSexPicker maps "男"
     * to 1 and "女" to 2.
     */
    private val sexList = arrayListOf<String>("女", "男");
    /**
     * Code sent by the last gender pick (1, 2, or 0 for anything else); editInfoSuccess reads it
     * to pick the label.
     */
    private var sexType: Int = 0;

    override fun createPresenter(): MineInfoP {
        return MineInfoP();
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_info_view;
    }

    override fun initView() {
        tvTitle.text = "个人资料";
    }

    override fun initData() {
        // A missing extra gives null, and the whole fill block below is then skipped.
        userInfo = intent.getSerializableExtra("userinfo") as UserInfoBean?;
        if (userInfo != null) {
            ImageLoaderUtil.getInstance().loadCircle(
                this, this.findViewById<ImageView>(R.id.ivUserHead), (userInfo as UserInfoBean).head_image
            )

            this.findViewById<TextView>(R.id.tvNickname).text =
                if (TextUtils.isEmpty((userInfo as UserInfoBean).user_nickname)) "点击设置昵称" else (userInfo as UserInfoBean).user_nickname
            // Keeps the first three and last four characters, so "12345678901" becomes
            // "123****8901"; an empty phone shows empty.
            this.findViewById<TextView>(R.id.tvPhone).text = if ((userInfo as UserInfoBean).telephone.isEmpty()) "" else (userInfo as UserInfoBean).telephone.substring(0, 3) + "****" + (userInfo as UserInfoBean).telephone.subSequence(
                (userInfo as UserInfoBean).telephone.length - 4, (userInfo as UserInfoBean).telephone.length)
            this.findViewById<TextView>(R.id.tvBirthday).text = (userInfo as UserInfoBean).birth
            // Server codes 1 and 2 get labels; any other code shows "未知".
            this.findViewById<TextView>(R.id.tvSex).text = if ((userInfo as UserInfoBean).gender == 1) "男" else if ((userInfo as UserInfoBean).gender == 2) "女" else "未知";
        }
        // The region data is parsed even when no profile was passed in.
        initJsonData()
    }

    @OnClick(R.id.iv_title_back, R.id.rv_head, R.id.rlNickname, R.id.rlSex, R.id.rlBirthday)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_title_back -> {
                finish()
            }
            R.id.rv_head -> {
                toChoicePhoto()
            }
            R.id.rlNickname -> {
                // Request code 1 is the code that onActivityResult checks to read the returned
                // nickname.
                RouteUtil.toEditNicknameActivity(this, this.userInfo?.user_nickname, 1);
            }
            R.id.rlSex -> {
                showSexPicker();
            }
            R.id.rlBirthday -> {
                showTimePicker();
            }
        }
    }

    /**
     * Opens the album only when every permission in the array is already held. Otherwise it asks
     * with request code 1 and returns, and permissionCallback decides whether to open the album.
     */
    private fun toChoicePhoto() {
        if (!EasyPermissions.hasPermissions(this, *permissions)) {
            EasyPermissions.requestPermissions(
                this,
                "请打开相关权限设置",
                1,
                *permissions
            );
            return;
        }
        choicePhoto();
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which routes it into permissionCallback.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    /**
     * A denial is ignored, with no message shown, so the user has to tap the avatar again to
     * retry.
     */
    private val permissionCallback: EasyPermissions.PermissionCallbacks =
        object : EasyPermissions.PermissionCallbacks {
            override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
                // Called for a partial grant too; the album opens only once all are granted, and a
                // partial grant waits for the next tap instead of asking again.
                if (EasyPermissions.hasPermissions(this@MineInfoActivity, *permissions)) choicePhoto();
            }

            override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
            }

            override fun onRequestPermissionsResult(
                requestCode: Int, permissions: Array<String?>,
                grantResults: IntArray
            ) {
            }
        }

    /**
     * Allows one image, shows a camera button, and excludes video and GIFs. The FileProvider
     * authority is what lets a camera shot be saved to a shareable file.
     */
    private fun choicePhoto() {
        EasyPhotos.createAlbum(
            this,
            true,
            GlideEngine.getInstance()
        ) //参数说明：上下文，是否显示相机按钮，图片加载引擎
            .setFileProviderAuthority(AppContants.FILEPROVIDER) //参数说明：在AndroidManifest中声明的FileProvider的authorities
            .setCount(1) //参数说明：最大可选择图片数量
            .setCleanMenu(false)
            .setPuzzleMenu(false) //参数说明：隐藏拼图
            .setVideo(false)
            .setGif(false)
            .setCameraLocation(0)
            .start(object : SelectCallback() { //参数说明：回调
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    // An empty selection does nothing and uploads nothing.
                    if (photos.size > 0) {
                        // The preview is drawn before the upload starts and does not wait for
                        // updateHeaderSuccess.
                        ImageLoaderUtil.getInstance().loadCircle(this@MineInfoActivity,
                            this@MineInfoActivity.findViewById<ImageView>(R.id.ivUserHead),
                            photos[0].path)
                        // The file path of the chosen photo is uploaded as-is through the
                        // presenter.
                        presenter.upImageHeader(File(photos[0].path));
                    }
                }
            })
    }

    override fun updateHeaderSuccess(rep: BaseBean<Any>?) {
        // Only shows the server message, because the new avatar was already drawn in onResult.
        ToastUtils.showShort(rep?.msg);
    }

    /**
     * The type matches the first argument of editInfo. Labels come from fields set before the
     * request, so two quick picks show the later value even if the earlier reply arrives last.
     */
    override fun editInfoSuccess(type: Int, rep: BaseBean<Any>?) {
        ToastUtils.showShort(rep?.msg);
        if (type == 1) {
            this.findViewById<TextView>(R.id.tvBirthday).text = birthdayTime;
        } else if (type == 2) {
            this.findViewById<TextView>(R.id.tvSex).text = if (sexType == 1) "男" else if (sexType == 2) "女" else "未知";
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the nickname screen uses request code 1. A missing "nickname" extra gives null,
        // which blanks the label.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val nickname = data?.getStringExtra("nickname");
            this.findViewById<TextView>(R.id.tvNickname).text = nickname;
        }
    }

    /**
     * Builds a new three-level city picker on every call from the parsed lists, and returns
     * silently while parsing is still running.
     */
    private fun showPickerView() {
        if(!isInitLoad) return

        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
            val opt1tx = if (options1Items.size > 0) options1Items[options1].pickerViewText else ""

            val opt2tx =
                if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][options2] else ""

            val opt3tx =
                if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][options2].size > 0) options3Items[options1][options2][options3] else ""
        })
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build<Any>()
        // The builder is typed to Any, so the string lists are cast to match its generic
        // parameters.
        pvOptions.setPicker(
            options1Items as List<Any>,
            options2Items as List<List<Any>>,
            options3Items as List<List<List<Any>>>
        ) //三级选择器
        pvOptions.show()
    }

    /**
     * Reads assets/province.json off the main thread, replaces options1Items, and appends to
     * options2Items and options3Items, which are never cleared.
     */
    private  fun initJsonData() { //解析数据
        /*
         * 注意：由于解析json是一个耗时的操作，所以要放在一个子线程中进行
         */
        Thread(object : Runnable {
            override fun run() {
                val JsonData: String =
                    GetJsonDataUtil.getJson(this@MineInfoActivity, "province.json") //获取assets目录下的json文件数据

                val jsonBean: ArrayList<JsonBean> = GetJsonDataUtil.parseData(JsonData!!)//转成实体

                /**
                 * 添加省份数据
                 */
                options1Items =  jsonBean

                // The inclusive range runs to size, and the break stops it there, so i only takes
                // valid indices; an empty list exits at once.
                for (i in 0..options1Items.size) { //遍历省份
                    if(i == options1Items.size) break;
                    val cityList: ArrayList<String> = ArrayList() //该省的城市列表（第二级）
                    val province_AreaList: ArrayList<ArrayList<String>> =
                        ArrayList() //该省的所有地区列表（第三极）

                    // Same bound pattern as the province loop: c stops at the last city index, and
                    // a province with no cities gets an empty list.
                    for (c in 0..options1Items[i].cityList.size) { //遍历该省份的所有城市
                        if(c == options1Items[i].cityList.size) break;
                        val cityName = options1Items[i].cityList[c].name
                        cityList.add(cityName) //添加城市

                        val city_AreaList: ArrayList<String> = ArrayList() //该城市的所有地区列表

                        // The areas are copied into a new list, so each city's row in
                        // options3Items is its own ArrayList.
                        city_AreaList.addAll(options1Items[i].cityList[c].area)
                        province_AreaList.add(city_AreaList) //添加该省所有地区数据


                    }
                    options2Items.add(cityList)

                    options3Items.add(province_AreaList)
                }
                // Set only after every province has rows in both nested lists.
                isInitLoad = true;
            }
        }).start()
    }


    /**
     * Builds the date picker once as a bottom dialog. A pick formats the date and sends
     * editInfo(1, ...), while the label itself changes only in editInfoSuccess.
     */
    private fun showTimePicker() {
        if (null == timePicker) {
            timePicker = TimePickerBuilder(
                this,
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        // Picking 5 March 1990 gives "1990-03-05".
                        birthdayTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                        presenter.editInfo(1, birthdayTime);
                    }
                })
                .isAlphaGradient(true)
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(this, R.color.color_666))
                .build()

            // In dialog mode the container is re-laid full width at the bottom, and the window
            // slides in and dims the background to 0.3.
            val dialog: Dialog? = timePicker?.getDialog()
            if (dialog != null) {
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
                )
                params.leftMargin = 0
                params.rightMargin = 0
                timePicker?.getDialogContainerLayout()?.setLayoutParams(params)
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f)
                }
            }
        }
        timePicker?.show()
    }

    /**
     * Built once. Picking row 1 ("男") sets sexType to 1 and sends editInfo(2, "1"); the label
     * waits for editInfoSuccess.
     */
    private fun showSexPicker() {
        if (null == sexPicker) {
            sexPicker = OptionsPickerBuilder(
                this,
                OnOptionsSelectListener { options1, option2, options3, v ->
                    val sex = sexList[options1]
                    sexType =
                        if (sex == "男") 1 else if (sex == "女") 2 else 0
                    presenter.editInfo(2, sexType.toString());
                })
                .isAlphaGradient(true)
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(this, R.color.color_666))
                .build()
            sexPicker?.setPicker(sexList)
        }
        sexPicker?.show()
    }
}
