/*
 * Shows a single-wheel picker dialog whose entries are WheelItems that the Builder fills from a
 * caller list, a numeric range, or a count from 0 to a maximum. The Builder creates the fragment,
 * schedules it onto the activity's platform FragmentManager, then copies options, the preselected
 * label, listeners, mode and title into it. onCreateView later reads those fields to inflate the
 * layout, wire the buttons and load the wheel. Confirming maps the wheel's selected label back to
 * the first option with the same name and hands it to the select listener before dismissing. Mode
 * 1 adds a title row and up/down step buttons.
 */
package com.ixvoro.reslibrary.widget.wheel;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.dianjia.widget.CycleWheelView;
import com.ixvoro.reslibrary.ColorRes;
import com.ixvoro.reslibrary.LayoutRes2;
import com.ixvoro.reslibrary.ViewIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 单轮滚轮DialogFragment，该控件可以通过简单配置完成从最低到最高限制
 *
 */
public class UnitaryWheelDialog extends DialogFragment {

    /**
     * View references are filled in onCreateView and stay null until the view has been created.
     */
    private CycleWheelView wheelView;
    private TextView cancelView;
    private TextView confirmView;
    private LinearLayout titleLayout;
    private TextView titleView;
    private LinearLayout upLayout;
    private LinearLayout downLayout;
    private View dividerView;

