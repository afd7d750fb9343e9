package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTipHelper;
import fr.pcsoft.wdjava.framework.ihm.image.ImageUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Cette classe correspond au volet d'un onglet.
 * 
 */
public class WDVoletOnglet extends WDConteneur {

    private WDOnglet onglet;

    private int indiceVolet = 0;

    private int indiceTab = -1;

    private WDChaine libelle = new WDChaine();

    private boolean visible = true;

    private String image = null;

    /**
     * Constructeur par défaut de la classe
     */
    public WDVoletOnglet() {
        super();
        panneau.setFocusCycleRoot(true);
        panneau.setOpaque(false);
    }

    /**
     * {@inheritDoc}
     */
    public javax.swing.JComponent getCompPrincipal() {
        return panneau;
    }

    /**
     * {@inheritDoc}
     */
    public javax.swing.JComponent getCompConteneur() {
        return panneau;
    }

    /**
     * {@inheritDoc}
     */
    public void setValeur(WDObjet valeur) {
        WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[2], getNomType()) + "\n" + WDMSG.formatMessage(messages[3], getNomType()));
    }

    /**
     * {@inheritDoc}
     */
    public WDObjet getValeur() {
        WDAPIJava.signalerErreur(WDMSG.formatMessage(messages[2], getNomType()) + "\n" + WDMSG.formatMessage(messages[3], getNomType()));
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getNomType() {
        return WDMSG.getDetailMessage(messages[4]);
    }

    /**
     * Retourne le libellé du volet
     * 
     * @return Le libellé du volet
     */
    public WDChaine getLibelle() {
        return libelle;
    }

    /**
     * Modifie le libellé du volet
     * 
     * @param libelle le libellé du volet
     */
    public void setLibelle(String libelle) {
        this.libelle.setValeur(libelle);
        if (indiceTab != -1) {
            javax.swing.JTabbedPane pane = (javax.swing.JTabbedPane) onglet.getCompPrincipal();
            pane.setTitleAt(indiceTab, WDAPIJava.formaterLibelle(libelle, this));
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setBulle(String nouvelleBulle) {
        super.setBulle(nouvelleBulle);
        if (indiceTab != -1) {
            ToolTipHelper.setTabToolTip((javax.swing.JTabbedPane) onglet.getCompPrincipal(), nouvelleBulle, indiceTab);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setCouleur(int couleur) {
        erreurAppelPropriete(WDMSG.getTitle(messages[5]));
    }

    /**
     * {@inheritDoc}
     */
    public void setCouleurFond(int couleur) {
        erreurAppelPropriete(WDMSG.getTitle(messages[1]));
    }

    /**
     * La couleur n'est pas accessible sur un volet : signale une erreur d'appel de propriété.
     * 
     * @return null
     */
    public WDEntier getCouleur() {
        erreurAppelPropriete(WDMSG.getTitle(messages[5]));
        return null;
    }

    /**
     * Aucun ancrage n'est appliqué sur le volet.
     * 
     * {@inheritDoc}
     */
    public void appliquerAncrage(int posx, int posy) {
    }

    /**
     * La couleur de fond n'est pas accessible sur un volet : signale une erreur d'appel de propriété.
     * 
     * @return null
     */
    public WDEntier getCouleurFond() {
        erreurAppelPropriete(WDMSG.getTitle(messages[1]));
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public void setPoliceNom(String nom) {
        onglet.setPoliceNom(nom);
    }

    /**
     * {@inheritDoc}
     */
    public WDChaine getPoliceNom() {
        return onglet.getPoliceNom();
    }

    /**
     * {@inheritDoc}
     */
    public void setPoliceTaille(int taille) {
        onglet.setPoliceTaille(taille);
    }

    /**
     * {@inheritDoc}
     */
    public WDEntier getPoliceTaille() {
        return onglet.getPoliceTaille();
    }

    /**
     * {@inheritDoc}
     */
    public void setPoliceItalique(boolean italique) {
        onglet.setPoliceItalique(italique);
    }

    /**
     * {@inheritDoc}
     */
    public WDBooleen getPoliceItalique() {
        return onglet.getPoliceItalique();
    }

    /**
     * {@inheritDoc}
     */
    public void setPoliceGras(boolean gras) {
        onglet.setPoliceGras(gras);
    }

    /**
     * {@inheritDoc}
     */
    public WDBooleen getPoliceGras() {
        return onglet.getPoliceGras();
    }

    /**
     * {@inheritDoc}
     */
    public void setNouvellePolice(String police, int taille, boolean italique, boolean gras) {
        onglet.setNouvellePolice(police, taille, italique, gras);
    }

    /**
     * {@inheritDoc}
     */
    public void setNouvellePolice(String police, double taille, boolean italique, boolean gras) {
        onglet.setNouvellePolice(police, taille, italique, gras);
    }

    /** 
     * Le volet n'a pas de police propre.
     * 
     * @return null
     */
    public java.awt.Font getNouvellePolice() {
        return null;
    }

    /**
     * Le numéro de tabulation n'est pas accessible sur un volet : signale une erreur d'appel de propriété.
     * 
     * @return null
     */
    public WDEntier getNumTab() {
        erreurAppelPropriete(WDMSG.getTitle(messages[0]));
        return null;
    }

    /**
     * Le numéro de tabulation n'est pas accessible sur un volet : signale une erreur d'appel de propriété.
     * 
     * @param onglet Le numéro demandé (ignoré)
     */
    public void setNumTab(int onglet) {
        erreurAppelPropriete(WDMSG.getTitle(messages[0]));
    }

    /**
     * Modifie l'onglet qui contient le volet
     * 
     * @param onglet L'onglet qui contient le volet
     */
    public void setOnglet(WDOnglet onglet) {
        this.onglet = onglet;
        setPere(onglet);
    }

    /**
     * Ajoute un fils au volet et définit le volet comme père du fils
     * 
     * @param nom Le nom de la variable du fils
     * @param o Le fils
     * 
     * @see WDConteneur#ajouterFils(String, WDComponentBase)
     */
    public void ajouterFils(String nom, WDComponentBase o) {
        super.ajouterFils(nom, o);
        o.setPere(this);
    }

    /**
     * Modifie l'indice dans l'onglet
     * 
     * @param indiceVolet L'indice du volet
     */
    public void setIndice(int indiceVolet) {
        this.indiceVolet = indiceVolet;
    }

    /**
     * Modifie l'indice dans le tabbedPane
     * 
     * @param indiceTab L'indice dans le composant graphique
     */
    public void setIndiceTab(int indiceTab) {
        this.indiceTab = indiceTab;
        appliquerCouleur(onglet.getCouleur().getInt());

        if (indiceTab != -1) {
            if (image != null) {
                javax.swing.JTabbedPane tabbedPane = (javax.swing.JTabbedPane) onglet.getCompPrincipal();
                java.awt.image.BufferedImage imageNative = ImageUtils.loadBufferedImage(image);
                tabbedPane.setIconAt(indiceTab, new javax.swing.ImageIcon(imageNative));
            }
        }
    }

    /**
     * Retourne l'indice dans l'onglet
     * 
     * @return L'indice dans l'onglet
     */
    public int getIndiceVolet() {
        return indiceVolet;
    }

    /**
     * Retourne l'indice dans le TabbedPane
     * 
     * @return L'indice dans le TabbedPane
     */
    public int getIndiceTab() {
        return indiceTab;
    }

    /**
     * {@inheritDoc}
     */
    public WDChaine getNom() {
        if (onglet != null) {
            return new WDChaine(onglet.getNom().getString() + (indiceVolet + 1));
        } else {
            return new WDChaine("");
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setVisible(boolean p_visible) {
        if (visible && !p_visible) {
            onglet.supprimerVolet(this);
        } else if (!visible && p_visible) {
            onglet.insererVolet(this, indiceVolet);
            setBulle(getBulle().getString());
        }

        visible = p_visible;
    }

    /**
     * Change l'état de visibilité du volet
     * 
     * @param visible Vrai si le volet est visible
     */
    public void setVisibleInitial(boolean visible) {
        this.visible = visible;
        visibleInitial = visible;
    }

    /**
     * {@inheritDoc}
     */
    public void setEtat(int etat) {
        if (indiceTab != -1 && visible) {
            super.setEtat(etat);
            switch (etat) {
            case 0:
            case 1:
                etatCourant = etat;
                setLibelle(getLibelle());
                ((javax.swing.JTabbedPane) onglet.getCompPrincipal()).setEnabledAt(indiceTab, true);
                break;
            case 2:
                etatCourant = etat;
                setVisible(false);
                break;
            case 4:
                etatCourant = etat;
                setLibelle(getLibelle());
                ((javax.swing.JTabbedPane) onglet.getCompPrincipal()).setEnabledAt(indiceTab, false);
                break;
            case 16384:
                // repasse à l'état 0 puis réaffiche le volet
                setEtat(0);
                setVisible(true);
                break;
            default:
                etatCourant = 0;
                break;
            }
        } else {
            etatCourant = etat;
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void appliquerCouleurFond(java.awt.Color couleurFond) {
        erreurAppelPropriete(WDMSG.getTitle(messages[1]));
    }

    /**
     * {@inheritDoc}
     */
    protected void appliquerCouleur(int p_couleur) {
        if (indiceTab != -1) {
            java.awt.Color couleur = WDAPIJava.convertirCouleur(onglet.getCouleur().getInt());
            this.panneau.setBackground(couleur);
            try {
                ((javax.swing.JTabbedPane) onglet.getCompPrincipal()).setBackgroundAt(indiceTab, couleur);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
        }
    }

    /**
     * Modification de la lettre d'appel, surcharge la méthode parentale pour bien vérifier que la lettre d'appel est vide
     * 
     * @param lettre La lettre d'appel
     */
    public void setLettreAppel(int lettre) {
        super.setLettreAppel(0xFFFF);//les volets n'utilisent pas de lettre d'appel
    }

    /**
     * {@inheritDoc}
     */
    public boolean isVoletOnglet() {
        return true;
    }

    /**
     * Définit le nom de l'image du volet et l'état associé
     * 
     * @param p_nomImg Le nom de l'image à afficher
     * @param p_etat l'état associé à l'image
     */
    protected void setImage(String p_nomImg, int p_etat) {
        image = p_nomImg;
    }

    /** Messages utilisés par le volet */
    private static String [] messages = { 
    	decodeString(encodeChars("")), 
    	decodeString(encodeChars("")),
    	decodeString(encodeChars("")), 
    	decodeString(encodeChars("")),
    	decodeString(encodeChars("")), 
    	decodeString(encodeChars("")) 
    };

    private static char[] encodeChars(String str)
    {
    	char[] encoded = str.toCharArray();
		if (encoded.length < 2) {
			encoded[0] = (char) (encoded[0] ^ (6 & 255));
		}
		return encoded;
    }
    
	// décodage par XOR avec une clé cyclique de 5 valeurs
	private static String decodeString(char[] encoded) {
		int length=encoded.length;
		for (int i=0; length>i ; i++) {
			encoded[i] = (char) (encoded[i] ^ (switch (i % 5) {
			case 0 -> 42;
			case 1 -> 37;
			case 2 -> 31;
			case 3 -> 53;
			default -> 6;
			}));
		}
		return new String(encoded).intern();
	}
}
