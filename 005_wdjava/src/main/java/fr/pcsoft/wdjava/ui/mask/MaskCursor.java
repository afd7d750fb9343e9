/*
 * Holds a position within a mask: limit and offset are fixed at construction, index starts at 0
 * and moves only through setIndex, and the MaskContext passed in is kept alongside.
 */
package fr.pcsoft.wdjava.ui.mask;

class MaskCursor {
	private int index;
	private int limit;
	private int offset;
	
	final MaskContext maskContext;
	
	public MaskCursor(MaskContext m,String mask,int maskIndex,int maskLimit,int offset) {
		this.maskContext=m;
		this.index=0;
		this.limit=15;
		this.offset=0;
		
		limit=maskLimit;
		this.offset=offset;
	}
	
	public int getLimit() {
		return limit;
	}
	
	public int getOffset() {
		return offset;
	}
	
	public void setIndex(int index) {
		this.index=index;
	}
	
	public int getIndex() {
		return index;
	}
}
