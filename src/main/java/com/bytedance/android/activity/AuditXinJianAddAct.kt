/*
 * Builds one letter record as a JSONObject from three text fields and a chosen date, then appends
 * it to a JSON array kept in shared preferences under "sp_jsonStr_xinJian", which
 * AuditXinJianListAct reads back. jsonObj is the only state. Each TextWatcher rewrites its own key
 * after every edit, and the date dialog overwrites "time". The confirm button checks and saves
 * jsonObj alone, never reading the views, so a key exists only once its field has been edited.
 */
package com.bytedance.android.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.audit.DateSelectorDialog
import com.bytedance.android.databinding.AuditActAddXinjianLayoutBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

class AuditXinJianAddAct : BaseActivity<AuditActAddXinjianLayoutBinding>() {

    @SuppressLint("SetTextI18n")
    val jsonObj = JSONObject().apply {
        put("time", SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(System.currentTimeMillis()))
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        binding.apply {
            closeBtn.setOnClickListener { finish() }

            // Shows the same string that will be saved, so the label and the stored record agree
            // from the start.
            outTimeTv.text = "寄出时间：" + jsonObj.optString("time")

            shouJianRenEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    // A null Editable stores "", and clearing the field also stores "", which the
                    // confirm check treats the same as never typing.
                    jsonObj.put("shouJianRen", p0?.toString() ?: "")
                }
            })

            contentEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    jsonObj.put("content", p0?.toString() ?: "")
                }
            })

            // timeTv is set once to today and is not touched by the dialog callback; only
            // outTimeTv and jsonObj follow the chosen date.
            timeTv.text =
                SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(System.currentTimeMillis())

            timeSelector.setOnClickListener {
                DateSelectorDialog(
                    this@AuditXinJianAddAct,
                    SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
                ) {
                    outTimeTv.text = "寄出时间：$it"
                    // Overwrites the seeded date, so the last pick wins.
                    jsonObj.put("time", it)
                }.show()
            }

            jiJianRenEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    jsonObj.put("jiJianRen", p0?.toString() ?: "")
                }
            })

            confirmBtn.setOnClickListener {
                // optString returns "" for a missing key, so an untouched field fails here just
                // like a cleared one; typing only the content, for example, leaves shouJianRen
                // absent and nothing is saved.
                if (TextUtils.isEmpty(jsonObj.optString("shouJianRen")) ||
                    TextUtils.isEmpty(jsonObj.optString("content")) ||
                    TextUtils.isEmpty(jsonObj.optString("jiJianRen"))
                ) {
                    Toast.makeText(this@AuditXinJianAddAct, "需要填充信件内容哦~", Toast.LENGTH_SHORT)
                        .show()
                    // Leaves only this click lambda, so the screen stays open for the user to fill
                    // the missing field.
                    return@setOnClickListener
                }
                // Append the letter to the JSON array kept in shared preferences
                SPUtils.getInstance().put(
                    "sp_jsonStr_xinJian",
                    JSONArray(SPUtils.getInstance().getString("sp_jsonStr_xinJian", "[]")).put(jsonObj).toString()
                )
                // The stored string is parsed, extended by one element and written back whole, so
                // array order is save order and each confirmed visit adds one more record.
                Toast.makeText(this@AuditXinJianAddAct, "保存成功", Toast.LENGTH_SHORT).show()
                // The list screen loads preferences only in its init, so the new letter shows when
                // that screen is next created.
                finish()
            }
        }
    }

    override fun getVB(): AuditActAddXinjianLayoutBinding {
        return AuditActAddXinjianLayoutBinding.inflate(layoutInflater)
    }

}
