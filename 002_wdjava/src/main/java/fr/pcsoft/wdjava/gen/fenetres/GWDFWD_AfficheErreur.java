/*
 * Describes the error window. creerChamps builds one group and seven typed fields,
 * initialiserObjet sets the window properties and registers the group and fields, and
 * declarerGlobale binds up to three parameters. The title, an error code and a detail text are
 * registered as globals and shown in the fields and the window title. The error code then decides
 * which buttons are made visible. Defaults fill any missing parameter, so a caller passing only a
 * title gets error code 1.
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
	// objets globaux
	public WDGroupe groupMain;
	public ErrorIconField messageField;
	public ErrorMultilineField detailField;
	public QuitButton detailsButton;
	public CloseErrorButton iconPanel;
	public ErrorLabel textField;
	public CopyErrorButton buttonPanel;
	public CancelButton closeButton;
	public WDObjet title = new WDChaine();
	public WDObjet errorCode = new WDChaine();
	public WDObjet detail = new WDChaine();

	private static final String [] constantes0 = {
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
unscramble ( toScrambledChars ( "" ) ),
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

		// A null parameter array counts as zero, so every default below is used.
		int nbParametres = (parametres == null) ? 0 : parametres.length;

		// Init des objets globaux

		if (0 < nbParametres)
		{
			title = parametres[0];
		}
		else
		{
			title = new WDChaine(constantes0[3]);
		}
		ajouterVariableGlobale(constantes0[2], title);

		if (1 < nbParametres)
		{
			errorCode = parametres[1];
		}
		else
		{
			// The default error code is the integer 1, which makes closeButton visible below.
			errorCode = new WDEntier(1);
		}
		ajouterVariableGlobale(constantes0[0], errorCode);

		if (2 < nbParametres)
		{
			detail = parametres[2];
		}
		else
		{
			detail = new WDChaine("");
		}
		ajouterVariableGlobale(constantes0[1], detail);
		// detailField shows the detail object, whether it came from the caller or from the
		// default.
		detailField.setValeur(detail);
		WDContexte.getMaFenetre().setTitre(title.getString());
		// textField's value is built by chaineConstruit from the field and the title text, which
		// is also set as the window title just above.
		textField.setValeur(WDAPIChaine.chaineConstruit(textField, new String[]{title.getString()}));
		// Affiche les boutons selon le code d'erreur
		WDObjet mode = errorCode;
		if (mode.opEgal(1))
		{
			closeButton.setVisible(true);
		}
		else if (mode.opEgal(2))
		{
			iconPanel.setVisible(true);
			detailsButton.setVisible(true);
		}
		else if (mode.opEgal(3))
		{
			iconPanel.setVisible(true);
			detailsButton.setVisible(true);
		}
		else if (mode.opEgal(4))
		{
			detailsButton.setVisible(true);
		}
		else if (mode.opEgal(5))
		{
			detailsButton.setVisible(true);
		}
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
		groupMain = new WDGroupe();
		messageField = new ErrorIconField(this);
		detailField = new ErrorMultilineField(this);
		detailsButton = new QuitButton(this);
		iconPanel = new CloseErrorButton(this);
		textField = new ErrorLabel(this);
		buttonPanel = new CopyErrorButton(this);
		closeButton = new CancelButton(this);
	}

	@Override
	public void initialiserObjet() {

		// demarre la description de la fenetre
		setQuid(2576799319053885137L);
		setChecksum(constantes0[14]);
		setNom(constantes0[4]);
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
		setTitre(constantes0[15]);
		setClicDroit("");
		setMode9Images(new int[]{}, 0, 0, 63, 1);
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
		// definition de l'image de fond de la zone cliente
		setImageFond(constantes0[6], 1, 0, 1);
		// definition de la poignee de redimenssionnement de la fenetre
		setPoigneeRedimensionnement(constantes0[5]);
		setMargeZoneCliente(0, 0, 0, 0);

		activerEcoute();

		// This group is initialised with both its name and the window returned by
		// getWDFenetreThis.
		groupMain.init(constantes0[9], getWDFenetreThis());
		ajouter(constantes0[9], groupMain);

		// Ajout des champs a la fenetre
		messageField.initialiserObjet();
		ajouter(constantes0[12], messageField);
		detailField.initialiserObjet();
		ajouter(constantes0[11], detailField);
		detailsButton.initialiserObjet();
		ajouter(constantes0[16], detailsButton);
		iconPanel.initialiserObjet();
		ajouter(constantes0[7], iconPanel);
		textField.initialiserObjet();
		ajouter(constantes0[10], textField);
		buttonPanel.initialiserObjet();
		ajouter(constantes0[8], buttonPanel);
		closeButton.initialiserObjet();
		ajouter(constantes0[13], closeButton);

		// fin de la description de la fenetre
	}

	private static char [] toScrambledChars(String s)
	{
		char []keyArray = s.toCharArray();
	
		if (keyArray.length < 2)
		{
			// Only a one-character input is changed, by an XOR with this class's own value, 0x1f.
			keyArray[0] = (char)(keyArray[0] ^ 0x1f);
		}
	
		return keyArray;
	}
	
	// XOR de chaque caractere avec une cle cyclique de 5 valeurs
	private static String unscramble(char []tab)
	{
		for (int i=0, length=tab.length;i<length;i++)
		{
			int key;
			// Case 3 and the default both give key 31, so the fourth and fifth positions of each
			// cycle share it. For example, index 8 gives 8 % 5 = 3, so the key is 31.
			switch (i % 5)
			{
				case 0:
					key = 85;
					break;
				case 1:
					key = 17;
					break;
				case 2:
					key = 16;
					break;
				case 3:
					key = 31;
					break;
				default:
					key = 31;
					break;
			}
			tab[i] = (char)(tab[i] ^ key);
		}
	
		// Interning makes equal results share one String instance.
		return new String(tab).intern();
	}

}
