package baselibrary.tordatix.com.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

class TextUnderLine : TextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int):super(context,attrs,defStyleAttr){
        // Assigning flags replaces every other paint flag, so underline becomes the only flag set.
        paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
    }
}
