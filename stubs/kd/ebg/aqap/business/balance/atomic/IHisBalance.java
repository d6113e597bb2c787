// Host framework stand-in: holds only what this bank's code calls.
package kd.ebg.aqap.business.balance.atomic;

import java.time.LocalDate;

/**
 * Marks a historical-balance service.
 */
public interface IHisBalance {

    LocalDate limitDate();
}
