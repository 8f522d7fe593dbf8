/*
 * Reads the name provider address from the Bedel configuration file of a servlet context. The file
 * is parsed with the JDK DOM parser on every call, and no result is kept. getInstance returns a
 * new reader bound to the context each time.
 */
package gov.pr.celepar.bedel.client;

import gov.pr.celepar.bedel.util.BedelConstantes;

import java.io.InputStream;

import javax.servlet.ServletContext;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Lê o arquivo de configuração do Bedel (WEB-INF/bedel.xml) de uma aplicação.
 */
public class BedelXML {

	private ServletContext context;

	private BedelXML(ServletContext context) {
		this.context = context;
	}

	/**
	 * @return o leitor do bedel.xml do contexto informado.
	 */
	public static BedelXML getInstance(ServletContext context) {
		return new BedelXML(context);
	}

	/**
	 * Recupera o endereço do provedor de nomes, texto do elemento provedorDeNomes do bedel.xml.
	 * 
	 * @return o endereço do provedor de nomes
	 * @throws Exception quando o arquivo ou o elemento não existe
	 */
	public String recuperaProvedorDeNomes() throws Exception {
		InputStream arquivo = context.getResourceAsStream("/" + BedelConstantes.CONFIG_FILE);
		try {
			// Only the first element with that tag is read, and its text is trimmed, so an address
			// written on its own line still comes out clean. With no such element, item(0) is null
			// and getTextContent throws NullPointerException.
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(arquivo)
					.getElementsByTagName(BedelConstantes.ENDERECO_PROVEDOR_NOMES).item(0)
					.getTextContent().trim();
		} finally {
			// Closing in finally releases the stream whether parsing succeeds or throws.
			arquivo.close();
		}
	}
}
