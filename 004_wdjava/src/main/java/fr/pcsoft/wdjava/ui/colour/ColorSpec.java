/*
 * Contract for colours: packed RGB, brightness, system flag, transparency.
 */
package fr.pcsoft.wdjava.ui.colour;

public interface ColorSpec {

	public static final int UNDEFINED = -9999;

	public int getRgb();

	public int getBrightness();

	public boolean isSystem();

	public boolean isTransparent();
}
