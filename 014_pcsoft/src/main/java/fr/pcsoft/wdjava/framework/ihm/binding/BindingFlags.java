/*
 * Holds one static flag shared program-wide; the instance reset method has an empty body.
 */
package fr.pcsoft.wdjava.framework.ihm.binding;

public class BindingFlags {

	public static boolean enabled;

	public void reset() {
	}

}
