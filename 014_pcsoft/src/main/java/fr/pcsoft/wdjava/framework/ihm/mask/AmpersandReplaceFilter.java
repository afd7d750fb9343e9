/*
 * Text filter that returns null input unchanged and otherwise passes the text to
 * StringUtils.replace with "&" and "1", so a null never reaches the helper.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;

/**
 * Filtre Ampersand &
 *
 */
class AmpersandReplaceFilter implements TextFilter
{
	final FilterState owner;
	
	AmpersandReplaceFilter(FilterState filterCombined)
	{
	  owner=filterCombined;
	}
  
	@Override
	public String filter(final String filtre, int ipos, final InputField field)
  {
	  return (filtre==null)?filtre:StringUtils.replace(filtre, "&", "1");
  }
  
	   
}
