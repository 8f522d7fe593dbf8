/*
 * Gates every SOAP call that Axis routes through this handler, for services that are not in the
 * Bedel package itself. invoke finds the Servico by the request's transport URL. For services not
 * marked public, it checks the caller's IP and then its username against the database, and denies
 * access by throwing an AxisFault whose text comes from handler.properties. Lookups go through
 * three static maps shared by all instances and threads, and each map is thrown away whole once it
 * is more than TEMPO_REFRESH ms old. init must run before invoke so that prop is loaded.
 */
package gov.pr.celepar.bedel.client;

import gov.pr.celepar.bedel.client.facade.RestricaoConsumidorFacade;
import gov.pr.celepar.bedel.client.facade.RestricaoipFacade;
import gov.pr.celepar.bedel.client.facade.SegurancaFacade;
import gov.pr.celepar.bedel.client.facade.ServicoFacade;
import gov.pr.celepar.bedel.pojo.LogAcessos;
import gov.pr.celepar.bedel.pojo.Servico;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Handler para verificação de restrições de acesso a webservices publicados
 * externamente no Bedel.
 * 
 */
public class Handler extends BasicHandler {


	private static final long serialVersionUID = 6826206033373054475L;
	/**
	 * Class-relative resource name, so getResourceAsStream resolves it inside Handler's own
	 * package directory.
	 */
	private static final String HANDLER_PROPERTIES = "handler.properties";
	private static Log logger = LogFactory.getLog(Handler.class);
	private Properties prop;
	
	//Constantes de cache.
	private static final long TEMPO_REFRESH = 60000;
	/**
	 * invoke compares service class names against this value as a plain string prefix.
	 */
	private static final String PACOTE_SERVICES = "gov.pr.celepar.bedel.client.services";
	protected static final String ATTR_AXIS_ENGINE = "AxisEngine";
	
	/**
	 * These caches are static and shared by every handler instance and every request thread, so
	 * they are synchronized maps. Each cache has its own timestamp.
	 */
	private static Map<String, Servico> mapServicos = null;
	/**
	 * Epoch milliseconds when the matching map was last created; it starts at 0, but the null
	 * check forces creation on first use anyway.
	 */
	private static long timerServicos = 0;
	private static Map<String, Map<String, Boolean>> mapRestricaoIp = null;
	private static long timerRestricaoIp = 0;
	private static Map<String, Map<String, Boolean>> mapRestricaoConsumidor = null;
	private static long timerRestricaoConsumidor = 0;
	
	/**
	 * All three getters lock Handler.class, so the age check and the swap happen as one step.
	 * Expiry counts from map creation, not per entry: with a map made at t=0, a call at t=60001
	 * gets a fresh empty map, dropping even an entry added at t=59000.
	 */
	private static synchronized Map<String, Servico> getMapServicos() throws Exception {
		if(mapServicos == null ||
				System.currentTimeMillis() - timerServicos > TEMPO_REFRESH) {
			timerServicos = System.currentTimeMillis();
			mapServicos = Collections.synchronizedMap(new HashMap<String, Servico>());
		}
		return mapServicos;
		
	}
	
	private static synchronized Map<String, Map<String, Boolean>> getMapRestricaoIp() throws Exception {
		if(mapRestricaoIp == null ||
				System.currentTimeMillis() - timerRestricaoIp > TEMPO_REFRESH) {
			timerRestricaoIp = System.currentTimeMillis();
			mapRestricaoIp = Collections.synchronizedMap(new HashMap<String, Map<String,Boolean>>());
		}
		return mapRestricaoIp;
		
	}
	
	private static synchronized Map<String, Map<String, Boolean>> getMapRestricaoConsumidor() throws Exception {
		if(mapRestricaoConsumidor == null ||
				System.currentTimeMillis() - timerRestricaoConsumidor > TEMPO_REFRESH) {
			timerRestricaoConsumidor = System.currentTimeMillis();
			mapRestricaoConsumidor = Collections.synchronizedMap(new HashMap<String, Map<String,Boolean>>());
		}
		return mapRestricaoConsumidor;
		
	}

	/**
	 * Recupera informações do Servico passado por parâmetro
	 * 
	 * @param transportUrl
	 * @return Servico
	 * @throws Exception
	 */
	private Servico getServico(String transportUrl) throws Exception {
		try {
			// Kept in a local, so if another thread swaps in a new map meanwhile, this request
			// still reads and writes the old one.
			Map<String, Servico> mapServicos = getMapServicos();
			Servico servico;
			// A cached null counts as a miss, so a URL with no registered service is queried from
			// the database on every request.
			if (mapServicos.containsKey(transportUrl) && mapServicos.get(transportUrl) != null) {
				logger.info("BEDEL HANDLER: Encontrou serviço no cache. Recuperando dados do cache.");
				servico = mapServicos.get(transportUrl);
				
			} else {
				logger.info("BEDEL HANDLER: Não encontrou serviço no cache. Recuperando do banco.");
				servico = ServicoFacade.buscarServico(transportUrl);
				// Whatever the facade returned is stored, null included, under the raw transport
				// URL.
				mapServicos.put(transportUrl, servico);
			}
			return servico;
		} catch  (Exception e) {
			logger.error("*** BEDEL HANDLER: Não conseguiu recuperar serviço do banco. Banco configurado corretamente?.");
			throw e;
		}
	}

