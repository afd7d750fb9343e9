/*
 * Shows a fixed-size assertion report window with a title, a message, an expected value and an
 * obtained value. creerChamps builds two groups and nine controls, initialiserObjet applies the
 * window settings and registers each group and control under a name from chaines, and
 * declarerGlobale binds the four optional call parameters as globals and fills the controls. When
 * the expected value is empty, declarerGlobale also hides one group and stretches two controls
 * over its space.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFWD_AfficheAssertion extends WDFenetre
{
	public WDGroupe groupeMasque;
	public WDGroupe groupeAutre;
	public ChampImageIcone champTitre;
	public CloseButton champDetail;
	public QuitButton champBouton;
	public AfficheAssertionLibelle champCondition;
	public AssertionMessageLabel champCode;
	public AssertionTexteBas champAttendu;
	public AssertionTitleLabel champObtenu;
	public AssertionTexteHaut champSaisie;
	public AssertionCopyButton champFin;

	public WDObjet titre = new WDChaine();
	public WDObjet message = new WDChaine();
	public WDObjet valeurAttendue = new WDChaine();
	public WDObjet valeurObtenue = new WDChaine();




	public void declarerGlobale(WDObjet _awdparam_[])
	{
		super.declarerGlobale(_awdparam_);
		
		// A null parameter array counts as zero parameters, so every default below applies.
		int _wdnbparam_ = 0;
		if (_awdparam_ != null) {
			_wdnbparam_ = _awdparam_.length;
		}
		
		// Declaration des variables globales locales
		if (0 < _wdnbparam_) {
			titre = _awdparam_[0];
		} else {
			// Missing parameters fall back to defaults instead of raising an error: a string from
			// chaines for titre and message, and an empty string for the two values.
			titre = new WDChaine(chaines[1]);
		}
		ajouterVariableGlobale(chaines[3], titre);
		if (1 < _wdnbparam_) {
			message = _awdparam_[1];
		} else {
			message = new WDChaine(chaines[5]);
		}
		ajouterVariableGlobale(chaines[2], message);
		if (2 < _wdnbparam_) {
			valeurAttendue = _awdparam_[2];
		} else {
			valeurAttendue = new WDChaine("");
		}
		ajouterVariableGlobale(chaines[0], valeurAttendue);
		if (3 < _wdnbparam_) {
			valeurObtenue = _awdparam_[3];
		} else {
			valeurObtenue = new WDChaine("");
		}
		ajouterVariableGlobale(chaines[4], valeurObtenue);
		WDObjet OBJAVIS = new WDBooleen();
		
		// Code du bloc Initialisation
		champCondition.setValeur(WDAPIChaine.chaineConstruit(champCondition, new String[] { message.getString() }));
		WDContexte.getMaFenetre().setTitre(titre.getString());
		// The expected value goes into champSaisie and the obtained value into champAttendu, so
		// the test below checks whether the expected value is empty.
		champSaisie.setValeur(valeurAttendue);
		champAttendu.setValeur(valeurObtenue);
		OBJAVIS.setValeur(champSaisie.opEgal(""));
		// With no expected value, the hidden group's space is reclaimed. Each control gains in
		// height the gap between its own row and the target row, then moves to that row, so its
		// bottom edge stays put. Height is set first because it reads the old row: e.g. champCode
		// at row 200 with height 50, and champObtenu at row 150, ends at row 150 with height 100.
		if(OBJAVIS.getBoolean()) {
			groupeMasque.setVisible(false);
			champCode.setHauteur(champCode.getHauteur().opPlus(champCode.getLigne().opMoins(champObtenu.getLigne())).getInt());
			champCode.setLigne(champObtenu.getLigne().getInt());
			champAttendu.setHauteur(champAttendu.getHauteur().opPlus(champAttendu.getLigne().opMoins(champSaisie.getLigne())).getInt());
			champAttendu.setLigne(champSaisie.getLigne().getInt());
		}

	}
	



	public void activerEcoute()
	{


	}
	
	/**
	 * Only constructs the controls; initialiserObjet and declarerGlobale both use them, so this
	 * must run first.
	 */
	protected void creerChamps()
	{
		groupeMasque = new WDGroupe();
		groupeAutre = new WDGroupe();
		champTitre = new ChampImageIcone(this);
		champDetail = new CloseButton(this);
		champBouton = new QuitButton(this);
		champCondition = new AfficheAssertionLibelle(this);
		champCode = new AssertionMessageLabel(this);
		champAttendu = new AssertionTexteBas(this);
		champObtenu = new AssertionTitleLabel(this);
		champSaisie = new AssertionTexteHaut(this);
		champFin = new AssertionCopyButton(this);

	}




	public void initialiserObjet()
	{

		setQuid(2576799198739853166L);

		setChecksum(chaines[12]);

		setNom(chaines[18]);

		setType(1);

		setBulle("");

		setMenuContextuelSysteme();

		setNote("");

		setCouleur(0);

		setCouleurFond(15068653);

		setXInitial(0);

		setYInitial(0);

		setLargeurInitiale(531);

		setHauteurInitiale(394);

		setTitre(WDChaineMultilangue.getString(chaines[1], chaines[7]));

		setClicDroit("");

		setMode9Images(new int[] { },0,0,63,1);

		setLargeurMin(-1);

		setHauteurMin(-1);

		setLargeurMax(20000);

		setHauteurMax(20000);

		setBarreDeMessage(false);

		setPositionFenetre(2);

		setBarreDeTitre(true);

		setTypeCadre(0);

		setRedimensionnable(false);

		setDeplacementParLeFond(true);

		setMenuOfficeXP(true);

		setThemeXP(true);

		setPersistant(false);

		setGFI(true);

		setImageFond(chaines[14],1,0,1);

		setPoigneeRedimensionnement("");

		setMargeZoneCliente(0,0,0,0);

		activerEcoute();
		// Each group is initialised with the same name it is registered under.
		groupeMasque.init(chaines[11]);
		ajouter(chaines[11], groupeMasque);
		groupeAutre.init(chaines[17]);
		ajouter(chaines[17], groupeAutre);
		champTitre.initialiserObjet();
		ajouter(chaines[16], champTitre);
		champDetail.initialiserObjet();
		ajouter(chaines[13], champDetail);
		champBouton.initialiserObjet();
		ajouter(chaines[6], champBouton);
		champCondition.initialiserObjet();
		ajouter(chaines[19], champCondition);
		champCode.initialiserObjet();
		ajouter(chaines[20], champCode);
		champAttendu.initialiserObjet();
		ajouter(chaines[15], champAttendu);
		champObtenu.initialiserObjet();
		ajouter(chaines[9], champObtenu);
		champSaisie.initialiserObjet();
		ajouter(chaines[8], champSaisie);
		champFin.initialiserObjet();
		ajouter(chaines[10], champFin);


	}
    private static final String[] chaines = {decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars(""))
    		};
	/**
	 * Only a one-character input is altered here: its char is XORed with 0x7 before decode applies
	 * its own key.
	 */
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x7;
		}
		return chars;
	}
	private static String decode(char[] p_chars) {
		char[] sb = p_chars;
		// Keys cycle with the index modulo 5, so index 9 uses the position-4 key 0x07. Chars are
		// replaced in place, and the interned result lets equal strings share one instance.
		for (int index = 0, n = sb.length; index < n; index++) {
			final char c = sb[index];

			final int i = index % 5;
			int key;
			switch (i) {
			case 0:
				key = 0x6e;
				break;
			case 1:
				key = 0x7d;
				break;
			case 2:
				key = 0x13;
				break;
			case 3:
				key = 0x79;
				break;
			default:
				key = 0x07;
				break;
			}
			sb[index] = (char) (c ^ key);

		}

		return new String(sb).intern();

	}

}