    /**
     * Configuration copied in by Builder.build; mode 1 comes only from setSingleCount, and any
     * other value hides the title and step controls.
     */
    private String title;
    private String selectedLabel;
    private int mode;
    private List<WheelItem> options;
    /**
     * Rebuilt from options on each onCreateView in option order, so wheel index i matches
     * options.get(i).
     */
    private List<String> labels;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns a ListenerDialog using this fragment's theme in place of the default Dialog.
        return new ListenerDialog(getActivity(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot true and a non-null container, inflate returns the container itself
        // rather than the layout root; the findViewById calls below search whichever view is
        // returned.
        View view = inflater.inflate(LayoutRes2.unitary_wheel_dialog, container, true);

        cancelView = view.findViewById(ViewIds.unitary_wheel_dialog_cancel);
        confirmView = view.findViewById(ViewIds.unitary_wheel_dialog_confirm);
        wheelView = view.findViewById(ViewIds.unitary_wheel_dialog_wv);

        titleLayout = view.findViewById(ViewIds.unitary_wheel_dialog_ll_title);
        titleView = view.findViewById(ViewIds.unitary_wheel_dialog_tv_title);
        upLayout = view.findViewById(ViewIds.unitary_wheel_dialog_ll_up);
        downLayout = view.findViewById(ViewIds.unitary_wheel_dialog_ll_down);

        dividerView = view.findViewById(ViewIds.unitary_wheel_dialog_v_marginTop);

        // Removes the title bar and makes the window background transparent so only the inflated
        // layout shows; requestWindowFeature has to run before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(ColorRes.transparent);
        }

        // Cancel notifies the optional listener first, then dismisses in every case.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });

        // An empty selected label returns without dismissing, so the dialog stays open. Otherwise
        // the label is matched by name against options and only the first match is reported; with
        // no match or no select listener the dialog simply dismisses.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    String selectLabel = wheelView.getSelectLabel();
                    if (TextUtils.isEmpty(selectLabel)) {
                        return;
                    }
                    if (options != null) {
                        for (WheelItem option : options) {
                            if (selectLabel.equals(option.getName())) {
                                selectListener.onSelect(option);
                                break;
                            }
                        }
                    }
                }
                dismiss();
            }
        });


        // Mode 1 shows the title and makes the up and down rows move the wheel selection by one
        // index, up to the next index and down to the previous.
        if (1 == mode) { // 单轮轮盘
            titleView.setText(title);
            upLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wheelView.setSelection(wheelView.getSelection() + 1);
                }
            });
            downLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wheelView.setSelection(wheelView.getSelection() - 1);
                }
            });
            titleLayout.setVisibility(View.VISIBLE);
            upLayout.setVisibility(View.VISIBLE);
            downLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
        } else {
            // Any other mode hides the title and step controls and shows the divider view instead.
            titleLayout.setVisibility(View.GONE);
            upLayout.setVisibility(View.GONE);
            downLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.VISIBLE);
        }

        // Collects names in option order and preselects the index whose name equals selectedLabel;
        // with duplicate names setSelection runs for each match, so the last match is applied.
        // Null options give an empty wheel.
        labels = new ArrayList<>();
        if (options != null) {
            int i = 0;
            for (WheelItem item : options) {
                labels.add(item.getName());
                if (item.getName().equals(selectedLabel)) {
                    wheelView.setSelection(i);
                }
                i += 1;
            }
        }
        // Wheel appearance: no wrap-around, grey labels with the selected one in black, and three
        // visible rows set below.
        wheelView.setLabels(labels);
        wheelView.setCycleEnable(false);
        wheelView.setAlphaGradual(0.6f);
        wheelView.setDivider(Color.parseColor("#e94746"), 2);
        wheelView.setSolid(Color.WHITE, Color.WHITE);
        wheelView.setLabelColor(Color.GRAY);
        wheelView.setLabelSelectColor(Color.BLACK);
        // setWheelSize declares the checked CycleWheelViewException; it is printed and the view is
        // still returned with the other settings applied.
        try {
            wheelView.setWheelSize(3);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Assigned only by Builder.build; both are optional and null-checked on each click.
     */
    private OnSelectListener selectListener;
    private OnCancelListener cancelListener;

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnSelectListener {
        void onSelect(WheelItem item);
    }

    /**
     * Collects settings, then build() creates and shows the dialog in one step; every setter
     * returns this for chaining. setOptions, setRange and setSingleCount each replace options, so
     * the last one called wins.
     */
    public static final class Builder {

        private String title;
        private String unit;
        private String selectedLabel;
        private int mode;
        private AppCompatActivity activity;

        /**
         * Starts empty, so a dialog built without any option setter shows an empty wheel.
         */
        private List<WheelItem> options = new ArrayList<>();

        private OnSelectListener selectListener;
        private OnCancelListener cancelListener;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
        }

        /**
         * Copies the raw list into a new ArrayList, so later changes to the caller's list do not
         * reach the dialog; its elements are read as WheelItem.
         */
        public Builder setOptions(List options) {
            this.options = new ArrayList<>(options);
            return this;
        }

        /**
         * Fills options with numbers, each item using the decimal string as both name and value. A
         * max of zero or less becomes 199, min greater than max logs and keeps the previous
         * options, and a step of zero or less becomes 1. The first value is the larger of min and
         * step: min 0, max 10, step 5 gives 5 and 10, while min 3, max 9, step 2 gives 3, 5, 7, 9.
         */
        public Builder setRange(int min, int max, int step) {
            if (max <= 0) {
                max = 199;
            }
            if (min > max) {
                Log.e("UnitaryWheelDialog", "min is larger than max, error!!!");
                return this;
            }
            if (step <= 0) {
                step = 1;
            }
            this.options = new ArrayList<>();
            final List<Integer> range = new ArrayList<>();
            for (int i = (min < step ? step : min); i <= max; i += step) {
                range.add(i);
            }
            for (Integer value : range) {
                // Each anonymous item captures its own loop value, so names and values differ per
                // item.
                WheelItem item = new WheelItem() {
                    @Override
                    public String getName() {
                        return String.valueOf(value);
                    }

                    @Override
                    public String getValue() {
                        return String.valueOf(value);
                    }
                };
                this.options.add(item);
            }
            return this;
        }

        public Builder setSelectListener(OnSelectListener selectListener) {
            this.selectListener = selectListener;
            return this;
        }

        public Builder setCancelListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Used only in build(), to compose a title when no title was set.
         */
        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder setSelectedLabel(String selectedLabel) {
            this.selectedLabel = selectedLabel;
            return this;
        }

        /**
         * Switches to mode 1 and fills options with 0 followed by 1..max; mode stays 1 even when a
         * max below 1 returns early with the previous options. Example: max 3 gives values 0, 1,
         * 2, 3, where 0 carries a fixed text label and the others show the count followed by a
         * unit character, e.g. 2张.
         */
        public Builder setSingleCount(int max) {
            this.mode = 1;
            if (max < 1) {
                Log.e("SingleWheelDialog", "max must larger than 1, error!!!");
                return this;
            }
            this.options = new ArrayList<>();
            final List<Integer> range = new ArrayList<>();
            for (int i = 1; i <= max; i++) {
                range.add(i);
            }
            // Inserted at index 0 so the zero entry is first on the wheel.
            range.add(0, 0);
            for (Integer value : range) {
                WheelItem item = new WheelItem() {
                    @Override
                    public String getName() {
                        if (value == 0) {
                            return "不使用此兑换券";
                        }
                        return String.format(Locale.CHINA, "%d张", value);
                    }

                    @Override
                    public String getValue() {
                        return String.valueOf(value);
                    }
                };
                this.options.add(item);
            }
            return this;
        }

        /**
         * Adds the dialog under a fixed tag and commits allowing state loss; commit schedules the
         * transaction instead of running it at once, so when build runs on the main thread the
         * fields assigned afterwards are set before onCreateView reads them.
         */
        public UnitaryWheelDialog build() {
            UnitaryWheelDialog dialog = new UnitaryWheelDialog();
            final FragmentManager supportFragmentManager = activity.getFragmentManager();
            final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.add(dialog, "UnitaryWheelDialog");
            beginTransaction.commitAllowingStateLoss();
            dialog.options = options;
            dialog.selectedLabel = selectedLabel;
            dialog.cancelListener = cancelListener;
            dialog.selectListener = selectListener;
            dialog.mode = mode;
            // A non-empty title is used as is; otherwise a non-empty unit yields a composed title
            // whose title part is empty, e.g. unit X gives 兑换券数量（X）. With neither, title stays
            // null.
            if (!TextUtils.isEmpty(title)) {
                dialog.title = title;
            } else if (!TextUtils.isEmpty(unit)) {
                dialog.title = String.format("%s兑换券数量（%s）", title == null ? "" : title, unit);
            }
            return dialog;
        }
    }

}
