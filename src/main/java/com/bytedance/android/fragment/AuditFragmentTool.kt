/*
 * Shows a grid of numbered cells that each reveal a picture when picked, allowing one pick per
 * calendar day and keeping picks across launches. init reads one JSON object from SPUtils, numbers
 * each child of gridLayout from 1, and shows the picture for every cell whose index is already
 * stored. All click listeners share that same JSONObject. A pick writes the time and the cell
 * index into it and saves the whole object back, so later clicks in the same session see the new
 * time without rereading storage.
 */
package com.bytedance.android.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.R
import com.bytedance.android.databinding.AuditFragmentToolBinding
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

class AuditFragmentTool : AppBaseFragment<AuditFragmentToolBinding>() {
    @SuppressLint("SetTextI18n")
    override fun init() {
        binding?.apply {
            val jsonObject: JSONObject  = JSONObject(SPUtils.getInstance().getString("sp_jsonStr_huaHuaMangHe", "{}"))
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            for (i in 0 until gridLayout.childCount) {
                gridLayout.getChildAt(i).findViewById<TextView>(R.id.textTv).text = (i+1).toString()

                if (jsonObject.optInt(i.toString(),-1)!=-1){
                    gridLayout.getChildAt(i).findViewById<ImageView>(R.id.imageView).setImageResource(imgArray[i])
                }

                // Dates are compared as yyyy-MM-dd strings in the default time zone, so the limit
                // is per calendar day, not per 24 hours. With no stored time, optLong returns 0,
                // whose date is not today's, so the first pick is allowed.
                gridLayout.getChildAt(i).setOnClickListener {v->
                    // 每天只能选一次
                    if (TextUtils.equals(format.format(jsonObject.optLong("time",0)),format.format(System.currentTimeMillis()))) {
                        Toast.makeText(requireContext(),"今天已经选过了哦~",Toast.LENGTH_SHORT).show()
                    } else {
                        v.findViewById<ImageView>(R.id.imageView).setImageResource(imgArray[gridLayout.indexOfChild(v)])
                        jsonObject.put("time",System.currentTimeMillis())
                        // Stores 0 under the cell index. init only checks that the key holds a
                        // value other than -1, so 0 marks the cell as opened.
                        jsonObject.put("${gridLayout.indexOfChild(v)}",0)
                        SPUtils.getInstance().put("sp_jsonStr_huaHuaMangHe",jsonObject.toString())
                    }
                }
            }

        }
    }


    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AuditFragmentToolBinding {
        return AuditFragmentToolBinding.inflate(inflater)
    }

    /**
     * Indexed by the child's position in gridLayout, both in init and in the click handler.
     */
    private val imgArray = arrayOf(
        R.mipmap.audit_img_2,
        R.mipmap.audit_img_3,
        R.mipmap.audit_img_4,
        R.mipmap.audit_img_5,
        R.mipmap.audit_img_6,
        R.mipmap.audit_img_7,
        R.mipmap.audit_img_8,
        R.mipmap.audit_img_9,
        R.mipmap.audit_img_10,
    )

}
