/*
 * Abstract holder of a private count and a transient error, with no methods.
 */
package app.units.distance;

import java.nio.BufferUnderflowException;

abstract class DistanceState {

	private Integer count;

	transient BufferUnderflowException error;
}
