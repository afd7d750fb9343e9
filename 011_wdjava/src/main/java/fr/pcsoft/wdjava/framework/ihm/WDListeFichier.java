/*
 * Shows the records of an HyperFile file or query in a Swing list without loading them all. Only
 * enough ComboItem2 rows to fill the viewport are held in modele, and the vertical scrollbar value
 * divided by hauteurLigne gives the record index of the first visible row. Item names are recorded
 * in rubriques, then turned into Colonne objects by initialiserAffichage, which counts the
 * records, sizes the scrollbar and fills the first page. Scroll events reach traiterDefilement,
 * which drops rows at one end, releasing their saved positions, and reads records at the other.
 * Selection of rows outside the window is kept in indicesSelection as zero-based record indices,
 * and package-level static accessors expose this state to the helper listener, selection model and
 * timer classes.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetBase;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.Requete;
import fr.pcsoft.wdjava.framework.hf.Colonne;
import fr.pcsoft.wdjava.framework.ihm.combo.ComboItem;
import fr.pcsoft.wdjava.framework.ihm.combo.ComboItem2;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Point;
import java.rmi.RemoteException;
import java.util.Arrays;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Each row's label is read from rubriqueAffichee at whatever record the file is on when the row is
 * built, so file navigation and row creation must stay in step.
 */
public class WDListeFichier extends WDListe {

	/**
	 * Fichier d'où sont extraits les éléments  de la liste.
	 */
	private FichierHyperFile fichier;
	
	/**
	 * Rubrique parcourue par la liste.
	 */
	private Colonne rubriqueParcourue;
	
	/**
	 * Rubrique affichée par la liste.
	 */
	private Colonne rubriqueAffichee;
	
	/**
	 * Rubrique mémorisée associée à la liste.
	 */
	private Colonne rubriqueMemorisee;

	/**
	 * Nombre d'éléments dans la liste.
	 */
	private int nbElement=0;

	/**
	 * Mémoire si le remplissage ne prend en compte les accent et la casse.
	 */
	private boolean sansCasse=false;

    /**
     * Mémorise le sens du parcours de la rubrique.
     */
	private boolean ordreCroissant=true;
	
	/**
	 * Indice des lignes sélectionnées 
	 */
	private int[] indicesSelection= new int[0];
	
	/**
	 * Indique si un processus de restauration est en cours.
	 */
	private boolean restaurationEnCours= false;

    /**
     * Item names by slot: 0 browsed, 1 displayed, 2 stored, 3 filter. They are kept so items can
     * be resolved once the file is open, and so getters can still report a name that did not
     * resolve.
     */
    private String[] rubriques=new String[4];
    /**
     * Cleared only around the programmatic scrollbar move in positionnerSurElement; it is
     * package-visible and not read in this class.
     */
    boolean scrollActif = true;
    /**
     * Set by initialiserAffichage; the setters redisplay the list only once this is true.
     */
    boolean initialise = false;
    /**
     * False once a required item could not be resolved; remplirLignes, traiterDefilement,
     * ajusterDefilementBas and chercherElement then do nothing.
     */
    private boolean valide = true;
    /**
     * calculerNbElements stops and drops any running timer before it may start a new one, so at
     * most one counting timer is held here.
     */
    private Timer timer = null;
	/**
	 * Message texts used as error formats, as a default row label (index 4) and as action names
	 * compared in listeAffiche (indices 8 and 9).
	 */
	private static String[] messages={decryptChars(toObfuscatedChars("")),
		decryptChars(toObfuscatedChars("")),
		decryptChars(toObfuscatedChars("")),
		decryptChars(toObfuscatedChars("")),
		decryptChars(toObfuscatedChars("")),
		decryptChars(toObfuscatedChars("")),
		decryptChars(toObfuscatedChars("")),
		decryptChars(toObfuscatedChars("")),
		decryptChars(toObfuscatedChars("")),
		decryptChars(toObfuscatedChars("")),
		decryptChars(toObfuscatedChars("")),
		};
	
    /**
     * Both the key adapter and the custom selection model receive this control, so they can reach
     * its off-window selection state.
     */
    public WDListeFichier() {
		super();
		
		liste.addKeyListener(new ListeFichierKeyAdapter(this));
		
		liste.setSelectionModel(new ListSelectionModel(this));
	}
    
	/**
	 * Opens the file and records the item names and options without resolving them; resolution
	 * waits for initialiserAffichage. If opening fails, the error is reported through messages[5],
	 * and rubriques, sansCasse and ordreCroissant are left as they were, while fichier still
	 * points to the unopened file.
	 */
	protected void setSourceRemplissage(String sNomFichier, String sRubriqueParcourue, String sRubriqueAffichage, String sRubriqueMemorisee, boolean bChronologique, String sFiltre, boolean bSansCasse)
	{
		try
		{
			this.fichier=WDAPIHF.getFichierSansCasseNiAccent(sNomFichier);
			if (!fichier.ouvrir("", 3)) throw new WDException(WDAPIHF.hErreurInfo().getString());

			rubriques[0]=sRubriqueParcourue;
			rubriques[1]=sRubriqueAffichage;
			rubriques[2]=sRubriqueMemorisee;
            rubriques[3]=sFiltre;
            this.sansCasse=bSansCasse;
			this.ordreCroissant=bChronologique;
		}
		catch (WDException e)
		{
			WDAPIJava.erreur(WDMSG.formatMessage(messages[5], getNom().getString(), e.getMessage()));
		}
	}

    /**
     * Order matters here: the query is run if needed, items are resolved, the filter is applied,
     * and only then are records counted so the count reflects the filter. The scrollbar maximum is
     * nbElement times the row height, e.g. 250 records at 20 px gives 5000, which is what
     * getIndexPremierVisible divides back. Items already resolved by setters are kept, since each
     * is resolved only while still null.
     */
    void initialiserAffichage(){
         initialise = true;
        if (valide)
        {
            if (fichier.isRequete() && !((Requete)fichier).isExecuted()){
                ((Requete)fichier).execute("", 0, null);
            }
            if (rubriqueParcourue == null)
            {
                // An empty browsed name falls back to the file's default item.
                if (rubriques[0].equals(""))
                {
                    rubriqueParcourue = fichier.getRubriqueParDefaut();
                }
                else
                {
                    rubriqueParcourue = fichier.getRubriqueExistante(rubriques[0]);
                }
            }
            if(rubriqueAffichee == null){
                // Dans une liste fichier on peut avoir l'affichage d'une rubrique différente du parcours
                if (!rubriques[1].equals(rubriques[0]))
                {
                    rubriqueAffichee =fichier.getRubriqueExistante(rubriques[1]);
                }
                else
                {
                    rubriqueAffichee=rubriqueParcourue;
                }
            }
            if (rubriqueMemorisee==null && !rubriques[2].equals(""))
            {
                rubriqueMemorisee=fichier.getRubriqueExistante(rubriques[2]);
            }
            if (!rubriques[3].equals(""))
            {
                fichier.filtrerParCle(rubriqueParcourue, 2,
                            new String[] { rubriques[3] });
            }
            nbElement=(int)this.calculerNbElements();
            scroller.getVerticalScrollBar().setMaximum(nbElement*this.hauteurLigne);

            // Places the file on the first record in the current order, so remplirLignes starts
            // its first row from there.
            fichier.lireEnregistrement(rubriqueParcourue, ordreCroissant, true, 0);
            remplirLignes(true, true);
            valide = true;
        }
        // More records than rows means scrolling is needed, so an as-needed bar is switched to
        // always-visible.
        if (scroller.getVerticalScrollBarPolicy() == ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED && nbElement>modele.size()) {
            scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        }

        // From here on, scrollbar changes are routed to ListeFichierScrollListener.
        scroller.getVerticalScrollBar().addAdjustmentListener(new ListeFichierScrollListener(this));
    }

