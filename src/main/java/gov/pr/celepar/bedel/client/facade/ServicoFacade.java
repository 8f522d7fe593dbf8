package gov.pr.celepar.bedel.client.facade;

import gov.pr.celepar.bedel.client.dao.factory.DAOFactory;
import gov.pr.celepar.bedel.client.pojo.Configuracao;
import gov.pr.celepar.bedel.pojo.Servico;
import gov.pr.celepar.framework.exception.ApplicationException;

import java.net.URL;
import java.util.Collection;
import java.util.StringTokenizer;

/**
 * Facade para tarefas relacionadas à serviço.
 *
 */
public class ServicoFacade extends SuperFacade {

	/**
	 * Busca um serviço através da URL.
	 * 
	 * @param urlRequest
	 * @return Servico encontrado
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public static Servico buscarServico(String urlRequest) throws ApplicationException, Exception {
		// Expects a path with at least three segments: context, a discarded segment, then the
		// service name. Fewer segments make nextToken() throw NoSuchElementException. A URL with
		// no port takes the protocol's default port.
		URL url = new URL(urlRequest);
		StringBuffer urlServidor = new StringBuffer();
		urlServidor.append(url.getProtocol() + "://").append(url.getHost() + ":")
				.append(url.getPort() == -1 ? url.getDefaultPort() : url.getPort());
		StringTokenizer st = new StringTokenizer(url.getPath(), "/");

		String contexto = st.nextToken();
		st.nextToken(); // Descarta o segundo segmento do caminho.
		String nomeServico = st.nextToken();

		DAOFactory hibernateFactory = DAOFactory.getDAOFactory(DAOFactory.HIBERNATE);

		return hibernateFactory.getServicoDAO().obter(urlServidor.toString(), contexto, nomeServico);
	}
	
	/**
	 * Busca o endereço para o provedor de nomes no banco do bedel
	 *  
	 * @return o endereço para o provedor de nomes
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public static String buscarEndenderecoProvedorDeNomes() throws ApplicationException, Exception {
		DAOFactory hibernateFactory = DAOFactory.getDAOFactory(DAOFactory.HIBERNATE);
		// If obter() returns null, the next line throws NullPointerException.
		Configuracao config = hibernateFactory.getConfiguracaoDAO().obter();
		
		return config.getEnderecoProvedorDeNomes();
	}
	
	/**
	 * retorna uma lista de serviços
	 * 
	 * @return lista de serviços.
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public static Collection<Servico> listarServicos() throws ApplicationException, Exception {
		DAOFactory hibernateFactory = DAOFactory.getDAOFactory(DAOFactory.HIBERNATE);
		return hibernateFactory.getServicoDAO().listar();
	}
}
