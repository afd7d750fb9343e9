package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.ext.ui.IWDColumn;
import fr.pcsoft.wdjava.ext.ui.IWDTableCell;
import fr.pcsoft.wdjava.framework.WDBase;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.hf.link.ColumnLink;
import fr.pcsoft.wdjava.framework.hf.link.DoubleJoinLink;
import fr.pcsoft.wdjava.framework.hf.link.JoinLink;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.TableFichier;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuSysteme;
import fr.pcsoft.wdjava.framework.ihm.table.CelluleTable;
import fr.pcsoft.wdjava.framework.ihm.table.ColumnCellEditor;
import fr.pcsoft.wdjava.framework.ihm.table.ColumnCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.table.ComposantTri;
import fr.pcsoft.wdjava.framework.ihm.n.tree.HierarchyNode;
import fr.pcsoft.wdjava.framework.ihm.n.tree.TableTreeModel;
import fr.pcsoft.wdjava.framework.ihm.util.ColorFactory;
import fr.pcsoft.wdjava.framework.ihm.util.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.ressource.curseur.CursorLoader;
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
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Classe abstraite de base d'une colonne de WDTable.
 **/
public abstract class AbstractTableColumn extends WDObjetAPCodeExtended implements IWDColumn
{
    /**
     * la table parent
     */
    protected WDTable table;
    
    /**
     * le "TableColumn" associé
     */
    protected TableColumn colonneTable = null;
    
    //proprietes

    /**
     * Composant gérant le tri et la recherche de la colonne
     * @type ComposantTri
     */
    protected ComposantTri composantTri;

    /**
     * Détermine la largeur initiale de la colonne
     * @type int
     */
    protected int largeurInitiale;

    /**
     * Définit le taux d'ancrage de la largeur de la colonne d'une table
     * @type WDEntier
     */
    private WDEntier tauxAncrageLargeur = new WDEntier();
    
    
    private int largeurMemorisee = 0;
    private int largeurMinMemorisee = 0;
    private int largeurMaxMemorisee = 0;
    private boolean redimensionnableMemorise=true;
    

    /**
     * indice de création de la colonne
     * @type int
     */
    protected int indiceCreation = 0;
    
    /**
     * Détermine la visibilité de la colonne
     * @type boolean
     */
    private boolean visible = true;
    
    /**
     * Détermine la visibilité initiale
     * @type boolean
     */
    private boolean visibleInitial = true;

    /**
     * Détermine si la colonne peut être déplacé
     * @type boolean
     */
    private boolean deplacable = true;

    /**
     * Détermine si elle apparaît dans la zone de recherche
     * @type boolean
     */
    private boolean avecRecherche = true;

    /**
     * Ecouteur de modification d'un champ
     * @type DocumentListener
     */
    protected DocumentListener ecouteurModification;       
    
    /**
     * Indique si une saisie a été effectuée sur un champ
     * @type boolean
     */
    private boolean modifie = false;

    /**
     * texte info-bulle sur la cellule (HTML ready-to-use)
     *
     * @type String
     */
    private String toolTipText = "";
    /**
     * texte pur sans HTML
     *
     * @type String
     */
    private String bulle = "";
    
    /**
     * Indique si la saisie est obligatoire
     * @type boolean
     */
    protected boolean saisieObligatoire = false;

    /**
     * Stocke le libellé de la colonne
     * @type String
     */
    private String titre = "";
    
    /**
     * stocke l'état initial de la colonne
     * @type int
     */    
    protected int etatInitial = 0;
    
    /**
     * Note associé à la colonne
     * @type String
     */
    private String note = null;
    
    /**
     * indique si le champ est multiligne
     * @type boolean
     */
    private boolean multiligne=false;
    
    /**
     * Liaison de la colonne avec une rubrique de fichier
     * @type ColumnLink
     */
    private ColumnLink liaisonFichier = null;
    
    /**
     * Bouton associé au clic droit
     * @type WDBouton
     */
    private WDBouton boutonClicDroit = null;

    /**
     * Sens de tri pour la colonne x (vrai si ascendant, faux si descendant)
     */
    private boolean sensTri = true;
    
    /**
     * indique si cette colonne est triable
     * @type boolean
     */
    private boolean triable = true;
    
    //attributs d'apparence de la colonne
    /**
     * Contient la couleur du caractère contenu dans le champ
     * @type Color
     */
    protected Color couleur=null;

    protected Color couleurFond=null;

    /**
     * Curseur de la souris lorsqu'elle est placée sur la colonne
     */
    private Cursor curseurSouris = null;

    /**
     * Texte associé au curseur de la souris
     */
    private String curseurSourisTexte = "";

    /**
     * Cadrage horizontal des valeurs de cette colonne
     *
     * @type int
     */
    protected int cadrageHorizontal = 0;

    /**
     * Cadrage vertical des valeurs de cette colonne
     *
     * @type int
     */
    protected int cadrageVertical = 0;

    /**
     * police_de_la_colonne surclassant celle déjà défini au niveau de la table.
     */
    protected Font police = null;

    
    private int styleFond=0;

    /**
     * Menu contextuel associé à la colonne
     *
     * @type MenuSysteme
     */
    protected MenuSysteme menuCtx = null;

    /**
     * indique si le menu contextuel est autorisé
     *
     * @type boolean
     */
    protected boolean menuContextuelActif = true;

