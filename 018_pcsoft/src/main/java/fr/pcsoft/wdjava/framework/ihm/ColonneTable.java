package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.LogUtil;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.ext.ui.IWDColumn;
import fr.pcsoft.wdjava.ext.ui.IWDTableCell;
import fr.pcsoft.wdjava.framework.OperationResult;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.FieldDescriptor;
import fr.pcsoft.wdjava.framework.hf.reference.DeepReference;
import fr.pcsoft.wdjava.framework.hf.reference.IndirectReference;
import fr.pcsoft.wdjava.framework.hf.reference.Reference;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.WDTableFichier;
import fr.pcsoft.wdjava.framework.ihm.celleditor.CellEditorBase;
import fr.pcsoft.wdjava.framework.ihm.celleditor.EditorComponentBase;
import fr.pcsoft.wdjava.framework.ihm.celleditor.HeaderCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.celleditor.PlainTableCell;
import fr.pcsoft.wdjava.framework.ihm.hierarchy.HierarchyNode;
import fr.pcsoft.wdjava.framework.ihm.hierarchy.TableTreeModel;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuHolder;
import fr.pcsoft.wdjava.framework.ihm.police.style.FontProvider;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.ressource.curseur.CursorFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Gère un colonne d'une table WinDev.
 */

public abstract class ColonneTable extends WDObjetAPCodeExtended implements IWDColumn
{
	/**
	 * La table associée.
	 */
	protected WDTable wdTable;

	/**
	 * La colonne table associée.
	 */
	protected TableColumn colonneTable;

	/**
	 * Le renderer de header personnalisé
	 */
	protected HeaderCellRenderer gestionnaireTri;

	/**
	 * La largeur initiale de la colonne
	 */
	protected int largeurInitiale;

	/**
	 * Le taux d'ancrage de la largeur.
	 */
	private WDEntier tauxAncrageLargeur= new WDEntier();

	/**
	 * La largeur de la colonne mémorisée quand colonne est montrée à false
	 */
	private int largeurMemorisee= 0;

	/**
	 * La largeur minimale de la colonne mémorisée quand colonne est montrée à false
	 */
	private int largeurMinMemorisee= 0;

	/**
	 * La largeur maximale de la colonne mémorisée quand colonne est montrée à false
	 */
	private int largeurMaxMemorisee= 0;

	/**
	 * Indique si on peut redimensionner la colonne de la table.
	 */
	private boolean redimensionnable= true;

	/**
	 * L'indice de création de la colonne dans la table (la première = 0).
	 */
	protected int indiceCreation;

	/**
	 * Etat de visibilité propre de la colonne.
	 */
	private boolean visible;
	/**
	 * Etat de visibilité initiale de la colonne.
	 */
	private boolean visibleInitial= true;

	/**
	 * Indique si la colonne a été affichée au moins une fois.
	 */
	private boolean dejaAffichee= false;

	/**
	 * Indique si la colonne est déplaçable.
	 */
	private boolean deplacable= true;

	/**
	 * Indique si la colonne a des paneaux de recherche.
	 */
	private boolean avecRecherche= true;

	/**
	 * Ecouteur de modification du champ.
	 */
	protected DocumentListener ecouteurDocument;
	/**
	 * La colonne a-t-elle été modifiée ?
	 */
	private boolean modifie= false;

	/**
	 * Le texte du tooltip
	 */
	private String toolTipText= "";

	/**
	 * Le texte de l'info-bulle.
	 */
	private String bulle= "";

	/**
	 * La saisie est-elle obligatoire ?
	 */
	protected boolean saisieObligatoire= false;
	/**
	 * Titre du header
	 */
	private String titre= "";

	/**
	 * Etat à l'ouverture de la fenêtre
	 */
	protected int etatInitial= 0;

	/**
	 * Note associée au champ
	 */
	private String note= null;

	/**
	 * Indique si l'on a une colonne mutli-ligne ou non.
	 */
	private boolean multiligne= false;

	/**
	 * La liaison fichier pour associer la colonne à une rubrique.
	 */
	private Reference liaisonFichier= null;

	/**
	 * Bouton associé lors d'un clic droit sur la colonne
	 */
	private WDBouton boutonClicDroit= null;

	/**
	 * Le sens de tri pour cette colonne
	 */
	private boolean sensTri= true;

	/**
	 * Indique si la colonne se trie au clic sur son label.
	 */
	private boolean triable= true;

	/**
	 * La couleur propre du texte.
	 */
	protected Color couleur= null;

	/**
	 * La couleur propre du fond.
	 */
	protected Color couleurFond= null;

	/**
	 * Le curseur associé à la colonne.
	 */
	private Cursor curseur= null;

	/**
	 * Le code du curseur de la souris associé à la colonne.
	 */
	private String curseurSouris= "";

	/**
	 * Le cadrage horizontal de la colonne.
	 */
	protected int cadrageHorizontal= 0;
	/**
	 * Le cadrage vertical de la colonne.
	 */
	protected int cadrageVertical= 0;

	/**
	 * La police de la colonne.
	 */
	protected Font police= null;

	/**
	 * Le style de remplissage à utiliser, trame(s) de fond, ...
	 */
	private int styleFond= 0;

	/**
	 * Le menu contextuel de la colonne.
	 */
	protected ContextMenuHolder menuCtx= null;

	/**
	 * Doit-on utiliser le menu contextuel ?
	 */
	protected boolean menuContextuelActif= true;

