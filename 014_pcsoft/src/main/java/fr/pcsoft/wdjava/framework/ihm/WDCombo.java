/*
 * Drop-down list control built on ComboSpinner: a single-selection variant of WDListeEtCombo whose
 * rows are drawn by ComboItemView. The constructor registers the control as the spinner's
 * selection listener only when no listener is set yet. The type label is a string that the two
 * static helpers build at class load and that getNomType passes to WDMSG.getErrorMessage.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDCombo extends WDListeEtCombo implements AdapterView.OnItemSelectedListener
{
  private static String libelleType = decodeString(decodeChars(""));
  /** Set while the program changes the selection: the spinner then runs no selection code. */
  boolean bIgnorerEvenements = false;
  /** Whether the combo may stay with nothing selected (FileCombo.restaurerValeur selects the first row otherwise). */
  protected boolean selectionVideAutorisee = false;

  public WDCombo()
  {
    super();
    // The check keeps any listener already placed on the component returned by
    // creerComposantPrincipal.
    if (composantPrincipal.getOnItemSelectedListener() == null)
    {
      composantPrincipal.setOnItemSelectedListener(this);
    }
  }

  @Override
  protected AdapterView creerComposantPrincipal()
  {
    // The spinner is created with the current activity context.
    return new ComboSpinner(this, ActiviteContext.getCurrent());
  }

  @Override
  public String getNomType()
  {
    return WDMSG.getErrorMessage(libelleType);
  }

  @Override
  public boolean isCombo()
  {
    return true;
  }

  // /////////////////////////////////////
  // Gestion de l'événement Sélection

  @Override
  protected boolean isMultiselection()
  {
    // A combo never allows more than one row to be selected.
    return false;
  }

  @Override
  protected TextItemView creerRenderer(Context pContext)
  {
    return new ComboItemView(this, pContext);
  }

  @Override
  public void onItemSelected(AdapterView<?> pParent, View pView, int pPosition, long pId)
  {
  }

  /**
   * 
   * {@inheritDoc}
   * 
   * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
   */
  @Override
  public void onNothingSelected(AdapterView<?> pParent)
  {

  }

  private static char[] decodeChars(String pStr)
  {
    char[] result = pStr.toCharArray();
    if (result.length < 2 && result.length > 0)
    {
      // Only one-character input is changed: its character is XORed with 38.
      result[0] = (char) ((int) result[0] ^ 38);
    }
    return result;
  }

  private static String decodeString(char[] pStr)
  {
    char[] result = pStr;
    for (int i = 0, l_len = result.length; i < l_len; ++i)
    {
      // Each character is XORed with a constant chosen by index modulo 5, for example index 6
      // gives 6 % 5 = 1 and the constant 19. The string is then interned so equal results share
      // one instance.
      switch (i % 5)
      {
        case 0:
          result[i] = (char) ((int) result[i] ^ 88);
          break;
        case 1:
          result[i] = (char) ((int) result[i] ^ 19);
          break;
        case 2:
          result[i] = (char) ((int) result[i] ^ 105);
          break;
        case 3:
          result[i] = (char) ((int) result[i] ^ 81);
          break;
        case 4:
          result[i] = (char) ((int) result[i] ^ 38);
          break;
      }
    }
    return new String(result).intern();
  }
}
