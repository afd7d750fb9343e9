/*
 * Configures a label control of the FWD_AfficheAssertion window. initialiserObjet binds it to the
 * owner's window and sets its identity, text, geometry, anchoring, animation and style in one
 * pass. Its name, checksum, multilingual text and font name come from the static labels array.
 * That array is filled once, at class load, by running each literal through toCharArrayXor and
 * then xorDecode.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Libellé de la fenêtre FWD_AfficheAssertion.
 */
class AssertionLabel extends WDLibelle
{
	/**
	 * Set only by the constructor; initialiserObjet dereferences it, so a null owner fails there.
	 */
	final GWDFWD_AfficheAssertion owner;
	// Chaînes chiffrées, déchiffrées au chargement de la classe
	private static final String[] labels = { xorDecode(toCharArrayXor("")),
			xorDecode(toCharArrayXor("")),
			xorDecode(toCharArrayXor("")),
			xorDecode(toCharArrayXor("")),
			xorDecode(toCharArrayXor(""))};

	AssertionLabel(GWDFWD_AfficheAssertion fenetre)
	{
		owner = fenetre;
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();

		setFenetre(owner.getWDFenetreThis());
		setQuid(2576799198740246382L);
		setChecksum(labels[0]);
		setNom(labels[4]);
		setType(3);
		setBulle("");
		// Slots 1 and 2 of labels feed the multilingual text, slot 0 the checksum, slot 4 the name
		// and slot 3 the font.
		setLibelle(WDChaineMultilangue.getString(labels[1], labels[2]));
		setNote("");
		setCurseurSouris(0);
		setEtatInitial(0);
		setPositionInitiale(63, 6);
		setTailleInitiale(456, 49);
		setPlan(0);
		setCadrageHorizontal(0);
		setCadrageVertical(1);
		setAncrage(8);
		setTailleMin(0,0);
		setTailleMax(134217727,134217727);
		setVisibleInitial(true);
		setAltitude(4);
		setTauxAncrage(1000,1000,1000,1000);
		setEllipse(0);
		setTypeAnimation(2);
		setCouleurClignotement(-1);
		setDureeAnimation(300);
		setAnimationInitiale(false);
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
		// The extra XOR applies only to a one-character string; longer strings reach xorDecode
		// unchanged.
		if (r.length < 2 && r.length > 0)r[0] ^= 0x67;
		return r;
	}
	private static String xorDecode(char[] a) {
		for (int i = 0, l = a.length; i < l; i++) {
			// The key repeats every five characters, so index 7 uses entry 7 % 5 = 2.
			a[i] ^= new int[]{0x55,0x16,0x4D,0x51,0x67}[i%5];
		}
		return new String(a).intern();
	}
}
