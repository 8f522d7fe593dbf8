/*
 * Starts Jetty with one connector on the loopback address and serves the example folder as a web
 * app under /exemplo. When run from the command line, main then blocks. Tests call iniciar
 * directly and stop the returned app's server themselves.
 */
package gov.pr.celepar.bedel.exemplo;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Inicia o app de exemplo (pasta example) no Jetty embutido, no contexto /exemplo, em 127.0.0.1.
 * Uso: ServidorExemplo [porta], 8080 por padrão.
 */
public class ServidorExemplo {

	public static void main(String[] args) throws Exception {
		// A non-numeric port argument throws NumberFormatException, and join blocks until the
		// server stops.
		iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getServer().join();
	}

	/**
	 * @param porta porta do servidor; 0 escolhe uma porta livre.
	 * @return o app iniciado.
	 */
	public static WebAppContext iniciar(int porta) throws Exception {
		Server server = new Server();
		ServerConnector conector = new ServerConnector(server);
		// O Jetty informa ::1 como [0:0:0:0:0:0:0:1], que CAST(? AS inet) recusa.
		conector.setHost("127.0.0.1");
		conector.setPort(porta);
		server.addConnector(conector);
		WebAppContext app = new WebAppContext("example", "/exemplo");
		// Parent-first class loading lets the web app use the classes already on the launcher or
		// test classpath rather than loading its own copies.
		app.setParentLoaderPriority(true);
		server.setHandler(app);
		server.start();
		return app;
	}
}