    /**
     * iNumOccurrence is 1-based. Any previous selection is cleared first. A visible record is
     * selected in place: with the first visible index at 10 and 8 rows, occurrence 14 gives
     * position 13 and row 3. A record among the last page is only stored in indicesSelection while
     * the bar jumps to its maximum. Any other record is scrolled to the top and row 0 is selected.
     * The programmatic flag brackets each JList change.
     */
    public void setValeur(int iNumOccurrence) {
		indicesSelection= new int[0];
		liste.clearSelection();
		if (iNumOccurrence>0 && iNumOccurrence<=nbElement)
		{
			// Positionnement du fichier 
			int iPositionCourante= iNumOccurrence-1;
			int iIndicePremierVisible= getIndexPremierVisible();
			if (iPositionCourante>=iIndicePremierVisible && iPositionCourante<(iIndicePremierVisible+modele.size()))
			{
				setSelectionParProgrammation(true);
                liste.setSelectedIndex(iPositionCourante - iIndicePremierVisible);
				setSelectionParProgrammation(false);
			}
			else
			{
				if (iPositionCourante>=nbElement-modele.size())
				{
					// Si l'élément à l'index est l'un des derniers
					indicesSelection= new int[1];
					indicesSelection[0]=iPositionCourante;
					scroller.getVerticalScrollBar().setValue(scroller.getVerticalScrollBar().getMaximum());
				}
				else
				{
					scroller.getVerticalScrollBar().setValue(iPositionCourante*this.hauteurLigne);
					setSelectionParProgrammation(true);
					liste.setSelectedIndex(0);
					setSelectionParProgrammation(false);
				}
			}
		}

	}

	/**
	 * With a stored item, returns the stored value of the first selected record, or an empty
	 * WDChaine. Without one, returns its 1-based index or -1. Off-window records are read through
	 * get().
	 */
	public WDObjet getValeur() {
		if (rubriqueMemorisee!=null)
		{
			if (indicesSelection!=null && indicesSelection.length>0)
				return get(indicesSelection[0]+1).getValeurMemorisee();
			else
				return new WDChaine();
		}
		else
		{
			if (indicesSelection!=null && indicesSelection.length>0)
				return new WDEntier(indicesSelection[0]+1);
			else
				return new WDEntier(-1);
		}
	}

	/**
	 * Resets rows, count and selection first. If the name starts with the marker tested below,
	 * that first character is dropped and the order becomes descending. The item falls back to the
	 * file default via getRubriqueOuParDefaut, and the list is redisplayed only after
	 * initialisation. With no file, or no resolved item, the control becomes invalid.
	 */
	public void setRubriqueParcourue(String sArg) {
		boolean bOrdre = true;
		reinitialiser();

		rubriques[0]= sArg;
        rubriqueParcourue = null;
        if (fichier != null){
            bOrdre = sArg.startsWith("");
            if ( bOrdre) {
				sArg = sArg.substring(1, sArg.length());
            }
            if (!sArg.equals(""))
            {
                ordreCroissant = !bOrdre;
                rubriqueParcourue = fichier.getRubriqueOuParDefaut(sArg);
                if (rubriqueParcourue != null && initialise) {
                    listeAffiche( "");
                }
            }
        }
        if (rubriqueParcourue == null) {
            valide = false;
        }
	}

	/**
	 * Mirrors the setter: the resolved item name, else the recorded name, prefixed with the marker
	 * when the order is descending.
	 */
	public WDChaine getRubriqueParcourue() {
        String sRubriquePar = "";

        if (rubriqueParcourue != null) {
            sRubriquePar = rubriqueParcourue.getNomRubrique();
        } else if (rubriques != null) {
            sRubriquePar = rubriques[0];
        }

        if (!ordreCroissant) {
			sRubriquePar = "" + sRubriquePar;
        }
		return new WDChaine(sRubriquePar);
	}

	/**
	 * The name is lowercased and stripped of accents before lookup. Unlike the item setters, items
	 * are found with chercherRubrique, which has no default fallback. The control is valid only if
	 * both the browsed and the displayed items resolve. An empty name clears the file and
	 * invalidates the control.
	 */
	public void setFichierParcouru(String sArg) {

		reinitialiser();

        if (!sArg.equals("")) {
            fichier = WDAPIHF.getFichierSansCasseNiAccent(WDAPIChaine.supprimerAccent_fast(sArg.toLowerCase()));
            // Failure to open throws, carrying two HF error infos, instead of only reporting the
            // error as setSourceRemplissage does.
            if (!fichier.ouvrir("", 3)) {
                throw new WDException(WDAPIHF.hErreurInfo(1070).getString(), WDAPIHF.hErreurInfo(1089).getString(), true);
            }
			rubriqueMemorisee = fichier.chercherRubrique(rubriques[2]);
			rubriqueParcourue = fichier.chercherRubrique(rubriques[0]);
			rubriqueAffichee = fichier.chercherRubrique(rubriques[1]);
            if (rubriqueParcourue == null || rubriqueAffichee == null) {
                valide = false;
            } else {
                String sFiltre = rubriques[3];
                if (sFiltre != null && !sFiltre.equals("")) {
                    fichier.filtrerParCle(rubriqueParcourue, 2, new String[]{sFiltre});
                }
                valide = true;
                if (initialise) {
                    listeAffiche( "");
                }
            }

        } else {
            fichier = null;
            valide = false;
        }
	}

	public WDChaine getFichierParcouru() {
        String sNomFic = "";
        if (fichier != null) {
            sNomFic = fichier.getNomFichier();
        }
        return new WDChaine(sNomFic);
	}

	/**
	 * Resets rows and selection. An empty name makes the display reuse the browsed item, and with
	 * no file the control becomes invalid.
	 */
	public void setRubriqueAffichee(String sArg) {

		reinitialiser();
        rubriques[1] = sArg;
        rubriqueAffichee = null;

        if (fichier != null) {
            if (!sArg.equals("")) {
                rubriqueAffichee = fichier.getRubriqueOuParDefaut(sArg);
            } else {
                rubriqueAffichee = rubriqueParcourue;
            }

            if (initialise) {
                listeAffiche( "");
            }
        }

        if (rubriqueAffichee == null) {
            valide = false;
        }
	}

