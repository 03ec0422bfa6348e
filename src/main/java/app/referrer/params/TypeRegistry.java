/*
 * Holds ordered int keys mapped to types, plus nested extra parameters kept under key 10204.
 */
package app.referrer.params;

import android.util.ArrayMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public final class TypeRegistry {

    public final ArrayList keyList;
    public final ArrayMap typeMap;
    public final ArrayMap paramMap;

    public TypeRegistry() {
        paramMap = new ArrayMap<>();
        keyList = new ArrayList<>();
        typeMap = new ArrayMap<>();
    }

    /**
     * keyList keeps insertion order and duplicates, while typeMap keeps only the last type given
     * for a repeated key.
     */
    public final TypeRegistry addType(int key, Type type) {
        keyList.add(key);
        typeMap.put(key, type);
        return this;
    }

    public final TypeRegistry putExtra(String key, Object value) {
        // The child map is created on first use and written back, so later calls add to the same
        // map; a repeated key overwrites its value.
        Map childMap = (Map) paramMap.get(10204);
        if (childMap == null)
            childMap = new ArrayMap();
        childMap.put(key, value);
        paramMap.put(10204, childMap);
        return this;
    }

}
