// Host framework stand-in: holds only what this bank's code calls.
package kd.ebg.aqap.business.balance.atomic;

/**
 * Marks a current-balance service.
 */
public interface IBalance {
}
