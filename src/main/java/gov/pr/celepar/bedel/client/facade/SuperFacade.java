package gov.pr.celepar.bedel.client.facade;

import gov.pr.celepar.bedel.client.dao.factory.DAOFactory;
import gov.pr.celepar.bedel.pojo.Consumidor;
import gov.pr.celepar.framework.exception.ApplicationException;

import java.util.Collection;

/**
 * Static methods are not overridden, so ServicoFacade.listar() still resolves here and returns
 * consumers, not services.
 */
public class SuperFacade {
	
	/**
	 * Retorna uma lista com todos os consumidores registrados no banco do BEDEL.
	 * 
	 * @return coleção de consumidores
	 */
	public static Collection<Consumidor> listar() throws ApplicationException, Exception {
		DAOFactory hibernateFactory = DAOFactory.getDAOFactory(DAOFactory.HIBERNATE);
		return hibernateFactory.getConsumidorDAO().listar();
	}

}