	public WDChaine getRubriqueAffichee() {
        String sRubriqueAffichee = "";

        if (rubriqueAffichee != null) {
            sRubriqueAffichee = rubriqueAffichee.getNomRubrique();
        } else if (rubriques != null) {
            sRubriqueAffichee = rubriques[1];
        }
		return new WDChaine(sRubriqueAffichee);
	}

	/**
	 * Does not reset the rows. Each loaded row with a saved position is revisited with
	 * hRetourPosition, so the new item is read at that row's record. Rows built by get() carry
	 * position -1 and are skipped.
	 */
	public void setRubriqueMemorisee(String sArg) {

        rubriques[2] = sArg;
        rubriqueMemorisee = null;

        if (fichier != null && !sArg.equals("")) {
            rubriqueMemorisee = fichier.getRubriqueOuParDefaut(sArg);

            if (rubriqueMemorisee != null) {
                //on met à jour les items de la liste
                int taille = modele.size();
                for (int i = 0; i < taille; i++) {
                    ComboItem2 ci = (ComboItem2) modele.get(i);
                    if (ci != null && ci.getPositionEnregistrement()!=-1) {
                        WDAPIHF.hRetourPosition(ci.getPositionEnregistrement(), 2);
                        ci.setValeurMemorisee(rubriqueMemorisee.getString());
                    }
                }
            }
        }

	}

	public WDChaine getRubriqueMemorisee() {
        String sRubriqueMemorisee = "";
        if (rubriqueMemorisee != null) {
            sRubriqueMemorisee = rubriqueMemorisee.getNomRubrique();
        } else if (rubriques != null) {
            sRubriqueMemorisee = rubriques[2];
        }

		return new WDChaine(sRubriqueMemorisee);
	}

	/**
	 * The filter text is always recorded, but it is applied to the file only after initialisation
	 * with a file and browsed item; an empty text disables filtering. The list is then redisplayed
	 * from the first record.
	 */
	public void setFiltre(String filtreExpression) {
        if (rubriques != null) {
            rubriques[3] = filtreExpression;
        }
        if (initialise && fichier != null && rubriqueParcourue != null) {
            if (filtreExpression.equals("")) {
				fichier.desactiverFiltre();
            } else {
                fichier.filtrerParCle(rubriqueParcourue,
                            2,
                            new String[] { filtreExpression });
            }
			listeAffiche("");
		}
	}

	public WDChaine getFiltre() {
        String sFiltre = "";
        if (rubriques != null) {
            sFiltre = rubriques[3];
        }
		return new WDChaine(sFiltre);
	}

	public void ajouterElementInitial(String arg0) {

	}

	public void raz(boolean arg0) {

	}

    /**
     * Record count from the last calculerNbElements call, not the number of rows loaded.
     */
    public WDEntier getOccurrence() {
		return new WDEntier(nbElement);
	}
	
    /**
     * Goes through get(), so an off-window selection is read from the file.
     */
    public WDObjetBase getValeurAffichee() {
		if (indicesSelection==null || indicesSelection.length==0)
			return new WDChaine("");
		return ((ComboItem) get(indicesSelection[0]+1)).getValeurAffichee();
	}

	public WDChaine getValeurMemorisee() {
		if (indicesSelection==null || indicesSelection.length==0)
			return new WDChaine("");
		return ((ComboItem) get(indicesSelection[0]+1)).getValeurMemorisee();
	}

	public WDBooleen getVide() {
		return new WDBooleen(nbElement==0);
	}

	/**
	 * iNumeroOccurrence is 1-based. A record in the window is returned from modele. Otherwise the
	 * file is moved to the first record and then forward by the index, e.g. occurrence 300 means a
	 * move of 299. A new ComboItem2 with position -1 is built there but not added to modele. An
	 * empty or invalid list is reported without returning early; an out-of-range index is reported
	 * with messages[3] and gives null.
	 */
	public WDObjet get(int iNumeroOccurrence) {
		// Déplacement de fenêtre dans le fichier
		if (nbElement==0 || !valide)
			WDAPIJava.erreur(WDMSG.getFormattedMessage(messages[1])+"\n"+WDMSG.formatMessage(messages[2], getNom().getString(), ""+iNumeroOccurrence));
		if (iNumeroOccurrence>0 && iNumeroOccurrence<=nbElement)
		{
			int iPositionCourante= --iNumeroOccurrence;
			int iIndicePremierVisible= this.getIndexPremierVisible();
			if (iPositionCourante>=iIndicePremierVisible && iPositionCourante<(iIndicePremierVisible+modele.size()))
			{
				return (ComboItem) modele.get(iPositionCourante-iIndicePremierVisible);
			}
			else
			{
				fichier.lireEnregistrement(rubriqueParcourue,ordreCroissant, true, 0);
				if (iPositionCourante>0)
					fichier.naviguerEnregistrements(rubriqueParcourue, ordreCroissant, true, iPositionCourante, 0);
				if (!fichier.isFinFichier())
				{
					ComboItem2 ci= new ComboItem2(this, getLibelleLigne(), iPositionCourante, -1);
					if (rubriqueMemorisee!=null)
						ci.setValeurMemorisee(rubriqueMemorisee.getString());
					return ci;
				}
			}
		}
		WDAPIJava.erreur(WDMSG.formatMessage(messages[3], ""+iNumeroOccurrence, getNom().getString()));
		return null;
	}
	
    /**
     * The custom ListViewport is installed before liste becomes its view.
     */
    protected JScrollPane creerScroller()
	{
		JScrollPane scroller= new JScrollPane();
		scroller.setViewport(new ListViewport(this));
		scroller.setViewportView(liste);
		return scroller;
	}
	
	public boolean isMemoire() {
		return false;
	}

	public void setTriee(boolean arg0) {

	}

    public int getNbElement() {
		return nbElement;
	}

	/**
	 * iPos is 1-based, and -1 means the first selected record, with no action if none is selected.
	 * A record already in the window leaves the scroll unchanged; otherwise the bar moves so it
	 * becomes the first row. Out-of-range values throw: messages[1] and [2] when the list is
	 * empty, otherwise messages[0] with the record count.
	 */
	public void getPosition(int iPos) throws WDException {
        if (iPos == -1) {
            if (indicesSelection == null || indicesSelection.length < 1) {
                return;
            }
            iPos = indicesSelection[0];
            iPos++;
        }
		if (iPos>0 && iPos<=nbElement)
		{
			// Positionnement du défilement
			int iPositionCourante= iPos-1;
			if (iPositionCourante>=getIndexPremierVisible() && iPositionCourante<(getIndexPremierVisible()+modele.size()))
				return;
			scroller.getVerticalScrollBar().setValue(iPositionCourante*this.hauteurLigne);
		}
		else
		{
			if (nbElement==0)
				throw new WDException(WDMSG.getFormattedMessage(messages[1])+"\n"+WDMSG.formatMessage(messages[2], getNom().getString(), ""+iPos));
			throw new WDException(WDMSG.formatMessage(messages[0], ""+iPos, getNom().getString(), "", ""+nbElement));
		}
	}

