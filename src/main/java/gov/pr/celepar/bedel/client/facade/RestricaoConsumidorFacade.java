/*
 * Static entry for consumer checks. Each call obtains the Hibernate DAOFactory and delegates to
 * its RestricaoConsumidorDAO, so callers never deal with DAOs or sessions.
 */
package gov.pr.celepar.bedel.client.facade;

import gov.pr.celepar.bedel.client.dao.factory.DAOFactory;
import gov.pr.celepar.framework.exception.ApplicationException;

/**
 * Facade para as restrições de acesso por consumidor.
 */
public class RestricaoConsumidorFacade {

	/**
	 * Verifica se o consumidor pode acessar o serviço do sistema.
	 * 
	 * @return true quando uma regra ativa liga o consumidor ao serviço.
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public static Boolean verificaRestricao(String consumidor, Long codSistema, String nomeServico) throws ApplicationException, Exception {
		DAOFactory hibernateFactory = DAOFactory.getDAOFactory(DAOFactory.HIBERNATE);
		// No state is kept between calls, and the DAO's result and exceptions pass through
		// unchanged.
		return hibernateFactory.getRestricaoConsumidorDAO().verificaRestricao(consumidor, codSistema, nomeServico);
	}
}
