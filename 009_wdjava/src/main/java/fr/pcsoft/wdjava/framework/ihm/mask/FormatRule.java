/*
 * Holds a capacity, a mode and a mutable index for a MaskedDateInput. The format and index
 * arguments are not stored: index starts at 0 and changes only through setIndex.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

class FormatRule{
	private int index;
	private int capacity;
	private int mode;
	private final MaskedDateInput owner;

	public FormatRule(MaskedDateInput owner,String format, int index, int capacity, int mode){
		this.owner = owner;
		this.index = 0;
		this.capacity = 15;
		this.mode = 0;
		this.capacity = capacity;
		this.mode = mode;
	}

	public int getCapacity(){
		return capacity;
	}

	public int getMode(){
		return mode;
	}

	public void setIndex(int index){
		this.index = index;
	}

	public int getIndex(){
		return index;
	}
}
