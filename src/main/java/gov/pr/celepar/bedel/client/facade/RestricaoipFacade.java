/*
 * Static entry for IP checks. Each call obtains the Hibernate DAOFactory and delegates to its
 * RestricaoipDAO.
 */
package gov.pr.celepar.bedel.client.facade;

import gov.pr.celepar.bedel.client.dao.factory.DAOFactory;
import gov.pr.celepar.framework.exception.ApplicationException;

/**
 * Facade para as restrições de acesso por IP.
 */
public class RestricaoipFacade {

	/**
	 * Verifica se o IP pode acessar o serviço do sistema.
	 * 
	 * @return true quando uma regra ativa contém o IP.
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public static Boolean verificaRestricao(Long codSistema, String nomeServico, String enderecoIp) throws ApplicationException, Exception {
		DAOFactory hibernateFactory = DAOFactory.getDAOFactory(DAOFactory.HIBERNATE);
		// The argument order differs from the consumer facade: system code, then service name,
		// then IP address.
		return hibernateFactory.getRestricaoipDAO().verificaRestricao(codSistema, nomeServico, enderecoIp);
	}
}
