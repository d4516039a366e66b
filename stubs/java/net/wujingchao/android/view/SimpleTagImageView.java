// Stand-in for SimpleTagImageView: an ImageView that draws a text tag in its top-left corner.
package net.wujingchao.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleTagImageView extends ImageView {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tagText;

    public SimpleTagImageView(Context context) {
        this(context, null);
    }

    public SimpleTagImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are ignored and the tag's color, size and corner are fixed, while
     * SimpleTagImageView reads its tag color, text size and orientation from XML.
     */
    public SimpleTagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background.setColor(0xCCFF6600);
        text.setColor(Color.WHITE);
        text.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tagText == null || tagText.isEmpty()) {
            return;
        }
        float pad = text.getTextSize() / 3;
        float width = text.measureText(tagText) + 2 * pad;
        float height = text.getTextSize() + 2 * pad;
        canvas.drawRect(0, 0, width, height, background);
        canvas.drawText(tagText, pad, pad - text.ascent(), text);
    }
}
