/*
 * A title-less, non-cancelable dialog showing an image that spins and a label chosen from the
 * configured mode. onCreate inflates the layout, picks the label and builds the animator without
 * starting it. Callers then start, stop or release the spinner, and those calls do nothing while
 * no animator exists.
 */
package cn.zenbedex.captchalib.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenbedex.captchalib.R;
import cn.zenbedex.captchalib.config.CaptchaConfig;

/**
 * Loading dialog with a spinning image and a localized label.
 */
public class LoadingDialog extends Dialog {

    /**
     * Kept so onCreate can get the layout inflater.
     */
    private Context context;
    /**
     * Null until onCreate runs and again after releaseSpinner.
     */
    private ObjectAnimator spinner;

    public LoadingDialog(Context context){
        super(context);
        this.context = context;
    }

    /**
     * Does nothing if called before onCreate, because the animator does not exist yet.
     */
    public void startSpinner() {
        if (spinner != null) {
            spinner.start();
        }
    }

    public void stopSpinner() {
        if (spinner != null) {
            spinner.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before any content view is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.td_simpledialog,null);
        ImageView arcView = (ImageView)rootView.findViewById(R.id.img);
        TextView label = (TextView)rootView.findViewById(R.id.textview);
        
        // Modes 2 to 5 pick Chinese, English, Japanese or another label; any other mode keeps the
        // layout's own text.
        if (CaptchaConfig.getMode() == 2) {
            label.setText(R.string.td_analyse_zh);
        } else if (CaptchaConfig.getMode() == 3) {
            label.setText(R.string.td_analyse_en);
        } else if (CaptchaConfig.getMode() == 4) {
            label.setText(R.string.td_analyse_jp);
        } else if (CaptchaConfig.getMode() == 5) {
            label.setText(R.string.td_analyse_cr);
        }
        
        addContentView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));

        // Configure the spinning animation on the image
        spinner = ObjectAnimator.ofFloat(arcView, decodeBase64Xor(""), 0.0f, 359.0f);
        // One full turn every 1600 ms, repeating forever at a constant rate.
        spinner.setInterpolator(new LinearInterpolator());
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setDuration(1600);

        // Neither the back key nor a tap outside closes this dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Cancels and releases the spinner animator.
     */
    public void releaseSpinner() {
        if (spinner != null) {
            // Setting the field to null after cancelling makes later start or stop calls do
            // nothing.
            spinner.cancel();
            spinner = null;
        }
    }

    /**
     * Same scheme as the other decoders, with 0x24 and 0x25 as its constants.
     */
    public static String decodeKeyedHex(String scrambled, int key) {
        try {
            int byteCount = scrambled.length() / 2;
            char[] hexChars = scrambled.toCharArray();
            byte[] result = new byte[byteCount];
            for (int i = 0; i < byteCount; i++) {
                int high = "".indexOf(hexChars[i * 2]) << 4;
                result[i] = (byte)(high | "".indexOf(hexChars[i * 2 + 1]));
            }
            byte xorKey = (byte)(key ^ 0x24);
            result[0] ^= 0x25;
            byte last = result[0];
            for (int i = 1; i < byteCount; i++) {
                byte cur = result[i];
                result[i] = (byte)(last ^ result[i] ^ xorKey);
                last = cur;
            }
            return new String(result, "utf-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same repeating-key XOR over Base64-decoded bytes; any failure returns null.
     */
    public static String decodeBase64Xor(String data) {
        try {
            byte[] raw = Base64.decode(data, Base64.DEFAULT);
            int len = raw.length;
            byte[] keyBytes = "".getBytes();
            int keyLen = keyBytes.length;
            for (int i = 0; i < len; i++) {
                raw[i] = (byte)(raw[i] ^ keyBytes[i % keyLen]);
            }
            return new String(raw, "utf-8");
        } catch (Exception ex) {
            return null;
        }
    }
}
