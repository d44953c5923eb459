/*
 * Shows modal wheel pickers in a PopupWindow centred over a parent view and reports the choice
 * through a CodeWheelView.OnCodeWheelViewListener. One overload builds a numeric quantity wheel
 * from purchase limits, and three build CodeModel wheels from a fixed code type, a caller list, or
 * a caller layout with step buttons. Each call first claims a slot in the static lock array
 * through acquire, then dims the host Activity window while the popup is open. The popup's dismiss
 * listener restores the window alpha and frees the slot. Confirm, clear and outside touches all
 * end in dismiss, so they all release the slot. After showing, each call measures the popup
 * content and stores its height in view_height.
 */
package com.ixvoro.android.dianjia.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.ixvoro.android.dianjia.widget.CycleWheelView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class CodeWheelViewUtil {
    /**
     * Height in pixels of the most recently shown popup's content, measured with UNSPECIFIED specs
     * right after it is shown; every overload overwrites it, so it only reflects the last picker
     * opened.
     */
    public static int view_height = 0;
    /**
     * Re-entry guards. Index 0 belongs to the numeric quantity picker. Index 1 is shared by all
     * three CodeModel pickers, so only one of them can be open at a time. A flag is cleared only
     * in its popup's dismiss listener, and it blocks only calls from the Activity that set it.
     */
    public static boolean[] lock = {false,false};
    /**
     * Activity that last claimed each lock slot, held weakly so a finished Activity is not kept
     * alive; index meanings match the lock array.
     */
    private static final WeakReference<?>[] lockOwners = new WeakReference<?>[2];

    /**
     * Refuses a slot only when it is locked and its recorded owner is this same context. In every
     * other case it records context as the new owner and returns true, including when the slot is
     * still locked by a different Activity, which then takes it over. The caller sets lock[i]
     * itself after a true result.
     */
    private static boolean acquire(int i, Context context) {
        if (lock[i] && lockOwners[i] != null && lockOwners[i].get() == context) {
            return false;
        }
        lockOwners[i] = new WeakReference<>(context);
        return true;
    }

    /**
     * Quantity picker whose labels run from a start value to a maximum in steps of
     * purchaseMultiple. The context must be an Activity because its window is dimmed below,
     * otherwise the cast throws ClassCastException. canUseNum must be non-null whenever at least
     * one label is produced.
     */
    public static void codeSelect(final String canUseNum, final Context context, final CodeWheelView.OnCodeWheelViewListener listener, View parent, int purchaseMultiple, int purchaseMaximum, int purchaseMinimum) {
        if(acquire(0, context)){
            lock[0] = true;
            View outerView = LayoutInflater.from(context).inflate(R.layout.layout_code_select_num, null);
            final CycleWheelView wv = (CycleWheelView) outerView.findViewById(R.id.wheelview);

            // A purchaseMaximum of 0 means no limit was given, so the wheel stops at 199; any
            // other value, even one below start, is used as is.
            int Maximum = 199;
            if(purchaseMaximum!=0){
                Maximum=purchaseMaximum;
            }
            // A zero or negative step would make the loop below never end, so it is forced to 1.
            if(purchaseMultiple<=0){
                purchaseMultiple=1;
            }
            // The wheel starts at the larger of the step and the minimum. For example, multiple 5
            // and minimum 12 give start 12, while multiple 6 and minimum 0 give start 6.
            int start=purchaseMultiple;
            if(purchaseMinimum>purchaseMultiple){
                start=purchaseMinimum;
            }

            TextView confirm = (TextView) outerView.findViewById(R.id.wheel_confirm);
            TextView clear = (TextView) outerView.findViewById(R.id.wheel_clear);

            final List<String> list = new ArrayList<>();
            boolean selectedFirst = true;
            int index = 0;
            // With start 12, step 5 and maximum 30, the labels are 12, 17, 22 and 27. If start
            // exceeds the maximum the list stays empty and canUseNum is never read.
            for (int i = start; i <= Maximum; i+=purchaseMultiple) {
                CodeModel code = new CodeModel();
                code.value = String.valueOf(i);
                code.name = String.valueOf(i);
                list.add(String.valueOf(i));

                // Preselects the first label equal to canUseNum; index is the label's position in
                // list, so 22 in the example above selects index 2.
                if (selectedFirst&&canUseNum.equals(code.name)) {
                    wv.setSelection(index);
                    selectedFirst = false;
                }
                index++;
            }

            wv.setLabels(list);

            // A failed wheel-size setting is only logged, and the popup is still built and shown.
            try {
                wv.setWheelSize(3);
            } catch (CycleWheelView.CycleWheelViewException e) {
                e.printStackTrace();
            }

            wv.setCycleEnable(false);
            wv.setAlphaGradual(0.6f);
            wv.setDivider(Color.parseColor("#e94746"), 6);
            wv.setSolid(0xffffffff, 0xffffffff);
            wv.setLabelColor(Color.GRAY);
            wv.setLabelSelectColor(Color.BLACK);

            // Focusable plus outside-touchable lets a tap outside close the popup, which runs the
            // dismiss listener and releases the lock slot.
            final PopupWindow menu = new PopupWindow(outerView, WRAP_CONTENT, WRAP_CONTENT);
            menu.setFocusable(true);
            menu.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0xB0000000);
            menu.setBackgroundDrawable(dw);
            menu.showAtLocation(parent, Gravity.CENTER, 0, 0);//设置popupWindow显示的位置，参数依次是父视图，位置，和偏移量
            //设置背景半透明
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 0.5f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
            // Dismissal is the only place the slot is released. Any path that shows the popup must
            // end in dismiss, or later calls from this Activity are refused.
            menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                    WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                    lp.alpha = 1f;
                    ((Activity) context).getWindow().setAttributes(lp);
                    lock[0] = false;
                }
            });
            // Confirm reports the selected label text as both value and name, then dismisses.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CodeModel code = new CodeModel();
                    code.value = wv.getSelectLabel();
                    code.name = wv.getSelectLabel();
                    listener.onSelected(code);
                    menu.dismiss();
                }
            });
            // Clear tells the listener no value was chosen and closes the popup.
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClear();
                    menu.dismiss();
                }
            });
            // Measured after showAtLocation; the result depends only on the content view, not on
            // the popup's placement.
            menu.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            view_height = menu.getContentView().getMeasuredHeight();
        }

    }

    /**
     * Picker over a fixed set of area codes chosen by codeType. Type 1 gives two entries and type
     * 2 gives five; any other type leaves the wheel empty. It shares lock slot 1 with the other
     * CodeModel pickers.
     */
    public static void codeSelect(int codeType, final String canUseNum, final Context context, final CodeWheelView.OnCodeWheelViewListener listener, View parent) {
        if(acquire(1, context)){
            lock[1] = true;
            View outerView = LayoutInflater.from(context).inflate(R.layout.wheel_view, null);
            final CodeWheelView wv = (CodeWheelView) outerView.findViewById(R.id.code_wheelview);

            TextView confirm = (TextView) outerView.findViewById(R.id.wheel_confirm);
            TextView clear = (TextView) outerView.findViewById(R.id.wheel_clear);

            wv.setOffset(1);

            final List<CodeModel> list = new ArrayList<>();
            // In type 1 the values are listed as "2" then "1", so a wheel position does not equal
            // its value. Callers must read CodeModel.value rather than the index.
            if (codeType == 1) {
                CodeModel mould1 = new CodeModel();
                mould1.value = "2";
                mould1.name = "不足5平米";
                list.add(mould1);
                CodeModel mould2 = new CodeModel();
                mould2.value = "1";
                mould2.name = "5平米以上";
                list.add(mould2);
            } else if (codeType == 2) {
                CodeModel mould1 = new CodeModel();
                mould1.value = "1";
                mould1.name = "10平米以下";
                list.add(mould1);
                CodeModel mould2 = new CodeModel();
                mould2.value = "2";
                mould2.name = "10-40平米";
                list.add(mould2);
                CodeModel mould3 = new CodeModel();
                mould3.value = "3";
                mould3.name = "40-100平米";
                list.add(mould3);
                CodeModel mould4 = new CodeModel();
                mould4.value = "4";
                mould4.name = "100-200平米";
                list.add(mould4);
                CodeModel mould5 = new CodeModel();
                mould5.value = "5";
                mould5.name = "200平米以上";
                list.add(mould5);
            }

            wv.setItems(list);

            // Preselection matches canUseNum against the display name, not the value, and stops at
            // the first match. An empty or non-matching canUseNum leaves the wheel at its default
            // position.
            if (!StringUtil.isEmpty(canUseNum) && list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (canUseNum.equals(list.get(i).name)) {
                        wv.setSeletion(i);
                        break;
                    }
                }
            }


            wv.setOnWheelViewListener(new CodeWheelView.OnWheelViewListener() {

                @Override
                public void onSelected(int selectedIndex, CodeModel item) {
                    super.onSelected(selectedIndex, item);
                }
            });

            final PopupWindow menu = new PopupWindow(outerView, WRAP_CONTENT, WRAP_CONTENT);
            menu.setFocusable(true);
            menu.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0xB0000000);
            menu.setBackgroundDrawable(dw);
            menu.showAtLocation(parent, Gravity.CENTER, 0, 0);//设置popupWindow显示的位置，参数依次是父视图，位置，和偏移量
            //设置背景半透明
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 0.5f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
            menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                    WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                    lp.alpha = 1f;
                    ((Activity) context).getWindow().setAttributes(lp);
                    lock[1] = false;
                }
            });
            // If the wheel's selected item has a null value, the first list entry is reported
            // instead. With an empty list nothing is reported, but the popup still closes.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(wv.getSeletedItem().value == null){
                        if(list != null && list.size() != 0){
                            listener.onSelected(list.get(0));
                        }
                    }else {
                        listener.onSelected(wv.getSeletedItem());
                    }
                    menu.dismiss();
                }
            });
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClear();
                    menu.dismiss();
                }
            });
            menu.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            view_height = menu.getContentView().getMeasuredHeight();
        }


    }

    /**
     * Same as the code-type picker, but the caller supplies the entries. codeModels may be null
     * only as far as the preselection and confirm checks guard it.
     */
    public static void codeSelect(final List<CodeModel> codeModels, final String canUseNum, final Context context, final CodeWheelView.OnCodeWheelViewListener listener, View parent) {
        if(acquire(1, context)){
            lock[1] = true;
            View outerView = LayoutInflater.from(context).inflate(R.layout.wheel_view, null);
            final CodeWheelView wv = (CodeWheelView) outerView.findViewById(R.id.code_wheelview);

            TextView confirm = (TextView) outerView.findViewById(R.id.wheel_confirm);
            TextView clear = (TextView) outerView.findViewById(R.id.wheel_clear);

            wv.setOffset(1);
            wv.setItems(codeModels);

            // First entry whose name equals canUseNum is selected; values are ignored here.
            if (!StringUtil.isEmpty(canUseNum) && codeModels != null) {
                for (int i = 0; i < codeModels.size(); i++) {
                    if (canUseNum.equals(codeModels.get(i).name)) {
                        wv.setSeletion(i);
                        break;
                    }
                }
            }


            wv.setOnWheelViewListener(new CodeWheelView.OnWheelViewListener() {

                @Override
                public void onSelected(int selectedIndex, CodeModel item) {
                    super.onSelected(selectedIndex, item);
                }
            });

            final PopupWindow menu = new PopupWindow(outerView, WRAP_CONTENT, WRAP_CONTENT);
            menu.setFocusable(true);
            menu.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0xB0000000);
            menu.setBackgroundDrawable(dw);
            menu.showAtLocation(parent, Gravity.CENTER, 0, 0);//设置popupWindow显示的位置，参数依次是父视图，位置，和偏移量
            //设置背景半透明
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 0.5f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
            menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                    WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                    lp.alpha = 1f;
                    ((Activity) context).getWindow().setAttributes(lp);
                    lock[1] = false;
                }
            });
            // A null value on the selected item falls back to codeModels.get(0). When the list is
            // null or empty no selection is reported, though the popup is dismissed.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(wv.getSeletedItem().value == null){
                        if(codeModels != null && codeModels.size() != 0){
                            listener.onSelected(codeModels.get(0));
                        }
                    }else {
                        listener.onSelected(wv.getSeletedItem());
                    }
                    menu.dismiss();
                }
            });
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClear();
                    menu.dismiss();
                }
            });
            menu.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            view_height = menu.getContentView().getMeasuredHeight();
        }
    }

    /**
     * Variant with a caller-supplied layout. That layout must contain the ids code_wheel, confirm,
     * clear, tv_change, iv_up and iv_down, or the lookups return null. count is shown only in the
     * header text and does not limit the wheel.
     */
    public static void codeSelect(final List<CodeModel> codeModels, final String canUseNum, final Context context, final CodeWheelView.OnCodeWheelViewListener listener, View parent, @LayoutRes int layoutRes, int count) {
        if(acquire(1, context)){
            lock[1] = true;
            View outerView = LayoutInflater.from(context).inflate(layoutRes, null);
            final CodeWheelView wv = (CodeWheelView) outerView.findViewById(R.id.code_wheel);
            TextView confirm = (TextView) outerView.findViewById(R.id.confirm);
            TextView clear = (TextView) outerView.findViewById(R.id.clear);
            TextView tv_change = (TextView) outerView.findViewById(R.id.tv_change);
            ImageView iv_up = (ImageView) outerView.findViewById(R.id.iv_up);
            ImageView iv_down = (ImageView) outerView.findViewById(R.id.iv_down);

            wv.setOffset(1);
            // getDimension returns pixels, so the dp_18 resource is already converted for the
            // screen density.
            wv.setTextSize(context.getResources().getDimension(R.dimen.dp_18));
            wv.setItems(codeModels);
            // Header shows count in full-width parentheses, e.g. count 3 becomes 兑换券数量（3）.
            tv_change.setText("兑换券数量（"+String.valueOf(count)+"）");
            wv.setStrokeWidth(1);

            if (!StringUtil.isEmpty(canUseNum) && codeModels != null) {
                for (int i = 0; i < codeModels.size(); i++) {
                    if (canUseNum.equals(codeModels.get(i).name)) {
                        wv.setSeletion(i);
                        break;
                    }
                }
            }


            wv.setOnWheelViewListener(new CodeWheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, CodeModel item) {
                    super.onSelected(selectedIndex, item);
                }
            });

            final PopupWindow menu = new PopupWindow(outerView, WRAP_CONTENT, WRAP_CONTENT);
            menu.setFocusable(true);
            menu.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0xB0000000);
            menu.setBackgroundDrawable(dw);
            menu.showAtLocation(parent, Gravity.CENTER, 0, 0);//设置popupWindow显示的位置，参数依次是父视图，位置，和偏移量
            //设置背景半透明
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 0.5f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
            menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                    WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                    lp.alpha = 1f;
                    ((Activity) context).getWindow().setAttributes(lp);
                    lock[1] = false;
                }
            });
            // Same null-value fallback as the other CodeModel pickers: the first entry is sent, or
            // nothing if the list is empty.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(wv.getSeletedItem().value == null){
                        if(codeModels != null && codeModels.size() != 0){
                            listener.onSelected(codeModels.get(0));
                        }
                    }else {
                        listener.onSelected(wv.getSeletedItem());
                    }
                    menu.dismiss();
                }
            });
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClear();
                    menu.dismiss();
                }
            });

            // Up moves one step toward the end of codeModels and stops at the last index. With 3
            // items at index 2, the check 3 < 3 fails and nothing changes.
            iv_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(wv.getSeletedIndex()+1<codeModels.size()){
                        wv.setSeletion(wv.getSeletedIndex()+1);
                    }
                }
            });

            // Down moves one step toward index 0 and does nothing when already there, since 0 - 1
            // >= 0 is false.
            iv_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(wv.getSeletedIndex()-1>=0){
                        wv.setSeletion(wv.getSeletedIndex()-1);
                    }
                }
            });
            // Height stored here is this custom layout's, replacing any earlier picker's value.
            menu.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            view_height = menu.getContentView().getMeasuredHeight();
        }
    }



}