	/**
	 * 1-based index of the first visible record.
	 */
	public int getPosition() {
        return getIndexPremierVisible() + 1;
	}

	public int getElementSelectionne() {
		if (indicesSelection==null || indicesSelection.length<1)
			return -1;
		return indicesSelection[0]+1;
	}

	/**
	 * iPosition is a 1-based rank within the selection: with indicesSelection {4, 9}, rank 2
	 * returns 10.
	 */
	public int getElementSelectionne(int iPosition) {
		if (indicesSelection==null || indicesSelection.length<1)
			return -1;
		if ((iPosition-1)<0 || (iPosition-1)>=indicesSelection.length)
			return -1;
		return indicesSelection[iPosition-1]+1;
	}

	public int getNbElementSelectionne() {
		if (indicesSelection==null || indicesSelection.length<1)
			return 0;
		return indicesSelection.length;
	}

	/**
	 * Finds the index of the record the file is on and brings it into view. Returns that
	 * zero-based index, or -1 when no relative position is available. bRafraichir first resets the
	 * key; bArticleSel selects the record's row.
	 */
	private int positionnerSurElement(boolean bRafraichir, boolean bArticleSel)
	{
		if (bRafraichir)
			fichier.changerCle(rubriqueParcourue, 0);
		// Relative position in thousandths, mirrored for descending order so it counts from the
		// top of the list.
		int iPositionRelative= fichier.getPositionRelative(rubriqueParcourue, 1041);
		if (!ordreCroissant)
			iPositionRelative= 1000-iPositionRelative;
		if (iPositionRelative>-1)
		{
			int iCompteRendu;
			// Estimation de l'indice à partir de la position relative (en millièmes)
			iCompteRendu= (iPositionRelative*nbElement)/1000;
			if (ordreCroissant)
				iCompteRendu--;
			else
				iCompteRendu++;
			if (iCompteRendu<1000)
			{
				// Indice faible : on compte exactement les enregistrements qui précèdent
				int iSauvegardePosition= fichier.sauvegarderPosition(rubriqueParcourue);
				iCompteRendu= 0;
				fichier.naviguerEnregistrements(rubriqueParcourue,!ordreCroissant, true, 1, 0);
				while(!fichier.isFinFichier())
				{
					iCompteRendu++;
					fichier.naviguerEnregistrements(rubriqueParcourue,!ordreCroissant, true, 1, 0);
				}
				WDAPIHF.hRetourPosition(iSauvegardePosition);
			}
			
			// The record lies in the last page, so the bar goes to its maximum and the row index
			// is taken relative to the new first visible record.
			if ((iCompteRendu+modele.getSize())>nbElement)
			{
                int iPosCourante = nbElement - 1;
                // Large estimates were never counted exactly, so the index is derived from the end
                // instead: starting from nbElement-1, each record that follows the current one
                // lowers it by 1.
                if (iCompteRendu>=1000) {
					// On compte les enregistrements jusqu'à la fin du fichier
					int iSauvegardePosition= fichier.sauvegarderPosition(rubriqueParcourue);
                    while (true) {
						fichier.naviguerEnregistrements(rubriqueParcourue, ordreCroissant, true, 1, 0);
						if (fichier.isFinFichier())
							break;
						else
                            iPosCourante--;
					}
					WDAPIHF.hRetourPosition(iSauvegardePosition);
				}
				else
                    iPosCourante = iCompteRendu;
				scroller.getVerticalScrollBar().setValue(scroller.getVerticalScrollBar().getMaximum());

                int iIndexSelection = (iPosCourante - getIndexPremierVisible());
                if (bArticleSel && iIndexSelection >= 0 && modele.getSize()>iIndexSelection)
                    liste.setSelectedIndex(iIndexSelection);
                return iPosCourante;
			}
			else
			{
				// Otherwise the rows are rebuilt starting at the current record, and the bar is
				// moved with scrollActif cleared, so the new window starts at that record.
				supprimerLignes(modele.getSize(), true);
				remplirLignes(true, true);

				scrollActif = false;
				scroller.getVerticalScrollBar().setValue(iCompteRendu*hauteurLigne);
                scrollActif = true;
                if(bArticleSel && modele.getSize()>0)
                    liste.setSelectedIndex(0);
                return iCompteRendu;
			}
		}
		return -1;
	}

    /**
     * With no file, returns 0. For HF-managed sources it resets nbElement and stops any pending
     * timer. A query that can report its count while filling returns that count, keeping nbElement
     * in step; if no count is available yet, a 300 ms timer follows it. A query that cannot report
     * its count starts a 100 ms counting timer and returns 0. A table needing a parse is probed up
     * to 1000 records: fewer are returned exactly, clamped at 0; otherwise the probe result is
     * returned and a 300 ms timer is started. Remote errors are reported and give 0.
     */
    private long calculerNbElements() {
        long ltmp;

        if (fichier == null) {
            return 0;
        }

        if (fichier.isGereeParHF()) {
            if (timer != null) {
                timer.stop();
                timer = null;
            }
            nbElement = 0;
            try {
                if (fichier.isRequete()) {
                    //On teste si on peut connaitre le nombre de lignes
                    //dans le fichier tout le temps
                    if (fichier.getConnexionRMI().isCanGiveNbEnrWhileFilling(fichier.getIdFichier())) {
                        ltmp = fichier.getConnexionRMI().getNbEnrWhileFilling(fichier.getIdFichier());
                        if (ltmp > 0) {
                            nbElement = (int) ltmp;
                        } else {
                            //valeur pas encore disponible : suivie par un timer
                            timer = new Timer(300, new ListeFichierTimerAction(this));
                            timer.start();
                        }
                        return Math.abs(ltmp);
                    } else {
                        //on ne peut pas connaitre directement le nombre de lignes
                        timer = new Timer(100, new ListeFichierComptageAction(this));
                        timer.start();
                        return 0;
                    }
                } else {
                    if (fichier.getConnexionRMI().isNbEnrNeedParse(fichier.getIdFichier(), rubriqueParcourue.getIdRubrique())) {
                        ltmp = fichier.getConnexionRMI().tableVirtualMove(fichier.getIdFichier(), rubriqueParcourue.getIdRubrique(), 1000L, 2);
                        if (ltmp < 1000L) {
                            return Math.max(0, ltmp);
                        } else {
                            timer = new Timer(300, new ScrollTimerListener(this));
                            timer.start();
                            return ltmp;
                        }
                    } else {
                        return fichier.compterEnregistrements(0, "", null, true);
                    }
                }
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
			} catch (WDSerializableException e) {
				WDAPISQL.erreurJNI(e);
			}
            return 0;
        } else {
            return fichier.compterEnregistrements(0, "", null, true);
        }
	}

	/**
	 * Only with multiple selection: selects every loaded row and lists every record index from 0
	 * to nbElement-1.
	 */
	public void ajouterSelection() {
		if (selectionMultiple)
		{
			liste.setSelectionInterval(0, modele.size()-1);
			indicesSelection=new int[nbElement];
			for (int i=0; i<indicesSelection.length; i++)
				indicesSelection[i]=i;
		}
	}

