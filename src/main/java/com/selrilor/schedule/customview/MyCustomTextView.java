/*
 * A TextView that takes its typeface from a font-name attribute in its layout XML. The constructor
 * that inflation calls hands the attribute set to applyFontAttributes. That method reads the
 * attributes listed in ResourceIds.styleIds and sets one of the shared Typeface objects held as
 * static fields on BaseActivity, so those fields must be filled before any such view is inflated.
 */
package com.selrilor.schedule.customview;

import app.res.ResourceIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selrilor.schedule.BaseActivity;

public class MyCustomTextView extends TextView {

    public MyCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(context,attrs);
    }

    private void applyFontAttributes(Context context, AttributeSet attrs)
    {
        if (attrs != null) {
          TypedArray customAttributes = context.obtainStyledAttributes(attrs, ResourceIds.styleIds);
            int indexCount = customAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                // getIndex gives the position of a present attribute within the styleIds array,
                // not a resource ID, so case 0 means the first entry of that array.
                int attribute = customAttributes.getIndex(i);
                switch (attribute) {
                    case 0:// Custom attribute number one
                        String fontName = customAttributes.getString(attribute);

                        // Starting from light means a null value still sets a face; any name other
                        // than light, medium or bold, e.g. "italic", gets regular.
                        Typeface typeface = BaseActivity.robotoLight;
                        if(fontName!=null) {
                            if(fontName.equals("light"))
                            {
                                typeface = BaseActivity.robotoLight;
                            }
                            else if(fontName.equals("medium"))
                            {
                                typeface = BaseActivity.robotoMedium;
                            }
                            else if(fontName.equals("bold"))
                            {
                                typeface = BaseActivity.robotoBold;
                            }
                            else
                            {
                                typeface = BaseActivity.robotoRegular;
                            }
                        }
                        setTypeface(typeface);

                        break;
                }
            }
            // give back for later reuse the allocated object.
            customAttributes.recycle();
        }
    }

}
