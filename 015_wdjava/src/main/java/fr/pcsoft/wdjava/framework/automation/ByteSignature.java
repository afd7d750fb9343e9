package fr.pcsoft.wdjava.framework.automation;

public class ByteSignature {

	private final byte[] bytes;

	protected ByteSignature(byte[] bytes) {
		this.bytes = bytes;
	}

	public final int getLength() {
		return this.bytes.length;
	}

	/**
	 * Compares this signature to another signature, return true if the bytes of
	 * this matches the beginning bytes of another signature.
	 *
	 * @param another
	 *            another signature to compare this signature to.
	 * @return true if this signature's bytes match the beginning bytes of
	 *         another signature.
	 */
	public final boolean startsWith(byte[] another) {
		if(another == null || another.length < this.bytes.length) {
			return false;
		}

		int i = 0;
		// since we already checked that another is at least as long as this,
		// just use this.length as length

		for(int stop = this.bytes.length; i < stop; i++) {
			if(this.bytes[ i ] != another[ i ]) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Returns a copy of the bytes in this signature.
	 *
	 * @return a copy of the bytes in this signature.
	 */
	public final byte[] copyBytes() {
		byte[] copy = new byte[ this.bytes.length ];
		System.arraycopy(this.bytes,0,copy,0,this.bytes.length);
		return copy;
	}

}
