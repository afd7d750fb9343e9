/*
 * Declares nothing beyond Popup; it only gives JNI code a Popup type.
 */
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.ui.utils.Popup;

public interface IWDSablierJNI
  extends Popup
{
}
