package com.evmerio.lovemessageforgf.presentation.ui.activity

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R
import com.evmerio.lovemessageforgf.notification.AlarmReceiver
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Shared state for rateAndReview. The native review flow runs only while both manager and
 * reviewInfo are set.
 */
var manager: ReviewManager? = null
var reviewInfo: ReviewInfo? = null
var sharedPreferences: SharedPreferences? = null

/**
 * date is the day of February. Each entry's list index + 1 becomes its alarm request code, so
 * reordering the list changes which alarm each entry replaces.
 */
val valentineNotList = listOf(
    ValentineNotification(6, "Next Upcoming: Valentine's Week!", "Celebrate love with beautiful romantic love messages this Valentine's!"),
    ValentineNotification(7, "Token of love ❤", "Express your love with Romantic Rose Day Messages."),
    ValentineNotification(8, "Unlock Next Level", "Take your relationship to the next level with Propose Day Messages!"),
    ValentineNotification(9, "Chocolate for Sweet tooth?", "Sweeten the romance with Chocolate day messages!"),
    ValentineNotification(10, "It's Teddy Time!", "Wish your loved ones a Happy Teddy Day with a cute teddy bear message!"),
    ValentineNotification(11, "We promise never to leave you!", "Make a promise of love with your partner on Promise Day."),
    ValentineNotification(12, "Hug it out", "Spread love and warmth with a hug on Hug Day!"),
    ValentineNotification(13, "Tap for a Kiss!", "Experience romance like never before. Send Kiss Day Messages to your partner."),
    ValentineNotification(14, "Happy Valentine's Day!", "Make this Valentine's Day extra special with Valentine's Day message."),
    ValentineNotification(15, "**SLAP DAY** \uD83D\uDC4B", "We would throw hands at anyone who hurts you! Let's start by sending a Slap Day message to them!"),
    ValentineNotification(16, "KICK THE NEGATIVITY OUT", "Tap to try these Kick day messages!"),
    ValentineNotification(17, "The fragrance of love!", "Tell them how much little things remind you of them with these Perfume day messages."),
    ValentineNotification(18, "Roses are red; Violets are blue; it's time to flirt; Where are you?", "Add a touch of playfulness to your relationship on Flirt Day."),
    ValentineNotification(19, "It's now or never!", "Confess your feelings to your partner this Confession Day!"),
    ValentineNotification(20, "MISS YOU!", "Bridge the distance with a message of love and longing on Missing Day."),
    ValentineNotification(21, "It's not you; it's me...", "Break up with toxicity. Choose your happiness and peace of mind with these messages!\n"),
)

/**
 * context must be non-null, because the cast below throws on null.
 */
fun schedulePushNotifications(context: Context?) {
    val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, AlarmReceiver::class.java)

    // From Android 12 a PendingIntent must declare its mutability.
    val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Request code 0 with the same intent means a repeat call replaces the earlier daily alarm
        // instead of adding a second one.
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    } else {
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    val calendar = GregorianCalendar.getInstance()
    // At 18:00 or later the first alarm moves to tomorrow. At 19:30 it first fires tomorrow at
    // 18:00; at 17:00 it fires today.
    if (calendar.get(Calendar.HOUR_OF_DAY) >= 18) {
        calendar.add(Calendar.DAY_OF_MONTH, 1)
    }
    calendar[Calendar.HOUR_OF_DAY] = 18
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0

    // Repeats every 24 hours. The system may shift delivery of repeating alarms.
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
}

/**
 * Sets a one-shot alarm at 09:00 on the entry's February day of the current year.
 */
