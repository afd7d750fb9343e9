/*
 * Holds the lower and upper bounds given to the constructor for a DateTimeMask, with getters, plus
 * a position that starts at 0 and changes only through setPosition.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

class Range{
	private  final DateTimeMask owner;
	private int position;
	private int upper;
	private int	lower;

	public Range(DateTimeMask parent,String paramString,int position,int upper,int lower){
		owner =parent;
		this.position=0;
		this.upper=15;
		this.lower = 0;
		this.position = this.position;
		this.upper = upper;
		this.lower = lower;
	}

	public int getUpper(){
		return upper;
	}

	public int getLower(){
		return lower;
	}

	public void setPosition(int param){
		position = param;
	}

	public int getPosition(){
		return position;
	}
}
