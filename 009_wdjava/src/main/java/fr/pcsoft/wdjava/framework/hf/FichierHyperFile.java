package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDJniException;
import fr.pcsoft.wdjava.framework.database.schema.SqlTableBuilder;
import fr.pcsoft.wdjava.framework.hf.rmi.WDRubriqueDescription;
import fr.pcsoft.wdjava.framework.hf.rmi.WDStructureHF;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class FichierHyperFile extends WDDataAccess implements HyperFileSource, HyperFileListener
{
	private static String[] chaines;

	private static final char[] operateurs;

	private static final String[] motsClesSql;

	private static final String separateurNom;

	public static boolean estAuto;

	protected String name = "";

	private String nomDecrit = "";
	private String nomPhysique = null;

	protected String connexionName = "";

	protected String defaultConnexion;

	private String abreviation = null;

	protected LinkedHashMap rubriques = new LinkedHashMap();

	protected Column rubriqueCle = null;

	protected int compteurModifs = 0;

	protected boolean etatSauve = false;

	protected boolean debut = false;

	protected boolean fin = true;

	protected Object[] valeursInitiales = null;

	protected Object[] valeurs = null;

	protected Object[] valeursSauvees = null;

	protected FiltreContexte filtre = null;

	protected Column rubriqueCourante = null;

	protected Column rubriqueDefaut = null;

	protected HashMap recordInfos = null;

	protected Boolean nullSupporteForce = null;

	protected boolean ouvert = false;

	protected boolean modifie = false;

	protected IWDHF_RMI rmi = null;

	protected byte etat = 0;

	long idFichier = -1;

	protected boolean nullSupporte = false;

	private ArrayList alias = null;

	private FichierHyperFile parent = null;

	private boolean avecLimite = true;

	// table des chaînes chiffrées
	static
	{
		String[] tab = new String[82];
		separateurNom = xorDecodeChars(xorCharsFromString(""));
		tab[0] = xorDecodeChars(xorCharsFromString(""));
		tab[1] = xorDecodeChars(xorCharsFromString(""));
		tab[2] = xorDecodeChars(xorCharsFromString(""));
		tab[3] = xorDecodeChars(xorCharsFromString(""));
		tab[4] = xorDecodeChars(xorCharsFromString(""));
		tab[5] = xorDecodeChars(xorCharsFromString(""));
		tab[6] = xorDecodeChars(xorCharsFromString(""));
		tab[7] = xorDecodeChars(xorCharsFromString(""));
		tab[8] = xorDecodeChars(xorCharsFromString(""));
		tab[9] = xorDecodeChars(xorCharsFromString(""));
		tab[10] = xorDecodeChars(xorCharsFromString(""));
		tab[11] = xorDecodeChars(xorCharsFromString(""));
		tab[12] = xorDecodeChars(xorCharsFromString(""));
		tab[13] = xorDecodeChars(xorCharsFromString(""));
		tab[14] = xorDecodeChars(xorCharsFromString(""));
		tab[15] = xorDecodeChars(xorCharsFromString(""));
		tab[16] = xorDecodeChars(xorCharsFromString(""));
		tab[17] = xorDecodeChars(xorCharsFromString(""));
		tab[18] = xorDecodeChars(xorCharsFromString(""));
		tab[19] = xorDecodeChars(xorCharsFromString(""));
		tab[20] = xorDecodeChars(xorCharsFromString(""));
		tab[21] = xorDecodeChars(xorCharsFromString(""));
		tab[22] = xorDecodeChars(xorCharsFromString(""));
		tab[23] = xorDecodeChars(xorCharsFromString(""));
		tab[24] = xorDecodeChars(xorCharsFromString(""));
		tab[25] = xorDecodeChars(xorCharsFromString(""));
		tab[26] = xorDecodeChars(xorCharsFromString(""));
		tab[27] = xorDecodeChars(xorCharsFromString(""));
		tab[28] = xorDecodeChars(xorCharsFromString(""));
		tab[29] = xorDecodeChars(xorCharsFromString(""));
		tab[30] = xorDecodeChars(xorCharsFromString(""));
		tab[31] = xorDecodeChars(xorCharsFromString(""));
		tab[32] = xorDecodeChars(xorCharsFromString(""));
		tab[33] = xorDecodeChars(xorCharsFromString(""));
		tab[34] = xorDecodeChars(xorCharsFromString(""));
		tab[35] = xorDecodeChars(xorCharsFromString(""));
		tab[36] = xorDecodeChars(xorCharsFromString(""));
		tab[37] = xorDecodeChars(xorCharsFromString(""));
		tab[38] = xorDecodeChars(xorCharsFromString(""));
		tab[39] = xorDecodeChars(xorCharsFromString(""));
		tab[40] = xorDecodeChars(xorCharsFromString(""));
		tab[41] = xorDecodeChars(xorCharsFromString(""));
		tab[42] = xorDecodeChars(xorCharsFromString(""));
		tab[43] = xorDecodeChars(xorCharsFromString(""));
		tab[44] = xorDecodeChars(xorCharsFromString(""));
		tab[45] = xorDecodeChars(xorCharsFromString(""));
		tab[46] = xorDecodeChars(xorCharsFromString(""));
		tab[47] = xorDecodeChars(xorCharsFromString(""));
		tab[48] = xorDecodeChars(xorCharsFromString(""));
		tab[49] = xorDecodeChars(xorCharsFromString(""));
		tab[50] = xorDecodeChars(xorCharsFromString(""));
		tab[51] = xorDecodeChars(xorCharsFromString(""));
		tab[52] = xorDecodeChars(xorCharsFromString(""));
		tab[53] = xorDecodeChars(xorCharsFromString(""));
		tab[54] = xorDecodeChars(xorCharsFromString(""));
		tab[55] = xorDecodeChars(xorCharsFromString(""));
		tab[56] = xorDecodeChars(xorCharsFromString(""));
		tab[57] = xorDecodeChars(xorCharsFromString(""));
		tab[58] = xorDecodeChars(xorCharsFromString(""));
		tab[59] = xorDecodeChars(xorCharsFromString(""));
		tab[60] = xorDecodeChars(xorCharsFromString(""));
		tab[61] = xorDecodeChars(xorCharsFromString(""));
		tab[62] = xorDecodeChars(xorCharsFromString(""));
		tab[63] = xorDecodeChars(xorCharsFromString(""));
		tab[64] = xorDecodeChars(xorCharsFromString(""));
		tab[65] = xorDecodeChars(xorCharsFromString(""));
		tab[66] = xorDecodeChars(xorCharsFromString(""));
		tab[67] = xorDecodeChars(xorCharsFromString(""));
		tab[68] = xorDecodeChars(xorCharsFromString(""));
		tab[69] = xorDecodeChars(xorCharsFromString(""));
		tab[70] = xorDecodeChars(xorCharsFromString(""));
		tab[71] = xorDecodeChars(xorCharsFromString(""));
		tab[72] = xorDecodeChars(xorCharsFromString(""));
		tab[73] = xorDecodeChars(xorCharsFromString(""));
		tab[74] = xorDecodeChars(xorCharsFromString(""));
		tab[75] = xorDecodeChars(xorCharsFromString(""));
		tab[76] = xorDecodeChars(xorCharsFromString(""));
		tab[77] = xorDecodeChars(xorCharsFromString(""));
		tab[78] = xorDecodeChars(xorCharsFromString(""));
		tab[79] = xorDecodeChars(xorCharsFromString(""));
		tab[80] = xorDecodeChars(xorCharsFromString(""));
		tab[81] = xorDecodeChars(xorCharsFromString(""));
		chaines = tab;
		operateurs = new char[] {};
		motsClesSql = new String[] { chaines[28], chaines[30], chaines[33], chaines[32] };
	}

	/**
	 * Construit un accès fichier HyperFile.
	 * 
	 * @param _nom
	 *            nom du fichier.
	 */
	public FichierHyperFile(String _nom)
	{
		name = _nom;
	}

	/**
	 * Obtient le nom de l'objet.
	 * 
	 * @return nom de l'objet.
	 */
	public final String getName()
	{
		return name;
	}

	/**
	 * Obtient le nom physique du fichier.
	 * 
	 * @return nom physique du fichier.
	 */
	public String computeNomPhysique()
	{

		String str = "";
		if(isConnecte())
		{
			try
			{
				str = getRMI().getNomPhysique(idFichier);
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
		}
		else
		{
			if(nomPhysique == null)
			{
				if(nomDecrit.equals(""))
					str = name;
				else str = nomDecrit;
			}
			else
			{
				int pos = nomPhysique.indexOf(separateurNom);
				if(pos != -1)
				{
					str = nomPhysique.substring(0, pos);
				}
				else str = nomPhysique;
			}
		}
		return str;

	}

	/**
	 * Modifie le nom physique du fichier.
	 * 
	 * @param _nomPhysique
	 *            nom physique du fichier.
	 */
	public void setNomPhysique2(String _nomPhysique)
	{
		if(ouvert)
		{
			if(nomPhysique == null)
			{
				nomPhysique = name + separateurNom + _nomPhysique;
			}
			else nomPhysique += separateurNom + _nomPhysique;

		}
		else nomPhysique = _nomPhysique;
	}

	/**
	 * Modifie le nom physique décrit du fichier.
	 * 
	 * @param _nomDecrit
	 *            nom physique décrit du fichier.
	 */
	public void setNomDecrit(String _nomDecrit)
	{
		nomDecrit = _nomDecrit;
	}

	/**
	 * Obtient l'identifiant du fichier.
	 * 
	 * @param _interne
	 *            true pour calculer l'identifiant s'il n'est pas encore connu.
	 * @return identifiant du fichier.
	 */
	public long getIdFichier(boolean _interne)
	{
		if(idFichier == -1)
		{
			if(_interne)
			{
				try
				{
					IWDHF_RMI _rmi = getRMI();
					if(idFichier == -1)
					{
						idFichier = _rmi.getIdFichierHF(getName());
					}
				}
				catch(RemoteException e)
				{
					WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
				}
				catch(WDJniException e)
				{
					WDAPISQL.erreurJNI(e);
				}
			}
		}
		return idFichier;
	}

	/**
	 * Obtient l'identifiant du fichier.
	 * 
	 * @return identifiant du fichier.
	 */
	public final long getIdFichierAuto()
	{
		return getIdFichier(true);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	/**
	 * Initialise la connexion pour le fichier.
	 * 
	 * @param _connexionName
	 *            nom de la connexion à la base de données.
	 */
	public void initConnexion(String _connexionName)
	{
		if(connexionName.equals(""))
			defaultConnexion = _connexionName;
		applyConnexion(_connexionName);
	}

	/**
	 * Applique une connexion pour le fichier.<br>
	 * Si le nom est une chaine vide (""), la connexion par défaut est utilisée.
	 * 
	 * @param _connexionName
	 *            nom de la connexion.
	 */
	public void applyConnexion(String _connexionName)
	{
		if(_connexionName.equals(""))
			_connexionName = defaultConnexion;

		connexionName = _connexionName;
		if(connexionName.equals(""))
			etat = 1;
		else
		{
			WDHF_Connexion conn = ConnexionManager.getInstance().getConnexion(connexionName);
			if(conn != null)
			{
				if(!conn.isConnexionHyperFile())
				{
					libererEnregistrement();
					rmi = null;
					idFichier = -1;
					etat = 0;
				}
				else
				{
					etat = 1;
					try
					{
						if((rmi != null) && (rmi.isDistant()))
							etat = 2;
					}
					catch(RemoteException e)
					{
						WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
					}
				}

			}
		}
	}

	/**
	 * Modifie l'abréviation du fichier.
	 * 
	 * @param _abreviation
	 *            abréviation du fichier.
	 */
	public void setAbreviation(String _abreviation)
	{
		abreviation = _abreviation;
	}

	/**
	 * Obtient l'abréviation du fichier.
	 * 
	 * @return abréviation du fichier, sinon une chaine vide.
	 */
	public final String abreviationOrEmpty()
	{
		if(abreviation == null)
			return "";
		return abreviation;
	}

	/***
	 * Modifie la valeur indiquant si le fichier est en début.
	 * 
	 * @param _debut
	 *            valeur indiquant si le fichier est en début.
	 */
	public void setDebut(boolean _debut)
	{
		debut = _debut;
	}

	/***
	 * Indique si le fichier est en début.
	 * 
	 * @return true si le fichier est en début.
	 */
	public final boolean isDebut()
	{
		return debut;
	}

	/***
	 * Modifie la valeur indiquant si le fichier est en fin.
	 * 
	 * @param _fin
	 *            valeur indiquant si le fichier est en fin.
	 */
	public void setFin(boolean _fin)
	{
		fin = _fin;
	}

	/***
	 * Indique si le fichier est en fin.
	 * 
	 * @return true si le fichier est en fin.
	 */
	public final boolean isFin()
	{
		return fin;
	}

	/**
	 * Obtient les valeurs des rubriques du fichier.
	 * 
	 * @return tableau contenant les valeurs des rubriques du fichier.
	 */
	public Object[] getValeurs()
	{
		return valeurs;
	}

	/**
	 * Obtient les valeurs initiales des rubriques du fichier.
	 * 
	 * @return tableau contenant les valeurs initiales des rubriques du fichier.
	 */
	public Object[] getValeursInitiales()
	{
		return valeursInitiales;
	}

	/**
	 * Modifie les valeurs du fichier
	 * 
	 * @param _valeurs
	 *            tableau contenant les valeurs du fichier.
	 */
	public void setValeurs(Object[] _valeurs)
	{
		valeurs = _valeurs;
	}

	public final int getCompteurModifs()
	{
		return compteurModifs;
	}

	public void setFiltreActif(boolean _actif)
	{
		if(filtre != null)
			filtre.setActif(_actif);
	}

	/**
	 * Indique si le filtre est actif.
	 * 
	 * @return true si le filtre est actif.
	 */
	public final boolean isFiltreActif()
	{
		return(filtre != null && filtre.isActif());
	}

	/**
	 * Obtient la valeur forcée précisant si la valeur NULL est supportée par le fichier.
	 * 
	 * @return valeur forcée, sinon null.
	 */
	public final Boolean getNullSupporteForce()
	{
		return nullSupporteForce;
	}

	/***
	 * Force le support de la valeur NULL.
	 * 
	 * @param _nullSupporteForce
	 *            true pour forcer le support de la valeur null.
	 */
	public void setNullSupporteForce(boolean _nullSupporteForce)
	{
		nullSupporteForce = new Boolean(_nullSupporteForce);
	}

	/**
	 * Indique si le fichier est ouvert.
	 * 
	 * @return true si le fichier est ouvert.
	 */
	public final boolean isOuvert()
	{
		return ouvert;
	}

	/**
	 * Indique si la valeur NULL est supportée par le fichier.
	 * 
	 * @return true si la valeur NULL est supportée par le fichier.
	 */
	public final boolean isNullSupporte()
	{
		return nullSupporte;
	}

	/**
	 * Modifie la valeur précisant si la valeur NULL est supportée par le fichier.
	 * 
	 * @param _nullSupporte
	 *            true si la valeur NULL est supportée par le fichier.
	 */
	public void setNullSupporte(boolean _nullSupporte)
	{
		nullSupporte = _nullSupporte;
	}

	/**
	 * Obtient l'état du fichier:
	 * <ul>
	 * <li>0: accès par une connexion non HyperFile</li>
	 * <li>1: accès HyperFile local</li>
	 * <li>2: accès HyperFile distant</li>
	 * </ul>
	 * 
	 * @return état du fichier.
	 */
	public final int getEtat()
	{
		return etat;
	}

	protected WDHF_Connexion getConnexionOrFail()
	{
		WDHF_Connexion conn = ConnexionManager.getInstance().getConnexion(connexionName);
		if(conn != null)
			return conn;
		erreurPrivee(WDMSG.getMessageWithOneArg(chaines[49], connexionName));
		return null;
	}

	/**
	 * Acquiert la connexion du fichier.
	 * 
	 * @param _login
	 *            information de connexion.
	 * @param _connecte
	 *            true pour s'assurer que la connexion est établie.
	 * @param _ouvrir
	 *            ouvre le fichier s'il ne l'est pas.
	 * @return la connexion, sinon null.
	 */
	public WDHF_Connexion acquerirConnexion(String _login, boolean _connecte, boolean _ouvrir )
	{
		if(_ouvrir)
		{
			if(!ouvert && !ouvrir("", 3))
				return null;
		}

		WDHF_Connexion conn = ConnexionManager.getInstance().getConnexion(connexionName);
		if(conn != null)
		{
			if(!_connecte)
				return conn;
			if(!_login.equals(""))
			{
				if(conn.connecte(true, _login))
					return conn;
				return null;
			}
			else if(conn.isConnexionActive() || conn.connecte(true, null))
				return conn;
			return null;
		}
		erreurPrivee(WDMSG.getMessageWithOneArg(chaines[49], connexionName));
		return null;
	}

	/**
	 * Ajoute une rubrique au fichier.
	 * 
	 * @param _rubrique
	 *            rubrique à ajouter.
	 */
	public void ajouterRubrique(Column _rubrique)
	{
		String nom = WDAPIChaine.supprimerAccent_fast(_rubrique.getNomRubrique().toLowerCase());
		_rubrique.setIndex(rubriques.size());
		rubriques.put(nom, _rubrique);
		if(_rubrique.isIdAuto())
		{
			rubriqueCle = _rubrique;
		}
		_rubrique.setFichier(this);
	}

	/***
	 * Obtient toutes les rubriques du fichier.
	 * 
	 * @return toutes les rubriques du fichier.
	 */
	public final LinkedHashMap getRubriques()
	{
		return rubriques;
	}

	/**
	 * Modifie la rubrique courante du fichier.
	 * 
	 * @param _rubrique
	 *            rubrique courante du fichier.
	 */
	public void setRubriqueCourante(Column _rubrique)
	{
		rubriqueCourante = _rubrique;
	}

	/**
	 * Obtient la rubrique courante du fichier.
	 * 
	 * @return rubrique courante du fichier.
	 */
	public Column getRubriqueCourante()
	{
		return rubriqueCourante;
	}

	/**
	 * Obtient la rubrique du fichier sans conversion préalable du nom.
	 * 
	 * @param _nomRubrique
	 *            nom normalisé de la rubrique.
	 * @return rubrique du fichier, sinon null.
	 */
	public final Column getRubriqueExacte(String _nomRubrique)
	{
		return (Column) rubriques.get(_nomRubrique);
	}

	/**
	 * Obtient la rubrique du fichier. Le nom de la rubrique est transformé en minuscules sans accent avant la recherche.
	 * 
	 * @param _nomRubrique
	 *            nom de la rubrique.
	 * @return rubrique du fichier, sinon null.
	 */
	public Column getRubriqueNormalisee(String _nomRubrique)
	{
		String nom = WDAPIChaine.supprimerAccent_fast(_nomRubrique.toLowerCase());
		return (Column) rubriques.get(nom);
	}

	public WDObjet get(WDObjet _rubrique)
	{
		return super.get(_rubrique);
	}

	public WDDataAccess getRubriqueSansCasseNiAccent(String _nomRubrique)
	{
		Column rub = getRubriqueExacte(_nomRubrique);
		if(rub == null)
		{
			WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(chaines[0], _nomRubrique, getName()));
		}
		return rub;
	}

	/**
	 * Obtient la rubrique du fichier demandée. Une erreur est générée si la rubrique n'est pas trouvée.
	 * 
	 * @param _nomRubrique
	 *            nom de la rubrique.
	 * @return rubrique du fichier.
	 */
	public Column getRubriqueOrFail(String _nomRubrique)
	{
		Column rub = getRubriqueExacte(_nomRubrique);
		if(rub == null)
		{
			WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(chaines[0], _nomRubrique, getName()));
		}
		return rub;
	}

	public Relation getRelation(String _nom)
	{
		return null;
	}

	public Relation getRelationAlt(String _nom)
	{
		return null;
	}

	/**
	 * Obtient une position sauvegardée du fichier.
	 * 
	 * @param _id
	 *            identifiant de la position.
	 * @return la sauvegarde, sinon null.
	 */
	public final SauvegardeEtat getRecordInfo(Integer _id)
	{
		if(recordInfos == null)
			return null;
		return (SauvegardeEtat) recordInfos.get(_id);
	}

	private final void putRecordInfo(Integer _id, SauvegardeEtat _etat)
	{
		if(recordInfos == null)
			recordInfos = new HashMap();
		recordInfos.put(_id, _etat);
	}

	/**
	 * Libère une position du fichier.
	 * 
	 * @param _id
	 *            identifiant de la position à libérer.
	 * @param _rmi
	 *            true pour libérer aussi la position côté HyperFile.
	 * @return true si la position a été libérée.
	 */
	public final boolean libererPosition(Integer _id, boolean _rmi)
	{
		if(_id.intValue() == -1)
			return false;
		boolean bOk = true;
		if(_rmi)
		{
			try
			{
				bOk = getRMI().HLiberePosition(_id);
				if(!bOk)
				{
					WDAPIHF.traiterErreurHyperFile(getRMI());
				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);

			}
		}
		if(recordInfos != null)
		{
			recordInfos.remove(_id);
		}
		return bOk;
	}

	/**
	 * Obtient la rubrique identifiée par son nom. Si le nom n'est pas indiqué, la rubrique courante ou, à défaut, la rubrique par défaut est
	 * retournée.
	 * 
	 * @param _nomRubrique
	 *            nom de la rubrique.
	 * @return la rubrique.
	 */
	public Column getRubriqueParDefaut(String _nomRubrique)
	{
		if(!_nomRubrique.equals(""))
		{
			return getRubriqueNormalisee(_nomRubrique);
		}
		else
		{
			if(rubriqueCourante != null)
			{
				return rubriqueCourante;
			}
			return getRubriqueDefaut();
		}
	}

	/**
	 * Obtient la rubrique par défaut du fichier.
	 * 
	 * @return rubrique par défaut du fichier.
	 */
	public Column getRubriqueDefaut()
	{
		if(rubriqueDefaut == null)
		{
			if(rubriqueCle != null)
				rubriqueDefaut = rubriqueCle;
			else
			{
				Iterator ite = rubriques.values().iterator();
				while(ite.hasNext())
				{
					Column rub = (Column) ite.next();
					if(rubriqueDefaut == null)
					{
						rubriqueDefaut = rub;
					}
					else
					{
						if(rub.getPoids() > rubriqueDefaut.getPoids())
							rubriqueDefaut = rub;
					}
				}
			}
		}
		return rubriqueDefaut;
	}

	/**
	 * Remet le fichier dans son état initial.
	 * 
	 * @return true.
	 */
	public boolean reset()
	{
		Iterator ite = rubriques.values().iterator();
		while(ite.hasNext())
		{
			Column rub = (Column) ite.next();
			rub.reinitialiser();
			rub.setFiltree(false);
		}

		modifie = false;
		compteurModifs = 0;
		etatSauve = false;

		valeursSauvees = null;

		filtre = null;

		if(recordInfos != null)
			recordInfos.clear();

		if(nomPhysique != null)
		{
			int pos = nomPhysique.indexOf(separateurNom);
			if(pos != -1)
			{
				nomPhysique = nomPhysique.substring(pos + separateurNom.length(), nomPhysique.length());
			}
		}

		ouvert = false;
		return true;
	}

	/**
	 * Ouvre le fichier.
	 * 
	 * @param _nom
	 *            information d'ouverture.
	 * @param _mode
	 *            mode d'ouverture du fichier.
	 * @return true si le fichier a été ouvert.
	 */
	public boolean ouvrir(String _nom, int _mode)
	{
		if(isConnecte())
		{
			boolean bOk = false;
			try
			{
				bOk = getRMI().HOuvre(getIdFichierAuto(), _nom, _mode);
				if(!bOk)
				{
					WDAPIHF.traiterErreurHyperFile(getRMI());
				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			return bOk;
		}
		if(ouvert)
			return true;

		Iterator ite = rubriques.values().iterator();
		Column rub;
		while(ite.hasNext())
		{
			rub = (Column) ite.next();
			if(rub.isNonSupportee())
			{
				WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(chaines[25], rub.getNomRubrique(), getName()));
			}
		}

		modifie = (_mode == 1);

		WDHF_Connexion conn = acquerirConnexion("", true, false);
		if(conn == null)
			return false;

		String requete = conn.getDBAccess().construireRequete(conn.getDBAccess()
				.getClauseSelect(this), computeNomPhysique(), "", "", 1);
		if(!conn.getDBAccess().executerRequete(requete, false))
		{
			traiterErreurConnexion(conn, "");
			return false;

		}
		ouvert = true;
		return true;
	}

	/**
	 * Annule la déclaration du fichier.
	 * 
	 * @return true si la déclaration du fichier a été annulée.
	 */
	public boolean annulerDeclaration()
	{
		if(isConnecte())
		{
			boolean bOk = false;
			try
			{
				bOk = getRMI().HAnnuleDeclaration(getIdFichierAuto());
				if(!bOk)
				{
					WDAPIHF.traiterErreurHyperFile(getRMI());
				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			return bOk;
		}

		WDHF_Connexion conn = getConnexionOrFail();
		ErreurHF err = new ErreurHF(70405, WDMSG.getMessageWithOneArg(chaines[57], getName()), 0, "", getName(), "", conn.getDriverJDBC(), conn
				._getSourceConnexion());
		ConnexionManager.getInstance().ajouterErreur(err);
		return false;
	}

	/**
	 * Annule une recherche.
	 * 
	 * @param _rubrique
	 *            rubrique ayant servi à la recherche à annuler.
	 * @return true si la recherche a été annulée.
	 */
	public boolean annulerRecherche(Column _rubrique)
	{
		if(_rubrique == null)
			return false;
		if(isConnecte())
		{
			boolean bOk = false;
			try
			{
				try
				{
					bOk = getRMI().HAnnuleRecherche(idFichier, _rubrique.getIdRubrique());
				}
				catch(IllegalArgumentException e)
				{
					_rubrique.initIdRubrique(getRMI(), idFichier);
					bOk = getRMI().HAnnuleRecherche(idFichier, _rubrique.getIdRubrique());
				}
				if(!bOk)
				{
					WDAPIHF.traiterErreurHyperFile(getRMI());
				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			return bOk;
		}
		RecordSink sink = _rubrique.getParcours();
		if(sink != null)
		{
			sink.setValeurRecherche((String) null);
			sink.setCompteur(compteurModifs);
			sink.setObsolete(true);
		}
		return true;
	}

	/**
	 * Obtient les valeurs par défaut des rubriques.
	 * 
	 * @return valeurs par défaut des rubriques.
	 */
	public Object[] getValeursCourantes()
	{
		Object[] objets = new Object[rubriques.size()];
		Iterator it = rubriques.values().iterator();
		while(it.hasNext())
		{
			Column rub = (Column) it.next();
			if(!rub.isCleComposee())
			{
				int pos = rub.getIndex();
				objets[pos] = rub.getValeurDefaut();
			}
		}
		return objets;
	}

	/**
	 * Calcule le nombre d'enregistrements du fichier.
	 * 
	 * @param _mode
	 *            mode HyperFile utilisé pour calculer le nombre d'enregistrements.
	 * @param _op
	 *            valeur recherchée sur la rubrique.
	 * @param _rubrique
	 *            rubrique.
	 * @param _appliquerFiltre
	 *            indique si le filtre courant est appliqué.
	 * @return nombre d'enregistrements du fichier.
	 */
	public long compterEnregistrements(final int _mode, String _op, Column _rubrique, boolean _appliquerFiltre)
	{
		if(isConnecte())
		{
			long total = -1;
			try
			{
				total = getRMI().HNbEnr(idFichier, _mode);
				if(total == -1)
				{
					WDAPIHF.traiterErreurHyperFile(getRMI());
				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			return total;
		}
		else
		{
			WDHF_Connexion conn = acquerirConnexion("", true, true);
			if(conn == null)
				return -1;

			String requete = "";
			String clause = chaines[55];

			String source = getNomPourRubrique(_rubrique, true);

			String filtre = "";

			if(!_op.equals("") && _rubrique != null)
			{
				filtre = chaines[6] + buildExpression(_rubrique, _op, 2, true, true, false);
			}
			else if(_appliquerFiltre && this.filtre != null)
			{
				if(this.filtre.isActif() && !this.filtre.getRequete().equals(""))
					filtre = chaines[6] + this.filtre.getRequete();
			}

			requete = conn.getDBAccess().construireRequete(clause, source, filtre, "", -1);
			if(!conn.getDBAccess().executerRequete(requete, true))
			{
				traiterErreurConnexion(conn, "");
				return -1;
			}
			Integer val = conn.getDBAccess().lireEntier(1, true);
			if(val == null)
			{
				traiterErreurConnexion(conn, "");
				return -1;
			}
			return val.intValue();
		}

	}

	public long getNumeroEnregistrement()
	{
		if(isConnecte())
		{
			long res = -1;
			try
			{
				res = getRMI().HNumEnr(idFichier);
				if(res == -1)
				{
					WDAPIHF.traiterErreurHyperFile(getRMI());
				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			return res;
		}

		return 0;
	}

	public int insererValeurs(Column rubriqueFiltree, Object[] valeursDeFiltre, boolean typeFiltre, Object object5)
	{
		WDHF_Connexion conn = acquerirConnexion("", true, true);
		if(conn == null)
			return -1;

		StringBuffer requete = new StringBuffer(chaines[24]);
		requete.append(rubriqueFiltree.getNomComplet());
		requete.append(chaines[23]).append(getNomPourRubrique((Column) null, typeFiltre));

		Object[] lignes = getRubriquesOrdre(rubriqueFiltree);

		if(lignes != null && lignes.length > 0)
		{
			requete.append(buildClauseValeurs(lignes, !typeFiltre, valeursDeFiltre));
			if(object5 != null)
			{
				requete.append(chaines[7]);
				requete.append(buildExpression(rubriqueFiltree, object5, 2, true, true, false));
			}
			if(filtre != null && filtre.isActif() && rubriqueFiltree.isFiltree())
			{
				requete.append(chaines[7]).append(filtre.getRequete());

			}
		}
		if(!conn.getDBAccess().executerRequete(requete.toString(), true))
		{
			traiterErreurConnexion(conn, "");
			return -1;
		}
		Integer count = conn.getDBAccess().lireEntier(1, true);
		if(count == null)
		{
			traiterErreurConnexion(conn, "");
			return -1;
		}
		return count.intValue();
	}

	public void setValeursRubriques(Object[] _valeurs, boolean _clone)
	{
		valeursInitiales = _valeurs;
		if(_clone)
			valeurs = copyArray(_valeurs);
	}

	public void chargerCourant()
	{
		try
		{
			valeurs = getWDHF().getValeurs(idFichier, rubriques.values()
					.iterator(), rubriques.size());
		}
		catch(WDJniException e)
		{
			WDAPISQL.erreurJNI(e);
		}
	}

	public boolean chargerStructure(WDStructureHF _hf, boolean _charger)
	{
		boolean contenu = false;
		if(_hf != null)
		{
			contenu = _hf.isOk();
			debut = _hf.isDebut();
			fin = _hf.isFin();
			if(_charger && _hf.getValeurs() != null)
			{
				valeurs = _hf.getValeurs();
			}
		}
		return contenu;
	}

	private Object[] copyArray(Object[] _array)
	{
		if(_array == null)
			return null;
		Object[] dest = new Object[_array.length];
		System.arraycopy(_array, 0, dest, 0, _array.length);
		return dest;
	}

	private void sauvegarderEtat(boolean _sauveTous)
	{
		compteurModifs++;
		etatSauve = _sauveTous;
		valeursSauvees = valeursInitiales;
	}

	public boolean activerFiltre()
	{
		if(isConnecte())
		{
			boolean bOk = false;
			try
			{
				bOk = getRMI().HActiveFiltre(idFichier);
				if(!bOk)
				{
					WDAPIHF.traiterErreurHyperFile(getRMI());
				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			return bOk;
		}
		if(filtre != null && !filtre.isActif())
		{
			filtre.setActif(true);
			rafraichirFiltre();
			return true;
		}
		return true;
	}

	public boolean desactiverFiltre()
	{
		if(isConnecte())
		{
			boolean bOk = false;
			try
			{
				bOk = getRMI().HDesactiveFiltre(idFichier);
				if(!bOk)
				{
					WDAPIHF.traiterErreurHyperFile(getRMI());
				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			return bOk;
		}
		if(filtre != null && filtre.isActif())
		{
			filtre.setActif(false);
			rafraichirFiltre();
			return true;
		}
		return true;
	}

	private void rafraichirFiltre()
	{
		if(filtre != null)
		{
			Column rub = getRubriqueNormalisee(filtre.getNomRubrique());
			if(rub != null)
			{
				if(rub.isFiltree())
				{
					if(rub.getParcours() != null)
					{
						rub.getParcours().setCompteur(compteurModifs);
						rub.getParcours().setObsolete(true);
					}
				}
			}
		}
	}

	public boolean modifierValeurs(Object[] _valeurs, boolean _filtre)
	{
		WDHF_Connexion conn = acquerirConnexion("", true, true);
		if(conn == null)
			return false;

		long nouvelIdCle = 0;
		StringBuffer requete = new StringBuffer(chaines[81]);
		requete.append(getNomPourLecture()).append("");

		StringBuffer valeursStr = new StringBuffer(chaines[80]);

		Column cle = null;
		int nb = 0;
		LinkedList stmtArgs = new LinkedList();

		Iterator it = rubriques.values().iterator();
		Column rub;
		while(it.hasNext())
		{
			rub = (Column) it.next();
			if(rub.isCleComposee())
				continue;
			if(rub.isIdAuto())
			{
				long valeurCle;
				if(_valeurs[rub.getIndex()] instanceof Number)
				{
					valeurCle = ( (Number) _valeurs[rub.getIndex()]).longValue();
				}
				else
				{
					valeurCle = new WDEntier(_valeurs[rub.getIndex()].toString()).getInt();
				}
				cle = rub;
				if(!_filtre || valeurCle == 0)
				{
					nouvelIdCle = conn.getDBAccess().calculerNouvelId(this, rub);
					if(nouvelIdCle >= 0)
					{
						continue;
					}
					traiterErreurConnexion(conn, "");
					return false;
				}
				if(valeurCle < 0)
				{
					erreurPrivee(WDMSG.getMessageWithTwoArgs(chaines[12], String.valueOf(valeurCle), getName()));
					return false;
				}
			}
			if(nb > 0)
			{
				requete.append(chaines[8]);
				valeursStr.append(chaines[8]);
			}
			nb++;
			requete.append(rub.getNomComplet());
			if(rub.getTypeRubrique() == 30)
			{
				Object val = valeurs[rub.getIndex()];
				if(val != null && val instanceof WDChaine)
				{
					stmtArgs.add(val);
					valeursStr.append("");
					continue;
				}
				valeursStr.append(chaines[74]);
				continue;
			}
			valeursStr.append(formatValeur(rub, _valeurs[rub.getIndex()]));
		}

		requete.append("").append(valeursStr.toString()).append("");

		String strRequete = requete.toString();

		if(_filtre)
			strRequete = conn.getDBAccess().ajouterIdentiteExplicite(strRequete, computeNomPhysique());

		if(!conn.getDBAccess().executerInsertion(strRequete, stmtArgs.toArray()))
		{
			traiterErreurConnexion(conn, "");
			return false;
		}
		Object value = conn.getDBAccess().getDerniereCle();
		if(!_filtre && cle != null)
		{
			if(nouvelIdCle == 0 && value != null)
				valeurs[cle.getIndex()] = value;
			else valeurs[cle.getIndex()] = new Long(nouvelIdCle);
		}
		return true;
	}

	public boolean insererEnregistrement(boolean _sansFiltre)
	{
		StringBuffer clause = new StringBuffer(chaines[14]).append(getNomPourEcriture()).append(
				chaines[11]);
		StringBuffer conditions = new StringBuffer(chaines[13]);
		int nb = 0;

		boolean explicite = false;
		LinkedList stmtArgs = new LinkedList();
		Iterator it = rubriques.values().iterator();
		Column rub;
		while(it.hasNext())
		{
			rub = (Column) it.next();
			if(rub.isCleComposee())
				continue;
			if(rub.isIdAuto())
			{
				long _id;
				if(valeurs[rub.getIndex()] instanceof Number)
				{
					_id = ( (Number) valeurs[rub.getIndex()]).longValue();
				}
				else
				{
					_id = new WDEntier(valeurs[rub.getIndex()].toString()).getInt();
				}
				if(_sansFiltre && _id < 0)
				{
					erreurPrivee(WDMSG.getMessageWithTwoArgs(chaines[12], String.valueOf(_id), getName()));
					return false;
				}

				if(!_sansFiltre)
				{
					conditions = new StringBuffer(chaines[13]).append(buildExpression(rub, valeursInitiales[rub
							.getIndex()], 1, true, true, true));
					explicite = true;
					continue;
				}

			}
			if(nb > 0)
				clause.append(chaines[8]);
			if(rub.getTypeRubrique() == 30)
			{
				Object val = valeurs[rub.getIndex()];
				if(val != null && val instanceof WDChaine)
				{
					stmtArgs.add(val);
					clause.append(rub.getNomComplet()).append(chaines[16]);
				}
				else clause.append(rub.getNomComplet()).append(chaines[15]);
			}
			else clause.append(buildExpression(rub, valeurs[rub.getIndex()], 1, true, false, true));
			if(!rub.isIdAuto() && !rub.isCleUnique())
			{
				if(!explicite)
				{
					if(nb != 0)
						conditions.append(chaines[7]);
					conditions.append(buildExpression(rub, valeursInitiales[rub.getIndex()], 1, true, true, true));
				}
			}
			else
			{
				conditions = new StringBuffer(chaines[13]).append(buildExpression(rub, valeursInitiales[rub
						.getIndex()], 1, true, true, true));
				explicite = true;
			}
			nb++;
		}

		clause.append(conditions.toString()).append("");

		WDHF_Connexion conn = acquerirConnexion("", true, true);
		if(conn == null)
			return false;

		if(_sansFiltre)
		{
			if(conn._getTypeBase() == 3)
			{
				erreurPrivee(WDMSG.getFormattedMessage(chaines[10]));
				return false;
			}
		}

		if(!conn.getDBAccess().executerMiseAJour(clause.toString(), 1, stmtArgs.toArray()))
		{
			traiterErreurConnexion(conn, "");
			return false;
		}
		return true;
	}

	public boolean supprimerEnregistrement()
	{
		StringBuffer clause = new StringBuffer(chaines[61]).append(
				getNomPourLecture());
		StringBuffer valeursStr = new StringBuffer(chaines[13]);

		int nb = 0;
		Iterator it = rubriques.values().iterator();
		Column rub;
		while(it.hasNext())
		{
			rub = (Column) it.next();
			if(rub.isCleComposee())
				continue;
			if(rub.isIdAuto() || rub.isCleUnique())
			{
				valeursStr = new StringBuffer(chaines[13]).append(buildExpression(rub, valeursInitiales[rub
						.getIndex()], 1, true, true, true));
				break;
			}
			else
			{
				if(nb != 0)
					valeursStr.append(chaines[7]);
				nb++;
				valeursStr.append(buildExpression(rub, valeursInitiales[rub.getIndex()], 1, true, true, true));
			}
		}

		clause.append(valeursStr.toString()).append("");

		WDHF_Connexion conn = acquerirConnexion("", true, true);
		if(conn == null)
			return false;

		if(!conn.getDBAccess().executerSuppression(clause.toString(), 1))
		{
			traiterErreurConnexion(conn, "");
			return false;

		}
		return true;
	}

	/***
	 * Obtient les rubriques servant au tri du parcours effectué sur une rubrique donnée.
	 * 
	 * @param _rubrique
	 *            rubrique de parcours.
	 * @return les rubriques de tri, la rubrique de parcours en premier.
	 */
	public Object[] getRubriquesOrdre(Column _rubrique)
	{
		if(_rubrique == null)
			return new Column[0];
		if(rubriqueCle != null)
		{
			if(rubriqueCle.getNomRubrique().equals(_rubrique.getNomRubrique()))
				return new Column[] { _rubrique };
			return new Column[] { _rubrique, rubriqueCle };
		}
		Column _rub;
		int pos = -1;
		ArrayList lignes = new ArrayList();
		ArrayList rubs = new ArrayList();
		lignes.add(_rubrique);
		rubs.add(_rubrique.getNomRubrique());
		avecLimite = true;
		boolean al = false;
		Iterator ite = rubriques.values().iterator();
		while(ite.hasNext())
		{
			_rub = (Column) ite.next();
			if(_rub.getNomRubrique().equals(_rubrique.getNomRubrique()))
				continue;

			if(_rub.getTypeCle() == 3)
			{
				return new Column[] { _rub, _rubrique };
			}

			if(_rub.getTypeCle() == 1)
			{
				al = true;
				if(_rub.isCleComposee())
				{
					boolean cont = true;
					Iterator iteCle = _rub.getComposantes();
					while(iteCle.hasNext())
					{
						if(rubs.contains(iteCle.next()
								.toString()))
						{
							cont = false;
							break;
						}
					}
					if(cont)
					{
						lignes.add(1, _rub);
						iteCle = _rub.getComposantes();
						while(iteCle.hasNext())
							rubs.add(iteCle.next().toString());
					}
				}
				else if(!rubs.contains(_rub.getNomRubrique()))
				{
					lignes.add(1, _rub);
					rubs.add(_rub.getNomRubrique());
				}
			}
			else if(_rub.getTypeCle() == 2)
			{
				if(_rub.isCleComposee())
				{
					boolean cont = true;
					Iterator iteCle = _rub.getComposantes();
					while(iteCle.hasNext())
					{
						if(rubs.contains(iteCle.next()
								.toString()))
						{
							cont = false;
							break;
						}
					}
					if(cont)
					{
						if(pos == -1)
							lignes.add(_rub);
						else lignes.add(pos, _rub);
						iteCle = _rub.getComposantes();
						while(iteCle.hasNext())
							rubs.add(iteCle.next().toString());
					}
				}
				else if(!rubs.contains(_rub.getNomRubrique()))
				{
					if(pos == -1)
						lignes.add(_rub);
					else lignes.add(pos, _rub);
					rubs.add(_rub.getNomRubrique());
				}
			}
			else if(_rub.getTypeCle() == 0 && !_rub.isMemo())
			{
				if(!rubs.contains(_rub.getNomRubrique()))
				{
					if(pos == -1)
						pos = lignes.size();
					lignes.add(_rub);
					rubs.add(_rub.getNomRubrique());
				}
			}
		}
		avecLimite = al;
		return lignes.toArray();
	}

	public String getNomPourRubrique(Column _rubrique, boolean _filtre)
	{
		return computeNomPhysique();
	}

	public String getNomPourLecture()
	{
		return computeNomPhysique();
	}

	public String getNomPourEcriture()
	{
		return computeNomPhysique();
	}

	/**
	 * Construit la liste des rubriques de tri pour une requête SQL.
	 * 
	 * @param _rubriques
	 *            rubriques.
	 * @param _vue
	 *            sens du parcours.
	 * @return liste des rubriques.
	 */
	public String buildListeRubriques(Object[] _rubriques, boolean _vue)
	{
		if(_rubriques == null || _rubriques.length == 0)
			return "";

		StringBuffer requete = new StringBuffer();
		requete.append(chaines[9]);

		int size = _rubriques.length;
		for(int p = 0; p < _rubriques.length; p++)
		{
			size--;
			String nom = ( (Column) _rubriques[p]).getNomSelection(_vue);

			requete.append(nom);

			if(size > 0)
			{
				if(!nom.equals(""))
					requete.append(chaines[8]);
			}
		}
		return requete.toString();
	}

	/**
	 * Construit la condition de positionnement après un enregistrement pour une requête SQL.
	 * 
	 * @param _rubriques
	 *            rubriques de tri.
	 * @param _longNom
	 *            sens du parcours.
	 * @param _valeurs
	 *            valeurs associées aux rubriques.
	 * @return condition de la requête SQL.
	 */
	public String buildClauseValeurs(Object[] _rubriques, boolean _longNom, Object[] _valeurs)
	{
		StringBuffer requete = new StringBuffer();
		requete.append(chaines[13]);
		Column relRub = null;
		int nbClauseOu = 0;
		for(int pos = 0; pos < _rubriques.length; pos++)
		{
			Column rub = (Column) _rubriques[pos];
			if(rub.isCleComposee())
			{
				HashMap mapRub = rub.getSensComposantes();
				Iterator ite = mapRub.keySet().iterator();
				while(ite.hasNext())
				{
					String nomRubExpr = ite.next().toString();
					Column rubExpr = getRubriqueNormalisee(nomRubExpr);

					boolean bLong = rubExpr.isDecroissant();

					rubExpr.setDecroissant( ((Boolean) mapRub.get(nomRubExpr)).booleanValue());
					if(relRub != null)
					{
						requete.append(chaines[59]);
						requete.append(buildExpression(relRub, _valeurs[relRub.getIndex()], 1, _longNom, true, false));
						requete.append(chaines[60]);
						nbClauseOu += 2;
					}
					requete.append(buildExpression(rubExpr, _valeurs[rubExpr.getIndex()], 0, _longNom, true, false));
					relRub = rubExpr;
					rubExpr.setDecroissant(bLong);
				}
				continue;
			}
			if(rub.getTypeRubrique() != 100)
			{
				if(pos > 0 && rub.getTypeRubrique() == 6)
				{
					continue;
				}

				if(relRub != null)
				{
					requete.append(chaines[59]);
					requete.append(buildExpression(relRub, _valeurs[relRub.getIndex()], 1, _longNom, true, false));
					requete.append(chaines[60]);
					nbClauseOu += 2;
				}
				requete.append(buildExpression(rub, _valeurs[rub.getIndex()], 0, _longNom, true, false));
				relRub = rub;

			}
		}
		for(int i = 0; i < nbClauseOu; i++)
			requete.append("");
		requete.append("");

		return requete.toString();
	}

	/**
	 * Formate une condition sur une rubrique pour une requête SQL.
	 * 
	 * @param _rubrique
	 *            rubrique.
	 * @param _valeur
	 *            valeur.
	 * @param _type
	 *            type de comparaison.
	 * @param _longNom
	 *            sens de la comparaison.
	 * @param _filtre
	 *            indique si une valeur nulle est comparée à NULL.
	 * @param _aliasFichier
	 *            indique si le nom complet de la rubrique est utilisé.
	 * @return condition formatée.
	 */
	public String buildExpression(Column _rubrique, Object _valeur, int _type, boolean _longNom, boolean _filtre, boolean _aliasFichier)
	{

		StringBuffer requete = new StringBuffer();

		String nomRub = "";

		if(_aliasFichier)
		{
			nomRub = _rubrique.getNomComplet();
		}
		else nomRub = _rubrique.getNomRubrique();

		requete.append(nomRub);

		if(_valeur == null && _filtre)
		{
			if(_type == 1)
				requete.append(chaines[44]);
			else requete.append(chaines[48]);
			return requete.toString();
		}

		if(_type == 1)
		{
			requete.append(chaines[29]);
		}
		else if(_type == 2)
		{
			if(_rubrique.isTexte())
			{
				if(_valeur != null)
				{
					if(_rubrique.isSansCasse() && getConnexionOrFail()._getTypeBase() == 3)
						requete = new StringBuffer(SqlTableBuilder
								.buildTypeClause(nomRub, _rubrique.getTypeRubrique()));
					requete.append(chaines[35]);
					requete.append(formatValeur(_rubrique, _valeur.toString()
							+ ""));
					return requete.toString();
				}

				requete.append(chaines[44]);
				return requete.toString();
			}

			requete.append(chaines[29]);
		}
		else
		{
			if(_rubrique.isCle() && !_rubrique.isDecroissant())
			{
				if(_longNom)
				{
					requete.append(chaines[65]);
				}
				else
				{
					requete.append(chaines[63]);
				}
			}
			else
			{
				if(_longNom)
				{
					requete.append(chaines[63]);
				}
				else
				{
					requete.append(chaines[65]);
				}
			}

			if(_type != 32 && _type != 16)
				requete.append(" ");
			else requete.append(chaines[64]);
		}

		requete.append(formatValeur(_rubrique, _valeur));
		return requete.toString();
	}

	/**
	 * Formate une condition sur une rubrique pour une expression SQL.
	 * 
	 * @param _rubrique
	 *            rubrique.
	 * @param _valeur
	 *            valeur.
	 * @param _type
	 *            type de comparaison.
	 * @param _filtre
	 *            indique si une valeur nulle est comparée à NULL.
	 * @param _longNom
	 *            indique si le nom complet de la rubrique est utilisé.
	 * @return condition formatée.
	 */
	public String buildExpressionSimple(Column _rubrique, Object _valeur, int _type, boolean _filtre, boolean _longNom)
	{

		StringBuffer requete = new StringBuffer();

		String nomRub = "";

		if(_longNom)
		{

			nomRub = _rubrique.getNomComplet();
		}
		else nomRub = _rubrique.getNomRubrique();

		requete.append(nomRub);

		if(_valeur == null && _filtre)
		{
			if(_type == 1)
				requete.append(chaines[44]);
			else requete.append(chaines[48]);
			return requete.toString();
		}

		switch (_type)
		{
		case 1:
			requete.append(chaines[29]);
			break;
		case 2:
			if(_rubrique.isValeurBrute())
			{
				requete.append(chaines[29]);
				break;
			}
			if(_valeur != null)
			{
				if(_rubrique.isSansCasse() && !isConnecte() && getConnexionOrFail()._getTypeBase() == 3)
					requete = new StringBuffer(SqlTableBuilder.buildTypeClause(nomRub, _rubrique.getTypeRubrique()));
				requete.append(chaines[35]);
				requete.append(formatValeur(_rubrique, _valeur.toString() + ""));
				return requete.toString();

			}
			requete.append(chaines[44]);
			return requete.toString();
		case 4:
			requete.append(chaines[47]);
			break;
		case 8:
			requete.append(chaines[46]);
			break;
		case 16:
			requete.append(chaines[43]);
			break;
		case 32:
			requete.append(chaines[45]);
			break;
		default:
			break;
		}

		requete.append(formatValeur(_rubrique, _valeur));
		return requete.toString();
	}

	/**
	 * Transforme une valeur de clé composée en condition SQL, les valeurs étant converties au type des rubriques.
	 * 
	 * @param _filtre
	 *            valeur de clé composée.
	 * @param _type
	 *            type de comparaison.
	 * @param _longNom
	 *            sens de la comparaison.
	 * @param _vue
	 *            indique si une valeur nulle est comparée à NULL.
	 * @return condition SQL.
	 */
	public String parseFiltreValeurs(String _filtre, int _type, boolean _longNom, boolean _vue, String[] _relation)
	{

		StringBuffer requete = new StringBuffer("");

		String str = _filtre.substring(1, _filtre.length());

		String typeRecherche = "";

		if(str.endsWith(String.valueOf('\u0000')) || str.endsWith(String.valueOf('\u00ff')))
		{
			typeRecherche = str.substring(str
					.length() - 1);
			str = str.substring(0, str.length() - 1);
		}

		String[] strLignes = str.split(String.valueOf('\u001d'));
		String[] valeurRubrique = null;

		for(int i = 0; i < strLignes.length; i++)
		{
			valeurRubrique = strLignes[i].split(String.valueOf('\u001f'));
			if(i > 0)
				requete.append(chaines[7]);
			Column rub = getRubriqueNormalisee(valeurRubrique[0]);
			Object val = rub.convertirValeur(new WDChaine(valeurRubrique[1]));

			if(!typeRecherche.equals(""))
				val = val.toString() + typeRecherche;

			requete.append(buildExpression(rub, val, _type, _longNom, _vue, false));
		}

		return requete.toString();
	}

	/***
	 * Transforme une valeur de clé composée en condition SQL.
	 * 
	 * @param _filtre
	 *            valeur de clé composée.
	 * @param _type
	 *            type de comparaison.
	 * @param _longNom
	 *            indique si une valeur nulle est comparée à NULL.
	 * @return condition SQL.
	 */
	public String parseFiltre(String _filtre, int _type, boolean _longNom, String[] _recherche)
	{

		StringBuffer requete = new StringBuffer("");

		String str = _filtre.substring(1, _filtre.length());

		String typeRecherche = "";

		if(str.endsWith(String.valueOf('\u0000')) || str.endsWith(String.valueOf('\u00ff')))
		{
			typeRecherche = str.substring(str
					.length() - 1);
			str = str.substring(0, str.length() - 1);
		}

		String[] strLignes = str.split(String.valueOf('\u001d'));
		String[] valeurRubrique = null;

		for(int i = 0; i < strLignes.length; i++)
		{
			valeurRubrique = strLignes[i].split(String.valueOf('\u001f'));
			if(i > 0)
				requete.append(chaines[7]);
			Column rub = getRubriqueNormalisee(valeurRubrique[0]);

			requete.append(buildExpressionSimple(rub, valeurRubrique[1]
					+ typeRecherche, _type, _longNom, false));
		}

		return requete.toString();
	}

	/**
	 * Exécute la requête SQL.
	 * 
	 * @param _requete
	 *            requête SQL.
	 * @param conn
	 *            connexion.
	 * @param _update
	 *            indicateur transmis à l'accès à la base.
	 * @return true si la requête s'est correctement exécutée.
	 */
	public boolean executerRequete(String _requete, WDHF_Connexion conn, boolean _update)
	{
		if(!conn.getDBAccess().executerRequete(_requete, _update))
		{
			traiterErreurConnexion(conn, "");
			debut = false;
			fin = true;
			return false;
		}

		return true;
	}

	/**
	 * Formate une valeur d'une rubrique pour une requête SQL.
	 * 
	 * @param _rubrique
	 *            rubrique.
	 * @param _valeur
	 *            valeur.
	 * @return valeur de la rubrique formatée.
	 */
	public String formatValeur(Column _rubrique, Object _valeur)
	{

		if(_valeur == null)
			return chaines[74];

		String valStr = _valeur.toString();

		if(_rubrique.isValeurBrute())
		{
			if(valStr.equals(""))
				return "";
			if(_rubrique.getTypeRubrique() == 37 && (_valeur instanceof Boolean))
			{
				if( ( (Boolean) _valeur).booleanValue())
					return "";
				return "";
			}
			return valStr;
		}
		else if(_rubrique.isMemo())
			return chaines[74];

		switch (_rubrique.getTypeRubrique())
		{
		case 11:
			if(_valeur instanceof Time)
				return new StringBuffer().append(chaines[73]).append(valStr)
						.append(chaines[72]).toString();
			if(_valeur instanceof Timestamp)
				return new StringBuffer().append(chaines[70]).append(valStr)
						.append(chaines[72]).toString();
			break;
		case 14:
			if(_valeur instanceof Date)
				return new StringBuffer().append(chaines[71]).append(valStr)
						.append(chaines[72]).toString();
			if(_valeur instanceof Timestamp)
				return new StringBuffer().append(chaines[70]).append(valStr)
						.append(chaines[72]).toString();
			break;
		case 34:
			if(_valeur instanceof Timestamp)
				return new StringBuffer().append(chaines[70]).append(valStr)
						.append(chaines[72]).toString();
			if(_valeur instanceof Date)
				return new StringBuffer().append(chaines[70]).append(
						new Timestamp( ( (Date) _valeur).getTime())).append(chaines[72]).toString();
			if(_valeur instanceof Time)
				return new StringBuffer().append(chaines[70]).append(
						new Timestamp( ( (Time) _valeur).getTime())).append(chaines[72]).toString();
			break;
		default:
			break;
		}

		StringBuffer ala = new StringBuffer("");
		ala.append("").append(
				valStr.replaceAll("", chaines[69])).append("");

		return ala.toString();
	}

	/**
	 * Traite une erreur de la connexion associée au fichier.
	 * 
	 * @param conn
	 *            connexion.
	 * @param _erreur
	 *            message d'erreur.
	 */
	public void traiterErreurConnexion(WDHF_Connexion conn, String _erreur)
	{
		AccesDB accessDB = conn.getDBAccess();
		switch (accessDB.getCodeErreur())
		{
		case 1:
			ConnexionManager.getInstance().signalerDeconnexion(true);
			break;
		case 3:
			ErreurHF err = new ErreurHF(accessDB.getCodeErreur(), WDMSG.getMessageWithOneArg(chaines[53], getName()), accessDB
					.getCodeErreurNatif(), WDMSG.getMessageWithThreeArgs(chaines[52], accessDB.getMessageErreur(), String
							.valueOf(accessDB.getCodeErreurNatif()), accessDB.getEtatSql()), getName(), "", conn.getDriverJDBC(), conn._getSourceConnexion());
			ConnexionManager.getInstance().ajouterErreur(err);
			break;
		case 70018:
			err = new ErreurHF(accessDB.getCodeErreur(), WDMSG.getMessageWithOneArg(chaines[54], getName()), accessDB
					.getCodeErreurNatif(), WDMSG.getMessageWithThreeArgs(chaines[52], accessDB.getMessageErreur(), String
							.valueOf(accessDB.getCodeErreurNatif()), accessDB.getEtatSql()), getName(), "", conn.getDriverJDBC(), conn._getSourceConnexion());
			ConnexionManager.getInstance().ajouterErreur(err);
			break;
		default:
			if(!_erreur.equals(""))
			{
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(chaines[50], _erreur));
			}
			else
			{
				err = new ErreurHF(73001, WDMSG.getFormattedMessage(chaines[51]), accessDB
						.getCodeErreurNatif(), WDMSG.getMessageWithThreeArgs(chaines[52], accessDB.getMessageErreur(), String
								.valueOf(accessDB.getCodeErreurNatif()), accessDB.getEtatSql()), getName(), "", conn.getDriverJDBC(), conn._getSourceConnexion());
				ConnexionManager.getInstance().ajouterErreur(err);
			}
			break;
		}

	}

	private String analyserRequete(String _requete, LinkedList _rubriques)
	{

		StringBuffer filtre = new StringBuffer("");

		int pParenthese = 0;
		int dParenthese = 0;

		String operateur = "";

		String mc = "";
		String mcLit = "";

		boolean litteral = false;
		boolean ouvert = false;
		boolean ferme = false;
		boolean mcCle = false;

		int len = _requete.length();
		char c = 0;

		for(int i = 0; i < len; i++)
		{
			c = _requete.charAt(i);
			switch (c)
			{
			case ' ':
				filtre.append(' ');
				break;
			case '\'':
				StringBuffer str = new StringBuffer("");

				c = _requete.charAt( ++i);

				while(i < len && (c = _requete.charAt(i)) != '\'')
				{
					str.append(c);
					i++;
				}

				if(i >= len)
				{
					erreurPrivee(WDMSG.getFormattedMessage(chaines[31]));
					break;
				}

				if(ouvert || ferme)
					erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], str.toString()));
				litteral = !litteral;

				if(litteral)
				{
					ouvert = true;
					mcCle = false;
					filtre.append('\'').append(str
							.toString()).append('\'');
				}
				else
				{
					ferme = true;

					if(!operateur.equals("") && !operateur.equals(chaines[37]))
					{
						if(operateur.equals(chaines[39]))
						{
							filtre.append('\'').append(str
									.toString()).append(chaines[27]);
							break;
						}
						filtre.append('\'').append(str
								.toString()).append('\'');
					}
					else
					{
						filtre.append(chaines[34]).append(str
								.toString()).append(chaines[27]);
					}

				}
				mcLit = str.toString();

				break;
			case '(':
				filtre.append('(');
				pParenthese++;
				break;
			case ')':

				filtre.append(')');
				dParenthese++;
				break;
			case '<':
				filtre.append(c);
				operateur = String.valueOf(c);
				int nbEspace = countSpaces(_requete, i);
				c = _requete.charAt(i + 1 + nbEspace);
				if(c == '=' || c == '>')
				{
					filtre.append(c);
					i += 1 + nbEspace;
					operateur += String.valueOf(c);
				}

				if(!ouvert)
					erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], operateur));
				ouvert = false;
				break;
			case '=':
				operateur = String.valueOf(c);
				nbEspace = countSpaces(_requete, i);
				c = _requete.charAt(i + 1 + nbEspace);
				if(c == '=')
				{
					i += 1 + nbEspace;
					operateur += String.valueOf(c);
				}

				filtre.append(chaines[29]);

				if(!ouvert)
					erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], operateur));
				ouvert = false;
				break;
			case '>':
			{
				filtre.append(c);
				operateur = String.valueOf(c);

				nbEspace = countSpaces(_requete, i);
				c = _requete.charAt(i + 1 + nbEspace);
				if(c == '=')
				{
					filtre.append(c);
					i += 1 + nbEspace;
					operateur += String.valueOf(c);
				}

				if(!ouvert)
					erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], operateur));
				ouvert = false;
				break;
			}
			case ']':

				operateur = String.valueOf(c);
				nbEspace = countSpaces(_requete, i);
				c = _requete.charAt(i + 1 + nbEspace);
				if(c == '=')
				{
					i += 1 + nbEspace;
					operateur += String.valueOf(c);
				}

				filtre.append(chaines[35]);

				if(!ouvert)
					erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], operateur));
				ouvert = false;
				break;
			case '~':
				operateur = String.valueOf(c);
				nbEspace = countSpaces(_requete, i);
				c = _requete.charAt(i + 1 + nbEspace);
				if(c != '=' && c != '~' && c != ']')
				{
					erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], operateur));
				}
				else
				{
					i += 1 + nbEspace;
					operateur += String.valueOf(c);
				}

				switch (c)
				{
				case '=':
				case '~':
					erreurPrivee(WDMSG.getMessageWithOneArg(chaines[40], operateur));
					break;
				case ']':
					filtre.append(chaines[35]);
					break;
				default:
					break;
				}
				if(!ouvert)
					erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], operateur));
				ouvert = false;
				break;
			default:
				String mot = "";

				StringBuffer buf = new StringBuffer("");

				while(i < len && Arrays.binarySearch(operateurs, c = _requete
						.charAt(i)) < 0)
				{
					buf.append(c);
					i++;
				}
				mot = buf.toString();

				if(Arrays.binarySearch(motsClesSql, mot.toUpperCase()) >= 0)
				{
					if(!ferme)
						erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], mot));
					ferme = false;
					if(mot.equalsIgnoreCase(chaines[30]) || mot.equalsIgnoreCase(chaines[28]))
						filtre.append(chaines[28]);
					else if(mot.equalsIgnoreCase(chaines[33]) || mot.equalsIgnoreCase(chaines[32]))
						filtre.append(chaines[33]);
					mc = mot;
					mcCle = true;
				}
				else
				{
					if(ouvert || ferme)
						erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], mot));
					litteral = !litteral;
					if(litteral)
					{
						ouvert = true;
						mcCle = false;
					}
					else
					{
						ferme = true;
					}

					mcLit = mot;
					boolean nombre = true;

					try
					{
						Double.parseDouble(mot);
					}
					catch(NumberFormatException e)
					{
						nombre = false;
					}

					if(!nombre)
					{
						filtre.append(WDAPIChaine.supprimerAccent(mot));
						int pos;
						if( (pos = mot.indexOf('.')) >= 0)
						{
							String nomTable = mot.substring(0, pos);
							if(WDAPIChaine.chaineCompare(new WDChaine(getName()), new WDChaine(nomTable), 20).getInt() != 0)
							{
								erreurPrivee(WDMSG.getMessageWithOneArg(chaines[38], nomTable));
							}
							mot = mot.substring(pos + 1, mot.length());
						}
						_rubriques.add(mot);
					}
					else filtre.append(mot);
				}
				i--;
				break;
			}
		}

		if(pParenthese < dParenthese)
			erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], ""));
		if(pParenthese > dParenthese)
			erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], ""));
		if(ouvert)
			erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], mcLit));
		if(litteral)
			erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], operateur));
		if(mcCle)
			erreurPrivee(WDMSG.getMessageWithOneArg(chaines[36], mc));

		return filtre.toString();
	}

	private int countSpaces(String _requete, int _pos)
	{
		int nbEspace = 0;
		_pos++;
		int len = _requete.length();
		while(_pos >= 0 && _pos < len && Character.isWhitespace(_requete.charAt(_pos)))
		{
			_pos++;
			nbEspace++;
		}
		return nbEspace;
	}

	public boolean lireRecord(Column _rubrique, boolean _premier, boolean _charger, int _mode)
	{
		if(_rubrique == null)
			return false;

		if(isConnecte())
			return lirePremierDernier(_rubrique, _premier, _charger, _mode);

		boolean bGlobal = (_mode & 0x2000) == 8192;

		boolean bLockEnr = (_mode & 0x4000) == 16384;

		if(_rubrique.getParcours() != null)
		{
			RecordSink filtreEnu = _rubrique.getParcours();
			if(!bGlobal)
			{
				filtreEnu.setCompteur(compteurModifs);
				_rubrique.setParcours( (RecordSink) null);
			}
			else if(filtreEnu.getValeurRecherche() == null && _premier == filtreEnu.isSensCroissant() && filtreEnu.isComplet())
			{
				Object[] valeursLues = null;
				if(_premier == filtreEnu.isSensCroissant())
					valeursLues = filtreEnu.lireCourant(this);
				else valeursLues = filtreEnu.lireInverse(this);
				if(valeursLues != null)
				{
					setValeursRubriques(valeursLues, _charger);
					return true;
				}
				return false;
			}
		}
		WDHF_Connexion conn = acquerirConnexion("", true, true);
		if(conn == null)
			return false;

		String clause = conn.getDBAccess().getClauseSelect(this);
		String nomRub = getNomPourRubrique(_rubrique, _premier);
		String filtreRequete = "";
		String liste = "";
		Object[] lignes;
		lignes = getRubriquesOrdre(_rubrique);
		if(lignes != null && lignes.length > 0)
		{
			if(filtre != null && filtre.isActif() && (filtre.getNomRubrique().equals(_rubrique
										.getNomRubrique()) || bLockEnr))
			{
				_rubrique.setFiltree(true);
				filtreRequete = chaines[6] + filtre.getRequete();
			}

			else if(filtre != null && !_rubrique.getNomRubrique().equals(filtre.getNomRubrique()))
			{
				_rubrique.setFiltree(false);
			}

			liste = buildListeRubriques(lignes, _premier);
		}

		RecordSink filtreEnu = new RecordSink(_rubrique, compteurModifs);
		int limit = filtreEnu.getTaille();
		if(!avecLimite)
		{
			limit = -1;
		}
		String requete = conn.getDBAccess().construireRequete(clause, nomRub, filtreRequete, liste, limit);
		if(!executerRequete(requete, conn, true))
		{
			return false;
		}

		_rubrique.setParcours(filtreEnu);

		filtreEnu.setSensCroissant(_premier);

		limit = filtreEnu.getTaille();

		int nb = conn.getDBAccess().remplirParcours(this, filtreEnu);

		if(nb < limit && nb <= 0)
		{
			if(nb == -1)
			{
				traiterErreurConnexion(conn, "");
			}
			debut = false;
			fin = true;
			return false;
		}

		filtreEnu.setSansLimite( !avecLimite);

		Object[] valFiltre = filtreEnu.lireCourant(this);

		if(valFiltre == null)
		{
			return false;
		}
		setValeursRubriques(valFiltre, _charger);

		return true;
	}

	public boolean lireAbsolu(long position, int _mode)
	{
		if(isConnecte())
			return lireParId(position, _mode);
		if(position != 0)
		{
			erreurPrivee(WDMSG.getFormattedMessage(chaines[4]));
			return false;
		}
		if(valeursInitiales == null)
		{
			erreurPrivee(WDMSG.getMessageWithOneArg(chaines[2], getName()));
			return false;
		}

		valeurs = copyArray(valeursInitiales);

		return true;
	}

	private boolean lirePremierDernier(Column _rubrique, boolean _premier, boolean _charger, int _mode)
	{
		IWDHF_RMI _rmi = getRMI();
		boolean bOk = false;
		try
		{
			if(etat == 2)
			{
				WDStructureHF hf;
				if(_charger)
					hf = _rmi.HLitPremierDernier(_premier, idFichier, _rubrique.getIndex(), _mode);
				else hf = _rmi.HPremierDernier(_premier, idFichier, _rubrique.getIndex(), _mode);
				bOk = chargerStructure(hf, hf.isOk());
			}
			else
			{

				long idRub = _rubrique.getIdRubrique();
				if(_charger)
				{
					try
					{
						bOk = getWDHF().lirePremierDernier(_premier, idFichier, idRub, _mode);
					}
					catch(IllegalArgumentException e)
					{
						long id = getWDHF().getIdRubriqueHF(idFichier, _rubrique
								.getNomRubrique());
						_rubrique.setIdRubrique(id);
						bOk = getWDHF().lirePremierDernier(_premier, idFichier, id, _mode);
					}

				}
				else
				{
					try
					{
						bOk = getWDHF().premierDernier(_premier, idFichier, idRub, _mode);
					}
					catch(IllegalArgumentException e)
					{
						long id = getWDHF().getIdRubriqueHF(idFichier, _rubrique
								.getNomRubrique());
						_rubrique.setIdRubrique(id);
						bOk = getWDHF().premierDernier(_premier, idFichier, id, _mode);
					}

				}
				if(bOk && _charger)
					chargerCourant();
				debut = getWDHF().isEnDebut(idFichier);
				fin = getWDHF().isEnFin(idFichier);
			}

			if(!bOk)
			{
				WDAPIHF.traiterErreurHyperFile(getRMI());
			}
		}
		catch(WDJniException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		catch(RemoteException e)
		{
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		return bOk;
	}

	private boolean lireParId(long position, int _mode)
	{
		IWDHF_RMI _rmi = getRMI();
		boolean bOk = false;
		try
		{
			if(etat == 2)
			{
				WDStructureHF hf = _rmi.HLit(idFichier, position, _mode);
				bOk = chargerStructure(hf, hf.isOk());
			}
			else
			{
				bOk = getWDHF().lire(idFichier, position, _mode);
				if(bOk)
					chargerCourant();
				debut = getWDHF().isEnDebut(idFichier);
				fin = getWDHF().isEnFin(idFichier);
			}

			if(!bOk)
			{
				WDAPIHF.traiterErreurHyperFile(getRMI());
			}
		}
		catch(WDJniException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		catch(RemoteException e)
		{
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		return bOk;
	}

	public boolean lireSuivant(Column _rubrique, boolean _premier, boolean _charger, long _nb, int _mode)
	{
		boolean orderAsc = _premier;
		if(_rubrique == null)
			return false;

		if(isConnecte())
			return lireSuivantPrecedent(_rubrique, _premier, _charger, _nb, _mode);
		RecordSink filtreEnu = _rubrique.getParcours();

		if(filtreEnu == null)
			erreurPrivee(WDMSG.getMessageWithTwoArgs(chaines[56], _rubrique.getNomRubrique(), getName()));

		if(!filtreEnu.isSensCroissant())
		{
			orderAsc = !_premier;
		}

		// Forcage a la premiere lecture
		if(filtreEnu.getCompteur() < compteurModifs)
		{
			filtreEnu.setCompteur(compteurModifs);
			filtreEnu.setPosition( -1);
			filtreEnu.setSensCroissant(_premier);

			if(etatSauve)
			{
				if(valeursSauvees != null)
					filtreEnu.setValeursDepart(valeursSauvees);
				else filtreEnu.setValeursDepart(valeursInitiales);
			}
		}
		else
		{
			Object[] valFiltre = null;

			if(_nb == 1)
			{
				if(orderAsc)
					valFiltre = filtreEnu.lireSuivant(this);
				else
					valFiltre = filtreEnu.lirePrecedent(this);
			}
			else
			{
				if(orderAsc)
					valFiltre = filtreEnu.avancer( (int) _nb, this);
				else
					valFiltre = filtreEnu.reculer( (int) _nb, this);
			}

			if(valFiltre != null)
			{
				setValeursRubriques(valFiltre, _charger);
				return true;
			}
			else
			{
				if(filtreEnu.isEpuise() && filtreEnu.isComplet())
				{
					return false;
				}
				if( (orderAsc && filtreEnu.isComplet())
						|| (!orderAsc && filtreEnu.getNbLus() == 0)
						|| (filtreEnu.isPartiel() && !filtreEnu.isFinAtteinte()))
				{
					if(filtreEnu.getValeurRecherche() == null && filtreEnu.getBornes() != null && filtreEnu.getBornes().length > 0
							&& (orderAsc || filtreEnu.getNbLus() != 0 || filtreEnu.isDebutAtteint()))
					{
						return false;
					}
					filtreEnu.setCompteur(compteurModifs);
					filtreEnu.setPosition( -1);
					filtreEnu.setSensCroissant(_premier);
				}
				else
				{
					filtreEnu.setCompteur(compteurModifs);
					filtreEnu.setPosition( -1);
					filtreEnu.setSensCroissant(_premier);
				}
			}
		}

		filtreEnu.setObsolete(false);

		WDHF_Connexion conn = acquerirConnexion("", true, true);
		if(conn == null)
			return false;

		String clause = conn.getDBAccess().getClauseSelect(this);
		String nomRub = getNomPourRubrique(_rubrique, filtreEnu.isSensCroissant());
		String filtreRequete = "";
		String liste = "";
		Object[] lignes;
		lignes = getRubriquesOrdre(_rubrique);
		if(lignes != null && lignes.length > 0)
		{
			Object[] valeursDepart = null;
			if(filtreEnu.getValeursDepart() == null)
				valeursDepart = valeursInitiales;
			else valeursDepart = filtreEnu.getValeursDepart();

			filtreRequete = buildClauseValeurs(lignes, filtreEnu.isSensCroissant(), valeursDepart);

			if(filtre != null && filtre.isActif() && _rubrique.isFiltree())
			{
				filtreRequete += chaines[7] + filtre.getRequete();
			}
			liste = buildListeRubriques(lignes, filtreEnu.isSensCroissant());
		}

		long nbAvance = 0;
		if(_nb > 1)
		{
			filtreEnu.setLectureUnitaire(false);

			if(_nb <= 100)
				nbAvance = _nb - 1;
			else nbAvance = 100;
		}

		String requete = "";
		if(_nb > 1)
		{

			long offset = _nb - nbAvance - 1;
			long limit = filtreEnu.getTaille();

			AccesDB accessDB = conn.getDBAccess();
			if(accessDB.supportePagination())
			{
				requete = accessDB.construireRequetePaginee(clause, nomRub, filtreRequete, liste, offset, limit, getRubriqueDefaut().getNomComplet(), _premier);

			}
			else if(offset == 0)
				requete = accessDB.construireRequete(clause, nomRub, filtreRequete, liste, (int) limit);
			else
			{

				StringBuffer clauseSelect = new StringBuffer(" ");
				for(int i = 0; i < lignes.length; i++)
				{
					if(i > 0)
						clauseSelect.append(chaines[8]);
					clauseSelect.append( ( (Column) lignes[i]).getNomComplet());
				}

				if(!executerRequete(accessDB.construireRequete(clauseSelect.toString(), nomRub, filtreRequete, liste, (int) offset), conn, true))
					return false;

				Object[] valeursLues = accessDB.lireValeurs(lignes, rubriques.size(), (int) offset);

				if(valeursLues == null)
				{
					debut = false;
					fin = true;
					if(accessDB.getCodeErreurNatif() != 0)
						traiterErreurConnexion(conn, "");
					return false;
				}

				requete = accessDB.construireRequete(clause, nomRub, buildClauseValeurs(lignes, _premier, valeursLues), liste, (int) limit);

			}

		}
		else
		{
			requete = conn.getDBAccess().construireRequete(clause, nomRub, filtreRequete, liste, filtreEnu.getTaille());
		}

		if(!executerRequete(requete, conn, true))
		{
			return false;
		}

		int limit = filtreEnu.getTaille();
		int nb = conn.getDBAccess().remplirParcours(this, filtreEnu);

		if(nb < limit)
		{
			if(nb <= 0)
			{
				if(nb == -1)
				{
					traiterErreurConnexion(conn, "");
				}
				debut = false;
				fin = true;
				return false;
			}
			if(nbAvance == 0)
			{
				if(nb <= 0)
				{
					fin = true;
					return false;
				}
			}
			else
			{
				if(nb <= (nbAvance + 1))
				{
					fin = true;
					return false;
				}
			}
		}

		if(nbAvance > 0)
		{
			filtreEnu.setPosition( (int) (nbAvance - 1));
		}

		Object[] valFiltre = filtreEnu.lireSuivant(this);

		if(valFiltre == null)
		{
			return false;
		}

		setValeursRubriques(valFiltre, _charger);
		return true;
	}

	private boolean lireSuivantPrecedent(Column _rubrique, boolean _premier, boolean _charger, long _nb, int _mode)
	{
		IWDHF_RMI _rmi = getRMI();
		boolean bOk = false;
		try
		{
			if(etat == 2)
			{
				WDStructureHF hf = null;
				if(_nb == 1)
				{
					if(_charger)
						hf = _rmi.HLitSuivantPrecedent(_premier, idFichier, _rubrique.getIndex(), _mode);
					else hf = _rmi.HSuivantPrecedent(_premier, idFichier, _rubrique.getIndex(), _mode);
				}
				else
				{
					hf = _rmi.
					HAvanceRecule(_premier, idFichier, _rubrique.getIndex(), _nb, _mode);
				}
				bOk = chargerStructure(hf, true);
			}
			else
			{

				long idRub = _rubrique.getIdRubrique();
				if(_nb == 1)
				{
					if(_charger)
					{
						try
						{
							bOk = getWDHF().lireSuivantPrecedent(_premier, idFichier, idRub, _mode);
						}
						catch(IllegalArgumentException e)
						{
							long id = getWDHF().getIdRubriqueHF(idFichier, _rubrique
									.getNomRubrique());
							_rubrique.setIdRubrique(id);
							bOk = getWDHF().lireSuivantPrecedent(_premier, idFichier, id, _mode);
						}

					}
					else
					{
						try
						{
							bOk = getWDHF().suivantPrecedent(_premier, idFichier, idRub, _mode);
						}
						catch(IllegalArgumentException e)
						{
							long id = getWDHF().getIdRubriqueHF(idFichier, _rubrique
									.getNomRubrique());
							_rubrique.setIdRubrique(id);
							bOk = getWDHF().suivantPrecedent(_premier, idFichier, id, _mode);
						}

					}
				}
				else
				{
					try
					{
						bOk = getWDHF().avancerReculer(_premier, idFichier, idRub, _nb, _mode);
					}
					catch(IllegalArgumentException e)
					{
						long id = getWDHF().getIdRubriqueHF(idFichier, _rubrique
								.getNomRubrique());
						_rubrique.setIdRubrique(id);
						bOk = getWDHF().avancerReculer(_premier, idFichier, id, _nb, _mode);
					}

				}
				if(_charger)
					chargerCourant();
				debut = getWDHF().isEnDebut(idFichier);
				fin = getWDHF().isEnFin(idFichier);
			}

			if(!bOk)
			{
				WDAPIHF.traiterErreurHyperFile(getRMI());
			}
		}
		catch(RemoteException e)
		{
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		catch(WDJniException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		return bOk;
	}

	public boolean rechercher(Column _rubrique, WDObjet _objet, boolean _premier, boolean _charger, int _mode)
	{

		boolean identique = (_mode & 0x1000) != 4096;

		boolean bFiltreRech = (_mode & 0x200000) == 2097152;

		if(!identique && _objet.getString().equals(""))
		{
			if(bFiltreRech)
			{
				_mode -= 2097152;
			}

			return lireRecord(_rubrique, _premier, _charger, _mode - 4096);
		}

		if(_rubrique == null)
			return false;
		if(isConnecte())
			return rechercherPremierDernier(_rubrique, _objet, _premier, _charger, _mode);

		Object valRecherche = _rubrique.convertirValeur(_objet);
		boolean bGlobal = (_mode & 0x2000) == 8192;

		boolean bLockEnr = (_mode & 0x4000) == 16384;

		RecordSink filtreEnu = _rubrique.getParcours();
		if(filtreEnu != null)
		{
			if(!bGlobal)
			{
				filtreEnu.setCompteur(compteurModifs);
				_rubrique.setParcours( (RecordSink) null);
			}
			else if(filtreEnu.getValeurRecherche().equalsIgnoreCase(valRecherche.toString()) && filtreEnu.isFiltreAuto()
					&& filtreEnu.isIdentique() == identique && (_premier == filtreEnu.isSensCroissant() || filtreEnu.isComplet()))
			{
				Object[] valeursLues = null;
				if(_premier == filtreEnu.isSensCroissant())
					valeursLues = filtreEnu.lireCourant(this);
				else
					valeursLues = filtreEnu.lireInverse(this);
				if(valeursLues != null)
				{
					setValeursRubriques(valeursLues, _charger);
					return true;
				}
				return false;
			}

		}

		WDHF_Connexion conn = acquerirConnexion("", true, true);
		if(conn == null)
			return false;

		String clause = conn.getDBAccess().getClauseSelect(this);
		String nomRub = getNomPourRubrique(_rubrique, _premier);

		StringBuffer filtreRequete = new StringBuffer(chaines[13]);
		String liste = "";

		if(_rubrique.isCleComposee())
		{
			if(valRecherche.toString().startsWith(String.valueOf('\u0002')))
			{
				String[] retour = null;
				if(identique)
				{
					filtreRequete.append("").append(parseFiltreValeurs(valRecherche.toString(), 1, _premier, true, retour)).append("");
				}
				else
				{
					filtreRequete.append("").append(parseFiltreValeurs(valRecherche.toString(), 2, _premier, true, retour)).append("");

				}

				if(retour != null)
				{
					Column rub = getRubriqueNormalisee(retour[0]);

					filtreRequete.append(chaines[79]).append(buildExpression(rub, retour[1], 4, _premier, true, false));
				}
			}
			else
			{
				Column rub = getRubriqueNormalisee(_rubrique.getNomPremiereComposante());

				if(identique)
				{
					filtreRequete.append(buildExpression(rub, valRecherche, 1, _premier, true, false));
				}
				else
				{
					filtreRequete.append(buildExpression(rub, valRecherche, 2, _premier, true, false));
				}
				filtreRequete.append(chaines[79]).append(buildExpression(rub, valRecherche, 4, _premier, true, false));
			}

		}
		else
		{
			if(identique)
			{
				filtreRequete.append(buildExpression(_rubrique, valRecherche, 1, _premier, true, false));
			}
			else
			{
				filtreRequete.append(buildExpression(_rubrique, valRecherche, 2, _premier, true, false));
			}
			filtreRequete.append(chaines[79]).append(buildExpression(_rubrique, valRecherche, 4, _premier, true, false));
		}

		filtreRequete.append("");

		if(filtre != null && filtre.isActif() && (_rubrique.getNomRubrique().equals(filtre.getNomRubrique()) || bLockEnr))
		{
			_rubrique.setFiltree(true);
			filtreRequete.append(chaines[7]).append(filtre.getRequete());
		}
		else if(filtre != null && !_rubrique.getNomRubrique().equals(filtre.getNomRubrique()))
		{
			_rubrique.setFiltree(false);
		}

		Object[] lignes = getRubriquesOrdre(_rubrique);

		if(lignes != null)
		{
			liste = buildListeRubriques(lignes, _premier);
		}

		RecordSink nouveauFiltre = new RecordSink(_rubrique, compteurModifs, valRecherche.toString(), identique, bFiltreRech);
		int limit = nouveauFiltre.getTaille();
		if(!avecLimite)
		{
			limit = -1;
		}
		_rubrique.setParcours(nouveauFiltre);

		nouveauFiltre.setSensCroissant(_premier);

		String requete = conn.getDBAccess().construireRequete(clause, nomRub, filtreRequete.toString(), liste, limit);

		if(!executerRequete(requete, conn, true))
		{
			return false;
		}

		limit = nouveauFiltre.getTaille();
		int nb = conn.getDBAccess().remplirParcours(this, nouveauFiltre);

		if(nb < limit && nb <= 0)
		{
			if(nb == -1)
			{
				traiterErreurConnexion(conn, "");
			}
			debut = false;
			fin = true;
			return false;
		}

		nouveauFiltre.setSansLimite( !avecLimite);

		Object[] valFiltre = nouveauFiltre.lireCourant(this);

		if(valFiltre == null)
		{
			return false;
		}

		setValeursRubriques(valFiltre, _charger);
		return true;
	}

	private boolean rechercherPremierDernier(Column _rubrique, WDObjet _objet, boolean _premier, boolean _charger, int _mode)
	{
		IWDHF_RMI _rmi = getRMI();
		boolean bOk = false;
		try
		{
			if(etat == 2)
			{
				WDStructureHF hf;
				if(_charger)
				{
					if(_objet.isMemoBinaire())
					{
						hf = _rmi.HLitRecherchePremierDernierBin(_premier, idFichier, _rubrique
								.getIndex(), _objet.getDonneeBinaire(), _mode);
					}
					else hf = _rmi.HLitRecherchePremierDernier(_premier, idFichier, _rubrique
							.getIndex(), _objet.getString(), _mode);
				}
				else
				{
					if(_objet.isMemoBinaire())
					{
						hf = _rmi.HRecherchePremierDernierBin(_premier, idFichier, _rubrique
								.getIndex(), _objet.getDonneeBinaire(), _mode);
					}
					else hf = _rmi.HRecherchePremierDernier(_premier, idFichier, _rubrique
							.getIndex(), _objet.getString(), _mode);
				}
				bOk = chargerStructure(hf, hf.isOk());
			}
			else
			{

				long idRub = _rubrique.getIdRubrique();
				if(_charger)
				{
					try
					{
						bOk = getWDHF().lireRecherchePremierDernier(_premier, idFichier, idRub, _objet, _mode);
					}
					catch(IllegalArgumentException e)
					{
						long id = getWDHF().getIdRubriqueHF(idFichier, _rubrique
								.getNomRubrique());
						_rubrique.setIdRubrique(id);
						bOk = getWDHF().lireRecherchePremierDernier(_premier, idFichier, id, _objet, _mode);
					}

				}
				else
				{
					try
					{
						bOk = getWDHF().recherchePremierDernier(_premier, idFichier, idRub, _objet, _mode);
					}
					catch(IllegalArgumentException e)
					{
						long id = getWDHF().getIdRubriqueHF(idFichier, _rubrique
								.getNomRubrique());
						_rubrique.setIdRubrique(id);
						bOk = getWDHF().recherchePremierDernier(_premier, idFichier, id, _objet, _mode);
					}

				}
				if(bOk && _charger)
					chargerCourant();
				debut = getWDHF().isEnDebut(idFichier);
				fin = getWDHF().isEnFin(idFichier);
			}

			if(!bOk)
			{
				WDAPIHF.traiterErreurHyperFile(getRMI());
			}
		}
		catch(RemoteException e)
		{
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		catch(WDJniException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		return bOk;
	}

	public boolean creer(String _nom, String _motdePasse, String _operateur, int _mode, boolean bCreationUq)
	{
		if(!reset())
			return false;

		if(isConnecte())
		{
			boolean bOk = false;
			try
			{
				if(bCreationUq)
				{
					bOk = getRMI().HCreationSiInexistant(getIdFichierAuto(), _nom, _motdePasse, _operateur, _mode);
				}
				else
				{
					bOk = getRMI().HCreation(getIdFichierAuto(), _nom, _motdePasse, _operateur, _mode);
				}
				if(!bOk)
				{
					WDAPIHF.traiterErreurHyperFile(getRMI());
				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			return bOk;
		}

		WDHF_Connexion conn = acquerirConnexion("", true, false);
		if(conn == null)
			return false;

		AccesDB accessDB = conn.getDBAccess();

		if(!bCreationUq)
		{
			if(!accessDB.executerRequete(accessDB.getRequeteSuppression(computeNomPhysique()), false))
			{
				traiterErreurConnexion(conn, "");
				return false;
			}
		}
		else if(accessDB.executerRequete(accessDB.construireRequete(chaines[66], computeNomPhysique(), "", "", 0), false))
		{
			return true;
		}

		if(!accessDB.executerCreation(accessDB.getRequeteCreation(this)))
		{
			traiterErreurConnexion(conn, "");
			return false;
		}

		valeursInitiales = null;

		return true;
	}

	public boolean razRubrique(Column _rubrique)
	{
		if(valeurs == null)
			valeurs = getValeursCourantes();
		if(isConnecte())
			return razRubriqueRMI(_rubrique);

		if(_rubrique == null)
		{
			valeurs = getValeursCourantes();
		}
		else
		{
			int index = _rubrique.getIndex();
			valeurs[index] = _rubrique.getValeurDefaut();
		}
		return true;
	}

	private boolean razRubriqueRMI(Column _rubrique)
	{
		IWDHF_RMI _rmi = getRMI();
		boolean bOk = false;
		try
		{

			if(etat == 2)
			{
				WDStructureHF res = null;
				if(_rubrique == null)
				{
					res = _rmi.HRazTous(idFichier);
				}
				else
				{

					res = _rmi.HRaz(idFichier, _rubrique.getIndex());
				}

				if(res != null)
				{
					bOk = res.isOk();
					if(bOk)
					{
						if(_rubrique == null)
							valeurs = res.getValeurs();
						else
						{
							valeurs[_rubrique.getIndex()] = res.getValeurs()[0];
						}
					}
				}
				if(!bOk)
				{
					WDAPIHF.traiterErreurHyperFile(_rmi);
				}

			}
			else
			{

				if(_rubrique == null)
				{
					bOk = getWDHF().razTous(idFichier);
					if(bOk)
						chargerCourant();
				}
				else
				{
					long idRub = _rubrique.getIdRubrique();
					try
					{
						bOk = getWDHF().raz(idFichier, idRub);
					}
					catch(IllegalArgumentException e)
					{
						long id = getWDHF().getIdRubriqueHF(idFichier, _rubrique
								.getNomRubrique());
						_rubrique.setIdRubrique(id);
						bOk = getWDHF().raz(idFichier, id);
					}

					if(bOk)
						valeurs[_rubrique.getIndex()] = getWDHF().getValeurRubrique(idFichier, _rubrique);
				}
			}

			if(!bOk)
			{
				WDAPIHF.traiterErreurHyperFile(getRMI());
			}
		}
		catch(RemoteException e)
		{
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		catch(WDJniException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		return bOk;
	}

	public int getVersion()
	{
		if(isConnecte())
		{
			int version = -1;
			try
			{
				version = getRMI().HVersion(idFichier);
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			if(version < 0)
			{
				WDAPIHF.traiterErreurHyperFile(getRMI());
			}
			return version;
		}
		return 0;
	}

	public int verifierStructure(int _mode)
	{
		if(isConnecte())
		{
			int resultat = -1;
			try
			{
				resultat = getRMI().HVerifieStructure(idFichier, _mode);
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			if(resultat < 0)
			{
				WDAPIHF.traiterErreurHyperFile(getRMI());
			}
			return resultat;
		}
		return 524288;

	}

	public int sauvegarderPosition(Column rubrique)
	{
		if(isConnecte())
		{
			int position = -1;
			try
			{
				if(rubrique == null)
					position = getRMI().HSauvePosition(idFichier);
				else
				{
					long id = rubrique.getIdRubrique();
					try
					{
						position = getRMI().HSauvePosition(idFichier, id);
					}
					catch(IllegalArgumentException e)
					{
						rubrique.initIdRubrique(getRMI(), idFichier);
						position = getRMI().HSauvePosition(idFichier, id);
					}
				}
				if(position != -1)
					putRecordInfo(new Integer(position), SauvegardeEtat.creerDistant());
				else WDAPIHF.traiterErreurHyperFile(getRMI());
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}

			return position;
		}
		else
		{
			SauvegardeEtat sauvetage = new SauvegardeEtat(this, debut,
				fin, valeursInitiales, filtre);

			int nb = ConnexionManager.getInstance().getNouvelIdPosition();
			Integer key = new Integer(nb);
			putRecordInfo(key, sauvetage);

			if(rubrique != null)
			{
				rubrique.memoriserPosition(key);
			}
			else
			{
				Iterator it = rubriques.values().iterator();
				while(it.hasNext())
				{
					Column rub = (Column) it.next();
					rub.memoriserPosition(key);
				}
			}

			return nb;
		}
	}

	public boolean restaurerPosition(int position, int mode)
	{
		Integer key = new Integer(position);
		SauvegardeEtat sauvegarde = getRecordInfo(key);
		if(sauvegarde != null)
			return restaurerEtat(key, sauvegarde, mode);
		return false;
	}

	public boolean restaurerEtat(Integer _key, SauvegardeEtat sauvetage, int _mode)
	{
		boolean filtre = (_mode & 8) == 8;
		boolean supprime = (2 & _mode) == 2;

		boolean bOk = false;
		if(sauvetage.isDistant())
		{
			bOk = retourPosition(_key.intValue(), _mode);
		}
		else
		{
			fin = sauvetage.isFin();
			debut = sauvetage.isDebut();

			setValeursRubriques(sauvetage.getValeurs(), true);

			if(filtre)
			{
				this.filtre = sauvetage.getFiltre();
			}

			Iterator ite = rubriques.values().iterator();
			while(ite.hasNext())
			{
				Column rub = (Column) ite.next();
				rub.restaurerPosition(_key, compteurModifs, supprime);
				if(filtre && this.filtre != null)
					rub.setFiltree(rub.getNomRubrique().equals(this.filtre.getNomRubrique()));
			}

			bOk = true;
		}
		if(supprime == false)
			recordInfos.remove(_key);
		return bOk;
	}

	public boolean retourPosition(int position, int mode)
	{
		IWDHF_RMI _rmi = getRMI();
		boolean bOk = false;
		try
		{
			if(etat == 2)
			{
				WDStructureHF hf = _rmi.HRetourPosition(idFichier, position, mode);
				bOk = chargerStructure(hf, hf.isOk());
			}
			else
			{
				bOk = getWDHF().retourPosition(idFichier, position, mode);
				if(bOk)
					chargerCourant();
				debut = getWDHF().isEnDebut(idFichier);
				fin = getWDHF().isEnFin(idFichier);
			}

			if(!bOk)
			{
				WDAPIHF.traiterErreurHyperFile(getRMI());
			}
		}
		catch(WDJniException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		catch(RemoteException e)
		{
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		return bOk;
	}

	public boolean ajouter(int _mode)
	{
		boolean sansVerifCle = (_mode & 0x100) == 256 || (_mode & 0x400) == 1024;
		boolean sauverValeurs = (_mode & 0x40) == 64;
		if(valeurs == null)
		{
			valeurs = getValeursCourantes();
		}
		if(isConnecte())
			return ajouterRMI(_mode, sansVerifCle);
		if(modifie)
			erreurPrivee(WDMSG.getMessageWithOneArg(chaines[3], getName()));
		boolean ok = modifierValeurs(valeurs, sansVerifCle);
		if(ok)
		{
			valeursInitiales = copyArray(valeurs);
		}
		if(ok)
		{
			sauvegarderEtat(sauverValeurs);
		}
		return ok;
	}

	private boolean ajouterRMI(int _mode, boolean sansVerifCle)
	{
		IWDHF_RMI _rmi = getRMI();
		boolean bOk = false;
		try
		{

			if(etat == 2)
			{
				WDStructureHF hf = new WDStructureHF();
				hf.setValeurs(valeurs);
				if(rubriqueCle != null && !sansVerifCle)
				{
					WDStructureHF res = _rmi.HAjouteAvecMaj(hf, rubriqueCle
							.getIndex(), idFichier, _mode);
					if(res != null)
					{
						bOk = res.isOk();
						if(bOk)
						{
							valeurs[rubriqueCle.getIndex()] = res.getValeurs()[0];
						}
					}
				}
				else
				{
					bOk = _rmi.HAjoute(hf, idFichier, _mode);
				}
			}
			else
			{
				getWDHF().setValeursEnregistrement(idFichier, rubriques.values().toArray(), valeurs);
				bOk = getWDHF().ajoute(idFichier, _mode);

				if(bOk && !sansVerifCle && rubriqueCle != null)
				{
					try
					{
						if(rubriqueCle.getTypeRubrique() == 24)
							valeurs[rubriqueCle.getIndex()] = new Long(getWDHF().getIdAutoLong(rubriqueCle.getIdRubrique()));
						else valeurs[rubriqueCle.getIndex()] = new Integer(getWDHF().getIdAuto(rubriqueCle.getIdRubrique()));
					}
					catch(IllegalArgumentException e)
					{
						rubriqueCle.initIdRubrique(getRMI(), idFichier);
						if(rubriqueCle.getTypeRubrique() == 24)
							valeurs[rubriqueCle.getIndex()] = new Long(getWDHF().getIdAutoLong(rubriqueCle.getIdRubrique()));
						else valeurs[rubriqueCle.getIndex()] = new Integer(getWDHF().getIdAuto(rubriqueCle.getIdRubrique()));

					}
				}
			}

			if(!bOk)
			{
				WDAPIHF.traiterErreurHyperFile(getRMI());
			}
		}
		catch(WDJniException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		catch(RemoteException e)
		{
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		return bOk;
	}

	public boolean modifier(long _position, int _mode)
	{

		boolean sansVerifCle = (_mode & 0x100) == 256 || (_mode & 0x400) == 1024;
		boolean sauverValeurs = (_mode & 0x40) == 64;

		if(valeurs == null)
		{
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(chaines[5], WDAPIHF.getDerniereFonctionHF()) + "\n" + WDMSG.getMessageWithOneArg(chaines[2], getName()));
			return false;
		}

		if(isConnecte())
			return modifierRMI(_position, _mode);
		if(_position != 0)
		{
			if(_position < 0)
			{
				throwHfError(70500, WDMSG.getMessageWithOneArg(chaines[1], String.valueOf(_position)), "");
			}
			else
			{
				erreurPrivee(WDMSG.getFormattedMessage(chaines[4]));
			}
		}
		if(modifie)
			erreurPrivee(WDMSG.getMessageWithOneArg(chaines[3], getName()));

		boolean ok = insererEnregistrement(sansVerifCle);
		if(ok)
		{
			valeursInitiales = copyArray(valeurs);
			sauvegarderEtat(sauverValeurs);
		}
		return ok;
	}

	private boolean modifierRMI(long _position, int _mode)
	{
		IWDHF_RMI _rmi = getRMI();
		boolean bOk = false;
		try
		{
			if(etat == 2)
			{
				WDStructureHF hf = new WDStructureHF();
				hf.setValeurs(valeurs);
				if(rubriqueCle != null)
				{
					WDStructureHF res = _rmi.HModifieAvecMaj(hf, rubriqueCle
							.getIndex(), idFichier, _position, _mode);
					if(res != null)
					{
						bOk = res.isOk();
						if(bOk)
						{
							valeurs[rubriqueCle.getIndex()] = res.getValeurs()[0];
						}
					}
				}
				else
				{
					bOk = _rmi.HModifie(hf, idFichier, _position, _mode);
				}

			}
			else
			{
				getWDHF().setValeursEnregistrement(idFichier, rubriques.values().toArray(), valeurs);
				bOk = getWDHF().modifie(idFichier, _position, _mode);
				// relit la valeur de la rubrique identifiant automatique après modification
				if(bOk && rubriqueCle != null)
				{
					try
					{
						if(rubriqueCle.getTypeRubrique() == 24)
							valeurs[rubriqueCle.getIndex()] = new Long(getWDHF().getIdAutoLong(rubriqueCle.getIdRubrique()));
						else valeurs[rubriqueCle.getIndex()] = new Integer(getWDHF().getIdAuto(rubriqueCle.getIdRubrique()));
					}
					catch(IllegalArgumentException e)
					{
						rubriqueCle.initIdRubrique(getRMI(), idFichier);
						if(rubriqueCle.getTypeRubrique() == 24)
							valeurs[rubriqueCle.getIndex()] = new Long(getWDHF().getIdAutoLong(rubriqueCle.getIdRubrique()));
						else valeurs[rubriqueCle.getIndex()] = new Integer(getWDHF().getIdAuto(rubriqueCle.getIdRubrique()));

					}

				}
			}

			if(!bOk)
			{
				WDAPIHF.traiterErreurHyperFile(getRMI());
			}
		}

		catch(WDJniException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		catch(RemoteException e)
		{
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		return bOk;
	}

	public boolean supprimer(long _position, int _mode)
	{
		boolean bOk = false;
		if(isConnecte())
		{
			try
			{
				bOk = getRMI().HSupprime(idFichier, _position, _mode);
				if(!bOk)
				{

					WDAPIHF.traiterErreurHyperFile(getRMI());
				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}

			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}

			return bOk;
		}
		if(_position != 0)
		{
			erreurPrivee(WDMSG.getFormattedMessage(chaines[4]));
			return false;
		}
		if(modifie)
			erreurPrivee(WDMSG.getMessageWithOneArg(chaines[3], getName()));
		if(valeursInitiales == null)
		{
			erreurPrivee(WDMSG.getMessageWithOneArg(chaines[2], getName()));
			return false;
		}
		bOk = supprimerEnregistrement();
		if(bOk)
		{
			if(rubriqueCourante != null && rubriqueCourante.getParcours() != null)
			{
				rubriqueCourante.getParcours().supprimerCourant();
			}
		}

		return bOk;
	}

	public boolean changerCle(Column _nvCle, int _mode)
	{
		boolean bOk = false;
		if(isConnecte())
		{
			try
			{
				long id = _nvCle.getIdRubrique();
				try
				{
					bOk = getRMI().HChangeCle(idFichier, id, _mode);
				}
				catch(IllegalArgumentException e)
				{
					_nvCle.initIdRubrique(getRMI(), idFichier);
					bOk = getRMI().HChangeCle(idFichier, id, _mode);
				}

			}

			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}

			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			if(!bOk)
			{

				WDAPIHF.traiterErreurHyperFile(getRMI());
			}

			return bOk;
		}

		if(_nvCle.getParcours() != null)
		{
			_nvCle.getParcours().setCompteur(compteurModifs);
		}
		_nvCle.setParcours(new RecordSink(_nvCle, compteurModifs));

		if(_mode == 16384 && filtre != null)
		{
			_nvCle.setFiltree(true);
		}
		return true;
	}

	public void forcerEcriture()
	{
		if(isConnecte())
		{
			try
			{
				getRMI().HForceEcriture(idFichier);
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
		}
	}

	public int setMode(int _mode, int _valeur)
	{
		if(isConnecte())
		{
			try
			{
				getRMI().HMode(idFichier, _mode, _valeur);
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
		}
		return 1031;
	}

	public boolean chargerFichier(Column _rubrique, File _fichier)
	{
		if(valeurs == null)
		{
			valeurs = getValeursCourantes();
		}

		if(_rubrique.getTypeRubrique() != 30)
		{
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(chaines[5], WDAPIHF.getDerniereFonctionHF() + "\n"
					+ WDMSG.getMessageWithTwoArgs(chaines[76], _rubrique.getNomRubrique(), getName())));
		}
		if(_fichier == null)
		{
			valeurs[_rubrique.getIndex()] = _rubrique.getValeurDefaut();
		}
		else
		{
			try
			{
				BufferedInputStream in = new BufferedInputStream(new FileInputStream(_fichier));
				WDChaine contenu = new WDChaine(in);
				valeurs[_rubrique.getIndex()] = contenu;
			}
			catch(FileNotFoundException e)
			{
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(chaines[5], WDAPIHF.getDerniereFonctionHF() + "\n"
						+ WDMSG.getMessageWithOneArg(chaines[75], _fichier.getPath())));
				return false;
			}
		}
		return true;
	}

	public int getPositionCourante(Column _rubrique, int _mode)
	{
		if(_rubrique == null)
			return -1;
		if(isConnecte())
		{
			int position = -1;
			try
			{
				long id = _rubrique.getIdRubrique();
				try
				{
					position = getRMI().HPositionCourante(idFichier, id, _mode);
				}
				catch(IllegalArgumentException e)
				{
					_rubrique.initIdRubrique(getRMI(), idFichier);
					position = getRMI().HPositionCourante(idFichier, id, _mode);
				}
				if(position == -1)
					WDAPIHF.traiterErreurHyperFile(getRMI());
			}
			catch(RemoteException e)
			{

				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			return position;
		}


		if (valeursInitiales == null)
		{
		    erreurPrivee(WDMSG.getMessageWithOneArg(chaines[2],getName()));
		    return -1;
		}
		      
		if (_rubrique.getParcours() == null)
		{
		    erreurPrivee(WDMSG.getMessageWithTwoArgs(chaines[56],_rubrique.getNomRubrique(),getName()));
		}
		    
		long nbEnr = compterEnregistrements(0,"",_rubrique,true);
		if (nbEnr == 0)
		{
		    return -1;
		}
		    
		int nb = insererValeurs(_rubrique,valeursInitiales,true,null);
		
		if (nb == -1)
		    return -1;
		
		return (int)Math.round( (double)(nb * 1000) / nbEnr);		

	}

	public String filtrer(Column _rubrique, WDObjet _valeurDeb, WDObjet _valeurFin, String _filtre)
	{

		if(isConnecte())
		{
			if(_valeurFin == null || _valeurFin.isValeurNull())
				_valeurFin = _valeurDeb;
			String res = null;
			try
			{
				if(_rubrique != null)
				{
					try
					{
						res = filtrerRMI(_rubrique, _valeurDeb, _valeurFin, _filtre);
					}
					catch(IllegalArgumentException e)
					{
						_rubrique.initIdRubrique(getRMI(), idFichier);
						res = filtrerRMI(_rubrique, _valeurDeb, _valeurFin, _filtre);
					}
				}
				else
				{
					res = getRMI().HFiltre(idFichier, _filtre);
				}

				if(res != null && !res.equals(""))
				{
					getRubriqueNormalisee(res).setFiltree(true);
					String debutFiltre = "";
					if(_valeurDeb != null && !_valeurDeb.isValeurNull())
						debutFiltre = _valeurDeb.getString();
					String finFiltre = "";
					if(_valeurFin != null && !_valeurFin.isValeurNull())
						finFiltre = _valeurFin.getString();

					filtre = new FiltreContexte("", _filtre, res, debutFiltre, finFiltre);
				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			if(res == null || res.equals(""))
				WDAPIHF.traiterErreurHyperFile(getRMI());
			return res;
		}

		StringBuffer requete = new StringBuffer("");
		Column rubrique = null;

		if(_rubrique != null && _valeurDeb != null && !_valeurDeb
				.isValeurNull())
		{
			String str = _valeurDeb.getString();

			requete.append("");
			str = str.replaceAll(String
					.valueOf('\u0000'), _rubrique.getValeurMin().toString());
			str = str.replaceAll(String
					.valueOf('\u00ff'), _rubrique.getValeurMax().toString());

			if(_valeurFin != null && !_valeurFin.isValeurNull())
			{
				String str2 = _valeurFin.getString();

				if(str.startsWith(String.valueOf('\u0002')))
				{
					requete.append(parseFiltre(str, 16, true, null));
				}
				else
				{
					requete.append(buildExpressionSimple(_rubrique, str, 16, true, false));
				}
				requete.append(chaines[7]);

				str2 = str2.replaceAll(String
						.valueOf('\u0000'), _rubrique.getValeurMin()
						.toString());
				str2 = str2.replaceAll(String
						.valueOf('\u00ff'), _rubrique.getValeurMax()
						.toString());

				if(str2.startsWith(String
						.valueOf('\u0002')))
				{
					requete.append(parseFiltre(str2, 32, true, null));
				}
				else
				{
					requete.append(buildExpressionSimple(_rubrique, str2, 32, true, false));
				}
			}
			else
			{
				if(str.startsWith(String.valueOf('\u0002')))
				{
					requete.append(parseFiltre(str, 1, true, null));
				}
				else
				{
					requete.append(buildExpressionSimple(_rubrique, str, 1, true, false));
				}
			}
			requete.append("");
			rubrique = _rubrique;
		}

		if(!_filtre.equals(""))
		{
			LinkedList recherche = new LinkedList();

			String filtre = analyserRequete(_filtre, recherche);

			if(filtre.equals(""))
				return "";

			if(!requete.toString().equals(""))
				requete.append(chaines[60]).append(filtre).append(
						"");

			else requete.append("").append(filtre).append("");

			Iterator ite = recherche.iterator();
			while(ite.hasNext())
			{
				String nomRub = ite.next().toString();
				Column rub = getRubriqueNormalisee(nomRub);

				if(rub == null)
				{
					erreurPrivee(WDMSG.getMessageWithTwoArgs(chaines[0], nomRub, getName()));
				}
			}
			WDHF_Connexion conn = acquerirConnexion("", true, true);
			if(conn == null)
				return "";
			String requeteSQLFiltre = conn.getDBAccess()
					.construireRequete(chaines[66], getNomPourRubrique((Column) null, true), chaines[6] + requete
					.toString(), "", 1);

			if(!conn.getDBAccess().executerRequete(requeteSQLFiltre, false))
			{
				erreurPrivee(WDMSG.getFormattedMessage(chaines[67]));
			}

			if(rubrique == null)
			{
				if(!recherche.isEmpty())
				{
					rubrique = getRubriqueNormalisee( (String) recherche.get(0));

					ite = recherche.iterator();
					while(ite.hasNext())
					{
						Column rub = getRubriqueNormalisee( (String) ite
								.next());
						if(rub.isIdAuto())
						{
							rubrique = rub;
							break;
						}
						if(rub.getPoids() > rubrique.getPoids())
							rubrique = rub;
					}

					if(rubrique.isMemo())
					{
						rubrique = getRubriqueDefaut();
					}
				}
				else
				{
					rubrique = getRubriqueDefaut();
				}
			}
		}
		String champ = "";
		if(rubrique != null)
		{
			champ = rubrique.getNomRubrique();
			rubrique.setFiltree(true);

			String debutFiltre = "";
			if(_valeurDeb != null && !_valeurDeb.isValeurNull())
				debutFiltre = _valeurDeb.getString();
			String finFiltre = "";
			if(_valeurFin != null && !_valeurFin.isValeurNull())
				finFiltre = _valeurFin.getString();

			filtre = new FiltreContexte(requete.toString(), _filtre, champ, debutFiltre, finFiltre);
		}
		return champ;
	}

	private String filtrerRMI(Column _rubrique, WDObjet _valeurDeb, WDObjet _valeurFin, String _filtre) throws RemoteException
	{

		if(_valeurDeb.isMemoBinaire())
		{
			if(_valeurFin.isMemoBinaire())
				return getRMI().HFiltre(idFichier, _rubrique.getIdRubrique(), _valeurDeb.getDonneeBinaire(), _valeurFin.getDonneeBinaire(), _filtre);
			else return getRMI().HFiltre(idFichier, _rubrique.getIdRubrique(), _valeurDeb.getDonneeBinaire(), _valeurFin.getString(), _filtre);
		}
		else if(_valeurFin.isMemoBinaire())
			return getRMI().HFiltre(idFichier, _rubrique.getIdRubrique(), _valeurDeb.getString(), _valeurFin.getDonneeBinaire(), _filtre);
		return getRMI().HFiltre(idFichier, _rubrique.getIdRubrique(), _valeurDeb.getString(), _valeurFin.getString(), _filtre);
	}

	public String filtrerIdentique(Column rubrique, int _mode, String[] _cle)
	{
		StringBuffer requete = new StringBuffer("");
		if(rubrique.isCleComposee())
		{
			int nb = Math.min(_cle.length, rubrique.getNbComposantes());
			Iterator ite = rubrique.getComposantes();
			for(int i = 0; i < nb; i++)
			{
				if(i > 0)
					requete.append(chaines[7]);
				requete.append(buildExpressionSimple(getRubriqueNormalisee(
						(String) ite.next()), _cle[i], _mode, true, false));
			}
		}
		else
		{
			requete.append(buildExpressionSimple(rubrique, _cle[0], _mode, true, false));
		}

		if(isConnecte())
		{
			String req = null;
			try
			{
				long id = rubrique.getIdRubrique();
				try
				{
					if(_mode == 1)
						req = getRMI().HFiltreIdentique(idFichier, id, _cle);
					else if(_mode == 2)
						req = getRMI().HFiltreCommencePar(idFichier, id, _cle);
					else req = getRMI().HFiltre(idFichier, requete.append("")
						.toString());
				}
				catch(IllegalArgumentException iae)
				{
					rubrique.initIdRubrique(getRMI(), idFichier);
					if(_mode == 1)
						req = getRMI().HFiltreIdentique(idFichier, id, _cle);
					else if(_mode == 2)
						req = getRMI().HFiltreCommencePar(idFichier, id, _cle);
					else req = getRMI().HFiltre(idFichier, requete.append("")
						.toString());

				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}

			if(req != null && !req.equals(""))
				filtre = new FiltreContexte("", "", req, null, null);
			else WDAPIHF.traiterErreurHyperFile(getRMI());
			return req;

		}

		filtre = new FiltreContexte(requete.append("").toString(), "", rubrique
				.getNomRubrique(), null, null);
		return rubrique.getNomRubrique();

	}

	public String filtrerObjet(Column rubrique, int _mode, WDObjet _cle)
	{
		if(rubrique.isCleComposee() && _cle.isMemoBinaire() && isConnecte())
		{
			String req = null;
			try
			{
				long id = rubrique.getIdRubrique();
				try
				{
					if(_mode == 1)
						req = getRMI().HFiltreIdentiqueBin(idFichier, id, _cle.getDonneeBinaire());
					else
					{
						if(_mode != 2)
							return filtrerIdentique(rubrique, _mode, new String[] { _cle.getString() });
						req = getRMI().HFiltreCommenceParBin(idFichier, id, _cle.getDonneeBinaire());
					}
				}
				catch(IllegalArgumentException iae)
				{
					rubrique.initIdRubrique(getRMI(), idFichier);
					if(_mode == 1)
						req = getRMI().HFiltreIdentiqueBin(idFichier, id, _cle.getDonneeBinaire());
					else if(_mode == 2)
						req = getRMI().HFiltreCommenceParBin(idFichier, id, _cle.getDonneeBinaire());

				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}

			if(req != null && !req.equals(""))
				filtre = new FiltreContexte("", "", req, null, null);
			else WDAPIHF.traiterErreurHyperFile(getRMI());
			return req;

		}

		String s = _cle.getString();

		if(s.startsWith(String.valueOf('\u0002')))
		{
			return filtrerIdentique(rubrique, _mode, splitCle(s));
		}
		return filtrerIdentique(rubrique, _mode, new String[] { _cle
				.getString() });
	}

	public WDChaine construireValCle(Column rubrique, String[] _cle)
	{
		if(isConnecte())
		{
			WDChaine res = null;
			try
			{
				long id = rubrique.getIdRubrique();
				try
				{
					res = getRMI().HConstruitValCle(idFichier, id, _cle);
				}
				catch(IllegalArgumentException e)
				{
					rubrique.initIdRubrique(getRMI(), idFichier);
					res = getRMI().HConstruitValCle(idFichier, id, _cle);
				}
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			if(res == null)
			{
				WDAPIHF.traiterErreurHyperFile(getRMI());
				return new WDChaine();
			}
			return res;
		}

		StringBuffer valeurCle = new StringBuffer(String
				.valueOf('\u0002'));
		int nb = Math.min(_cle.length, rubrique.getNbComposantes());
		Iterator ite = rubrique.getComposantes();
		Column rub = null;
		for(int i = 0; i < nb; i++)
		{
			if(i > 0)
				valeurCle.append('\u001d');
			rub = getRubriqueNormalisee( (String) ite.next());
			_cle[i] = _cle[i].replaceAll(String
					.valueOf('\u0000'), rub.getValeurMin().toString());
			_cle[i] = _cle[i].replaceAll(String
					.valueOf('\u00ff'), rub.getValeurMax().toString());

			valeurCle.append(rub.getNomComplet()).append('\u001f').append(_cle[i]);
		}

		return new WDChaine(valeurCle.toString());
	}

	private String[] splitCle(String _val)
	{
		String res = "";
		if(!_val.equals("") && _val.charAt(0) == '\u0002')
		{
			String strValCle = _val.substring(1, _val.length());
			String[] lignes = strValCle.split(String
					.valueOf('\u001d'));
			String[] rub;
			for(int i = 0; i < lignes.length; i++)
			{
				rub = lignes[i].split(String
						.valueOf('\u001f'));
				if(rub.length > 1)
				{
					if(res.equals(""))
					{
						res = rub[1];
					}
					else res += '\u001f' + rub[1];
				}
			}
		}
		return res.split(String
				.valueOf('\u001f'));

	}

	public String listeRubriques(String _lowerBound, String _upperBound,
			int _mode)
	{
		if(isConnecte())
		{
			String res = "";
			try
			{
				res = getRMI().HListeRubrique(idFichier, _lowerBound, _upperBound, _mode);
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			return res;
		}

		boolean bCle = (_mode & 4) == 4;
		boolean bCompose = (_mode & 8) == 8;
		boolean bVue = (_mode & 0x80) == 128;
		boolean bRapide = (_mode & 0x2000) == 8192;
		boolean bMemo = (_mode & 0x10) == 16;
		boolean bSimple = (_mode & 2) == 2;
		boolean bTout = (_mode & 0x20) == 32;
		boolean bTrie = (_mode & 0x40) == 64;
		boolean bDefaut = (_mode & 0x100) == 256;

		if(!bDefaut && !bMemo && !bCle && !bCompose && !bSimple && !bTout)
			bDefaut = true;

		ArrayList liste = new ArrayList();
		Column rub;
		Iterator ite = rubriques.values().iterator();
		while(ite.hasNext())
		{
			rub = (Column) ite.next();
			if(rub.isCleComposee())
			{
				if(bCompose || bTout)
					liste.add(rub.getDescription(bVue, bRapide));
			}
			else if(rub.isMemo())
			{
				if(bMemo || bTout || bDefaut)
					liste.add(rub.getDescription(bVue, bRapide));
			}
			else if(rub.isCle())
			{
				if(bCle || bTout || bDefaut)
					liste.add(rub.getDescription(bVue, bRapide));
			}
			else if(bDefaut || bTout || bSimple)
				liste.add(rub.getDescription(bVue, bRapide));
		}

		if(bTrie)
			Collections.sort(liste);

		StringBuffer nomRub = new StringBuffer();
		int nb = 0;
		ite = liste.iterator();
		while(ite.hasNext())
		{
			if(nb > 0)
				nomRub.append(chaines[62]);
			nomRub.append(ite.next());
			nb++;
		}
		return nomRub.toString();

	}

	public boolean copierValeurs(FichierHyperFile target, String _targetListeRub, String _sourceListeRub, int _mode)
	{
		boolean copierCle = (_mode & 0x800) == 2048;
		boolean copierInexistant = (_mode & 0x20) == 32;
		boolean copie = false;

		if(_targetListeRub == null)
		{
			Column rub;
			ArrayList rubsNonExist = new ArrayList();
			Iterator ite = rubriques.values().iterator();
			while(ite.hasNext())
			{
				rub = (Column) ite.next();
				Column rubSource = target.getRubriqueNormalisee(rub.getNomRubrique());
				if(rubSource == null)
				{
					if(copierInexistant)
					{
						rubsNonExist.add(rub);
					}
					continue;
				}
				if(rub.isIdAuto() && !copierCle || rub.isCleComposee())
					continue;

				WDObjet obj = rubSource.getValeur();
				if(obj.isValeurNull() && !isNullSupporte())
				{
					if(rub.isNumerique())
					{
						obj = new WDEntier();
					}
					else obj = new WDChaine();
				}

				rub.setValeur(obj);
				copie = true;
			}

			if(!copie)
			{
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(chaines[5], WDMSG.getMessage(chaines[17]))
						+ "\n"
						+ WDMSG.getMessageWithTwoArgs(chaines[22], getName(), target
								.getName()));
			}

			if(copierInexistant)
			{
				ite = rubsNonExist.iterator();
				while(ite.hasNext())
				{
					rub = (Column) ite.next();
					rub.setValeur(rub.getValeurDefaut().toString());
				}
			}
			return copie;
		}
		else
		{
			ArrayList listeRubCible = null;
			ArrayList listeRubSource = null;
			String[] rubriquesCible = null;
			if(_targetListeRub.equals(""))
			{
				listeRubCible = new ArrayList(rubriques.values());
			}
			else
			{
				rubriquesCible = _targetListeRub.split(chaines[21]);
				listeRubCible = new ArrayList(rubriquesCible.length);
				for(int i = 0; i < rubriquesCible.length; i++)
				{
					listeRubCible
							.add(getRubriqueOrFail (WDAPIChaine
									.supprimerAccent_fast(rubriquesCible[i].trim()
											.toLowerCase())));
				}
			}
			if(_sourceListeRub != null)
			{
				if(_sourceListeRub.equals(""))
				{
					listeRubSource = new ArrayList(target.getRubriques()
							.values());
				}
				else
				{
					rubriquesCible = _sourceListeRub.split(chaines[21]);
					listeRubSource = new ArrayList(rubriquesCible.length);
					for(int i = 0; i < rubriquesCible.length; i++)
					{
						listeRubSource.add(target
								.getRubriqueOrFail (WDAPIChaine
										.supprimerAccent_fast(rubriquesCible[i].trim()
												.toLowerCase())));
					}
				}
				if(listeRubSource == null
						|| listeRubCible.size() != listeRubSource.size())
				{
					WDAPIJava.throwError(WDMSG.getMessageWithOneArg(chaines[5], WDMSG
							.getMessage(chaines[17]))
							+ "\n"
							+ WDMSG.getMessageWithTwoArgs(chaines[20], String
									.valueOf(listeRubCible.size()), String
									.valueOf(listeRubSource.size())));
				}
			}

			for(int i = 0; i < listeRubCible.size(); i++)
			{
				Column rubCible = (Column) listeRubCible.get(i);
				if(rubCible.isIdAuto() && !copierCle)
				{
					WDAPIJava.throwError(WDMSG.getMessageWithOneArg(chaines[5], WDMSG
							.getMessage(chaines[17]))
							+ "\n"
							+ WDMSG.getMessageWithTwoArgs(chaines[19], getName(), rubCible
									.getNomRubrique()));
				}
				if(rubCible.isCleComposee())
				{
					WDAPIJava.throwError(WDMSG.getMessageWithOneArg(chaines[5], WDMSG
							.getMessage(chaines[17]))
							+ "\n"
							+ WDMSG
									.getMessageWithOneArg(chaines[18], rubCible.getNomRubrique()));
				}
				Column rub;
				if(listeRubSource == null)
				{
					rub = target.getRubriqueNormalisee(rubCible.getNomRubrique());
				}
				else
					rub = (Column) listeRubSource.get(i);

				if(rub != null)
				{
					WDObjet obj = rub.getValeur();
					if(obj.isValeurNull() && !isNullSupporte())
					{

						if(rubCible.isNumerique())
						{
							obj = new WDEntier();
						}
						else obj = new WDChaine();
					}

					rubCible.setValeur(obj);
					copie = true;
				}
				else if(copierInexistant)
				{
					rubCible.setValeur(rubCible.getValeurDefaut().toString());
				}
			}

			if(!copie)
			{
				WDAPIJava.throwError(WDMSG.getMessageWithOneArg(chaines[5], WDMSG.getMessage(chaines[17]))
						+ "\n"
						+ WDMSG.getMessageWithTwoArgs(chaines[22], getName(), target
								.getName()));
			}

			if(copierInexistant)
			{

				Column rub;
				Iterator ite = rubriques.values().iterator();
				while(ite.hasNext())
				{
					rub = (Column) ite.next();
					if(listeRubCible == null || !listeRubCible.contains(rub))
						rub.setValeur(rub.getValeurDefaut().toString());
				}
			}
			return copie;
		}
	}

	public boolean setAlias(WDObjet objAlias)
	{
		boolean bOk = false;
		String aliasName = "";
		if(objAlias != null)
			aliasName = objAlias.getString();

		if(!aliasName.equals(""))
		{
			byte sauveEtat = etat;
			try
			{
				bOk = getRMI().HAlias(getIdFichierAuto(), aliasName);
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			finally
			{
				etat = sauveEtat;
			}
			if(!bOk)
			{
				WDAPIHF.traiterErreurHyperFile(getRMI());
				return bOk;
			}
		}

		FichierHyperFile newFichier;
		try
		{
			if(aliasName.equals(""))
			{
				bOk = supprimerAliasLocal(true, "");
			}
			else
			{
				newFichier = creerAlias(aliasName);
				if(newFichier != null)
				{
					bOk = true;
					if(objAlias instanceof WDSourceDonnees)
					{
						((WDSourceDonnees) objAlias).setValeur(newFichier);
					}
				}
			}
		}
		catch(WDException e)
		{
			WDAPIJava.throwErrorDetails(e.getMessage(), e
					.getMessageDetail(), WDMSG.getMessage(chaines[42]));
		}
		return bOk;
	}

	public boolean supprimerAliasEnfant(String nomAlias)
	{
		boolean bOk = false;
		try
		{
			FichierHyperFile hyperFile = getParent();
			if(hyperFile != null)
				bOk = hyperFile.supprimerAliasLocal(false, nomAlias);
		}
		catch(WDException e)
		{
			WDAPIJava.throwErrorDetails(e.getMessage(), e
					.getMessageDetail(), WDMSG.getMessage(chaines[42]));
		}
		return bOk;
	}

	public boolean renommer(String _nvIdPhysique)
	{
		boolean bOk = true;
		if(isConnecte())
		{
			try
			{
				bOk = getRMI().HChangeNom(idFichier, _nvIdPhysique);
			}
			catch(RemoteException e)
			{
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			}
			catch(WDJniException e)
			{
				WDAPISQL.erreurJNI(e);
			}
			if(!bOk)
			{
				WDAPIHF.traiterErreurHyperFile(getRMI());
			}
		}
		else if(ouvert)
		{
			return true;
		}
		if(_nvIdPhysique.equals(""))
			setNomPhysique2(nomDecrit);
		else setNomPhysique2(_nvIdPhysique);
		return bOk;
	}

	WDHF getWDHF()
	{
		try
		{
			return (WDHF) getRMI();
		}
		catch(ClassCastException e)
		{
			WDAPIJava.throwError(WDMSG.getFormattedMessage(chaines[78]));
		}
		return null;
	}

	public final boolean isConnecte()
	{
		return etat != 0;
	}

	private void libererEnregistrement()
	{
		if(rmi != null && idFichier != -1)
		{
			if(etat == 2)
			{
				try
				{
					getRMI().libererIdFichierEtRubrique(idFichier);
				}
				catch(RemoteException e)
				{
					WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
				}
				catch(WDJniException e)
				{
					WDAPISQL.erreurJNI(e);
				}
			}
			else
			{
				long[] rubs = new long[rubriques.size()];
				Column rub;

				int nb = 0;

				Iterator ite = rubriques.values().iterator();
				while(ite.hasNext())
				{
					rub = (Column) ite.next();
					if(rub.getIdRubriqueCourant() != -1)
					{
						rubs[nb] = rub.getIdRubrique();
						rub.setIdRubrique( -1);
						nb++;
					}
				}
				if(nb < rubs.length)
				{
					long[] lignes = new long[nb];
					System.arraycopy(rubs, 0, lignes, 0, nb);
					rubs = lignes;
				}

				try
				{
					getWDHF().libererRubriques(rubs);
					getWDHF().libererFichier(idFichier);
				}
				catch(WDException e)
				{
					WDAPIJava.throwError(e.getMessage());
				}
			}
		}
	}

	public IWDHF_RMI getRMI()
	{
		if(rmi == null)
		{
			Column val;
			Iterator ite = rubriques.values().iterator();
			while(ite.hasNext())
			{
				val = (Column) ite.next();
				if(val.isNonSupportee())
				{
					WDAPIJava.
					throwError(WDMSG.getMessageWithTwoArgs(chaines[25], val.getNomRubrique(), getName()));
				}
			}
			rmi = ConnexionManager.getInstance().getRMI();
			try
			{
				if(rmi.isDistant())
				{

					WDRubriqueDescription[] lignes = new WDRubriqueDescription[rubriques.size()];
					Iterator it = rubriques.values().iterator();
					while(it.hasNext())
					{
						Column rub = (Column) it.next();
						WDRubriqueDescription desc = new WDRubriqueDescription();
						desc.setNom(rub.getNomRubrique());
						desc.setType(rub.getTypeRubrique());
						desc.setIndex(rub.getIndex());
						lignes[rub.getIndex()] = desc;
					}
					idFichier = rmi.enregistrerFichier(getName(), lignes);
					etat = 2;
				}
				else
				{
					idFichier = getWDHF().getIdFichierHF(getName());
					etat = 1;
				}
			}
			catch(RemoteException e)
			{
				WDAPIJava.throwError(chaines[26]);
			}
		}
		return rmi;
	}

	private final void throwAccessError(String msg, String nomColonne, int jdbcCode, String sqlState)
	{

		String jdbcDriver = "";
		String connexionInfo = "";

		WDHF_Connexion conn = acquerirConnexion("", false, false);
		if(conn != null)
		{
			jdbcDriver = conn.getDriverJDBC();
			connexionInfo = conn._getSourceConnexion();
		}

		WDAPIHF.erreurAccesJDBC(msg, jdbcCode, sqlState, getName(), nomColonne, jdbcDriver, connexionInfo);
	}

	private final void erreurPrivee(String _message)
	{
		throwAccessError(_message, "", 0, "");
	}

	private final void throwHfError(int hfErrorCode, String _message, String _dbInfo)
	{

		String jdbcDriver = "";
		String connexionInfo = "";

		WDHF_Connexion conn = acquerirConnexion("", false, false);
		if(conn != null)
		{
			jdbcDriver = conn.getDriverJDBC();
			connexionInfo = conn._getSourceConnexion();
		}

		WDAPIHF.erreurHF(hfErrorCode, _message, getName(), _dbInfo, jdbcDriver, connexionInfo);
	}

	public WDChaine getNom()
	{
		return new WDChaine(getName());
	}

	public WDChaine getNomPhysique()
	{
		return new WDChaine(computeNomPhysique());
	}

	public WDChaine getNomPhysiqueDecrit()
	{
		return new WDChaine(nomDecrit);
	}

	public WDChaine getNomDecrit()
	{
		if(hasParent() && parent != null)
			return new WDChaine(parent.getName());
		else return new WDChaine(getName());
	}

	public void setValeur(WDObjet _objet)
	{
		WDMSG.getMessageWithOneArg(chaines[68], getName());
	}

	public WDObjet getValeur()
	{
		return new WDChaine(getName());
	}

	public boolean isFichier()
	{
		return true;
	}

	public boolean isSourceDonnees()
	{
		return true;
	}

	public WDObjet getElement(String _rub)
	{
		Column rub = getRubriqueParDefaut(_rub);
		if(rub != null)
		{
			return rub;
		}
		WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(chaines[0], _rub, getName()));
		return null;
	}

	public WDChaine getAbreviation()
	{
		String abreviation = "";
		if(this.abreviation != null)
			abreviation = this.abreviation;
		return new WDChaine(abreviation);
	}

	public WDChaine getConnexion()
	{
		return new WDChaine(connexionName);
	}

	public void setConnexion(String _lib)
	{
		if(ConnexionManager.getInstance().getConnexion(_lib) == null)
		{
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(chaines[49], _lib));
		}
		else
		{
			reset();
			connexionName = _lib;
		}
	}

	public WDChaine getBaseDeDonnees()
	{
		String bdd = "";
		WDHF_Connexion conn = acquerirConnexion(connexionName, false, false);
		if(conn != null)
		{
			bdd = conn._getBaseDeDonneesConnexion();
		}
		return new WDChaine(bdd);
	}

	public WDChaine getConditionFiltre()
	{
		String filtreStr = "";
		if(filtre != null && filtre.isActif())
		{
			filtreStr = filtre.getCondition();
		}
		return new WDChaine(filtreStr);
	}

	public WDEntier getNbRubrique()
	{
		return new WDEntier(rubriques.size());
	}

	public WDEntier getNbRubriqueCle()
	{
		int nb = 0;

		Column rub;
		Iterator ite = rubriques.values().iterator();
		while(ite.hasNext())
		{
			rub = (Column) ite.next();
			if(rub.isCle())
				nb++;
		}
		return new WDEntier(nb);
	}

	public WDEntier getNbRubriqueMemo()
	{
		int nb = 0;

		Column rub;
		Iterator ite = rubriques.values().iterator();
		while(ite.hasNext())
		{
			rub = (Column) ite.next();
			if(rub.isMemo())
				nb++;
		}
		return new WDEntier(nb);
	}

	public WDBooleen getNullSupporte()
	{
		return new WDBooleen(isNullSupporte());
	}

	public WDChaine getRubriqueFiltree()
	{
		String filtre = "";
		if(this.filtre != null)
			filtre = this.filtre.getNomRubrique();
		return new WDChaine(filtre);
	}

	public WDObjet getBorneMin()
	{
		String borneFiltre = "";
		if(filtre != null)
			borneFiltre = filtre.getBorneMin();
		return new WDChaine(borneFiltre);
	}

	public WDObjet getBorneMax()
	{
		String borneFiltre = "";
		if(filtre != null)
			borneFiltre = filtre.getBorneMax();
		return new WDChaine(borneFiltre);
	}

	public WDBooleen getFiltreAvecBornes()
	{
		return new WDBooleen(filtre != null && filtre.isAvecBornes());
	}

	public WDEntier getType()
	{
		return new WDEntier(72);
	}

	public FichierHyperFile getSelf()
	{
		return this;
	}

	public FichierHyperFile creerAlias(String _nvIdFichier)
			throws WDException
	{
		if(ConnexionManager.getInstance().getSourceDonnees(_nvIdFichier) != null)
			throw new WDException(WDMSG.getMessageWithOneArg(chaines[41], _nvIdFichier));
		FichierHyperFile hyperFile = creerFichierAlias(_nvIdFichier);

		hyperFile.setParent(this);
		enregistrerAlias(hyperFile);

		return hyperFile;
	}

	private void enregistrerAlias(FichierHyperFile _fichier)
	{
		if(alias == null)
		{
			alias = new ArrayList();
		}
		alias.add(WDAPIChaine.supprimerAccent_fast(_fichier.getName().toLowerCase()));

		if(_fichier.isRequete())
		{
			ConnexionManager.getInstance().ajouterRequete( (RequeteHF) _fichier);
		}
		else ConnexionManager.getInstance().ajouterFichier(_fichier);
	}

	protected FichierHyperFile creerFichierAlias(String _nomAlias)
	{
		FichierHyperFile hyperFile = new FichierHyperFile(_nomAlias);
		hyperFile.initConnexion(defaultConnexion);

		if(nullSupporteForce != null)
			hyperFile.setNullSupporteForce(nullSupporteForce.booleanValue());
		hyperFile.setNullSupporte(nullSupporte);

		Column rub;
		Iterator ite = rubriques.values().iterator();
		while(ite.hasNext())
		{
			rub = (Column) ite.next();
			hyperFile.ajouterRubrique(rub.dupliquer());
		}

		return hyperFile;
	}

	private boolean annulerAlias(String nomAlias)
	{
		boolean bOk = true;
		try
		{
			bOk = getRMI().HAnnuleAlias(nomAlias);
		}
		catch(RemoteException e)
		{
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		}
		catch(WDJniException e)
		{
			WDAPISQL.erreurJNI(e);
		}
		if(!bOk)
			WDAPIHF.traiterErreurHyperFile(getRMI());
		return bOk;
	}

	private boolean supprimerAliasLocal(boolean all, String _nomAlias)
	{
		boolean bOk = false;
		if(!_nomAlias.equals(""))
			_nomAlias = WDAPIChaine.supprimerAccent_fast(_nomAlias).toLowerCase();

		ConnexionManager cm = ConnexionManager.getInstance();
		if(alias != null)
		{
			if(alias.isEmpty())
				return true;

			Iterator ite = alias.iterator();
			while(ite.hasNext())
			{
				String nomAlias = ite.next().toString();
				FichierHyperFile hyperFile = cm.getFichier(nomAlias);
				if(hyperFile != null && (all || nomAlias.equalsIgnoreCase(_nomAlias)))
				{
					if(!annulerAlias(nomAlias))
						return false;
					hyperFile.reset();
					hyperFile.libererEnregistrement();
					hyperFile.supprimerAliasLocal(true, "");
					hyperFile.setParent((FichierHyperFile) null);

					if(hyperFile.isRequete())
					{
						cm.supprimerRequete(nomAlias);
					}
					else cm.supprimerFichier(nomAlias);

					ite.remove();
					bOk = true;
					if(!all)
						return bOk;
				}
			}
			return bOk;
		}
		return bOk;
	}

	public boolean hasAlias()
	{
		return (alias != null && !alias.isEmpty());
	}

	private void setParent(FichierHyperFile _hyperFile)
	{
		parent = _hyperFile;
	}

	private final FichierHyperFile getParent()
	{
		return parent;
	}

	public final boolean hasParent()
	{
		return parent != null;
	}

	public String getMessageLecturePropieteInterdite(String nomProp)
	{
		return WDMSG.getMessageWithTwoArgs(chaines[58], nomProp, getName());
	}

	public String getMessageAccesPropieteInterdite(String nomProp)
	{
		return WDMSG.getMessageWithTwoArgs(chaines[77], nomProp, getName());
	}

	static private char[] xorCharsFromString(String text)
	{
		char[] chars = text.toCharArray();
		if(chars.length < 2)
			chars[0] ^= 0x25;
		return chars;
	}

	static private String xorDecodeChars(char[] chars)
	{
		for(int i = 0, n = chars.length; i < n; ++i)
		{
			char cTmp = chars[i];
			int idx2 = i % 5;
			int cle = (idx2 == 0) ? 22 : ( (idx2 == 1) ? 50
					: ( (idx2 == 2) ? 81
							: ( (idx2 == 3) ? 14 : 37)));
			chars[i] = (char) (cTmp ^ cle);
		}
		return new String(chars).intern();
	}
}
