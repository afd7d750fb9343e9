import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;
import fr.pcsoft.wdjava.ws.WDWSManager;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.tpn.TpnServiceStandIn;

/**
 * Display (BTN_Button1), behind its licence check: the web-service call its handler makes, made
 * as it makes it, against the service stand-in on this machine (services.provider.example points
 * here through the hosts setting of the surefire configuration).
 */
class DisplayServiceCallTest
{
	static TpnServiceStandIn service;

	@BeforeAll
	static void start() throws Exception
	{
		// the project declares the web service and its WSDL/XSD resources, as main starts it
		Programme.demarrer();
		// The port must match the address in the declared WSDL.
		service = TpnServiceStandIn.start(3268);
	}

	@AfterAll
	static void stop()
	{
		service.stop();
	}

	/** The handler's call: request entity filled from the fields, response entity set from invoquerMethode. */
	static WDObjet call(String user, String password, String docket)
	{
		// The web service and element names must match those declared by demarrer.
		WDObjet podRequest = new WDInstance(new WDWSEntiteXSD("ThirdPartyServices", "GetProofOfDelivery"));
		WDObjet podResponse = new WDInstance(new WDWSEntiteXSD("ThirdPartyServices", "GetProofOfDeliveryResponse"));
		podRequest.get("userName").setValeur(new WDChaineU(user));
		podRequest.get("password").setValeur(new WDChaineU(password));
		podRequest.get("consignmentNumber").setValeur(new WDChaineU(docket));
		podResponse.setValeur(WDWSManager.getClientWS("ThirdPartyServices", "ThirdPartyServices").invoquerMethode("GetProofOfDelivery", podRequest));
		return podResponse;
	}

	static WDObjet pod(WDObjet response, int cnt1, String member)
	{
		// ConnectPOD indices start at 1, as the handler's counter does.
		return response.get("GetProofOfDeliveryResult").get("connectPODs").get("ConnectPOD").get(new WDEntier(cnt1)).get(member).getProp(EWDPropriete.PROP_VALEUR);
	}

	@Test
	void theFirstProofWithAnImageIsShown() throws Exception
	{
		WDObjet r = call("depot1", "north42", "100311");
		// An empty ErrorMessage means the call succeeded.
		assertEquals("", r.get("GetProofOfDeliveryResult").get("ErrorMessage").getString());
		// the handler walks the PODs: the first has no image (5 bytes or less), the second has one
		assertEquals("100311", pod(r, 1, "ConsignmentNumber").getString());
		assertTrue(pod(r, 1, "PODImage").getDonneeBinaire().length <= 5);
		byte[] png = pod(r, 2, "PODImage").getDonneeBinaire();
		assertNotNull(ImageIO.read(new ByteArrayInputStream(png)), "a PNG image");
		assertEquals("M. Byrne", pod(r, 2, "SigneeName").getString());
		assertEquals("201604150910", pod(r, 2, "DeliveryDateTime").getString());
		assertEquals(7, pod(r, 2, "PalletNumber").getInt());
		// past the last POD the consignment number is blank: the handler's loop ends there
		assertEquals("", pod(r, 3, "ConsignmentNumber").getString().trim());
	}

	@Test
	void refusalsComeBackAsTheErrorMessage()
	{
		WDObjet r = call("depot1", "wrong", "100311");
		assertEquals("Invalid user name or password", r.get("GetProofOfDeliveryResult").get("ErrorMessage").getString());
		assertEquals("", pod(r, 1, "ConsignmentNumber").getString().trim());
		r = call("depot2", "south17", "999");
		assertEquals("Consignment 999 not found", r.get("GetProofOfDeliveryResult").get("ErrorMessage").getString());
		r = call("depot2", "south17", "");
		// An empty docket leaves two spaces in the service's message.
		assertEquals("Consignment  not found", r.get("GetProofOfDeliveryResult").get("ErrorMessage").getString());
	}

	@Test
	void anUnreachableServiceIsARuntimeError() throws Exception
	{
		service.stop();
		try
		{
			// A stopped service makes the transport fail, and invoquerMethode raises that as a
			// runtime error.
			assertThrows(WDErreurManager.WDErreurException.class, () -> call("depot1", "north42", "100245"));
		}
		finally
		{
			// Restarted in finally, because test order is not fixed and other tests need the
			// service.
			service = TpnServiceStandIn.start(3268);
		}
	}
}
