/*
 * Shows a sheet by inflating the `layout` resource into `inflateContainer` and sliding its top and
 * bottom parts up, with an optional fade-in of the background. `dismiss` slides both parts down,
 * fades the background out and hides the container once that fade ends. `layout` and
 * `inflateContainer` must be set before `show`, `context` must be an Activity, and `dismiss` needs
 * `view`, which only `show` assigns.
 */
package ak.akx.kidsquiz.Custom

import ak.akx.kidsquiz.R
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep

@Keep
class IosSheet(val context: Context) {
    var inflateContainer: ViewGroup? = null
    var layout: Int? = null
    lateinit var view: View

    private fun getAnimation(id: Int): Animation {
        return AnimationUtils.loadAnimation(context, id)
    }

    private fun startAnimation(container: View, id: Int): Animation {
        val animation = AnimationUtils.loadAnimation(context, id)
        container.startAnimation(animation)
        return animation
    }

    /**
     * Governs only the fade-in in show; dismiss fades viewBg out either way.
     */
    var isBgAnimationEnabled = true
    fun dismiss() {
        val layoutPart1 = view.findViewById<LinearLayout>(R.id.layoutSheetTop)
        startAnimation(layoutPart1, R.anim.anim_translate_down_sheet)
        val layoutPart2 = view.findViewById<LinearLayout>(R.id.layoutSheetBottom)
        startAnimation(layoutPart2, R.anim.anim_translate_down_sheet)
        val viewBg = view.findViewById<View>(R.id.viewBg)
        startAnimation(viewBg, R.anim.anim_fade_out).setAnimationListener(object :
            Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            // Hiding waits for the fade to end, so the slide-down stays visible while it runs.
            override fun onAnimationEnd(animation: Animation?) {
                inflateContainer?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    fun show() {
        // Clears any earlier inflation so repeated show calls don't stack copies of the sheet.
        inflateContainer?.removeAllViews()
        inflateContainer?.visibility = View.VISIBLE
        val mInflater = (context as Activity).layoutInflater
        // With a non-null root, inflate attaches the layout and returns the container itself, so
        // the lookups below search the whole container; `layout!!` throws if unset.
        view = mInflater.inflate(layout!!, inflateContainer)
        if (isBgAnimationEnabled) startAnimation(view.findViewById(R.id.viewBg), R.anim.anim_fade_in)
        val layoutPart1 = view.findViewById<LinearLayout>(R.id.layoutSheetTop)
        startAnimation(layoutPart1, R.anim.anim_translate_up_sheet)
        val layoutPart2 = view.findViewById<LinearLayout>(R.id.layoutSheetBottom)
        startAnimation(layoutPart2, R.anim.anim_translate_up_sheet)
        view.findViewById<TextView>(R.id.tv0).setOnClickListener {
            dismiss()
        }
    }
}
