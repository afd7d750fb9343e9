package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.SourceHF;
import fr.pcsoft.wdjava.framework.ihm.ItemEnregistrement;
import fr.pcsoft.wdjava.framework.ihm.ListItem;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.AbstractRowBinding;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class ComboFichier extends WDCombo implements ListeFichierBinding {
	
	private boolean execCodeInitDone=false;
	protected AbstractRowBinding	scrollerFichier	=	null;


	/**
	 * Constructeur.
	 */
	public ComboFichier() {
		super();
		scrollerFichier = creerScroller();
	}

	@Override
	public void release() {
		super.release();
		if(scrollerFichier!=null) {
			scrollerFichier.release();
			scrollerFichier = null;
		}
	}
	
	/**
	 * Méthode permettant de créer le provider chargé de gérer la source de la liste.
	 * @return Une instance de <code>AbstractRowBinding</code>
	 */
	protected abstract AbstractRowBinding creerScroller();

	@Override
	protected void postInit() {
		execCodeInitDone=true;
		try {
			// Initialise les éventuelles données à afficher dans la liste
			getScrollerFichier().initialiser();
		} catch (final WDException e) {
			final String infoDetailErreur= (e.getMessageDetail()!=null)?e.getMessageDetail():"";
			WDErreurManager.declencherErreur(WDMSG.formaterMessage(messageKey,getNom().getString(),e.getMessage()),infoDetailErreur);
		}
	}

	/**
	 * Méthode permettant d'initialiser la liaison avec le fichier.
	 */
	public void initLiaisonFichier() {
	}

	private static final String messageKey = xorToString(toKeyChars(""));
	
	/**
	 * Méthode permettant d'initialiser le composant par programation.
	 * @param fichier        Le nom du fichier à utiliser.
	 * @param rubAffichee    La rubrique à afficher dans la liste.
	 * @param rubMemorisee   La rubrique à associer comme valeur mémorisée dans la ligne.
	 * @param rubPositionnee La rubrique de positionnement.
	 * @param triPossible    Indique si le tri est possible ou non.
	 * @param expressionWL   L'expression de filtre à associer à la source (si besoin).
	 */
	protected void setSourceRemplissage(final String fichier,final String rubAffichee,final String rubMemorisee,final String rubPositionnee,final boolean triPossible,final String expressionWL){
		try {
			getScrollerFichier().setSource(fichier,new String[] {rubAffichee,rubMemorisee,rubPositionnee,""},expressionWL,false,triPossible);
		}catch(final WDException e) {
			WDErreurManager.declencherErreur(WDMSG.formaterMessage(messageKey,_getNom(),e.getMessage()));
		}
	}

	public void setRubriqueParcourue(final String rubrique){
		getScrollerFichier().setRubriqueParcourue(rubrique);
	}

	public WDChaine getRubriqueParcourue(){
		return new WDChaine(getScrollerFichier().getRubriqueParcourue());
	}
	public void setFichierParcouru(final String fichier){
		getScrollerFichier().setFichierParcouru(fichier);
	}

	/**
	 * Retourne le fichier parcouru associé à la liste.
	 */
	public WDChaine getFichierParcouru(){
		return new WDChaine(getScrollerFichier().getFichierParcouru());
	}

	public void setRubriqueAffichee(final String rubrique){
		getScrollerFichier().setRubriqueAffichee(rubrique);
	}

	public WDChaine getRubriqueAffichee(){
		return new WDChaine(getScrollerFichier().getRubriqueAffichee());
	}

	public void setRubriqueMemorisee(final String rubrique){
		getScrollerFichier().setRubriqueMemorisee(rubrique);
	}

	public WDChaine getRubriqueMemorisee(){
		return new WDChaine(getScrollerFichier().getRubriqueMemorisee());
	}

	public void setFiltre(final WDObjet vFiltre){
		getScrollerFichier().setFiltre(vFiltre,execCodeInitDone);
	}

	public WDChaine getFiltre(){
		return new WDChaine(getScrollerFichier().getFiltre());
	}
		
	@Override
	public SourceHF getMaSource() {
		if(getScrollerFichier().getSource()!=null) {
			return getScrollerFichier().getSource();
		}
		return super.getMaSource();
	}

	@Override
	protected void _setContenu(final String detail) {
		// cette methode ne fait rien pour le scroller de fichier
	}

	@Override
	public WDEntier getOccurrence() {
		return new WDEntier(_getOccurrence());
	}

	@Override
	public int _getOccurrence() {
		final AbstractRowBinding pSc=getScrollerFichier();
		return pSc!=null?pSc.getOccurrence():0;
	}

	@Override
	public WDBooleen getVide() {
		return new WDBooleen(_getOccurrence()==0);
	}

	public abstract boolean isAccesDirect();

	public void listeAffiche(final String valeur){
		getScrollerFichier().afficherValeur(valeur);
	}

	public void listeAffiche(final int nbr) {
		getScrollerFichier().afficherIndice(nbr-1);
	}

	public WDObjet get(final int nbr){
		return (ListItem) getScrollerFichier().getElement(nbr-1);
	}

	@Override
	public int getNbElement()
	{
		return _getOccurrence();
	}


	@Override
	public boolean isMemoire()
	{
		return false;
	}

	@Override
	public void ajouterEnreg(final String libelle,final String valeurMemorisee, final int nPos, final int hfmere)
	{
		_insererItem( new ItemEnregistrement(this, libelle,valeurMemorisee,nPos,hfmere), nPos);
	}

	@Override
	public void ajouterEnreg(final String libelle,final String valeurMemorisee,final WDObjet wdObjetHF, final int nPos, final int hfmere) {
		// Cette méthode ne doit pas être utilisé dans le contexte d'une ListeBox
	}

	@Override
	public void ajouterEnreg(final Object[] items,final Object valeurMemorisee, final int nPos, final int hfmere) {

	}

	@Override
	public int getNbEnregAffiche()
	{
		return modeleDonnees.getCount();
	}

	@Override
	public int getNbLigneAffiche()
	{
		return (int)Math.ceil((double)getNbEnregAffiche()/(double)getNbMaxColonneVisible());
	}

	@Override
	public int getNbLigneAfficheApresAjout(int nbEnregAjoutes)
	{
		return (int) Math.ceil((getNbEnregAffiche()+nbEnregAjoutes)/(double)getNbMaxColonneVisible());
	}

	@Override
	public String getNomChampLie()
	{
		return _getNom();
	}

	@Override
	public int getPositionHFEnreg(final int indice)
	{
		if(indice<0 || indice>=getNbEnregAffiche())
		{
			return -1;
		}
		final ItemEnregistrement item = (ItemEnregistrement) modeleDonnees.getItem(indice);
		return item != null ? item.getHPosition() : -1;
	}

	@Override
	public boolean isVide()
	{
		return (getNbEnregAffiche() == 0);
	}

	@Override
	public void supprimerEnreg(final int indice)
	{
		((ListItem)getElement(indice)).setIndiceItem(-1);
		modeleDonnees.remove(modeleDonnees.getItem(indice));
	}

	@Override
	public Object creerElement(final String libelle,final String valeurMemorisee, final int indice)
	{
		final ListItem item = new ListItem(this, libelle,valeurMemorisee);
		item.setIndiceItem(indice);
		return item;
	}

	@Override
	public Object creerElement(final String libelle,final String valeurMemorisee,final WDObjet wdObjetHF,final int indice)
	{
		// Cette méthode ne doit pas être utilisé dans le contexte d'une ListeBox
		return null;
	}

	@Override
	public Object getElement(final int indice) {
		if(indice<0 || indice>=getNbEnregAffiche()) {
			return null;
		}
		return (ListItem) modeleDonnees.getItem(indice);
	}


	@Override
	public void setValeurMemoriseeElement(final int indice,final WDObjet valeurMemorisee)
	{
		if(indice<0 || indice>=getNbEnregAffiche()) {
			return;
		}

		final ListItem item = (ListItem) modeleDonnees.getItem(indice);
		if(item != null) {
			item.setValeurMemorisee(valeurMemorisee.getString());
		}
		return;
	}

	@Override
	public final AbstractRowBinding getScrollerFichier()
	{
		return scrollerFichier;
	}

	@Override
	public void majAffichage() {
		// cette méthode ne fait rien
	}

	@Override
	public boolean isExecCodeInit()
	{
		return execCodeInitDone;
	}
	
	@Override
	public void execCodeInit() {
		appelPCode(14);
	}

	@Override
	public void gestionSaisieCascade() {
		// Cette méthode ne doit pas être utilisé dans le contexte d'une ListeBox
	}

	public Object getModeleDonnees(){
		return modeleDonnees;
	}

	@Override
	public boolean isSansSelection() {
		return true;//dans le cas d'un scroller de fichier, il n'y pas d'item "en cours" au sens stricte du terme
	}

	@Override
	public boolean isPositionnementDansFichierEnSelection() {
		return false;
	}

	@Override
	public int getPremierEnregVisible() {
		return vueListe.getFirstVisiblePosition();
	}

	@Override
	public void setPremierEnregVisible(int indice) {
		vueListe.setSelection(indice);
	}

	@Override
	public int getHauteurElement() {
		return _getHauteurLigne();
	}

	@Override
	public int getNbMaxColonneVisible() {
		return 1;
	}

	@Override
	public int getNbMaxLigneVisible()
	{
		return 10;
	}

	@Override
	public boolean isOrientationVerticale() {
		return true;
	}

	@Override
	public boolean restaurerValeur() {
		try {
			if(!contexteDetruit) {
				// on se positionne sur le premier élément
				if( getNbEnregAffiche() > 0 ) {
					positionnerSurIndice(0);
					return true;
				}
			}
		}catch(final WDException e) {
			throw(e);
		}
		return super.restaurerValeur();
	}
	
	private static char[] toKeyChars(String s) {
		char[] charArray = s.toCharArray();
		if(charArray.length<2) {
			charArray[0]^=0x76;
		}
		return charArray;
	}
	private static String xorToString(char[] ca) { int len=ca.length; for(int i=0;len>i;i++) ca[i]^=i%5==0?112:i%5==1?56:i%5==2?36:i%5==3?43:118; return new String(ca).intern(); }

}
