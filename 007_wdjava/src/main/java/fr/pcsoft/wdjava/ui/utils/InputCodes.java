/*
 * Gives each key code a constant named after its own numeric value, so implementing classes can
 * use the codes without qualification. The declarations are not in numeric order.
 */
package fr.pcsoft.wdjava.ui.utils;

// Key codes with the values of the java.awt.event.KeyEvent VK_ constants
public interface
		InputCodes 
{
	int CODE_150 = 150;
	int CODE_151 = 151;
	
	int CODE_512 = 512;
	int CODE_192 = 192;
	int CODE_92 = 92;
	int CODE_161 = 161;
	int CODE_162 = 162;
	int CODE_514 = 514;
	int CODE_93 = 93;
	int CODE_513 = 513;
	int CODE_44 = 44;
	int CODE_515 = 515;
	int CODE_61 = 61;
	int CODE_517 = 517;
	int CODE_160 = 160;
	int CODE_153 = 153;
	int CODE_519 = 519;
	int CODE_45 = 45;
	int CODE_520 = 520;
	int CODE_91 = 91;
	int CODE_46 = 46;
	int CODE_521 = 521;
	int CODE_222 = 222;
	int CODE_152 = 152;
	int CODE_522 = 522;
	int CODE_59 = 59;
	int CODE_47 = 47;
	int CODE_523 = 523;
	int CODE_27 = 27;
	int CODE_0 = 0;
}
