/*
 * Runs as a ResultTask that opens an external picker activity for a result and listens for a
 * broadcast on the same action through a MediaPickerReceiver built around this task. The optional
 * formats string reaches the picker as an intent extra. When no activity can handle the request,
 * the user is asked whether to open a store page for the missing application, and the task then
 * ends with a MediaException.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;
import fr.pcsoft.wdjava.framework.dialog.DialogService;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

final class MediaPickerLauncher
  extends ResultTask
{
  /**
   * Sent to the picker as an extra only when not empty.
   */
  final String formats;
  
  final Activity activity;
  
  MediaPickerLauncher(String formats, Activity activity)
  {
    this.formats = formats;
    this.activity = activity;
  }
  
  protected void execute()
  {
    Intent intent = new Intent(strings[8]);
    try
    {
      intent.addCategory(strings[1]);
      if (!this.formats.equals("")){
        intent.putExtra(strings[4], this.formats.toString());
      }
    }
    catch (ActivityNotFoundException e)
    {
      throw e;
    }
    // Registered only after the activity start returns; if startActivityForResult throws, the
    // receiver is never registered.
    MediaPickerReceiver receiver = new MediaPickerReceiver(this);
    try
    {
      this.activity.startActivityForResult(intent, 4099);
      this.activity.registerReceiver(receiver, new IntentFilter(strings[8]));
    }
    catch (ActivityNotFoundException e)
    {
      // The target application is missing: offer to open its store page, then report the error
      int res = DialogService.getInstance().showDialog(WDMSG.getText(strings[2]), null, new String[] {
              WDMSG.getText(strings[5]), 
              WDMSG.getText(strings[0]) }, new int[] { 1, 0 }, 0, 1, 1, "");
      // The dialog returns 1 for the first button and 0 for the second, so only the first opens
      // the store URI; the error is recorded either way.
      if (res == 1)
      {
        Uri uri = Uri.parse(strings[3]);
        intent = new Intent(strings[7], uri);
        this.activity.startActivity(intent);
      }
      // setError precedes finish so the error is already attached when the task ends.
      setError(new MediaException(WDMSG.getErrorMessage(strings[6])));
      finish();
    }
  }
  
  // First step of the obfuscated string decoding
  private static final char[] toChars(String string)
  {
    char[] chars = string.toCharArray();

    if (chars.length < 2) {
      chars[0] = ((char) (chars[0] ^ 0x5B));
    }
    return chars;
  }
  
  // Decodes an obfuscated string with a rotating XOR key
  private static final String decode(char[] chars)
  {
    int i;
    char[] tabChar = chars;
    // Each char is XORed in place with one of five keys chosen by its index modulo 5, e.g. index 7
    // uses key 54.
    int count=(int)(i = tabChar.length);
    for (i=0; count > i; i++) {
      int magicNumber=0;
      switch (i % 5) {
      case 0:
        magicNumber=49;
        break;
      case 1: 
        magicNumber=58;
        break;
      case 2: 
        magicNumber=54;
        break;
      case 3: 
        magicNumber=74;
        break;
      default: 
        magicNumber=91;
      }
      
      tabChar[i] = ((char) (tabChar[i] ^ magicNumber));
    }

    return new String(tabChar).intern();
  }
  private static final String[] strings = {decode(toChars("")),
                  decode(toChars("")),
                  decode(toChars("")),
                  decode(toChars("")),
                  decode(toChars("")),
                  decode(toChars("")),
                  decode(toChars("")),
                  decode(toChars("")),
                  decode(toChars(""))};
}
