/*
 * Describes a small calendar window holding one date picker. creerChamps builds the picker,
 * initialiserObjet sets the window's fixed properties and attaches the picker, and declarerGlobale
 * binds the caller's parameters. Its two parameters become the title and the initial value, and a
 * third global, modified, starts false. The value handed back is reset to a new string each time
 * the window is opened. Window and field names and the checksum come from constantes0, which is
 * filled once when the class loads by passing each literal through toScrambledChars and then
 * unscramble.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Calendrier extends WDFenetre
{
	// objets globaux
	public DatePickerCalendar calendar;
	public WDObjet title = new WDChaine();
	public WDObjet value = new WDChaine();
	public WDObjet modified = new WDBooleen();

	private static final String [] constantes0 = {
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) )
};

	@Override
	public void declarerGlobale(WDObjet []parametres)
	{
		super.declarerGlobale(parametres);

		// A null parameter array counts as zero parameters, so both missing-parameter branches
		// below run.
		int nbParametres = (parametres == null) ? 0 : parametres.length;

		// Init des objets globaux

		if (0 < nbParametres)
		{
			title = parametres[0];
		}
		else
		{
			title = null;
			// A missing title is reported with its position, 0, together with the number of
			// parameters actually received, and the field is left null.
			erreurPassageParametreFenetre(nbParametres, 0);
		}
		ajouterVariableGlobale(constantes0[5], title);

		if (1 < nbParametres)
		{
			value = parametres[1];
		}
		else
		{
			value = null;
			// Same rule for the second parameter, reported with position 1.
			erreurPassageParametreFenetre(nbParametres, 1);
		}
		ajouterVariableGlobale(constantes0[4], value);
		// modified is reset to false each time the globals are declared, and is registered under
		// the name at index 3.
		modified.setValeur(false);
		ajouterVariableGlobale(constantes0[3], modified);
		WDContexte.getMaFenetre().setTitre(title.getString());
		// calendar is only assigned in creerChamps, so that method must have run before this line.
		calendar.setValeur(value);
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDChaine(""));
	}

	@Override
	public void activerEcoute()
	{
	}

	// methode creation liste des champs.
	@Override
	protected void creerChamps()
	{
		// creation des champs
		calendar = new DatePickerCalendar(this);
	}

	@Override
	public void initialiserObjet() {

		// demarre la description de la fenetre
		setQuid(3098880992933343317L);
		setChecksum(constantes0[0]);
		setNom(constantes0[2]);
		setType(1);
		setBulle("");
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(-234881024);
		setPositionInitiale(0, 0);
		setTailleInitiale(167, 186);
		setTitre("");
		setClicDroit("");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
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
		// definition de l'image de fond de la zone cliente
		setImageFond("", 1, 0, 1);
		// definition de la poignee de redimenssionnement de la fenetre
		setPoigneeRedimensionnement("");
		setMargeZoneCliente(0, 0, 0, 0);

		activerEcoute();

		// Ajout des champs a la fenetre
		calendar.initialiserObjet();
		// The picker runs its own initialisation first and is then registered under the name at
		// index 1.
		ajouter(constantes0[1], calendar);

		// fin de la description de la fenetre
	}

	private static char [] toScrambledChars(String s)
	{
		char []keyArray = s.toCharArray();
	
		if (keyArray.length < 2)
		{
			// Only a one-character input is changed here, by an XOR with this class's fixed value,
			// before unscramble applies the cyclic key.
			keyArray[0] = (char)(keyArray[0] ^ 0x1d);
		}
	
		return keyArray;
	}
	
	// XOR de chaque caractere avec une cle cyclique de 5 valeurs
	private static String unscramble(char []tab)
	{
		for (int i=0, length=tab.length;i<length;i++)
		{
			int key;
			// The key repeats every five characters. For example, index 7 gives 7 % 5 = 2, so the
			// key is 13.
			switch (i % 5)
			{
				case 0:
					key = 87;
					break;
				case 1:
					key = 115;
					break;
				case 2:
					key = 13;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 29;
					break;
			}
			tab[i] = (char)(tab[i] ^ key);
		}
	
		// Interning makes equal results share one String instance.
		return new String(tab).intern();
	}

}