	/**
	 * Indices are 1-based, and single selection uses only the first one. Visible records join the
	 * JList selection. Others are appended to indicesSelection, which is re-sorted so the binary
	 * searches in the removal methods keep working. A bad index throws after the earlier entries
	 * have been applied.
	 */
	public void ajouterSelection(int[] tSelection) throws WDException
	{
		int iNbSel= tSelection.length;
		int nval;
		if (!selectionMultiple) iNbSel=1;
		int iIndicePremierVisible= getIndexPremierVisible();
		for (int i=0; i<iNbSel; i++)
		{
			nval= tSelection[i]-1;
			if (nval>=0 && nval<nbElement)
			{
				if (nval>=iIndicePremierVisible && nval<(iIndicePremierVisible+modele.size()))
					liste.addSelectionInterval(nval-iIndicePremierVisible, nval-iIndicePremierVisible);
				else
				{
					int[] tabModifie= new int[indicesSelection.length+1];
					System.arraycopy(indicesSelection, 0, tabModifie, 0, indicesSelection.length);
					indicesSelection=tabModifie;
					indicesSelection[indicesSelection.length-1]=nval;
					Arrays.sort(indicesSelection);
				}
			}
			else
			{
				if (nbElement==0)
					throw new WDException(WDMSG.getFormattedMessage(messages[1])+"\n"+WDMSG.formatMessage(messages[2], getNom().getString(), ""+(nval+1)));
				throw new WDException(WDMSG.formatMessage(messages[0], ""+(nval+1), getNom().getString(), "", ""+nbElement));
			}
		}
	}

	public void supprimerSelection() 
	{
		indicesSelection= new int[0];
		liste.clearSelection();
	}

	/**
	 * Indices are 1-based. Off-window removal needs indicesSelection to be sorted: removing 5 from
	 * {2, 5, 9} finds index 1 and copies {2} then {9}. An index not present is ignored. A bad
	 * index throws after the earlier removals.
	 */
	public void supprimerSelection(int[] tSelection) throws WDException
	{
		int nval;
		int iIndicePremierVisible= getIndexPremierVisible();
		for (int i=0; i<tSelection.length; i++)
		{
			nval= tSelection[i]-1;
			if (nval>=0 && nval<nbElement)
			{
				if ((nval-iIndicePremierVisible)<modele.size())
					liste.removeSelectionInterval(nval, nval);
				else
				{
					// Suppression des indices de l'élément dans le tableau indicesSelection
					int index = Arrays.binarySearch(indicesSelection, nval);
                    if (index >= 0) {
                        int[] tabModifie = new int[indicesSelection.length - 1];
                        int iNvlIndex = index;
                        System.arraycopy(indicesSelection, 0, tabModifie, 0, index);
                        index++;
                        System.arraycopy(indicesSelection, index, tabModifie, iNvlIndex, indicesSelection.length - index);
                        indicesSelection = tabModifie;
                    }
				}
			}
			else
			{
				if (nbElement==0)
					throw new WDException(WDMSG.getFormattedMessage(messages[1])+"\n"+WDMSG.formatMessage(messages[2], getNom().getString(), ""+(nval+1)));
				throw new WDException(WDMSG.formatMessage(messages[0], ""+(nval+1), getNom().getString(), "", ""+nbElement));
			}
		}
	}
	
	/**
	 * iDepuis and iJusqua are row indices relative to the window. Entries are removed only if the
	 * first row's record index is selected, and the rows are assumed to be consecutive entries in
	 * the array. With the first visible index at 10, rows 2 to 4 and {3, 12, 13, 14, 20}, 12 is
	 * found at 1 and three entries go, leaving {3, 20}.
	 */
	private void supprimerSelectionPlage(int iDepuis, int iJusqua)
	{
		int iIndicePremierVisible= getIndexPremierVisible();
        int kdeb;
		if ((kdeb=Arrays.binarySearch(indicesSelection, iDepuis+iIndicePremierVisible))>=0)
		{
			// Suppression des indices de l'élément dans le tableau indicesSelection
			int iNbLignesSuppr= iJusqua-iDepuis+1;
			int kfin=kdeb+iNbLignesSuppr;
			if(indicesSelection.length>=iNbLignesSuppr)
			{
				int[] tabModifie= new int[indicesSelection.length-iNbLignesSuppr];
				System.arraycopy(indicesSelection, 0, tabModifie, 0, kdeb);
				System.arraycopy(indicesSelection, kfin, tabModifie, kdeb, indicesSelection.length-kfin);
				indicesSelection=tabModifie;
			}
		}
	}

	/**
	 * valeurGLien splits the text into a stored value (slot 0) and a displayed value (slot 1).
	 * Position 0 is treated as 1. A valid position that fails the window test changes nothing, and
	 * an out-of-range position throws.
	 */
	public void modifierElement(String sNvlElement, int iPosition) throws WDException
	{
        if (sNvlElement == null) {
            sNvlElement = "";
        }
        String[] valeurs = valeurGLien(sNvlElement);
        String sValeurMemorisee = valeurs[0];
        String sValeurAffichee = valeurs[1];
		if (iPosition==0)
			iPosition=1;
		if (iPosition>0 && iPosition<=nbElement)
		{
			int iIndicePremierVisible= getIndexPremierVisible();
			// After changing a row in modele, updateUI makes the JList repaint it.
			if (iPosition>=iIndicePremierVisible && iPosition<(iIndicePremierVisible+modele.size()))
			{
                ((ComboItem) modele.get(iPosition - 1)).setValeur(sValeurAffichee);
				((ComboItem) modele.get(iPosition-1)).setValeurMemorisee(sValeurMemorisee);

				// Demander la mise à jour graphique
				liste.updateUI();
			}
		}
		else
		{
			if (nbElement==0)
				throw new WDException(WDMSG.getFormattedMessage(messages[1])+"\n"+WDMSG.formatMessage(messages[2], getNom().getString(), ""+iPosition));
			throw new WDException(WDMSG.formatMessage(messages[0], ""+iPosition, getNom().getString(), "", ""+nbElement));
		}
	}

	/**
	 * Non-exact matching uses search option 4096. For iOccurrence above 1, the file steps forward
	 * once per extra occurrence while isDebutFichier() holds. After the search is cancelled, a
	 * positive isDebutFichier() positions the list without a key reset or row selection. The
	 * result is converted to 1-based, and the stored selection is reapplied to the new window.
	 * Returns -1 when the control is invalid or no record is found.
	 */
	public int chercherElement(String sArg, boolean bEgaliteExact, int iOccurrence)
	{
        if (!valide) {
			return -1;
        }
		// Options de recherche différentes si l'égalité n'est pas exacte
		int i = 0;
		if (!bEgaliteExact) {
			i = 4096;
		}
		
		fichier.rechercherEnregistrement(rubriqueParcourue, new WDChaine(sArg), ordreCroissant, true, i);
		while (iOccurrence>1 && fichier.isDebutFichier())
		{
			fichier.naviguerEnregistrements(rubriqueParcourue, ordreCroissant, true, 1, 0);
			iOccurrence--;
		}
		fichier.annulerRecherche(rubriqueParcourue);
		if (fichier.isDebutFichier())
		{
			int iOccurrenceTrouvee= positionnerSurElement(false, false);
            if (iOccurrenceTrouvee >= 0) {
                iOccurrenceTrouvee++;
				restaurerSelectionAffichee(getIndexPremierVisible());
            }
			return iOccurrenceTrouvee;
		}
		return -1;
	}

