/*
 * Spins a view one full turn about its vertical axis every second, forever, at constant speed.
 * initialize sets the timing, and applyTransformation turns the elapsed fraction into an angle, so
 * 0.25 gives 90 degrees.
 */
package cn.zenbedex.captchalib.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Repeating Y-axis rotation animation.
 */
public class FlipAnimation extends Animation {

    private final Camera camera = new Camera();
    private int pivotX;
    private int pivotY;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix m = t.getMatrix();
        
        // save and restore keep each frame's rotation from adding onto the camera's state for the
        // next frame.
        camera.save();
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(m);
        camera.restore();
        
        // rotate around the pivot point
        m.preTranslate(-pivotX, -pivotY);
        // Moving the pivot to the origin before the rotation and back after it makes the view turn
        // about that point, not its top-left corner.
        m.postTranslate(pivotX, pivotY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        pivotY = width / 2;
        pivotX = width / 2;

        // One turn takes 1000 ms, and the linear interpolator keeps the speed even.
        setDuration(1000);
        setInterpolator(new LinearInterpolator());
        setRepeatCount(Animation.INFINITE);
    }
}
