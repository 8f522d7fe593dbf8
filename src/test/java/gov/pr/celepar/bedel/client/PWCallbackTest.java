/*
 * Calls ExemploWSS with a WS-Security UsernameToken built on the client by WSDoAllSender, and
 * checks what the server accepts. A password digest from a registered consumer passes. An unknown
 * user is refused, and so is a plain-text password.
 */
package gov.pr.celepar.bedel.client;

import static org.junit.Assert.*;

import javax.security.auth.callback.CallbackHandler;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.ws.axis.security.WSDoAllSender;
import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.handler.WSHandlerConstants;
import org.junit.Test;

/**
 * O PWCallback no WSDoAllReceiver do serviço ExemploWSS do app de exemplo.
 */
public class PWCallbackTest extends ExemploTeste {

	/** A senha que o PWCallback devolve para os consumidores cadastrados. */
	private static final String SENHA = "PASSWORD_PLACEHOLDER";

	private static Object eco(String usuario, String tipoSenha) throws Exception {
		Call call = (Call) new Service().createCall();
		call.setTargetEndpointAddress(url("ExemploWSS"));
		call.setOperationName("eco");
		call.setClientHandlers(new WSDoAllSender(), null);
		// Only a UsernameToken is added, carrying a Nonce and a Created timestamp, with the
		// password supplied by the callback below.
		call.setProperty(WSHandlerConstants.ACTION, WSHandlerConstants.USERNAME_TOKEN);
		call.setProperty(WSHandlerConstants.USER, usuario);
		call.setProperty(WSHandlerConstants.PASSWORD_TYPE, tipoSenha);
		call.setProperty(WSHandlerConstants.ADD_UT_ELEMENTS, "Nonce Created");
		// The client callback always answers SENHA, whatever the user, so acceptance depends only
		// on the server side.
		call.setProperty(WSHandlerConstants.PW_CALLBACK_REF,
				(CallbackHandler) callbacks -> ((WSPasswordCallback) callbacks[0]).setPassword(SENHA));
		return call.invoke(new Object[] { "ola" });
	}

	private static void recusado(String usuario, String tipoSenha) throws Exception {
		try {
			eco(usuario, tipoSenha);
			// fail throws AssertionError, which the catch below does not take, so a successful
			// reply fails the test.
			fail("o serviço respondeu a " + usuario);
		} catch (AxisFault f) {
			// The fault text doubles as the assertion message, so any other refusal shows what was
			// returned.
			assertTrue(f.getFaultString(), f.getFaultString().contains("could not be authenticated"));
		}
	}

	@Test
	public void digestDeConsumidorCadastradoPassa() throws Exception {
		BancoTeste.consumidor(1, "appWss");
		assertEquals("ola", eco("appWss", WSConstants.PW_DIGEST));
	}

	@Test
	public void usuarioQueNaoEConsumidorERecusado() throws Exception {
		recusado("desconhecido", WSConstants.PW_DIGEST);
	}

	@Test
	public void passwordTextERecusado() throws Exception {
		BancoTeste.consumidor(2, "appTexto");
		// appTexto is registered, so the refusal comes from the plain-text password type alone.
		recusado("appTexto", WSConstants.PW_TEXT);
	}
}
