/*
 * Shows a dialog fragment that wraps a ChineseAddressPicker. The nested Builder packs a visible
 * row count and a "province-city-district" string into the fragment arguments, then adds the
 * fragment in a transaction. onCreateView reads those arguments back and binds the picker to
 * AddressLoader. It also feeds the picker city and district lists from AddressRepository on
 * demand, and preselects the saved address once the picker reports its data loaded. Confirm passes
 * the picker's current names to an OnSelectedListener and dismisses; cancel only dismisses. The
 * listener is not put in the arguments; it is set on the instance after commit.
 */
package address.picker;

import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.reslibrary.LayoutRes2;
import com.ixvoro.reslibrary.ViewIds;
import com.selvator.addresspicker.widgets.ChineseAddressPicker;

import addresspicker.listener.OnAddressChangedListener;

import java.util.List;

public class AddressPickerDialog extends DialogFragment {

    private TextView cancelView; // 取消按钮
    private ChineseAddressPicker addressPicker;
    private TextView sureView; // 确定按钮
    private String currentAddress;
    private OnSelectedListener selectedListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.view_address_picker, container);
        // The title feature has to be requested before the dialog's content is set, and
        // DialogFragment sets that content only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        addressPicker = (ChineseAddressPicker) view.findViewById(ViewIds.view_address_picker_picker);

        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // The Builder always stores this key, with a default of 0, so only a positive value
            // changes the picker; 0 or less keeps the picker's own row count.
            if (arguments.containsKey("visibleColumn") && arguments.getInt("visibleColumn") > 0) {
                addressPicker.setVisibleRowNumber(arguments.getInt("visibleColumn"));
            }
            if (arguments.containsKey("currentAddr")) {
                currentAddress = arguments.getString("currentAddr");
            }
        }
        AddressLoader.getInstance().with(addressPicker);

        // The picker calls these with the name chosen in the previous column to fill the next one.
        // Cities come through the AddressManager cache, while districts are queried from the
        // database on every call.
        addressPicker.setOnAddressChangedListener(new OnAddressChangedListener() {
            @Override
            public String[] getCities(String selectedProvince) {
                List<String> cities = AddressRepository.getInstance().getCities(selectedProvince);
                return cities.toArray(new String[cities.size()]);
            }

            @Override
            public String[] getDistricts(String selectedCity) {
                List<String> districts = AddressRepository.getInstance().getDistricts(selectedCity);
                return districts.toArray(new String[districts.size()]);
            }
        });

        // Preselecting has to wait for this callback, because setting names before the picker's
        // lists exist would have nothing to match.
        addressPicker.setOnDataLoadedListener(new ChineseAddressPicker.OnDataLoaded() {
            @Override
            public void onLoaded() {
                if (!TextUtils.isEmpty(currentAddress)) {
                    // For example, "广东-深圳-南山" splits into three parts and selects all three
                    // columns. "广东-深圳-" splits into two, because split drops trailing empty
                    // strings, so the district is null. The Builder's all-empty "--" gives length
                    // 0, and "广东--" gives length 1; neither selects anything. A name that itself
                    // contains "-" also gives a length other than 2 or 3 and is skipped.
                    String[] addressArray = currentAddress.split("-");
                    if (addressArray.length == 3) {
                        addressPicker.setCurrentAddress(addressArray[0], addressArray[1], addressArray[2]);
                    } else if (addressArray.length == 2){
                        addressPicker.setCurrentAddress(addressArray[0], addressArray[1], null);
                    }
                }
            }
        });

        cancelView = (TextView) view.findViewById(ViewIds.view_address_picker_tv_cancel);
        sureView = (TextView) view.findViewById(ViewIds.view_address_picker_tv_sure);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The names are read when the button is pressed, so they reflect whatever the user
                // last scrolled to; the dialog closes whether or not a listener was set.
                if (selectedListener != null) {

                    selectedListener.onAddressSelected(
                            addressPicker.getProviceName(),
                            addressPicker.getCityName(),
                            addressPicker.getDistrictName());
                }
                dismiss();
            }
        });
        return view;
    }

    /**
     * Receives the three names the picker shows at the moment confirm is pressed.
     */
    public interface OnSelectedListener {
        void onAddressSelected(String province,
                               String city,
                               String district);
    }

    /**
     * The address fields default to empty strings, so show() still formats a "--" address when
     * none was set.
     */
    public static final class Builder {

        AppCompatActivity activity;
        String province = "";
        String city = "";
        String district = "";
        OnSelectedListener selectedListener = null;
        int visibleColumn;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setDistrict(String district) {
            this.district = district;
            return this;
        }

        public Builder setProvince(String province) {
            // Every "市" is removed, so "北京市" is stored as "北京"; a null or empty value is stored
            // unchanged.
            if (!TextUtils.isEmpty(province) && province.contains("市")) {
                this.province = province.replace("市", "");
            } else {
                this.province = province;
            }
            return this;
        }

        public Builder setListener(OnSelectedListener listener) {
            this.selectedListener = listener;
            return this;
        }

        public Builder setVisibleColumn(int visibleColumn) {
            this.visibleColumn = visibleColumn;
            return this;
        }

        /**
         * Uses the activity's platform fragment manager, which matches the
         * android.app.DialogFragment base class. commitAllowingStateLoss lets the dialog be added
         * even after the activity has saved its state, but that addition can be lost if the state
         * is later restored.
         */
        public void show() {
            AddressPickerDialog dialog = new AddressPickerDialog();
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            Bundle arguments = new Bundle();
            arguments.putInt("visibleColumn", visibleColumn);
            arguments.putString("currentAddr", String.format("%s-%s-%s", province, city, district));
            dialog.setArguments(arguments);
            transaction.add(dialog, "addressPicker");
            transaction.commitAllowingStateLoss();
            // commit only schedules the transaction, so onCreateView has not run yet and the
            // listener is in place before any confirm click. Because it is only a field on this
            // instance, a fragment re-created from its arguments would have no listener.
            dialog.selectedListener = selectedListener;
        }
    }
}
