package com.ixvoro.reslibrary.bin;

import com.ixvoro.reslibrary.AddressTable;

import f.b.a.c_2;
import f.b.a.j.d_2;

import java.util.Map;

public class AddressTableSession extends c_2 {

    private final f.b.a.k.a_2 daoConfig;

    private final AddressTableDao addressTableDao;

    public AddressTableSession(f.b.a.i.a_2 db, d_2 type,
                               Map<Class<? extends f.b.a.a_2<?, ?>>, f.b.a.k.a_2> daoConfigMap) {
        super(db);

        // Throws NullPointerException if AddressTableDao was never put in the map; the clone keeps
        // the change below off the shared entry.
        daoConfig = daoConfigMap.get(AddressTableDao.class).clone();
        daoConfig.a(type);

        addressTableDao = new AddressTableDao(daoConfig, this);

        a(AddressTable.class, addressTableDao);
    }

}
