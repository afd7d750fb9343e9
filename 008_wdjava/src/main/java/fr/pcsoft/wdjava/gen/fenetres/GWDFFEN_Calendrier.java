/*
 * Shows a resizable calendar window with one calendar field. creerChamps builds the field,
 * initialiserObjet applies the window's fixed settings and registers the field, and
 * declarerGlobale binds the two call parameters as window globals, then loads the title into the
 * window and the value into the calendar. declarerGlobale uses calendrier, so creerChamps must
 * have run first.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Calendrier extends WDFenetre
{
	public CalendarField calendrier;

	public WDObjet titre = new WDChaine();
	public WDObjet valeur = new WDChaine();
	public WDObjet modifie = new WDBooleen();




	public void declarerGlobale(WDObjet _awdparam_[])
	{
		super.declarerGlobale(_awdparam_);
		
		// A null parameter array counts as zero parameters, so both parameters below take the
		// error branch.
		int _wdnbparam_ = 0;
		if (_awdparam_ != null) {
			_wdnbparam_ = _awdparam_.length;
		}
		
		// Declaration des variables globales locales
		if (0 < _wdnbparam_) {
			titre = _awdparam_[0];
		} else {
			// A missing parameter leaves the global null and reports the count received together
			// with the index expected, 0 here and 1 for valeur.
			titre = null;
			erreurPassageParametreFenetre(_wdnbparam_, 0);
		}
		ajouterVariableGlobale(chaines[4], titre);
		if (1 < _wdnbparam_) {
			valeur = _awdparam_[1];
		} else {
			valeur = null;
			erreurPassageParametreFenetre(_wdnbparam_, 1);
		}
		ajouterVariableGlobale(chaines[5], valeur);
		modifie.setValeur(false);
		ajouterVariableGlobale(chaines[3], modifie);
		
		// Code du bloc Initialisation
		WDContexte.getMaFenetre().setTitre(titre.getString());
		calendrier.setValeur(valeur);
		// The returned value starts as an empty string, whatever the calendar holds.
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDChaine(""));


	}
	



	public void activerEcoute()
	{


	}
	
	protected void creerChamps()
	{
		calendrier = new CalendarField(this);

	}




	public void initialiserObjet()
	{

		setQuid(3098880992933343317L);

		setChecksum(chaines[2]);

		setNom(chaines[0]);

		setType(1);

		setBulle("");

		setMenuContextuelSysteme();

		setNote("");

		setCouleur(0);

		setCouleurFond(-234881024);

		setPositionInitiale(0,0);

		setTailleInitiale(167,186);

		setTitre("");

		setClicDroit("");

		setTailleMin(-1,-1);

		setTailleMax(20000,20000);

		setBarreDeMessage(false);

		setPositionFenetre(3);

		setBarreDeTitre(true);

		setTypeCadre(0);

		setRedimensionnable(true);

		setDeplacementParLeFond(false);

		setMenuOfficeXP(true);

		setThemeXP(false);

		setPersistant(false);

		setGFI(true);

		setImageFond("",1,0,1);

		setPoigneeRedimensionnement("");

		setMargeZoneCliente(0,0,0,0);

		activerEcoute();
		calendrier.initialiserObjet();
		ajouter(chaines[1], calendrier);


	}
    private static final String[] chaines = {decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars("")),
    		decode(toXorChars(""))
    		};
	/**
	 * Only a one-character input is altered here: its char is XORed with 0xa before decode applies
	 * its own key.
	 */
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0xa;
		}
		return chars;
	}
	private static String decode(char[] p_chars) {
		char[] sb = p_chars;
		// Each char is XORed with one of five keys picked by its index modulo 5, so index 7 uses
		// the key for 2, which is 0x05. The array is changed in place, and the result is interned
		// so equal strings share one instance.
		for (int index = 0, n = sb.length; index < n; index++) {
			final char c = sb[index];

			final int i = index % 5;
			int key;
			switch (i) {
			case 0:
				key = 0x21;
				break;
			case 1:
				key = 0x3a;
				break;
			case 2:
				key = 0x05;
				break;
			case 3:
				key = 0x02;
				break;
			default:
				key = 0x0a;
				break;
			}
			sb[index] = (char) (c ^ key);

		}

		return new String(sb).intern();

	}

}