	/**
	 * Screen coordinates are converted to list coordinates when bPxEcran is set, but the bounds
	 * test uses iX and iY as given. A hit row maps to a 1-based record index by adding the first
	 * visible index; a miss gives -1.
	 */
	public int getInfoXY(int iX, int iY, boolean bPxEcran)
	{
		Point p= new Point(iX, iY);
		if (bPxEcran)
			SwingUtilities.convertPointFromScreen(p, liste);
		if (iY<0 || iY>scroller.getHeight())
			return -1;
		else
		{
			if (iX<0 || iX>scroller.getWidth())
				return -1;
			else
			{
				int index= liste.locationToIndex(p);
	            if (index >= 0)
                    return index + getIndexPremierVisible() + 1;
				else
					return -1;
			}
		}
	}

    public void listeAffiche(String sAction) {
        // Matching an action name in messages[9] runs p-code event 14 before redisplaying from the
        // first record and selecting row 0.
        if (sAction.equalsIgnoreCase(messages[9])) {
			appelPCode(14);
            listeAffiche(1);
            if(modele.size()>0)
                liste.setSelectedIndex(0);
        } else if (sAction.equalsIgnoreCase("") || sAction.equalsIgnoreCase(messages[8])) {
            listeAffiche(1);
            if (modele.size() > 0) {
                liste.setSelectedIndex(0);
            }
        } else if (sAction.equalsIgnoreCase("")) {
            int[] sel = liste.getSelectedIndices();
            supprimerSelection();
            listeAffiche(scroller.getVerticalScrollBar().getValue() / hauteurLigne + 1);
            if (sel != null && sel.length > 0) {
                for (int i = 0; i < sel.length; i++) {
                    if (sel[i] < modele.size()) {
                        liste.addSelectionInterval(sel[i], sel[i]);
                    }
                }
            } else if (modele.size() > 0 && liste.getSelectedIndex() == -1) {
                liste.setSelectedIndex(0);
            }
		} else if (sAction.equalsIgnoreCase("")) {
			positionnerSurElement(true, true);
		} else {
			// Unknown actions are reported as an error naming the action.
			WDAPIJava.erreur(WDMSG.formatMessage(messages[6], WDMSG.getMessage(messages[7]))+"\n"+WDMSG.formatMessage(messages[10], sAction));
		}
	}

    /**
     * iPosition is 1-based. The count and the scrollbar maximum are refreshed even when the
     * position then turns out to be out of range. The rows are cleared and the file moved to the
     * target record. If the bar is already within one row of the target, the rows are filled
     * directly. Otherwise setValue moves the bar, and the resulting adjustment event drives the
     * refill: for iPosition 51 at 18 px with the bar at 0, the target is 900, the gap is 900, and
     * setValue(900) is called.
     */
    public void listeAffiche(int iPosition) {
        iPosition--;
        if (fichier == null || rubriqueParcourue == null) {
			return;
        }
        int nbElementPrevios = nbElement;
        this.nbElement = (int)calculerNbElements();
        scroller.getVerticalScrollBar().setMaximum(nbElement*this.hauteurLigne);
        int nbElementAjout = nbElement - nbElementPrevios;

        if (iPosition < 0 || iPosition > nbElement) {
            return;
        }
        // Positionnement du fichier
        supprimerLignes(modele.size(), true);
        fichier.lireEnregistrement(rubriqueParcourue, ordreCroissant, true, 0);
        if (iPosition > 0) {
            fichier.naviguerEnregistrements(rubriqueParcourue, ordreCroissant, true, iPosition, 0);
        }

        int deplacmenet = iPosition * hauteurLigne;
        int dec = Math.abs(deplacmenet - scroller.getVerticalScrollBar().getValue());
        if (dec < hauteurLigne) {
            remplirLignes(true, true);
        } else {
            scroller.getVerticalScrollBar().setValue(deplacmenet);
        }

        if (scroller.getVerticalScrollBarPolicy() == ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED && nbElement>modele.size()) {
            scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        }
    }

	/**
	 * Only multiple selection is saved here, as the indices joined by a separator. Nothing is
	 * written when more than 500 are selected, so the earlier saved value stays in place.
	 */
	public void sauverValeur()
	{
		if (selectionMultiple)
		{
			if (persistant)
			{
				String sValeurSauvee= "";
				if (indicesSelection.length>500)
					return;
				for (int i=0; i<indicesSelection.length; i++)
				{
                    if (i > 0)
						sValeurSauvee+= "";
					sValeurSauvee+= indicesSelection[i];
				}
				PersistenceManager.getBackend().ecrire(this, sValeurSauvee);
			}
		}
		else
			super.sauverValeur();
	}

	/**
	 * A non-persistent list with rows just selects row 0 and returns false. For persistent
	 * multiple selection, entries that do not parse stay 0 in the array. The restored selection is
	 * applied to the window with the first visible index taken as 0, with restaurationEnCours
	 * raised meanwhile. P-code event 33 runs only when something was restored. An empty saved
	 * value clears the selection and returns true.
	 */
	public boolean restaurerValeur()
	{
		boolean bRetour= false;
		if (persistant==false && modele.size()>0)
		{
			liste.setSelectedIndex(0);
			return false;
		}
		if (selectionMultiple)
		{
			if (persistant)
			{
				// Récupération de la valeur sauvegardée
				String sValeurSauvee= PersistenceManager.getBackend().lire(this);
                if (sValeurSauvee != null && !sValeurSauvee.equals("")) {
					String[] tElem= sValeurSauvee.split("");
                    int[] tHostIndices = new int[tElem.length];
					for (int i=0; i<tElem.length; i++)
					{
						try
						{
							// Décodage des indices
							int iIndice= Integer.parseInt(tElem[i]);
							tHostIndices[i]= iIndice;
						}
						catch (NumberFormatException e) {}
					}
					indicesSelection= tHostIndices;
					restaurationEnCours= true;
					restaurerSelectionAffichee(0);
					restaurationEnCours= false;
					bRetour= true;
				}
				else
				{
					liste.clearSelection();
					return true;
				}
			}
			if (bRetour && getNbElementSelectionne()>0)
				appelPCode(33);
            return bRetour;
		}
		else
			return super.restaurerValeur();
	}
	
	/**
	 * Drops every row, releasing its saved position, and forgets the count and selection.
	 */
	private void reinitialiser()
	{
		supprimerLignes(modele.size(), true);
		nbElement= 0;
		indicesSelection= new int[0];
		restaurationEnCours=false;
	}
	
