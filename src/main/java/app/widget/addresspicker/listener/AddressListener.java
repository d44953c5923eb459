package app.widget.addresspicker.listener;

import app.widget.addresspicker.model.Province;

import java.util.List;

/**
 * Told by AddressLoader, on the main thread, once the province tree is loaded.
 */
public interface AddressListener {
    void onLoaded(List<Province> provinces);
}
