/*
 * Shows a fixed-size error window with a title, a text and a severity level. creerChamps builds
 * one group and seven controls, and initialiserObjet applies the window settings and registers
 * each of them under a name from chaines. declarerGlobale binds the three optional call parameters
 * as globals, fills the text and message controls, and makes buttons visible according to the
 * level.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFWD_AfficheErreur extends WDFenetre
{
	public WDGroupe groupe;
	public AfficheErreurImage champNiveau;
	public AfficheErreurTexte champTexte;
	public ErreurQuitButton champDetail;
	public ErreurCloseButton champAide;
	public AfficheErreurLibelle champMessage;
	public ErreurCopyButton champFermer;
	public ErreurCancelButton champBouton;

	public WDObjet titre = new WDChaine();
	public WDObjet niveau = new WDChaine();
	public WDObjet texte = new WDChaine();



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
			titre = new WDChaine(chaines[3]);
		}
		ajouterVariableGlobale(chaines[2], titre);
		if (1 < _wdnbparam_) {
			this.niveau = _awdparam_[1];
		} else {
			// Without a second parameter the level defaults to the integer 1, which shows only
			// champBouton below.
			this.niveau = new WDEntier(1);
		}
		ajouterVariableGlobale(chaines[1], this.niveau);
		if (2 < _wdnbparam_) {
			texte = _awdparam_[2];
		} else {
			texte = new WDChaine("");
		}
		ajouterVariableGlobale(chaines[0], texte);
		
		// Code du bloc Initialisation
		champTexte.setValeur(texte);
		WDContexte.getMaFenetre().setTitre(titre.getString());
		// The title is used twice: as the window title, and as the single argument that
		// chaineConstruit combines with the message control.
		champMessage.setValeur(WDAPIChaine.chaineConstruit(champMessage, new String[] { titre.getString() }));
		// This chain only makes buttons visible and never hides any. Level 1 shows champBouton, 2
		// and 3 show champAide and champDetail, 4 and 5 show champDetail alone, and any other
		// level adds none. E.g. level 3 fails the tests for 1 and 2 and then shows both buttons.
		if(niveau.opEgal(1)) {
			champBouton.setVisible(true);
		}
		else if(niveau.opEgal(2)) {
			champAide.setVisible(true);
			champDetail.setVisible(true);
		}
		else if(niveau.opEgal(3)) {
			champAide.setVisible(true);
			champDetail.setVisible(true);
		}
		else if(niveau.opEgal(4)) {
			champDetail.setVisible(true);
		}
		else if(niveau.opEgal(5)) {
			champDetail.setVisible(true);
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
		groupe = new WDGroupe();
		champNiveau = new AfficheErreurImage(this);
		champTexte = new AfficheErreurTexte(this);
		champDetail = new ErreurQuitButton(this);
		champAide = new ErreurCloseButton(this);
		champMessage = new AfficheErreurLibelle(this);
		champFermer = new ErreurCopyButton(this);
		champBouton = new ErreurCancelButton(this);

	}




	public void initialiserObjet()
	{

		setQuid(2576799319053885137L);

		setChecksum(chaines[10]);

		setNom(chaines[14]);

		setType(1);

		setBulle("");

		setMenuContextuelSysteme();

		setNote("");

		setCouleur(0);

		setCouleurFond(15068653);

		setXInitial(0);

		setYInitial(0);

		setLargeurInitiale(530);

		setHauteurInitiale(432);

		setTitre(chaines[12]);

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

		setThemeXP(false);

		setPersistant(false);

		setGFI(true);

		setImageFond(chaines[13],1,0,1);

		setPoigneeRedimensionnement(chaines[15]);

		setMargeZoneCliente(0,0,0,0);

		activerEcoute();
		// Unlike the controls, the group is initialised with both its name and the window itself,
		// and it is registered under that same name.
		groupe.init(chaines[11], getWDFenetreThis());
		ajouter(chaines[11], groupe);
		champNiveau.initialiserObjet();
		ajouter(chaines[6], champNiveau);
		champTexte.initialiserObjet();
		ajouter(chaines[16], champTexte);
		champDetail.initialiserObjet();
		ajouter(chaines[8], champDetail);
		champAide.initialiserObjet();
		ajouter(chaines[7], champAide);
		champMessage.initialiserObjet();
		ajouter(chaines[4], champMessage);
		champFermer.initialiserObjet();
		ajouter(chaines[5], champFermer);
		champBouton.initialiserObjet();
		ajouter(chaines[9], champBouton);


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
    		decode(toXorChars(""))
    		};
	/**
	 * Only a one-character input is altered here: its char is XORed with 0x2c before decode
	 * applies its own key.
	 */
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x2c;
		}
		return chars;
	}
	private static String decode(char[] p_chars) {
		char[] sb = p_chars;
		// Keys cycle with the index modulo 5, so index 6 uses the position-1 key 0x33. Chars are
		// replaced in place, and the interned result lets equal strings share one instance.
		for (int index = 0, n = sb.length; index < n; index++) {
			final char c = sb[index];

			final int i = index % 5;
			int key;
			switch (i) {
			case 0:
				key = 0x36;
				break;
			case 1:
				key = 0x33;
				break;
			case 2:
				key = 0x5f;
				break;
			case 3:
				key = 0x59;
				break;
			default:
				key = 0x2c;
				break;
			}
			sb[index] = (char) (c ^ key);

		}

		return new String(sb).intern();

	}

}
