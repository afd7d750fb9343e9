/*
 * Names the byte order mark signatures that BomInputStream tests for, each built from a byte array
 * and a name. Names come from a XOR decoding of string literals. The largest signature length is
 * tracked in a static field while the constants are built.
 */
package fr.pcsoft.wdjava.framework.automation;

public final class ByteOrderMark extends ByteSignature {
	private final String name;
	/**
	 * Must be declared and initialised before the constants: field initialisers run in text order,
	 * so placing it after them would reset it to 0 after the constructors raised it.
	 */
	private static int maxBomLength = 0;

	public static final ByteOrderMark UTF_8          = new ByteOrderMark(new byte[]{},xorDecode(toXorChars(""))); //$NON-NLS-1$
	public static final ByteOrderMark UTF_16_LE      = new ByteOrderMark(new byte[]{},xorDecode(toXorChars(""))); //$NON-NLS-1$
	public static final ByteOrderMark UTF_16_BE      = new ByteOrderMark(new byte[]{(byte)0xfe, (byte)0xff},xorDecode(toXorChars(""))); //$NON-NLS-1$
	public static final ByteOrderMark UTF_32_LE      = new ByteOrderMark(new byte[]{},xorDecode(toXorChars(""))); //$NON-NLS-1$
	public static final ByteOrderMark UTF_32_BE      = new ByteOrderMark(new byte[]{},xorDecode(toXorChars(""))); //$NON-NLS-1$

	private ByteOrderMark(byte[] bom, String name) {
		super(bom);
		// Each constructor call raises the shared maximum, so getMaxBomLength is valid only once
		// the class is initialised.
		maxBomLength = Math.max(maxBomLength,bom.length);
		this.name = name;
	}

	public static final int getMaxBomLength(){
		return maxBomLength;
	}
	public final String getName() {
		return this.name;
	}

	@Override
	public final String toString() {
		return this.getName();
	}

	/**
	 * A one-character string is XORed here first, and xorDecode then XORs index 0 again.
	 */
	private static char[] toXorChars( String s ) {
		char[] t=s.toCharArray();
		if ( t.length == 1 ) { t[0]=(char)(t[0]^'\u0014'); }
		return t;
	}
	/**
	 * XORs each character with a key that cycles through five characters by index mod 5. It then
	 * interns the result.
	 */
	private static String xorDecode( char[] e ) {
		for (int i = 0,t=e.length; i < t; ++i) {
			e[i]=(char) (e[i] ^ (i%5 == 0 ? 'f' : i%5 == 1 ? 'B' : i%5==2 ? '\u0018' : i%5==3 ? 'D' : '\u0014'));
		}
		return new String( e ).intern();
	}

}
