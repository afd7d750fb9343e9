/*
 * Supplies French key/value strings through a ListResourceBundle, decoding each literal at class
 * initialisation with the same two-helper scheme as WDResType_fr but with its own constants.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResVar_fr extends ListResourceBundle {
	static final Object[][] m_oRessources = {{decodeResource(encodeResource("")), decodeResource(encodeResource(""))},{decodeResource(encodeResource("")), decodeResource(encodeResource(""))},{decodeResource(encodeResource("")), decodeResource(encodeResource(""))},{decodeResource(encodeResource("")), decodeResource(encodeResource(""))},{decodeResource(encodeResource("")), decodeResource(encodeResource(""))}};
	@Override
	public Object[][] getContents() {
		return m_oRessources;
	}
	static private char[] encodeResource(String _sOriginal) {
		char[] i_acCar = _sOriginal.toCharArray();
		int i_nNbCar = i_acCar.length;
		// Inputs shorter than two characters get their first character XORed with 0x46 before the
		// mask is applied.
		if (i_nNbCar < 2) {
			i_acCar[0]^=0x46;
		}
		return i_acCar;
	}
	static private String decodeResource(char[] _acCode) {
		int i_nNbCar = _acCode.length;
		for (int i = 0; i < i_nNbCar; i++) {
			char i_cCar = _acCode[i];
			// Mask i % 5 cycles through 0x01, 0x0E, 0x43, 0x20 and 0x46; for example, 'A' (0x41)
			// at i = 2 becomes 0x41 ^ 0x43 = 0x02.
			switch(i % 5) {
			case 0:
				i_cCar^=0x01;
				break;
			case 1:
				i_cCar^=0x0E;
				break;
			case 2:
				i_cCar^=0x43;
				break;
			case 3:
				i_cCar^=0x20;
				break;
			default:
				i_cCar^=0x46;
				break;
			}
			_acCode[i] = i_cCar;
		}
		return new String(_acCode).intern();
	}
}
