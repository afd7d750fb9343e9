/*
 * Builds each dialog as an AlertDialog through createDialog and attaches buttons whose listeners
 * write the answer into a holder object created per call. The code then blocks in showDialog. That
 * method registers a dismiss listener, which posts a message with a fresh id to MessageLoop, and
 * it pumps the loop until that id arrives. As a result, a show method returns only after its
 * dialog has closed and the holder has been filled. The file chooser, folder chooser and copy
 * methods return fixed values without any UI.
 */
package fr.pcsoft.wdjava.framework.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.LinearLayout;

import fr.pcsoft.wdandroid.mail.MessageLoop;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.image.DrawableLoader;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

class AndroidMessageBox extends AbstractMessageBox
{
  /**
   * Seven strings built at class load: index 6 is the text createDialog turns into a newline, and
   * the others are keys given to WDMSG.getInfoMessage for button captions and the fatal-error
   * title.
   */
  private static String[] labels = { fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))
                                   , fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))
                                   , fromXorChars(toXorChars("")), fromXorChars(toXorChars("")) };

  /**
   * Ensures a looper on the calling thread, then builds a cancelable dialog on the current
   * activity, with a title only when a current window exists. Messages under 15 chars are passed
   * to StringUtils.pad with length 15.
   */
  private AlertDialog createDialog(final String message)
  {
    MessageLoop.ensureLooper();

    String chaine = message;

    chaine = StringUtils.replace(chaine,labels[6] , "\n");

    AlertDialog.Builder builder = new AlertDialog.Builder(ActiviteContext.getActivity(true));

    final WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();

    if (fenetre != null)
    {
      String titre = AbstractMessageBox.getInstance().getWindowTitle( fenetre);
      // An empty title is replaced by a single space.
      if (titre.equals(""))
        titre = " ";
      builder.setTitle(titre);
    }

    if (chaine.length() < 15)
      chaine = StringUtils.pad(chaine, 15, " ");

    builder.setMessage(chaine).setCancelable(true);

    return builder.create();
  }

  @Override
  protected int showYesNoCancel(final String message, final int icone)
  {
    final boolean hasSkipModeOnEntry = AbstractMessageBox.skipMode;
    final AlertDialog dialog = createDialog(message);
    dialog.setIcon(android.R.drawable.ic_dialog_info);

    final WDEntier reponse = new WDEntier(0);

    dialog.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.getInfoMessage(labels[1]),
            new YesClickListener(this, reponse));

    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, WDMSG.getInfoMessage(labels[0]),
            new NoClickListener(this, reponse));

    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, WDMSG.getInfoMessage(labels[3]),
            new CancelClickListener(this, reponse));

    showDialog(dialog, true);

    final int returned = reponse.getInt();
    if (WDObjet.flowCounter!=0)
      AbstractMessageBox.skipMode = !hasSkipModeOnEntry;

    return returned;
  }

  @Override
  protected void showWarning(final String message)
  {
    final AlertDialog dialog = createDialog(message);
    dialog.setIcon(android.R.drawable.ic_dialog_alert);

    dialog.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.getInfoMessage(labels[2]),
            new OkClickListener(this));

    showDialog(dialog, true);
  }

  @Override
  protected void showFatalError(final String title, final String message, final String details,
          final String details1)
  {
    final AlertDialog dialog = createDialog(message);
    dialog.setTitle(WDMSG.getInfoMessage(labels[5]));
    dialog.setCancelable(false);

    dialog.setIcon(android.R.drawable.ic_dialog_alert);

    dialog.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.getInfoMessage(labels[4]),
            new QuitClickListener(this));
    showDialog(dialog, true);
  }

  @Override
  protected void showNotice(final String message)
  {
    showWarning(message);
  }

  @Override
  protected void showInfo(final String message)
  {
    final AlertDialog dialog = createDialog(message);
    dialog.setIcon(android.R.drawable.ic_dialog_info);

    dialog.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.getInfoMessage(labels[2]),
            new DismissClickListener(this));

    showDialog(dialog, true);

  }

  /**
   * The id sits in a one-element array shared with the listener. The listener is attached before
   * show so that any dismissal posts the id. With asWaiting, processMessages(0L, id) pumps the
   * loop until that id arrives, which makes the call modal for its caller.
   */
  private void showDialog(final Dialog dialog, final boolean asWaiting)
  {
    final int msgId[] = new int[]
    { MessageLoop.nextMessageId() };

    dialog.setOnDismissListener(new ShowDismissListener(this, asWaiting, msgId));

    dialog.show();

    if (asWaiting)
    {
      MessageLoop.processMessages(0L,msgId[0]);
    }

  }

  @Override
  protected int showYesNo(final String message, final int icon)
  {
    final AlertDialog dialog = createDialog(message);
    dialog.setIcon(android.R.drawable.ic_dialog_info);

    final WDEntier reponse = new WDEntier(0);

    dialog.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.getInfoMessage(labels[1]),
            new ConfirmYesListener(this, reponse));

    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, WDMSG.getInfoMessage(labels[0]),
            new ConfirmNoListener(this, reponse));
    showDialog(dialog, true);

    return reponse.getInt();
  }

  @Override
  protected boolean askConfirm(final String message, final int icone)
  {
    final AlertDialog dialog = createDialog(message);
    dialog.setIcon(android.R.drawable.ic_dialog_info);

    final WDBooleen reponse = new WDBooleen(false);

    dialog.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.getInfoMessage(labels[2]),
            new TrueClickListener(this, reponse));

    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, WDMSG.getInfoMessage(labels[3]),
            new FalseClickListener(this, reponse));
    showDialog(dialog, true);

    return reponse.getBoolean();
  }

  @Override
  public int showCustomDialog(final String message, final WDObjet saisie_p,
          final String[] boutons_p, final int[] choix_p, int defaut, final int echap,
          final int icon, final String imageIcon)
  {
    final boolean hasSkipModeOnEntry = AbstractMessageBox.skipMode;
    final WDEntier reponse = new WDEntier(0);

    final AlertDialog dialog = createDialog(message);

    // With skipMode off, kinds 1 and 3 give the info icon and 2 the alert icon. Any other value
    // loads imageIcon through DrawableLoader when it is non-empty and loadable.
    switch (icon)
    {
    case 1:
      dialog.setIcon(android.R.drawable.ic_dialog_info);
      if (!hasSkipModeOnEntry)
        break;
      WDObjet.flowCounter ++;
    case 2:
      dialog.setIcon(android.R.drawable.ic_dialog_alert);
      if (!hasSkipModeOnEntry)
        break;
    case 3:
      dialog.setIcon(android.R.drawable.ic_dialog_info);
      if (!hasSkipModeOnEntry)
        break;
    default:
      if (imageIcon != null && !imageIcon.equals(""))
      {
        Drawable tmpDrawable = DrawableLoader.load(imageIcon);
        if (tmpDrawable != null)
          dialog.setIcon(tmpDrawable);
      }
    }

    // AlertDialog offers three button slots, so five labels still give only three buttons.
    final int nombreChoix = Math.min(3, boutons_p.length);
    // Each label is rewritten in place through StringUtils.formatLabel, which modifies the
    // caller's array.
    for (int i = 0; i < boutons_p.length; i++)
    {

      StringBuffer dest = new StringBuffer();

      StringUtils.formatLabel(boutons_p[i].toString(), dest);

      boutons_p[i] = "" + dest.toString();

      if ( hasSkipModeOnEntry)
        break ;
    }

    // With skipMode off, button 0 goes to positive and the last button to negative; a middle
    // button goes to neutral. Two buttons therefore give positive and negative, and three give
    // positive, neutral and negative.
    for (int i = 0; i < nombreChoix; i++)
    {
      int tmpKey = DialogInterface.BUTTON_NEUTRAL;
      switch (i)
      {
      case 0:
        tmpKey = DialogInterface.BUTTON_POSITIVE;
        if (!hasSkipModeOnEntry )
          break;
      case 1:
        tmpKey = (nombreChoix > 2 ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_NEGATIVE);
        if (!hasSkipModeOnEntry)
          break;
      case 2:
        tmpKey = DialogInterface.BUTTON_NEGATIVE;
        if (hasSkipModeOnEntry )
          break;
      }

      // A button without a matching choix_p entry returns 0.
      final int tempo = (i < choix_p.length ? choix_p[i] : 0);

      dialog.setButton(tmpKey, boutons_p[i], new ChoiceClickListener(this, reponse, tempo));

      if ( hasSkipModeOnEntry)
        break ;
    }

    EditText editText = null;
    if (saisie_p != null)
    {
      LinearLayout layoutTest = new LinearLayout(dialog.getContext());
      layoutTest.setOrientation(LinearLayout.HORIZONTAL);

      editText = new EditText(dialog.getContext());

      editText.setText(saisie_p.getString());
      editText.setSelectAllOnFocus(true);

      // The field fills the row width with small side margins.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMargins(8, 2, 8, 2);
      layoutTest.addView(editText, params);
      dialog.setView(layoutTest);
    }

    showDialog(dialog, true);

    final int valRet = reponse.getInt();
    if (saisie_p != null)
    {
      for (int i = 0; i < nombreChoix; i++)
      {
        // The text is copied back only when the pressed button is the one at index defaut,
        // recognised by its choix_p value; defaut 0 with choix_p {1,2} and result 1 updates
        // saisie_p.
        if (choix_p[i] == valRet && i == defaut)
        {
          saisie_p.setValeur(editText != null ? editText.getText().toString() : "");
          if (	hasSkipModeOnEntry)
            break;
        }
                  if (hasSkipModeOnEntry )
          break ;
        }
    }
    return valRet;
  }


  @Override
  public int copyFile(File source, File dest )
  {
    return 1;
  }


  @Override
  public String chooseFile(String pTitre, String pDossierInitial, String pFiltres, String pPatternInitial, String pCheminRacine, int pTypeFiltre, int optionParam)
  {
    return "";
  }
  

  @Override
  public String chooseFolder(String title, String rootPath, String startPath, String optionParam)
  {
    return "";
  }

  /**
   * Same scheme as the base class helper, but with this class's own key; this is the helper the
   * labels table uses.
   */
  private static final char[] toXorChars(final String cipherText)
  {
    char[] cipherChars = cipherText.toCharArray();
    if (cipherChars.length < 2 && cipherChars.length > 0)
    {
      cipherChars[0] ^= 0x63;
    }
    return cipherChars;
  }

  /**
   * XORs each char in place with a key picked by index modulo 5, using this class's own keys, then
   * interns the result.
   */
  private static final String fromXorChars(final char[] cipherChars)
  {
    for (int idx = 0; idx < cipherChars.length; idx++)
    {
      char c = cipherChars[idx];
      switch (idx % 5)
      {
      case 0:
      {
        c ^= 0x37;
        break;
      }
      case 1:
      {
        c ^= 0x6d;
        break;
      }
      case 2:
      {
        c ^= 0x2b;
        break;
      }
      case 3:
      {
        c ^= 0x53;
        break;
      }
      default:
      {
        c ^= 0x63;
        break;
      }
      }
      cipherChars[idx] = c;
    }
    return new String(cipherChars).intern();
  }

}
