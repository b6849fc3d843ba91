/*
 * Toggles ivDel and tvSure as each edit lands. Typing the first character shows ivDel and makes
 * tvSure clickable in R.color.mainColor, and deleting the last one hides ivDel and leaves tvSure
 * unclickable in R.color.mainCcc. Both views are fetched from their Ref.ObjectRef holders on every
 * change rather than fixed at construction.
 */
package com.galbetro.amdoxteachingassistantor.views.windows

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galbetro.amdoxteachingassistantor.R
import kotlin.jvm.internal.Ref

internal class DialogMangerShowDialogReName32(
    private val ivDel: Ref.ObjectRef<ImageView>,
    private val tvSure: Ref.ObjectRef<TextView>,
    private val mContext: Activity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (java.lang.String.valueOf(s).length > 0) {
            ivDel.element.setVisibility(View.VISIBLE)
            tvSure.element.setClickable(true)
            tvSure.element.setTextColor(mContext.getResources().getColor(R.color.mainColor))
        } else {
            // View.GONE, unlike INVISIBLE, frees the space ivDel took in the layout once the text
            // is cleared.
            ivDel.element.setVisibility(View.GONE)
            tvSure.element.setClickable(false)
            tvSure.element.setTextColor(mContext.getResources().getColor(R.color.mainCcc))
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
