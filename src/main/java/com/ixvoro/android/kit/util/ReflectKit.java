package com.ixvoro.android.kit.util;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ReflectKit extends BaseKit {

    ReflectKit() {
    }

    /**
     * The class of a type, e.g. List for List&lt;String&gt;.
     */
    public Class<?> getRawType(Type type) {
        return TypeToken.get(type).getRawType();
    }
}
