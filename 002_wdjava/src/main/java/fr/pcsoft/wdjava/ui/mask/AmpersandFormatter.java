package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class AmpersandFormatter implements TextFilter
{
	final InputMask inputMask;

	AmpersandFormatter(InputMask inputMask)
	{
		this.inputMask=inputMask;
	}

	public String apply(String text, int cursor, ChampAvecLibelle field)
	{
	    if(text!=null)
	        text=LineJoiner.replaceAll(text, "&", "1");
	    return text;
	}

}
