/*
 * Checks that when StandInServer reports a newer address version, AddressManager.checkVersion
 * downloads the province tree and stores it in AddressTable without mixing up the districts of two
 * provinces that share a city name.
 */
package address.picker;

import com.google.gson.JsonParser;
import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.reslibrary.AddressTable;
import com.ixvoro.reslibrary.bin.AddressTableDao;

import org.junit.Test;

import java.util.List;

import app.address.db.AddressDbFacade;
import app.settings.AppSettings;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The address table the app downloads from the stand-in and stores (AddressManager).
 */
public class AddressTableTest extends AppTest {

    @Test
    public void aCityNameInTwoProvincesKeepsEachProvincesDistrictsInTheStoredTable() throws Exception {
        StandInServer.state().start.provinces = JsonParser.parseString("["
                + "{provinceName:'吉林省',citys:[{cityName:'朝阳市',areas:[{areaName:'甲区',townships:[{townshipName:'甲镇'}]}]}]},"
                + "{provinceName:'辽宁省',citys:[{cityName:'朝阳市',areas:[{areaName:'乙区',townships:[{townshipName:'乙镇'}]}]}]}]")
                .getAsJsonArray();
        // One above the stored version, so checkVersion treats the server data as newer and
        // downloads it.
        StandInServer.state().start.addressVersion = AppSettings.getInstance().getAddressVersion() + 1;

        AddressManager.getInstance().checkVersion();
        await(() -> AppSettings.getInstance().getAddressVersion() == StandInServer.state().start.addressVersion);
        // The two provinces hold one township each, so two rows are expected once storing is done;
        // the version is awaited first.
        await(() -> AddressDbFacade.queryAll(AddressTable.class).size() == 2);

        List<AddressTable> rows = AddressDbFacade.queryAll(AddressTable.class, AddressTableDao.Properties.Province.eq("吉林省"));
        assertEquals(1, rows.size());
        assertEquals("甲区", rows.get(0).getDistrict());
        assertEquals("甲镇", rows.get(0).getTownship());
    }
}
