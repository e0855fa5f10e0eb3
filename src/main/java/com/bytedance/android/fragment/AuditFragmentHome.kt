/*
 * Shows today's and this month's traffic usage, but only when three conditions hold: a SIM is
 * present, the usage-stats app-op is allowed, and READ_PHONE_STATE is granted. Each onResume posts
 * checkAppStatus, which either fills in the usage or shows btnEnable. Pressing btnEnable runs
 * checkSelfPermission, which deals with the first missing condition. On a grant, the permission
 * launcher's result runs checkAppStatus again; on a denial, it counts the refusal. init also
 * starts DataUsageCheckService and sets up the threshold and notification flows that start it
 * again.
 */
package com.bytedance.android.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.activity.AuditTrafficConvertAct
import com.bytedance.android.audit.TrafficReminderDialog
import com.bytedance.android.databinding.AuditFragmentHomeBinding
import com.bytedance.android.libui.widget.dialog.ConfirmDialog
import com.bytedance.android.libui.view.dialog.DescriptionDialog
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.AppTrafficUtils
import com.bytedance.android.libui.utils.NotificationPermissionHelper
import com.bytedance.android.libui.utils.PermissionTip
import com.bytedance.android.service.DataUsageCheckService
import java.util.Calendar

class AuditFragmentHome : AppBaseFragment<AuditFragmentHomeBinding>() {
    /**
     * Set by a btnEnable press and cleared by the next checkAppStatus, so each press yields at
     * most one failure toast.
     */
    private var wasChecked = false
    internal lateinit var notificationPermissionHelper: NotificationPermissionHelper
    private lateinit var trafficUtils: AppTrafficUtils
    private lateinit var descriptionDialog: DescriptionDialog
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Kept so that a second press does not stack another usage-access dialog on one that is still
     * showing.
     */
    private var appOpsPermissionDialog: Dialog? = null
    /**
     * Counts phone-permission denials in memory; when it reaches 2 it is saved under
     * connect_permission_frequency.
     */
    private var permissionsFrequency = 0

    private fun checkAppStatus() {
        // All three checks must pass. Any failure leaves btnEnable visible and keeps the old usage
        // text.
        val canDisplay = hasReadNetworkStatsPermission() && hasReadPhoneStatePermission() &&
                hasSimCard(requireContext())

        if (canDisplay) {
            binding?.let {
                displayData(it)
            }
        } else {
            binding?.apply {
                btnEnable.visibility = View.VISIBLE
            }
        }
        // The toast appears only after a btnEnable press, and only while usage can't be shown. The
        // reasons are tested in the same order as checkSelfPermission: SIM, usage access, then
        // phone permission.
        if (wasChecked) {

            val errorMsg = when {
                !hasSimCard(requireContext()) -> PermissionTip.NO_SIM.text()
                !hasReadNetworkStatsPermission() -> PermissionTip.APP_OPS_NOT_ALLOWED.text()
                else -> PermissionTip.NO_READ_PHONE.text()
            }
            if (!canDisplay) Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
            wasChecked = false
        }

    }


    private fun checkSelfPermission() {
        // Only the first missing condition is handled on each press, in the order SIM, usage
        // access, then phone permission. Each later check runs only on a later press.
        if (!hasSimCard(requireContext())) {
            Toast.makeText(requireContext(), "无法为您提供精准流量信息服务，请插入SIM卡", Toast.LENGTH_LONG)
                .show()
            return
        }

        // Usage access is a special app-op that a runtime request can't grant, so the dialog's
        // confirm action sends the user to the system settings screen instead.
        if (!hasReadNetworkStatsPermission()) {
            if (appOpsPermissionDialog?.isShowing == true)
                return
            appOpsPermissionDialog =
                ConfirmDialog(requireContext(), onConfirm = {  startSettings()  }).apply { show() }
            return
        }
        if (!hasReadPhoneStatePermission()) {
            val frequency = SPUtils.getInstance().getInt("connect_permission_frequency", 0)
            // A request is made only while both the saved count and the in-memory count are below
            // 2. For example, after two denials in this session permissionsFrequency is 2, so the
            // next press shows the manual-grant toast instead.
            if (frequency < 2 && (permissionsFrequency < 2)) {
                permissionLauncher.launch(arrayOf(Manifest.permission.READ_PHONE_STATE))
                descriptionDialog.show()
            } else {
                SPUtils.getInstance().put("connect_permission_frequency", frequency)
                Toast.makeText(requireContext(), "无法为您提供精准流量信息服务，\n请手动授予电话权限", Toast.LENGTH_LONG)
                    .show()
            }
         } else {
            // All three conditions hold, so only the button is hidden here; the usage figures are
            // filled in by the next checkAppStatus.
            binding!!.btnEnable.visibility = View.GONE
        }
    }


    @SuppressLint("SetTextI18n")
    private fun displayData(binding: AuditFragmentHomeBinding) {
        // queryTraffic is given local midnight today and the first instant of this month as start
        // times.
        val todayUsed = trafficUtils.queryTraffic(getDayStart())
        val monthUsed = trafficUtils.queryTraffic(getMonthStart())
        // Each formatted string must contain a ':' between the number and the unit. Without one,
        // index 1 below throws.
        val todayStringArr = AppTrafficUtils.formatter.format(todayUsed, true).split(":")
        val monthStringArr = AppTrafficUtils.formatter.format(monthUsed, true).split(":")

        binding.apply {
            tvTodayUsed.text = todayStringArr[0]
            tvTodayUsedUnit.text = todayStringArr[1]
            tvMonthUsed.text = monthStringArr[0]
            tvMonthUsedUnit.text = monthStringArr[1]
            btnEnable.visibility = View.GONE
        }

    }

