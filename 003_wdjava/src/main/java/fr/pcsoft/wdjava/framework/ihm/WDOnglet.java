package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;

public class WDOnglet extends ConteneurBase
{
  private static String[] chaines = { decodeChars(encodeChars("")),
      decodeChars(encodeChars("")),
      decodeChars(encodeChars("")) };

  private JTabbedPane tabbedPane;
  private ChampLabel libelleManager = new ChampLabel(this);

  private ArrayList volets = new ArrayList();
  private WDEntier valeur = new WDEntier();
  private WDEntier valeurInitiale = new WDEntier();
  private int occurrence = 0;

  private ChangeListener changeListener;
  private boolean selectionEnCours = false;

  public WDOnglet()
  {
    tabbedPane = new OngletTabbedPane(this);
    activerEcouteurComposant();
    panelChamp.setOpaque(false);
    panelChamp.add(tabbedPane);
    tabbedPane.setFocusCycleRoot(true);
  }

  // Initialisation du composant.
  public void init()
  {
    super.init();
    tabbedPane.setVisible(false);
    setCouleur(WDAPIJava.couleurVersEntier(panelChamp.getParent().getBackground()));
    appliquerAncrage(0, 0);
    activerEcouteurModification();
    tabbedPane.setVisible(visible);
  }

  // Ajout de l'écouteur sur le composant si ce n'est pas déjà fait.
  public void activerEcouteurModification()
  {
    if (null == changeListener)
    {
      changeListener = new OngletChangeListener(this);
      tabbedPane.addChangeListener(changeListener);
    }
  }

  // Surcharge de la méthode getCompPrincipal().
  public JComponent getCompPrincipal()
  {
    return tabbedPane;
  }

  // Surcharge de la méthode getCompConteneur().
  public JComponent getCompConteneur()
  {
    return tabbedPane;
  }

  // Modification de la sélection d'un onglet.
  public void setValeur(int nIndice)
  {
    if (0 <= nIndice - 1 && nIndice - 1 < tabbedPane.getTabCount())
    {
      valeur.setValeur(nIndice);
      selectionEnCours = true;
      tabbedPane.setSelectedIndex(nIndice - 1);
      selectionEnCours = false;
    }
  }

  // Surcharge de la méthode setValeur(WDObjet).
  public void setValeur(WDObjet refChamp)
  {
    int nIndice = refChamp.getInt();
    if (0 <= nIndice - 1 && nIndice - 1 < tabbedPane.getTabCount())
    {
      valeur.setValeur(nIndice);
      selectionEnCours = true;
      tabbedPane.setSelectedIndex(nIndice - 1);
      selectionEnCours = false;
    }
  }

  // Surcharge de la méthode getValeur().
  public WDObjet getValeur()
  {
    // On stock l'indice de l'onglet courant.
    valeur.setValeur(tabbedPane.getSelectedIndex() + 1);
    return valeur;
  }

  // Modification de la couleur du composant.
  public void setCouleur(int nCouleur)
  {
    // Modification de la couleur de la sélection.
    couleur = nCouleur;
    UIManager.put(chaines[2], WDAPIJava.couleurDepuisEntier(nCouleur));
    tabbedPane.updateUI();

    // On applique la couleur à l'ensemble des onglets.
    for (Iterator iterator = volets.iterator(); iterator.hasNext();)
    {
      WDVoletOnglet volet = (WDVoletOnglet)iterator.next();
      volet.appliquerCouleur(nCouleur);
      if (ElementIhm.drapeauControle != 0)
        break;
    }
  }

  // Modification de la couleur de fond du composant.
  public void setCouleurFond(int nCouleurFond)
  {
    couleurFond = nCouleurFond;
    if (-1 != nCouleurFond && -16777216 != nCouleurFond)
    {
      appliquerCouleurFond(WDAPIJava.couleurDepuisEntier(nCouleurFond));
      if (ElementIhm.drapeauControle == 0)
        return;
    }
    appliquerCouleurFondTransparent();
  }

  protected void appliquerCouleurFond(Color c)
  {
    tabbedPane.setOpaque(true);
    tabbedPane.setBackground(c);
  }

  protected void appliquerCouleurFondTransparent()
  {
    tabbedPane.setOpaque(false);
  }

  // Renvoie si c'est un onglet ou pas.
  public boolean isOnglet()
  {
    return true;
  }

  // Surcharge de la méthode getNomType().
  public String getNomType()
  {
    return WDMSG.formatTertiary(chaines[0]);
  }