	/**
	 * 
	 * @param ipConsumidor
	 * @return pesquisa se o IP está autorizado a ter acesso ao serviço.
	 * @throws Exception
	 */
	private Boolean getRestricaoIp(Long codSistema, String nomeServico, String ipConsumidor) throws Exception {
		// The returned value means "allowed": invoke denies access when it is false.
		Boolean restricao = false;
		
		try {
			Map<String, Map<String, Boolean>> mapRestricaoIp = getMapRestricaoIp();
			// Keys are the system code with the service name, and then the consumer IP.
			String chave = codSistema + "/" + nomeServico;
			// Two-level lookup: the outer key is "codSistema/nomeServico" (e.g. "7/consulta"), the
			// inner key is the IP. A hit needs both levels to be present.
			if(mapRestricaoIp.containsKey(chave) &&
					mapRestricaoIp.get(chave).containsKey(ipConsumidor)) {
				logger.info("BEDEL HANDLER: Encontrou restrição ip no cache. Recuperando dados do cache.");
				restricao = mapRestricaoIp.get(chave).get(ipConsumidor);
				
			} else {
				logger.info("BEDEL HANDLER: Não encontrou restrição ip no cache. Recuperando do banco.");
				restricao = RestricaoipFacade.verificaRestricao(codSistema,
						nomeServico, ipConsumidor);
				Map<String, Boolean> mapIp;
				// Reuses the service's inner map if it exists, so results for other IPs of the
				// same service are kept.
				if(mapRestricaoIp.containsKey(chave)) {
					mapIp = mapRestricaoIp.get(chave);
				} else {
					mapIp = Collections.synchronizedMap(new HashMap<String, Boolean>());
					mapRestricaoIp.put(chave, mapIp);
				}
				// Stores denials as well as grants, so a refused IP is not re-queried until the
				// map expires.
				mapIp.put(ipConsumidor, restricao);
			}
			return restricao;
		} catch (Exception e) {
			logger.error("*** BEDEL HANDLER: Não conseguiu recuperar restrição ip do banco. Banco configurado corretamente?.");
			// Rethrown after logging so invoke turns it into the generic access-error fault.
			throw e;
		}
	}

	/**
	 * 
	 * @param consumidor
	 * @return pesquisa se o consumidor está autorizado a ter acesso ao serviço.
	 * @throws Exception
	 */
	private Boolean getRestricaoConsumidor(String consumidor, Long codSistema, String nomeServico) throws Exception {
		Boolean restricao = false;
		
		try {
			Map<String, Map<String, Boolean>> mapRestricaoConsumidor = getMapRestricaoConsumidor();
			// Keys are the system code with the service name, and then the consumer name. An empty
			// consumer name is cached like any other.
			String chave = codSistema + "/" + nomeServico;
			if(mapRestricaoConsumidor.containsKey(chave) &&
					mapRestricaoConsumidor.get(chave).containsKey(consumidor)) {
				logger.info("BEDEL HANDLER: Encontrou restrição consumidor no cache. Recuperando dados do cache.");
				// Same two-level scheme as the IP cache, with the consumer username as the inner
				// key.
				restricao = mapRestricaoConsumidor.get(chave).get(consumidor);
				
			} else {
				logger.info("BEDEL HANDLER: Não encontrou restrição consumidor no cache. Recuperando do banco.");
				restricao = RestricaoConsumidorFacade.verificaRestricao(consumidor, codSistema,
						nomeServico);
				Map<String, Boolean> mapConsumidor;
				if(mapRestricaoConsumidor.containsKey(chave)) {
					mapConsumidor = mapRestricaoConsumidor.get(chave);
				} else {
					mapConsumidor = Collections.synchronizedMap(new HashMap<String, Boolean>());
					mapRestricaoConsumidor.put(chave, mapConsumidor);
				}
				mapConsumidor.put(consumidor, restricao);
			}
			return restricao;
		} catch (Exception e) {
			logger.error("*** BEDEL HANDLER: Não conseguiu recuperar restrição consumidor do banco. Banco configurado corretamente?.");
			throw e;
		}

	}

	/**
	 * Registra o acesso
	 * 
	 * @param codSistema
	 * @param nomeServico
	 * @param ipConsumidor
	 * @throws Exception
	 */
	private void setLogAcesso(Long codSistema, String nomeServico, String ipConsumidor) throws Exception {
		// Records the wall-clock time of the denied attempt.
		Timestamp hora = new Timestamp(new Date().getTime());
		LogAcessos logAcesso = new LogAcessos();
		logAcesso.setCodSistema(codSistema);
		logAcesso.setNomeServico(nomeServico);
		logAcesso.setIpConsumidor(ipConsumidor);
		logAcesso.setDataHora(hora);
		// Only the IP-denial path in invoke calls this; consumer denials are not logged here.
		SegurancaFacade.salvarLogAcesso(logAcesso);
	}

