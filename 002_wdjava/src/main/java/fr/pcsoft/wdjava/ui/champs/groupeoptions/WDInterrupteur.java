/*
 * Switch field whose value comes from its check-box options. In string mode the value holds one
 * piece per option; otherwise it is the first option's state. settingValue is raised around
 * changes made by code, so ModificationListener ignores them. Initial values are stored as an int,
 * where a positive value means checked.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.persistence.PreferencesStore;

import java.awt.event.ItemListener;
import java.util.StringTokenizer;

public class WDInterrupteur extends OptionGroupComponent {
  /**
   * Attached in ajouterOption to each option added while it is set.
   */
  protected ItemListener itemListener;
  protected int valeurInitiale = 0;

  @Override
  public void release() {
    super.release();
    itemListener = null;
  }

  @Override
  public void activerEcouteurModification() {
    // Repeated calls keep the same listener.
    if (itemListener == null) {
      itemListener = new ModificationListener(this);
    }
  }

  @Override
  public void setValeur(boolean p_xValeur) {
    settingValue = true;
    // Only the first option is set. With no options the call does nothing.
    if (optionCount > 0) {
      options[0].setValeur(p_xValeur);
    }
    settingValue = false;
  }

  @Override
  public void setValeur(WDObjet p_objValeur) {
    // In string mode, option i is set from piece i of the split string, and options beyond the
    // last piece keep their state. Otherwise any value above zero checks the first option.
    if (modeChaine != null && p_objValeur.isChaine()) {
      settingValue = true;
      String[] tab = p_objValeur.getString().split("");
      for (int i = 0; i < optionCount; i++) {
        if (i < tab.length) {
          options[i].setValeur(!tab[i].equals(""));
        }
      }
      settingValue = false;
    }
    else {
      setValeur(p_objValeur.getInt() > 0);
    }
  }

  @Override
  public WDObjet getValeur() {
    if (optionCount > 0) {
      // With no options the result is false. String mode joins one piece per option, chosen by its
      // selection state, with a separator between pieces.
      if (modeChaine != null) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < optionCount; i++) {
          if (i > 0) {
            sb.append("");
          }
          sb.append(options[i].getCompOption().isSelected() ?
                ""
              : "");
        }
        return new WDChaine(sb.toString());
      }
      return new WDBooleen(options[0].isSelectionnee());
    }
    return new WDBooleen(false);
  }

  @Override
  public String getNomType() {
    // The type name is the message looked up for libelles[0].
    return MessageBundle.getMessage(libelles[0]);
  }

  @Override
  public WDObjet getValeurInitiale() {
    return new WDEntier(valeurInitiale);
  }

  @Override
  public void setValeurInitiale(boolean p_bValeurInitiale) {
    valeurInitiale = (p_bValeurInitiale ?
        1
      : 0);
    setValeur(p_bValeurInitiale);
  }

  @Override
  public void setValeurInitiale(int p_nValeurInitiale) {
    // For example, 3 is stored as 3 and checks the first option, while 0 or a negative value
    // unchecks it.
    valeurInitiale = p_nValeurInitiale;
    setValeur(valeurInitiale > 0);
  }

  @Override
  public void setValeurInitiale(WDObjet p_objValeurInitiale) {
    valeurInitiale = p_objValeurInitiale.getInt();
    setValeur(valeurInitiale > 0);
  }

  @Override
  public boolean ajouterOption(String p_sTexteOption) {
    WDCaseACocher caseACocher = new WDCaseACocher();
    caseACocher.setLibelle(p_sTexteOption);
    return ajouterOption(caseACocher);
  }

  @Override
  public boolean ajouterOption(OptionsGroup p_option) {
    boolean bOk = super.ajouterOption(p_option);
    // With a positive initial value, the first option added starts checked.
    if (valeurInitiale > 0 && optionCount == 1) {
      p_option.setValeur(true);
    }
    // An option gets the change listener only if the listener exists when the option is added.
    if (itemListener != null) {
      p_option.getCompOption().addItemListener(itemListener);
    }
    return bOk;
  }

  @Override
  public void raz(boolean p_bInitialisationTypee) {
    // Clears every option and then reapplies the initial value, with settingValue raised so no
    // modification events run.
    settingValue = true;
    for (int i = 0; i < optionCount; i++) {
      options[i].setValeur(false);
    }
    setValeur(valeurInitiale);
    settingValue = false;
  }


  @Override
  public void sauverValeur() {
    // Nothing is saved unless the field is sauvegardable. Each option adds one token chosen by its
    // selection state, libelles[1] for an unchecked option, with a separator after every token
    // except the last.
    if (sauvegardable) {
      String sValeur = "";
      for (int i = 0; i < optionCount; i++) {
        if (options[i].isSelectionnee()) {
          sValeur += "";
        }
        else {
          sValeur += libelles[1];
        }
        if (i < optionCount - 1) {
          sValeur += "";
        }
      }
      PreferencesStore.getInstance().save(this, sValeur);
    }
  }

  @Override
  public boolean restaurerValeur() {
    if (sauvegardable) {
      String sValeur = PreferencesStore.getInstance().load(this);
      if (sValeur != null) {
        // Token i sets option i from a comparison. Extra tokens are skipped, and options without a
        // token stay unchanged.
        StringTokenizer st = new StringTokenizer(sValeur, "");
        int i = 0;
        while (st.hasMoreElements()) {
          String valeurOption = st.nextToken();
          if (i < optionCount) {
            options[i].setValeur(valeurOption.equals(""));
          }
          i++;
        }
        // Returns true whenever a stored value exists, even one with fewer tokens than options.
        // Returns false when the field is not sauvegardable or nothing is stored.
        return true;
      }
    }
    return false;
  }

  /**
   * Built once at class load. libelles[0] is the message key used by getNomType, and libelles[1]
   * is the token that sauverValeur writes for an unchecked option.
   */
  private static final String[] libelles = { decodeChars(prepareChars("")),
      decodeChars(prepareChars("")) };

  // Single-character strings get an extra XOR before the cyclic key is applied
  static private char[] prepareChars(String p_sEncoded) {
    char[] tabChars = p_sEncoded.toCharArray();
    if (tabChars.length < 2) {
      tabChars[0] = (char)(tabChars[0] ^ 0x35);
    }
    return tabChars;
  }  

  // XORs the characters in place with a five-value cyclic key
  static private String decodeChars(char[] p_tabEncoded) {
    char[] tab = p_tabEncoded;
    for (int i = 0, max = tab.length; i < max; i++) {
      p_tabEncoded[i] ^= ( i % 5 ==0 ? 66:
                           i % 5 ==1 ? 1:
                           i % 5 ==2 ? 30:
                           i % 5 ==3 ? 5: 53);
    }
    return new String(tab).intern();
  }
}
