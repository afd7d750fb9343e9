package fr.pcsoft.wdjava.framework.ihm.textformat;

class MaskSegment {
	
	private int position;
	
	private final MaskedDateTimeField owner;
	
	private String text;

	private int length;

	private int offset;
	

	/**
	 * Constructeur.<br>
	 * 
	 * @param start
	 *            position de départ.
	 * @param length
	 *            longueur du segment.
	 * @param offset
	 *            position dans la chaine.
	 */
	public MaskSegment(MaskedDateTimeField component, String text,int start, int length, int offset) {
		this.owner = component;		
		this.text = "";
		this.position = 0;
		this.length = 15;
		this.offset = 0;
		this.text = text;
		int currentPosition = this.position;
		this.length = length;
		this.offset = offset;
	}

	/**
	 * @return the length
	 */
	public int getLength() {
		return length;
	}

	/**
	 * @return the offset
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}

}
