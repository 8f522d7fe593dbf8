package gov.pr.celepar.bedel.client;

import gov.pr.celepar.bedel.client.facade.ServicoFacade;
import gov.pr.celepar.framework.exception.ApplicationException;

import javax.servlet.ServletContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.varia.property.SystemPropertiesService;

/**
 * Holds the settings one application uses to find the Bedel name provider, and turns a system code
 * and service name into a service URL. A single shared instance is used.
 */
public class BedelConfig {

	private static BedelConfig _instance = null;
	private ServletContext context = null;
	private String nomeAplicacao = null;
	private String enderecoProvedorDeNomes = null;
	private String cachedUrlProvedorDeNomes = null;
	private static Log logger = LogFactory.getLog(BedelConfig.class);

	private BedelConfig() {
	}

	private BedelConfig(ServletContext context) {
		this.context = context;
		this.nomeAplicacao = context.getInitParameter("nomeAplicacao");
	}

	/**
	 * Garante que existe apenas uma instância do BedelConfig.
	 * 
	 * @return retorna a instância do objeto.
	 */
	public static synchronized BedelConfig getInstance(ServletContext context) {
		// Only the first call creates the instance. Any context passed on later calls is ignored,
		// so use setContext to replace it.
		if (_instance == null) {
			_instance = new BedelConfig(context);
		}
		return _instance;
	}

	public static synchronized BedelConfig getInstance() {
		if (_instance == null) {
			// An instance made here has no context and no nomeAplicacao. The bedel.xml source is
			// skipped until setContext is called.
			_instance = new BedelConfig();
		}
		return _instance;
	}

	/**
	 * Pesquisa no Bedel o endereço do serviço e retorna se encontrar. Caso
	 * contrário, lança uma exceção.
	 * 
	 * @param siglaSistema
	 * @param nomeServico
	 * @return
	 * @throws Exception
	 * @throws ApplicationException
	 */
	public String getUrl(String siglaSistema, String nomeServico)
			throws ApplicationException, Exception {

		// Recupera, se necessário, o endereço do provedor de nomes
		String urlProvedorDeNomes = discoverNameProviderURL();

		// Recuperar o endereço do serviço
		return ServiceLocator.retrieveServiceUrl(siglaSistema, nomeServico,
				urlProvedorDeNomes);

	}

