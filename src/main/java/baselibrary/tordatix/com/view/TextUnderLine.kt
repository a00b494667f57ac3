package baselibrary.tordatix.com.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

class TextUnderLine : TextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int):super(context,attrs,defStyleAttr){
        // Underline is added to the paint's other flags, such as anti-aliasing.
        paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG //下划线
    }
}