fun schedulePushNotificationsForValentine(context: Context?, valentineNotification: ValentineNotification) {
    val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, AlarmReceiver::class.java)
    // These extras let AlarmReceiver tell this alarm apart from the daily one and build its text.
    intent.putExtra("for_valentine_not", true)
    intent.putExtra("date", valentineNotification.date)
    intent.putExtra("title", valentineNotification.title)
    intent.putExtra("body1", valentineNotification.body)

    val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Index + 1 keeps codes distinct per entry and away from the daily alarm's 0. An entry not
        // found in the list gives -1 + 1 = 0.
        PendingIntent.getBroadcast(context, valentineNotList.indexOf(valentineNotification) + 1, intent, PendingIntent.FLAG_IMMUTABLE)
    } else {
        PendingIntent.getBroadcast(context, valentineNotList.indexOf(valentineNotification) + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    val calendar = GregorianCalendar.getInstance()
    calendar[Calendar.DAY_OF_MONTH] = valentineNotification.date
    calendar[Calendar.MONTH] = Calendar.FEBRUARY
    calendar[Calendar.HOUR_OF_DAY] = 9
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0

    val c = Calendar.getInstance()
    val day = c.get(Calendar.DAY_OF_MONTH)
    val month = c.get(Calendar.MONTH)

    // Only schedule while the February date has not passed yet
    if (month < Calendar.FEBRUARY || (month == Calendar.FEBRUARY && day <= valentineNotification.date)) {
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }
}


fun Fragment.rateAndReview(showCustomDialog: Boolean = false) {
    if (showCustomDialog) {
        showCustomRateDialog(requireContext())
    } else {
        // A local copy lets the null check smart-cast.
        val reviewInfoMain = reviewInfo
        val flow = if (reviewInfoMain != null && manager != null) {
            manager!!.launchReviewFlow(requireActivity(), reviewInfoMain)
        } else {
            null
        }
        if (reviewInfo == null || manager == null) {
            Log.i("MyTagRate", "reviewinfo & manager null")
            // findNavController throws when the fragment has no NavController. The exception is
            // ignored, so the screen simply stays.
            try {
                findNavController().navigateUp()
            } catch (e: Exception) {

            }
        } else {
            // A complete listener runs on failure too, so a failed flow also raises the count.
            flow?.addOnCompleteListener {
                // Navigate back whatever the result of the review flow.
                Log.i("MyTagRate", "flow completed")
                // When sharedPreferences is null the count starts at 0 and nothing is saved.
                val count = (sharedPreferences?.getInt("native_rate_count", 0) ?: 0) + 1
                sharedPreferences?.edit()?.putInt("native_rate_count", count)?.apply()
                // Later calls take the plain navigate-up path until both objects are set again.
                manager = null
                reviewInfo = null
                try {
                    findNavController().navigateUp()
                } catch (e: Exception) {

                }
            }
            flow?.addOnFailureListener {
                // Navigate back.
                try {
                    findNavController().navigateUp()
                } catch (e: Exception) {

                }
                Log.i("MyTagRate", "flow failed")
            }
        }
    }


}

private fun showCustomRateDialog(context: Context) {
    // Any failure while building the dialog leaves it unshown, with no message.
    try {
        val dialog = Dialog(context)
        val summoningdialog = View.inflate(context, R.layout.rateus_dialog, null)
        try {
            // Must run before setContentView, which would otherwise make it throw.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
        }
        dialog.setContentView(summoningdialog)
        // Back and outside taps don't close it, so only the two buttons dismiss it.
        dialog.setCancelable(false)
        val textView = dialog.findViewById<View>(R.id.ratedailog_text) as TextView
        textView.setTextColor(Color.BLACK)
        textView.text = context.resources.getString(R.string.rate_us)
        val btnYes = dialog.findViewById<View>(R.id.btn_yes) as Button
        val btnLater = dialog.findViewById<View>(R.id.btn_later) as Button
        btnYes.setOnClickListener {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // startActivity throws when no app can open the link.
            try {
                context.startActivity(goToMarket)
            } catch (e: java.lang.Exception) {
                Toast.makeText(context, "Your Device is Not Supporting Browser Visit Play Store to Rate it", Toast.LENGTH_LONG).show()
            }
            BaseApplication.eventAnalytics.trackEvent("Rate_Us", "rate", "Yes_I_will", false, false)
            dialog.dismiss()
        }
        btnLater.setOnClickListener {
            BaseApplication.eventAnalytics.trackEvent("Rate_Us", "rate", "Ask_Me_Later", false, false)
            dialog.cancel()
        }

        // Text sizes are in sp, chosen by screen size bucket: xlarge, large, or anything smaller.
        if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            textView.textSize = 32f
            btnYes.textSize = 30f
            btnLater.textSize = 30f
        } else if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            textView.textSize = 28f
            btnYes.textSize = 26f
            btnLater.textSize = 26f
        } else {
            textView.textSize = 20f
            btnYes.textSize = 18f
            btnLater.textSize = 18f
        }
        dialog.show()
    } catch (b: Exception) {
    }
}