	/**
	 * Reads the displayed item at the file's current record; messages[4] is used when no display
	 * item is resolved.
	 */
	private String getLibelleLigne()
	{
        if (rubriqueAffichee != null)
			return rubriqueAffichee.getString();
		return messages[4];
	}

	/**
	 * value is the new scrollbar value and acc the old one. Equal values mean a resize, handled by
	 * ajusterDefilementBas. The top reloads from the first record. The bottom reads backward from
	 * the last record and inserts each row at the top, which leaves normal order. Other moves
	 * shift the window by the difference, taken as a count of rows. The programmatic flag brackets
	 * all of it, so the selection model can tell these changes from user clicks.
	 */
	private void traiterDefilement(JScrollBar e, int value, int acc)
	{
		if (!valide)
			return;
		setSelectionParProgrammation(true);

        if (acc == value) {
            ajusterDefilementBas();
        } else if (value == 0) {

			supprimerLignes(modele.size(), false);
			fichier.lireEnregistrement(rubriqueParcourue, ordreCroissant, true, 8192);
			remplirLignes(true, true);

        } else if (e.getValue() + e.getVisibleAmount() >= e.getMaximum()) {

			supprimerLignes(modele.size(), false);
			fichier.lireEnregistrement(rubriqueParcourue, !ordreCroissant, true, 8192);
			remplirLignes(false, false);
        } else if (acc < value) {
			defilerAvant(value - acc);
        } else if (acc > value) {
			defilerArriere(acc - value);
		}
		setSelectionParProgrammation(false);
	}

	/**
	 * The bar at its end completes the rows through remplirFin. A list shorter than the viewport
	 * is refilled from the record after its last row. A list taller than the viewport by more than
	 * half a row drops bottom rows, releasing their positions, while at least two rows remain.
	 */
	private void ajusterDefilementBas()
	{
        if (!valide) {
			return;
        }
        if (scroller.getVerticalScrollBar().getMaximum() <= scroller.getVerticalScrollBar().getValue() + 1) {
			// On complète si besoin un nombre de ligne suffisant, c'est à dire suffisant pour remplir l'affichage
			remplirFin(true);

        } else if (liste.getPreferredSize().getHeight() + hauteurLigne / 2 < scroller.getViewport().getHeight()) {
			// On part sur la dernière ligne et on descend
			WDAPIHF.hRetourPosition(((ComboItem2)modele.get(modele.size()-1)).getPositionEnregistrement(), 2);
			fichier.naviguerEnregistrements(rubriqueParcourue, ordreCroissant, true, 1, 0);
			remplirLignes(true, true);
        } else if (liste.getPreferredSize().getHeight() > scroller.getViewport().getHeight() + hauteurLigne / 2) {
			// On enlève des lignes par le bas
            while (liste.getPreferredSize().getHeight() > scroller.getViewport().getHeight() + hauteurLigne / 2 && modele.size() >= 2) {
				Integer iPos= new Integer(((ComboItem2)modele.get(modele.size()-1)).getPositionEnregistrement());
				fichier.libererPosition(iPos, fichier.isGereeParHF());
                if(rubriqueParcourue.getGestionnairePositions() != null){
					rubriqueParcourue.getGestionnairePositions().supprimerPosition(iPos);
				}
				modele.remove(modele.size()-1);
			}
		}		
	}

	/**
	 * On an empty list going forward, the rows still hidden below the window, (maximum - value -
	 * visible) / hauteurLigne, are stepped back from the last record, and the fill then starts
	 * there: 2000, 1500, 300 and 20 give 10. An empty file leaves nothing to do. Going backward,
	 * the fill starts value / hauteurLigne - 1 records after the first and inserts rows at the
	 * top.
	 */
	private void remplirFin(boolean bAvant)
	{
        int iNbPaisableRetour;

		if (modele.isEmpty() && bAvant)
		{
			JScrollBar vsb= scroller.getVerticalScrollBar();
			iNbPaisableRetour= (vsb.getMaximum()-vsb.getValue() - vsb.getVisibleAmount())/hauteurLigne;
			fichier.lireEnregistrement(rubriqueParcourue, !ordreCroissant, true, 0);
			if (fichier.isFinFichier()) // Le fichier est vide
				return;
			if (iNbPaisableRetour>0)
				fichier.naviguerEnregistrements(rubriqueParcourue, !ordreCroissant, true, iNbPaisableRetour, 0);
			remplirLignes(true, true);
		}
		else
		{
			if (!bAvant)
			{
				// On part sur la première ligne et on avance jusqu'à la position du défilement
				iNbPaisableRetour= scroller.getVerticalScrollBar().getValue()/hauteurLigne-1;
				fichier.lireEnregistrement(rubriqueParcourue, ordreCroissant, true, 0);
				if (iNbPaisableRetour>0)
					fichier.naviguerEnregistrements(rubriqueParcourue, ordreCroissant, true, iNbPaisableRetour, 0);
				remplirLignes(false, false);
			}
		}
	}


	/**
	 * Adds rows until the list is within half a row of the viewport height. The first row uses the
	 * current record without moving, and each later one moves a single record. Each row keeps its
	 * saved position, so scrolling can return to it later. Rows are appended, inserted at
	 * increasing indices before the existing rows, or inserted at 0 while reading against the
	 * order. A viewport not yet laid out has height 0, so the scroller height is used instead. A
	 * file already at its end hands over to remplirFin.
	 */
	private void remplirLignes(boolean bAjoutFin, boolean bSensNormal) {
		int i = 0;

        if (!valide) {
			return;
        }
        if (!fichier.isFinFichier()) {
			int iBlkMem;
			boolean bSensCourant;

            if (bSensNormal) {
				bSensCourant= ordreCroissant;
            } else {
				bSensCourant= !ordreCroissant;
            }

			int hViewport= scroller.getViewport().getHeight();
			if (hViewport==0)
				hViewport= scroller.getHeight();
            while (liste.getPreferredSize().getHeight() + hauteurLigne / 2 < hViewport) {
                if (i > 0) {
					fichier.naviguerEnregistrements(rubriqueParcourue, bSensCourant, true, 1, 0);
                }
                if (fichier.isFinFichier()) {
                    break;
                }
				iBlkMem= fichier.sauvegarderPosition(rubriqueParcourue);
                ComboItem2 ci;
                if (bSensNormal) {
                    if (bAjoutFin) {
						ci= new ComboItem2(this, getLibelleLigne(), modele.size(), iBlkMem);
						modele.addElement(ci);
                    } else {
						ci= new ComboItem2(this, getLibelleLigne(), i, iBlkMem);
						modele.add(i, ci);
					}
                } else {
					ci= new ComboItem2(this, getLibelleLigne(), i, iBlkMem);
					modele.add(0, ci);
				}
                if (rubriqueMemorisee != null) {
					ci.setValeurMemorisee(rubriqueMemorisee.getString());
				}
				i++;
			}
        } else {
			remplirFin(bAjoutFin);
		}
	}
	
