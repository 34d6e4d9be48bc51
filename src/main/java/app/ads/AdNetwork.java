/*
 * Three ad network constants whose declaration order gives them ordinals 0, 1 and 2.
 */
package app.ads;

public enum AdNetwork {
  AD_MOB,
		ADX, AD_CHOICE
}
