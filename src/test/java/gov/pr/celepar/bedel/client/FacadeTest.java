/*
 * Exercises the service, consumer, log and restriction facades directly against the database,
 * without the example app. Every test starts from empty tables and inserts its own rows through
 * BancoTeste. Listings are expected in name order, whatever the insertion order.
 */
package gov.pr.celepar.bedel.client;

import static gov.pr.celepar.bedel.client.BancoTeste.*;
import static org.junit.Assert.*;

import gov.pr.celepar.bedel.client.dao.factory.DAOFactory;
import gov.pr.celepar.bedel.client.facade.RestricaoConsumidorFacade;
import gov.pr.celepar.bedel.client.facade.RestricaoipFacade;
import gov.pr.celepar.bedel.client.facade.SegurancaFacade;
import gov.pr.celepar.bedel.client.facade.ServicoFacade;
import gov.pr.celepar.bedel.pojo.Consumidor;
import gov.pr.celepar.bedel.pojo.LogAcessos;
import gov.pr.celepar.bedel.pojo.Servico;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Listagem de serviços e de consumidores, log de acessos e regras de restrição, pelas facades
 * sobre o banco do Bedel.
 */
public class FacadeTest {

	@Before
	public void preparar() throws Exception {
		limpar();
	}

	/**
	 * Renders each service as name@serverUrl, so whole listings compare as plain lists of strings.
	 */
	private static List<String> nomes(Collection<Servico> servicos) {
		List<String> nomes = new ArrayList<String>();
		for (Servico s : servicos) {
			nomes.add(s.getId().getNomeServico() + "@" + s.getServidor().getUrl());
		}
		return nomes;
	}

	@Test
	public void listaServicosCadastrados() throws Exception {
		servico(1, "EXE", "Beta", 1, "http://localhost:8080", false, false);
		servico(2, "OUT", "Alfa", 1, "http://localhost:8080", true, false);
		// Beta was inserted first and belongs to system 1, yet Alfa comes first, so the listing is
		// ordered by service name. The non-public Beta is listed too.
		List<String> esperados = Arrays.asList("Alfa@http://localhost:8080", "Beta@http://localhost:8080");
		assertEquals(esperados, nomes(ServicoFacade.listarServicos()));
		// The DAO's consumer listing is expected to equal the facade's.
		assertEquals(esperados, nomes(DAOFactory.getDAOFactory(DAOFactory.HIBERNATE).getServicoDAO().listarParaConsumidores()));
	}

	@Test
	public void buscaServicoPelaUrlSemPorta() throws Exception {
		servico(1, "EXE", "Alfa", 1, "http://localhost:80", false, false);
		// The server is registered with port 80 and the lookup URL has no port, and the test
		// expects them to match.
		Servico servico = ServicoFacade.buscarServico("http://localhost/exemplo/services/Alfa");
		assertEquals("Alfa", servico.getId().getNomeServico());
	}

	@Test
	public void listaConsumidoresCadastrados() throws Exception {
		consumidor(2, "appB");
		consumidor(1, "appA");
		List<String> nomes = new ArrayList<String>();
		for (Consumidor c : ServicoFacade.listar()) {
			nomes.add(c.getNomeAplicativo());
		}
		// appB was inserted before appA, so the expected order is by name.
		assertEquals(Arrays.asList("appA", "appB"), nomes);
	}

	@Test
	public void gravaLogDeAcesso() throws Exception {
		LogAcessos log = new LogAcessos();
		// System 7 has no row in tb_sistema, and saving the log is still expected to succeed.
		log.setCodSistema(7);
		log.setNomeServico("Alfa");
		log.setIpConsumidor("10.1.2.3");
		log.setDataHora(new Timestamp(System.currentTimeMillis()));
		SegurancaFacade.salvarLogAcesso(log);
		// count(*) comes back as a Long, hence 1L rather than the int 1.
		assertEquals(1L, consultar("SELECT count(*) FROM bedel.tb_logacessos WHERE codsistema = 7"
				+ " AND nomeservico = 'Alfa' AND ipconsumidor = '10.1.2.3'"));
	}

	@Test
	public void restricaoIpValeSoParaMascaraAtivaDoSistema() throws Exception {
		servico(1, "EXE", "Alfa", 1, "http://localhost:8080", false, false);
		servico(2, "OUT", "Alfa", 1, "http://localhost:8080", false, false);
		regraIp(1, "Alfa", "10.0.0.0/8", true);
		regraIp(1, "Alfa", "192.168.0.0/16", false);
		assertTrue(RestricaoipFacade.verificaRestricao(1L, "Alfa", "10.1.2.3"));
		assertFalse(RestricaoipFacade.verificaRestricao(1L, "Alfa", "172.16.0.1"));
		assertFalse(RestricaoipFacade.verificaRestricao(1L, "Alfa", "192.168.1.1"));
		// System 2 has a service with the same name but no rules, so system 1's rule does not
		// carry over.
		assertFalse(RestricaoipFacade.verificaRestricao(2L, "Alfa", "10.1.2.3"));
	}

	@Test
	public void restricaoConsumidorValeSoParaRegraAtivaDoSistema() throws Exception {
		servico(1, "EXE", "Alfa", 1, "http://localhost:8080", false, false);
		servico(2, "OUT", "Alfa", 1, "http://localhost:8080", false, false);
		consumidor(1, "appA");
		consumidor(2, "appInativo");
		regraConsumidor(1, 1, "Alfa", true);
		regraConsumidor(2, 1, "Alfa", false);
		// appA has an active rule for system 1 and Alfa.
		assertTrue(RestricaoConsumidorFacade.verificaRestricao("appA", 1L, "Alfa"));
		// appInativo's only rule is inactive.
		assertFalse(RestricaoConsumidorFacade.verificaRestricao("appInativo", 1L, "Alfa"));
		// appA's rule covers system 1 only.
		assertFalse(RestricaoConsumidorFacade.verificaRestricao("appA", 2L, "Alfa"));
	}
}