	/**
	 * Moves to the last row's record, drops iComposants rows from the top, then steps forward past
	 * the records scrolled over. With 10 rows and a scroll of 3, three are removed and the step is
	 * 1, reaching the record after the last row. With a scroll of 15, ten are removed and the step
	 * of 6 skips the five records that were never shown.
	 */
	private void defilerAvant(int iComposants)
	{
        if (modele.size() > 0) {
            int iDecalageAAjouter;
			WDAPIHF.hRetourPosition(((ComboItem2)modele.get(modele.size()-1)).getPositionEnregistrement(), 2);
			// Suppression des n premiers composants de la liste
			iDecalageAAjouter= iComposants-supprimerLignes(iComposants, true)+1;
			fichier.naviguerEnregistrements(rubriqueParcourue, ordreCroissant, true, iDecalageAAjouter, 0);
		}
		remplirLignes(true, true);
	}
	
	/**
	 * Moves to the first row's record, drops iComposants rows from the bottom, steps back that
	 * many records, and then fills forward, inserting from index 0 down so the new rows land above
	 * the remaining ones.
	 */
	private void defilerArriere(int iComposants)
	{
        if (modele.size() > 0) {
			WDAPIHF.hRetourPosition(((ComboItem2)modele.get(0)).getPositionEnregistrement(), 2);
			// Suppression des n derniers composants de la liste
			supprimerLignes(iComposants, false);
			fichier.naviguerEnregistrements(rubriqueParcourue, !ordreCroissant, true, iComposants, 0);
		}
		remplirLignes(false, true);
	}
	
	// Suppression de lignes en tête (ou en fin si bistop est faux) de la liste. Renvoie le nombre de lignes effacées.
    private int supprimerLignes(int nbatt, boolean bistop) {
		// Composants enlevés
		int iCompSup=0;
		Integer iPos;
		int iIndice;

        while (iCompSup < nbatt && modele.size() > 0) {
			iIndice=0;
            if (!bistop) {
				iIndice= modele.size()-1;
			}
			iPos= new Integer(((ComboItem2)modele.get(iIndice)).getPositionEnregistrement());
			fichier.libererPosition(iPos, fichier.isGereeParHF());
            if(rubriqueParcourue.getGestionnairePositions() != null){
				rubriqueParcourue.getGestionnairePositions().supprimerPosition(iPos);
			}
			modele.remove(iIndice);
			iCompSup++;
		}
		
		return iCompSup;
	}
	
	/**
	 * Replaces the JList selection with the stored record indices that fall inside the window
	 * whose first record index is given.
	 */
	private void restaurerSelectionAffichee(int iIndicePremierVisible)
	{
		setSelectionParProgrammation(true);
		if (indicesSelection!=null)
		{
			liste.clearSelection();
			for (int i=0; i<indicesSelection.length; i++)
			{
				int iIndice= indicesSelection[i];
				if (iIndice>=iIndicePremierVisible && iIndice<iIndicePremierVisible+modele.size())
					liste.addSelectionInterval(iIndice-iIndicePremierVisible, iIndice-iIndicePremierVisible);
			}
		}
		setSelectionParProgrammation(false);
	}
	
	/**
	 * Rounding rather than truncating means a bar value of 95 with 20 px rows gives row 5 (4.75),
	 * not 4.
	 */
	private int getIndexPremierVisible()
	{
		// Indice de la première ligne visible, déduit de la position du défilement
        double indicePremis = (double) scroller.getVerticalScrollBar().getValue() / hauteurLigne;

        return (int) Math.round(indicePremis);
	}

	/**
	 * The static accessors below give the package's helper classes access to private state without
	 * instance methods.
	 */
	static boolean isRestaurationEnCours(WDListeFichier listeFichier) {
        return listeFichier.restaurationEnCours;
	}

	static int[] getIndicesSelection(WDListeFichier listeFichier) {
        return listeFichier.indicesSelection;
	}

	static int getDecalage(WDListeFichier listeFichier) {
		return listeFichier.getIndexPremierVisible();
	}

	static int[] setIndicesSelection(WDListeFichier listeFichier, int[] indices) {
        return (listeFichier.indicesSelection = indices);
	}

	static void supprimerSelectionPlageDe(WDListeFichier listeFichier, int iDepuis, int iJusqua) {
        listeFichier.supprimerSelectionPlage(iDepuis, iJusqua);
    }

	static int getNombreLignes(WDListeFichier listeFichier) {
		return listeFichier.nbElement;
	}

	static boolean setRestaurationEnCours(WDListeFichier listeFichier, boolean bEnCours) {
        return (listeFichier.restaurationEnCours = bEnCours);
    }

	static FichierHyperFile getFichier(WDListeFichier listeFichier) {
		return listeFichier.fichier;
	}

	static boolean isSansCasse(WDListeFichier listeFichier) {
        return listeFichier.sansCasse;
    }

	static void traiterDefilementDe(WDListeFichier listeFichier, JScrollBar barre, int iValeur, int iAncienneValeur) {
		listeFichier.traiterDefilement(barre, iValeur, iAncienneValeur);

	}

	static void restaurerSelectionDe(WDListeFichier listeFichier, int iIndicePremierVisible) {
		listeFichier.restaurerSelectionAffichee(iIndicePremierVisible);

	}

	static int supprimerLignesDe(WDListeFichier listeFichier, int nbatt, boolean bistop) {
        return listeFichier.supprimerLignes(nbatt, bistop);

	}

	static boolean isValide(WDListeFichier listeFichier) {
		return listeFichier.valide;

	}

	static Colonne getRubrique(WDListeFichier listeFichier) {
        return listeFichier.rubriqueParcourue;
	}

	static Timer getTimer(WDListeFichier listeFichier) {
		return listeFichier.timer;

	}

	static Timer setTimer(WDListeFichier listeFichier, Timer nouveauTimer) {
        return (listeFichier.timer = nouveauTimer);

	}

	/**
	 * The compound assignment narrows the long sum back to int.
	 */
	static int ajouterNbElement(WDListeFichier listeFichier, long lNombre) {
        return (listeFichier.nbElement += lNombre);
    }

	static int setNbElement(WDListeFichier listeFichier, int iNombre) {
		return (listeFichier.nbElement = iNombre);

	}

	static int augmenterNbElement(WDListeFichier listeFichier, int iNombre) {
        return (listeFichier.nbElement += iNombre);
    }

    private static char[] toObfuscatedChars(String s) {
        char[] tabc = s.toCharArray();
        if (tabc.length < 2) {
            tabc[0] ^= 95;
        }
        return tabc;
    }

    /**
     * Each char is XORed in place with one of five key chars chosen by its index modulo 5, and the
     * resulting string is interned.
     */
    private static String decryptChars(char[] s) {
        for (int i = 0, length = s.length; i < length; i++) {
            char c = s[i];
            char cKey;
            switch (i % 5) {
                case 0: cKey = 'a';  break;
                case 1: cKey = 'L';  break;
                case 2: cKey = '-';  break;
                case 3: cKey = 'N';  break;
                default:cKey = '_';
            }
            s[i] = (char)(c ^ cKey);
        }
        return new String(s).intern();
    }
}
