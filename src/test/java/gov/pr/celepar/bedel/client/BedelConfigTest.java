/*
 * Checks where BedelConfig.getUrl takes the name provider address from. The tests imply this
 * order: database configuration first, then the provedorDeNomes system property, then bedel.xml of
 * the servlet context, then the setter. Each test gives the expected source a working address, so
 * the returned URL or the cached address shows which source won.
 */
package gov.pr.celepar.bedel.client;

import static org.junit.Assert.*;

import gov.pr.celepar.framework.exception.ApplicationException;

import org.apache.axis.AxisFault;
import org.junit.Before;
import org.junit.Test;

/**
 * BedelConfig.getUrl com o provedor de nomes substituto do app de exemplo, cada fonte do
 * endereço do provedor por sua vez; a fonte que vem depois aponta para um endereço que não responde.
 */
public class BedelConfigTest extends ExemploTeste {

	/**
	 * Built from the server URL registered in preparar plus the exemplo context and the service
	 * name. Only the name provider of this run must respond.
	 */
	private static final String URL_SERVICO = "http://localhost:8080/exemplo/services/ServicoX";
	/**
	 * Port 1 normally has no listener, so a call to this address fails.
	 */
	private static final String SEM_PROVEDOR = "http://localhost:1/exemplo/services/ProvedorDeNomes";
	private final BedelConfig config = BedelConfig.getInstance();

	@Before
	public void preparar() throws Exception {
		BancoTeste.executar("DELETE FROM bedel.tb_configuracao");
		BancoTeste.servico(1, "EXE", "ServicoX", 1, "http://localhost:8080", false, false);
		// The property, context, setter value and cached provider address are all cleared, so
		// every test starts with no source of the provider address.
		System.clearProperty("provedorDeNomes");
		config.setContext(null);
		config.setEnderecoProvedorDeNomes(null);
		config.setCachedUrlProvedorDeNomes(null);
	}

	@Test
	public void enderecoDoBanco() throws Exception {
		BancoTeste.executar("INSERT INTO bedel.tb_configuracao VALUES (1, ?)", url("ProvedorDeNomes"));
		System.setProperty("provedorDeNomes", SEM_PROVEDOR);
		// The database holds the working address while the property points to the dead one, so
		// success shows the database is read first.
		assertEquals(URL_SERVICO, config.getUrl("EXE", "ServicoX"));
	}

	@Test
	public void enderecoDaPropriedadeDoJBoss() throws Exception {
		System.setProperty("provedorDeNomes", url("ProvedorDeNomes"));
		// A context is set so bedel.xml is also available, and the property is still expected to
		// win over it.
		config.setContext(app.getServletContext());
		assertEquals(URL_SERVICO, config.getUrl("EXE", "ServicoX"));
	}

	@Test
	public void enderecoDoBedelXml() throws Exception {
		config.setContext(app.getServletContext());
		config.setEnderecoProvedorDeNomes(SEM_PROVEDOR);
		try {
			// O bedel.xml do app de exemplo aponta para a porta 8080, não para a deste teste.
			config.getUrl("EXE", "ServicoX");
		} catch (AxisFault e) {
		}
		// The call itself fails because the bedel.xml address is not this test's port. The cached
		// address still shows that bedel.xml was chosen over the setter value.
		assertEquals("http://localhost:8080/exemplo/services/ProvedorDeNomes", config.getCachedUrlProvedorDeNomes());
	}

	@Test
	public void enderecoDoSetter() throws Exception {
		config.setEnderecoProvedorDeNomes(url("ProvedorDeNomes"));
		assertEquals(URL_SERVICO, config.getUrl("EXE", "ServicoX"));
	}

	@Test(expected = ApplicationException.class)
	public void semEnderecoLancaApplicationException() throws Exception {
		// With every source cleared, getUrl is expected to throw ApplicationException.
		config.getUrl("EXE", "ServicoX");
	}

	@Test(expected = AxisFault.class)
	public void servicoDesconhecidoLancaExcecao() throws Exception {
		config.setEnderecoProvedorDeNomes(url("ProvedorDeNomes"));
		// The provider does not know the service Nada, and its fault reaches the caller as
		// AxisFault.
		config.getUrl("EXE", "Nada");
	}
}
