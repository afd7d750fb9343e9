/*
 * Sets up the image control of the GWDFWD_AfficheException window. initialiserObjet runs the base
 * setup, binds the control to the owner's window, applies fixed geometry, transparency 3 and an
 * outer frame, and finishes with activerEcoute and then terminerInitialisation. Name, checksum,
 * initial image value and label font come from labels, which is filled once when the class loads.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class ExceptionImageField extends WDChampImage {

	final GWDFWD_AfficheException owner;

	ExceptionImageField(GWDFWD_AfficheException owner) {
		this.owner = owner;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		setFenetre(owner.getWDFenetreThis());

		setQuid(2576799722964471485L);
		setChecksum(labels[3]);
		setNom(labels[1]);
		setType(30001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleur(-16777216);
		setCouleurFond(-1);
		setEtatInitial(0);
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale(48);
		setHauteurInitiale(48);
		setValeurInitiale(labels[2]);
		setPlan(0);
		setClicDroit("");
		setAncrage(0);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setAltitude(1);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setTransparence(3);
		setLettreAppel(0);
		setPositionImage(1);
		setSymetrie(0);
		setPresenceLibelle(false);
		setStyleLibelle(0, creerPolice_GEN(labels[0],-11.0,0), 0);
		setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1));

		// Both calls follow all property setters. The empty activerEcoute override below means
		// that no listeners are attached.
		activerEcoute();
		terminerInitialisation();
	}

	/**
	 * permet d'activer les écouteurs d'évènements 
	 */
	@Override
	public void activerEcoute() {
		}

	private static char[] prepareBytes(String zs) {
		char[] cs = zs.toCharArray();
		if (cs.length < 2) {
			// A one-char input is XORed with 82 here and then with 40 in xorDecode, the key for
			// index 0.
			cs[0] ^= 82;
		}
		return cs;
	}

	private static String xorDecode(char[] cs) {
		int tl = cs.length;
		for (int i = 0; i < tl; i++) {
			// The key cycles by index mod 5 through 40, 48, 63, 70 and 82. Index 9 gives 9 % 5 =
			// 4, so key 82.
			cs[i] ^= (i%5)==0 ? 40 : (i%5)==1 ? 48
					: (i%5)==2 ? 63 : (i%5)==3 ? 70 : 82;
		}
		return new String(cs).intern();
	}

	private static final String[] labels = new String[] {
		xorDecode(prepareBytes("")),
		xorDecode(prepareBytes("")),
		xorDecode(prepareBytes("")),
		xorDecode(prepareBytes(""))};
}