	/**
	 * Método que chama os métodos de cada fonte e tenta descobrir a url do
	 * provedor de nomes do bedel. Se não encontrar, lança uma
	 * ApplicationException.
	 * 
	 * @return a url do provedor de nomes do bedel
	 * @throws ApplicationException
	 * @throws Exception
	 */
	private String discoverNameProviderURL() throws ApplicationException,
			Exception {
		// Primeiro tenta recuperar o último endereço do provedor de nomes que
		// foi recuperado
		if (this.cachedUrlProvedorDeNomes != null) {
			// Once any source has produced an address, it is returned on every later call, even if
			// the sources change. Setting the cached value to null forces a new lookup.
			return this.cachedUrlProvedorDeNomes;
		}

		// Tenta recuperar o endereço do provedor de nomes do Banco do Bedel
		String nameProviderURL = null;
		// Sources are tried in a fixed order: database, JBoss properties, bedel.xml, then the
		// setter value. A failure in one source is logged and the next source is tried.
		try {
			nameProviderURL = ServicoFacade
					.buscarEndenderecoProvedorDeNomes();
		} catch (Exception e) {
			logger.error(
					"Erro ao recuperar o endereço de provedor de nomes do Bedel do Banco: ",
					e);
		}

		// Tenta recuperar o endereço do provedor de nomes do arquivo
		// .properties do JBoss
		if (nameProviderURL == null) {
			try {
				nameProviderURL = getProvedorDeNomesJboss();
			} catch (Exception e) {
				logger.error(
						"Erro ao recuperar o endereço de provedor de nomes do Bedel no properties do JBoss: ",
						e);
			}

			// Tenta recuperar o endereço do provedor de nomes do bedel.xml
			if (nameProviderURL == null) {
				try {
					nameProviderURL = (context != null) ? getProvedorDeNomesXML(context)
							: null;
				} catch (Exception e) {
					logger.error(
							"Erro ao recuperar o endereço de provedor de nomes do Bedel no bedel.xml: ",
							e);
				}

				// The value given through the setter has the lowest priority. It is used only when
				// the other three sources all give null.
				if (nameProviderURL == null) {
					// Verifica se o o endereço do provedor de nomes foi
					// definido manualmente via setter.
					nameProviderURL = this.enderecoProvedorDeNomes;
					if (nameProviderURL == null) {
						logger
								.error("Endereço de provedor de nomes do Bedel não encontrado! O arquivo WEB-INF/bedel.xml existe e está configurado?");
						// A failed lookup is never cached, so the next call tries every source
						// again.
						throw new ApplicationException(
								"Impossível recuperar o endereço do provedor de nomes Bedel!");
					} else {
						// Guarda o endereço do provedor de nomes para que não
						// precise recuperar novamente
						this.cachedUrlProvedorDeNomes = nameProviderURL;
						logger
								.info("**** Recuperado endereço de provedor de nomes do Bedel definido manualmente ****");
						return nameProviderURL;
					}
				} else {
					logger
							.info("**** Recuperado endereço de provedor de nomes do Bedel do arquivo de configuração: WEB-INF/bedel.xml ****");
					// Guarda o endereço do provedor de nomes para que não
					// precise recuperar novamente
					this.cachedUrlProvedorDeNomes = nameProviderURL;
					return nameProviderURL;
				}
			} else {
				logger
						.info("**** Recuperado endereço de provedor de nomes do Bedel do arquivo de properties do JBOSS ****");
				// Guarda o endereço do provedor de nomes para que não precise
				// recuperar novamente
				this.cachedUrlProvedorDeNomes = nameProviderURL;
				return nameProviderURL;
			}

		} else {
			logger
					.info("**** Recuperado endereço de provedor de nomes do Bedel do Banco do Bedel ****");
			// Guarda o endereço do provedor de nomes para que não precise
			// recuperar novamente
			this.cachedUrlProvedorDeNomes = nameProviderURL;
			return nameProviderURL;
		}
	}

	/**
	 * 
	 * Descobre o valor da chave provedorDeNomes no arquivo .properties do Jboss
	 * 
	 * @return retorna o valor da chave provedorDeNomes (arquivo .properties do
	 *         jboss)
	 */
	private String getProvedorDeNomesJboss() throws Exception {
		SystemPropertiesService sps = new SystemPropertiesService();
		return sps.get("provedorDeNomes");
	}

	/**
	 * Descobre o valor da chave provedorDeNomes no bedel.xml
	 * 
	 * @param context
	 * @return String
	 * @throws Exception
	 */
	private String getProvedorDeNomesXML(ServletContext context)
			throws Exception {
		BedelXML bedelXML = BedelXML.getInstance(context);
		return bedelXML.recuperaProvedorDeNomes();
	}

	// GETTERS/SETTERS
	// ***********************************************

	public ServletContext getContext() {
		return context;
	}

	public void setContext(ServletContext context) {
		this.context = context;
	}

	public String getEnderecoProvedorDeNomes() {
		return enderecoProvedorDeNomes;
	}

	public void setEnderecoProvedorDeNomes(String enderecoProvedorDeNomes) {
		this.enderecoProvedorDeNomes = enderecoProvedorDeNomes;
	}

	public String getNomeAplicacao() {
		return nomeAplicacao;
	}

	public void setNomeAplicacao(String nomeAplicacao) {
		this.nomeAplicacao = nomeAplicacao;
	}

	public String getCachedUrlProvedorDeNomes() {
		return cachedUrlProvedorDeNomes;
	}

	/**
	 * A non-null value here makes discoverNameProviderURL return it without consulting any source.
	 */
	public void setCachedUrlProvedorDeNomes(String cachedUrlProvedorDeNomes) {
		this.cachedUrlProvedorDeNomes = cachedUrlProvedorDeNomes;
	}

	

}
