package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;

/**
 * Représentation graphique du contrôle "Sélecteur" de WINDEV.
 */
public class WDSelecteur extends AbstractChoiceGroup
{
  // vrai pendant une sélection faite par programmation : elle ne compte pas comme une modification
  boolean modificationParProgrammation = false;
  private static String nomType = xorToString(toXorChars(""));

  private ButtonGroup groupe = new ButtonGroup();

  private WDEntier valeur2 = new WDEntier();

  protected ItemListener itemListener;

  // Activation des écouteurs sur le composant.
  public void activerEcouteurModification()
  {
    if (null == itemListener)
    {
      itemListener = new SelecteurItemListener(this);
      // Ajout du itemListener sur chaque radioboutton si ce n'est pas déjà fait.
      for (int i = 0; i < nombreOptions; i++)
      {
        ((JToggleButton)(options[i]).getCompPrincipal()).addItemListener(itemListener);
        if (ElementIhm.drapeauControle != 0)
          break;
      }
    }
  }

  // Modification de la sélection du composant.
  public void setValeur(int nValeur)
  {
    valeurModifiee = true;
    // Déselection forcée.
    if (nValeur == -1)
    {
      valeur2.setValeur(nValeur);
      for (int i = 0; i < nombreOptions; i++)
      {
        options[i].setValeur(false);
        if (ElementIhm.drapeauControle != 0)
          break;
      }
      valeurModifiee = false;
      return;
    }
    nValeur--;
    // Sélection quelconque.
    if (0 <= nValeur && nValeur < nombreOptions)
    {
      valeur2.setValeur(nValeur + 1);
      options[nValeur].setValeur(true);
    }
    valeurModifiee = false;
  }

  // Surcharge de la méthode setValeur(WDObjet).
  public void setValeur(WDObjet refSaisie)
  {
    setValeur(refSaisie.getInt());
  }

  // Surcharge de la méthode getValeur().
  public WDObjet getValeur()
  {
    // On stocke le numéro de l'option courante.
    int i = 0;
    while (i < nombreOptions && !options[i].getBoolean())
    {
      i++;
      if (ElementIhm.drapeauControle != 0)
        break;
    }
    if (i == nombreOptions)
    {
      valeur2.setValeur(-1);
      return valeur2;
    }
    valeur2.setValeur(i + 1);
    return valeur2;
  }

  // Surcharge de la méthode getNomType().
  public String getNomType()
  {
    return WDMSG.formatTertiary(nomType);
  }

  // Recherche de l'objet sous-jacent lié au champ.
  public WDObjet getValeurInitiale()
  {
    return valeur;
  }

  // Modifie la valeur initiale.
  protected void setValeurInitiale(int valeur)
  {
    this.valeur.setValeur(valeur);
    setValeur(valeur);
  }

  // Affectation de la valeur initiale du contrôle.
  protected void setValeurInitiale(WDObjet refObjet)
  {
    valeur.setValeur(refObjet);
    setValeurInitiale(refObjet.getInt());
  }

  // Surcharge de la méthode ajouterOption(String).
  public boolean ajouterOption(String sNom)
  {
    // Création du contrôle Option.
    FocusContainer champ = new FocusContainer();
    champ.setLibelle(sNom);
    // Ajout du composant.
    return ajouterOption(champ);
  }

  // Surcharge de la méthode ajouterOption(ChampToggle).
  public boolean ajouterOption(ChampToggle refChamp)
  {
    // Ajout du composant.
    boolean bAjout = super.ajouterOption(refChamp);
    // Ajout du composant dans le ButtonGroup.
    groupe.add((JToggleButton)refChamp.getCompPrincipal());
    // Si la valeur initiale n'est pas -1, on sélectionne la première option.
    if (valeur.getInt() != -1 && nombreOptions == 1)
    {
      refChamp.setValeur(true);
      if (ElementIhm.drapeauControle == 0)
        return bAjout;
    }
    // Sélection de l'option correspondant à la valeur initiale.
    if (nombreOptions == valeur.getInt())
      refChamp.setValeur(true);
    return bAjout;
  }

  // Décodage des chaînes de ressources.
  private static char[] toXorChars(String s)
  {
    char[] c = s.toCharArray();
    if (c.length < 2 && c.length > 0)
    {
      c[0] = (char)(c[0] ^ '\025');
    }
    return c;
  }

  private static String xorToString(char[] t)
  {
    for (int i = 0, n = t.length; i < n; i++)
    {
      t[i] = (char)(t[i] ^ (i % 5 == 0 ? '2' : i % 5 == 1 ? '/' : i % 5 == 2 ? 't' : i % 5 == 3 ? 'L' : '\025'));
    }
    return new String(t).intern();
  }

}
