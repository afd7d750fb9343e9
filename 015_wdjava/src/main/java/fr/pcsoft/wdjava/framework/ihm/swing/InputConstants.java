/*
 * Holds thirty int constants, each named keyCode followed by its own value; as interface fields
 * they are implicitly public, static and final.
 */
package fr.pcsoft.wdjava.framework.ihm.swing;

/**
 * Interface contenant l'ensemble des codes de touches clavier utilisés dans
 * la gestion des raccourcis clavier
 * 
 */
public interface InputConstants {

	/**
	 * These are compile-time constants, so classes using them inline the values and must be
	 * recompiled if one changes.
	 */
	public static final int keyCode0 = 0;
	public static final int keyCode27 = 27;
	public static final int keyCode44 = 44;
	public static final int keyCode45 = 45;
	public static final int keyCode46 = 46;
	public static final int keyCode47 = 47;
	public static final int keyCode59 = 59;
	public static final int keyCode61 = 61;
	public static final int keyCode91 = 91;
	public static final int keyCode92 = 92;
	public static final int keyCode93 = 93;
	public static final int keyCode150 = 150;
	public static final int keyCode151 = 151;
	public static final int keyCode152 = 152;
	public static final int keyCode153 = 153;
	public static final int keyCode160 = 160;
	public static final int keyCode161 = 161;
	public static final int keyCode162 = 162;
	public static final int keyCode192 = 192;
	public static final int keyCode222 = 222;
	/**
	 * The 512 block runs to 523 but has no 516 or 518 entry, so those codes have no constant here.
	 */
	public static final int keyCode512 = 512;
	public static final int keyCode513 = 513;
	public static final int keyCode514 = 514;
	public static final int keyCode515 = 515;
	public static final int keyCode517 = 517;
	public static final int keyCode519 = 519;
	public static final int keyCode520 = 520;
	public static final int keyCode521 = 521;
	public static final int keyCode522 = 522;
	public static final int keyCode523 = 523;
}
