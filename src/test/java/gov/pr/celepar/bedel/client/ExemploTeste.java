/*
 * Base class for tests that need the example web app. Once per class it empties the database,
 * starts the app on a free port and records that port, and after the class it stops the server.
 */
package gov.pr.celepar.bedel.client;

import gov.pr.celepar.bedel.exemplo.ServidorExemplo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Testes pelo app de exemplo, iniciado numa porta livre sobre um banco limpo.
 */
public abstract class ExemploTeste {

	protected static WebAppContext app;
	private static int porta;

	@BeforeClass
	public static void iniciarExemplo() throws Exception {
		BancoTeste.limpar();
		app = ServidorExemplo.iniciar(0);
		// Port 0 asks Jetty for any free port, so the port actually used is read back from the
		// first connector.
		porta = ((ServerConnector) app.getServer().getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void pararExemplo() throws Exception {
		app.getServer().stop();
	}

	/**
	 * @return a url do servidor, como é cadastrada em bedel.tb_servidor.
	 */
	protected static String servidor() {
		return "http://127.0.0.1:" + porta;
	}

	protected static String url(String servico) {
		return servidor() + "/exemplo/services/" + servico;
	}
}
