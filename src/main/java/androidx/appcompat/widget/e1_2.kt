package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

/** AppCompat's text view under the name its subclasses use. */
open class e1_2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
