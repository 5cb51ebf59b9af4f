/*
 * Shows a centered upgrade prompt with the version name and release notes, and reports the user's
 * choice through OnUpgradeListener before dismissing itself. When the upgrade is mandatory, the
 * ignore button is hidden.
 */
package com.zaldedex.tangfentang.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.zaldedex.commonlib.dialog.BaseCenterDialog
import com.zaldedex.tangfentang.R

class VersionUpgradeDialog(context: Context, private var versionName: String, private var upgradeContent: String, private var isMustUpgrade: Boolean, upgradeListener: OnUpgradeListener) : BaseCenterDialog(context) {

    private val listener: OnUpgradeListener? = upgradeListener

    override fun getLayoutId(): Int {
        return R.layout.dialog_version_upgrade_view
    }

    override fun isTouchCancle(): Boolean {
        // setCancelable(false) also stops the back key from closing the dialog, so the two buttons
        // below are how the user leaves it.
        setCancelable(false)
        return false
    }

    lateinit var tvUpgradeTitle: TextView
    lateinit var tvUpgradeContent: TextView
    lateinit var tvIgnore: TextView
    lateinit var tvUpgrade: TextView

    override fun initView(view: View?) {
        tvUpgradeTitle = findViewById(R.id.tvUpgradeTitle)
        tvUpgradeContent = findViewById(R.id.tvUpgradeContent)
        tvIgnore = findViewById(R.id.tvIgnore)
        tvUpgrade = findViewById(R.id.tvUpgrade)
        tvUpgradeTitle.text = versionName
        tvUpgradeContent.text = upgradeContent

        // When isMustUpgrade is true there is no ignore button, so upgrade is the only choice
        // offered.
        tvIgnore.visibility = if (isMustUpgrade) View.GONE else View.VISIBLE

        tvIgnore.setOnClickListener {
            listener?.ignore()
            dismiss()
        }
        tvUpgrade.setOnClickListener {
            listener?.upgrade()
            dismiss()
        }
    }

    interface OnUpgradeListener {
        fun ignore()
        fun upgrade()
    }

}
