import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.tpn.TpnServiceStandIn;

/**
 * Get (BTN_Button3): the hub look-up and the ConsignmentDetailExport request its handler makes,
 * made as it makes them. The hosts setting of the tests points the Irish hub at this machine,
 * where the stand-in answers on port 80, and leaves the UK hub out (unreachable).
 */
class GetHubRequestTest
{
	static TpnServiceStandIn hub;

	@BeforeAll
	static void start() throws Exception
	{
		hub = TpnServiceStandIn.start(80);
	}

	@AfterAll
	static void stop()
	{
		hub.stop();
	}

	/** The handler's request body and call; gives the reply, or null when HTTPRequete fails. */
	static String post(String site, String user, String password, String docket)
	{
		String q = "\"";
		String body = "<?xml version=" + q + "1.0" + q + " encoding=" + q + "utf-8" + q + "?>\r\n"
			+ "<soap:Envelope xmlns:xsi=" + q + "http://www.w3.org/2001/XMLSchema-instance" + q + " xmlns:xsd=" + q + "http://www.w3.org/2001/XMLSchema" + q
			+ " xmlns:soap=" + q + "http://schemas.xmlsoap.org/soap/envelope/" + q + ">\r\n<soap:Body>\r\n"
			+ "<ConsignmentDetailExport xmlns=" + q + "TPNImportExport" + q + ">\r\n<Username>" + user + "</Username>\r\n<Password>" + password
			+ "</Password>\r\n<ConsignmentID>" + docket + "</ConsignmentID>\r\n</ConsignmentDetailExport>\r\n</soap:Body>\r\n</soap:Envelope>";
		String url = "http://www." + site + "/TPNImportExport/Service.asmx";
		if (!WDAPIHttp.HTTPRequete(url, "", new WDChaineU(""), new WDChaineU(body), "text/xml", user, password).getBoolean())
			return null;
		return WDAPIHttp.HTTPDonneResultat().getString();
	}

	@Test
	void anUnreachableHubHasNoAddress()
	{
		// the handler shows "Cannot connect to the web site - check internet" on an empty address
		assertEquals("", WDAPINet.netAdresseIP(new WDChaineU("uk-hub.example")).getString());
	}

	@Test
	void theHubsReplyIsTheConsignmentDetail()
	{
		WDObjet address = WDAPINet.netAdresseIP(new WDChaineU("ie-hub.example"));
		assertEquals("127.0.0.1", address.getString());
		String reply = post("ie-hub.example", "depot1", "north42", "100245");
		assertTrue(reply.contains("Consignment 100245, 1 deliveries"), reply);
		assertFalse(reply.contains("error"), "a reply the handler puts on the clipboard");
		// a refused login comes back with "error" in it: the handler shows "No result"
		assertTrue(post("ie-hub.example", "depot1", "bad", "100245").contains("error"));
	}
}
