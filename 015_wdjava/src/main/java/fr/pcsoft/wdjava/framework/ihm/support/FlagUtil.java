/*
 * Static helpers that set, clear and test single bits and whole masks in an int flag word.
 */
package fr.pcsoft.wdjava.framework.ihm.support;

/**
 * Utilitaires sur les flags
 *
 */
public class FlagUtil
{
	/**
	 * Java masks shift counts to five bits, so _bit 33 acts on bit 1.
	 */
	public static final int setBit(int _flags,int _bit,boolean _activate){
		int ret = _flags;
		if(_activate==true){
			ret |= (1 << _bit);
		}
		else{
			ret &= (~(1 << _bit));
		}
		return ret;
	}
	public static final boolean getBit(int _flags,int _bit){
		return (((_flags>>_bit) & 1) == 1);
	}
	public static final boolean hasMask(int _flags,int mask){
		// True only when every bit of mask is set, so a zero mask always gives true.
		return ((_flags & mask) == mask);
	}
	
}
