/*
 * Abstract factory for the client DAOs. A caller passes a backend code to getDAOFactory, then asks
 * the returned factory for each DAO interface it needs. Only HIBERNATE, value 1, maps to a
 * concrete factory.
 */
package gov.pr.celepar.bedel.client.dao.factory;

import gov.pr.celepar.bedel.client.dao.ConfiguracaoDAO;
import gov.pr.celepar.bedel.client.dao.ConsumidorDAO;
import gov.pr.celepar.bedel.client.dao.EnderecoServidorDAO;
import gov.pr.celepar.bedel.client.dao.EnderecoServidorPKDAO;
import gov.pr.celepar.bedel.client.dao.LogAcessosDAO;
import gov.pr.celepar.bedel.client.dao.RestricaoConsumidorDAO;
import gov.pr.celepar.bedel.client.dao.RestricaoipDAO;
import gov.pr.celepar.bedel.client.dao.ServicoDAO;

/**
 * Classe Abstrata para criar os DAOs de consumidor.
 */
public abstract class DAOFactory {

	public final static int HIBERNATE = 1;

	public static DAOFactory getDAOFactory(int whichFactory) {

		switch (whichFactory) {

		case HIBERNATE:
			return new HibernateDAOFactory();

		// Any other code, for example 0 or 2, returns null, so callers must check the result
		// before calling a getter on it.
		default:
			return null;
		}
	}

	public abstract EnderecoServidorPKDAO getEnderecoServidorPKDAO();

	public abstract EnderecoServidorDAO getEnderecoServidorDAO();
	
	public abstract RestricaoipDAO getRestricaoipDAO();
	
	public abstract RestricaoConsumidorDAO getRestricaoConsumidorDAO();
	
	public abstract ServicoDAO getServicoDAO();
	
	public abstract ConfiguracaoDAO getConfiguracaoDAO();
	
	public abstract LogAcessosDAO getLogAcessosDAO();
	
	public abstract ConsumidorDAO getConsumidorDAO();
}
