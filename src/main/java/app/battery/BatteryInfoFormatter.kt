/*
 * Turns raw battery readings into localized display strings. formatBatteryInfo takes a positional
 * list of eight values: temperature as Float, capacity as Long, then health, level, plugged and
 * status as Int, technology as String, and voltage. It returns the formatted strings in that same
 * order. A value of the wrong type at any position makes its cast throw ClassCastException.
 */
package app.battery

import android.annotation.SuppressLint
import android.content.Context
import android.os.BatteryManager
import androidx.fragment.app.FragmentActivity
import com.dalrinex.batterymotion.R
import java.text.DecimalFormat

class BatteryInfoFormatter(context: FragmentActivity) {
    val context: Context = context

    fun describeChargingStatus(status: Int) = when (status) {
        BatteryManager.BATTERY_STATUS_CHARGING -> context.getString(R.string.charging)
        BatteryManager.BATTERY_STATUS_DISCHARGING -> context.getString(R.string.discharging)
        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> context.getString(R.string.not_charging)
        BatteryManager.BATTERY_STATUS_FULL -> context.getString(R.string.full)
        else -> context.getString(R.string.unknown)
    }

    fun formatBatteryInfo(info: List<Any>): List<String> {
        // "#.#" keeps at most one decimal and drops a trailing zero: 30.5 gives "30.5" and
        // 30.5*1.8+32 = 86.9 gives "86.9", while 25.0 gives "25".
        val temperature =
            context.getString(R.string.temperature_s, DecimalFormat("#.#").format((info[0] as Float)), DecimalFormat("#.#").format((info[0] as Float) * 1.8 + 32))
        // The Long is divided by 1000 as a float, so 4000000 becomes "4000.0".
        val designCapacity =
            context.getString(R.string.design_capacity, ((info[1] as Long) / 1000f).toString())
        val healthFormated = when ((info[2] as Int)) {
            BatteryManager.BATTERY_HEALTH_COLD -> context.getString(R.string.battery_health_cold_android)
            BatteryManager.BATTERY_HEALTH_DEAD -> context.getString(R.string.battery_health_dead_android)
            BatteryManager.BATTERY_HEALTH_GOOD -> context.getString(R.string.battery_health_good_android)
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> context.getString(R.string.battery_health_overheat_android)
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> context.getString(R.string.battery_health_over_voltage_android)
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> context.getString(R.string.battery_health_unspecified_failure_android)
            else -> context.getString(R.string.unknown)
        }
        val percent = formatPercent(info[3] as Int)
        // Any other value, including 0 when unplugged, falls through to the literal "N/A", which
        // is not a localized resource.
        val sourceOfPowerText = when (info[4] as Int) {
            BatteryManager.BATTERY_PLUGGED_AC -> context.getString(R.string.source_of_power_ac)
            BatteryManager.BATTERY_PLUGGED_USB -> context.getString(R.string.source_of_power_usb)
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> context.getString(R.string.source_of_power_wireless)
            else -> "N/A"
        }
        val status = describeChargingStatus(info[5] as Int)
        val tech = info[6] as String
        // The voltage is used whole via toString, so 4200 becomes "4200 mV".
        val voltage = info[7].toString() + " mV"

        val infoList =
            arrayOf(
                temperature,
                designCapacity,
                healthFormated,
                percent,
                sourceOfPowerText,
                status,
                tech,
                voltage
            )
        return infoList.toList()
    }

    companion object {
        /**
         * Plain string template with no number formatting: 85 gives "85%".
         */
        @SuppressLint("DefaultLocale")
        fun formatPercent(percent: Int): String {
            return "$percent%"
        }
    }
}
