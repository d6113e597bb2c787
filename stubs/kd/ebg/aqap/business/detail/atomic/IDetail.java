// Host framework stand-in: holds only what this bank's code calls.
package kd.ebg.aqap.business.detail.atomic;

/**
 * Marks a today's-detail service.
 */
public interface IDetail {
}
