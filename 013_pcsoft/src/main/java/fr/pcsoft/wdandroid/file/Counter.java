/*
 * Mutable int counter starting at a given value; increment and advance both add one.
 */
package fr.pcsoft.wdandroid.file;

/*
 * Compteur entier
 */
class Counter {

	int value=0;
	
	public Counter(int iVal){
		value=iVal;
	}
	
	public final void increment(){
		advance();
	}
	
	public final void advance(){
		value++;
	}
	
	public final int get(){
		return value;	
	}
	
}
