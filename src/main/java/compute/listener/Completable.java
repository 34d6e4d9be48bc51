/*
 * Declares fixupBlocks, which ComputeSetValueListener implements to clear input and go to its next
 * variable.
 */
package compute.listener;

public interface Completable {
	
		void fixupBlocks();

}