	private static String[] textes=
	{
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres("")),
		dechiffrer(versCaracteres(""))
	};

	/**
	 * Constructeur par défaut.
	 */
	public ColonneTable()
	{
		colonneTable= null;
		indiceCreation= 0;
		visible= true;
	}

  public void release()
  {
		super.release();

		if (liaisonFichier != null)
		{
			liaisonFichier.reset();
			liaisonFichier= null;
		}
		if (colonneTable != null)
		{
			TableCellEditor editeur= colonneTable.getCellEditor();
			if (editeur != null && editeur instanceof CellEditorBase)
			{
				((CellEditorBase) editeur).reset();
			}
			TableCellRenderer dessin= colonneTable.getCellRenderer();
			if (dessin != null && dessin instanceof EditorComponentBase)
			{
				((EditorComponentBase)dessin).liberer();
			}
			colonneTable= null;
		}

		wdTable= null;

		if (gestionnaireTri != null)
		{
			gestionnaireTri.dispose();
			gestionnaireTri= null;
		}

		tauxAncrageLargeur= null;
		ecouteurDocument= null;
		toolTipText= null;
		bulle= null;
		titre= null;
		note= null;
		boutonClicDroit= null;
		couleur= null;
		couleurFond= null;
		curseur= null;
		curseurSouris= null;
		police= null;
		if (menuCtx != null)
		{
			menuCtx.release();
			menuCtx= null;
		}

  }

  public void initialiserObjet()
  {
  	super.initialiserObjet();

  	activerEcouteurModification();
  }

	public void init()
	{
		super.init();

		activerEcouteurModification();

		activerEcouteurSelection();
	}

	/**
	 * Permet de récupérer la véritable colonne (de type TableColumn) associée au champ WinDev.
	 *
	 * @return Retourne la colonne (type TableColumn) associée.
	 */
	public TableColumn getColonneTable()
	{
		return colonneTable;
	}

	/**
	 * Permet d'indiquer à quelle table appartient la colonne.
	 *
	 * @param table
	 *           Table.
	 */
	public void setTable(WDTable table)
	{
		wdTable= table;
	}

	/**
	 * Permet de récupérer la véritable table (de type JTable) associée au champ WinDev correspondant (de type WDTable)
	 *
	 * @return Retourne la table (de type JTable) associée.
	 */
	public JTable getCompTable()
	{
		return wdTable.getTable();
	}

	/**
	 * Permet de récupérer la table WinDev associée au champ.
	 *
	 * @return Retourne la table de type WDTable associée.
	 */
	public WDTable getTable()
	{
		return wdTable;
	}

	/**
	 * Permet de récupérer le propre éditeur de la cellule associé à chaque cellule de la colonne.
	 *
	 * @return Retourne l'éditeur de cellule associé à la colonne.
	 */
	public abstract CellEditorBase getCellEditor();

	/**
	 * Permet de récupérer le propre drawer de la cellule associé à chaque cellule de la colonne.
	 *
	 * @return Retourne le dessinateur de cellule associé à la colonne.
	 */
	public abstract EditorComponentBase getCellRenderer();

	public void modification()
	{
    super.modification();

    setModifie(true);
    // On notifie le changement de contenu à la table.
    wdTable.setModifie(true);
	}

	/**
	 * Permet d'effectuer un appel PCode pour notifier une modification de la colonne.
	 *
	 */
	public void notifModificationColonne()
	{
		// on notifie le changement à la table.
		wdTable.appelPCode(17);
		// On notifie la colonne
		appelPCode(17);
		if (getFenetreMere() != null)
		{
			// Et enfin on notifie la fenêtre.
			getFenetreMere().appelPCode(17);
		}
	}

	public void selectionLigne()
	{
		super.selectionLigne();
		// On notifie le changement de contenu
		setModifie(true);

		// On indique également à la table qu'elle a été modifiée
		wdTable.setModifie(true);
	}

	/**
	 * Permet d'indiquer l'indice de création de la colonne par rapport à la table associé.
	 *
	 * @param indiceCreation
	 *           Indice de création de la colonne par rapport à la table (la première = 0).
	 */
	public void setIndiceCreation(int indiceCreation)
	{
		this.indiceCreation= indiceCreation;
	}

	/**
	 * Permet de récupérer l'indice de création de la colonne par rapport à la table.
	 *
	 * @return Retourne l'indice de création de la colonne par rapport à la table (la première = 0).
	 */
	public int getIndiceCreation()
	{
		return indiceCreation;
	}

	/**
	 * Permet de récupérer l'indice actuel de la colonne dans la table.
	 *
	 * @return Retourne l'indice actuel de la colonne dans la table associée (la première = 0).
	 */
	public int getIndiceCourant()
	{
		// On récupère la table, on récupère l'index actuel de la colonne associé au champ.
		return wdTable.getTable().convertColumnIndexToView(indiceCreation);
	}

	/**
	 * Méthode qui permet de définir la valeur du champ à partir d'un WDObjet (utilisé pour une liaison avec fichier).
	 *
	 * @param objet
	 *           Objet à partir duquel il faut récupérer la valeur à utiliser pour la liaison table/fichier.
	 */
	public void setValeur(WDObjet objet)
	{
	  // On récupère l'indice de l'élément courant
	  int indiceElementCourant= wdTable.getIndiceElementCourant();
	  // On récupère l'indice de la colonne du modèle associé à la colonne
	  int indiceColonneModele= colonneTable.getModelIndex();
	  // Si l'on a un élément courant auquel on peut positionner la valeur
	  if (indiceElementCourant!=-1)
	  {
		    // Si l'on a une liaison fichier
		    if (!wdTable.isMemoire())
		    {
		      // On définit la valeur dans le bon élément du fichier
		    	wdTable.get(indiceElementCourant).get(indiceCreation+1).setValeur(objet);
		      if (!WDFlags.triMultiple)
		      {
		        return;
		      }
		    }
		    // On définit la valeur ailleurs (dans la table)
		    wdTable.getTableModele().setValeurCellule(objet.getString(),indiceElementCourant-1,indiceColonneModele,true);
	  }
	}

	/**
	 * Méthode qui permet de récupérer la valeur du champ sous forme d'un WDObjet (utilisée pour une liaison avec fichier).
	 *
	 * @return Retourne la valeur du champ sous forme de WDObjet (utilisée pour une liaison avec fichier).
	 */
	public WDObjet getValeur()
	{
	  // On récupère l'indice de l'élément courant
	  int indiceElementCourant= wdTable.getIndiceElementCourant();
	  // Si l'on a une ligne à cet emplacement (une ligne sélectionnée)
	  if(indiceElementCourant!=-1)
	  {
	    // Si l'on a une liaison fichier
	    if (!wdTable.isMemoire())
	    {
	      // On récupère la valeur dans le bon élément du fichier
	    	return wdTable.get(indiceElementCourant).get(indiceCreation+1);
	    }
	    // On récupère la valeur ailleurs (dans la table)
	    return new PlainTableCell(wdTable,indiceElementCourant-1,indiceCreation+1).getValeur();
	  }
	  return new WDChaine("");
	}

	public OperationResult getValeurAffichee()
	{
	  // On récupère l'indice de l'élément courant
	  int indiceElementCourant= wdTable.getIndiceElementCourant();
	  // Si l'on a une ligne à cet emplacement (une ligne sélectionnée)
	  if(indiceElementCourant!=-1)
	  {
	    // Si l'on a une liaison fichier
	    if (!wdTable.isMemoire())
	    {
	      // On récupère la valeur dans le bon élément du fichier
	    	return wdTable.get(indiceElementCourant).get(indiceCreation+1).getValeurAffichee();
	    }
	    // On récupère la valeur ailleurs (dans la table)
	    return new PlainTableCell(wdTable,indiceElementCourant-1,indiceCreation+1).getValeurAffichee();
	  }
	  return new WDChaine("");
	}

	/**
	 * Permet de récupérer la valeur de la colonne pour l'élément indiqué.
	 * @param index
	 * @return
	 */
	public WDObjet get(int index)
	{
	  return wdTable.get(index).get(indiceCreation+1);
	}

	public WDObjet convertToWDObjet(String texte)
	{
		return new WDChaine(texte);
	}

	public boolean isValeurVide(String texte)
	{
	  return texte.equals("");
	}

	/**
	 * Indique que c'est une colonne
	 */
	public boolean isColonne()
	{
		return true;
	}

	/**
	 * Indique s'il s'agit d'une colonne numérique.
	 *
	 * @return true s'il s'agit d'une colonne numérique, false sinon.
	 */
	public boolean isColonneNumerique()
	{
		return false;
	}

	/**
	 * Permet de récupérer le nom complet du type de cette colonne
	 *
	 * @return Retourne le nom complet du type associé à ce champ WinDev.
	 */
	public String getNomType()
	{
		return WDMSG.getLibelle(textes[8]);
	}

	public WDChaine getNomComplet()
	{
	  // On construit le nom de la colonne et on initialise le résultat.
	  String resultat= wdTable.getNomComplet().getString() +
	  			"" +
	  			(getNom().getString());
	  return new WDChaine(resultat);
	}

	public void setLibelle(String libelle)
	{
	  colonneTable.setHeaderValue(libelle);
	  getCompTable().getTableHeader().repaint();
	}

	/**
	 * Permet de récupérer le libellé du caption de la colonne
	 *
	 * @return Retourne le libellé du caption de la colonne
	 */
	public WDChaine getLibelle()
	{
	  return new WDChaine(colonneTable.getHeaderValue().toString());
	}

	/**
	 * Permet d'indiquer la valeur du titre associé à la colonne.
	 *
	 * @param titre
	 *           Titre à associer à la colonne.
	 */
	public void setTitre(String titre)
	{
	  this.titre= titre;
	  colonneTable.setHeaderValue(titre);
	  if (wdTable.getFenetreMere().estOuverteEtAffichee())
	  {
		  // On s'assure que l'entête soit redessinée sinon on ne voit pas la modification du titre
		  wdTable.getTable().getTableHeader().revalidate();
		  wdTable.getTable().getTableHeader().repaint();
	  }
	}

	/**
	 * Permet de récupérer le titre associé à la colonne.
	 *
	 * @return Retourne le titre associé à la colonne (une chaîne vide s'il n'est pas défini).
	 */
	public WDChaine getTitre()
	{
	  return new WDChaine(titre);
	}

	public WDEntier getOccurrence()
	{
	  return wdTable.getOccurrence();
	}

	public void setBulle(String bulle)
	{
	  definirBulle(bulle);
	}
	/**
	 * Permet de récupérer le texte la info-bulle associée à l'objet.
	 * @return Retourne le texte la info-bulle associée à l'objet.
	 */
	public WDChaine getBulle()
	{
  	return new WDChaine(bulle);
	}

	/**
	 * Permet d'indiquer des valeurs au texte de la bulle.
	 */
	private void definirBulle(String aBulle)
	{
		// On définit le texte du tooltip
		bulle= aBulle;
		// Si l'on a des retours à la ligne, on les remplace
		if (aBulle.indexOf('\n') != -1)
		{
			aBulle= StringUtil.remplacer(
					aBulle,
					"\n",
					textes[10]);
			// On construit le texte final
			toolTipText= textes[11] + aBulle;
			if (!WDFlags.triMultiple)
			{
				return;
			}
		}
		// Sinon on met simplement la bulle
		toolTipText= aBulle;
	}

	public String getToolTipText()
	{
	  return toolTipText;
	}

	public void setBulleTitre(String titreBulle)
	{

	}

	public WDChaine getBulleTitre()
	{
	  return new WDChaine("");
	}

	/**
	 * Permet de modifier l'état du champ (normal,invisible,lecture/saisie invisible,lecture seule).
	 *
	 * @param etat
	 *           Etat à associer au champ.
	 */
	public void setEtat(int etat)
	{
		boolean largeurNulle= WDFlags.triMultiple;
		wdTable.stopperEdition();
		l1:
		{
			l2:
			{
				switch (etat)
				{
					case 0:
					case 1:
					case 4:
						break l2;
					case 2: // invisible
						this.etat= etat;
						setVisible(false);
						if (largeurNulle)
						{
							break;
						}
						break l1;
					case 16384:
						break;
					default:
						break l1;
				}
				setEtat(0);
				setVisible(true);

				if(!largeurNulle)
				{
					break l1;
				}
			}

			this.etat= etat;
		}

		if (fenetre != null && fenetre.estOuverteEtAffichee())
		{
			wdTable.repeindreChamp();
			wdTable.getTable().getTableHeader().repaint();
		}
	}

	public boolean isEditable()
	{
		return isVisible() && etat == 0;
	}

	/**
	 * Permet d'indiquer l'état initial du champ (normal, grisé, etc).
	 *
	 * @param etatInitial
	 *           Etat initial à associer au champ (normal, grisé, etc).
	 */
	public void setEtatInitial(int etatInitial)
	{
	  this.etatInitial= etatInitial;
	  setEtat(etatInitial);
	}

	/**
	 * Permet de récupérer l'état avec lequel l'objet est instancié.
	 */
	public WDEntier getEtatInitial()
	{
		return new WDEntier(etatInitial);
	}

	/**
	 * Permet de récupérer l'état courant de l'objet.
	 */
	public WDEntier getEtat()
	{
		return new WDEntier( _getEtat());
	}

	/**
	 * Permet de récupérer l'état courant de l'objet.<br>
	 * <br>
	 * Comme getEtat, mais cette méthode ne renvoie pas un objet WDEntier, juste un int
	 *
	 * @return retourne l'état de la colonne (actif, invisible, ...)
	 */
	public int _getEtat()
	{
	  return etat;
	}

	public void setTypeSaisie(int typeSaisie)
	{

	}

	public WDEntier getTypeSaisie()
	{
	  return new WDEntier(0);
	}
	/**
	 * Permet aux colonne de définir l'attribut Format mémorisé.
	 *
	 * @param formatMemorise
	 *           : le nouveau format.
	 */
	public void setFormatMemorise(String formatMemorise)
	{
	}

	public void setMasqueSaisie(WDObjet objetMasque)
	{

	}

	public WDObjet getMasqueSaisie()
	{
	  return new WDChaine("");
	}

	/**
	 * Permet d'indiquer si la colonne est en mode multilignes (ou non).
	 *
	 * @param multiligne
	 *           <br>
	 *           - true : la colonne est en mode multilignes. <br>
	 *           - false : la colonne n'est pas en mode multilignes.
	 */
	public void setMultiligne(boolean multiligne)
	{
	  this.multiligne= multiligne;
	}

	/**
	 * Permet de récupérer si la colonne est en mode multilignes (ou non).
	 *
	 * @return Retourne VRAI si la colonne est en mode multilignes, FAUX sinon.
	 */
	public WDBooleen getMultiligne()
	{
	  return new WDBooleen(multiligne);
	}

	protected void setSaisieObligatoire(boolean saisieObligatoire)
	{
	  this.saisieObligatoire= saisieObligatoire;
	}

	protected void setModeAscenseur(int typeAscenseur, int pas)
	{

	}

	public void setTaille(int taille)
	{

	}

	public WDEntier getTaille()
	{
	  return new WDEntier();
	}

	/**
	 * Permet d'indiquer si la colonne est visible ou non.
	 *
	 * @return Retourne VRAI si la colonne est visible, FAUX sinon.
	 */
	public WDBooleen getVisible()
	{
	  return new WDBooleen(visible);
	}

	/**
	 * Permet d'indiquer si la colonne est visible ou non.
	 *
	 * @param visible
	 *           Définit si la colonne est visible ou non (VRAI pour visible, FAUX sinon).
	 */
	public void setVisible(boolean visible)
	{
		l1:
		{
			if (visible && !this.visible)
			{
				colonneTable.setResizable(redimensionnable);
				colonneTable.setMaxWidth(largeurMaxMemorisee);
				colonneTable.setMinWidth(largeurMinMemorisee);
				colonneTable.setPreferredWidth(largeurMemorisee);
				if(!WDFlags.triMultiple)
				{
					break l1;
				}
			}

			if (!visible && this.visible)
			{
				largeurMemorisee= colonneTable.getWidth();
				largeurMinMemorisee= colonneTable.getMinWidth();
				largeurMaxMemorisee= colonneTable.getMaxWidth();
				redimensionnable= colonneTable.getResizable();
				colonneTable.setPreferredWidth(0);
				colonneTable.setMinWidth(0);
				colonneTable.setMaxWidth(0);
				colonneTable.setResizable(false);
			}
		}

		this.visible= visible;
		// Si la fenêtre est déjà affichée
		if (wdTable.getFenetreMere().estOuverteEtAffichee())
		{
			SwingUtilities.invokeLater(new RafraichissementColonne(this));
		}

	  // Si la fenêtre est créée et que la colonne est visible
	  if (isFenetreCree() && this.visible)
	  {
	  	dejaAffichee= true;
	  }
	}

	/**
	 * Permet d'indiquer si la colonne est visible ou non initialement lors de l'ouverture de la fenêtre.
	 *
	 * @param visibleInitial
	 *           Définit si la colonne est visible ou non initialement (VRAI pour visible, FAUX sinon).
	 */
	public void setVisibleInitial(boolean visibleInitial)
	{
	  if (isFenetreCree())
	  {
	    WDAPIJava.reportError(WDMSG.formater(textes[3],
	    						WDMSG.getTexte(textes[12])));
		}
		// On déclenche la modification de la propriété immédiatement
		setVisible(visibleInitial);
		// On retient alors la valeur définie
		this.visibleInitial= visibleInitial;
	}

	/**
	 * Permet d'indiquer si la colonne est visible initialement lors de l'ouverture de la fenêtre.
	 *
	 * @return Retourne VRAI si la colonne est visible initialement, FAUX sinon.
	 */
	public WDBooleen getVisibleInitial()
	{
		return new WDBooleen(visibleInitial);
	}

	/**
	 * Détermine si la colonne peut apparaître dans le menu contextuel.
	 *
	 * @return
	 */
	public boolean isDansMenuCtxTable()
	{
	  return (visibleInitial || visible || dejaAffichee);
	}

	/**
	 * Indique si la colonne est en mode trié ascendant (VRAI) ou descendant (FAUX).
	 *
	 * @return Retourne le sens de tri associé à la colonne (VRAI pour le mode ascendant, FAUX pour le mode descendant).
	 */
	public boolean getSensTri()
	{
	  return sensTri;
	}

	/**
	 * Permet d'indiquer le sens de tri de la colonne : <br>
	 * - true pour le mode ascendant, <br>
	 * -false pour le mode descendant. <br>
	 * Cette méthode ne trie pas la colonne; elle se contente de renseigner sa propriété associée.
	 *
	 * @param sensTri
	 *           Sens de tri associé à la colonne (VRAI pour le mode ascendant, FAUX pour le mode descendant).
	 */
	public void setSensTri(boolean sensTri)
	{
	  this.sensTri= sensTri;
	}

	/**
	 * Permet d'indiquer si la colonne est déplaçable ou non.
	 *
	 * @param deplacable
	 *           Définit si la colonne est déplaçable ou non (VRAI pour le mode déplaçable, FAUX sinon).
	 */
	public void setDeplacable(boolean deplacable)
	{
	  this.deplacable= deplacable;
	}

	/**
	 * Permet d'indiquer si la colonne est déplaçable ou non.
	 *
	 * @return Retourne l'état de déplacement associé à la colonne (VRAI pour le mode déplaçable, FAUX sinon).
	 */
	public WDBooleen getDeplacable()
	{
	  return new WDBooleen(isDeplacable());
	}

	/**
	 * Permet d'indiquer si la colonne est déplaçable ou non.
	 *
	 * @return Retourne l'état de déplacement associé à la colonne.
	 */
	public final boolean isDeplacable()
	{
		return deplacable;
	}

	public WDObjet getMotDePasse()
	{
		return new WDBooleen(false);
	}

	/**
	 * Permet d'indiquer si la colonne est ajustable ou non.
	 *
	 * @param ajustable
	 *           Définit si la colonne est ajustable ou non (VRAI pour ajustable, FAUX sinon).
	 */
	protected void setAjustable(boolean ajustable)
	{
		colonneTable.setResizable(ajustable);
	}

	/**
	 * Permet d'indiquer si la colonne est triable ou non.
	 *
	 * @param triable
	 *           Définit si la colonne est triable ou non (VRAI pour triable, FAUX sinon).
	 */
	public void setTriable(boolean triable)
	{
		this.triable= triable;
		gestionnaireTri.setTriable(triable);
	}

	/**
	 * Permet d'indiquer si la colonne est triable à partir de son label.
	 *
	 * @return Retourne VRAI si la colonne est triable à partir du label, FAUX sinon.
	 */
	public WDBooleen getTriable()
	{
	  return new WDBooleen(triable);
	}

	public void setAvecRecherche(boolean avecPanneauRecherche)
	{
		this.avecRecherche= avecPanneauRecherche;
		gestionnaireTri.setSearchVisible(avecPanneauRecherche);
	}
	/**
	 * Indique si la colonne a une zone de recherche (panneau de recherche).
	 * @return
	 */
	public boolean isAvecRecherche()
	{
		return avecRecherche && isVisible() && etat != 4;
	}
	/**
	 * Permet de récupérer le parent de la table.
	 */
	public WDFlags getMonParent()
	{
	  return wdTable.getMonParent();
	}
	/**
	 * Associe un groupe à la colonne.
	 *
	 * @param groupe
	 *           Groupe auquel ajouter la colonne.
	 */
	protected void setGroupe(WDGroupe groupe)
	{
	  if (groupe != null)
	  {
	    if (groupes == null)
	    {
	      groupes= new ArrayList<>();
	    }
	    groupes.add(groupe);
	    groupe.ajouterChamp(this);
	  }
	}

	/**
	 * Permet de récupérer les noms des groupes contenant l'élément.
	 *
	 * @return Retourne les noms des groupes associés à l'élément.
	 */
	public WDChaine getGroupe()
	{
	  String resultat= "";
	  if (this.groupes == null)
	  {
	    // S'il n'y a pas de groupe associé, on renvoie une chaîne vide
	    return new WDChaine("");
	  }
	  // Sinon on récupère tous les groupes associés.
	  Iterator iterator= this.groupes.iterator();
	  int j=0;
	  while (iterator.hasNext())
	  {
	    if (j>0)
	    {
	      resultat+= "";
	    }
	    WDGroupe item= (WDGroupe) iterator.next();
	    resultat+= item.getNom();
	    j++;
	    if (WDFlags.triMultiple)
	    {
	      break;
	    }
	  }

	  // Si l'on a bien récupéré son nom, on renvoie le nom
	  if (resultat != null)
	  {
	    return new WDChaine(resultat);
	  }
	  else
	  {
	    return new WDChaine("");
	  }
	}
	/**
	 * Permet d'indiquer une note associée à la colonne.
	 *
	 * @param note
	 *           Note associée à la colonne.
	 */
	public void setNote(String note)
	{
	  this.note= note;
	}

	/**
	 * Permet de récupérer la note associée à la colonne.
	 *
	 * @return Retourne la note associée à la colonne.
	 */
	public WDChaine getNote()
	{
		return (note==null)?new WDChaine():new WDChaine(note);
	}

	/**
	 * Permet d'indiquer que la colonne a été modifiée par l'utilisateur.
	 *
	 * @param modifie
	 *           Ignoré : la colonne est toujours marquée comme modifiée.
	 */
	public void setModifie(boolean modifie)
	{
		this.modifie= true;
	}

	/**
	 * Permet d'indiquer si la colonne a été modifiée par l'utilisateur.
	 *
	 * @return Retourne VRAI si la colonne a été modifiée par l'utilisateur, FAUX sinon.
	 */
	public WDBooleen getModifie()
	{
	  return new WDBooleen(modifie);
	}

	/**
	 * Permet de récupérer le bouton associé à la colonne lors du clic droit.
	 *
	 * @return Retourne le bouton associé (null si aucun).
	 */
	public WDBouton getBoutonClicDroit()
	{
	  return boutonClicDroit;
	}

	/**
	 * Permet d'indiquer le bouton associé à la colonne lors du clic droit.
	 *
	 * @param nomBouton
	 *           Nom d'un bouton.
	 */
	public void setClicDroit(String nomBouton)
	{
		boolean encore= WDFlags.triMultiple;
		// Si l'on n'a aucun nom de bouton à définir, on supprime le bouton associé
		if (!nomBouton.equals(""))
		{
			// Sinon, on recherche le bouton via son nom
			WDObjet autreBouton= WDObjetLocator.rechercherBouton(nomBouton);
			if (autreBouton != null)
			{
				// On convertit le bouton
				boutonClicDroit= (WDBouton) autreBouton;
				// On active l'écouteur de clic sur la table
				wdTable.activerEcouteurClic();
				if(encore)
				{
					boutonClicDroit= null;
				}
			}
			else
			{
				boutonClicDroit= null;
			}
			if(!encore)
			{
				return;
			}
		}
		boutonClicDroit= null;
	}

	/**
	 * Permet d'indiquer le bouton associé à la colonne lors du clic droit.
	 *
	 * @param autreObjet
	 *           un bouton WinDev.
	 */
	public void setClicDroit(WDObjet autreObjet)
	{
		if (autreObjet != null && autreObjet.isBouton()) // On effectue un test sur le bouton reçu
		{
			// On le renseigne comme bouton associé à la colonne
			boutonClicDroit= (WDBouton) autreObjet;
			// On active l'écouteur de clic sur la table
			wdTable.activerEcouteurClic();
			if (!WDFlags.triMultiple)
			{
				return;
			}
		}
		boutonClicDroit= null;
	}

	/**
	 * Permet de récupérer le nom du bouton associé au clic droit.
	 *
	 * @return Retourne le nom du bouton (une chaîne vide si aucun).
	 */
	public WDChaine getClicDroit()
	{
		if (boutonClicDroit != null)
		{
			return boutonClicDroit.getNom();
		}
		return new WDChaine("");
	}

	/**
	 * Fixe la valeur initiale du champ (sans effet pour une colonne).
	 *
	 * @param contenuInitialPourAnnulation
	 *           Contenu initial du champ.
	 */
	public void setContenuInitial(String contenuInitialPourAnnulation)
	{

	}

	/**
	 * Retourne le contenu initial du champ (toujours vide pour une colonne).
	 *
	 * @return
	 */
	public WDChaine getContenuInitial()
	{
		return new WDChaine("");
	}

	public int getSourisPosX()
	{
		return (getTable().getSourisPosX());
	}

	public int getSourisPosY()
	{
		return (getTable().getSourisPosY());
	}

	public WDEntier getLargeur()
	{
		if (colonneTable != null)
			return (new WDEntier(colonneTable.getPreferredWidth()));
		else
			return (new WDEntier(0));
	}

	public void setLargeur(int size)
	{
		if (colonneTable != null)
			colonneTable.setPreferredWidth(size);
	}

	public void setLargeurMin(int size)
	{
		if (colonneTable != null)
		{
			if (colonneTable.getPreferredWidth() < size)
				colonneTable.setPreferredWidth(size);
			colonneTable.setMinWidth(size);
		}
	}

	public WDEntier getLargeurMin()
	{
		if (colonneTable != null)
			return (new WDEntier(colonneTable.getMinWidth()));
		else
			return (new WDEntier(0));
	}

	public WDEntier getHauteur()
	{
		return wdTable.getHauteur();
	}

	public void setHauteur(int hauteur)
	{
		WDAPIJava.reportError(
				WDMSG.formater(
						textes[3],
						WDMSG.getTexte(textes[2])));
	}

	public WDEntier getLigne()
	{
		return (new WDEntier(0));
	}

	public WDEntier getY()
	{
		return getLigne();
	}

	public WDEntier getColonne()
	{
		int x= 0;
		TableColumnModel tcm= wdTable.getTable().getColumnModel();

		int indiceColonne= wdTable.getTable().convertColumnIndexToView(indiceCreation);
		for (int i= 0; i < indiceColonne; i++)
		{
			TableColumn tc= tcm.getColumn(wdTable.getTable().convertColumnIndexToModel(i));
			if (tc != null)
				x+= tc.getWidth();
			if(WDFlags.triMultiple)
			{
				break;
			}
		}

		return (new WDEntier(x));
	}

	public WDEntier getX()
	{
		return getColonne();
	}

	public WDEntier getLargeurInitiale()
	{
		return (new WDEntier(largeurInitiale));
	}

	public void setLargeurInitiale(int larg)
	{
		largeurInitiale= larg;
		if (!isFenetreCree())
			colonneTable.setPreferredWidth(larg);
	}

	/**
	 * Retourne la couleur du texte de la colonne, ou celle de la table si la colonne n'en a pas.
	 */
	public WDEntier getCouleur()
	{
		if (couleur != null)
		{
			return new WDEntier(ColorUtil.rgbVersCouleurWD(couleur.getRGB()));
		}
		return wdTable.getCouleur();
	}

	/**
	 * Retourne la couleur propre du texte de cette colonne (si definie).
	 */
	public Color getCouleurRGB()
	{
		return couleur;
	}

	/**
	 * Retourne la couleur propre du fond de cette colonne (si definie).
	 */
	public Color getCouleurFondRGB()
	{
		return couleurFond;
	}

	public void setCouleur(int valeurCouleur)
	{
		couleur= ColorUtil.couleurWDVersColor(valeurCouleur);
		wdTable.repeindreChamp();
	}

	/**
	 * Retourne la couleur du fond de la colonne, ou celle de la table si la colonne n'en a pas.
	 */
	public WDEntier getCouleurFond()
	{
		if (couleurFond != null)
		{
			return new WDEntier(ColorUtil.rgbVersCouleurWD(couleurFond.getRGB()));
		}
		return wdTable.getCouleurFond();
	}

	public void setCouleurFond(int valeurCouleur)
	{
		couleurFond= ColorUtil.couleurWDVersColor(valeurCouleur);
		wdTable.repeindreChamp();
	}

	public void setStyleFond(int style)
	{
		styleFond= style;
		wdTable.repeindreChamp();
	}

	public WDEntier getStyleFond()
	{
		return new WDEntier(getStyleRemplissageColonne());
	}

	public int getStyleRemplissageColonne()
	{
		return styleFond;
	}

	public void setNouvellePolice(String nomPolice, int taille, boolean gras, boolean italique)
	{
	}

	public void setNouvellePolice(String nomPolice, double taille, boolean gras, boolean italique)
	{
		setNouvellePolice(nomPolice,(int)Math.round(taille),gras,italique);
	}

		/**
		 * Retourne la police associee a cette colonne.
		 */
		public Font getPoliceColonne()
		{
			return police;
		}

		/**
		 * Applique le style gras au texte de cette colonne (dans le cas ou la colonne possede une police non conforme a la table hote).
		 */
		public void setPoliceGras(boolean gras)
		{
			if (police==null)
			{
				police=wdTable.getTable().getFont();
			}
			int mode= 0;
			if (gras) mode= Font.BOLD;
			if (police.isItalic()) {mode|=Font.ITALIC;}
			police= police.deriveFont(mode);
			wdTable.getTable().repaint();
		}
		/**
		 * Retourne le style gras de la police hotes de cette colonne
		 */
		public WDBooleen getPoliceGras()
		{
			Font aPolice=police;
			if (aPolice==null)
			{
				aPolice=wdTable.getTable().getFont();
			}
			return new WDBooleen(aPolice.isBold());
		}

		/**
		 * Applique le style italique au texte de cette colonne (dans le cas ou la colonne possede une police non conforme a la table hote).
		 */
		public void setPoliceItalique(boolean italique)
		{
			if (police==null)
			{
				police=wdTable.getTable().getFont();
			}
			int mode= 0;
			if (police.isBold()) mode= Font.BOLD;
			if (italique) {mode|=Font.ITALIC;}
			police= police.deriveFont(mode);
			wdTable.getTable().repaint();
		}
		/**
		 * Retourne le style italique de la police hotes de cette colonne
		 */
		public WDBooleen getPoliceItalique()
		{
			Font aPolice=police;
			if (aPolice==null)
			{
				aPolice=wdTable.getTable().getFont();
			}
			return new WDBooleen(aPolice.isItalic());
		}

		/**
		 * Applique le style souligne au texte de cette colonne (dans le cas ou la colonne possede une police non conforme a la table hote).
		 */
		public void setPoliceSoulignee(boolean soulignee)
		{
			if (police==null)
			{
				police=wdTable.getTable().getFont();
			}
			police= FontProvider.setSouligne(police,soulignee);
			wdTable.getTable().repaint();
		}
		/**
		 * Retourne le style souligne de la police hotes de cette colonne
		 */
		public WDBooleen getPoliceSoulignee()
		{
			Font aPolice=police;
			if (aPolice==null)
			{
				aPolice=wdTable.getTable().getFont();
			}
			return new WDBooleen(FontProvider.isSouligne(aPolice));
		}

		/**
		 * Applique le style barre au texte de cette colonne (dans le cas ou la colonne possede une police non conforme a la table hote).
		 */
		public void setPoliceBarree(boolean barree)
		{
			if (police==null)
			{
				police=wdTable.getTable().getFont();
			}
			police= FontProvider.setBarre(police,barree);
			wdTable.getTable().repaint();
		}
		/**
		 * Retourne le style barre de la police hotes de cette colonne
		 */
		public WDBooleen getPoliceBarree()
		{
			Font aPolice=police;
			if (aPolice==null)
			{
				aPolice=wdTable.getTable().getFont();
			}
			boolean barre= FontProvider.isBarre(aPolice);
			return new WDBooleen(barre);
		}

		/**
		 * Applique la taille donnee au texte de cette colonne (dans le cas ou la colonne possede une police non conforme a la table hote).
		 */
		public void setPoliceTaille(int taille)
		{
			if (police==null)
			{
				police=wdTable.getTable().getFont();
			}
			police= police.deriveFont((float)ConvertisseurTaille.versTailleJava((double)taille));
	    wdTable.getTable().repaint();
		}
		/**
		 * Retourne la taille de la police hotes de cette colonne
		 */
		public WDEntier getPoliceTaille()
		{
			Font aPolice=police;
			if (aPolice==null)
			{
				aPolice=wdTable.getTable().getFont();
			}
			return new WDEntier(ConvertisseurTaille.versTailleWD(aPolice.getSize()));
		}
		public void setPoliceNom(String nomPolice)
		{
			if (police==null)
			{
				police=wdTable.getTable().getFont();
			}
			police=new Font(nomPolice,police.getStyle(),police.getSize());
	    wdTable.getTable().repaint();
		}
		public WDChaine getPoliceNom()
		{
			Font aPolice=police;
			if (aPolice==null)
			{
				aPolice=wdTable.getTable().getFont();
			}
			return new WDChaine(aPolice.getName());
		}

	public WDEntier getCadrageHorizontal()
	{
  	return new WDEntier(cadrageHorizontal);
	}

	public WDEntier getCadrageVertical()
	{
  	return new WDEntier(cadrageVertical);
	}

	/**
	 * Associe au champ le curseur correspondant au code indiqué.
	 * @param code code du curseur.
	 */
	public void setCurseurSouris(int code)
	{
		boolean encore= WDFlags.triMultiple;
		l1:
		{
			l2:
			{
				l3:
				{
					l4:
					{
						l5:
						{
							l6:
							{
								l7:
								{
									l8:
									{
										l9:
										{
											l10:
											{
												l11:
												{
													switch (code)
													{
														case 0:
															curseur= Cursor.getDefaultCursor();
															curseurSouris= String.valueOf(code);
															if(encore)
															{
																break;
															}
															return;
														case 31000:
															break l6;
														case 32512:
															break l9;
														case 32513:
															break l11;
														case 32514:
															break l5;
														case 32515:
															break l10;
														case 32516:
															break l8;
														case 32642:
															break l2;
														case 32643:
															break l3;
														case 32644:
															break l1;
														case 32645:
															curseur= Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
															curseurSouris= String.valueOf(code);
															return;
														case 32646:
															break l4;
														case 32648:
															break l7;
														case 32651:
															break;
														default:
															return;
													}
													curseur= CursorFactory.loadHelpCursor();
													curseurSouris= String.valueOf(code);
													if(!encore)
													{
														return;
													}
												}
												curseur= Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR);
												curseurSouris= String.valueOf(code);
												if(!encore)
												{
													return;
												}
											}
											curseur= Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
											curseurSouris= String.valueOf(code);
											if(!encore)
											{
												return;
											}
										}
										curseur= Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
										curseurSouris= String.valueOf(code);
										if(!encore)
										{
											return;
										}
									}
									curseur= CursorFactory.loadUpArrowCursor();
									curseurSouris= String.valueOf(code);
									if(!encore)
									{
										return;
									}
								}
								curseur= CursorFactory.loadNoCursor();
								curseurSouris= String.valueOf(code);
								if(!encore)
								{
									return;
								}
							}
							curseur= Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
							curseurSouris= String.valueOf(code);
							if(!encore)
							{
								return;
							}
						}
						curseur= Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
						curseurSouris= String.valueOf(code);
						if(!encore)
						{
							return;
						}
					}
					curseur= Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
					curseurSouris= String.valueOf(code);
					if(!encore)
					{
						return;
					}
				}
				curseur= Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR);
				curseurSouris= String.valueOf(code);
				if(!encore)
				{
					return;
				}
			}
			curseur= Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR);
			curseurSouris= String.valueOf(code);
			if(!encore)
			{
				return;
			}
		}
		curseur= Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
		curseurSouris= String.valueOf(code);
		if(!encore)
		{
			return;
		}
		curseur= Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
		curseurSouris= String.valueOf(code);
	}


	/**
	 * Associe au champ le curseur indiqué
	 * @param chemin chemin vers le fichier du curseur.
	 */
	public void setCurseurSouris(String chemin)
	{
		curseur= CursorFactory.loadCursorFile(chemin);
		curseurSouris= String.valueOf(chemin);
	}

	/**
	 * @return Retourne la curseur associé au champ.
	 */
	public WDChaine getCurseurSouris()
	{
		return new WDChaine(curseurSouris);
	}


	public void setImageDeroulee(String nomImage)
	{
		if (wdTable.isTableHierarchique()) // on répercute sur le champ pere
		{
			wdTable.setImageDeroulee(nomImage);
			if (!WDFlags.triMultiple)
				return;
		}
		super.setImageDeroulee(nomImage);
	}

	public WDChaine getImageDeroulee()
	{
		if (wdTable.isTableHierarchique()) // on répercute sur le champ pere
			return wdTable.getImageDeroulee();
		return super.getImageDeroulee();
	}

	public void setImageEnroulee(String nomImage)
	{
		if (wdTable.isTableHierarchique()) // on répercute sur le champ pere
		{
			wdTable.setImageDeroulee(nomImage);
			if (!WDFlags.triMultiple)
				return;
		}
		super.setImageDeroulee(nomImage);
	}

	public WDChaine getImageEnroulee()
	{
		if (wdTable.isTableHierarchique()) // on répercute sur le champ pere
			return wdTable.getImageEnroulee();
		return super.getImageEnroulee();
	}

	public void setMenuContextuel(WDObjet objet)
	{
		boolean encore= WDFlags.triMultiple;
		if (objet == null)
			return;
		if (objet.isMenuContextuel())
		{
			menuCtx= (ContextMenuHolder)objet;
			menuContextuelActif= true;
			// On active l'écouteur de clic sur la table
			wdTable.activerEcouteurClic();
			if(!encore)
			{
				return;
			}
		}
		if (objet.getString().equals(textes[9]))
		{
			menuCtx= null;
			menuContextuelActif= false;
			if(!encore)
			{
				return;
			}
		}
		menuCtx= null;
		menuContextuelActif= true;
	}

	protected void setMenuContextuelSysteme()
	{
	}

	public WDChaine getMenuContextuel()
	{
		WDChaine resultat=new WDChaine();
		if (!menuContextuelActif)
		{
			resultat.setValeur(textes[9]);
			if(!WDFlags.triMultiple)
			{
				return resultat;
			}
		}
		if (menuCtx != null)
			resultat.setValeur(menuCtx.getNomMenu());
		return resultat;
	}

	public ContextMenuHolder getMenuCtx()
	{
		return menuCtx;
	}

  /**
	 * Permet de récupérer l'indice d'un élément à partir de la valeur d'un champ associé à la colonne.
	 *
	 * @param valeurAChercher
	 *           Valeur à chercher dans la table.
	 * @param substituerPartiel
	 *           true : la valeur doit être égale (sans tenir compte de la casse), false : la valeur doit commencer par la valeur cherchée.
	 * @param indiceDebutRecherche
	 *           Indice de début de la recherche.
	 * @return Retourne l'indice de l'élément recherché, -1 s'il n'est pas trouvé.
	 */
  public int chercherElement(String valeurAChercher, boolean substituerPartiel, int indiceDebutRecherche)
	{
  	// Si l'on est en mode édition, on l'arrête.
  	wdTable.stopperEdition();
      // On sauvegarde l'indice à la position précédente
      int indiceDebut= indiceDebutRecherche-1;
      // Si l'on a un indice inférieur à 0
      if (indiceDebut<0)
      {
        // On le fixe à 0
        indiceDebut= 0;
      }

      // Si l'on a une liaison fichier, on recherche un élément dans la source de donnée associée
      if (!wdTable.isMemoire())
      {
      	boolean accesDirect= ((WDTableFichier)wdTable).isAccesDirect();
      	// Si l'on a un accès direct
      	if (accesDirect)
      	{
  			  // On récupère la clef sur laquelle se basera le accès direct
  			  FieldDescriptor clef=null;
	        // Si une liaison fichier est définie
	        if (liaisonFichier!=null && liaisonFichier.isActive())
	        {
	        	// On récupère le membre associé
	        	clef= liaisonFichier.getMember();
	        }

        // On recherche un élément dans la source de donnée associée
        return ((WDTableFichier)wdTable).chercheValeurRubrique(clef,valeurAChercher,substituerPartiel,indiceDebut);
      	}
      }
      // On récupère le nombre d'élément
    	int nbElement= wdTable.getNbElement();
      // Sinon, on boucle sur la table et on regarde si l'élément est présent
      for (int i= indiceDebut; i < nbElement; i++)
      {
        // On récupère la valeur à l'indice spécifié
      	Object item= wdTable.getTableModele().getValeurCellule(i,colonneTable.getModelIndex(),true);
        // Si l'on a une valeur à l'emplacement, on ne traite qu'en cas de réussite de la condition.
        if (item!=null)
        {
          // Si l'on a une substitution partielle.
          if (substituerPartiel)
          {
            // Si l'on trouve la valeur dans l'élément, on retourne sa valeur
            if (item.toString().compareToIgnoreCase(valeurAChercher)==0)
            {
              return i+1;
            }
          }
          else
          {
            // Si l'on trouve la valeur dans l'élément, on retourne sa valeur
            if (item.toString().toLowerCase().startsWith(valeurAChercher.toLowerCase()))
            {
              return i+1;
            }
          }
        }
        if (WDFlags.triMultiple)
        {
          break;
        }
      }
      return -1;
	}

  /**
	 * Permet de récupérer l'indice d'un élément fils à partir de la valeur d'un champ associé à la colonne.
	 *
	 * @param autreWDObjet
	 *           Désigne le noeud dont on parcourt les fils.
	 * @param valeurAChercher
	 *           Valeur à tester pour la colonne à analyser.
	 * @param substituerPartiel
	 *           true : la valeur doit être égale (sans tenir compte de la casse), false : la valeur doit commencer par la valeur cherchée.
	 * @param indiceDebutRecherche
	 *           Position à laquelle commencer la recherche.
	 * @return Indice de la ligne qui répond aux critères de la recherche. Si aucune ligne ne correspond, renvoie -1
	 */
	  public int chercherElementFils(WDObjet autreWDObjet, String valeurAChercher, boolean substituerPartiel, int indiceDebutRecherche) throws WDException
	{
		  // si la table n'est pas une table hierarchique, lever une erreur
		  if(!wdTable.isTableHierarchique())
		  {
			  ErrorReporter.declencherErreur(WDMSG.formater(textes[0],_getNom(),ValueConverter.convertir(1017)));
		  }
		// Si l'on est en mode édition, on l'arrête.
		wdTable.stopperEdition();
		// On sauvegarde l'indice à la position précédente
	     int indiceDebut= indiceDebutRecherche-1;
	     // Si l'on a un indice inférieur à 0
	     if (indiceDebut<0)
	     {
	       // On le fixe à 0
	       indiceDebut= 0;
	     }
	     TableTreeModel model=(TableTreeModel)wdTable.getTableModele();
	     HierarchyNode noeud=model.chercherNoeud(autreWDObjet);
	     if(noeud==null)
	     {
			  ErrorReporter.declencherErreur(WDMSG.formater(textes[1],_getNom()));
	     }
	     List fils=noeud.getFils();
	     if(fils!=null && fils.size()>0)
	     {
		      // On récupère le nombre d'élément
		      int nbNouveauNoeud= fils.size();

		      //recherche dans la descendance du noeud trouvé
		      for (int index= indiceDebut; index < nbNouveauNoeud; index++)
		      {
		    	  // On récupère le noeud descendant
		    	  noeud=(HierarchyNode)fils.get(index);
		        // On récupère la valeur à l'indice spécifié
		      	Object item= noeud.getValeurColonne(indiceCreation);
		        // Si l'on a une valeur à l'emplacement, on ne traite qu'en cas de réussite de la condition.
		        if (item!=null)
		        {
		          // Si l'on a une substitution partielle.
		          if (substituerPartiel)
		          {
		            // Si l'on trouve la valeur dans l'élément, on retourne sa valeur
		            if (item.toString().compareToIgnoreCase(valeurAChercher)==0)
		            {
		              // On renvoie la ligne correspondant à cette valeur dans le modèle
		            	int indiceNoeud= model.getIndiceNoeud(noeud);
		            	if(indiceNoeud>=0)
		            	{
		            		// On renvoie la véritable ligne associée au noeud.
		            		return indiceNoeud+1;
		            	}
		            }
		          }
		          else
		          {
		            // Si l'on trouve la valeur dans l'élément, on retourne sa valeur
		            if (item.toString().toLowerCase().startsWith(valeurAChercher.toLowerCase()))
		            {
				          // On renvoie la ligne correspondant à cette valeur dans le modèle
		            	int indiceNoeud= model.getIndiceNoeud(noeud);
		            	if(indiceNoeud>=0)
		            	{
		            		// On renvoie la véritable ligne associée au noeud.
		            		return indiceNoeud+1;
		            	}
		            }
		          }
		        }
		        if (WDFlags.triMultiple)
		        {
		          break;
		        }
		      }
	     }
	     return -1;
	}



	/**
	 * Permet d'afficher la zone de recherche associée au champ.
	 */
	public void afficherZoneRecherche()
	{
		// On récupère l'indice actuel de la colonne associé au champ.
		int indiceColonne= wdTable.getTable().convertColumnIndexToView(indiceCreation);
		wdTable.afficherZoneDeRecherche(indiceColonne);
		wdTable.setIndiceColonneZoneRecherche(indiceCreation);
	}

	/**
	 * Permet de modifier un élément à partir de la valeur d'un champ associé à la colonne.
	 *
	 * @param valeur
	 *           Valeur de l'élément.
	 * @param indiceElement
	 *           Indice de l'élément à modifier.
	 * @throws WDException
	 */
	public void modifierElement(String valeur, int indiceElement) throws WDException
	{
		  boolean encore= WDFlags.triMultiple;
			// On récupère l'indice du premier élément sélectionné
			int indiceElementCourant= wdTable.getIndiceElementCourant();
			// Si l'on a passé un indice valide (distinct de -1) à modifier ou s'il existe un élément déjà sélectionné dans la table.
			if (indiceElement!=-1 || indiceElementCourant!=-1)
			{
				l1:{

					// Si l'indice est uniquement à -1 et qu'il y a un élément courant, on le prend comme indice à modifier.
					if (indiceElement==-1 && indiceElementCourant!=-1)
					{
				    // On modifie la variable indiceElement par l'indiceElementCourant
				    indiceElement= indiceElementCourant;
					  if(!encore)
					  {
				      break l1;
					  }
				  }

				  // Si l'on a un indice en dehors des limites de la table
				  if (indiceElement < 1 || indiceElement > wdTable._getOccurrence())
				  {
				  	// et si la table est vide
				    if ((wdTable._isVide()))
				    {
				      ErrorReporter.declencherErreur(
				      		new StringBuilder().append(WDMSG.getEntete(textes[7])).append("\n").append(
				      				WDMSG.formater(textes[6],getNom().getString(),"" + indiceElement)).toString());
				        if(!encore)
				        {
					    		break l1;
					      }
				    }
				    // Sinon une autre erreur
				    ErrorReporter.declencherErreur(
				    		new StringBuilder().append(WDMSG.getEntete(textes[4])).append("\n").append(
				    				WDMSG.formater(
				    						textes[5],getNom().getString(),"","" + wdTable._getOccurrence())).toString());
				   }
				 }
			  // On arrête toute édition en cours.
				wdTable.stopperEdition();
			  // On atteint la cellule au niveau de l'élément à cet indice.et on définit la valeur de l'élément.
			  wdTable.getTableModele().setValeurCellule(valeur, indiceElement-1,colonneTable.getModelIndex(),true);
		}
	}
	/**
	 * Permet de modifier l'élément sélectionné à partir de la valeur d'un champ associé à la colonne.
	 *
	 * @param valeur
	 *           Valeur de l'élément.
	 */
	public void modifierElement(String valeur)
	{
	  // On récupère l'indice du premier élément sélectionné
	  int indiceElementCourant= wdTable.getIndiceElementCourant();
	  // Si un élément a été sélectionné
	  if (indiceElementCourant!=-1)
	  {
		  // On arrête toute édition en cours.
		  wdTable.stopperEdition();

		  // On atteint la cellule au niveau de l'élément à cet indice.et on définit la valeur de l'élément.
		  wdTable.getTableModele().setValeurCellule(valeur,indiceElementCourant-1,colonneTable.getModelIndex(),true);
	  }
	}

	/**
	 * Permet d'indiquer le taux d'ancrage de la largeur.<br>
	 * Le taux d'ancrage total de la table est mis à jour en conséquence.
	 * @param taux Taux d'ancrage de la largeur.
	 */
	public void setTauxAncrageLargeur(int taux)
	{
	  wdTable.setTauxAngrageTotal(wdTable.getTauxAncrageTotal()-tauxAncrageLargeur.getInt());
		tauxAncrageLargeur= new WDEntier(taux);
	  wdTable.setTauxAngrageTotal((wdTable.getTauxAncrageTotal()+tauxAncrageLargeur.getInt()));
	}
	/**
	 * Permet de récupérer le taux d'ancrage de la largeur.
	 * @return Taux d'ancrage de la largeur.
	 */
	public WDEntier getTauxAncrageLargeur()
	{
  	return tauxAncrageLargeur;
	}
	/**
	 * Permet de donner le focus à l'élément.
	 */
	public void prendreFocus()
	{
		// Si cet objet ou son parent immédiat est masqué, on ne peut pas utiliser la méthode prendreFocus sur cet objet.
		if (getVisible().getBoolean() && getTable().getVisible().getBoolean())
		{
			// On récupère la ligne à sélectionner.
			int ligne=wdTable.getPremiereLigneSelectionneeVue();
			if (ligne< 0)
			{
				// Si aucune ligne n'est sélectionnée prendre la 1ere.
				ligne= 0;
			}
			// On récupère la colonne avec l'indice actuel de la colonne associée au champ.
			int indiceColonne= wdTable.getTable().convertColumnIndexToView(indiceCreation);
			// On édite la cellule à l'indice de ligne et de colonne.
			wdTable.editerCellule(ligne,indiceColonne,false);
			// On redessine la ligne.
			wdTable.repeindreLigne(ligne);
   	}
  }

	public void setPropLiaisonFichier(String proprieteFichier)
	{
		boolean encore= WDFlags.triMultiple;
		if(proprieteFichier.equals(""))
		{
			liaisonFichier= null;
			return;
		}
		// On découpe via le caractère de séparation
		String[] elementsDecoupes= proprieteFichier.split("\t");
		l1:
		{
			switch (elementsDecoupes.length)
			{
				case 0:
				case 1: // cas où il n'y a pas de tabulation.
					liaisonFichier= new Reference(proprieteFichier);
					if(encore)
					{
						break;
					}
					return;
				case 2:
					break;
				default:
					break l1;
			}
			// Cas où l'on a une recherche par clef
			liaisonFichier= new IndirectReference(elementsDecoupes[0],elementsDecoupes[1]);
			if(!encore)
			{
				return;
			}
		}
		// Cas où l'on a une recherche par rubrique dans l'enregistrement
		liaisonFichier= new DeepReference(elementsDecoupes[0],elementsDecoupes[1],elementsDecoupes[2]);
	}

	public WDChaine getPropLiaisonFichier()
	{
		if (liaisonFichier == null)
			return new WDChaine();
		return new WDChaine(liaisonFichier.getDescription());
	}
	/**
	 * Permet de définir une liaison fichier directe vers un membre.
	 *
	 * @param fichier
	 *           Nom du fichier.
	 * @param membre
	 *           Nom du membre.
	 */
	protected void setLiaisonFichier(String fichier, String membre)
	{
		liaisonFichier= new Reference(fichier,membre);
	}
	/**
	 * Permet de définir une liaison fichier vers un membre à travers une clef.
	 *
	 * @param fichier
	 *           Nom du fichier.
	 * @param membre
	 *           Nom du membre à retourner.
	 * @param clef
	 *           Description de la clef d'indexation à utiliser.
	 * @param valeurClef
	 *           Nom de la rubrique du fichier à utiliser pour connaître la valeur de la clef.
	 * @param description
	 *           Description de la clef utilisée.
	 */
	protected void setLiaisonFichier(String fichier, String membre, String clef, String valeurClef, String description)
	{
		liaisonFichier= new IndirectReference(fichier,membre,clef,valeurClef,description);
	}
	/**
	 * Permet de définir une liaison table avec une liaison à double rebond.
	 *
	 * @param fichierMembre
	 *           Fichier auquel la rubrique appartient.
	 * @param membre
	 *           Nom de la rubrique affichée par la table.
	 * @param fichierValeur
	 *           Fichier à partir duquel la valeur de la clef est renseignée.
	 * @param rubriqueClef
	 *           Rubrique correspondant à la clef d'indexation à utiliser.
	 * @param clef
	 *           Description de la clef d'indexation à utiliser.
	 * @param rubriqueValeur
	 *           Nom de la rubrique du fichier à utiliser pour connaître la valeur de la clef.
	 * @param rubriqueIndemaquee
	 *           Rubrique correspondant à la valeur de la clef.
	 * @param description
	 *           Description de la clef utilisée.
	 */
	protected void setLiaisonFichier(String fichierMembre, String membre, String fichierValeur, String rubriqueClef, String clef,
																	 String rubriqueValeur, String rubriqueIndemaquee, String description)
	{
		liaisonFichier= new DeepReference(fichierMembre,membre,fichierValeur,rubriqueClef,clef,rubriqueValeur,rubriqueIndemaquee,description);
	}

	/**
	 * Permet de récupérer la liaison fichier directe vers un membre.
	 *
	 * @return Retourne la liaison fichier directe vers un membre.
	 */
	public Reference getLiaisonFichier()
	{
		// Si l'on n'a pas renseigné le nom du fichier
		if (liaisonFichier!=null && liaisonFichier.getOwnerName().equals(""))
		{
			// On lui positionne celui de la table
			liaisonFichier.setOwnerName(wdTable.getFichierParcouru().getString());
		}
		return liaisonFichier;
	}

	/**
	 * Permet de créer une nouvelle colonne à partir de celle-ci.
	 *
	 * @param nomColonne
	 *           Nom de la colonne à créer
	 */
	public void clonerColonne(String nomColonne)
	{
		if (wdTable == null || fenetre == null)
			return;

		ColonneTable nouvelleColonne= null;
		try
		{
			nouvelleColonne= (ColonneTable) WDPOOUtils.creerInstanceClasseInterne(
					this.getClass(),
					wdTable.getClass(),
					wdTable);
		}
		catch (Exception e)
		{
			LogUtil.erreur(textes[13] + _getNom(),e);
			return;
		}
		if (nouvelleColonne == null)
			return;

		if (wdTable.getFilsDirect(nomColonne) != null)
			throw new IllegalArgumentException(WDMSG.formater(textes[14],
					nomColonne));

		boolean estCreee= fenetre.isFenetreCree();

		try
		{
			fenetre.setFenetreCree(false);
			wdTable.ajouterColonne(nomColonne,nouvelleColonne);
			nouvelleColonne.initialiserObjet();
			nouvelleColonne.setNom(nomColonne);

			if (wdTable.isMemoire())
			{
				wdTable.supprimerTout();
				if(WDFlags.triMultiple)
				{
					wdTable.listeAffiche("");
				}
			}
			else
				wdTable.listeAffiche("");
		}
		finally
		{
			fenetre.setFenetreCree(estCreee);
		}
		// Enfin on appelle le p-Code Création
		nouvelleColonne.appelPCode(14);

	}

	/**
	 * Permet de récupérer la couleur prise par le texte de la colonne.
	 *
	 * @return Retourne la couleur associée au texte de la colonne.
	 */
	public Color getForeground()
	{
		try
		{
			return ColorUtil.couleurWDVersColor(getCouleur().getInt());
		}
		catch (WDException e)
		{
			return Color.BLACK;
		}
	}

		/**
		 * Permet de récupérer le curseur associé à la colonne.
		 */
		public java.awt.Cursor getMouseCursor()
		{
			return curseur;
		}

		/**
		 * Permet d'indiquer la nouvelle couleur associée au fond de la colonne.
		 *
		 * @param couleur
		 *           Couleur associée au fond de la colonne.
		 */
		public void setBackground(Color couleur)
		{
			try
			{
				setCouleurFond(ColorUtil.rgbVersCouleurWD(couleur.getRGB()));
			}
			catch (WDException e)
			{
			}
		}

		/**
		 * Permet de récupérer la couleur prise par le fond de la colonne.
		 *
		 * @return Retourne la couleur associée au fond de la colonne.
		 */
		public Color getBackground()
		{
			try
			{
				return ColorUtil.couleurWDVersColor(getCouleurFond().getInt());
			}
			catch (WDException e)
			{
			}
			return Color.black;
		}

		/**
		 * Permet d'indiquer la nouvelle couleur associée au texte de la colonne.
		 *
		 * @param couleur
		 *           Couleur associée au texte de la colonne.
		 */
		public void setForeground(Color couleur)
		{
			try
			{
				setCouleur(ColorUtil.rgbVersCouleurWD(couleur.getRGB()));
			}
			catch (WDException e)
			{
			}

		}

		/**
		 * Permet d'indiquer le texte de l'info-bulle de la colonne.
		 */
		public void setTooltipText(String text)
		{
			try
			{
				setBulle(text);
			}
			catch (WDException e)
			{
			}
		}

		/**
		 * Permet de récupérer le texte de l'info-bulle de la colonne.
		 */
		public String getTooltipText()
		{
			try
			{
				return getBulle().getString();
			}
			catch (WDException e)
			{
			}

			return "";
		}

		/**
		 * Permet de récupérer le code du curseur de la colonne.
		 */
		public int getCursor()
		{
			try
			{
				return getCurseurSouris().getInt();
			}
			catch (WDException e)
			{
			}
			return 0;
		}

		/**
		 * Permet d'indiquer le code du curseur de la colonne.
		 */
		public void setCursor(int index)
		{
			try
			{
				setCurseurSouris(index);
			}
			catch (WDException e)
			{
			}
		}

		/**
		 * Permet de récupérer la largeur de la colonne.
		 */
		public int getWidth()
		{
			try
			{
				return getLargeur().getInt();
			}
			catch (WDException e)
			{
			}
			return 0;
		}

		/**
		 * Permet d'indiquer la largeur de la colonne.
		 */
		public void setWidth(int largeur)
		{
			try
			{
				setLargeur(largeur);
			}
			catch (WDException e)
			{
			}
		}

		public void setInitialWidth(int width)
		{
			try
			{
				setLargeurInitiale(width);
			}
			catch (WDException e)
			{
			}
		}

		public int getInitialWidth()
		{
			try
			{
				return getLargeurInitiale().getInt();
			}
			catch (WDException e)
			{
			}
			return 0;
		}

		public boolean isModified()
		{
			try
			{
				return getModifie().getBoolean();
			}
			catch (WDException e)
			{
				return false;
			}
		}

		public boolean isMoveable()
		{
			try
			{
				return isDeplacable();
			}
			catch (WDException e)
			{
				return false;
			}
		}

		public void setMoveable(boolean deplacable)
		{
			try
			{
				setDeplacable(deplacable);
			}
			catch (WDException e)
			{
			}
		}

		public void setTitle(String titre)
		{
			try
			{
				setTitre(titre);
			}
			catch (WDException e)
			{
			}
		}

		public String getTitle()
		{
			try
			{
				return getTitre().getString();
			}
			catch (WDException e)
			{
				return "";
			}
		}

		public void setHorizontalAlignment(int cadrage)
		{
			try
			{
				setCadrageHorizontal(cadrage);
			}
			catch (WDException e)
			{
			}
		}

		public int getHorizontalAlignment()
		{
			try
			{
				return getCadrageHorizontal().getInt();
			}
			catch (WDException e)
			{
				return 0;
			}
		}

		public void setVerticalAlignment(int cadrage)
		{
			try
			{
				setCadrageVertical(cadrage);
			}
			catch (WDException e)
			{
			}
		}

		public int getVerticalAlignment()
		{
			try
			{
				return getCadrageVertical().getInt();
			}
			catch (WDException e)
			{
				return 0;
			}
		}

		public boolean isVisible()
		{
			try
			{
				return getVisible().getBoolean();
			}
			catch (WDException e)
			{
				return false;
			}
		}

		/**
		 * Permet de récupérer la cellule de la colonne pour l'élément indiqué.
		 *
		 * @return Retourne la cellule, null si la valeur n'est pas une cellule.
		 */
		public IWDTableCell getCell(int index)
		{
			try
			{
				return (IWDTableCell) get(index);
			}
			catch (ClassCastException e)
			{
				return null;
			}
			catch (WDException e)
			{
				throw new IllegalArgumentException(WDMSG.formater(textes[15], "" + index,
						getNom().getString(), "", String.valueOf(wdTable._getOccurrence())));
			}
		}

	private static char[] versCaracteres(String src)
	{
	  char[] tab = src.toCharArray();
	  if (tab.length < 2)
	  {
	  	tab[0] ^= 0x76;
	  }
	  return tab;
	}

	private static String dechiffrer(char[] tab)
	{
	  for (int i = 0, lmax = tab.length ; i < lmax ; i++)
	  {
	  	char cle = 0;
	  	switch (i % 5)
	  	{
	  		case 0:
	  		{
	  			cle = 28;
	  			break;
	  		}
	  		case 1:
	  		{
	  			cle = 69;
	  			break;
	  		}
	  		case 2:
	  		{
	  			cle = 67;
	  			break;
	  		}
	  		case 3:
	  		{
	  			cle = 61;
	  			break;
	  		}
	  		default:
	  		case 4:
	  		{
	  			cle = 118;
	  			break;
	  		}
	  	}
	  	tab[i] ^= cle;
	  }
	  return new String(tab).intern();
	 }
}
