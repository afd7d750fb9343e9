package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class TextFilterOne implements TextFilter{
	private  final FilterContext owner;

	TextFilterOne(FilterContext parent){
		owner = parent;
	}	
	
	private static String[] keys ={
		xorChars(charsOf("")),
		xorChars(charsOf(""))
	};

	public String filter(String paramString1, int paramInt, TextComponent paramControlTextSaisie){
		return fr.pcsoft.wdjava.codec.StringUtil.replace(paramString1,keys[0],keys[1]);
	}
	
	/**
	 * Convert a <code>String</code> into a series of <code>{@link Character}</code>.<br/>A single character is first xored with 9.
	 * 
	 * @param param
	 *          The whole <code>String</code> to which make modifications.
	 * @return
	 *          The resultant converted series of <code>{@link Character}</code>.
	 */
	private static char[] charsOf(final String param){
		final char[] count=param.toCharArray();
		if(count.length<2){
			count[0]^='\t';
		}
		return count;
	}
	
	/**
	 * Convert a series of characters into a <code>{@link String}</code>.<br/>For that, apply a {@code xor} operation between each character and a key chosen by its position.
	 * 
	 * @param series
	 *          The series of <code>{@link Character}</code> on which apply the {@code xor} operation.
	 * @return
	 *          The resultant <code>{@link String}</code> from vector of <code>{@link Character}</code> with 'xor' operation.
	 */
	private static String xorChars(final char[] series){
		for (int i=0,j=series.length;i<j;++i){
			switch (i%5){
				case 0:{
					series[i]^=95;
					continue;
				}
				case 1:{
					series[i]^='!';
					continue;
				}
				case 2:{
					series[i]^=2;
					continue;
				}
				case 3:{
					series[i]^='!';
					continue;
				}
				default:{
					series[i]^='\t';
				}
			}
		}
		return new String(series).intern();
	}
 }
