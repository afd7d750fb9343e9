/*
 * Stand-in (stubs/) start-up for the HF engine: installs AccesHF as the older runtime's HF access,
 * with the data folder given by the setting wdjava.donnees (the working folder by default), and
 * AccesHFRMI as the newer runtime's engine (its data folder is the one the program gives with
 * hChangeRep), then starts the program whose main class is the first argument. A data folder
 * without its H2 file gets a copy of the program's shipped data (the resource donnees/hf.mv.db),
 * which a run never writes.
 */
package fr.pcsoft.wdjava.stubs.hf;

import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

public class LanceurHF
{
	public static void installer() throws Exception
	{
		WDAPISQL.setAccesHF(new AccesHF(new File(System.getProperty("wdjava.donnees", System.getProperty("user.dir")))));
		fr.pcsoft.wdjava.database.model.WDHF_Manager.setMoteur(new AccesHFRMI());
	}

	public static void main(String[] args) throws Exception
	{
		File donnees = new File(System.getProperty("wdjava.donnees", System.getProperty("user.dir")), "hf.mv.db");
		try (InputStream graine = LanceurHF.class.getResourceAsStream("/donnees/hf.mv.db"))
		{
			if (graine != null && !donnees.exists() && (donnees.getParentFile().isDirectory() || donnees.getParentFile().mkdirs()))
				Files.copy(graine, donnees.toPath());
		}
		installer();
		Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
	}
}