	/**
	 * Verifica se o web service chamado pertence ao bedel.
	 * 
	 * @param nomeDaClasse
	 * @return Boolean
	 * @throws Exception
	 */
	private Boolean ehWSBedel(String nomeDaClasse) throws Exception {
		// Services under this package skip every check.
		if (nomeDaClasse.startsWith(PACOTE_SERVICES)) {
			return true;
		} else {
			return false;
		}
	}


	/* (non-Javadoc)
	 * @see org.apache.axis.Handler#init()
	 */
	public void init() {
		// Any load failure is only logged and the handler still starts. prop then stays empty or
		// partly filled, so the fault messages read from it can be null.
		try {
			prop = new Properties();
			try (InputStream in = Handler.class
					.getResourceAsStream(HANDLER_PROPERTIES)) {
				prop.load(in);
			}
		} catch (Exception e) {
			logger.error("Erro ao carregar o arquivo .properties");
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.axis.Handler#invoke(org.apache.axis.MessageContext)
	 */
	public void invoke(MessageContext msgContext) throws AxisFault {
		String ipConsumidor = null;
		String nomeServico = null;
		try {

			// getService can be null when no target service has been resolved for this message
			// yet.
			SOAPService ss = msgContext.getService();

			// Sem serviço associado não há restrições a verificar
			if (ss == null) {
				return;
			}

			// A service with no className option throws here, and the catch below turns that into
			// the generic fault.
			String nomeDaClasse = ss.getOption("className").toString();
			if (ehWSBedel(nomeDaClasse)) {
				logger.info("*** BEDEL HANDLER: Web service interno do Bedel. Ignorando restrições de acesso. ***");
				return;
			}

			String transportUrl = msgContext
					.getStrProp(MessageContext.TRANS_URL);
			logger.debug("*** BEDEL HANDLER: Url requisitada: " + transportUrl + " ***");

			// The service record is keyed by the full transport URL the client called.
			Servico servico = this.getServico(transportUrl);

			if (servico == null) {
				throw new Exception(
						"Não foi possível identificar o serviço requisitado. Verifique se o cadastro do serviço foi realizado corretamente.");
			}

			Long codSistema = servico.getId().getSistema().getCodSistema();

			nomeServico = servico.getId().getNomeServico();

			String consumidor = msgContext.getUsername();
			
			// Anonymous callers become "" so the cache lookups and the attachment check below
			// compare a real string.
			consumidor = consumidor == null ? "" : consumidor;
			
			ipConsumidor = msgContext
					.getStrProp(Constants.MC_REMOTE_ADDR);
			
			// A missing remote address also becomes "", which is then checked and cached like any
			// other IP.
			ipConsumidor = ipConsumidor == null ? "" : ipConsumidor;
			
			if(servico.getPublico()){
				logger.info("*** Serviço é público, ignorando restrições de acesso... ***");
			} else {
				logger.info("*** Verificando restrições... ***");

				// Verifica se o serviço pode ser acessado a partir do IP.
				Boolean restricaoIp = getRestricaoIp(codSistema, nomeServico, ipConsumidor);
				logger.info("Restrição Ip: "
						+ ((restricaoIp) ? "passou."
								: "NÃO PASSOU."));

				// IP is checked first; a denied IP never reaches the consumer check and gets an
				// access-log entry.
				if (!restricaoIp) {
					logger.info("*** IP não autorizado ***");
					this.setLogAcesso(codSistema, nomeServico, ipConsumidor);
					throw new AxisFault(prop
							.getProperty("autenticacao.falha"));
				} else {
					// Services flagged for attachments must be called with a username; an
					// anonymous call is refused here, before any consumer lookup.
					if(servico.getAnexos() != null &&
							servico.getAnexos() && 
								consumidor.equals("")){
						logger.info("*** Serviço configurado para ter anexos, não permite restrição por consumidor ***");
						throw new AxisFault(prop
								.getProperty("autenticacao.falha.consumidor"));
					}
					
							
					// Runs only after the IP check passed, with the consumer normalized to "" when
					// absent.
					Boolean restricaoConsumidor = getRestricaoConsumidor(
							consumidor, codSistema,	nomeServico);
					if (!restricaoConsumidor) {
						logger.info("*** Consumidor não autorizado ***");
						throw new AxisFault(prop
								.getProperty("autenticacao.falha"));
					}
				}
			}
		} catch(AxisFault a) {
			throw a;
		} catch (Exception e) {
			logger.error("*** Erro ao verificar restrições de acesso ***", e);
			throw new AxisFault("Erro ao verificar restrições de acesso ao serviço web.", e);
		}
	}

}
