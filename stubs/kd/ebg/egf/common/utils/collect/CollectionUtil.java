// Host framework stand-in: holds only what this bank's code calls.
package kd.ebg.egf.common.utils.collect;

import java.util.Collection;

/**
 * Collection helpers.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
