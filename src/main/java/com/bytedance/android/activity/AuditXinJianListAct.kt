/*
 * Shows every letter record saved by AuditXinJianAddAct under "sp_jsonStr_xinJian" in a
 * RecyclerView, one row per array element. The array is read once in init, so records saved while
 * this screen is open appear only when it is created again.
 */
package com.bytedance.android.activity

import android.annotation.SuppressLint
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.databinding.AuditActListXinjianLayoutBinding
import com.bytedance.android.databinding.AuditItemXinjianLayoutBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.GenericAdapter
import org.json.JSONArray
import org.json.JSONObject

class AuditXinJianListAct : BaseActivity<AuditActListXinjianLayoutBinding>() {

    @SuppressLint("SetTextI18n")
    override fun init() {
        binding.apply {
            closeBtn.setOnClickListener { finish() }

            // The "[]" default yields an empty array, and so an empty list, before anything has
            // been saved.
            val array = JSONArray(SPUtils.getInstance().getString("sp_jsonStr_xinJian", "[]"))

            // optString gives "" for a missing key, so a record without some field shows blank
            // text instead of failing.
            val adapter = GenericAdapter(
                { vb: AuditItemXinjianLayoutBinding, item: JSONObject, _: Int ->
                    vb.shouJianRenTv.text = item.optString("shouJianRen")
                    vb.jiJianRenTv.text = item.optString("jiJianRen")
                    vb.contentTv.text = item.optString("content")
                    vb.timeTv.text = item.optString("time")
                },
                AuditItemXinjianLayoutBinding::class
            )
            recyclerView.adapter = adapter
            val list = arrayListOf<JSONObject>()
            // The range is empty when the array has no elements.
            for (index in 0..<array.length()) { list.add(array.optJSONObject(index)) }
            // Passes an immutable copy of the collected records.
            adapter.submitList(list.toList())
        }
    }

    override fun getVB(): AuditActListXinjianLayoutBinding {
        return AuditActListXinjianLayoutBinding.inflate(layoutInflater)
    }

}
