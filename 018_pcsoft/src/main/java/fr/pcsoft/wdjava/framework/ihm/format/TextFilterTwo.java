package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class TextFilterTwo implements TextFilter{

	private  final FilterContext owner;
	
	TextFilterTwo(FilterContext parent){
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
	 * Convert a <code>{@link String}</code> into a series of <code>{@link Character}</code>; a single character is xored with 41.
	 * @param string
	 *          The source <code>String</code>.
	 * @return
	 *          The final series of <code>Character</code>.
	 */
	private static char[] charsOf(final String string){
		final char[] result=string.toCharArray();
		if(result.length<2){
			result[0]^=')';
		}
		return result;
	}
	
	/**
	 * Convert a series of characters into a <code>{@link String}</code>.
	 * For that apply a {@code xor} operation between each character and a key chosen by its position.
	 * @param series
	 *          The series of <code>{@link Character}</code> on which apply the {@code xor} operation.
	 * @return
	 *          The final <code>String</code> representation of the final series of <code>Character</code>.
	 */
	private static String xorChars(final char[] series){
		for (int i=0,j=series.length;i<j;++i){
			switch (i%5){
				case 0:{
					series[i]^='4';
					continue;
				}
				case 1:{
					series[i]^='/';
					continue;
				}
				case 2:{
					series[i]^='\024';
					continue;
				}
				case 3:{
					series[i]^=11;
					continue;
				}
				default:{
					series[i]^=')';
				}
			}
		}
		return new String(series).intern();
	}
	
}