    public AbstractTableColumn()
    {
        super();
        colonneTable = null;
        indiceCreation = 0;
        visible = true;
    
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
     * Retourne la colonne de la table correspondante
     * @return TableColumn  colonne de la table correspondante
     */
    public TableColumn getColonneTable()
    {
        return (colonneTable);
    }    
    
    public void setTable( WDTable pTable )
    {
        table = pTable;
    }
    
    public JTable getCompTable()
    {
        return table.getTable();        
    }
    
    public WDTable getTable()
    {
        return table;
    }
    
    public abstract ColumnCellEditor getCellEditor();
    
    public abstract ColumnCellRenderer getCellRenderer();

    private static String[] chainesCodees =
            {
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
                    decodeString(toCharArray("")),
            };     

    public void modification()
    {
        super.modification();
        setModifie(true);
        table.setModifie(true);        
    }
    
    public void notifModificationColonne()
    {
        table.appelPCode(17);
        appelPCode(17);
        
        if (getFenetreMere()!=null)
            getFenetreMere().appelPCode(17);
    }
    
    public void selectionLigne()
    {
        super.selectionLigne();
        setModifie(true);
        table.setModifie(true);
    }

    
    
    /**
     * Définit l'indice de colonne associé lors de la création
     *
     * @param indice indice de colonne
     * @wx indice int
     */
    public void setIndiceCreation(int indice)
    {
        indiceCreation = indice;
    }

    /**
     * Retourne l'indice de colonne associé lors de la création
     * @return int  indice de colonne
     */
    public int getIndiceCreation()
    {
        return indiceCreation;
    }
    
    /**
     * Retourne l'indice courant de la colonne dans la vue
     *
     * @return int indice de colonne
     */
    public int getIndiceCourant()
    {
        return table.getTable().convertColumnIndexToView(indiceCreation);
    }
    
    /**
     * Assigne une valeur à la colonne i de l'occurrence courante
     *
     * @param valeur nouvelle valeur
     * @wx valeur fr.pcsoft.wdjava.framework.WDObjet
     */
    public void setValeur( WDObjet valeur )
    {
        int ligne = table.getIndiceElementCourant();
        int indiceColModele = colonneTable.getModelIndex();

        if (ligne != -1)
        {
            if (!table.isMemoire())
            {
                    table.get(ligne).get(indiceCreation + 1).setValeur( valeur );
            }
            else
            {
                table.getTableModele().setValeurCellule(valeur.getString(), ligne - 1, indiceColModele, true);
            }
        }
    }


    /**
     * Retourne la valeur de la colonne i l'occurrence courante
     *
     * @return WDObjet valeur de la colonne
     */
    public WDObjet getValeur()
    {
        int i = table.getIndiceElementCourant();

        if (i!=-1)
                    {
            if (!table.isMemoire())
            {
                return table.get(i).get(indiceCreation+1);
            }
            else
            {
                        return new CelluleTable(table, i - 1, indiceCreation + 1).getValeur();
            }
        }
        return new WDChaine("");
    }

    /**
     * Retourne la valeur de la colonne i l'occurrence courante (Utilise la conversion <i>locale</i> si nécessaire)
     *
     * @return WDBase  valeur de la colonne
     */
    public WDBase getValeurAffichee()
    {
        int i = table.getIndiceElementCourant();

        if (i!=-1)
                {
             if (!table.isMemoire())
            {
                return table.get(i).get(indiceCreation+1).getValeurAffichee();
            }
            else
            {
                return new CelluleTable(table, i - 1, indiceCreation + 1).getValeurAffichee();
            }
        }
        return new WDChaine("");
    }    
    
    /**
     * Retourne la valeur de la cellule de la colonne et à la ligne précisée
     *
     * @param i numéro de ligne
     * @return WDObjet valeur de la cellule
     * @wx i int
     */
    public WDObjet get(int i)
    {
        return table.get(i).get(indiceCreation+1);
    }
    
    /**
     * Convertit une chaine de caractère en une instance de WDObjet correspondant.
     * (WDChaine par défaut)
     */
    public WDObjet convertToWDObjet( String contenu )
    {
        //Par défaut tout est converti en chaine
        return new WDChaine(contenu);
    }
    
    /**
     * Retourne vrai si le contenu passé en paramètre est vide
     * @param contenu
     * @return boolean
     */
    public boolean isValeurVide( String contenu )
    {
        return contenu.equals("");
    }
    
    /**
     * Défini si l'objet sur lequel on applique la méthode est un colonne
     * @return boolean
     */
    public boolean isColonne()
    {
        return true;        
    }

    public boolean isColonneNumerique()
    {
        return false;        
    }
    
    public String getNomType()
    {
        return WDMSG.getTexte( chainesCodees[9] );
    }

    /**
     * Retourne le nom complet de la colonne
     * @return WDChaine
     */
    public WDChaine getNomComplet()
    {
        String nomComplet = table.getNomComplet().getString() + "" + getNom().getString();
        return new WDChaine(nomComplet);
    }


    //////////////// METHODES GET/SET
     
    /**
     * Spécifie le libellé d’une colonne de la table
     *
     * @param libelle libellé de la colonne
     * @wx libelle String
     */
    public void setLibelle(String libelle)
    {
        colonneTable.setHeaderValue(libelle);
        getCompTable().getTableHeader().repaint();
    }

    /**
     * Retourne le libellé de la colonne
     *
     * @return WDChaine  le libellé de la colonne
     */
    public WDChaine getLibelle()
    {
        return new WDChaine(colonneTable.getHeaderValue().toString());
    }
    
    
     public void setTitre(String titre)
    {
        this.titre = titre;
        colonneTable.setHeaderValue(titre);
        if (table.getFenetreMere().estOuverteEtAffichee())
        {
            table.getTable().getTableHeader().revalidate();
            table.getTable().getTableHeader().repaint();
        }
    }
   
    public WDChaine getTitre()
    {
        return new WDChaine(titre);
    }
    
    public WDEntier getOccurrence()
    {
        //Retourne le nombre d'éléments de la table
        return table.getOccurrence();
    }

    
    /**
     * Définit le texte bulle d'aide concernant la cellule
     *
     * @param nvlBulle nouveau texte d'aide
     */
    public void setBulle(String nvlBulle)
    {
        //Convertit les retours chariots...
        formaterBulle(nvlBulle);
    }
    
    public WDChaine getBulle()
    {
        return new WDChaine(bulle);
    }
    
    private void formaterBulle( String nvlBulle )
    {
        bulle = nvlBulle;
       //Convertit les retours à la ligne:
       if (nvlBulle.indexOf('\n')!=-1)
       {
            nvlBulle = StringUtils.remplacerTout(nvlBulle, "\n", chainesCodees[10]);             
            toolTipText = chainesCodees[11] + nvlBulle;
        }
        else
        {   
            toolTipText = nvlBulle;
        }
    }
    
    public String getToolTipText()
    {
        return toolTipText;
    }

    /**
     * Non supporté
     *
     * @param bulle
     */
    public void setBulleTitre( String bulle )
    {

    }

    /**
     * Non supporté
     *
     * @return WDChaine
     */
    public WDChaine getBulleTitre()
    {
        return new WDChaine("");
    }
    
    /**
     * Spécifie l'état d'une ou plusieurs colonnes de la table
     *
     * @param etat nouvel état de la colonne
     * @wx etat int
     */
    public void setEtat(int etat)
    {
        table.stopperEdition();
        switch (etat)
        {
        case 0:
        case 1:
        case 4:
            this.etat = etat;
            break;
        case 2:
            this.etat = etat;
            setVisible(false);
            break;
        case 16384:
            setEtat(0);
            setVisible(true);
            break;
        }
        
        if (fenetre != null && fenetre.estOuverteEtAffichee())
        {
            table.repeindreChamp();
            table.getTable().getTableHeader().repaint();
        }
    }

    public boolean isEditable()
    {
        return isVisible() && etat == 0;
    }
    
    public void setEtatInitial ( int etat )
    {
        etatInitial = etat ;
        setEtat(etat);
    }
    
    
    public WDEntier getEtatInitial ()
    {
        return new WDEntier(etatInitial);
    }    
    
    /**
     * Retourne l'état de la colonne
     * @return WDEntier  état de la colonne
     */
    public WDEntier getEtat()
    {
        return new WDEntier(_getEtat());       
    }
    
    public int _getEtat()
    {
        return etat;
    }

    /**
     * Non supporté (pour une colonne de table)
     *
     * @param typeSaisie
     * @wx typeSaisie int
     */
    public void setTypeSaisie(int typeSaisie)
    {
        //inutile sur une colonne
    }

    /**
     * Non supporté (pour une colonne de table)
     *
     * @return WDEntier
     */
    public WDEntier getTypeSaisie()
    {
        return new WDEntier(0);
    }

    /**
     * Non supporté
     *
     * @param format
     * @wx format String
     */
    public void setFormatMemorise(String format)
    {
    }

    /**
     * Non supporté
     *
     * @param masqueSaisie
     * @wx masqueSaisie WDObjet
     */
    public void setMasqueSaisie(WDObjet masqueSaisie)
    {
    }

    /**
     * Non supporté
     *
     * @return WDChaine
     */
    public WDObjet getMasqueSaisie()
    {
        return new WDChaine("");
    }
    
    public void setMultiligne(boolean vf)
    {
        multiligne=vf;
    }
    
    public WDBooleen getMultiligne()
    {
        return new WDBooleen(multiligne);
    }
    
    protected void setSaisieObligatoire(boolean vrai)
    {
        saisieObligatoire = vrai;
    }
        
   //non supporté pour une colonne
   protected void setModeAscenseur(int mode, int typeAscenseur)
   {
    //Ignoré
   } 
    
    /**
     * Non supporté pour une colonne de table
     */
    public void setTaille(int taille)
    {
    }

    /**
     * setTaille Non supportée pour une colonne de table
     *
     * @return WDEntier
     */
    public WDEntier getTaille()
    {
        return new WDEntier();
    }

    /**
     * Retourne l'état de la visibilité de la colonne
     * @return WDBooleen  indicateur
     */
    public WDBooleen getVisible()
    {
        return new WDBooleen(visible);
    }

    /**
     * Spécifie la visiblité de la colonne
     * @param visible indicateur
     */
    public void setVisible(boolean visible)
    {
        if ((visible) && !(this.visible) )
        {
            // restaure les dimensions mémorisées lors du masquage
            colonneTable.setResizable(redimensionnableMemorise);
            colonneTable.setMaxWidth(largeurMaxMemorisee);
            colonneTable.setMinWidth(largeurMinMemorisee);
            colonneTable.setPreferredWidth(largeurMemorisee);
        }
        else if (!(visible) && this.visible )
        {
            // mémorise les dimensions puis réduit la colonne à une largeur nulle
            largeurMemorisee = colonneTable.getWidth();
            largeurMinMemorisee = colonneTable.getMinWidth();
            largeurMaxMemorisee = colonneTable.getMaxWidth(); 
            redimensionnableMemorise = colonneTable.getResizable();    

            colonneTable.setPreferredWidth(0);
            colonneTable.setMinWidth(0);   
            colonneTable.setMaxWidth(0); 
            colonneTable.setResizable(false);              
        }
        this.visible = visible;
        if(table.getFenetreMere().estOuverteEtAffichee())
        {
            SwingUtilities.invokeLater(new RafraichissementColonne(this) );
        }
    }

    /**
     * Positionne l'état initial de la colonne
     * @param visible indicateur de visibilité
     */
    public void setVisibleInitial(boolean visible)
    {   
        //une fenêtre déjà crée n'autorise pas le changement pour la colonne
        if (isFenetreCree())
            WDAPIJava.signalerErreur(WDMSG.formaterMessage(chainesCodees[7], WDMSG.getLibelle( chainesCodees[6] ) ));
        setVisible(visible);
        visibleInitial = visible;
    }
    
    /**
     * Retourne l'état initial de la colonne
     * @return WDBooleen  indicateur de visibilité
     */
    public WDBooleen getVisibleInitial()
    {
        return new WDBooleen(visibleInitial);
    }

    
    /**
     * Retourne le sens de tri de la colonne (vrai si ascendant, faux si descendant)
     * @return boolean  Vrai si ascendant
     */
    public boolean getSensTri()
    {
        return sensTri;
    }
    
    public void setSensTri( boolean sensTri )
    {    
        this.sensTri = sensTri;
    }

    public void setDeplacable(boolean deplacable)
    {
        this.deplacable = deplacable;
    }

    public WDBooleen getDeplacable()
    {
        return new WDBooleen(isDeplacable());
    }

    public final boolean isDeplacable()
    {
        return deplacable;
    }

    /**
     * Non supportée
     *
     * @return WDObjet
     */
    public WDObjet getMotDePasse()
    {
        return new WDBooleen(false);
    }

    /**
     * Indique si la largeur de la colonne peut être modifiée
     *
     * @param ajustable indicateur
     * @wx ajustable boolean
     */
    protected void setAjustable(boolean ajustable)
    {        
        colonneTable.setResizable(ajustable);
    }
        
    public void setTriable(boolean triable)
    {
        this.triable=triable;
        composantTri.setTriable(triable);        
    }

    public WDBooleen getTriable()
    {
        return new WDBooleen(triable);
    }

    public void setAvecRecherche(boolean avecRecherche)
    {
        this.avecRecherche = avecRecherche;
        composantTri.setAvecRecherche(avecRecherche);
    }

    public boolean isAvecRecherche()
    {
        return avecRecherche && isVisible() && etat != 4 ;
    }

    //Retourne le parent du champ (auquel un groupe peut être attaché)
    public WDConfig getMonParent()
    {
        return table.getMonParent();
    }

    protected void setGroupe( WDGroupe groupe )
    {
        if (groupe!=null)
        {
                if (groupes == null)
                    groupes = new ArrayList<WDGroupe>();
                groupes.add(groupe);
                groupe.ajouterChamp(this);
        }
    }

    /**
     * Retourne le nom du groupe auquel est affecté la cellule
     *
     * @return WDChaine nom du groupe (chaîne vide si absent)
     */
    public WDChaine getGroupe()
    {
        String nomGroupe = "";
        if (groupes==null)
            return new WDChaine("");
        
        Iterator<WDGroupe> it = groupes.iterator();
        int c = 0;
        
        while (it.hasNext())
        {
                if (c>0)
                    nomGroupe+="";
                nomGroupe += ((WDGroupe) it.next()).getNom();
                c++;
        }
        
        if (nomGroupe != null)
            return new WDChaine(nomGroupe);
        else
            return new WDChaine("");
    }
    
    
    public void setNote(String note)
    {
    	this.note = note;
    }
    
    public WDChaine getNote()
    {
    	if (note==null)
    		return new WDChaine();
    	else
    		return new WDChaine(note);
    }

    /**
     * Marque la colonne comme modifiée (la valeur passée est ignorée)
     *
     * @param modifie nouvel indicateur d'état
     */
    public void setModifie(boolean modifie)
    {
        this.modifie = true;
    }

    /**
     * indique si un champ a été modifié
     *
     * @return WDBooleen indicateur d'état
     */
    public WDBooleen getModifie()
    {
        return new WDBooleen(modifie);
    }

    /**
     * Retourne le bouton associé au clic droit
     *
     * @return WDBouton
     */
    public WDBouton getBoutonClicDroit()
    {
        return boutonClicDroit;
    }

    /**
     * Modifie le bouton associé au clic droit
     *
     * @param nomBouton
     * @wx nomBouton String
     */
    public void setClicDroit(String nomBouton)
    {
        if (nomBouton.equals(""))
        {
            boutonClicDroit = null;
            return;
        }
        //Recherche du bouton :
        WDObjet bouton = WDObjetLocator.rechercherBouton(nomBouton);
        if (bouton!=null)
        {
            boutonClicDroit = (WDBouton) bouton;
            table.activerEcouteurClic();            
        }
        else
            boutonClicDroit = null;        
    }
    
    /**
     * Modifie le bouton associé au clic droit
     *
     * @param clicDroit
     */
    public void setClicDroit(WDObjet clicDroit)
    {
        if (clicDroit != null)
            if (clicDroit.isBouton())
            {
                boutonClicDroit = (WDBouton) clicDroit;
                table.activerEcouteurClic();
                return;
            }
            boutonClicDroit = null;
    }

    /**
     * Retourne le bouton associé au clic droit
     *
     * @return WDChaine
     */
    public WDChaine getClicDroit()
    {
        if (boutonClicDroit != null)
            return boutonClicDroit.getNom();
        else
            return new WDChaine("");
    }
       
    /**
     * Non supporté
     *
     * @param contenu
     * @wx contenu String
     */
    public void setContenuInitial( String contenu )
    {
    }

    /**
     * Non supporté
     *
     * @return WDChaine
     */
    public WDChaine getContenuInitial()
    {
        return new WDChaine("");
    }
    
    /**
     * Retourne la largeur de la cellule en pixels
     *
     * @return WDEntier largeur de la cellule en pixels
     */
    public WDEntier getLargeur()
    {
        if (colonneTable!=null)
            return new WDEntier(colonneTable.getPreferredWidth());
        else
            return new WDEntier(0);
    }

    /**
     * Modifier la largeur de la cellule pour l'affichage
     *
     * @param l largeur du text
     * @wx l int
     */
    public void setLargeur(int l)
    {
    	if (colonneTable!=null)
    		colonneTable.setPreferredWidth(l);
    }
    
    public void setLargeurMin(int l)
    {
    	if (colonneTable!=null)
    	{
    		if (colonneTable.getPreferredWidth()<l)
    		{
    			colonneTable.setPreferredWidth(l);
    		}
    		colonneTable.setMinWidth(l);
    	}    		
    }
    
    
    public WDEntier getLargeurMin()
    {
        if (colonneTable!=null)
            return new WDEntier(colonneTable.getMinWidth());
        else
            return new WDEntier(0);
    }


    
    /**
     * Retourne la hauteur du composant
     *
     * @return WDEntier
     */
    public WDEntier getHauteur()
    {
        return table.getHauteur();
    }

    /**
     * Non supporté
     *
     * @param hauteur
     * @wx hauteur int
     */
    public void setHauteur(int hauteur)
    {
        WDAPIJava.signalerErreur(WDMSG.formaterMessage(chainesCodees[7], WDMSG.getLibelle( chainesCodees[13] )) );
    }

    /**
     * Non supporté
     *
     * @return WDEntier
     */
    public WDEntier getLigne()
    {
        return new WDEntier(0);
    }

    /**
     * Non supporté
     *
     * @return WDEntier
     */
    public WDEntier getY()
    {
        return getLigne();
    }

    /**
     * Retourne une estimation de la position en abscisse de la colonne par rapport à la surface de la table,
     * mais peut aussi être inexacte lorsque l'utilisateur masque des colonnes avec l'ascenseur horizontal 
     * par exemple...
     *
     * @return WDEntier abscisse de la colonne
     */
    public WDEntier getColonne()
    {
        int x=0;
        TableColumnModel tcm = table.getTable().getColumnModel();
        int colCourante = table.getTable().convertColumnIndexToView(indiceCreation);
        for (int i=0;i<colCourante;i++)
        {
            TableColumn tc = tcm.getColumn( table.getTable().convertColumnIndexToModel(i) );
            if (tc!=null)
                x += tc.getWidth();
        }            
        return new WDEntier(x);
    }

    /**
     * Retourne l'abscisse de la colonne
     *
     * @return WDEntier
     */
    public WDEntier getX()
    {
        return getColonne();
    }

    /**
     * Largeur de la colonne au moment de l'initialisation de la fenêtre
     *
     * @return WDEntier
     */
    public WDEntier getLargeurInitiale()
    {
        return new WDEntier(largeurInitiale);
    }

    /**
     * Assigne la largeur de la colonne au moment de l'initialisation de la fenêtre
     *
     * @param largeur
     * @wx largeur int
     */
    public void setLargeurInitiale(int largeur)
    {
        largeurInitiale = largeur;
        if (!isFenetreCree())
            colonneTable.setPreferredWidth(largeur);
    }

    /**
     * Retourne la couleur du texte de la colonne de la table
     * @return WDEntier   couleur du texte de la colonne de la table
     */
    public WDEntier getCouleur()
    {
        if (couleur!=null)
            return new WDEntier(ColorFactory.rgbVersCouleurWD(couleur.getRGB()));
        else
            return table.getCouleur();
    }
    
    
    /**
     * Retourne la couleur du texte en version RGB
     * (null si non précisée pour la colonne)
     * @return Color
     */
    public Color getCouleurRGB()
    {
        return couleur;
    }
    
    

    /**
     * Retourne la couleur de fond de la cellule en version <b>RGB</b>.
     * (null si non précisée pour la colonne)
     * @return Color
     */
    public Color getCouleurFondRGB()
    {
        return couleurFond;
    }
    
    /**
     * Spécifie la couleur du texte de la cellule
     * @param couleur couleur de la texte cellule
     */
    public void setCouleur(int couleur)
    {   
        this.couleur = ColorFactory.couleurWDVersColor(couleur);
        table.repeindreChamp();
    }
    

    /**
     * Retourne la couleur de fond de la cellule
     * @return WDEntier   couleur de fond de la cellule
     */
    public WDEntier getCouleurFond()
    {
        if (couleurFond!=null)
            return new WDEntier(ColorFactory.rgbVersCouleurWD(couleurFond.getRGB()));
        else
            return table.getCouleurFond();
    }
    
    
    
    /**
     * Spécifie la couleur de fond
     *
     * @param couleurFond couleur de la cellule
     * @wx couleurFond int
     */
    public void setCouleurFond(int couleurFond)
    {
        this.couleurFond = ColorFactory.couleurWDVersColor(couleurFond);
        table.repeindreChamp();
    }
    
    
    

    /**
     * Définit le style de remplissage de la colonne dont on définit également la couleur de fond
     *
     * @param styleFond style_de_remplissage_colonne_XXXX
     * @wx styleFond int
     */
    public void setStyleFond(int styleFond)
    {
        this.styleFond = styleFond;
        table.repeindreChamp();        
    }

    /**
     * Retourne le style de remplissage de la colonne.
     * @return WDEntier style_de_remplissage_colonne_XXXX
     */
    public WDEntier getStyleFond()
    {
        return new WDEntier(getStyleRemplissageColonne());
    }

    public int getStyleRemplissageColonne()
    {
        return styleFond;        
    }
    
    
    
    
    /**
     * Non supportée (pour une colonne de table)
     *
     * @param nom
     * @param taille
     * @param gras
     * @param italique
     * @wx nom String
     * @wx taille int
     * @wx gras boolean
     * @wx italique boolean
     */
    public void setNouvellePolice( String nom, int taille, boolean gras, boolean italique )
    {
    }

    public void setNouvellePolice( String nom, double taille, boolean gras, boolean italique )
    {
        setNouvellePolice(nom, (int) Math.round(taille), gras, italique);
    }
    
    public Font getPoliceColonne()
    {
        return police;        
    }
    
    /**
     * Définit une propriété graphique de la police de cette colonne. 
     * Ceci surchargera toute définition de police éventuelle pour la table.  
     *
     * @param grasse un booléen indiquant si la police doit être en grasse
     * @wx grasse booleen
     */
    public void setPoliceGras(boolean grasse )
    {
        // gère uniquement cette cellule/colonne
        if (police==null)
        {
            police = table.getTable().getFont();
        }
        int style=0;     
        if (grasse)
            style=Font.BOLD;
        if (police.isItalic())
            style|=Font.ITALIC;
        police = police.deriveFont(style);      
        table.getTable().repaint();
    }

    /**
     * Retourne une propriété graphique de la police de cette colonne
     *
     * @return WDBooleen
     */
    public WDBooleen getPoliceGras()
    {
        // gère uniquement cette cellule
        Font f=police;
        if (f==null)
            f = table.getTable().getFont();
        return new WDBooleen(f.isBold());
    }
    
    
    /**
     * Définit une propriété graphique de la police de cette colonne. Ceci surchargera toute définition de police éventuelle pour la table.  
     * 
     * @param italique un booléen indiquant si la police doit être en italique
     * @wx italique booleen
     */
    
    public void setPoliceItalique( boolean italique )
    {
        // gère uniquement cette cellule/colonne
        if (police==null)
        {
            police = table.getTable().getFont();
        }
        int style=0;     
        if (police.isBold())
            style=Font.BOLD;
        if (italique)
            style|=Font.ITALIC;
        police = police.deriveFont(style);
        table.getTable().repaint();
    }
    
    /**
     * Identifie si la police est en italique
     *
     * @return WDBooleen
     */    
    public WDBooleen getPoliceItalique( )
    {
        Font f=police;
        if (f==null)
            f = table.getTable().getFont();     
        return new WDBooleen(f.isItalic());
    }
    
        
    /**
     * Définit une propriété graphique de la police de cette colonne. 
     * Ceci surchargera toute définition de police éventuelle pour la table. 
     *
     * @param taille taille de la police
     * @wx taille int
     */
    public void setPoliceTaille( int taille )
    {
        // gère uniquement cette cellule/colonne
        if (police==null)
        {
            police = table.getTable().getFont();
        }
       police = police.deriveFont((float) ConvertisseurTaille.convertirVersPolice((double) taille)  );
       table.getTable().repaint();
    }   

    
    /**
     * Retourne une propriété graphique de la police de cette colonne
     *
     * @return WDEntier
     */
    public WDEntier getPoliceTaille( )
    {
        Font f=police;
        if (f==null)
            f = table.getTable().getFont();      
        return new WDEntier(ConvertisseurTaille.convertirDepuisPolice(f.getSize()));
    }
    
    
    /**
     * Définit une propriété graphique de la police de cette colonne. Ceci surchargera toute définition de police éventuelle pour la table. 
     * 
     * @param nomPolice nom de la nouvelle police
     * @wx nomPolice String
     */
    public void setPoliceNom( String nomPolice )
    {
        // gère uniquement cette cellule
        if (police==null)
        {
            police = table.getTable().getFont();
        }
       police = new Font(nomPolice, police.getStyle(), police.getSize());
       table.getTable().repaint();        
    }


    /**
     * Retourne l'identifiant de la police de la colonne
     *
     * @return WDChaine
     */
    public WDChaine getPoliceNom( )
    {
        Font f=police;
        if (f==null)
            f = table.getTable().getFont();       
        return new WDChaine(f.getName());
    }

    /**
     * Retourne le cadrage horizontal du texte dans la cellule
     *
     * @return WDEntier cadrage horizontal de la cellule
     */
    public WDEntier getCadrageHorizontal()
    {
        return new WDEntier(cadrageHorizontal);
    }

    /**
     * Retourne le cadrage vertical de la cellule.
     *
     * @return WDEntier
     */
    public WDEntier getCadrageVertical()
    {
        return new WDEntier(cadrageVertical);
    }

    /**
     * Modifier l'icône du curseur de la souris lorsqu'elle est placée sur la colonne.
     * @param valeur valeur du curseur de la souris
     */
    public void setCurseurSouris(int valeur)
    {
        switch (valeur)
        {
            case 0:
                curseurSouris = Cursor.getDefaultCursor();
                curseurSourisTexte = String.valueOf(valeur);
                break;
            case 31000:
                curseurSouris = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
                curseurSourisTexte = String.valueOf(valeur);
                break;
            case 32512:
                curseurSouris = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
                curseurSourisTexte = String.valueOf(valeur);
                break;
            case 32513:
                curseurSouris = Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR);
                curseurSourisTexte = String.valueOf(valeur);
                break;
            case 32514:
                curseurSouris = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
                curseurSourisTexte = String.valueOf(valeur);
                break;
            case 32515:
                curseurSouris = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
                curseurSourisTexte = String.valueOf(valeur);
                break;
            case 32516:
                curseurSouris = CursorLoader.getUpArrowCursor();
                curseurSourisTexte = String.valueOf(valeur);
                break;
            case 32642:
                curseurSouris = Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR);
                curseurSourisTexte = String.valueOf(valeur);
                break;
            case 32643:
                curseurSouris = Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR);
                curseurSourisTexte = String.valueOf(valeur);
                break;
            case 32644:
                curseurSouris = Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
                curseurSourisTexte = String.valueOf(valeur);
                break;
            case 32645:
                curseurSouris = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
                curseurSourisTexte = String.valueOf(valeur);
                break;
            case 32646:
                curseurSouris = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
                curseurSourisTexte = String.valueOf(valeur);
                break;
            case 32648:
                curseurSouris = CursorLoader.getForbiddenCursor();
                curseurSourisTexte = String.valueOf(valeur);
                break;
            case 32651:
                curseurSouris = CursorLoader.getHelpCursor();
                curseurSourisTexte = String.valueOf(valeur);
                break;
        }
    }

    /**
     * Modifier l'icône du curseur de la souris lorsqu'elle est placée sur la colonne.
     * @param nomIcone nom de l'icône de curseur
     */
    public void setCurseurSouris(String nomIcone)
    {
            curseurSouris = CursorLoader.loadCursor(nomIcone);            
            curseurSourisTexte = String.valueOf(nomIcone);
    }

    /**
     * Retourne l'icône du curseur de la souris lorsqu'elle est placée sur la colonne.
	 * @return WDChaine
     */

    public WDChaine getCurseurSouris()
    {
            return new WDChaine(curseurSourisTexte);
    }

    public void setImageDeroulee( String imageDeroulee )
    {
        // en mode liste enroulée, les image "par colonne n'ont pas de sens"
        // On "groupe les valeur au niveau de toute la table
        if (table.isTableHierarchique())
        {
            table.setImageDeroulee(imageDeroulee);
        }
        else
        {
            super.setImageDeroulee(imageDeroulee);
        }
    }

    public WDChaine getImageDeroulee()
    {
         // en mode liste enroulée, les image "par colonne n'ont pas de sens"
        // On "groupe les valeur au niveau de toute la table
         if (table.isTableHierarchique())
         {
             return table.getImageDeroulee();
         }
         else
         {
             return super.getImageDeroulee();
         }
    }

    public void setImageEnroulee( String imageEnroulee )
    {
        // en mode liste enroulée, les image "par colonne n'ont pas de sens"
        // On "groupe les valeur au niveau de toute la table
        if (table.isTableHierarchique())
        {
            table.setImageEnroulee(imageEnroulee);
        }
        else
        {
            super.setImageEnroulee(imageEnroulee);
        }
    }

    public WDChaine getImageEnroulee()
    {
         // en mode liste enroulée, les image "par colonne n'ont pas de sens"
        // On "groupe les valeur au niveau de toute la table
        if (table.isTableHierarchique())
        {
            return table.getImageEnroulee();
        }
        else
        {
            return super.getImageEnroulee();
        }
    }

    
    /**
     * Définit le menu contextuel associé à la cellule
     *
     * @param menuCtx menu contextuel
     */
    public void setMenuContextuel( WDObjet menuCtx )
    {
        if (menuCtx==null)
            return;
        if (menuCtx.isMenuContextuel())
        {
            this.menuCtx = (MenuSysteme) menuCtx;
            menuContextuelActif = true;
            table.activerEcouteurClic();      
            return;
        }            
        if (menuCtx.getString().equals(chainesCodees[8]))
        {
            this.menuCtx = null;
            menuContextuelActif = false;
            return;
        }
        this.menuCtx = null;
        menuContextuelActif = true;
    }
    
    protected void setMenuContextuelSysteme()
    {
    }      

    /**
     * Retourne le menu contextuel associé au champ
     *
     * @return WDChaine menu contextuel
     */
    public WDChaine getMenuContextuel()
    {
        WDChaine retour = new WDChaine();
        if (!menuContextuelActif)
        {
            retour.setValeur(chainesCodees[8]);
            return retour;
        }            

        if (this.menuCtx != null)
            retour.setValeur(this.menuCtx.getNomMenu());

        return retour;
    }
    
    /**
     * Retourne le menu contextuel associé au champ
     *
     * @return MenuSysteme menu contextuel
     */
    public MenuSysteme getMenuCtx()
    {
        return menuCtx;
    }

    public int chercherElement( String contenu, boolean prefixe, int start)
    {   
        ColumnInfo r=null;
        table.stopperEdition();
        //contrôle l'index de départ
        start = start - 1; //Car commence à 1 ici
        
        //contrôle l'index de départ
        if (start < 0)
            start = 0;
        
        //On ne doit pas parcourir toute la table s'il s'agit d'un fichier en accès direct :
        //on peut utiliser la recherche par clé/index
        if (!table.isMemoire() && ((TableFichier)table).isAccesDirect())
        {
            if (liaisonFichier!=null)
            {
                if (liaisonFichier.isEnabled())
                    r = liaisonFichier.getColumnRecordValue();
            }

            return ((TableFichier)table).chercheValeurRubrique(r, contenu, prefixe, start);
                
        }
        
        int taille = table.getNbElement();
        
        for (int i=start;i<taille;i++)
        {
            Object valeur = table.getTableModele().getValeurCellule(i, colonneTable.getModelIndex(), true);
            if (valeur!=null)
            {
                if (prefixe)
                {
                    if (valeur.toString().compareToIgnoreCase(contenu)==0)
                        return i+1;
                }
                else
                {
                    if (valeur.toString().toLowerCase().startsWith(contenu.toLowerCase()))
                        return i+1;
                }
            }            
        }
        
        return -1;
    }
    
    public int chercherElementFils (  WDObjet element , String contenu , boolean prefixe , int start ) throws WDException
    {
        if (!table.isTableHierarchique())
            ErrorRaiser.throwError(WDMSG.formaterMessage(chainesCodees[14], _getNom(), ValueConverter.getErrorMessage(1017)));
        //contrôle l'index de départ
        table.stopperEdition();
        start = start - 1; //Car commence à 1 ici
        
        //contrôle l'index de départ
        if (start < 0)
            start = 0;
            
        TableTreeModel myModel = (TableTreeModel) table.getTableModele();
        HierarchyNode node = myModel.findNode(element);
        if (node==null)
            ErrorRaiser.throwError( WDMSG.formaterMessage( chainesCodees[15], _getNom() ) );        
        List<HierarchyNode> liste = node.getChildren();
        
        if (liste!=null && liste.size()>0)
        {
            HierarchyNode v;
            Object valeur;
            int taille = liste.size();
            for (int i=start;i<taille;i++)
            {
                v = (HierarchyNode) liste.get(i);              
                valeur = v.getValue(indiceCreation);
                
                if (valeur!=null)
                {
                    if (prefixe)
                    {
                        if (valeur.toString().compareToIgnoreCase(contenu)==0)
                        {
                            int indice = myModel.indexOfNode(v);
                            if (indice>=0)
                                return indice+1;
                        }    
                            
                    }
                    else
                    {
                        if (valeur.toString().toLowerCase().startsWith(contenu.toLowerCase()))
                        {
                            int indice = myModel.indexOfNode(v);
                            if (indice>=0)                            
                                return indice+1;
                        }    
                    }
                }            
            }
        }
        return -1;
    }

    
    public void afficherZoneRecherche()
    {
        int modelIndex = table.getTable().convertColumnIndexToView(indiceCreation);
        table.afficherZoneDeRecherche(modelIndex);
        table.setIndiceColonneZoneRecherche( indiceCreation );
    }


    /**
     * Modifie une cellule de la colonne à un indice donné en préservant le format du contenu
     *dans le tableau.
     * @param valeur    nouvelle de texte
     * @param idx       indice de la ligne modifiée
     */
    public void modifierElement(String valeur, int idx) throws WDException
    {
        int ligneSel = table.getIndiceElementCourant();

        //trap error with wlanguage idx
        if (idx != -1 || ligneSel != -1)
        {
            if (idx == -1 && ligneSel != -1)
                idx = ligneSel;
            else if (idx < 1 || idx > table._getOccurrence())
            {
                if (table._isVide())
                    ErrorRaiser.throwError(WDMSG.getMessage(chainesCodees[5]) + "\n" + WDMSG.formaterMessage(chainesCodees[4], this.getNom().getString(), idx + ""));
                else
                    ErrorRaiser.throwError(WDMSG.getMessage(chainesCodees[2]) + "\n" + WDMSG.formaterMessage(
                            chainesCodees[3], this.getNom().getString(), "",
                            table._getOccurrence() + ""));
            }
            table.stopperEdition();
            table.getTableModele().setValeurCellule(valeur, idx - 1, colonneTable.getModelIndex(), true);
        }
    }

    /**
     * Modifie une cellule de la colonne en préservant le format du contenu dans le tableau.
     * @param valeur    nouvelle de texte
     */
    public void modifierElement(String valeur)
    {
        int ligneSel = table.getIndiceElementCourant();
        if (ligneSel != -1)
        {
            table.stopperEdition();
            table.getTableModele().setValeurCellule(valeur, ligneSel - 1, colonneTable.getModelIndex(), true);
        }
    }
    
    
    public void setTauxAncrageLargeur( int val )
    {
        //on retire le taux d'ancrage existant sur la colonne du taux d'ancrage total
        table.setTauxAngrageTotal( table.getTauxAncrageTotal() - tauxAncrageLargeur.getInt() );
    
        //affecte le nouveau taux d'ancrage (en "%")
        tauxAncrageLargeur=new WDEntier(val);
        
        //ajoute le taux d'ancrage de la colonne au taux d'ancrage total de la table
        table.setTauxAngrageTotal( table.getTauxAncrageTotal() + tauxAncrageLargeur.getInt() );       
    }
    
    public WDEntier getTauxAncrageLargeur()
    {
        return tauxAncrageLargeur;    
    }
    
    // prendre le focus dans une cellule sélectionnée
    public void prendreFocus()
    {
        //proprietes de la colonne
        if (!getVisible().getBoolean() || !getTable().getVisible().getBoolean())
            return;
        
        int ligneSelectionneeVue = table.getPremiereLigneSelectionneeVue();
        if (ligneSelectionneeVue < 0)
            ligneSelectionneeVue = 0; // premiere ligne
        int colonneVue = table.getTable().convertColumnIndexToView(indiceCreation);
        table.editerCellule(ligneSelectionneeVue, colonneVue, false);
        table.repeindreLigne(ligneSelectionneeVue);                
    }   
    
    public void setPropLiaisonFichier(String liaisonColonne)
    {
        if (liaisonColonne.equals(""))
        {
            liaisonFichier = null;
            return;
        }
        
        String[] infosLiaison=liaisonColonne.split("\t");  
                    
        switch (infosLiaison.length)
        {
            case 0:
            case 1:
                liaisonFichier = new ColumnLink(liaisonColonne);
                break;
            case 2:                                                    
                    liaisonFichier = new JoinLink(infosLiaison[0],infosLiaison[1]);
                    break;
            default:
                liaisonFichier = new DoubleJoinLink(infosLiaison[0],infosLiaison[1],infosLiaison[2]);
        }                

    }
    
    public WDChaine getPropLiaisonFichier()
    {
        if (liaisonFichier==null)
            return new WDChaine();
        return new WDChaine(liaisonFichier.getLinkText());
    }
    
    
    protected void setLiaisonFichier(String nomRubrique, String nomProp)
    {
        liaisonFichier = new ColumnLink( nomRubrique, nomProp );
    }
    
    
    protected void setLiaisonFichier(String nomRubriqueEntete, String nomFichierEntete, String nomRubriqueDetail, String nomFichierDetail, String nomPropDetail)
    {        
        liaisonFichier = new JoinLink(nomRubriqueEntete, nomFichierEntete, nomRubriqueDetail, nomFichierDetail, nomPropDetail);
    }
    
    
    protected void setLiaisonFichier(String nomRubriqueEntete, String nomFichierEntete, String nomRubriqueDetail, String nomFichierDetail, String nomPropDetail, String nomRubriqueSousDetail, String nomFichierSousDetail, String nomPropSousDetail)
    {        
        liaisonFichier = new DoubleJoinLink(nomRubriqueEntete, nomFichierEntete, nomRubriqueDetail, nomFichierDetail, nomPropDetail, nomRubriqueSousDetail, nomFichierSousDetail, nomPropSousDetail);
    }
    
    public ColumnLink getLiaisonFichier()
    {
        //Si le nom du fichier parcouru n'a pas été indiqué, on prend celui de
        //la table
        if (liaisonFichier!=null && liaisonFichier.getSourceFile().equals(""))
            liaisonFichier.setSourceFile(table.getFichierParcouru().getString());
        
        return liaisonFichier;
    }
    
    /**
     * Fournit une nouvelle colonne identique à celle en cours (Possibilité de méthodes ajoutées, propagation de valeur, Handler, etc...).
     */
    public void clonerColonne( String nomColonne )
    {
    	if(table==null || fenetre==null)
    	{
    		return;
    	}
        
        AbstractTableColumn c = null;
        
        try
        {
            c = (AbstractTableColumn) WDPOOUtils.creerInstanceClasseInterne( getClass(), table.getClass(), table );        
        }
        catch (Exception e)
        { 
             Journal.erreur(chainesCodees[1]+_getNom(), e);
             return;
        }
        
        if (c!=null)
        {
            WDObjet nom = table.getFilsDirect(nomColonne);
            
            if (nom!=null)
                throw new IllegalArgumentException (WDMSG.formaterMessage(chainesCodees[0],nomColonne));

            boolean fenetreCree = fenetre.isFenetreCree();
            try
            {
                //Pour ne pas se retrouver dans le "if (f.isFenetreCree())..." dans
                //ajouterColone de la table...
                fenetre.setFenetreCree(false);
                //On initialise l'objet
                table.ajouterColonne(nomColonne, c);

                c.initialiserObjet();

                c.setNom(nomColonne);
                if (table.isMemoire())
                {
                    table .supprimerTout();                    
                }
                else
                {
                    table.listeAffiche("");
                }
            }
            finally
            {
                fenetre.setFenetreCree(fenetreCree);                
            }
            c.appelPCode(14);    
        }                
    }
    
    public Color getForeground()
    {
        try
        {
            return ColorFactory.couleurWDVersColor(getCouleur().getInt());
        }
        catch (WDException wde)
        {
        }
        return Color.BLACK;
    }
    
    public Cursor getMouseCursor()
    {
        return curseurSouris;        
    }
    
    
    public void setBackground( Color color )
    {
        try
        {
         setCouleurFond(ColorFactory.rgbVersCouleurWD(color.getRGB()));
        }
        catch (WDException wde)
        {
            
        }
    }
    
    public Color getBackground()
    {
        try
        {
            return ColorFactory.couleurWDVersColor(getCouleurFond().getInt());
        }
        catch (WDException wde)
        {
        }
        return Color.black;
    }
    
    public void setForeground( Color color )
    {
        try
        {
         setCouleur(ColorFactory.rgbVersCouleurWD(color.getRGB()));
        }
        catch (WDException wde)
        {            
        }
    }
    
    
    public void setTooltipText( String texte )
    {
        try
        {
        setBulle(texte);
        }
        catch (WDException e)
        {
        }
    }
    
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
    
    
    public int getCursor()
    {
        try
        {
            return getCurseurSouris().getInt();
        }
        catch (WDException e)
        {            
            return 0;
        }              
    }
    
    
     public void setCursor( int curseur)
     {
        try
        {    
            setCurseurSouris( curseur );
        }
        catch (WDException e)
        {            
        }              
    }
     
    public int getWidth()
    {
        try
        {    
            return getLargeur().getInt();
        }
        catch (WDException e)
        {            
            return 0;
        }                      
    }
    
    public void setWidth( int largeur )
    {
        try
        {    
            setLargeur(largeur);
        }
        catch (WDException e)
        {            
        }          
    }
    
    public void setInitialWidth(int initialWidth)
    {
        try
        {    
            setLargeurInitiale(initialWidth);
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
            return 0;
        }         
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
    
    public void setMoveable( boolean moveable )
    {
        try
        {
            setDeplacable(moveable);
        }
        catch(WDException e)
        {
            
        }
    }
    
    
     public void setTitle( String title)
    {
        try
        {
            setTitre(title);
        }
        catch (WDException e)
        {
        }
    }
     
     public String getTitle ()
     {
            try
            {
                return getTitre().getString();
            }
            catch (WDException e)
            {
            }
            return "";        
     }
     
    public void setHorizontalAlignment( int alignment )
    {
        try
        {
            setCadrageHorizontal(alignment);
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
        }
        return 0;        
    }
    
    
    public void setVerticalAlignment( int alignment )
    {
        try
        {
            setCadrageVertical(alignment);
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
        }
        return 0;        
    }
    
    
    public boolean isVisible()
    {
        try
        {
            return getVisible().getBoolean();
        }
        catch (WDException e)
        {
        }
        return false;        
    }
    
    
    
    public IWDTableCell getCell( int row )
    {
        try
        {
            return (IWDTableCell) get(row);
        }
        catch (ClassCastException e)
        {            
        }
        catch (WDException e)
        {
            throw new IllegalArgumentException(
                          WDMSG.formaterMessage(chainesCodees[12],row+"", getNom().getString(), "",table._getOccurrence() + ""));                        
        }     
        return null;
    }
    
    private static char[] toCharArray(String text) {

		char[] arrTexte = text.toCharArray();
		if (arrTexte.length < 2) {
			// chaînes d'un seul caractère : encodage spécial
			arrTexte[0] = (char) (arrTexte[0] ^ 27);
		}
		return arrTexte;
	}
	
	private static String decodeString( char[] chars )
    {
        char[] resultBuffer = chars;
        int resultLength = resultBuffer.length;

        for (int i = 0; i < resultLength; i += 1)
        {
            switch (i % 5)
            {
            case 0:
                resultBuffer[i] = (char) (resultBuffer[i] ^ '[');
                break;

            case 1:
                resultBuffer[i] = (char) (resultBuffer[i] ^ '&');
                break;

            case 2:
                resultBuffer[i] = (char) (resultBuffer[i] ^ '\026');
                break;

            case 3:
                resultBuffer[i] = (char) (resultBuffer[i] ^ '\030');
                break;

            default:
                resultBuffer[i] = (char) (resultBuffer[i] ^ '\033');
                break;
            }
        }

        return new String(resultBuffer).intern();
    }
}