  // Surcharge de la méthode getValeurInitiale().
  public WDObjet getValeurInitiale()
  {
    return valeurInitiale;
  }

  // Modifie la valeur initiale.
  protected void setValeurInitiale(int nValeur)
  {
    valeurInitiale.setValeur(nValeur);
    setValeur(nValeur);
  }

  // Surcharge de la méthode setValeurInitiale(WDObjet).
  protected void setValeurInitiale(WDObjet refValeur)
  {
    valeurInitiale.setValeur(refValeur);
    setValeur(refValeur.getInt());
  }

  // Surcharge de la méthode getLibelle().
  public WDChaine getLibelle()
  {
    return libelleManager.getLibelle();
  }

  // Surcharge de la méthode setLibelle(String).
  public void setLibelle(String sLibelle)
  {
    libelleManager.setLibelle(sLibelle);
  }

  // Renvoie le nombre d'occurrence de l'onglet.
  public WDEntier getOccurrence()
  {
    return new WDEntier(occurrence);
  }

  // Surcharge de la méthode setBulle(String).
  public void setBulle(String sBulle)
  {
    super.setBulle(sBulle);
    BulleHelper.appliquerBulle(tabbedPane, sBulle);
  }

  // Surcharge de la méthode setEtat(int).
  public void setEtat(int nEtat)
  {
    int controle_tmp = ElementIhm.drapeauControle;
    super.setEtat(nEtat);
    switch (nEtat)
    {
    case 0:
      curseur = nEtat;
      setLibelle(getLibelle());
      tabbedPane.setEnabled(true);
      if (controle_tmp == 0)
        break;
    case 4:
      curseur = nEtat;
      setLibelle(getLibelle());
      tabbedPane.setEnabled(false);
      if (controle_tmp == 0)
        break;
    case 1:
      curseur = nEtat;
      setLibelle(getLibelle());
      tabbedPane.setEnabled(true);
      break;
    }
    // Changement d'état de tous les contrôles fils.
    for (Iterator e = fils.values().iterator(); e.hasNext();)
    {
      // Lecture de l'objet
      Object refObjet = e.next();
      if (!((WDObjet)refObjet).isChamp())
        continue;
      ((ChampAbstrait)refObjet).setEtat(nEtat);
      if (controle_tmp != 0)
        break;
    }
  }

  // Modification de l'orientation des onglets du composant.
  public void setOrientation(int nOrientation)
  {
    tabbedPane.setTabPlacement(nOrientation);
  }

  // Ajout d'un volet.
  public void ajouterVolet(WDVoletOnglet source)
  {
    source.activerEcouteurComposant();
    volets.add(source);
    fils.putAll(source.getFilsDirect());

    occurrence++;
    JLayeredPane pPanel = source.getPanel();
    if (source.getVisibleInitial().getBoolean())
    {
      // Ajout du panel dans le tabbedpane.
      tabbedPane.addTab(WDAPIJava.extraireMnemonique(source.getLibelle().getString(), this), pPanel);
      if (m_bLettreAppel)
        setLettreAppel(65535);
      source.setIndiceTab(tabbedPane.getTabCount() - 1);
    }
    source.setIndice(volets.size() - 1);

    // Si l'occurrence ajoutée est celle de la valeur initiale, on la sélectionne.
    if (occurrence == valeurInitiale.getInt())
      tabbedPane.setSelectedIndex(occurrence - 1);
    // Application de l'état
    source.setEtat(source.getEtat().getInt());

    // Force un rafraichissement du panel.
    pPanel.setSize(new Dimension(pPanel.getWidth() - 1, pPanel.getHeight()));
    pPanel.setSize(new Dimension(pPanel.getWidth() + 1, pPanel.getHeight()));
  }

  // Suppression d'un volet.
  public void supprimerVolet(WDVoletOnglet reference)
  {
    int nIndice = reference.getIndice();
    if (-1 != reference.getIndiceTab())
    {
      tabbedPane.removeTabAt(reference.getIndiceTab());
      reference.setIndiceTab(-1);
      occurrence--;
      // On met à jour les indiceTab des volets suivants.
      for (int i = nIndice + 1; i < volets.size(); i++)
      {
        WDVoletOnglet elt = (WDVoletOnglet)volets.get(i);
        if (-1 != elt.getIndiceTab())
          elt.setIndiceTab(elt.getIndiceTab() - 1);
        if (ElementIhm.drapeauControle != 0)
          break;
      }
    }
  }

