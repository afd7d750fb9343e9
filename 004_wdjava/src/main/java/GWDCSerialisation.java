/*
 * Holds serialisation and licence state as runtime-typed members and publishes them to the
 * runtime, by lowercase name through getMembreByName and by position through getMembreByIndex;
 * unknown names and indices go to WDClasse. The static init must run before instances are used,
 * and each constructor run and method call is wrapped in the runtime's begin and end calls.
 * fWD_gETSERIE is the only method with a body: it turns a name into a serial string by looking up
 * characters in code_alpha. It uses COMPTEUR, X and caractere_renvoye as scratch members, so after
 * a call they keep the values from the last character processed.
 */
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.oop.WDClasse;
import fr.pcsoft.wdjava.core.oop.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCSerialisation extends WDClasse
{
	/**
	 * The thirteen members below are the ones listed by index 0 to 12 in getMembreByIndex. Their
	 * order and count must match that switch, because its default branch subtracts 13.
	 */
	public WDObjet mWD_nbre_caractere = new WDEntier4 ();
	public WDObjet mWD_COMPTEUR = new WDEntier4 ();
	public WDObjet mWD_code_alpha = new WDChaineU ();
	public WDObjet mWD_code_licence = new WDChaineU ();
	public WDObjet mWD_X = new WDEntier4 ();
	public WDObjet mWD_caractere_renvoye = new WDChaineU ();
	public WDObjet mWD_gclRaisonsocial = new WDChaineU ();
	public WDObjet mWD_gclClefSerial = new WDChaineU ();
	public WDObjet mWD_gclNUMLicence = new WDChaineU ();
	public WDObjet mWD_Etat_Serialisation = new WDBooleen ();
	public WDObjet mWD_Etat_Licence = new WDBooleen ();
	public WDObjet mWD_Version_Demo = new WDBooleen ();
	public WDObjet mWD_Version_Debrider = new WDBooleen ();

	@Override
	public WDProjet getProjet()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPFox_Simulateur_Mac.getInstance() ;
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	/**
	 * Matches the requested name exactly against lowercase forms of the member names, such as
	 * "compteur" for mWD_COMPTEUR. A name written in another case does not match here and goes to
	 * WDClasse instead.
	 */
	@Override
	protected WDObjet getMembreByName(String nomMembre)
	{
		WDObjet elt;
		if (nomMembre.equals("nbre_caractere"))
		{
			elt = mWD_nbre_caractere;
		}
		else if (nomMembre.equals("compteur"))
		{
			elt = mWD_COMPTEUR;
		}
		else if (nomMembre.equals("code_alpha"))
		{
			elt = mWD_code_alpha;
		}
		else if (nomMembre.equals("code_licence"))
		{
			elt = mWD_code_licence;
		}
		else if (nomMembre.equals("x"))
		{
			elt = mWD_X;
		}
		else if (nomMembre.equals("caractere_renvoye"))
		{
			elt = mWD_caractere_renvoye;
		}
		else if (nomMembre.equals("gclraisonsocial"))
		{
			elt = mWD_gclRaisonsocial;
		}
		else if (nomMembre.equals("gclclefserial"))
		{
			elt = mWD_gclClefSerial;
		}
		else if (nomMembre.equals("gclnumlicence"))
		{
			elt = mWD_gclNUMLicence;
		}
		else if (nomMembre.equals("etat_serialisation"))
		{
			elt = mWD_Etat_Serialisation;
		}
		else if (nomMembre.equals("etat_licence"))
		{
			elt = mWD_Etat_Licence;
		}
		else if (nomMembre.equals("version_demo"))
		{
			elt = mWD_Version_Demo;
		}
		else if (nomMembre.equals("version_debrider"))
		{
			elt = mWD_Version_Debrider;
		}
		else
		{
			return super.getMembreByName(nomMembre) ;
		}
		return elt;
	}

	/**
	 * Fills the descriptor for one of this class's 13 members. Each member is marked non-static
	 * and serialisable, with no serialisation name, no mapping and no copy options. The method
	 * returns true once a case has filled the descriptor.
	 */
	@Override
	protected boolean getMembreByIndex(int indice, WDClasse.Membre membre)
	{
		switch(indice)
		{
			case 0: {
				membre.m_refMembre = mWD_nbre_caractere;
				membre.m_strNomMembre = "mWD_nbre_caractere";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "nbre_caractere";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				membre.m_bAssocie = false;
				break;
			}

			case 1: {
				membre.m_refMembre = mWD_COMPTEUR;
				membre.m_strNomMembre = "mWD_COMPTEUR";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "COMPTEUR";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				membre.m_bAssocie = false;
				break;
			}

			case 2: {
				membre.m_refMembre = mWD_code_alpha;
				membre.m_strNomMembre = "mWD_code_alpha";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "code_alpha";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				membre.m_bAssocie = false;
				break;
			}

			case 3: {
				membre.m_refMembre = mWD_code_licence;
				membre.m_strNomMembre = "mWD_code_licence";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "code_licence";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				membre.m_bAssocie = false;
				break;
			}

			case 4: {
				membre.m_refMembre = mWD_X;
				membre.m_strNomMembre = "mWD_X";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "X";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				membre.m_bAssocie = false;
				break;
			}

			case 5: {
				membre.m_refMembre = mWD_caractere_renvoye;
				membre.m_strNomMembre = "mWD_caractere_renvoye";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "caractere_renvoye";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				membre.m_bAssocie = false;
				break;
			}

			case 6: {
				membre.m_refMembre = mWD_gclRaisonsocial;
				membre.m_strNomMembre = "mWD_gclRaisonsocial";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "gclRaisonsocial";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				membre.m_bAssocie = false;
				break;
			}

			case 7: {
				membre.m_refMembre = mWD_gclClefSerial;
				membre.m_strNomMembre = "mWD_gclClefSerial";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "gclClefSerial";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				membre.m_bAssocie = false;
				break;
			}

			case 8: {
				membre.m_refMembre = mWD_gclNUMLicence;
				membre.m_strNomMembre = "mWD_gclNUMLicence";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "gclNUMLicence";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				membre.m_bAssocie = false;
				break;
			}

			case 9: {
				membre.m_refMembre = mWD_Etat_Serialisation;
				membre.m_strNomMembre = "mWD_Etat_Serialisation";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Etat_Serialisation";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				membre.m_bAssocie = false;
				break;
			}

			case 10: {
				membre.m_refMembre = mWD_Etat_Licence;
				membre.m_strNomMembre = "mWD_Etat_Licence";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Etat_Licence";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				membre.m_bAssocie = false;
				break;
			}

			case 11: {
				membre.m_refMembre = mWD_Version_Demo;
				membre.m_strNomMembre = "mWD_Version_Demo";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Version_Demo";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				membre.m_bAssocie = false;
				break;
			}

			case 12: {
				membre.m_refMembre = mWD_Version_Debrider;
				membre.m_strNomMembre = "mWD_Version_Debrider";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "Version_Debrider";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				membre.m_bAssocie = false;
				break;
			}

			default:
				// Indices past this class's members are shifted down by 13 so the parent sees its
				// own numbering from 0. For example, index 15 asks WDClasse for its member 2.
				return super.getMembreByIndex(indice-13, membre) ;
		}
		return true;
	}

	@Override
	protected WDPropriete getProprieteByName(String nomPropriete)
	{
		return super.getProprieteByName(nomPropriete) ;
	}

	@Override
	protected WDPropriete getProprieteByIndex(int indice)
	{
		// The class declares no properties of its own, so every index goes to WDClasse unshifted.
		switch(indice)
		{
			default:
				return super.getProprieteByIndex(indice-0) ;
		}
	}

	public static void init()
	{
		// Registers the class under the name Serialisation; the declaration begin and end calls
		// must stay paired.
		initDeclarationClasse("Serialisation");
		finDeclarationClasse();
	}

	// Constructeur
	public GWDCSerialisation()
	{
		super();
		// The initial values are set between the constructor begin call and the finally block, so
		// the end call runs even if an assignment throws.
		initExecConstructeurClasse();
		try
		{
			// Valeurs initiales des membres
			mWD_nbre_caractere.setValeur(10);
			mWD_COMPTEUR.setValeur(0);
			mWD_X.setValeur(0);
			mWD_caractere_renvoye.setValeur(" ");
			mWD_code_alpha.setValeur("a9S7dQM4pk8wJ2fAr6tPy5LZbV3nGcq1uYsJKWzmPFjBHCAX5Da9S7dQM4pk8wJ2fAr6tPy5LZbV3nGcq1uYsJKWzmPFjBHCAX5Da9S7dQM4pk8wJ2fAr6tPy5LZbV3nGcq1uYsJKWzmPFjBHCAX5D");
			mWD_code_licence.setValeur("546798875614231648978946549879862512301514894008491646005464789421005644454565470564589789874625126461098494894223065547894212306548984156548674812056");
			// A new object starts with Version_Demo true, while Etat_Serialisation, Etat_Licence
			// and Version_Debrider start false.
			mWD_Version_Demo.setValeur(true);
			mWD_gclRaisonsocial.setValeur("");
			mWD_gclClefSerial.setValeur("");
			mWD_gclNUMLicence.setValeur("");
			mWD_Etat_Serialisation.setValeur(false);
			mWD_Etat_Licence.setValeur(false);
			mWD_Version_Debrider.setValeur(false);
		}
		finally
		{
			finExecConstructeurClasse();
		}
	}

	/**
	 * No cleanup is done when an instance is destroyed.
	 */
	@Override
	protected void destructeur()
	{
	}


	// Procédures de la classe Serialisation
	public WDObjet fWD_gETSERIE(WDObjet pWD_nomSerialisation)
	{
		// Opens a method frame named GETSERIE; the finally block closes it whether the method
		// returns or throws.
		initExecMethodeClasse("GETSERIE");
		try
		{
			// pWD_temp holds how many characters of the name are processed, and pWD_serial
			// collects the result.
			WDObjet pWD_temp = new WDEntier4();
			WDObjet pWD_serial = new WDChaineU();
			// Nombre de caractères traités : taille du nom sans espaces, au plus 10
			if (WDAPIChaine.taille(WDAPIChaine.sansEspace(pWD_nomSerialisation)).opInf(10))	{
				pWD_temp.setValeur(WDAPIChaine.taille(WDAPIChaine.sansEspace(pWD_nomSerialisation)));
			}
			else {
				pWD_temp.setValeur(10);
			}
			// Alimentation du numéro de série
			mWD_COMPTEUR.setValeur(1);
			// Each pass reads character COMPTEUR of the name as passed, stores its character code
			// in X and increments COMPTEUR. It then takes the code_alpha character at X plus the
			// incremented COMPTEUR, so character i maps to position code + i + 1. The count comes
			// from the name after sansEspace, but the characters are read from the name as passed.
			// For the name AB the count is 2: A gives 65 + 2 = 67 and B gives 66 + 3 = 69, so the
			// serial is characters 67 and 69 of code_alpha.
			while ( ( mWD_COMPTEUR.opInfEgal(pWD_temp) ) )	{
				// récupération du caractère
				mWD_X.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(pWD_nomSerialisation, mWD_COMPTEUR.getInt(), 1)));
				// incrémentation du compteur
				mWD_COMPTEUR.setValeur(mWD_COMPTEUR.opPlus(1));
				// recherche du caractère dans la base
				mWD_caractere_renvoye.setValeur(WDAPIChaine.milieu(mWD_code_alpha, mWD_X.opPlus( mWD_COMPTEUR).getInt(), 1));
				// A character is appended only when the lookup produced one, so the serial can be
				// shorter than the number of characters processed.
				if (( mWD_caractere_renvoye.opDiff( "" ) )) {
					pWD_serial.setValeur(pWD_serial.opPlus( mWD_caractere_renvoye));
				}
			}
			// The returned object is the local pWD_serial, a fresh value on each call.
			return pWD_serial;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Like the five methods after it, this only opens and closes a method frame and changes no
	 * member.
	 */
	public void fWD_controle_Licence()
	{
		initExecMethodeClasse("Controle_Licence");
		finExecMethodeClasse();
	}

	public void fWD_controle_Serialisation()
	{
		initExecMethodeClasse("Controle_Serialisation");
		finExecMethodeClasse();
	}

	public void fWD_controle_Version()
	{
		initExecMethodeClasse("Controle_Version");
		finExecMethodeClasse();
	}

	public void fWD_ecriture_init()
	{
		initExecMethodeClasse("Ecriture_init");
		finExecMethodeClasse();
	}

	public void fWD_lecture_init()
	{
		initExecMethodeClasse("Lecture_init");
		finExecMethodeClasse();
	}

	public void fWD_getLicence()
	{
		initExecMethodeClasse("GetLicence");
		finExecMethodeClasse();
	}
}
