package fr.pcsoft.wdjava.ui.mask;

class RangeState {

	private int index = 0,max = 0xf,min=0;
	final SeparatorContext owner;

	public RangeState(SeparatorContext _parent,String sequence,int currentIndex, int maxMatch, int minMatch) {
		super();
		owner = _parent;
		max = maxMatch;
		min = minMatch;

	}
	/**
	 * @return the max
	 */
	public int getMax() {
		return max;
	}

	/**
	 * @return the min
	 */
	public int getMin() {
		return min;
	}

	/**
	 * @param index the index to set
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}


}
