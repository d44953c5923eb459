/*
 * Detects the soft keyboard by watching the visible window frame of the activity's decor view on
 * every global layout. The first layout records a baseline height. After that, a change of more
 * than 200 px counts as the keyboard showing (frame shrank) or hiding (frame grew). The difference
 * is reported to the single listener and becomes the new baseline.
 */
package com.ixvoro.toolbox.search;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

public class KeyboardWatcher {

    private KeyboardHeightListener listener;

    private View rootView;

    private int visibleHeight;

    private KeyboardWatcher(AppCompatActivity activity){
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                // A height of 0 means no baseline has been taken yet, so the first layout only
                // records one.
                if(visibleHeight == 0){
                    visibleHeight = rect.height();
                    return;
                }
                if(visibleHeight == rect.height())
                    return;
                // Smaller changes are ignored and do not move the baseline. Example: baseline 1800
                // and frame 1000 give onKeyboardShown(800); a later frame of 1800 gives
                // onKeyboardHidden(800).
                if(Math.abs(visibleHeight - rect.height()) > 200){
                    if(visibleHeight > rect.height()){
                        if(listener != null)
                            listener.onKeyboardShown(visibleHeight - rect.height());
                    }else{
                        if(listener != null)
                            listener.onKeyboardHidden(rect.height()-visibleHeight);
                    }
                    visibleHeight = rect.height();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; only one is notified.
     */
    public void addWatcher(KeyboardHeightListener listener){
        this.listener = listener;
    }

    public static KeyboardWatcher attach(AppCompatActivity activity){
        return new KeyboardWatcher(activity);
    }

    public interface KeyboardHeightListener{

        public void onKeyboardShown(int keyboardHeight);

        public void onKeyboardHidden(int keyboardHeight);

    }
}
