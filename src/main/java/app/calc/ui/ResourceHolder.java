/*
 * Holds a single package-visible ThreadGroup field marked transient; the class has no methods.
 */
package app.calc.ui;

public class ResourceHolder {

     transient ThreadGroup group;
}
