/*
 * Enumerates two modes, LOW_POWER and HIGH_SPEED, with no behavior attached.
 */
package app.performance;

public enum PerformanceMode {
	LOW_POWER,
	HIGH_SPEED
}