  // Insertion d'un volet d'onglet
  public void insererVolet(WDVoletOnglet reference, int nPosition)
  {
    int controle_tmp = ElementIhm.drapeauControle;
    int nBouton = 0;
    int nIndiceSelection = tabbedPane.getSelectedIndex();
    for (int i = nPosition - 1; i >= 0; i--)
    {
      WDVoletOnglet elt = (WDVoletOnglet)volets.get(i);
      if (-1 != elt.getIndiceTab())
      {
        nBouton = elt.getIndiceTab() + 1;
        if (controle_tmp == 0)
          break;
      }
      if (controle_tmp != 0)
        break;
    }
    tabbedPane.insertTab(WDAPIJava.extraireMnemonique(reference.getLibelle().getString(), this), null,
        reference.getPanel(), "", nBouton);
    if (m_bLettreAppel)
      setLettreAppel(65535);
    reference.setIndiceTab(nBouton);
    // On met à jour les indices des volets suivants.
    for (int i = nPosition + 1; i < volets.size(); i++)
    {
      WDVoletOnglet elt = (WDVoletOnglet)volets.get(i);
      if (-1 != elt.getIndiceTab())
        elt.setIndiceTab(elt.getIndiceTab() + 1);
      if (controle_tmp == 0)
        continue;
      break;
    }
    // Si le bouton inseré a un indice inférieur à celui sélectionné, alors on ajoute 1 à la sélection
    if (nBouton <= nIndiceSelection)
    {
      selectionEnCours = true;
      tabbedPane.setSelectedIndex(nIndiceSelection + 1);
      selectionEnCours = false;
    }
  }

  // Renvoie le volet d'onglet à l'indice donné.
  public WDObjet get(int nIndice)
  {
    if (0 < nIndice && nIndice <= volets.size())
    {
      return (WDVoletOnglet)volets.get(nIndice - 1);
    }
    WDAPIJava.signalerErreur(WDMSG.formatMessage4(chaines[1], nIndice + "", getNom().getString(), "", volets.size() + ""));
    return null;
  }

  // Fixe les dimensions du champ.
  public void setTailleChamp(int nLargeur, int nHauteur)
  {
    super.setTailleChamp(nLargeur, nHauteur);
    tabbedPane.setSize(nLargeur, nHauteur);
  }

  // Accès utilisés par les écouteurs du composant.
  static boolean setSelectionEnCours(WDOnglet onglet, boolean bSelection)
  {
    onglet.selectionEnCours = bSelection;
    return bSelection;
  }

  static JTabbedPane getTabbedPane(WDOnglet onglet)
  {
    return onglet.tabbedPane;
  }

  static boolean isSelectionEnCours(WDOnglet onglet)
  {
    return onglet.selectionEnCours;
  }

  // Décodage des chaînes de ressources.
  private static char[] encodeChars(String s)
  {
    char[] c = s.toCharArray();
    if (c.length < 2 && c.length > 0)
    {
      c[0] = (char)(c[0] ^ '\023');
    }
    return c;
  }

  private static String decodeChars(char[] t)
  {
    for (int i = 0, n = t.length; i < n; i++)
    {
      t[i] = (char)(t[i] ^ (i % 5 == 0 ? '\006' : i % 5 == 1 ? 'W' : i % 5 == 2 ? '~' : i % 5 == 3 ? '\035'
          : '\023'));
    }
    return new String(t).intern();
  }

  // 011 : style des volets actif et inactif, image de l'onglet ; l'apparence par défaut est gardée
  public void setStyleVoletActif(int nType, int nCouleur, int nCouleurFond, int nCouleurCadre, String sPolice, double dTaille, boolean bGras, boolean bItalique, int nCadrage) { }
  public void setStyleVoletInactif(int nType, int nCouleur, int nCouleurFond, int nCouleurCadre, String sPolice, double dTaille, boolean bGras, boolean bItalique, int nCadrage) { }
  public void setImage(String sImage, boolean bAdapter) { }
  public void setStyleVoletActif(int nType, int nCouleur, java.awt.Font police, int nCadrage, int nMargeX, int nMargeY) { }
  public void setStyleVoletInactif(int nType, int nCouleur, java.awt.Font police, int nCadrage, int nMargeX, int nMargeY) { }

  // 009
  public void setImage(String sImage) { setImage(sImage, false); }
}
