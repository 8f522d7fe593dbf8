package gov.pr.celepar.bedel.client.facade;

import gov.pr.celepar.bedel.client.dao.factory.DAOFactory;
import gov.pr.celepar.bedel.pojo.LogAcessos;
import gov.pr.celepar.framework.exception.ApplicationException;

/**
 * Facade para tarefas relacionadas à segurança
 * 
 */
public class SegurancaFacade {

	/**
	 * Salva o acesso de um consumidor
	 * 
	 * @param logAcesso
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public static void salvarLogAcesso(LogAcessos logAcesso) throws ApplicationException, Exception {
		// Uses the same HIBERNATE factory code as the other facades, so access logs are written
		// through the same DAOs as the service lookups.
		DAOFactory hibernateFactory = DAOFactory.getDAOFactory(DAOFactory.HIBERNATE);
		hibernateFactory.getLogAcessosDAO().salvar(logAcesso);
	}
}
