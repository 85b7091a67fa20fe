/*
 * Handles clicks on the security screen, with the action code picking what a tap does: 0 closes
 * the SecurityActivity, 1 opens MainActivity and then closes it, and 2 shows a dialog confirming
 * the chosen question and the typed answer. ctx is held as Any and cast to SecurityActivity in
 * each branch. In that dialog, the activity's reset key is highlighted inside a fixed reset
 * message when it appears there, and the got-it button is handed to ConfirmDialogListener together
 * with the dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MainActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SecurityActivity
import java.util.Locale

/**
 * The action code is only checked inside onClick, so a bad code fails on the click rather than at
 * construction.
 */
class SecurityClickListener(private val action: Int, val ctx: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (ctx as SecurityActivity).finish()
            }

            1 -> {
                // MainActivity is started before finish is called, so the launch happens from an
                // activity that is still alive.
                val intent = Intent(ctx as SecurityActivity, MainActivity::class.java)
                ctx.startActivity(intent)
                (ctx as SecurityActivity).finish()
            }

            2 -> {
                // An empty answer does nothing. A null answerInput turns into the text null
                // through toString, which has a length of 4 and so passes this check.
                if ((ctx as SecurityActivity).answerInput?.text.toString().length > 0) {
                    val dialog = Dialog(ctx, R.style.Theme_Dialog)
                    val view1 = LayoutInflater.from(ctx).inflate(R.layout.dialog_sec_confirm, null)
                    dialog.setContentView(view1)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val questionDialog: TextView = dialog.findViewById(R.id.txt_question)
                    val answerDialog: TextView = dialog.findViewById(R.id.txt_answer)
                    val resetMsg: TextView = dialog.findViewById(R.id.txt_dialog_first_information)
                    val gott: TextView = dialog.findViewById(R.id.txt_got_it)
                    // Shows the adapter item at questionIndex; a null adapter gives the text null.
                    questionDialog.text = "" + ctx.questionAdapter?.getItem(ctx.questionIndex).toString()
                    answerDialog.text = "" + ctx.answerInput?.text.toString()
                    if (ctx.resetKey != null && ctx.resetKey!!.length != 0) {
                        val resetMsg1 = "If you forget your password, you can enter 777777= to reset the password."
                        val lowCase = resetMsg1.lowercase(Locale.US)
                        val resetKey = ctx.resetKey
                        val lowResetKey = resetKey!!.lowercase(Locale.US)
                        // Lowercasing both sides with Locale.US makes the search ignore case. The
                        // index found in the lowercase copy is applied to the original text, which
                        // works because this ASCII message keeps the same length when lowercased.
                        val stringChipIndex = lowCase.indexOf(lowResetKey, ignoreCase = false)
                        // The end index is the start plus the key's length; a key equal to 777777=
                        // would be found at 43 and span 43 to 50.
                        val strLastChipIndex = stringChipIndex + resetKey.length

                        if (stringChipIndex != -1) {
                            val spanText = SpannableString(resetMsg1)
                            // The span recolors the matched key with color_hower; the single empty
                            // state set in the ColorStateList makes that color match every view
                            // state.
                            spanText.setSpan(
                                TextAppearanceSpan(
                                    null,
                                    Typeface.NORMAL,
                                    -1,
                                    ColorStateList(
                                        arrayOf(intArrayOf()),
                                        intArrayOf(ctx.resources.getColor(R.color.color_hower))
                                    ), null
                                ), stringChipIndex, strLastChipIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            resetMsg.text = spanText
                        } else {
                            resetMsg.text = resetMsg1
                        }
                    } else {
                        resetMsg.text = "If you forget your password, you can enter 777777= to reset the password."
                    }
                    // The got-it button gets the dialog so its listener can act on it, and the
                    // dialog is shown only after every field is filled.
                    gott.setOnClickListener(ConfirmDialogListener(ctx, dialog))
                    dialog.show()
                }
            }

            else -> throw NullPointerException()
        }
    }

}
