/*
 * Fixes the encoding to one class-wide constant, computed once at class load through toXorChars
 * and xorToString, so getEncoding is the same for every instance. setValeur with bytes decodes
 * them with CalendarFactory.bytesToString and that constant, then stores the text through the
 * String setter. fromBytes and fromString keep results of this type.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDCreator;

import java.io.InputStream;

public class WDChaineU extends WDChaine {
	public static final String encoding = xorToString(toXorChars(""));

	public final static WDCreator<WDChaineU> CREATOR = new ChaineUAllocator();

	public WDChaineU() {
		super();
	}

	public WDChaineU(String val) {
		super(val);
	}

	public WDChaineU(int iVal) {
		super(iVal);
	}

	public WDChaineU(char cVal) {
		super(cVal);
	}

	public WDChaineU(long iVal) {
		super(iVal);
	}

	public WDChaineU(boolean bVal) {
		super(bVal);
	}

	public WDChaineU(double dVal) {
		super(dVal);
	}

	public WDChaineU(InputStream is) {
		super(is);
	}

	public WDChaineU(byte[] buffer) {
		super(buffer);
	}

	@Override
	protected WDChaine fromBytes(byte[] content) {
		return new WDChaineU(content);
	}

	@Override
	protected WDChaine fromString(String content){
		return new WDChaineU(content);
	}

	public WDChaineU(WDObjet obj) {
		super(obj);
	}

	@Override
	public int getTypeVar() {
		return 16;
	}

	@Override
	public String getEncoding() {
		return encoding;
	}

	@Override
	public void setValeur(byte[] buffer) {
		setValeur(CalendarFactory.bytesToString(buffer, encoding));
	}

	private static char[] toXorChars(String val) {
		char ac[] = val.toCharArray();
		// Only a one-character array has its character XORed with 'g'. Empty and longer inputs
		// come back unchanged.
		if (ac.length < 2 && ac.length > 0)
			ac[0] ^= 'g';
		return ac;
	}

	// XOR-decodes the characters with a rotating five-value key
	private static String xorToString(char ac[]) {

		for (int j = 0, l = ac.length; j < l; j++) {
			char c = ac[j];
			int i;
			// The key depends on the index modulo 5. For example, index 7 gives 7 % 5 = 2, so key
			// 2. The array is changed in place.
			switch (j % 5) {
			case 0: // '\0'
				i = 53;
				break;

			case 1: // '\001'
				i = 25;
				break;

			case 2: // '\002'
				i = 2;
				break;

			case 3: // '\003'
				i = 53;
				break;

			default:
				i = 103;
				break;
			}
			ac[j] = (char) (c ^ i);
		}
		// The result is interned, so equal results share one String instance.
		return new String(ac).intern();
	}

}
