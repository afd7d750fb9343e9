/*
 * Preference page for the path of the WinDev executable, kept in the plug-in's preference store
 * under P_CHEMIN_EXE, which WDActionOpenProject reads at launch. The constructor binds the store
 * and registers defaults before createFieldEditors builds the file field editor. Restoring
 * defaults revalidates that field.
 */
package fr.pcsoft.windev.WDJava.preferences;

import fr.pcsoft.windev.WDJava.WDJavaPlugin;
import fr.pcsoft.windev.WDJava.WDMessage;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
* Les préférences du plug-in
*/

public class WDPreferences
	extends FieldEditorPreferencePage
	implements IWorkbenchPreferencePage {
		
	//CONSTANTES
	//----------
	public static final String P_CHEMIN_EXE = "cheminExe";//$NON-NLS-1$
	/**
	 * These two keys get defaults here but have no editor on this page.
	 */
	public static final String P_OUVRIR_PROJET = "ouvrirProjet";//$NON-NLS-1$
	public static final String P_CHEMIN_PROJET = "cheminProjet";//$NON-NLS-1$

	//Variables
	//---------
	private FileFieldEditor fieldCheminExe;

	public WDPreferences() {
		super(GRID);
		// The store must be set before initializeDefaults, which writes the default values into
		// it.
		setPreferenceStore(WDJavaPlugin.getDefault().getPreferenceStore());
		setDescription(WDMessage.getString("WDJavaPlugin.Message.Option_Generale")); //$NON-NLS-1$
		initializeDefaults();
	}

	/*
	 * Valeurs par défaut des préférences
	 */
	private void initializeDefaults() {
		IPreferenceStore store = getPreferenceStore();
		// The default executable path is the same bundle text that the launch action falls back to
		// when the preference is empty.
		store.setDefault(P_CHEMIN_EXE, WDMessage.getString("WDJavaPlugin.Message.Chemin_EXE")); //$NON-NLS-1$
		store.setDefault(P_OUVRIR_PROJET, false);
		store.setDefault(P_CHEMIN_PROJET, ""); //$NON-NLS-1$
	}

	/*
	 * @see PreferencePage#performDefaults()
	 * 
	 */
	protected void performDefaults() {
		// After the defaults are restored the field is checked again, so a default path that does
		// not exist on disk shows the error at once.
		super.performDefaults();

		//On valide le chemin du champ suite au chargement des préférences
		if (!fieldCheminExe.isValid())
			fieldCheminExe.showErrorMessage();
	}

	/*
	 * @see FieldEditorPreferencePage#createFieldEditors()
	 *  
	 */
	public void createFieldEditors() {
		fieldCheminExe = new FileFieldEditor(P_CHEMIN_EXE, WDMessage.getString("WDJavaPlugin.Message.Chemin_Executable"), getFieldEditorParent()); //$NON-NLS-1$
		fieldCheminExe.setChangeButtonText(WDMessage.getString("WDJavaPlugin.Message.Parcourir")); //$NON-NLS-1$
		fieldCheminExe.setErrorMessage(WDMessage.getString("WDJavaPlugin.Message.Chemin_Inexistant")); //$NON-NLS-1$
		// The browse dialog offers only files matching *.exe.
		fieldCheminExe.setFileExtensions(new String[] {"*.exe"}); //$NON-NLS-1$
		// Validating on each keystroke flags a file that does not exist while it is being typed,
		// not only when the page is applied.
		fieldCheminExe.setValidateStrategy(FileFieldEditor.VALIDATE_ON_KEY_STROKE);
		addField(fieldCheminExe);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}
}
