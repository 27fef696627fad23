/*
 * An ImageView that moves itself by setting its frame directly from touch coordinates, keeping its
 * current width and height.
 */
package com.syrezo.ppg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** 
 * 可移动的ImageView 
 *   
 */  
public class MoveImageView extends ImageView {  
    public MoveImageView(Context context) {  
        super(context);  
        }  
  
    public MoveImageView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
    }  
      
    public MoveImageView(Context context, AttributeSet attrs) {  
        this(context, attrs, 0);  
    }  
      
    /**
     * Only an unmasked ACTION_DOWN moves the view, and the method returns true only then; every
     * other action reports false.
     */
    public boolean autoMouse(MotionEvent event) {  
        boolean handled = false;  
        switch (event.getAction()) {  
        // 按下时移动到触摸位置  
        case MotionEvent.ACTION_DOWN:  
            setLocation((int) event.getX() - 40, (int) event.getY() + 50);  
            handled = true;  
            break;  
        }  
        return handled;  
    }  
    /**
     * (nx, ny) becomes the bottom-left corner: a 60x80 view touched at (100, 200) gets nx 60, ny
     * 250 and the frame (60, 170, 120, 250).
     */
    public void setLocation(int nx, int ny) {  
        //nx,ny鼠标事件的坐标  
        setFrame(nx, ny - getHeight(), nx + getWidth(), ny);  
    }  
      
}
