/*
 * Sets up the image control of the GWDFWD_AfficheErreur window. initialiserObjet runs the base
 * setup, binds the control to the owner's window, applies fixed geometry and frame settings with
 * an empty label, and ends with activerEcoute and then terminerInitialisation. Name, checksum,
 * font and initial image value come from labels, which is computed once at class load through
 * prepareBytes and xorDecode.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class ErrorImageField extends WDChampImage {

	final GWDFWD_AfficheErreur owner;

	ErrorImageField(GWDFWD_AfficheErreur owner) {
		this.owner = owner;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		setFenetre(owner.getWDFenetreThis());

		setQuid(2576799319054016209L);
		setChecksum(labels[1]);
		setNom(labels[0]);
		setType(30001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(-1);
		setCouleurFond(-1);
		setEtatInitial(0);
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale(48);
		setHauteurInitiale(48);
		setValeurInitiale(labels[3]);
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
		setTransparence(1);
		setLettreAppel(0);
		setPositionImage(1);
		setZoneClicage(true);
		setSymetrie(0);
		setPresenceLibelle(false);
		setStyleLibelle(2960685, creerPolice_GEN(labels[2],-11.0,0), 0);
		setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));

		// Called only after every property is set. activerEcoute is overridden as empty, so this
		// control registers no listeners.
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
			// A one-char input is XORed with 99 here and then with 109 in xorDecode at index 0.
			cs[0] ^= 99;
		}
		return cs;
	}

	private static String xorDecode(char[] cs) {
		int tl = cs.length;
		for (int i = 0; i < tl; i++) {
			// The key repeats by index mod 5: 109, 10, 75, 106, 99. Index 6 gives 6 % 5 = 1, so
			// key 10.
			cs[i] ^= (i%5)==0 ? 109 : (i%5)==1 ? 10
					: (i%5)==2 ? 75 : (i%5)==3 ? 106 : 99;
		}
		return new String(cs).intern();
	}

	private static final String[] labels = new String[] {
		xorDecode(prepareBytes("")),
		xorDecode(prepareBytes("")),
		xorDecode(prepareBytes("")),
		xorDecode(prepareBytes(""))};
}
