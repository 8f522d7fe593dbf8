/*
 * Calls the example app's services over HTTP through Axis and checks the access decisions of the
 * Handler in their request flow. Public services answer anyone. Restricted ones need an allowed IP
 * and a consumer with an active rule. Services with attachments need a consumer. Refusals arrive
 * as faults whose expected text comes from handler.properties.
 */
package gov.pr.celepar.bedel.client;

import static gov.pr.celepar.bedel.client.BancoTeste.*;
import static org.junit.Assert.*;

import java.util.Properties;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * O Handler no requestFlow dos serviços do app de exemplo, chamado por HTTP. O cache do
 * Handler guarda cada serviço por 60 s: cada teste usa os seus serviços.
 */
public class HandlerTest extends ExemploTeste {

	private static final Properties mensagens = new Properties();

	@BeforeClass
	public static void carregarMensagens() throws Exception {
		// The expected fault texts are loaded from the properties file beside the Handler class,
		// so they follow any change to it.
		mensagens.load(Handler.class.getResourceAsStream("handler.properties"));
	}

	private static Object eco(String url, String consumidor) throws Exception {
		Call call = (Call) new Service().createCall();
		call.setTargetEndpointAddress(url);
		call.setOperationName("eco");
		// The consumer name travels as the call's user name, and null leaves it unset.
		call.setUsername(consumidor);
		return call.invoke(new Object[] { "ola" });
	}

	private static String falha(String url, String consumidor) throws Exception {
		try {
			eco(url, consumidor);
		} catch (AxisFault f) {
			return f.getFaultString();
		}
		// Reached only when the call succeeds; the AssertionError is not caught above, so the test
		// fails.
		throw new AssertionError("o serviço respondeu a " + url);
	}

	/** Serviço restrito com regra de IP para 127.0.0.0/8 e regra para o consumidor. */
	private static void restrito(long sistema, String sigla, String nome, String consumidor) throws Exception {
		// Server 1 is registered with this run's address, so the Handler can find the service from
		// the request URL.
		servico(sistema, sigla, nome, 1, servidor(), false, false);
		regraIp(sistema, nome, "127.0.0.0/8", true);
		// The consumer code reuses the system code, which keeps the rows of different systems
		// apart.
		BancoTeste.consumidor(sistema, consumidor);
		regraConsumidor(sistema, sistema, nome, true);
	}

	@Test
	public void restritoRespondeSoAoConsumidorComRegra() throws Exception {
		restrito(1, "EXE", "ExemploRestrito", "consumidorTeste");
		assertEquals("ola", eco(url("ExemploRestrito"), "consumidorTeste"));
		// The same service refuses a caller that has no rule.
		assertEquals(mensagens.getProperty("autenticacao.falha"), falha(url("ExemploRestrito"), "semRegra"));
	}

	@Test
	public void ipForaDasRegrasFalhaEGravaLog() throws Exception {
		servico(1, "EXE", "ExemploNegado", 1, servidor(), false, false);
		regraIp(1, "ExemploNegado", "10.0.0.0/8", true);
		assertEquals(mensagens.getProperty("autenticacao.falha"), falha(url("ExemploNegado"), "consumidorTeste"));
		assertEquals(1L, consultar("SELECT count(*) FROM bedel.tb_logacessos WHERE codsistema = 1"
				+ " AND nomeservico = 'ExemploNegado' AND ipconsumidor = '127.0.0.1'"));
	}

	@Test
	public void servicoComAnexosExigeConsumidor() throws Exception {
		servico(1, "EXE", "ExemploAnexos", 1, servidor(), false, true);
		regraIp(1, "ExemploAnexos", "127.0.0.0/8", true);
		// The IP is allowed, so the refusal can only come from the missing consumer.
		assertEquals(mensagens.getProperty("autenticacao.falha.consumidor"), falha(url("ExemploAnexos"), null));
	}

	@Test
	public void publicoRespondeSemRegras() throws Exception {
		servico(1, "EXE", "ExemploPublico", 1, servidor(), true, false);
		// No IP or consumer rules exist, so the publico flag alone lets the call through.
		assertEquals("ola", eco(url("ExemploPublico"), null));
	}

	@Test
	public void urlSemServicoCadastradoDaFalhaGenerica() throws Exception {
		String url = url("ExemploPublico").replace("127.0.0.1", "localhost");
		assertTrue(falha(url, null).startsWith("Erro ao verificar restrições de acesso ao serviço web."));
	}

	@Test
	public void cadaServicoSegueAsRegrasDoSeuSistema() throws Exception {
		servico(1, "EXE", "ExemploPublico", 1, servidor(), true, false);
		restrito(2, "OUT", "ExemploOutroSistema", "consumidorOutro");
		assertEquals("ola", eco(url("ExemploPublico"), null));
		// A public service of system 1 and a restricted service of system 2 each follow their own
		// system's rules.
		assertEquals("ola", eco(url("ExemploOutroSistema"), "consumidorOutro"));
	}
}
