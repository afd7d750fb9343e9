/*
 * Configures a label control of the FWD_AfficheErreur window in the same way as the assertion
 * label. initialiserObjet binds it to the owner's window, then sets its identity, text, geometry,
 * anchoring and style, without animation settings. Name, checksum, text and font come from the
 * static labels array, built at class load by toCharArrayXor and xorDecode with their own
 * constants.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Libellé de la fenêtre FWD_AfficheErreur.
 */
class ErrorLabel extends WDLibelle
{
	final GWDFWD_AfficheErreur owner;
	// Chaînes chiffrées, déchiffrées au chargement de la classe
	private static final String[] labels = { xorDecode(toCharArrayXor("")), xorDecode(toCharArrayXor("")),
			xorDecode(toCharArrayXor("")),
			xorDecode(toCharArrayXor("")),
			xorDecode(toCharArrayXor(""))};

	ErrorLabel(GWDFWD_AfficheErreur fenetre)
	{
		owner = fenetre;

	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();

		setFenetre(owner.getWDFenetreThis());
		setQuid(2576799319054540497L);
		// Slot order differs from the assertion label: slot 1 is the checksum, slot 0 the name,
		// slots 2 and 4 the text and slot 3 the font.
		setChecksum(labels[1]);
		setNom(labels[0]);
		setType(3);
		setBulle("");
		setLibelle(WDChaineMultilangue.getString(labels[2], labels[4]));
		setNote("");
		setCurseurSouris(0);
		setEtatInitial(0);
		setPositionInitiale(61, 6);
		setTailleInitiale(457, 49);
		setPlan(0);
		setCadrageHorizontal(0);
		setCadrageVertical(1);
		setAncrage(0);
		setTailleMin(0,0);
		setTailleMax(134217727,134217727);
		setVisibleInitial(true);
		setAltitude(5);
		setTauxAncrage(1000,1000,1000,1000);
		setPresenceLibelle(true);
		setStyleLibelle(2960685,-1,creerPolice(labels[3],-11.0,0),3);
		setCadreExterieur(1,-1,14737632,12632256,4,4);

		activerEcoute();	
	}

	@Override
	public void activerEcoute()
	{		
	}

	private static char[] toCharArrayXor(String s) {
		char[] r = s.toCharArray();
		// A one-character string is XORed twice, here and then with key entry 0 in xorDecode.
		if (r.length < 2 && r.length > 0)r[0] ^= 0x5A;
		return r;
	}
	private static String xorDecode(char[] a) {
		for (int i = 0, l = a.length; i < l; i++) {
			a[i] ^= new int[]{0x16,0x70,0x35,0x78,0x5A}[i%5];
		}
		return new String(a).intern();
	}
}
