import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import org.junit.jupiter.api.Test;

/**
 * The licence check in front of Display (BTN_Button1), as its handler runs it on Edit3: the number
 * must exceed 9999999 and its digits must add up to 27. It stays in force: only refusals are tried.
 */
class LicenceCheckTest
{
	/** The handler's check; gives its message, or null where it would go on to the call. */
	static String check(String edit3)
	{
		WDObjet licence = new WDChaineU(edit3);
		WDObjet totalstring = new WDEntier(), stringpos = new WDEntier(), temptotal = new WDEntier(), teststring = new WDChaineU();
		temptotal.setValeur(0);
		if (WDAPIChaine.val(licence).opSup(9999999))
		{
			totalstring.setValeur(WDAPIChaine.taille(licence));
			stringpos.setValeur(1);
			for (; stringpos.opInfEgal(totalstring); stringpos.opInc())
			{
				teststring.setValeur(WDAPIChaine.milieu(licence, stringpos.getInt(), 1));
				temptotal.setValeur(temptotal.opPlus(WDAPIChaine.val(teststring)));
			}
			return temptotal.opEgal(27) ? null : "Bad licence code";
		}
		return "Bad licence";
	}

	@Test
	void wrongLicencesAreRefused()
	{
		assertEquals("Bad licence", check(""));
		assertEquals("Bad licence", check("licence"));
		assertEquals("Bad licence", check("9999999"));
		assertEquals("Bad licence code", check("12345678"));
		assertEquals("Bad licence code", check("10000000"));
	}
}
