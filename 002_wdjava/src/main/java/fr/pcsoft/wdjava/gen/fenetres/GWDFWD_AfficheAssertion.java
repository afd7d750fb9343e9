/*
 * Describes the assertion window. creerChamps builds two groups and nine typed fields, and
 * initialiserObjet fixes the window's look and registers the groups, then the fields, under names
 * from constantes0. declarerGlobale binds up to four parameters: title, message, comment and
 * detail. Title and message fall back to stored constants when absent, comment and detail to new
 * strings, and each is registered as a window global. The fields then receive these values. When
 * the comment field ends up empty, groupMain is hidden and two fields are stretched upward to take
 * its space.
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
	// objets globaux
	public WDGroupe groupMain;
	public WDGroupe groupDetails;
	public ChampImageAssertion headerPanel;
	public BoutonFermer iconPanel;
	public BoutonQuitter buttonPanel;
	public AssertionLabel detailsButton;
	public MessageLabel stackPanel;
	public AssertionDetailField inputField;
	public HeaderLabel okButton;
	public AssertionMultilineField commentField;
	public AssertionCopyButton closeButton;
	public WDObjet title = new WDChaine();
	public WDObjet message = new WDChaine();
	public WDObjet comment = new WDChaine();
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
			// A missing parameter is not reported here. The title takes the constant at index 4,
			// which initialiserObjet also passes to WDChaineMultilangue for the window title.
			title = new WDChaine(constantes0[4]);
		}
		ajouterVariableGlobale(constantes0[0], title);

		if (1 < nbParametres)
		{
			message = parametres[1];
		}
		else
		{
			// The message default is the constant at index 3. Comment and detail get new WDChaine
			// objects instead.
			message = new WDChaine(constantes0[3]);
		}
		ajouterVariableGlobale(constantes0[5], message);

		if (2 < nbParametres)
		{
			comment = parametres[2];
		}
		else
		{
			comment = new WDChaine("");
		}
		ajouterVariableGlobale(constantes0[2], comment);

		if (3 < nbParametres)
		{
			detail = parametres[3];
		}
		else
		{
			detail = new WDChaine("");
		}
		ajouterVariableGlobale(constantes0[1], detail);
		WDObjet commentEmpty = new WDBooleen();
		// detailsButton's value is built by chaineConstruit from the field itself and the message
		// text. The field comes from creerChamps, which must already have run.
		detailsButton.setValeur(WDAPIChaine.chaineConstruit(detailsButton, new String[]{message.getString()}));
		WDContexte.getMaFenetre().setTitre(title.getString());
		commentField.setValeur(comment);
		inputField.setValeur(detail);
		// opEgal compares the comment field's content, not the comment parameter object. The
		// result is held in a WDBooleen, which the branch reads with getBoolean.
		commentEmpty.setValeur(commentField.opEgal(""));
		// Sans commentaire, on masque le groupe et on remonte les champs
		if (commentEmpty.getBoolean())
		{
			groupMain.setVisible(false);
			stackPanel.setHauteur(stackPanel.getHauteur().opPlus(stackPanel.getLigne().opMoins(okButton.getLigne())).getInt());
			stackPanel.setLigne(okButton.getLigne().getInt());
			// The same move is applied to inputField, which takes over commentField's line. Again
			// the height is updated before the line.
			inputField.setHauteur(inputField.getHauteur().opPlus(inputField.getLigne().opMoins(commentField.getLigne())).getInt());
			inputField.setLigne(commentField.getLigne().getInt());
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
		groupDetails = new WDGroupe();
		headerPanel = new ChampImageAssertion(this);
		iconPanel = new BoutonFermer(this);
		buttonPanel = new BoutonQuitter(this);
		detailsButton = new AssertionLabel(this);
		stackPanel = new MessageLabel(this);
		inputField = new AssertionDetailField(this);
		okButton = new HeaderLabel(this);
		commentField = new AssertionMultilineField(this);
		closeButton = new AssertionCopyButton(this);
	}

	@Override
	public void initialiserObjet() {

		// demarre la description de la fenetre
		setQuid(2576799198739853166L);
		setChecksum(constantes0[8]);
		setNom(constantes0[11]);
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
		// The title string is looked up through WDChaineMultilangue with the constant at index 4,
		// the same one used as the default title parameter.
		setTitre(WDChaineMultilangue.getString(constantes0[4], constantes0[15]));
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
		setThemeXP(true);
		setPersistant(false);
		setGFI(true);
		// definition de l'image de fond de la zone cliente
		setImageFond(constantes0[14], 1, 0, 1);
		// definition de la poignee de redimenssionnement de la fenetre
		setPoigneeRedimensionnement("");
		setMargeZoneCliente(0, 0, 0, 0);

		activerEcoute();

		// The groups are initialised and added before the fields. Each group uses one name for
		// both init and ajouter.
		groupMain.init(constantes0[19]);
		ajouter(constantes0[19], groupMain);
		groupDetails.init(constantes0[10]);
		ajouter(constantes0[10], groupDetails);

		// Ajout des champs a la fenetre
		headerPanel.initialiserObjet();
		ajouter(constantes0[9], headerPanel);
		iconPanel.initialiserObjet();
		ajouter(constantes0[12], iconPanel);
		buttonPanel.initialiserObjet();
		ajouter(constantes0[16], buttonPanel);
		detailsButton.initialiserObjet();
		ajouter(constantes0[20], detailsButton);
		stackPanel.initialiserObjet();
		ajouter(constantes0[17], stackPanel);
		inputField.initialiserObjet();
		ajouter(constantes0[6], inputField);
		okButton.initialiserObjet();
		ajouter(constantes0[7], okButton);
		commentField.initialiserObjet();
		ajouter(constantes0[13], commentField);
		closeButton.initialiserObjet();
		ajouter(constantes0[18], closeButton);

		// fin de la description de la fenetre
	}

	private static char [] toScrambledChars(String s)
	{
		char []keyArray = s.toCharArray();
	
		if (keyArray.length < 2)
		{
			// Only a one-character input is changed, by an XOR with this class's own value, 0xa.
			keyArray[0] = (char)(keyArray[0] ^ 0xa);
		}
	
		return keyArray;
	}
	
	// XOR de chaque caractere avec une cle cyclique de 5 valeurs
	private static String unscramble(char []tab)
	{
		for (int i=0, length=tab.length;i<length;i++)
		{
			int key;
			// The key cycles every five characters. For example, index 9 gives 9 % 5 = 4, which
			// falls to the default key, 10.
			switch (i % 5)
			{
				case 0:
					key = 34;
					break;
				case 1:
					key = 8;
					break;
				case 2:
					key = 36;
					break;
				case 3:
					key = 58;
					break;
				default:
					key = 10;
					break;
			}
			tab[i] = (char)(tab[i] ^ key);
		}
	
		// Interning makes equal results share one String instance.
		return new String(tab).intern();
	}

}
