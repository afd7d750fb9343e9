package fr.pcsoft.wdjava.ui.dialogue;

/**
 * Les fenêtres du runtime que le gestionnaire de dialogues ouvre (WDMsgBoxManagerImpl.createDialog).
 */
enum DialogueType
{
  CALENDRIER, ASSERT, ERREUR, EXCEPTION
}