    /**
     * Clears the time fields to their minimums. For example, 15:42:10.123 today becomes
     * 00:00:00.000 today in the default time zone.
     */
    private fun getDayStart(): Long {
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
            set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
            set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
        }
        return calendar.timeInMillis
    }

    /**
     * Also moves the date to day 1, so any moment in the month maps to 00:00:00.000 on the 1st.
     */
    private fun getMonthStart(): Long {
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
            set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
            set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
        }
        return calendar.timeInMillis
    }


    private fun hasReadNetworkStatsPermission(): Boolean {
        //判断当前应用是否有流量查看权限
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else {
            val appOpsManager =
                requireContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // From API 29 onward, unsafeCheckOpNoThrow replaces the deprecated checkOpNoThrow.
            // Both return a mode without throwing.
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOpsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    requireContext().packageName
                )
            } else {
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    requireContext().packageName
                )
            }
            // Only MODE_ALLOWED counts. MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all count as
            // no access.
            mode == AppOpsManager.MODE_ALLOWED
        }
    }

    private fun hasReadPhoneStatePermission(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED

    private fun hasSimCard(context: Context): Boolean {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val state = telephonyManager!!.simState
        // Absent and unknown SIM states count as no SIM. Every other state, including locked ones,
        // counts as a SIM being present.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN
    }

    private fun setUpPermissionLauncher() {
        permissionLauncher = (requireActivity() as BaseActivity<*>).registerPermissionResult(
            ActivityResultCallback {
                // Results that lack READ_PHONE_STATE are ignored, and the description dialog stays
                // open for them.
                if (!it.containsKey(Manifest.permission.READ_PHONE_STATE)) return@ActivityResultCallback
                descriptionDialog.dismiss()
                if (it[Manifest.permission.READ_PHONE_STATE] == true) {
                    Log.d("TAG", "onRequestPermissionsResult: 用户已授予权限")
                    checkAppStatus()
                } else {
                    val errorMsg = PermissionTip.NO_READ_PHONE.text()
                    Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
                    // The value is saved only when it equals exactly 2. From then on, the saved
                    // count stops further requests in later sessions as well.
                    permissionsFrequency++
                    if (permissionsFrequency == 2) {
                        SPUtils.getInstance().put("connect_permission_frequency", permissionsFrequency)
                    }
                    Log.d("TAG", "onRequestPermissionsResult: 用户未给权限")
                }
            }
        )
    }

    private fun startSettings() {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // The package URI scopes the usage-access screen to this app where the system supports
        // that. If nothing resolves the intent, only a toast is shown.
        intent.data = Uri.fromParts("package", requireContext().packageName, null)

        // 判断是否有处理该 Intent 的应用
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), "请打开设置，授予流量查看权限", Toast.LENGTH_LONG).show()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun init() {

        // The dialog, the launcher and trafficUtils are all created here, before any click handler
        // or checkAppStatus can use them.
        descriptionDialog = DescriptionDialog(
            requireContext(),
            "电话权限使用说明",
            "开启电话读取权限，获取手机流量使用信息"
        )
        setUpPermissionLauncher()
        trafficUtils = AppTrafficUtils(requireContext())
        binding?.apply {
            btnEnable.setOnClickListener {
                wasChecked = true
                checkSelfPermission()
            }
            trafficUsedWarning.setOnClickListener {
                // The dialog's callback is a ThresholdListener bound to this fragment, so choosing
                // a threshold asks for notification permission and restarts the service.
                TrafficReminderDialog(
                    requireActivity(),
                    ThresholdListener(this@AuditFragmentHome)
                ).show()
            }
            trafficConvert.setOnClickListener {
                startActivity(Intent(requireContext(),AuditTrafficConvertAct::class.java))
            }
        }

        notificationPermissionHelper = NotificationPermissionHelper(requireActivity()) { state ->
            if (state == NotificationPermissionHelper.State.ACCEPTED) {
                Toast.makeText(
                    requireContext(),
                    "通知权限已开启，您将及时收到通知。",
                    Toast.LENGTH_SHORT
                ).show()
                // On acceptance, the service is started again from the activity.
                val intent = Intent(requireActivity(), DataUsageCheckService::class.java)
                requireActivity().startService(intent)
            } else {
                Toast.makeText(
                    requireContext(),
                    "通知权限已被拒绝，请开启通知权限以接收及时通知。",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The service is started on every init, whatever the notification state.
        requireContext().startService(Intent(requireContext(), DataUsageCheckService::class.java))

    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AuditFragmentHomeBinding = AuditFragmentHomeBinding.inflate(inflater)

    override fun onResume() {
        super.onResume()
        // Posting to the root view makes the check run after onResume returns, so returning from
        // the settings screen or the permission dialog refreshes the status each time.
        binding?.root?.post {
            checkAppStatus()
        }
    }

}
