/**
 * Holds the program's configuration settings as one structure of public members, each its own
 * WDChaine created with the instance, so two instances never share a member object. Members follow
 * three prefixes, sb, ss and si, yet all are declared with the same WDChaine type. Nothing here
 * converts, checks or defaults a value, and any code holding the structure may read or overwrite
 * any field in any order. It declares no methods, so parsing and validation rest with whatever
 * fills or reads it.
 */
class GWDCConfiguration extends fr.pcsoft.wdjava.framework.poo.WDStructure
{
	// Les membres
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbFermer = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * The sb-prefixed members, from sbFermer through sbFichiersUtf8, form one block. Like every
	 * other member they hold text, so any test on them is a text comparison against whatever value
	 * was stored.
	 */
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbAfficherEntete = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbAfficherVersion = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbAfficherNbPhotos = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbAfficherNbSiVide = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbDeroulerTout = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbAfficherNoms = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbRemplacerTiretsBas = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbAfficherExtension = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbAfficherPoids = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbAfficherDimensions = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbRappelerSousDossiers = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbRappelerSiVide = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbFiltresPrefixesActif = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbModeDiapoDefaut = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * Ouverture settings come as three variants, Blk, Js and Lbx, each with a plain member and a
	 * Diapo member. These are separate fields, so a value given to one variant is never copied to
	 * its Diapo counterpart.
	 */
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbOuvertureBlk = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbOuvertureJs = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbOuvertureLbx = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbOuvertureBlkDiapo = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbOuvertureJsDiapo = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbOuvertureLbxDiapo = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * The Panier members here and ssPanierNomArchive, siPanierCapaMax and siPanierPoidsMax below
	 * are spread across the three prefix blocks, so code handling that group must touch members in
	 * all three.
	 */
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbPanierActif = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbPanierNoReadFile = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbIntegrationSite = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbSortieIso = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbConserverUrl = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbModeCentre = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sbFichiersUtf8 = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * The ss-prefixed block runs from ssMessageFermeture to ssExtensionCentre. It includes several
	 * Dossier members, each stored on its own with nothing in the structure joining one to
	 * another.
	 */
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssMessageFermeture = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssDossierThemes = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssThemeActif = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssDossierData = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssDossierPhotos = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssDossierMiniatures = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssDossierOriginales = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssTexteAccueil = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssTitre = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssSousTitre = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssPrefixeSeparateur = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssPanierNomArchive = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssHomeHref = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssHomeTexte = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssDossierCentre = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_ssExtensionCentre = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * The si-prefixed block, from siPopupLargeur to siChmodFichiers, is also declared as WDChaine,
	 * so these values arrive as text. A reader must convert them and decide how to treat an empty
	 * or non-numeric value, because nothing here does.
	 */
	public fr.pcsoft.wdjava.framework.WDChaine mWD_siPopupLargeur = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_siPopupHauteur = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_siVignettesParPage = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_siVignettesLargeur = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_siVignettesHauteur = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * Vignettes dimensions exist twice, plain and Diapo, mirroring the Ouverture pairs; each of
	 * the four members is set independently.
	 */
	public fr.pcsoft.wdjava.framework.WDChaine mWD_siVignettesLargeurDiapo = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_siVignettesHauteurDiapo = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_siVignettesQualite = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_siPanierCapaMax = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_siPanierPoidsMax = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_siChmodFichiers = new fr.pcsoft.wdjava.framework.WDChaine();
	
}
