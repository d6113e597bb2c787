// Host framework stand-in: holds only what this bank's code calls.
package kd.ebg.aqap.business.detail.atomic;

/**
 * Marks a historical-detail service.
 */
public interface IHisDetail {
}
